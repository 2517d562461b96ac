/*
 * Orders conversations by last message time, newest first; Long.compare avoids the overflow that
 * subtracting two longs could cause.
 */
package com.alverex.gxy.fragment.chat.utils;

import java.util.Comparator;

import cn.jpush.im.android.api.model.Conversation;

/**
 * 会话按最新消息时间排序，新的在前
 */
public class SortConvList implements Comparator<Conversation> {
    @Override
    public int compare(Conversation o1, Conversation o2) {
        return Long.compare(o2.getLastMsgDate(), o1.getLastMsgDate());
    }
}
