/*
 * Holds one image folder for the picker list: its path, display name, cover image and the images
 * it contains.
 */
package com.alverex.gxy.fragment.chat.utils.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>描述：图片文件夹的实体类，对应图片选择界面的文件夹列表</p>
 */
public class ImageFolder implements Serializable {
    //图片文件夹的路径
    public String path;
    //当前文件夹的名称
    public String name;
    //封面ImageItem
    public ImageItem cover;
    //当前文件夹下所有的图片列表
    public ArrayList<ImageItem> images;

    /**
     * Two folders match when both path and name agree ignoring case; a non-ImageFolder argument
     * falls back to Object identity after printing the cast error.
     */
    public boolean equals(Object o) {
        try {
            ImageFolder other = (ImageFolder) o;
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
