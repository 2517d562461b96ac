/*
 * Holds one grouped row keyed by grandParent_id and grandParentName, with a count, a sumPrice and
 * an avgPrice, as plain mutable fields. The accessors do no checks or calculation.
 */
package com.alverex.gxy.erp.bean;

public class InventoryCommodityL1 {

    private int sumPrice;
    private String grandParentName;
    private int grandParent_id;
    /**
     * avgPrice is stored, not derived, so setting sumPrice or count never changes it. With
     * sumPrice 100 and count 3, avgPrice keeps whatever value was set, and as an int it cannot
     * hold 33.33.
     */
    private int avgPrice;
    private int count;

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
