/*
 * Shows a full-width bottom dialog that lays out a group-buy share card: product image, QR code,
 * avatar, nickname, title, original price and group price. Callers set the content through the
 * setters before showing the dialog, because onStart copies those values into the views and starts
 * the image loads. The submit button calls startShare. It renders the card container to a bitmap
 * and hands it to OnShareListener, but only once both the product image and the QR code have
 * loaded. saveCapture writes the same snapshot to a PNG file.
 */
package com.tt.yanzhum.widget.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
    @BindView(R.id.iv_product_share_head)
    CircleImageView ivProductShareHead;
    @BindView(R.id.tv_product_share_nick_name)
    TextView tvProductShareNickName;
    @BindView(R.id.tv_product_share_group_price)
    TextView tvProductShareGroupPrice;
    @BindView(R.id.iv_product_share_img)
    ImageView ivProductShareImg;
    @BindView(R.id.iv_product_share_qrcode)
    ImageView ivProductShareQrcode;
    @BindView(R.id.ll_product_share_container)
    LinearLayout llProductShareContainer;
    @BindView(R.id.tv_product_share_title)
    TextView tvProductShareTitle;
    @BindView(R.id.tv_product_share_price)
    TextView tvProductSharePrice;
    /**
     * These content values stay here until onStart copies them into the views. Each setter only
     * stores its value, so a value set while the dialog is showing appears only at its next start.
     */
    String productUrl;
    String productImgUrl;
    String productQRUrl;
    String productTitle;
    String productPrice;
    String group_price;
    String nick_name;
    String head;
    @BindView(R.id.btn_product_share_submit)
    Button btnProductShareSubmit;
    /**
     * Controls whether the group price line is shown; onStart applies it as VISIBLE or GONE.
     */
    boolean isShow;
    /**
     * Set to true only by a successful Picasso load of the product image, and reset to false on
     * every onStart. startShare captures only when this flag and isProductQROk are both true.
     */
    boolean isProductImgOk = false;
    boolean isProductQROk = false;
    OnShareListener onShareListener;
    Activity mActivity;
    Context mContext;
    /**
     * Refers to this dialog from init until onStop clears it. Only the constructors run init, so a
     * later show does not set it again.
     */
    GroupBuyShareDialog instance;

    /**
     * Uses the bottom_dialog2 style. Like the other constructors, it keeps the context for Picasso
     * and toasts and runs init.
     */
    public GroupBuyShareDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog2);
        mContext = context;
        init(context);
    }

    public GroupBuyShareDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        init(context);
    }

    protected GroupBuyShareDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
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

    public void setShowGroupPrice(boolean show) {
        isShow = show;
    }

    @Override
    protected void onStop() {
        super.onStop();
        instance = null;
    }

    /**
     * Runs once per instance from a constructor. The layout must be set before ButterKnife binds,
     * because binding looks the views up in the dialog's window and fails on a missing id.
     */
    private void init(Context context) {
        Logger.t(TAG).d("init() called with: context = [" + context + "]");
        setContentView(R.layout.view_group_buy_share_dialog);
        instance = this;
        ButterKnife.bind(this);

        // Stretches the window to the full screen width and docks it at the bottom. The changed
        // attributes must be written back with setAttributes for the width to take effect.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        btnProductShareSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startShare();
            }
        });
    }

    /**
     * Runs on every show. It resets both ready flags, starts loading the product image, QR code
     * and head picture, and fills the text views from whatever was set. The loads are
     * asynchronous, so a tap right after showing can still find the flags false.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Logger.t(TAG).d("onStart: productImgUrl=" + this.productImgUrl + "  productQRUrl=" + this.productQRUrl);
        isProductImgOk = false;
        isProductQROk = false;
        // An empty or null URL starts no load, so its flag stays false and startShare never
        // reaches the capture branch.
        if (!TextUtils.isEmpty(productImgUrl)) {
            Picasso.with(mContext)
                    .load(productImgUrl)
                    .placeholder(R.drawable.ic_default)
                    .error(R.drawable.ic_default)
                    .into(ivProductShareImg, new Callback() {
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
            Picasso.with(mContext)
                    .load(productQRUrl)
                    .placeholder(R.drawable.ic_default)
                    .error(R.drawable.ic_default)
                    .into(ivProductShareQrcode, new Callback() {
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
        // The head picture does not gate sharing; a failed load only logs.
        if (!TextUtils.isEmpty(head)) {
            Picasso.with(mContext)
                    .load(head)
                    .placeholder(R.drawable.ic_default)
                    .error(R.drawable.ic_default)
                    .into(ivProductShareHead, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            Logger.t(TAG).d("onError: ");
                        }
                    });
        }
        // A null field leaves the view's existing text in place.
        if (productTitle != null) {
            tvProductShareTitle.setText(productTitle);
        }
        if (productPrice != null) {
            tvProductSharePrice.setText(productPrice);
            // setFlags replaces the whole paint flag set, so the original price is drawn struck
            // through and anti-aliased, and any other paint flags are dropped.
            tvProductSharePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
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
     * Called from the submit button. When both images are in, it snapshots the card and passes the
     * bitmap to the listener. Otherwise it reloads only the images not yet loaded and shows a
     * toast, and the user must tap again after the loads finish.
     */
    private void startShare() {
        Logger.t(TAG).d("startShare() called " +
                " isProductImgOk=" + isProductImgOk +
                "   isProductQROk=" + isProductQROk);
        if (isProductImgOk && isProductQROk) {
            // Renders the container into its drawing cache. The listener receives that cached
            // bitmap, which can be null if the cache could not be built.
            llProductShareContainer.buildDrawingCache();
            Bitmap bm = llProductShareContainer.getDrawingCache();
            // Without a listener, the capture is still made but nothing receives it.
            if (onShareListener != null) {
                Logger.t(TAG).d("startShare: onShareListener.OnShare");
                onShareListener.OnShare(bm);
            }
        } else {
            if (!isProductImgOk && !TextUtils.isEmpty(productImgUrl)) {
                Picasso.with(mContext)
                        .load(productImgUrl)
                        .placeholder(R.drawable.ic_default)
                        .error(R.drawable.ic_default)
                        .into(ivProductShareImg, new Callback() {
                            @Override
                            public void onSuccess() {
                                isProductImgOk = true;
                            }

                            @Override
                            public void onError() {
                            }
                        });
            }
            if (!isProductQROk && !TextUtils.isEmpty(productQRUrl)) {
                Picasso.with(mContext)
                        .load(productQRUrl)
                        .placeholder(R.drawable.ic_default)
                        .error(R.drawable.ic_default)
                        .into(ivProductShareQrcode, new Callback() {
                            @Override
                            public void onSuccess() {
                                isProductQROk = true;
                            }

                            @Override
                            public void onError() {
                            }
                        });
            }
            // This toast appears on every tap that finds an image missing, even when that image's
            // URL is empty and nothing is reloading.
            Toast.makeText(mContext, "正在生成", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Annotated for PermissionsDispatcher, which runs it once WRITE_EXTERNAL_STORAGE is granted.
     * It writes the container snapshot as a PNG to a fixed file in the external storage root,
     * replacing any earlier file; the quality value 100 does not affect PNG output. Both a null
     * snapshot and any exception end in the failure toast.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void saveCapture() {
        llProductShareContainer.buildDrawingCache();
        Bitmap bm = llProductShareContainer.getDrawingCache();
        if (bm != null) {
            try {
                String path = Environment.getExternalStorageDirectory()
                        .getPath()
                        + File.separator + "haomai.png";
                File file = new File(path);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                bm.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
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

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    /**
     * Receives the rendered share card. startShare calls it synchronously inside the button click
     * handler.
     */
    public interface OnShareListener {
        void OnShare(Bitmap b);

    }
}
