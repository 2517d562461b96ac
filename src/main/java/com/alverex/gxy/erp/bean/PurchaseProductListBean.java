/*
 * Holds one row of a purchase order list: supplier, type, depot, approval status, handler, dates,
 * totals, a deletion flag and ids. Numeric fields are primitive ints, so an unset total or count
 * reads as 0, which cannot be told apart from a real zero, unlike the boxed types in Order. Rows
 * come either from the empty constructor followed by setters or from the seventeen-argument
 * constructor that sets every field at once.
 */
package com.alverex.gxy.erp.bean;

public class PurchaseProductListBean {
    private String supplierName;
    private String orderType;
    private String depotName;
    private String authenStatus;
    /**
     * remark and describtions are two separate text fields, and each setter changes only its own.
     */
    private String remark;
    private String headDepot_id;
    private String handsBy;
    /**
     * An int, so a Float total such as Order's 199.5 must be rounded or cut off to fit, and a
     * plain cast gives 199.
     */
    private int totalAmount;
    private String describtions;
    private String createdDate;
    private String handsDate;
    /**
     * Reads 0 for a row built with the empty constructor, and nothing here limits it to 0 or 1.
     */
    private int isDeleted;
    private int totalNum;
    private String createdBy;
    private String depot_id;
    private String order_id;
    /**
     * Also an int, and it is not compared with totalAmount here, so a row may show an actual
     * payment above or below its total.
     */
    private int actualPay;

    public PurchaseProductListBean() {
    }

    /**
     * The ints sit at positions 8, 12, 13 and 17 (totalAmount, isDeleted, totalNum, actualPay),
     * and all the rest are Strings, so neighbouring String arguments such as createdDate and
     * handsDate can be swapped without a compile error.
     */
    public PurchaseProductListBean(String supplierName, String orderType, String depotName, String authenStatus, String remark, String headDepot_id, String handsBy, int totalAmount, String describtions, String createdDate, String handsDate, int isDeleted, int totalNum, String createdBy, String depot_id, String order_id, int actualPay) {
        this.supplierName = supplierName;
        this.orderType = orderType;
        this.depotName = depotName;
        this.authenStatus = authenStatus;
        this.remark = remark;
        this.headDepot_id = headDepot_id;
        this.handsBy = handsBy;
        this.totalAmount = totalAmount;
        this.describtions = describtions;
        this.createdDate = createdDate;
        this.handsDate = handsDate;
        this.isDeleted = isDeleted;
        this.totalNum = totalNum;
        this.createdBy = createdBy;
        this.depot_id = depot_id;
        this.order_id = order_id;
        this.actualPay = actualPay;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public String getDepotName() {
        return depotName;
    }

    public void setAuthenStatus(String authenStatus) {
        this.authenStatus = authenStatus;
    }

    public String getAuthenStatus() {
        return authenStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setHeadDepot_id(String headDepot_id) {
        this.headDepot_id = headDepot_id;
    }

    public String getHeadDepot_id() {
        return headDepot_id;
    }

    public void setHandsBy(String handsBy) {
        this.handsBy = handsBy;
    }

    public String getHandsBy() {
        return handsBy;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setDescribtions(String describtions) {
        this.describtions = describtions;
    }

    public String getDescribtions() {
        return describtions;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setHandsDate(String handsDate) {
        this.handsDate = handsDate;
    }

    public String getHandsDate() {
        return handsDate;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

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

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setActualPay(int actualPay) {
        this.actualPay = actualPay;
    }

    public int getActualPay() {
        return actualPay;
    }
}
