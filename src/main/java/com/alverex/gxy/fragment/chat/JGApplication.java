/*
 * Adds to BaseApplication one process-wide static path for chat pictures, which stays null until
 * something assigns it.
 */
package com.alverex.gxy.fragment.chat;

import com.telnolin.lib_common.base.BaseApplication;

/**
 * IM part of the Application: where the chat keeps its received pictures
 * (set by MyApplication.initialize).
 */
public abstract class JGApplication extends BaseApplication {
    public static String THUMP_PICTURE_DIR;
}
