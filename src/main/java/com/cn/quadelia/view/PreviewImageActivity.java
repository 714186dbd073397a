/*
 * Full-screen image pager. It reads image addresses from the imageList extra and a starting index
 * from selectedPosition, then shows each page as an ImageView filled by Glide. A "current/total"
 * label is kept in step with the selected page, and tapping any image closes the activity.
 */
package com.cn.quadelia.view;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.view.common.BaseActivity;

import java.util.List;

/**
 * 大图预览，左右滑动，点击关闭
 */
public class PreviewImageActivity extends BaseActivity {

    private List<String> imageList;
    private TextView textViewPreviewImageNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_preview_image);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_000, false);
    }

    @Override
    protected void initView() {
        imageList = getIntent().getStringArrayListExtra("imageList");
        int selectedPosition = getIntent().getIntExtra("selectedPosition", 0);
        textViewPreviewImageNum = (TextView) findViewById(R.id.textView_preview_image_num);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager_preview_image);
        // Pages are plain ImageViews built on demand; views the ViewPager no longer keeps are
        // removed in destroyItem.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so comparing by
                // identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PreviewImageActivity.this);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(PreviewImageActivity.this).load(imageList.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at 0: position 2 of 5 images shows 3/5.
                textViewPreviewImageNum.setText((position + 1) + "/" + imageList.size());
            }
        });
        // false jumps straight to the page without animating.
        viewPager.setCurrentItem(selectedPosition, false);
        // Set by hand because onPageSelected may not fire for the starting page, for example when
        // selectedPosition is 0. It reads getCurrentItem because ViewPager clamps an out-of-range
        // index into the list.
        textViewPreviewImageNum.setText((viewPager.getCurrentItem() + 1) + "/" + imageList.size());
    }
}
