/*
 * Fills one row of a linear goods list from a GoodsSearchAllBean. The constructor binds the view
 * fields with ButterKnife and keeps the context. bindData then loads the main image through
 * GoodsImageLoader and the tag icon through Glide, writes coupon, price, sales and title, and
 * toggles the video, new and tag markers. Unlike GoodsListGridVH it leaves the image size alone,
 * and its coupon background follows the video flag rather than the new flag.
 */
package com.lanvovan.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.model.GoodsSearchAllBean;
import com.lanvovan.shoppingguide.util.format.PriceFormatter;
import com.lanvovan.shoppingguide.util.picload.GoodsImageLoader;

public class GoodsListLinearAllSearchVH extends RecyclerView.ViewHolder {

    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    @Bind(R.id.item_normal_double_eleven_tag)
    ImageView item_normal_double_eleven_tag;
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;
    @Bind(R.id.item_recycler_goods_price1)
    TextView item_recycler_goods_price1;
    @Bind(R.id.item_normal_recycler_tv_goods_price_tag)
    TextView item_normal_recycler_tv_goods_price_tag;
    @Bind(R.id.item_recycler_goods_volume)
    TextView item_recycler_goods_volume;
    @Bind(R.id.item_recycler_goods_price_youhui)
    TextView item_recycler_goods_price_youhui;
    @Bind(R.id.item_recycler_linear_new_flag)
    LinearLayout item_recycler_linear_new_flag;
    @Bind(R.id.item_normal_recycler_linear_video_tag)
    LinearLayout item_normal_recycler_linear_video_tag;
    @Bind(R.id.item_recycler_linear_coupon_bac)
    LinearLayout item_recycler_linear_coupon_bac;

    private Context context;

    public GoodsListLinearAllSearchVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindData(GoodsSearchAllBean goodsSearchAllBean) {
        // 商品图片
        GoodsImageLoader.loadImage(context, goodsSearchAllBean.getImage(), item_recycler_goods_pic);
        // 优惠劵
        item_recycler_goods_price_youhui.setText(PriceFormatter.formatPrice(goodsSearchAllBean.getCoupon_value()));

        //商品价格元
        item_recycler_goods_price1.setText(PriceFormatter.formatPrice(goodsSearchAllBean.getPrice()));

        //商品销量
        item_recycler_goods_volume.setText(goodsSearchAllBean.getSell_num() + "");

        // Only an is_video of exactly 1 shows the video tag and selects the coupon1 gradient; any
        // other value hides the tag and selects the plain gradient.
        if (1 == goodsSearchAllBean.getIs_video()) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        }

        // The new flag shows when is_new is 0 and is hidden for every other value.
        if (0 == goodsSearchAllBean.getIs_new()) {
            item_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_recycler_linear_new_flag.setVisibility(View.GONE);
        }
        item_recycler_goods_name.setText(goodsSearchAllBean.getTitle());

        String picture = goodsSearchAllBean.getGoods_tag_icon();
        // A null or empty icon string hides the tag view and skips the Glide request; otherwise
        // the view is made visible before the asynchronous load fills it.
        if (!TextUtils.isEmpty(picture)) {
            item_normal_double_eleven_tag.setVisibility(View.VISIBLE);
            Glide.with(context).load(picture).into(item_normal_double_eleven_tag);
        } else {
            item_normal_double_eleven_tag.setVisibility(View.GONE);
        }
        // 价格后的小标签
        if (!TextUtils.isEmpty(goodsSearchAllBean.getPrice_tag())) {
            item_normal_recycler_tv_goods_price_tag.setText(goodsSearchAllBean.getPrice_tag());
        } else {
            // Resetting to an empty string keeps a recycled row from showing the previous item's
            // tag.
            item_normal_recycler_tv_goods_price_tag.setText("");
        }
    }
}
