/*
 * Loader that the banner calls for each page, filling that page's ImageView through Glide from
 * whatever path object the banner holds, cropped to fill.
 */
package com.alverex.gxy.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner pages: each picture address is loaded into its page (Glide).
 */
public class LocalImageHolderView extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).into(imageView);
    }
}
