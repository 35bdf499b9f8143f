/*
 * Shows the special-topic layout; ARG_SPECIALTOPIC_URL names the intent key for the topic page
 * address.
 */
package com.tt.yanzhum.home_ui.activity;

import android.os.Bundle;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

public class SpecialTopicActivity extends BaseActivity {

    public static final String ARG_SPECIALTOPIC_URL = "specialTopicUrl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_topic);

    }

}
