// Stand-in for wuhenzhizao titlebar (not served): only the members this app calls.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A title bar: a back control on the left ("返回" text, or an image button once a caller asks for
 * one), a centred title and a right text action. Clicks on the left and right views reach the
 * {@link OnTitleBarListener} with the action that names the view, unless a caller sets its own
 * click listener on that view.
 */
public class CommonTitleBar extends RelativeLayout {

    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private final TextView mLeftText;
    private final ImageButton mLeftButton;
    private final TextView mCenterText;
    private final TextView mRightText;
    private OnTitleBarListener mListener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);

        mLeftText = new TextView(context);
        mLeftText.setText("返回");
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(pad, 0, pad, 0);
        addView(mLeftText, side(ALIGN_PARENT_START));
        mLeftText.setOnClickListener(click(ACTION_LEFT_TEXT));

        mLeftButton = new ImageButton(context);
        mLeftButton.setVisibility(GONE);
        addView(mLeftButton, side(ALIGN_PARENT_START));
        mLeftButton.setOnClickListener(click(ACTION_LEFT_BUTTON));

        mCenterText = new TextView(context);
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mCenterText.setSingleLine(true);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        center.addRule(CENTER_IN_PARENT);
        addView(mCenterText, center);

        mRightText = new TextView(context);
        mRightText.setGravity(Gravity.CENTER_VERTICAL);
        mRightText.setPadding(pad, 0, pad, 0);
        addView(mRightText, side(ALIGN_PARENT_END));
        mRightText.setOnClickListener(click(ACTION_RIGHT_TEXT));

        // Only these three texts are read from the layout; the library's other title bar
        // attributes, such as colours, left and right types and the status bar fill, have no
        // effect in this stub.
        if (attrs != null) {
            setIfGiven(context, attrs, "leftText", mLeftText);
            setIfGiven(context, attrs, "centerText", mCenterText);
            setIfGiven(context, attrs, "rightText", mRightText);
        }
    }

    /** Texts a layout gives as app:leftText / app:centerText / app:rightText (attrs the app declares). */
    private static void setIfGiven(Context context, AttributeSet attrs, String name, TextView view) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attr == 0) return;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        String text = a.getString(0);
        a.recycle();
        if (text != null) view.setText(text);
    }

    private static LayoutParams side(int rule) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        lp.addRule(CENTER_VERTICAL);
        return lp;
    }

    private View.OnClickListener click(final int action) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onClicked(v, action, null);
            }
        };
    }

    public void setListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public TextView getLeftTextView() {
        return mLeftText;
    }

    /** The image back button: asking for it puts it in place of the left text. */
    public ImageButton getLeftImageButton() {
        // Asking for the button here shows it and hides the left text; in the titlebar library the
        // left type comes from the layout's attributes and this getter only returns the button.
        mLeftText.setVisibility(GONE);
        mLeftButton.setVisibility(VISIBLE);
        return mLeftButton;
    }

    public TextView getCenterTextView() {
        return mCenterText;
    }

    public TextView getRightTextView() {
        return mRightText;
    }
}
