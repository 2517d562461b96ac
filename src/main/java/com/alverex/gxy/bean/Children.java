/*
 * Plain data holder for one child insure type. It has its own id and name, the owning insure
 * type's id and name, a parent id and two whole-number prices. Each field has a getter and a
 * setter, and nothing is computed or checked.
 */
package com.alverex.gxy.bean;

/**
 * A policy type below a top-level insure type.
 */
public class Children {

    private int id;
    private String name;
    private int insureType_id;
    private String insureTypeName;
    private int parent_id;
    /**
     * Both price and typePrice are ints, so fractional amounts cannot be stored here.
     */
    private int price;
    private int typePrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getInsureType_id() {
        return insureType_id;
    }

    public void setInsureType_id(int insureType_id) {
        this.insureType_id = insureType_id;
    }

    public String getInsureTypeName() {
        return insureTypeName;
    }

    public void setInsureTypeName(String insureTypeName) {
        this.insureTypeName = insureTypeName;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getTypePrice() {
        return typePrice;
    }

    public void setTypePrice(int typePrice) {
        this.typePrice = typePrice;
    }
}
