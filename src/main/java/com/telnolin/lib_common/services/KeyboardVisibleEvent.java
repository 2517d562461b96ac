/*
 * Holds one public, mutable flag that receivers read directly; true means shown.
 */
package com.telnolin.lib_common.services;

/**
 * 用来发送软键盘的收起 或展开事件
 */
public class KeyboardVisibleEvent {

    public boolean isVisible;

    public KeyboardVisibleEvent(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
