// Stand-in for MagicIndicator (not served): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/** A line along the bottom under the current title (under its text in MODE_WRAP_CONTENT). */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode;
    private View mTitle;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setColors(int... colors) {
        // Only the first colour is used; the library's indicator takes each page's colour from the
        // list in turn and blends between them while scrolling.
        if (colors.length > 0) mPaint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onPageSelected(View titleView) {
        mTitle = titleView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitle == null) return;
        float left = mTitle.getLeft();
        float right = mTitle.getRight();
        if (mMode == MODE_WRAP_CONTENT && mTitle instanceof TextView) {
            TextView text = (TextView) mTitle;
            float width = text.getPaint().measureText(String.valueOf(text.getText()));
            float centre = (left + right) / 2;
            left = centre - width / 2;
            right = centre + width / 2;
        }
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - height, right, getHeight(), mPaint);
    }
}
