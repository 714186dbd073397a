/*
 * Feeds a RecyclerView with one header row, one goods card per list entry and one load-more
 * footer, so card positions are shifted by one against the list. The header holds a ViewPager of
 * caller-supplied fragments, a dot indicator and a four-tab bar whose selections go to the
 * listener; it is built only while no list has been set yet. Content cards fill text, images and
 * margins from each bean. The footer shows one of three load states set by setLoadState.
 * setOnItemClickListener must be called before any tab, card or footer is used, since every
 * callback goes through that listener.
 */
package com.cn.quadelia.view.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.view.adapter.FragmentStateAdapter;
import com.cn.quadelia.widget.CustomVPRound;
import com.cn.quadelia.widget.glideTransform.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class HomeOtherFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;

    /**
     * One header and one footer wrap the content, so content index i sits at adapter position i +
     * 1 and the footer at list size + 1.
     */
    private final static int HEAD_COUNT = 1;
    private final static int FOOT_COUNT = 1;

    private final static int TYPE_HEAD = 0;
    private final static int TYPE_CONTENT = 1;
    private final static int TYPE_FOOTER = 2;

    /**
     * Starts at 2, the LOADING_COMPLETE value, so the footer first shows the more-text without a
     * spinner.
     */
    private int loadState = 2;
    public final int LOADING = 1; // 正在加载
    public final int LOADING_COMPLETE = 2; // 加载完成
    public final int LOADING_END = 3; // 没有更多的数据了

    /**
     * Multiplier for the header pager height in onBindViewHolder; for example, 2 gives twice the
     * y190 dimension.
     */
    private int rowNum;

    private Context context;
    private List<Home_GoodsBean.DataBean.ListBean> beanList;
    private List<Fragment> childFragmentList;
    private FragmentManager fragmentManager;

    private HeadHolder headHolder;
    private View viewPrice, viewYongjin, viewQuan;
    /**
     * True until the first setList. The header is populated only while it is true, so later full
     * refreshes leave the already-built pager and tabs as they are.
     */
    private boolean tabBool;

    public HomeOtherFragmentAdapter(Context context, FragmentManager fragmentManager, List<Fragment> childFragmentList,
                                    int rowNum, View viewPrice, View viewYongjin, View viewQuan) {
        this.context = context;
        this.beanList = new ArrayList<>();
        this.childFragmentList = childFragmentList;
        this.rowNum = rowNum;
        this.fragmentManager = fragmentManager;
        this.viewPrice = viewPrice;
        this.viewYongjin = viewYongjin;
        this.viewQuan = viewQuan;
        this.tabBool = true;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onLoadMoreClick();

        void onHeadTabSelected(TabLayout.Tab tab);

        void onHeadTabReselected(int position);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    /**
     * Keeps the caller's list reference rather than a copy. It turns header building off before
     * the refresh, so this refresh does not rebuild the pager and tabs.
     */
    public void setList(List<Home_GoodsBean.DataBean.ListBean> beanList) {
        this.beanList = beanList;
        this.tabBool = false;
        notifyDataSetChanged();
    }

    /**
     * Forces a full rebind; the header is rebuilt by it only if setList has not yet been called.
     */
    public void setHead() {
        notifyDataSetChanged();
    }

    /**
     * Relies on headHolder having been stored by an earlier header bind. Selecting a tab fires the
     * listener's tab-selected callback, or the reselected callback when the tab is already
     * current.
     */
    public void setTabSelectStart(int index) {
        headHolder.tablayoutItemHomeOtherHead.getTabAt(index).select();
    }

    /**
     * Rebinds every row, not only the footer, so the footer switch in onBindViewHolder picks up
     * the new state.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }

    /**
     * With 5 beans, the footer is at position 5 + 1 = 6.
     */
    public boolean isFoot(int position) {
        return position == getContentSize() + HEAD_COUNT;
    }

    public int getContentSize() {
        return beanList.size();
    }

    @Override
    public int getItemCount() {
        // Never below 2: an empty list still shows the header at 0 and the footer at 1.
        return getContentSize() + HEAD_COUNT + FOOT_COUNT;
    }


    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so with an empty list position 0 is the header and position
        // 1 is the footer.
        int dataItemCount = getContentSize();
        if (position == 0) return TYPE_HEAD;
        if (position == (dataItemCount + HEAD_COUNT)) return TYPE_FOOTER;
        return TYPE_CONTENT;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the span lookup; other layout managers lay rows out
        // without it.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header and footer span every column of the grid, while each card takes
                    // one column; with two columns, the cards pair up below a full-width header.
                    return (!(getItemViewType(position) == TYPE_HEAD) &&
                            !(getItemViewType(position) == TYPE_FOOTER)) ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_home_other_head, viewGroup, false);
            HeadHolder headHolder = new HeadHolder(view);
            return headHolder;
        } else if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_home_other, viewGroup, false);
            ItemHolder itemHolder = new ItemHolder(view);
            return itemHolder;
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_foot_item, viewGroup, false);
            FootHolder footHolder = new FootHolder(view);
            return footHolder;
        }

        // Reached only for a view type other than the three above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        if (viewHolder instanceof HeadHolder) {
            // Once setList has run, a header rebind leaves the header views untouched.
            if (!tabBool) {
                return;
            }

            // Stored so that setTabSelectStart can reach the tab bar later.
            headHolder = (HeadHolder) viewHolder;

            // A fresh pager adapter is created on each header bind over the same fragment list.
            FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(context, fragmentManager,
                    childFragmentList, null);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headHolder.viewPagerItemHomeOtherHead.getLayoutParams();
            // Pager height grows with rowNum; the cast truncates the float product to whole
            // pixels.
            params.height = (int) (rowNum * context.getResources().getDimension(R.dimen.y190));
            headHolder.viewPagerItemHomeOtherHead.setLayoutParams(params);


            headHolder.viewPagerItemHomeOtherHead.setAdapter(fragmentStateAdapter);
            // Shows the first fragment without a scroll animation. The offscreen limit of 1 keeps
            // one page on each side of the current page attached.
            headHolder.viewPagerItemHomeOtherHead.setCurrentItem(0, false);
            headHolder.viewPagerItemHomeOtherHead.setOffscreenPageLimit(1);

            // The dot indicator and its page listener are set up only when there is more than one
            // fragment; a single page shows no dots.
            headHolder.customVPRoundItemHomeOtherHead.setVisibility(childFragmentList.size() > 1 ? View.VISIBLE : View.GONE);
            if (childFragmentList.size() > 1) {
                headHolder.customVPRoundItemHomeOtherHead.setData(childFragmentList.size());
                headHolder.customVPRoundItemHomeOtherHead.setIndex(0);

                headHolder.viewPagerItemHomeOtherHead.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int arg0) {
                        //当前viewpager页数对总长度取余，得到当前item的位置，然后设置圆点
                        headHolder.customVPRoundItemHomeOtherHead.setIndex(arg0 % childFragmentList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {

                    }
                });
            }

            // Listeners and tabs are cleared first, so a repeated header bind neither adds a
            // second set of four tabs nor sends each selection to the listener twice.
            headHolder.tablayoutItemHomeOtherHead.clearOnTabSelectedListeners();
            headHolder.tablayoutItemHomeOtherHead.removeAllTabs();
            headHolder.tablayoutItemHomeOtherHead.addTab(headHolder.tablayoutItemHomeOtherHead.newTab().setText(context.getResources().getString(R.string.string_app_search_sort_all)));
            headHolder.tablayoutItemHomeOtherHead.addTab(headHolder.tablayoutItemHomeOtherHead.newTab().setCustomView(viewPrice));
            headHolder.tablayoutItemHomeOtherHead.addTab(headHolder.tablayoutItemHomeOtherHead.newTab().setCustomView(viewYongjin));
            headHolder.tablayoutItemHomeOtherHead.addTab(headHolder.tablayoutItemHomeOtherHead.newTab().setCustomView(viewQuan));
            // Tab 0 is selected before the listener is attached, so this setup selection sends no
            // callback to the listener.
            headHolder.tablayoutItemHomeOtherHead.getTabAt(0).select();


            // Selecting another tab reports the tab object, while tapping the current tab again
            // reports only its index.
            headHolder.tablayoutItemHomeOtherHead.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    mOnItemClickListener.onHeadTabSelected(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    mOnItemClickListener.onHeadTabReselected(tab.getPosition());
                }
            });
        } else if (viewHolder instanceof ItemHolder) {
            // Converts the adapter position to a list index by removing the header slot; for
            // example, adapter position 1 becomes bean 0.
            position -= 1;
            ItemHolder itemHolder = (ItemHolder) viewHolder;

            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) itemHolder.linearLayoutItemHomeOther.getLayoutParams();

            // Index parity picks the margins. Even indexes, which form the left column in a
            // two-column grid, get x24 on the left and x12 on the right; odd indexes get the
            // reverse, so the outer edges get the wider gap.
            if (position % 2 == 0) {//偶数
                params.leftMargin = (int) context.getResources().getDimension(R.dimen.x24);
                params.rightMargin = (int) context.getResources().getDimension(R.dimen.x12);
            } else {
                params.leftMargin = (int) context.getResources().getDimension(R.dimen.x12);
                params.rightMargin = (int) context.getResources().getDimension(R.dimen.x24);
            }
            itemHolder.linearLayoutItemHomeOther.setLayoutParams(params);


            Home_GoodsBean.DataBean.ListBean bean = beanList.get(position);

            RoundedCornersTransform transform = new RoundedCornersTransform(context,
                    context.getResources().getDimension(R.dimen.x16));
            transform.setNeedCorner(true, true, false, false);

            Glide.with(context)
                    .load(bean.getPict_url())
                    .apply(RequestOptions.bitmapTransform(transform))
                    .transition(CustomConstant.drawableTransitionOptions)
                    .into(itemHolder.imageViewItemHomeOther);

            // Titles longer than 19 characters are cut to their first 19 and given an ellipsis;
            // for example, a 25-character title shows as 19 characters followed by three dots.
            if (bean.getTao_title().length() > 19) {
                String subName = bean.getTao_title().substring(0, 19);
                itemHolder.textVieItemHomeOtherName.setText(subName + "...");
            } else {
                itemHolder.textVieItemHomeOtherName.setText(bean.getTao_title());
            }

            itemHolder.textViewItemHomeOtherPrice.setText(bean.getQuanhou_jiage());

            // setFlags replaces all paint flags with strike-through alone, so anti-aliasing is
            // switched back on right after.
            itemHolder.textViewItemHomeOtherTianmaoPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            itemHolder.textViewItemHomeOtherTianmaoPrice.getPaint().setAntiAlias(true);
            // The struck-through text is the currency sign followed by the value of getSize.
            itemHolder.textViewItemHomeOtherTianmaoPrice.setText("￥" + bean.getSize());

            itemHolder.textViewItemHomeOtherPriceHint.setText(bean.getType_name());

            // The coupon block shows only when getMoney yields an amount above zero. The text is
            // set either way, so a hidden block still holds the amount.
            itemHolder.linearLayoutItemHomeOtherQuan.setVisibility(CustomRegex.getMoney(bean.getCoupon_info_money()) > 0.00 ? View.VISIBLE : View.GONE);
            itemHolder.textViewItemHomeOtherQuan.setText(bean.getCoupon_info_money() + "元");

            String format_fanli = context.getResources().getString(R.string.string_app_home_goods_fanli);
            // The fanli string resource is a format pattern filled with getPredict_money. The view
            // is hidden when that amount comes out at zero or less.
            String str_fanli = String.format(format_fanli, bean.getPredict_money());
            itemHolder.textViewItemHomeOtherFanli.setVisibility(CustomRegex.getMoney(bean.getPredict_money()) > 0.00 ? View.VISIBLE : View.GONE);
            itemHolder.textViewItemHomeOtherFanli.setText(str_fanli);

            Glide.with(context).load(bean.getUser_type_logo()).apply(CustomConstant.options_shop_head_icon).into(itemHolder.imageViewItemHomeOtherShop);

            itemHolder.textViewItemHomeOtherShopName.setText(bean.getShop_title());
            itemHolder.textViewItemHomeOtherSalesVolume.setText(bean.getVolume());

            // Captures the list index, not the adapter position, so onItemClick receives an index
            // into the bean list.
            final int finalPosition = position;
            itemHolder.linearLayoutItemHomeOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(finalPosition);
                }
            });
        } else if (viewHolder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) viewHolder;
            // A loadState outside 1 to 3 matches no case and leaves the footer views as the last
            // bind set them.
            switch (loadState) {
                case LOADING:
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setText(context.getResources().getText(R.string.string_recycle_refresh_loading));
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE:
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setText(context.getResources().getText(R.string.string_recycle_refresh_more));
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.VISIBLE);
                    break;
            }

            // The load-more click reaches the listener in every state, including LOADING_END.
            footHolder.linearLayoutRecycleFootLoadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onLoadMoreClick();
                }
            });
        }
    }


    /**
     * Looks up its four footer views by id with findViewById, not through annotation binding.
     */
    private class FootHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBarItemMainFragmentLoading;
        TextView textViewItemMainFragmentLoading;
        LinearLayout linearLayoutItemMainFragmentEnd;
        LinearLayout linearLayoutRecycleFootLoadmore;

        public FootHolder(View view) {
            super(view);
            linearLayoutRecycleFootLoadmore = (LinearLayout) view.findViewById(R.id.linearLayout_recycle_foot_loadmore);
            progressBarItemMainFragmentLoading = (ProgressBar) view.findViewById(R.id.progressBar_item_main_fragment_Loading);
            textViewItemMainFragmentLoading = (TextView) view.findViewById(R.id.textView_item_main_fragment_Loading);
            linearLayoutItemMainFragmentEnd = (LinearLayout) view.findViewById(R.id.linearLayout_item_main_fragment_End);
        }
    }

    /**
     * Public and annotated so that ButterKnife.bind in the constructor fills these fields through
     * the generated binder. Field names and types must stay in step with that binder.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView_item_home_other)
        ImageView imageViewItemHomeOther;
        @BindView(R.id.textVie_item_home_other_name)
        TextView textVieItemHomeOtherName;
        @BindView(R.id.textView_item_home_other_price_hint)
        TextView textViewItemHomeOtherPriceHint;
        @BindView(R.id.textView_item_home_other_price)
        TextView textViewItemHomeOtherPrice;
        @BindView(R.id.textView_item_home_other_tianmao_price)
        TextView textViewItemHomeOtherTianmaoPrice;
        @BindView(R.id.textView_item_home_other_quan)
        TextView textViewItemHomeOtherQuan;
        @BindView(R.id.linearLayout_item_home_other_quan)
        LinearLayout linearLayoutItemHomeOtherQuan;
        @BindView(R.id.textView_item_home_other_fanli)
        TextView textViewItemHomeOtherFanli;
        @BindView(R.id.imageView_item_home_other_shop)
        ImageView imageViewItemHomeOtherShop;
        @BindView(R.id.textView_item_home_other_shop_name)
        TextView textViewItemHomeOtherShopName;
        @BindView(R.id.textView_item_home_other_sales_volume)
        TextView textViewItemHomeOtherSalesVolume;
        @BindView(R.id.linearLayout_item_home_other)
        LinearLayout linearLayoutItemHomeOther;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the pager, dot indicator and tab bar of the header layout; an instance is kept in
     * headHolder after the first header bind.
     */
    private class HeadHolder extends RecyclerView.ViewHolder {
        ViewPager viewPagerItemHomeOtherHead;
        CustomVPRound customVPRoundItemHomeOtherHead;
        TabLayout tablayoutItemHomeOtherHead;

        public HeadHolder(View view) {
            super(view);
            viewPagerItemHomeOtherHead = (ViewPager) view.findViewById(R.id.viewPager_item_home_other_head);
            customVPRoundItemHomeOtherHead = (CustomVPRound) view.findViewById(R.id.customVPRound_item_home_other_head);
            tablayoutItemHomeOtherHead = (TabLayout) view.findViewById(R.id.tablayout_item_home_other_head);
        }
    }
}
