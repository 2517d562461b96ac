/*
 * Holds one supply unit: a boxed id plus name, contact person, phone, remark and account, all as
 * text; it is Serializable, so a picked supplier can be handed to another screen.
 */
package com.alverex.gxy.erp.bean;

import java.io.Serializable;

/**
 * A supply unit (erp/supplier/listAll); account is what is owed to it.
 */
public class Supplier implements Serializable {
    /**
     * supplier_id is an Integer and may be null when absent; unboxing it then throws.
     */
    private Integer supplier_id;
    private String supplierName;
    private String supplierContact;
    private String supplierPhone;
    private String remark;
    /**
     * account is text, so any arithmetic on the owed amount needs parsing by the caller.
     */
    private String account;

    public Integer getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(Integer supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierContact() {
        return supplierContact;
    }

    public void setSupplierContact(String supplierContact) {
        this.supplierContact = supplierContact;
    }

    public String getSupplierPhone() {
        return supplierPhone;
    }

    public void setSupplierPhone(String supplierPhone) {
        this.supplierPhone = supplierPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
