/*
 * Plain holder for one menu entry: identity, display name, icon and order, how its link is opened,
 * and int flags for authorisation and development state with a message text.
 */
package com.alverex.gxy.erp.bean;

/**
 * One menu entry of system/menu/getList (workbench and service menus).
 */
public class Menu {
    private int menu_id;
    private String menuCode;
    private String menuName;
    /**
     * menuOrder is only stored here; nothing in this class sorts by it.
     */
    private int menuOrder;
    private String menuIcon;
    private String menuType;
    /**
     * linkType and linkUrl are both plain Strings, with no check that they agree.
     */
    private String linkType;
    private String linkUrl;
    /**
     * isAuth and isDeveloped are ints rather than booleans, so any nonzero code survives; an unset
     * field reads 0.
     */
    private int isAuth;
    /**
     * msg is free text carried alongside the flags, with no link to them enforced here.
     */
    private String msg;
    private int isDeveloped;

    public int getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(int menu_id) {
        this.menu_id = menu_id;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getMenuOrder() {
        return menuOrder;
    }

    public void setMenuOrder(int menuOrder) {
        this.menuOrder = menuOrder;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIsDeveloped() {
        return isDeveloped;
    }

    public void setIsDeveloped(int isDeveloped) {
        this.isDeveloped = isDeveloped;
    }
}
