/*
 * Binds the add-bank-card screen's views and click handlers onto the activity for the ButterKnife
 * library. bind hands all the work to the InnerUnbinder constructor, which looks up each view by
 * id from the source, stores it in the matching activity field, and gives the query and clear
 * views debounced click listeners that both call the activity's onViewClicked. unbind undoes this:
 * it nulls those fields, removes both listeners and drops the target, so it can run only once per
 * bind.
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
import com.cn.quadelia.widget.BankCardNumEditText;

public class BankCardAddActivity$$ViewBinder<T extends com.cn.quadelia.view.money.BankCardAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups and listener setup happen inside this constructor, so the returned unbinder is
    // the only handle for undoing them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.cn.quadelia.view.money.BankCardAddActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can still remove the click listener after the activity field pointing at this
     * view has been set to null.
     */
    private View queryView;

    private View clearView;

    /**
     * Every lookup uses the required variant, so a layout that lacks any of these ids makes
     * binding fail here instead of leaving a null field to crash later.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.textTextAddBankCardName = finder.findRequiredViewAsType(source, R.id.textText_add_bank_card_name, "field 'textTextAddBankCardName'", TextView.class);
      target.editTextAddBankCardNumber = finder.findRequiredViewAsType(source, R.id.editText_add_bank_card_number, "field 'editTextAddBankCardNumber'", BankCardNumEditText.class);
      target.imageViewAddBankCard = finder.findRequiredViewAsType(source, R.id.imageView_add_bank_card, "field 'imageViewAddBankCard'", ImageView.class);
      target.textViewAddBankCardName = finder.findRequiredViewAsType(source, R.id.textView_add_bank_card_name, "field 'textViewAddBankCardName'", TextView.class);
      target.textViewAddBankCardType = finder.findRequiredViewAsType(source, R.id.textView_add_bank_card_type, "field 'textViewAddBankCardType'", TextView.class);
      target.editTextAddBankCardIphone = finder.findRequiredViewAsType(source, R.id.editText_add_bank_card_iphone, "field 'editTextAddBankCardIphone'", EditText.class);
      // The raw view is fetched first and cast separately because it is needed both as the
      // activity field and as the holder of the click listener.
      view = finder.findRequiredView(source, R.id.textView_add_bank_card_query, "field 'textViewAddBankCardQuery' and method 'onViewClicked'");
      target.textViewAddBankCardQuery = finder.castView(view, R.id.textView_add_bank_card_query, "field 'textViewAddBankCardQuery'");
      queryView = view;
      // The debouncing listener drops a quick repeat tap, so a double tap on submit does not reach
      // onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.linearLayoutBankCardMsg = finder.findRequiredViewAsType(source, R.id.linearLayout_bank_card_msg, "field 'linearLayoutBankCardMsg'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.imageView_add_bank_card_clear, "field 'imageViewAddBankCardClear' and method 'onViewClicked'");
      target.imageViewAddBankCardClear = finder.castView(view, R.id.imageView_add_bank_card_clear, "field 'imageViewAddBankCardClear'");
      clearView = view;
      // Both listeners forward to the same onViewClicked, which tells the two buttons apart by
      // view id.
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
      // target is null only after an earlier unbind, so a second call throws instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.textTextAddBankCardName = null;
      target.editTextAddBankCardNumber = null;
      target.imageViewAddBankCard = null;
      target.textViewAddBankCardName = null;
      target.textViewAddBankCardType = null;
      target.editTextAddBankCardIphone = null;
      target.textViewAddBankCardQuery = null;
      target.linearLayoutBankCardMsg = null;
      target.imageViewAddBankCardClear = null;

      // Listeners are removed through the saved views because the activity fields were already
      // cleared above.
      queryView.setOnClickListener(null);
      queryView = null;
      clearView.setOnClickListener(null);
      clearView = null;

      this.target = null;
    }
  }
}
