/*
 * Member row data with two extra fields for list display: falg, set by the int constructor, and
 * checked, a selection mark. Every other field is a plain property and is null until set. The
 * no-argument constructor leaves falg at 0 and checked at false, so any row not built with the int
 * constructor has falg 0.
 */
package com.telnolin.lib_common.bean;

import java.util.List;

/**
 * A member row that can be checked; falg marks the two fixed rows (1, 2) of the confirm lists.
 */
public class CheckMemberBean {

    private String user_id;
    private String store_id;
    private String trueName;
    private String nickName;
    private String headimgurl;
    private String phone;
    private String level_name;
    private String type;
    private String createdDate;
    /**
     * Null until setTagList is called, so callers need a check before iterating it.
     */
    private List<String> tagList;
    /**
     * Set only by the int constructor or setFalg; otherwise 0.
     */
    private int falg;
    /**
     * Starts false; only setChecked changes it.
     */
    private boolean checked;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public int getFalg() {
        return falg;
    }

    public void setFalg(int falg) {
        this.falg = falg;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public CheckMemberBean() {
    }

    public CheckMemberBean(int falg) {
        this.falg = falg;
    }
}
