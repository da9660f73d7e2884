/*
 * JSON readers that accept a null object and return empty defaults instead of failing.
 */
package net.duohuo.core.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class SafeJsonUtil {

    public static String getString(JSONObject jo, String key) {
        // A missing key or a null object gives an empty string, not null.
        return jo == null || jo.get(key) == null ? "" : jo.getString(key);
    }

    public static boolean getBoolean(JSONObject jo, String key) {
        return jo != null && jo.getBooleanValue(key);
    }

    public static JSONArray getJSONArray(JSONObject jo, String key) {
        JSONArray array = jo == null ? null : jo.getJSONArray(key);
        // Never null, so callers can iterate over it directly.
        return array == null ? new JSONArray() : array;
    }

    public static JSONObject getJSONObjectFromArray(JSONArray array, int index) {
        // A null array or an index out of range gives null.
        return array == null || index < 0 || index >= array.size() ? null : array.getJSONObject(index);
    }

    public static <T> List<T> parseList(JSONArray array, Class<T> clazz) {
        // Unlike the other readers, this needs a non-null array; getJSONArray's result always
        // qualifies.
        return array.toJavaList(clazz);
    }
}
