/*
 * Builds two kinds of modal dialog: a text-input dialog whose outcome goes to one
 * OnDialogInputListener, and a single-choice list that reports the tapped label and its key
 * through a DoubleAction. The listener is held on the one shared instance, so setting it replaces
 * any earlier listener. It must be set before the user taps a button, or the result is dropped.
 */
package com.telnolin.lib_common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.telnolin.lib_common.R;

import java.util.List;

/**
 * 对话框相关工具类
 */

public class DialogUtils {

    private static DialogUtils instance = new DialogUtils();

    public static DialogUtils getInstance() {
        return instance;
    }


    private OnDialogInputListener onDialogInputListener;

    /**
     * 输入对话框
     */
    public void inputDialog(Context activity, String inputString, String title) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_input, null);
        final EditText editText = (EditText) layout.findViewById(R.id.dialog_et_input);
        // Pre-fills the field only when a value is given; null leaves it empty.
        if (inputString != null) {
            editText.setText(inputString);
        }
        // Confirm sits on the negative button and cancel on the positive one. Empty input shows a
        // toast and skips finish, but the button still closes the dialog. Because
        // setCancelable(false) blocks closing with back or an outside tap, one of the two buttons
        // always ends the dialog.
        new AlertDialog.Builder(activity).setTitle(title).setView(layout).
                setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (TextUtils.isEmpty(editText.getText())) {
                            UIUtils.t("输入的内容为空，修改未生效。", true, Toast.LENGTH_LONG);
                        } else {
                            if (onDialogInputListener != null) {
                                onDialogInputListener.finish(editText.getText().toString());
                            }
                        }
                    }
                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (onDialogInputListener != null) {
                    onDialogInputListener.cancel();
                }
            }
        }).setCancelable(false).create().show();

    }

    public interface OnDialogInputListener {
        void finish(String result);

        void cancel();
    }

    public void setOnDialogInputListener(OnDialogInputListener onDialogInputListener) {
        this.onDialogInputListener = onDialogInputListener;
    }

    // 单选列表对话框
    public void Choise(final List<String> values, final List<String> keys,
                       final FragmentActivity _ac, final DoubleAction _action,
                       String _title) {

        // An empty list only adds a toast; the dialog is still built and shown, with no items.
        if (values.size() == 0) {
            Toast.makeText(_ac, "正努力数据中，请稍等", Toast.LENGTH_SHORT).show();
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(_ac, R.style.MyDialog);
        dialogBuilder.setTitle(_title);
        dialogBuilder.setItems(values.toArray(new String[values.size()]), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String tempString = values.get(which);
                // The 未选择 entry always reports key "-1", whatever keys holds. Example: with values
                // [A, 未选择] and keys [1, 2], tapping A gives (A, 1) and tapping 未选择 gives (未选择,
                // -1).
                if (tempString.equals("未选择")) {
                    _action.actionDouble(tempString, "-1");
                    return;
                }
                // When given, keys is read at the same index as values, so it must be at least as
                // long. Null keys give a null second argument.
                if (keys == null) {
                    _action.actionDouble(tempString, null);
                } else {
                    _action.actionDouble(tempString, keys.get(which));
                }
            }
        });

        android.app.AlertDialog ads = dialogBuilder.create();

        // create() has already built the window, so it can be styled here before show.
        ads.getWindow().setBackgroundDrawableResource(android.R.color.darker_gray);
        ads.getWindow().setGravity(Gravity.CENTER);
        ads.show();
    }



}
