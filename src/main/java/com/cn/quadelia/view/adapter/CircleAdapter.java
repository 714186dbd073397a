/*
 * Backs a RecyclerView with one row per Home_OperateBean list entry plus a single trailing footer
 * row. The footer is drawn from loadState, and the content rows show avatar, media thumbnails or a
 * video view, and goods price, coupon and profit. playIndex and scrollPlayIndex are shared with
 * CircleFragment through the setters: a row whose position equals playIndex is not refilled, so
 * its playing video is left alone. A row equal to scrollPlayIndex asks the fragment to start
 * playback when bound. Clicks on parts of a row are forwarded with the row position to the
 * OnItemClickListener, which must be set before the user can tap anything.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_OperateBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomRegex;
import com.cn.quadelia.utils.DensityUtil;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.view.fragment.main.CircleFragment;
import com.cn.quadelia.widget.glideTransform.GlideRoundTransform;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only these two view types exist, and the footer is the one extra position after the last
     * bean.
     */
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Position whose row must not be refilled on rebind, so the video playing in it is not
     * disturbed; -1 means no row.
     */
    private int playIndex;
    /**
     * Position for which every bind calls fragment.getPlay; -1 means none. Only scrollPlay changes
     * it, so it stays in force across later rebinds.
     */
    private int scrollPlayIndex;
    private Context context;
    private CircleFragment fragment;
    /**
     * Held by reference, so a list the caller later mutates shows up only after some notify call.
     */
    private List<Home_OperateBean.DataBean.ListBean> beanList;

    private static final int FOOT_COUNT = 1; //底部view个数

    private OnItemClickListener mOnItemClickListener;

    /**
     * Read only when the footer is bound; the initial 2 shows the "load more" text without a
     * spinner.
     */
    private int loadState = 2;// 上拉加载：1正在加载 2加载完成 3加载结束
    /**
     * These are final fields with constant initializers, which makes them constant variables and
     * lets onBindViewHolder use them as switch case labels.
     */
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;

    /**
     * Every click handler calls this listener without a null check, so it has to be set before
     * rows become clickable.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public CircleAdapter(Context context, CircleFragment fragment) {
        this.context = context;
        this.fragment = fragment;

        // Starting both indices at -1 means no position matches, so every row is filled and none
        // starts playback. An empty list yields a footer-only adapter.
        playIndex = -1;
        scrollPlayIndex = -1;
        beanList = new ArrayList<>();
    }

    /**
     * Replaces the whole list and rebinds everything, including the footer.
     */
    public void setList(List<Home_OperateBean.DataBean.ListBean> beanList) {
        this.beanList = beanList;

        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows. The row at the new playIndex keeps its current views, while all other rows
     * are refilled, which resets their thumbnails.
     */
    public void setPlayState(int playIndex) {
        this.playIndex = playIndex;

        notifyDataSetChanged();
    }

    /**
     * The notify is posted to a Handler bound to the calling thread's Looper, so it runs after the
     * current call returns. Calling this from a thread without a Looper throws when the Handler is
     * created.
     */
    public void setLastPlayState(final int lastPlayIndex) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyItemChanged(lastPlayIndex);
            }
        });
    }

    /**
     * Setting both indices makes the target row skip its content refresh and, during that same
     * bind, call fragment.getPlay with its video views.
     */
    public void scrollPlay(int scrollPlayIndex) {
        this.playIndex = scrollPlayIndex;
        this.scrollPlayIndex = scrollPlayIndex;

        notifyDataSetChanged();
    }

    /**
     * Changes only the footer's look, but triggers a full rebind.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;

        notifyDataSetChanged();
    }

    public int getLoadState() {
        return loadState;
    }

    /**
     * With 3 beans, the footer sits at position 3 and the content sits at 0 to 2.
     */
    public boolean isFoot(int position) {
        return position == getContentSize();
    }

    public int getContentSize() {
        return beanList.size();
    }

    @Override
    public int getItemCount() {
        // 3 beans give 4 items; an empty list still gives 1, the footer.
        return beanList.size() + FOOT_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        int contentSize = getContentSize();
        if (position == contentSize) {
            return TYPE_FOOTER;
        }

        return TYPE_CONTENT;
    }

    /**
     * Only matters under a GridLayoutManager: the footer takes the full span count, so with 2
     * columns it fills a whole row while each content row takes one cell. Other layout managers
     * are left as they are, and any earlier span lookup on the grid is replaced.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }

            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each view type gets its own layout; ItemHolder binds its fields through ButterKnife, and
        // FootHolder uses findViewById.
        if (viewType == TYPE_CONTENT) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_fragment_circle, viewGroup, false);
            ItemHolder itemHolder = new ItemHolder(itemView);
            return itemHolder;
        } else if (viewType == TYPE_FOOTER) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.module_recycle_foot_item, viewGroup, false);
            FootHolder footHolder = new FootHolder(itemView);
            return footHolder;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Holders are told apart by class rather than by view type.
        if (viewHolder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) viewHolder;
            // Safe to index because ItemHolder is only created for positions below
            // beanList.size().
            final Home_OperateBean.DataBean.ListBean bean = beanList.get(position);

            // When this row is the one playing, all content setup up to the end of this block is
            // skipped. Its click listeners and the scroll-play call below still run.
            if (playIndex != position) {
                Glide.with(context)
                        .load(bean.getAvatar_url())
                        .apply(CustomConstant.options_user_head_icon)
                        .transition(CustomConstant.drawableTransitionOptions)
                        .into(itemHolder.imageViewItemCircleHeadIcon);
                itemHolder.textViewItemCircleNickname.setText(bean.getNickname());
                itemHolder.textViewItemCircleTime.setText(bean.getShare_time());
                // The view's tag caches the URL it last loaded, so a rebind with the same picture
                // skips a new Glide request. pict_url must be non-null, as equals is called on it.
                if (!bean.getPict_url().equals(itemHolder.imageViewItemCircleGoodsMsg.getTag())) {
                    itemHolder.imageViewItemCircleGoodsMsg.setTag(bean.getPict_url());
                    Glide.with(context)
                            .load(bean.getPict_url())
                            .apply(CustomConstant.options_goods_small_preview.transform(new GlideRoundTransform(context, (int) DensityUtil.px2dp(context, context.getResources().getDimension(R.dimen.x8)))))
                            .transition(CustomConstant.drawableTransitionOptions)
                            .into(itemHolder.imageViewItemCircleGoodsMsg);
                }

                // split takes a regex, so the pipe is escaped. For example, "a.jpg|b.jpg" gives
                // [a.jpg, b.jpg]. Wrapping in a new ArrayList matters because the fixed-size list
                // from Arrays.asList would throw on clear().
                List<String> urlPreviewList = new ArrayList<>(Arrays.asList(bean.getSmall_images().split("\\|")));
                // An empty string splits into one empty element, so the list is emptied to keep it
                // from counting as a preview.
                if (bean.getSmall_images().isEmpty()) {
                    urlPreviewList.clear();
                }
                // When JudgeDataIsEmpty.getString accepts zhibo_url, the video layout is used. The
                // left and right-top slots both show pict_url, and right-bottom shows the first
                // preview image, if any.
                if (JudgeDataIsEmpty.getString(bean.getZhibo_url())) {
                    itemHolder.videoViewItemCircleMedia.setVisibility(View.VISIBLE);
                    itemHolder.frameLayoutItemCircleMedia.setVisibility(View.VISIBLE);
                    itemHolder.imageViewItemCircleMediaPlay.setVisibility(View.VISIBLE);
                    itemHolder.imageViewItemCircleMediaPlaySmall.setVisibility(View.GONE);
                    itemHolder.imageViewItemCircleMediaLeft.setVisibility(View.VISIBLE);
                    itemHolder.imageViewItemCircleMediaRightTop.setVisibility(View.VISIBLE);
                    if (!bean.getPict_url().equals(itemHolder.imageViewItemCircleMediaLeft.getTag())) {
                        itemHolder.imageViewItemCircleMediaLeft.setTag(bean.getPict_url());
                        Glide.with(context)
                                .load(bean.getPict_url())
                                .apply(CustomConstant.options_goods_small_preview.transform(new GlideRoundTransform(context, (int) DensityUtil.px2dp(context, context.getResources().getDimension(R.dimen.x8)))))
                                .transition(CustomConstant.drawableTransitionOptions)
                                .into(itemHolder.imageViewItemCircleMediaLeft);
                    }
                    if (!bean.getPict_url().equals(itemHolder.imageViewItemCircleMediaRightTop.getTag())) {
                        itemHolder.imageViewItemCircleMediaRightTop.setTag(bean.getPict_url());
                        Glide.with(context)
                                .load(bean.getPict_url())
                                .apply(CustomConstant.options_goods_small_preview.transform(new GlideRoundTransform(context, (int) DensityUtil.px2dp(context, context.getResources().getDimension(R.dimen.x8)))))
                                .transition(CustomConstant.drawableTransitionOptions)
                                .into(itemHolder.imageViewItemCircleMediaRightTop);
                    }
                    if (JudgeDataIsEmpty.getList(urlPreviewList)) {
                        itemHolder.imageViewItemCircleMediaRightBottom.setVisibility(View.VISIBLE);
                        if (!urlPreviewList.get(0).equals(itemHolder.imageViewItemCircleMediaRightBottom.getTag())) {
                            itemHolder.imageViewItemCircleMediaRightBottom.setTag(urlPreviewList.get(0));
                            Glide.with(context)
                                    .load(urlPreviewList.get(0))
                                    .apply(CustomConstant.options_goods_small_preview.transform(new GlideRoundTransform(context, (int) DensityUtil.px2dp(context, context.getResources().getDimension(R.dimen.x8)))))
                                    .transition(CustomConstant.drawableTransitionOptions)
                                    .into(itemHolder.imageViewItemCircleMediaRightBottom);
                        }
                    } else {
                        itemHolder.imageViewItemCircleMediaRightBottom.setVisibility(View.GONE);
                    }
                } else {
                    itemHolder.videoViewItemCircleMedia.setVisibility(View.GONE);
                    itemHolder.frameLayoutItemCircleMedia.setVisibility(View.GONE);
                    itemHolder.imageViewItemCircleMediaLeft.setVisibility(View.VISIBLE);
                    if (!bean.getPict_url().equals(itemHolder.imageViewItemCircleMediaLeft.getTag())) {
                        itemHolder.imageViewItemCircleMediaLeft.setTag(bean.getPict_url());
                        Glide.with(context)
                                .load(bean.getPict_url())
                                .apply(CustomConstant.options_goods_small_preview.transform(new GlideRoundTransform(context, (int) DensityUtil.px2dp(context, context.getResources().getDimension(R.dimen.x8)))))
                                .transition(CustomConstant.drawableTransitionOptions)
                                .into(itemHolder.imageViewItemCircleMediaLeft);
                    }
                    if (JudgeDataIsEmpty.getList(urlPreviewList)) {
                        itemHolder.imageViewItemCircleMediaRightTop.setVisibility(View.VISIBLE);
                        if (!urlPreviewList.get(0).equals(itemHolder.imageViewItemCircleMediaRightTop.getTag())) {
                            itemHolder.imageViewItemCircleMediaRightTop.setTag(urlPreviewList.get(0));
                            Glide.with(context)
                                    .load(urlPreviewList.get(0))
                                    .apply(CustomConstant.options_goods_small_preview.transform(new GlideRoundTransform(context, (int) DensityUtil.px2dp(context, context.getResources().getDimension(R.dimen.x8)))))
                                    .transition(CustomConstant.drawableTransitionOptions)
                                    .into(itemHolder.imageViewItemCircleMediaRightTop);
                        }
                        if (urlPreviewList.size() > 1) {
                            itemHolder.imageViewItemCircleMediaRightBottom.setVisibility(View.VISIBLE);
                            if (!urlPreviewList.get(1).equals(itemHolder.imageViewItemCircleMediaRightBottom.getTag())) {
                                itemHolder.imageViewItemCircleMediaRightBottom.setTag(urlPreviewList.get(1));
                                Glide.with(context)
                                        .load(urlPreviewList.get(1))
                                        .apply(CustomConstant.options_goods_small_preview.transform(new GlideRoundTransform(context, (int) DensityUtil.px2dp(context, context.getResources().getDimension(R.dimen.x8)))))
                                        .transition(CustomConstant.drawableTransitionOptions)
                                        .into(itemHolder.imageViewItemCircleMediaRightBottom);
                            }
                        } else {
                            itemHolder.imageViewItemCircleMediaRightBottom.setVisibility(View.GONE);
                        }
                    } else {
                        itemHolder.imageViewItemCircleMediaRightTop.setVisibility(View.GONE);
                        itemHolder.imageViewItemCircleMediaRightBottom.setVisibility(View.GONE);
                    }
                }
                itemHolder.textViewItemCircleContent.setText(bean.getTag());
                itemHolder.textViewItemCircleGoodsMsgTitle.setText(bean.getTao_title());
                itemHolder.textViewItemCircleGoodsMsgCouponPrice.setText(bean.getCoupon_info_money());
                // Coupon amounts of zero or less hide the coupon icon, its end cap and its
                // container. Each line below re-parses the same string through
                // CustomRegex.getMoney.
                itemHolder.imageViewGoodsMsgCoupon.setVisibility(CustomRegex.getMoney(bean.getCoupon_info_money()) <= 0 ? View.GONE : View.VISIBLE);
                itemHolder.imageViewGoodsMsgCouponEnd.setVisibility(CustomRegex.getMoney(bean.getCoupon_info_money()) <= 0 ? View.GONE : View.VISIBLE);
                itemHolder.linearLayoutGoodsMsgCoupon.setVisibility(CustomRegex.getMoney(bean.getCoupon_info_money()) <= 0 ? View.GONE : View.VISIBLE);
                // The price and its hint appear only when there is a positive coupon, though the
                // price text is set either way.
                itemHolder.textViewItemCircleGoodsMsgPriceHint.setVisibility(CustomRegex.getMoney(bean.getCoupon_info_money()) > 0 ? View.VISIBLE : View.GONE);
                itemHolder.textViewItemCircleGoodsMsgPrice.setVisibility(CustomRegex.getMoney(bean.getCoupon_info_money()) > 0 ? View.VISIBLE : View.GONE);
                itemHolder.textViewItemCircleGoodsMsgPrice.setText("￥" + bean.getQuanhou_jiage());
                itemHolder.textViewItemCircleGoodsMsgProfitHint.setVisibility(CustomRegex.getMoney(bean.getPredict_money()) > 0 ? View.VISIBLE : View.GONE);
                itemHolder.textViewItemCircleGoodsMsgProfit.setVisibility(CustomRegex.getMoney(bean.getPredict_money()) > 0 ? View.VISIBLE : View.GONE);
                // String.replace with a CharSequence is literal, so "$" needs no escaping here.
                itemHolder.textViewItemCircleGoodsMsgProfitHint.setText(bean.getPredict_text().replace("$", "").replace("￥", ""));
                itemHolder.textViewItemCircleGoodsMsgProfit.setText("￥" + bean.getPredict_money());
                itemHolder.textViewItemCircleGoodsMsgShopNameHint.setText(bean.getSource());
                itemHolder.textViewItemCircleGoodsMsgShopName.setText(bean.getShop_title());
                // Renders as "已售" plus the volume plus "件", for example 120 gives "已售120件".
                itemHolder.textViewItemCircleGoodsMsgVolume.setText("已售" + bean.getVolume() + "件");
            }
            // Runs on every bind at this position, even when the content block above was skipped,
            // because scrollPlay sets playIndex to the same value.
            if (scrollPlayIndex == position) {
                fragment.getPlay(position, itemHolder.videoViewItemCircleMedia, itemHolder.imageViewItemCircleMediaLeft,
                        itemHolder.imageViewItemCircleMediaPlay, itemHolder.imageViewItemCircleMediaPlaySmall);
            }
            // Listeners are re-attached on every bind and capture this bind's position. The video
            // view and both play icons all forward the same call with the row's four media views.
            itemHolder.videoViewItemCircleMedia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onVideoItemClick(position, itemHolder.videoViewItemCircleMedia, itemHolder.imageViewItemCircleMediaLeft,
                            itemHolder.imageViewItemCircleMediaPlay, itemHolder.imageViewItemCircleMediaPlaySmall);
                }
            });
            itemHolder.imageViewItemCircleMediaPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onVideoItemClick(position, itemHolder.videoViewItemCircleMedia, itemHolder.imageViewItemCircleMediaLeft,
                            itemHolder.imageViewItemCircleMediaPlay, itemHolder.imageViewItemCircleMediaPlaySmall);
                }
            });
            itemHolder.imageViewItemCircleMediaPlaySmall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onVideoItemClick(position, itemHolder.videoViewItemCircleMedia, itemHolder.imageViewItemCircleMediaLeft,
                            itemHolder.imageViewItemCircleMediaPlay, itemHolder.imageViewItemCircleMediaPlaySmall);
                }
            });
            itemHolder.linearLayoutItemCircleShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onShareItemClick(position);
                }
            });
            // The left slot opens the preview only for non-video rows, as image 0, which is
            // pict_url.
            itemHolder.imageViewItemCircleMediaLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!JudgeDataIsEmpty.getString(bean.getZhibo_url())) {
                        mOnItemClickListener.onPreviewItemClick(position, 0);
                    }
                }
            });
            // Preview indices count pict_url as 0 followed by the split small images. In the video
            // layout right-top shows pict_url, giving 0; otherwise it shows the first small image,
            // giving 1.
            itemHolder.imageViewItemCircleMediaRightTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onPreviewItemClick(position, JudgeDataIsEmpty.getString(bean.getZhibo_url()) ? 0 : 1);
                }
            });
            // Likewise, right-bottom is the first small image with a video (1) and the second
            // without one (2).
            itemHolder.imageViewItemCircleMediaRightBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onPreviewItemClick(position, JudgeDataIsEmpty.getString(bean.getZhibo_url()) ? 1 : 2);
                }
            });
            itemHolder.relativeLayoutItemCircleGoodsMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onCommodityItemClick(position);
                }
            });
        } else if (viewHolder instanceof FootHolder) {
            final FootHolder footHolder = (FootHolder) viewHolder;

            // Unknown values match no case and leave the footer views exactly as a previous bind
            // left them.
            switch (loadState) {
                case LOADING://正在加载
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setText(context.getResources().getText(R.string.string_recycle_refresh_loading));
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE://加载完成
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.VISIBLE);
                    footHolder.textViewItemMainFragmentLoading.setText(context.getResources().getText(R.string.string_recycle_refresh_more));
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END://加载到底
                    footHolder.progressBarItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.textViewItemMainFragmentLoading.setVisibility(View.GONE);
                    footHolder.linearLayoutItemMainFragmentEnd.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            // Tapping the footer requests more data in every state, including after loading has
            // ended.
            footHolder.linearLayoutRecycleFootLoadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onLoadMoreClick();
                }
            });
        }
    }

    /**
     * An inner, non-private class with package-visible fields, so the ButterKnife binding code in
     * this package can assign them.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView_item_circle_head_icon)
        ImageView imageViewItemCircleHeadIcon;
        @BindView(R.id.textView_item_circle_nickname)
        TextView textViewItemCircleNickname;
        @BindView(R.id.textView_item_circle_time)
        TextView textViewItemCircleTime;
        @BindView(R.id.textView_item_circle_content)
        TextView textViewItemCircleContent;
        @BindView(R.id.videoView_item_circle_media)
        TXCloudVideoView videoViewItemCircleMedia;
        @BindView(R.id.imageView_item_circle_media_left)
        ImageView imageViewItemCircleMediaLeft;
        @BindView(R.id.imageView_item_circle_media_play)
        ImageView imageViewItemCircleMediaPlay;
        @BindView(R.id.imageView_item_circle_media_play_small)
        ImageView imageViewItemCircleMediaPlaySmall;
        @BindView(R.id.frameLayout_item_circle_media)
        FrameLayout frameLayoutItemCircleMedia;
        @BindView(R.id.imageView_item_circle_media_right_top)
        ImageView imageViewItemCircleMediaRightTop;
        @BindView(R.id.imageView_item_circle_media_right_bottom)
        ImageView imageViewItemCircleMediaRightBottom;
        @BindView(R.id.imageView_item_circle_goods_msg)
        ImageView imageViewItemCircleGoodsMsg;
        @BindView(R.id.textView_item_circle_goods_msg_title)
        TextView textViewItemCircleGoodsMsgTitle;
        @BindView(R.id.imageView_goods_msg_coupon)
        ImageView imageViewGoodsMsgCoupon;
        @BindView(R.id.textView_item_circle_goods_msg_coupon_price)
        TextView textViewItemCircleGoodsMsgCouponPrice;
        @BindView(R.id.linearLayout_goods_msg_coupon)
        LinearLayout linearLayoutGoodsMsgCoupon;
        @BindView(R.id.imageView_goods_msg_coupon_end)
        ImageView imageViewGoodsMsgCouponEnd;
        @BindView(R.id.textView_item_circle_goods_msg_price_hint)
        TextView textViewItemCircleGoodsMsgPriceHint;
        @BindView(R.id.textView_item_circle_goods_msg_price)
        TextView textViewItemCircleGoodsMsgPrice;
        @BindView(R.id.textView_item_circle_goods_msg_profit_hint)
        TextView textViewItemCircleGoodsMsgProfitHint;
        @BindView(R.id.textView_item_circle_goods_msg_profit)
        TextView textViewItemCircleGoodsMsgProfit;
        @BindView(R.id.linearLayout_item_circle_share)
        LinearLayout linearLayoutItemCircleShare;
        @BindView(R.id.relativeLayout_item_circle_goods_msg)
        RelativeLayout relativeLayoutItemCircleGoodsMsg;
        @BindView(R.id.textView_item_circle_goods_msg_shop_name_hint)
        TextView textViewItemCircleGoodsMsgShopNameHint;
        @BindView(R.id.textView_item_circle_goods_msg_shop_name)
        TextView textViewItemCircleGoodsMsgShopName;
        @BindView(R.id.textView_item_circle_goods_msg_volume)
        TextView textViewItemCircleGoodsMsgVolume;

        public ItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Looks up its four views directly with findViewById and casts them, so each id must exist in
     * the footer layout with a matching type.
     */
    private class FootHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutRecycleFootLoadmore;
        ProgressBar progressBarItemMainFragmentLoading;
        TextView textViewItemMainFragmentLoading;
        LinearLayout linearLayoutItemMainFragmentEnd;

        public FootHolder(View itemView) {
            super(itemView);

            linearLayoutRecycleFootLoadmore = (LinearLayout) itemView.findViewById(R.id.linearLayout_recycle_foot_loadmore);
            progressBarItemMainFragmentLoading = (ProgressBar) itemView.findViewById(R.id.progressBar_item_main_fragment_Loading);
            textViewItemMainFragmentLoading = (TextView) itemView.findViewById(R.id.textView_item_main_fragment_Loading);
            linearLayoutItemMainFragmentEnd = (LinearLayout) itemView.findViewById(R.id.linearLayout_item_main_fragment_End);
        }
    }

    /**
     * Every position passed out is the adapter position captured at the last bind of that row.
     */
    public interface OnItemClickListener {
        void onVideoItemClick(int position, TXCloudVideoView mediaVideo, ImageView mediaLeft, ImageView mediaPlay, ImageView mediaPlaySmall);

        void onShareItemClick(int position);

        void onCommodityItemClick(int position);

        /**
         * index selects the image in the order pict_url, then the small images split on "|".
         */
        void onPreviewItemClick(int position, int index);

        void onLoadMoreClick();
    }
}
