/*
 * Plain holder for one recharge row: the store's name, contact and phone, the creation date and a
 * numeric amount.
 */
package com.alverex.gxy.bean;

/**
 * One recharge in the agent's data statistics.
 */
public class DataStatisticsChargeBean {

    private String storeName;
    /**
     * Stored as a double, so sums of many amounts can pick up binary rounding; format the value
     * when showing it.
     */
    private double amount;
    private String createdDate;
    private String contact;
    private String contactPhone;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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
}
