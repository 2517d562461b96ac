/*
 * Reads server replies wrapped as a JSON object with success, result and msg fields. The success
 * and msg readers treat a body that parses to null as a failure. The result readers parse the top
 * level, take result as a string, parse that string again and read one key from it.
 */
package com.alverex.gxy.utils;

import com.telnolin.lib_common.utils.UIUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class JsonUtil {

  //String结果用{success,result,msg}封装。

  public static boolean jsonSuccess_msg(String string) {

    // Parses the body twice and shows msg as a toast only when success is false.
    if (jsonSuccess(string) == false) {
      UIUtils.t(jsonMsg(string), false, 1);
    }
    return jsonSuccess(string);
  }

  //返回success状态
  public static boolean jsonSuccess(String string) {

    JSONObject jb = JSON.parseObject(string);
    return jb == null ? false : jb.getBoolean("success");
  }

  //获取具体错误信息
  public static String jsonMsg(String string) {
    JSONObject jb = JSON.parseObject(string);

    return jb == null ? "服务器返回为空" : jb.getString("msg");

  }

  //取值目文字
  public static String jsonResult(String string) {
    return JSON.parseObject(string).getString("result");
  }

  //取值目文字
  public static String jsonResultStringCountent(String s, String c) {
    String str = JSON.parseObject(s).getString("result");
    JSONObject jsonObject = JSON.parseObject(str);
    String content = jsonObject.getString(c);
    return content;
  }

  //取值目数字
  public static int jsonResultIntegerContent(String s, String c) {
    String str = JSON.parseObject(s).getString("result");
    JSONObject jsonObject = JSON.parseObject(str);
    Integer content = jsonObject.getInteger(c);
    return content;
  }

  //取值目数字 double
  public static double jsonResultDoubleContent(String s, String c) {
    String str = JSON.parseObject(s).getString("result");
    JSONObject jsonObject = JSON.parseObject(str);
    // A missing key gives 0, so a real 0 cannot be told apart from an absent value.
    return jsonObject.getDouble(c) == null ? 0 : jsonObject.getDouble(c);
  }

  public static float jsonResultFloatContent(String s, String c) {
    String str = JSON.parseObject(s).getString("result");
    JSONObject jsonObject = JSON.parseObject(str);
    return jsonObject.getFloat(c) == null ? 0 : jsonObject.getFloat(c);
  }

  //根据erp
  //return 0 请求网络False 1 请求网络True 2 服务器问题
  public static int erpJson(String string) {

    JSONObject jb = JSON.parseObject(string);

    // Example: a body that parses to null gives 2, {"success":true} gives 1, and {"success":false}
    // gives 0.
    return jb == null ? 2 : jb.getBoolean("success") ? 1 : 0;
  }
}
