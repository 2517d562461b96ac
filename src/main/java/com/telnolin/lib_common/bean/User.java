/*
 * Account data read by BaseApplication.initUser through Gson, which maps JSON keys to these field
 * names; the nested "store" object goes into StoreBean. BaseApplication.mUser starts as an empty
 * instance, so accessToken is null and id is "" until a login result arrives. initUser carries
 * both over when a later result lacks them. userType is an int, so the response must hold a number
 * for it or Gson fails to parse.
 */
package com.telnolin.lib_common.bean;

/**
 * The signed-in account, read from the login/user-info result.
 */
public class User {

    private String id = ""; // "" until a login: BaseDoNet tells a first login from a lost session by it
    private String userName;
    private String trueName;
    private String storeId;
    private int userType;
    private String userLevel;
    private String endDate;
    /**
     * Null before the first login. BaseApplication.initBase uses an empty token to tell that the
     * in-memory user has not been restored yet.
     */
    private String accessToken;
    /**
     * Null when the response has no "store" object.
     */
    private StoreBean store;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    /**
     * Red-packet state of the user's store (nested "store" object).
     */
    public static class StoreBean {

        /**
         * 0 when the key is missing.
         */
        private int store_hongbao_activity;
        /**
         * Kept as text, not parsed.
         */
        private String hongbao_activity_date;

        public int getStore_hongbao_activity() {
            return store_hongbao_activity;
        }

        public void setStore_hongbao_activity(int store_hongbao_activity) {
            this.store_hongbao_activity = store_hongbao_activity;
        }

        public String getHongbao_activity_date() {
            return hongbao_activity_date;
        }

        public void setHongbao_activity_date(String hongbao_activity_date) {
            this.hongbao_activity_date = hongbao_activity_date;
        }
    }
}
