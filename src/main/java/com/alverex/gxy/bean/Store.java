/*
 * Holds one store record as it appears in several listings: ids, names, dates, authentication
 * state, counters, money totals, address and image references. It is a plain mutable holder with
 * no logic, and each getter returns what its setter last stored. It implements Serializable, and
 * since every field is a String, int, double or java.sql.Timestamp, an instance serializes whole.
 */
package com.alverex.gxy.bean;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * A store as listed for agents and head stores (store lists, store detail, order records).
 */
public class Store implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; any field
     * change makes older serialized copies unreadable.
     */
    private String store_id;
    /**
     * Separate from store_id, with nothing linking the two. Read whichever one was filled, since
     * the other stays null.
     */
    private String id;
    /**
     * name and storeName are likewise independent fields.
     */
    private String name;
    private String storeName;
    private String headStoreName;
    private String trueName;
    private String typeName;
    /**
     * Both timestamps stay null until set; format them before display.
     */
    private Timestamp createdDate;
    private Timestamp authenDate;
    /**
     * authenStatus, firstMoney, isFirst, member_number and star_level are ints defaulting to 0, so
     * an unset value looks the same as a real 0.
     */
    private int authenStatus;
    private int firstMoney;
    private int isFirst;
    private int member_number;
    /**
     * A String with no check that it matches any other store's id.
     */
    private String dependenceId;
    private int star_level;
    private String address;
    private String fullAddress;
    private String storeTag;
    /**
     * Money totals are doubles, so repeated sums can drift by binary rounding; round before
     * showing or comparing.
     */
    private double insuranceAccount;
    private double consumMoney;
    /**
     * imageurl and imageUrl are two distinct fields that differ only in letter case, each with its
     * own getter and setter. Setting one leaves the other unchanged, so read the one that was set.
     */
    private String imageurl;
    private String imageUrl;
    private String contact;
    private String contactPhone;
    /**
     * Licence and ID photo fields are Strings only; nothing here fetches or checks what they refer
     * to.
     */
    private String businessLicense;
    private String idPhotoFront;
    private String idPhotoHand;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getHeadStoreName() {
        return headStoreName;
    }

    public void setHeadStoreName(String headStoreName) {
        this.headStoreName = headStoreName;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Timestamp getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Timestamp createdDate) {
        this.createdDate = createdDate;
    }

    public Timestamp getAuthenDate() {
        return authenDate;
    }

    public void setAuthenDate(Timestamp authenDate) {
        this.authenDate = authenDate;
    }

    public int getAuthenStatus() {
        return authenStatus;
    }

    public void setAuthenStatus(int authenStatus) {
        this.authenStatus = authenStatus;
    }

    public int getFirstMoney() {
        return firstMoney;
    }

    public void setFirstMoney(int firstMoney) {
        this.firstMoney = firstMoney;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public int getMember_number() {
        return member_number;
    }

    public void setMember_number(int member_number) {
        this.member_number = member_number;
    }

    public String getDependenceId() {
        return dependenceId;
    }

    public void setDependenceId(String dependenceId) {
        this.dependenceId = dependenceId;
    }

    public int getStar_level() {
        return star_level;
    }

    public void setStar_level(int star_level) {
        this.star_level = star_level;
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

    public String getStoreTag() {
        return storeTag;
    }

    public void setStoreTag(String storeTag) {
        this.storeTag = storeTag;
    }

    public double getInsuranceAccount() {
        return insuranceAccount;
    }

    public void setInsuranceAccount(double insuranceAccount) {
        this.insuranceAccount = insuranceAccount;
    }

    public double getConsumMoney() {
        return consumMoney;
    }

    public void setConsumMoney(double consumMoney) {
        this.consumMoney = consumMoney;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public String getIdPhotoHand() {
        return idPhotoHand;
    }

    public void setIdPhotoHand(String idPhotoHand) {
        this.idPhotoHand = idPhotoHand;
    }
}
