/*
 * Value object for a customer name and phone that can be compared and hashed. equals and hashCode
 * both use exactly these two fields, so two instances with the same pair count as one key in
 * hash-based collections.
 */
package com.alverex.gxy.erp.bean;

import java.io.Serializable;

public class CustomerInfoBean implements Serializable{
    private String customerName;
    private String customerPhone;

    public CustomerInfoBean() {
    }

    /**
     * Stores both values as given, including null; equals and hashCode treat a null field as a
     * normal value rather than failing.
     */
    public CustomerInfoBean(String customerName, String customerPhone) {
        this.customerName = customerName;
        this.customerPhone = customerPhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass rather than instanceof means a subclass instance never equals a
        // CustomerInfoBean, even when it has the same name and phone.
        if (o == null || getClass() != o.getClass()) return false;

        CustomerInfoBean that = (CustomerInfoBean) o;

        if (customerName != null ? !customerName.equals(that.customerName) : that.customerName != null)
            return false;
        return customerPhone != null ? customerPhone.equals(that.customerPhone) : that.customerPhone == null;
    }

    @Override
    public int hashCode() {
        // With both fields null the result is 0; with only the name null it is 31 * 0 plus the
        // phone's hash, which is just the phone's hash. Both fields are mutable, so changing one
        // while the object is a key in a HashMap or HashSet leaves it filed under its old hash.
        int result = customerName != null ? customerName.hashCode() : 0;
        result = 31 * result + (customerPhone != null ? customerPhone.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CustomerInfoBean{" +
                "customerName='" + customerName + '\'' +
                ", customerPhone='" + customerPhone + '\'' +
                '}';
    }
}
