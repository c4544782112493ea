package com.norbenor.adpopup;

import android.view.View;

/**
 * 广告弹窗点击监听：处理点击后关闭弹窗
 */
class ShowCpDismissListener implements View.OnClickListener {

    final ShowCpActivity activity;

    ShowCpDismissListener(ShowCpActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View view) {
        activity.requestAd();
        activity.exitDialog.dismiss();
    }
}
