/*
 * Shows a chat with one fixed peer: it loads the latest messages, polls for newer ones through a
 * Handler, pages older ones on pull-to-refresh, and sends text or images. Text is Base64-encoded
 * and sent as type 0. An image comes from the camera or a photo picker. It is compressed,
 * uploaded, and its returned URL is wrapped as JSON, Base64-encoded and sent as type 1. Handler
 * codes drive the timing: 100 retries the first load, 2000 fetches newer messages, and 1 scrolls
 * to the end after a send. firstIndexMsgId is the paging cursor, and pollToken discards poll
 * replies made stale by a refresh or by view teardown.
 */
package com.tt.yanzhum.home_ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.fastcore.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.home_ui.adapter.MessageAdapter;
import com.tt.yanzhum.imhttp.HttpResponseListener;
import com.tt.yanzhum.imhttp.HttpStatus;
import com.tt.yanzhum.imhttp.HttpUtils;
import com.tt.yanzhum.my_ui.bean.Message;
import com.tt.yanzhum.utils.MPermissionUtils;
import com.tt.yanzhum.utils.compressor.Compressor;
import com.tt.yanzhum.widget.xrecyclerview.XRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends Fragment{
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.imageview1)
    ImageView imageview1;
    @BindView(R.id.imageview3)
    ImageView imageview3;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only valid
     * between those two calls.
     */
    Unbinder unbinder;


    private MessageAdapter adapter;
    /**
     * popupWindow is the photo-source menu and popupWindows the full-screen image viewer; both dim
     * the window while shown and restore it through PopwinDismiss.
     */
    private PopupWindow popupWindow,popupWindows;
    private Timer timer;
    /**
     * Absolute path of the file the camera writes to, set in takePhoto and kept across recreation
     * through the saved instance state.
     */
    private String path;
    private File file;
    private File compressedImage;
    private List<Message> oldList = new ArrayList<>();

    /**
     * list receives the first page in getMessage, and onRefresh checks it; refreList receives each
     * batch of newer messages from polling.
     */
    private List<Message> list,refreList = new ArrayList<>();
    /**
     * firstIndexMsgId is the id of the oldest message shown and is the cursor for older pages;
     * lastIndexMsgId is read from the adapter's last row before each poll.
     */
    private int firstIndexMsgId,lastIndexMsgId;//分页用到id
    /**
     * Bumped on refresh and in onDestroyView; each poll captures it, and a reply whose captured
     * value differs neither updates the list nor schedules another poll.
     */
    private int pollToken;



    /**
     * Rebuilds file from the saved path so a camera result arriving after the fragment was
     * recreated still finds the photo.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path");
            if (path != null) {
                file = new File(path);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", path);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fields are bound here, and the unbinder is kept so onDestroyView can clear them.
        View view =inflater.inflate(R.layout.chat_fragment,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData needs both the bound views and a non-null getActivity(), which both hold at
        // this point.
        initData();

    }
    public void initData(){
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace alone counts as empty. For example, "  " keeps the attach button
                // showing, while "hi" swaps it for the send button, so an empty text can never be
                // sent.
                if(s.toString().trim().length()>0){
                    imageview1.setVisibility(View.GONE);
                    imageview3.setVisibility(View.VISIBLE);
                }else{
                    imageview1.setVisibility(View.VISIBLE);
                    imageview3.setVisibility(View.GONE);

                }
            }
        });
        // The adapter is created before getMessage runs, so the first page can be added to it when
        // the reply arrives.
        list = new ArrayList<>();
        adapter = new MessageAdapter(getActivity(),list);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(MyItemClickListener);


        getMessage();

        // Only pull-down refresh loads history; the bottom loader is off.
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // With nothing loaded there is no oldest message to page back from, so the spinner
                // is just closed.
                if(list==null||list.size()==0){
                    recyclerview.refreshComplete();
                }else{
                    // Polling is paused while older pages load. getMessages restarts it in both
                    // its success and error callbacks; the removal, and pollToken for a poll
                    // still in flight, keep a second poll chain from running at once.
                    handler.removeMessages(2000);
                    pollToken++;
                    getMessages();
                }


            }
            @Override
            public void onLoadMore() {
            }
        });
        imageview3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_WRAP keeps the encoding on one line, and the bytes use the platform default
                // charset. For example, "hi" becomes "aGk=".
                String strEn = Base64.encodeToString(edittext.getText().toString().trim().getBytes(),Base64.NO_WRAP );
                sendMessage(strEn,0);

            }
        });
        imageview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the menu offering camera, gallery or cancel.
                showPopwin();


            }
        });


    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are cleared first, so polling must stop here too; a pending 2000 message would
        // otherwise touch the null recyclerview. Codes 1 and 100 are removed as well.
        unbinder.unbind();
        pollToken++;
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler!=null){
            handler.removeMessages(2000);
        }
    }

    //设置屏幕透明度
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.5 while a popup is up, 1 when
        // PopwinDismiss runs.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }
    //弹出框
    public void showPopwin() {
        // The window is dimmed first. PopwinDismiss undoes this however the menu closes: by a
        // button, an outside touch or back.
        backgroundAlpha(0.5f);

        View content = getLayoutInflater().inflate(
                R.layout.mine_picture, null);
        Button paizhao = (Button) content.findViewById(R.id.paizhao);
        Button xiangce = (Button) content.findViewById(R.id.xiangce);
        Button cancelButton = (Button) content.findViewById(R.id.cancel_button);
        // The field is replaced on each call, so the dismiss calls in the listeners below act on
        // the menu now showing.
        popupWindow = null;
        //分别代表PopupWindow 的 宽 和 高
        popupWindow = new PopupWindow(content, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 可获取焦点
        popupWindow.setFocusable(true);
        // 外部可点击
        popupWindow.setOutsideTouchable(true);
        // 动画效果 从底部弹起
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        //设置Poppupwindow显示的位置。
        popupWindow.showAtLocation(relativeLayout, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopwinDismiss());

        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery choice closes the menu at once. The camera choice closes it only
                // once permission is granted, so a denial leaves the menu open.
                requestPermission();
                popupWindow.dismiss();
            }
        });
        //按钮，继续去拍照，popupWindow消失
        paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissionw();

            }
        });
        //按钮取消
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }
    /**
     * position indexes adapter.list at position - 1. That entry's information is Base64 of a JSON
     * object whose "url" key Glide loads, which is the form upLoadFile sends.
     */
    public void showPopwins(int position) {
        backgroundAlpha(0.5f);

        View content = getLayoutInflater().inflate(
                R.layout.contract_max_picture, null);
        RelativeLayout relativiLayout = (RelativeLayout) content.findViewById(R.id.relativiLayout);
        ImageView imageview = (ImageView) content.findViewById(R.id.imageview);

        popupWindows = null;
        //分别代表PopupWindow 的 宽 和 高
        popupWindows = new PopupWindow(content, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // 可获取焦点
        popupWindows.setFocusable(true);
        // 外部可点击
        popupWindows.setOutsideTouchable(true);
        //设置Poppupwindow显示的位置。
        popupWindows.showAtLocation(relativeLayout, Gravity.BOTTOM, 0, 0);
        popupWindows.setOnDismissListener(new PopwinDismiss());
        // Flag 0 is Base64.DEFAULT, which also accepts the NO_WRAP output used when sending.
        String str=new String(Base64.decode(adapter.list.get(position-1).getInformation().getBytes(),0));
        try {
            JSONObject jsonObject1 =new JSONObject(str);
            Glide.with(getActivity())
                    .load(jsonObject1.getString("url"))
                    .into(imageview);


        } catch (JSONException e) {
            e.printStackTrace();
        }


        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindows.dismiss();
            }
        });

    }
    /**
     * Shared by both popups so the window always returns to full opacity.
     */
    class PopwinDismiss implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
    /**
     * Sends with the stored phone number and session token. information_type is 0 for text and 1
     * for an image JSON. Nothing is added to the adapter here; new rows only arrive through
     * getNewstMessage polling. After a success, code 1 scrolls to the end 1.5 s later. On failure
     * only a toast shows, and the typed text is kept.
     */
    public void sendMessage(String strEn,int information_type){
        HttpUtils.requestSendCustomerMessage(UserData.getInstance(getActivity()).getPhoneNumber(),
                UserData.getInstance(getActivity()).getSessionToken(),
                "15000000000",strEn ,
                information_type,
                new HttpResponseListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showToast(getActivity(),"发送成功");
                        ((InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(edittext.getWindowToken(),0);
                        // Clearing the text also fires afterTextChanged, which makes the same
                        // button swap as the two lines below.
                        edittext.setText("");
                        imageview3.setVisibility(View.GONE);
                        imageview1.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(1,1500);


                    }

                    @Override
                    public void onError(HttpStatus error) {
                       ToastUtils.showToast(getActivity(),"发送失败");
                    }
                });
    }
    /**
     * Request codes matched in onActivityResult: 10 for the camera intent and 233 handed to
     * PhotoPicker.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 10;
    /**
     * Both permission flows share this code; each passes its own listener to MPermissionUtils.
     */
    private static final int MYSD_PERMISSION_REQUEST_CODE = 1;
    private static final int REQUEST_CODE_SELECT_PHOTO = 233;


    /**
     * The camera path needs camera and storage permissions. On grant it closes the menu and starts
     * takePhoto; on denial a tips dialog shows.
     */
    private void requestPermissionw() {
        //Android 6.0需要动态申请权限
        MPermissionUtils.requestPermissionsResult(this,  MYSD_PERMISSION_REQUEST_CODE
                , new String[]{
                android.Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
                , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        popupWindow.dismiss();
                        takePhoto();
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(getActivity());
                    }
                });
    }
    /**
     * Storage only. The picker allows one photo, with no camera tile and no preview, and returns
     * its result to this fragment under 233.
     */
    private void requestPermission() {
        //Android 6.0需要动态申请权限
        MPermissionUtils.requestPermissionsResult(this, MYSD_PERMISSION_REQUEST_CODE
                , new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(false)
                                .setPreviewEnabled(false)
                                .start(getActivity(),ChatFragment.this,REQUEST_CODE_SELECT_PHOTO);
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(getActivity());
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded to MPermissionUtils, which holds the listeners registered in requestPermission
        // and requestPermissionw.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    private void takePhoto() {
        // A millisecond timestamp gives each capture its own file under the external cache's
        // images folder, whose directories are created if missing.
        path = getActivity().getExternalCacheDir().getPath()+ File.separator+"images"+ File.separator + System.currentTimeMillis()+".jpg";
        file=new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri;
        if (Build.VERSION.SDK_INT>=24){
            imageUri = FileProvider.getUriForFile(getActivity(), "com.tt.yanzhum.fileProvider", file);
        }else {
            imageUri = Uri.fromFile(file);
        }

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        //设置Uri类型
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The full-size photo goes to file, and onActivityResult reads it from that field rather
        // than from the returned intent.
        startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }
    /**
     * 压缩照片
     */
    private void compressor(File fileExtra ) {
       // Scales the image to fit within 640x480 at quality 100 and writes it to the public
       // Pictures directory before uploading. On IOException nothing is uploaded and the user sees
       // no message.
       try {
           compressedImage = new Compressor(getActivity() )
                   .setMaxWidth(640)
                   .setMaxHeight(480)
                   .setQuality(100)
                   .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES ).getAbsolutePath())
                   .compressToFile(fileExtra);
           upLoadFile(compressedImage);
       }catch (IOException e){
           e.printStackTrace();
       }
    }

    /**
     * 上传
     */
    private void upLoadFile(File compressedImage  ) {
                HttpUtils.requestPhoto(compressedImage, new HttpResponseListener<String>() {
                    @Override
                   public void onSuccess(String result) {
                       JSONObject jsonObject=new JSONObject();
                        try {
                           // The reply may carry the URL in quotes, which are stripped. For
                           // example, "a.jpg" with its quotes becomes a.jpg, and the payload
                           // {"url":"a.jpg"} is Base64-encoded and sent as type 1.
                           jsonObject.put("url",result.replace("\"",""));
                           String strEn = Base64.encodeToString(jsonObject.toString().getBytes(),Base64.NO_WRAP );
                            sendMessage(strEn,1);
                       } catch (JSONException e) {
                            e.printStackTrace();
                       }
                      Log.d("ssssssss", "onSuccess: ");

                   }
                    @Override
                    public void onError(HttpStatus error) {
                     ToastUtils.showToast(getActivity(), error.errmsg);
                    }
                });
            }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unknown results fall through. For the picker, only the first selected path
        // is used, since the count is limited to 1.
        if (resultCode == Activity.RESULT_OK&&requestCode == REQUEST_CODE_SELECT_PHOTO) {
            if (data != null) {
                ArrayList<String> result = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                compressor(new File(result.get(0).toString()));
            }
        }else if (resultCode == Activity.RESULT_OK&&requestCode == REQUEST_CODE_TAKE_PHOTO) {
            // path and file are restored from the saved state after recreation.
            System.out.print(path);
            compressor(file);
        }

    }

    /**
     * Only taps on a message's photo_image view act, opening the full-screen viewer.
     */
    private MessageAdapter.OnItemClickListener MyItemClickListener = new MessageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if(view.getId()==R.id.photo_image){
                showPopwins(position);

            }
        }
        @Override
        public void onItemLongClick(View view) {
        }
    };

    /**
     * Requests the 10 messages around the firstIndexMsgId cursor. The page is reversed and its
     * first id becomes the next cursor, so each refresh continues further back. On success and on
     * error alike, the spinner closes and polling resumes 1 s later, unless the view is gone.
     */
    public void getMessages() {

        HttpUtils.requestMessageCustomBet(10, UserData.getInstance(getActivity()).getPhoneNumber(),
                firstIndexMsgId, "",
                UserData.getInstance(getActivity()).getSessionToken(),
                "15000000000",
                new HttpResponseListener<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> result) {
                        if (getView() == null) return;
                        oldList = result;
                        if(oldList.size()!=0){
                            Collections.reverse(oldList);
                            firstIndexMsgId = oldList.get(0).getId();
                            adapter.addOldList(oldList);
                            adapter.notifyDataSetChanged();
                        }
                        recyclerview.refreshComplete();
                        handler.sendEmptyMessageDelayed(2000,1000);
                    }
                    @Override
                    public void onError(HttpStatus error) {
                        if (getView() == null) return;
                        recyclerview.refreshComplete();
                        handler.sendEmptyMessageDelayed(2000,1000);
                    }
                });
    }
    /**
     * The first load uses cursor 0. A non-empty page is reversed, sets the paging cursor, scrolls
     * to the end and starts polling. An empty page or an error retries in 2 s through code 100
     * instead, because polling reads the adapter's last row and needs at least one message.
     */
    public void getMessage() {

        HttpUtils.requestMessageCustomBet(10, UserData.getInstance(getActivity()).getPhoneNumber(),
                0, "",
                UserData.getInstance(getActivity()).getSessionToken(),
                "15000000000",
                new HttpResponseListener<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> result) {
                        if (getView() == null) return;
                        list = result;
                        if (list.size()!=0){
                            Collections.reverse(list);
                            firstIndexMsgId = list.get(0).getId();
                            adapter.addList(list);
                            adapter.notifyDataSetChanged();
                            int itemCount = adapter.getItemCount();
                            recyclerview.smoothScrollToPosition(itemCount);
                            handler.sendEmptyMessageDelayed(2000,1000);

                        }else {

                            handler.sendEmptyMessageDelayed(100,2000);
                        }
                    }
                    @Override
                    public void onError(HttpStatus error) {
                        if (getView() != null) handler.sendEmptyMessageDelayed(100,2000);
                    }
                });
    }
    /**
     * Polls with the last row's id and "ASC". Each reply, good or bad, schedules the next poll 1 s
     * later, forming one repeating chain. For example, a refresh moves pollToken from 3 to 4, so a
     * reply sent under 3 is dropped and getMessages starts the new chain.
     */
    public void getNewstMessage() {
        lastIndexMsgId = adapter.list.get(adapter.list.size()-1).getId();
        final int token = pollToken;
        HttpUtils.requestMessageCustomBet(10,
                UserData.getInstance(getActivity()).getPhoneNumber(),
                lastIndexMsgId, "ASC",
                UserData.getInstance(getActivity()).getSessionToken(),
                "15000000000",
                new HttpResponseListener<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> result) {
                        if (token != pollToken || getView() == null) return;
                        refreList = result;
                        if(refreList.size()==0){
                        }else{
                            adapter.addReshList(refreList);
                        }
                        adapter.notifyDataSetChanged();
                        handler.sendEmptyMessageDelayed(2000,1000);
                    }
                    @Override
                    public void onError(HttpStatus error) {
                        if (token == pollToken && getView() != null) handler.sendEmptyMessageDelayed(2000,1000);
                    }
                });
    }
    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment,
     * and all three codes touch views, so that has to be the main thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Scrolling to itemCount, one past the last index, brings the newest row into
                // view.
                int itemCount = adapter.getItemCount();
                recyclerview.smoothScrollToPosition(itemCount);
            }else if(msg.what == 100){
                getMessage();
            }
            else if(msg.what == 2000){
                getNewstMessage();
            }
        };
    };

}
