/*
 * One entry of a picker list: a name shown to the user, a selected mark and an optional oid.
 */
package com.alverex.gxy.erp.bean;

/**
 * One selectable name of a picker list; oid is the id it stands for.
 */
public class SelectBean {
    /**
     * Both constructors take a primitive boolean, so hasSelected is never null after construction,
     * though setHasSelected(null) can still clear it.
     */
    private Boolean hasSelected;
    private String name;
    private String oid;

    /**
     * This form leaves oid null.
     */
    public SelectBean(boolean hasSelected, String name) {
        this.hasSelected = hasSelected;
        this.name = name;
    }

    public SelectBean(boolean hasSelected, String name, String oid) {
        this.hasSelected = hasSelected;
        this.name = name;
        this.oid = oid;
    }

    public Boolean getHasSelected() {
        return hasSelected;
    }

    public void setHasSelected(Boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }
}
