package com.norbenor.adpopup;

import android.view.View;

/**
 * 悬浮窗移除监听
 */
class SuspensionRemoveListener implements View.OnClickListener {

    final SuspensionWindow window;

    SuspensionRemoveListener(SuspensionWindow windowRef) {
        this.window = windowRef;
    }

    @Override
    public void onClick(View view) {
        window.wm.removeView(window.view);
        SdkInitialize.windowOpened = false;
    }
}
