package com.alverex.gxy.fragment.chat.utils.swipeback.app;

import com.alverex.gxy.fragment.chat.utils.swipeback.SwipeBackLayout;

/**
 * Activities implementing this expose their SwipeBackLayout and let callers switch swipe-to-return
 * on or off.
 */
public interface SwipeBackActivityBase {
    /**
     * @return the SwipeBackLayout associated with this activity.
     * 获取当前页面的SwipeBackLayout
     */
    public abstract SwipeBackLayout getSwipeBackLayout();

    /**
     * @param enable 启用、禁用滑动返回.
     */
    public abstract void setSwipeBackEnable(boolean enable);

    public abstract void scrollToFinishActivity();
}
