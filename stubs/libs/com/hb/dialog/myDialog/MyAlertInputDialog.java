// Stand-in for hb.dialog (not served): only the members this app calls.
package com.hb.dialog.myDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, one input field and a positive button. The button only calls its
 * listener; the caller closes the dialog once the input suits it.
 */
public class MyAlertInputDialog {

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTitle;
    private EditText mEditText;
    private Button mPositive;

    public MyAlertInputDialog(Context context) {
        mContext = context;
    }

    public MyAlertInputDialog builder() {
        mDialog = new Dialog(mContext);
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(mContext);
        mEditText = new EditText(mContext);
        mPositive = new Button(mContext);
        mPositive.setVisibility(View.GONE);
        content.addView(mTitle);
        content.addView(mEditText);
        content.addView(mPositive);
        mDialog.setContentView(content);
        return this;
    }

    public MyAlertInputDialog setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public MyAlertInputDialog setEditText(String text) {
        mEditText.setText(text);
        return this;
    }

    public MyAlertInputDialog setEditType(int inputType) {
        mEditText.setInputType(inputType);
        return this;
    }

    public MyAlertInputDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public EditText getContentEditText() {
        return mEditText;
    }

    /** The entered text without surrounding spaces. */
    public String getResult() {
        return mEditText.getText().toString().trim();
    }

    public MyAlertInputDialog setPositiveButton(String text, final View.OnClickListener listener) {
        mPositive.setText(text);
        mPositive.setVisibility(View.VISIBLE);
        mPositive.setOnClickListener(listener);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
