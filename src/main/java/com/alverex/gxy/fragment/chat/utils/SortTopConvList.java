/*
 * Orders pinned conversations by the pin time stored in extra, latest first; extra must hold a
 * number or parseLong throws.
 */
package com.alverex.gxy.fragment.chat.utils;

import java.util.Comparator;

import cn.jpush.im.android.api.model.Conversation;

/**
 * 置顶会话按置顶时间（extra）排序，最后置顶的在前
 */
public class SortTopConvList implements Comparator<Conversation> {
    @Override
    public int compare(Conversation o1, Conversation o2) {
        return Long.compare(Long.parseLong(o2.getExtra()), Long.parseLong(o1.getExtra()));
    }
}
