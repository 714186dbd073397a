/*
 * Feeds a RecyclerView home recommendation list made of one head row, one cell per goods bean and
 * one footer row, so getItemCount is always the list size plus two. getItemViewType picks the row
 * kind from the position, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * fills it. The head row hosts a single HomeHeadFragment inside a ViewPager; the fragment is
 * created on the first head bind and receives menu and banner data on later binds. Callers replace
 * goods, head data and footer state through setters that each rebind every row, and item and
 * load-more clicks go to the registered listener.
 */
package com.cn.quadelia.view.adapter.home;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_MainMenu;
import com.cn.quadelia.bean.Home_AppIndexBean;
import com.cn.quadelia.bean.Home_GoodsBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.view.adapter.FragmentStateAdapter;
import com.cn.quadelia.view.fragment.home.HomeHeadFragment;
import com.cn.quadelia.widget.glideTransform.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 推荐
 */
public class HomeRecommendFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer states read by setLoadState and the switch in onBindViewHolder; being final with
     * constant initialisers, they can serve as case labels.
     */
    public final int LOADING = 1;          // 正在加载
    public final int LOADING_COMPLETE = 2; // 加载完成
    public final int LOADING_END = 3;      // 加载到底
    /**
     * Starts at LOADING_COMPLETE, so the footer offers more items before any setLoadState call.
     */
    private int loadState = 2;             // 当前加载状态,默认为加载完成
    private Context context;
    /**
     * Goods shown as content rows; adapter position p maps to index p - 1 because the head
     * occupies position 0.
     */
    private List<Home_GoodsBean.DataBean.ListBean> beanList;
    /**
     * Created lazily on the first head bind and reused afterwards; whether it exists decides if a
     * head bind sets up the pager or delivers data.
     */
    private HomeHeadFragment homeHeadFragment;
    private FragmentManager fragmentManager;

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * One head and one footer row surround the content; getItemCount, isFoot and the position
     * arithmetic in getItemViewType and onBindViewHolder all rely on these being 1.
     */
    private static final int HEAD_COUNT = 1;
    private static final int FOOT_COUNT = 1;
    private HeadHolder headHolder;
    private Home_AppIndexBean.DataBean.ApplyLinkBeanX homeHeadBean;

    public HomeRecommendFragmentAdapter(Context context, FragmentManager fragmentManager) {
        this.context = context;
        // An empty list and a blank head bean let the counts and the head bind work before setList
        // or setHeadDate is called.
        beanList = new ArrayList<>();
        this.fragmentManager = fragmentManager;
        homeHeadBean = new Home_AppIndexBean.DataBean.ApplyLinkBeanX();
    }

    /**
     * onItemClick receives an index into the goods list, not an adapter position; onLoadMoreClick
     * fires from the footer.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onLoadMoreClick();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Keeps the caller's list object and redraws every row, head included, so the head bind runs
     * again as well.
     */
    public void setList(List<Home_GoodsBean.DataBean.ListBean> datas) {
        this.beanList = datas;
        notifyDataSetChanged();
    }

    /**
     * New head data only reaches the page once a HomeHeadFragment exists; the rebind triggered
     * here then resizes the pager and pushes the menu and banner. A null bean makes the head bind
     * return early, leaving the pager as it was.
     */
    public void setHeadDate(Home_AppIndexBean.DataBean.ApplyLinkBeanX bean) {
        this.homeHeadBean = bean;
        notifyDataSetChanged();
    }

    /**
     * Expects LOADING, LOADING_COMPLETE or LOADING_END; any other value leaves the footer views as
     * they were last bound.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }

    /**
     * With 10 goods the footer sits at position 11, the last of 12 rows.
     */
    public boolean isFoot(int position) {
        return position == getContentSize() + HEAD_COUNT;
    }

    public int getContentSize() {
        return beanList.size();
    }

    /**
     * 获取列表数量(头部 + 内容 + 底部)
     */
    @Override
    public int getItemCount() {
        return beanList.size() + HEAD_COUNT + FOOT_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the head; with an empty list, position 1 is already the footer and
        // no content rows appear.
        int dataItemCount = getContentSize();
        if (position == 0) {
            return TYPE_HEAD;
        } else if (position == dataItemCount + 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only for a grid: head and footer span the full row width while each goods cell takes one
        // span, so cells share rows beneath a full-width head.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == TYPE_CONTENT) ? 1 : gridManager.getSpanCount();
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_HEAD) {
            View headView = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_home_recommend_head, null);
            HeadHolder holder = new HeadHolder(headView);
            return holder;
        } else if (viewType == TYPE_CONTENT) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_home_recommend, viewGroup, false);
            ItemHolder holder = new ItemHolder(itemView);
            return holder;
        } else if (viewType == TYPE_FOOTER) {
            View footView = LayoutInflater.from(context).inflate(R.layout.module_recycle_foot_item, viewGroup, false);
            FootHolder holder = new FootHolder(footView);
            return holder;
        }


        // Unreachable with the three types getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof HeadHolder) {
            headHolder = ((HeadHolder) viewHolder);
            // The first head bind only installs the fragment; sizing and setDate happen on a later
            // bind, such as the one notifyDataSetChanged triggers from setHeadDate or setList.
            if (homeHeadFragment != null) {
                if (homeHeadBean == null) return;
                // The cast requires the pager's layout params to be FrameLayout.LayoutParams.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) headHolder.viewPagerItemHomeRecommendHead.getLayoutParams();
                int num = getMenuVpSize(homeHeadBean.getApply_link());
                // Pager height is one y140 block per menu row, plus y32 once there are two rows,
                // plus a fixed y394: one row gives y140 + y394, two rows give 2 × y140 + y32 +
                // y394, and no menu gives y394 alone.
                int height = (int) (context.getResources().getDimension(R.dimen.y140) * num
                        + (num >= 2 ? context.getResources().getDimension(R.dimen.y32) : 0)
                        + context.getResources().getDimension(R.dimen.y394));
                lp.height = height;
                headHolder.viewPagerItemHomeRecommendHead.setLayoutParams(lp);
                homeHeadFragment.setDate(homeHeadBean.getApply_link(), homeHeadBean.getBanner());
            } else {
                List<Fragment> fragmentList = new ArrayList<>();
                // A one-page FragmentStateAdapter holds the head fragment, hosted by the fragment
                // manager passed to the constructor.
                homeHeadFragment = HomeHeadFragment.newInstance(context);
                fragmentList.add(homeHeadFragment);
                FragmentStateAdapter fragmentAdapter = new FragmentStateAdapter(context, fragmentManager, fragmentList, null);
                headHolder.viewPagerItemHomeRecommendHead.setAdapter(fragmentAdapter);
                headHolder.viewPagerItemHomeRecommendHead.setCurrentItem(0, false);
                headHolder.viewPagerItemHomeRecommendHead.setOffscreenPageLimit(1);
            }
        } else if (viewHolder instanceof ItemHolder) {
            ItemHolder holder = (ItemHolder) viewHolder;
            // Shifts past the head row, so adapter position 1 becomes list index 0.
            final int realPosition = position - 1;
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) holder.linearLayoutItemHomeRecommend.getLayoutParams();
            // Even list indexes get x24 on the left and x12 on the right, odd ones the reverse;
            // with two columns the outer edges get x24 and the gap between cells is x12 + x12.
            if (realPosition % 2 == 0) {
                lp.leftMargin = (int) context.getResources().getDimension(R.dimen.x24);
                lp.rightMargin = (int) context.getResources().getDimension(R.dimen.x12);
            } else {
                lp.leftMargin = (int) context.getResources().getDimension(R.dimen.x12);
                lp.rightMargin = (int) context.getResources().getDimension(R.dimen.x24);
            }
            holder.linearLayoutItemHomeRecommend.setLayoutParams(lp);
            Home_GoodsBean.DataBean.ListBean bean = beanList.get(realPosition);
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, context.getResources().getDimension(R.dimen.x16));
            roundedCornersTransform.setNeedCorner(true, true, false, false);
            Glide.with(context).load(bean.getPict_url())
                    .apply(RequestOptions.bitmapTransform(roundedCornersTransform)).transition(CustomConstant.drawableTransitionOptions)
                    .into(holder.imageViewItemHomeRecommend);

            // Titles longer than 19 characters are cut to their first 19 plus an ellipsis, so a
            // 25-character title shows as 22 characters.
            if (bean.getTao_title().length() > 19) {
                String labelShow = bean.getTao_title().substring(0, 19);
                holder.textVieItemHomeRecommendName.setText(labelShow + "...");
            } else {
                holder.textVieItemHomeRecommendName.setText(bean.getTao_title());
            }

            holder.textViewItemHomeRecommendPrice.setText(bean.getQuanhou_jiage());
            // setFlags replaces every paint flag with strike-through alone, which is why
            // anti-aliasing is switched back on right after.
            holder.textViewItemHomeRecommendTianmaoPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.textViewItemHomeRecommendTianmaoPrice.getPaint().setAntiAlias(true);
            holder.textViewItemHomeRecommendTianmaoPrice.setText("￥" + bean.getSize());
            holder.textViewItemHomeRecommendPriceHint.setText(bean.getType_name());
            // The coupon block is shown only when CustomRegex.getMoney returns a value above zero
            // for the coupon amount; its text is set either way.
            holder.linearLayoutItemHomeRecommendQuan.setVisibility(CustomRegex.getMoney(bean.getCoupon_info_money())>0?View.VISIBLE:View.GONE);
            holder.textViewItemHomeRecommendQuan.setText(bean.getCoupon_info_money() + "元");
            String string = context.getResources().getString(R.string.string_app_home_goods_fanli);
            // The resource string is a format pattern that receives the predicted money, and the
            // line is hidden unless that amount parses above zero the same way.
            String format = String.format(string, bean.getPredict_money());
            holder.textViewItemHomeRecommendFanli.setVisibility(CustomRegex.getMoney(bean.getPredict_money())>0?View.VISIBLE:View.GONE);
            holder.textViewItemHomeRecommendFanli.setText(format);

            Glide.with(context).load(bean.getUser_type_logo()).apply(CustomConstant.options_shop_head_icon).into(holder.imageViewItemHomeRecommendShop);
            holder.textViewItemHomeRecommendShopName.setText(bean.getShop_title());
            holder.textViewItemHomeRecommendSalesVolume.setText(bean.getVolume());
            holder.linearLayoutItemHomeRecommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports realPosition captured at bind time, so the listener gets the list
                    // index rather than the adapter position.
                    mOnItemClickListener.onItemClick(realPosition);
                }
            });
        } else if (viewHolder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) viewHolder;
            // Each listed state sets all three footer parts: spinner and loading text while
            // loading, the load-more text alone when complete, and only the end block once the end
            // is reached.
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
            // The load-more click is forwarded whatever the current state, including LOADING and
            // LOADING_END.
            footHolder.linearLayoutRecycleFootLoadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onLoadMoreClick();
                }
            });
        }

    }

    /**
     * 获取头部 vp 数量
     */
    private int getMenuVpSize(List<Event_MainMenu> menuList) {

        // With no entries the head fragment hides its menu, so no row is needed.
        if (menuList == null || menuList.isEmpty()) return 0;
        // Menu row count for the head pager: 1 to 5 entries give 1, exactly 10 give 2 because 10 /
        // 5 is 2, and more than 10 give 2 through the else branch.
        int menuSize = 1;
        if ((menuList.size() > 0 && menuList.size() <= 5) || 10 == menuList.size()) {
            if (menuList.size() / 5 > 1) {
                menuSize = 2;
            } else {
                menuSize = 1;
            }
        } else if (5 >= menuList.size() || menuList.size() >= 10) {
            menuSize = 2;
        }

        return menuSize;
    }

    /**
     * 头部
     */
    private class HeadHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up with findViewById instead of ButterKnife; the head bind uses only the pager.
         */
        FrameLayout frameLayoutItemHomeRecommendHead;
        ViewPager viewPagerItemHomeRecommendHead;

        public HeadHolder(View headView) {
            super(headView);
            frameLayoutItemHomeRecommendHead = (FrameLayout) headView.findViewById(R.id.frameLayout_item_home_recommend_head);
            viewPagerItemHomeRecommendHead = (ViewPager) headView.findViewById(R.id.viewPager_item_home_recommend_head);
        }
    }

    /**
     * 内容
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * Package-visible so ButterKnife.bind can fill them from these ids; the binder assigns
         * them directly and nulls them on unbind.
         */
        @BindView(R.id.imageView_item_home_recommend)
        ImageView imageViewItemHomeRecommend;
        @BindView(R.id.textVie_item_home_recommend_name)
        TextView textVieItemHomeRecommendName;
        @BindView(R.id.textView_item_home_recommend_quan)
        TextView textViewItemHomeRecommendQuan;
        @BindView(R.id.linearLayout_item_home_recommend_quan)
        LinearLayout linearLayoutItemHomeRecommendQuan;
        @BindView(R.id.textView_item_home_recommend_fanli)
        TextView textViewItemHomeRecommendFanli;
        @BindView(R.id.textView_item_home_recommend_price_hint)
        TextView textViewItemHomeRecommendPriceHint;
        @BindView(R.id.textView_item_home_recommend_price)
        TextView textViewItemHomeRecommendPrice;
        @BindView(R.id.textView_item_home_recommend_tianmao_price)
        TextView textViewItemHomeRecommendTianmaoPrice;
        @BindView(R.id.imageView_item_home_recommend_shop)
        ImageView imageViewItemHomeRecommendShop;
        @BindView(R.id.textView_item_home_recommend_shop_name)
        TextView textViewItemHomeRecommendShopName;
        @BindView(R.id.textView_item_home_recommend_sales_volume)
        TextView textViewItemHomeRecommendSalesVolume;
        @BindView(R.id.linearLayout_item_home_recommend)
        LinearLayout linearLayoutItemHomeRecommend;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 底部
     */
    private class FootHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutRecycleFootLoadmore;
        ProgressBar progressBarItemMainFragmentLoading;
        TextView textViewItemMainFragmentLoading;
        LinearLayout linearLayoutItemMainFragmentEnd;

        public FootHolder(View itemView) {
            super(itemView);
            // findViewById returns null for an id absent from the footer layout, and the footer
            // bind calls methods on all four fields without checks.
            linearLayoutRecycleFootLoadmore = (LinearLayout) itemView.findViewById(R.id.linearLayout_recycle_foot_loadmore);
            progressBarItemMainFragmentLoading = (ProgressBar) itemView.findViewById(R.id.progressBar_item_main_fragment_Loading);
            textViewItemMainFragmentLoading = (TextView) itemView.findViewById(R.id.textView_item_main_fragment_Loading);
            linearLayoutItemMainFragmentEnd = (LinearLayout) itemView.findViewById(R.id.linearLayout_item_main_fragment_End);
        }
    }
}
