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
        boolean does;
        activity.handler.postDelayed(this, activity.delayTime / 2);
        if (activity.blinkOff) {
            does = activity.blinkOff ? false : true;
            activity.blinkOff = does;
            activity.blinkIcon.setBackgroundDrawable(
                ImageCache.loadDrawable(activity.getApplicationContext(), StringDecoder.decodeToString(ShowCpAssetKeys.blinkOnIcon)));
        } else {
            does = activity.blinkOff ? false : true;
            activity.blinkOff = does;
            activity.blinkIcon.setBackgroundDrawable(
                ImageCache.loadDrawable(activity.getApplicationContext(), StringDecoder.decodeToString(ShowCpAssetKeys.blinkOffIcon)));
        }
    }
}
