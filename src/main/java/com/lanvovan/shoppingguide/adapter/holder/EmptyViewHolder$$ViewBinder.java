/*
 * Connects EmptyViewHolder's relative_empty_base field to the RelativeLayout with that id when
 * ButterKnife binds the holder. It clears the field on unbind, so the holder no longer refers to
 * the view.
 */
package com.lanvovan.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app659960.R;

/**
 * 说明：EmptyViewHolder$$ViewBinder
 */
public class EmptyViewHolder$$ViewBinder<T extends EmptyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the layout lacks this id, and castView fails if the view found
        // is not a RelativeLayout.
        target.relative_empty_base = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_empty_base, "field 'relative_empty_base'"), R.id.relative_empty_base, "field 'relative_empty_base'");
    }

    @Override
    public void unbind(T target) {
        target.relative_empty_base = null;
    }
}
