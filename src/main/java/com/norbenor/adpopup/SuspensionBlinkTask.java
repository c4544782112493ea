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
        boolean does;
        window.handler.postDelayed(this, window.delaytime / 2);
        if (window.blinkOff) {
            does = window.blinkOff ? false : true;
            window.blinkOff = does;
            window.gif.setBackgroundDrawable(
                ImageCache.loadDrawable(window.getApplicationContext(), StringDecoder.decodeToString(SuspensionBlinkBytes.onBytes)));
        } else {
            does = window.blinkOff ? false : true;
            window.blinkOff = does;
            window.gif.setBackgroundDrawable(
                ImageCache.loadDrawable(window.getApplicationContext(), StringDecoder.decodeToString(SuspensionBlinkBytes.offBytes)));
        }
    }
}
