/*
 * Shows a search screen with a keyword box and two tag clouds, one for history and one for hot
 * terms, both filled with fixed lists in onCreate.
 */
package com.tt.yanzhum.home_ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tt.yanzhum.R;
import com.tt.yanzhum.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

/**
 * 搜索界面
 */
public class YiMeiSearchActivity extends BaseActivity {

    private static final String TAG = "SearchActivity";
    public static final String ARG_KEY_WORD = "keyWord";
    public static final String ARG_FORM_ACTIVITY = "formActivity";

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.cltag_search_his_key)
    TagCloudView cltag_search_his_key;
    @BindView(R.id.cltag_search_hot_key)
    TagCloudView cltag_search_hot_key;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yimei_search_layout);
        // Binding must follow setContentView, since the tag views are looked up in that layout and
        // used just below.
        ButterKnife.bind(this);

        List<String> list = new ArrayList<>();
        list.add("水光针");
        list.add("瘦脸");
        cltag_search_his_key.setTags(list);


        // The hot list holds nine entries, three terms repeated three times, so the tag view
        // receives the duplicates as they are.
        List<String> list2 = new ArrayList<>();
        list2.add("玻尿酸");
        list2.add("水光");
        list2.add("双眼皮");
        list2.add("玻尿酸");
        list2.add("水光");
        list2.add("双眼皮");
        list2.add("玻尿酸");
        list2.add("水光");
        list2.add("双眼皮");
        cltag_search_hot_key.setTags(list2);
    }
}
