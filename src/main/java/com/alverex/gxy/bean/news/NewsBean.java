/*
 * Holds one publicity post: its content, update date, comment, a type kept as a string, two share
 * counters and a list of media strings.
 */
package com.alverex.gxy.bean.news;

import java.util.List;

/**
 * One publicity post: text, media and share counts.
 */
public class NewsBean {

    private String content;
    private String updatedDate;
    private String comment;
    private String type;
    /**
     * Stored apart from shareNum. Nothing here adds, compares or chooses between the two counters,
     * so values of 5 and 12 come back as 5 and 12.
     */
    private int dummyShareNum;
    private int shareNum;
    /**
     * Null until set. The list passed to setMedia is held as the same object, so later changes to
     * that list show through getMedia.
     */
    private List<String> media;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDummyShareNum() {
        return dummyShareNum;
    }

    public void setDummyShareNum(int dummyShareNum) {
        this.dummyShareNum = dummyShareNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public List<String> getMedia() {
        return media;
    }

    public void setMedia(List<String> media) {
        this.media = media;
    }
}
