/*
 * Shows one page of sub-categories in a grid, listing each child bean's name, and hands the
 * clicked position and bean to a listener set by the caller. The list travels through the
 * arguments bundle, and the grid position indexes both the name list and the bean list.
 */
package com.cn.quadelia.view.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_TbClassifyBean;
import com.cn.quadelia.view.adapter.home.HomeGoodsTypeGridViewAdapter;
import com.cn.quadelia.view.fragment.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页顶部子分类的一页（每行5个），点击回调所选子分类
 */
public class HomeGoodsTypeFragment extends BaseFragment {

    private static final String INTENT_MSG_LIST = "intent_msg_list";

    GridView gridViewFragmentHomeGoodsType;

    private List<Home_TbClassifyBean.DataBean.ChildBean> childBeanList;
    private HomeGoodsTypeGridViewAdapter goodsTypeAdapter;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is copied into an ArrayList because putSerializable needs a Serializable value, and
     * the List interface is not one.
     */
    public static HomeGoodsTypeFragment newInstance(List<Home_TbClassifyBean.DataBean.ChildBean> list) {
        HomeGoodsTypeFragment fragment = new HomeGoodsTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_MSG_LIST, new ArrayList<>(list));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_fragment_home_goods_type, container, false);
        gridViewFragmentHomeGoodsType = (GridView) view.findViewById(R.id.gridView_fragment_home_goods_type);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        // Reads back the list stored by newInstance; the cast is unchecked.
        childBeanList = (List<Home_TbClassifyBean.DataBean.ChildBean>) getArguments().getSerializable(INTENT_MSG_LIST);
        // nameList stays parallel to childBeanList, so a grid position picks the matching bean.
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < childBeanList.size(); i++) {
            nameList.add(childBeanList.get(i).getName());
        }
        goodsTypeAdapter = new HomeGoodsTypeGridViewAdapter(nameList, getContext());
        gridViewFragmentHomeGoodsType.setAdapter(goodsTypeAdapter);
        gridViewFragmentHomeGoodsType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the clicked cell first. mOnItemClickListener must be set before any
                // click, since it is called without a null check.
                goodsTypeAdapter.setSelectNum(position);
                mOnItemClickListener.onHomeMenuClick(position, childBeanList.get(position));
            }
        });
    }

    /**
     * 子分类点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the clicked position together with its ChildBean.
     */
    public interface OnItemClickListener {
        void onHomeMenuClick(int position, Home_TbClassifyBean.DataBean.ChildBean bean);
    }
}
