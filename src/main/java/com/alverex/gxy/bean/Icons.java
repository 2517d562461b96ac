/*
 * Holds string references for menu, header and carousel images. Each slot is a private field with
 * a get/set pair that stores or returns it unchanged. Nothing here parses, validates or resolves
 * the strings; that is left to whoever reads the getters. A slot that was never set reads as null,
 * so readers must handle a missing image.
 */
package com.alverex.gxy.bean;

public class Icons {
    /**
     * authenMenu : local:drawable/authen
     * creditMenu : local:drawable/credit
     * insuranceListMenu : local:drawable/yunshangbao
     * insuranceMenu : local:drawable/bianmin
     * reportMenu : local:drawable/baobiao
     * statisticsMenu : local:drawable/shuju
     * yundianMenu : local:drawable/yundian
     * mainIcon : local:drawable/icon_titlte_logo
     * storeListMenu : local:drawable/yunbaomian
     */

    private String authenMenu;
    private String creditMenu;
    private String insuranceListMenu;
    private String insuranceMenu;
    private String reportMenu;
    private String statisticsMenu;
    private String yundianMenu;
    private String storeListMenu;
    /**
     * Has accessors like the other menu slots but is absent from the sample list above, so its
     * value depends on the source supplying it.
     */
    private String storeManageMenu;

    /**
     * Declared apart from the menu slots but handled the same way: it is stored and returned
     * without checks.
     */
    private String mainIcon;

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

    /**
     * Reads mainHeader, which is declared at the bottom of the class. Java resolves field
     * references regardless of declaration order, so moving these fields changes nothing.
     */
    public String getMainHeader() {
        return mainHeader;
    }

    public void setMainHeader(String mainHeader) {
        this.mainHeader = mainHeader;
    }

    /**
     * The four swiper images are separate properties, not a list. Adding a fifth image needs a new
     * field and its own accessor pair.
     */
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

    /**
     * mainHeader : local:drawable/login_pic
     * swiperOne : local:drawable/swiper_1
     * swiperTwo : local:drawable/swiper_2
     * swiperThree : local:drawable/swiper_3
     * swiperFour : local:drawable/swiper_4
     */

    private String mainHeader;
    /**
     * Each swiper field is independent. Leaving any of them unset yields null from its getter; the
     * others are unaffected.
     */
    private String swiperOne;
    private String swiperTwo;
    private String swiperThree;
    private String swiperFour;
}
