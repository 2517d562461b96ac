/*
 * Plain data holder for one phone model's price and insurance-type data: a brand, a name, a phone
 * type id, three families of int prices, insurance-type ids and names, and parent and grandparent
 * names. Every field is private and is reached only through a getter and setter pair that stores
 * or returns the value as it is, with no checks, copies or derived values. The price, id and name
 * families each come as a plain field plus Cl, Qj and Zz suffixed variants, and nothing in the
 * class ties one variant to another.
 */
package com.alverex.gxy.bean.phoneprice;

public class PhonePriceBean {
    private String brand;
    /**
     * The limit prices are ints, so an unset one reads as 0 and cannot be told apart from a real
     * price of 0.
     */
    private int limitClPrice;
    private int limitPrice;
    private int limitQjPrice;
    private int limitZzPrice;
    private String name;
    /**
     * Holds 0 until setPhoneType_id is called, like every int field in this bean.
     */
    private int phoneType_id;
    /**
     * The sms prices use the same four-variant layout as the limit prices, and a setter for one
     * variant leaves the other three untouched.
     */
    private int smsClPrice;
    private int smsPrice;
    private int smsQjPrice;
    private int smsZzPrice;

    public String getGrandParentClName() {
        return grandParentClName;
    }

    public void setGrandParentClName(String grandParentClName) {
        this.grandParentClName = grandParentClName;
    }

    /**
     * The explicit null is the same as Java's default for a String field, so the grandparent names
     * start out just like the name fields that have no initializer.
     */
    private String grandParentClName = null;

    public int getLimitQjPrice() {
        return limitQjPrice;
    }

    public void setLimitQjPrice(int limitQjPrice) {
        this.limitQjPrice = limitQjPrice;
    }

    public int getInsureType_clid() {
        return insureType_clid;
    }

    public void setInsureType_clid(int insureType_clid) {
        this.insureType_clid = insureType_clid;
    }

    public int getSmsQjPrice() {
        return smsQjPrice;
    }

    public void setSmsQjPrice(int smsQjPrice) {
        this.smsQjPrice = smsQjPrice;
    }

    public String getInsureTypeQjName() {
        return insureTypeQjName;
    }

    public void setInsureTypeQjName(String insureTypeQjName) {
        this.insureTypeQjName = insureTypeQjName;
    }

    public String getParentClName() {
        return parentClName;
    }

    public void setParentClName(String parentClName) {
        this.parentClName = parentClName;
    }

    public int getTypeClPrice() {
        return typeClPrice;
    }

    public void setTypeClPrice(int typeClPrice) {
        this.typeClPrice = typeClPrice;
    }

    public int getTypePrice() {
        return typePrice;
    }

    public void setTypePrice(int typePrice) {
        this.typePrice = typePrice;
    }


    private String grandParentName = null;


    public String getGrandParentName() {
        return grandParentName;
    }

    public void setGrandParentName(String grandParentName) {
        this.grandParentName = grandParentName;
    }

    public int getTypeZzPrice() {
        return typeZzPrice;
    }

    public void setTypeZzPrice(int typeZzPrice) {
        this.typeZzPrice = typeZzPrice;
    }

    public String getParentQjName() {
        return parentQjName;
    }

    public void setParentQjName(String parentQjName) {
        this.parentQjName = parentQjName;
    }

    public int getSmsZzPrice() {
        return smsZzPrice;
    }

    public void setSmsZzPrice(int smsZzPrice) {
        this.smsZzPrice = smsZzPrice;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getLimitClPrice() {
        return limitClPrice;
    }

    public void setLimitClPrice(int limitClPrice) {
        this.limitClPrice = limitClPrice;
    }

    public String getInsureTypeClName() {
        return insureTypeClName;
    }

    public void setInsureTypeClName(String insureTypeClName) {
        this.insureTypeClName = insureTypeClName;
    }

    public int getTypeQjPrice() {
        return typeQjPrice;
    }

    public void setTypeQjPrice(int typeQjPrice) {
        this.typeQjPrice = typeQjPrice;
    }

    public int getPhoneType_id() {
        return phoneType_id;
    }

    /**
     * Stores the id with no range check, so negative values and 0 are kept as given.
     */
    public void setPhoneType_id(int phoneType_id) {
        this.phoneType_id = phoneType_id;
    }

    public int getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(int limitPrice) {
        this.limitPrice = limitPrice;
    }

    public String getGrandParentQjName() {
        return grandParentQjName;
    }

    public void setGrandParentQjName(String grandParentQjName) {
        this.grandParentQjName = grandParentQjName;
    }

    public int getInsureType_id() {
        return insureType_id;
    }

    public void setInsureType_id(int insureType_id) {
        this.insureType_id = insureType_id;
    }

    public String getInsureTypeName() {
        return insureTypeName;
    }

    public void setInsureTypeName(String insureTypeName) {
        this.insureTypeName = insureTypeName;
    }

    public String getParentZzName() {
        return parentZzName;
    }

    public void setParentZzName(String parentZzName) {
        this.parentZzName = parentZzName;
    }

    public String getGrandParentZzName() {
        return grandParentZzName;
    }

    public void setGrandParentZzName(String grandParentZzName) {
        this.grandParentZzName = grandParentZzName;
    }

    public String getInsureTypeZzName() {
        return insureTypeZzName;
    }

    public void setInsureTypeZzName(String insureTypeZzName) {
        this.insureTypeZzName = insureTypeZzName;
    }

    public int getInsureType_qjid() {
        return insureType_qjid;
    }

    public void setInsureType_qjid(int insureType_qjid) {
        this.insureType_qjid = insureType_qjid;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getInsureType_zzid() {
        return insureType_zzid;
    }

    public void setInsureType_zzid(int insureType_zzid) {
        this.insureType_zzid = insureType_zzid;
    }

    public int getLimitZzPrice() {
        return limitZzPrice;
    }

    public void setLimitZzPrice(int limitZzPrice) {
        this.limitZzPrice = limitZzPrice;
    }

    public int getSmsClPrice() {
        return smsClPrice;
    }

    public void setSmsClPrice(int smsClPrice) {
        this.smsClPrice = smsClPrice;
    }

    public int getSmsPrice() {
        return smsPrice;
    }

    public void setSmsPrice(int smsPrice) {
        this.smsPrice = smsPrice;
    }

    /**
     * Fields declared after the accessors are still initialized before any constructor body runs,
     * so where they sit in the class has no effect on what the getters return.
     */
    private int typePrice;

    private String grandParentQjName = null;
    private String grandParentZzName = null;
    /**
     * Insurance-type ids come in the same plain and suffixed variants as the prices; an id and its
     * name are set separately, so a bean can hold an id with no matching name, or the reverse.
     */
    private int insureType_id;
    private String insureTypeName;
    private String insureTypeQjName;
    private String insureTypeZzName;
    private String insureTypeClName;
    private int insureType_qjid;
    private int insureType_zzid;
    private int insureType_clid;


    private String parentQjName;

    private String parentZzName;
    private int typeClPrice;
    private int typeZzPrice;
    private int typeQjPrice;


    /**
     * Parent and grandparent names are each set on their own; nothing fills one level from
     * another.
     */
    private String parentName;
    private String parentClName;
    /**
     * Returns the stored reference itself; since String is immutable, a caller cannot change the
     * bean through it.
     */
    public String getName() {
        return name;

    }

    public void setName(String name) {
        this.name = name;
    }
}
