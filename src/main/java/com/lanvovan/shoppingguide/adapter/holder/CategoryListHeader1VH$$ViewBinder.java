/*
 * Assigns the header holder's toCategoryDesc field from the image_category_list_header1 view
 * during bind and nulls it on unbind. A missing view, or one that is not an ImageView, makes bind
 * throw.
 */
package com.lanvovan.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app659960.R;

public class CategoryListHeader1VH$$ViewBinder<T extends CategoryListHeader1VH> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.image_category_list_header1, "field 'toCategoryDesc'");
        target.toCategoryDesc = finder.castView(view, R.id.image_category_list_header1, "field 'toCategoryDesc'");
    }

    @Override
    public void unbind(T target)
    {
        // After unbinding, the holder no longer references its image.
        target.toCategoryDesc = null;
    }
}
