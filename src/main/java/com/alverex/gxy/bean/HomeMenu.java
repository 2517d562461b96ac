/*
 * One menu entry with its name, icon, code, description, link type and URL, a message, an isAuth
 * flag and an optional list of child entries of the same class. It implements Parcelable so a
 * whole tree can be sent in an Intent or Bundle. writeToParcel and the Parcel constructor handle
 * the fields in the same fixed order, and children are written and read recursively through
 * CREATOR.
 */
package com.alverex.gxy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One workbench menu entry; a group entry holds its entries in childrens, which travel to the
 * group screen as a Parcelable list.
 */
public class HomeMenu implements Parcelable {

    private String menuName;
    private String menuIcon;
    private String menuCode;
    private String description;
    private String linkType;
    private String linkUrl;
    private String msg;
    private int isAuth;
    /**
     * Child entries of the same class, so a tree of any depth travels in one parcel; it may be
     * null.
     */
    private List<HomeMenu> childrens;

    public HomeMenu() {
    }

    /**
     * The fields must be read in exactly the order writeToParcel writes them. Adding a field means
     * adding it at the same place in both methods, or later values are read from the wrong
     * offsets.
     */
    protected HomeMenu(Parcel in) {
        menuName = in.readString();
        menuIcon = in.readString();
        menuCode = in.readString();
        description = in.readString();
        linkType = in.readString();
        linkUrl = in.readString();
        msg = in.readString();
        isAuth = in.readInt();
        // CREATOR rebuilds each child, and each child reads its own children in turn; a null list
        // written by writeTypedList comes back as null rather than empty.
        childrens = in.createTypedArrayList(CREATOR);
    }

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<HomeMenu> CREATOR = new Creator<HomeMenu>() {
        @Override
        public HomeMenu createFromParcel(Parcel in) {
            return new HomeMenu(in);
        }

        @Override
        public HomeMenu[] newArray(int size) {
            return new HomeMenu[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(menuName);
        dest.writeString(menuIcon);
        dest.writeString(menuCode);
        dest.writeString(description);
        dest.writeString(linkType);
        dest.writeString(linkUrl);
        dest.writeString(msg);
        dest.writeInt(isAuth);
        // Children go last, matching the read side, which reads them after isAuth.
        dest.writeTypedList(childrens);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public List<HomeMenu> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<HomeMenu> childrens) {
        this.childrens = childrens;
    }
}
