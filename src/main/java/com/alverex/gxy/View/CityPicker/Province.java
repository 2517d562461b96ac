/*
 * Address entry that the picker library can list. It shows areaName as its label and carries its
 * own list of City entries, so one Province object holds the data for its cities.
 */
package com.alverex.gxy.View.CityPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;

public class Province extends BaseAddress implements IPickerViewData {

    /**
     * Null when built with the no-argument constructor until setCities is called, so callers must
     * check before iterating.
     */
    private ArrayList<City> cities;
    @Override
    public String getPickerViewText() {
        // The picker library calls this to get the label it draws, so the row shows the area name.
        return areaName;
    }
    @Override
    public String getAreaName(){
        return areaName;
    }

    public ArrayList<City> getCities() {
        return cities;
    }

    public void setCities(ArrayList<City> cities) {
        this.cities = cities;
    }

    public Province(){

    }

    public Province(String areaName, int id, int levels, int parentId, String userId, String areaNameEn, ArrayList<City> cities) {
        super(areaName, id, levels, parentId, userId, areaNameEn);
        this.cities = cities;
    }

}
