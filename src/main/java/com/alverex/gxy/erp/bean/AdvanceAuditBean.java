/*
 * Holds one record of order data as plain mutable state, with each private field paired with a
 * getter and a setter that store and return the value unchanged. There are no checks and no
 * conversion. With no declared constructor, an instance starts with every String field null and
 * every int field 0, and is filled one setter at a time. Reading a field that was never set gives
 * those defaults rather than an error.
 */
package com.alverex.gxy.erp.bean;

public class AdvanceAuditBean {

    private String supplierName;
    private String orderType;
    private String storeName;
    private String authenStatus;
    private String remark;
    private String headDepot_id;
    private String handsBy;
    /**
     * totalAmount, totalNum and actualPay are separate ints, so they hold whole numbers only and
     * wrap around past 2147483647. No method keeps them consistent with each other; a total is
     * right only if the caller sets each one to match.
     */
    private int totalAmount;
    private String describtions;
    /**
     * createdDate and handsDate are stored as text exactly as given. No parsing or format check
     * happens, so sorting or comparing them depends entirely on the format the caller supplies.
     */
    private String createdDate;
    private String handsDate;
    /**
     * isDeleted is an int rather than a boolean, so any integer can be stored. The bean itself
     * gives no meaning to 0 or to any other value.
     */
    private int isDeleted;
    private int totalNum;
    private String createdBy;
    private String depot_id;
    private String order_id;
    private int actualPay;

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierName() {
        return supplierName;
    }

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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The accessor names keep the underscore, so the JavaBeans property derived from them is
     * headDepot_id. Code that maps values by property name must use that exact spelling, and the
     * same holds for depot_id and order_id.
     */
    public void setHeadDepot_id(String headDepot_id) {
        this.headDepot_id = headDepot_id;
    }

    public String getHeadDepot_id() {
        return headDepot_id;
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

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setHandsDate(String handsDate) {
        this.handsDate = handsDate;
    }

    public String getHandsDate() {
        return handsDate;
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
