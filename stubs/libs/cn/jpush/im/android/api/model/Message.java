// Stand-in for the JMessage IM SDK (not served): one message of an in-memory conversation.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;

public class Message {
    private static int nextId = 1;

    private final int id;
    private final Conversation conversation;
    private final UserInfo fromUser;
    private final MessageContent content;
    private final long createTime;

    Message(Conversation conversation, UserInfo fromUser, MessageContent content) {
        this.id = nextId++;
        this.conversation = conversation;
        this.fromUser = fromUser;
        this.content = content;
        this.createTime = System.currentTimeMillis();
    }

    public int getId() {
        return id;
    }

    /** The other party of the conversation (a UserInfo, or a GroupInfo for a group). */
    public Object getTargetInfo() {
        return conversation.getTargetInfo();
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
