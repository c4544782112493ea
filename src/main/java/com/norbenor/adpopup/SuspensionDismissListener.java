package com.norbenor.adpopup;

import android.view.View;

/**
 * 悬浮窗弹窗点击监听：处理点击后关闭弹窗
 */
class SuspensionDismissListener implements View.OnClickListener {

    final SuspensionWindow window;

    SuspensionDismissListener(SuspensionWindow windowRef) {
        this.window = windowRef;
    }

    @Override
    public void onClick(View view) {
        window.onMainBodyClicked();
        window.exitDialog.dismiss();
    }
}
