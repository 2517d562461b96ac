/*
 * Serializable holder for one product line with its name, identifiers, color, serial code, prices,
 * quantity, serial-number flag, selection marker and remark. Values go in through the
 * eleven-argument constructor or the setters and come out unchanged through the getters, and
 * nothing converts or validates them.
 */
package com.alverex.gxy.erp.bean;

import java.io.Serializable;

public class SpilledProductBean implements Serializable {

    private String productName;
    /**
     * product_id, unitPrice, goodsNum and suggestionPrice are Strings, so callers must parse them
     * before doing arithmetic. For example, Integer.parseInt on a goodsNum of "3" gives 3, while a
     * null or non-numeric value throws NumberFormatException.
     */
    private String product_id;
    private String color;
    private String unitPrice;
    private String serialCode;
    private String goodsNum;
    private String goods_id;
    /**
     * hasSN and choose are wrapper types and may be null, so using either one in a condition or in
     * arithmetic unboxes it and throws NullPointerException when it is null.
     */
    private Boolean hasSN;
    private String suggestionPrice;
    private Integer choose;
    private String remark;

    public SpilledProductBean() {
    }

    /**
     * Takes all eleven fields positionally, and nine of them are Strings, so swapping, say,
     * unitPrice and goodsNum still compiles and silently stores each value in the other field.
     */
    public SpilledProductBean(String productName, String product_id, String color, String unitPrice, String serialCode, String goodsNum, String goods_id, Boolean hasSN, String suggestionPrice, Integer choose, String remark) {
        this.productName = productName;
        this.product_id = product_id;
        this.color = color;
        this.unitPrice = unitPrice;
        this.serialCode = serialCode;
        this.goodsNum = goodsNum;
        this.goods_id = goods_id;
        this.hasSN = hasSN;
        this.suggestionPrice = suggestionPrice;
        this.choose = choose;
        this.remark = remark;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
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

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public Boolean getHasSN() {
        return hasSN;
    }

    public void setHasSN(Boolean hasSN) {
        this.hasSN = hasSN;
    }

    public String getSuggestionPrice() {
        return suggestionPrice;
    }

    public void setSuggestionPrice(String suggestionPrice) {
        this.suggestionPrice = suggestionPrice;
    }

    public Integer getChoose() {
        return choose;
    }

    public void setChoose(Integer choose) {
        this.choose = choose;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
