/*
 * Feeds a live room's public chat ListView from a list of received messages. Each row shows either
 * the message text alone or a nickname-coloured line, chosen by a check on the nickname. Every
 * notifyDataSetChanged also moves the ListView to the last row. The list passed in is kept as is,
 * so changes made to it show after the next notify.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.view.live.im.IMMessageMgr;

import java.util.ArrayList;

/**
 * 直播间公屏消息：昵称为空的是公告，否则显示“昵称：内容”；刷新后滚到最后一条
 */
public class TCChatMsgListAdapter extends BaseAdapter {
    private Context context;
    private ListView listView;
    private ArrayList<IMMessageMgr.CommonJson> beanList;

    public TCChatMsgListAdapter(Context context, ListView listView, ArrayList<IMMessageMgr.CommonJson> beanList) {
        this.context = context;
        this.listView = listView;
        this.beanList = beanList;
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int i) {
        return beanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Inflates only when the ListView offers no recycled row. The text view is looked up again
        // on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.module_list_item_live_chat_msg, viewGroup, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.textView_item_live_chat_msg);
        IMMessageMgr.CommonJson.ContentBean.DataBean bean = beanList.get(i).getContent().getData();
        if (JudgeDataIsEmpty.getString(bean.getNickname())) {/*用户消息*/
            // Example: nickname "abc" and msg "hi" give "abc：hi". The span from 0 to length+1
            // colours "abc：", which is the name plus the full-width colon.
            SpannableString spannableString = new SpannableString(bean.getNickname() + "：" + bean.getMsg());
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_app_FFE9B3)), 0, bean.getNickname().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {/*公告*/
            // Plain text with no span, so a recycled row loses any earlier colouring.
            textView.setText(bean.getMsg());
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Moves to the newest row after every refresh. With an empty list, the position passed is
        // -1.
        listView.setSelection(getCount() - 1);
    }
}
