/*
 * Plain data holder for one grant record. It has a getter and setter per text field and no checks
 * or conversion. createdDate stays as text; the UIUtils.getDate(String, String) overload can
 * format it whether it holds milliseconds or a date string.
 */
package com.telnolin.module_member.bean;

/**
 * One grant of a ticket to a member.
 */
public class GrantBean {

    private String trueName;
    private String storeName;
    private String userName;
    /**
     * Stored exactly as received; nothing here parses or validates it.
     */
    private String createdDate;
    private String merchantName;

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
