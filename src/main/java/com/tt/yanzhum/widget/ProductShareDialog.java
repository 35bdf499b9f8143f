/*
 * A bottom-anchored, full-width dialog that shows a product card (image, QR code, title, price).
 * When its button is tapped, it captures the card as a bitmap for an OnShareListener and reports
 * the share to the server. Callers set the URLs, title, price, sku id and listener before show(),
 * because onStart reads them to start the Picasso loads and fill the text. The two loads set
 * isProductImgOk and isProductQROk, and startShare captures only when both are true; otherwise it
 * restarts the missing loads so a later tap can succeed. saveCapture writes the same capture to
 * external storage as a PNG.
 */
package com.tt.yanzhum.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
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
    Context mContext;
    Activity mActivity;
    @BindView(R.id.ll_product_share_container)
    LinearLayout llProductShareContainer;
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
    String productUrl;
    String productImgUrl;
    String productQRUrl;
    ProductShareDialog instance;
    String productTitle;
    String productPrice;
    OnShareListener onShareListener;
    /**
     * Set only by the Picasso success callbacks and reset to false in onStart, so each showing of
     * the dialog must finish both loads again before a capture is possible.
     */
    boolean isProductImgOk = false;
    boolean isProductQROk = false;
    /**
     * Collects the share-record request observers started by getAddUserShare.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ProductShareDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog2);
        this.mContext = context;
        init(context);
    }

    public ProductShareDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init(context);
    }

    protected ProductShareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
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

    private void init(final Context context) {
        Logger.t(TAG).d("init() called with: context = [" + context + "]");
        // The layout must be in place before ButterKnife.bind, which looks the annotated views up
        // in the window's decor view and would not find them otherwise.
        setContentView(R.layout.view_product_share_dialog);
        instance = this;

        ButterKnife.bind(this);
        final Window win = getWindow();
        // Stretch the window to the full screen width and pin it to the bottom, on top of the
        // theme given to the constructor (bottom_dialog2 for the one-argument form).
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM);

        btnProductShareSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share record is sent on every tap, whether or not startShare had both images
                // ready to capture.
                startShare();
                getAddUserShare(skuId);
            }
        });

    }

    /**
     * Sent as sku_id; it must be non-null by the time the button is tapped, because the Hashtable
     * in getAddUserShare rejects null values with a NullPointerException.
     */
    private String skuId;

    /**
     * 设置商品id。
     */
    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.t(TAG).d("onStart: productImgUrl=" + productImgUrl + "  productQRUrl=" + productQRUrl);
        // Clear the flags so a load that succeeded during an earlier showing does not count for
        // this one.
        isProductImgOk = false;
        isProductQROk = false;
        // An empty URL skips its load and leaves its flag false, so startShare cannot capture
        // until that URL is set and loaded.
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

                        // The error drawable stays in the view and the flag stays false, so the
                        // next startShare retries this load.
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

    /**
     * 调起分享组件
     */
    private void startShare() {
        // With both images loaded, the container is rendered into its drawing cache and that
        // bitmap goes to the listener; with no listener set, the capture is simply dropped.
        if (isProductImgOk && isProductQROk) {
            llProductShareContainer.buildDrawingCache();
            Bitmap bitmap = llProductShareContainer.getDrawingCache();
            if (onShareListener != null) {
                onShareListener.OnShare(bitmap);
            }
            return;
        }

        // Otherwise restart only the loads that have not succeeded. This call never captures, so
        // the user has to tap again after they finish.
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
        // Reached on every path that did not capture, telling the user the card is still being
        // prepared.
        Toast.makeText(mContext, "正在生成", Toast.LENGTH_SHORT).show();
    }


    private void getAddUserShare(String sku) {
        DisposableObserver<HttpResult<Object>> disposable = new DisposableObserver<HttpResult<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(@NonNull HttpResult<Object> objectHttpResult) {
                LogUtil.s(" 添加分享记录成功   " + objectHttpResult);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };

        // The keys are the request parameters of the share-record call; Hashtable throws on a null
        // value, so a missing session token or sku id fails here before any request is made.
        Map<String, String> map = new Hashtable<>();
        map.put("token", UserData.getInstance(mContext).getSessionToken());
        map.put("sku_id", sku);
        map.put("market_channal", ChannelUtil.getChannel(mContext, null));
        map.put("client_type", "android");
        map.put("version", VersionUtil.getAppVersion(mContext));
        HttpMethods.getInstance().getAddUserShare(disposable, map);
        // The observer is kept in compositeDisposable together with any earlier share-record
        // requests from this dialog.
        compositeDisposable.add(disposable);

    }

    /**
     * 保存窗口截图
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void saveCapture() {
        // Marked for PermissionsDispatcher, so when it is called through the generated helper,
        // WRITE_EXTERNAL_STORAGE is requested before this body runs.
        llProductShareContainer.buildDrawingCache();
        Bitmap sharebitmap = llProductShareContainer.getDrawingCache();
        if (sharebitmap != null) {
            try {
                // The path is fixed at the storage root, so each save overwrites the previous
                // file.
                String sharepicpath = Environment.getExternalStorageDirectory().getPath() + File.separator + "haomai.png";
                File file = new File(sharepicpath);
                FileOutputStream fos = new FileOutputStream(file);
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                sharebitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                Logger.t(TAG).d("onViewClicked() called 保存图片完成");
                Toast.makeText(mContext, "保存图片完成", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mContext, "保存图片失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null drawing cache, for example when the container has no size yet, is reported as
            // a failed save.
            Logger.t(TAG).d("onViewClicked: 获取截图失败");
            Toast.makeText(mContext, "保存图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    //分享
    public interface OnShareListener {
        /**
         * The bitmap is the container's drawing cache, which the view keeps and may reuse, so a
         * listener that needs it later should copy it.
         */
        void OnShare(Bitmap bitmap);
    }

    public OnShareListener getOnShareListener() {
        return onShareListener;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    /**
     * Static, so it is already usable by the Logger call in init while the constructor runs.
     */
    private static final String TAG = "ProductShareDialog";
}
