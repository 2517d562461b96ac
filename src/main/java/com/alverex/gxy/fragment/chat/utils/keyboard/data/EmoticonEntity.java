/*
 * Holds one emoticon: an event type, an icon reference and its content text. The icon is always
 * kept as a string, whether it is given as a URL or as a resource ID. Constructors that omit a
 * field leave the event type at 0 and the strings null.
 */
package com.alverex.gxy.fragment.chat.utils.keyboard.data;

/**
 * 表情实体类
 */
public class EmoticonEntity {

    // 事件类型 通过该事件类型EventType 处理点击事件
    private long mEventType;

    // 图标ICON地址：资源ID或者完整的URL
    private String mIconUri;

    // 具体内容，例如：[大兵]
    private String mContent;

    public long getEventType() {
        return mEventType;
    }

    public void setEventType(long eventType) {
        this.mEventType = eventType;
    }

    public String getIconUri() {
        return mIconUri;
    }

    public void setIconUri(String iconUri) {
        this.mIconUri = iconUri;
    }

    /**
     * A resource ID is stored as its decimal text, so ID 42 becomes "42", and it shares the field
     * with URLs.
     */
    public void setIconUri(int resID) {
        this.mIconUri = resID + "";
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public EmoticonEntity(long eventType, String iconUri, String content) {
        this.mEventType = eventType;
        this.mIconUri = iconUri;
        this.mContent = content;
    }

    public EmoticonEntity(String iconUri, String content) {
        this.mIconUri = iconUri;
        this.mContent = content;
    }

    public EmoticonEntity(String content) {
        this.mContent = content;
    }

    public EmoticonEntity() {

    }
}
