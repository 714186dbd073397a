/*
 * Draws a pull-to-refresh header that a PtrFrameLayout drives through PtrUIHandler callbacks. It
 * inflates a layout with three panels into itself: a pull prompt with an icon, a loading panel
 * with a rotating image, and a completed panel. Each step shows one panel and hides the other two.
 * Preparing shows the pull prompt, and position changes swap its text and icon between pull and
 * release as the drag crosses the frame's refresh offset. Starting a refresh shows the loading
 * panel and starts the rotation, completing shows the completed panel, and a reset or detach stops
 * the rotation.
 */
package com.cn.quadelia.widget.pullDownRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.quadelia.R;
import com.orhanobut.logger.Logger;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新头部
 */
public class PullDownRefreshHeader extends LinearLayout implements PtrUIHandler {
    private static final String TAG = PullDownRefreshHeader.class.getSimpleName();
    /**
     * The pullStep methods keep exactly one of these three panels visible at a time.
     */
    private LinearLayout linearLayoutRefreshHeaderDown;
    private LinearLayout linearLayoutRefreshHeaderLoading;
    private LinearLayout linearLayoutRefreshHeaderUp;
    private TextView textViewRefreshHeaderDownContent;
    private ImageView imageViewRefreshHeaderLoading;
    /**
     * Loaded once in init and reused for every refresh, so starting it again restarts the same
     * rotation.
     */
    private Animation animationLoading;
    private ImageView imageViewRefreshHeaderDown;
    View headerView;

    public PullDownRefreshHeader(Context context) {
        this(context, null);
    }

    public PullDownRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullDownRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because the layout is inflated with this view as its root, the children are attached
        // here and headerView refers to this header itself.
        headerView = LayoutInflater.from(context).inflate(
                R.layout.module_pull_down_refresh_header, this);
        // Must run after inflation, because the findViewById lookups need the inflated children.
        init();
    }

    private void init() {
        linearLayoutRefreshHeaderDown = (LinearLayout) headerView.findViewById(R.id.linearLayout_refresh_header_down);
        linearLayoutRefreshHeaderLoading = (LinearLayout) headerView.findViewById(R.id.linearLayout_refresh_header_loading);
        linearLayoutRefreshHeaderUp = (LinearLayout) headerView.findViewById(R.id.linearLayout_refresh_header_up);
        textViewRefreshHeaderDownContent = (TextView) headerView.findViewById(R.id.textView_refresh_header_down_content);
        imageViewRefreshHeaderLoading = (ImageView) headerView.findViewById(R.id.imageView_refresh_header_loading);
        imageViewRefreshHeaderDown = (ImageView) headerView.findViewById(R.id.imageView_refresh_header_down);
        animationLoading = AnimationUtils.loadAnimation(getContext(), R.anim.loading_rotate);
        // A linear interpolator keeps the rotation speed constant across each cycle.
        animationLoading.setInterpolator(new LinearInterpolator());
    }

    /**
     * When the content view has reached top and refresh has been completed, view will be reset.
     *
     * @param frame
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
        // Only stops the rotation. Panel visibility is left as it is until the next prepare step
        // sets it again.
        cancelAnimationLoading();
    }

    /**
     * prepare for loading
     *
     * @param frame
     */
    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        Logger.d("5");
        pullStepDown(1);
    }

    /**
     * perform refreshing UI
     *
     * @param frame
     */
    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        Logger.d("6");
        pullStepLoading(frame);
    }

    /**
     * perform UI after refresh
     *
     * @param frame
     */
    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        Logger.d("7");
        pullStepUp();
    }

    /**
     * When content view position changed, the UI will be updated
     *
     * @param frame
     * @param isUnderTouch moving by touch
     * @param status
     * @param ptrIndicator {@link in.srain.cube.views.ptr.indicator.PtrIndicator}
     */
    @Override
    public void onUIPositionChange(PtrFrameLayout frame,
                                   boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // The prompt changes only on the move that crosses the threshold. For example, with an
        // offset of 100, going from 105 to 95 shows the pull prompt, and going from 95 to 105
        // shows the release prompt. Because the last position is compared with <= and >=, a move
        // from exactly 100 to 101 also counts as a crossing.
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            // Prompts change only while a finger is down and the frame is still preparing.
            // Crossings during the automatic scroll back are only logged.
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                Logger.d("1");
                pullStepDown(1);
            } else {
                Logger.d("2");
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                pullStepDown(-1);
                Logger.d("3");
            } else {
                Logger.d("4");
            }
        }
    }

    /**
     * An extra of 1 selects the pull text and icon, and -1 selects the release text and icon. Any
     * other value shows the panel without changing its content.
     */
    private void pullStepDown(int extra) {
        linearLayoutRefreshHeaderDown.setVisibility(View.VISIBLE);
        linearLayoutRefreshHeaderLoading.setVisibility(View.GONE);
        linearLayoutRefreshHeaderUp.setVisibility(View.GONE);
        switch (extra) {
            case 1:
                textViewRefreshHeaderDownContent.setText(getResources().getString(R.string.pull_down_refresh_pull_down_to_refresh));
                imageViewRefreshHeaderDown.setBackgroundResource(R.drawable.home_icon_refresh_pressed);
                break;
            case -1:
                textViewRefreshHeaderDownContent.setText(getResources().getString(R.string.pull_down_refresh_release_to_refresh));
                imageViewRefreshHeaderDown.setBackgroundResource(R.drawable.home_icon_refresh_hover);
                break;
        }
    }

    private void pullStepLoading(PtrFrameLayout frame) {
        // When the frame refreshes on pull rather than on release, no panel is switched and no
        // rotation starts.
        if (!frame.isPullToRefresh()) {
            linearLayoutRefreshHeaderDown.setVisibility(View.GONE);
            linearLayoutRefreshHeaderLoading.setVisibility(View.VISIBLE);
            linearLayoutRefreshHeaderUp.setVisibility(View.GONE);
            imageViewRefreshHeaderLoading.setAnimation(animationLoading);
            imageViewRefreshHeaderLoading.startAnimation(animationLoading);
        }
    }

    private void pullStepUp() {
        linearLayoutRefreshHeaderDown.setVisibility(View.GONE);
        linearLayoutRefreshHeaderLoading.setVisibility(View.GONE);
        linearLayoutRefreshHeaderUp.setVisibility(View.VISIBLE);
        cancelAnimationLoading();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimationLoading();
        // Leaves the header on the completed panel with no rotation while it is off screen.
        pullStepUp();
    }

    private void cancelAnimationLoading() {
        // clearAnimation is also called from reset and completion, so it must work when no
        // animation is running.
        imageViewRefreshHeaderLoading.clearAnimation();
    }
}
