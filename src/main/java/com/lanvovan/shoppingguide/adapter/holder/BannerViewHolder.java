package com.lanvovan.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.lanvovan.shoppingguide.model.DdqBannerBean;
import com.lanvovan.shoppingguide.util.picload.GoodsImageLoader;

/**
 * 轮播图的一页：一张图片，点击回调所在位置
 */
public class BannerViewHolder implements Holder<DdqBannerBean> {

    public interface OnBannerClickListener {
        void onBannerClick(View view, int position);
    }

    private ImageView imageView;
    private OnBannerClickListener onBannerClickListener;

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, final int position, DdqBannerBean data) {
        GoodsImageLoader.loadImage(context, data.getPic(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerClickListener != null) {
                    onBannerClickListener.onBannerClick(v, position);
                }
            }
        });
    }
}
