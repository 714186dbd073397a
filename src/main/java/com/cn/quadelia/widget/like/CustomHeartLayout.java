/*
 * Makes a floating-heart effect: each addFavor call adds one heart glyph at the bottom center and
 * animates it on its own. The heart rises by the layout's full height, drifts sideways, fades,
 * grows, and is then removed. Each heart has its own view and animator, so several calls overlap
 * freely.
 */
package com.cn.quadelia.widget.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * @Desc 点赞飘心: addFavor() 在底部加一颗随机颜色的心, 向上飘出并渐隐
 */
public class CustomHeartLayout extends FrameLayout {
    /**
     * One of these five colors is picked at random for each heart.
     */
    private static final int[] COLORS = {Color.parseColor("#ff4f6e"), Color.parseColor("#ffb300"),
            Color.parseColor("#7ccf3c"), Color.parseColor("#3cb4ff"), Color.parseColor("#b36bff")};
    private Random random = new Random();

    public CustomHeartLayout(Context context) {
        super(context);
    }

    public CustomHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFavor() {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        heart.setTextColor(COLORS[random.nextInt(COLORS.length)]);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        // Read when the heart is added; if the layout has not been measured yet, this is 0 and the
        // heart does not rise.
        float height = getHeight();
        // The drift ranges from minus to plus a quarter of the width; for example, a width of 400
        // and nextFloat 0.9 give (0.4 × 400) / 2 = 80 px to the right.
        float drift = (random.nextFloat() - 0.5f) * getWidth() / 2;
        AnimatorSet animatorSet = new AnimatorSet();
        // All five properties run together over the same 2 seconds, so the heart is fully faded
        // just as it reaches the top.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", 0, -height),
                ObjectAnimator.ofFloat(heart, "translationX", 0, drift),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(heart, "scaleX", 0.5f, 1.2f),
                ObjectAnimator.ofFloat(heart, "scaleY", 0.5f, 1.2f));
        animatorSet.setDuration(2000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the heart once it has finished, so repeated taps do not leave views
                // behind.
                removeView(heart);
            }
        });
        animatorSet.start();
    }
}
