// Replacement for the address picker library's selector: a row of tabs (province / city / district /
// street) over a list of the current level's entries from AddressDictManager. Picking an entry opens
// the next level; the pick ends at a street, or at the first level below that has no entries, and
// the listener gets the levels picked (the rest null). A tab goes back to its level. Built in code.
package com.haowan.addressselector.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.haowan.addressselector.bean.City;
import com.haowan.addressselector.bean.County;
import com.haowan.addressselector.bean.Province;
import com.haowan.addressselector.bean.Street;
import com.haowan.addressselector.db.manager.AddressDictManager;
import com.haowan.addressselector.utils.Dev;

import java.util.ArrayList;
import java.util.List;

public class AddressSelector {
    private static final int LEVELS = 4;
    private static final String PLEASE_SELECT = "请选择";

    private final Context context;
    private final AddressDictManager dict;
    private final LinearLayout root;
    private final TextView[] tabs = new TextView[LEVELS];
    private final View[] indicators = new View[LEVELS];
    private final ListView listView;
    private final EntryAdapter adapter = new EntryAdapter();

    /** Entries of each level (names and codes), and the index picked at each level (-1: none). */
    private final List<List<Object>> entries = new ArrayList<>();
    private final int[] picked = {-1, -1, -1, -1};
    private int current;
    private int tabCount = 1;

    private OnAddressSelectedListener listener;
    private int textSelectedColor = 0xFFE53935;
    private int textUnSelectedColor = 0xFF333333;
    private int indicatorColor = 0xFFE53935;
    private float textSizeSp = 14f;

    public AddressSelector(Context context) {
        this.context = context;
        this.dict = new AddressDictManager(context);
        for (int i = 0; i < LEVELS; i++) {
            entries.add(new ArrayList<Object>());
        }

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LEVELS; i++) {
            final int level = i;
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            int pad = Dev.dp2px(context, 10);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            View line = new View(context);
            cell.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dev.dp2px(context, 2)));
            tabRow.addView(cell, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tabs[i] = tab;
            indicators[i] = line;
        }
        root.addView(tabRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(0xFFE0E0E0);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        entries.get(0).addAll(dict.getProvinceList());
        showLevel(0);
    }

    public View getView() {
        return root;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /** Colour resource of the current tab and the picked entry. */
    public void setTextSelectedColor(int colorRes) {
        textSelectedColor = ContextCompat.getColor(context, colorRes);
        refresh();
    }

    /** Colour resource of the other tabs and entries. */
    public void setTextUnSelectedColor(int colorRes) {
        textUnSelectedColor = ContextCompat.getColor(context, colorRes);
        refresh();
    }

    /** Text size in sp. */
    public void setTextSize(float textSize) {
        textSizeSp = textSize;
        refresh();
    }

    /** Colour resource of the whole selector's background. */
    public void setBackgroundColor(int colorRes) {
        root.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    /** Colour resource of the line under the current tab. */
    public void setIndicatorBackgroundColor(int colorRes) {
        indicatorColor = ContextCompat.getColor(context, colorRes);
        refresh();
    }

    /** Colour of the line under the current tab, as "#RRGGBB" or "#AARRGGBB". */
    public void setIndicatorBackgroundColor(String color) {
        indicatorColor = Color.parseColor(color);
        refresh();
    }

    private void pick(int position) {
        picked[current] = position;
        for (int level = current + 1; level < LEVELS; level++) {
            picked[level] = -1;
            entries.get(level).clear();
        }
        int next = current + 1;
        if (next < LEVELS) {
            entries.get(next).addAll(childrenOf(current, entries.get(current).get(position)));
        }
        if (next == LEVELS || entries.get(next).isEmpty()) {
            tabCount = current + 1;
            refresh();
            if (listener != null) {
                listener.onAddressSelected((Province) pickedAt(0), (City) pickedAt(1), (County) pickedAt(2), (Street) pickedAt(3));
            }
        } else {
            tabCount = next + 1;
            showLevel(next);
        }
    }

    private List<?> childrenOf(int level, Object entry) {
        switch (level) {
            case 0:
                return dict.getCityList(((Province) entry).code);
            case 1:
                return dict.getCountyList(((City) entry).code);
            default:
                return dict.getStreetList(((County) entry).code);
        }
    }

    private Object pickedAt(int level) {
        return picked[level] < 0 ? null : entries.get(level).get(picked[level]);
    }

    private void showLevel(int level) {
        current = level;
        refresh();
        listView.setSelection(Math.max(picked[level], 0));
    }

    private void refresh() {
        for (int i = 0; i < LEVELS; i++) {
            Object entry = pickedAt(i);
            tabs[i].setText(entry == null ? PLEASE_SELECT : nameOf(entry));
            tabs[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            tabs[i].setTextColor(i == current ? textSelectedColor : textUnSelectedColor);
            ((View) tabs[i].getParent()).setVisibility(i < tabCount ? View.VISIBLE : View.GONE);
            indicators[i].setBackgroundColor(i == current ? indicatorColor : Color.TRANSPARENT);
        }
        adapter.notifyDataSetChanged();
    }

    private static String nameOf(Object entry) {
        if (entry instanceof Province) return ((Province) entry).name;
        if (entry instanceof City) return ((City) entry).name;
        if (entry instanceof County) return ((County) entry).name;
        return ((Street) entry).name;
    }

    private class EntryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return entries.get(current).size();
        }

        @Override
        public Object getItem(int position) {
            return entries.get(current).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = (TextView) convertView;
            if (text == null) {
                text = new TextView(context);
                int pad = Dev.dp2px(context, 12);
                text.setPadding(pad, pad, pad, pad);
            }
            text.setText(nameOf(getItem(position)));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            text.setTextColor(position == picked[current] ? textSelectedColor : textUnSelectedColor);
            return text;
        }
    }
}
