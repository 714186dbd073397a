/*
 * Fills a grid of text cells from a list of strings and highlights at most one cell, the one whose
 * index equals selectNum. setSelectNum and setList store their value and redraw the grid. getView
 * reuses recycled cells through a ViewHolder kept in each view's tag.
 */
package com.cn.quadelia.view.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.quadelia.R;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodsTypeGridViewAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    List<String> dataEntityList = new ArrayList<>();
    OnItemClickListener mOnItemClickListener;
    /**
     * -1 matches no index, so no cell is highlighted until setSelectNum is called.
     */
    private int selectNum = -1;

    public HomeGoodsTypeGridViewAdapter(List<String> stringList, Context context) {
        super();
        this.dataEntityList = stringList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<String> stringList) {
        this.dataEntityList = stringList;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int num);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
        notifyDataSetChanged();
    }

    public int getSelectNum() {
        return selectNum;
    }

    @Override
    public int getCount() {
        return dataEntityList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataEntityList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id names a different string after setList changes
        // the order.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // With a null root, the layout params of the item's own root are dropped, and the grid
            // supplies default ones.
            convertView = inflater.inflate(R.layout.module_grid_item_home_goods_type, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.textView_item_home_goods_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.textView.setText(dataEntityList.get(i));
        // Background and text colour are both set on every call, so a recycled cell loses any
        // earlier highlight. With selectNum 2, only cell 2 gets the selected background and app
        // text colour; every other cell gets the plain background and the 666 colour.
        viewHolder.textView.setBackgroundResource(i == selectNum ?
                R.drawable.shape_home_fragment_goods_type_btn_sel_bg : R.drawable.shape_home_fragment_goods_type_btn_null_bg);
        viewHolder.textView.setTextColor(context.getResources().getColor(i == selectNum ?
                R.color.color_app_text : R.color.color_app_666));

        return convertView;
    }

    public class ViewHolder {
        public TextView textView;
    }
}
