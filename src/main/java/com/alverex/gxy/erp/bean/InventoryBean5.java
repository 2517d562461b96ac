/*
 * Holds one line of inventory data: a serialCode, product_id, name and color, an order_id, two
 * quantities num and autualNum, and the same pair of match fields as InventoryBean1. It can be
 * created empty and filled by setters, or built in one step by the nine-argument constructor.
 * toString prints all nine fields.
 */
package com.alverex.gxy.erp.bean;

public class InventoryBean5 {

    private String isMatchEn;
    private int isMatch;
    private String serialCode;
    private int product_id;
    /**
     * num and autualNum are independent ints, and no method computes a difference between them.
     * With num 5 and autualNum 3, for example, the gap of 2 is left for the caller to work out.
     */
    private int autualNum;
    private String color;
    private String name;
    private String order_id;
    private int num;

    public InventoryBean5() {
    }

    /**
     * Arguments are assigned by position. product_id and autualNum are adjacent ints, so passing
     * them in swapped order compiles and silently stores each value in the other's field. isMatch
     * and isMatchEn are taken separately here too, with no check that they agree.
     */
    public InventoryBean5(String isMatchEn, int isMatch, String serialCode, int product_id, int autualNum, String color, String name, String order_id, int num) {
        this.isMatchEn = isMatchEn;
        this.isMatch = isMatch;
        this.serialCode = serialCode;
        this.product_id = product_id;
        this.autualNum = autualNum;
        this.color = color;
        this.name = name;
        this.order_id = order_id;
        this.num = num;
    }

    public void setAutualNum(int autualNum) {
        this.autualNum = autualNum;
    }

    public int getAutualNum() {
        return autualNum;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setIsMatchEn(String isMatchEn) {
        this.isMatchEn = isMatchEn;
    }

    public String getIsMatchEn() {
        return isMatchEn;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setIsMatch(int isMatch) {
        this.isMatch = isMatch;
    }

    public int getIsMatch() {
        return isMatch;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSerialCode(String serialCode) {
        this.serialCode = serialCode;
    }

    public String getSerialCode() {
        return serialCode;
    }

    @Override
    public String toString() {
        // String fields are quoted, so a null serialCode prints as 'null' and cannot be told apart
        // from the text null. Unset ints print as 0.
        return "InventoryBean5{" +
                "isMatchEn='" + isMatchEn + '\'' +
                ", isMatch=" + isMatch +
                ", serialCode='" + serialCode + '\'' +
                ", product_id=" + product_id +
                ", autualNum=" + autualNum +
                ", color='" + color + '\'' +
                ", name='" + name + '\'' +
                ", order_id='" + order_id + '\'' +
                ", num=" + num +
                '}';
    }
}
