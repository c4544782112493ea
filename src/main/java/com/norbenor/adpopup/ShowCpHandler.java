package com.norbenor.adpopup;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 广告界面构建 Handler：根据加载好的图片构建横幅或弹窗布局
 */
class ShowCpHandler extends Handler {

    final ShowCpActivity activity;

    ShowCpHandler(ShowCpActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void handleMessage(Message message) {
        Bitmap adBitmap;
        ImageView imageView;
        int screenWidth;
        int closeBtnWidth;
        int closeBtnHeight;
        int bannerHeight;

        int adType = SdkInitialize.adType;
        activity.rootView = new RelativeLayout(activity);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(-1, -2);
        activity.rootView.setLayoutParams(rlParams);
        adBitmap = (Bitmap) message.obj;
        imageView = new ImageView(activity);
        screenWidth = (int) (SdkInitialize.screen_width * SdkInitialize.density);
        if (activity.isBannerAd) {
            RelativeLayout.LayoutParams bannerLp = new RelativeLayout.LayoutParams(-1, -2);
            bannerLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            bannerHeight = screenWidth * 100 / 480;
            Bitmap scaledAd = Bitmap.createScaledBitmap(adBitmap, screenWidth, bannerHeight, true);
            imageView.setImageDrawable(new BitmapDrawable(scaledAd));
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            activity.rootView.addView(imageView);
            activity.closeButton = new ImageView(activity);
            Drawable tempDrawable = ImageCache.loadDrawable(activity, StringDecoder.decodeToString(CpResourceKeys.closeIconName));
            activity.closeButton.setBackgroundDrawable(tempDrawable);
            activity.closeButton.setVisibility(View.VISIBLE);
            activity.closeButton.setOnClickListener(new ShowCpCloseListener(this));
            closeBtnWidth = (int) (20.0f * SdkInitialize.density);
            closeBtnHeight = (int) (20.0f * SdkInitialize.density);
            RelativeLayout.LayoutParams closeLp = new RelativeLayout.LayoutParams(closeBtnWidth, closeBtnHeight);
            closeLp.leftMargin = (int) (SdkInitialize.density * 5.0f);
            closeLp.rightMargin = (int) (SdkInitialize.density * 5.0f);
            closeLp.topMargin = (int) (SdkInitialize.density * 5.0f);
            if (adType == 3) {
                closeLp.addRule(RelativeLayout.ALIGN_RIGHT, 80);
            } else {
                closeLp.addRule(RelativeLayout.ALIGN_LEFT, 80);
            }
            if (!activity.isExitAd) {
                activity.rootView.addView(activity.closeButton, closeLp);
            }
            activity.secondaryView.setLayoutParams(bannerLp);
            activity.secondaryView.addView(activity.rootView, bannerLp);
            activity.mainView.addView(activity.secondaryView);
            activity.handler.postDelayed(activity.showCloseTask, activity.delayTime);
            SdkInitialize.insts().requestStatus(0);
            return;
        }
        switch (adType) {
            case 0:
                System.out.println(StringDecoder.decodeToString(ConsoleKeys.popupMessage));
                activity.showAdView(imageView, adBitmap, activity);
                break;
            case 3:
                activity.showAdView(imageView, adBitmap, activity);
                break;
            default:
                break;
        }
        activity.closeButton = new ImageView(activity);
        Drawable closeDrawable = ImageCache.loadDrawable(activity, StringDecoder.decodeToString(CloseButtonKeys.closeIconName));
        activity.closeButton.setBackgroundDrawable(closeDrawable);
        activity.closeButton.setVisibility(View.VISIBLE);
        activity.closeButton.setOnClickListener(new ShowCpSkipListener(this));
        closeBtnWidth = (int) (20.0f * SdkInitialize.density);
        closeBtnHeight = (int) (20.0f * SdkInitialize.density);
        RelativeLayout.LayoutParams closeLp2 = new RelativeLayout.LayoutParams(closeBtnWidth, closeBtnHeight);
        closeLp2.leftMargin = (int) (SdkInitialize.density * 5.0f);
        closeLp2.rightMargin = (int) (SdkInitialize.density * 5.0f);
        closeLp2.topMargin = (int) (SdkInitialize.density * 5.0f);
        if (adType == 3) {
            closeLp2.addRule(RelativeLayout.ALIGN_RIGHT, 80);
        } else {
            closeLp2.addRule(RelativeLayout.ALIGN_LEFT, 80);
        }
        if (!activity.isExitAd) {
            activity.rootView.addView(activity.closeButton, closeLp2);
        }
        activity.secondaryView.setLayoutParams(activity.mainLayoutParams);
        activity.secondaryView.addView(activity.rootView, rlParams);
        activity.mainView.addView(activity.secondaryView);
        activity.handler.postDelayed(activity.showCloseTask, activity.delayTime);
        SdkInitialize.insts().requestStatus(0);
    }
}
