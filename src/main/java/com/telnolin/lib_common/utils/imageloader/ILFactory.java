/*
 * Provides the app's single ILoader, a Glide-backed implementation created on first request. Every
 * load first passes through options, which adds the placeholder and error drawables. Each method
 * then applies its own transformation: a circle crop, a circle crop followed by the Border ring,
 * or rounded corners drawn into a view background through a CustomViewTarget. Border is a Glide
 * BitmapTransformation whose cache key carries its width and colour.
 */
package com.telnolin.lib_common.utils.imageloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.security.MessageDigest;

/**
 * The image loader of the app (Glide).
 */
public class ILFactory {
    /**
     * Created on the first getLoader call and reused for every later call.
     */
    private static ILoader loader;

    public static ILoader getLoader() {
        if (loader == null) {
            loader = new GlideLoader();
        }
        return loader;
    }

    static class GlideLoader implements ILoader {

        /**
         * Null options leave the request unchanged, and a resource id of 0 skips that drawable.
         */
        private <T> RequestBuilder<T> options(RequestBuilder<T> builder, Options options) {
            if (options == null) return builder;
            if (options.loadingResId != 0) builder = builder.placeholder(options.loadingResId);
            if (options.loadErrorResId != 0) builder = builder.error(options.loadErrorResId);
            return builder;
        }

        @Override
        public void loadNet(ImageView target, String url, Options options) {
            options(Glide.with(target).load(url), options).into(target);
        }

        @Override
        public void loadCircle(String url, ImageView target, Options options) {
            options(Glide.with(target).load(url), options).transform(new CircleCrop()).into(target);
        }

        @Override
        public void loadCircleWithBorder(String url, ImageView target, Options options, int borderWidth, int borderColor) {
            // Transformations run in order: the picture is cropped to a circle first, then Border
            // strokes a ring along that circle's edge.
            options(Glide.with(target).load(url), options).transform(new CircleCrop(), new Border(borderWidth, borderColor)).into(target);
        }

        @Override
        public void loadCorner(String url, View target, int radius, Options options) {
            // Glide.with(View) ties the request to the lifecycle of the view's host screen.
            loadCorner(Glide.with(target).load(url), target, radius, options);
        }

        @Override
        public void loadCorner(Bitmap bitmap, View target, int radius, Options options) {
            loadCorner(Glide.with(target).load(bitmap), target, radius, options);
        }

        private void loadCorner(RequestBuilder<Drawable> builder, View target, int radius, Options options) {
            // The radius is raised to at least 1 because Glide's RoundedCorners rejects a radius
            // of 0.
            options(builder, options).transform(new RoundedCorners(Math.max(radius, 1)))
                    .into(new CustomViewTarget<View, Drawable>(target) {
                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {
                            view.setBackground(placeholder);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            view.setBackground(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            view.setBackground(resource);
                        }
                    });
        }
    }

    /**
     * Draws a ring of the given width and colour round a circle-cropped picture.
     */
    static class Border extends BitmapTransformation {
        private final int width;
        private final int color;

        Border(int width, int color) {
            this.width = width;
            this.color = color;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Draws on a mutable ARGB_8888 copy, so the input bitmap is left untouched.
            Bitmap result = toTransform.copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setColor(color);
            // Subtracting half the stroke keeps the whole ring inside the bitmap. For example, a
            // 200 px picture with width 8 gives radius 100 − 4 = 96, so the stroke covers 92 to
            // 100.
            float r = Math.min(result.getWidth(), result.getHeight()) / 2f;
            new Canvas(result).drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, r - width / 2f, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Width and colour go into the key, so results with other border settings are cached
            // apart from this one.
            messageDigest.update(("border" + width + color).getBytes());
        }
    }
}
