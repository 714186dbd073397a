/*
 * Attaches and releases the five views of a SuperMakerTaskAdapter.ItemHolder: four TextViews and
 * the row's RelativeLayout. bind creates an InnerUnbinder, whose constructor resolves each view by
 * id in source and writes it into the holder. A later unbind nulls those fields, then its own
 * target, so a second call fails.
 */
package com.cn.quadelia.view.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cn.quadelia.R;

/**
 * Each bind call yields its own unbinder, which is the only way to release that holder's views.
 */
public class SuperMakerTaskAdapter$ItemHolder$$ViewBinder<T extends SuperMakerTaskAdapter.ItemHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    /**
     * target stays set from construction until unbind, and its null state tells unbind whether it
     * already ran.
     */
    protected static class InnerUnbinder<T extends SuperMakerTaskAdapter.ItemHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // A missing id or a view of another class makes findRequiredViewAsType fail; the
            // quoted text names the field in that error.
            target.textViewItemSuperMakerTaskTitle = finder.findRequiredViewAsType(source, R.id.textView_item_super_maker_task_title, "field 'textViewItemSuperMakerTaskTitle'", TextView.class);
            target.textViewItemSuperMakerTaskContent = finder.findRequiredViewAsType(source, R.id.textView_item_super_maker_task_content, "field 'textViewItemSuperMakerTaskContent'", TextView.class);
            target.textViewItemSuperMakerTaskProgress = finder.findRequiredViewAsType(source, R.id.textView_item_super_maker_task_progress, "field 'textViewItemSuperMakerTaskProgress'", TextView.class);
            target.textViewItemSuperMakerTaskQuery = finder.findRequiredViewAsType(source, R.id.textView_item_super_maker_task_query, "field 'textViewItemSuperMakerTaskQuery'", TextView.class);
            target.relativeLayoutItemSuperMakerTask = finder.findRequiredViewAsType(source, R.id.relativeLayout_item_super_maker_task, "field 'relativeLayoutItemSuperMakerTask'", RelativeLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Throws on repeated unbind rather than nulling fields of an already released holder.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.textViewItemSuperMakerTaskTitle = null;
            target.textViewItemSuperMakerTaskContent = null;
            target.textViewItemSuperMakerTaskProgress = null;
            target.textViewItemSuperMakerTaskQuery = null;
            target.relativeLayoutItemSuperMakerTask = null;

            // Releasing the holder reference lets it be collected independently of this unbinder.
            this.target = null;
        }
    }
}
