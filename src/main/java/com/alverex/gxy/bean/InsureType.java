/*
 * Holds one insurance category together with its list of sub-entries, as a plain mutable holder
 * filled through setters or through the two-argument constructor. Nothing here checks or links the
 * values, and each getter returns exactly what was last set.
 */
package com.alverex.gxy.bean;

import java.util.ArrayList;

/**
 * A top-level insure type with its policy types.
 */
public class InsureType {

    private int id;
    private int insureType_id;
    private String insureTypeName;
    private String name;
    private String grandParentName;
    private int limitPrice;
    /**
     * Stays null until setChildren is called. The getter hands back this same list, so changes
     * made through it show up here too.
     */
    private ArrayList<Children> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrandParentName() {
        return grandParentName;
    }

    public void setGrandParentName(String grandParentName) {
        this.grandParentName = grandParentName;
    }

    public int getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(int limitPrice) {
        this.limitPrice = limitPrice;
    }

    public ArrayList<Children> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<Children> children) {
        this.children = children;
    }

    public InsureType() {
    }

    /**
     * Sets only id and insureTypeName. Every other int starts at 0 and every other reference,
     * including children, starts at null.
     */
    public InsureType(int id, String insureTypeName) {
        this.id = id;
        this.insureTypeName = insureTypeName;
    }
}
