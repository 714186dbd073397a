/*
 * Binds a list of Live_VideoGoodsBean.DataBean.ListBean entries to RecyclerView rows, each row
 * being one ItemHolder inflated from module_recycle_item_live_short_video. setList replaces the
 * backing list and triggers a full rebind. onBindViewHolder loads three images with Glide, fills
 * the title, price, coupon, reward and volume texts, chooses the reward and upgrade display from
 * two CustomSP flags, and attaches click handlers. Taps on play, buy, upgrade and share are
 * forwarded with the row position to the OnItemClickListener given through setOnItemClickListener.
 * A support tap is handled inside the row, so the listener must be set before any forwarded tap
 * occurs.
 */
package com.cn.quadelia.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Live_VideoGoodsBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomSP;
import com.cn.quadelia.utils.DensityUtil;
import com.cn.quadelia.widget.StrokeTextView;
import com.cn.quadelia.widget.glideTransform.GlideCircleTransform;
import com.cn.quadelia.widget.glideTransform.GlideRoundTransform;
import com.cn.quadelia.widget.like.CustomHeartLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed to the base ViewHolder, so onBindViewHolder casts to ItemHolder before touching any view
 * field.
 */
public class LiveShortVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, to start Glide requests and to read dimension resources.
     */
    private Context context;
    /**
     * Starts as an empty list so getItemCount returns 0 before setList is called. setList stores
     * the caller's list itself, not a copy.
     */
    private List<Live_VideoGoodsBean.DataBean.ListBean> beanList;
    /**
     * Receives forwarded row taps; it stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener mOnItemClickListener;

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView_item_live_short_video_media)
        ImageView imageViewItemLiveShortVideoMedia;
        @BindView(R.id.imageView_item_live_short_video_play_state)
        ImageView imageViewItemLiveShortVideoPlayState;
        @BindView(R.id.imageView_item_live_short_video_goods)
        ImageView imageViewItemLiveShortVideoGoods;
        @BindView(R.id.textView_item_live_short_video_go_buy)
        StrokeTextView textViewItemLiveShortVideoGoBuy;
        @BindView(R.id.linearLayout_item_live_short_video_goods)
        LinearLayout linearLayoutItemLiveShortVideoGoods;
        @BindView(R.id.textView_item_live_short_video_upgrade)
        TextView textViewItemLiveShortVideoUpgrade;
        @BindView(R.id.linearLayout_item_live_short_video_upgrade)
        LinearLayout linearLayoutItemLiveShortVideoUpgrade;
        @BindView(R.id.textView_item_live_short_video_super_maker)
        TextView textViewItemLiveShortVideoSuperMaker;
        @BindView(R.id.textView_item_live_short_video_share)
        StrokeTextView textViewItemLiveShortVideoShare;
        @BindView(R.id.linearLayout_item_live_short_video_share)
        LinearLayout linearLayoutItemLiveShortVideoShare;
        @BindView(R.id.textView_item_live_short_video_support)
        StrokeTextView textViewItemLiveShortVideoSupport;
        @BindView(R.id.linearLayout_item_live_short_video_support)
        LinearLayout linearLayoutItemLiveShortVideoSupport;
        @BindView(R.id.ll_item_live_short_video_menu)
        LinearLayout llItemLiveShortVideoMenu;
        @BindView(R.id.heartLayout_item_live_short_video)
        CustomHeartLayout heartLayoutItemLiveShortVideo;
        @BindView(R.id.textView_item_live_short_video_good_title)
        TextView textViewItemLiveShortVideoGoodTitle;
        @BindView(R.id.imageView_item_live_short_video_good_type)
        ImageView imageViewItemLiveShortVideoGoodType;
        @BindView(R.id.textView_item_live_short_video_quan_money)
        TextView textViewItemLiveShortVideoQuanMoney;
        @BindView(R.id.textView_item_live_short_video_price)
        TextView textViewItemLiveShortVideoPrice;
        @BindView(R.id.textView_item_live_short_video_goods_volume)
        TextView textViewItemLiveShortVideoGoodsVolume;
        @BindView(R.id.textView_item_live_short_video_goods_introduce)
        TextView textViewItemLiveShortVideoGoodsIntroduce;
        @BindView(R.id.linearLayout_item_live_short_video_goods_msg)
        LinearLayout linearLayoutItemLiveShortVideoGoodsMsg;
        @BindView(R.id.relativeLayout_item_live_short_video_media)
        RelativeLayout relativeLayoutItemLiveShortVideoMedia;


        public ItemHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind assigns every @BindView field here, so a holder from
            // onCreateViewHolder has all its views set before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each position is the adapter position captured when the row was last bound. onPlayItemClick
     * also receives the row's play-state icon rather than the view that was tapped.
     */
    public interface OnItemClickListener {
        void onPlayItemClick(int position, ImageView imageView);

        void onGoBuyItemClick(int position);

        void onUpgradeItemClick(int position);

        void onShareItemClick(int position);
    }

    public LiveShortVideoAdapter(Context context) {
        this.context = context;
        this.beanList = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged, so every visible row is rebound rather
     * than only the items that changed.
     */
    public void setList(List<Live_VideoGoodsBean.DataBean.ListBean> list) {
        this.beanList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHolder itemHolder;
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.module_recycle_item_live_short_video, parent, false);
        itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates ItemHolder, so this check passes for every holder
        // from this adapter.
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            final Live_VideoGoodsBean.DataBean.ListBean bean = beanList.get(position);
            // Reset to visible on every bind because holders are recycled and the icon is handed
            // to onPlayItemClick, which may change it.
            itemHolder.imageViewItemLiveShortVideoPlayState.setVisibility(View.VISIBLE);
            // Loads zhibo_url into the media image with one solid color as both placeholder and
            // error, center-cropped and with dontAnimate, then applies the shared transition
            // options.
            Glide.with(context)
                    .load(bean.getZhibo_url())
                    .apply(new RequestOptions()
                            .error(R.color.color_app_34323D)
                            .placeholder(R.color.color_app_34323D)
                            .centerCrop()
                            .dontAnimate()
                    )
                    .transition(CustomConstant.drawableTransitionOptions)
                    .into(itemHolder.imageViewItemLiveShortVideoMedia);
            itemHolder.imageViewItemLiveShortVideoMedia.setScaleType(ImageView.ScaleType.CENTER);
            // The product picture is shaped to a circle through GlideCircleTransform, applied on
            // top of the shared options_main_menu options.
            Glide.with(context)
                    .load(bean.getPict_url())
                    .apply(CustomConstant.options_main_menu.transform(new GlideCircleTransform(context)))
                    .transition(CustomConstant.drawableTransitionOptions)
                    .into(itemHolder.imageViewItemLiveShortVideoGoods);
            // The user-type logo gets rounded corners. The radius is the x8 dimension passed
            // through DensityUtil.px2dp and truncated to int; for example, a result of 4.8 becomes
            // 4.
            Glide.with(context)
                    .load(bean.getUser_type_logo())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context,
                            (int) (DensityUtil.px2dp(context, (context.getResources().getDimension(R.dimen.x8)))))))
                    .transition(CustomConstant.drawableTransitionOptions)
                    .into(itemHolder.imageViewItemLiveShortVideoGoodType);
            // The title gets six leading spaces and is cut at 40 characters. A 50-character title
            // becomes the six spaces, its first 40 characters and "...", 49 characters in all. A
            // 40-character title is kept whole, giving 46 characters.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("      ");
            if (bean.getTao_title().length() > 40) {
                stringBuilder.append(bean.getTao_title().substring(0, 40));
                stringBuilder.append("...");
            } else {
                stringBuilder.append(bean.getTao_title());
            }
            itemHolder.textViewItemLiveShortVideoGoodTitle.setText(stringBuilder.toString());
            // Border widths are 6 for go-buy and 4 for share and support; the same color resource
            // id is passed to all three.
            itemHolder.textViewItemLiveShortVideoGoBuy.setBorderTextColor(R.color.color_app_ccc);
            itemHolder.textViewItemLiveShortVideoGoBuy.setBorderTextWidth(6);
            itemHolder.textViewItemLiveShortVideoShare.setBorderTextColor(R.color.color_app_ccc);
            itemHolder.textViewItemLiveShortVideoShare.setBorderTextWidth(4);
            itemHolder.textViewItemLiveShortVideoSupport.setBorderTextColor(R.color.color_app_ccc);
            itemHolder.textViewItemLiveShortVideoSupport.setBorderTextWidth(4);
            // The price and coupon texts put fixed labels before the bean values, which are used
            // as they are with no number formatting.
            itemHolder.textViewItemLiveShortVideoPrice.setText("券后￥" + bean.getQuanhou_jiage());
            itemHolder.textViewItemLiveShortVideoQuanMoney.setText("￥" + bean.getCoupon_info_money());
            itemHolder.textViewItemLiveShortVideoGoodsIntroduce.setText(bean.getJianjie());
            // The reward display depends on two stored flags. Only when both are true does the
            // super-maker text show member_reward with the upgrade row hidden. In every other case
            // the upgrade row is shown with member_reward, and the super-maker text shows
            // lowest_member_reward. Each branch sets visibility explicitly because a recycled row
            // keeps its earlier state.
            if (CustomSP.getBoolean("user_login_state")) {
                if (CustomSP.getBoolean("user_payment_state")) {
                    itemHolder.textViewItemLiveShortVideoSuperMaker.setText("￥" + bean.getMember_reward());
                    itemHolder.linearLayoutItemLiveShortVideoUpgrade.setVisibility(View.GONE);
                } else {
                    itemHolder.textViewItemLiveShortVideoUpgrade.setText("￥" + bean.getMember_reward());
                    itemHolder.textViewItemLiveShortVideoSuperMaker.setText("￥" + bean.getLowest_member_reward());
                    itemHolder.linearLayoutItemLiveShortVideoUpgrade.setVisibility(View.VISIBLE);
                }
            } else {
                itemHolder.textViewItemLiveShortVideoUpgrade.setText("￥" + bean.getMember_reward());
                itemHolder.textViewItemLiveShortVideoSuperMaker.setText("￥" + bean.getLowest_member_reward());
                itemHolder.linearLayoutItemLiveShortVideoUpgrade.setVisibility(View.VISIBLE);
            }

            itemHolder.textViewItemLiveShortVideoGoodsVolume.setText("已有" + bean.getVolume() + bean.getVolume_suffix());

            // Each bind replaces the row's listeners, so a recycled holder reports the position it
            // was last bound to.
            itemHolder.linearLayoutItemLiveShortVideoUpgrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onUpgradeItemClick(position);
                }
            });
            // The play icon and the media image below both call onPlayItemClick and pass the
            // play-state icon.
            itemHolder.imageViewItemLiveShortVideoPlayState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onPlayItemClick(position, itemHolder.imageViewItemLiveShortVideoPlayState);
                }
            });
            itemHolder.imageViewItemLiveShortVideoMedia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onPlayItemClick(position, itemHolder.imageViewItemLiveShortVideoPlayState);
                }
            });
            // The goods strip and the goods-message block below both route to onGoBuyItemClick.
            itemHolder.linearLayoutItemLiveShortVideoGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onGoBuyItemClick(position);
                }
            });
            itemHolder.linearLayoutItemLiveShortVideoGoodsMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onGoBuyItemClick(position);
                }
            });
            itemHolder.linearLayoutItemLiveShortVideoShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onShareItemClick(position);
                }
            });
            // Support is not forwarded to mOnItemClickListener; it only calls addFavor on this
            // row's heart layout.
            itemHolder.linearLayoutItemLiveShortVideoSupport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemHolder.heartLayoutItemLiveShortVideo.addFavor();
                }
            });
        }
    }
}
