/*
 * Opens a Matisse picker limited to one image and reads the chosen paths back from the activity
 * result. open requests storage and camera permissions, then starts the picker under the private
 * request code. The host activity must forward its onActivityResult arguments to getImagePaths,
 * which reads the result only when that code matches and the result is OK. Every other case yields
 * an empty mutable list, so callers can iterate without a null check.
 */
package com.alverex.gxy.utils.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.alverex.gxy.R;
import com.alverex.gxy.utils.glide.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

public class PictureUtils {

    private static final String TAG = "PictureUtils";

    /**
     * 判断返回的requestCode
     */
    private static final int REQUEST_CODE = 1003;

    /**
     * 私有化构造方法，不允许new对象
     */
    private PictureUtils() {

    }


    /**
     * The picker result arrives in this activity's onActivityResult under REQUEST_CODE. The
     * permission answer arrives separately in onRequestPermissionsResult under code 200.
     */
    public static void open(Activity activity) {
        ActivityCompat.requestPermissions(activity,new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
        },200);
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .capture(false)                                                 // 设置是否使用拍照
                .captureStrategy(                                               // 图片在data目录存储路径配置
                        new CaptureStrategy(true, "com.alverex.gxy.fileprovider"))
                .countable(true)                                                // 显示选中序号
                .maxSelectable(1)                                               // 最多可以选择的
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)  // 竖着
                .thumbnailScale(0.8f)                                           // 图片缩放比例
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .forResult(REQUEST_CODE);
    }


    /**
     * 在onActivityResult中回调显示图片
     *
     * @param resultCode
     * @param data
     */
    public static List<String> getImagePaths(int requestCode, int resultCode, Intent data) {

        // 此处需判断REQUEST_CODE是否与startActivityForResult时一致
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // obtainPathResult pulls the selected file paths out of the result Intent. With
            // maxSelectable(1), the list holds at most one entry.
            List<String> Paths = Matisse.obtainPathResult(data);
            Log.d(TAG, "getImagePaths: " + Paths);
            return Paths;
        }

        // A new empty list rather than null is returned for another request code, a cancelled
        // picker or a non-OK result.
        return new ArrayList<>();
    }

}
