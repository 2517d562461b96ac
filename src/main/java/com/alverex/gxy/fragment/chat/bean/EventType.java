/*
 * The three kinds of chat change that an Event can report.
 */
package com.alverex.gxy.fragment.chat.bean;

/**
 * Kinds of chat event posted on EventBus between the chat screens.
 */
public enum EventType {
    createConversation,
    deleteConversation,
    draft
}
