/*
 * Plain data holder of twenty-seven String properties, each with a matching getter and setter that
 * store or return the value as is, with no checks, defaults or conversions. It has only the
 * implicit no-argument constructor, so a new instance starts with every property null until a
 * setter or a bean-style mapper fills it. Nothing here ties one property to another.
 */
package com.telnolin.lib_common.bean;

/**
 * Keeps no invariants between fields: any field may be null at any time, so readers must check
 * each value they use.
 */
public class Icons {

    /**
     * Every field below is read and written only through its own accessor pair. The bean property
     * names come from these accessors, so renaming a field together with its getter and setter
     * changes the name a property-based mapper would bind.
     */
    private String mainIcon;
    private String insuranceMenu;
    private String yundianMenu;
    private String storeManageMenu;
    private String reportMenu;
    private String authenMenu;
    private String creditMenu;
    private String storeListMenu;
    private String insuranceListMenu;
    private String statisticsMenu;
    /**
     * mainHeader and the four swiper fields are separate properties, not a list, so code that
     * walks them must name each one.
     */
    private String mainHeader;
    private String swiperOne;
    private String swiperTwo;
    private String swiperThree;
    private String swiperFour;
    /**
     * Kept under this exact name; its accessors are getAttribute20 and setAttribute20.
     */
    private String attribute20;
    /**
     * Held as text, not as a date type, so any date logic must parse it first and handle null.
     */
    private String createdDate;
    /**
     * A String rather than a boolean, so checks must compare text, and null is a state distinct
     * from any value.
     */
    private String isDeleted;
    /**
     * tabList, tabMsg, tabPersonal and tabWork each have a Press partner, giving four separate
     * pairs.
     */
    private String tabList;
    private String tabListPress;
    private String tabMsg;
    private String tabMsgPress;
    private String tabPersonal;
    /**
     * The property name is tabPresonalPress, matching getTabPresonalPress and setTabPresonalPress,
     * not the spelling used by tabPersonal.
     */
    private String tabPresonalPress;
    private String tabWork;
    private String tabWorkPress;
    /**
     * Also a String, so any ordering of versions is up to the caller; this field is never compared
     * numerically here.
     */
    private String versionId;

    public String getMainIcon() {
        return mainIcon;
    }

    public void setMainIcon(String mainIcon) {
        this.mainIcon = mainIcon;
    }

    public String getInsuranceMenu() {
        return insuranceMenu;
    }

    public void setInsuranceMenu(String insuranceMenu) {
        this.insuranceMenu = insuranceMenu;
    }

    public String getYundianMenu() {
        return yundianMenu;
    }

    public void setYundianMenu(String yundianMenu) {
        this.yundianMenu = yundianMenu;
    }

    public String getStoreManageMenu() {
        return storeManageMenu;
    }

    public void setStoreManageMenu(String storeManageMenu) {
        this.storeManageMenu = storeManageMenu;
    }

    public String getReportMenu() {
        return reportMenu;
    }

    public void setReportMenu(String reportMenu) {
        this.reportMenu = reportMenu;
    }

    public String getAuthenMenu() {
        return authenMenu;
    }

    public void setAuthenMenu(String authenMenu) {
        this.authenMenu = authenMenu;
    }

    public String getCreditMenu() {
        return creditMenu;
    }

    public void setCreditMenu(String creditMenu) {
        this.creditMenu = creditMenu;
    }

    public String getStoreListMenu() {
        return storeListMenu;
    }

    public void setStoreListMenu(String storeListMenu) {
        this.storeListMenu = storeListMenu;
    }

    public String getInsuranceListMenu() {
        return insuranceListMenu;
    }

    public void setInsuranceListMenu(String insuranceListMenu) {
        this.insuranceListMenu = insuranceListMenu;
    }

    public String getStatisticsMenu() {
        return statisticsMenu;
    }

    public void setStatisticsMenu(String statisticsMenu) {
        this.statisticsMenu = statisticsMenu;
    }

    public String getMainHeader() {
        return mainHeader;
    }

    public void setMainHeader(String mainHeader) {
        this.mainHeader = mainHeader;
    }

    public String getSwiperOne() {
        return swiperOne;
    }

    public void setSwiperOne(String swiperOne) {
        this.swiperOne = swiperOne;
    }

    public String getSwiperTwo() {
        return swiperTwo;
    }

    public void setSwiperTwo(String swiperTwo) {
        this.swiperTwo = swiperTwo;
    }

    public String getSwiperThree() {
        return swiperThree;
    }

    public void setSwiperThree(String swiperThree) {
        this.swiperThree = swiperThree;
    }

    public String getSwiperFour() {
        return swiperFour;
    }

    public void setSwiperFour(String swiperFour) {
        this.swiperFour = swiperFour;
    }

    public String getAttribute20() {
        return attribute20;
    }

    public void setAttribute20(String attribute20) {
        this.attribute20 = attribute20;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getTabList() {
        return tabList;
    }

    public void setTabList(String tabList) {
        this.tabList = tabList;
    }

    public String getTabListPress() {
        return tabListPress;
    }

    public void setTabListPress(String tabListPress) {
        this.tabListPress = tabListPress;
    }

    public String getTabMsg() {
        return tabMsg;
    }

    public void setTabMsg(String tabMsg) {
        this.tabMsg = tabMsg;
    }

    public String getTabMsgPress() {
        return tabMsgPress;
    }

    public void setTabMsgPress(String tabMsgPress) {
        this.tabMsgPress = tabMsgPress;
    }

    public String getTabPersonal() {
        return tabPersonal;
    }

    public void setTabPersonal(String tabPersonal) {
        this.tabPersonal = tabPersonal;
    }

    public String getTabPresonalPress() {
        return tabPresonalPress;
    }

    public void setTabPresonalPress(String tabPresonalPress) {
        this.tabPresonalPress = tabPresonalPress;
    }

    public String getTabWork() {
        return tabWork;
    }

    public void setTabWork(String tabWork) {
        this.tabWork = tabWork;
    }

    public String getTabWorkPress() {
        return tabWorkPress;
    }

    public void setTabWorkPress(String tabWorkPress) {
        this.tabWorkPress = tabWorkPress;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }
}
