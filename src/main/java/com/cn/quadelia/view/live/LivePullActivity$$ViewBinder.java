/*
 * Binds LivePullActivity's layout views into its fields through ButterKnife's Finder and sends
 * clicks from eight of them to onViewClicked, which tells them apart by view id. bind only creates
 * an InnerUnbinder, and that constructor does every lookup against the given source. Each lookup
 * is required, so it throws if an id is missing from the layout or has the wrong type. The
 * unbinder keeps the target and the eight clickable views so that unbind can null the activity's
 * fields and then remove the listeners. unbind works only once, and a second call throws
 * IllegalStateException.
 */
package com.cn.quadelia.view.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.lmx.library.widget.ClearScreenLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePullActivity$$ViewBinder<T extends LivePullActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Does no lookup itself. The returned Unbinder has already bound everything, and it is the
    // only handle for undoing the binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds what unbind needs: the activity and its own copy of each clickable view. The activity's
   * fields are nulled before the listeners are removed, so those fields cannot be used for that
   * step.
   */
  protected static class InnerUnbinder<T extends LivePullActivity> implements Unbinder {
    /**
     * Stays non-null from construction until unbind finishes. A null value here means the bindings
     * are already cleared.
     */
    protected T target;

    /**
     * One saved reference per clickable view. Each is kept only so that unbind can remove the
     * listener set in the constructor.
     */
    private View imageViewLivePullCloseView;

    private View imageViewLivePullShareView;

    private View textViewLivePullFollowView;

    private View textViewLivePullFinishFollowView;

    private View textViewLivePullBackHomeView;

    private View linearLayoutLivePullUseMsgView;

    private View textViewLivePullChatView;

    private View relativeLayoutLivePullSaleGoodsView;

    /**
     * Runs the lookups in layout-field order, interleaving plain fields with clickable ones. If
     * any id is missing, construction fails partway and leaves earlier fields of the activity
     * already assigned.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each clickable view. It is fetched untyped with findRequiredView so the same
      // object can be cast into the field, saved for unbind and given a listener.
      View view;
      // findRequiredViewAsType looks up and casts in one step. The quoted text only names the
      // field in the exception raised when the id is absent or the view's class does not match.
      target.videoViewLivePull = finder.findRequiredViewAsType(source, R.id.videoView_live_pull, "field 'videoViewLivePull'", TXCloudVideoView.class);
      // For clickable views the description names both the field and onViewClicked, so a failed
      // lookup reports both uses of the id.
      view = finder.findRequiredView(source, R.id.imageView_live_pull_close, "field 'imageViewLivePullClose' and method 'onViewClicked'");
      target.imageViewLivePullClose = finder.castView(view, R.id.imageView_live_pull_close, "field 'imageViewLivePullClose'");
      // Saved before the listener is attached, so unbind can reach this view even after the
      // activity's field is nulled.
      imageViewLivePullCloseView = view;
      // The debouncing listener drops rapid repeat clicks after an accepted one and forwards the
      // rest to doClick. Every clickable view here funnels into the same onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Plain fields such as these layouts only get assigned and get no listener, so unbind only
      // nulls them.
      target.relativeLayoutLivePullEmpty = finder.findRequiredViewAsType(source, R.id.relativeLayout_live_pull_empty, "field 'relativeLayoutLivePullEmpty'", RelativeLayout.class);
      target.relativeLayoutLivePullMenu = finder.findRequiredViewAsType(source, R.id.relativeLayout_live_pull_menu, "field 'relativeLayoutLivePullMenu'", RelativeLayout.class);
      target.clearScreenLayoutLivePull = finder.findRequiredViewAsType(source, R.id.clearScreenLayout_live_pull, "field 'clearScreenLayoutLivePull'", ClearScreenLayout.class);
      view = finder.findRequiredView(source, R.id.imageView_live_pull_share, "field 'imageViewLivePullShare' and method 'onViewClicked'");
      target.imageViewLivePullShare = finder.castView(view, R.id.imageView_live_pull_share, "field 'imageViewLivePullShare'");
      imageViewLivePullShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imageViewLivePullHeadIcon = finder.findRequiredViewAsType(source, R.id.imageView_live_pull_head_icon, "field 'imageViewLivePullHeadIcon'", ImageView.class);
      target.textViewLivePullUserNickname = finder.findRequiredViewAsType(source, R.id.textView_live_pull_user_nickname, "field 'textViewLivePullUserNickname'", TextView.class);
      target.textViewLivePullUserMsg = finder.findRequiredViewAsType(source, R.id.textView_live_pull_user_msg, "field 'textViewLivePullUserMsg'", TextView.class);
      view = finder.findRequiredView(source, R.id.textView_live_pull_follow, "field 'textViewLivePullFollow' and method 'onViewClicked'");
      target.textViewLivePullFollow = finder.castView(view, R.id.textView_live_pull_follow, "field 'textViewLivePullFollow'");
      textViewLivePullFollowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imageViewLivePullSaleGoods = finder.findRequiredViewAsType(source, R.id.imageView_live_pull_sale_goods, "field 'imageViewLivePullSaleGoods'", ImageView.class);
      target.relativeLayoutLivePullBottom = finder.findRequiredViewAsType(source, R.id.relativeLayout_live_pull_bottom, "field 'relativeLayoutLivePullBottom'", RelativeLayout.class);
      target.textViewLivePullFinishAllTime = finder.findRequiredViewAsType(source, R.id.textView_live_pull_finish_all_time, "field 'textViewLivePullFinishAllTime'", TextView.class);
      target.imageViewLivePullFinishHeadIcon = finder.findRequiredViewAsType(source, R.id.imageView_live_pull_finish_head_icon, "field 'imageViewLivePullFinishHeadIcon'", ImageView.class);
      target.textViewLivePullFinishNickname = finder.findRequiredViewAsType(source, R.id.textView_live_pull_finish_nickname, "field 'textViewLivePullFinishNickname'", TextView.class);
      target.textViewLivePullFinishAutograph = finder.findRequiredViewAsType(source, R.id.textView_live_pull_finish_autograph, "field 'textViewLivePullFinishAutograph'", TextView.class);
      target.textViewLivePullFinishFans = finder.findRequiredViewAsType(source, R.id.textView_live_pull_finish_fans, "field 'textViewLivePullFinishFans'", TextView.class);
      view = finder.findRequiredView(source, R.id.textView_live_pull_finish_follow, "field 'textViewLivePullFinishFollow' and method 'onViewClicked'");
      target.textViewLivePullFinishFollow = finder.castView(view, R.id.textView_live_pull_finish_follow, "field 'textViewLivePullFinishFollow'");
      textViewLivePullFinishFollowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.textView_live_pull_back_home, "field 'textViewLivePullBackHome' and method 'onViewClicked'");
      target.textViewLivePullBackHome = finder.castView(view, R.id.textView_live_pull_back_home, "field 'textViewLivePullBackHome'");
      textViewLivePullBackHomeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.relativeLayoutLivePullFinish = finder.findRequiredViewAsType(source, R.id.relativeLayout_live_pull_finish, "field 'relativeLayoutLivePullFinish'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.linearLayout_live_pull_use_msg, "field 'linearLayoutLivePullUseMsg' and method 'onViewClicked'");
      target.linearLayoutLivePullUseMsg = finder.castView(view, R.id.linearLayout_live_pull_use_msg, "field 'linearLayoutLivePullUseMsg'");
      linearLayoutLivePullUseMsgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewLivePullImMsgUserInNickname = finder.findRequiredViewAsType(source, R.id.textView_live_pull_im_msg_user_in_nickname, "field 'textViewLivePullImMsgUserInNickname'", TextView.class);
      target.listViewLivePullImMsg = finder.findRequiredViewAsType(source, R.id.listView_live_pull_im_msg, "field 'listViewLivePullImMsg'", ListView.class);
      target.linearLayoutLivePullImMsg = finder.findRequiredViewAsType(source, R.id.linearLayout_live_pull_im_msg, "field 'linearLayoutLivePullImMsg'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.textView_live_pull_chat, "field 'textViewLivePullChat' and method 'onViewClicked'");
      target.textViewLivePullChat = finder.castView(view, R.id.textView_live_pull_chat, "field 'textViewLivePullChat'");
      textViewLivePullChatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textViewLivePullSaleGoodsNum = finder.findRequiredViewAsType(source, R.id.textView_live_pull_sale_goods_num, "field 'textViewLivePullSaleGoodsNum'", TextView.class);
      target.linearLayoutLivePullImNickname = finder.findRequiredViewAsType(source, R.id.linearLayout_live_pull_im_nickname, "field 'linearLayoutLivePullImNickname'", LinearLayout.class);
      target.imageViewLivePullPreview = finder.findRequiredViewAsType(source, R.id.imageView_live_pull_preview, "field 'imageViewLivePullPreview'", ImageView.class);
      view = finder.findRequiredView(source, R.id.relativeLayout_live_pull_sale_goods, "field 'relativeLayoutLivePullSaleGoods' and method 'onViewClicked'");
      target.relativeLayoutLivePullSaleGoods = finder.castView(view, R.id.relativeLayout_live_pull_sale_goods, "field 'relativeLayoutLivePullSaleGoods'");
      relativeLayoutLivePullSaleGoodsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imageViewLivePullFinishBg = finder.findRequiredViewAsType(source, R.id.imageView_live_pull_finish_bg, "field 'imageViewLivePullFinishBg'", ImageView.class);
      target.textViewLivePullFinishTitle = finder.findRequiredViewAsType(source, R.id.textView_live_pull_finish_title, "field 'textViewLivePullFinishTitle'", TextView.class);
    }

    @Override
    public void unbind() {
      // Copies the target into a local once so the null check and all the field clearing below use
      // the same reference.
      T target = this.target;
      // The target is nulled only at the very end of unbind, so this check fails on any call after
      // a completed unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls all thirty-one bound fields so the activity no longer references its views. Activity
      // code that reads these fields after unbind will find null.
      target.videoViewLivePull = null;
      target.imageViewLivePullClose = null;
      target.relativeLayoutLivePullEmpty = null;
      target.relativeLayoutLivePullMenu = null;
      target.clearScreenLayoutLivePull = null;
      target.imageViewLivePullShare = null;
      target.imageViewLivePullHeadIcon = null;
      target.textViewLivePullUserNickname = null;
      target.textViewLivePullUserMsg = null;
      target.textViewLivePullFollow = null;
      target.imageViewLivePullSaleGoods = null;
      target.relativeLayoutLivePullBottom = null;
      target.textViewLivePullFinishAllTime = null;
      target.imageViewLivePullFinishHeadIcon = null;
      target.textViewLivePullFinishNickname = null;
      target.textViewLivePullFinishAutograph = null;
      target.textViewLivePullFinishFans = null;
      target.textViewLivePullFinishFollow = null;
      target.textViewLivePullBackHome = null;
      target.relativeLayoutLivePullFinish = null;
      target.linearLayoutLivePullUseMsg = null;
      target.textViewLivePullImMsgUserInNickname = null;
      target.listViewLivePullImMsg = null;
      target.linearLayoutLivePullImMsg = null;
      target.textViewLivePullChat = null;
      target.textViewLivePullSaleGoodsNum = null;
      target.linearLayoutLivePullImNickname = null;
      target.imageViewLivePullPreview = null;
      target.relativeLayoutLivePullSaleGoods = null;
      target.imageViewLivePullFinishBg = null;
      target.textViewLivePullFinishTitle = null;

      // Listeners are removed through the saved references because the activity's own fields were
      // nulled above. Removing them also drops each anonymous listener's hold on the target.
      imageViewLivePullCloseView.setOnClickListener(null);
      imageViewLivePullCloseView = null;
      imageViewLivePullShareView.setOnClickListener(null);
      imageViewLivePullShareView = null;
      textViewLivePullFollowView.setOnClickListener(null);
      textViewLivePullFollowView = null;
      textViewLivePullFinishFollowView.setOnClickListener(null);
      textViewLivePullFinishFollowView = null;
      textViewLivePullBackHomeView.setOnClickListener(null);
      textViewLivePullBackHomeView = null;
      linearLayoutLivePullUseMsgView.setOnClickListener(null);
      linearLayoutLivePullUseMsgView = null;
      textViewLivePullChatView.setOnClickListener(null);
      textViewLivePullChatView = null;
      relativeLayoutLivePullSaleGoodsView.setOnClickListener(null);
      relativeLayoutLivePullSaleGoodsView = null;

      // Cleared last so that the guard at the top trips on any later call.
      this.target = null;
    }
  }
}
