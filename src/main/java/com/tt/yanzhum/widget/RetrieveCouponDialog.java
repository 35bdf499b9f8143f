/*
 * Sets up a full-width dialog pinned to the bottom of the window and fills its list through
 * ProductDetailCouponAdapter. Item taps are filtered by each coupon's is_have value before the
 * listener is called, and a close view dismisses the dialog. setCouponList must run before any
 * item can be tapped, since the list has no adapter until then.
 */
package com.tt.yanzhum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.adapter.ProductDetailCouponAdapter;
import com.tt.yanzhum.home_ui.bean.ProductDetailCoupon;

import java.util.List;

/**
 * Bottom sheet listing a product's coupons. Tapping a coupon not yet received (is_have 0)
 * reports its position and id to the listener, which claims it; received ones only show their
 * state.
 */
public class RetrieveCouponDialog extends Dialog {

    public interface OnItemClickListener {
        /**
         * contral is the tapped row's position in the list; couponId is that coupon's getId()
         * value.
         */
        void ItemClick(int contral, int couponId);
    }

    private final ListView listView;
    private List<ProductDetailCoupon> couponList;
    private OnItemClickListener onItemClickListener;

    public RetrieveCouponDialog(Context context) {
        super(context, R.style.bottom_dialog2);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_retrieve_coupon);
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // MATCH_PARENT width stretches the sheet across the screen, and the BOTTOM gravity below
        // pins it to the lower edge.
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attr);
        window.setGravity(Gravity.BOTTOM);

        listView = (ListView) findViewById(R.id.retrieve_coupon_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header rows, so the ListView position indexes couponList
                // directly.
                ProductDetailCoupon coupon = couponList.get(position);
                // Any is_have value other than 0 ignores the tap, as does a missing listener.
                if (coupon.getIs_have() == 0 && onItemClickListener != null) {
                    onItemClickListener.ItemClick(position, coupon.getId());
                }
            }
        });
        findViewById(R.id.retrieve_coupon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows this list; handing in the same list again after changing it redraws it.
     */
    public void setCouponList(List<ProductDetailCoupon> couponList) {
        this.couponList = couponList;
        // A new adapter is made on every call, which is why handing in the same changed list shows
        // the changes.
        listView.setAdapter(new ProductDetailCouponAdapter(getContext(), couponList));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
