/*
 * An edit box drawn like ruled paper: it fills the background, draws a gray line for each text
 * row, adds enough extra lines to fill the whole height, and then draws the text on top.
 */
package com.alverex.gxy.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.alverex.gxy.R;

public class EditTextMultiLine extends AppCompatEditText {
    private Paint linePaint = new Paint();//设置线的画笔
    private int paperColor;//背景颜色
    private float margin = 3;//线与字体的间距

    public EditTextMultiLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制背景颜色
        canvas.drawColor(paperColor);
        linePaint.setColor(getContext().getResources().getColor(R.color.colorGray));//设置线的颜色
        int count = getLineCount();//当前行数
        int height = getHeight();//控件高
        int lineHeight = getLineHeight();//单行线的高
        // Example: a 200 px high view with 40 px rows gives 200 / 40 + 1 = 6 lines, so short text
        // still gets lines down to the bottom.
        int pageCount = height / lineHeight + 1;//总共可以输入的行数
        if (count < pageCount) count = pageCount;//行数不足时按可输入行数画满整个控件
        int baseLine = getCompoundPaddingTop();
        for (int i = 0; i < count; i++) {//循环画线
            // Each line sits one row height below the last, starting from the top compound
            // padding, so the lines are spaced one text row apart.
            baseLine += lineHeight;
            canvas.drawLine(0, baseLine, getRight(), baseLine, linePaint);
            canvas.save();
        }
        this.setPadding(0, 0, 0, 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
