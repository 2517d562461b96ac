/*
 * Mutable record of one repair entry that keeps store, customer, device, insurance, authentication
 * and image fields in one flat object. Every accessor reads or writes a single field directly,
 * with no validation, conversion or derived value, so a getter returns exactly what its setter
 * last stored. Numeric flags are primitive ints that read 0 until set, while text, amounts, dates
 * and image references are strings that read null until set.
 */
package com.alverex.gxy.bean.hb;

public class RepairMangeDetail {

    private String store_id;
    /**
     * Primitive int, so a new object reports 0 here and a caller cannot tell "never set" from an
     * explicit 0.
     */
    private int isReported;
    /**
     * Defaults to 0 like the other int flags, and this class attaches no meaning to any particular
     * value.
     */
    private int damageType;
    private String rangType;
    private String reported_id;
    /**
     * This and the other image fields (idCardImage, backImage, damageImage, sideImage,
     * receiptImage, receiptHandsImage) are plain strings, stored as given; the class does not
     * load, check or resolve what they refer to.
     */
    private String receiptBackImage;
    private String summary;
    private String machineSerialNo;
    private String reportOrderNo;
    private String userPhone;
    /**
     * The field starts with a capital letter, but its accessors are getAuthenStatus and
     * setAuthenStatus, so JavaBeans-style property lookup sees authenStatus rather than the
     * field's spelling.
     */
    private int AuthenStatus;
    private String userIdCard;
    /**
     * Same capitalisation gap as AuthenStatus: the field is OrderNo while the accessors expose
     * orderNo. It is separate from reportOrderNo and insureOrderId, and nothing here links them.
     */
    private String OrderNo;
    private String idCardImage;
    private String userName;
    private String backImage;
    /**
     * Kept as an unparsed string, so sorting or comparing entries by date depends on the text
     * format the caller supplies.
     */
    private String createdDate;
    private String storeName;
    private String insureOrderId;
    private String id;
    private String damageImage;
    private String sideImage;
    private String phoneName;
    private String authenRemark;
    private String receiptImage;
    private String receiptHandsImage;
    /**
     * Both amounts are strings, so this class does no arithmetic or format check on them; a caller
     * that adds them must parse first and handle null or non-numeric text.
     */
    private String repairAmount;
    private String otherAmount;

    private String address;
    private String insureTypeName;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public int getIsReported() {
        return isReported;
    }

    public void setIsReported(int isReported) {
        this.isReported = isReported;
    }

    public int getDamageType() {
        return damageType;
    }

    public void setDamageType(int damageType) {
        this.damageType = damageType;
    }

    public String getRangType() {
        return rangType;
    }

    public void setRangType(String rangType) {
        this.rangType = rangType;
    }

    public String getReported_id() {
        return reported_id;
    }

    public void setReported_id(String reported_id) {
        this.reported_id = reported_id;
    }

    public String getReceiptBackImage() {
        return receiptBackImage;
    }

    public void setReceiptBackImage(String receiptBackImage) {
        this.receiptBackImage = receiptBackImage;
    }


    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setMachineSerialNo(String machineSerialNo) {
        this.machineSerialNo = machineSerialNo;
    }

    public String getMachineSerialNo() {
        return machineSerialNo;
    }

    public void setReportOrderNo(String reportOrderNo) {
        this.reportOrderNo = reportOrderNo;
    }

    public String getReportOrderNo() {
        return reportOrderNo;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /**
     * The parameter shadows the field, so the this qualifier is what makes the value reach the
     * field; without it the setter would only reassign its own argument.
     */
    public void setAuthenStatus(int AuthenStatus) {
        this.AuthenStatus = AuthenStatus;
    }

    public int getAuthenStatus() {
        return AuthenStatus;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }

    public String getUserIdCard() {
        return userIdCard;
    }

    /**
     * Same shadowing as setAuthenStatus: this.OrderNo is needed for the value to be stored.
     */
    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setIdCardImage(String idCardImage) {
        this.idCardImage = idCardImage;
    }

    public String getIdCardImage() {
        return idCardImage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setInsureOrderId(String insureOrderId) {
        this.insureOrderId = insureOrderId;
    }

    public String getInsureOrderId() {
        return insureOrderId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setDamageImage(String damageImage) {
        this.damageImage = damageImage;
    }

    public String getDamageImage() {
        return damageImage;
    }

    public void setSideImage(String sideImage) {
        this.sideImage = sideImage;
    }

    public String getSideImage() {
        return sideImage;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public String getAuthenRemark() {
        return authenRemark;
    }

    public void setAuthenRemark(String authenRemark) {
        this.authenRemark = authenRemark;
    }

    public String getReceiptImage() {
        return receiptImage;
    }

    public void setReceiptImage(String receiptImage) {
        this.receiptImage = receiptImage;
    }

    public String getReceiptHandsImage() {
        return receiptHandsImage;
    }

    public void setReceiptHandsImage(String receiptHandsImage) {
        this.receiptHandsImage = receiptHandsImage;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
    }

    public String getRepairAmount() {
        return repairAmount;
    }

    public void setRepairAmount(String repairAmount) {
        this.repairAmount = repairAmount;
    }

    public String getInsureTypeName() {
        return insureTypeName;
    }

    public void setInsureTypeName(String insureTypeName) {
        this.insureTypeName = insureTypeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
