/*
 * Plain holder for one product row of a stocktaking group, with no behaviour beyond getters and
 * setters.
 */
package com.alverex.gxy.erp.bean;

/**
 * One product of a stocktaking result group (erp/stockpileCheck/getCheckLevel2): its name, how many
 * pieces fall in the group, and the ids that open its detail.
 */
public class InventoryBean2 {
    private String name;
    private int count;
    private int product_id;
    /**
     * isMatch is a plain int flag; like count and product_id it reads 0 when never set, so 0
     * cannot tell an absent value from a real zero.
     */
    private int isMatch;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getIsMatch() {
        return isMatch;
    }

    public void setIsMatch(int isMatch) {
        this.isMatch = isMatch;
    }
}
