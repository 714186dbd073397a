/*
 * Builds the live hall screen: a status-bar spacer sized from the host MainActivity, then a
 * ViewPager of three LiveHallItemFragment pages with the tabs titled 关注, 最新 and 附近. initView runs
 * from onCreateView after the views are found, and the tab layout takes its titles from the pager
 * adapter.
 */
package com.cn.quadelia.view.fragment.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cn.quadelia.R;
import com.cn.quadelia.view.MainActivity;
import com.cn.quadelia.view.adapter.FragmentAdapter;
import com.cn.quadelia.view.fragment.LiveHallItemFragment;
import com.cn.quadelia.view.fragment.common.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 直播大厅：关注、最新、附近三个标签页
 */
public class LiveHallFragment extends BaseFragment {
    private static final String TAG = "LiveHallFragment";

    View viewFragmentLiveHallStatusBar;
    TabLayout tabLayoutFragmentLiveHall;
    ViewPager viewPagerFragmentLiveHall;

    private List<Fragment> childFragmentList;
    private FragmentAdapter fragmentAdapter;

    public static LiveHallFragment newInstance() {
        LiveHallFragment fragment = new LiveHallFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_fragment_live_hall, container, false);
        viewFragmentLiveHallStatusBar = view.findViewById(R.id.view_fragment_live_hall_statusBar);
        tabLayoutFragmentLiveHall = (TabLayout) view.findViewById(R.id.tabLayout_fragment_live_hall);
        viewPagerFragmentLiveHall = (ViewPager) view.findViewById(R.id.viewPager_fragment_live_hall);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        //状态栏高度
        LinearLayout.LayoutParams headerLayoutParams = (LinearLayout.LayoutParams) viewFragmentLiveHallStatusBar.getLayoutParams();
        // The host context must be a MainActivity, because its stateBarheight field sets the
        // spacer height.
        headerLayoutParams.height = ((MainActivity) getContext()).stateBarheight;
        viewFragmentLiveHallStatusBar.setLayoutParams(headerLayoutParams);

        // 0、关注 1、最新 2、附近
        childFragmentList = new ArrayList<>();
        // The page index 0 to 2 passed to newInstance lines up with the title order given to the
        // adapter below.
        for (int i = 0; i < 3; i++) {
            childFragmentList.add(LiveHallItemFragment.newInstance(i));
        }
        // Using the child fragment manager makes this fragment the owner of the three pages.
        fragmentAdapter = new FragmentAdapter(getContext(), getChildFragmentManager(), childFragmentList, Arrays.asList("关注", "最新", "附近"));
        viewPagerFragmentLiveHall.setAdapter(fragmentAdapter);
        // With three pages and a limit of 2, every page stays within range of the current one, so
        // once created none is torn down by swiping.
        viewPagerFragmentLiveHall.setOffscreenPageLimit(2);
        // Creates one tab per adapter page, titled from the adapter's title list.
        tabLayoutFragmentLiveHall.setupWithViewPager(viewPagerFragmentLiveHall);
    }
}
