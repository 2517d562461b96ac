/*
 * Keeps the app's small persistent state in several private SharedPreferences files: "mall" holds
 * a snapshot of the current mall, "order" holds per-order scratch values such as video paths and
 * uploaded file URLs, and "user" holds login state, credentials, token, store id, user type and
 * area id. Two further files hold the first-launch flag and free-form strings; these take a
 * caller's Context, while the rest go through MyApplication.context. Every write ends with a
 * synchronous commit(). clearAll empties only "user" and "order" and resets the in-memory user and
 * store.
 */
package com.alverex.gxy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.bean.MStoreMallBean;
import com.alverex.gxy.common.MyApplication;
import com.telnolin.lib_common.bean.StoreSelf;
import com.telnolin.lib_common.bean.User;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MySharePreference {

    public static SharedPreferences getMallPreference() {
        return MyApplication.context.getSharedPreferences("mall", Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a fresh Editor, so all puts meant for one commit must go through the same
     * returned instance; a put on one Editor followed by commit on another is lost.
     */
    public static SharedPreferences.Editor getMallEditor() {
        return getMallPreference().edit();
    }

    /**
     * Copies fields from bean.getResult() and its getStoreMall() into "mall", so both must be
     * non-null; seeNum is the only value stored as an int.
     */
    public static void setCurrentMall(MStoreMallBean bean) {
        SharedPreferences.Editor mallEditor = getMallEditor();
        mallEditor.putString("mall_id", bean.getResult().getStoreMall().getMall_id());
        mallEditor.putString("QRcodeUrl", bean.getResult().getStoreMall().getQRcodeUrl());
        mallEditor.putString("address", bean.getResult().getAddress());
        mallEditor.putString("contactPhone", bean.getResult().getContactPhone());
        mallEditor.putString("createdDate", bean.getResult().getCreatedDate());
        mallEditor.putString("description", bean.getResult().getStoreMall().getDescription());
        mallEditor.putString("fullAddress", bean.getResult().getFullAddress());
        mallEditor.putString("mallImageUrl", bean.getResult().getImageUrl());
        mallEditor.putString("mallName", bean.getResult().getStoreMall().getMallName());
        mallEditor.putInt("seeNum", bean.getResult().getStoreMall().getSeeNum());
        mallEditor.putString("store_id", bean.getResult().getStore_id());
        mallEditor.putString("store_name", bean.getResult().getStoreName());
        // A single commit makes all twelve keys land together rather than one at a time.
        mallEditor.commit();
    }

    public static SharedPreferences getOrderPreference() {
        return MyApplication.context.getSharedPreferences("order", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getOrderEditor() {
        return getOrderPreference().edit();
    }

    public static void setOrderVidPath(String videoPath) {
        getOrderEditor().putString("videoPath", videoPath).commit();
    }

    public static String getOrderVidPath() {
        return getOrderPreference().getString("videoPath", "");
    }

    /**
     * QiNiuUtils2 reads this path after a video upload to build the preview bitmap; an empty value
     * there yields a black placeholder instead.
     */
    public static void setOrderVidScreenshotPath(String videoScreenshot) {
        getOrderEditor().putString("videoScreenshot", videoScreenshot).commit();
    }

    public static String getOrderVidScreenshotPath() {
        return getOrderPreference().getString("videoScreenshot", "");
    }

    /**
     * Writing "" reads back the same as an absent key, because the getter defaults to ""; the
     * screenshot path is left as it was.
     */
    public static void clearOrderVidPath() {
        getOrderEditor().putString("videoPath", "").commit();
    }

    public static String getOrder(String key) {
        return getOrderPreference().getString(key, "");
    }

    /**
     * QiNiuUtils2 stores each finished upload URL here under saveName + "onload".
     */
    public static void setOrder(String key, String value) {
        SharedPreferences.Editor edit = getOrderEditor();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * Removes every key in "order", including both video paths and any stored upload URLs.
     */
    public static void clearOrder() {
        getOrderEditor().clear().commit();//清空order下面的所有数据

    }

    public static String replaceBlank(String str) {
        if (str != null) {//去空格回车换行

            // "\s*" already covers tab, CR and LF and also matches empty runs, which are replaced
            // with nothing, so the net effect is to strip all whitespace; e.g. " a b\r\nc" becomes
            // "abc".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);

            return m.replaceAll("");
        } else {
            // A null input gives "" rather than null, so callers can use the result directly.
            return "";
        }
    }

    public static SharedPreferences getUserSharePreference() {
        return MyApplication.context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getUserSharePreferenceEditor() {
        return MyApplication.context.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
    }

    /**
     * Reads false until something stores true under "isLogged", and reads false again after
     * clearAll.
     */
    public static boolean isLogged() {
        return getUserSharePreference().getBoolean("isLogged", false);
    }

    /**
     * 标记当前用户已经登陆
     */
    public static void setLogged(Context context, Boolean isLogged) {
        SharedPreferences.Editor logged = getUserSharePreferenceEditor();
        logged.putBoolean("isLogged", true);
        logged.commit();
    }

    /**
     * 当前是否提交了所有的数据
     *
     * @param submitCompleted
     */
    public static void setSubmitCompleted(Boolean submitCompleted) {
        // Kept in the "user" file, so logging out through clearAll resets it to false.
        SharedPreferences.Editor logged = getUserSharePreferenceEditor();
        logged.putBoolean("submitCompleted", submitCompleted);
        logged.commit();
    }

    public static boolean isSubmitCompleted() {
        return getUserSharePreference().getBoolean("submitCompleted", false);
    }

    /**
     * 保存用户名和密码
     */
    public static void setUserNameAndPassword(String userName, String password) {
        // Name and password are written in one commit, so they are never stored half-updated.
        SharedPreferences.Editor edit = getUserSharePreferenceEditor();
        edit.putString("userName", userName);//用户名
        edit.putString("password", password);//密码
        edit.commit();
    }

    /**
     * 获取用户名
     *
     * @return 返回用户名
     */
    public static String getUserName() {
        return getUserSharePreference().getString("userName", "");
    }

    /**
     * 获取密码
     *
     * @return 返回密码
     */
    public static String getPassword() {
        return getUserSharePreference().getString("password", "");
    }

    /**
     * 保存用户修改过的密码
     *
     * @param password
     */
    public static void modifyPassword(String password) {
        // Only the password key changes; the stored user name stays.
        SharedPreferences.Editor edit = getUserSharePreferenceEditor();
        edit.putString("password", password);//密码
        edit.commit();
    }

    public static void setToken(String accessToken) {
        SharedPreferences.Editor edit = getUserSharePreferenceEditor();
        edit.putString("accessToken", accessToken);//令牌
        edit.commit();
    }

    /**
     * Returns "" when no token has been stored or after clearAll.
     */
    public static String getToken() {
        return getUserSharePreference().getString("accessToken", "");
    }

    /**
     * 保存StoreId
     *
     * @param storeId
     */
    public static void setStoreId(String storeId) {
        SharedPreferences.Editor edit = getUserSharePreferenceEditor();
        edit.putString("storeId", storeId);

        edit.commit();
    }

    public static String getStoreId() {
        return getUserSharePreference().getString("storeId", "");
    }

    /**
     * 保存当前登录用户类型
     */
    public static void setUserType(int userType) {
        SharedPreferences.Editor userTypeEditor = getUserSharePreferenceEditor();
        userTypeEditor.putInt("userType", userType);//普通还是超级
        userTypeEditor.commit();
    }

    /**
     * 获取当前登录账号类型，未保存时为-1
     */
    public static int getUserType() {
        return getUserSharePreference().getInt("userType", -1);
    }


    public static void setId(String id) {
        SharedPreferences.Editor state = getUserSharePreferenceEditor();
        // The id is kept under "area_id", the same key getId reads.
        state.putString("area_id", id);
        state.commit();
    }


    public static String getId() {
        return getUserSharePreference().getString("area_id", "");
    }

    //保留一段字符串
    public static void setString(Context context, String KEY, String value) {
        // Uses its own file, separate from "user" and "order", so clearAll does not touch these
        // values.
        SharedPreferences sp = context.getSharedPreferences("自定义保存的文件名",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString(KEY, value);
        et.commit();
    }

    //获取字符串中的值
    public static String getString(Context context, String KEY, String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("自定义保存的文件名",
                Context.MODE_PRIVATE);
        // The caller's defaultValue is returned when KEY has never been set.
        String value = sp.getString(KEY, defaultValue);
        return value;

    }

    /**
     * 用户注销的时候需要
     */

    public static void clearAll() {
        // In-memory user and store objects are replaced before the files are wiped; the mall
        // snapshot, first-launch flag and free-form strings survive.
        MyApplication.mUser = new User();
        MyApplication.mStore = new StoreSelf();
        getUserSharePreferenceEditor().clear().commit();
        getOrderEditor().clear().commit();
    }

    /**
     * 当第一次安装程序的时候就通过SharedPreferences通过判断一个boolean值来设置进入第一页面
     */
    public static void setNotFirst(Context context) {
        // Kept in its own file so that logging out does not make isFirst report true again.
        SharedPreferences sp = context.getSharedPreferences("isFirst_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("isFirst", false);
        edit.commit();
    }

    public static boolean isFirst(Context context) {
        SharedPreferences sp = context.getSharedPreferences("isFirst_1", Context.MODE_PRIVATE);
        // Returns true until setNotFirst has run once on this install.
        return sp.getBoolean("isFirst", true);
    }

    public static void setModifyInfo(String jsonResult) {
        String result = JsonUtil.jsonResult(jsonResult);
        JSONObject parseObject = JSON.parseObject(result);
        // On an empty extracted result, shows a toast and returns, leaving mUser and mStore
        // unchanged.
        if (TextUtils.isEmpty(result)) {
            UIUtils.t("信息为空", false, 1);
            return;
        }
        // Only trueName and imageUrl are copied, and only into memory; nothing is persisted.
        MyApplication.mUser.setTrueName(parseObject.getString("trueName"));
        MyApplication.mStore.setImageUrl(parseObject.getString("imageUrl"));
    }
}
