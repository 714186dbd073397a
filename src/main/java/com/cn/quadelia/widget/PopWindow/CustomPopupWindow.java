/*
 * PopupWindow that can only be created through its Builder. The Builder inflates the layout,
 * applies size, animation, outside touch and focus, and hands the inflated view to a ViewInterface
 * before returning the popup. showAtLocation dims the host window to the stored alpha, and dismiss
 * restores the alpha to 1.0f. Dimming works only when the context is an Activity; with any other
 * context the popup shows and dismisses without dimming.
 */
package com.cn.quadelia.widget.PopWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * @Desc 自定义弹窗, 由 Builder 构建; 显示时按 backgroundAlpha 调暗所在 Activity, 关闭时恢复
 */
public class CustomPopupWindow extends PopupWindow {
    private Context context;
    /**
     * Set only by Builder.create; the default 1.0f leaves the activity undimmed.
     */
    private float backgroundAlpha = 1.0f;

    private CustomPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only this show method changes the window alpha, because other PopupWindow show methods
        // are not overridden here.
        setWindowAlpha(backgroundAlpha);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1.0f);
    }

    /**
     * @Desc 设置 Activity 窗口透明度, 1.0f 为不变暗
     */
    private void setWindowAlpha(float alpha) {
        if (!(context instanceof Activity)) return;
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // The alpha applies to the whole activity window, so 0.5f shows the screen at half opacity
        // behind the popup.
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * @Desc 布局加载完成后把 view 交给调用方
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private Context context;
        private int layoutResId;
        /**
         * Both stay 0 unless setWidthAndHeight is called, and they are passed to setWidth and
         * setHeight unchanged.
         */
        private int width;
        private int height;
        /**
         * -1 means not set, in which case create leaves PopupWindow's default animation in place.
         */
        private int animationStyle = -1;
        private float backgroundAlpha = 1.0f;
        private boolean outsideTouchable = true;
        private ViewInterface viewInterface;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * @param backgroundAlpha 显示时 Activity 的透明度, 0.0f-1.0f
         */
        public Builder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        /**
         * @param outsideTouchable 点击外部是否关闭
         */
        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        /**
         * @Desc 加载布局并立即回调 getChildView
         */
        public CustomPopupWindow create() {
            CustomPopupWindow popupWindow = new CustomPopupWindow(context);
            // Inflated with no parent, so the root layout params from the layout file are not
            // applied and the popup size comes only from width and height.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            if (animationStyle != -1) popupWindow.setAnimationStyle(animationStyle);
            popupWindow.backgroundAlpha = backgroundAlpha;
            // 需要背景才能响应外部点击
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(outsideTouchable);
            popupWindow.setFocusable(true);
            // Called before the popup is shown, so listeners can be attached to child views here.
            if (viewInterface != null) viewInterface.getChildView(view, layoutResId);
            return popupWindow;
        }
    }
}
