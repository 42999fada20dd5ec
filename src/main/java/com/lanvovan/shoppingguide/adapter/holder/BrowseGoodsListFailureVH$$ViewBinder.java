/*
 * Fills the view fields of a BrowseGoodsListFailureVH from its item layout and clears them again.
 * bind looks up each of the ten layout ids in turn, fails through ButterKnife if any is absent,
 * and casts each view to the type of the field it fills. unbind nulls the same ten fields.
 * ButterKnife.bind(this, itemView) in the holder's constructor is what runs bind, so the ids here
 * must stay in step with the @Bind annotations on the holder.
 */
package com.lanvovan.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app659960.R;

/**
 * The type parameter lets the binder fill subclasses of the holder, because each assignment
 * touches only fields declared on BrowseGoodsListFailureVH.
 */
public class BrowseGoodsListFailureVH$$ViewBinder<T extends BrowseGoodsListFailureVH> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // One local is reused for every lookup; it only carries a found view from findRequiredView
        // into the castView call after it.
        View view;
        // findRequiredView throws if the id is not found under source, and its error message names
        // the quoted field. castView then casts to the field type and reports the same description
        // if the view has another class.
        view = finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        target.item_recycler_goods_pic = finder.castView(view, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        view = finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        target.item_recycler_goods_name = finder.castView(view, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        view = finder.findRequiredView(source, R.id.item_recycler_goods_price_coupon, "field 'item_recycler_goods_price_coupon'");
        target.item_recycler_goods_price_coupon = finder.castView(view, R.id.item_recycler_goods_price_coupon, "field 'item_recycler_goods_price_coupon'");
        view = finder.findRequiredView(source, R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'");
        target.item_recycler_goods_volume = finder.castView(view, R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'");
        view = finder.findRequiredView(source, R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'");
        target.item_recycler_goods_price1 = finder.castView(view, R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'");
        view = finder.findRequiredView(source, R.id.item_recycler_browse_time, "field 'item_recycler_browse_time'");
        target.item_recycler_browse_time = finder.castView(view, R.id.item_recycler_browse_time, "field 'item_recycler_browse_time'");
        view = finder.findRequiredView(source, R.id.item_linear_status_failure, "field 'item_linear_status_failure'");
        target.item_linear_status_failure = finder.castView(view, R.id.item_linear_status_failure, "field 'item_linear_status_failure'");
        view = finder.findRequiredView(source, R.id.item_browse_recycler_linear_video_tag, "field 'item_browse_recycler_linear_video_tag'");
        target.item_browse_recycler_linear_video_tag = finder.castView(view, R.id.item_browse_recycler_linear_video_tag, "field 'item_browse_recycler_linear_video_tag'");
        // item_relative_name_price fills a LinearLayout field, so the view under this id must be a
        // LinearLayout or a subclass, or castView fails.
        view = finder.findRequiredView(source, R.id.item_relative_name_price, "field 'item_relative_name_price'");
        target.item_relative_name_price = finder.castView(view, R.id.item_relative_name_price, "field 'item_relative_name_price'");
        view = finder.findRequiredView(source, R.id.item_recycler_linear_new_flag, "field 'item_recycler_linear_new_flag'");
        target.item_recycler_linear_new_flag = finder.castView(view, R.id.item_recycler_linear_new_flag, "field 'item_recycler_linear_new_flag'");
    }

    /**
     * Nulls every field that bind filled, so the holder drops its view references; a bindItem call
     * after this would hit null fields.
     */
    @Override
    public void unbind(T target)
    {
        target.item_recycler_goods_pic = null;
        target.item_recycler_goods_name = null;
        target.item_recycler_goods_price_coupon = null;
        target.item_recycler_goods_volume = null;
        target.item_recycler_goods_price1 = null;
        target.item_recycler_browse_time = null;
        target.item_linear_status_failure = null;
        target.item_browse_recycler_linear_video_tag = null;
        target.item_relative_name_price = null;
        target.item_recycler_linear_new_flag = null;
    }
}
