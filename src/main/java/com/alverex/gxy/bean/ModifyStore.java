/*
 * Carries one store's editable profile data: identity, names, ID-card and licence image
 * references, location and region ids. It implements Serializable so an instance can be written
 * out and read back whole. Every field is a String or an int, and both serialize without extra
 * work.
 */
package com.alverex.gxy.bean;

import java.io.Serializable;

/**
 * The user's store data as edited on the profile screens.
 */
public class ModifyStore implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping a field changes it and makes instances serialized before the change
     * unreadable.
     */
    private String id;
    /**
     * Plain int code with no checks here; an unset value reads as 0.
     */
    private int userType;
    private String name;
    private String trueName;
    private String idCard;
    /**
     * The image fields hold Strings only; nothing in this class loads or validates what they point
     * to.
     */
    private String imageUrl;
    private String businessLicense;
    private String idPhotoFront;
    private String idPhotoBack;
    private String idPhotoHand;
    /**
     * lat and lng are Strings, so any numeric use needs the caller to parse them and to cope with
     * null or text that isn't a number.
     */
    private String lat;
    private String lng;
    private String address;
    private String fullAddress;
    /**
     * The three region ids are ints defaulting to 0, so 0 cannot be told apart from an id that was
     * never set. Nothing here checks that the three belong together.
     */
    private int provinceId;
    private int cityId;
    private int districtId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getIdPhotoFront() {
        return idPhotoFront;
    }

    public void setIdPhotoFront(String idPhotoFront) {
        this.idPhotoFront = idPhotoFront;
    }

    public String getIdPhotoBack() {
        return idPhotoBack;
    }

    public void setIdPhotoBack(String idPhotoBack) {
        this.idPhotoBack = idPhotoBack;
    }

    public String getIdPhotoHand() {
        return idPhotoHand;
    }

    public void setIdPhotoHand(String idPhotoHand) {
        this.idPhotoHand = idPhotoHand;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }
}
