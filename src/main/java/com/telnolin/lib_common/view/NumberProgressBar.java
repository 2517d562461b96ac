/*
 * A view that draws progress as a blue line from the left padding, then the percentage text right
 * after its end, then a grey line from the text to the right padding. setMax and setProgress check
 * their input and redraw. onDraw reserves the text's width, so at full progress the text ends at
 * the right padding.
 */
package com.telnolin.lib_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with the percentage written after the reached part (upload progress).
 */
public class NumberProgressBar extends View {
    /**
     * Starts at 100 and setMax accepts only positive values, so onDraw can divide by it.
     */
    private int max = 100;
    /**
     * Accepted only within 0 to max by setProgress.
     */
    private int progress = 0;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.rgb(66, 145, 241));
        reachedPaint.setStrokeWidth(2 * density);
        unreachedPaint.setColor(Color.rgb(204, 204, 204));
        unreachedPaint.setStrokeWidth(1 * density);
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(12 * density);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Zero or negative values are ignored.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Values outside 0 to max are ignored, not clamped.
        if (progress <= max && progress >= 0) {
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 1.5 text sizes plus padding, e.g. 12 dp text at density 2 gives 24 × 1.5 = 36
        // px before padding.
        int height = (int) (textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division truncates, e.g. progress 2 of max 3 gives 66%.
        String text = (progress * 100 / max) + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        // The track length excludes the text width, so at 100% the text still fits after the line.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth;
        float centerY = getHeight() / 2f;
        float reachedEnd = left + width * progress / max;
        canvas.drawLine(left, centerY, reachedEnd, centerY, reachedPaint);
        // Centres the text vertically on the line; ascent is negative, so the result falls below
        // centerY.
        float textY = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, reachedEnd, textY, textPaint);
        float unreachedStart = reachedEnd + textWidth;
        // The grey line is drawn only while the text ends before the track's end, that is below
        // full progress; at max the two are equal and it is skipped.
        if (unreachedStart < left + width + textWidth) {
            canvas.drawLine(unreachedStart, centerY, getWidth() - getPaddingRight(), centerY, unreachedPaint);
        }
    }
}
