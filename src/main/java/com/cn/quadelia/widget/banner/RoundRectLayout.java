/*
 * Clips all drawing of the children to a rounded rectangle the size of this layout, rebuilt on
 * each dispatchDraw from cornerRadius and roundMode. Both setters invalidate, so a change shows on
 * the next draw.
 */
package com.cn.quadelia.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * @Desc 圆角布局: 按圆角裁剪子 view
 */
public class RoundRectLayout extends RelativeLayout {
    /**
     * 0 四个角, 1 仅上方两个角
     */
    private static final int MODE_ALL = 0;
    /**
     * The mode constants are private, so callers pass the raw int; any value other than 1 rounds
     * all four corners.
     */
    private static final int MODE_TOP = 1;

    private Path path = new Path();
    private int cornerRadius;
    private int roundMode = MODE_ALL;

    public RoundRectLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * @param cornerRadius 圆角半径 px
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public void setRoundMode(int roundMode) {
        this.roundMode = roundMode;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A zero or negative radius skips clipping altogether.
        if (cornerRadius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        float r = cornerRadius;
        // The radii array runs top-left, top-right, bottom-right, bottom-left as x,y pairs; for
        // example, radius 20 in MODE_TOP gives {20,20,20,20,0,0,0,0}.
        float bottom = roundMode == MODE_TOP ? 0 : r;
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
                new float[]{r, r, r, r, bottom, bottom, bottom, bottom}, Path.Direction.CW);
        // The clip is saved and restored around the children, so it does not carry over to
        // anything drawn after them.
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
