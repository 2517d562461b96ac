/*
 * Turns file paths into FileProvider content URIs and sends them together to WeChat's image share
 * screen, granting read permission. When nothing can be shared or WeChat cannot be found, it shows
 * a message instead.
 */
package com.alverex.gxy.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.telnolin.lib_common.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands saved pictures to WeChat's share screen.
 */
public class ShareFileUtils {

    public static void shareImageToWeChat(Activity activity, List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                // The authority must match the provider declared in the manifest; paths with no
                // file behind them are skipped silently.
                uris.add(FileProvider.getUriForFile(activity, "com.alverex.gxy.fileprovider", file));
            }
        }
        if (uris.isEmpty()) {
            UIUtils.t("没有可分享的图片", false, 4);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // An explicit component resolves to null when that package or activity is absent, and that
        // case is taken as WeChat not being installed.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            UIUtils.t("未安装微信", false, 4);
            return;
        }
        activity.startActivity(intent);
    }
}
