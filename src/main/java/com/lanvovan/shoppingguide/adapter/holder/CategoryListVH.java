/*
 * Holds the views of one goods row in a category list: picture, coupon text, new flag, name, price
 * and sales count. The fields are package-private annotated views that the matching ViewBinder
 * assigns. The constructor only passes the item view to RecyclerView.ViewHolder, and the class has
 * no binding logic of its own.
 */
package com.lanvovan.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app659960.R;

public class CategoryListVH extends RecyclerView.ViewHolder
{
    @Bind(R.id.item_normal_recycler_image_goods_pic)
    ImageView item_normal_recycler_image_goods_pic;
    @Bind(R.id.item_normal_recycler_tv_goods_coupon)
    TextView item_normal_recycler_tv_goods_coupon;
    @Bind(R.id.item_normal_recycler_linear_new_flag)
    LinearLayout item_normal_recycler_linear_new_flag;
    @Bind(R.id.item_normal_recycler_tv_goods_name)
    TextView item_normal_recycler_tv_goods_name;
    @Bind(R.id.item_normal_recycler_tv_goods_price)
    TextView item_normal_recycler_tv_goods_price;
    @Bind(R.id.item_normal_recycler_tv_sale_num)
    TextView item_normal_recycler_tv_sale_num;

    /**
     * The constructor passes the item view on and calls no binder.
     */
    protected CategoryListVH(View itemView)
    {
        super(itemView);

    }
}
