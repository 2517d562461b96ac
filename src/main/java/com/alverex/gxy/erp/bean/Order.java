/*
 * Describes an order as a header with its depot and target depot, type, approval state, handlers
 * and times, totals, payments and a list of line items. Totals such as totalNum and totalAmount
 * are set by callers rather than summed from productList here. List setters keep the given list
 * reference, so later changes to that list show through the getter. Depots appear both as Depot
 * objects and as separate id and name Strings, and setting one updates none of the others.
 */
package com.alverex.gxy.erp.bean;

import java.util.List;

public class Order extends BaseCreated {
    /**
     * 系统订单号
     */
    private String order_id;

    /**
     * 仓库id
     */
    private String depot_id;

    /**
     * 是否是总部仓库 1是
     */
    private String headDepot_id;

    /**
     * 订单类型
     */
    private String orderType;

    /**
     * 当前审核状态 -1 审核拒绝  0未审核  1审核成功
     */
    private String authenStatus;

    /**
     * 实际支付
     */
    private Float actualPay;
    /**
     * 商品集合
     */
    private List<OrderDetail> productList;

    /**
     * 支付方式
     */
    private List<PayType> payTypeList;

    /**
     * 分销商对应的名称
     */
    private String supplierName;

    /**
     * 总数量
     */
    private Integer totalNum;

    /**
     * 总金额
     */
    private Float totalAmount;

    /**
     * 经手人1
     */
    private String handsBy;

    /**
     * 经手人2
     */
    private String handsBy2;

    /**
     * 经手时间
     */
    private String handsDate;

    /**
     * 审核说明
     */
    private String describtions;

    /**
     * 审核人
     */
    private String checkBy;

    /**
     * 审核时间
     */
    private String checkDate;

    /**
     * 仓库
     */
    private Depot depot;

    /**
     * 仓库名称
     */
    private String depotName;

    /**
     * 目标仓库
     */
    private Depot toDepot;

    /**
     * 目标仓库id
     */
    private String toDepot_id;

    /**
     * 目标仓库名称
     */
    private String toDepotName;

    /**
     * A single String rather than a collection, and nothing here derives it from productList, so
     * it holds whatever text a caller sets.
     */
    private String productNameList;

    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 客户电话
     */
    private String customerPhone;



    /**
     * The head-depot flag is a String, so callers compare it with the text "1" rather than the
     * number 1.
     */
    public String getHeadDepot_id() {
        return headDepot_id;
    }

    public void setHeadDepot_id(String headDepot_id) {
        this.headDepot_id = headDepot_id;
    }

    /**
     * setDepot does not fill depot_id or depotName, so reading the id after setting only the Depot
     * object gives null.
     */
    public Depot getDepot() {
        return depot;
    }

    public void setDepot(Depot depot) {
        this.depot = depot;
    }

    /**
     * As with depot, toDepot is independent of toDepot_id and toDepotName.
     */
    public Depot getToDepot() {
        return toDepot;
    }

    public void setToDepot(Depot toDepot) {
        this.toDepot = toDepot;
    }

    public String getProductNameList() {
        return productNameList;
    }

    public void setProductNameList(String productNameList) {
        this.productNameList = productNameList;
    }

    public String getDepotName() {
        return depotName;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public String getToDepotName() {
        return toDepotName;
    }

    public void setToDepotName(String toDepotName) {
        this.toDepotName = toDepotName;
    }

    public String getDescribtions() {
        return describtions;
    }

    public void setDescribtions(String describtions) {
        this.describtions = describtions;
    }

    /**
     * Returns the stored list reference, or null if it was never set, so callers must check for
     * null before iterating.
     */
    public List<OrderDetail> getProductList() {
        return productList;
    }

    public void setProductList(List<OrderDetail> productList) {
        this.productList = productList;
    }

    public List<PayType> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<PayType> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getDepot_id() {
        return depot_id;
    }

    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Only the strings "-1", "0" and "1" carry the meanings listed on the field, but the setter
     * accepts any string and stores it as is.
     */
    public String getAuthenStatus() {
        return authenStatus;
    }

    public void setAuthenStatus(String authenStatus) {
        this.authenStatus = authenStatus;
    }


    /**
     * A boxed Integer that is null until set, so unboxing it into an int without a check throws
     * NullPointerException.
     */
    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * A float keeps about seven significant digits, so an amount such as 12345678.9 is stored as
     * 12345679.
     */
    public Float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getHandsBy() {
        return handsBy;
    }

    public void setHandsBy(String handsBy) {
        this.handsBy = handsBy;
    }

    public String getHandsDate() {
        return handsDate;
    }

    public void setHandsDate(String handsDate) {
        this.handsDate = handsDate;
    }

    public String getCheckBy() {
        return checkBy;
    }

    public void setCheckBy(String checkBy) {
        this.checkBy = checkBy;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Kept apart from totalAmount, and nothing here compares the two.
     */
    public Float getActualPay() {
        return actualPay;
    }

    public void setActualPay(Float actualPay) {
        this.actualPay = actualPay;
    }

    /**
     * The second handler is stored apart from handsBy, and either may be null on its own.
     */
    public String getHandsBy2() {
        return handsBy2;
    }

    public void setHandsBy2(String handsBy2) {
        this.handsBy2 = handsBy2;
    }

    public String getToDepot_id() {
        return toDepot_id;
    }

    public void setToDepot_id(String toDepot_id) {
        this.toDepot_id = toDepot_id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }
}
