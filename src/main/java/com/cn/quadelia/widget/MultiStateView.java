/*
 * Frame that switches between its inflated content and four state views built in code: error,
 * empty, loading and no network. initView creates the state views. onFinishInflate records the
 * inflated children as content and then appends the state views, and setViewState shows one group
 * and hides the rest. The error and no-network views report taps to this class's own
 * OnClickListener interface, which is separate from View.OnClickListener.
 */
package com.cn.quadelia.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 多状态布局: 布局中的子 view 为内容, 错误、空、加载、无网络 view 在代码中创建
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;
    /**
     * Has no public constant, so code outside this class selects this state with the value 4.
     */
    private static final int VIEW_STATE_NO_NETWORK = 4;

    private List<View> contentViews = new ArrayList<>();
    private View errorView, emptyView, loadingView, noNetworkView;
    /**
     * Stored so that a state set before inflation finishes is applied again in onFinishInflate.
     */
    private int viewState = VIEW_STATE_CONTENT;
    private OnClickListener onClickListener;

    public MultiStateView(Context context) {
        super(context);
        initView();
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        errorView = getStateView("加载失败，点击重试");
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) onClickListener.onErrorClick();
            }
        });
        emptyView = getStateView("暂无数据");
        noNetworkView = getStateView("网络不可用，点击重试");
        noNetworkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) onClickListener.onNetWorkClick();
            }
        });
        LinearLayout loading = new LinearLayout(getContext());
        loading.setOrientation(LinearLayout.VERTICAL);
        loading.setGravity(Gravity.CENTER);
        loading.setClickable(true);
        loading.addView(new ProgressBar(getContext()));
        loadingView = loading;
    }

    private TextView getStateView(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setGravity(Gravity.CENTER);
        // Clickable so the state view consumes taps instead of passing them on to its parent.
        textView.setClickable(true);
        return textView;
    }

    /**
     * 布局中的子 view 作为内容, 之后加入各状态 view
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs before the state views are added, so only the children declared in the layout count
        // as content.
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        // Each state view gets its own params copy, and every one fills the frame.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(errorView, lp);
        addView(emptyView, new LayoutParams(lp));
        addView(loadingView, new LayoutParams(lp));
        addView(noNetworkView, new LayoutParams(lp));
        setViewState(viewState);
    }

    /**
     * @param state 0 内容, 1 错误, 2 空, 3 加载, 4 无网络
     */
    public void setViewState(int state) {
        viewState = state;
        for (View view : contentViews) {
            // A value outside 0 to 4 hides both the content and every state view.
            view.setVisibility(state == VIEW_STATE_CONTENT ? VISIBLE : GONE);
        }
        errorView.setVisibility(state == VIEW_STATE_ERROR ? VISIBLE : GONE);
        emptyView.setVisibility(state == VIEW_STATE_EMPTY ? VISIBLE : GONE);
        loadingView.setVisibility(state == VIEW_STATE_LOADING ? VISIBLE : GONE);
        noNetworkView.setVisibility(state == VIEW_STATE_NO_NETWORK ? VISIBLE : GONE);
    }

    /**
     * @Desc 状态 view 背景色, 如 "#f5f5f5"
     */
    public void setBackColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and in
        // that case no state view gets a new background.
        int backColor = Color.parseColor(color);
        errorView.setBackgroundColor(backColor);
        emptyView.setBackgroundColor(backColor);
        loadingView.setBackgroundColor(backColor);
        noNetworkView.setBackgroundColor(backColor);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onErrorClick();

        void onNetWorkClick();
    }
}
