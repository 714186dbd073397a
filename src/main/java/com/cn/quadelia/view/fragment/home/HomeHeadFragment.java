/*
 * Drives the home header: an auto-rotating ad banner whose background gradient blends between
 * per-ad colours while it scrolls, and a paged menu with page dots. onCreateView binds the views,
 * registers on the default EventBus and runs initView, which wires the listeners and creates the
 * CustomTimer; setDate must come after that, since it stops and restarts the timer. setDate fills
 * the ad and colour lists for the banner and splits the menu entries into HomeMenuFragment pages.
 * Banner clicks and scrolls leave the fragment only as EventBus posts, Event_MainLoop posts steer
 * the timer, and onDestroyView undoes the binding, timer and registration.
 */
package com.cn.quadelia.view.fragment.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.quadelia.R;
import com.cn.quadelia.bean.Event_MainLoop;
import com.cn.quadelia.bean.Event_MainMenu;
import com.cn.quadelia.bean.Event_RefreshHomeStyle;
import com.cn.quadelia.utils.CustomTimer;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.view.adapter.FragmentStateAdapter;
import com.cn.quadelia.view.fragment.common.BaseFragment;
import com.cn.quadelia.widget.CustomVPRound;
import com.cn.quadelia.widget.banner.BannerView;
import com.cn.quadelia.widget.cardpage.BezierViewPager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页头部
 */
public class HomeHeadFragment extends BaseFragment {
    private static final String TAG = "HomeHeadFragment";

    /**
     * Null when the fragment is built through the no-argument constructor; it is only handed on to
     * the FragmentStateAdapter in setDate.
     */
    private Context context;
    View view;
    Unbinder unbinder;

    @BindView(R.id.bannerView_home_fragment_head_activity)
    BannerView bannerViewHomeFragmentHeadActivity;
    @BindView(R.id.viewPager_home_fragment_head_menu)
    BezierViewPager viewPagerHomeFragmentHeadMenu;
    @BindView(R.id.customVPRound_home_fragment_head_menu)
    CustomVPRound customVPRoundHomeFragmentHeadMenu;
    @BindView(R.id.customVPRound_home_fragment_head_activity)
    CustomVPRound customVPRoundHomeFragmentHeadActivity;

    @BindView(R.id.linearLayout_home_fragment_head_activity_bg)
    LinearLayout linearLayoutHomeFragmentHeadActivityBg;
    //首页广告
    private List<Event_MainMenu> bannerBeanList;
    //首页菜单列表
    private List<Fragment> menuFragmentList;

    private FragmentStateAdapter fragmentAdapter;
    //定时器
    private CustomTimer customTimer;
    /**
     * One colour array per banner page plus a padding entry at each end: index 0 repeats the last
     * ad's colours and the final index the first ad's, so n ads give n + 2 entries.
     */
    private List<String[]> bannerColorList;
    private Runnable runnableTimer;
    /**
     * Auto-rotation counter; runnableTimer keeps it in 0..n and asks the banner for page counter +
     * 1, while onEventMainLoop and onDestroyView reset it to 0.
     */
    private int advertisementPageIndex;
    private OnItemClickListener mOnItemClickListener;

    /**
     * newInstance uses this constructor and attaches an empty argument Bundle.
     */
    public HomeHeadFragment(Context context) {
        this.context = context;
    }

    public HomeHeadFragment() {
    }


    public static HomeHeadFragment newInstance(Context context) {
        HomeHeadFragment fragment = new HomeHeadFragment(context);
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.module_fragment_home_head, container, false);
        unbinder = ButterKnife.bind(this, view);//绑定
        // Paired with the unregister in onDestroyView; initView runs after binding because it sets
        // listeners on the bound views.
        EventBus.getDefault().register(this);

        initView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, which the null checks in setDate rely on to skip
        // work once the view is gone; the timer is stopped and the bus subscription dropped
        // alongside.
        unbinder.unbind();
        advertisementPageIndex = 0;
        customTimer.stopTimer();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void initView() {
        //菜单滑动监听
        viewPagerHomeFragmentHeadMenu.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                //设置小圆滑动
                customVPRoundHomeFragmentHeadMenu.setIndex(index);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //首页 轮播广告监听
        bannerViewHomeFragmentHeadActivity.setOnItemClickListener(new BannerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Posts the clicked Event_MainMenu itself on the bus, but only if the list passes
                // JudgeDataIsEmpty.getList, the position lies inside it, and the entry and its
                // link are non-null; any other click is ignored.
                if (!JudgeDataIsEmpty.getList(bannerBeanList)) {
                    return;
                }
                if (bannerBeanList.size() <= position) {
                    return;
                }
                if (bannerBeanList.get(position) == null) {
                    return;
                }
                if (bannerBeanList.get(position).getLink() == null) {
                    return;
                }

                EventBus.getDefault().post(bannerBeanList.get(position));
            }

            @Override
            public void onPageChangeListener(int position) {
                if (customVPRoundHomeFragmentHeadActivity != null)
                    customVPRoundHomeFragmentHeadActivity.setIndex(position);
            }

            @Override
            public void onPageScrolledListener(int position, float positionOffset, int positionOffsetPixels) {
                // 设置背景的颜色，
                int currentColorInt;
                int nextColorInt;
                // Blends entry position into entry position + 1, wrapping to entry 0 past the end,
                // by the scroll offset. Only as many colours as the shorter of the two entries are
                // blended.
                String[] currentStrings = bannerColorList.get(position);
                String[] nextStrings = bannerColorList.get(position + 1 >= bannerColorList.size() ? 0 : position + 1);
                int[] listInt = new int[Math.min(currentStrings.length, nextStrings.length)];
                for (int j = 0; j < listInt.length; j++) {
                    // Example: entry {#FF0000,#0000FF} scrolling toward {#0000FF} at offset 0.5
                    // yields one colour, the per-channel blend of red and blue, 0xFF7F007F; the
                    // strings are parsed here on every scroll callback.
                    currentColorInt = Color.parseColor(bannerColorList.get(position)[j]);
                    nextColorInt = Color.parseColor(nextStrings[j]);
                    listInt[j] = ColorUtils.blendARGB(currentColorInt, nextColorInt, positionOffset);
                }

                GradientDrawable gd = new GradientDrawable();
                gd.setColors(listInt);
                gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                linearLayoutHomeFragmentHeadActivityBg.setBackground(gd);

                // The same blended colours go out as an Event_RefreshHomeStyle so subscribers
                // elsewhere can follow the header colour.
                EventBus.getDefault().post(new Event_RefreshHomeStyle(listInt));
            }

        });

        //循环任务（商品广告 自动滑动）
        runnableTimer = new Runnable() {
            @Override
            public void run() {
                Logger.d("滑动");
                // Example with 3 ads: counter 0, 1, 2 requests pages 1, 2, 3; at 3 it wraps to 0
                // and requests page 1 again, so setIndex receives 1..n, matching the one-entry
                // front offset of bannerColorList.
                if (advertisementPageIndex >= bannerBeanList.size())
                    advertisementPageIndex = 0;
                //更换下一个圆点
                bannerViewHomeFragmentHeadActivity.setIndex(advertisementPageIndex + 1);
                advertisementPageIndex++;
            }
        };
        // Created once per view here; setDate only stops and starts it, and the banner receives it
        // through OnTouchSuspend.
        customTimer = new CustomTimer(getActivity(), runnableTimer, 6);
        bannerViewHomeFragmentHeadActivity.OnTouchSuspend(customTimer);

    }

    @Subscribe
    public void onEventMainLoop(Event_MainLoop bean) {
        // Resets rotation to the first ad, then resumes or pauses by isLoopState; the stop flag is
        // checked last, so a stop wins even when the loop state is set.
        advertisementPageIndex = 0;
        if (bean.isLoopState())//开始轮播
            customTimer.getResume();
        else
            customTimer.getPause();

        if (bean.isStopState())//停止轮播
            customTimer.stopTimer();
    }

    /**
     * 设置数据(顶部导航栏、轮播)
     *
     * @param bannerBeanList 顶部导航栏
     */
    public void setDate(List<Event_MainMenu> bannerBeanList, List<Event_MainMenu> bannerBeanList1) {
        // The parameter bannerBeanList is the menu list and shadows the field; the field takes the
        // ad list bannerBeanList1 below, which the click handler and runnableTimer read. The ad
        // part is skipped when that list fails JudgeDataIsEmpty.getList or the views are unbound.
        if (JudgeDataIsEmpty.getList(bannerBeanList1))
            if (bannerViewHomeFragmentHeadActivity != null) {
                bannerViewHomeFragmentHeadActivity.setCornerRadius((int) getResources().getDimension(R.dimen.x12));
                this.bannerBeanList = bannerBeanList1;
                List<String> activityBeans = new ArrayList<>();

                bannerColorList = new ArrayList<>();

                String[] strings;
                try {
                    // Each ad's background is a comma-separated hex list, e.g. "FF0000,00FF00"
                    // becomes {"#FF0000","#00FF00"}; any exception while reading it, such as a
                    // null link, falls back to two FF871D entries. This first entry pads the front
                    // with the last ad's colours.
                    strings = bannerBeanList1.get(bannerBeanList1.size() - 1).getLink().getBackground().split(",");
                } catch (Exception e) {
                    strings = new String[]{"FF871D", "FF871D"};
                }
                for (int i = 0; i < strings.length; i++) {
                    strings[i] = "#" + strings[i];
                }
                bannerColorList.add(strings);

                for (int i = 0; i < bannerBeanList1.size(); i++) {
                    activityBeans.add(bannerBeanList1.get(i).getImage());
                    try {
                        strings = bannerBeanList1.get(i).getLink().getBackground().split(",");
                    } catch (Exception e) {
                        strings = new String[]{"FF871D", "FF871D"};
                    }
                    for (int j = 0; j < strings.length; j++) {
                        strings[j] = "#" + strings[j];
                    }
                    bannerColorList.add(strings);
                }
                try {
                    // Tail padding with the first ad's colours, so with ads A and B the colour
                    // list reads B, A, B, A.
                    strings = bannerBeanList1.get(0).getLink().getBackground().split(",");
                } catch (Exception e) {
                    strings = new String[]{"FF871D", "FF871D"};
                }
                for (int i = 0; i < strings.length; i++) {
                    strings[i] = "#" + strings[i];
                }
                bannerColorList.add(strings);

                if (JudgeDataIsEmpty.getList(activityBeans)) {
                    //添加到轮播图中
                    bannerViewHomeFragmentHeadActivity.setView(activityBeans);

                    if (customVPRoundHomeFragmentHeadActivity != null)
                        customVPRoundHomeFragmentHeadActivity.setData(activityBeans.size());//设置轮播下面的小点个数

                    // Any running rotation is stopped first and restarted only with more than one
                    // ad, so a single ad stays still.
                    customTimer.stopTimer();
                    if (bannerBeanList1.size() > 1)
                        customTimer.startTimer();
                }
            }

        if (viewPagerHomeFragmentHeadMenu != null) {
            if (JudgeDataIsEmpty.getList(bannerBeanList)) {
                viewPagerHomeFragmentHeadMenu.setVisibility(View.VISIBLE);
                // A fresh list on each call; getMenuVpSize appends the pages to it before the
                // adapter is built over it.
                this.menuFragmentList = new ArrayList<>();

                int num = getMenuVpSize(bannerBeanList);//获取首页菜单有多少页
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPagerHomeFragmentHeadMenu.getLayoutParams();
                // Height scales with getMenuVpSize's result of 1 or 2: e.g. 10 menu entries give 2
                // × y140, 7 entries give 1 × y140.
                layoutParams.height = num * (int) (getResources().getDimension(R.dimen.y140));
                viewPagerHomeFragmentHeadMenu.setLayoutParams(layoutParams);

                fragmentAdapter = new FragmentStateAdapter(context, getChildFragmentManager(), menuFragmentList, null);
                viewPagerHomeFragmentHeadMenu.setAdapter(fragmentAdapter);
                // Returns to the first page without animation, matching setIndex(0) on the dots
                // below.
                viewPagerHomeFragmentHeadMenu.setCurrentItem(0, false);


                int number;//轮播点
                // The dot count equals the page count getMenuVpSize builds: 6 to 9 or more than 10
                // entries make two pages; up to 5, or exactly 10, fit one page, whose lone dot is
                // hidden.
                if (bannerBeanList.size() > 5 && bannerBeanList.size() != 10)
                    number = 2;
                else
                    number = 1;
                customVPRoundHomeFragmentHeadMenu.setData(number);
                customVPRoundHomeFragmentHeadMenu.setVisibility(number > 1 ? View.VISIBLE : View.GONE);
                customVPRoundHomeFragmentHeadMenu.setIndex(0);
            } else {
                viewPagerHomeFragmentHeadMenu.setVisibility(View.GONE);
            }
        }

        Logger.d("高度：" + view.getHeight());

    }


    /**
     * 为VP添加fragment对象到集合中
     * 析顶部的菜单
     */
    private int getMenuVpSize(List<Event_MainMenu> list) {
        if (list == null) {
            return 0;
        }
        int vpSize = 1;
        // && binds before ||, so this branch takes 1 to 5 entries or exactly 10. The method
        // returns 2 only when a page holds ten entries: 1–5 give one page and 1; 6–9 give pages of
        // 5 and the rest and 1; exactly 10 gives one page and 2 (10 / 5 = 2); more than 10 gives a
        // page of 10, a page of the rest and 2.
        if (list.size() > 0 && list.size() <= 5||(10==list.size())) {
            vpSize = list.size() / 5 > 1 ? 2 : 1;
            List<Event_MainMenu> list1 = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                list1.add(list.get(i));
            }

            menuFragmentList.add(HomeMenuFragment.newInstance(list1));

        } else if (5 < list.size() && list.size() < 10) {
            List<Event_MainMenu> list1 = new ArrayList<>();

            for (int i = 0; i < 5; i++)
                list1.add(list.get(i));
            menuFragmentList.add(HomeMenuFragment.newInstance(list1));

            List<Event_MainMenu> list2 = new ArrayList<>();
            for (int i = 5; i < list.size(); i++)
                list2.add(list.get(i));
            menuFragmentList.add(HomeMenuFragment.newInstance(list2));
        } else {
            vpSize = 2;

            List<Event_MainMenu> list1 = new ArrayList<>();

            for (int i = 0; i < 10; i++)
                list1.add(list.get(i));
            menuFragmentList.add(HomeMenuFragment.newInstance(list1));

            List<Event_MainMenu> list2 = new ArrayList<>();
            for (int i = 10; i < list.size(); i++)
                list2.add(list.get(i));
            menuFragmentList.add(HomeMenuFragment.newInstance(list2));
        }

        return vpSize;
    }

    /**
     * 广告轮播点击事件
     *
     * @param onItemClickListener 轮播点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 广告轮播点击事件
     */
    public interface OnItemClickListener {
        void onCommodityAdvertisement();
    }

}
