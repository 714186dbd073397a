/*
 * Builds a tiered place picker in code: a row of level tabs, a divider line and a list below. A
 * row tap stores the place in selected for the current level and puts its name on that tab. It
 * then resets the deeper tabs, shows only the next one, moves to that level and calls the click
 * listener. The widget never loads places itself, so the list changes only when setCities is
 * called. A tab tap moves back to its level. The tab, row and adapter code all share cities,
 * tabIndex and selected.
 */
package com.cn.quadelia.widget.addressSelector;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 省市区选择: 上方为各级 Tab, 下方为当前级列表;
 * 选中一项后该 Tab 显示其名称并进入下一级, 点击已选过的 Tab 回到该级
 */
public class AddressSelector extends LinearLayout {
    /**
     * Label of a level with no choice yet; a row tap resets every deeper tab to it.
     */
    private static final String TAB_HINT = "请选择";
    /**
     * COLOR_SELECTED marks the current tab and the chosen row; COLOR_NORMAL colors every other tab
     * and row.
     */
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#ff4f4f");

    private LinearLayout tabLayout;
    private ListView listView;
    private List<Tab> tabs = new ArrayList<>();
    private List<CitySelector> cities = new ArrayList<>();
    /**
     * 各级已选项
     */
    private CitySelector[] selected;
    /**
     * Level whose list is shown and which the next row tap fills.
     */
    private int tabIndex = 0;
    private CityAdapter cityAdapter;
    private OnAddressSelectorClickListener onAddressSelectorClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        super(context);
        initView();
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        tabLayout = new LinearLayout(getContext());
        tabLayout.setOrientation(HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor("#eeeeee"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        listView = new ListView(getContext());
        cityAdapter = new CityAdapter();
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CitySelector city = cities.get(position);
                selected[tabIndex] = city;
                tabs.get(tabIndex).setText(city.getShort_name());
                // 下级 Tab 清空
                for (int i = tabIndex + 1; i < tabs.size(); i++) {
                    // With three tabs and a tap at level 0, tab 1 gets the hint and becomes
                    // visible, tab 2 gets the hint and is hidden, and both choices are cleared, so
                    // changing an upper level discards the choices picked under the old one.
                    selected[i] = null;
                    tabs.get(i).setText(TAB_HINT);
                    tabs.get(i).setVisibility(i == tabIndex + 1 ? VISIBLE : GONE);
                }
                cityAdapter.notifyDataSetChanged();
                // The level just filled, taken before tabIndex moves on, so the listener learns
                // which level the place belongs to.
                int clickIndex = tabIndex;
                // At the last level tabIndex stays put, so another tap there replaces that choice.
                if (tabIndex < tabs.size() - 1) {
                    setTabIndex(tabIndex + 1);
                }
                if (onAddressSelectorClickListener != null)
                    onAddressSelectorClickListener.onSelectorClickListener(AddressSelector.this, city, clickIndex);
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Three levels by default.
        setTabAmount(3);
    }

    /**
     * @param amount Tab 数量(级数)
     */
    public void setTabAmount(int amount) {
        tabLayout.removeAllViews();
        tabs.clear();
        // A new array, so earlier choices are dropped whenever the number of levels is set.
        selected = new CitySelector[amount];
        for (int i = 0; i < amount; i++) {
            final Tab tab = new Tab(getContext(), i);
            tab.setText(TAB_HINT);
            // Only the first tab shows until a choice opens the next.
            tab.setVisibility(i == 0 ? VISIBLE : GONE);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only moves the index and recolors the tabs; the list keeps its rows until
                    // setCities is called.
                    setTabIndex(tab.getIndex());
                    if (onTabSelectedListener != null)
                        onTabSelectedListener.onTabSelected(AddressSelector.this, tab);
                }
            });
            tabs.add(tab);
            tabLayout.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        setTabIndex(0);
    }

    private void setTabIndex(int index) {
        tabIndex = index;
        for (Tab tab : tabs) {
            tab.setTextColor(tab.getIndex() == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /**
     * 设置当前级列表
     */
    public void setCities(ArrayList<CitySelector> cities) {
        // Null becomes an empty list; a given list is kept by reference, not copied.
        this.cities = cities == null ? new ArrayList<CitySelector>() : cities;
        cityAdapter.notifyDataSetChanged();
        // Scrolls back to the first row for the new level.
        listView.setSelection(0);
    }

    public void setOnItemClickListener(OnAddressSelectorClickListener listener) {
        this.onAddressSelectorClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector addressSelector, Tab tab);
    }

    /**
     * Converts dp to px and truncates; for example, 44 dp at density 3 gives 132 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * @Desc 级别 Tab
     */
    public class Tab extends TextView {
        private int index;

        public Tab(Context context, int index) {
            super(context);
            this.index = index;
            setGravity(Gravity.CENTER);
            setPadding(dp(15), 0, dp(15), 0);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        public int getIndex() {
            return index;
        }
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(dp(15), 0, dp(15), 0);
                textView.setMinHeight(dp(44));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            CitySelector city = cities.get(position);
            textView.setText(city.getShort_name());
            // Highlights the row whose id matches the choice at the current level, so a reloaded
            // list of new objects still marks it.
            CitySelector sel = selected[tabIndex];
            textView.setTextColor(sel != null && sel.getId() == city.getId() ? COLOR_SELECTED : COLOR_NORMAL);
            return textView;
        }
    }
}
