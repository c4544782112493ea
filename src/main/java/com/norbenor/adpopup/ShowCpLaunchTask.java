package com.norbenor.adpopup;

/**
 * 广告启动任务：关闭界面后下载安装包或用浏览器打开
 */
class ShowCpLaunchTask implements Runnable {

    final ShowCpActivity activity;

    ShowCpLaunchTask(ShowCpActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void run() {
        int appId = Integer.parseInt(AppConfig.appId);
        activity.finish();
        SdkInitialize.insts().requestStatus(1);
        SdkInitialize.insts().requestStatus(2);
        PrefsStore.saveIntPref(StringDecoder.decodeToString(ShowCpLaunchKeys.statusKey), 2, appId);
        int actionType = PrefsStore.getIntPref(StringDecoder.decodeToString(ShowCpLaunchKeys.actionTypeKey));
        String actionUrl = PrefsStore.getUserString(StringDecoder.decodeToString(ShowCpLaunchKeys.actionUrlKey));
        SdkInitialize.apkName = PrefsStore.getUserString(StringDecoder.decodeToString(ShowCpAssetKeys.apkNameKey));
        if (actionType == 1) {
            ApkDownloader.download(activity, actionUrl, AppConfig.appId);
        } else {
            SdkInitialize.actionLiuLanQi(actionUrl, activity);
        }
    }
}
