/*
 * Holds one order record as a mutable bean. Each private field has a get/set pair that stores or
 * returns the value with no checks or conversion. No constructor is declared, so the implicit
 * no-argument one leaves ints at 0 and strings at null until the setters run. Dates are kept as
 * strings, and amounts and flags as ints. Any parsing, formatting or range checking therefore
 * falls to the code that fills or reads the object.
 */
package com.alverex.gxy.bean;

public class DataStatisticsOrderBean {
    /**
     * A whole-number count. If the source never supplies it, it stays 0, and callers cannot tell
     * that apart from a real zero.
     */
    private int amount;
    /**
     * This field and endDate are plain text. Nothing here parses them or checks that beginDate
     * comes before endDate, so ordering or comparing them requires the caller to know the text
     * format.
     */
    private String beginDate;
    private String contactPhone;
    private String createdDate;
    private String endDate;
    /**
     * The price fields (extendPrice, limitPrice, price, typePrice) are ints and hold whole values
     * only. Any fractional amount has to be scaled or rounded before it is set.
     */
    private int extendPrice;
    /**
     * This id and the other identifiers (storeId, userId, orderNo) are strings. Null means never
     * set, and no format or uniqueness is checked here.
     */
    private String id;
    private String insureTypeName;
    /**
     * isDeleted, isExtend and isUse are int flags, not booleans. Any int is accepted, and a flag
     * that was never set reads as 0.
     */
    private int isDeleted;
    private int isExtend;
    private int isUse;
    private int limitPrice;
    private String logo;
    /**
     * The name starts with two capitals, so under JavaBeans naming the property behind
     * getQRcodeUrl and setQRcodeUrl keeps the exact name QRcodeUrl and is not lower-cased.
     * Renaming the field without its accessors, or the reverse, changes the property name that
     * name-based tools see.
     */
    private String QRcodeUrl;
    private String orderNo;
    private String phoneName;
    private int price;
    /**
     * Kept as a raw int code. This class defines no set of allowed values, so negative or unknown
     * codes are stored as given.
     */
    private int status;
    private String storeId;
    private String storeImage;
    private String storeName;
    private String typeImageUrl;
    private int typePrice;
    private String userId;
    private String userName;
    /**
     * userPhone, contactPhone and phoneName are separate fields with no link between them. Setting
     * one never fills or changes another.
     */
    private String userPhone;


    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getInsureTypeName() {
        return insureTypeName;
    }

    public void setInsureTypeName(String insureTypeName) {
        this.insureTypeName = insureTypeName;
    }

    public void setTypePrice(int typePrice) {
        this.typePrice = typePrice;
    }

    public int getTypePrice() {
        return typePrice;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setExtendPrice(int extendPrice) {
        this.extendPrice = extendPrice;
    }

    public int getExtendPrice() {
        return extendPrice;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setLimitPrice(int limitPrice) {
        this.limitPrice = limitPrice;
    }

    public int getLimitPrice() {
        return limitPrice;
    }

    public void setQRcodeUrl(String QRcodeUrl) {
        this.QRcodeUrl = QRcodeUrl;
    }

    public String getQRcodeUrl() {
        return QRcodeUrl;
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setIsExtend(int isExtend) {
        this.isExtend = isExtend;
    }

    public int getIsExtend() {
        return isExtend;
    }

    public void setTypeImageUrl(String typeImageUrl) {
        this.typeImageUrl = typeImageUrl;
    }

    public String getTypeImageUrl() {
        return typeImageUrl;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactPhone() {
        return contactPhone;
    }


    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public String getPhoneName() {
        return phoneName;
    }

    /**
     * Overwrites the previous code without any check. Whatever getStatus later returns is exactly
     * the last value passed here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
