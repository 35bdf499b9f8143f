/*
 * Lets the user edit the region and street detail of an after-sale address and hands the result
 * back to the calling screen. initView fills the fields from the AfterSafeList passed as the
 * "orderItem" extra. selectArea opens a BottomDialog that is built on first use; its listener
 * overwrites the four region codes and the joined region text. The commit button returns the codes
 * and text through setResult. The address field and the four code fields are the state shared
 * between these steps.
 */
package com.tt.yanzhum.my_ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haowan.addressselector.bean.City;
import com.haowan.addressselector.bean.County;
import com.haowan.addressselector.bean.Province;
import com.haowan.addressselector.bean.Street;
import com.haowan.addressselector.utils.LogUtil;
import com.haowan.addressselector.widget.BottomDialog;
import com.haowan.addressselector.widget.OnAddressSelectedListener;
import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.my_ui.bean.AfterSafeList;
import com.tt.yanzhum.utils.SettingCh;

import java.util.Map;

// 售后 编辑地址
public class SaterBianjiActivity extends BaseActivity {
    private TextView tvToolBarTitle;


    private EditText et_address_add_area;

    private EditText et_address_add_detail;
    private LinearLayout line1;
    private LinearLayout line2;

    /**
     * Built on first use in selectArea and reused afterwards, so its listener and styling are set
     * only once.
     */
    private BottomDialog dialog;

    /**
     * Region codes start from the order item's own and change once the dialog reports a selection.
     */
    private int provinceCode;
    private int cityCode;
    private int countyCode;
    private int streetCode;
    /**
     * Holds the region names joined with no separators; the commit check reads this field, not the
     * area EditText's text.
     */
    private String address;
    private Button commit;
    private AfterSafeList orderItem;
    private Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingCh.changStatusIconCollor(this, true);
        setContentView(R.layout.activity_bianji_layout);
        initView();
    }

    /**
     * Must run after setContentView, since every findViewById here depends on the inflated layout;
     * the "orderItem" extra must be present, as its getters are called without a null check.
     */
    public void initView() {
        orderItem = (AfterSafeList) this.getIntent().getSerializableExtra("orderItem");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        commit = (Button) findViewById(R.id.commit);
        et_address_add_area = (EditText) findViewById(R.id.et_address_add_area);
        et_address_add_detail = (EditText) findViewById(R.id.et_address_add_detail);
        line1 = (LinearLayout) findViewById(R.id.line1);
        line2 = (LinearLayout) findViewById(R.id.line2);

        line1.setBackgroundColor(getResources().getColor(R.color.title_black));
        line2.setBackgroundColor(getResources().getColor(R.color.title_black));
        commit.setBackgroundColor(getResources().getColor(R.color.yanzhu_fd3b81));

        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.title_black));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);   // 不显示App默认的标题
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        tvToolBarTitle = (TextView) findViewById(R.id.toolbar_title);
        tvToolBarTitle.setText("编辑地址");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_address_add_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectArea();
            }
        });
        // Does nothing unless both the joined region and the typed detail are non-empty. On
        // success the caller receives result code 10 with the four codes as result1 to result4,
        // the detail alone as result5 and region plus detail concatenated as result6; for region
        // "AB" and detail "C", result6 is "ABC".
        commit.setOnClickListener(v -> {
            if (address.length() != 0 && et_address_add_detail.getText().toString().length() != 0) {
                Intent intent = new Intent();
                intent.putExtra("result1", provinceCode);
                intent.putExtra("result2", cityCode);
                intent.putExtra("result3", countyCode);
                intent.putExtra("result4", streetCode);
                intent.putExtra("result6", address + et_address_add_detail.getText().toString());
                intent.putExtra("result5", et_address_add_detail.getText().toString());
                setResult(10, intent);
                finish();
            }
        });


        // Each missing level contributes an empty string, so a null town yields just the province,
        // city and area names run together; the codes below are copied from the item as they are.
        address = (orderItem.getProvince() == null ? "" : orderItem.getProvince()) + (orderItem.getCity() == null ? "" : orderItem.getCity())
                + (orderItem.getArea() == null ? "" : orderItem.getArea()) + (orderItem.getTown() == null ? "" : orderItem.getTown());
        et_address_add_area.setText(address);
        et_address_add_detail.setText(orderItem.getDetail_address());
        provinceCode = orderItem.getProvince_code();
        cityCode = orderItem.getCity_code();
        countyCode = orderItem.getArea_code();
        streetCode = orderItem.getTown_code();
    }

    /**
     * Reopens the existing dialog when there is one; otherwise creates it, attaches the listener
     * and styling, then shows it.
     */
    private void selectArea() {

        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomDialog(this);
            dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Province province, City city, County county, Street street) {
                    // A level the dialog did not fill in becomes code 0; a choice that stops at
                    // county leaves streetCode at 0 and adds no street name to address.
                    provinceCode = province == null ? 0 : province.code;
                    cityCode = city == null ? 0 : city.code;
                    countyCode = county == null ? 0 : county.code;
                    streetCode = street == null ? 0 : street.code;

                    LogUtil.d("数据", "省份id=" + provinceCode);
                    LogUtil.d("数据", "城市id=" + cityCode);
                    LogUtil.d("数据", "乡镇id=" + countyCode);
                    LogUtil.d("数据", "街道id=" + streetCode);

                    address = (province == null ? "" : province.name) + (city == null ? "" : city.name) + (county == null ? "" : county.name) +
                            (street == null ? "" : street.name);
                    et_address_add_area.setText(address);

                    // Closes the dialog once the selection has been copied into the fields.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.setTextSize(14f);
            dialog.setIndicatorBackgroundColor(R.color.yanzhu_fd3b81);
            dialog.setTextSelectedColor(R.color.yanzhu_fd3b81);
            dialog.setTextUnSelectedColor(R.color.color_text_black);
            dialog.show();
        }
    }
}
