package com.norbenor.adpopup;

import android.view.View;

/**
 * 广告主体点击监听
 */
class ShowCpMainClickListener implements View.OnClickListener {

    final ShowCpActivity activity;

    ShowCpMainClickListener(ShowCpActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View view) {
        activity.requestAd();
    }
}
