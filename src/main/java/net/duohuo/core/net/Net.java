/*
 * Builds a GET URL from parameters, fetches and parses its JSON on a new thread, and hands a
 * Result to a Task on the main looper. With a cache policy set, the last successful response for
 * the same full URL is kept and used when the fetch fails. The cache is static and shared by all
 * requests.
 */
package net.duohuo.core.net;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.duohuo.core.net.cache.CachePolicy;

/** GET off the main thread, the Result back on it. The property api.host replaces https://app.example. */
public class Net {

    /**
     * Keyed by the URL before the host is replaced, so entries stay valid when api.host changes.
     */
    static final Map<String, JSONObject> cache = new HashMap<>();

    String url;
    StringBuilder query = new StringBuilder();
    CachePolicy policy;

    public static Net url(String url) {
        Net net = new Net();
        net.url = url;
        return net;
    }

    public Net param(String key, Object value) {
        if (value != null) {
            // Null values are skipped, and values are URL-encoded while keys are not:
            // param("page",1) then param("q","a b") gives ?page=1&q=a+b.
            query.append(query.length() == 0 ? "?" : "&").append(key).append("=")
                    .append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
        }
        return this;
    }

    public Net cache(CachePolicy policy) {
        this.policy = policy;
        return this;
    }

    public void get(final Task<Result> task) {
        final String key = url + query;
        String host = System.getProperty("api.host");
        final String request = host == null ? key : key.replaceFirst("^https://app\\.example", host);
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject json;
                try (InputStream in = new URL(request).openStream()) {
                    json = JSON.parseObject(new String(in.readAllBytes(), "UTF-8"));
                } catch (Exception e) {
                    // Without a policy, or with nothing cached for this key, json is null and
                    // Result.success() returns false.
                    json = policy == null ? null : cache.get(key);
                }
                final Result result = new Result(json);
                // Only successful answers are stored, and a cached answer used after a failed
                // fetch is stored again.
                if (policy != null && result.success()) {
                    cache.put(key, json);
                }
                // A handler on the main looper, so onResult runs on the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Set before onResult so the callback can read it through getResult().
                        task.result = result;
                        task.onResult(result);
                    }
                });
            }
        }).start();
    }
}
