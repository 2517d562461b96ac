/*
 * Holds one branch store's id, name and contact phone; being Serializable, the whole object can be
 * put into an Intent or Bundle.
 */
package com.alverex.gxy.erp.bean;

import java.io.Serializable;

/**
 * A branch store as listed by store/getBranchStore/all.
 */
public class DepotBean implements Serializable {
    /**
     * The id is held as a String, so callers compare it as text, not as a number.
     */
    private String store_id;
    private String storeName;
    private String contactPhone;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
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
}
