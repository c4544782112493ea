package com.norbenor.adpopup;

import android.view.View;

/**
 * 悬浮窗广告主体点击监听
 */
class SuspensionMainClickListener implements View.OnClickListener {

    final SuspensionWindow window;

    SuspensionMainClickListener(SuspensionWindow windowRef) {
        this.window = windowRef;
    }

    @Override
    public void onClick(View view) {
        window.onMainBodyClicked();
    }
}
