/*
 * Top level of the address picker: a BaseAddress that supplies its area name as picker text and
 * holds its list of City children.
 */
package com.telnolin.lib_common.bean.city;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;

public class Province extends BaseAddress implements IPickerViewData {

    @Override
    public String getPickerViewText() {
        //这里返回的是选择器界面第一个分类中需要显示的内容
        return areaName;
    }

    @Override
    public String getAreaName() {
        return areaName;
    }

    public Province(){

    }

    /**
     * 省份对应的城市集合
     */
    private ArrayList<City> cities;

    /**
     * Returns the held list itself, not a copy; it is null after the no-argument constructor until
     * setCities runs.
     */
    public ArrayList<City> getCities() {
        return cities;
    }

    public void setCities(ArrayList<City> cities) {
        this.cities = cities;
    }

    public Province(String areaName, int id, int levels, int parentId, String userId, String areaNameEn, ArrayList<City> cities) {
        super(areaName, id, levels, parentId, userId, areaNameEn);
        this.cities = cities;
    }

}
