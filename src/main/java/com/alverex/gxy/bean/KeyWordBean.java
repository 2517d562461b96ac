/*
 * Holds one named entry with int ids, a level and three insureType values. Each field has a
 * get/set pair that stores or returns the value without checks. Unset ints read as 0 and unset
 * strings as null, so a 0 id cannot be told apart from a missing one.
 */
package com.alverex.gxy.bean;

public class KeyWordBean {

    /**
     * phoneType_id : 17355
     * isDeleted : 0
     * level : 2
     * parent_id : 1677594
     * name : 2491(K)
     */

    private String createdDate;
    /**
     * An int id. The sample values fit easily within the int range of about 2.1 billion, but
     * larger ids would not.
     */
    private int phoneType_id;
    private int isDeleted;
    private int level;
    /**
     * Only stored, never resolved here. Looking up the entry it refers to is left to the caller.
     */
    private int parent_id;
    private String name;


    /**
     * insureType, insureType_zz and insureType_qj are three independent ints. Nothing here
     * combines them or picks one over another.
     */
    private int insureType;
    private int insureType_zz;
    private int insureType_qj;


    public int getInsureType() {
        return insureType;
    }

    public void setInsureType(int insureType) {
        this.insureType = insureType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getPhoneType_id() {
        return phoneType_id;
    }

    public void setPhoneType_id(int phoneType_id) {
        this.phoneType_id = phoneType_id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getInsureType_zz() {
        return insureType_zz;
    }

    public void setInsureType_zz(int insureType_zz) {
        this.insureType_zz = insureType_zz;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getInsureType_qj() {
        return insureType_qj;
    }

    public void setInsureType_qj(int insureType_qj) {
        this.insureType_qj = insureType_qj;
    }
}
