/*
 * Carries one row of goods data with ids, a colour, a name, a parent name, a goodsNum count and
 * two prices, as plain mutable fields behind getters and setters that do no validation. Compared
 * with CommoditySNListBean it has goodsNum in place of serialCode, status, lastExitDate and
 * goodsDetail_id, and it does not implement Serializable.
 */
package com.alverex.gxy.erp.bean;

public class CommodityColorListBean {

    private String color;
    /**
     * product_id is an int, while goods_id and depot_id are Strings, so ids of the two kinds are
     * not interchangeable without conversion. An unset product_id reads as 0.
     */
    private int product_id;
    private String depot_id;
    private String goods_id;
    /**
     * hasSerialCode is an int, not a boolean. The bean stores whatever number is set and returns 0
     * when it was never set.
     */
    private int hasSerialCode;
    private String name;
    /**
     * salePrice and purPrice are ints and hold whole numbers only; no relation between the two
     * prices is enforced.
     */
    private int salePrice;
    private String firstEnterDate;
    private int goodsNum;
    private int purPrice;
    private String parentName;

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

    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
    }

    public String getDepot_id() {
        return depot_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setHasSerialCode(int hasSerialCode) {
        this.hasSerialCode = hasSerialCode;
    }

    public int getHasSerialCode() {
        return hasSerialCode;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public void setFirstEnterDate(String firstEnterDate) {
        this.firstEnterDate = firstEnterDate;
    }

    public String getFirstEnterDate() {
        return firstEnterDate;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentName() {
        return parentName;
    }
}
