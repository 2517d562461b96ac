/*
 * An area carrying the list of its counties. getCityInformation stores the same list object here
 * and in BaseApplication.counties, so a change made through either reference shows in both.
 */
package com.telnolin.lib_common.bean.city;

import java.util.ArrayList;

/**
 * A city of a province; counties holds the next level, null after the no-argument constructor
 * until setCounties runs.
 */
public class City extends BaseAddress {

    private ArrayList<County> counties;

    public City() {

    }

    public City(String areaName, int id, int levels, int parentId, String userId, String areaNameEn, ArrayList<County> counties) {
        super(areaName, id, levels, parentId, userId, areaNameEn);
        this.counties = counties;
    }

    public ArrayList<County> getCounties() {
        return counties;
    }

    public void setCounties(ArrayList<County> counties) {
        this.counties = counties;
    }
}
