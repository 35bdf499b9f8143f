/*
 * Runs a chat screen with one target: it loads recent messages, pages in older ones on pull-down,
 * polls for new ones, and sends text or image messages. onActivityCreated calls initData, which
 * calls getMessage; that fills the adapter and starts a one-second poll (handler code 2000,
 * getNewstMessage), and pull-to-refresh calls getMessages to prepend older messages. Each message
 * payload is Base64: plain text with infoType 0, or a JSON object {"url": ...} with infoType 1.
 * Images come from the camera or a picker and are compressed, uploaded, then sent. The handler
 * codes are 1 (scroll to end), 100 (retry the first load) and 2000 (poll), and pollToken stops
 * stale polls from rescheduling.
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
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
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
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.home_ui.activity.ChatListActivity;
import com.tt.yanzhum.home_ui.adapter.MessagesAdapter;
import com.tt.yanzhum.home_ui.bean.Target;
import com.tt.yanzhum.imhttp.HttpResponseListener;
import com.tt.yanzhum.imhttp.HttpStatus;
import com.tt.yanzhum.imhttp.HttpUtils;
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

/**
 * 聊天的fragment
 */

public class ChatListFragment extends BaseFragment {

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
     * Set in onCreateView and released in onDestroyView, which nulls every bound view field.
     */
    Unbinder unbinder;
    //显示图片
    private PopupWindow popupWindows;
    //聊天对象
    public Target target;
    //适配器
    private MessagesAdapter adapter;
    //消息id
    private int firstIndexMsgId;

    /**
     * Cursor for polling, read from the last element of adapter.list before each getNewstMessage
     * request.
     */
    private int lastIndexMsgId;

    /**
     * Generation counter for the poll chain. Each poll captures it, and it reschedules only if the
     * value is unchanged when the reply arrives; onRefresh and onDestroy increment it.
     */
    private int pollToken;

    //消息列表
    private List<com.tt.yanzhum.my_ui.bean.Message> list;
    //老消息列表
    private List<com.tt.yanzhum.my_ui.bean.Message> oldList = new ArrayList<>();
    //刷新消息列表
    private List<com.tt.yanzhum.my_ui.bean.Message> refreList = new ArrayList<>();

    /**
     * Camera output path, set by takePhoto and later used as the file on request code 10.
     */
    private String path;
    private File file;
    private File compressedImage;
    private Timer timer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Copied from the static ChatListActivity.target, which must already be set; sendMessage
        // and the fetch methods read that static field directly instead of this copy.
        target = ChatListActivity.target;
        initData();
    }

    public void initData(){
       //检测edittext状态
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so the send button (imageview3) appears
                // only when there is real text; otherwise the picture button (imageview1) shows.
                if (s.toString().trim().length()>0){
                    imageview1.setVisibility(View.GONE);
                    imageview3.setVisibility(View.VISIBLE);
                }else {
                    imageview1.setVisibility(View.VISIBLE);
                    imageview3.setVisibility(View.GONE);
                }
            }
        });
        // An empty list is created first so the adapter has one to hold; getMessage later replaces
        // this field with the server's reply.
        list=new ArrayList<>();
        adapter=new MessagesAdapter(getActivity(),list,target);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(MyItemClickListener);
        // The first load also decides when polling starts, because the poll is scheduled only
        // after it returns at least one message.
        getMessage();

        // Bottom load-more is turned off, and older history is fetched only by pull-down refresh.
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pulling for older history needs firstIndexMsgId from an earlier load, so with
                // nothing loaded the refresh is just closed. The 2000 poll is cancelled first, and
                // pollToken keeps a poll in flight from rescheduling, so only one poll chain runs;
                // getMessages restarts it.
                if (list != null && list.size() != 0) {
                    handler.removeMessages(2000);
                    pollToken++;
                    getMessages();
                } else {
                    recyclerview.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });

        imageview3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = edittext.getText().toString().trim();
                // NO_WRAP keeps the encoding on one line, and the bytes use the platform default
                // charset; for example "hi" becomes "aGk=". infoType 0 marks text.
                String encode = Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
                sendMessage(encode,0);
            }
        });

        imageview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwin();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending 2000, 1 and 100 messages would touch the views after they are unbound, so they
        // are removed here; 2000 is removed again in onDestroy.
        unbinder.unbind();
        if (handler != null) {
            handler.removeMessages(2000);
            handler.removeMessages(1);
            handler.removeMessages(100);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bumping the token makes a poll reply that arrives after destruction skip rescheduling,
        // since its captured token no longer matches.
        pollToken++;
        if (handler != null) {
            handler.removeMessages(2000);
        }
    }


    /**
     * Dims or restores the whole activity window: 0.5 while a popup is open, and back to 1.0 in
     * PopwinDismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
    //弹框popupwindow
    private PopupWindow popupWindow;
    public void showPopwin() {
        backgroundAlpha(0.5f);
        View layout = getLayoutInflater().inflate(R.layout.mine_picture, null);
        Button paizhao = (Button) layout.findViewById(R.id.paizhao);
        Button xiangce = (Button) layout.findViewById(R.id.xiangce);
        Button cancel = (Button) layout.findViewById(R.id.cancel_button);
        // The field is replaced on each call, and the listeners below read the field, so they
        // always dismiss the most recently shown sheet.
        popupWindow = null;
        popupWindow = new PopupWindow(layout, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Focusable and outside-touchable together let a tap outside close the sheet, which fires
        // PopwinDismiss and restores the window alpha.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        popupWindow.showAtLocation(relativeLayout, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopwinDismiss());

        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The album choice closes the sheet right after asking for permission; the camera
                // choice closes it only once permission is granted.
                requestPermission();
                popupWindow.dismiss();
            }
        });
        paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermissionw();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
    /**
     * 放大图片
     */public void showPopwins(int ss){
        backgroundAlpha(0.5f);
        View layout = getLayoutInflater().inflate(R.layout.contract_max_picture, null);
        RelativeLayout linearLayout=(RelativeLayout)layout.findViewById(R.id.relativiLayout);
        ImageView imageView=(ImageView)layout.findViewById(R.id.imageview);
        popupWindows = null;
        popupWindows = new PopupWindow(layout, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        popupWindows.setFocusable(true);
        popupWindows.setOutsideTouchable(true);
        //弹框出现的位置
        popupWindows.showAtLocation(relativeLayout, Gravity.BOTTOM, 0, 0);
        //为了点击外面可以消失，需要在弹框之后加上backgroundAlpha(1.0f);并重写onDismiss()方法，否则背景还是灰色
        popupWindows.setOnDismissListener(new PopwinDismiss());
        String s = adapter.list.get(ss - 1).getInformation();
        // Reverses upLoadFile's encoding: Base64 back to the JSON {"url": ...}. A payload that is
        // not such JSON throws JSONException, which is printed, and the image view stays empty.
        String s1 = new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
        try {
            JSONObject jsonObject = new JSONObject(s1);
            String url=jsonObject.getString("url");
            Glide.with(getActivity())
                    .load(url)
                    .into(imageView);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Tapping the enlarged image closes the preview, which also restores the window alpha.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindows.dismiss();
            }
        });
    }
    /**
     * Shared by both popups so that every dismissal, however it happens, resets the background to
     * full opacity.
     */
    class PopwinDismiss implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }
    //适配器的回调事件
    private MessagesAdapter.OnItemClickListener MyItemClickListener = new MessagesAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Only taps on an item's photo_image view open the preview; other clicked views are
            // ignored.
            if (view.getId() == R.id.photo_image) {
                showPopwins(position);
            }
        }
        @Override
        public void onItemLongClick(View view) {

        }
    };

    /**发送消息*/
    public void sendMessage(String name,int infoType){
        // The name argument is an already-encoded Base64 payload. On success the sent message is
        // not added locally; it shows up through the next poll, and the scroll is delayed 1500 ms
        // to give that poll time to bring it in.
        HttpUtils.requestSendCustomerMessage(
                UserData.getInstance(getActivity()).getPhoneNumber(),
                UserData.getInstance(getActivity()).getSessionToken(),
                ChatListActivity.target.getTarget(),
                name,
                infoType,
                new HttpResponseListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.showToast(getActivity(), "发送成功");
                        ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                        // Clearing the text also fires afterTextChanged, which swaps the buttons
                        // the same way the next two lines do.
                        edittext.setText("");
                        imageview3.setVisibility(View.GONE);
                        imageview1.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(1, 1500);
                    }
                    @Override
                    public void onError(HttpStatus status) {
                        ToastUtils.showToast(getActivity(), "发送失败");
                    }
                });
    }
    //照相的权限
    private void requestPermissionw() {
        // Both permission requests use request code 1; MPermissionUtils receives the result
        // through onRequestPermissionsResult and calls this listener.
        MPermissionUtils.requestPermissionsResult(this, 1,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new MPermissionUtils.OnPermissionListener() {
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
        /*请求相册的权限*/
    private void requestPermission() {
        MPermissionUtils.requestPermissionsResult(this, 1,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Allows picking a single photo with no in-picker camera or preview; the
                        // result comes back to this fragment's onActivityResult with request code
                        // 233.
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(false)
                                .setPreviewEnabled(false)
                                .start(getActivity(), ChatListFragment.this, 233);
                    }
                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showTipsDialog(getActivity());
                    }
                });
    }

    /**
     * 系统授权回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding here is what lets MPermissionUtils invoke the granted or denied callback.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
        /*拍照*/
    private void takePhoto() {
        //获取系统时间 然后将图片以时间名称在文件夹中存储
        path = getActivity().getExternalCacheDir().getPath() + File.separator + "images" + File.separator + System.currentTimeMillis() + ".jpg";
        // The file is named by the current time in milliseconds under images/ in the app's
        // external cache, and missing parent folders are created first.
        file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        //兼容android7.0的问题
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数分别为当前界面的对象、对应的授权者、创建的file文件对象
            fileUri = FileProvider.getUriForFile(getActivity(), "com.tt.yanzhum.fileProvider",
                    file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //指定拍照存储的位置
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // The camera writes the full image to the given URI, and request code 10 is matched in
        // onActivityResult.
        startActivityForResult(intent, 10);
    }
    /**
     * onActivityResult 这个是返回的回调
     *
     * @param requestCode 请求码
     * @param resultCode  请求吗对应的结果码
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results are handled. For 233 the first path in SELECTED_PHOTOS is used; for 10
        // the file that takePhoto set is used.
        if (resultCode == Activity.RESULT_OK && requestCode == 233) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                File fileimage = new File(photos.get(0).toString());
                compressor(fileimage);//将上传的照片进行压缩
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 10) {//照相的回调
            System.out.print(path);
            compressor(file);//将上传的照片进行压缩
        }
    }
    /**
         * 压缩并上传
         */
        private void compressor(File fileimage) {
            try {
                // The image is scaled to fit within 640x480 at quality 100 and written to the
                // public Pictures folder before upload. On IOException the stack trace is printed
                // and nothing is sent.
                compressedImage = new Compressor(getActivity())
                        .setMaxWidth(640)//压缩的大小
                        .setMaxHeight(480)
                        .setQuality(100)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath()).compressToFile(fileimage);
                upLoadFile(compressedImage);//上传
            } catch (IOException e) {
                e.printStackTrace();
            }
       }

    /**
     * 上传图片的方法
     */
    private void upLoadFile(File compressedImage) {
        // The reply is the image URL, possibly quoted: "\"a.jpg\"" becomes a.jpg, is wrapped as
        // {"url":"a.jpg"}, Base64-encoded, and sent with infoType 1.
        HttpUtils.requestPhoto(compressedImage, new HttpResponseListener<String>() {
            @Override
            public void onSuccess(String data) {
                JSONObject jsonObject = new JSONObject();
                try {
                    String url = data.replace("\"", "");
                    jsonObject.put("url", url);
                    String encode = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP);
                    sendMessage(encode,1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d("ssssssss", "onSuccess: ");
            }@Override
            public void onError(HttpStatus status) {
                // On upload failure the server's errmsg is shown and no chat message is sent.
                ToastUtils.showToast(getActivity(), status.errmsg);
            }
        });
    }

    //handler
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 1 scrolls to the end after a send, 100 retries the first load, and 2000 runs
            // one poll.
            if (msg.what == 1) {
                int size = adapter.getItemCount();
                recyclerview.smoothScrollToPosition(size);
            } else if (msg.what == 100) {
                getMessage();
            } else if (msg.what == 2000) {
                getNewstMessage();
            }
        }
    };


    /**获取历史消息*/
    public void getMessages() {
        //消息的条数
        HttpUtils.requestMessageCustomBet(10
                , UserData.getInstance(getActivity()).getPhoneNumber(),
                firstIndexMsgId,
                "",
                UserData.getInstance(getActivity()).getSessionToken(),
                ChatListActivity.target.getTarget(),
                new HttpResponseListener<List<com.tt.yanzhum.my_ui.bean.Message>>() {
                    // Asks for 10 messages using firstIndexMsgId as the cursor with an empty order
                    // string. The reply is reversed and prepended with addOldList, and
                    // firstIndexMsgId moves to its first element, so the next pull continues from
                    // there.
                    @Override
                    public void onSuccess(List<com.tt.yanzhum.my_ui.bean.Message> data) {
                        // If the view is gone, the UI is not touched and polling is not restarted.
                        if (getView() == null) return;
                        oldList = data;
                        if (oldList.size() != 0) {
                            Collections.reverse(oldList);
                            firstIndexMsgId = oldList.get(0).getId();
                            adapter.addOldList(oldList);
                            adapter.notifyDataSetChanged();
                        }
                        recyclerview.refreshComplete();
                        // Restarts the poll that onRefresh cancelled, whether older messages
                        // arrived or not.
                        handler.sendEmptyMessageDelayed(2000, 1000);
                    }
                    @Override
                    public void onError(HttpStatus status) {
                        if (getView() == null) return;
                        recyclerview.refreshComplete();
                        handler.sendEmptyMessageDelayed(2000, 1000);
                    }
                });
    }

    /**
     * 初始化聊天记录
     */
    public void getMessage() {
        // Uses cursor 0 and an empty order for the first page; the reply is reversed before being
        // shown.
        HttpUtils.requestMessageCustomBet(10
                , UserData.getInstance(getActivity()).getPhoneNumber(),
                0,
                "",
                UserData.getInstance(getActivity()).getSessionToken(),
                ChatListActivity.target.getTarget(),
                new HttpResponseListener<List<com.tt.yanzhum.my_ui.bean.Message>>() {
                    @Override
                    public void onSuccess(List<com.tt.yanzhum.my_ui.bean.Message> data) {
                        if (getView() == null) return;
                        list = data;
                        // Polling starts only when at least one message exists, because
                        // getNewstMessage reads the last element of adapter.list. An empty history
                        // is retried with code 100 every 2 s until a message appears.
                        if (list.size() != 0) {
                            //把list给反转一下，列表倒过来排序
                            Collections.reverse(list);
                            // Records the first element after reversal as the paging cursor for
                            // getMessages.
                            firstIndexMsgId = list.get(0).getId();
                            adapter.addList(list);
                            adapter.notifyDataSetChanged();
                            int size = adapter.getItemCount();
                            recyclerview.smoothScrollToPosition(size);
                            handler.sendEmptyMessageDelayed(2000, 1000);
                        } else {
                            handler.sendEmptyMessageDelayed(100,2000);
                        }
                    }
                    @Override
                    public void onError(HttpStatus status) {
                        // On error the first load is retried in 2 s, as for an empty history.
                        Log.d("sssss", "onError: ssssss");
                        if (getView() != null) handler.sendEmptyMessageDelayed(100, 2000);
                    }
                });
    }

    /**
     * 获取最新的消息
     */
    public void getNewstMessage() {
        //定时获取最新的消息
        lastIndexMsgId = adapter.list.get(adapter.list.size() - 1).getId();
        // Example: if the token is 3 when this poll is sent and a refresh raises pollToken to 4,
        // this reply schedules nothing, and getMessages starts the new chain.
        final int token = pollToken;
        HttpUtils.requestMessageCustomBet(10
                , UserData.getInstance(getActivity()).getPhoneNumber(),
                lastIndexMsgId,
                "ASC",
                UserData.getInstance(getActivity()).getSessionToken(),
                ChatListActivity.target.getTarget(),
                new HttpResponseListener<List<com.tt.yanzhum.my_ui.bean.Message>>() {
                    @Override
                    public void onSuccess(List<com.tt.yanzhum.my_ui.bean.Message> data) {
                        // New messages, requested after lastIndexMsgId in "ASC" order, are
                        // appended through addReshList.
                        refreList = data;
                        if (refreList.size() != 0) {
                            adapter.addReshList(refreList);
                        }
                        adapter.notifyDataSetChanged();
                        // The next poll is scheduled only after a reply or error, 1 s later, so
                        // polls in one chain never overlap.
                        if (token == pollToken) {
                            handler.sendEmptyMessageDelayed(2000, 1000);
                        }
                    }

                    @Override
                    public void onError(HttpStatus status) {
                        if (token == pollToken) {
                            handler.sendEmptyMessageDelayed(2000, 1000);
                        }
                    }
                });
    }
}
