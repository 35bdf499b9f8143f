/*
 * Bottom-anchored sheet for picking product options. It fills a list with specification rows
 * through SpecificationAdapter, adds a quantity stepper as the list footer, and shows the price,
 * serial number and image passed in through setters. The quantity text is clamped to 1..200 by its
 * text watcher, which stores the value and reports it to the quantity listener; the minus and plus
 * buttons only rewrite the text, so every change goes through that watcher. Which action buttons
 * show depends on productStatus and from, applied in setProductStatus and again in onStart. Each
 * action button reports a status code to the click listener and then dismisses the dialog.
 */
package com.tt.yanzhum.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.haowan.addressselector.utils.Dev;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.adapter.SpecificationAdapter;
import com.tt.yanzhum.home_ui.bean.ProductDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductSpecificationDialog extends Dialog {
    private static final String TAG = "ProductSpecification";
    private Context mContext;
    RoundedImageView ivProductSpecificationDialogImg;
    TextView tvProductSpecificationDialogPrice;
    TextView tvProductSpecificationDialogProductNumber;
    ImageView ivProductSpecificationDialogClose;
    ListView lvProductSpecificationContent;
    Button btnProductSpecificationJoinCar;
    Button btnProductSpecificationBuyNow;
    Button btnProductSpecificationFindSimilar;
    Button btnProductSpecificationConfirm;
    Button btnQuantityMinus;
    Button btnQuantityPlus;
    EditText edtQuantityValue;

    LinearLayout line1;
    LinearLayout line2;

    /**
     * The adapter is built on this instance, so setSpecificationList swaps its contents rather
     * than the reference, and the adapter keeps reading the same list.
     */
    List<ProductDetails.DetailsBean> specificationList = new ArrayList<>();
    String price;
    String serialNumber;
    String imgUrl;
    /**
     * Last accepted quantity, written by the text watcher after clamping or by setQuantity; it
     * stays 0 until one of them runs.
     */
    int quantity;
    /**
     * 1 shows purchase actions; any other value shows only the find-similar button.
     */
    int productStatus;
    SpecificationAdapter specificationAdapter;

    public interface OnSpecificationSelectListener {
        /**
         * The dialog only hands this to the adapter; the adapter decides when it fires and with
         * which pid and detail.
         */
        void OnSelect(int pid, String detail);
    }

    OnSpecificationSelectListener specificationSelectListener;


    public interface OnQuantityChangeListener {
        void OnChange(int value);
    }

    public interface OnClickListener {
        /**
         * status is 1 for join-car, 2 for buy-now, 3 for find-similar, or the current from value
         * for the confirm button.
         */
        void OnClick(View view, int status);
    }

    OnQuantityChangeListener onQuantityChangeListener;

    OnClickListener onClickListener;

    /**
     * With productStatus 1, from 0 shows join-car and buy-now, and any other value shows only
     * confirm, which then reports this value as its status.
     */
    int from = 0;

    /**
     * init runs in every constructor, so all views and the adapter exist before any setter can be
     * called.
     */
    public ProductSpecificationDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog2);
        mContext = context;
        init(context);
    }

    public ProductSpecificationDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        init(context);
    }

    protected ProductSpecificationDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init(context);
    }

    public List<ProductDetails.DetailsBean> getSpecificationList() {
        return specificationList;
    }

    /**
     * The adapter is created in init, so after construction the refresh always runs.
     */
    public void setSpecificationList(List<ProductDetails.DetailsBean> specificationList) {
        this.specificationList.clear();
        this.specificationList.addAll(specificationList);
        if (specificationAdapter != null) {
            specificationAdapter.notifyDataSetChanged();
        }
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        // Prepends a fixed symbol character; price is shown exactly as given, with no number
        // formatting.
        String p = "\uffe5" + price;
        tvProductSpecificationDialogPrice.setText(p);
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        // Shown text is a fixed label followed by the serial number.
        tvProductSpecificationDialogProductNumber.setText("商品编号：" + serialNumber);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        // Picasso loads asynchronously; ic_default shows while loading and if the load fails.
        Picasso.with(mContext)
                .load(imgUrl)
                .placeholder(R.drawable.ic_default)
                .error(R.drawable.ic_default)
                .into(ivProductSpecificationDialogImg);
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        if (edtQuantityValue != null) {
            // Setting the text runs the watcher, which clamps to 1..200, overwrites quantity with
            // the clamped number and calls the quantity listener, so that listener must be set
            // before this is called.
            edtQuantityValue.setText(String.valueOf(quantity));
        }
    }


    public int getProductStatus() {
        return productStatus;
    }

    /**
     * Only the buttons a branch shows are re-enabled there, which also undoes startQuerying for
     * them. Buttons are looked up in init, so after construction the null check always passes.
     */
    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
        if (btnProductSpecificationJoinCar != null) {
            if (productStatus == 1) {
                if (from == 0) {
                    btnProductSpecificationJoinCar.setVisibility(View.VISIBLE);
                    // Join-car gets this fixed background color only in this branch.
                    btnProductSpecificationJoinCar.setBackgroundColor(mContext.getResources().getColor(R.color.color_text_black));
                    btnProductSpecificationBuyNow.setVisibility(View.VISIBLE);
                    btnProductSpecificationFindSimilar.setVisibility(View.GONE);

                    btnProductSpecificationConfirm.setVisibility(View.GONE);

                    btnProductSpecificationJoinCar.setEnabled(true);
                    btnProductSpecificationBuyNow.setEnabled(true);


                } else {
                    btnProductSpecificationConfirm.setVisibility(View.VISIBLE);
                    btnProductSpecificationConfirm.setEnabled(true);
                    btnProductSpecificationJoinCar.setVisibility(View.GONE);
                    btnProductSpecificationBuyNow.setVisibility(View.GONE);
                    btnProductSpecificationFindSimilar.setVisibility(View.GONE);
                }
            } else {
                btnProductSpecificationJoinCar.setVisibility(View.GONE);
                btnProductSpecificationBuyNow.setVisibility(View.GONE);
                btnProductSpecificationFindSimilar.setVisibility(View.VISIBLE);
                btnProductSpecificationConfirm.setVisibility(View.GONE);
                btnProductSpecificationFindSimilar.setEnabled(true);
            }
        }
    }

    public OnSpecificationSelectListener getSpecificationSelectListener() {
        return specificationSelectListener;
    }

    public void setSpecificationSelectListener(OnSpecificationSelectListener specificationSelectListener) {
        this.specificationSelectListener = specificationSelectListener;
        // Forwarded to the adapter because init passed the listener to it while the field was
        // still null.
        specificationAdapter.setSpecificationSelectListener(specificationSelectListener);
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public int getFrom() {
        return from;
    }

    /**
     * Only stores the value; the buttons change on the next setProductStatus or onStart.
     */
    public void setFrom(int from) {
        this.from = from;
    }

    private void init(Context context) {
        Logger.t(TAG).d("init() called with: context = [" + context + "]");
        setContentView(R.layout.view_product_specification_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, a fixed 513 dp height, anchored to the bottom of the window.
        lp.height = Dev.dp2px(context, 513);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        ivProductSpecificationDialogImg = (RoundedImageView) findViewById(R.id.iv_product_specification_dialog_img);
        tvProductSpecificationDialogPrice = (TextView) findViewById(R.id.tv_product_specification_dialog_price);
        tvProductSpecificationDialogProductNumber = (TextView) findViewById(R.id.tv_product_specification_dialog_product_number);
        ivProductSpecificationDialogClose = (ImageView) findViewById(R.id.iv_product_specification_dialog_close);
        lvProductSpecificationContent = (ListView) findViewById(R.id.lv_product_specification_dialog_content);
        btnProductSpecificationJoinCar = (Button) findViewById(R.id.btn_product_specification_dialog_join_car);
        btnProductSpecificationBuyNow = (Button) findViewById(R.id.btn_product_specification_dialog_buy_now);
        btnProductSpecificationFindSimilar = (Button) findViewById(R.id.btn_product_specification_dialog_find_similar);
        btnProductSpecificationConfirm = (Button) findViewById(R.id.btn_product_specification_dialog_confirm);

        line1 = (LinearLayout) findViewById(R.id.line1);
        line2 = (LinearLayout) findViewById(R.id.line2);
        line1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        line2.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        // The quantity row is inflated on its own and later added as the list footer, so it
        // scrolls below the specification rows.
        View quantityView = View.inflate(mContext, R.layout.view_specification_quantity, null);
        btnQuantityMinus = (Button) quantityView.findViewById(R.id.btn_quantity_minus);
        btnQuantityPlus = (Button) quantityView.findViewById(R.id.btn_quantity_plus);
        edtQuantityValue = (EditText) quantityView.findViewById(R.id.edt_quantity_value);

        edtQuantityValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is left as is while typing; the focus listener fills in 1 when focus
                // leaves.
                if (s.length() <= 0) return;
                // Example: typing 250 parses to 250, the text is replaced with 200 and quantity
                // becomes 200; typing 0 becomes 1. Editing s here re-enters the watcher: clear
                // gives an empty pass that returns early, append gives a pass with the in-range
                // value, so for a clamped value the listener fires twice with the same number.
                int num = Integer.parseInt(s.toString());
                // 数量限制在 1 到 200 之间
                if (num < 1) {
                    s.clear();
                    s.append("1");
                    num = 1;
                }
                if (num > 200) {
                    s.clear();
                    s.append("200");
                    num = 200;
                }

                quantity = num;
                // Runs on every accepted change, including those made by setQuantity, the focus
                // listener and the plus and minus buttons.
                onQuantityChangeListener.OnChange(quantity);
            }
        });
        edtQuantityValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // An empty field becomes 1 when it loses focus, which runs the watcher and reports
                // quantity 1.
                if (!hasFocus) {
                    if (edtQuantityValue.getText().length() == 0) {
                        edtQuantityValue.setText("1");
                    }
                }
            }
        });
        btnQuantityMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editValue(false);
            }
        });
        btnQuantityPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editValue(true);
            }
        });

        // The adapter shares the list instance that setSpecificationList refills.
        specificationAdapter = new SpecificationAdapter(mContext, specificationList);
        specificationAdapter.setSpecificationSelectListener(specificationSelectListener);
        // The footer is added before the adapter is attached.
        lvProductSpecificationContent.addFooterView(quantityView);
        lvProductSpecificationContent.setAdapter(specificationAdapter);

        ivProductSpecificationDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.t(TAG).d("onClick() called with: v = [" + v + "]");
                // Calls Dialog's own dismiss directly. Closing does not notify onClickListener.
                ProductSpecificationDialog.super.dismiss();
            }
        });
        btnProductSpecificationJoinCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first; the dialog closes whether or not a listener is set.
                if (onClickListener != null)
                    onClickListener.OnClick(v, 1);
                ProductSpecificationDialog.super.dismiss();

            }
        });

        btnProductSpecificationBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.OnClick(v, 2);
                ProductSpecificationDialog.super.dismiss();
            }
        });

        btnProductSpecificationFindSimilar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.OnClick(v, 3);
                ProductSpecificationDialog.super.dismiss();
            }
        });

        btnProductSpecificationConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports from as the status, so the caller sees which context confirmed.
                if (onClickListener != null)
                    onClickListener.OnClick(v, from);
                ProductSpecificationDialog.super.dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        Logger.t(TAG).d("onStart() called");
        super.onStart();
        // Reapplies the confirm-only layout each time the dialog starts, for from 1 or 2. This
        // covers a from that was set after setProductStatus ran.
        if (productStatus == 1 && (from == 1 || from == 2)) {
            btnProductSpecificationConfirm.setVisibility(View.VISIBLE);
            btnProductSpecificationConfirm.setEnabled(true);
            btnProductSpecificationJoinCar.setVisibility(View.GONE);
            btnProductSpecificationBuyNow.setVisibility(View.GONE);
            btnProductSpecificationFindSimilar.setVisibility(View.GONE);
        }
    }

    /**
     * Steps the text by one within 1..200; setting the text runs the watcher, which updates
     * quantity and notifies the listener. Example: 5 with plus writes 6; 200 with plus and 1 with
     * minus return early; empty text does nothing.
     */
    private void editValue(boolean isAdd) {
        String txt = edtQuantityValue.getText().toString();
        if (txt.length() == 0) return;
        int value = Integer.parseInt(txt);
        if (value >= 200 && isAdd) return;
        if (value <= 1 && !isAdd) return;
        int re = value;
        if (isAdd) {
            re++;
        } else {
            re--;
        }
        // With a fixed locale the number is written in ASCII digits, which parseInt in the watcher
        // can read back.
        edtQuantityValue.setText(String.format(Locale.CHINA, "%d", re));
    }

    /**
     * Disables all four action buttons, visible or not, until endQuerying or a setProductStatus
     * branch enables them again.
     */
    public void startQuerying() {
        btnProductSpecificationJoinCar.setEnabled(false);
        btnProductSpecificationBuyNow.setEnabled(false);
        btnProductSpecificationFindSimilar.setEnabled(false);
        btnProductSpecificationConfirm.setEnabled(false);
    }

    /**
     * Enables all four buttons regardless of which ones are visible.
     */
    public void endQuerying() {
        btnProductSpecificationJoinCar.setEnabled(true);
        btnProductSpecificationBuyNow.setEnabled(true);
        btnProductSpecificationFindSimilar.setEnabled(true);
        btnProductSpecificationConfirm.setEnabled(true);
    }

    public OnQuantityChangeListener getOnQuantityChangeListener() {
        return onQuantityChangeListener;
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener onQuantityChangeListener) {
        this.onQuantityChangeListener = onQuantityChangeListener;
    }
}
