/*
 * Holds contact details for a store and for its head store as two parallel sets of string fields
 * (contact, store name, phone), plus an int storeType. Each field has a plain get/set pair.
 * Nothing links the head fields to the store's own, so either set can be null independently of the
 * other.
 */
package com.alverex.gxy.bean;

public class NotOrderStore {

    private String headContact;
    private String headStoreName;
    private String headContactPhone;
    private String contact;
    private String storeName;
    private String contactPhone;

    /**
     * A raw int code with no defined set of values here. It reads 0 when never set.
     */
    private int storeType;

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public String getHeadContact() {
        return headContact;
    }

    public void setHeadContact(String headContact) {
        this.headContact = headContact;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getHeadContactPhone() {
        return headContactPhone;
    }

    public void setHeadContactPhone(String headContactPhone) {
        this.headContactPhone = headContactPhone;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getHeadStoreName() {
        return headStoreName;
    }

    public void setHeadStoreName(String headStoreName) {
        this.headStoreName = headStoreName;
    }
}
