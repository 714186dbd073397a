/*
 * Binds the views of the fragment's inflated layout into UserFragment's fields and routes clicks
 * on sixteen of them to UserFragment.onViewClicked, then undoes all of that on request. bind
 * creates an InnerUnbinder, and its constructor does every lookup against source through the
 * Finder, storing each result on the target. For a clickable view it attaches a debouncing click
 * listener and keeps the view in a private field. The returned Unbinder must be unbound exactly
 * once after the layout is no longer used. unbind nulls every target field, detaches the sixteen
 * listeners and clears its own target, so a second call throws.
 */
package com.cn.quadelia.view.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.CustomRecyclerView;
import com.cn.quadelia.widget.CustomScrollView;
import com.cn.quadelia.widget.pullDownRefresh.PullDownRefreshFrameLayout;

/**
 * Generic over UserFragment subtypes so the same binder serves any subclass. The bound fields are
 * package-private on UserFragment, which is why this class lives in the same package and can
 * assign them directly.
 */
public class UserFragment$$ViewBinder<T extends UserFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The work happens in the InnerUnbinder constructor. The caller keeps the returned object and
    // calls unbind on it later, which is the only way to release the bindings made here.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and each view that received a click listener, because unbind clears the
   * target's fields before it removes the listeners. Without these private copies the listeners
   * could no longer be reached at that point.
   */
  protected static class InnerUnbinder<T extends UserFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value is how unbind recognises bindings that
     * were already cleared.
     */
    protected T target;

    /**
     * This field and the fifteen below it each hold one view that has a click listener from the
     * constructor. They are read only by unbind, which uses them to detach those listeners.
     */
    private View headiconView;

    private View codeCopyView;

    private View codeView;

    private View setView;

    private View qrcodeView;

    private View balanceView;

    private View accumulatedIncomeView;

    private View xibiView;

    private View orderAllView;

    private View loginView;

    private View profitProblemView;

    private View profitOrderMsgView;

    private View levelQueryView;

    private View levelView;

    private View officialAccountNowView;

    private View relativeProfitProblemView;

    /**
     * Lookups run in source order, and any missing or wrongly typed view aborts the constructor at
     * that point. Fields assigned before the failure stay set on the target, and no Unbinder is
     * returned to clear them.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // For clickable views, one findRequiredView call serves both the typed field and the
      // listener. The description string names the field and the method and is only used in the
      // error for a missing id.
      view = finder.findRequiredView(source, R.id.imageView_userinfo_headicon, "field 'imageViewUserinfoHeadicon' and method 'onViewClicked'");
      // castView converts the plain View to the declared type of the target field. A view of a
      // different class fails here rather than later in the fragment.
      target.imageViewUserinfoHeadicon = finder.castView(view, R.id.imageView_userinfo_headicon, "field 'imageViewUserinfoHeadicon'");
      // Kept so that unbind can later call setOnClickListener(null) on this exact view.
      headiconView = view;
      // ButterKnife's DebouncingOnClickListener drops clicks that arrive in rapid succession and
      // passes the rest to doClick. This keeps a double tap from, for example, starting the same
      // activity twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener in this constructor forwards to the same onViewClicked, which tells the
          // views apart by getId. A new clickable id therefore needs a matching case there as well
          // as a binding here.
          target.onViewClicked(p0);
        }
      });
      // findRequiredViewAsType does the lookup and cast in one call and attaches no listener.
      // Views bound this way are only displayed or changed by the fragment.
      target.recyclerViewUserFragmentMytool = finder.findRequiredViewAsType(source, R.id.recyclerView_user_fragment_mytool, "field 'recyclerViewUserFragmentMytool'", CustomRecyclerView.class);
      target.textViewUserinfoNickname = finder.findRequiredViewAsType(source, R.id.textView_userinfo_nickname, "field 'textViewUserinfoNickname'", TextView.class);
      target.textViewUserinfoCode = finder.findRequiredViewAsType(source, R.id.textView_userinfo_code, "field 'textViewUserinfoCode'", TextView.class);
      // The copy label and the code row below both get listeners. The fragment handles both ids in
      // one case, so tapping either copies the invitation code.
      view = finder.findRequiredView(source, R.id.textView_userinfo_code_copy, "field 'textViewUserinfoCodeCopy' and method 'onViewClicked'");
      target.textViewUserinfoCodeCopy = finder.castView(view, R.id.textView_userinfo_code_copy, "field 'textViewUserinfoCodeCopy'");
      codeCopyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The whole invitation-code row is clickable in addition to the copy label bound just above.
      view = finder.findRequiredView(source, R.id.linearLayout_userinfo_code, "field 'linearLayoutUserinfoCode' and method 'onViewClicked'");
      target.linearLayoutUserinfoCode = finder.castView(view, R.id.linearLayout_userinfo_code, "field 'linearLayoutUserinfoCode'");
      codeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The settings icon opens its screen through onViewClicked only after a login check there.
      view = finder.findRequiredView(source, R.id.imageView_userinfo_set, "field 'imageViewUserinfoSet' and method 'onViewClicked'");
      target.imageViewUserinfoSet = finder.castView(view, R.id.imageView_userinfo_set, "field 'imageViewUserinfoSet'");
      setView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The QR-code row gets a listener like the others. The fragment launches its screen without
      // a login check.
      view = finder.findRequiredView(source, R.id.linearLayout_userinfo_qrcode, "field 'linearLayoutUserinfoQrcode' and method 'onViewClicked'");
      target.linearLayoutUserinfoQrcode = finder.castView(view, R.id.linearLayout_userinfo_qrcode, "field 'linearLayoutUserinfoQrcode'");
      qrcodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The balance text is bound for display only. Its enclosing row, looked up next, is the
      // clickable part.
      target.textViewUserinfoBalance = finder.findRequiredViewAsType(source, R.id.textView_userinfo_balance, "field 'textViewUserinfoBalance'", TextView.class);
      view = finder.findRequiredView(source, R.id.linearLayout_userinfo_balance, "field 'linearLayoutUserinfoBalance' and method 'onViewClicked'");
      target.linearLayoutUserinfoBalance = finder.castView(view, R.id.linearLayout_userinfo_balance, "field 'linearLayoutUserinfoBalance'");
      balanceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Same pattern as the balance: the income value is display-only and its row carries the
      // click listener.
      target.textViewUserinfoAccumulatedIncome = finder.findRequiredViewAsType(source, R.id.textView_userinfo_accumulated_income, "field 'textViewUserinfoAccumulatedIncome'", TextView.class);
      view = finder.findRequiredView(source, R.id.linearLayout_userinfo_accumulated_income, "field 'linearLayoutUserinfoAccumulatedIncome' and method 'onViewClicked'");
      target.linearLayoutUserinfoAccumulatedIncome = finder.castView(view, R.id.linearLayout_userinfo_accumulated_income, "field 'linearLayoutUserinfoAccumulatedIncome'");
      accumulatedIncomeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The virtual-coin value and its row follow the same split between display field and
      // clickable container.
      target.textViewUserinfoXibi = finder.findRequiredViewAsType(source, R.id.textView_userinfo_xibi, "field 'textViewUserinfoXibi'", TextView.class);
      view = finder.findRequiredView(source, R.id.linearLayout_userinfo_xibi, "field 'linearLayoutUserinfoXibi' and method 'onViewClicked'");
      target.linearLayoutUserinfoXibi = finder.castView(view, R.id.linearLayout_userinfo_xibi, "field 'linearLayoutUserinfoXibi'");
      xibiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The four profit rows and their values are bound without listeners. Taps on them do nothing
      // unless a listener is added elsewhere.
      target.textViewUserinfoProfitToday = finder.findRequiredViewAsType(source, R.id.textView_userinfo_profit_today, "field 'textViewUserinfoProfitToday'", TextView.class);
      target.linearLayoutUserinfoProfitToday = finder.findRequiredViewAsType(source, R.id.linearLayout_userinfo_profit_today, "field 'linearLayoutUserinfoProfitToday'", LinearLayout.class);
      target.textViewUserinfoProfitYesterday = finder.findRequiredViewAsType(source, R.id.textView_userinfo_profit_yesterday, "field 'textViewUserinfoProfitYesterday'", TextView.class);
      target.linearLayoutUserinfoProfitYesterday = finder.findRequiredViewAsType(source, R.id.linearLayout_userinfo_profit_yesterday, "field 'linearLayoutUserinfoProfitYesterday'", LinearLayout.class);
      target.textViewUserinfoProfitMonth = finder.findRequiredViewAsType(source, R.id.textView_userinfo_profit_month, "field 'textViewUserinfoProfitMonth'", TextView.class);
      target.linearLayoutUserinfoProfitMonth = finder.findRequiredViewAsType(source, R.id.linearLayout_userinfo_profit_month, "field 'linearLayoutUserinfoProfitMonth'", LinearLayout.class);
      target.textViewUserinfoProfitNoSettled = finder.findRequiredViewAsType(source, R.id.textView_userinfo_profit_no_settled, "field 'textViewUserinfoProfitNoSettled'", TextView.class);
      target.linearLayoutUserinfoProfitNoSettled = finder.findRequiredViewAsType(source, R.id.linearLayout_userinfo_profit_no_settled, "field 'linearLayoutUserinfoProfitNoSettled'", LinearLayout.class);
      // The all-orders row is clickable. The per-status order items are handled by the fragment's
      // adapter, not by this binder.
      view = finder.findRequiredView(source, R.id.linearLayout_userinfo_order_all, "field 'linearLayoutUserinfoOrderAll' and method 'onViewClicked'");
      target.linearLayoutUserinfoOrderAll = finder.castView(view, R.id.linearLayout_userinfo_order_all, "field 'linearLayoutUserinfoOrderAll'");
      orderAllView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The login prompt is the only clickable view here whose handler starts an activity without
      // a login check.
      view = finder.findRequiredView(source, R.id.textView_userinfo_login, "field 'textViewUserinfoLogin' and method 'onViewClicked'");
      target.textViewUserinfoLogin = finder.castView(view, R.id.textView_userinfo_login, "field 'textViewUserinfoLogin'");
      loginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The header container whose height the fragment recalculates from the status-bar height and
      // membership state.
      target.relativeLayoutUserinfoBg = finder.findRequiredViewAsType(source, R.id.relativeLayout_userinfo_bg, "field 'relativeLayoutUserinfoBg'", RelativeLayout.class);
      // These seven hint images are shown in place of the values while logged out. They are bound
      // without listeners.
      target.imageViewUserinfoBalanceHint = finder.findRequiredViewAsType(source, R.id.imageView_userinfo_balance_hint, "field 'imageViewUserinfoBalanceHint'", ImageView.class);
      target.imageViewUserinfoAccumulatedIncomeHint = finder.findRequiredViewAsType(source, R.id.imageView_userinfo_accumulated_income_hint, "field 'imageViewUserinfoAccumulatedIncomeHint'", ImageView.class);
      target.imageViewUserinfoXibiHint = finder.findRequiredViewAsType(source, R.id.imageView_userinfo_xibi_hint, "field 'imageViewUserinfoXibiHint'", ImageView.class);
      target.imageViewUserinfoProfitTodayHint = finder.findRequiredViewAsType(source, R.id.imageView_userinfo_profit_today_hint, "field 'imageViewUserinfoProfitTodayHint'", ImageView.class);
      target.imageViewUserinfoProfitYesterdayHint = finder.findRequiredViewAsType(source, R.id.imageView_userinfo_profit_yesterday_hint, "field 'imageViewUserinfoProfitYesterdayHint'", ImageView.class);
      target.imageViewUserinfoProfitMonthHint = finder.findRequiredViewAsType(source, R.id.imageView_userinfo_profit_month_hint, "field 'imageViewUserinfoProfitMonthHint'", ImageView.class);
      target.imageViewUserinfoProfitNoSettledHint = finder.findRequiredViewAsType(source, R.id.imageView_userinfo_profit_no_settled_hint, "field 'imageViewUserinfoProfitNoSettledHint'", ImageView.class);
      // The scroll view is what the fragment's pull-to-refresh handler tests to decide whether a
      // pull may start.
      target.scrollViewUserinfo = finder.findRequiredViewAsType(source, R.id.scrollView_userinfo, "field 'scrollViewUserinfo'", CustomScrollView.class);
      // The pull-to-refresh container; the fragment sets its handler and opens or closes it.
      target.pullDownRefreshUserinfo = finder.findRequiredViewAsType(source, R.id.pull_down_refresh_userinfo, "field 'pullDownRefreshUserinfo'", PullDownRefreshFrameLayout.class);
      // This linear row and the relative row bound near the end share one case in onViewClicked
      // and open the same screen.
      view = finder.findRequiredView(source, R.id.linearLayout_userinfo_profit_problem, "field 'linearLayoutUserinfoProfitProblem' and method 'onViewClicked'");
      target.linearLayoutUserinfoProfitProblem = finder.castView(view, R.id.linearLayout_userinfo_profit_problem, "field 'linearLayoutUserinfoProfitProblem'");
      profitProblemView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Opens the same income-order screen as the profit-problem rows, through a separate case in
      // onViewClicked.
      view = finder.findRequiredView(source, R.id.linearLayout_userinfo_profit_order_msg, "field 'linearLayoutUserinfoProfitOrderMsg' and method 'onViewClicked'");
      target.linearLayoutUserinfoProfitOrderMsg = finder.castView(view, R.id.linearLayout_userinfo_profit_order_msg, "field 'linearLayoutUserinfoProfitOrderMsg'");
      profitOrderMsgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The order-status grid. The fragment fills it with at most five entries.
      target.recyclerViewUserFragmentOrder = finder.findRequiredViewAsType(source, R.id.recyclerView_user_fragment_order, "field 'recyclerViewUserFragmentOrder'", CustomRecyclerView.class);
      target.relativeLayoutUserFragmentOrder = finder.findRequiredViewAsType(source, R.id.relativeLayout_user_fragment_order, "field 'relativeLayoutUserFragmentOrder'", RelativeLayout.class);
      // Bound with findRequiredView and no cast, because the target fields are declared as plain
      // View. The fragment only toggles their visibility.
      target.viewUserFragmentOrder = finder.findRequiredView(source, R.id.view_user_fragment_order, "field 'viewUserFragmentOrder'");
      target.viewUserFragmentOrderEnd = finder.findRequiredView(source, R.id.view_user_fragment_order_end, "field 'viewUserFragmentOrderEnd'");
      target.imageViewUserinfoVip = finder.findRequiredViewAsType(source, R.id.imageView_userinfo_vip, "field 'imageViewUserinfoVip'", ImageView.class);
      target.textViewUserinfoVip = finder.findRequiredViewAsType(source, R.id.textView_userinfo_vip, "field 'textViewUserinfoVip'", TextView.class);
      target.linearLayoutUserinfoVip = finder.findRequiredViewAsType(source, R.id.linearLayout_userinfo_vip, "field 'linearLayoutUserinfoVip'", LinearLayout.class);
      target.textViewUserinfoLevelTitle = finder.findRequiredViewAsType(source, R.id.textView_userinfo_level_title, "field 'textViewUserinfoLevelTitle'", TextView.class);
      target.textViewUserinfoLevelContent = finder.findRequiredViewAsType(source, R.id.textView_userinfo_level_content, "field 'textViewUserinfoLevelContent'", TextView.class);
      // The level query label and the level frame further down both post the same membership apply
      // link from onViewClicked.
      view = finder.findRequiredView(source, R.id.textView_userinfo_level_query, "field 'textViewUserinfoLevelQuery' and method 'onViewClicked'");
      target.textViewUserinfoLevelQuery = finder.castView(view, R.id.textView_userinfo_level_query, "field 'textViewUserinfoLevelQuery'");
      levelQueryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewUserFragmentMytool = finder.findRequiredViewAsType(source, R.id.textView_user_fragment_mytool, "field 'textViewUserFragmentMytool'", TextView.class);
      target.viewUserFragmentMytool = finder.findRequiredView(source, R.id.view_user_fragment_mytool, "field 'viewUserFragmentMytool'");
      target.textViewUserinfoOrderAll = finder.findRequiredViewAsType(source, R.id.textView_userinfo_order_all, "field 'textViewUserinfoOrderAll'", TextView.class);
      target.imageViewUserinfoLevelBg = finder.findRequiredViewAsType(source, R.id.imageView_userinfo_level_bg, "field 'imageViewUserinfoLevelBg'", ImageView.class);
      // The fragment shows or hides this frame depending on membership data, and it stays
      // clickable while shown.
      view = finder.findRequiredView(source, R.id.frameLayout_userinfo_level, "field 'frameLayoutUserinfoLevel' and method 'onViewClicked'");
      target.frameLayoutUserinfoLevel = finder.castView(view, R.id.frameLayout_userinfo_level, "field 'frameLayoutUserinfoLevel'");
      levelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imageViewUserinfoBg = finder.findRequiredViewAsType(source, R.id.imageView_userinfo_bg, "field 'imageViewUserinfoBg'", ImageView.class);
      target.textViewUserOfficialAccountContent = finder.findRequiredViewAsType(source, R.id.textView_user_official_account_content, "field 'textViewUserOfficialAccountContent'", TextView.class);
      // This label's handler builds a mini-program path from subscription data and launches it.
      view = finder.findRequiredView(source, R.id.textView_user_official_account_now, "field 'textViewUserOfficialAccountNow' and method 'onViewClicked'");
      target.textViewUserOfficialAccountNow = finder.castView(view, R.id.textView_user_official_account_now, "field 'textViewUserOfficialAccountNow'");
      officialAccountNowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.linearLayoutUserOfficialAccount = finder.findRequiredViewAsType(source, R.id.linearLayout_user_official_account, "field 'linearLayoutUserOfficialAccount'", LinearLayout.class);
      // Second view routed to the profit-problem case.
      view = finder.findRequiredView(source, R.id.relativeLayout_userinfo_profit_problem, "field 'relativeLayoutUserinfoProfitProblem' and method 'onViewClicked'");
      target.relativeLayoutUserinfoProfitProblem = finder.castView(view, R.id.relativeLayout_userinfo_profit_problem, "field 'relativeLayoutUserinfoProfitProblem'");
      relativeProfitProblemView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Clears everything the constructor set up. It must be called after the fragment's view is
     * destroyed and before the binder is dropped.
     */
    @Override
    public void unbind() {
      // Read into a local before the null check so the rest of the method works on one stable
      // reference.
      T target = this.target;
      // A second unbind, or unbind after a failed bind, ends here because target is null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the target's fields lets a fragment that outlives its view release the old view
      // tree. The fragment's event handlers check getView() for the same reason.
      target.imageViewUserinfoHeadicon = null;
      target.recyclerViewUserFragmentMytool = null;
      target.textViewUserinfoNickname = null;
      target.textViewUserinfoCode = null;
      target.textViewUserinfoCodeCopy = null;
      target.linearLayoutUserinfoCode = null;
      target.imageViewUserinfoSet = null;
      target.linearLayoutUserinfoQrcode = null;
      target.textViewUserinfoBalance = null;
      target.linearLayoutUserinfoBalance = null;
      target.textViewUserinfoAccumulatedIncome = null;
      target.linearLayoutUserinfoAccumulatedIncome = null;
      target.textViewUserinfoXibi = null;
      target.linearLayoutUserinfoXibi = null;
      target.textViewUserinfoProfitToday = null;
      target.linearLayoutUserinfoProfitToday = null;
      target.textViewUserinfoProfitYesterday = null;
      target.linearLayoutUserinfoProfitYesterday = null;
      target.textViewUserinfoProfitMonth = null;
      target.linearLayoutUserinfoProfitMonth = null;
      target.textViewUserinfoProfitNoSettled = null;
      target.linearLayoutUserinfoProfitNoSettled = null;
      target.linearLayoutUserinfoOrderAll = null;
      target.textViewUserinfoLogin = null;
      target.relativeLayoutUserinfoBg = null;
      target.imageViewUserinfoBalanceHint = null;
      target.imageViewUserinfoAccumulatedIncomeHint = null;
      target.imageViewUserinfoXibiHint = null;
      target.imageViewUserinfoProfitTodayHint = null;
      target.imageViewUserinfoProfitYesterdayHint = null;
      target.imageViewUserinfoProfitMonthHint = null;
      target.imageViewUserinfoProfitNoSettledHint = null;
      target.scrollViewUserinfo = null;
      target.pullDownRefreshUserinfo = null;
      target.linearLayoutUserinfoProfitProblem = null;
      target.linearLayoutUserinfoProfitOrderMsg = null;
      target.recyclerViewUserFragmentOrder = null;
      target.relativeLayoutUserFragmentOrder = null;
      target.viewUserFragmentOrder = null;
      target.viewUserFragmentOrderEnd = null;
      target.imageViewUserinfoVip = null;
      target.textViewUserinfoVip = null;
      target.linearLayoutUserinfoVip = null;
      target.textViewUserinfoLevelTitle = null;
      target.textViewUserinfoLevelContent = null;
      target.textViewUserinfoLevelQuery = null;
      target.textViewUserFragmentMytool = null;
      target.viewUserFragmentMytool = null;
      target.textViewUserinfoOrderAll = null;
      target.imageViewUserinfoLevelBg = null;
      target.frameLayoutUserinfoLevel = null;
      target.imageViewUserinfoBg = null;
      target.textViewUserOfficialAccountContent = null;
      target.textViewUserOfficialAccountNow = null;
      target.linearLayoutUserOfficialAccount = null;
      target.relativeLayoutUserinfoProfitProblem = null;

      // Detaching listeners removes the view's reference to a listener that captures the target.
      // This runs after the target fields are nulled, which is why the private copies exist.
      headiconView.setOnClickListener(null);
      headiconView = null;
      codeCopyView.setOnClickListener(null);
      codeCopyView = null;
      codeView.setOnClickListener(null);
      codeView = null;
      setView.setOnClickListener(null);
      setView = null;
      qrcodeView.setOnClickListener(null);
      qrcodeView = null;
      balanceView.setOnClickListener(null);
      balanceView = null;
      accumulatedIncomeView.setOnClickListener(null);
      accumulatedIncomeView = null;
      xibiView.setOnClickListener(null);
      xibiView = null;
      orderAllView.setOnClickListener(null);
      orderAllView = null;
      loginView.setOnClickListener(null);
      loginView = null;
      profitProblemView.setOnClickListener(null);
      profitProblemView = null;
      profitOrderMsgView.setOnClickListener(null);
      profitOrderMsgView = null;
      levelQueryView.setOnClickListener(null);
      levelQueryView = null;
      levelView.setOnClickListener(null);
      levelView = null;
      officialAccountNowView.setOnClickListener(null);
      officialAccountNowView = null;
      relativeProfitProblemView.setOnClickListener(null);
      relativeProfitProblemView = null;

      // Cleared last, so a failure partway through leaves target set and a retry does not report
      // the bindings as already cleared.
      this.target = null;
    }
  }
}
