/*
 * Bottom-anchored share card for a group-buy product. Callers fill in product texts and image URLs
 * through setters before showing it; onStart then loads the product image, QR code and avatar with
 * Picasso and fills the texts, and the submit button runs startShare. Two flags record whether the
 * product image and QR code finished loading, and startShare waits until both are true before
 * snapshotting the card container's drawing cache and handing the bitmap to the OnShareListener.
 * saveCapture takes the same snapshot but writes it to a PNG on external storage instead.
 */
package com.tt.yanzhum.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;

import permissions.dispatcher.NeedsPermission;

public class GroupBuyShareDialog extends Dialog {

    private static final String TAG = "GroupBuyShareDialog";

    /**
     * Refers to this dialog from init until onStop clears it.
     */
    GroupBuyShareDialog instance;
    @BindView(R.id.iv_product_share_head)
    CircleImageView ivProductShareHead;
    @BindView(R.id.tv_product_share_nick_name)
    TextView tvProductShareNickName;
    @BindView(R.id.tv_product_share_group_price)
    TextView tvProductShareGroupPrice;
    @BindView(R.id.iv_product_share_qrcode)
    ImageView ivProductShareQrcode;
    @BindView(R.id.iv_product_share_img)
    ImageView ivProductShareImg;
    @BindView(R.id.tv_product_share_title)
    TextView tvProductShareTitle;
    @BindView(R.id.tv_product_share_price)
    TextView tvProductSharePrice;
    @BindView(R.id.ll_product_share_container)
    LinearLayout llProductShareContainer;
    @BindView(R.id.btn_product_share_submit)
    Button btnProductShareSubmit;
    Activity mActivity;
    String productUrl;
    /**
     * Readiness flags for the two images the snapshot needs; reset in onStart and set only from
     * Picasso success callbacks, which run on the main thread.
     */
    boolean isProductImgOk = false;
    boolean isProductQROk = false;
    String productImgUrl;
    String productQRUrl;
    String productTitle;
    String productPrice;
    String group_price;
    String nick_name;
    String head;
    /**
     * When false, the group price line is hidden entirely (GONE), not just blanked.
     */
    boolean isShow;
    /**
     * Used for Picasso loads and toasts.
     */
    Context mContext;

    public GroupBuyShareDialog(@NonNull Context context) {
        // Default theme; every constructor ends in init, so views are bound as soon as the object
        // exists.
        super(context, R.style.bottom_dialog2);
        mContext = context;
        init(context);
    }

    public GroupBuyShareDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        init(context);
    }

    protected GroupBuyShareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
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


    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public String getProductQRUrl() {
        return productQRUrl;
    }

    /**
     * Like the other setters, this only stores the value; it takes effect the next time onStart
     * runs.
     */
    public void setProductQRUrl(String productQRUrl) {
        this.productQRUrl = productQRUrl;
        Logger.t(TAG).d("setProductQRUrl() called with: productQRUrl = [" + productQRUrl + "]");
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public boolean isShowGroupPrice() {
        return isShow;
    }

    /**
     * Read only in onStart, so it must be set before show().
     */
    public void setShowGroupPrice(boolean show) {
        isShow = show;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the self-reference set in init; a later onStart does not restore it.
        instance = null;
    }


    private void init(Context context) {
        Logger.t(TAG).d("init() called with: context = [" + context + "]");
        // The layout must be set before ButterKnife.bind, which searches the window's decor view
        // for the annotated ids.
        setContentView(R.layout.view_group_buy_share_dialog);
        instance = this;
        ButterKnife.bind(this);
        Window window = getWindow();
        // Stretches the window to full screen width and pins it to the bottom edge.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        // The button field is non-null here only because bind ran on the lines above.
        btnProductShareSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShare();
            }
        });
    }


    /**
     * 生成图片并分享
     */
    OnShareListener onShareListener;

    /**
     * Runs each time the dialog is shown, resetting both flags before starting new loads so that
     * success from an earlier show cannot unlock sharing for images not yet loaded.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Logger.t(TAG).d("onStart: productImgUrl=" + productImgUrl + "  productQRUrl=" + productQRUrl);
        isProductImgOk = false;
        isProductQROk = false;
        // An empty or null URL skips the load and leaves its flag false; startShare then cannot
        // snapshot until the URL is set and the dialog is shown again.
        if (!TextUtils.isEmpty(productImgUrl)) {
            Picasso.with(mContext).load(productImgUrl).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(ivProductShareImg, new Callback() {
                @Override
                public void onSuccess() {
                    isProductImgOk = true;

                }

                @Override
                public void onError() {

                }
            });
        }
        if (!TextUtils.isEmpty(productQRUrl)) {
            Picasso.with(mContext).load(productQRUrl).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(ivProductShareQrcode, new Callback() {
                @Override
                public void onSuccess() {
                    isProductQROk = true;
                }

                @Override
                public void onError() {
                    Logger.t(TAG).d("onError: ");
                }
            });
        }
        // The avatar has no flag, so a slow or failed avatar never holds up sharing.
        if (!TextUtils.isEmpty(head)) {
            Picasso.with(mContext).load(head).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(ivProductShareHead, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    Logger.t(TAG).d("onError: ");
                }

            });
        }
        // Null fields leave the text views as they were.
        if (productTitle != null) {
            tvProductShareTitle.setText(productTitle);
        }
        if (productPrice != null) {
            tvProductSharePrice.setText(productPrice);

            // setFlags replaces the whole flag set, so anti-aliasing is listed again next to the
            // strike-through.
            tvProductSharePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
        }
        if (group_price != null) {
            tvProductShareGroupPrice.setText(group_price);
        }
        if (nick_name != null) {
            tvProductShareNickName.setText(nick_name);
        }
        if (isShow) {
            tvProductShareGroupPrice.setVisibility(View.VISIBLE);
        } else {
            tvProductShareGroupPrice.setVisibility(View.GONE);
        }
    }

    /**
     * 开始分享流程
     */
    private void startShare() {
        // With both images ready, the card is captured and passed on. Otherwise the missing loads
        // restart and a "generating" toast asks the user to wait; nothing re-triggers sharing when
        // the loads finish, so the user must tap again.
        Logger.t(TAG).d("startShare() called  isProductImgOk=" + isProductImgOk + "   isProductQROk=" + isProductQROk);
        if (isProductImgOk && isProductQROk) {
            // Renders the container, with avatar, texts and both images, into its cache so that
            // getDrawingCache returns that bitmap.
            llProductShareContainer.buildDrawingCache();
            Bitmap bitmap = llProductShareContainer.getDrawingCache();
            // Without a listener, the tap does nothing beyond building the cache.
            if (onShareListener != null) {
                Logger.t(TAG).d("startShare: onShareListener.OnShare");
                onShareListener.OnShare(bitmap);
            }
        } else {
            if (!isProductImgOk) {
                if (!TextUtils.isEmpty(productImgUrl)) {
                    Picasso.with(mContext).load(productImgUrl).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(ivProductShareImg, new Callback() {
                        @Override
                        public void onSuccess() {
                            isProductImgOk = true;

                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }
            // Each missing image is retried independently; an image that already loaded is left as
            // it is.
            if (!isProductQROk) {
                if (!TextUtils.isEmpty(productQRUrl)) {
                    Picasso.with(mContext).load(productQRUrl).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(ivProductShareQrcode, new Callback() {
                        @Override
                        public void onSuccess() {
                            isProductQROk = true;
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }
            Toast.makeText(mContext, "正在生成", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 保存截图
     */

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void saveCapture() {
        // Marked for PermissionsDispatcher, which calls it once write access to external storage
        // is granted; it captures the same container bitmap as startShare.
        llProductShareContainer.buildDrawingCache();
        Bitmap bitmap = llProductShareContainer.getDrawingCache();
        if (bitmap != null) {
            try {
                // Fixed file name at the external storage root, so each save overwrites the last
                // one.
                String bitName = Environment.getExternalStorageDirectory().getPath() + File.separator + "haomai.png";
                File fileImage = new File(bitName);
                FileOutputStream outStream = new FileOutputStream(fileImage);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                outStream.flush();
                outStream.close();
                Logger.t(TAG).d("onViewClicked() called 保存图片完成");
                Toast.makeText(mContext, "保存图片完成", Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mContext, "保存图片失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Logger.t(TAG).d("onViewClicked: 获取截图失败");
            Toast.makeText(mContext, "保存图片失败", Toast.LENGTH_SHORT).show();
        }

    }

    public OnShareListener getOnShareListener() {
        return onShareListener;
    }

    /**
     * Must be set before a tap on the share button finds both images ready, or the snapshot goes
     * nowhere.
     */
    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    /**
     * Called on the main thread from the share button's click, with the container's drawing-cache
     * bitmap.
     */
    public interface OnShareListener {
        public void OnShare(Bitmap bitmap);
    }
}
