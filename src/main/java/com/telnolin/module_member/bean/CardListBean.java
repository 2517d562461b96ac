/*
 * Carries everything about one card: counts, int flags, logo, colours and images, dates, owner and
 * store ids, embedded member info, its write-off records, and a checked flag that defaults to
 * false. Apart from getMemberInfo, every accessor reads or writes its field directly with no
 * validation, so unset strings and lists are null and unset ints are 0. Date-like values such as
 * beginDate, endDate and receiveDate are kept as unparsed Strings.
 */
package com.telnolin.module_member.bean;

import java.util.List;

public class CardListBean {
    /**
     * totalNum and restNum are set separately. Nothing keeps restNum within 0..totalNum, so a pair
     * such as 3 of 10 is only consistent if the caller supplies it that way.
     */
    private int totalNum;
    private int restNum;
    private String description;
    /**
     * isInvalid, isTransfer and isOther are int flags rather than booleans, and this code gives no
     * meaning to particular values, so read them as the source supplies them.
     */
    private int isInvalid;
    private String cardLogo;
    private int card_id;
    private String cardName;
    private String beginDate;
    private String endDate;
    private String createdDate;
    private int isTransfer;
    private String dependenceId;
    private String user_id;
    /**
     * The lower-case q gives the accessor names getqRcode and setqRcode rather than getQRcode.
     */
    private String qRcode;
    private String store_id;
    /**
     * fontColor is an int while backgroundColor is a String, so the two colours arrive in
     * different forms and need different handling.
     */
    private int fontColor;
    private String backgroundColor;
    private String backgroundImage;
    private String cardType;
    private String timePattern;
    private String user_member_card_no;
    /**
     * May be null; read it through getMemberInfo, which substitutes an empty object.
     */
    private MemberInfoBean memberInfo;
    private String momentsUrl;

    private int memberCount;
    private String dayAfter;

    /**
     * Stays null until setCardWriteoffList is called. The getter returns the stored list itself,
     * so edits made to that list change this bean.
     */
    private List<CardWriteoffListBean> cardWriteoffList;
    private String memberName;
    /**
     * cardWriteoffCount is a String, unlike the int memberCount, so arithmetic on it needs parsing
     * first.
     */
    private String cardWriteoffCount;

    /**
     * Starts false on every new instance and is read through isChecked rather than a get-prefixed
     * accessor.
     */
    private boolean isChecked = false;
    private int isOther;

    private int times;

    private String sendStorePhone;
    private String sendStoreName;
    private String receiveDate;

    private String sendMerchantPhone;
    private String sendMerchantName;

    public String getSendMerchantName() {
        return sendMerchantName;
    }

    public void setSendMerchantName(String sendMerchantName) {
        this.sendMerchantName = sendMerchantName;
    }

    public String getSendMerchantPhone() {
        return sendMerchantPhone;
    }

    public void setSendMerchantPhone(String sendMerchantPhone) {
        this.sendMerchantPhone = sendMerchantPhone;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getSendStoreName() {
        return sendStoreName;
    }

    public void setSendStoreName(String sendStoreName) {
        this.sendStoreName = sendStoreName;
    }

    public String getSendStorePhone() {
        return sendStorePhone;
    }

    public void setSendStorePhone(String sendStorePhone) {
        this.sendStorePhone = sendStorePhone;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getIsOther() {
        return isOther;
    }

    public void setIsOther(int isOther) {
        this.isOther = isOther;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked, so the bare isChecked here refers to the field.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getMomentsUrl() {
        return momentsUrl;
    }

    public void setMomentsUrl(String momentsUrl) {
        this.momentsUrl = momentsUrl;
    }

    public String getCardWriteoffCount() {
        return cardWriteoffCount;
    }

    public void setCardWriteoffCount(String cardWriteoffCount) {
        this.cardWriteoffCount = cardWriteoffCount;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getDayAfter() {
        return dayAfter;
    }

    public void setDayAfter(String dayAfter) {
        this.dayAfter = dayAfter;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public List<CardWriteoffListBean> getCardWriteoffList() {
        return cardWriteoffList;
    }

    public void setCardWriteoffList(List<CardWriteoffListBean> cardWriteoffList) {
        this.cardWriteoffList = cardWriteoffList;
    }

    public String getqRcode() {
        return qRcode;
    }

    public void setqRcode(String qRcode) {
        this.qRcode = qRcode;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getIsTransfer() {
        return isTransfer;
    }

    public void setIsTransfer(int isTransfer) {
        this.isTransfer = isTransfer;
    }

    public String getCardLogo() {
        return cardLogo;
    }

    public void setCardLogo(String cardLogo) {
        this.cardLogo = cardLogo;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getTimePattern() {
        return timePattern;
    }

    public void setTimePattern(String timePattern) {
        this.timePattern = timePattern;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getDependenceId() {
        return dependenceId;
    }

    public void setDependenceId(String dependenceId) {
        this.dependenceId = dependenceId;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getRestNum() {
        return restNum;
    }

    public void setRestNum(int restNum) {
        this.restNum = restNum;
    }

    public int getFontColor() {
        return fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    /**
     * Never returns null. When no member info was set, it returns a new MemberInfoBean built with
     * its no-arg constructor. That object is not stored, so each call while the field is null
     * gives a different instance and changes made to it are lost; call setMemberInfo to keep one.
     * Example: with memberInfo null, getMemberInfo() != getMemberInfo().
     */
    public MemberInfoBean getMemberInfo() {
        return memberInfo==null?new MemberInfoBean():memberInfo;
    }

    /**
     * Accepts null, which makes getMemberInfo fall back to a fresh empty object again.
     */
    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public String getUser_member_card_no() {
        return user_member_card_no;
    }

    public void setUser_member_card_no(String user_member_card_no) {
        this.user_member_card_no = user_member_card_no;
    }
}
