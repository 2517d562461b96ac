/*
 * Image-load callback: subclasses must handle the loaded Drawable, while the failure and cancel
 * hooks do nothing by default.
 */
package com.telnolin.lib_common.utils.imageloader;

import android.graphics.drawable.Drawable;

public abstract class LoadCallback{
    void onLoadFailed(){
    }
    public abstract void onLoadReady(Drawable resource);
    void onLoadCanceled(){
    }
}
