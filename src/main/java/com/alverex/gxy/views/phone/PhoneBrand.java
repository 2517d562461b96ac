/*
 * Brand entry that the picker library can list. It shows name as its label and holds the PhoneType
 * models beneath it, given either to the constructor or to setPhoneTypes.
 */
package com.alverex.gxy.views.phone;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;

public class PhoneBrand extends BasePhone implements IPickerViewData {
    /**
     * Null after the no-argument constructor until setPhoneTypes is called.
     */
    private ArrayList<PhoneType> phoneTypes;
    @Override
    public String getPickerViewText() {
        // The picker library calls this for the row text, so brands are shown by name.
        return name;
    }

    public PhoneBrand(){

    }

    public PhoneBrand(int id, int insureType, int isDeleted, int level, String name, int parentId, ArrayList<PhoneType> phoneTypes) {
        super(id, insureType, isDeleted, level, name, parentId);
        this.phoneTypes = phoneTypes;
    }

    public ArrayList<PhoneType> getPhoneTypes() {
        return phoneTypes;
    }

    public void setPhoneTypes(ArrayList<PhoneType> phoneTypes) {
        this.phoneTypes = phoneTypes;
    }
}
