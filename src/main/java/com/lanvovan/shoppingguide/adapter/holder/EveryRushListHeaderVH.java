/*
 * Holds the header row of the every-rush list, a ConvenientBanner fed with DdqBannerBean items.
 * The constructor finds the banner in the item view. bindBanners then sets looping and paging from
 * the list size, or shrinks the banner when there is nothing to show. Each banner page is built by
 * a BannerViewHolder.
 */
package com.lanvovan.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app659960.R;
import com.lanvovan.shoppingguide.model.DdqBannerBean;
import com.lanvovan.shoppingguide.util.display.DensityUtil;

import java.util.List;

/**
 * 说明：每天抢RecyclerView头部banner的ViewHolder
 */
public class EveryRushListHeaderVH extends RecyclerView.ViewHolder {
    /**
     * This header's own banner, looked up when the holder is built.
     */
    public ConvenientBanner banner;

    private Activity activity;
    private Context context;

    private List<DdqBannerBean> banners;

    public EveryRushListHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The banner is looked up by id directly rather than through an annotated field.
        banner = (ConvenientBanner) itemView.findViewById(R.id.item_header_banner_every_rush);
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
    }

    // 绑定数据
    public void bindBanners(List<DdqBannerBean> banners) {
        // The list is kept and handed to setPages, so it must be non-null. With 3 items the banner
        // loops and shows a centered indicator drawn from the two drawables. With 1 item looping
        // is off and no indicator is set here.
        this.banners = banners;
        if (this.banners.size() > 0) {
            if (this.banners.size() > 1) {
                //可循环翻页
                banner.setCanLoop(true);
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                //禁止循环翻页
                banner.setCanLoop(false);
            }
            //图片加载器
            banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                @Override
                public BannerViewHolder createHolder() {
                    BannerViewHolder holder = new BannerViewHolder();
                    holder.setOnBannerClickListener(new BannerViewHolder.OnBannerClickListener() {
                        @Override
                        public void onBannerClick(View view, int position) {
                        }
                    });
                    return holder;
                }
            }, this.banners);
        } else {
            //隐藏
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
            layoutParams.height = DensityUtil.dpToPx(context, 1.0);//高
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;//宽
            banner.setLayoutParams(layoutParams);
        }
    }
}
