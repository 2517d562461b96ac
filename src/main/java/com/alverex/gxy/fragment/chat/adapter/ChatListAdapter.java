/*
 * Binds the conversation list and keeps its order by hand. Conversations with a non-empty extra
 * are pinned and form a block at the front. Pinning writes the current time into extra and moves
 * the item to index 0. Unpinning clears extra and reinserts the item among the unpinned ones by
 * last message date. New or updated conversations go to the front of the unpinned block. Drafts
 * live only in an in-memory map keyed by conversation id, and every change redraws the whole list.
 */
package com.alverex.gxy.fragment.chat.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alverex.gxy.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * 会话列表：置顶的会话（extra 非空）在前，其后按最新消息排列；显示草稿、未读数和时间。
 */
public class ChatListAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {
    /**
     * Maps a conversation id to its draft text; a null or empty entry counts as no draft.
     */
    private Map<String, String> mDraftMap = new HashMap<>();
    private OnItemLongClick onItemLongClick;

    public interface OnItemLongClick {
        void onLongClick(Conversation conv);
    }

    public ChatListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnItemLongClick(OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Conversation item) {
        helper.setText(R.id.conv_item_name, item.getTitle());
        // A non-empty draft replaces the latest message in the row and is shown in its own color.
        String draft = mDraftMap.get(item.getId());
        if (!TextUtils.isEmpty(draft)) {
            helper.setText(R.id.conv_item_content, "[草稿] " + draft);
            helper.setTextColor(R.id.conv_item_content, Color.parseColor("#E53935"));
        } else {
            Message last = item.getLatestMessage();
            String content = "";
            if (last != null) {
                // A non-text last message shows a generic label; when there is no last message,
                // the line is empty.
                content = last.getContent() instanceof TextContent ? ((TextContent) last.getContent()).getText() : "[消息]";
            }
            helper.setText(R.id.conv_item_content, content);
            helper.setTextColor(R.id.conv_item_content, Color.parseColor("#757575"));
        }
        // Blank when there is no latest message; otherwise the last message time as month-day and
        // 24-hour time.
        helper.setText(R.id.conv_item_date, item.getLatestMessage() == null ? ""
                : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(item.getLastMsgDate())));
        int unread = item.getUnReadMsgCnt();
        // Counts above 99 are capped in the text, so 150 shows as 99+; a count of zero hides the
        // badge.
        helper.setText(R.id.new_msg_number, unread > 99 ? "99+" : String.valueOf(unread));
        helper.setGone(R.id.new_msg_number, unread > 0);
        helper.setBackgroundColor(R.id.conv_item_ll, TextUtils.isEmpty(item.getExtra())
                ? Color.WHITE : Color.parseColor("#EEF3FA"));
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemLongClick != null) {
                    onItemLongClick.onLongClick(item);
                }
                // Returning true consumes the long press even when no listener is set.
                return true;
            }
        });
    }

    /**
     * 置顶会话的个数（列表前部）
     */
    private int topCount() {
        // Counts every pinned conversation. Because these methods keep pinned items in front, they
        // are exactly the first n items, so n is where the unpinned block starts.
        int n = 0;
        for (Conversation c : getData()) {
            if (!TextUtils.isEmpty(c.getExtra())) {
                n++;
            }
        }
        return n;
    }

    /**
     * 有新消息或草稿的会话移到未置顶会话的最前面；置顶会话只刷新
     */
    public void setToTop(Conversation conv) {
        if (conv == null) {
            return;
        }
        int index = indexOf(conv);
        // A pinned conversation keeps its place; the rows are only redrawn.
        if (index >= 0 && !TextUtils.isEmpty(getData().get(index).getExtra())) {
            notifyDataSetChanged();
            return;
        }
        if (index >= 0) {
            getData().remove(index);
        }
        // Inserts right after the pinned block, including a conversation that was not yet in the
        // list. Example: with two pinned items, an unpinned one removed from index 5 lands at
        // index 2.
        getData().add(topCount(), conv);
        notifyDataSetChanged();
    }

    /**
     * 置顶：extra 记下置顶时间，会话移到最前
     */
    public void setConvTop(Conversation conv) {
        int index = indexOf(conv);
        if (index >= 0) {
            getData().remove(index);
        }
        // The pin time in milliseconds becomes extra, which SortTopConvList parses to order the
        // pinned conversations.
        conv.updateConversationExtra(String.valueOf(System.currentTimeMillis()));
        getData().add(0, conv);
        notifyDataSetChanged();
    }

    /**
     * 取消置顶：会话回到未置顶会话中按最新消息的位置
     */
    public void setCancelConvTop(Conversation conv) {
        int index = indexOf(conv);
        if (index >= 0) {
            getData().remove(index);
        }
        conv.updateConversationExtra("");
        int i = topCount();
        // Skips unpinned conversations with a newer last message. Example: two pins, then dates
        // 90, 70, 50, and conv at 60: i runs from 2 to 4, so conv goes between 70 and 50.
        while (i < getData().size() && getData().get(i).getLastMsgDate() > conv.getLastMsgDate()) {
            i++;
        }
        getData().add(i, conv);
        notifyDataSetChanged();
    }

    public void addNewConversation(Conversation conv) {
        // Ignores null and any conversation already present, matched by id.
        if (conv == null || indexOf(conv) >= 0) {
            return;
        }
        getData().add(topCount(), conv);
        notifyDataSetChanged();
    }

    public void deleteConversation(Conversation conv) {
        int index = indexOf(conv);
        if (index >= 0) {
            getData().remove(index);
            notifyDataSetChanged();
        }
    }

    public void putDraftToMap(Conversation conv, String draft) {
        // Only stores the text; the row changes on the next full redraw, such as the one in
        // setToTop.
        mDraftMap.put(conv.getId(), draft);
    }

    public void delDraftFromMap(Conversation conv) {
        mDraftMap.remove(conv.getId());
        notifyDataSetChanged();
    }

    public String getDraft(String convId) {
        return mDraftMap.get(convId);
    }

    /**
     * Matches by conversation id, not object identity, so a different Conversation instance for
     * the same chat is found.
     */
    private int indexOf(Conversation conv) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getId().equals(conv.getId())) {
                return i;
            }
        }
        return -1;
    }
}
