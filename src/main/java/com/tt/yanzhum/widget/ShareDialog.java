/*
 * Bottom-anchored share sheet with four actions: two platforms shared through UMShareAPI, a
 * picture action handed to a listener, and copying shareUrl to the clipboard. Callers set the
 * activity and share data through the setters before the user taps a target, because startShare
 * reads mActivity, shareType, bmp and the share text at click time. shareType 2 with a bitmap set
 * shares the image alone, and any other combination shares a web link built from the URL, title,
 * description and thumbnail. Share results come back to shareListener, which notifies
 * OnShareSuccessListener on success and dismisses through the instance field. onStop clears that
 * field and releases UMShareAPI.
 */
package com.tt.yanzhum.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Each constructor calls init, so views are bound and click handlers are wired before any setter
 * can run.
 */
public class ShareDialog extends Dialog {

    private static final String TAG = "ShareDialog";

    /**
     * These fields are filled by ButterKnife.bind in init, after setContentView. Before then they
     * are null.
     */
    @BindView(R.id.tv_share_wechat)
    TextView tvShareWechat;
    @BindView(R.id.tv_share_wechat_moments)
    TextView tvShareWechatMoments;
    @BindView(R.id.tv_share_picture)
    TextView tvSharePicture;
    @BindView(R.id.tv_share_copylink)
    TextView tvShareCopylink;
    @BindView(R.id.iv_share_dialog_close)
    ImageView ivShareDialogClose;
    /**
     * Self-reference used by shareListener to dismiss. It is set in init and cleared in onStop, so
     * a share result arriving after the dialog stops does not dismiss it.
     */
    ShareDialog instance;
    Context mContext;
    /**
     * Needed for the install check and for ShareAction. startShare uses it with no null check, so
     * callers set it through setmActivity first.
     */
    Activity mActivity;
    String shareTitle;
    String shareDescription;
    String shareUrl;
    String shareThumbUrl;
    Bitmap bmp;
    /**
     * Any value other than 2, or 2 with bmp still null, makes startShare send a web link instead
     * of an image.
     */
    int shareType = 1;
    /**
     * Created on the first copy and reused after that.
     */
    ClipboardManager clipboardManager;
    @BindView(R.id.share_linear)
    LinearLayout share_linear;
    private String pic="";

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog2);
        mContext = context;
        init(context);
    }

    public ShareDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        init(context);
    }

    protected ShareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init(context);
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareThumbUrl() {
        return shareThumbUrl;
    }

    public void setShareThumbUrl(String shareThumbUrl) {
        this.shareThumbUrl = shareThumbUrl;
    }

    /**
     * Sets all four link fields at once. Title and description may be null, because startShare
     * replaces null with an empty string.
     */
    public void setShareInfo(String shareTitle, String shareDescription, String shareUrl, String shareThumbUrl) {
        this.shareTitle = shareTitle;
        this.shareDescription = shareDescription;
        this.shareUrl = shareUrl;
        this.shareThumbUrl = shareThumbUrl;
    }

    public Bitmap getBmp() {
        return bmp;
    }

    public void setBmp(Bitmap bmp) {
        this.bmp = bmp;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * setContentView must come before ButterKnife.bind, since binding looks the annotated ids up
     * in the inflated layout. Only the width and gravity are overridden, so the height comes from
     * the style and layout.
     */
    private void init(Context context) {
        setContentView(R.layout.view_share_dialog);
        instance = this;
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);


        share_linear.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        ivShareDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.super.dismiss();
            }
        });


    }


    /**
     * Releases the share SDK's hold on the context and clears instance, which turns off the
     * success-path dismiss in shareListener.
     */
    @Override
    protected void onStop() {
        super.onStop();
        UMShareAPI.get(mContext).release();
        instance = null;

    }

    /**
     * ButterKnife routes the four annotated views here. The two platform entries differ only in
     * the SHARE_MEDIA value passed to startShare.
     */
    @OnClick({R.id.tv_share_wechat, R.id.tv_share_wechat_moments, R.id.tv_share_picture, R.id.tv_share_copylink})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_wechat:
                startShare(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_share_wechat_moments:
                startShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            // The dialog does nothing for the picture action itself. With no listener set, the tap
            // has no effect.
            case R.id.tv_share_picture:
                if(onDownloadPictureListener!=null){
                    onDownloadPictureListener.OnDownloadPicture();
                }
                break;
            case R.id.tv_share_copylink:
                copyLink();
                break;
        }

    }


    /**
     * Stops with a toast when the target app is not installed. Otherwise it builds either an image
     * or a web share and sends it with shareListener as the callback.
     */
    private void startShare(SHARE_MEDIA platform) {


        boolean isInstall = UMShareAPI.get(mContext).isInstall(mActivity, platform);
        if (!isInstall) {
            Toast.makeText(mContext, "您还没安装应用", Toast.LENGTH_SHORT).show();
            return;
        }
        LogUtil.s("  startShare   00000  " + shareType);
        LogUtil.s("  startShare   bmp  " + bmp);
        if (shareType == 2 && bmp != null) {
            UMImage image = new UMImage(mContext, bmp);
            LogUtil.s("  startShare  11111  ");
            new ShareAction(mActivity)
                    .setPlatform(platform)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
            LogUtil.s(" startShare  222222  "+platform);
            LogUtil.s("  startShare  33333   "+image);
            LogUtil.s("  startShare  44444 "+shareListener);
        } else {
            LogUtil.s("  startShare  5555555   ");
            // A blank thumbnail URL leaves image null, and that null is what setThumb receives
            // below.
            UMImage image = null;
            if (!TextUtils.isEmpty(shareThumbUrl)) {
                image = new UMImage(mContext, shareThumbUrl);
            }
            UMWeb web = new UMWeb(shareUrl);
            // Null title and description are replaced with empty strings.
            if(shareTitle==null){
                web.setTitle("");
            }else{
                web.setTitle(shareTitle);
            }

          if(shareDescription==null){
                web.setDescription("");
            }else{
                web.setDescription(shareDescription);
            }
            web.setThumb(image);
            LogUtil.s("  startShare  666666  "+shareTitle);
            LogUtil.s("  startShare  777777 "+image);
            LogUtil.s("  startShare  888888 "+shareDescription);
            LogUtil.s("  startShare  999999  "+shareUrl);
            new ShareAction(mActivity)
                    .setPlatform(platform)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }

    }

    /**
     * Success shows a toast, notifies the listener and then closes the dialog. Errors and
     * cancellations only show a toast and leave the dialog open for another try.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.s("  startShare  onStart  ");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.s("  startShare  onResult  ");
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_LONG).show();
            if(onShareSuccessListener!=null){
                onShareSuccessListener.onShareSuccess(platform);
            }
            if (ShareDialog.this.instance != null) {
                ShareDialog.this.instance.dismiss();
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.s("  startShare  +++onError  "+t.getMessage());
            Toast.makeText(mContext, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.s("  startShare  +++onCancel  ");
            Toast.makeText(mContext, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * type must not be null, because equals is called on it. Only an exact match of this literal
     * hides the copy-link entry. INVISIBLE keeps its space in the layout.
     */
    public void setType(String type) {
        if (type.equals("复制链接")) {
            tvShareCopylink.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Copies shareUrl to the clipboard under the label "shareUrl" and then closes the dialog with
     * cancel, so any registered cancel listener runs as well.
     */
    private void copyLink() {
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        ClipData clipData = ClipData.newPlainText("shareUrl", shareUrl);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(mContext, "链接已复制", Toast.LENGTH_SHORT).show();
        cancel();
    }

    public OnShareSuccessListener getOnShareSuccessListener() {
        return onShareSuccessListener;
    }

    public void setOnShareSuccessListener(OnShareSuccessListener onShareSuccessListener) {
        this.onShareSuccessListener = onShareSuccessListener;
    }

    public OnDownloadPictureListener getOnDownloadPictureListener() {
        return onDownloadPictureListener;
    }

    public void setOnDownloadPictureListener(OnDownloadPictureListener onDownloadPictureListener) {
        this.onDownloadPictureListener = onDownloadPictureListener;
    }

    /**
     * Both listeners are optional. Every call site checks for null before invoking them.
     */
    OnShareSuccessListener onShareSuccessListener;
    OnDownloadPictureListener onDownloadPictureListener;
    /**
     * Called with the platform reported by the share SDK, before the dialog dismisses.
     */
    public interface OnShareSuccessListener{
        void onShareSuccess(SHARE_MEDIA platform);
    }

    /**
     * Lets the host handle the picture entry entirely, since ShareDialog does no downloading of
     * its own.
     */
    public interface OnDownloadPictureListener{
        void OnDownloadPicture();
    }
}
