/*
 * Shows a caller-supplied list of fragments as ViewPager pages, with titles taken from a parallel
 * string list. setList swaps both lists and notifies the pager. Because getItemPosition always
 * answers POSITION_NONE, every page is re-placed, and getItemId gives each fragment a lasting id
 * so the fragment manager can find a fragment it already added.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FragmentAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> fragmentList;
    private List<String> stringList;
    // Each fragment keeps the id that it first got, so the pager finds its page again wherever
    // setList moves it, and a fragment new to the list gets a new id.
    private Map<Fragment, Long> itemIds = new WeakHashMap<>();
    /**
     * Only ever grows, so no id is handed to a second fragment.
     */
    private long nextItemId = 0;

    public FragmentAdapter(Context context, FragmentManager fragmentManager, List<Fragment> fragmentList, List<String> stringList) {
        super(fragmentManager);
        this.context = context;
        this.fragmentList = fragmentList;
        this.stringList = stringList;
    }

    public void setList(List<Fragment> fragmentList, List<String> stringList) {
        this.fragmentList = fragmentList;
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are assigned to the whole current list before the lookup. For example,
        // setList([A,B]) gives A 0 and B 1; a later setList([C,A]) gives C 2, so position 1
        // returns 0.
        for (Fragment fragment : fragmentList) {
            if (!itemIds.containsKey(fragment)) {
                itemIds.put(fragment, nextItemId++);
            }
        }
        return itemIds.get(fragmentList.get(position));
    }

    @Override
    public int getCount() {
        return fragmentList != null ? fragmentList.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-query every page after notifyDataSetChanged,
        // so a replaced list takes effect.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return stringList == null ? "" : stringList.get(position);
    }
}
