/*
 * Renders shipping addresses in a ListView and routes row actions back to the page. Each row shows
 * the name, phone, the joined address parts, a default checkbox, and edit and delete buttons. One
 * click listener serves both buttons and receives the row position with STATE_EDIT or
 * STATE_DELETE. The checkbox listener receives the position and the new state. Rows are recycled
 * through a tag-stored ViewHolder, so every text, check state and listener is rebound on each
 * getView.
 */
package com.tt.yanzhum.my_ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.ShippingAddress;

import java.util.List;

/**
 * 收货地址列表：收货人、电话、地址，默认地址勾选，编辑（state 1）和删除（state 2）按钮。
 */
public class AddressAdapter extends BaseAdapter {
    /**
     * Passed as the state argument of OnClickListener.OnClick so the page can tell an edit from a
     * delete.
     */
    public static final int STATE_EDIT = 1;
    public static final int STATE_DELETE = 2;

    Context mContext;
    LayoutInflater inflater;
    /**
     * Kept by reference, so changes the page makes appear after notifyDataSetChanged.
     */
    List<ShippingAddress> contentList;
    OnClickListener onClickListener;
    OnCheckedChangeListener onCheckedChangeListener;

    public AddressAdapter(Context context, List<ShippingAddress> contentList) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.contentList = contentList;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public int getCount() {
        return contentList.size();
    }

    @Override
    public Object getItem(int i) {
        return contentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the row slot, not the address, when the
        // list changes.
        return i;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is given; otherwise the holder stored in
        // its tag is reused.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.list_item_address, viewGroup, false);
            viewHolder = new ViewHolder(contentView);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }
        ShippingAddress address = contentList.get(position);
        viewHolder.tvAddressItemName.setText(address.getName());
        viewHolder.tvAddressItemPhone.setText(address.getPhone());
        // The four region names and the detail are concatenated with no separator between them.
        viewHolder.tvAddressItemAddress.setText(address.getAddress1_name() + address.getAddress2_name()
                + address.getAddress3_name() + address.getAddress4_name() + address.getDetail());
        // 复用的行先去掉监听再设状态，只有用户的勾选才通知
        viewHolder.cbAddressItemDefault.setOnCheckedChangeListener(null);
        // Only is_default equal to 1 checks the box; any other value clears it.
        viewHolder.cbAddressItemDefault.setChecked(address.getIs_default() == 1);
        // The final position captured here is what the callback reports, so a recycled row reports
        // the row it was last bound to.
        viewHolder.cbAddressItemDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(position, isChecked);
                }
            }
        });
        viewHolder.tvAddressItemEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // With no listener set, the buttons do nothing.
                    onClickListener.OnClick(v, position, STATE_EDIT);
                }
            }
        });
        viewHolder.tvAddressItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.OnClick(v, position, STATE_DELETE);
                }
            }
        });
        return contentView;
    }

    /**
     * Receives the clicked button, the row position, and STATE_EDIT or STATE_DELETE.
     */
    public interface OnClickListener {
        void OnClick(View buttonView, int position, int state);
    }

    /**
     * Called with the row position and the new checked state when the user toggles the default
     * box. Applying that change to the data is left to the page.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(int position, boolean isChecked);
    }

    /**
     * Holds the six row views, looked up once per inflated row, so rebinding skips findViewById.
     */
    static class ViewHolder {
        TextView tvAddressItemName;
        TextView tvAddressItemPhone;
        TextView tvAddressItemAddress;
        CheckBox cbAddressItemDefault;
        TextView tvAddressItemEdit;
        TextView tvAddressItemDelete;

        ViewHolder(View view) {
            tvAddressItemName = view.findViewById(R.id.tv_address_item_name);
            tvAddressItemPhone = view.findViewById(R.id.tv_address_item_phone);
            tvAddressItemAddress = view.findViewById(R.id.tv_address_item_address);
            cbAddressItemDefault = view.findViewById(R.id.cb_address_item_default);
            tvAddressItemEdit = view.findViewById(R.id.tv_address_item_edit);
            tvAddressItemDelete = view.findViewById(R.id.tv_address_item_delete);
        }
    }
}
