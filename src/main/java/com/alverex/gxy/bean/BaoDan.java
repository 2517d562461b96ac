/*
 * Serializable record of one insured order: order number and insure_id, insure type details, phone
 * name, store and user details, price, amount, extension price, begin and end dates, and several
 * int flags. Apart from plain getter and setter pairs, some accessors are aliases with no field of
 * their own. getId returns insure_id, getOrderNO returns orderNo, getTypeName and setTypeName use
 * insureTypeName, and the getString*Date methods return the same date strings unformatted. Every
 * field is a primitive or a String, so instances serialize without extra handling.
 */
package com.alverex.gxy.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes it, and earlier serialized instances then fail to deserialize with
 * InvalidClassException.
 */
public class BaoDan implements Serializable {

    private String address;
    private int star_level;
    private String logo;
    private String createdDate;
    private String insure_id;
    private int isExtend;
    private int isDeleted;
    private String orderNo;
    private String phoneName;
    private String storeImage;
    private String userName;
    /**
     * price and amount are binary floats, so decimal values such as 0.1 have no exact form, and
     * sums over many values can drift.
     */
    private float price;
    private String userPhone;
    private String userId;
    private String insureType;
    private float amount;
    /**
     * rangType is a String here but an int in AssessBean.OrderListBean, so moving values between
     * them needs conversion.
     */
    private String rangType;
    private String contactPhone;
    private String typeImageUrl;
    private String insureTypeName;
    private int isUse;
    private String storeId;
    private String storeRemark;
    private String storeName;
    private String rn;
    private String beginDate;
    private String endDate;
    /**
     * extendPrice is an int, unlike the float price and amount, so arithmetic mixing them is
     * carried out in float.
     */
    private int extendPrice;//展期金额
    private String insureCode;

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    /**
     * tab defaults to 0; nothing in this class assigns it except setTab.
     */
    private int tab;

    public void setAddress(String address) {
        this.address = address;
    }

    public int getStar_level() {
        return star_level;
    }

    public void setStar_level(int star_level) {
        this.star_level = star_level;
    }

    public int getIsUsedPhone() {
        return isUsedPhone;
    }

    public void setIsUsedPhone(int isUsedPhone) {
        this.isUsedPhone = isUsedPhone;
    }

    /**
     * isUsedPhone, like the other is* flags, is an int with no range enforced, and reads 0 when
     * never set.
     */
    private int isUsedPhone;

    public String getStoreRemark() {
        return storeRemark;
    }

    public void setStoreRemark(String storeRemark) {
        this.storeRemark = storeRemark;
    }

    public String getAddress() {
        return address;
    }

    public int getIsOverlay() {
        return isOverlay;
    }

    public void setIsOverlay(int isOverlay) {
        this.isOverlay = isOverlay;
    }

    private int isOverlay;
    private int isReported;

    public int getIsReported() {
        return isReported;
    }

    public void setIsReported(int isReported) {
        this.isReported = isReported;
    }

    public String getInsureTypeName() {
        return insureTypeName;
    }

    public void setInsureTypeName(String insureTypeName) {
        this.insureTypeName = insureTypeName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getInsureType() {
        return insureType;
    }

    public void setInsureType(String insureType) {
        this.insureType = insureType;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    /**
     * Returns the same beginDate string as getBeginDate with no formatting, so both give identical
     * results, including null. getStringCreatedDate and getStringEndDate work the same way.
     */
    public String getStringBeginDate() {
        return beginDate;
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

    public String getStringCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStringEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getExtendPrice() {
        return extendPrice;
    }

    public void setExtendPrice(int extendPrice) {
        this.extendPrice = extendPrice;
    }

    public String getInsure_id() {
        return insure_id;
    }

    public void setInsure_id(String insure_id) {
        this.insure_id = insure_id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsExtend() {
        return isExtend;
    }

    public void setIsExtend(int isExtend) {
        this.isExtend = isExtend;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public String getOrderNo() {
        return orderNo;
    }

    // older screens name the policy id and number so
    public String getId() {
        return insure_id;
    }

    /**
     * getOrderNO differs from getOrderNo only in letter case and reads the same orderNo field.
     */
    public String getOrderNO() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getRn() {
        return rn;
    }

    public void setRn(String rn) {
        this.rn = rn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTypeImageUrl() {
        return typeImageUrl;
    }

    public void setTypeImageUrl(String typeImageUrl) {
        this.typeImageUrl = typeImageUrl;
    }

    /**
     * getTypeName and setTypeName have no field of their own and read and write insureTypeName. So
     * setTypeName("X") followed by getInsureTypeName() returns "X".
     */
    public String getTypeName() {
        return insureTypeName;
    }

    public void setTypeName(String typeName) {
        this.insureTypeName = typeName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRangType() {
        return rangType;
    }

    public void setRangType(String rangType) {
        this.rangType = rangType;
    }

    /**
     * status is declared near the end of the class, defaults to 0, and is read and written only
     * through getStatus and setStatus.
     */
    private int status;


    /**
     * insureCode is a separate field from insure_id and orderNo; setting one never changes the
     * others.
     */
    public String getInsureCode() {
        return insureCode;
    }

    public void setInsureCode(String insureCode) {
        this.insureCode = insureCode;
    }
}
