/*
 * Shows custom toasts: one at the bottom with a caller-set lifetime, and two centred ones that
 * differ only in background. Each builds a TextView, wraps it in a new Toast and posts a delayed
 * cancel. All three first pass the text through isFastClick, which blocks the same text if it was
 * last shown under 2 seconds ago. The latest Toast and the last message and its time are shared
 * static state. Because new Handler() is used, callers must be on a thread with a Looper.
 */
package com.cn.quadelia.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.quadelia.R;
import com.cn.quadelia.application.MyApplication;

@SuppressWarnings("all")
public class CustomToast {
    private static Toast mToast;
    /**
     * The window in milliseconds during which the same text is not shown again.
     */
    private final static int TOAST_DURATION = 2 * 1000;
    /**
     * The cancel delay used when no time is given, and always used by the two centred variants.
     */
    private static long timePublic = 3000;

    private static long lastShowTime = 0;
    private static String lastShowMsg = null;
    private static String curShowMsg = null;

    public static void showLong(CharSequence message) {
        showLong(MyApplication.getApplication().getContext(), message, timePublic);
    }

    public static void showLong(Context context, CharSequence message) {
        // The passed context is ignored; like the other overloads, this uses the application
        // context.
        showLong(MyApplication.getApplication().getContext(), message, timePublic);
    }

    public static void showLong(CharSequence message, long time) {
        showLong(MyApplication.getApplication().getContext(), message, time);
    }

    public static void showLong(Context context, CharSequence message, long time) {
        // A true result means the toast may be shown, so only a false result stops it.
        if (!isFastClick(message)) {
            return;
        }

        TextView textView = new TextView(context);
        //设置文字居中
        textView.setGravity(Gravity.CENTER);
        //设置圆角背景
        textView.setBackgroundResource(R.drawable.shape_toast_bg);
        //设置文字大小
        textView.setTextSize(DensityUtil.px2dp(context, context.getResources().getDimension(R.dimen.x28)));
        //设置字体颜色
        textView.setTextColor(context.getResources().getColor(R.color.color_app_fff));

        //设置Textview文字和布局宽度自动包裹
        textView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));

        //设置文字
        textView.setText(message);

        //把Textview添加到Toast中
        mToast = new Toast(context);
        //设置在底部
        mToast.setGravity(Gravity.BOTTOM, 0, (int) context.getResources().getDimension(R.dimen.y130));
        //设置时间为长的
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(textView);
        mToast.show();
        //到时后取消Toast
        final Toast toast = mToast;
        // Cancelling can only end the toast early; a time longer than Toast.LENGTH_LONG does not
        // keep it on screen longer.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This cancels the toast shown by this call when the delay ends.
                toast.cancel();
            }
        }, time);
    }

    /**
     * 在屏幕中间显示Toast
     *
     * @param context
     * @param message
     */
    public static void showLongCentre(Context context, CharSequence message) {
        if (!isFastClick(message)) {
            return;
        }

        TextView textView = new TextView(context);
        //设置文字居中
        textView.setGravity(Gravity.CENTER);
        //设置圆角背景
        textView.setBackgroundResource(R.drawable.shape_toast_bg);
        //设置文字大小
        textView.setTextSize(DensityUtil.px2dp(context, context.getResources().getDimension(R.dimen.x28)));
        //设置字体颜色
        textView.setTextColor(context.getResources().getColor(R.color.color_app_fff));

        //设置Textview文字和布局宽度自动包裹
        textView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));

        //设置文字
        textView.setText(message);

        //把Textview添加到Toast中
        mToast = new Toast(context);
        //设置在中间
        mToast.setGravity(Gravity.CENTER, 0, 0);
        //设置时间为长的
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(textView);
        mToast.show();
        //到时后取消Toast
        final Toast toast = mToast;
        // The delay is always timePublic, and this method has no parameter to change it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, timePublic);
    }

    /**
     * 在屏幕中间显示点赞样式背景的Toast
     *
     * @param context
     * @param message
     */
    public static void showLiveLike(Context context, CharSequence message) {
        if (!isFastClick(message)) {
            return;
        }

        TextView textView = new TextView(context);
        //设置文字居中
        textView.setGravity(Gravity.CENTER);
        //设置圆角背景
        textView.setBackgroundResource(R.drawable.shape_toast_live_like_bg);
        //设置文字大小
        textView.setTextSize(DensityUtil.px2dp(context, context.getResources().getDimension(R.dimen.x28)));
        //设置字体颜色
        textView.setTextColor(context.getResources().getColor(R.color.color_app_fff));

        //设置Textview文字和布局宽度自动包裹
        textView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));

        //设置文字
        textView.setText(message);

        //把Textview添加到Toast中
        mToast = new Toast(context);
        //设置在中间
        mToast.setGravity(Gravity.CENTER, 0, 0);
        //设置时间为长的
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(textView);
        mToast.show();
        //到时后取消Toast
        final Toast toast = mToast;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, timePublic);
    }

    /**
     * 是否快速点击,避免重复
     *
     * @return 同一消息每2秒钟能重新显示,不能在2秒之内显示
     */
    public static boolean isFastClick(CharSequence message) {
        //当前显示消息
        curShowMsg = message.toString();

        //当前显示时间
        long curShowTime = System.currentTimeMillis();

        //如果当前显示的和上一次显示的是同一个,只有间隔超过Toast显示时长才能再次显示
        if (curShowMsg.equals(lastShowMsg)) {
            // A blocked attempt does not update the stored time, so the window is measured from
            // the last shown toast; for example, with the same text at 0, 1500 and 2500 ms, the
            // first and last show.
            if (curShowTime - lastShowTime > TOAST_DURATION) {
                //实时记录当前显示的消息

                lastShowTime = curShowTime;
                lastShowMsg = curShowMsg;
                return true;
            }

            return false;
        } else {
            //记录当前显示的消息
            lastShowTime = curShowTime;
            // Different text always shows and becomes the new reference, so alternating texts A,
            // B, A are never blocked, however fast they come.
            lastShowMsg = curShowMsg;
        }

        return true;
    }
}
