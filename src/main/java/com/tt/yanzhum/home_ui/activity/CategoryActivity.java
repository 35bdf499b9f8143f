package com.tt.yanzhum.home_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

/**
 * <pre>
 *     desc   : 分类商品，extras categoryId 与 categoryName；页面的标题栏在它的 fragment 里
 * </pre>
 */
public class CategoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView rather than init, because the fragment in this layout supplies the title
        // bar.
        setContentView(R.layout.activity_category);
    }
}
