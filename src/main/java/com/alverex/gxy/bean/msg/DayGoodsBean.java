/*
 * Models one pushed goods message as plain mutable data: goods and seller details, coupon and
 * commission figures, promotion times, short-video fields, and push and read state. It implements
 * MessageInterface, so it can be passed wherever that type is expected. Each accessor reads or
 * writes one field with no checks, conversion or copying; unset fields keep Java defaults of null,
 * 0 or 0.0. Money values mix int and double and times mix int and String, so a caller has to know
 * each field's type before doing arithmetic or comparisons.
 */
package com.alverex.gxy.bean.msg;

import com.alverex.gxy.bean.MessageInterface;

/**
 * Overrides neither equals nor hashCode, so two instances with the same values are unequal under
 * equals and form separate keys in hash-based collections.
 */
public class DayGoodsBean implements MessageInterface {
    private String activityId;
    private String activityType;
    private String category;
    private String timeType;

    private String goodsDesc;

    private String couponUrl;

    private String dyId;

    /**
     * couponStartTime, couponEndTime, startTime and endTime are ints, while createdTime and
     * executeTime are strings. Only the int ones allow direct arithmetic; for example, startTime
     * 100 and endTime 200 give 200 - 100 = 100, and an unset pair gives 0.
     */
    private int couponStartTime;

    /**
     * tkRealMoney and tkMoney are doubles and can hold fractions such as 1.5. couponMoney,
     * goodsPrice and goodsEndPrice are ints, so a value like 9.9 must be cast before it is passed
     * to their setters, and (int) 9.9 stores 9.
     */
    private double tkRealMoney;

    private String couponExplain;

    private int couponEndTime;

    /**
     * pushId and goodsId are ints, while itemId, sellerId, activityId and dyId are strings, so
     * comparing ids across these fields needs conversion.
     */
    private int pushId;

    private int goodsId;
    private String messageType;
    private String storeType;

    private int goodsSaleMonth;
    private String onDb;
    private String goodsPic;
    /**
     * couponNum and couponSurplus are set separately, and setting one does not change the other.
     */
    private int couponNum;
    private int isBrand;
    /**
     * Not computed from goodsPrice or couponMoney. Setting goodsPrice to 30 and couponMoney to 10
     * leaves goodsEndPrice at its last stored value, which is 0 if it was never set.
     */
    private int goodsEndPrice;
    private String platform;
    private String sellerId;
    private int goodsPrice;
    private int couponMoney;
    private int tkRate;
    private String sellerName;
    private double tkMoney;
    private int startTime;
    private String type;
    private int goodsSaleDay;
    private int endTime;
    private int status;
    private String link;
    private String content;
    private String itemId;
    private String pushType;
    /**
     * An int read state with default 0; setReadStatus stores any value without a range check.
     */
    private int readStatus;
    private String goodsTitle;
    private String targetTags;
    private String executeTime;
    /**
     * targetIds and targetTags are single strings; this class does not split them into separate
     * ids or tags.
     */
    private String targetIds;

    private String guideArticle;
    /**
     * isCouponGoods, isLive and isBrand are ints, not booleans, so they default to 0 and accept
     * any int.
     */
    private int isCouponGoods;
    private int isLive;
    private String dyVideoTitle;
    private String dyVideoImage;
    /**
     * The like and share counts are strings, so sorting them without parsing gives text order: "9"
     * sorts after "10".
     */
    private String dyVideoLikeCount;
    private String dyVideoShareCount;
    private String dyVideoUrl;
    private String videoUrl;
    /**
     * A plain int with default 0; nothing in this class orders a collection by it.
     */
    private int sort;
    private int goodsSaleTwo;
    private int couponSurplus;

    private String title;
    private String storeName;

    private String createdTime;

    private String goodsShortTitle;



    /**
     * Returns 0 for a message whose read state was never set.
     */
    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }


    public String getTargetIds() {
        return targetIds;
    }

    public void setTargetIds(String targetIds) {
        this.targetIds = targetIds;
    }

    public double getTkRealMoney() {
        return tkRealMoney;
    }

    public void setTkRealMoney(double tkRealMoney) {
        this.tkRealMoney = tkRealMoney;
    }

    public String getCouponExplain() {
        return couponExplain;
    }

    public void setCouponExplain(String couponExplain) {
        this.couponExplain = couponExplain;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }


    /**
     * Reads the discount field declared a few lines below. Java allows an instance field to be
     * declared after the methods that use it, so where it is placed has no effect on behaviour.
     */
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * A string, unlike the int couponMoney and the double tkMoney, so arithmetic on it needs
     * parsing first.
     */
    private String discount;


    public String getOnDb() {
        return onDb;
    }

    public void setOnDb(String onDb) {
        this.onDb = onDb;
    }

    public int getTkRate() {
        return tkRate;
    }

    public void setTkRate(int tkRate) {
        this.tkRate = tkRate;
    }


    /**
     * A String here, while ReportedOrderBean.ResultBean keeps its type as an int; code that
     * handles both must not compare them directly.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPushId() {
        return pushId;
    }

    public void setPushId(int pushId) {
        this.pushId = pushId;
    }

    public int getGoodsSaleMonth() {
        return goodsSaleMonth;
    }

    public void setGoodsSaleMonth(int goodsSaleMonth) {
        this.goodsSaleMonth = goodsSaleMonth;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getGoodsEndPrice() {
        return goodsEndPrice;
    }

    public void setGoodsEndPrice(int goodsEndPrice) {
        this.goodsEndPrice = goodsEndPrice;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public int getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(int couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getGuideArticle() {
        return guideArticle;
    }

    public void setGuideArticle(String guideArticle) {
        this.guideArticle = guideArticle;
    }


    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public String getDyVideoUrl() {
        return dyVideoUrl;
    }

    public void setDyVideoUrl(String dyVideoUrl) {
        this.dyVideoUrl = dyVideoUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getDyVideoImage() {
        return dyVideoImage;
    }

    public void setDyVideoImage(String dyVideoImage) {
        this.dyVideoImage = dyVideoImage;
    }

    public int getGoodsSaleDay() {
        return goodsSaleDay;
    }

    public void setGoodsSaleDay(int goodsSaleDay) {
        this.goodsSaleDay = goodsSaleDay;
    }

    public int getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(int couponMoney) {
        this.couponMoney = couponMoney;
    }

    /**
     * Returns the whole-number price as stored; no fraction survives because the field is an int.
     */
    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDyId() {
        return dyId;
    }

    public void setDyId(String dyId) {
        this.dyId = dyId;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getTargetTags() {
        return targetTags;
    }

    public void setTargetTags(String targetTags) {
        this.targetTags = targetTags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getDyVideoTitle() {
        return dyVideoTitle;
    }

    public void setDyVideoTitle(String dyVideoTitle) {
        this.dyVideoTitle = dyVideoTitle;
    }

    /**
     * Returns the stored double as is; nothing here derives it from tkRate or goodsPrice.
     */
    public double getTkMoney() {
        return tkMoney;
    }

    public void setTkMoney(double tkMoney) {
        this.tkMoney = tkMoney;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getGoodsShortTitle() {
        return goodsShortTitle;
    }

    public void setGoodsShortTitle(String goodsShortTitle) {
        this.goodsShortTitle = goodsShortTitle;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public int getGoodsSaleTwo() {
        return goodsSaleTwo;
    }

    public void setGoodsSaleTwo(int goodsSaleTwo) {
        this.goodsSaleTwo = goodsSaleTwo;
    }

    /**
     * Returns couponSurplus as last set; it does not change when couponNum changes.
     */
    public int getCouponSurplus() {
        return couponSurplus;
    }

    public void setCouponSurplus(int couponSurplus) {
        this.couponSurplus = couponSurplus;
    }

    public int getIsCouponGoods() {
        return isCouponGoods;
    }

    public void setIsCouponGoods(int isCouponGoods) {
        this.isCouponGoods = isCouponGoods;
    }

    public String getDyVideoShareCount() {
        return dyVideoShareCount;
    }

    public void setDyVideoShareCount(String dyVideoShareCount) {
        this.dyVideoShareCount = dyVideoShareCount;
    }

    public int getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(int couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getDyVideoLikeCount() {
        return dyVideoLikeCount;
    }

    public void setDyVideoLikeCount(String dyVideoLikeCount) {
        this.dyVideoLikeCount = dyVideoLikeCount;
    }

    /**
     * Reads the linkType field declared just below; as with discount, placing a field after its
     * getter does not change how it behaves.
     */
    public String getLinkType() {
        return linkType;
    }

    private String linkType;

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    /**
     * Returns 0 until setIsBrand stores another value.
     */
    public int getIsBrand() {
        return isBrand;
    }

    public void setIsBrand(int isBrand) {
        this.isBrand = isBrand;
    }
}
