/*
 * Shows a product's specification choices, one row per DetailsBean: the attribute name and a
 * TagCloudView with one tag for each value in attribute_arr. When a row is bound, each tag is
 * enabled or disabled from is_check and marked as selected from is_select. A tap on a tag sends a
 * click event through PublicRequestHttp, updates the tag selection, and passes the attribute id
 * and the tapped value's sku id to the OnSpecificationSelectListener. The tag index, the child
 * index and the attribute_arr index must all refer to the same value.
 */
package com.tt.yanzhum.home_ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haowan.addressselector.utils.LogUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.home_ui.bean.ProductDetails;
import com.tt.yanzhum.utils.PublicRequestHttp;
import com.tt.yanzhum.widget.ProductSpecificationDialog;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

public class SpecificationAdapter extends BaseAdapter {
    private static final String TAG = "SpecificationAdapter";
    /**
     * Replaced by the constructor argument, which must not be null because getCount calls size on
     * it.
     */
    List<ProductDetails.DetailsBean> contentList = new ArrayList<>();

    Context mContext;
    LayoutInflater inflater;
    public SpecificationAdapter(Context context, List<ProductDetails.DetailsBean> contentList){
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.contentList = contentList;
    }

    /**
     * Optional, and read when a tag is tapped. When it is null, taps still update the selection
     * and send the click event.
     */
    ProductSpecificationDialog.OnSpecificationSelectListener specificationSelectListener;

    public ProductSpecificationDialog.OnSpecificationSelectListener getSpecificationSelectListener() {
        return specificationSelectListener;
    }

    public void setSpecificationSelectListener(ProductSpecificationDialog.OnSpecificationSelectListener specificationSelectListener) {
        this.specificationSelectListener = specificationSelectListener;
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
        if (contentView == null){
            contentView = inflater.inflate(R.layout.list_item_specification, viewGroup, false);
            viewHolder = new ViewHolder(contentView);
            contentView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) contentView.getTag();
        }

        final ProductDetails.DetailsBean specification = contentList.get(i);
        viewHolder.tvSpecificationItemTitle.setText(specification.getAttribute_name());
        // The attribute id is stored as the title's tag, so it can be found from the view.
        viewHolder.tvSpecificationItemTitle.setTag(specification.getAttribute_id());
        // The tag texts are built in attribute_arr order, so tag position j is attribute_arr entry
        // j. The click handler and the styling loop both rely on this.
        List<String> strings = new ArrayList<>();
        for (int j=0;j<specification.getAttribute_arr().size();j++){
            strings.add(specification.getAttribute_arr().get(j).getAttr_value());
        }
        viewHolder.cltagSpecificationItemContent.setTags(strings);
        final ViewHolder holder = viewHolder;
        // A new listener is attached on every bind, so it refers to the current row's
        // specification and holder.
        viewHolder.cltagSpecificationItemContent.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                PublicRequestHttp.getMessag_eDate(mContext, "click", this.getClass().getName(), "v1/portal/index/item/interest/goods/list", specification.getAttribute_id()+"", "interestGoodsList");

                LogUtil.s("  onTagClick 。。。    " );
                // The tapped tag is always selected. The other tags are deselected only when the
                // tapped tag is enabled, so tapping a disabled tag adds it to the selection
                // without clearing the others.
                for (int j=0;j<holder.cltagSpecificationItemContent.getChildCount();j++){
                    if (j == position){
                        holder.cltagSpecificationItemContent.getChildAt(j).setSelected(true);
                    }else if (holder.cltagSpecificationItemContent.getChildAt(position).isEnabled()){
                        holder.cltagSpecificationItemContent.getChildAt(j).setSelected(false);
                    }

                }


                int attribute_id = specification.getAttribute_id();
                // position indexes attribute_arr directly, so for example a tap on the third tag
                // reports the sku id of attribute_arr entry 2.
                String sku_id = specification.getAttribute_arr().get(position).getSku_id();
                if (specificationSelectListener != null){
                    specificationSelectListener.OnSelect(attribute_id, sku_id);
                }
            }
        });

        ColorStateList colorStateList;
        // Context.getColorStateList exists only from API 23, so older devices use the Resources
        // method.
        if (Build.VERSION.SDK_INT >= 23){
            colorStateList = mContext.getColorStateList(R.color.sel_specification_text_color);
        }else {
            colorStateList = mContext.getResources().getColorStateList(R.color.sel_specification_text_color);
        }
        // The tag views are read after setTags has created them. Each child index is also used on
        // attribute_arr, so the number of children must not exceed the number of values.
        int childCount = viewHolder.cltagSpecificationItemContent.getChildCount();
        for (int j =0;j<childCount; j++){
            if (viewHolder.cltagSpecificationItemContent.getChildAt(j) instanceof TextView){
                TextView childAt = (TextView) viewHolder.cltagSpecificationItemContent.getChildAt(j);
                childAt.setTextColor(colorStateList);
                // An is_check of 0 disables the tag, and any other value enables it.
                if (specification.getAttribute_arr().get(j).getIs_check() == 0){
                    viewHolder.cltagSpecificationItemContent.getChildAt(j).setEnabled(false);
                }else{
                    viewHolder.cltagSpecificationItemContent.getChildAt(j).setEnabled(true);
                }
                // A preselected tag that is enabled is simply marked selected. A preselected tag
                // that is disabled can't take the selected state this way, so instead it gets
                // white text and the selected background directly, which also replaces the colour
                // list set just above.
                if (specification.getAttribute_arr().get(j).getIs_select() == 1){
                    if (viewHolder.cltagSpecificationItemContent.getChildAt(j).isEnabled()){
                        viewHolder.cltagSpecificationItemContent.getChildAt(j).setSelected(true);
                    }else{
                        if (Build.VERSION.SDK_INT>=23){
                            ((TextView)viewHolder.cltagSpecificationItemContent.getChildAt(j)).setTextColor(mContext.getColor(R.color.color_text_white));
                        }else {
                            ((TextView)viewHolder.cltagSpecificationItemContent.getChildAt(j)).setTextColor(mContext.getResources().getColor(R.color.color_text_white));
                        }
                        ((TextView)viewHolder.cltagSpecificationItemContent.getChildAt(j)).setBackgroundResource(R.drawable.bg_specification_selected);
                    }
                }

            }
        }

        return contentView;
    }

    static class ViewHolder{
        @BindView(R.id.tv_specification_item_title)
        TextView tvSpecificationItemTitle;
        @BindView(R.id.cltag_specification_item_content)
        TagCloudView cltagSpecificationItemContent;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
