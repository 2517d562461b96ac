/*
 * Holds a single balance as a double, which is 0.0 until set.
 */
package com.alverex.gxy.bean.hb;

/**
 * Red-packet account balance.
 */
public class HBacount {

    private double balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
