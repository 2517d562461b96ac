/*
 * Callback contract for a list item's tap and long press, given its view and position.
 */
package com.alverex.gxy.others;

import android.view.View;

/**
 * item的点击监听器
 */
public interface OnItemClickLitener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}
