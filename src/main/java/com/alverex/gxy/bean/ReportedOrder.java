/*
 * Holds one repair report: its numbers, int status codes, summary, creation time and image
 * references. All values are set and read back unchanged except the creation time, which
 * getStringCreatedDate also renders as text for display.
 */
package com.alverex.gxy.bean;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * A repair report of the store.
 */
public class ReportedOrder {

    private String reported_id;
    private String reportOrderNo;
    private String orderNo;
    /**
     * type, rangType, isReported, damageType and the status flags below are ints with no checks
     * here. An unset one reads as 0, so it cannot be told from a real 0 code.
     */
    private int type;
    private int rangType;
    private int isReported;
    private int damageType;
    private String summary;
    /**
     * A java.sql.Timestamp; it keeps sub-second precision that getStringCreatedDate drops.
     */
    private Timestamp createdDate;
    private int authenStatus;
    private int isRepair;
    private int isComplete;
    /**
     * Held as a String id; nothing here resolves it to an address.
     */
    private String repairAddress_id;
    private String userName;
    private String phoneName;
    private String insure_id;
    /**
     * The image fields are Strings; nothing here loads or checks them.
     */
    private String damageImage;
    private String backImage;
    private String sideImage;
    private String idCardImage;

    public String getReported_id() {
        return reported_id;
    }

    public void setReported_id(String reported_id) {
        this.reported_id = reported_id;
    }

    public String getReportOrderNo() {
        return reportOrderNo;
    }

    public void setReportOrderNo(String reportOrderNo) {
        this.reportOrderNo = reportOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRangType() {
        return rangType;
    }

    public void setRangType(int rangType) {
        this.rangType = rangType;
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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Timestamp getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Timestamp createdDate) {
        this.createdDate = createdDate;
    }

    public int getAuthenStatus() {
        return authenStatus;
    }

    public void setAuthenStatus(int authenStatus) {
        this.authenStatus = authenStatus;
    }

    public int getIsRepair() {
        return isRepair;
    }

    public void setIsRepair(int isRepair) {
        this.isRepair = isRepair;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public String getRepairAddress_id() {
        return repairAddress_id;
    }

    public void setRepairAddress_id(String repairAddress_id) {
        this.repairAddress_id = repairAddress_id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public String getInsure_id() {
        return insure_id;
    }

    public void setInsure_id(String insure_id) {
        this.insure_id = insure_id;
    }

    public String getDamageImage() {
        return damageImage;
    }

    public void setDamageImage(String damageImage) {
        this.damageImage = damageImage;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public String getSideImage() {
        return sideImage;
    }

    public void setSideImage(String sideImage) {
        this.sideImage = sideImage;
    }

    public String getIdCardImage() {
        return idCardImage;
    }

    public void setIdCardImage(String idCardImage) {
        this.idCardImage = idCardImage;
    }

    /**
     * Returns an empty String when createdDate is null, so callers can show the result without a
     * null check. Otherwise it formats with the pattern yyyy-MM-dd HH:mm:ss in the default time
     * zone and locale, which drops fractions of a second: a time 9.750 seconds past the minute
     * shows as 09. A new SimpleDateFormat is built on each call because that class is not
     * thread-safe, so concurrent calls stay correct.
     */
    public String getStringCreatedDate() {
        return createdDate == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(createdDate);
    }
}
