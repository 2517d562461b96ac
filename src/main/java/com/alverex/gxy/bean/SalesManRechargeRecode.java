/*
 * Holds one store recharge record: ids, store and contact details, amount and creation time, each
 * stored and returned as set.
 */
package com.alverex.gxy.bean;

import java.sql.Timestamp;

/**
 * One recharge record of a store.
 */
public class SalesManRechargeRecode {

    /**
     * Both id and orderNo are Strings, so compare them with equals.
     */
    private String id;
    private String orderNo;
    private String storeName;
    private String address;
    private String contact;
    private String contactPhone;
    /**
     * A double, so adding many amounts can gather rounding error; round before display or
     * comparison.
     */
    private double amount;
    /**
     * A java.sql.Timestamp, not text as in Recharge. Format it before display, and expect null
     * until it is set.
     */
    private Timestamp createdDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Timestamp getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Timestamp createdDate) {
        this.createdDate = createdDate;
    }
}
