/*
 * Holds the details of one store as a plain mutable data object whose fields are read and written
 * through getters and setters. Most accessors pass the field straight through. getManagerBy,
 * getPartnerBy and getStoreTag substitute a fallback, so callers of those three never receive
 * null, though the stored field stays unchanged. Several fields are declared beside their
 * accessors rather than at the top, which makes no difference to Java. Unset Strings are null and
 * unset numbers 0.
 */
package com.alverex.gxy.bean;

public class StoreDetails {
    private String address;
    private int agentArea;
    private int areaId;
    private int authenStatus;
    private String businessLicense;
    private String contactPhone;
    private String createdDate;
    private String dependenceId;
    private float firstMoney;
    private String fullAddress;
    private String id;
    /**
     * The three ID photo fields and businessLicense hold whatever strings the caller supplies;
     * nothing here checks their form or presence.
     */
    private String idPhotoBack;
    private String idPhotoFront;
    private String idPhotoHand;

    /**
     * Returns managerBy only when it is neither null nor empty; for null or "" it returns the
     * fixed placeholder string instead. For example, setManagerBy("") followed by getManagerBy()
     * yields the placeholder, not "". The null test comes first, so isEmpty is never called on
     * null.
     */
    public String getManagerBy() {
        return managerBy != null&&!managerBy.isEmpty() ? managerBy : "暂无";
    }

    public void setManagerBy(String managerBy) {
        this.managerBy = managerBy;
    }



    /**
     * Applies the same rule as getManagerBy to partnerBy. Whitespace-only text such as " " is not
     * empty, so it passes through unchanged rather than becoming the placeholder.
     */
    public String getPartnerBy() {
        return partnerBy!= null&&!partnerBy.isEmpty() ? partnerBy : "暂无";
    }

    public void setPartnerBy(String partnerBy) {
        this.partnerBy = partnerBy;
    }

    private String managerBy;

    private String partnerBy;

    /**
     * Unlike the two getters above, this one replaces only null, and with the empty string. An
     * empty storeTag comes back as "" either way, and no placeholder text is used.
     */
    public String getStoreTag() {
        return storeTag==null?"":storeTag;
    }

    public void setStoreTag(String storeTag) {
        this.storeTag = storeTag;
    }

    private String storeTag;

    /**
     * store_id is a separate field from id, and no method here keeps the two in sync; each is set
     * and read on its own.
     */
    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    private String store_id;


    private String imageurl;
    private String logo;
    private int consumMoney;
    private String insuranceAccount;
    private int isAuthen;
    private int isFirst;
    private int levels;
    private String storeName;
    private String trueName;
    /**
     * parentId and areaId are ints while id, userId and dependenceId are Strings. No conversion
     * happens here, so callers relating them must convert between the two forms themselves.
     */
    private int parentId;

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getTrueName() {
        return trueName;
    }

    /**
     * firstMoney is a float but this setter takes an int, so any value assigned through it is a
     * whole number widened to float; 50 reads back as 50.0f. consumMoney, by contrast, is stored
     * as an int throughout.
     */
    public void setFirstMoney(int firstMoney) {
        this.firstMoney = firstMoney;
    }

    public float getFirstMoney() {
        return firstMoney;
    }

    public void setAgentArea(int agentArea) {
        this.agentArea = agentArea;
    }

    public int getAgentArea() {
        return agentArea;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setIdPhotoFront(String idPhotoFront) {
        this.idPhotoFront = idPhotoFront;
    }

    public String getIdPhotoFront() {
        return idPhotoFront;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setIdPhotoBack(String idPhotoBack) {
        this.idPhotoBack = idPhotoBack;
    }

    public String getIdPhotoBack() {
        return idPhotoBack;
    }

    public void setLevels(int levels) {
        this.levels = levels;
    }

    public int getLevels() {
        return levels;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String userId;

    public void setDependenceId(String dependenceId) {
        this.dependenceId = dependenceId;
    }

    public String getDependenceId() {
        return dependenceId;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setConsumMoney(int consumMoney) {
        this.consumMoney = consumMoney;
    }

    public int getConsumMoney() {
        return consumMoney;
    }

    public void setAuthenStatus(int authenStatus) {
        this.authenStatus = authenStatus;
    }

    public int getAuthenStatus() {
        return authenStatus;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setInsuranceAccount(String insuranceAccount) {
        this.insuranceAccount = insuranceAccount;
    }

    public String getInsuranceAccount() {
        return insuranceAccount;
    }

    public void setIsAuthen(int isAuthen) {
        this.isAuthen = isAuthen;
    }

    public int getIsAuthen() {
        return isAuthen;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIdPhotoHand(String idPhotoHand) {
        this.idPhotoHand = idPhotoHand;
    }

    public String getIdPhotoHand() {
        return idPhotoHand;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    private String areaName;

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
