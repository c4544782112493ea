package com.norbenor.adpopup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 悬浮窗广告 UI 构建 Handler
 * 负责根据图片数据构建悬浮窗布局（广告弹窗、横幅、退出广告等不同样式）
 */
class SuspensionHandler extends Handler {

    final SuspensionWindow window;

    SuspensionHandler(SuspensionWindow windowRef) {
        this.window = windowRef;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int adType = SdkInitialize.adType;
        Context context = window.getApplicationContext();
        window.view = new RelativeLayout(context);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(-1, -2);
        Bitmap imageBitmap = (Bitmap) message.obj;
        ImageView imageView = new ImageView(context);
        int screenWidth = (int) (SdkInitialize.screen_width * SdkInitialize.density);
        if (SuspensionWindow.isBanner) {
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            int bannerHeight = screenWidth * 100 / 480;
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(imageBitmap, screenWidth, bannerHeight, true);
            BitmapDrawable drawable = new BitmapDrawable(scaledBitmap);
            imageView.setImageDrawable(drawable);
            window.view.addView(imageView);
        } else {
            Log.d(StringDecoder.decodeToString(LogKeys.logTag), StringDecoder.decodeToString(LogKeys.adTypePrefix) + adType);
            switch (adType) {
                case 0:
                case 3:
                    buildLayout(imageView, imageBitmap, context);
                    break;
                case 6:
                    window.AdExit(imageView, imageBitmap, SdkInitialize.ac_main);
                    break;
            }
        }
        window.close = new ImageView(context);
        Drawable drawable = ImageCache.loadDrawable(context, StringDecoder.decodeToString(SuspensionCloseKeys.closeIconName));
        window.close.setBackgroundDrawable(drawable);
        window.close.setVisibility(View.VISIBLE);
        window.close.setOnClickListener(new SuspensionCloseListener(this));
        int closeSize = (int) (20.0f * SdkInitialize.density);
        int closeSize2 = (int) (20.0f * SdkInitialize.density);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(closeSize, closeSize2);
        closeParams.leftMargin = (int) (SdkInitialize.density * 5.0f);
        closeParams.rightMargin = (int) (SdkInitialize.density * 5.0f);
        closeParams.topMargin = (int) (SdkInitialize.density * 5.0f);
        if (adType == 3) {
            closeParams.addRule(RelativeLayout.ALIGN_RIGHT, 80);
        } else {
            closeParams.addRule(RelativeLayout.ALIGN_LEFT, 80);
        }
        if (!window.isExit) {
            window.view.addView(window.close, closeParams);
        }
        imageView.setOnClickListener(window.clickListener);
        window.bigView.setLayoutParams(window.layoutParamsBigView);
        window.bigView.addView(window.view, rlParams);
        window.allView.addView(window.bigView);
        window.wm.addView(window.allView, window.wmParams);
        window.handler.postDelayed(window.showCloseTask, window.delaytime);
        SdkInitialize.insts().requestStatus(0);
    }

    /**
     * 构建弹窗广告布局
     */
    private void buildLayout(ImageView imageView, Bitmap imageBitmap, Context context) {
        RelativeLayout frameLayout = new RelativeLayout(context);
        int flWidth = (int) (310.0f * SdkInitialize.density);
        int flHeight = (int) (350.0f * SdkInitialize.density);
        RelativeLayout.LayoutParams flParams = new RelativeLayout.LayoutParams(flWidth, flHeight);
        flParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        frameLayout.setLayoutParams(flParams);
        Drawable popupBg = ImageCache.loadDrawable(context, StringDecoder.decodeToString(PopupAssetKeys.popupBackground));
        frameLayout.setBackgroundDrawable(popupBg);
        frameLayout.setId(80);
        window.view.addView(frameLayout);
        frameLayout.setOnClickListener(window.clickListener);
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(-1, -2);
        imgParams.topMargin = (int) (5.0f * SdkInitialize.density);
        imgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int scaledWidth = (int) (300.0f * SdkInitialize.density);
        int scaledHeight = (int) (scaledWidth * 450 / 540.0d);
        imageView.setMaxHeight(scaledHeight);
        Bitmap scaledImage = Bitmap.createScaledBitmap(imageBitmap, scaledWidth, scaledHeight, true);
        imageBitmap.recycle();
        int cornerRadius = (int) (12.0f * SdkInitialize.density);
        Bitmap roundedImage = ImageCache.roundCorners(scaledImage, cornerRadius);
        imageView.setImageBitmap(roundedImage);
        frameLayout.addView(imageView, imgParams);
        RelativeLayout bottomLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(-1, -2);
        bottomParams.leftMargin = (int) (10.0f * SdkInitialize.density);
        bottomParams.rightMargin = (int) (10.0f * SdkInitialize.density);
        bottomParams.bottomMargin = (int) (40.0f * SdkInitialize.density);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(bottomParams);
        Bitmap staticBackground = ImageCache.loadCachedBitmap(context, StringDecoder.decodeToString(AdInfoKeys.bottomBarBackground));
        int bgWidth = (int) (233.0f * SdkInitialize.density);
        int bgHeight = (int) (scaledWidth * 107 / 700.0d);
        Bitmap scaledBg2 = Bitmap.createScaledBitmap(staticBackground, bgWidth, bgHeight, true);
        BitmapDrawable bgDrawable = new BitmapDrawable(context.getResources(), scaledBg2);
        bottomLayout.setBackgroundDrawable(bgDrawable);
        frameLayout.addView(bottomLayout);
        TextView adTextView = new TextView(context);
        String adName = PrefsStore.getUserString(StringDecoder.decodeToString(AdInfoKeys.adNameKey));
        adTextView.setText(adName);
        adTextView.setTextColor(Color.BLACK);
        float textSize = SdkInitialize.density + 12.0f;
        adTextView.setTextSize(textSize);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -2);
        textParams.leftMargin = (int) (8.0f * SdkInitialize.density);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        bottomLayout.addView(adTextView, textParams);
        window.gif = new ImageView(context);
        Drawable onDrawable = ImageCache.loadDrawable(context, StringDecoder.decodeToString(PopupIconKeys.gifIcon));
        window.gif.setBackgroundDrawable(onDrawable);
        int gifSize = (int) (25.0f * SdkInitialize.density);
        int gifSize2 = (int) (10.0f * SdkInitialize.density);
        RelativeLayout.LayoutParams gifParams = new RelativeLayout.LayoutParams(gifSize, gifSize2);
        gifParams.rightMargin = (int) (10.0f * SdkInitialize.density);
        gifParams.bottomMargin = (int) (2.0f * SdkInitialize.density);
        gifParams.addRule(RelativeLayout.CENTER_VERTICAL);
        gifParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bottomLayout.addView(window.gif, gifParams);
        window.handler.postDelayed(window.blinkTask, window.delaytime / 2);
        RelativeLayout buttonLayout = new RelativeLayout(context);
        Drawable btnBg = ImageCache.loadDrawable(context, StringDecoder.decodeToString(PopupIconKeys.buttonBackground));
        buttonLayout.setBackgroundDrawable(btnBg);
        int btnWidth = (int) (160.0f * SdkInitialize.density);
        int btnHeight = (int) (30.0f * SdkInitialize.density);
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
        btnParams.bottomMargin = 15;
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        frameLayout.addView(buttonLayout, btnParams);
        buttonLayout.setOnClickListener(window.clickListener);
        TextView btnText = new TextView(context);
        int actionType = PrefsStore.getIntPref(StringDecoder.decodeToString(ActionButtonKeys.actionTypeKey));
        if (actionType == 1) {
            btnText.setText(StringDecoder.decodeToString(ActionButtonKeys.actionButtonText));
        } else {
            btnText.setText(StringDecoder.decodeToString(FallbackButtonStrings.buttonText));
        }
        btnText.setTextSize(17.0f);
        btnText.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams btnTextParams = new RelativeLayout.LayoutParams(-2, -2);
        btnTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        buttonLayout.addView(btnText, btnTextParams);
    }
}
