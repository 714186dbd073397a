/*
 * Shows an introduction screen for live selling whose header changes look on scrolling, with a
 * button whose label and action come from CustomConstant.MAIN_MENU_VIP. onCreate sets the layout,
 * binds the views through ButterKnife, then runs initBase for the status bar and header and
 * initView for the content. Tapping the button posts the VIP menu's apply link as a String onto
 * the default EventBus, leaving the resulting navigation to whichever subscriber handles it.
 */
package com.cn.quadelia.view.live;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomStatusBar;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.widget.CustomScrollView;

import org.greenrobot.eventbus.EventBus;

/**
 * LiveIntroduceActivity
 */
public class LiveIntroduceActivity extends BaseActivity {
    private static final String TAG = LiveIntroduceActivity.class.getSimpleName();
    ImageView imageViewLiveIntroduceTop;
    TextView textViewLiveIntroduceGuide;
    LinearLayout linearLayoutItemMessageList;
    TextView textViewLiveIntroduceOpen;
    LinearLayout linearLayoutLiveIntroduceHead;
    CustomScrollView scrollViewLiveIntroduce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_live_introduce);
        // Binding must precede initView, which reads the bound fields; calling initView first
        // would hit null views.
        ButterKnife.bind(this);
        initBase();
        initView();
    }


    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(1000);
        setHeaderBack(R.drawable.home_icon_back);
        // These header settings match the unscrolled branch of the scroll callback (offset below
        // 100), so the first scroll event changes nothing visible.
        setHeaderBg(R.color.color_app_00_000);
        setHeaderTitle(getResources().getString(R.string.string_title_introduce), getResources().getColor(R.color.color_app_fff));
    }

    @Override
    protected void initView() {
        //全面屏适配问题
        adjustView();

        textViewLiveIntroduceGuide.setText("直播带货已成为2020年最热的风口\n从普通人到明星，到政府，纷纷开始直播带货\n每个人都能借助网络直播售卖商品\n这是时代，赠予我们每个普通人，实现梦想的机会");

        //按钮文字取自会员菜单标题
        if (CustomConstant.MAIN_MENU_VIP != null) {
            // When MAIN_MENU_VIP is null the button keeps whatever text the layout gives it.
            textViewLiveIntroduceOpen.setText(CustomConstant.MAIN_MENU_VIP.getTitle());
        }

        scrollViewLiveIntroduce.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Negative offsets are ignored, leaving the header as it was.
                if (t < 0) {
                    return;
                }
                // A 100 pixel threshold picks the header style, e.g. t = 150 gives a color_app_fff
                // background, the icon_back arrow and a color_app_333 title, while t = 40 restores
                // the initBase look. The header is re-set on every scroll event, even when the
                // style does not change.
                if (t >= 100) {
                    linearLayoutLiveIntroduceHead.setBackgroundColor(getResources().getColor(R.color.color_app_fff));
                    setHeaderBack(R.drawable.icon_back);
                    setHeaderTitle(getResources().getString(R.string.string_title_introduce), getResources().getColor(R.color.color_app_333));
                } else {
                    linearLayoutLiveIntroduceHead.setBackgroundColor(getResources().getColor(R.color.color_app_00_000));
                    setHeaderBack(R.drawable.home_icon_back);
                    setHeaderTitle(getResources().getString(R.string.string_title_introduce), getResources().getColor(R.color.color_app_fff));
                }
            }
        });
    }

    /**
     * 全面屏适配问题
     */
    private void adjustView() {
        //获取状态栏高度
        int statusBarHeight1 = CustomStatusBar.getStatusBarHeight(this);
        //此处解决全面屏顶部适配问题。因为是纯代码控制 paddingTop 为状态栏高度
        linearLayoutLiveIntroduceHead.setPadding(0, statusBarHeight1, 0, 0);
    }

    /**
     * Invoked by the binder's debounced click listener on the open button.
     */
    public void onViewClicked() {
        // A missing menu or a missing apply link both show the same long toast and post nothing.
        if (CustomConstant.MAIN_MENU_VIP == null) {
            CustomToast.showLong("服务异常，请重新登录");
            return;
        }
        if (CustomConstant.MAIN_MENU_VIP.getApply_link() == null) {
            CustomToast.showLong("服务异常，请重新登录");
            return;
        }
        EventBus.getDefault().post(CustomConstant.MAIN_MENU_VIP.getApply_link());
    }
}
