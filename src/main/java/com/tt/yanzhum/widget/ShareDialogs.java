/*
 * Shows a full-width dialog pinned to the bottom of the window that shares either a web link or a
 * bitmap through the UMShareAPI SDK, or copies the link to the clipboard. Callers fill in the
 * content with the setters before the user taps. Clicks bound by ButterKnife reach onViewClicked,
 * which routes to startShare, to the picture-download listener, or to copyLink. shareListener
 * reports each outcome with a toast and notifies OnShareSuccessListener on success. It then
 * dismisses through instance, which onStop clears at the same time as it releases the SDK. Only
 * setmActivity assigns mActivity, and startShare hands it to both the install check and
 * ShareAction.
 */
package com.tt.yanzhum.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
 * 分享弹出窗口
 */

public class ShareDialogs extends Dialog {
    private static final String TAG = "ShareDialog";
    @BindView(R.id.iv_share_dialog_close)
    ImageView ivShareDialogClose;
    @BindView(R.id.tv_share_wechat)
    TextView tvShareWechat;
    @BindView(R.id.tv_share_wechat_moments)
    TextView tvShareWechatMoments;
    @BindView(R.id.tv_share_picture)
    TextView tvSharePicture;
    @BindView(R.id.tv_share_copylink)
    TextView tvShareCopylink;
    @BindView(R.id.share_linear)
    LinearLayout share_linear;
    Context mContext;
    Activity mActivity;
    String shareTitle;
    String shareDescription;
    String shareUrl;
    String shareThumbUrl;
    Bitmap bmp;
    /**
     * Only the value 2, together with a non-null bmp, switches startShare to image sharing; any
     * other value shares the link.
     */
    int shareType = 1; //1 是分享对象为链接  2是分享对象为图片
    /**
     * Fetched lazily on the first copyLink call and reused for later copies.
     */
    ClipboardManager clipboardManager;
    /**
     * Self-reference that shareListener uses to dismiss after a successful share; set in init and
     * nulled in onStop, so a result that arrives after the dialog has stopped dismisses nothing.
     */
    ShareDialogs instance;
    private String pic = "";

    /**
     * Every constructor stores the context and runs init, so the view fields are bound before any
     * setter that touches views, such as setType, can be called; this one applies the
     * bottom_dialog2 style.
     */
    public ShareDialogs(@NonNull Context context) {
        super(context, R.style.bottom_dialog2);
        mContext = context;
        init(mContext);
    }

    public ShareDialogs(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        init(mContext);
    }

    protected ShareDialogs(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init(mContext);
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
     * Sets all four link fields at once. In startShare a null title or description becomes an
     * empty string, and a null or empty thumb URL means no thumbnail.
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
     * setContentView must run before ButterKnife.bind, because the binding looks the views up
     * inside the dialog's content.
     */
    private void init(Context mContext) {
        setContentView(R.layout.view_share_dialog);
        instance = this;
        ButterKnife.bind(this);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        // The picture entry starts hidden, so its branch in onViewClicked runs only if other code
        // makes it visible again.
        tvSharePicture.setVisibility(View.GONE);
        share_linear.setBackgroundColor(mContext.getResources().getColor(R.color.white));


        //点击关闭
        ivShareDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with the X icon dismisses without any toast or listener callback.
                ShareDialogs.super.dismiss();
            }
        });

    }

    /**
     * Releases the share SDK's resources and drops instance, so later share callbacks no longer
     * dismiss this dialog.
     */
    @Override
    protected void onStop() {
        super.onStop();
        UMShareAPI.get(mContext).release();
        instance = null;
    }

    /**
     * Routes by view id. The picture entry does not share anything itself: it only asks the
     * download listener, and does nothing when no listener is set.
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
            case R.id.tv_share_picture:
                if (onDownloadPictureListener != null) {
                    onDownloadPictureListener.OnDownloadPicture();
                }
                break;
            case R.id.tv_share_copylink:
                copyLink();
                break;
            default:
                break;
        }
    }

    /**
     * Picks the media type. For example, shareType 2 with a non-null bmp shares the image, but
     * shareType 2 with bmp still null falls through to the link branch.
     */
    private void startShare(SHARE_MEDIA shareMedia) {
        // Returns early with a toast when the target app is not installed, so no ShareAction is
        // built.
        boolean temp = UMShareAPI.get(mContext).isInstall(mActivity, shareMedia);
        if (!temp) {
            Toast.makeText(mContext, "您还没安装应用", Toast.LENGTH_SHORT).show();
            return;
        }

        LogUtil.s("  startShare   00000  " + shareType);
        LogUtil.s("  startShare   bmp  " + bmp);
        if (shareType == 2 && bmp != null) {
            UMImage image = new UMImage(mContext, bmp);

            LogUtil.s("  startShare  11111  ");
            new ShareAction(mActivity)
                    .setPlatform(shareMedia)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();


            LogUtil.s(" startShare  222222  " + shareMedia);
            LogUtil.s("  startShare  33333   " + image);
            LogUtil.s("  startShare  44444 " + shareListener);

        } else {

            LogUtil.s("  startShare  5555555   ");
            UMImage image = null;
            // TextUtils.isEmpty treats both null and "" as empty, so either one leaves image null
            // for setThumb.
            if (!TextUtils.isEmpty(shareThumbUrl)) {
                image = new UMImage(mContext, shareThumbUrl);
            }

            //分享网页
            UMWeb webUrl = new UMWeb(shareUrl);
            if (shareTitle == null) {
                webUrl.setTitle("");             //分享网页标题
            } else {
                webUrl.setTitle(shareTitle);
            }
            if (shareDescription == null) {
                webUrl.setDescription("");  //分享网页描述
            } else {
                webUrl.setDescription(shareDescription);
            }
            webUrl.setThumb(image);  //分享网页图标
            LogUtil.s("  startShare  666666  " + shareTitle);
            LogUtil.s("  startShare  777777 " + image);
            LogUtil.s("  startShare  888888 " + shareDescription);
            LogUtil.s("  startShare  999999  " + shareUrl);

            // The link share also goes through shareListener, so success, error and cancel behave
            // the same as for images.
            new ShareAction(mActivity)
                    .setPlatform(shareMedia)
                    .withMedia(webUrl)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * Only the exact string "复制链接" hides the copy-link entry, and INVISIBLE keeps its space in the
     * row; any other value changes nothing.
     */
    public void setType(String type) {
        if (type.equals("复制链接")) {
            tvShareCopylink.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Copies shareUrl as plain text under the label "shareUrl", shows a toast, then calls
     * cancel(), which closes the dialog like the other paths.
     */
    private void copyLink() {
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        ClipData mClipData = ClipData.newPlainText("shareUrl", shareUrl);
        clipboardManager.setPrimaryClip(mClipData);
        Toast.makeText(mContext, "链接已复制", Toast.LENGTH_SHORT).show();
        cancel();
    }

    /**
     * Only onResult closes the dialog; on error and on cancel it stays open so the user can pick
     * another option.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.s("  startShare  onStart  ");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.s("  startShare  onResult  ");
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_LONG).show();
            if (onShareSuccessListener != null) {
                onShareSuccessListener.onShareSuccess(platform);
            }
            if (instance != null) {
                instance.dismiss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.s("  startShare  +++onError  " + t.getMessage());
            Toast.makeText(mContext, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.s("  startShare  +++onCancel  ");
            Toast.makeText(mContext, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    public ShareDialogs.OnShareSuccessListener getOnShareSuccessListener() {
        return onShareSuccessListener;
    }

    public void setOnShareSuccessListener(ShareDialogs.OnShareSuccessListener onShareSuccessListener) {
        this.onShareSuccessListener = onShareSuccessListener;
    }

    /**
     * Optional; when null, a successful share only shows the toast and dismisses.
     */
    ShareDialogs.OnShareSuccessListener onShareSuccessListener;

    public OnDownloadPictureListener getOnDownloadPictureListener() {
        return onDownloadPictureListener;
    }

    public void setOnDownloadPictureListener(OnDownloadPictureListener onDownloadPictureListener) {
        this.onDownloadPictureListener = onDownloadPictureListener;
    }

    OnDownloadPictureListener onDownloadPictureListener;

    /**
     * Receives the platform the share succeeded on.
     */
    public interface OnShareSuccessListener {
        void onShareSuccess(SHARE_MEDIA share_media);
    }

    public interface OnDownloadPictureListener {
        void OnDownloadPicture();
    }
}
