package com.alverex.gxy.utils;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * view生成id工具类
 */
public class ViewIdGenerator {
    //view生成id工具类
    //v17以下版本无法生成id 通过此工具类解决
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    /**
     * Below API 17, View.generateViewId is not available. The compare-and-set loop retries with a
     * fresh value when another thread took the id first.
     */
    public static int generateViewId() {
        if (Build.VERSION.SDK_INT < 17) {
            for (;;) {
                final int result = sNextGeneratedId.get();
                // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
                int newValue = result + 1;
                // 0x00FFFFFF is 16777215, the highest id handed out before wrapping.
                if (newValue > 0x00FFFFFF)
                    newValue = 1; // Roll over to 1, not 0.
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        } else {
            return View.generateViewId();
        }
    }

}
