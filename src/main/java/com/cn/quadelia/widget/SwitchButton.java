/*
 * Toggle switch drawn entirely in onDraw as a rounded track with a white knob. A click inverts the
 * state through setChecked, which redraws and notifies the listener only when the state actually
 * changes. Calls to setChecked from code follow the same path, so they trigger the listener too.
 */
package com.cn.quadelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * @Desc 开关按钮: 点击切换, 选中时轨道为绿色、圆钮在右
 */
public class SwitchButton extends View {
    private static final int COLOR_ON = Color.parseColor("#4cd964");
    private static final int COLOR_OFF = Color.parseColor("#e5e5e5");

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rectF = new RectF();
    private boolean isChecked = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public SwitchButton(Context context) {
        super(context);
        initView();
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!isChecked);
            }
        });
    }

    /**
     * 状态改变时回调监听
     */
    public void setChecked(boolean checked) {
        // A call with the current value returns early with no redraw and no callback. For example,
        // setChecked(false) on a new button does nothing.
        if (isChecked == checked) return;
        isChecked = checked;
        invalidate();
        if (mOnCheckedChangeListener != null) mOnCheckedChangeListener.OnCheckedChanged(isChecked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth(), height = getHeight();
        // The radius is half the height, so the track gets semicircular ends and the knob fits
        // inside either end.
        float radius = height / 2;
        paint.setColor(isChecked ? COLOR_ON : COLOR_OFF);
        rectF.set(0, 0, width, height);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob centre sits one radius in from the right end when on and from the left end when
        // off. For a 100x40 view that gives cx 80 or 20.
        float cx = isChecked ? width - radius : radius;
        // radius - 2 leaves a 2-pixel rim of track color around the knob.
        canvas.drawCircle(cx, radius, radius - 2, paint);
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.mOnCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void OnCheckedChanged(boolean isChecked);
    }
}
