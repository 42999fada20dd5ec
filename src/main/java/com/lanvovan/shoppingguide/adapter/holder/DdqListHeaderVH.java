/*
 * Wraps a header view for a RecyclerView list, with no fields and no binding logic.
 */
package com.lanvovan.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DdqListHeaderVH extends RecyclerView.ViewHolder
{
    protected DdqListHeaderVH(View itemView)
    {
        super(itemView);
    }
}
