/*
 * Carries one product line on a purchase form: name, ids, colour, unit and suggested price, serial
 * code, quantity and two flags. Prices and quantity are Strings, kept as entered, so whoever does
 * arithmetic with them must parse them first. An object is either built empty and filled by
 * setters or filled at once by the ten-argument constructor.
 */
package com.alverex.gxy.erp.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class structure, and adding or changing fields changes that value, which makes instances
 * serialized earlier fail to deserialize.
 */
public class PurchaseProduct implements Serializable {
    private String productName;//商品名称
    private String product_id;//商品id
    private String color;//颜色
    private String unitPrice;//单价
    private String serialCode;//串号
    private String goodsNum;//商品数量
    private String goods_id;//无颜色商品号
    /**
     * A Boolean rather than a boolean, so it can be null, and an if on getHasSN() throws
     * NullPointerException when it is unset.
     */
    private Boolean hasSN;//是否有串号
    private String suggestionPrice;
    private Integer choose;

    /**
     * Leaves every field null, including hasSN and choose.
     */
    public PurchaseProduct() {
    }

    /**
     * Arguments follow field order, and because most are Strings, swapping two such as unitPrice
     * and goodsNum compiles without error and stores the values in the wrong fields.
     */
    public PurchaseProduct(String productName, String product_id, String color, String unitPrice, String serialCode, String goodsNum, String goods_id, Boolean hasSN, String suggestionPrice, Integer choose) {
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
    }

    public Integer getChoose() {
        return choose;
    }

    public void setChoose(Integer choose) {
        this.choose = choose;
    }

    public String getSuggestionPrice() {
        return suggestionPrice;
    }

    public void setSuggestionPrice(String suggestionPrice) {
        this.suggestionPrice = suggestionPrice;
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
}
