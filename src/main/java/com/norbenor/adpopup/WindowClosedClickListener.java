package com.norbenor.adpopup;

import android.view.View;

/**
 * 点击后标记窗口已关闭
 */
class WindowClosedClickListener implements View.OnClickListener {

    final ShowCpActivity activity;

    WindowClosedClickListener(ShowCpActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View view) {
        SdkInitialize.windowOpened = false;
    }
}
