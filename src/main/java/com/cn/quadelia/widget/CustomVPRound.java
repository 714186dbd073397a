/*
 * Draws a row of page-indicator dots in which only one dot uses the selected drawable.
 * setData(pagerSize) rebuilds one ImageView per page, sized and spaced from RoundData, with the
 * first dot selected. setIndex then swaps backgrounds so that only the given position shows
 * bg_sel. RoundData starts from two resource drawables and a size of 10. The attribute
 * constructors override it from XML, and the manual constructor supplies it whole.
 */
package com.cn.quadelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cn.quadelia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 圆点显示
 */

public class CustomVPRound extends LinearLayout {
    /**
     * Kept so that setData can create new dot views after construction.
     */
    private Context context;
    /**
     * Holds the dots in order so setIndex can reach them by position; setData clears and refills
     * it.
     */
    private List<ImageView> imageViewList;
    private RoundData roundData;

    /**
     * @Desc 系统
     */
    public CustomVPRound(Context context) {
        super(context);
        this.context = context;
        roundData = new RoundData();
        imageViewList = new ArrayList<>();
    }

    public CustomVPRound(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        roundData = new RoundData();
        imageViewList = new ArrayList<>();

        // 获取xml参数
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomVPRound);
        // Attributes are read by position in the CustomVPRound styleable. A drawable missing from
        // XML yields null and replaces the RoundData default, while a missing dimension falls back
        // to 10 raw pixels.
        roundData.bg_null = obtainStyledAttributes.getDrawable(2);
        roundData.bg_sel = obtainStyledAttributes.getDrawable(3);
        roundData.roundHeight = obtainStyledAttributes.getDimension(0,10);
        roundData.roundMargin = obtainStyledAttributes.getDimension(1,10);
        roundData.roundWidth = obtainStyledAttributes.getDimension(4,10);
        // recycle returns the TypedArray to the system, so it must not be read after this line.
        obtainStyledAttributes.recycle();
    }

    /**
     * @Desc xml
     */
    public CustomVPRound(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        roundData = new RoundData();
        imageViewList = new ArrayList<>();
        // 获取xml参数
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomVPRound);
        roundData.bg_null = obtainStyledAttributes.getDrawable(2);
        roundData.bg_sel = obtainStyledAttributes.getDrawable(3);
        roundData.roundHeight = obtainStyledAttributes.getDimension(0,10);
        roundData.roundMargin = obtainStyledAttributes.getDimension(1,10);
        roundData.roundWidth = obtainStyledAttributes.getDimension(4,10);
        obtainStyledAttributes.recycle();
    }

    /**
     * @Desc 手动
     */
    public CustomVPRound(Context context,RoundData roundData) {
        super(context);
        this.context = context;
        // The caller's RoundData is used directly, so later edits to its fields affect the dots
        // created by the next setData.
        this.roundData = roundData;
        imageViewList = new ArrayList<>();
    }

    public void setData(int pagerSize){
        // Removing the old views first makes repeated calls replace the row instead of appending
        // to it. A pagerSize of 0 or less leaves the row empty.
        removeAllViews();
        imageViewList.clear();
        for(int index = 0;index < pagerSize;index++){
            ImageView imageView = new ImageView(context);
            // Dimensions are truncated to whole pixels, for example 10.7 becomes 10. The margin is
            // applied on both sides, so neighbouring dots end up 2 × roundMargin apart.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) roundData.roundWidth,
                    (int) roundData.roundHeight);
            layoutParams.rightMargin = (int) roundData.roundMargin;
            layoutParams.leftMargin = (int) roundData.roundMargin;
            imageView.setLayoutParams(layoutParams);
            // Every dot shares the same two Drawable instances instead of each getting its own
            // copy.
            imageView.setBackground(index == 0? roundData.bg_sel: roundData.bg_null);
            imageViewList.add(imageView);
            addView(imageView);
        }
    }

    public void setIndex(int index){
        for(int index_In=0;index_In < imageViewList.size();index_In++){
            ImageView imageView = imageViewList.get(index_In);
            // An index outside 0 to size − 1 matches no dot, so every dot shows bg_null.
            imageView.setBackground(index_In == index? roundData.bg_sel: roundData.bg_null);
        }
    }

    /**
     * @Desc 圆点属性
     */
    public class RoundData{
        public Drawable bg_sel;
        public Drawable bg_null;
        public float roundHeight;
        public float roundWidth;
        public float roundMargin;

        /**
         * Being a non-static inner class lets this constructor call the enclosing view's
         * getResources, so creating a RoundData requires an existing CustomVPRound instance.
         */
        public RoundData() {
            this.bg_sel = getResources().getDrawable(R.drawable.shape_vp_custom_round_sel);
            this.bg_null = getResources().getDrawable(R.drawable.shape_vp_custom_round_null);
            this.roundHeight = 10;
            this.roundWidth = 10;
            this.roundMargin = 10;
        }

        /**
         * Stores the given values without checks; a null drawable leaves the matching dots with no
         * background.
         */
        public RoundData(Drawable bg_sel,Drawable bg_null,float roundHeight,float roundWidth,float roundMargin) {
            this.bg_sel = bg_sel;
            this.bg_null = bg_null;
            this.roundHeight = roundHeight;
            this.roundWidth = roundWidth;
            this.roundMargin = roundMargin;
        }
    }
}
