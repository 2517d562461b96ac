/*
 * Holds one consume record as a mutable bean whose private fields each have a get/set pair that
 * stores or returns the value unchanged. Field names mix camelCase and snake_case (store_id,
 * consumption_id, order_id). The accessors copy that spelling, so the exposed property names
 * follow it too. Two fields are typed Object and hold whatever value the filler supplied.
 */
package com.alverex.gxy.bean;

public class ExpenseCalendarBean implements BaseBeanInterface {

    private String activityName;
    /**
     * A whole-number count. It is 0 when never set.
     */
    private int consumeNumber;
    /**
     * storeNumberBefore and storeNumberAfter are set independently. Nothing here ties them to each
     * other or to consumeNumber, so keeping them consistent is up to whoever fills the bean.
     */
    private int storeNumberBefore;
    private int storeNumberAfter;
    private String insureUserName;
    private String consumption_id;
    private String createdDate;
    private String dependenceId;
    private int isDeleted;
    /**
     * Declared between the other fields and its own accessors. Java allows fields anywhere in the
     * class body, so this order has no effect.
     */
    private String store_id;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    private String createdBy;
    /**
     * Kept as an int flag rather than a boolean. Any int is stored, and an unset value reads as 0.
     */
    private int invalid;
    private String storeName;
    private String contactPhone;
    /**
     * Typed Object, so it can hold a string, a number or null depending on the source. Check its
     * type with instanceof before casting.
     */
    private Object order_id;
    private int consumeType;
    /**
     * Also typed Object. getCurrentBalance returns it uncast, so a numeric balance must be
     * converted by the caller, and a null has to be handled as "no balance given".
     */
    private Object currentBalance;

    public Object getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(Object currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getConsumeNumber() {
        return consumeNumber;
    }

    public void setConsumeNumber(int consumeNumber) {
        this.consumeNumber = consumeNumber;
    }

    public int getStoreNumberBefore() {
        return storeNumberBefore;
    }

    public void setStoreNumberBefore(int storeNumberBefore) {
        this.storeNumberBefore = storeNumberBefore;
    }

    public int getStoreNumberAfter() {
        return storeNumberAfter;
    }

    public void setStoreNumberAfter(int storeNumberAfter) {
        this.storeNumberAfter = storeNumberAfter;
    }

    public String getInsureUserName() {
        return insureUserName;
    }

    public void setInsureUserName(String insureUserName) {
        this.insureUserName = insureUserName;
    }

    public String getConsumption_id() {
        return consumption_id;
    }

    public void setConsumption_id(String consumption_id) {
        this.consumption_id = consumption_id;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getDependenceId() {
        return dependenceId;
    }

    public void setDependenceId(String dependenceId) {
        this.dependenceId = dependenceId;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public int getInvalid() {
        return invalid;
    }

    public void setInvalid(int invalid) {
        this.invalid = invalid;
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

    public Object getOrder_id() {
        return order_id;
    }

    public void setOrder_id(Object order_id) {
        this.order_id = order_id;
    }

    public int getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(int consumeType) {
        this.consumeType = consumeType;
    }
}
