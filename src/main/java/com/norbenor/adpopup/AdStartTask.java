/*
 * Runs on a pool thread. It downloads the ad description from AppConfig.adUrl, parses it as UTF-8
 * JSON and stores each entry through PrefsStore.saveAd, then hands AdOpenTask to the activity's UI
 * thread. A failed download or invalid JSON clears SdkInitialize.windowOpened, so a later showAd
 * can try again, and nothing is opened.
 */
package com.norbenor.adpopup;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 广告启动任务：取得广告描述并保存，再在界面线程打开广告
 */
class AdStartTask implements Runnable {

    final Activity activity;
    final AdOpenTask openTask;

    AdStartTask(Activity activityRef, AdOpenTask openTaskRef) {
        this.activity = activityRef;
        this.openTask = openTaskRef;
    }

    @Override
    public void run() {
        byte[] adData = ImageCache.downloadBytes(AppConfig.adUrl);
        if (adData == null) {
            SdkInitialize.windowOpened = false;
            return;
        }
        try {
            PrefsStore.saveAd(activity, new JSONObject(new String(adData, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            SdkInitialize.windowOpened = false;
            return;
        }
        activity.runOnUiThread(openTask);
    }
}
