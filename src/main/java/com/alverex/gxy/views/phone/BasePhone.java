/*
 * Holder of one catalogue entry with no setters. Its values come from the six-argument constructor
 * or, for name, from a subclass through the protected field.
 */
package com.alverex.gxy.views.phone;

/**
 * One entry of the phone catalogue (phoneType/getList): a brand (level 0) or a model (level 1)
 * under the brand parent_id.
 */
public class BasePhone {
    private int id;
    private int insureType;
    private int isDeleted;
    private int level;
    protected String name;
    private int parent_id;

    /**
     * Leaves every number at 0 and name null.
     */
    public BasePhone() {
    }

    public BasePhone(int id, int insureType, int isDeleted, int level, String name, int parentId) {
        this.id = id;
        this.insureType = insureType;
        this.isDeleted = isDeleted;
        this.level = level;
        this.name = name;
        this.parent_id = parentId;
    }

    public int getId() {
        return id;
    }

    public int getInsureType() {
        return insureType;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getParent_id() {
        return parent_id;
    }
}
