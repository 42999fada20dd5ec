/*
 * Fills one row of a linear goods list from a GoodsNormalBean. The constructor binds the nine view
 * fields through ButterKnife and keeps the context. bindData then loads the main picture with
 * GoodsImageLoader and the tag icon with Glide, writes coupon, price, sales and title, and toggles
 * the video, new and tag markers. It takes the same bean as GoodsListGridVH but neither resizes
 * the picture nor changes a coupon background.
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
import com.lanvovan.shoppingguide.model.GoodsNormalBean;
import com.lanvovan.shoppingguide.util.format.PriceFormatter;
import com.lanvovan.shoppingguide.util.picload.GoodsImageLoader;

public class GoodsListLinearVH extends RecyclerView.ViewHolder {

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

    private Context context;

    public GoodsListLinearVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindData(GoodsNormalBean goodsNormalBean) {

        // 商品图片
        GoodsImageLoader.loadImage(context, goodsNormalBean.getImage(), item_recycler_goods_pic);
        // 优惠劵
        item_recycler_goods_price_youhui.setText(PriceFormatter.formatPrice(goodsNormalBean.getCoupon_value()));

        //商品价格元
        item_recycler_goods_price1.setText(PriceFormatter.formatPrice(goodsNormalBean.getPrice()));

        //商品销量
        item_recycler_goods_volume.setText(goodsNormalBean.getSell_num());

        // Only an is_video of exactly 1 shows the video tag; every other value hides it, so a
        // reused row never keeps the previous item's tag.
        if (1 == goodsNormalBean.getIs_video()) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }

        // The new flag appears when is_new is 0 and is hidden otherwise.
        if (0 == goodsNormalBean.getIs_new()) {
            item_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_recycler_linear_new_flag.setVisibility(View.GONE);
        }
        item_recycler_goods_name.setText(goodsNormalBean.getTitle());

        String picture = goodsNormalBean.getGoods_tag_icon();

        // A null or empty icon hides the tag view and starts no Glide load; a non-empty one makes
        // the view visible before the asynchronous load.
        if (!TextUtils.isEmpty(picture)) {
            item_normal_double_eleven_tag.setVisibility(View.VISIBLE);
            Glide.with(context).load(picture).into(item_normal_double_eleven_tag);
        } else {
            item_normal_double_eleven_tag.setVisibility(View.GONE);
        }
        // 价格后的小标签
        if (!TextUtils.isEmpty(goodsNormalBean.getPrice_tag())) {
            item_normal_recycler_tv_goods_price_tag.setText(goodsNormalBean.getPrice_tag());
        } else {
            // An empty string clears any tag left from the item this recycled row showed before.
            item_normal_recycler_tv_goods_price_tag.setText("");
        }
    }
}
