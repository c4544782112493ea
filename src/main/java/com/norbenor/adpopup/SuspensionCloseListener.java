package com.norbenor.adpopup;

import android.content.Intent;
import android.view.View;

/**
 * 悬浮窗关闭监听
 */
class SuspensionCloseListener implements View.OnClickListener {

    final SuspensionHandler suspensionHandler;

    SuspensionCloseListener(SuspensionHandler handlerRef) {
        this.suspensionHandler = handlerRef;
    }

    @Override
    public void onClick(View view) {
        if (PrefsStore.getIntPref(StringDecoder.decodeToString(SuspensionCloseKeys.closeActionKey)) == 1) {
            suspensionHandler.window.onMainBodyClicked();
        } else {
            // 停止悬浮窗服务
            Intent intent = new Intent();
            intent.setClass(suspensionHandler.window, SuspensionWindow.class);
            suspensionHandler.window.stopService(intent);
        }
    }
}
