/*
 * Holds the fields of one news item as Strings: logo, title, author, creation date and id.
 */
package com.alverex.gxy.bean;

/**
 * One news item of the home tab.
 */
public class News {

    private String logo;
    private String title;
    private String author;
    /**
     * Kept as text; nothing here parses or formats it.
     */
    private String createdDate;
    /**
     * The id is a String, so compare it with equals rather than ==.
     */
    private String news_id;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }
}
