/*
 * Attaches and releases the four views of a TaoKouLingPreviewAdapter.ItemHolder: two ImageViews, a
 * TextView and the row RelativeLayout. bind returns an InnerUnbinder that resolves each view by id
 * in source and assigns it to the holder. Its unbind clears the same fields and then its target,
 * so it can run once.
 */
package com.cn.quadelia.view.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

/**
 * Each call creates a separate unbinder tied to one holder.
 */
public class TaoKouLingPreviewAdapter$ItemHolder$$ViewBinder<T extends TaoKouLingPreviewAdapter.ItemHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends TaoKouLingPreviewAdapter.ItemHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails if the id is absent or of another view class, naming
            // the field from the quoted text.
            target.imageViewItemTaoKouLingPreview = finder.findRequiredViewAsType(source, R.id.imageView_item_tao_kou_ling_preview, "field 'imageViewItemTaoKouLingPreview'", ImageView.class);
            target.imageViewItemTaoKouLingPreviewSelect = finder.findRequiredViewAsType(source, R.id.imageView_item_tao_kou_ling_preview_select, "field 'imageViewItemTaoKouLingPreviewSelect'", ImageView.class);
            target.textViewItemTaoKouLingPreview = finder.findRequiredViewAsType(source, R.id.textView_item_tao_kou_ling_preview, "field 'textViewItemTaoKouLingPreview'", TextView.class);
            target.relativeLayoutItemTaoKouLingPreview = finder.findRequiredViewAsType(source, R.id.relativeLayout_item_tao_kou_ling_preview, "field 'relativeLayoutItemTaoKouLingPreview'", RelativeLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeat call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.imageViewItemTaoKouLingPreview = null;
            target.imageViewItemTaoKouLingPreviewSelect = null;
            target.textViewItemTaoKouLingPreview = null;
            target.relativeLayoutItemTaoKouLingPreview = null;

            // Dropping the reference frees the holder from this unbinder.
            this.target = null;
        }
    }
}
