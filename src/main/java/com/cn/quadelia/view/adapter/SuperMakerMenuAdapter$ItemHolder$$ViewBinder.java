/*
 * Attaches and releases the five view references of a SuperMakerMenuAdapter.ItemHolder. bind hands
 * back an InnerUnbinder, and its constructor looks up each view in source by resource id and
 * stores it in the holder's package-private field. Its unbind later nulls those same fields and
 * its own target reference. Because of that, unbinding works once per bind.
 */
package com.cn.quadelia.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

/**
 * Returns a fresh unbinder per call, so each bind of a holder has its own unbinder that can
 * release it.
 */
public class SuperMakerMenuAdapter$ItemHolder$$ViewBinder<T extends SuperMakerMenuAdapter.ItemHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    /**
     * Holds the bound holder until unbind runs, and uses that reference as its only record of
     * whether unbinding already happened.
     */
    protected static class InnerUnbinder<T extends SuperMakerMenuAdapter.ItemHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails when source has no view with the id or the view is not
            // of the given class, and the quoted field text names the field in that failure
            // message.
            target.imageViewItemSuperMakerMenu = finder.findRequiredViewAsType(source, R.id.imageView_item_super_maker_menu, "field 'imageViewItemSuperMakerMenu'", ImageView.class);
            target.textViewItemSuperMakerMenuHint = finder.findRequiredViewAsType(source, R.id.textView_item_super_maker_menu_hint, "field 'textViewItemSuperMakerMenuHint'", TextView.class);
            target.linearLayoutItemSuperMakerMenuHint = finder.findRequiredViewAsType(source, R.id.linearLayout_item_super_maker_menu_hint, "field 'linearLayoutItemSuperMakerMenuHint'", LinearLayout.class);
            target.textViewItemSuperMakerMenu = finder.findRequiredViewAsType(source, R.id.textView_item_super_maker_menu, "field 'textViewItemSuperMakerMenu'", TextView.class);
            target.relativeLayoutItemSuperMakerMenu = finder.findRequiredViewAsType(source, R.id.relativeLayout_item_super_maker_menu, "field 'relativeLayoutItemSuperMakerMenu'", RelativeLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null from the first call and throws instead of
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.imageViewItemSuperMakerMenu = null;
            target.textViewItemSuperMakerMenuHint = null;
            target.linearLayoutItemSuperMakerMenuHint = null;
            target.textViewItemSuperMakerMenu = null;
            target.relativeLayoutItemSuperMakerMenu = null;

            // Clearing the reference drops this unbinder's hold on the holder and marks it as
            // used.
            this.target = null;
        }
    }
}
