/*
 * Shows one page of home menu entries in a five-column grid and posts the clicked Event_MainMenu
 * on the default EventBus. The menu list comes through the arguments bundle and is used both to
 * fill the adapter and to look up the clicked entry.
 */
package com.cn.quadelia.view.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_MainMenu;
import com.cn.quadelia.view.adapter.SuperMakerMenuAdapter;
import com.cn.quadelia.view.fragment.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页菜单的一页（每行5个），点击发出该菜单的 Event_MainMenu
 */
public class HomeMenuFragment extends BaseFragment {

    private static final String INTENT_MSG_LIST = "intent_msg_list";

    RecyclerView recyclerViewFragmentHomeMenu;

    private List<Event_MainMenu> menuList;
    private SuperMakerMenuAdapter menuAdapter;

    public static HomeMenuFragment newInstance(List<Event_MainMenu> list) {
        HomeMenuFragment fragment = new HomeMenuFragment();
        Bundle bundle = new Bundle();
        // Copied into an ArrayList so the list can be stored with putSerializable.
        bundle.putSerializable(INTENT_MSG_LIST, new ArrayList<>(list));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_fragment_home_menu, container, false);
        recyclerViewFragmentHomeMenu = (RecyclerView) view.findViewById(R.id.recyclerView_fragment_home_menu);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        // The same list is given to the adapter and kept for click lookups, so a click position
        // indexes the entry shown in that cell.
        menuList = (List<Event_MainMenu>) getArguments().getSerializable(INTENT_MSG_LIST);
        menuAdapter = new SuperMakerMenuAdapter(getContext());
        // Five columns per row.
        recyclerViewFragmentHomeMenu.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerViewFragmentHomeMenu.setAdapter(menuAdapter);
        menuAdapter.setList(menuList);
        menuAdapter.setOnItemClickListener(new SuperMakerMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Posts the menu object itself, so any subscriber for Event_MainMenu receives it;
                // there is no direct callback to a host.
                EventBus.getDefault().post(menuList.get(position));
            }
        });
    }
}
