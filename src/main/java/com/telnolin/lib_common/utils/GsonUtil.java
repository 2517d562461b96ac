/*
 * Reads the server's JSON envelope. fastjson pulls single fields such as success and result out as
 * text, and Gson turns that text into typed objects or lists. Blank text gives a null object or an
 * empty list rather than an exception.
 */
package com.telnolin.lib_common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Gson helpers for the app's envelope {"success":…, "msg":"…", "result":…}.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    /**
     * The "result" member as JSON text (a plain string result comes back as it is); null when
     * missing.
     */
    public static String getResult(String json) {
        return getString(json, "result");
    }

    public static boolean getSuccess(String json) {
        JSONObject object = JSON.parseObject(json);
        // Null or blank input and a missing success key all give false.
        return object != null && object.getBooleanValue("success");
    }

    public static String getString(String json, String key) {
        JSONObject object = JSON.parseObject(json);
        if (object == null) return null;
        return object.getString(key);
    }

    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        if (json == null || json.trim().isEmpty()) return null;
        // Malformed JSON is not caught here, so Gson's parse exception reaches the caller.
        return gson.fromJson(json, type);
    }

    /**
     * A JSON array into a list of the given type; empty for null or empty text.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) return list;
        // Text that is not a JSON array makes getAsJsonArray throw, and nothing here catches it.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            // A JSON null element becomes a null entry in the list.
            list.add(gson.fromJson(element, type));
        }
        return list;
    }

    /**
     * The envelope's "result" array into a list of the given type.
     */
    public static <T> ArrayList<T> resultToArrayList(String json, Class<T> type) {
        return jsonToArrayList(getResult(json), type);
    }
}
