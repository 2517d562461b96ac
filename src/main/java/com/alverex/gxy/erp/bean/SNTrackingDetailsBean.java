/*
 * Mutable holder for one order-level record: customer, store and depot references, totals and
 * audit fields. Each is kept in a private field with a plain getter and setter, and there is no
 * constructor but the implicit one. Values are stored and returned exactly as given, and no method
 * derives one field from another or validates input.
 */
package com.alverex.gxy.erp.bean;

/**
 * 返回实体类
 */

public class SNTrackingDetailsBean {

    private String orderType;
    private String storeName;
    private String authenStatus;
    /**
     * headDepot_id and depot_id are independent Strings, and no method keeps them consistent with
     * each other.
     */
    private String headDepot_id;
    private String customerName;
    private String handsBy;
    /**
     * totalAmount, totalNum, actualPay and isDeleted are primitive ints, so an unset instance
     * reports 0 for each, which cannot be told apart from an explicit 0.
     */
    private int totalAmount;
    private String describtions;
    private String createdDate;
    /**
     * isDeleted is an int flag rather than a boolean, and nothing here limits it to 0 or 1, so any
     * integer that is set is kept.
     */
    private int isDeleted;
    private int totalNum;
    private String createdBy;
    private String depot_id;
    private String order_id;
    private int actualPay;
    /**
     * customerPhone is stored as a String, so leading zeros and separators survive exactly as
     * entered.
     */
    private String customerPhone;

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setAuthenStatus(String authenStatus) {
        this.authenStatus = authenStatus;
    }

    public String getAuthenStatus() {
        return authenStatus;
    }

    public void setHeadDepot_id(String headDepot_id) {
        this.headDepot_id = headDepot_id;
    }

    public String getHeadDepot_id() {
        return headDepot_id;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setHandsBy(String handsBy) {
        this.handsBy = handsBy;
    }

    public String getHandsBy() {
        return handsBy;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setDescribtions(String describtions) {
        this.describtions = describtions;
    }

    public String getDescribtions() {
        return describtions;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
    }

    public String getDepot_id() {
        return depot_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setActualPay(int actualPay) {
        this.actualPay = actualPay;
    }

    public int getActualPay() {
        return actualPay;
    }
}
