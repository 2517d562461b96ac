/*
 * Shows a modal text-input dialog and reports the typed text through one shared listener.
 * DialogUtils is a single eager instance, so a listener set through setOnDialogInputListener stays
 * for every later dialog until it is replaced. Each onClick reads the field when the button is
 * pressed, so the listener must be set before the user answers.
 */
package com.alverex.gxy.utils;

import com.telnolin.lib_common.utils.UIUtils;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.alverex.gxy.R;

public class DialogUtils {
    //单例模式
    private static DialogUtils INSTANCE = new DialogUtils();

    private DialogUtils() {

    }

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 可以获取所输入的字符的dialog
     *
     * @param context     上下文
     * @param inputString 输入字符 默认显示 可为空
     * @param title       dialog 标题
     *                    <p>
     *                    用Dialog回调接收传过来的字符.注意要在dialog 前加此监听
     *                    {@link #setOnDialogInputListener(OnDialogInputListener)}
     *                    <p>
     */
    public void inputDialog(Context context, String inputString, String title) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        EditText editText = (EditText) inflate.findViewById(R.id.dialog_et_input);
        if (inputString != null) {
            editText.setText(inputString);
        }

        // With setCancelable(false), back presses and outside touches do not dismiss the dialog,
        // so it ends only through one of its two buttons.
        AlertDialog builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(inflate)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty input only shows a toast: the dialog still closes, and neither
                        // finish nor cancel is called, so the listener hears nothing.
                        if (TextUtils.isEmpty(editText.getText())) {
                            UIUtils.t("输入的内容为空，修改未生效。", true, 1);
                        } else {
                            if (onDialogInputListener != null) {
                                onDialogInputListener.finish(editText.getText().toString());
                            }
                        }
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel is reported whatever the field holds; the typed text is dropped.
                        if (onDialogInputListener != null) {
                            onDialogInputListener.cancel();
                        }
                    }
                })
                .setCancelable(false)
                .create();
        builder.show();
    }


    /**
     * Shared by every caller of the single instance; when it is null, both buttons just close the
     * dialog.
     */
    private OnDialogInputListener onDialogInputListener;

    public void setOnDialogInputListener(OnDialogInputListener onDialogInputListener) {
        this.onDialogInputListener = onDialogInputListener;
    }

    public interface OnDialogInputListener {
        void finish(String inputString);
        void cancel();
    }


}
