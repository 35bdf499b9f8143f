/*
 * Shows shipping addresses in a single-choice list, one list_item_select_address row per
 * ShippingAddress. The ViewHolder gets its views through ButterKnife binding and is kept in the
 * row's tag for reuse. Each bind shows the full address and styles the row as checked or unchecked
 * from the bean's isChecked flag. The caller changes which address is checked by updating the
 * beans and refreshing the adapter.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tt.yanzhum.R;
import com.tt.yanzhum.my_ui.bean.ShippingAddress;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressAdapter extends BaseAdapter {
    /**
     * The empty list is replaced by the constructor argument. getCount and getView don't check for
     * null, so the list passed in must not be null.
     */
    List<ShippingAddress> contentList = new ArrayList<>();

    Context mContext;
    LayoutInflater inflater;
    public SelectAddressAdapter(Context context, List<ShippingAddress> contentList){
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.contentList = contentList;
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
        return i;
    }

    @Override
    public View getView(int i, View contentView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated and bound through the ViewHolder only once. Reused rows get their
        // holder back from the tag.
        if (contentView == null){
            contentView = inflater.inflate(R.layout.list_item_select_address, viewGroup, false);
            viewHolder = new ViewHolder(contentView);
            contentView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) contentView.getTag();
        }

        ShippingAddress address = contentList.get(i);
        // The four region names and the detail are joined with no separator between them.
        viewHolder.tvSelectAddressItemAddress.setText(address.getAddress1_name()+address.getAddress2_name()+address.getAddress3_name()+address.getAddress4_name()+address.getDetail());
        // Both branches set the check mark, the icon and the text colour, so a reused row never
        // keeps the look of the address it showed before.
        if (address.isChecked()){
            viewHolder.ivSelectAddressCheckState.setVisibility(View.VISIBLE);
            viewHolder.ivSelectAddressCheckState.setImageResource(R.drawable.ic_select_address_dialog_selected);
            viewHolder.ivSelectAddressIconState.setImageResource(R.drawable.yanzhu_address_icon);
            // Resources.getColor(int, Theme) exists only from API 23, so older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT>=23){
                viewHolder.tvSelectAddressItemAddress.setTextColor(mContext.getResources().getColor(R.color.yanzhu_fd3b81, mContext.getTheme()));
            }else {
                viewHolder.tvSelectAddressItemAddress.setTextColor(mContext.getResources().getColor(R.color.yanzhu_fd3b81));
            }

        }else{
            // INVISIBLE hides the check mark but keeps its space, so the address text stays in the
            // same place whether the row is checked or not.
            viewHolder.ivSelectAddressCheckState.setVisibility(View.INVISIBLE);
            viewHolder.ivSelectAddressIconState.setImageResource(R.drawable.ic_select_address_dialog_icon_normal);
            if (Build.VERSION.SDK_INT>=23){
                viewHolder.tvSelectAddressItemAddress.setTextColor(mContext.getResources().getColor(R.color.color_text_black, mContext.getTheme()));
            }else {
                viewHolder.tvSelectAddressItemAddress.setTextColor(mContext.getResources().getColor(R.color.color_text_black));
            }

        }
        return contentView;
    }

    static class ViewHolder{
        @BindView(R.id.iv_select_address_icon_state)
        ImageView ivSelectAddressIconState;
        @BindView(R.id.tv_select_address_item_address)
        TextView tvSelectAddressItemAddress;
        @BindView(R.id.iv_select_address_check_state)
        ImageView ivSelectAddressCheckState;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
