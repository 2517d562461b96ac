/*
 * Mutable record of a reported repair. It holds the reporter, the phone, store, receiver and
 * address details, the before and after repair image strings, a remark, an amount and a status. It
 * carries no contact, contactPhone or express-order fields, and unlike AgencyRepairBean it stores
 * repairAmount and repairAddress_id as primitive ints. All access goes through plain getter and
 * setter pairs with no validation or derived values. Unset Strings read null and unset ints read
 * 0.
 */
package com.alverex.gxy.bean;

public class AgencyReportedBean {
    public String getRepairResultBackImg() {
        return repairResultBackImg;
    }

    public void setRepairResultBackImg(String repairResultBackImg) {
        this.repairResultBackImg = repairResultBackImg;
    }

    public String getRepairResultFrontImg() {
        return repairResultFrontImg;
    }

    public void setRepairResultFrontImg(String repairResultFrontImg) {
        this.repairResultFrontImg = repairResultFrontImg;
    }

    /**
     * The two repair-result images are stored as given; nothing here checks that both or either
     * are present.
     */
    private String repairResultFrontImg;
    private String repairResultBackImg;

    /**
     * The ids are Strings, so comparing two of them needs equals rather than ==.
     */
    private String repair_id;
    private String repairPhone;
    private String repairPersonName;
    private String repairPersonPhone;
    private String receiveName;
    private String receiveAddress;
    private String receivePhone;
    private String brand;
    private String destoryType;
    public String getRepair_id() {
        return repair_id;
    }

    public void setRepair_id(String repair_id) {
        this.repair_id = repair_id;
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

    public int getRepairAmount() {
        return repairAmount;
    }

    public void setRepairAmount(int repairAmount) {
        this.repairAmount = repairAmount;
    }

    public String getRepairPhone() {
        return repairPhone;
    }

    public void setRepairPhone(String repairPhone) {
        this.repairPhone = repairPhone;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getRepairPersonName() {
        return repairPersonName;
    }

    public void setRepairPersonName(String repairPersonName) {
        this.repairPersonName = repairPersonName;
    }

    public String getRepairPersonPhone() {
        return repairPersonPhone;
    }

    public void setRepairPersonPhone(String repairPersonPhone) {
        this.repairPersonPhone = repairPersonPhone;
    }

    private String store_id;
    /**
     * remark exists here but not in AgencyRepairBean, so copying a record field by field into that
     * class has no place for it.
     */
    private String remark;
    /**
     * As an int, the amount holds whole numbers only, so a value like 12.5 cannot be stored, and a
     * missing amount reads 0. Moving it into AgencyRepairBean needs String.valueOf, and moving it
     * back needs parsing.
     */
    private int repairAmount;
    /**
     * status defaults to 0 when never set, which is indistinguishable from an explicit 0.
     */
    private int status;
    public String getStatementDate() {
        return statementDate;
    }

    public void setStatementDate(String statementDate) {
        this.statementDate = statementDate;
    }

    public int getStatus() {
        return status;
    }
    /**
     * getPhoneDestroy sits between getStatus and setStatus. Placement has no effect, and its
     * setter appears further down.
     */
    public String getPhoneDestroy() {
        return phoneDestroy;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private String statementDate;

    public void setPhoneDestroy(String phoneDestroy) {
        this.phoneDestroy = phoneDestroy;
    }

    private String phoneDestroy;
    /**
     * createdDate and statementDate are free-form strings; no date format is parsed or enforced.
     */
    private String createdDate;
    private String phoneLeftImage;
    private String phoneRightImage;
    private String phoneBackImage;
    private String repairPhoneName;
    private String phoneFrontImage;
    private String qualityInspectionImg;
    private String repairAddress;
    /**
     * As a primitive int, this is never null and reads 0 when absent. Copying AgencyRepairBean's
     * Integer value in with setRepairAddress_id(other.getRepairAddress_id()) throws
     * NullPointerException when that value is null.
     */
    private int repairAddress_id;
    private String repairGenerationNo;
    private String repairName;
    private String storeName;

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getPhoneLeftImage() {
        return phoneLeftImage;
    }

    public void setPhoneLeftImage(String phoneLeftImage) {
        this.phoneLeftImage = phoneLeftImage;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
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

    public String getRepairGenerationNo() {
        return repairGenerationNo;
    }

    public void setRepairGenerationNo(String repairGenerationNo) {
        this.repairGenerationNo = repairGenerationNo;
    }

    public String getPhoneBackImage() {
        return phoneBackImage;
    }

    public void setPhoneBackImage(String phoneBackImage) {
        this.phoneBackImage = phoneBackImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getRepairAddress_id() {
        return repairAddress_id;
    }

    public void setRepairAddress_id(int repairAddress_id) {
        this.repairAddress_id = repairAddress_id;
    }

    public String getPhoneFrontImage() {
        return phoneFrontImage;
    }

    public void setPhoneFrontImage(String phoneFrontImage) {
        this.phoneFrontImage = phoneFrontImage;
    }

    public String getRepairPhoneName() {
        return repairPhoneName;
    }

    public void setRepairPhoneName(String repairPhoneName) {
        this.repairPhoneName = repairPhoneName;
    }

    public String getRepairAddress() {
        return repairAddress;
    }

    public void setRepairAddress(String repairAddress) {
        this.repairAddress = repairAddress;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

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

    public String getQualityInspectionImg() {
        return qualityInspectionImg;
    }

    public void setQualityInspectionImg(String qualityInspectionImg) {
        this.qualityInspectionImg = qualityInspectionImg;
    }
}
