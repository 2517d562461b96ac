/*
 * Holds one consumption record for a store as a plain data object. It carries the amount, the
 * store account balance before and after, insurance details and store identity, each exposed
 * through a direct getter and setter. Because it is declared as a BaseBeanInterface, an instance
 * can be passed wherever that type is expected.
 */
package com.alverex.gxy.bean;

public class XFJL  implements BaseBeanInterface{

    private String activityName;
    /**
     * consume, storeAccountBefore and storeAccountAfter are stored independently as floats. No
     * method computes one from the others or checks that they agree, so whoever fills the record
     * decides their values.
     */
    private float consume;
    /**
     * consumeType, invalid and isDeleted are raw ints that default to 0 when unset; nothing here
     * restricts them to particular values.
     */
    private int consumeType;
    private int invalid;
    private int isDeleted;
    private float storeAccountAfter;
    private float storeAccountBefore;
    private String createdBy;
    /**
     * createdDate is plain text that is never parsed, so any ordering or comparison of records by
     * date must parse it elsewhere first.
     */
    private String createdDate;
    private String id;
    private String insureId;
    private String insureType;
    private String insureUserName;
    private String orderNo;
    /**
     * rn is stored and returned as an opaque String, with no parsing or conversion to a number.
     */
    private String rn;
    /**
     * storeId and storeName are independent fields: changing one leaves the other as it was, so
     * both must be set together to stay consistent.
     */
    private String storeId;
    private String storeName;
    private String logo;
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public float getConsume() {
        return consume;
    }

    public void setConsume(float consume) {
        this.consume = consume;
    }

    public int getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(int consumeType) {
        this.consumeType = consumeType;
    }

    public int getInvalid() {
        return invalid;
    }

    public void setInvalid(int invalid) {
        this.invalid = invalid;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public float getStoreAccountAfter() {
        return storeAccountAfter;
    }

    public void setStoreAccountAfter(float storeAccountAfter) {
        this.storeAccountAfter = storeAccountAfter;
    }

    public float getStoreAccountBefore() {
        return storeAccountBefore;
    }

    public void setStoreAccountBefore(float storeAccountBefore) {
        this.storeAccountBefore = storeAccountBefore;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsureId() {
        return insureId;
    }

    public void setInsureId(String insureId) {
        this.insureId = insureId;
    }

    public String getInsureType() {
        return insureType;
    }

    public void setInsureType(String insureType) {
        this.insureType = insureType;
    }

    public String getInsureUserName() {
        return insureUserName;
    }

    public void setInsureUserName(String insureUserName) {
        this.insureUserName = insureUserName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRn() {
        return rn;
    }

    public void setRn(String rn) {
        this.rn = rn;
    }


    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
