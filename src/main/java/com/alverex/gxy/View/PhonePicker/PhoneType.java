package com.alverex.gxy.View.PhonePicker;

/**
 * Item of a PhoneBrand's phoneTypes list; adds no state beyond BasePhone.
 */
public class PhoneType extends BasePhone {
    public PhoneType(){

    }

    public PhoneType(int id, int insureType, int isDeleted, int level, String name, int parentId) {
        super(id, insureType, isDeleted, level, name, parentId);
    }

}
