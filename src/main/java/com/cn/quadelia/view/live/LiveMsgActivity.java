/*
 * Shows a summary of one live session whose id arrives as an Intent extra. onCreate inflates the
 * layout, binds the views, then runs initBase and initView in that order, because initView reads
 * the Intent that initBase stores. initView puts the MultiStateView into its loading state and
 * asks the presenter for the session. The LiveMsgView callbacks then switch that view to content
 * and fill in the fields (getLiveInfo), or switch it to error (showError). Error and network
 * clicks repeat the same request with the stored id.
 */
package com.cn.quadelia.view.live;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.bean.Live_InfoBean;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.presenter.LiveMsgPresenter;
import com.cn.quadelia.presenter.impl.LiveMsgPresenterImpl;
import com.cn.quadelia.utils.CustomTime;
import com.cn.quadelia.view.common.BaseActivity;
import com.cn.quadelia.view.common.LiveMsgView;
import com.cn.quadelia.widget.MultiStateView;

public class LiveMsgActivity extends BaseActivity implements LiveMsgView {
    private static final String TAG = "LiveMsgActivity";
    /**
     * Set in initBase and read in initView, so initView must not run before initBase.
     */
    private Intent intent;
    /**
     * Extra key that callers use to pass the live id as a String.
     */
    public static final String INTENT_MSG_LIVE_ID = "intent_msg_live_id";
    /**
     * Kept so the retry handlers can re-request the same session.
     */
    private String live_id;
    private LiveMsgPresenter liveMsgPresenter;
    @BindView(R.id.imageView_live_msg_head_icon)
    ImageView imageViewLiveMsgHeadIcon;
    @BindView(R.id.textView_live_msg_nickname)
    TextView textViewLiveMsgNickname;
    @BindView(R.id.textView_live_msg_title)
    TextView textViewLiveMsgTitle;
    @BindView(R.id.textView_live_msg_total_time)
    TextView textViewLiveMsgTotalTime;
    @BindView(R.id.textView_live_msg_time_section)
    TextView textViewLiveMsgTimeSection;
    @BindView(R.id.textView_live_msg_total_number_viewers)
    TextView textViewLiveMsgTotalNumberViewers;
    @BindView(R.id.textView_live_msg_new_fans)
    TextView textViewLiveMsgNewFans;
    @BindView(R.id.textView_live_msg_new_orders_total_num)
    TextView textViewLiveMsgNewOrdersTotalNum;
    @BindView(R.id.textView_live_msg_new_orders_total_price)
    TextView textViewLiveMsgNewOrdersTotalPrice;
    @BindView(R.id.textView_live_msg_new_estimated_commission)
    TextView textViewLiveMsgNewEstimatedCommission;

    @BindView(R.id.multiStateView_live_msg)
    MultiStateView multiStateViewLiveMsg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_live_msg);
        // Must follow setContentView, since binding looks the views up in the inflated layout, and
        // must precede initView, which uses the bound MultiStateView.
        ButterKnife.bind(this);
        this.initBase();
        initView();
    }

    @Override
    protected void initBase() {
        getBase(this);
        getStatusBar(R.color.color_app_fff);
        this.setHeaderBack();
        this.setHeaderTitle(R.string.string_app_title_live_msg);
        intent = getIntent();
    }

    @Override
    protected void initView() {
        live_id = intent.getStringExtra(INTENT_MSG_LIVE_ID);
        multiStateViewLiveMsg.setViewState(MultiStateView.VIEW_STATE_LOADING);
        liveMsgPresenter = new LiveMsgPresenterImpl(this, this);
        liveMsgPresenter.getLiveInfo(live_id);
        // Both the error and the network retry paths reset to loading and repeat the identical
        // request.
        multiStateViewLiveMsg.setOnClickListener(new MultiStateView.OnClickListener() {
            @Override
            public void onErrorClick() {
                multiStateViewLiveMsg.setViewState(MultiStateView.VIEW_STATE_LOADING);
                liveMsgPresenter.getLiveInfo(live_id);
            }

            @Override
            public void onNetWorkClick() {
                multiStateViewLiveMsg.setViewState(MultiStateView.VIEW_STATE_LOADING);
                liveMsgPresenter.getLiveInfo(live_id);
            }
        });
    }


    @Override
    public void getLiveInfo(Live_InfoBean bean) {
        // Switching to content happens before the fields are filled, and every field is read
        // through getData().getLive_info().
        multiStateViewLiveMsg.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        //加载头像
        Glide.with(this)
                .load(bean.getData().getLive_info().getAvatar_url())
                .apply(CustomConstant.options_user_head_icon)
                .transition(CustomConstant.drawableTransitionOptions)
                .into(imageViewLiveMsgHeadIcon);
        textViewLiveMsgNickname.setText(bean.getData().getLive_info().getNickname());
        textViewLiveMsgTitle.setText("直播标题：" + bean.getData().getLive_info().getTitle());

        // The start and end times are in seconds and are converted to milliseconds here. For
        // example, create 1000 and end 4725 give 3725000 ms, which millisToStringShort renders as
        // "1:2:5".
        long total_time = (bean.getData().getLive_info().getEnd_time() - bean.getData().getLive_info().getCreate_time()) * 1000L;
        textViewLiveMsgTotalTime.setText(millisToStringShort(total_time));//总时长
        // Only the start carries a month and day. For example "05-01 22:10-23:40" shows the end as
        // a time of day alone.
        textViewLiveMsgTimeSection.setText(CustomTime.getFormatDateTime(bean.getData().getLive_info().getCreate_time() * 1000L, "MM-dd HH:mm") + "-"
                + CustomTime.getFormatDateTime(bean.getData().getLive_info().getEnd_time() * 1000L, "HH:mm"));//总时段
        // Concatenating with "" hands setText a CharSequence, so a numeric count is never treated
        // as a string resource id.
        textViewLiveMsgTotalNumberViewers.setText("" + bean.getData().getLive_info().getView_count());//累计观看人数
        textViewLiveMsgNewFans.setText("" + bean.getData().getLive_info().getLike_count());//新增粉丝
        textViewLiveMsgNewOrdersTotalNum.setText("" + bean.getData().getLive_info().getOrder_count());//新订单总数
        textViewLiveMsgNewOrdersTotalPrice.setText("" + bean.getData().getLive_info().getOrder_sum());//新订单总额
        textViewLiveMsgNewEstimatedCommission.setText("" + bean.getData().getLive_info().getComm_sum());//预估佣金


    }

    /**
     * Converts milliseconds to whole seconds, then appends hours, minutes and seconds, each only
     * when it is at least 1. For example, 3725000 ms becomes 3725 s, which gives "1:" for 1 h,
     * "2:" for 125 % 3600 / 60 = 2 min, and "5" for 125 % 60 s, producing "1:2:5". Zero parts are
     * skipped: 3605 s gives "1:5" and 3600 s gives "1:". Zero or negative input returns an empty
     * buffer.
     */
    public static StringBuffer millisToStringShort(long millis) {
        StringBuffer text = new StringBuffer();
        millis = millis / 1000;
        if (millis / (60 * 60) >= 1) {
            long h = (millis) / (60 * 60);
            text.append((int) h + ":");
        }
        if (((millis % (60 * 60)) / 60) >= 1) {
            long m = ((millis % (60 * 60)) / 60);
            text.append((int) m + ":");
        }
        // Seconds are the remainder within the current minute. No trailing colon is added here,
        // unlike the hour and minute parts.
        if (((millis % (60 * 60)) % 60 / 1) >= 1) {
            long s = ((millis % (60 * 60)) % 60 / 1);
            text.append("" + (int) s);
        }
        return text;
    }

    @Override
    public void showLoading(int code) {
        show_Loading(code);
    }

    @Override
    public void hideLoading(boolean flag, String code) {
        // The flag chooses the success or failure icon for the dialog dismissed with this message.
        cancel_loading(code, flag ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void updateLoading(boolean flag, String code) {
        update_loading(code, flag ? R.drawable.icon_toast_succeed : R.drawable.icon_toast_defeat);
    }

    @Override
    public void hideLoading() {
        cancel_loading();
    }


    @Override
    public void showError(String code) {
        // The error state's click listener from initView offers the retry.
        multiStateViewLiveMsg.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }
}
