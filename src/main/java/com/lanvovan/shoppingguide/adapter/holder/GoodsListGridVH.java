/*
 * Holds the views of one goods card in a two-column grid and fills them from a GoodsNormalBean.
 * The constructor binds the view fields through ButterKnife and computes a square image edge once,
 * so every later bindData call reuses it. bindData sizes and loads the picture, writes coupon,
 * title, price and sales as text, and sets the new, video and tag-icon markers. Each marker branch
 * sets its state in both directions because a recycled holder still carries the previous item's
 * views.
 */
package com.lanvovan.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.model.GoodsNormalBean;
import com.lanvovan.shoppingguide.util.display.DensityUtil;
import com.lanvovan.shoppingguide.util.format.PriceFormatter;
import com.lanvovan.shoppingguide.util.picload.GoodsImageLoader;

public class GoodsListGridVH extends RecyclerView.ViewHolder {
    @Bind(R.id.item_normal_recycler_image_goods_pic)
    ImageView item_normal_recycler_image_goods_pic;
    @Bind(R.id.item_normal_double_eleven_tag)
    ImageView item_normal_double_eleven_tag;
    @Bind(R.id.item_normal_recycler_tv_goods_coupon)
    TextView item_normal_recycler_tv_goods_coupon;
    @Bind(R.id.item_normal_recycler_linear_new_flag)
    LinearLayout item_normal_recycler_linear_new_flag;
    @Bind(R.id.item_normal_recycler_linear_video_tag)
    LinearLayout item_normal_recycler_linear_video_tag;
    @Bind(R.id.item_normal_recycler_tv_goods_name)
    TextView item_normal_recycler_tv_goods_name;
    @Bind(R.id.item_normal_recycler_tv_goods_price)
    TextView item_normal_recycler_tv_goods_price;
    @Bind(R.id.item_normal_recycler_tv_goods_price_tag)
    TextView item_normal_recycler_tv_goods_price_tag;
    @Bind(R.id.item_normal_recycler_tv_sale_num)
    TextView item_normal_recycler_tv_sale_num;
    @Bind(R.id.item_recycler_gird_coupon_bac)
    LinearLayout item_recycler_gird_coupon_bac;
    /**
     * Kept from the constructor for the GoodsImageLoader and Glide loads in bindData.
     */
    private Context context;
    private int imageSize;//商品图片宽高值

    public GoodsListGridVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;

        // Half of the screen width after subtracting the pixel value DensityUtil gives for 0.0 dp;
        // integer division drops an odd pixel, so with that term at 0 both a 1080- and a
        // 1081-pixel-wide screen give 540.
        imageSize = (context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dpToPx(context, 0.0)) / 2;
    }

    public void bindData(GoodsNormalBean goodsNormalBean) {
        //设置商品图片宽高值
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) item_normal_recycler_image_goods_pic.getLayoutParams();
        // The cast above requires the picture's parent to be a RelativeLayout; setting both sides
        // to imageSize makes every card image the same square whatever the source picture's shape.
        params.height = imageSize;
        params.width = imageSize;
        item_normal_recycler_image_goods_pic.setLayoutParams(params);

        //商品图片加载
        GoodsImageLoader.loadImage(context, goodsNormalBean.getImage(), item_normal_recycler_image_goods_pic);

        //商品券额
        item_normal_recycler_tv_goods_coupon.setText(PriceFormatter.formatPrice(goodsNormalBean.getCoupon_value()));

        //商品新品标记
        if (0 == goodsNormalBean.getIs_new()) {
            // An is_new of 0 shows the new flag and selects the coupon1 gradient; any other value
            // hides the flag and uses the plain gradient.
            item_normal_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        } else {
            item_normal_recycler_linear_new_flag.setVisibility(View.GONE);
            item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        }
        //视频标记
        if (1 == goodsNormalBean.getIs_video()) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }
        //商品标题
        item_normal_recycler_tv_goods_name.setText(goodsNormalBean.getTitle());

        // 商品价格
        item_normal_recycler_tv_goods_price.setText(PriceFormatter.formatPrice(goodsNormalBean.getPrice()));

        // Concatenating with an empty string turns the count into text, so setText receives a
        // CharSequence rather than an int.
        item_normal_recycler_tv_sale_num.setText(goodsNormalBean.getSell_num() + "");


        String picture = goodsNormalBean.getGoods_tag_icon();

        // TextUtils.isEmpty treats null and an empty string alike, so either hides the icon and
        // starts no Glide request.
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
            // Clearing to an empty string stops a recycled card from showing the previous item's
            // tag.
            item_normal_recycler_tv_goods_price_tag.setText("");
        }
    }

}
