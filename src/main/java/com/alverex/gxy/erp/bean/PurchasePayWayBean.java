/*
 * One payment line of an order: the pay type text, the amount as text, and the picker index of
 * that type.
 */
package com.alverex.gxy.erp.bean;

import java.io.Serializable;

/**
 * One pay row of an order (posted as payTypeList); choose is the index of payType in the pay type list.
 */
public class PurchasePayWayBean implements Serializable {
    private String payType;
    private String payAmount;
    /**
     * choose must be kept in step with payType by the caller; the class never cross-checks them.
     */
    private int choose;

    /**
     * The no-argument constructor leaves both strings null and choose at 0.
     */
    public PurchasePayWayBean() {
    }

    public PurchasePayWayBean(String payType, String payAmount, int choose) {
        this.payType = payType;
        this.payAmount = payAmount;
        this.choose = choose;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public int getChoose() {
        return choose;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }
}
