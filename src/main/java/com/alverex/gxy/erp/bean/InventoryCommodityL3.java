/*
 * Holds one product-level row of the same inventory summary, carrying its two enclosing category
 * levels, the product's identity, its count and two price totals. Each setter overwrites one field
 * and each getter returns it unchanged, with no validation.
 */
package com.alverex.gxy.erp.bean;

public class InventoryCommodityL3 {
    private String parentName;//上级分类名
    private int parent_id;//上级分类ID
    private String grandParentName;//上上级分类名
    private int grandParent_id;//上上级分类ID
    /**
     * Both price fields are ints, so only whole amounts fit and any fraction must be rounded or
     * cut off before the value is set.
     */
    private int avgPrice;//平均库存金额
    private int sumPrice;//库存总金额
    /**
     * The numeric product id is kept apart from the String goods_id below, and the two are never
     * converted into each other here.
     */
    private int product_id;//商品ID
    private String name;//商品名称
    private int count;//数量
    /**
     * A flag stored as an int that stays 0 if its setter is never called, and no range is
     * enforced, so any integer the caller passes is kept.
     */
    private int hasSerialCode;
    private String goods_id;

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setSumPrice(int sumPrice) {
        this.sumPrice = sumPrice;
    }

    public int getSumPrice() {
        return sumPrice;
    }

    public void setGrandParentName(String grandParentName) {
        this.grandParentName = grandParentName;
    }

    public String getGrandParentName() {
        return grandParentName;
    }

    public void setGrandParent_id(int grandParent_id) {
        this.grandParent_id = grandParent_id;
    }

    public int getGrandParent_id() {
        return grandParent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setAvgPrice(int avgPrice) {
        this.avgPrice = avgPrice;
    }

    public int getAvgPrice() {
        return avgPrice;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setHasSerialCode(int hasSerialCode) {
        this.hasSerialCode = hasSerialCode;
    }

    public int getHasSerialCode() {
        return hasSerialCode;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_id() {
        return goods_id;
    }
}
