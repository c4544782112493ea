/*
 * Keeps the ad description in SharedPreferences files, one named after each app id. saveAd is the
 * only method that sets the static context, so the getters and saveIntPref work only after a
 * saveAd has run. The getters read the file for AppConfig.appId and return 0 or null for absent
 * keys.
 */
package com.norbenor.adpopup;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 广告数据存储：宿主应用的 SharedPreferences，每个应用编号一个文件
 */
public class PrefsStore {

    static Context context;

    /**
     * MODE_PRIVATE limits the file to the host app.
     */
    static SharedPreferences prefs(String appId) {
        return context.getSharedPreferences(appId, Context.MODE_PRIVATE);
    }

    public static int getIntPref(String key) {
        return prefs(AppConfig.appId).getInt(key, 0);
    }

    public static String getUserString(String key) {
        return prefs(AppConfig.appId).getString(key, null);
    }

    /**
     * Writes to the file for the given id, which need not be AppConfig.appId.
     */
    public static void saveIntPref(String key, int value, int appId) {
        prefs(String.valueOf(appId)).edit().putInt(key, value).apply();
    }

    /**
     * 保存广告描述的每一项，数字存为 int
     */
    static void saveAd(Context host, JSONObject ad) throws JSONException {
        // The application context is stored so that later reads don't hold on to an activity.
        context = host.getApplicationContext();
        SharedPreferences.Editor editor = prefs(AppConfig.appId).edit();
        Iterator<String> keys = ad.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = ad.get(key);
            // JSON numbers are cut to int, so 2.7 is stored as 2; strings, booleans and nested
            // JSON are stored as their text.
            if (value instanceof Number) {
                editor.putInt(key, ((Number) value).intValue());
            } else {
                editor.putString(key, String.valueOf(value));
            }
        }
        // apply writes to disk in the background, but the new values can be read at once, so the
        // UI thread sees them when AdOpenTask runs.
        editor.apply();
    }
}
