/*
 * Holds one return address: its id, contact name, phone, address text and a default marker. Each
 * field is read and written through a plain getter and setter pair with no checks.
 */
package com.alverex.gxy.bean.address;

/**
 * One saved return address.
 */
public class ReturnAddressListResultBean {

    private String returnId;
    private String name;
    private String phone;
    private String returnAddress;
    /**
     * An int, not a boolean, so it starts at 0 and accepts any value; nothing here limits it to
     * two states.
     */
    private int isDefault;

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
