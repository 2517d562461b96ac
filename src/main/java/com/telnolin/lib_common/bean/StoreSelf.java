/*
 * Plain holder of the store fields. BaseApplication.initStore fills it with Gson, which matches
 * JSON keys to these field names, so renaming a field stops it being filled. Gson builds it
 * through the implicit no-argument constructor, so field initialisers run first.
 * BaseApplication.mStore starts as an empty instance, so before the first store response every
 * String except storeTag is null and every number is 0.
 */
package com.telnolin.lib_common.bean;

/**
 * The signed-in user's own store, read from the store-info result.
 */
public class StoreSelf {

    private String storeName;
    /**
     * The int and double fields stay 0 when the response lacks the key, so a real 0 cannot be told
     * apart from a missing value.
     */
    private int depenceType;
    private int authenStatus;
    private int isAuthen;
    private String imageUrl;
    private String contactPhone;
    private String contact;
    private String name;
    private String fullAddress;
    private String address;
    /**
     * dependenceId, provinceId and cityId are strings here while BaseAddress ids are ints, so
     * comparing them needs a conversion.
     */
    private String dependenceId;
    private String provinceId;
    private String cityId;
    private int isph;
    private double insuranceAccount;
    private double creditMoney;
    /**
     * Gson keeps this "" when the key is absent, but an explicit JSON null replaces it with null.
     */
    private String storeTag = ""; // read without a null check (PersonalFragment)

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getDepenceType() {
        return depenceType;
    }

    public void setDepenceType(int depenceType) {
        this.depenceType = depenceType;
    }

    public int getAuthenStatus() {
        return authenStatus;
    }

    public void setAuthenStatus(int authenStatus) {
        this.authenStatus = authenStatus;
    }

    public int getIsAuthen() {
        return isAuthen;
    }

    public void setIsAuthen(int isAuthen) {
        this.isAuthen = isAuthen;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDependenceId() {
        return dependenceId;
    }

    public void setDependenceId(String dependenceId) {
        this.dependenceId = dependenceId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public int getIsph() {
        return isph;
    }

    public void setIsph(int isph) {
        this.isph = isph;
    }

    public double getInsuranceAccount() {
        return insuranceAccount;
    }

    public void setInsuranceAccount(double insuranceAccount) {
        this.insuranceAccount = insuranceAccount;
    }

    public double getCreditMoney() {
        return creditMoney;
    }

    public void setCreditMoney(double creditMoney) {
        this.creditMoney = creditMoney;
    }

    public String getStoreTag() {
        return storeTag;
    }

    public void setStoreTag(String storeTag) {
        this.storeTag = storeTag;
    }
}
