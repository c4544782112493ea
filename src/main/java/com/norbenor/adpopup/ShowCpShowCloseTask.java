package com.norbenor.adpopup;

import android.view.View;

/**
 * 广告关闭按钮显示任务
 */
class ShowCpShowCloseTask implements Runnable {

    final ShowCpActivity activity;

    ShowCpShowCloseTask(ShowCpActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void run() {
        activity.closeButton.setVisibility(View.VISIBLE);
    }
}
