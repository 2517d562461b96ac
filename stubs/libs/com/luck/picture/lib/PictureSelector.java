// Stand-in for PictureSelector 2.x (media picker, not served): obtainMultipleResult reads the picked files back from the result Intent (data Uri and clip data).
package com.luck.picture.lib;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        // Reads the returned Uris directly, unlike PictureSelector 2.x, which reads the LocalMedia
        // list its own picker activity puts in the result extras.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    list.add(new LocalMedia(path(clip.getItemAt(i).getUri())));
                }
            }
        } else if (data.getData() != null) {
            list.add(new LocalMedia(path(data.getData())));
        }
        return list;
    }

    private static String path(Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
