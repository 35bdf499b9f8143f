/*
 * Shows a full-width sheet pinned to the bottom of the screen that offers sharing to WEIXIN or
 * WEIXIN_CIRCLE, or copying a link. Callers fill in the share data and the host activity through
 * the setters before the user taps an entry. onViewClicked routes each tap to startShare or
 * copyLink. startShare hands either a bitmap or a web card to ShareAction, and the single
 * shareListener reports the outcome, notifying onShareSuccessListener and dismissing on success.
 * onStop releases UMShareAPI and clears instance, so a success callback that arrives after the
 * dialog has stopped does not dismiss it.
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
 * 分享弹窗(不带素材)
 */

public class ShareDialogNoMaterial extends Dialog {
    private static final String TAG = "ShareDialog";
    @BindView(R.id.iv_share_dialog_close)
    ImageView ivShareDialogClose;
    @BindView(R.id.tv_share_wechat)
    TextView tvShareWechat;
    @BindView(R.id.tv_share_wechat_moments)
    TextView tvShareWechatMoments;
    @BindView(R.id.tv_share_copylink)
    TextView tvShareCopylink;
    private String shareTitle;
    private String shareDescription;
    private String shareUrl;
    private String shareThumbUrl;
    private Context mContext;
    /**
     * Must be set through setmActivity before a share tap, because startShare passes it to both
     * isInstall and ShareAction.
     */
    private Activity mActivity;
    /**
     * Self reference set in init and cleared in onStop; onResult dismisses through it only while
     * it is non-null.
     */
    private ShareDialogNoMaterial instance;
    private Bitmap bmp;
    /**
     * Defaults to 1; only the value 2 together with a non-null bmp makes startShare send the
     * picture instead of the link.
     */
    private int shareType = 1;
    private String pic = "";

    OnShareSuccessListener onShareSuccessListener;
    OnDownloadPictureListener onDownloadPictureListener;
    @BindView(R.id.share_linear)
    LinearLayout share_linear;

    /**
     * Applies the bottom_dialog2 style; mContext is stored before init because init reads a colour
     * through it.
     */
    public ShareDialogNoMaterial(@NonNull Context context) {
        super(context, R.style.bottom_dialog2);
        this.mContext = context;
        init(context);
    }

    public ShareDialogNoMaterial(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init(context);
    }

    protected ShareDialogNoMaterial(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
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
     * 设置分享数据
     *
     * @param title
     * @param description
     * @param url
     * @param thumbUrl
     */
    public void setShareInfo(String title, String description, String url, String thumbUrl) {
        this.shareTitle = title;
        this.shareDescription = description;
        this.shareUrl = url;
        this.shareThumbUrl = thumbUrl;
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
     * The layout must be set before ButterKnife.bind so the bound views exist, and share_linear is
     * only usable after the binding.
     */
    private void init(Context context) {
        setContentView(R.layout.dialog_share_nomaterial);
        instance = this;
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A MATCH_PARENT width combined with bottom gravity makes the dialog span the full screen
        // width along the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        share_linear.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        ivShareDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through Dialog.dismiss also leads to onStop, which releases the share
                // API.
                ShareDialogNoMaterial.super.dismiss();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the share API once the dialog stops; instance is then nulled so a later
        // onResult skips dismiss.
        UMShareAPI.get(mContext).release();
        instance = null;
    }

    @OnClick({R.id.tv_share_wechat, R.id.tv_share_wechat_moments, R.id.tv_share_copylink})
    public void onViewClicked(View view) {
        // Only these three ids are bound to this handler; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_share_wechat://微信
                startShare(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_share_wechat_moments://微信朋友圈
                startShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;

            case R.id.tv_share_copylink://复制链接
                copyLink();
                break;

        }
    }

    /**
     * 分享到指定平台：类型为2且有图片时分享图片，否则分享网页
     *
     * @param share_media
     */
    private void startShare(SHARE_MEDIA share_media) {
        // When the target app is missing, a toast is shown and the method returns, so nothing is
        // shared and the dialog stays open.
        boolean isInstall = UMShareAPI.get(mContext).isInstall(mActivity, share_media);
        if (!isInstall) {
            Toast.makeText(mContext, "您还没安装应用", Toast.LENGTH_SHORT).show();
            return;
        }
        LogUtil.s("  startShare   00000  " + shareType);
        LogUtil.s("  startShare   bmp  " + bmp);
        // For example, shareType 2 with bmp set shares only the picture, while shareType 2 with
        // bmp null, or shareType 1, builds the web card below.
        if (shareType == 2 && bmp != null) {
            UMImage imageUtils=new UMImage(mContext,bmp);
            LogUtil.s("  startShare  11111  ");
            new ShareAction(mActivity).setPlatform(share_media).withMedia(imageUtils).setCallback(shareListener).share();
            LogUtil.s(" startShare  222222  " + share_media);
            LogUtil.s("  startShare  33333   " + imageUtils);
            LogUtil.s("  startShare  44444 " + shareListener);
        } else {
            LogUtil.s("  startShare  5555555   ");
            UMImage image = null;
            // A null or empty shareThumbUrl leaves image null, and that null is still passed to
            // setThumb.
            if (!TextUtils.isEmpty(shareThumbUrl)) {
                image = new UMImage(mContext, shareThumbUrl);
            }
            UMWeb web = new UMWeb(shareUrl);
            // A null title or description is replaced with an empty string before it is set on the
            // card.
            if (shareTitle == null) {
                web.setTitle("");
            } else {
                web.setTitle(shareTitle);
            }
            if (shareDescription == null) {
                web.setDescription("");
            } else {
                web.setDescription(shareDescription);
            }
            web.setThumb(image);
            new ShareAction(mActivity).setPlatform(share_media).withMedia(web).setCallback(shareListener).share();
        }

    }

    /**
     * Only the exact text "复制链接" hides the copy-link entry, and content must not be null.
     * INVISIBLE keeps the entry's space in the layout.
     */
    public void setType(String content) {
        if (content.equals("复制链接")) {
            tvShareCopylink.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shared by both share paths in startShare; onStart only logs.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

            LogUtil.s("  startShare  onStart  ");

        }

        /**
         * 分享成功的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

            LogUtil.s("  startShare  onResult  ");
            // On success the toast shows first, then the caller's listener is told the platform,
            // then the dialog is dismissed if it has not stopped.
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_LONG).show();
            if (onShareSuccessListener != null) {
                onShareSuccessListener.onShareSuccess(platform);
            }
            if (instance != null) {
                instance.dismiss();
            }
        }

        /**
         * 分享失败的回调
         *
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.s("  startShare  +++onError  " + t.getMessage());
            // Error and cancel only show a toast and leave the dialog open, so the user can pick
            // another entry.
            Toast.makeText(mContext, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * 分享取消的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.s("  startShare  +++onCancel  ");
            Toast.makeText(mContext, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Looked up on the first copy and reused after that.
     */
    ClipboardManager clipboardManager;

    private void copyLink() {
        if (clipboardManager == null)
            clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

        // Copies shareUrl as plain text under the label "shareUrl". cancel() then closes the
        // dialog and runs a cancel listener if one was given.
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
     * Lets callers learn which platform a share succeeded on; it is called before the dialog
     * dismisses itself.
     */
    public static interface OnShareSuccessListener {
        /**
         * 分享成功
         */
        void onShareSuccess(SHARE_MEDIA platform);

    }

    public static interface OnDownloadPictureListener {
        /**
         * 下载图片
         */
        void OnDownloadPicture();

    }
}
