/*
 * Mutable data holder for one advertisement record. Each field is reached through a getter and
 * setter pair that stores and returns the value as given, with no checks, so null strings pass
 * through unchanged.
 */
package com.alverex.gxy.bean;

public class AdBean {

    private String createdTime;
    private int isShow;

    public int getNotReadNum() {
        return notReadNum;
    }

    public void setNotReadNum(int notReadNum) {
        this.notReadNum = notReadNum;
    }

    /**
     * Declared after its own accessors. Java resolves fields regardless of their position, and
     * like the other int fields it reads 0 until its setter runs.
     */
    private int notReadNum;
    /**
     * linkTypes, linkUrls and mediaUrls each hold a single String. Nothing in this class splits or
     * parses them.
     */
    private String linkTypes;
    private String linkUrls;
    private String mediaUrls;
    private int showInterval;
    private int startId;
    private int status;

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getLinkTypes() {
        return linkTypes;
    }

    public void setLinkTypes(String linkTypes) {
        this.linkTypes = linkTypes;
    }

    public String getLinkUrls() {
        return linkUrls;
    }

    public void setLinkUrls(String linkUrls) {
        this.linkUrls = linkUrls;
    }

    public String getMediaUrls() {
        return mediaUrls;
    }

    public void setMediaUrls(String mediaUrls) {
        this.mediaUrls = mediaUrls;
    }

    public int getShowInterval() {
        return showInterval;
    }

    public void setShowInterval(int showInterval) {
        this.showInterval = showInterval;
    }

    public int getStartId() {
        return startId;
    }

    public void setStartId(int startId) {
        this.startId = startId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
