/*
 * Overlay frame whose children form the menu panel. open and close set isOpen, fade the whole
 * frame and slide each child, with every animation lasting mDurationTime and held at its end
 * state. close also notifies the listener registered through setOnItemClickListener. The frame
 * never changes its own visibility, so showing and hiding it is left to the caller.
 */
package com.cn.quadelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * @Desc 下拉菜单: 子 view 为菜单内容, 打开时从上方滑入, 其余区域为遮罩, 点击遮罩关闭
 */
public class DropDownMenuView extends FrameLayout {
    /**
     * 动画时长(ms), 关闭后调用方延时该值再隐藏
     */
    public int mDurationTime = 300;
    /**
     * Records only the last open or close call, not whether the animation has finished.
     */
    private boolean isOpen = false;
    private OnViewCloseLister onViewCloseLister;

    public DropDownMenuView(Context context) {
        super(context);
        initView();
    }

    public DropDownMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The half-transparent black backdrop is applied only when the layout supplies no
        // background.
        if (getBackground() == null) setBackgroundColor(0x80000000);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that land on the backdrop rather than the children close the menu, and taps
                // while it is closed do nothing.
                if (isOpen) close();
            }
        });
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void open() {
        isOpen = true;
        startAnimation(getAlpha(0f, 1f));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).startAnimation(getTranslate(-1f, 0f));
        }
    }

    /**
     * 关闭动画开始时通知调用方
     */
    public void close() {
        isOpen = false;
        startAnimation(getAlpha(1f, 0f));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).startAnimation(getTranslate(0f, -1f));
        }
        // Fires as the close animations begin, so the listener runs before they end.
        if (onViewCloseLister != null) onViewCloseLister.onItemLister();
    }

    private Animation getAlpha(float from, float to) {
        Animation animation = new AlphaAnimation(from, to);
        animation.setDuration(mDurationTime);
        animation.setFillAfter(true);
        return animation;
    }

    private Animation getTranslate(float fromY, float toY) {
        // The Y values are fractions of each child's own height, so -1 places the panel one full
        // height above its slot and the panel slides down into place.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(mDurationTime);
        animation.setFillAfter(true);
        return animation;
    }

    public void setOnItemClickListener(OnViewCloseLister onViewCloseLister) {
        this.onViewCloseLister = onViewCloseLister;
    }

    public interface OnViewCloseLister {
        void onItemLister();
    }
}
