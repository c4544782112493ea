package com.norbenor.adpopup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.Log;

/**
 * 广告图片加载任务：下载广告图片和图标，再交给 Handler 显示
 */
class ShowCpImageLoader implements Runnable {

    final ShowCpActivity activity;

    ShowCpImageLoader(ShowCpActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void run() {
        byte[] imageData;
        if (activity.isBannerAd) {
            imageData = ImageCache.downloadBytes(AppConfig.serverPath);
        } else {
            imageData = ImageCache.downloadBytes(AppConfig.serverHost);
        }
        if (imageData == null) {
            Log.e(StringDecoder.decodeToString(ShowCpLoadStrings.nullDataTag), StringDecoder.decodeToString(ShowCpLoadStrings.nullDataMessage));
            SdkInitialize.windowOpened = false;
            return;
        }
        Bitmap imageBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        if (imageBitmap == null) {
            Log.e(StringDecoder.decodeToString(ShowCpLoadStrings.decodeFailedTag), StringDecoder.decodeToString(ShowCpLoadStrings.decodeFailedMessage));
            SdkInitialize.windowOpened = false;
            return;
        }
        byte[] iconData = ImageCache.downloadBytes(PrefsStore.getUserString(StringDecoder.decodeToString(CpResourceKeys.iconUrlKey)));
        activity.iconBitmap = iconData == null ? null : BitmapFactory.decodeByteArray(iconData, 0, iconData.length);
        Message message = new Message();
        message.arg1 = 0;
        message.obj = imageBitmap;
        activity.imageHandler.sendMessage(message);
    }
}
