/*
 * Immutable carrier for chat events on EventBus: type says what happened, conversation which chat,
 * and draft the text of a draft event. The constructor is private, so instances come only from
 * Builder.
 */
package com.alverex.gxy.fragment.chat.bean;

import cn.jpush.im.android.api.model.Conversation;

/**
 * A chat event posted on EventBus: a conversation was created or deleted, or its draft changed.
 */
public class Event {
    private EventType type;
    private Conversation conversation;
    private String draft;

    private Event(EventType type, Conversation conversation, String draft) {
        this.type = type;
        this.conversation = conversation;
        this.draft = draft;
    }

    public EventType getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getDraft() {
        return draft;
    }

    /**
     * Fields that are never set stay null in the built Event; build does not require a type.
     */
    public static class Builder {
        private EventType type;
        private Conversation conversation;
        private String draft;

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        public Builder setDraft(String draft) {
            this.draft = draft;
            return this;
        }

        public Event build() {
            return new Event(type, conversation, draft);
        }
    }
}
