/*
 * Shows an invitation poster image fetched by index, with a change button that asks for the next
 * index. posterIndex starts at 0, each change tap increments it and requests again, and the retry
 * taps on the MultiStateView request the same index. getRefereeShare shows the empty state when
 * the reply has no data and otherwise loads the poster path into the ImageView with Glide.
 * showError switches to the error state.
 */
package com.cn.quadelia.view.set;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Home_RefereeShareBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.InvitationPosterPresenter;
import com.cn.quadelia.presenter.impl.InvitationPosterPresenterImpl;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.InvitationPosterView;
import com.cn.quadelia.widget.MultiStateView;

/**
 * 邀请海报 按序号获取，换一张取下一序号
 */
public class InvitationPosterActivity extends BaseActivity implements InvitationPosterView {

    MultiStateView multiStateViewInvitationPoster;
    ImageView imageViewInvitationPoster;

    private InvitationPosterPresenter invitationPosterPresenter;
    /**
     * Grows by one per change tap, with no upper bound here; what an index past the last poster
     * yields depends on the presenter's reply.
     */
    private int posterIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_invitation_poster);
        multiStateViewInvitationPoster = findViewById(R.id.multiStateView_invitation_poster);
        imageViewInvitationPoster = findViewById(R.id.imageView_invitation_poster);
        initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        setHeaderBack();
        setHeaderTitle("邀请海报");
    }

    @Override
    protected void initView() {
        // Reset here so each run of initView starts from the first poster.
        posterIndex = 0;
        invitationPosterPresenter = new InvitationPosterPresenterImpl(this, this);
        multiStateViewInvitationPoster.setViewState(MultiStateView.VIEW_STATE_LOADING);
        invitationPosterPresenter.getRefereeShare(posterIndex);
        findViewById(R.id.textView_invitation_poster_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the first load and the retries, a change does not switch the view to the
                // loading state first.
                posterIndex++;
                invitationPosterPresenter.getRefereeShare(posterIndex);
            }
        });
        multiStateViewInvitationPoster.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                multiStateViewInvitationPoster.setViewState(MultiStateView.VIEW_STATE_LOADING);
                invitationPosterPresenter.getRefereeShare(posterIndex);
            }

            @Override
            public void onNetWorkClick() {
                // Delegates so that both retries behave the same.
                onErrorClick();
            }
        });
    }

    @Override
    public void getRefereeShare(Home_RefereeShareBean refereeShareBean) {
        // Null data means no poster for this index: the empty state is shown and the method stops
        // before reaching Glide.
        if (refereeShareBean.getData() == null) {
            multiStateViewInvitationPoster.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            return;
        }
        multiStateViewInvitationPoster.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Request options come from CustomConstant.options_goods_big_preview.
        Glide.with(this).load(refereeShareBean.getData().getPoster_path()).apply(CustomConstant.options_goods_big_preview)
                .into(imageViewInvitationPoster);
    }

    @Override
    public void showLoading(int types) {
        show_Loading(types);
    }

    @Override
    public void hideLoading(boolean b, String msg) {
        cancel_loading(msg, b ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean b, String msg) {
        update_loading(msg, b ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }

    @Override
    public void showError(String msg) {
        multiStateViewInvitationPoster.setViewState(MultiStateView.VIEW_STATE_ERROR);
        CustomToast.showLong(msg);
    }
}
