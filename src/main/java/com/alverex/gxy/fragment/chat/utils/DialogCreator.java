/*
 * Builds the chat's dialogs from layouts and returns them unshown, leaving click handling to the
 * caller.
 */
package com.alverex.gxy.fragment.chat.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alverex.gxy.R;

/**
 * 聊天里用到的对话框
 */
public class DialogCreator {

    /**
     * 长按会话的对话框：置顶（或取消置顶）、删除会话
     *
     * @param isTop true 时显示“会话置顶”，否则“取消置顶”
     */
    public static Dialog createDelConversationDialog(Context context, View.OnClickListener listener, boolean isTop) {
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_del_conv, null);
        dialog.setContentView(view);
        TextView topText = view.findViewById(R.id.jmui_top_conv_tv);
        topText.setText(isTop ? "会话置顶" : "取消置顶");
        // Both rows share one listener, which must tell them apart by the clicked view's id; the
        // dialog is not dismissed here.
        view.findViewById(R.id.jmui_top_conv_ll).setOnClickListener(listener);
        view.findViewById(R.id.jmui_delete_conv_ll).setOnClickListener(listener);
        // Tapping outside the dialog closes it.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
