package com.norbenor.adpopup;

import android.content.Intent;

/**
 * 悬浮窗广告启动任务：停止服务后下载安装包或用浏览器打开
 */
class SuspensionLaunchTask implements Runnable {

    final SuspensionWindow window;

    SuspensionLaunchTask(SuspensionWindow windowRef) {
        this.window = windowRef;
    }

    @Override
    public void run() {
        int appId = Integer.parseInt(AppConfig.appId);
        Intent intent = new Intent();
        intent.setClass(window, SuspensionWindow.class);
        window.stopService(intent);
        SdkInitialize.insts().requestStatus(1);
        SdkInitialize.insts().requestStatus(2);
        PrefsStore.saveIntPref(StringDecoder.decodeToString(SuspensionStatusKeys.statusKey), 2, appId);
        int actionType = PrefsStore.getIntPref(StringDecoder.decodeToString(SuspensionLaunchKeys.actionTypeKey));
        String actionUrl = PrefsStore.getUserString(StringDecoder.decodeToString(SuspensionLaunchKeys.actionUrlKey));
        SdkInitialize.apkName = PrefsStore.getUserString(StringDecoder.decodeToString(SuspensionApkKeys.apkNameKey));
        if (actionType == 1) {
            ApkDownloader.download(window, actionUrl, AppConfig.appId);
        } else {
            SdkInitialize.actionLiuLanQi(actionUrl, SdkInitialize.ac_main);
        }
    }
}
