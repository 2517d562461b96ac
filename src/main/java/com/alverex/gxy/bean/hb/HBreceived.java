/*
 * Holds a count and an amount side by side. Nothing here keeps them consistent, so a count of 0
 * can sit next to a nonzero amount.
 */
package com.alverex.gxy.bean.hb;

/**
 * How many red packets were taken and their sum.
 */
public class HBreceived {

    private int count;
    private double amount;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
