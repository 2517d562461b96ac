/*
 * Address entry that adds nothing to BaseAddress; the full constructor passes every field up
 * unchanged.
 */
package com.alverex.gxy.View.CityPicker;

public class County extends BaseAddress {
    public County() {

    }

    public County(String areaName, int id, int levels, int parentId, String userId, String areaNameEn) {
        super(areaName, id, levels, parentId, userId, areaNameEn);
    }

}
