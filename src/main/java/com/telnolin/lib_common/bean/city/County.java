/*
 * Address level with no fields of its own; both constructors just defer to BaseAddress, the empty
 * one implicitly.
 */
package com.telnolin.lib_common.bean.city;

public class County extends BaseAddress {

    public County(){

    }

    public County(String areaName, int id, int levels, int parentId, String userId, String areaNameEn) {
        super(areaName, id, levels, parentId, userId, areaNameEn);
    }

}
