/*
 * Event object carrying a single integer flag, fixed when constructed.
 */
package com.alverex.gxy.fragment.chat.utils.event;

public class ImageEvent {
    private int mFlag;

    public ImageEvent(int flag) {
        this.mFlag = flag;
    }

    public int getFlag() {
        return mFlag;
    }
}
