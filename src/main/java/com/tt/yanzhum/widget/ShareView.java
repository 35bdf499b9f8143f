/*
 * Builds an offscreen product poster and saves it as a PNG. setInfo fills in the title, the
 * sharer's nickname, three formatted prices and a QR code for the given URL, then loads the first
 * product image with Picasso. When that load succeeds, a message delayed by one second makes the
 * handler call createImage and then saveImage. createImage lays the view out at a fixed size and
 * draws it into a bitmap. saveImage writes that bitmap under DCIM on external storage and
 * broadcasts the new file to the media scanner. The views are looked up once in init from
 * share_view_layout.
 */
package com.tt.yanzhum.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.fastcore.utils.ToastUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.UserData;
import com.tt.yanzhum.home_ui.bean.ProductDetails;
import com.app.fastcore.utils.DimensUtil;
import com.tt.yanzhum.utils.ZXingUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class ShareView extends FrameLayout {
    private TextView title;
    private TextView name;
    private TextView price;
    private TextView kPrice;
    /**
     * 商品价格
     */
    private TextView tv_product_details_price;
    /**
     * 京东价格
     */
    private TextView tv_product_details_prices;
    /**
     * VIP价格
     */
    private TextView black_member_textview_price;
    private ImageView qrCode;
    private ImageView icon;

    /**
     * The poster's pixel size is converted from dp when the view is built, so the saved image
     * depends on screen density; a density of 2 gives 750×1600 pixels.
     */
    private final int IMAGE_WIDTH = DimensUtil.dip2px(getContext(), 375);
    private final int IMAGE_HEIGHT = DimensUtil.dip2px(getContext(), 800);

    public ShareView(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Inflating with this as the root attaches the layout directly, so every findViewById searches
     * the poster itself.
     */
    private void init() {
        View view = View.inflate(getContext(), R.layout.share_view_layout, this);
        title = (TextView) view.findViewById(R.id.title);
        name = (TextView) view.findViewById(R.id.share_view_from_where);
        price = (TextView) view.findViewById(R.id.price);
        kPrice = (TextView) view.findViewById(R.id.k_price);
        icon = (ImageView) view.findViewById(R.id.share_view_icon);
        qrCode = (ImageView) view.findViewById(R.id.qr_code);
        black_member_textview_price = (TextView) view.findViewById(R.id.black_member_textview_price);
        tv_product_details_price = (TextView) view.findViewById(R.id.tv_product_details_price);
        tv_product_details_prices = (TextView) view.findViewById(R.id.tv_product_details_prices);
    }

    /**
     * Each price uses one decimal in the CHINA locale, so a price of 20 prints as "¥ 20.0". The JD
     * price gets the "京东价 " prefix.
     */
    public void setInfo(ProductDetails details, String url) {
        title.setText(details.getSku_name());
        name.setText("来自" + UserData.getInstance(getContext()).getNickName() + "分享");
       String priceStr = String.format(Locale.CHINA, "¥ %.1f", details.getPrice());
       String priceStr1 = String.format(Locale.CHINA, "¥ %.1f", details.getVip_price());
       String priceStr2 = String.format(Locale.CHINA, "¥ %.1f", details.getJd_price());
        black_member_textview_price.setText(priceStr1);
        tv_product_details_price.setText(priceStr);
        tv_product_details_prices.setText("京东价 "+priceStr2);

        // Encodes the URL as a 65 dp square QR bitmap.
        Bitmap bitmap = ZXingUtils.createQRImage(url, DimensUtil.dip2px(getContext(), 65),
                DimensUtil.dip2px(getContext(), 65));
        qrCode.setImageBitmap(bitmap);

        // Only a successful image load schedules the save; if the load fails the user sees a toast
        // and no file is written.
        Picasso.with(getContext())
                .load(details.getImages().get(0))
                .into(icon, new Callback() {
                    @Override
                    public void onSuccess() {
                        // 延迟后生成并保存图片
                        handler.sendEmptyMessageDelayed(1000, 1000);
                    }

                    @Override
                    public void onError() {
                        ToastUtils.show(getContext(), "下载出错！");
                    }
                });
    }

    /**
     * Created with no looper argument, so it runs on the thread that built the view, and that same
     * thread does the measure, draw and file write. It reacts only to what == 1000.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                saveImage(createImage());
            }
        }
    };

    /**
     * EXACTLY specs force the fixed size whatever the parent allows, and layout must follow
     * measure before draw. At density 2 the ARGB_8888 bitmap takes 750×1600×4 = 4,800,000 bytes.
     */
    public Bitmap createImage() {
        int widthMS = MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, MeasureSpec.EXACTLY);
        int heightMS = MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, MeasureSpec.EXACTLY);

        measure(widthMS, heightMS);
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);

        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);

        return bitmap;
    }

    /**
     * 保存图片到本地
     */
    @SuppressLint("WrongThread")
    private void saveImage(Bitmap bitmap) {
        String savePath = Environment.getExternalStorageDirectory() + "/DCIM/";
        // The millisecond prefix makes each save a new file, so the delete below only fires if two
        // saves land in the same millisecond.
        String fileName = System.currentTimeMillis() + "shareImage.png";

        File file = new File(savePath, fileName);
        if (file.exists()) {
            file.delete();
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // Asks the media scanner to index the new file so it shows up in the gallery; the
        // broadcast and the success toast run only when the write succeeded.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);

        getContext().sendBroadcast(intent);
        ToastUtils.show(getContext(), "保存成功！");
    }
}
