/*
 * Carries one goods line of an order between screens and the server: ids for the order, product,
 * goods and goods detail, display name and colour, serial code, quantity, four price fields, free
 * and return flags and a remark. Every numeric value except isBack is held as a String, so the
 * caller parses and formats amounts. Being Serializable, a whole line can be placed in an Intent
 * or Bundle.
 */
package com.alverex.gxy.erp.bean;

import java.io.Serializable;

/**
 * One goods row of an ERP order (posted as productList, read back from getOneOrder and the in-stock pickers).
 */
public class RetailProductBean implements Serializable {
    private String order_id;
    private String product_id;
    private String productName;
    private String goods_id;
    private String goodsDetail_id;
    private String color;
    private String serialCode;
    /**
     * Quantity is text, so a caller computing totals must parse it and handle null or non-numeric
     * input itself.
     */
    private String goodsNum;
    /**
     * hasSN is a boxed Boolean, so it has three states, and unboxing it while unset throws
     * NullPointerException.
     */
    private Boolean hasSN;
    /**
     * The four price fields are independent Strings; nothing here keeps them consistent, for
     * example sale price against suggested price.
     */
    private String unitPrice;
    private String purPrice;
    private String salePrice;
    private String suggestPrice;
    /**
     * isFree starts as the text 0 rather than null, so a new line carries an explicit value even
     * if never set; isBack, an int, likewise starts at 0.
     */
    private String isFree = "0";
    private int isBack;
    private String remark;

    public RetailProductBean() {
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoodsDetail_id() {
        return goodsDetail_id;
    }

    public void setGoodsDetail_id(String goodsDetail_id) {
        this.goodsDetail_id = goodsDetail_id;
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

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public Boolean getHasSN() {
        return hasSN;
    }

    public void setHasSN(Boolean hasSN) {
        this.hasSN = hasSN;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(String purPrice) {
        this.purPrice = purPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSuggestPrice() {
        return suggestPrice;
    }

    public void setSuggestPrice(String suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public int getIsBack() {
        return isBack;
    }

    public void setIsBack(int isBack) {
        this.isBack = isBack;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
