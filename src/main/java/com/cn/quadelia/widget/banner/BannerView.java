/*
 * Shows a swipeable image carousel with a dot row, built on a ViewPager whose pages wrap from the
 * last image back to the first. setView takes a list of image URLs and builds one ImageView per
 * page, adding a copy at each end when there are several images. Each image is loaded through
 * Glide with rounded corners, and its decoded bitmap is cached by image index. A page-change
 * listener turns pager positions into image indexes for the listeners and reports cached bitmaps.
 * Once scrolling settles, it jumps off the end copies without animation. OnTouchSuspend ties a
 * CustomTimer to touches on the pager, pausing it while a finger is down.
 */
package com.cn.quadelia.widget.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cn.quadelia.utils.CustomTimer;
import com.cn.quadelia.utils.JudgeDataIsEmpty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BannerView extends RoundRectLayout {
    private static String TAG = BannerView.class.getSimpleName();
    /**
     * One view per pager page. With n images and n > 1 it holds n + 2 views, and the first and
     * last are copies of the last and first images.
     */
    private List<View> viewPagerViews = new ArrayList<>();
    /**
     * One dot per real image; its size serves as n when pager positions are mapped to image
     * indexes.
     */
    private List<ImageView> dotImageViews = new ArrayList<>();
    private Context mContext;
    /**
     * Last selected pager page, starting at 1 to match the first real page chosen in setView.
     */
    private int mPosition = 1;
    private LinearLayout linearLayoutIndicator;
    public ViewPager viewPagerBanner;

    private float startX;// 当手指滚动viewpager, 计算x轴和y轴相应方向移动的距离
    private float startY;

    private int callBackIndex = 0;

    /**
     * Decoded bitmaps indexed by image, not by page; a slot stays null until Glide delivers that
     * image.
     */
    private List<Bitmap> bitmapViewPager = new ArrayList<>();

    /**
     * Kept so the next setView call can remove this listener instead of stacking a second one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private OnItemClickListener onItemClickListener;
    private OnItemBitmapListener onItemBitmapListener;

    public BannerView(Context context) {
        super(context);
        mContext = context;
        initView();

    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // 各种设置,控件创建.初始化
        viewPagerBanner = new ViewPager(mContext);
        LinearLayout.LayoutParams vp_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        viewPagerBanner.setLayoutParams(vp_param);
        linearLayoutIndicator = new LinearLayout(mContext);
        RelativeLayout.LayoutParams line_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutIndicator.setLayoutParams(line_params);
        linearLayoutIndicator.setGravity(Gravity.CENTER_HORIZONTAL);
        // The indicator is added after the pager, so it is drawn over the images.
        this.addView(viewPagerBanner);
        this.addView(linearLayoutIndicator);
    }

    /**
     * Rebuilds pages, bitmap slots, adapter, page listener and dots from urlsData. With a null
     * list nothing is rebuilt, and the adapter is set again on the views already held.
     */
    public void setView(List<String> urlsData) {
        if (urlsData != null) {
            // 将轮播图所需要的图片以View的方式加入到流中.这这里可以添加点击事件哦
            viewPagerViews = new ArrayList<>();
            dotImageViews = new ArrayList<>();
            // Pre-sized with one null per URL, so set(index) never fails on an index past the
            // current size.
            bitmapViewPager = new ArrayList<>(Collections.nCopies(urlsData.size(), (Bitmap) null));
            setViewPagerImg(urlsData);
        }
        // 设置Adapter
        viewPagerBanner.setAdapter(new BannerAdapter(viewPagerViews));
        // Keeps one neighbour page on each side alive. The following setCurrentItem(1) starts on
        // the first real image; with a single image the adapter has one page, and ViewPager clamps
        // the selection to page 0.
        viewPagerBanner.setOffscreenPageLimit(1);
        // 设置默认选中第一张ViewPager
        viewPagerBanner.setCurrentItem(1);

        // 滚动ViewPager回调
        if (pageChangeListener != null) {
            // Drops the listener from a previous setView call, so each event fires the callbacks
            // once.
            viewPagerBanner.removeOnPageChangeListener(pageChangeListener);
        }
        viewPagerBanner.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                onItemClickListener.onPageScrolledListener(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                int imageIndex = mPosition;
                // Maps page to image: page 0 is the copy of the last image and page n + 1 the copy
                // of the first, then one is subtracted. With n = 3, page 0 gives 3 - 1 = 2, page 4
                // gives 1 - 1 = 0, and page 2 gives 1.
                if (mPosition == 0) {
                    imageIndex = dotImageViews.size();
                } else if (mPosition == dotImageViews.size() + 1) {
                    imageIndex = 1;
                }
                imageIndex--;
                onItemClickListener.onPageChangeListener(imageIndex);
                // The bitmap is passed only if its load has finished; otherwise no bitmap callback
                // fires for this selection.
                if (onItemBitmapListener != null && bitmapViewPager.get(imageIndex) != null) {
                    onItemBitmapListener.onItemBitmap(imageIndex, bitmapViewPager.get(imageIndex));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When the scroll state changes, an end copy is swapped for the real page it
                // mirrors without animation, so the carousel looks endless. With n = 3, landing on
                // page 4 jumps to page 1, and page 0 jumps to page 3.
                int realPosition = mPosition;
                if (mPosition == 0) {
                    realPosition = dotImageViews.size();
                } else if (mPosition == dotImageViews.size() + 1) {
                    realPosition = 1;
                }
                // Jumps only from a copy, so real pages cause no extra setCurrentItem call.
                if (realPosition != mPosition) {
                    viewPagerBanner.setCurrentItem(realPosition, false);
                }
            }
        });

        // 根据轮播图数量设置指示器
        linearLayoutIndicator.removeAllViews();
        // One dot per real image: the page count minus the two end copies. With a single image
        // this is 1 - 2 = -1, and with no pages it is -2, so no dots are created in either case.
        dotImageViews.clear();
        for (int i = 0; i < viewPagerViews.size() - 2; i++) {
            ImageView img = new ImageView(mContext);
            dotImageViews.add(img);
            linearLayoutIndicator.addView(img);
        }
    }


    /**
     * Appends pages to viewPagerViews and starts Glide loads that write into the bitmap list
     * captured at call time. A later setView therefore gets no bitmaps from older loads in its new
     * list.
     */
    private void setViewPagerImg(List<String> urlsData) {

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Stops here with no pages added when JudgeDataIsEmpty.getList returns false for the list.
        if (!JudgeDataIsEmpty.getList(urlsData)) return;
        final List<Bitmap> bitmaps = bitmapViewPager;
        // A single image gets one page and no end copies, so the pager cannot wrap and a click
        // reports index 0.
        if (urlsData.size() == 1) {
            ImageView img = new ImageView(mContext);
            img.setLayoutParams(lp);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(mContext).asBitmap().load(urlsData.get(0))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false leaves the failure to Glide's normal handling on the
                            // ImageView; the bitmap slot stays null.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Each bitmap is stored at the index of its image, whatever order
                            // the loads complete in.
                            bitmaps.set(0, resource);
                            // Returning false still lets Glide put the bitmap into the ImageView;
                            // the listener only records it.
                            return false;
                        }
                    })
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(img);

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(0);
                }
            });
            viewPagerViews.add(img);
        } else {
            // Builds pages 0 to n + 1: page 0 copies the last image, page n + 1 copies the first,
            // and each page i in between shows image i - 1. With three URLs this builds five pages
            // showing images 2, 0, 1, 2, 0.
            for (int i = 0; i < urlsData.size() + 2; i++) {
                ImageView img = new ImageView(mContext);
                img.setLayoutParams(lp);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                if (i == 0) {
                    Glide.with(mContext).asBitmap().load(urlsData.get(urlsData.size() - 1))
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    // This copy and the real last page both write slot n - 1 with
                                    // the same image, so the order of the two loads does not
                                    // matter.
                                    bitmaps.set(urlsData.size() - 1, resource);
                                    return false;
                                }
                            })
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                            .into(img);
                    // The tag holds the image index reported on click, so this copy reports the
                    // last image rather than page 0.
                    img.setTag(urlsData.size() - 1);
                } else if (i == urlsData.size() + 1) {
                    Glide.with(mContext).asBitmap().load(urlsData.get(0))
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    bitmaps.set(0, resource);
                                    return false;
                                }
                            })
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                            .into(img);
                    // The copy at the far end reports image 0, like the real first page.
                    img.setTag(0);
                } else {
                    // Copied into a final local so the anonymous listener keeps this pass's value.
                    final int index = i - 1;
                    Glide.with(mContext).asBitmap().load(urlsData.get(i - 1))
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    bitmaps.set(index, resource);
                                    return false;
                                }
                            })
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                            .into(img);
                    img.setTag(i - 1);
                }
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the tag set above, so clicks report image indexes from 0 to n - 1.
                        onItemClickListener.onItemClick((Integer) v.getTag());
                    }
                });
                viewPagerViews.add(img);
            }
        }


    }

    /**
     * Receives clicks and pager movement. All positions are image indexes except in
     * onPageScrolledListener, which passes the raw pager position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onPageChangeListener(int position);

        void onPageScrolledListener(int position, float positionOffset, int positionOffsetPixels);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Receives an image's bitmap when its page is selected, and only if that image's load has
     * finished.
     */
    public interface OnItemBitmapListener {
        void onItemBitmap(int position, Bitmap bitmap);
    }

    public void setOnItemBitmapListener(OnItemBitmapListener onItemBitmapListener) {
        this.onItemBitmapListener = onItemBitmapListener;
    }


    /**
     * positon is a pager page, not an image index: with several images, image i is page i + 1. The
     * change is animated.
     */
    public void setIndex(int positon) {
        viewPagerBanner.setCurrentItem(positon, true);
    }

    // 触摸时暂停轮播
    public void OnTouchSuspend(CustomTimer customTimer) {
        // Sets the pager's touch listener, replacing any earlier one, so calling this again with
        // another timer detaches the first.
        viewPagerBanner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pause is called on every touch event, moves included, and resume only on up or
                // cancel.
                customTimer.getPause();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getY();
                        startX = event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float endY = event.getY();
                        float endX = event.getX();
                        float distanceX = Math.abs(endX - startX);
                        float distanceY = Math.abs(endY - startY);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        customTimer.getResume();

                        break;
                }
                // Returning false lets the ViewPager still handle the touch, so swiping works
                // while the timer is paused.
                return false;
            }
        });
    }

}
