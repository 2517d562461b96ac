/*
 * Holds one record with two id fields, depot_id and toDepot_id, and two handler fields, handsBy
 * and handsBy2, alongside totals, status text and creation fields, all as plain mutable state.
 * Each getter returns exactly what its setter last stored, with no checks. With only the implicit
 * no-argument constructor, every String starts null and every int starts 0.
 */
package com.alverex.gxy.erp.bean;

public class AllocationListBean {

    private String createdBy;
    private String depot_id;
    private String createdDate;
    private String order_id;
    /**
     * isDeleted is an int, so any integer is accepted and an unset value reads as 0.
     */
    private int isDeleted;
    /**
     * handsBy2 is stored and returned separately from handsBy; neither setter touches the other
     * field.
     */
    private String handsBy2;
    /**
     * totalAmount and totalNum are independent ints: setting one never updates the other, and both
     * hold whole numbers only.
     */
    private int totalAmount;
    private String headDepot_id;
    private int totalNum;
    /**
     * authenStatus is a String here, while DepotAddBean keeps a field of the same name as an int.
     * Values cannot pass between the two classes without conversion.
     */
    private String authenStatus;
    private String handsBy;
    private String toStoreName;
    private String depotName;
    private String describtions;
    private String orderType;
    private String toDepot_id;

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
    }

    public String getDepot_id() {
        return depot_id;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setHandsBy2(String handsBy2) {
        this.handsBy2 = handsBy2;
    }

    public String getHandsBy2() {
        return handsBy2;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setHeadDepot_id(String headDepot_id) {
        this.headDepot_id = headDepot_id;
    }

    public String getHeadDepot_id() {
        return headDepot_id;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setAuthenStatus(String authenStatus) {
        this.authenStatus = authenStatus;
    }

    public String getAuthenStatus() {
        return authenStatus;
    }

    public void setHandsBy(String handsBy) {
        this.handsBy = handsBy;
    }

    public String getHandsBy() {
        return handsBy;
    }

    public String getToStoreName() {
        return toStoreName;
    }

    public void setToStoreName(String toStoreName) {
        this.toStoreName = toStoreName;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public String getDepotName() {
        return depotName;
    }

    public void setDescribtions(String describtions) {
        this.describtions = describtions;
    }

    public String getDescribtions() {
        return describtions;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setToDepot_id(String toDepot_id) {
        this.toDepot_id = toDepot_id;
    }

    public String getToDepot_id() {
        return toDepot_id;
    }
}
