// Stand-in for rorbin badgeview (not served): only the members this app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small round label in the top end corner of its target: the number when above 0 ("99+" past
 * 99), a dot for a negative number or empty text, nothing for 0 or after hide.
 */
public class QBadgeView extends TextView implements Badge {

    private final GradientDrawable mBackground = new GradientDrawable();
    private int mBadgeNumber;
    private String mBadgeText;
    private float mOffset;

    public QBadgeView(Context context) {
        super(context);
        mBackground.setShape(GradientDrawable.RECTANGLE);
        mBackground.setCornerRadius(dp(9));
        mBackground.setColor(0xFFE84E40);
        setBackground(mBackground);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth(dp(8));
        setMinHeight(dp(8));
        setPadding(dp(4), 0, dp(4), 0);
        setVisibility(GONE);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows this badge over target: inside it when it is a layout, else in a box around it. */
    public Badge bindTarget(View target) {
        if (target == null) return this;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        if (target instanceof ViewGroup) {
            ((ViewGroup) target).addView(this, lp);
        } else if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetLp = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout box = new FrameLayout(getContext());
            parent.addView(box, index, targetLp);
            box.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            box.addView(this, lp);
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        mBadgeText = null;
        if (badgeNumber == 0) {
            hide(false);
        } else {
            setText(badgeNumber < 0 ? "" : badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber));
            setVisibility(VISIBLE);
        }
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        mBadgeText = badgeText;
        if (badgeText == null) {
            hide(false);
        } else {
            setText(badgeText);
            setVisibility(VISIBLE);
        }
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackground.setColor(color);
        return this;
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        mOffset = isDpValue ? dp(offset) : offset;
        setTranslationX(-mOffset);
        setTranslationY(mOffset);
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        setElevation(showShadow ? dp(2) : 0);
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // animate is ignored and mBadgeNumber keeps its value, so getBadgeNumber still returns the
        // old count; the library's hide(true) plays an animation first and its hide(false) sets
        // the number to 0.
        setText("");
        setVisibility(GONE);
    }
}
