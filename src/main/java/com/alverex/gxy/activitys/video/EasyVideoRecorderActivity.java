/*
 * Launches the device's video-capture screen once, with a 30-second limit, then copies the
 * returned video into an app file under "video/" named by the current time in milliseconds. The
 * caller gets RESULT_OK with that file's absolute path in "resultKey". It gets RESULT_CANCELED
 * when no camera app exists, when the user backs out or when the copy fails.
 */
package com.alverex.gxy.activitys.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.telnolin.lib_common.utils.MyFileUtils;
import com.telnolin.lib_common.utils.UIUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 录制视频: records with the device's camera app and answers RESULT_OK with the saved file's path
 * in "resultKey".
 */
public class EasyVideoRecorderActivity extends AppCompatActivity {
    private static final int REQUEST_RECORD = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance already started the recorder before it was recreated, so starting it
        // again would open a second capture; the pending result still reaches onActivityResult.
        if (savedInstanceState != null) return;
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        // With no app able to take the intent, the screen closes without calling setResult, so the
        // caller sees RESULT_CANCELED.
        if (intent.resolveActivity(getPackageManager()) == null) {
            UIUtils.t("没有可用的相机", false, 1);
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_RECORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_RECORD) return;
        Uri uri = data == null ? null : data.getData();
        // A missing Intent and a missing content Uri are treated the same as a cancel, because
        // there is nothing to copy.
        if (resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        File file = new File(MyFileUtils.getAddress("video/" + System.currentTimeMillis() + ".mp4"));
        // Both streams close when the block exits; any read or write error lands in the catch, so
        // the caller never receives a path to a failed copy.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            setResult(RESULT_OK, new Intent().putExtra("resultKey", file.getAbsolutePath()));
        } catch (Exception e) {
            UIUtils.t("视频保存失败", false, 1);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
