/*
 * Carries a list of repair orders as a response envelope: msg and success report the outcome, and
 * result holds a List of ResultBean summaries. Each ResultBean is a flat record of store,
 * insurance, customer, shipping, refund and repair-status fields, read and written through getters
 * and setters with no logic except getReportOrderNo, which returns an empty string instead of
 * null. Compared with RepairBean.ResultBean, it lacks the repair-record list, most image fields
 * and the address texts, and adds OrderNo. The two ResultBean classes share no supertype, so one
 * cannot be passed where the other is expected.
 */
package com.alverex.gxy.bean.maintenance;

import java.util.List;

public class RepairBillsBean {

    /**
     * Text returned beside success; nothing ties the two, so msg may be null or any text on either
     * outcome.
     */
    private String msg;
    /**
     * Primitive boolean, so an envelope never given setSuccess reports false, just like an
     * explicit failure.
     */
    private boolean success;
    /**
     * Null until setResult runs, and distinct from an empty list. A caller looping over
     * getResult() must handle both.
     */
    private List<ResultBean> result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        // Stores the caller's list reference, not a copy, so later additions through either
        // reference show in both.
        this.result = result;
    }

    /**
     * Static nested, created as new RepairBillsBean.ResultBean(). It is unrelated to
     * RepairBean.ResultBean despite the same simple name.
     */
    public static class ResultBean {

        /**
         * Identifiers here are strings compared with equals, and "007" keeps its leading zeros.
         * The exception is repairAddress_id below, which is an int that reads 0 when unset.
         */
        private String store_id;
        private String storeName;
        private String reported_id;
        private String insure_id;
        private String repair_id;
        private String machineSerialNo;
        private String insureOrderNo;
        private String summary;
        private String phoneName;
        /**
         * Date fields are stored as strings with no parsing, so text order applies: "10" sorts
         * before "2".
         */
        private String reportedDate;
        private String contact;
        private String contactPhone;
        /**
         * agentStatus and the is* flags are ints accepting any value. An unset flag reads 0, the
         * same as one set to 0.
         */
        private int agentStatus;
        private String userName;
        private String userIdCard;
        private String insureDate;
        private String sendExpressOrder;
        private int isInfo;
        private int isComplete;
        private int isArchive;
        private int isRepair;
        private String repairProjectName;
        private String createdDate;
        /**
         * Amounts are doubles, so 0.1 + 0.2 gives 0.30000000000000004; rounding for display is
         * left to the caller.
         */
        private double repairAmount;
        private String receiveType;
        private String receiveAddress;
        private String receivePhone;
        private String receiveName;
        private double receiveAmount;
        private String receiveExpressOrder;
        /**
         * type and damageType are ints with no range check, while sendType and receiveType are
         * strings.
         */
        private int type;
        private int damageType;
        private String sendType;
        private String repairResultImg;
        private int repairAddress_id;


        /**
         * reportOrderNo and OrderNo are separate strings. OrderNo keeps its capitalised field name
         * and is reached only through getOrderNo and setOrderNo.
         */
        private String reportOrderNo;
        private String OrderNo;

        /**
         * 维修管理id
         */
        public String getRepair_id() {
            return repair_id;
        }

        public void setRepair_id(String repair_id) {
            this.repair_id = repair_id;
        }

        public String getMachineSerialNo() {
            return machineSerialNo;
        }

        public void setMachineSerialNo(String machineSerialNo) {
            this.machineSerialNo = machineSerialNo;
        }

        public String getRepairProjectName() {
            return repairProjectName;
        }

        public void setRepairProjectName(String repairProjectName) {
            this.repairProjectName = repairProjectName;
        }

        /**
         * 发货日期
         */
        private String sendDate;


        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }

        public String getReportOrderNo() {
            // Returns "" for a null field, so list rows can show or compare it without a null
            // check. The stored field is untouched: after setReportOrderNo(null) the getter gives
            // "" while the field stays null. This is the only getter here that substitutes a
            // value.
            return reportOrderNo == null ? "" : reportOrderNo;
        }

        public void setReportOrderNo(String reportOrderNo) {
            this.reportOrderNo = reportOrderNo;
        }

        /**
         * 电子保单号
         */
        public String getOrderNo() {
            // Returns null when unset, unlike getReportOrderNo above, so callers need their own
            // null handling.
            return OrderNo;
        }

        /**
         * The parameter's capital letter matches the field name; the assignment goes through this.
         * as usual.
         */
        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        /**
         * 维修成功凭证
         */
        public String getRepairResultImg() {
            return repairResultImg;
        }

        public void setRepairResultImg(String repairResultImg) {
            this.repairResultImg = repairResultImg;
        }

        /**
         * 保修日期
         */
        public String getReportedDate() {
            return reportedDate;
        }

        public void setReportedDate(String reportedDate) {
            this.reportedDate = reportedDate;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        /**
         * 投保日期
         */
        public String getInsureDate() {
            return insureDate;
        }

        public void setInsureDate(String insureDate) {
            this.insureDate = insureDate;
        }

        /**
         * 门店名称
         */
        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public int getRepairAddress_id() {
            return repairAddress_id;
        }

        public void setRepairAddress_id(int repairAddress_id) {
            this.repairAddress_id = repairAddress_id;
        }

        public String getReported_id() {
            return reported_id;
        }

        public void setReported_id(String reported_id) {
            this.reported_id = reported_id;
        }

        /**
         * 保险明细id
         */
        public String getInsure_id() {
            return insure_id;
        }

        public void setInsure_id(String insure_id) {
            this.insure_id = insure_id;
        }

        /**
         * 保险单号
         */
        public String getInsureOrderNo() {
            return insureOrderNo;
        }

        public void setInsureOrderNo(String insureOrderNo) {
            this.insureOrderNo = insureOrderNo;
        }

        /**
         * 维修摘要
         */
        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        /**
         * 坏机型号
         */
        public String getPhoneName() {
            return phoneName;
        }

        public void setPhoneName(String phoneName) {
            this.phoneName = phoneName;
        }

        /**
         * 出单联系人电话
         */
        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public int getAgentStatus() {
            return agentStatus;
        }

        public void setAgentStatus(int agentStatus) {
            this.agentStatus = agentStatus;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * 客户身份证号
         */
        public String getUserIdCard() {
            return userIdCard;
        }

        public void setUserIdCard(String userIdCard) {
            this.userIdCard = userIdCard;
        }

        /**
         * 寄件快递号
         */
        public String getSendExpressOrder() {
            return sendExpressOrder;
        }

        public void setSendExpressOrder(String sendExpressOrder) {
            this.sendExpressOrder = sendExpressOrder;
        }

        /**
         * 资料是否完善
         */
        public int getIsInfo() {
            return isInfo;
        }

        public void setIsInfo(int isInfo) {
            this.isInfo = isInfo;
        }

        /**
         * 信息是否完善
         */
        public int getIsComplete() {
            return isComplete;
        }

        public void setIsComplete(int isComplete) {
            this.isComplete = isComplete;
        }

        /**
         * 是否归档
         */
        public int getIsArchive() {
            return isArchive;
        }

        public void setIsArchive(int isArchive) {
            this.isArchive = isArchive;
        }

        public int getIsRepair() {
            return isRepair;
        }

        public void setIsRepair(int isRepair) {
            this.isRepair = isRepair;
        }


        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        /**
         * 维修金额
         */
        public double getRepairAmount() {
            // Nothing ties this to receiveAmount; either may be 0.0 or exceed the other.
            return repairAmount;
        }

        public void setRepairAmount(double repairAmount) {
            this.repairAmount = repairAmount;
        }

        /**
         * 返款方式
         */
        public String getReceiveType() {
            return receiveType;
        }

        public void setReceiveType(String receiveType) {
            this.receiveType = receiveType;
        }

        /**
         * 收件人收货地址
         */
        public String getReceiveAddress() {
            return receiveAddress;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.receiveAddress = receiveAddress;
        }

        /**
         * 收件人所留手机号
         */
        public String getReceivePhone() {
            return receivePhone;
        }

        public void setReceivePhone(String receivePhone) {
            this.receivePhone = receivePhone;
        }

        /**
         * 收件人姓名
         */
        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        /**
         * 返款金额
         */
        public double getReceiveAmount() {
            return receiveAmount;
        }

        public void setReceiveAmount(double receiveAmount) {
            this.receiveAmount = receiveAmount;
        }

        /**
         * 维修完出单快递单号
         */
        public String getReceiveExpressOrder() {
            return receiveExpressOrder;
        }

        public void setReceiveExpressOrder(String receiveExpressOrder) {
            this.receiveExpressOrder = receiveExpressOrder;
        }

        /**
         * Returns the raw int code, 0 when never set. No mapping to meanings happens here.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * 损坏类型
         */
        public int getDamageType() {
            return damageType;
        }

        public void setDamageType(int damageType) {
            this.damageType = damageType;
        }

        /**
         * 发货方式
         */
        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }
    }
}
