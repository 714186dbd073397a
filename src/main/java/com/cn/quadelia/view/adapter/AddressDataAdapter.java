/*
 * Shows shipping addresses in a RecyclerView, one row per bean, and passes taps on a row's four
 * controls to a listener as the row position. setList replaces the backing list and resets the
 * default index. onBindViewHolder then fills each row's contact line, address line and default
 * icon, and records the position of any bean whose is_default is 1. getAddressDefaultIndex reads
 * that recorded value, so it covers only rows already bound. setOnItemClickListener has to be
 * called before any row can be tapped, because each click handler calls the listener directly.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.UserInfo_AddressListBean;
import com.cn.quadelia.utils.CustomRegex;

import java.util.ArrayList;
import java.util.List;

public class AddressDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;//上下文
    private OnItemClickListener mOnItemClickListener;//点击事件
    /**
     * -1 means no row marked default has been bound since construction or the last setList.
     */
    private int addressDefaultIndex;//默认收货地址下标
    //集合
    private List<UserInfo_AddressListBean.DataBean.ListBean> beanList;

    public AddressDataAdapter(Context context) {
        addressDefaultIndex = -1;
        this.context = context;
        beanList = new ArrayList<>();
    }

    //获取默认收货地址下标
    public int getAddressDefaultIndex() {
        return addressDefaultIndex;
    }

    //设置Bean
    public void setList(List<UserInfo_AddressListBean.DataBean.ListBean> bean) {
        // The passed list itself becomes the backing list, so the caller's later changes to it
        // appear once the adapter is notified again.
        beanList = bean;
        // Reset before notifying so that binding the new rows rebuilds the index from scratch
        // instead of keeping a position from the old list.
        addressDefaultIndex = -1;
        notifyDataSetChanged();
    }

    //设置item点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only ever
        // reused for the same position; onCreateViewHolder ignores viewType and inflates the same
        // layout for every type.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHolder itemHolder = null;
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_address_data, parent, false);
        itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            // The contact line is the real name, two tabs, then the mobile number passed through
            // CustomRegex.phoneNoHide. The address line turns the region path's commas into tabs
            // and appends a tab and the street address, e.g. "A,B,C" with "No. 1" becomes
            // "A\tB\tC\tNo. 1".
            ItemHolder itemHolder = (ItemHolder) holder;//获取ViewHolder实例
            //从集合取出Bean
            final UserInfo_AddressListBean.DataBean.ListBean bean = beanList.get(position);
            //联系人和电话
            itemHolder.textViewItemAddressDataNameIphone.setText(bean.getRealname() + "\t\t" +
                    CustomRegex.phoneNoHide(bean.getMobile()));
            //收货地址
            itemHolder.textViewItemAddressDataDetails.setText(bean.getRegion_path_name()
                    .replaceAll(",", "\t") + "\t" + bean.getAddress());
            //默认收货地址下标
            if (bean.getIs_default() == 1) {
                // Set only while binding and reset when a new list is set, so the value reflects the
                // rows bound so far, not the whole list.
                addressDefaultIndex = position;
            }
            //默认图标显示
            itemHolder.imageViewItemAddressDataSetDefault.setImageResource(
                    (bean.getIs_default() == 1) ?
                            R.drawable.setting_icon_yigouxuan :
                            R.drawable.setting_icon_weigouxuan
            );
            //Item点击事件
            //删除
            itemHolder.linearLayoutItemAddressDataSetDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position captured at bind time is passed, so the listener resolves
                    // the bean against its own data.
                    mOnItemClickListener.onDeleteClick(position);
                }
            });
            //默认
            itemHolder.linearLayoutItemAddressDataSetDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The default icon is not changed here; it changes only when the list is set
                    // again and the rows are rebound.
                    mOnItemClickListener.onDefaultClick(position);
                }
            });
            //编辑
            itemHolder.linearLayoutItemAddressDataSetUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onUpdateClick(position);
                }
            });
            //选择
            itemHolder.linearLayoutItemAddressData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // There are no extra rows, so positions map one to one onto beanList indices.
        return beanList.size();
    }

    //自定义点击事件接口
    public interface OnItemClickListener {
        //默认
        void onDefaultClick(int position);

        //编辑
        void onUpdateClick(int position);

        //删除
        void onDeleteClick(int position);

        //选择
        void onItemClick(int position);
    }

    //接收控件
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_item_address_data_name_iphone)
        TextView textViewItemAddressDataNameIphone;//联系人和电话
        @BindView(R.id.textView_item_address_data_details)
        TextView textViewItemAddressDataDetails;//收货地址
        @BindView(R.id.imageView_item_address_data_set_default)
        ImageView imageViewItemAddressDataSetDefault;//默认图标
        @BindView(R.id.linearLayout_item_address_data_set_default)
        LinearLayout linearLayoutItemAddressDataSetDefault;//设置默认
        @BindView(R.id.linearLayout_item_address_data_set_update)
        LinearLayout linearLayoutItemAddressDataSetUpdate;//编辑
        @BindView(R.id.linearLayout_item_address_data_set_delete)
        LinearLayout linearLayoutItemAddressDataSetDelete;//删除
        @BindView(R.id.linearLayout_item_address_data)
        LinearLayout linearLayoutItemAddressData;//地址选择

        public ItemHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row's view, so they are set before
            // onBindViewHolder first uses them.
            ButterKnife.bind(this, view);
        }
    }
}
