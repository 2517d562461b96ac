/*
 * Holds a total amount and count together with a list of per-type rows, each with its own count
 * and amount. Nothing here computes the totals from the rows. Both come in through setters, so
 * they agree only if the source made them agree.
 */
package com.alverex.gxy.bean;

import java.util.List;

/**
 * A store's policy count and sum for a day, with the policies.
 */
public class StoreOrderStatistics {

    private double amount;
    private int num;
    /**
     * Null until set; check it before iterating.
     */
    private List<ListBean> list;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested row type, so it can be created without an outer instance.
     */
    public static class ListBean {

        private int insureType_id;
        private int typeId;
        private int totalNum;
        /**
         * A double, so a sum of the rows can differ from amount above by rounding.
         */
        private double totalAmount;

        public int getInsureType_id() {
            return insureType_id;
        }

        public void setInsureType_id(int insureType_id) {
            this.insureType_id = insureType_id;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
