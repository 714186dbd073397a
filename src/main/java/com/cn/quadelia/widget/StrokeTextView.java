/*
 * TextView that, once a border color is set, draws its text twice in onDraw: first as a stroke in
 * the border color, then normally on top. Calling setTextColor inside onDraw would request another
 * redraw, so the drawBorder flag makes invalidate ignore calls made during the stroke pass.
 */
package com.cn.quadelia.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @Desc 描边文字: 先以描边色画一遍加粗文字, 再画正常文字
 */
public class StrokeTextView extends TextView {
    /**
     * 0 means no border, so a color resource that resolves to 0 also turns the border off.
     */
    private int borderTextColor = 0;
    private int borderTextWidth = 2;
    private boolean drawBorder;

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param colorRes 描边颜色资源 id
     */
    public void setBorderTextColor(int colorRes) {
        this.borderTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /**
     * @param width 描边宽度 px
     */
    public void setBorderTextWidth(int width) {
        this.borderTextWidth = width;
        invalidate();
    }

    @Override
    public void invalidate() {
        // 描边绘制中修改文字颜色会触发 invalidate, 此时忽略
        if (drawBorder) return;
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (borderTextColor != 0) {
            TextPaint paint = getPaint();
            // The original colors are saved so the normal pass can restore them after the stroke
            // pass.
            ColorStateList textColors = getTextColors();
            drawBorder = true;
            paint.setStyle(Paint.Style.STROKE);
            // The width is in pixels and the stroke is centred on the glyph outline, so half of it
            // falls outside the letters.
            paint.setStrokeWidth(borderTextWidth);
            setTextColor(borderTextColor);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            // Resetting the style and width makes the second pass a plain fill.
            paint.setStrokeWidth(0);
            setTextColor(textColors);
            drawBorder = false;
        }
        super.onDraw(canvas);
    }
}
