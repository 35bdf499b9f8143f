/*
 * Shows and edits the signed-in user's profile settings, using values read from the UserData
 * singleton. onResume refreshes the views every time through setUserInfo. Taps are routed by
 * onViewClicked and by listeners set in onCreateView; most rows open another activity, and many
 * first require a login. The avatar flow goes through several steps: a bottom popup, a permission
 * request, then either the camera (request code 10, writing to the path field) or PhotoPicker. The
 * chosen image comes back to onActivityResult, is shrunk by compressor and sent by upLoadFile in
 * two requests. Logout goes through a confirm dialog, removes the push alias, sends the logout
 * request, clears local login data and finishes the activity.
 */
package com.tt.yanzhum.my_ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.ToastUtils;
import com.app.fastcore.utils.VersionUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.base.BaseFragment;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;
import com.tt.yanzhum.http.ResultHandleHelper;
import com.tt.yanzhum.imhttp.HttpResponseListener;
import com.tt.yanzhum.imhttp.HttpStatus;
import com.tt.yanzhum.imhttp.HttpUtils;
import com.tt.yanzhum.my_ui.activity.AboutUsActivity;
import com.tt.yanzhum.my_ui.activity.AddressManagementActivity;
import com.tt.yanzhum.my_ui.activity.BindPhoneActivity;
import com.tt.yanzhum.my_ui.activity.BindThirdAccountActivity;
import com.tt.yanzhum.my_ui.activity.ContactUsActivity;
import com.tt.yanzhum.my_ui.activity.EditNickNameActivity;
import com.tt.yanzhum.my_ui.activity.LoginActivity;
import com.tt.yanzhum.my_ui.activity.MyShareActivity;
import com.tt.yanzhum.my_ui.activity.SetReferralsActivity;
import com.tt.yanzhum.utils.DataCleanManager;
import com.tt.yanzhum.utils.MPermissionUtils;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.utils.UtilsHelper;
import com.tt.yanzhum.utils.compressor.Compressor;
import com.tt.yanzhum.widget.CustomDialog;
import com.tt.yanzhum.widget.MyToast;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

/**
 * compositeDisposable and pageName are not declared here, so they are inherited from BaseFragment;
 * every request observer and analytics call in this class goes through them.
 */
public class SettingActivityFragment extends BaseFragment {
    /**
     * Used as the Logger tag in getLogoutInfo and setUserInfo.
     */
    private static final String TAG = "SettingActivityFragment";
    @BindView(R.id.rl_setting_head_pic)
    RelativeLayout rlSettingHeadPic;
    @BindView(R.id.iv_setting_head_pic)
    CircleImageView ivSettingHeadPic;
    @BindView(R.id.rl_setting_nick_name)
    RelativeLayout rlSettingNickName;
    @BindView(R.id.iv_setting_nick_name_more)
    ImageView ivSettingNickNameMore;
    @BindView(R.id.tv_setting_nick_name)
    TextView tvSettingNickName;
    @BindView(R.id.rl_setting_phone)
    RelativeLayout rlSettingPhone;
    @BindView(R.id.iv_setting_phone_more)
    ImageView ivSettingPhoneMore;
    @BindView(R.id.tv_setting_phone)
    TextView tvSettingPhone;
    @BindView(R.id.rl_setting_thirdaccount)
    RelativeLayout rlSettingThirdaccount;
    @BindView(R.id.iv_setting_thirdaccount_more)
    ImageView ivSettingThirdaccountMore;
    @BindView(R.id.tv_setting_thirdaccount)
    TextView tvSettingThirdaccount;
    /**
     * Bound to the address row; its click listener is set by hand in onCreateView rather than
     * through onViewClicked.
     */
    @BindView(R.id.tv_mine_address)
    RelativeLayout tvmineaddress;
    @BindView(R.id.rl_setting_clear_cache)
    RelativeLayout rlSettingClearCache;
    @BindView(R.id.iv_setting_clear_cache_more)
    ImageView ivSettingClearCacheMore;
    @BindView(R.id.tv_setting_clear_cache)
    TextView tvSettingClearCache;
    @BindView(R.id.rl_setting_contact_us)
    RelativeLayout rlSettingContactUs;
    @BindView(R.id.iv_setting_contact_us_more)
    ImageView ivSettingContactUsMore;
    @BindView(R.id.tv_setting_contact_us)
    TextView tvSettingContactUs;
    @BindView(R.id.rl_setting_referrals)
    RelativeLayout rlSettingReferrals;
    @BindView(R.id.iv_setting_referrals_more)
    ImageView ivSettingReferralsMore;
    @BindView(R.id.tv_setting_referrals)
    TextView tvSettingReferrals;
    @BindView(R.id.tv_setting_referrals_nickname)
    TextView tvSettingReferralsNickname;
    @BindView(R.id.rl_setting_about_us)
    RelativeLayout rlSettingAboutUs;
    @BindView(R.id.tv_setting_about_us)
    TextView tvSettingAboutUs;
    @BindView(R.id.iv_setting_about_us_more)
    ImageView ivSettingAboutUsMore;
    @BindView(R.id.btn_setting_logout)
    Button btnSettingLogout;
    /**
     * Share row, handled in onViewClicked, which opens MyShareActivity or LoginActivity.
     */
    @BindView(R.id.my_fx_rl)
    RelativeLayout my_fx_rl;
    /**
     * Returned by ButterKnife.bind and kept so onDestroyView can unbind the views.
     */
    Unbinder unbinder;
    View rootView;
    /**
     * Replaced on every showPopwin call; the camera permission callback dismisses it later, so it
     * must still refer to the shown popup at that point.
     */
    private PopupWindow popupWindow;
    /**
     * Reused only by the share-row branch of onViewClicked.
     */
    private Intent intent;
    /**
     * Anchor view for showing the avatar popup at the bottom of the screen.
     */
    @BindView(R.id.rela)
    RelativeLayout relativeLayout;
    /**
     * Camera target file created in takePhoto.
     */
    private File file;
    /**
     * Output of compressor, passed on to upLoadFile.
     */
    private File compressedImage;
    /**
     * Only set inside the logout confirmation, just before the push alias is deleted.
     */
    private PushAgent mPushAgent;
    /**
     * Built in getLogoutInfo and read afterwards by that request's observer when it reports a
     * failure.
     */
    private Map<String, String> params;
    /**
     * Captured in onCreate, which runs before onCreateView, so every later handler can use it.
     */
    Context mContext;
    /**
     * Full path of the pending camera photo, set in takePhoto; onActivityResult reads it for
     * request code 10 because the camera result carries no file in its Intent.
     */
    private String path;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the host activity as the Context for intents, toasts, UserData and permission
        // checks.
        mContext = getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        // Must run before any bound view below is used, otherwise those fields are still null.
        unbinder = ButterKnife.bind(this, rootView);
        // 更新界面
        if (UtilsHelper.isLogined(mContext)) {
            btnSettingLogout.setVisibility(View.VISIBLE);
        } else {
            btnSettingLogout.setVisibility(View.GONE);
        }
        // The stored avatar URL may contain quotes; setImageview strips them before loading.
        setImageview(UserData.getInstance(getActivity()).getProvinceHead());
        // 关于我们
        rlSettingAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AboutUsActivity.class);
                startActivity(intent);
            }
        });
        tvmineaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logged-out users are sent to LoginActivity instead of seeing a toast. The
                // analytics event is sent only when address management actually opens.
                if (!UtilsHelper.isLogined(mContext)) {
                    Intent intenta = new Intent(mContext, LoginActivity.class);
                    startActivity(intenta);
                } else {

                    Intent intent = new Intent(mContext, AddressManagementActivity.class);
                    startActivity(intent);
                    UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "Address","");
                }
            }
        });

        return rootView;
    }


    @Override
    public void onResume() {
        // Rereads UserData on every resume, so values changed while another activity was in front
        // show up when this screen returns.
        super.onResume();
        {
            // 更新界面
            setUserInfo(UtilsHelper.isLogined(mContext));
            PublicRequestHttp.getMessag_eDate(getActivity(),"pv",getClass().getName(),"v4.login/loginOut","");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; after this the @BindView fields must not be used.
        unbinder.unbind();
    }

    /**
     * Sets the alpha of the whole host window, from 0 (transparent) to 1 (opaque): 0.5 dims the
     * screen behind the avatar popup, and PopwinDismiss puts it back to 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /*
     * 头像选择
     * */
    public void showPopwin() {
        // The window is dimmed before the popup appears, and every dismissal path runs
        // PopwinDismiss to undo it.
        backgroundAlpha(0.5f);
        View layout = getLayoutInflater().inflate(R.layout.mine_picture, null);
        Button photo = (Button) layout.findViewById(R.id.paizhao);
        Button xiangce = (Button) layout.findViewById(R.id.xiangce);
        Button button = (Button) layout.findViewById(R.id.cancel_button);
        popupWindow = null;
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside or the back key dismiss the popup,
        // which still triggers PopwinDismiss.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        // Shown at the bottom edge of the window, anchored to relativeLayout with zero offset.
        popupWindow.showAtLocation(relativeLayout, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopwinDismiss());
        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery button closes the popup right after asking, whatever the answer. The
                // camera button closes it only when permission is granted, so on denial the popup
                // stays open.
                requestPermission();
                popupWindow.dismiss();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissionw();
            }
        });
        //取消按钮
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Registered on every popup, so each way of closing it (cancel, gallery, camera grant, outside
     * tap) restores full window alpha.
     */
    class PopwinDismiss implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    /**
     * 调用系统摄像头拍照
     */
    private void takePhoto() {
        // A millisecond timestamp gives each capture its own name in an images folder under the
        // external cache directory. The folder is created if it is missing.
        path = getActivity().getExternalCacheDir().getPath() + File.separator +
                "images" + File.separator + System.currentTimeMillis() + ".jpg";
        file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri outPutUri = null;
        // 判断当前系统
        if (Build.VERSION.SDK_INT >= 24) {// 注意Build的版本
            //通过FileProvider创建一个content类型的Uri
            outPutUri = FileProvider.getUriForFile(getActivity(), "com.tt.yanzhum.fileProvider", file);
        } else {
            // 把拍摄的相片放到Uri中
            outPutUri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        // Request code 10 is matched in onActivityResult. The camera writes the image to
        // outPutUri, and the code then finds it through the path field.
        startActivityForResult(intent, 10);
    }

    /**
     * Asks for camera plus storage permissions for the camera path. It uses request code 1, the
     * same as requestPermission; MPermissionUtils keeps the listener and fires it when
     * onRequestPermissionsResult forwards the answer.
     */
    private void requestPermissionw() {
        String[] permissions = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        MPermissionUtils.requestPermissionsResult(this, 1, permissions, new MPermissionUtils.OnPermissionListener() {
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
     * Gallery path, so only the storage permissions are needed.
     */
    private void requestPermission() {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        MPermissionUtils.requestPermissionsResult(this, 1, permissions, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Allows one photo, with no camera tile and no preview. Passing this fragment
                // makes the result arrive in this fragment's onActivityResult with
                // PhotoPicker.REQUEST_CODE.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .start(getActivity(), SettingActivityFragment.this, PhotoPicker.REQUEST_CODE);

            }

            @Override
            public void onPermissionDenied() {
                MPermissionUtils.showTipsDialog(getActivity());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding is what triggers the granted or denied listener registered in
        // requestPermissionsResult; without it neither callback would ever run.
        MPermissionUtils.onRequestPermissionsResult( requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /*
     * 获得图片回调
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker or camera does nothing. The picker
        // returns a list of paths, and index 0 is taken because the photo count was set to 1.
        if (resultCode == getActivity().RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                File imgUrl=new File(photos.get(0).toString());
                compressor(imgUrl);
            }
        } else if (resultCode == getActivity().RESULT_OK && requestCode == 10) {
            // The camera branch ignores data and uses the path set by takePhoto. An empty or null
            // path skips the upload.
            if (!TextUtils.isEmpty(path)) {
                File imgUrl=new File(path);
                compressor(imgUrl);
            }
        }
    }
    /**
     * Scales the image to fit within 100 by 100 pixels at quality 100 and writes it into the
     * public Pictures directory. On IOException only a stack trace is printed and nothing is
     * uploaded.
     */
    private void compressor(File imgUrl) {
        try {
            compressedImage = new Compressor(getActivity())
                    .setMaxWidth(100)
                    .setMaxHeight(100)
                    .setQuality(100)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).getAbsolutePath())
                    .compressToFile(imgUrl);
            upLoadFile(compressedImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /*
     * 上传图片
     * */
    private void upLoadFile(File compressedImage) {
        // Two-step upload. requestPhoto posts the file and returns its URL as a string, possibly
        // wrapped in quotes. Then UploadImage sends that cleaned URL as avatar to the account
        // endpoint. The UI and cache change only if that second call is OK.
        HttpUtils.requestPhoto(compressedImage,new HttpResponseListener<String>() {
            @Override
            public void onSuccess(String s) {
                // Cleaned once here and captured as final for use inside the observer below.
                final String url = stringReplace(s);
                DisposableObserver listener = new DisposableObserver<HttpResult<String>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(HttpResult<String> couponCenterHttpResult) {
                        LogUtil.s(" 获取验证码  登陆  " + couponCenterHttpResult);
                        if (couponCenterHttpResult.isOk()) {
                            // Both the view and the cached UserData value are updated, so the next
                            // onCreateView shows the new avatar without a network call.
                            setImageview(url);
                            UserData.getInstance(getActivity()).setProvinceHead(url);
                            Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "设置头像失败", Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // A transport failure of the second request shows the same failure toast
                        // as a non-OK result.
                        Toast.makeText(mContext, "设置头像失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                };
                // Hashtable throws NullPointerException on a null value, so the token, channel and
                // version must all be non-null here.
                Map<String, String> data = new Hashtable<>();
                data.put("token", UserData.getInstance(getActivity()).getSessionToken());
                data.put("avatar", url);
                data.put("market_channal", ChannelUtil.getChannel(mContext, null));
                data.put("client_type", "android");
                data.put("version", VersionUtil.getAppVersion(mContext));
                HttpMethods.getInstance().UploadImage(listener,data);
                // Registered in the inherited compositeDisposable alongside the other request
                // observers.
                compositeDisposable.add(listener);
            }

            @Override
            public void onError(HttpStatus httpStatus) {
                // A failure of the file upload itself shows the server-provided errmsg, and the
                // second request is never made.
                ToastUtils.show(getActivity(),httpStatus.errmsg);
            }
        });
    }
    /**
     * Removes every "&quot;" and then every plain double quote. For example, "&quot;a.jpg&quot;"
     * gives a.jpg. A null input gives an empty string, never null.
     */
    public static String stringReplace(String avatar) {
        String avatarfirt = "";
        String avatarlas = "";
        if (avatar != null) {
            avatarfirt = avatar.replace("&quot;", "");
        }
        if (avatarfirt != null) {
            avatarlas = avatarfirt.replace("\"", "");
        }
        return avatarlas;
    }
    /**
     * The same drawable is used as placeholder while loading, as fallback for a null model and as
     * error image on a failed load.
     */
    public void setImageview(String imageUrl) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.bg_mine_user_picture)
                .fallback(R.drawable.bg_mine_user_picture)
                .error(R.drawable.bg_mine_user_picture);
        Glide.with(getActivity()).load(stringReplace(imageUrl)).apply(requestOptions).into(ivSettingHeadPic);
    }
    @OnClick({R.id.rl_setting_head_pic, R.id.rl_setting_nick_name, R.id.rl_setting_phone,
            R.id.rl_setting_thirdaccount, R.id.rl_setting_clear_cache, R.id.rl_setting_contact_us,
            R.id.rl_setting_referrals, R.id.btn_setting_logout,R.id.my_fx_rl, R.id.iv_setting_head_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 头像
            case R.id.rl_setting_head_pic:
                // Rows that need a login only show a toast when logged out, while the address and
                // share rows send the user to LoginActivity instead.
                if (!UtilsHelper.isLogined(mContext)) {
                    Toast.makeText(mContext, "您还没有登录", Toast.LENGTH_SHORT).show();
                } else {
                    showPopwin();
                }
                break;
            // 昵称
            case R.id.rl_setting_nick_name:
                if (!UtilsHelper.isLogined(mContext)) {
                    Toast.makeText(mContext, "您还没有登录", Toast.LENGTH_SHORT).show();
                } else {
                    editNickName();
                }
                break;
            // 手机号码
            case R.id.rl_setting_phone:
                if (!UtilsHelper.isLogined(mContext)) {
                    Toast.makeText(mContext, "您还没有登录", Toast.LENGTH_SHORT).show();
                } else {
                    editPhone();
                }
                break;
            // 第三方账户
            case R.id.rl_setting_thirdaccount:
                if (!UtilsHelper.isLogined(mContext)) {
                    Toast.makeText(mContext, "您还没有登录", Toast.LENGTH_SHORT).show();
                } else {
                    bindThirdAccount();
                }
                break;
            // 清空缓存
            case R.id.rl_setting_clear_cache:
                // Clearing the cache and contact us work without a login.
                clearCache();
                break;
            // 联系我们
            case R.id.rl_setting_contact_us:
                contactUs();
                break;
            // 推荐人
            case R.id.rl_setting_referrals:
                if (!UtilsHelper.isLogined(mContext)) {
                    Toast.makeText(mContext, "您还没有登录", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ren_id()) && !UserData.getInstance(mContext).getTui_jian_ren_id().equals("0")) {
                    Toast.makeText(mContext, "您已绑定，不可修改", Toast.LENGTH_SHORT).show();
                } else {
                    settingReferrals();
                }
                break;
            // 退出登录
            case R.id.btn_setting_logout:
                logout();
                break;
            case R.id.my_fx_rl:
                // Same login gate as the address row: go to login first, otherwise open the share
                // screen and log a MyShare click.
                if (!UtilsHelper.isLogined(mContext)) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else{
                    intent = new Intent(mContext, MyShareActivity.class);
                    startActivity(intent);
                    UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "MyShare","");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 编辑昵称
     */
    private void editNickName() {
        Intent intent = new Intent(mContext, EditNickNameActivity.class);
        startActivity(intent);
    }

    /**
     * 编辑手机号
     */
    private void editPhone() {
        Intent intent = new Intent(mContext, BindPhoneActivity.class);
        // Passes fromActivity = "setting" to BindPhoneActivity as the launch origin.
        intent.putExtra("fromActivity", "setting");
        startActivity(intent);
    }

    /**
     * 设置推荐人
     */
    private void settingReferrals() {
        Intent intent = new Intent(mContext, SetReferralsActivity.class);
        startActivity(intent);
    }

    /**
     * 绑定第三方账号
     */
    private void bindThirdAccount() {
        Intent intent = new Intent(mContext, BindThirdAccountActivity.class);
        startActivity(intent);
    }

    /**
     * 清空缓存
     */
    private void clearCache() {
        // Cleans both the internal and the external cache directories; the toast follows both
        // calls.
        DataCleanManager.cleanInternalCache(mContext);
        DataCleanManager.cleanExternalCache(mContext);
        Toast.makeText(mContext, "缓存已清空", Toast.LENGTH_SHORT).show();
    }

    /**
     * 联系我们
     */
    private void contactUs() {
        Intent intent = new Intent(mContext, ContactUsActivity.class);
        startActivity(intent);
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Nothing happens until the positive button is tapped; the negative button only closes the
        // dialog.
        new CustomDialog.Builder(mContext).setTitle("").setMessage("确定要退出登录吗").setPositiveButton("确定",
                new CustomDialog.OnClickListener() {
                    @Override
                    public void onClick(View view, CustomDialog dlg, int which) {
                        mPushAgent = PushAgent.getInstance(getActivity());
                        // Removes the push alias built from the stored user id and phone number;
                        // the result callback is ignored.
                        mPushAgent.deleteAlias(UserData.getInstance(getActivity()).getUserId(),  UserData.getInstance(getActivity()).getPhoneNumber(), new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                            }
                        });
                        // Order matters here. getLogoutInfo reads the session token while it
                        // builds its params, so it must run before cleanLoginInfo erases it. Then
                        // the views are reset to the logged-out state and the host activity is
                        // finished.
                        if (UtilsHelper.isLogined(mContext)) {
                            getLogoutInfo();
                        UtilsHelper.cleanLoginInfo(mContext);
                        setUserInfo(false);
                            MyToast.makeText(mContext, "已退出登录", false, Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        } else {
                           Toast.makeText(mContext,"您还没有登录",Toast.LENGTH_SHORT).show();
                        }

                        // The LoginOut analytics event is sent whether or not the user was logged
                        // in.
                        UtilsHelper.getStatisticalAnalysis(mContext, compositeDisposable, "click", pageName, "LoginOut","");
                    }
                }).setNegativeButton("取消", new CustomDialog.OnClickListener() {
            @Override
            public void onClick(View view, CustomDialog dlg, int which) {
                dlg.dismiss();
            }
        }).show();
    }

    /**
     * Sends the logout request with the current token. An OK reply needs no action because the
     * caller has already cleared local state. A non-OK reply is reported through getLqzqDate and
     * then handled by ResultHandleHelper; a transport error is reported the same way with the
     * exception message.
     */
    private void getLogoutInfo() {
        DisposableObserver<HttpResult<Object>> contactUsDisposableObserver = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                Logger.t(TAG).d("onStart() called");
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> result) {
                Logger.t(TAG).d("onNext() called with: s = [" + result + "]");
                if(result.isOk()){
                }else{
                    PublicRequestHttp.getLqzqDate(getActivity(),"v4.login/loginOut",params,result.getMessage());
                    ResultHandleHelper.Handle(mContext, result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                PublicRequestHttp.getLqzqDate(getActivity(),"v4.login/loginOut",params, e.getMessage());
                Logger.t(TAG).d("getProductServiceInfo onError() called with: e = [" + e + "]");
            }

            @Override
            public void onComplete() {
                Logger.t(TAG).d("onComplete() called");
            }
        };
        // Assigned before the request starts so the observer's failure branches, which read this
        // field, report this map.
        params = new Hashtable<>();
        params.put("token", UserData.getInstance(mContext).getSessionToken());
        params.put("client_type", "android");
        params.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().logout(contactUsDisposableObserver,params);
        compositeDisposable.add(contactUsDisposableObserver);

    }

    /**
     * 更新界面
     */
    private void setUserInfo(boolean logined) {
        //         头像、昵称、推荐人、

        if (logined == true) {
            // With logged in, the nickname falls back to the phone number when empty. For example,
            // an empty nickname and phone "13800000000" show that number in both rows.
            Logger.t(TAG).d("setUserInfo: getNickName=" + UserData.getInstance(mContext).getNickName());

            tvSettingNickName.setText(UserData.getInstance(mContext).getNickName());
            if (TextUtils.isEmpty(UserData.getInstance(mContext).getNickName())) {
                tvSettingNickName.setText(UserData.getInstance(mContext).getPhoneNumber());
            }

            //         手机号

            tvSettingPhone.setText(UserData.getInstance(mContext).getPhoneNumber());

            //设置推荐人
            if (TextUtils.isEmpty(UserData.getInstance(mContext).getTui_jian_ren_id()) || UserData.getInstance(mContext).getTui_jian_ren_id().equals("0")) {
                // Reached when the referrer id is empty or "0", the same unbound rule that
                // onViewClicked uses.
                tvSettingReferrals.setText("还未绑定推荐人");
                tvSettingReferralsNickname.setText("");
            } else {
                // A bound referrer shows its id, with its nickname in the second field.
                tvSettingReferrals.setText(UserData.getInstance(mContext).getTui_jian_ren_id());
                tvSettingReferralsNickname.setText(UserData.getInstance(mContext).getTui_jian_ren_NickName());
            }
            btnSettingLogout.setVisibility(View.VISIBLE);
        } else {
            //         头像
            ivSettingHeadPic.setImageResource(R.drawable.bg_mine_user_picture);
            //        昵称
            tvSettingNickName.setText("未登录");
            // 手机号码
            tvSettingPhone.setText("未登录");

            //  推荐人 推荐人昵称
            tvSettingReferrals.setText("未登录");
            // In the logged-out state every text shows the not-logged-in label and the referrer
            // nickname is emptied. logout calls this branch right after cleanLoginInfo.
            tvSettingReferralsNickname.setText("");
            // Hiding the button matches the rule in onCreateView, so logout is offered only to a
            // logged-in user.
            btnSettingLogout.setVisibility(View.GONE);
        }
    }
}
