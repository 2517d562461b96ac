/*
 * Callback that binds one emoticon model, by position, into an EmoticonsAdapter view holder;
 * isDelBtn marks the delete-button cell.
 */
package com.alverex.gxy.fragment.chat.utils.keyboard.interfaces;

import android.view.ViewGroup;

import com.alverex.gxy.fragment.chat.utils.keyboard.adpater.EmoticonsAdapter;

public interface EmoticonDisplayListener<T> {
    void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, T model, boolean isDelBtn);
}
