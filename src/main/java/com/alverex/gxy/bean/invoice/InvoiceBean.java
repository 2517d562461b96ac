/*
 * Flat, mutable record of one invoice, with the store's name, contact and phone and the
 * registration and bank details that go with it. Each getter returns exactly what its setter last
 * stored, with no validation, so any field may be null, or 0 for the money amount, until a caller
 * fills it.
 */
package com.alverex.gxy.bean.invoice;

public class InvoiceBean {

    private String register_phone;
    private String invoice_title;
    private String invoice_no;
    /**
     * The state is text here, while each recharge entry in InvoiceInfoBean keeps its own
     * invoice_state as an int, so callers must convert between the two.
     */
    private String invoice_state;
    private String bank_no;
    /**
     * The only numeric field and an int, so it reads 0 until set and cannot hold fractions; how
     * the amount is scaled is not decided in this class.
     */
    private int invoice_money;
    private String invoice_image;
    private String register_address;
    /**
     * Named createdDate in camel case here, whereas InvoiceInfoBean uses created_date; under
     * JavaBeans naming these become different property names, so mapping one bean onto the other
     * needs explicit handling.
     */
    private String createdDate;
    private String storePhone;
    private String bank_name;
    private String invoice_id;
    private String social_credit_code;
    private String storeContact;
    private String invoice_type;
    private String storeName;
    private String store_id;

    /**
     * Accessor names copy the underscored field names, so JavaBeans-style lookup sees properties
     * such as store_id and invoice_no rather than camel-case forms.
     */
    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getRegister_phone() {
        return register_phone;
    }

    public void setRegister_phone(String register_phone) {
        this.register_phone = register_phone;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public String getInvoice_state() {
        return invoice_state;
    }

    public void setInvoice_state(String invoice_state) {
        this.invoice_state = invoice_state;
    }

    public String getBank_no() {
        return bank_no;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }

    public int getInvoice_money() {
        return invoice_money;
    }

    public void setInvoice_money(int invoice_money) {
        this.invoice_money = invoice_money;
    }

    public String getInvoice_image() {
        return invoice_image;
    }

    public void setInvoice_image(String invoice_image) {
        this.invoice_image = invoice_image;
    }

    public String getRegister_address() {
        return register_address;
    }

    public void setRegister_address(String register_address) {
        this.register_address = register_address;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public String getSocial_credit_code() {
        return social_credit_code;
    }

    public void setSocial_credit_code(String social_credit_code) {
        this.social_credit_code = social_credit_code;
    }

    public String getStoreContact() {
        return storeContact;
    }

    public void setStoreContact(String storeContact) {
        this.storeContact = storeContact;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
