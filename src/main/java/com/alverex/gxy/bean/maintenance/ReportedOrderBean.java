/*
 * Models one reported repair order as plain mutable data: an outer envelope with a message, a
 * success flag and a nested ResultBean that carries the order details. Each accessor reads or
 * writes one field with no checks, conversion or copying, so a later get returns exactly what was
 * last set. Fields that are never set keep Java defaults: null for strings, lists and the result,
 * 0 for ints and false for success. Code that reads the order must test getResult for null before
 * calling any ResultBean getter.
 */
package com.alverex.gxy.bean.maintenance;

import java.util.List;

public class ReportedOrderBean {

    /**
     * Free text with no format rule; stays null until setMsg is called.
     */
    private String msg;
    /**
     * Null until setResult is called, because the outer bean never creates a ResultBean itself. A
     * chained call such as getResult().getType() on such a bean throws NullPointerException.
     */
    private ResultBean result;
    /**
     * A primitive, so it defaults to false; an unset flag and an explicit false read the same.
     */
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        // Stores the value as given; nothing else in the bean changes with it, so a true flag can
        // sit next to a null result.
        this.success = success;
    }

    /**
     * Static nested, so a ResultBean can be created and filled without an outer ReportedOrderBean
     * instance. Its fields are ids, names and phone numbers, image references, dates kept as
     * strings, and int flags, each with a plain getter and setter.
     */
    public static class ResultBean {

        private String machineSerialNo;
        /**
         * An int, so an unset order reads 0, which cannot be told apart from a real type of 0.
         */
        private int type;
        /**
         * Dates here are plain strings: this class never parses or checks them, so any date
         * comparison must parse them first.
         */
        private String createdDate;
        private String sendType;
        private String repairPhone;
        private String userPhone;
        private String reportOrderNo;
        private String remark;
        private String idCardImage;
        private String contact;
        private String sendExpressOrder;
        private String storeName;
        private String userIdCard;
        /**
         * The only id kept as an int; repair_id, store_id, reported_id and insure_id are strings.
         * Code that joins these ids must convert types, and an unset value here reads 0 rather
         * than null.
         */
        private int repairAddress_id;
        private String receiptImage;
        /**
         * isInfo, isArchive, isRepair and isComplete are ints, not booleans. They default to 0 and
         * their setters accept any int, so nothing here limits them to 0 or 1.
         */
        private int isInfo;
        private String sideImage;
        private String reported_id;
        private String repairAddress;
        private String insureOrderNo;
        private String summary;
        private String receiptBackImage;
        private String store_id;
        private String receivePhone;
        private int isArchive;
        private int isRepair;
        private String receiveExpressOrder;
        private String receiveAddress;
        private String backImage;
        private String userName;
        private String receiptHandsImage;
        private String insureType;
        private String repairName;
        private String damageImage;
        private String contactPhone;
        private String repair_id;
        private String sendDate;
        /**
         * An int status with default 0; setAgentStatus stores any value without a range check.
         */
        private int agentStatus;
        private String phoneName;
        private int isComplete;
        // The server sends both "MachineSerialNo"/"PhoneName" and their lower-case variants
        private String MachineSerialNo;
        private String PhoneName;
        private String receiveName;
        private String reportedDate;
        private String insureDate;
        /**
         * Elements are typed as Object, so readers must check and cast each one themselves. The
         * field is null, not an empty list, until setRepairRecordList is called.
         */
        private List<Object> repairRecordList;
        private String insure_id;

        public String getReceiveExpressOrder() {
            return receiveExpressOrder;
        }

        public void setReceiveExpressOrder(String receiveExpressOrder) {
            this.receiveExpressOrder = receiveExpressOrder;
        }

        public String getRepair_id() {
            return repair_id;
        }

        public void setRepair_id(String repair_id) {
            this.repair_id = repair_id;
        }

        public String getRepairPhone() {
            return repairPhone;
        }

        public void setRepairPhone(String repairPhone) {
            this.repairPhone = repairPhone;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getReportOrderNo() {
            return reportOrderNo;
        }

        public void setReportOrderNo(String reportOrderNo) {
            this.reportOrderNo = reportOrderNo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIdCardImage() {
            return idCardImage;
        }

        public void setIdCardImage(String idCardImage) {
            this.idCardImage = idCardImage;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns the capitalised MachineSerialNo field, not the lower-case machineSerialNo
         * declared near the top of the class.
         */
        public String getMachineSerialNo() {
            return MachineSerialNo;
        }

        /**
         * Writes the capitalised MachineSerialNo field; the lower-case machineSerialNo field keeps
         * whatever it held before.
         */
        public void setMachineSerialNo(String MachineSerialNo) {
            this.MachineSerialNo = MachineSerialNo;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public String getReportedDate() {
            return reportedDate;
        }

        public void setReportedDate(String reportedDate) {
            this.reportedDate = reportedDate;
        }

        public String getInsureDate() {
            return insureDate;
        }

        public void setInsureDate(String insureDate) {
            this.insureDate = insureDate;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        /**
         * Returns 0 when never set, which reads the same as a real id of 0.
         */
        public int getRepairAddress_id() {
            return repairAddress_id;
        }

        public void setRepairAddress_id(int repairAddress_id) {
            this.repairAddress_id = repairAddress_id;
        }

        public String getInsure_id() {
            return insure_id;
        }

        public void setInsure_id(String insure_id) {
            this.insure_id = insure_id;
        }

        /**
         * Returns the raw int, so any test on it should be done by the caller; an unset bean gives
         * 0.
         */
        public int getIsInfo() {
            return isInfo;
        }

        public void setIsInfo(int isInfo) {
            this.isInfo = isInfo;
        }

        public String getSideImage() {
            return sideImage;
        }

        public void setSideImage(String sideImage) {
            this.sideImage = sideImage;
        }

        public String getReported_id() {
            return reported_id;
        }

        public void setReported_id(String reported_id) {
            this.reported_id = reported_id;
        }

        public String getRepairAddress() {
            return repairAddress;
        }

        public void setRepairAddress(String repairAddress) {
            this.repairAddress = repairAddress;
        }

        public String getInsureOrderNo() {
            return insureOrderNo;
        }

        public void setInsureOrderNo(String insureOrderNo) {
            this.insureOrderNo = insureOrderNo;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getReceiptBackImage() {
            return receiptBackImage;
        }

        public void setReceiptBackImage(String receiptBackImage) {
            this.receiptBackImage = receiptBackImage;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public void setReceivePhone(String receivePhone) {
            this.receivePhone = receivePhone;
        }

        /**
         * Returns 0 for a bean that was never given a value.
         */
        public int getIsArchive() {
            return isArchive;
        }

        public void setIsArchive(int isArchive) {
            this.isArchive = isArchive;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.receiveAddress = receiveAddress;
        }

        public String getUserIdCard() {
            return userIdCard;
        }

        public void setUserIdCard(String userIdCard) {
            this.userIdCard = userIdCard;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getAgentStatus() {
            return agentStatus;
        }

        public void setAgentStatus(int agentStatus) {
            this.agentStatus = agentStatus;
        }

        /**
         * Returns 0 until setIsRepair stores another value.
         */
        public int getIsRepair() {
            return isRepair;
        }

        public void setIsRepair(int isRepair) {
            this.isRepair = isRepair;
        }

        public String getBackImage() {
            return backImage;
        }

        public void setBackImage(String backImage) {
            this.backImage = backImage;
        }

        public String getReceiptHandsImage() {
            return receiptHandsImage;
        }

        public void setReceiptHandsImage(String receiptHandsImage) {
            this.receiptHandsImage = receiptHandsImage;
        }

        public String getInsureType() {
            return insureType;
        }

        public void setInsureType(String insureType) {
            this.insureType = insureType;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getSendExpressOrder() {
            return sendExpressOrder;
        }

        public void setSendExpressOrder(String sendExpressOrder) {
            this.sendExpressOrder = sendExpressOrder;
        }

        public String getRepairName() {
            return repairName;
        }

        public void setRepairName(String repairName) {
            this.repairName = repairName;
        }

        public String getReceiptImage() {
            return receiptImage;
        }

        public void setReceiptImage(String receiptImage) {
            this.receiptImage = receiptImage;
        }

        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getDamageImage() {
            return damageImage;
        }

        public void setDamageImage(String damageImage) {
            this.damageImage = damageImage;
        }

        /**
         * Reads the lower-case phoneName field, not the capitalised PhoneName field.
         */
        public String getPhoneName() {
            return phoneName;
        }

        /**
         * Writes the lower-case phoneName field; the capitalised PhoneName field is left as it
         * was.
         */
        public void setPhoneName(String phoneName) {
            this.phoneName = phoneName;
        }

        /**
         * Returns 0 until setIsComplete is called; any int stored earlier comes back unchanged.
         */
        public int getIsComplete() {
            return isComplete;
        }

        public void setIsComplete(int isComplete) {
            this.isComplete = isComplete;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding to or removing from the
         * result changes this bean's data. It returns null if the list was never set.
         */
        public List<Object> getRepairRecordList() {
            return repairRecordList;
        }

        /**
         * Keeps the caller's reference, so later changes the caller makes to that list show
         * through getRepairRecordList.
         */
        public void setRepairRecordList(List<Object> repairRecordList) {
            this.repairRecordList = repairRecordList;
        }
    }
}
