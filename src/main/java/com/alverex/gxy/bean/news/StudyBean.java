/*
 * Describes one study article: an image, title, creation date, a link and two view counters, each
 * behind a plain getter and setter.
 */
package com.alverex.gxy.bean.news;

/**
 * One article of the study list.
 */
public class StudyBean {

    private String image;
    private String title;
    private String createdDate;
    /**
     * Kept separate from seeNum; neither counter is derived from the other in this class, and both
     * default to 0.
     */
    private int dummySeeNum;
    private int seeNum;
    /**
     * Stored as given, with no format or scheme check.
     */
    private String link;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getDummySeeNum() {
        return dummySeeNum;
    }

    public void setDummySeeNum(int dummySeeNum) {
        this.dummySeeNum = dummySeeNum;
    }

    public int getSeeNum() {
        return seeNum;
    }

    public void setSeeNum(int seeNum) {
        this.seeNum = seeNum;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
