package com.norbenor.adpopup;

import android.view.View;

/**
 * 横幅广告关闭按钮点击监听
 */
class ShowCpCloseListener implements View.OnClickListener {

    final ShowCpHandler handler;

    ShowCpCloseListener(ShowCpHandler handlerRef) {
        this.handler = handlerRef;
    }

    @Override
    public void onClick(View view) {
        if (PrefsStore.getIntPref(StringDecoder.decodeToString(BannerCloseKeys.closeActionKey)) == 1) {
            handler.activity.requestAd();
        } else {
            handler.activity.finish();
        }
    }
}
