/*
 * Holds a count together with a match flag in two forms, an int isMatch and a String isMatchEn.
 * The setters are independent, so nothing keeps the two forms in agreement.
 */
package com.alverex.gxy.erp.bean;

public class InventoryBean1 {

    private int count;
    private String isMatchEn;
    private int isMatch;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setIsMatchEn(String isMatchEn) {
        this.isMatchEn = isMatchEn;
    }

    public String getIsMatchEn() {
        return isMatchEn;
    }

    public void setIsMatch(int isMatch) {
        this.isMatch = isMatch;
    }

    public int getIsMatch() {
        return isMatch;
    }
}
