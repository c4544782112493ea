package com.norbenor.adpopup;

/**
 * 广告闪烁图标切换任务
 */
class ShowCpBlinkTask implements Runnable {

    final ShowCpActivity activity;

    ShowCpBlinkTask(ShowCpActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void run() {
        activity.handler.postDelayed(this, activity.delayTime / 2);
        if (activity.blinkOff) {
            activity.blinkOff = false;
            activity.blinkIcon.setBackgroundDrawable(
                ImageCache.loadDrawable(activity.getApplicationContext(), StringDecoder.decodeToString(ShowCpAssetKeys.blinkOnIcon)));
        } else {
            activity.blinkOff = true;
            activity.blinkIcon.setBackgroundDrawable(
                ImageCache.loadDrawable(activity.getApplicationContext(), StringDecoder.decodeToString(ShowCpAssetKeys.blinkOffIcon)));
        }
    }
}
