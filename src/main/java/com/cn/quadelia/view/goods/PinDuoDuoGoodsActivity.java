/*
 * Hosts a goods screen with a banner image, a search bar, and a tab row over a ViewPager that
 * holds one PinDuoDuoFragment per category. initView reads the search keyword, hint and banner URL
 * from the launching Intent, wires an initially empty FragmentStateAdapter to the pager and tabs,
 * and asks PinDuoDuoGoodsPresenter for the category list. getPddClassify then fills the shared
 * fragment and title lists and hands them to the adapter. Tapping the search bar forwards the same
 * keyword and hint to SearchActivity.
 */
package com.cn.quadelia.view.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_PddClassifyBean;
import com.cn.quadelia.presenter.PinDuoDuoGoodsPresenter;
import com.cn.quadelia.presenter.impl.PinDuoDuoGoodsPresenterImpl;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.JudgeDataIsEmpty;
import com.cn.quadelia.view.adapter.FragmentStateAdapter;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.PinDuoDuoGoodsView;
import com.cn.quadelia.view.fragment.PinDuoDuoFragment;
import com.cn.quadelia.widget.CustomImageView;
import com.cn.quadelia.widget.NoAnimationViewPager;

import java.util.ArrayList;
import java.util.List;

public class PinDuoDuoGoodsActivity extends BaseActivity implements PinDuoDuoGoodsView {

    private static final String TAG = PinDuoDuoGoodsActivity.class.getSimpleName();

    CustomImageView imageViewPinDuoDuoGoodsAdvertisement;
    TextView textViewPinDuoDuoGoods;
    TabLayout tabLayoutPinDuoDuoGoods;
    NoAnimationViewPager viewPagerPinDuoDuoGoods;
    RelativeLayout relativeLayoutPinDuoDuoGoodsSearch;

    private List<Fragment> childFragmentList;
    private List<String> childTitle;
    private FragmentStateAdapter fragmentAdapter;

    private PinDuoDuoGoodsPresenter pinDuoDuoGoodsPresenter;

    private Intent intent;
    private String searchHint;
    private String searchDefault;
    private String imageSrc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_pin_duo_duo_goods);
        ButterKnife.bind(this);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle(getResources().getString(R.string.string_app_pdd));
        intent = getIntent();
    }

    @Override
    protected void initView() {
        searchHint = intent.getStringExtra("intent_msg_search_hint");
        searchDefault = intent.getStringExtra("intent_msg_search_keyword");
        // The keyword is shown as hint text when JudgeDataIsEmpty.getString accepts it; otherwise
        // the plain search hint is shown.
        textViewPinDuoDuoGoods.setHint(JudgeDataIsEmpty.getString(searchDefault) ? searchDefault : searchHint);
        imageSrc = intent.getStringExtra("intent_msg_image");
        // home_banner is shown while the image loads and in its place if loading fails.
        Glide.with(this)
                .load(imageSrc).apply(new RequestOptions().error(R.drawable.home_banner).placeholder(R.drawable.home_banner))
                .into(imageViewPinDuoDuoGoodsAdvertisement);
        imageViewPinDuoDuoGoodsAdvertisement.setScaleType(ImageView.ScaleType.FIT_XY);
        childFragmentList = new ArrayList<>();
        childTitle = new ArrayList<>();
        // The adapter starts on empty lists, and pages appear only after getPddClassify supplies
        // categories.
        fragmentAdapter = new FragmentStateAdapter(this, getSupportFragmentManager(), childFragmentList, childTitle);
        viewPagerPinDuoDuoGoods.setAdapter(fragmentAdapter);
        tabLayoutPinDuoDuoGoods.setupWithViewPager(viewPagerPinDuoDuoGoods);
        // Keeps one page on each side of the current one alive, so neighbouring category fragments
        // survive a swipe.
        viewPagerPinDuoDuoGoods.setOffscreenPageLimit(1);
        pinDuoDuoGoodsPresenter = new PinDuoDuoGoodsPresenterImpl(this, this);
        //第一次加载病初始化数据
        pinDuoDuoGoodsPresenter.getPddClassify();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout_pin_duo_duo_goods_search:
                // The keyword and hint received from the Intent are passed on unchanged, together
                // with intent_msg_search_select set to 2.
                startActivity(new Intent(this, SearchActivity.class)
                        .putExtra("intent_msg_search_select", 2)
                        .putExtra("intent_msg_search_keyword", searchDefault)
                        .putExtra("intent_msg_search_hint", searchHint)
                );
                break;
        }
    }

    //获取数据
    @Override
    public void getPddClassify(Home_PddClassifyBean pddClassifyBean) {
        // Nothing changes when the category list fails the JudgeDataIsEmpty.getList check, so the
        // pager keeps its current pages. Otherwise the fragment list and the tabs are rebuilt with
        // one tab and one fragment per category, in the order the server sent them. Each fragment
        // gets its category's cid as a string; for example, cid 14 becomes "14".
        if (JudgeDataIsEmpty.getList(pddClassifyBean.getData())) {
            childFragmentList.clear();
            childFragmentList = new ArrayList<>();
            tabLayoutPinDuoDuoGoods.removeAllTabs();
            for (int i = 0; i < pddClassifyBean.getData().size(); i++) {
                childTitle.add(pddClassifyBean.getData().get(i).getName());
                tabLayoutPinDuoDuoGoods.addTab(tabLayoutPinDuoDuoGoods.newTab().setText(pddClassifyBean.getData().get(i).getName()));
                childFragmentList.add(PinDuoDuoFragment.newInstance(pddClassifyBean.getData().get(i).getCid() + ""));
            }
            fragmentAdapter.setList(childFragmentList, childTitle);
            // Selects the first category on both the tabs and the pager so that they start
            // aligned.
            tabLayoutPinDuoDuoGoods.getTabAt(0).select();
            viewPagerPinDuoDuoGoods.setCurrentItem(0);
        }
    }

    @Override
    public void showLoading(int stringId) {
        show_Loading(stringId);
    }

    @Override
    public void hideLoading(boolean state, String message) {
        cancel_loading(message, state ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean state, String message) {
        update_loading(message, state ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String error) {
        // Errors are shown only as a toast, and the tabs and pages already on screen stay as they
        // are.
        CustomToast.showLong(error);
    }
}
