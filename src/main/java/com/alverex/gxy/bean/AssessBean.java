/*
 * Holds a set of aggregate figures, an order amount, a recharge amount and three counts, together
 * with a list of per-type rows of the nested OrderListBean. Each row has its own total amount,
 * total count, type name and two integer identifiers. Values are stored and returned by plain
 * accessors, except that the list getter never returns null.
 */
package com.alverex.gxy.bean;

import java.util.ArrayList;
import java.util.List;

public class AssessBean {

    /**
     * orderAmount is a String while rechargeAmount is an int; nothing here converts or reconciles
     * the two.
     */
    private String orderAmount;
    private int rechargeAmount;
    private int orderNum;
    private int storeNotOrderNum;
    private int rechargeNum;

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(int rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getStoreNotOrderNum() {
        return storeNotOrderNum;
    }

    public void setStoreNotOrderNum(int storeNotOrderNum) {
        this.storeNotOrderNum = storeNotOrderNum;
    }

    public int getRechargeNum() {
        return rechargeNum;
    }

    public void setRechargeNum(int rechargeNum) {
        this.rechargeNum = rechargeNum;
    }

    public List<OrderListBean> getOrderList() {
        // When orderList is null, this returns a fresh empty ArrayList on each call without
        // storing it. So getOrderList().add(row) on an unset bean is lost, and the next call
        // returns another empty list. Once set, the stored list itself is returned, so changes
        // made through it show in the bean.
        return orderList==null?new ArrayList<>():orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    private List<OrderListBean> orderList;

    /**
     * Static nested class, so rows can be built without an AssessBean instance, as new
     * AssessBean.OrderListBean().
     */
    public static class OrderListBean {

        private int totalAmount;
        private int totalNum;
        private String typeName;
        private int rangType;
        private int insureType_id;

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getRangType() {
            return rangType;
        }

        public void setRangType(int rangType) {
            this.rangType = rangType;
        }

        public int getInsureType_id() {
            return insureType_id;
        }

        public void setInsureType_id(int insureType_id) {
            this.insureType_id = insureType_id;
        }
    }
}
