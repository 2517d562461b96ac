/*
 * Opens a Matisse picker limited to one video and reads the chosen paths back from the activity
 * result. open requests storage and camera permissions, then starts the picker under this class's
 * request code, which differs from the image picker's code so both can share one onActivityResult.
 * The host activity must forward its result arguments to getVideoPaths, which reads paths only for
 * a matching code with RESULT_OK. Otherwise it returns an empty list.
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

public class VideoUtils {

    private static final String TAG = "VideoUtils";

    /**
     * 判断返回的requestCode
     */
    private static final int REQUEST_CODE = 0x03E9;

    /**
     * 私有化构造方法，不允许new对象
     */
    private VideoUtils() {

    }


    /**
     * The picker result comes back to this activity's onActivityResult under REQUEST_CODE. The
     * permission answer comes back separately in onRequestPermissionsResult under code 200.
     */
    public static void open(Activity activity) {
        ActivityCompat.requestPermissions(activity,new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
        },200);
        Matisse.from(activity)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .capture(false)                                                 // 设置是否使用拍照
                .captureStrategy(                                               // 图片在data目录存储路径配置
                        new CaptureStrategy(true, "com.alverex.gxy.fileprovider"))
                .countable(true)                                                // 显示选中序号
                .maxSelectable(1)                                               // 最多可以选择的
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)  // 竖着
                .thumbnailScale(0.8f)                                           // 图片缩放比例
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine()).forResult(REQUEST_CODE);
    }


    /**
     * 在onActivityResult中回调获取视频路径
     *
     * @param resultCode
     * @param data
     */
    public static List<String> getVideoPaths(int requestCode, int resultCode, Intent data) {

        // 此处需判断REQUEST_CODE是否与startActivityForResult时一致
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Matisse reads the selected video file paths from the result Intent. maxSelectable(1)
            // caps the list at one entry.
            List<String> Paths = Matisse.obtainPathResult(data);
            Log.d(TAG, "getImagePaths: " + Paths);
            return Paths;
        }

        // An empty list instead of null covers cancellation, non-OK results and other request
        // codes.
        return new ArrayList<>();
    }

}
