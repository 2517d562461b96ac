/*
 * Holds one recharge entry: store name, contact, phone, creation date and amount.
 */
package com.alverex.gxy.bean;

/**
 * One recharge in the agent's recharge statistics.
 */
public class Recharge {

    private String storeName;
    private String contact;
    private String contactPhone;
    /**
     * A String, unlike the Timestamp in SalesManRechargeRecode, so no formatting is done here.
     */
    private String createdDate;
    /**
     * A double, so sums of many amounts can pick up binary rounding error; round before showing
     * totals.
     */
    private double amount;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
