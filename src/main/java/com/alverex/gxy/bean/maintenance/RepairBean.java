/*
 * Carries one repair order's details as a response envelope: msg and success report the outcome,
 * and result holds a single ResultBean with store, insurance, customer, shipping, refund and
 * repair-progress fields, plus a list of RepairRecordListBean entries for individual repair
 * records. Every member is a plain getter or setter over a private field, with no checks, parsing
 * or cross-field rules, except getReceiptImage, which turns null into an empty string. Unset
 * fields keep Java defaults: null for strings and the list, 0 for ints, 0.0 for doubles. No call
 * order is needed; setters may run in any order or repeatedly, and the last write wins.
 */
package com.alverex.gxy.bean.maintenance;

import java.util.List;

public class RepairBean {

    /**
     * Text carried next to success; the class sets no relation between the two, so msg may be null
     * or hold any text whichever way success is set.
     */
    private String msg;
    /**
     * A single detail record, unlike the list held by RepairBillsBean. It stays null until
     * setResult is called, so a chain such as getResult().getRemark() needs a null check on
     * getResult() first.
     */
    private ResultBean result;
    /**
     * Primitive boolean, so an envelope whose setSuccess was never called reports false, the same
     * as an explicit failure.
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
        this.success = success;
    }

    /**
     * Static nested, so it can be built without an outer instance as new RepairBean.ResultBean().
     * RepairBillsBean.ResultBean has the same simple name but is a separate type, so an import or
     * qualified name must pick the intended outer class.
     */
    public static class ResultBean {

        /**
         * Identifiers such as store_id, reported_id, insure_id and repair_id are strings. They
         * must be compared with equals rather than ==, and a value like "007" keeps its leading
         * zeros.
         */
        private String store_id;
        private String storeName;
        private String reported_id;
        private String insure_id;
        private String repair_id;
        private String insureOrderNo;
        private String summary;
        private String phoneName;
        private String machineSerialNo;
        // 对应大写开头的 "MachineSerialNo" 键
        private String MachineSerialNo;
        /**
         * Dates in this class are plain strings stored and returned unchanged with no parsing or
         * format check. Sorting on them is text order, where "10" comes before "2".
         */
        private String reportedDate;
        /**
         * The status fields isInfo, isComplete, isArchive and isRepair are ints, not booleans, and
         * accept any value with no range check. An unset one reads 0, which cannot be told apart
         * from a 0 set on purpose.
         */
        private int isInfo;
        private int isComplete;
        private int isArchive;
        private int isRepair;
        /**
         * agentStatus is likewise an int stored as given; a never-set order reports 0.
         */
        private int agentStatus;
        /**
         * The customer fields (userName, userPhone, userIdCard) and the contact fields (contact,
         * contactPhone) are independent; no setter copies one group into the other.
         */
        private String userName;
        private String userPhone;
        private String contact;
        private String contactPhone;
        private String userIdCard;
        private String insureDate;
        private String createdDate;
        private String repairPhone;
        private String repairName;
        /**
         * type and damageType keep any int given, including negative or unknown codes, since
         * nothing here validates them.
         */
        private int type;
        private int damageType;
        /**
         * receiveAddress, fullAddress and repairAddress are independent strings; setting one never
         * fills or clears another.
         */
        private String receiveAddress;
        private String receiveName;
        private String receivePhone;
        private String sendDate;
        /**
         * sendType and receiveType are strings, while type and damageType beside them are ints. A
         * code read as a number must be converted explicitly when moving between these fields.
         */
        private String sendType;
        private String receiveExpressOrder;
        private String receiveType;
        /**
         * Money is held as double, so values like 0.1 are not exact and a sum such as 0.1 + 0.2
         * prints 0.30000000000000004 unless rounded for display.
         */
        private double receiveAmount;
        private String fullAddress;
        private String repairAddress;//维修地址
        /**
         * Unlike the string identifiers above, this id is an int, so an unset value reads 0 rather
         * than null.
         */
        private int repairAddress_id;//维修地址id
        /**
         * Image fields are strings returned exactly as stored. Only receiptImage gets a
         * null-to-empty fallback, in its getter.
         */
        private String idCardImage;
        private String sideImage;
        private String backImage;
        private String receiptImage;
        private String remark;
        private String reportOrderNo;
        private String sendExpressOrder;
        private String repairResultImg;
        private String repairProjectName;
        private String insureTypeName;
        private String damageImage;
        private String receiptBackImage;
        private String receiptHandsImage;
        /**
         * Null until setRepairRecordList runs. An empty list and null stay distinct, so callers
         * that loop over it must handle both.
         */
        private List<RepairRecordListBean> repairRecordList;
        /**
         * Nothing links repairAmount to receiveAmount; either may be 0.0, and either may exceed
         * the other.
         */
        private double repairAmount;

        /**
         * 省市区地址
         */
        public String getFullAddress() {
            return fullAddress;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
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

        public String getRepair_id() {
            return repair_id;
        }

        public void setRepair_id(String repair_id) {
            this.repair_id = repair_id;
        }

        /**
         * 维修项目名称
         */
        public String getRepairProjectName() {
            return repairProjectName;
        }

        public void setRepairProjectName(String repairProjectName) {
            this.repairProjectName = repairProjectName;
        }

        /**
         * 发货日期
         */
        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }

        /**
         * 用户手机号、保修电话
         */
        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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
         * 收件人姓名
         */
        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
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
         * 保修日期
         */
        public String getReportedDate() {
            return reportedDate;
        }

        public void setReportedDate(String reportedDate) {
            this.reportedDate = reportedDate;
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

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        /**
         * 维修点id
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

        public String getReported_id() {
            return reported_id;
        }

        public void setReported_id(String reported_id) {
            this.reported_id = reported_id;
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

        public String getReceiptBackImage() {
            return receiptBackImage;
        }

        public void setReceiptBackImage(String receiptBackImage) {
            this.receiptBackImage = receiptBackImage;
        }

        public double getRepairAmount() {
            return repairAmount;
        }

        public void setRepairAmount(double repairAmount) {
            this.repairAmount = repairAmount;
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

        public int getAgentStatus() {
            return agentStatus;
        }

        public void setAgentStatus(int agentStatus) {
            this.agentStatus = agentStatus;
        }

        /**
         * 维修状态
         */
        public int getIsRepair() {
            return isRepair;
        }

        public void setIsRepair(int isRepair) {
            this.isRepair = isRepair;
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
         * 保险类型
         */
        public String getInsureTypeName() {
            return insureTypeName;
        }

        public void setInsureTypeName(String insureTypeName) {
            this.insureTypeName = insureTypeName;
        }

        /**
         * 发货物流信息
         */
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

        /**
         * 发货方式
         */
        public String getSendType() {
            return sendType;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        /**
         * 手机串号
         */
        public String getMachineSerialNo() {
            return machineSerialNo;
        }

        public void setMachineSerialNo(String machineSerialNo) {
            this.machineSerialNo = machineSerialNo;
        }

        public String getRepairPhone() {
            return repairPhone;
        }

        public void setRepairPhone(String repairPhone) {
            this.repairPhone = repairPhone;
        }

        /**
         * 保修单编号
         */
        public String getReportOrderNo() {
            return reportOrderNo;
        }

        public void setReportOrderNo(String reportOrderNo) {
            this.reportOrderNo = reportOrderNo;
        }

        /**
         * 备注
         */
        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * 身份证图片Id
         */
        public String getIdCardImage() {
            return idCardImage;
        }

        public void setIdCardImage(String idCardImage) {
            this.idCardImage = idCardImage;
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

        /**
         * 保险资料是否提交
         */
        public int getIsInfo() {
            return isInfo;
        }

        public void setIsInfo(int isInfo) {
            this.isInfo = isInfo;
        }

        /**
         * 侧面照片
         */
        public String getSideImage() {
            return sideImage;
        }

        public void setSideImage(String sideImage) {
            this.sideImage = sideImage;
        }

        /**
         * 维修地址
         */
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

        public String getPhoneName() {
            return phoneName;
        }

        /**
         * The capitalised parameter name has no effect on behaviour; its value goes into phoneName
         * like any other setter.
         */
        public void setPhoneName(String PhoneName) {
            this.phoneName = PhoneName;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        /**
         * 出单收货人电话
         */
        public String getReceivePhone() {
            return receivePhone;
        }

        public void setReceivePhone(String receivePhone) {
            this.receivePhone = receivePhone;
        }

        /**
         * 归档状态
         */
        public int getIsArchive() {
            return isArchive;
        }

        public void setIsArchive(int isArchive) {
            this.isArchive = isArchive;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * 反面照片
         */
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

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        /**
         * 发票收据正面照片
         */
        public String getReceiptImage() {
            // Returns "" when the field is null, so callers can use isEmpty or length without a
            // null check. The field itself still holds null: after setReceiptImage(null) the
            // getter gives "" while the stored value stays null. Every other getter in this class
            // returns null unchanged.
            return receiptImage==null?"":receiptImage;
        }

        public void setReceiptImage(String receiptImage) {
            this.receiptImage = receiptImage;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        /**
         * 碎屏照片
         */
        public String getDamageImage() {
            return damageImage;
        }

        public void setDamageImage(String damageImage) {
            this.damageImage = damageImage;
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

        public List<RepairRecordListBean> getRepairRecordList() {
            // Returns the stored reference itself, so adding to or clearing the returned list
            // changes this bean's records directly.
            return repairRecordList;
        }

        public void setRepairRecordList(List<RepairRecordListBean> repairRecordList) {
            // Keeps the caller's list reference, not a copy. Later changes the caller makes to
            // that list show through getRepairRecordList.
            this.repairRecordList = repairRecordList;
        }

        /**
         * One entry of repairRecordList, nested two levels deep and created as new
         * RepairBean.ResultBean.RepairRecordListBean(). Like its parent, it has no logic beyond
         * field access.
         */
        public static class RepairRecordListBean {

            /**
             * repairRecord_id is an int and reads 0 when unset, while repair_id below is a String
             * and reads null. repair_id shares its name with the parent's field, but nothing here
             * checks that the two match.
             */
            private int repairRecord_id;
            private String repair_id;
            private String createdDate;
            /**
             * Coordinates are strings. Numeric use needs Double.parseDouble, which throws
             * NumberFormatException on malformed text and NullPointerException on null.
             */
            private String lng;
            private String lat;
            private String repairAddress;
            /**
             * Held as one String whatever it contains; no splitting or lookup happens here.
             */
            private String recordImages;
            private String remark;
            private String repairName;

            public String getRepairName() {
                return repairName;
            }

            public void setRepairName(String repairName) {
                this.repairName = repairName;
            }

            /**
             * 经纬度
             */
            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            /**
             * 上传的维修地址
             */
            public String getRepairAddress() {
                return repairAddress;
            }

            public void setRepairAddress(String repairAddress) {
                this.repairAddress = repairAddress;
            }

            /**
             * 创建时间
             */
            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            /**
             * 凭证图片ID
             */
            public String getRecordImages() {
                return recordImages;
            }

            public void setRecordImages(String recordImages) {
                this.recordImages = recordImages;
            }

            /**
             * 备注
             */
            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getRepairRecord_id() {
                return repairRecord_id;
            }

            public void setRepairRecord_id(int repairRecord_id) {
                this.repairRecord_id = repairRecord_id;
            }

            public String getRepair_id() {
                return repair_id;
            }

            public void setRepair_id(String repair_id) {
                this.repair_id = repair_id;
            }
        }
    }


}
