package com.alverex.gxy.views.phone;

/**
 * Item of a PhoneBrand's phoneTypes list; adds no state beyond BasePhone.
 */
public class PhoneType extends BasePhone {
    public PhoneType(){

    }

    public PhoneType(int id, int insureType, int isDeleted, int level, String name, int parentId) {
        super(id, insureType, isDeleted, level, name, parentId);
    }

    /**
     * The insure type of this model, which the phone picker hands on as the chosen type id.
     */
    public int getPhoneType_id() {
        return getInsureType();
    }

}
