/*
 * Spaces the items of a grid RecyclerView so that neighbouring columns get the same horizontal
 * gap, the outer edges get none, and every row after the first gets a top gap. Offsets come only
 * from the item's adapter position and the span count given at construction.
 */
package com.alverex.gxy.views;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpanCount;
    private int mRowSpacing;
    private int mColumnSpacing;

    private final String TAG = "GridSpaceItemDecoration";

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.mSpanCount = spanCount;
        this.mRowSpacing = rowSpacing;
        this.mColumnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int columnIndex = position % mSpanCount;// item所在的列
        // Example: with 3 columns and spacing 30, column 0 gets left 0 and right 20, column 1 gets
        // 10 and 10, and column 2 gets 20 and 0. Each adjacent right and left pair sums to 30, and
        // every item loses 20 of width, which keeps the columns equal.
        outRect.left = mColumnSpacing * columnIndex / mSpanCount;
        outRect.right = mColumnSpacing - (columnIndex + 1) * mColumnSpacing / mSpanCount;
        Log.e(TAG, "position:" + position + "    columnIndex: " + columnIndex + "    left,right ->" + outRect.left + "," + outRect.right);
        // Only positions past the first row get a top offset, so the first row sits flush with the
        // top.
        if (position >= mSpanCount) {
            outRect.top = mRowSpacing;
        }
    }
}
