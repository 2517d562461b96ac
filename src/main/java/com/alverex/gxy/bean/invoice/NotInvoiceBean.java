/*
 * Describes one recharge awaiting an invoice: its ids, date, type code and amount, plus a check
 * flag that exists only on this object. The flag starts false, so every row begins unselected
 * until setCheck(true) is called.
 */
package com.alverex.gxy.bean.invoice;

/**
 * One recharge not yet invoiced; check is the row's selection.
 */
public class NotInvoiceBean {

    private String recharge_id;
    private String orderNo;
    private String createdDate;
    private int type;
    /**
     * A float, unlike the doubles that hold amounts in the hb beans.
     */
    private float amount;
    private boolean check;

    public String getRecharge_id() {
        return recharge_id;
    }

    public void setRecharge_id(String recharge_id) {
        this.recharge_id = recharge_id;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
