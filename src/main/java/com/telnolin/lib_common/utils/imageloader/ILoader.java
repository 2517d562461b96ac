/*
 * Defines how pictures are loaded into views without tying callers to an image library. It offers
 * plain, circular, circular-with-border and rounded-corner loads, the last taking either an
 * address or a bitmap already in memory. Options carries the optional placeholder and error
 * resources that every method accepts.
 */
package com.telnolin.lib_common.utils.imageloader;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * 图片加载
 */
public interface ILoader {

    void loadNet(ImageView target, String url, Options options);

    void loadCircle(String url, ImageView target, Options options);

    /**
     * @param borderWidth border in px
     * @param borderColor border colour (ARGB)
     */
    void loadCircleWithBorder(String url, ImageView target, Options options, int borderWidth, int borderColor);

    /**
     * Loads the picture as the background of any view, with rounded corners.
     */
    void loadCorner(String url, View target, int radius, Options options);

    /**
     * The same for a picture already in memory (e.g. one just taken).
     */
    void loadCorner(Bitmap bitmap, View target, int radius, Options options);

    /**
     * May be passed as null; the Glide loader then adds neither drawable.
     */
    class Options {
        /**
         * 0 means none.
         */
        public int loadingResId;
        /**
         * Shown when a load fails; 0 means none here too.
         */
        public int loadErrorResId;

        public Options(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }
    }
}
