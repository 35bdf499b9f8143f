/*
 * Lets the user pick a city and writes the choice to the shared MyApplication.address_province and
 * address_name before finishing. initData reads a province and city list from a JSON asset. It
 * preselects the saved province and city in a province column and a two-column city grid. It also
 * builds a search index mapping each place's name, full pinyin and initials to display entries.
 * Typing in the search box lists the entries of every key that starts with the lowercased text.
 * Tapping a result, or a city in the grid, sets the address fields and closes the screen.
 */
package com.tt.yanzhum.yimei.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.haowan.addressselector.bean.Province;
import com.haowan.addressselector.db.manager.AddressDictManager;
import com.tt.libcommunal.utils.Pinyin4jUtil;
import com.tt.yanzhum.R;
import com.tt.yanzhum.app.MyApplication;
import com.tt.yanzhum.base.BaseActivity;
import com.tt.yanzhum.yimei.adapter.YimeiCityRecyviewAdapter;
import com.tt.yanzhum.yimei.adapter.YimeiLeftRecyviewAdapter;
import com.tt.yanzhum.yimei.adapter.YimeiRightRecyviewAdapter;
import com.tt.yanzhum.yimei.bean.City;
import com.tt.yanzhum.yimei.bean.PinCity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class YiCityActivity extends BaseActivity {

    @BindView(R.id.edit_rela)
    RelativeLayout editRela;
    @BindView(R.id.edt_tool_bar_search)
    EditText edtToolBarSearch;
    @BindView(R.id.present_rela)
    RelativeLayout presentRela;
    @BindView(R.id.address_textview)
    TextView addressTextview;
    @BindView(R.id.left_recyview)
    RecyclerView leftRecyview;
    @BindView(R.id.right_recyview)
    RecyclerView rightRecyview;
    @BindView(R.id.result_recylerview)
    RecyclerView resultRecylerview;
    @BindView(R.id.result_rela)
    RelativeLayout resultRela;
    @BindView(R.id.left_right_rela)
    RelativeLayout leftRightRela;
    private TextView tvToolBarTitle;

    private AddressDictManager addressDictManager;// 省市数据库

    private List<Province> provinceList;// 省级地址集合
    private YimeiLeftRecyviewAdapter yimeiLeftRecyviewAdapter;
    private YimeiRightRecyviewAdapter yimeiRightRecyviewAdapter;
    private YimeiCityRecyviewAdapter yimeiCityRecyviewAdapter;
    /**
     * Indexes of the saved province in list and of the saved city within that province; they stay
     * 0 when nothing matches.
     */
    private int leftPosition, rightPosition;
    List<City> list;

    private List<City> SearchChinese = new ArrayList<>();

    /**
     * Keys are compared by reference, not by equals, so equal strings from different objects stay
     * separate entries, while putting the very same String object again replaces its value. Each
     * value is the list of entries shown when that key matches, and iteration order is
     * unspecified, so results do not follow insertion order.
     */
    private IdentityHashMap<String, List<String>> map = new IdentityHashMap<>();
    private List<String> resulist = new ArrayList<>();
    List<PinCity> pinCityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yimei_ci_layout);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.title_black));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        tvToolBarTitle = findViewById(R.id.toolbar_title);

        tvToolBarTitle.setText("城市列表");


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        editRela.setBackgroundColor(getResources().getColor(R.color.white));
        presentRela.setBackgroundColor(getResources().getColor(R.color.white));

        edtToolBarSearch.setCursorVisible(false);//将输入光标设置不可见


        addressTextview.setText(MyApplication.current_address);//显示当前地址

        // Gaining focus swaps the province and city panels for the result list; nothing here
        // switches them back.
        edtToolBarSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edtToolBarSearch.setCursorVisible(true);//将输入光标设置可见
                    resultRela.setVisibility(View.VISIBLE);
                    presentRela.setVisibility(View.GONE);
                    leftRightRela.setVisibility(View.GONE);
                }
            }
        });

        // Created before initData runs, because the text watcher attached there writes into this
        // adapter.
        yimeiCityRecyviewAdapter = new YimeiCityRecyviewAdapter(this, resulist);
        resultRecylerview.setLayoutManager(new LinearLayoutManager(this));
        resultRecylerview.setAdapter(yimeiCityRecyviewAdapter);
        initData();

        yimeiCityRecyviewAdapter.setOnItemClickListener(new YimeiCityRecyviewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int province_position = 0;
                String content = yimeiCityRecyviewAdapter.contentList.get(position); // 点击的地名
                // Entries of the form "city,province" come from a province key match and are split
                // at the first comma, e.g. "A市,B省" gives address_name "A市" and address_province
                // "B省".
                if (content.indexOf(",") != -1) {
                    // 市,省
                    String city = content.substring(0, content.indexOf(","));
                    String province = content.substring(content.indexOf(",") + 1, content.length());
                    MyApplication.address_name = city;
                    MyApplication.address_province = province;
                } else {
                    // A bare name containing 省 is a province entry; both fields are set to it, but
                    // only when it equals a province in list.
                    if (content.contains("省")) {
                        // 省
                        for (int i = 0; i < list.size(); i++) {
                            if (content.equals(list.get(i).getProvince())) {
                                MyApplication.address_province = content;
                                MyApplication.address_name = content;
                            }
                        }
                    } else {
                        // 市
                        for (int i = 0; i < list.size(); i++) {
                            for (int j = 0; j < list.get(i).getCity().size(); j++) {
                                if (content.equals(list.get(i).getCity().get(j).getName())) {
                                    province_position = i;
                                }
                            }
                        }
                        // Otherwise the name is a city: the last province whose cities include it
                        // wins, and if none does, province_position stays 0 and the first province
                        // is used.
                        MyApplication.address_province = list.get(province_position).getProvince();
                        MyApplication.address_name = content;

                    }
                }

                finish();

            }

            @Override
            public void onItemLongClick(View view) {

            }
        });


    }

    private void initData() {
        InputStream is = null;
        try {
            is = getResources().getAssets().open("districts_2019_02.txt");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The asset is read as UTF-8 text, and fastjson turns it into one City per province, each
        // with its CityBean list.
        String jsonString = getString(is);
        list = JSON.parseArray(jsonString, City.class);


        pinCityList = new ArrayList<>();
        // These loops have no break, so a later match overrides an earlier one.
        for (int i = 0; i < list.size(); i++) {
            if (MyApplication.address_province.equals(list.get(i).getProvince())) {
                leftPosition = i;
                List<com.tt.yanzhum.yimei.bean.City.CityBean> cityBeans = list.get(i).getCity();
                for (int j = 0; j < cityBeans.size(); j++) {
                    if (MyApplication.address_name.equals(cityBeans.get(j).getName())) {
                        rightPosition = j;
                    }
                }
            }
        }

        // 以名称、全拼和首字母为键建立搜索索引
        for (int i = 0; i < list.size(); i++) {
            String p = list.get(i).getProvince();
            String sp = "";
            // When the converter output contains a comma, only the part before the first comma
            // becomes the key, e.g. "ab,cd" gives "ab".
            if (Pinyin4jUtil.converterToSpell(list.get(i).getProvince()).indexOf(",") != -1) {
                sp = Pinyin4jUtil.converterToSpell(list.get(i).getProvince()).substring(0, Pinyin4jUtil.converterToSpell(list.get(i).getProvince()).indexOf(","));
            } else {
                sp = Pinyin4jUtil.converterToSpell(list.get(i).getProvince());
            }

            String fsp = "";
            if (Pinyin4jUtil.converterToFirstSpell(list.get(i).getProvince()).indexOf(",") != -1) {
                fsp = Pinyin4jUtil.converterToFirstSpell(list.get(i).getProvince()).substring(0, Pinyin4jUtil.converterToFirstSpell(list.get(i).getProvince()).indexOf(","));
            } else {
                fsp = Pinyin4jUtil.converterToFirstSpell(list.get(i).getProvince());
            }
            List<String> city = new ArrayList<>();
            // The province's own list starts with its name, followed by one "city,province" entry
            // per city.
            city.add(p);
            for (int j = 0; j < list.get(i).getCity().size(); j++) {
                String c = list.get(i).getCity().get(j).getName();

                String csp = "";
                if (Pinyin4jUtil.converterToSpell(list.get(i).getCity().get(j).getName()).indexOf(",") != -1) {
                    csp = Pinyin4jUtil.converterToSpell(list.get(i).getCity().get(j).getName()).substring(0, Pinyin4jUtil.converterToSpell(list.get(i).getCity().get(j).getName()).indexOf(","));
                } else {
                    csp = Pinyin4jUtil.converterToSpell(list.get(i).getCity().get(j).getName());
                }

                String cfsp = "";
                if (Pinyin4jUtil.converterToFirstSpell(list.get(i).getCity().get(j).getName()).indexOf(",") != -1) {
                    cfsp = Pinyin4jUtil.converterToFirstSpell(list.get(i).getCity().get(j).getName()).substring(0, Pinyin4jUtil.converterToFirstSpell(list.get(i).getCity().get(j).getName()).indexOf(","));
                } else {
                    cfsp = Pinyin4jUtil.converterToFirstSpell(list.get(i).getCity().get(j).getName());
                }

                // Each city gets three keys, its name, full pinyin and initials, each mapping to a
                // one-item list holding only its name.
                map.put(c, Arrays.asList(new String[]{c}));
                map.put(csp, Arrays.asList(new String[]{c}));
                map.put(cfsp, Arrays.asList(new String[]{c}));

                // Cities named as one of the four municipalities, in characters or full pinyin,
                // get no "city,province" entry, and neither do any cities of a province whose name
                // equals one of the listed initials.
                if (!c.equals("北京市") && !c.equals("上海市") && !c.equals("天津市") && !c.equals("重庆市")
                        && !c.equals("beijingshi") && !c.equals("shanghaishi") && !c.equals("tianjinshi") && !c.equals("chongqingshi")
                        && !p.equals("bjs") && !p.equals("shs") && !p.equals("tjs") && !p.equals("cqs")) {
                    city.add(c + "," + p);
                }
            }
            map.put(p, city);
            map.put(sp, city);
            map.put(fsp, city);
            // For the four municipalities, matched by characters, full pinyin or initials, the
            // same key objects put above are put again, so their values become a list holding only
            // the province name.
            if (p.equals("北京市") || p.equals("上海市") || p.equals("天津市") || p.equals("重庆市")
                    || p.equals("beijingshi") || p.equals("shanghaishi") || p.equals("tianjinshi") || p.equals("chongqingshi")
                    || p.equals("bjs") || p.equals("shs") || p.equals("tjs") || p.equals("cqs")
            ) {
                map.put(sp, Arrays.asList(new String[]{p}));
                map.put(p, Arrays.asList(new String[]{p}));
                map.put(fsp, Arrays.asList(new String[]{p}));


            }


        }
        // The right grid starts with the cities of the preselected province.
        List<City.CityBean> city_list = list.get(leftPosition).getCity();


        addressDictManager = new AddressDictManager(this);

        yimeiLeftRecyviewAdapter = new YimeiLeftRecyviewAdapter(this, list);
        // selectPos marks the preselected row or cell in each adapter.
        yimeiLeftRecyviewAdapter.selectPos = leftPosition;
        leftRecyview.setLayoutManager(new LinearLayoutManager(this));
        leftRecyview.setAdapter(yimeiLeftRecyviewAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, OrientationHelper.VERTICAL, false);

        yimeiRightRecyviewAdapter = new YimeiRightRecyviewAdapter(this, city_list);

        yimeiRightRecyviewAdapter.selectPos = rightPosition;
        // getDimension returns pixels as a float, and the cast drops the fraction.
        SpaceItemDecoration decoration = new SpaceItemDecoration((int) getResources().getDimension(R.dimen.y25));

        rightRecyview.addItemDecoration(decoration);

        rightRecyview.setLayoutManager(gridLayoutManager);
        rightRecyview.setAdapter(yimeiRightRecyviewAdapter);


        yimeiLeftRecyviewAdapter.setOnItemClickListener(new YimeiLeftRecyviewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a province clears the city selection with -1, refills the grid with that
                // province's cities and stores the province; address_name keeps its old value
                // until a city is tapped.
                List<City.CityBean> cityBeans = list.get(position).getCity();
                yimeiLeftRecyviewAdapter.selectPos = position;
                yimeiLeftRecyviewAdapter.notifyDataSetChanged();

                yimeiRightRecyviewAdapter.selectPos = -1;
                yimeiRightRecyviewAdapter.contentList.clear();
                yimeiRightRecyviewAdapter.addList(cityBeans);
                yimeiRightRecyviewAdapter.notifyDataSetChanged();
                MyApplication.address_province = list.get(position).getProvince();
            }

            @Override
            public void onItemLongClick(View view) {

            }
        });

        yimeiRightRecyviewAdapter.setOnItemClickListener(new YimeiRightRecyviewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                yimeiRightRecyviewAdapter.selectPos = position;
                yimeiRightRecyviewAdapter.notifyDataSetChanged();

                // address_province is whatever was set before: the saved value or the last tapped
                // province.
                MyApplication.address_name = yimeiRightRecyviewAdapter.contentList.get(position).getName();

                finish();
            }

            @Override
            public void onItemLongClick(View view) {

            }
        });

        edtToolBarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text reruns the search and replaces the result list; empty text
                // just clears it.
                if (!s.toString().equals("")) {
                    List<String> resultlist = inputResult(s.toString());
                    yimeiCityRecyviewAdapter.contentList.clear();
                    yimeiCityRecyviewAdapter.addList(resultlist);
                    yimeiCityRecyviewAdapter.notifyDataSetChanged();
                } else {
                    yimeiCityRecyviewAdapter.contentList.clear();
                    yimeiCityRecyviewAdapter.notifyDataSetChanged();
                }


            }
        });

    }

    /**
     * Gives the same result as str.startsWith(prefix): false when prefix is longer, otherwise a
     * comparison of the first prefix.length() characters, e.g. ("beijing", "bei") is true, and an
     * empty prefix matches everything.
     */
    public boolean hasPrefix(String str, String prefix) {
        if (prefix.length() > str.length()) {
            return false;
        }
        String str2 = str.substring(0, prefix.length());
        if (str2.equals(prefix)) {
            return true;
        }

        return false;
    }

    /**
     * Scans every key in map and appends the whole value list of each key that starts with the
     * lowercased query. One place can appear more than once: if a city's full pinyin and initials
     * both start with "b", typing "b" lists it twice.
     */
    public List<String> inputResult(String s) {
        s = s.toLowerCase();
        List<String> result = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            if (hasPrefix(entry.getKey(), s)) {
                result.addAll(entry.getValue());
            }
        }
        return result;
    }


    /**
     * Collects each province whose name contains lk, keeping only its cities that also contain lk,
     * and appends them to the field SearchChinese; that field is returned as is, so entries from
     * earlier calls stay in it.
     */
    public List<City> getChinese(String lk) {

        for (int i = 0; i < list.size(); i++) {
            City city = new City();
            if (list.get(i).getProvince().indexOf(lk, 0) != -1) {
                city.setProvince(list.get(i).getProvince());
                List<City.CityBean> city1 = new ArrayList<>();
                for (int j = 0; j < list.get(i).getCity().size(); j++) {
                    City.CityBean city2 = list.get(i).getCity().get(j);
                    if (city2.getName().indexOf(lk, 0) != -1) {
                        city1.add(city2);
                    }
                }
                city.setCity(city1);
                SearchChinese.add(city);
            }
        }
        return SearchChinese;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only drops the reference to the address database manager.
        if (addressDictManager != null) {
            addressDictManager = null;
        }
    }

    /**
     * Reads the stream line by line as UTF-8 and appends a newline after each line, so the text
     * ends with one.
     */
    public String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuilder sb = new StringBuilder("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Spacing for the two-column city grid: every cell gets space on top; even positions (left
     * column) get full left and half right, odd positions the reverse, so the outer edges and the
     * middle gap all equal space. With space 20, left cells get 20/10 and right cells 10/20,
     * giving a 20 gap between columns.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.top = space;
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = space;
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
                outRect.right = space;
            }
        }
    }
}
