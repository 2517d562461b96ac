/*
 * Holds one repair record as a plain mutable data object: each private field has a public getter
 * and setter that read or assign it directly, with no validation, conversion or defaulting. It
 * implements Serializable, so an instance can go through Java serialization, and every field it
 * carries is a String or an int. No method depends on another or on any order of calls. Unset
 * String fields read as null and unset int fields read as 0.
 */
package com.alverex.gxy.bean;

import java.io.Serializable;

public class RepairManage implements Serializable {

    private String authenRemark;
    private int authenStatus;
    private String contactPhone;
    /**
     * Dates such as createdDate and reportDate are kept as text and never parsed here, so their
     * format is whatever the setter was given, and comparing two records by date needs parsing
     * elsewhere first.
     */
    private String createdDate;
    private String id;
    private String imageUrl;
    private String insureTypeName;
    private String logo;
    private String machineSerialNo;
    private String orderNo;
    private String phoneName;
    // 1 该手机是自己发起报修 0 该手机代理商发起报修
    private int isUse;


    /**1 表示为新增商家  2为已存在门店，添加商家需要去掉地址*/
    private int type;

    /**是否已经报修的*/
    private int isRepair;

    /**
     * reported_id, repair_id and star_level keep their underscores in both the field and the
     * accessor names (getReported_id, not getReportedId). Renaming one side breaks any code that
     * looks these accessors up by name.
     */
    private String  reported_id;

    //报修的id（外面那个id）
    private String  repair_id;

    /**
     * userPhone is declared further down, after these accessors. Java lets a method use a field
     * declared later in the class, so the order has no effect.
     */
    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**报修人手机号*/
    private String userPhone;



    /**
     * 报修门店
     */
    private String storeName;

    /**
     * 订单号与购机订单号其实是一样的，,用于查看在线的协议
     */
    private String  reportOrderNo;
    /**
     * status, typeId and authenStatus are stored as raw ints with no range check, so any value a
     * setter receives is kept as it is, including negatives.
     */
    private int status;
    private int typeId;
    private String userIdCard;
    private String userName;
    /**
     * 上报日期
     */
    private String reportDate;

    private String videoUrl;


    //星级
    private int  star_level;

    public int getStar_level() {
        return star_level;
    }

    public void setStar_level(int star_level) {
        this.star_level = star_level;
    }

    public String getReported_id() {
        return reported_id;
    }

    public void setReported_id(String reported_id) {
        this.reported_id = reported_id;
    }

    /**
     * The int flags default to 0 when never set. For type, 0 is neither of the two documented
     * values. For isUse, 0 reads the same as the agent-initiated case, so a caller cannot tell an
     * unset record from an explicit 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsRepair() {
        return isRepair;
    }

    public void setIsRepair(int isRepair) {
        this.isRepair = isRepair;
    }

    /**
     * repair_id and id are separate fields, and no method links them: setting one never updates
     * the other, so both must be filled from their own sources.
     */
    public String getRepair_id() {
        return repair_id;
    }

    public void setRepair_id(String repair_id) {
        this.repair_id = repair_id;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setReportOrderNo(String reportOrderNo) {
        this.reportOrderNo = reportOrderNo;
    }

    public String getReportOrderNo() {
        return reportOrderNo;
    }


    public void setAuthenRemark(String authenRemark) {
        this.authenRemark = authenRemark;
    }

    public String getAuthenRemark() {
        return authenRemark;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setMachineSerialNo(String machineSerialNo) {
        this.machineSerialNo = machineSerialNo;
    }

    public String getMachineSerialNo() {
        return machineSerialNo;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }

    public String getUserIdCard() {
        return userIdCard;
    }

    public String getInsureTypeName() {
        return insureTypeName;
    }

    public void setInsureTypeName(String insureTypeName) {
        this.insureTypeName = insureTypeName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setAuthenStatus(int authenStatus) {
        this.authenStatus = authenStatus;
    }

    public int getAuthenStatus() {
        return authenStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public String getPhoneName() {
        return phoneName;
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }


    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactPhone() {
        return contactPhone;
    }
}
