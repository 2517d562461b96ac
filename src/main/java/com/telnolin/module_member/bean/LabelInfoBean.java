/*
 * Holds one tag as Strings: its name and id plus store, creation date and dependenceId, each with
 * direct accessors.
 */
package com.telnolin.module_member.bean;

public class LabelInfoBean {

    private String createdDate;
    private String dependenceId;
    private String store_id;
    private String tagName;
    /**
     * tag_id is a String, unlike the int ids in the level and card beans.
     */
    private String tag_id;

    /**
     * This is the only constructor, so there is no no-arg constructor and the name and id must be
     * given. createdDate, dependenceId and store_id stay null until their setters run.
     */
    public LabelInfoBean(String tagName, String tag_id) {
        this.tagName = tagName;
        this.tag_id = tag_id;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getDependenceId() {
        return dependenceId;
    }

    public void setDependenceId(String dependenceId) {
        this.dependenceId = dependenceId;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }
}
