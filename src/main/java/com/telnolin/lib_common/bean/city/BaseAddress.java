/*
 * Shared fields of one area in the region tree. getCityInformation links levels by matching
 * parentId against a parent's id, with parentId 0 marking a top-level area. The picker library
 * shows each item through getPickerViewText, which returns areaName. The no-argument constructor
 * lets Gson create instances, and the full constructor sets all six fields.
 */
package com.telnolin.lib_common.bean.city;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One area of the area tree (province, city or county); the picker shows areaName.
 */
public class BaseAddress implements IPickerViewData {

    /**
     * Protected, unlike the other fields, so subclasses can reach it without the getter.
     */
    protected String areaName;
    private int id;
    private int levels;
    /**
     * 0 for a top-level area, as getCityInformation reads it.
     */
    private int parentId;
    private String userId;
    private String areaNameEn;

    public BaseAddress() {

    }

    public BaseAddress(String areaName, int id, int levels, int parentId, String userId, String areaNameEn) {
        this.areaName = areaName;
        this.id = id;
        this.levels = levels;
        this.parentId = parentId;
        this.userId = userId;
        this.areaNameEn = areaNameEn;
    }

    @Override
    public String getPickerViewText() {
        return areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevels() {
        return levels;
    }

    public void setLevels(int levels) {
        this.levels = levels;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAreaNameEn() {
        return areaNameEn;
    }

    public void setAreaNameEn(String areaNameEn) {
        this.areaNameEn = areaNameEn;
    }
}
