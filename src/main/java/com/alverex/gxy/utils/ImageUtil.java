/*
 * Loads images into image views with Glide. The instance method can use a placeholder, the static
 * ones never do, and the circle variants crop to a circle.
 */
package com.alverex.gxy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Shows pictures (Glide): picked bitmaps and addresses, plain or round.
 */
public class ImageUtil {
    /**
     * Picture shown while loading and on failure; 0 means none.
     */
    private int loadImage = 0;

    public void setLoadImage(int loadImage) {
        this.loadImage = loadImage;
    }

    public void showImage(Context context, String url, ImageView imageView, boolean circle) {
        RequestBuilder<android.graphics.drawable.Drawable> builder = Glide.with(context).load(url);
        // One resource serves as both placeholder and error image; with 0, neither is set.
        if (loadImage != 0) builder = builder.placeholder(loadImage).error(loadImage);
        if (circle) builder = builder.transform(new CircleCrop());
        builder.into(imageView);
    }

    public static void showImage(Bitmap bitmap, ImageView imageView) {
        // Sets the bitmap directly without Glide, so no placeholder or transform applies.
        imageView.setImageBitmap(bitmap);
    }

    public static void showImageCircle(ImageView imageView, Bitmap bitmap) {
        // Glide.with(imageView) ties the load to the lifecycle around that view.
        Glide.with(imageView).load(bitmap).transform(new CircleCrop()).into(imageView);
    }

    public static void showImageCircle(ImageView imageView, String url) {
        Glide.with(imageView).load(url).transform(new CircleCrop()).into(imageView);
    }
}
