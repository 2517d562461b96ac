package com.alverex.gxy.agent;

import static com.alverex.gxy.TestSupport.click;
import static com.alverex.gxy.TestSupport.idle;
import static com.alverex.gxy.TestSupport.texts;
import static com.alverex.gxy.TestSupport.waitUntil;
import static com.alverex.gxy.TestSupport.withText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

/** Steps the agent and maintenance tests share. */
final class Ui {
    private Ui() {
    }

    /** Waits until a shown text contains the given one. */
    static void see(Activity a, String text) {
        waitUntil("\"" + text + "\" in " + a.getClass().getSimpleName(), () -> texts(a).stream().anyMatch(t -> t.contains(text)));
    }

    /** Taps the list row that shows the text. */
    static void row(Activity a, String text) {
        see(a, text);
        View v = withText(a, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        click(v);
    }

    /** Presses a button of the dialog on top. */
    static void dialogButton(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        View b = d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getButton(which)
                : ((android.app.AlertDialog) d).getButton(which);
        click(b);
    }

    static void dialogOk() {
        dialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** Takes a photo through the chooser's camera entry: the camera writes a picture, the screen gets the result. */
    static void takePhoto(Activity a) throws Exception {
        androidx.appcompat.app.AlertDialog chooser = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(chooser.getListView()).performItemClick(0); // 拍照
        idle();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(out.getPath());
        file.getParentFile().mkdirs();
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream os = new FileOutputStream(file)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    static Map<String, Object> stored(String table, Object id) {
        return StubServer.db().find(table, id);
    }
}
