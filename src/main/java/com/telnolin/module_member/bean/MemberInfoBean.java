/*
 * Carries one member's profile as flat fields plus a list of tags. Identity values, names, two
 * image addresses, phone, remark, birthday and creation date are strings; points, card count and
 * money spent are numbers. Nothing is computed or checked, and every accessor returns or replaces
 * the field as it is, so a null string or list stays null.
 */
package com.telnolin.module_member.bean;

import java.util.List;

/**
 * One member's details.
 */
public class MemberInfoBean {

    private String user_id;
    /**
     * Unlike the permission bean's int type, this type is a string, so compare it with equals
     * rather than ==, and expect null when the key is absent.
     */
    private String type;
    private String levelName;
    private String openid;
    private String trueName;
    /**
     * These are two separate image fields and the bean does not choose between them. A caller
     * wanting one picture must pick which to show and handle either being null.
     */
    private String headimgurl;
    private String userImage;
    private String phone;
    private String remark;
    private String birthday;
    private String createdDate;
    /**
     * Numeric fields stay 0 when the reply omits them, so a 0 cannot tell a missing value from a
     * real zero.
     */
    private int points;
    private int cardNumber;
    /**
     * A double, so sums of money can carry binary rounding; format the value before showing it.
     */
    private double consumeMoney;
    private List<TagListBean> tagList;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(int cardNumber) {
        this.cardNumber = cardNumber;
    }

    public double getConsumeMoney() {
        return consumeMoney;
    }

    public void setConsumeMoney(double consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    public static class TagListBean {

        private int tag_id;
        private String tagName;

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public TagListBean() {
        }

        /**
         * Builds a tag from its name only and leaves tag_id at 0, so a tag made this way has no id
         * to send.
         */
        public TagListBean(String tagName) {
            this.tagName = tagName;
        }
    }
}
