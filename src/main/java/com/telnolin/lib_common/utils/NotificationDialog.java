/*
 * Builds the two stock dialogs of the member screens on the platform AlertDialog: a QR code
 * picture and a confirm question. The QR dialog either loads a remote picture with Glide or
 * encodes the text locally with BarcodeEncoder. Failures are reported only as toasts through
 * UIUtils.t, and no dialog follows. Both dialogs report back through the shared DialogIsClose
 * callback: the QR dialog when it closes, the question when its positive button is pressed.
 */
package com.telnolin.lib_common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * Small dialogs of the member screens.
 */
public class NotificationDialog {

    /**
     * Shows a QR code: an image address is loaded, any other text is encoded.
     *
     * @param close told when the dialog closes (may be null)
     */
    public static void showQrCodeDialog(Context context, String content, final DialogIsClose close) {
        // Empty or null content shows a toast and builds no dialog.
        if (TextUtils.isEmpty(content)) {
            UIUtils.t("二维码内容为空", false, 1);
            return;
        }
        ImageView imageView = new ImageView(context);
        // 240 dp converted to pixels. It is used both as the view's minimum size and as the
        // encoded bitmap size, so a generated code fills the view.
        int size = UIUtils.dip2px(240);
        imageView.setMinimumWidth(size);
        imageView.setMinimumHeight(size);
        imageView.setAdjustViewBounds(true);
        // Only text that starts with "http" and ends in a picture extension, case-insensitive and
        // optionally followed by a "?" query, goes to Glide. Any other text, including a web page
        // address, is encoded as a QR code.
        if (content.startsWith("http") && content.matches("(?i).*\\.(png|jpe?g|gif|webp)(\\?.*)?$")) {
            Glide.with(context).load(content).into(imageView);
        } else {
            try {
                Bitmap bitmap = new BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, size, size);
                imageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                UIUtils.t("二维码生成失败", false, 1);
                return;
            }
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setView(imageView).create();
        // A dismiss listener fires however the dialog closes (back key, outside tap), so close is
        // told once per shown dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (close != null) close.onDialogIsClose();
            }
        });
        dialog.show();
    }

    /**
     * A question with 确定 / 取消; 确定 tells the listener.
     */
    public static void showCommonHintDialog(Context context, String title, String message, final DialogIsClose confirm) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button reports; 取消 and the back key just dismiss
                        // without telling the listener.
                        if (confirm != null) confirm.onDialogIsClose();
                    }
                })
                .show();
    }

    /**
     * One callback type serves both as the close notice of the QR dialog and as the confirm notice
     * of the question dialog.
     */
    public interface DialogIsClose {
        void onDialogIsClose();
    }
}
