/*
 * Holds the image at the top of a category list as a RecyclerView row. Its toCategoryDesc field is
 * assigned by its ViewBinder, and onClick has an empty body, so clicks routed to it do nothing.
 */
package com.lanvovan.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app659960.R;

public class CategoryListHeader1VH extends RecyclerView.ViewHolder implements View.OnClickListener
{
    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;

    /**
     * The constructor passes the item view on and binds nothing itself.
     */
    protected CategoryListHeader1VH(View itemView)
    {
        super(itemView);

    }

    @Override
    public void onClick(View view)
    {

    }
}
