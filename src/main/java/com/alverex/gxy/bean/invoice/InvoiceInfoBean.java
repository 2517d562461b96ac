/*
 * Detailed view of one invoice: the same registration, bank, title and money fields as
 * InvoiceBean, plus a remark, an underscored creation date and a list of recharge order entries,
 * each held as a nested RechargeOrderListBean. All accessors store and return values directly. The
 * list reference is kept exactly as passed, so later changes a caller makes to that list show
 * through the getter.
 */
package com.alverex.gxy.bean.invoice;

import java.util.List;

public class InvoiceInfoBean {

    private String invoice_image;
    private String store_id;
    private String register_phone;
    private String invoice_title;
    private String invoice_no;
    private String invoice_state;
    /**
     * This field is present here but absent from InvoiceBean, as is rechargeOrderList, while
     * InvoiceBean carries the store name, contact and phone that this class lacks.
     */
    private String invoice_remark;
    private String bank_no;
    private int invoice_money;
    private String register_address;
    private String bank_name;
    private String invoice_id;
    private String social_credit_code;
    private String invoice_type;
    /**
     * The underscored name gives the accessors getCreated_date and setCreated_date, unlike
     * createdDate in InvoiceBean and in the nested entries below.
     */
    private String created_date;
    /**
     * Null until setRechargeOrderList is called, and the setter accepts null or an empty list
     * alike, so code that iterates the getter's result must check for null first.
     */
    private List<RechargeOrderListBean> rechargeOrderList;

    public String getInvoice_image() {
        return invoice_image;
    }

    public void setInvoice_image(String invoice_image) {
        this.invoice_image = invoice_image;
    }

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

    public String getInvoice_remark() {
        return invoice_remark;
    }

    public void setInvoice_remark(String invoice_remark) {
        this.invoice_remark = invoice_remark;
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

    public String getRegister_address() {
        return register_address;
    }

    public void setRegister_address(String register_address) {
        this.register_address = register_address;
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

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean's contents.
     */
    public List<RechargeOrderListBean> getRechargeOrderList() {
        return rechargeOrderList;
    }

    public void setRechargeOrderList(List<RechargeOrderListBean> rechargeOrderList) {
        this.rechargeOrderList = rechargeOrderList;
    }

    /**
     * Static nested class, so entries can be built without an enclosing instance, e.g. new
     * InvoiceInfoBean.RechargeOrderListBean(), and then filled field by field.
     */
    public static class RechargeOrderListBean {

        /**
         * amount, invoice_state, type and status are ints that each read 0 on a new entry until
         * set; the code gives none of their values a meaning.
         */
        private int amount;
        private String orderNo;
        private String createdDate;
        /**
         * This per-entry invoice_state is an int while the enclosing bean's invoice_state is a
         * String, so comparing the two needs a conversion the caller chooses.
         */
        private int invoice_state;
        private int type;
        private int status;
        private String recharge_id;

        public String getRecharge_id() {
            return recharge_id;
        }

        public void setRecharge_id(String recharge_id) {
            this.recharge_id = recharge_id;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public int getInvoice_state() {
            return invoice_state;
        }

        public void setInvoice_state(int invoice_state) {
            this.invoice_state = invoice_state;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
