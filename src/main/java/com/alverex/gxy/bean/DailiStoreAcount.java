/*
 * Holds an agent's per-store report under one result field. ResultBean groups a single recharge
 * total, the recharge records, per-insure-type totals and the policy records. The record classes
 * agentCoupon and agentInsure are nested at the outer level but are used only as ResultBean's list
 * elements. Every amount, id and date here is a String, so callers parse before doing arithmetic
 * or comparing with the numeric fields of other beans.
 */
package com.alverex.gxy.bean;

import java.util.List;

/**
 * An agent's report for one store: recharges, policy counts and policies.
 */
public class DailiStoreAcount {

    /**
     * The outer class carries no data of its own; everything the report holds sits under this
     * field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * One object with one total, unlike the insure totals below, which form a list.
         */
        private AgentCouponCountBean agentCouponCount;
        private List<agentCoupon> agentCouponList;
        /**
         * One entry per insure type id, each with its own total, summarizing the records in
         * agentInsureList.
         */
        private List<AgentInsureCountBean> agentInsureCount;
        private List<agentInsure> agentInsureList;

        public AgentCouponCountBean getAgentCouponCount() {
            return agentCouponCount;
        }

        public void setAgentCouponCount(AgentCouponCountBean agentCouponCount) {
            this.agentCouponCount = agentCouponCount;
        }

        public List<agentCoupon> getAgentCouponList() {
            return agentCouponList;
        }

        public void setAgentCouponList(List<agentCoupon> agentCouponList) {
            this.agentCouponList = agentCouponList;
        }

        public List<AgentInsureCountBean> getAgentInsureCount() {
            return agentInsureCount;
        }

        public void setAgentInsureCount(List<AgentInsureCountBean> agentInsureCount) {
            this.agentInsureCount = agentInsureCount;
        }

        public List<agentInsure> getAgentInsureList() {
            return agentInsureList;
        }

        public void setAgentInsureList(List<agentInsure> agentInsureList) {
            this.agentInsureList = agentInsureList;
        }

        public static class AgentCouponCountBean {

            /**
             * The sum is kept as text, so adding or formatting it needs parsing first.
             */
            private String totalAmount;

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }
        }

        public static class AgentInsureCountBean {

            /**
             * The type id is a String here while Children stores its insureType_id as an int, so
             * matching the two needs a conversion.
             */
            private String insureType_id;
            private String totalAmount;

            public String getInsureType_id() {
                return insureType_id;
            }

            public void setInsureType_id(String insureType_id) {
                this.insureType_id = insureType_id;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }
        }
    }

    /**
     * One recharge record, with its order number, the store's name, address and contact, the
     * amount and the creation date, all as Strings.
     */
    public static class agentCoupon {

        private String id;
        private String orderNo;
        private String storeName;
        private String address;
        private String contact;
        private String contactPhone;
        /**
         * The amount is text here, whereas DataStatisticsChargeBean stores the same kind of value
         * as a double.
         */
        private String amount;
        private String createdDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }
    }

    /**
     * One policy record: the user's name, the insure type's name, the creation date and the
     * status, all as text.
     */
    public static class agentInsure {

        private String userName;
        private String insureTypeName;
        private String createdDate;
        /**
         * Status is a free String with no values defined in this class, so comparing it relies on
         * whatever the data source sends.
         */
        private String status;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getInsureTypeName() {
            return insureTypeName;
        }

        public void setInsureTypeName(String insureTypeName) {
            this.insureTypeName = insureTypeName;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
