/*
 * Holds the display data of one message-centre category: its icon, type, text, unread count and
 * link type, each set and read back unchanged.
 */
package com.alverex.gxy.bean;

/**
 * One message category of the message centre.
 */
public class MessageBean {

    private String menuIcon;
    private String messageType;
    private String menuMessage;
    /**
     * Defaults to 0, so a category whose count was never set looks the same as one with nothing
     * unread.
     */
    private int notReadNum;
    /**
     * Held as a String like messageType; nothing here restricts it to known values.
     */
    private String linkType;

    public String getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMenuMessage() {
        return menuMessage;
    }

    public void setMenuMessage(String menuMessage) {
        this.menuMessage = menuMessage;
    }

    public int getNotReadNum() {
        return notReadNum;
    }

    public void setNotReadNum(int notReadNum) {
        this.notReadNum = notReadNum;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }
}
