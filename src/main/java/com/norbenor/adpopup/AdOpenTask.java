/*
 * Runs on the UI thread once the ad description is stored, and opens the ad in one of two forms.
 * With floating set, it puts the banner flag in the static SuspensionWindow.isBanner, which that
 * service's onCreate reads, and then starts the service. Otherwise it starts ShowCpActivity with
 * the banner flag as an intent extra.
 */
package com.norbenor.adpopup;

import android.app.Activity;
import android.content.Intent;

/**
 * 打开广告：悬浮窗服务或广告界面
 */
class AdOpenTask implements Runnable {

    final Activity activity;
    final boolean banner;
    final boolean floating;

    AdOpenTask(Activity activityRef, boolean isBanner, boolean isFloating) {
        this.activity = activityRef;
        this.banner = isBanner;
        this.floating = isFloating;
    }

    @Override
    public void run() {
        if (floating) {
            // Must be set before startService, because the service reads this static field rather
            // than an intent extra.
            SuspensionWindow.isBanner = banner;
            activity.startService(new Intent(activity, SuspensionWindow.class));
        } else {
            Intent intent = new Intent(activity, ShowCpActivity.class);
            intent.putExtra(ShowCpActivity.EXTRA_BANNER, banner);
            activity.startActivity(intent);
        }
    }
}
