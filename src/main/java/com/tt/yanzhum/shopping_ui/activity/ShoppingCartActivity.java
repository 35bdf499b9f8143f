/*
 * Shows the shopping-cart layout with a title_black status bar that the content is drawn under. It
 * implements ShoppingFragment's listener so a ShoppingFragment attached here can call back.
 */
package com.tt.yanzhum.shopping_ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.shopping_ui.fragment.ShoppingFragment;
import com.tt.yanzhum.widget.statues_bar.Sofia;

public class ShoppingCartActivity extends BaseActivity implements ShoppingFragment.OnFragmentInteractionListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses setContentView directly instead of BaseActivity.init, so no title is passed.
        setContentView(R.layout.activity_shopping_cart);
        Sofia.with(this)
                .statusBarBackground(ContextCompat.getColor(this, R.color.title_black))
                .invasionStatusBar();//设置侵入状态栏
    }

    @Override
    public void onFragmentInteraction(int childActivityType) {
    }
}
