package com.norbenor.adpopup;

import android.view.View;

/**
 * 弹窗广告关闭按钮点击监听
 */
class ShowCpSkipListener implements View.OnClickListener {

    final ShowCpHandler handler;

    ShowCpSkipListener(ShowCpHandler handlerRef) {
        this.handler = handlerRef;
    }

    @Override
    public void onClick(View view) {
        if (PrefsStore.getIntPref(StringDecoder.decodeToString(CloseButtonKeys.closeActionKey)) == 1) {
            handler.activity.requestAd();
        } else {
            handler.activity.finish();
        }
    }
}
