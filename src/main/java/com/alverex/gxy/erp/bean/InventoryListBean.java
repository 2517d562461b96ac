/*
 * Carries one row of an inventory check list: the checked product and store, who created it and
 * when, its approval status, its type, and order and store ids. Every field is a String, including
 * ids, dates and status, so no parsing or formatting happens here and an unset field reads as null
 * rather than zero. Each field has a getter and setter that pass the value straight through.
 */
package com.alverex.gxy.erp.bean;

public class InventoryListBean {
    private String checkProductName;
    private String checkProductId;
    private String authenStatus;
    private String dependenceId;
    private String createdDate;
    private String createdBy;
    private String checkStoreId;
    private String describtions;
    private String orderType;
    /**
     * Underscore ids sit beside camelCase ones such as checkStoreId, and each name maps to its own
     * field, so store_id and checkStoreId are stored apart and setting one leaves the other
     * unchanged.
     */
    private String order_id;
    private String store_id;


    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    /**
     * Declared between accessor methods, which Java allows, this is an ordinary private field like
     * the others, with its getter and setter further down.
     */
    private String storeName;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getDescribtions() {
        return describtions;
    }

    public void setDescribtions(String describtions) {
        this.describtions = describtions;
    }

    public String getAuthenStatus() {
        return authenStatus;
    }

    public void setAuthenStatus(String authenStatus) {
        this.authenStatus = authenStatus;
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

    public String getCheckProductName() {
        return checkProductName;
    }

    public void setCheckProductName(String checkProductName) {
        this.checkProductName = checkProductName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCheckStoreId() {
        return checkStoreId;
    }

    public void setCheckStoreId(String checkStoreId) {
        this.checkStoreId = checkStoreId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCheckProductId() {
        return checkProductId;
    }

    public void setCheckProductId(String checkProductId) {
        this.checkProductId = checkProductId;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
