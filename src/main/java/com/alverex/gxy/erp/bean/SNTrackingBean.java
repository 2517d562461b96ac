/*
 * Mutable record of one serial-numbered item, with eleven private fields. Each field is read and
 * written only through its paired getter and setter. There is no constructor beyond the implicit
 * no-argument one, and no value is checked. Callers fill it field by field and read it back, and
 * nothing here ties one field to another.
 */
package com.alverex.gxy.erp.bean;

public class SNTrackingBean {
    /**
     * The dates here are plain strings that are stored and returned unparsed, so any format check
     * or date comparison must happen in the caller.
     */
    private String createdDate;
    private String color;
    private String createdBy;
    /**
     * product_id is a primitive int, so an instance where it was never set reads back 0 rather
     * than null. goods_id and depot_id below are Strings and default to null instead.
     */
    private int product_id;
    private String firstEnterDate;
    private String goods_id;
    private String depot_id;
    private String serialCode;
    private String headDepot_id;
    private int goodsDetail_id;
    private String status;

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setFirstEnterDate(String firstEnterDate) {
        this.firstEnterDate = firstEnterDate;
    }

    public String getFirstEnterDate() {
        return firstEnterDate;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_id() {
        return goods_id;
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

    public void setHeadDepot_id(String headDepot_id) {
        this.headDepot_id = headDepot_id;
    }

    public String getHeadDepot_id() {
        return headDepot_id;
    }

    public void setGoodsDetail_id(int goodsDetail_id) {
        this.goodsDetail_id = goodsDetail_id;
    }

    public int getGoodsDetail_id() {
        return goodsDetail_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
