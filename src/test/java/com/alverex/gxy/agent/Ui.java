/*
 * Shared UI steps for the agent and maintenance tests, built on TestSupport's click, idle, texts
 * and waitUntil. see and row poll the screen, and after each failed poll scroll every visible
 * RecyclerView one position further so rows below the fold get bound. The step counter lives in a
 * one-element array because a lambda can only capture effectively final variables. dialogButton
 * presses a button on whichever AlertDialog type was shown last, takePhoto plays the camera's part
 * for a photo chooser, and stored reads a row from the stub database.
 */
package com.alverex.gxy.agent;

import static com.alverex.gxy.TestSupport.click;
import static com.alverex.gxy.TestSupport.idle;
import static com.alverex.gxy.TestSupport.texts;
import static com.alverex.gxy.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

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

    /** Waits until a shown text contains the given one, scrolling the lists down a row at a time meanwhile. */
    static void see(Activity a, String text) {
        int[] step = {0};
        waitUntil("\"" + text + "\" in " + a.getClass().getSimpleName(), () -> {
            if (texts(a).stream().anyMatch(t -> t.contains(text))) return true;
            scroll(a.getWindow().getDecorView(), step[0]++);
            return false;
        });
    }

    /**
     * Hidden subtrees are skipped. A RecyclerView with items scrolls to step modulo its item
     * count, so with 5 items step 7 goes to position 2 and the scan wraps around. It is then
     * measured and laid out at its current size so the new rows are bound at once. Only non-list
     * ViewGroups are descended into, so lists nested inside a RecyclerView are not scrolled.
     */
    private static void scroll(View v, int step) {
        if (!v.isShown()) return;
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            RecyclerView list = (RecyclerView) v;
            list.scrollToPosition(step % list.getAdapter().getItemCount());
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) scroll(((android.view.ViewGroup) v).getChildAt(i), step);
        }
    }

    /** Taps the list row that shows the text. */
    static void row(Activity a, String text) {
        int[] step = {0};
        waitUntil("row \"" + text + "\"", () -> {
            // Only a TextView inside a RecyclerView whose whole text equals the given one counts.
            // The same text in a header or a search field is ignored.
            if (inList(a.getWindow().getDecorView(), text, false) != null) return true;
            scroll(a.getWindow().getDecorView(), step[0]++);
            return false;
        });
        // The row is looked up again after the wait. The climb then stops at the RecyclerView's
        // direct child, the row itself, so the row's click handling gets the tap.
        View v = inList(a.getWindow().getDecorView(), text, false);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        click(v);
    }

    /**
     * listed turns true once the search has passed through a RecyclerView and stays true for
     * everything below it. The result is null when no visible match exists.
     */
    private static View inList(View v, String text, boolean listed) {
        if (!v.isShown()) return null;
        if (listed && v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = inList(((android.view.ViewGroup) v).getChildAt(i), text, listed || v instanceof RecyclerView);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Presses a button of the dialog on top. */
    static void dialogButton(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Both the AndroidX and the framework AlertDialog are handled. Any other dialog on top
        // would fail the cast.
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
        // Idling lets the chooser's click start the camera request before it is read back.
        idle();
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        // The camera request names the output file through EXTRA_OUTPUT. Parent directories are
        // created because nothing else has made them yet.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(out.getPath());
        file.getParentFile().mkdirs();
        // An 8x8 bitmap saved as PNG stands in for the camera's picture at that path.
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream os = new FileOutputStream(file)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
        }
        // The result carries no data intent, so the picture reaches the screen only through the
        // file written at EXTRA_OUTPUT. The final idle lets the screen handle it.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    /**
     * Callers compare fields of the returned row through String.valueOf, because the stored types
     * vary.
     */
    static Map<String, Object> stored(String table, Object id) {
        return StubServer.db().find(table, id);
    }
}
