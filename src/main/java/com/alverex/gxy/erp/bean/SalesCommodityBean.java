/*
 * Serializable line-item record for a sales order, combining order-level fields (type, totals,
 * customer, audit) with one commodity's fields (product, color, serial code, quantity, price) in
 * one flat object. It can be built empty and filled through setters, or built in one call with the
 * 28-argument constructor. toString renders every field for logging or debugging. No method
 * derives or checks values, so totals, prices and quantities stay exactly as the caller supplied
 * them.
 */
package com.alverex.gxy.erp.bean;

import java.io.Serializable;

public class SalesCommodityBean implements Serializable {
    /**
     * orderType, authenStatus and the other status-like fields are free Strings, and no set of
     * allowed values is enforced here.
     */
    private String orderType;                // 订单类型
    private String checkBy;
    private String authenStatus;
    private String color;
    private String serialCode;
    private String headDepot_id;
    private String productName;
    private String handsBy;
    private String describtions;
    private String customerPhone;
    /**
     * isDeleted is an int kept as given, and no method filters on it or acts on it.
     */
    private int isDeleted;
    private int product_id;
    /**
     * hasSerialCode is an int flag, not a boolean, and nothing restricts it to 0 or 1.
     */
    private int hasSerialCode;
    /**
     * goodsNum, unitPrice and totalAmount are independent ints, and nothing multiplies quantity by
     * price. With goodsNum 3 and unitPrice 50, totalAmount stays whatever was set, not 150, unless
     * the caller writes 150 itself.
     */
    private int goodsNum;
    /**
     * unitPrice and suggestPrice are ints, so prices are whole numbers in whatever unit the caller
     * uses, and a fractional price cannot be stored without scaling.
     */
    private int unitPrice;
    private String goods_id;
    private String checkDate;
    /**
     * detail_id is an int, whereas goods_id and order_id are Strings, so an unset detail_id reads
     * 0 while the unset ids read null.
     */
    private int detail_id;
    private String customerName;
    private int totalAmount;
    private String createdDate;
    private int totalNum;
    private String createdBy;
    private String depot_id;
    private String order_id;
    private int actualPay;
    /**
     * hasSelect starts as Boolean.FALSE through this initializer, which runs before either
     * constructor body. The full constructor and setHasSelect can still replace it with null, and
     * unboxing a null Boolean throws NullPointerException.
     */
    private Boolean hasSelect = false;
    private int suggestPrice;

    /**
     * Leaves each String field null, each int field 0 and hasSelect false, ready to be filled
     * through the setters.
     */
    public SalesCommodityBean() {
    }

    /**
     * Assigns all 28 fields positionally in declaration order. Many neighbouring parameters share
     * a type (ten Strings first, then five ints), so swapped arguments such as color and
     * serialCode, or goodsNum and unitPrice, compile silently. Passing hasSelect as null overrides
     * the false default.
     */
    public SalesCommodityBean(String orderType, String checkBy, String authenStatus, String color, String serialCode, String headDepot_id, String productName, String handsBy, String describtions, String customerPhone, int isDeleted, int product_id, int hasSerialCode, int goodsNum, int unitPrice, String goods_id, String checkDate, int detail_id, String customerName, int totalAmount, String createdDate, int totalNum, String createdBy, String depot_id, String order_id, int actualPay, Boolean hasSelect, int suggestPrice) {
        this.orderType = orderType;
        this.checkBy = checkBy;
        this.authenStatus = authenStatus;
        this.color = color;
        this.serialCode = serialCode;
        this.headDepot_id = headDepot_id;
        this.productName = productName;
        this.handsBy = handsBy;
        this.describtions = describtions;
        this.customerPhone = customerPhone;
        this.isDeleted = isDeleted;
        this.product_id = product_id;
        this.hasSerialCode = hasSerialCode;
        this.goodsNum = goodsNum;
        this.unitPrice = unitPrice;
        this.goods_id = goods_id;
        this.checkDate = checkDate;
        this.detail_id = detail_id;
        this.customerName = customerName;
        this.totalAmount = totalAmount;
        this.createdDate = createdDate;
        this.totalNum = totalNum;
        this.createdBy = createdBy;
        this.depot_id = depot_id;
        this.order_id = order_id;
        this.actualPay = actualPay;
        this.hasSelect = hasSelect;
        this.suggestPrice = suggestPrice;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCheckBy() {
        return checkBy;
    }

    public void setCheckBy(String checkBy) {
        this.checkBy = checkBy;
    }

    public String getAuthenStatus() {
        return authenStatus;
    }

    public void setAuthenStatus(String authenStatus) {
        this.authenStatus = authenStatus;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSerialCode() {
        return serialCode;
    }

    public void setSerialCode(String serialCode) {
        this.serialCode = serialCode;
    }

    public String getHeadDepot_id() {
        return headDepot_id;
    }

    public void setHeadDepot_id(String headDepot_id) {
        this.headDepot_id = headDepot_id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getHandsBy() {
        return handsBy;
    }

    public void setHandsBy(String handsBy) {
        this.handsBy = handsBy;
    }

    public String getDescribtions() {
        return describtions;
    }

    public void setDescribtions(String describtions) {
        this.describtions = describtions;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getHasSerialCode() {
        return hasSerialCode;
    }

    public void setHasSerialCode(int hasSerialCode) {
        this.hasSerialCode = hasSerialCode;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public int getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(int detail_id) {
        this.detail_id = detail_id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getDepot_id() {
        return depot_id;
    }

    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getActualPay() {
        return actualPay;
    }

    public void setActualPay(int actualPay) {
        this.actualPay = actualPay;
    }

    /**
     * Returns the Boolean object itself, which is null if the constructor or setter supplied null,
     * and a caller that uses it in an if test unboxes it.
     */
    public Boolean getHasSelect() {
        return hasSelect;
    }

    public void setHasSelect(Boolean hasSelect) {
        this.hasSelect = hasSelect;
    }

    public int getSuggestPrice() {
        return suggestPrice;
    }

    public void setSuggestPrice(int suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    @Override
    public String toString() {
        // Builds a single line listing all 28 fields in declaration order: String fields are
        // wrapped in single quotes, while numbers and hasSelect appear bare. A null String prints
        // as 'null' in quotes, so it looks like the text null. For example, a no-argument bean
        // with only orderType set to SALE prints orderType='SALE', checkBy='null', …, isDeleted=0,
        // …, hasSelect=false, suggestPrice=0. customerName and customerPhone are included, so
        // anything that logs this string records them.
        return "SalesCommodityBean{" +
                "orderType='" + orderType + '\'' +
                ", checkBy='" + checkBy + '\'' +
                ", authenStatus='" + authenStatus + '\'' +
                ", color='" + color + '\'' +
                ", serialCode='" + serialCode + '\'' +
                ", headDepot_id='" + headDepot_id + '\'' +
                ", productName='" + productName + '\'' +
                ", handsBy='" + handsBy + '\'' +
                ", describtions='" + describtions + '\'' +
                ", customerPhone='" + customerPhone + '\'' +
                ", isDeleted=" + isDeleted +
                ", product_id=" + product_id +
                ", hasSerialCode=" + hasSerialCode +
                ", goodsNum=" + goodsNum +
                ", unitPrice=" + unitPrice +
                ", goods_id='" + goods_id + '\'' +
                ", checkDate='" + checkDate + '\'' +
                ", detail_id=" + detail_id +
                ", customerName='" + customerName + '\'' +
                ", totalAmount=" + totalAmount +
                ", createdDate='" + createdDate + '\'' +
                ", totalNum=" + totalNum +
                ", createdBy='" + createdBy + '\'' +
                ", depot_id='" + depot_id + '\'' +
                ", order_id='" + order_id + '\'' +
                ", actualPay=" + actualPay +
                ", hasSelect=" + hasSelect +
                ", suggestPrice=" + suggestPrice +
                '}';
    }
}
