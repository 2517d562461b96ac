/*
 * Builds avatar paths under StorageUtil's root; user u1 gives root/avatar/u1.png, and before
 * StorageUtil.init the path starts with "null".
 */
package com.alverex.gxy.fragment.chat.utils.keyboard.utils;

import com.alverex.gxy.fragment.chat.pickerimage.utils.StorageUtil;

/**
 * Where the chat keeps its files.
 */
public class FileHelper {

    /**
     * 用户头像的本地路径
     */
    public static String getUserAvatarPath(String userName) {
        return StorageUtil.getRootPath() + "/avatar/" + userName + ".png";
    }
}
