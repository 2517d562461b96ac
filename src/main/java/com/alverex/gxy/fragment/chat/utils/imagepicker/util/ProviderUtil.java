/*
 * Returns the app's package name with ".provider" appended to it.
 */
package com.alverex.gxy.fragment.chat.utils.imagepicker.util;

import android.content.Context;

public class ProviderUtil {

    public static String getFileProviderName(Context context){

        return context.getPackageName() + ".provider";
    }
}
