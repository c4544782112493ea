package com.norbenor.adpopup;

/**
 * 悬浮窗闪烁图标切换任务
 */
class SuspensionBlinkTask implements Runnable {

    final SuspensionWindow window;

    SuspensionBlinkTask(SuspensionWindow windowRef) {
        this.window = windowRef;
    }

    @Override
    public void run() {
        window.handler.postDelayed(this, window.delaytime / 2);
        if (window.blinkOff) {
            window.blinkOff = false;
            window.gif.setBackgroundDrawable(
                ImageCache.loadDrawable(window.getApplicationContext(), StringDecoder.decodeToString(SuspensionBlinkBytes.onBytes)));
        } else {
            window.blinkOff = true;
            window.gif.setBackgroundDrawable(
                ImageCache.loadDrawable(window.getApplicationContext(), StringDecoder.decodeToString(SuspensionBlinkBytes.offBytes)));
        }
    }
}
