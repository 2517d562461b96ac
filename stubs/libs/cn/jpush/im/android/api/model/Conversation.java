// Stand-in for the JMessage IM SDK (not served): a conversation of the logged-in user, with its messages and unread count, kept in memory.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final String id;
    private final ConversationType type;
    private final String targetId;
    private final String targetAppKey;
    private final Object targetInfo;
    final UserInfo owner;
    private final List<Message> messages = new ArrayList<>();
    private int unread;
    private String extra = "";
    private final long createTime = System.currentTimeMillis();

    public Conversation(UserInfo owner, ConversationType type, String targetId, String targetAppKey, Object targetInfo) {
        this.owner = owner;
        this.type = type;
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
        this.targetInfo = targetInfo;
        this.id = owner.getUserName() + "_" + type + "_" + targetId;
    }

    /** The existing conversation with this user, or a new one; null when nobody is logged in. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return JMessageClient.openSingleConversation(userName, appKey);
    }

    public static Conversation createSingleConversation(String userName) {
        return createSingleConversation(userName, null);
    }

    public String getId() {
        return id;
    }

    public ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTitle() {
        if (targetInfo instanceof UserInfo) {
            UserInfo u = (UserInfo) targetInfo;
            if (u.getNotename() != null && !u.getNotename().isEmpty()) return u.getNotename();
            if (u.getNickname() != null && !u.getNickname().isEmpty()) return u.getNickname();
            return u.getUserName();
        }
        return targetId;
    }

    public String getExtra() {
        return extra;
    }

    public boolean updateConversationExtra(String extra) {
        this.extra = extra == null ? "" : extra;
        return true;
    }

    public int getUnReadMsgCnt() {
        return unread;
    }

    public boolean resetUnreadCount() {
        unread = 0;
        return true;
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public long getLastMsgDate() {
        Message last = getLatestMessage();
        return last == null ? createTime : last.getCreateTime();
    }

    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** A message from the logged-in user to this conversation's target; JMessageClient.sendMessage sends it. */
    public Message createSendMessage(MessageContent content) {
        Message m = new Message(this, owner, content);
        messages.add(m);
        return m;
    }

    /** Used by JMessageClient's store: adds a message from the target, counted as unread. */
    public Message addIncoming(UserInfo from, MessageContent content) {
        Message m = new Message(this, from, content);
        messages.add(m);
        unread++;
        return m;
    }
}
