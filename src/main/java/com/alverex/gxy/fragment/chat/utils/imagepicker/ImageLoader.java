package com.alverex.gxy.fragment.chat.utils.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Extends Serializable, so every implementation must itself be serializable, and any state it
 * holds in fields must be too.
 */
public interface ImageLoader extends Serializable {
    /**
     * 加载图片到Imageview上
     * @param activity 图片所属的界面
     * @param path     图片路径
     * @param imageView 展示图片的View
     * @param width     图片要到达的宽度
     * @param height    图片要到达的高度
     */
    void displayImages(Activity activity, String path, ImageView imageView, int width, int height);

    /**
     * 清理界面占用的所有图片内存
     */
    void clearMemoryCache();
}
