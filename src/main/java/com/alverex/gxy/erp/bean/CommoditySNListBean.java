/*
 * Carries one row of goods data at the level of a single serialCode. It adds goodsDetail_id,
 * status and lastExitDate to the colour, name, price and id fields also found in
 * CommodityColorListBean. It implements Serializable, and since every field is a String or an int,
 * default Java serialization covers the whole state. The accessors store and return values
 * unchanged.
 */
package com.alverex.gxy.erp.bean;

import java.io.Serializable;

public class CommoditySNListBean implements Serializable{

    private String status;
    /**
     * goodsDetail_id and product_id are ints that default to 0, so an unset id cannot be told
     * apart from an id that was set to 0.
     */
    private int goodsDetail_id;
    private int product_id;
    private String depot_id;
    /**
     * serialCode is kept exactly as given, with no trimming or format check. Two codes that differ
     * only in case or surrounding spaces are therefore different values.
     */
    private String serialCode;
    /**
     * firstEnterDate and lastExitDate are free-form Strings; nothing checks that one comes before
     * the other.
     */
    private String firstEnterDate;
    private String color;
    private String name;
    private String goods_id;
    private int salePrice;
    private String lastExitDate;
    private String parentName;
    private int purPrice;

    public void setGoodsDetail_id(int goodsDetail_id) {
        this.goodsDetail_id = goodsDetail_id;
    }

    public int getGoodsDetail_id() {
        return goodsDetail_id;
    }

    public void setPurPrice(int purPrice) {
        this.purPrice = purPrice;
    }

    public int getPurPrice() {
        return purPrice;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
    }

    public String getDepot_id() {
        return depot_id;
    }

    public void setSerialCode(String serialCode) {
        this.serialCode = serialCode;
    }

    public String getSerialCode() {
        return serialCode;
    }

    public void setFirstEnterDate(String firstEnterDate) {
        this.firstEnterDate = firstEnterDate;
    }

    public String getFirstEnterDate() {
        return firstEnterDate;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public void setLastExitDate(String lastExitDate) {
        this.lastExitDate = lastExitDate;
    }

    public String getLastExitDate() {
        return lastExitDate;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentName() {
        return parentName;
    }
}
