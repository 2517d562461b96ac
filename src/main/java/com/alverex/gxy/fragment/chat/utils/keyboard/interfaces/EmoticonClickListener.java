/*
 * Callback for an emoticon tap, carrying its action type and a delete-button flag.
 */
package com.alverex.gxy.fragment.chat.utils.keyboard.interfaces;

/**
 * 表情点击事件接口
 */
public interface EmoticonClickListener<T> {
    void onEmoticonClick(T emoticonModel, int actionType, boolean isDelBtn);
}
