/*
 * Reads fastjson envelopes with success, msg, result and store keys. Each call parses the string
 * again, so the helpers share no state. Only jsonSuccess, jsonMsg and erpJson guard against a null
 * parse; the others expect a JSON object. The result helpers also need result to hold a JSON
 * object, since they re-parse it from its string form.
 */
package com.telnolin.lib_common.utils;

import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class JsonUtil {

    /**
     * 返回true表示通讯成功；返回false时提示错误信息。
     */
    public static boolean jsonSuccess_msg(String jsonString) {

        // On failure, msg is both logged and toasted; the string is then parsed a third time for
        // the return value.
        if (!jsonSuccess(jsonString)) {
            Log.e("jsonSuccess_msg: ", jsonMsg(jsonString));
            UIUtils.t(jsonMsg(jsonString), false, Toast.LENGTH_LONG);
        }
        return jsonSuccess(jsonString);
    }

    /**
     * 不做界面提示，自己处理，
     * @param jsonString    数据
     * @return 是否成功
     */
    public static boolean jsonSuccess(String jsonString) {

        JSONObject json = JSON.parseObject(jsonString);
        if (json == null) {
            return false;
        }
        // The response must contain success, since the Boolean from getBoolean is unboxed to
        // boolean here.
        return json.getBoolean("success");
    }

    /**
     * 获得返回信息
     * @param jsonString    数据
     * @return json返回的msg
     */
    public static String jsonMsg(String jsonString) {

        JSONObject json = JSON.parseObject(jsonString);
        if (json == null) {
            // Fallback text used when parsing yields no object.
            return "服务器返回为空";
        }
        return json.getString("msg");
    }

    /**
     * 获得json result
     * @param jsonString    数据
     * @return result
     */
    public static String jsonResult(String jsonString) {

        JSONObject json = JSON.parseObject(jsonString);
        // A missing result gives an empty string, never null.
        return json.getString("result") == null ? "" : json.getString("result");
    }

    /**
     * 获得返回信息里面的 门店详情
     * @param jsonString    数据
     * @return 门店详情
     */
    public static JSONObject jsonStore(String jsonString) {
        JSONObject json = JSON.parseObject(jsonString);
        return json.getJSONObject("store") ==null? new JSONObject():json.getJSONObject("store");
    }

    /**
     * 返回信息Result项 String内容
     */
    public static String jsonResultStringCountent(String jsonString, String item) {

        JSONObject json = JSON.parseObject(jsonString);
        // result is turned back into text and parsed again, so it must be a JSON object or a
        // string holding one.
        json = JSON.parseObject(json.getString("result"));
        return json.getString(item) == null ? "" : json.getString(item);
    }

    /**
     * 返回信息Result项 int 内容
     */
    public static int jsonResultIntegerContent(String jsonString, String item) {

        JSONObject json = JSON.parseObject(jsonString);
        json = JSON.parseObject(json.getString("result"));
        // Example: {"success":true,"result":{"count":3}} with item count gives 3; a missing count
        // gives 0.
        return json.getInteger(item) == null ? 0 : json.getInteger(item);
    }

    /**
     * 返回信息Result项 double 内容
     */
    public static double jsonResultDoubleContent(String jsonString, String item) {

        JSONObject json = JSON.parseObject(jsonString);
        json = JSON.parseObject(json.getString("result"));
        return json.getDouble(item) == null ? 0.00 : json.getDouble(item);
    }

    /**
     * 返回信息Result项 float 内容
     */
    public static float jsonResultFloatContent(String jsonString, String item) {

        JSONObject json = JSON.parseObject(jsonString);
        json = JSON.parseObject(json.getString("result"));
        return json.getFloat(item) == null ? 0.00f : json.getFloat(item);
    }

    /**
     * 返回信息Result项json对象
     */
    public static JSONObject jsonResultJsonContent(String jsonString, String item) {

        JSONObject json = JSON.parseObject(jsonString);
        json = JSON.parseObject(json.getString("result"));
        return json.getJSONObject(item) == null ? new JSONObject() : json.getJSONObject(item);
    }

    // 1 成功，0 失败，2 响应为空
    public static int erpJson(String jsonString) {

        // Returns 1 for success, 0 for failure, and 2 when parsing yields null. As in jsonSuccess,
        // the success key must be present.
        JSONObject json = JSON.parseObject(jsonString);
        if (json == null) {
            return 2;
        }
        if (json.getBoolean("success")) {
            return 1;
        } else {
            return 0;
        }
    }


}
