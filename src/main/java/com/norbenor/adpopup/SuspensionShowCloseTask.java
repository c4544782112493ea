package com.norbenor.adpopup;

import android.view.View;

/**
 * 悬浮窗关闭按钮显示任务
 */
class SuspensionShowCloseTask implements Runnable {

    final SuspensionWindow window;

    SuspensionShowCloseTask(SuspensionWindow windowRef) {
        this.window = windowRef;
    }

    @Override
    public void run() {
        window.close.setVisibility(View.VISIBLE);
    }
}
