/*
 * Mutable record of one repair job: the reporting person, the phone and store, receive and send
 * shipping details, image strings taken before and after the repair, an amount and a status. Every
 * field is private and reached only through a getter and setter pair that stores and returns the
 * value unchanged, with no checks, conversion or derived state, so the order of setter calls never
 * matters. Unset fields keep Java defaults: null for String and Integer, 0 for the int status.
 */
package com.alverex.gxy.bean;

public class AgencyRepairBean {
    private String brand;

    public String getRepairGenerationNo() {
        return repairGenerationNo;
    }

    public void setRepairGenerationNo(String repairGenerationNo) {
        this.repairGenerationNo = repairGenerationNo;
    }

    /**
     * Several fields are declared between accessors. Java resolves fields regardless of position,
     * so regrouping the declarations changes no behaviour.
     */
    private String repairGenerationNo;

    public String getRepair_id() {
        return repair_id;
    }

    public void setRepair_id(String repair_id) {
        this.repair_id = repair_id;
    }

    /**
     * repair_id and store_id are Strings, so comparing two ids needs equals rather than ==.
     */
    private String repair_id;
    public String getRepairPhone() {
        return repairPhone;
    }

    public void setRepairPhone(String repairPhone) {
        this.repairPhone = repairPhone;
    }

    private String repairPhone;

    public String getRepairPersonName() {
        return repairPersonName;
    }

    public void setRepairPersonName(String repairPersonName) {
        this.repairPersonName = repairPersonName;
    }

    private String repairPersonName;


    public String getRepairPersonPhone() {
        return repairPersonPhone;
    }

    public void setRepairPersonPhone(String repairPersonPhone) {
        this.repairPersonPhone = repairPersonPhone;
    }

    private String repairPersonPhone;

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getRepairResultFrontImg() {
        return repairResultFrontImg;
    }

    public void setRepairResultFrontImg(String repairResultFrontImg) {
        this.repairResultFrontImg = repairResultFrontImg;
    }

    private String receiveName;
    /**
     * The before-and-after result images, like the phone*Image fields, are single strings that
     * this class neither validates nor loads.
     */
    private String repairResultFrontImg;

    public String getPhoneLeftImage() {
        return phoneLeftImage;
    }

    public void setPhoneLeftImage(String phoneLeftImage) {
        this.phoneLeftImage = phoneLeftImage;
    }

    private String phoneLeftImage;

    public String getReceiveExpressOrder() {
        return receiveExpressOrder;
    }

    public void setReceiveExpressOrder(String receiveExpressOrder) {
        this.receiveExpressOrder = receiveExpressOrder;
    }

    private String receiveExpressOrder;
    /**
     * contact and contactPhone are separate from the receive* and repairPerson* pairs. Each is set
     * on its own, and none is copied into another.
     */
    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    private String contact;
    private String storeName;
    /**
     * This is a boxed Integer, unlike the int repairAddress_id in AgencyReportedBean, so it can be
     * null. Assigning getRepairAddress_id() to an int then throws NullPointerException during
     * unboxing.
     */
    private Integer repairAddress_id;
    private String repairAddress;
    private String store_id;
    private String receivePhone;
    /**
     * The amount is kept as text, whereas AgencyReportedBean keeps it as int. Nothing here parses
     * it, so callers converting with Integer.parseInt or new BigDecimal must handle null and
     * non-numeric text, which throw.
     */
    private String repairAmount;
    private String receiveAddress;
    private String phoneDestroy;
    /**
     * Dates are plain strings with no format enforced here. Sorting them as strings follows time
     * order only if every value uses one fixed-width layout such as year-month-day.
     */
    private String createdDate;
    private String sendExpressOrder;
    private String repairName;
    private String phoneRightImage;
    private String phoneBackImage;
    private String repairResultBackImg;
    private String contactPhone;
    private String repairPhoneName;
    private String phoneFrontImage;
    /**
     * status is a primitive int, so a record whose status was never set reads 0, which cannot be
     * told apart from an explicit 0.
     */
    private int status;
    private String statementDate;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDestoryType() {
        return destoryType;
    }

    public void setDestoryType(String destoryType) {
        this.destoryType = destoryType;
    }

    /**
     * destoryType is independent of phoneDestroy; setting one never changes the other.
     */
    private String destoryType;

    public String getQualityInspectionImg() {
        return qualityInspectionImg;
    }

    public void setQualityInspectionImg(String qualityInspectionImg) {
        this.qualityInspectionImg = qualityInspectionImg;
    }

    private String qualityInspectionImg;
    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Integer getRepairAddress_id() {
        return repairAddress_id;
    }

    public void setRepairAddress_id(Integer repairAddress_id) {
        this.repairAddress_id = repairAddress_id;
    }

    public String getRepairAddress() {
        return repairAddress;
    }

    public void setRepairAddress(String repairAddress) {
        this.repairAddress = repairAddress;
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

    public String getRepairAmount() {
        return repairAmount;
    }

    public void setRepairAmount(String repairAmount) {
        this.repairAmount = repairAmount;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }


    public String getPhoneDestroy() {
        return phoneDestroy;
    }

    public void setPhoneDestroy(String phoneDestroy) {
        this.phoneDestroy = phoneDestroy;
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



    public String getPhoneRightImage() {
        return phoneRightImage;
    }

    public void setPhoneRightImage(String phoneRightImage) {
        this.phoneRightImage = phoneRightImage;
    }

    public String getPhoneBackImage() {
        return phoneBackImage;
    }

    public void setPhoneBackImage(String phoneBackImage) {
        this.phoneBackImage = phoneBackImage;
    }

    public String getRepairResultBackImg() {
        return repairResultBackImg;
    }

    public void setRepairResultBackImg(String repairResultBackImg) {
        this.repairResultBackImg = repairResultBackImg;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getRepairPhoneName() {
        return repairPhoneName;
    }

    public void setRepairPhoneName(String repairPhoneName) {
        this.repairPhoneName = repairPhoneName;
    }

    public String getPhoneFrontImage() {
        return phoneFrontImage;
    }

    public void setPhoneFrontImage(String phoneFrontImage) {
        this.phoneFrontImage = phoneFrontImage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatementDate() {
        return statementDate;
    }

    public void setStatementDate(String statementDate) {
        this.statementDate = statementDate;
    }
}
