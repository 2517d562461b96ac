/*
 * Holds two string ids, id and order_id, and an amount as a double. Each is set on its own through
 * its setter, and no link between them is checked.
 */
package com.alverex.gxy.bean.hb;

/**
 * A red-packet payment order.
 */
public class HBorder {

    private String id;
    private String order_id;
    private double amount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
