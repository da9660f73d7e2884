/*
 * Read-only view of a parsed response; missing or null JSON gives success false and an empty list.
 */
package net.duohuo.core.net;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;

public class Result {

    JSONObject json;

    /**
     * Package-private, so results are created within this package, as Net does.
     */
    Result(JSONObject json) {
        this.json = json;
    }

    public boolean success() {
        return SafeJsonUtil.getBoolean(json, "success");
    }

    public JSONArray getList() {
        return SafeJsonUtil.getJSONArray(json, "list");
    }

    public JSONObject json() {
        return json;
    }
}
