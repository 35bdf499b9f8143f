/*
 * Binds promotion orders into revate_adpter1 rows; BaseQuickAdapter calls convert with a holder
 * for each item shown.
 */
package com.tt.yanzhum.my_ui.adapter;

import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.PromoteOrder;
import com.tt.yanzhum.widget.baseholder.BaseQuickAdapter;
import com.tt.yanzhum.widget.baseholder.BaseViewHolder;

import java.util.List;

/**
 * Shows one promotion order per row: its order number, commission and creation time.
 */
public class BalanceAdapter extends BaseQuickAdapter<PromoteOrder, BaseViewHolder> {

    public BalanceAdapter(List<PromoteOrder> data) {
        super(R.layout.revate_adpter1, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PromoteOrder item) {
        holder.setText(R.id.order_tv, item.getThird_order_id());
        // The commission is shown as given with ¥ in front, e.g. "12.50" becomes "¥12.50", with no
        // formatting or rounding.
        holder.setText(R.id.price_tv, "¥" + item.getYongjin());
        holder.setText(R.id.date_tv, item.getCreate_time());
    }
}
