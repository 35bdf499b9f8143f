/*
 * Serves a two-level list read straight from the caller's groupList, which it keeps by reference.
 * Changes to that list show only after notifyDataSetChanged. Group rows hide their activity
 * details when the group has no activity id. Child rows rebind every listener on each call because
 * convert views are recycled.
 */
package com.tt.yanzhum.shopping_ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tt.yanzhum.R;
import com.tt.yanzhum.shopping_ui.bean.CartProducts;

import java.util.List;
import java.util.Locale;

/**
 * 购物车列表：每组是一个活动（满减说明与“去凑单”），组内是该活动的商品。
 * 商品的勾选在结算模式下写入 is_checked，在编辑模式下写入 editSelected；
 * 数量的加减与点击只通知监听者，数量在服务器确认后由调用方更新。
 */
public class ShoppingCarExpandableAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * Same list object the caller passed in. The positions handed to every listener index into it.
     */
    private final List<CartProducts.ActivityDataBean> groupList;
    private boolean isEditMode;
    private OnProductCheckedChangeListener productCheckedChangeListener;
    private OnQuantityChangeListener quantityChangeListener;
    private OnQuantityClickListener quantityClickListener;
    private OnCouDanClickListener onCouDanClickListener;

    public ShoppingCarExpandableAdapter(Context mContext, List<CartProducts.ActivityDataBean> list) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.groupList = list;
    }

    /**
     * Rebinding all rows makes each checkbox switch at once to the flag of the new mode.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }

    public void setProductCheckedChangeListener(OnProductCheckedChangeListener listener) {
        this.productCheckedChangeListener = listener;
    }

    public void setQuantityChangeListener(OnQuantityChangeListener listener) {
        this.quantityChangeListener = listener;
    }

    public void setQuantityClickListener(OnQuantityClickListener listener) {
        this.quantityClickListener = listener;
    }

    public void setOnCouDanClickListener(OnCouDanClickListener listener) {
        this.onCouDanClickListener = listener;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose product_data is null counts as empty and shows only its header.
        List<CartProducts.ActivityDataBean.ProductDataBean> products = groupList.get(groupPosition).getProduct_data();
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getProduct_data().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and change when items move, which is why hasStableIds returns
        // false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Its text, visibility and click listener are all reset
        // below, so nothing from its previous group shows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_shopping_car_group, parent, false);
        }
        CartProducts.ActivityDataBean group = groupList.get(groupPosition);
        TextView tag = (TextView) convertView.findViewById(R.id.tv_shopping_car_group_tag);
        TextView desc = (TextView) convertView.findViewById(R.id.tv_shopping_car_group_desc);
        TextView couDan = (TextView) convertView.findViewById(R.id.tv_shopping_car_group_coudan);
        // 没有活动的商品组只显示商品，不显示活动说明
        boolean hasActivity = !TextUtils.isEmpty(group.getActivity_id()) && !"0".equals(group.getActivity_id());
        // With activity_id null, empty or "0", the tag, description and 凑单 link are all gone; any
        // other id such as "12" shows them. Text is set in both cases.
        tag.setText(group.getActivity_tag());
        desc.setText(group.getDesc());
        tag.setVisibility(hasActivity ? View.VISIBLE : View.GONE);
        desc.setVisibility(hasActivity ? View.VISIBLE : View.GONE);
        couDan.setVisibility(hasActivity ? View.VISIBLE : View.GONE);
        // A fresh listener on each bind captures the current groupPosition, so a recycled header
        // reports its new group, not the one it was first built for.
        couDan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCouDanClickListener != null) {
                    onCouDanClickListener.onClick(groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_shopping_car_product, parent, false);
        }
        // Fetched once and captured by the listeners below, which read and write this bean
        // directly when tapped.
        final CartProducts.ActivityDataBean.ProductDataBean bean = groupList.get(groupPosition).getProduct_data().get(childPosition);
        CheckBox check = (CheckBox) convertView.findViewById(R.id.chb_shopping_car_product);
        ImageView img = (ImageView) convertView.findViewById(R.id.iv_shopping_car_product_img);
        TextView title = (TextView) convertView.findViewById(R.id.tv_shopping_car_product_title);
        TextView specification = (TextView) convertView.findViewById(R.id.tv_shopping_car_product_specification);
        TextView price = (TextView) convertView.findViewById(R.id.tv_shopping_car_product_price);
        TextView quantity = (TextView) convertView.findViewById(R.id.tv_shopping_car_product_quantity);

        // Picasso is called only when a small image URL exists. It shows ic_default while loading
        // and on error.
        if (!TextUtils.isEmpty(bean.getImg_sm())) {
            Picasso.with(mContext)
                    .load(bean.getImg_sm())
                    .placeholder(R.drawable.ic_default)
                    .error(R.drawable.ic_default)
                    .into(img);
        }
        title.setText(bean.getSku_name());
        // Sale dimension names are joined with spaces and the trailing space is trimmed. For
        // example, "Red" and "XL" give "Red XL"; a null or empty list gives "".
        StringBuilder builder = new StringBuilder();
        if (bean.getSale_dim() != null) {
            for (CartProducts.ActivityDataBean.ProductDataBean.SaleDimBean dim : bean.getSale_dim()) {
                builder.append(dim.getSaleName()).append(" ");
            }
        }
        specification.setText(builder.toString().trim());
        // Two decimals with a yuan sign: 12.5 becomes ￥12.50. Locale.CHINA keeps a dot as the
        // decimal separator whatever the device locale.
        price.setText(String.format(Locale.CHINA, "￥%.2f", bean.getPrice()));
        quantity.setText(String.valueOf(bean.getNum()));

        // Clears any old checked-change listener before setChecked, so restoring a recycled row's
        // state cannot fire a callback. User taps are handled by the click listener below.
        check.setOnCheckedChangeListener(null);
        // Outside edit mode only an is_checked of exactly 1 shows as checked; 0 or any other value
        // shows unchecked.
        check.setChecked(isEditMode ? bean.isEditSelected() : bean.getIs_checked() == 1);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the CheckBox has already toggled itself, so this is
                // the new state.
                boolean isChecked = ((CheckBox) v).isChecked();
                if (isEditMode) {
                    bean.setEditSelected(isChecked);
                } else {
                    // Only the current mode's flag changes; the other flag keeps its value.
                    bean.setIs_checked(isChecked ? 1 : 0);
                }
                if (productCheckedChangeListener != null) {
                    productCheckedChangeListener.onCheckedChanged(groupPosition, childPosition, isChecked);
                }
            }
        });
        convertView.findViewById(R.id.tv_shopping_car_product_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 数量最少为 1
                if (bean.getNum() > 1 && quantityChangeListener != null) {
                    // Proposes num - 1, so 3 gives 2, and a tap at 1 does nothing. bean's own num
                    // is not changed here, so taps made before the caller updates it propose the
                    // same value.
                    quantityChangeListener.onChange(groupPosition, childPosition, bean.getNum() - 1);
                }
            }
        });
        convertView.findViewById(R.id.tv_shopping_car_product_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quantityChangeListener != null) {
                    // num + 1 is proposed with no upper bound checked here, so 3 gives 4 and any
                    // limit is left to the listener.
                    quantityChangeListener.onChange(groupPosition, childPosition, bean.getNum() + 1);
                }
            }
        });
        quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quantityClickListener != null) {
                    // Passes the current count unchanged; the listener decides what follows.
                    quantityClickListener.onClick(groupPosition, childPosition, bean.getNum());
                }
            }
        });
        return convertView;
    }

    /**
     * groupsPostion and childPosition are the positions in groupList when the row was bound.
     */
    public interface OnProductCheckedChangeListener {
        void onCheckedChanged(int groupsPostion, int childPosition, boolean isChecked);
    }

    public interface OnQuantityChangeListener {
        void onChange(int groupPosition, int childPosition, int num);
    }

    public interface OnQuantityClickListener {
        void onClick(int groupPosition, int childPosition, int num);
    }

    /**
     * position is the group's index in groupList.
     */
    public interface OnCouDanClickListener {
        void onClick(int position);
    }
}
