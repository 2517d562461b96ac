/*
 * Collects a large set of record fields as plain mutable state. These cover an id and creator and
 * modifier stamps, location data (province, city and district ids, address, full address, lat and
 * lng), contact and licence text, several money amounts and a series of int flags. Every accessor
 * stores or returns its field unchanged, and with only the implicit constructor, unset Strings
 * read as null and unset ints as 0. toString is the one method that reads many fields at once: it
 * lists them in declaration order in a single string.
 */
package com.alverex.gxy.erp.bean;

public class DepotAddBean {

    private String authenRemark;
    /**
     * isFirst, isDeleted, isAuthen, isOpenMall, useErp and iSMall are ints rather than booleans.
     * Any integer is accepted, and the bean gives no meaning to any value.
     */
    private int isFirst;
    /**
     * provinceId, cityId and districtId are ints that default to 0. Nothing checks that they
     * belong together, or that they agree with address and fullAddress, which are separate Strings
     * set on their own.
     */
    private int provinceId;
    private String imageUrl;
    private int isDeleted;
    private String promoCode;
    /**
     * qnbMoney, firstMoney, creditMoney, consumMoney and insuranceAccount are ints. They hold
     * whole numbers only, wrap around past 2147483647, and no method relates one amount to
     * another.
     */
    private int qnbMoney;
    private int districtId;
    private int iSMall;
    private String modifiedDate;
    private String contact;
    private int isAuthen;
    /**
     * authenStatus is an int here but a String in AdvanceAuditBean and AllocationListBean.
     * authenRemark is a separate String that no setter ties to the status.
     */
    private int authenStatus;
    /**
     * id is a String, unlike the int location ids, so the two kinds cannot be compared or copied
     * without conversion.
     */
    private String id;
    private int firstMoney;
    private String businessLicense;
    private String fullAddress;
    /**
     * type is a plain int with no range check; any value can be set.
     */
    private int type;
    private int creditMoney;
    private int useErp;
    private int cityId;
    private int isOpenMall;
    private String address;
    private String adminId;
    private String createdBy;
    private String createdDate;
    private int system;
    private int consumMoney;
    private String modifiedBy;
    /**
     * lng and lat are Strings, so no numeric range is checked. Code that needs coordinates must
     * parse them itself and handle null or non-numeric text.
     */
    private String lng;
    private String name;
    private String logo;
    private int insuranceAccount;
    private String lat;
    private String contactPhone;
    private String dependenceId;


    public void setAuthenRemark(String authenRemark) {
        this.authenRemark = authenRemark;
    }

    public String getAuthenRemark() {
        return authenRemark;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setQnbMoney(int qnbMoney) {
        this.qnbMoney = qnbMoney;
    }

    public int getQnbMoney() {
        return qnbMoney;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getDistrictId() {
        return districtId;
    }

    /**
     * The accessors are named with ISMall. By the JavaBeans Introspector rule, a name whose first
     * two letters are upper case keeps its capitals, so the reported property is ISMall rather
     * than iSMall. Code that binds properties by name must use that spelling.
     */
    public void setISMall(int iSMall) {
        this.iSMall = iSMall;
    }

    public int getISMall() {
        return iSMall;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact() {
        return contact;
    }

    public void setIsAuthen(int isAuthen) {
        this.isAuthen = isAuthen;
    }

    public int getIsAuthen() {
        return isAuthen;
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

    public void setFirstMoney(int firstMoney) {
        this.firstMoney = firstMoney;
    }

    public int getFirstMoney() {
        return firstMoney;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setCreditMoney(int creditMoney) {
        this.creditMoney = creditMoney;
    }

    public int getCreditMoney() {
        return creditMoney;
    }

    public void setUseErp(int useErp) {
        this.useErp = useErp;
    }

    public int getUseErp() {
        return useErp;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setIsOpenMall(int isOpenMall) {
        this.isOpenMall = isOpenMall;
    }

    public int getIsOpenMall() {
        return isOpenMall;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getAdminId() {
        return adminId;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    public int getSystem() {
        return system;
    }

    public void setConsumMoney(int consumMoney) {
        this.consumMoney = consumMoney;
    }

    public int getConsumMoney() {
        return consumMoney;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLng() {
        return lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setInsuranceAccount(int insuranceAccount) {
        this.insuranceAccount = insuranceAccount;
    }

    public int getInsuranceAccount() {
        return insuranceAccount;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLat() {
        return lat;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setDependenceId(String dependenceId) {
        this.dependenceId = dependenceId;
    }

    public String getDependenceId() {
        return dependenceId;
    }

    @Override
    public String toString() {
        // String values are wrapped in single quotes, so a null field prints as 'null' and cannot
        // be told apart from the text null. int fields print their number, so an unset one shows
        // 0.
        return "DepotAddBean{" +
                "authenRemark='" + authenRemark + '\'' +
                ", isFirst=" + isFirst +
                ", provinceId=" + provinceId +
                ", imageUrl='" + imageUrl + '\'' +
                ", isDeleted=" + isDeleted +
                ", promoCode='" + promoCode + '\'' +
                ", qnbMoney=" + qnbMoney +
                ", districtId=" + districtId +
                ", iSMall=" + iSMall +
                ", modifiedDate='" + modifiedDate + '\'' +
                ", contact='" + contact + '\'' +
                ", isAuthen=" + isAuthen +
                ", authenStatus=" + authenStatus +
                ", area_id='" + id + '\'' +
                ", firstMoney=" + firstMoney +
                ", businessLicense='" + businessLicense + '\'' +
                ", fullAddress='" + fullAddress + '\'' +
                ", type=" + type +
                ", creditMoney=" + creditMoney +
                ", useErp=" + useErp +
                ", cityId=" + cityId +
                ", isOpenMall=" + isOpenMall +
                ", address='" + address + '\'' +
                ", adminId='" + adminId + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", system=" + system +
                ", consumMoney=" + consumMoney +
                ", modifiedBy='" + modifiedBy + '\'' +
                ", lng='" + lng + '\'' +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", insuranceAccount=" + insuranceAccount +
                ", lat='" + lat + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", dependenceId='" + dependenceId + '\'' +
                '}';
    }
}
