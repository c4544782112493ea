package com.norbenor.adpopup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.Log;

/**
 * 悬浮窗广告图片加载任务：下载广告图片和图标，再交给 Handler 显示
 */
class SuspensionImageLoader implements Runnable {

    final SuspensionWindow window;

    SuspensionImageLoader(SuspensionWindow windowRef) {
        this.window = windowRef;
    }

    @Override
    public void run() {
        byte[] imageData;
        if (SuspensionWindow.isBanner) {
            imageData = ImageCache.downloadBytes(AppConfig.serverPath);
        } else {
            imageData = ImageCache.downloadBytes(AppConfig.serverHost);
        }
        if (imageData == null) {
            Log.e(StringDecoder.decodeToString(SuspensionLoadStrings.nullDataTag), StringDecoder.decodeToString(SuspensionLoadStrings.nullDataMessage));
            SdkInitialize.windowOpened = false;
            return;
        }
        Bitmap imageBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        if (imageBitmap == null) {
            Log.e(StringDecoder.decodeToString(SuspensionLoadStrings.decodeFailedTag), StringDecoder.decodeToString(SuspensionLoadStrings.decodeFailedMessage));
            SdkInitialize.windowOpened = false;
            return;
        }
        byte[] iconData = ImageCache.downloadBytes(PrefsStore.getUserString(StringDecoder.decodeToString(IconKeys.iconUrlKey)));
        window.iconBitmap = iconData == null ? null : BitmapFactory.decodeByteArray(iconData, 0, iconData.length);
        Message message = new Message();
        message.arg1 = 0;
        message.obj = imageBitmap;
        window.imageHandler.sendMessage(message);
    }
}
