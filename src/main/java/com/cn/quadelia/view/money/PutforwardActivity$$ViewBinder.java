/*
 * Wires PutforwardActivity's layout views into its fields for ButterKnife. bind hands the target,
 * finder and source to InnerUnbinder, whose constructor looks up each required view by id and
 * casts it into the matching field. For the two bank-card rows and the all-amount text, it also
 * attaches a debounced listener that forwards to onViewClicked. The returned Unbinder reverses
 * this by nulling the fields and detaching those listeners, and it may be called only once.
 */
package com.cn.quadelia.view.money;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;
import com.cn.quadelia.widget.MultiStateView;

public class PutforwardActivity$$ViewBinder<T extends PutforwardActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Binding happens eagerly in the constructor, and the returned object is the only handle
        // for undoing it.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PutforwardActivity> implements Unbinder {
        protected T target;
        /**
         * The three clickable views are kept here so unbind can still remove their listeners after
         * the activity fields pointing to them have been nulled.
         */
        private View addBankcardNullView;
        private View addBankcardSelView;
        private View allNumView;
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredView fails with the quoted description when the id is absent from the
            // layout, so a renamed or removed view stops binding at once instead of leaving a null
            // field.
            View view = finder.findRequiredView(source, R.id.linearLayout_putforward_add_bankcard_null, "field 'linearLayoutPutforwardAddBankcardNull' and method 'onViewClicked'");
            target.linearLayoutPutforwardAddBankcardNull = finder.castView(view, R.id.linearLayout_putforward_add_bankcard_null, "field 'linearLayoutPutforwardAddBankcardNull'");
            addBankcardNullView = view;
            // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
            // double tap starts the real-name check or opens the popup only once. All three
            // listeners share onViewClicked, which branches on the view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Display-only views are looked up and cast in one step, and none of them gets a
            // listener here.
            target.imageViewPutforwardBankcardType = finder.findRequiredViewAsType(source, R.id.imageView_putforward_bankcard_type, "field 'imageViewPutforwardBankcardType'", ImageView.class);
            target.textViewPutforwardBankcardName = finder.findRequiredViewAsType(source, R.id.textView_putforward_bankcard_name, "field 'textViewPutforwardBankcardName'", TextView.class);
            target.textViewPutforwardBankcardNum = finder.findRequiredViewAsType(source, R.id.textView_putforward_bankcard_num, "field 'textViewPutforwardBankcardNum'", TextView.class);
            view = finder.findRequiredView(source, R.id.linearLayout_putforward_add_bankcard_sel, "field 'linearLayoutPutforwardAddBankcardSel' and method 'onViewClicked'");
            target.linearLayoutPutforwardAddBankcardSel = finder.castView(view, R.id.linearLayout_putforward_add_bankcard_sel, "field 'linearLayoutPutforwardAddBankcardSel'");
            addBankcardSelView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.textViewPutforwardServiceCharge = finder.findRequiredViewAsType(source, R.id.textView_putforward_service_charge, "field 'textViewPutforwardServiceCharge'", TextView.class);
            target.editTextPutforwardQuota = finder.findRequiredViewAsType(source, R.id.editText_putforward_quota, "field 'editTextPutforwardQuota'", EditText.class);
            target.textViewPutforwardQuota = finder.findRequiredViewAsType(source, R.id.textView_putforward_quota, "field 'textViewPutforwardQuota'", TextView.class);
            // The confirm text is only cast here. Its click listener is attached and removed by
            // the activity's amount watcher.
            target.textViewPutforwardQuery = finder.findRequiredViewAsType(source, R.id.textView_putforward_query, "field 'textViewPutforwardQuery'", TextView.class);
            target.multiStateViewPutforward = finder.findRequiredViewAsType(source, R.id.multiStateView_putforward, "field 'multiStateViewPutforward'", MultiStateView.class);
            target.imageViewPutforwardWechat = finder.findRequiredViewAsType(source, R.id.imageView_putforward_wechat, "field 'imageViewPutforwardWechat'", ImageView.class);
            target.textViewPutforwardWechatName = finder.findRequiredViewAsType(source, R.id.textView_putforward_wechat_name, "field 'textViewPutforwardWechatName'", TextView.class);
            target.linearLayoutPutforwardWechat = finder.findRequiredViewAsType(source, R.id.linearLayout_putforward_wechat, "field 'linearLayoutPutforwardWechat'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.textView_putforward_all_num, "field 'textViewPutforwardAllNum' and method 'onViewClicked'");
            target.textViewPutforwardAllNum = finder.castView(view, R.id.textView_putforward_all_num, "field 'textViewPutforwardAllNum'");
            allNumView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws, so callers must unbind exactly
            // once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.linearLayoutPutforwardAddBankcardNull = null;
            target.imageViewPutforwardBankcardType = null;
            target.textViewPutforwardBankcardName = null;
            target.textViewPutforwardBankcardNum = null;
            target.linearLayoutPutforwardAddBankcardSel = null;
            target.textViewPutforwardServiceCharge = null;
            target.editTextPutforwardQuota = null;
            target.textViewPutforwardQuota = null;
            target.textViewPutforwardQuery = null;
            target.multiStateViewPutforward = null;
            target.imageViewPutforwardWechat = null;
            target.textViewPutforwardWechatName = null;
            target.linearLayoutPutforwardWechat = null;
            target.textViewPutforwardAllNum = null;

            // Listeners are cleared through the saved views, because the activity fields for the
            // same views were nulled above.
            addBankcardNullView.setOnClickListener(null);
            addBankcardNullView = null;
            addBankcardSelView.setOnClickListener(null);
            addBankcardSelView = null;
            allNumView.setOnClickListener(null);
            allNumView = null;

            // Clearing target last marks this binder as spent for the check at the top.
            this.target = null;
        }
    }
}
