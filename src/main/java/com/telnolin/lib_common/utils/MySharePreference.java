/*
 * Static helpers over Android SharedPreferences files: "mall" for the current mall, "order" for
 * order data and video paths, "user" for login state, credentials, token and ids, a separately
 * named file for generic strings, and "isFirst_1" for the first-launch flag. Most methods reach
 * storage through BaseApplication.context, so it must be set before use; setString, getString,
 * setNotFirst and isFirst take a Context instead. Every write uses commit, which writes
 * synchronously on the calling thread. clearAll resets the in-memory user and store objects and
 * empties the user and order files, but leaves the other files untouched.
 */
package com.telnolin.lib_common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnolin.lib_common.base.BaseApplication;
import com.telnolin.lib_common.bean.StoreSelf;
import com.telnolin.lib_common.bean.User;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能：本地存储网络请求返回的json串的存储
 */
public class MySharePreference {

    /* 商店请求 start */

    public static SharedPreferences getMallPreference() {
        // Requires BaseApplication.context to be initialized before any call.
        return BaseApplication.context.getSharedPreferences("mall", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getMallEditor() {
        // Returns a new editor each call; its changes are persisted only when commit is called on
        // it.
        return getMallPreference().edit();
    }

    public static void setCurrentMall(String str) {
        SharedPreferences.Editor editor = getMallEditor();
        // A key missing from the JSON stores null for strings; for seeNum getInteger returns null
        // and putInt throws NullPointerException on unboxing.
        JSONObject jsonObject = JSON.parseObject(str);
        editor.putString("area_id", jsonObject.getString("area_id"));
        editor.putString("QRcodeUrl", jsonObject.getString("QRcodeUrl"));
        editor.putString("address", jsonObject.getString("address"));
        editor.putString("contactPhone", jsonObject.getString("contactPhone"));
        editor.putString("createdDate", jsonObject.getString("createdDate"));
        editor.putString("description", jsonObject.getString("description"));
        editor.putString("fullAddress", jsonObject.getString("fullAddress"));
        editor.putString("mallImageUrl", jsonObject.getString("mallImageUrl"));
        editor.putString("mallName", jsonObject.getString("mallName"));
        editor.putInt("seeNum", jsonObject.getInteger("seeNum"));
        editor.putString("storeId", jsonObject.getString("storeId"));
        editor.putString("storeName", jsonObject.getString("storeName"));
        // Nothing reads these mall keys back in this class; callers use getMallPreference
        // directly.
        editor.commit();
    }
    /* 商店请求 end */

    /* 订单信息保存 */
    public static SharedPreferences getOrderPreference() {
        return BaseApplication.context.getSharedPreferences("order", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getOrderEditor() {
        return getOrderPreference().edit();
    }

    public static void setOrderVidPath(String str) {
        getOrderEditor().putString("videoPath", str).commit();
    }
    public static String getOrderVidPath(){
        return getOrderPreference().getString("videoPath","");
    }

    public static void setOrderVidScreenshotPath(String str) {
        getOrderEditor().putString("videoScreenshot", str).commit();
    }
    public static String getOrderVidScreenshotPath(){
        return getOrderPreference().getString("videoScreenshot","");
    }

    /**
     * Stores "" instead of removing the key; getOrderVidPath returns "" in both cases.
     */
    public static void clearOrderVidPath(){
        getOrderEditor().putString("videoPath", "").commit();
    }

    public static String getOrder(String key){
        // Returns "" for any key not set.
        return getOrderPreference().getString(key,"");
    }

    public static void setOrder(String key,String value){
        SharedPreferences.Editor editor = getOrderEditor();
        editor.putString(key,value);
        editor.commit();
    }

    public static void clearOrder(){
        // Removes every key in the order file, including both video paths.
        getOrderEditor().clear().commit();
    }

    /**
     * Null returns ""; otherwise all whitespace is removed, e.g. "a b\tc\n" becomes "abc", since
     * \s* also matches tabs and line breaks.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public static SharedPreferences getUserSharePreference() {
        return BaseApplication.context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }
    public static SharedPreferences.Editor getUserSharePreferenceEditor(){
        // Opens the same "user" file as getUserSharePreference; MODE_PRIVATE is the same constant
        // whether accessed through the instance or Context.
        return BaseApplication.context.getSharedPreferences("user", BaseApplication.context.MODE_PRIVATE).edit();
    }

    public static boolean isLogged() {
        // False until setLogged runs, and again after clearAll.
        return getUserSharePreference().getBoolean("isLogged", false);
    }

    public static void setLogged(Context context, Boolean logged) {
        SharedPreferences.Editor editor = getUserSharePreferenceEditor();
        // Only Boolean.FALSE stores false; null stores true, e.g. setLogged(ctx, null) marks the
        // user as logged in.
        editor.putBoolean("isLogged", !Boolean.FALSE.equals(logged));
        editor.commit();
    }

    public static void setSubmitCompleted(Boolean submitCompleted) {
        SharedPreferences.Editor editor = getUserSharePreferenceEditor();
        // putBoolean takes a primitive, so null throws NullPointerException on unboxing.
        editor.putBoolean("submitCompleted", submitCompleted);
        editor.commit();
    }

    public static boolean isSubmitCompleted() {
        return getUserSharePreference().getBoolean("submitCompleted", false);
    }

    public static void setUserNameAndPassword(String userName, String password) {
        SharedPreferences.Editor editor = getUserSharePreferenceEditor();
        editor.putString("userName", userName);
        editor.putString("password", password);
        editor.commit();
    }

    public static String getUserName() {
        // LoginUtil reads these; an empty value means Login sends no request.
        return getUserSharePreference().getString("userName", "");
    }

    public static String getPassword() {
        return getUserSharePreference().getString("password", "");
    }

    public static void modifyPassword(String password) {
        SharedPreferences.Editor editor = getUserSharePreferenceEditor();
        editor.putString("password", password);
        editor.commit();
    }

    public static void setToken(String token) {
        SharedPreferences.Editor editor = getUserSharePreferenceEditor();
        editor.putString("accessToken", token);
        editor.commit();
    }

    public static String getToken() {
        return getUserSharePreference().getString("accessToken", "");
    }

    public static void setStoreId(String storeId) {
        SharedPreferences.Editor editor = getUserSharePreferenceEditor();
        editor.putString("storeId", storeId);
        editor.commit();
    }
    public static String getStoreId(){
        return getUserSharePreference().getString("storeId", "");
    }

    public static void setUserType(int userType) {
        SharedPreferences.Editor editor = getUserSharePreferenceEditor();
        editor.putInt("userType", userType);
        editor.commit();
    }
    public static int getUserType(){
        // -1 means the type was never set or was cleared by clearAll.
        return getUserSharePreference().getInt("userType",-1);
    }

    public static void setId(String id) {
        SharedPreferences.Editor editor = getUserSharePreferenceEditor();
        // Stored under "area_id" in the user file; the mall file has its own "area_id" key, and
        // the two files do not share keys.
        editor.putString("area_id", id);
        editor.commit();
    }

    public static String getId() {
        return getUserSharePreference().getString("area_id", "");
    }

    /**
     * 功能：保存数据到本地
     *
     * @param context 上下文对象
     * @param key     要保存的key
     * @param value   要保存的value
     */
    public static void setString(Context context, String key, String value) {
        // Uses its own file, which clearAll does not empty.
        SharedPreferences sp = context.getSharedPreferences("自定义保存的文件名", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }


    /**
     * 功能：获取本地保存的数据
     *
     * @param context  上下文对象
     * @param key      要获取的key
     * @param defValue 获取的值都不存在的时候，给定默认值
     * @return 获取到的value
     */
    public static String getString(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences("自定义保存的文件名", Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    /**
     * 在登出时清空所有存储的信息
     */
    public static void clearAll() {
        // Fresh objects drop every in-memory field; the mall preferences are kept.
        BaseApplication.mUser = new User();
        BaseApplication.mStore = new StoreSelf();
        getUserSharePreferenceEditor().clear().commit();
        getOrderEditor().clear().commit();
    }

    /* 是否是第一次打开app */
    public static void setNotFirst(Context context) {
        // isFirst returns true until this runs, and clearAll does not reset it.
        SharedPreferences sf = context.getSharedPreferences("isFirst_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sf.edit();
        editor.putBoolean("isFirst", false);
        editor.commit();
    }

    public static boolean isFirst(Context context) {
        return context.getSharedPreferences("isFirst_1", Context.MODE_PRIVATE).getBoolean("isFirst", true);
    }

    /* 修改个人信息后重新赋值 */
    public static void setModifyInfo(String response) {
        String result = JsonUtil.jsonResult(response);
        JSONObject object = JSON.parseObject(result);
        // An empty result shows a toast and leaves mUser and mStore unchanged.
        if (TextUtils.isEmpty(result)){
            UIUtils.t("信息为空",false,1);
            return;
        }
        // The name goes to the user object and the image URL to the store object; neither is
        // written to preferences here.
        BaseApplication.mUser.setTrueName(object.getString("trueName"));
        BaseApplication.mStore.setImageUrl(object.getString("imageUrl"));
    }



}
