// Stand-in for hb.dialog (not served): only the members this app calls.
package com.hb.dialog.myDialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list of choices under an optional title, with a cancel row at the end. Tapping a choice
 * closes the sheet and calls that choice's listener with its number (1 for the first).
 */
public class ActionSheetDialog {

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context mContext;
    private Dialog mDialog;
    private LinearLayout mContent;
    private TextView mTitle;
    private int mItemCount;

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    public ActionSheetDialog builder() {
        mDialog = new Dialog(mContext);
        mContent = new LinearLayout(mContext);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mTitle = row("");
        mTitle.setVisibility(View.GONE);
        mContent.addView(mTitle);
        TextView cancel = row("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mContent.addView(cancel);
        mDialog.setContentView(mContent);
        return this;
    }

    private TextView row(String text) {
        TextView row = new TextView(mContext);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }

    public ActionSheetDialog setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    /** textColor null keeps the default colour. */
    public ActionSheetDialog addSheetItem(String text, Integer textColor, final OnSheetItemClickListener listener) {
        final int which = ++mItemCount;
        TextView item = row(text);
        if (textColor != null) item.setTextColor(textColor);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (listener != null) listener.onClick(which);
            }
        });
        mContent.addView(item, mContent.getChildCount() - 1);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
