/*
 * Serves a caller-supplied list of fragments as ViewPager pages through FragmentStatePagerAdapter,
 * which can destroy pages that go off screen while keeping their saved state. No item ids are
 * kept, so pages are matched only by position. setList replaces both lists, and POSITION_NONE
 * makes every page rebuild.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.List;

public class FragmentStateAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private List<Fragment> fragmentList;
    private List<String> stringList;

    public FragmentStateAdapter(Context context, FragmentManager fragmentManager, List<Fragment> fragmentList, List<String> stringList) {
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
    public int getCount() {
        // A null fragment list counts as no pages.
        return fragmentList != null ? fragmentList.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list, or one shorter than the fragments, gives an empty title; for example,
        // 3 fragments with 2 titles leave position 2 untitled.
        return stringList == null ? "" : stringList.size() > position ? stringList.get(position) : "";
    }
}
