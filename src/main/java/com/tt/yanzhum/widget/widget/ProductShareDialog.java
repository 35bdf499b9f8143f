/*
 * Shows a bottom dialog that lays out a product image, QR code, title and price as a shareable
 * card. The caller fills these in with the setters before show, because onStart reads them. When
 * the share button is tapped, the card container is snapshotted into a bitmap and handed to
 * OnShareListener, but only once Picasso has reported success for both images. Otherwise the
 * missing images are reloaded and a toast asks the user to wait. Every tap also posts a share
 * record for the sku to the server. saveCapture writes the same snapshot to external storage as a
 * PNG.
 */
package com.tt.yanzhum.widget.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.fastcore.utils.ChannelUtil;
import com.app.fastcore.utils.VersionUtil;
import com.haowan.addressselector.utils.LogUtil;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.http.HttpMethods;
import com.tt.yanzhum.http.HttpResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Hashtable;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;

public class ProductShareDialog extends Dialog {
    private static final String TAG = "ProductShareDialog";
    @BindView(R.id.iv_product_share_img)
    ImageView ivProductShareImg;
    @BindView(R.id.iv_product_share_qrcode)
    ImageView ivProductShareQrcode;
    @BindView(R.id.tv_product_share_title)
    TextView tvProductShareTitle;
    @BindView(R.id.tv_product_share_price)
    TextView tvProductSharePrice;
    @BindView(R.id.btn_product_share_submit)
    Button btnProductShareSubmit;
    /**
     * Refers to this dialog from init until onStop clears it.
     */
    ProductShareDialog instance;
    Context mContext;
    @BindView(R.id.ll_product_share_container)
    LinearLayout llProductShareContainer;

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    Activity mActivity;
    String productTitle;
    String productUrl;
    String productImgUrl;
    String productQRUrl;
    String productPrice;
    /**
     * Both flags become true only in Picasso success callbacks and are reset on every onStart, so
     * together they mean that both images of the current show have loaded.
     */
    boolean isProductImgOk = false;
    boolean isProductQROk = false;

    CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String skuId;


    /**
     * Receives the rendered card bitmap when the user shares.
     */
    public interface OnShareListener {
        void OnShare(Bitmap bitmap);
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

    @Override
    protected void onStop() {
        super.onStop();
        instance = null;
    }


    public ProductShareDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog2);
        mContext = context;
        init(context);

    }

    public ProductShareDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        init(context);
    }

    protected ProductShareDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init(context);
    }


    private void init(Context context) {
        Logger.t(TAG).d("init() called with: context = [" + context + "]");
        setContentView(R.layout.view_product_share_dialog);
        // ButterKnife.bind must follow setContentView, because the generated binding searches the
        // window's decor view. It must also come before the button listener below, or
        // btnProductShareSubmit would still be null.
        instance = this;
        Window window = getWindow();
        ButterKnife.bind(this);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is forced to full screen; the height stays as the layout and theme give
        // it.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        btnProductShareSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShare();
                // The share record is posted on every tap, even when startShare only reloads
                // images and never produces a bitmap.
                getAddUserShare(skuId);
            }
        });
    }
    public void setSkuId(String skuId){
        this.skuId=skuId;
    }
    @Override
    protected void onStart() {
        super.onStart();
        Logger.t(TAG).d("onStart: productImgUrl=" + productImgUrl + "  productQRUrl=" + productQRUrl);
        // Resetting here keeps a success from an earlier show from letting the snapshot be taken
        // before this show's images have loaded.
        isProductImgOk = false;
        isProductQROk = false;
        // With an empty URL no load starts and the flag stays false, so startShare can never reach
        // the listener for this dialog.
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

                        // A failed load shows the error drawable but leaves the flag false, so
                        // that image is not counted as ready.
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
        // A null title or price leaves whatever text the layout already holds.
        if (productTitle != null) {
            tvProductShareTitle.setText(productTitle);
        }
        if (productPrice != null) {
            tvProductSharePrice.setText(productPrice);
        }
    }

    private void startShare() {
        // For example, if the image loaded but the QR code failed, this branch is skipped, only
        // the QR code is requested again and the toast appears; the user must tap again after the
        // load succeeds.
        if (isProductImgOk && isProductQROk) {
            llProductShareContainer.buildDrawingCache();
            Bitmap bitmap = llProductShareContainer.getDrawingCache();
            // With no listener set, the snapshot is taken and then dropped.
            if (onShareListener != null) {
                onShareListener.OnShare(bitmap);
            }
        } else {
            if (!isProductImgOk) {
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
            }
            if (!isProductQROk) {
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

                                }
                            });
                }
            }
            // The toast tells the user the card is still being generated.
            Toast.makeText(mContext, "正在生成", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 商品分享
     */
    OnShareListener onShareListener;

    public OnShareListener getOnShareListener() {
        return onShareListener;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    /**
     * 添加分享记录
     * 参数
     * sku_id
     */
    private void getAddUserShare(String skuId) {
        // The observer only logs the outcome; neither success nor failure changes the dialog.
        DisposableObserver<HttpResult<Object>> disposableObserver = new DisposableObserver<HttpResult<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> result) {
                LogUtil.s(" 添加分享记录成功   " + result);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        };
        // Hashtable throws NullPointerException on a null value, so the sku id, session token,
        // channel and version must all be non-null when share is tapped.
        Map<String, String> map = new Hashtable<>();
        map.put("token", UserData.getInstance(mContext).getSessionToken());
        map.put("sku_id", skuId);
        map.put("market_channal", ChannelUtil.getChannel(mContext, null));
        map.put("client_type", "android");
        map.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getAddUserShare(disposableObserver, map);
        // Adding the observer to the composite lets all pending share-record requests be disposed
        // together.
        compositeDisposable.add(disposableObserver);
    }

    /**
     * 保存图片
     */
    @NeedsPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void saveCapture() {
        // The snapshot is taken the same way as for sharing, from the drawing cache of the card
        // container. This method is annotated to require the external-storage write permission.
        llProductShareContainer.buildDrawingCache();
        Bitmap bitmap = llProductShareContainer.getDrawingCache();
        if (bitmap != null) {
            try {
                // The file name is fixed and sits in the external storage root, so each save
                // overwrites the previous image.
                String filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "haomai.png";
                File file = new File(filePath);
                FileOutputStream fos = new FileOutputStream(file);
                // PNG is lossless, so the quality argument of 100 does not affect the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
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
}
