/*
 * Displays one Foot_Goods_Local record in a row: image, title, coupon and list prices, sales
 * figure and browse time, plus status and video markers. The constructor binds the annotated views
 * through ButterKnife and keeps the context that image loading needs. bindItem then writes the
 * record into those views each time the row is shown.
 */
package com.lanvovan.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.model.db.Foot_Goods_Local;
import com.lanvovan.shoppingguide.util.format.PriceFormatter;
import com.lanvovan.shoppingguide.util.time.TimeUtil;
import com.lanvovan.shoppingguide.util.picload.GoodsImageLoader;

public class BrowseGoodsListFailureVH extends RecyclerView.ViewHolder
{
    /**
     * The fields are package-private rather than private so the binder class in the same package
     * can assign them directly.
     */
    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;
    @Bind(R.id.item_recycler_goods_price_coupon)
    TextView item_recycler_goods_price_coupon;
    @Bind(R.id.item_recycler_goods_volume)
    TextView item_recycler_goods_volume;
    @Bind(R.id.item_recycler_goods_price1)
    TextView item_recycler_goods_price1;
    @Bind(R.id.item_recycler_browse_time)
    TextView item_recycler_browse_time;
    @Bind(R.id.item_linear_status_failure)
    LinearLayout item_linear_status_failure;
    @Bind(R.id.item_browse_recycler_linear_video_tag)
    LinearLayout item_browse_recycler_linear_video_tag;
    @Bind(R.id.item_relative_name_price)
    LinearLayout item_relative_name_price;
    @Bind(R.id.item_recycler_linear_new_flag)
    LinearLayout item_recycler_linear_new_flag;

    private Context context;

    public BrowseGoodsListFailureVH(View itemView, Context context)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindItem(Foot_Goods_Local itemData)
    {
        // The new flag is hidden for every record shown by this holder, whatever the record holds.
        item_recycler_linear_new_flag.setVisibility(View.GONE);
        GoodsImageLoader.loadImage(context, itemData.getPic(), item_recycler_goods_pic);
        item_recycler_goods_name.setText(itemData.getTitle());
        item_recycler_goods_price_coupon.setText(PriceFormatter.formatPrice(itemData.getCoupon_value()));
        item_recycler_goods_price1.setText(PriceFormatter.formatPrice(itemData.getPrice()));
        item_recycler_goods_volume.setText(itemData.getSell_num());
        item_recycler_browse_time.setText(TimeUtil.formatBrowseTime(itemData.getBrowsing_time()));
        //判断是否还在促销
        if (itemData.getOverdue() == 0)
        {
            // An overdue value of 0 shows the status layout, and any other value hides it. Both
            // branches set visibility because a recycled holder keeps whatever the previous row
            // left.
            item_linear_status_failure.setVisibility(View.VISIBLE);
        } else
        {
            item_linear_status_failure.setVisibility(View.GONE);
        }
        // Only an is_video value of exactly 1 shows the video tag; 0 or any other value hides it.
        if (itemData.getIs_video() == 1)
        {
            item_browse_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else
        {
            item_browse_recycler_linear_video_tag.setVisibility(View.GONE);
        }
    }
}
