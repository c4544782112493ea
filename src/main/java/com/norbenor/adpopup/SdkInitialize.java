/*
 * Entry point that hosts reach through the insts singleton. showAd records the activity, ad type
 * and screen metrics in static fields that the ad screen and floating window read, then queues
 * AdStartTask on the shared pool. windowOpened lets only one ad open at a time; the start task
 * clears it on failure, and the screen or service clears it in onDestroy.
 */
package com.norbenor.adpopup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;

/**
 * SDK 入口：显示广告，上报状态，打开浏览器
 */
public class SdkInitialize {

    public static int adType;
    /** 屏幕宽度（dp） */
    public static int screen_width;
    public static float density;
    /**
     * volatile because it is set on the UI thread and cleared from pool threads.
     */
    public static volatile boolean windowOpened;
    public static String apkName;
    public static Activity ac_main;

    private static SdkInitialize instance;

    public static synchronized SdkInitialize insts() {
        if (instance == null) {
            instance = new SdkInitialize();
        }
        return instance;
    }

    /**
     * 显示一条广告：type 0 和 3 为弹窗（关闭按钮在左、在右），6 为悬浮窗退出广告；
     * banner 为横幅，floating 为悬浮窗。已有广告打开时不做任何事。
     */
    public void showAd(Activity activity, int type, boolean banner, boolean floating) {
        if (windowOpened) {
            return;
        }
        // Set before the download starts, so a second call made during the fetch is ignored.
        windowOpened = true;
        ac_main = activity;
        adType = type;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        density = metrics.density;
        // Converts pixels to dp: 1080 px at density 3.0 gives 360.
        screen_width = (int) (metrics.widthPixels / density);
        AdThreadPoolHolder.getThreadPool().execute(new AdStartTask(activity, new AdOpenTask(activity, banner, floating)));
    }

    public void requestStatus(int status) {
        // The report runs on the pool and its response is discarded.
        AdThreadPoolHolder.getThreadPool().execute(new StatusReportTask(status));
    }

    /**
     * 用浏览器打开地址
     */
    public static void actionLiuLanQi(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
