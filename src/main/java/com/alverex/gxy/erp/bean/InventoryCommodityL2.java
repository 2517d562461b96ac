/*
 * Holds one row of an inventory summary for a second-level category, with its parent and
 * grandparent category names and ids plus a count and two price totals. It only stores values
 * through plain setters and getters, with no computing or checking, so every field keeps exactly
 * what the caller last set.
 */
package com.alverex.gxy.erp.bean;

//二级分类
public class InventoryCommodityL2 {
    private String parentName;//上级分类名
    private int parent_id;//上级分类ID
    private String grandParentName;//上上级分类名
    private int grandParent_id;//上上级分类ID
    /**
     * An int that defaults to 0 when never set, and it is not derived here from sumPrice and
     * count, so the stored value can differ from sumPrice divided by count.
     */
    private int avgPrice;//平均库存金额
    private int sumPrice;//库存总金额
    private int count;//数量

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

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
