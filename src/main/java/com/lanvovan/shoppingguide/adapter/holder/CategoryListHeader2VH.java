/*
 * Wraps a second category-list header view for a RecyclerView; it has no fields, and its onClick
 * does nothing when called.
 */
package com.lanvovan.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CategoryListHeader2VH extends RecyclerView.ViewHolder implements View.OnClickListener
{
    /**
     * Passes the item view on.
     */
    protected CategoryListHeader2VH(View itemView)
    {
        super(itemView);

    }

    @Override
    public void onClick(View view)
    {

    }
}
