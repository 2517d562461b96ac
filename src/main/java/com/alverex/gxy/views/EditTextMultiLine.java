/*
 * Draws ruled lines behind the text of an edit field, like lined paper. Each onDraw fills the
 * canvas with paperColor, draws one horizontal line per text-line height starting below the top
 * compound padding, and then lets the normal edit text drawing paint over them.
 */
package com.alverex.gxy.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.alverex.gxy.R;

public class EditTextMultiLine extends AppCompatEditText {
    private Paint linePaint = new Paint();
    private float margin = 3;

    private int paperColor;

    public EditTextMultiLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(paperColor);
        linePaint.setColor(getContext().getResources().getColor(R.color.colorGray));

        int lineNums = getLineCount();

        int viewHeight = getHeight();
        int lineHeight = getLineHeight();
        // Example: a height of 500 and a line height of 48 give 500 / 48 + 1 = 11 rules. The +1
        // covers the partial row at the bottom, so short text still shows lines down the whole
        // view.
        int rectNums = viewHeight / lineHeight + 1;

        // 行线至少铺满整个控件高度
        if (lineNums < rectNums) {
            lineNums = rectNums;
        }
        int record = getCompoundPaddingTop();
        // Each rule sits one line height below the previous one (top + 48, top + 96, and so on),
        // under the baseline of each text row.
        for (int i = 0; i < lineNums; i++) {
            record += lineHeight;
            canvas.drawLine(0, record, getRight(), record, linePaint);
            canvas.save();
        }
        setPadding(0, 0, 0, 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
