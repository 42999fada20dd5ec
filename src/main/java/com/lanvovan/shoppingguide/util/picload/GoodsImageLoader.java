/*
 * Hands a picture URL to Glide, bound to the given context's lifecycle, which loads it into the
 * ImageView.
 */
package com.lanvovan.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads goods pictures with Glide.
 */
public class GoodsImageLoader {

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
