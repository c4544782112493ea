/*
 * Activity that shows one ad as a popup or a banner. onCreate reads the banner extra, builds
 * mainView, shares one click listener between the screen parts, and loads the ad image on the
 * shared pool. showAdView builds the popup card and posts ShowCpBlinkTask to the handler.
 * onDestroy cancels whatever is still posted and releases the one-ad flag.
 */
package com.norbenor.adpopup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 广告界面：以弹窗或横幅显示一条广告
 */
public class ShowCpActivity extends Activity {

    /**
     * Written by AdOpenTask and read in onCreate.
     */
    static final String EXTRA_BANNER = "banner";

    /**
     * Created on the UI thread in onCreate, so every task posted to it runs there.
     */
    Handler handler;
    ShowCpHandler imageHandler;
    /**
     * Blink period in milliseconds; the first blink is posted after half of it, 500 ms.
     */
    long delayTime = 1000;
    boolean blinkOff;
    boolean isBannerAd;
    boolean isExitAd;
    ImageView blinkIcon;
    ImageView closeButton;
    Bitmap iconBitmap;
    RelativeLayout rootView;
    RelativeLayout secondaryView;
    RelativeLayout mainView;
    RelativeLayout.LayoutParams mainLayoutParams;
    ShowCpShowCloseTask showCloseTask;
    ShowCpMainClickListener mainClickListener;
    Dialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        imageHandler = new ShowCpHandler(this);
        showCloseTask = new ShowCpShowCloseTask(this);
        mainClickListener = new ShowCpMainClickListener(this);
        // A missing extra means a popup, not a banner.
        isBannerAd = getIntent().getBooleanExtra(EXTRA_BANNER, false);
        mainView = new RelativeLayout(this);
        setContentView(mainView);
        secondaryView = new RelativeLayout(this);
        secondaryView.setOnClickListener(mainClickListener);
        // -2 is WRAP_CONTENT; with CENTER_IN_PARENT these params centre their view in its
        // RelativeLayout parent.
        mainLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        mainLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Loading the ad image runs on the shared pool rather than the UI thread.
        AdThreadPoolHolder.getThreadPool().execute(new ShowCpImageLoader(this));
    }

    /**
     * 点击广告：关闭界面，下载安装包或打开浏览器
     */
    void requestAd() {
        // Posted rather than run directly, so the launch happens after the current click has been
        // handled.
        handler.post(new ShowCpLaunchTask(this));
    }

    /**
     * 构建弹窗广告布局
     */
    void showAdView(ImageView imageView, Bitmap imageBitmap, Context context) {
        // rootView must be set before this runs, since the card is added to it.
        RelativeLayout frameLayout = new RelativeLayout(context);
        // The card is 310 by 350 dp; at density 2.0 that is 620 by 700 px.
        int flWidth = (int) (310.0f * SdkInitialize.density);
        int flHeight = (int) (350.0f * SdkInitialize.density);
        RelativeLayout.LayoutParams flParams = new RelativeLayout.LayoutParams(flWidth, flHeight);
        flParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        frameLayout.setLayoutParams(flParams);
        Drawable popupBg = ImageCache.loadDrawable(context, StringDecoder.decodeToString(PopupAssetKeys.popupBackground));
        frameLayout.setBackgroundDrawable(popupBg);
        frameLayout.setId(80);
        rootView.addView(frameLayout);
        frameLayout.setOnClickListener(mainClickListener);
        // -1 is MATCH_PARENT, so the image spans the card width below a 5 dp top margin.
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(-1, -2);
        imgParams.topMargin = (int) (5.0f * SdkInitialize.density);
        imgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int scaledWidth = (int) (300.0f * SdkInitialize.density);
        // Keeps a 540 by 450 aspect: at density 2.0, 600 px wide gives 600 * 450 / 540 = 500 px
        // high.
        int scaledHeight = (int) (scaledWidth * 450 / 540.0d);
        imageView.setMaxHeight(scaledHeight);
        Bitmap scaledImage = Bitmap.createScaledBitmap(imageBitmap, scaledWidth, scaledHeight, true);
        // The source bitmap is recycled once scaled, so callers must not use imageBitmap after
        // this call.
        imageBitmap.recycle();
        // 12 dp, which is 24 px at density 2.0.
        int cornerRadius = (int) (12.0f * SdkInitialize.density);
        Bitmap roundedImage = ImageCache.roundCorners(scaledImage, cornerRadius);
        imageView.setImageBitmap(roundedImage);
        frameLayout.addView(imageView, imgParams);
        RelativeLayout bottomLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(-1, -2);
        bottomParams.leftMargin = (int) (10.0f * SdkInitialize.density);
        bottomParams.rightMargin = (int) (10.0f * SdkInitialize.density);
        // Lifts the info bar 40 dp above the card's bottom, leaving room for the button under it.
        bottomParams.bottomMargin = (int) (40.0f * SdkInitialize.density);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(bottomParams);
        Bitmap staticBackground = ImageCache.loadCachedBitmap(context, StringDecoder.decodeToString(AdInfoKeys.bottomBarBackground));
        int bgWidth = (int) (233.0f * SdkInitialize.density);
        // The height follows the image width, not bgWidth: at density 2.0, 600 * 107 / 700 gives
        // 91 px.
        int bgHeight = (int) (scaledWidth * 107 / 700.0d);
        Bitmap scaledBg2 = Bitmap.createScaledBitmap(staticBackground, bgWidth, bgHeight, true);
        BitmapDrawable bgDrawable = new BitmapDrawable(context.getResources(), scaledBg2);
        bottomLayout.setBackgroundDrawable(bgDrawable);
        frameLayout.addView(bottomLayout);
        TextView adTextView = new TextView(context);
        // Reads the name saved from the ad description; if it is absent the result is null, which
        // the TextView shows as empty.
        String adName = PrefsStore.getUserString(StringDecoder.decodeToString(AdInfoKeys.adNameKey));
        adTextView.setText(adName);
        adTextView.setTextColor(Color.BLACK);
        // At density 2.0 this gives 14 sp.
        float textSize = SdkInitialize.density + 12.0f;
        adTextView.setTextSize(textSize);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -2);
        textParams.leftMargin = (int) (8.0f * SdkInitialize.density);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        bottomLayout.addView(adTextView, textParams);
        blinkIcon = new ImageView(context);
        Drawable onDrawable = ImageCache.loadDrawable(context, StringDecoder.decodeToString(PopupIconKeys.gifIcon));
        blinkIcon.setBackgroundDrawable(onDrawable);
        int gifSize = (int) (25.0f * SdkInitialize.density);
        int gifSize2 = (int) (10.0f * SdkInitialize.density);
        // 25 by 10 dp, placed at the right edge of the info bar.
        RelativeLayout.LayoutParams gifParams = new RelativeLayout.LayoutParams(gifSize, gifSize2);
        gifParams.rightMargin = (int) (10.0f * SdkInitialize.density);
        gifParams.bottomMargin = (int) (2.0f * SdkInitialize.density);
        gifParams.addRule(RelativeLayout.CENTER_VERTICAL);
        gifParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bottomLayout.addView(blinkIcon, gifParams);
        // Starts the icon blinking after half the period; if it is still pending, onDestroy
        // removes it.
        handler.postDelayed(new ShowCpBlinkTask(this), delayTime / 2);
        RelativeLayout buttonLayout = new RelativeLayout(context);
        Drawable btnBg = ImageCache.loadDrawable(context, StringDecoder.decodeToString(PopupIconKeys.buttonBackground));
        buttonLayout.setBackgroundDrawable(btnBg);
        int btnWidth = (int) (160.0f * SdkInitialize.density);
        int btnHeight = (int) (30.0f * SdkInitialize.density);
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
        // This margin is raw pixels and is not scaled by density.
        btnParams.bottomMargin = 15;
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        frameLayout.addView(buttonLayout, btnParams);
        buttonLayout.setOnClickListener(mainClickListener);
        TextView btnText = new TextView(context);
        // A stored value of 1 picks the action label; any other value, including 0 when the key is
        // absent, picks the fallback label.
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

    @Override
    protected void onDestroy() {
        // Drops pending blink and launch tasks so that none runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // Releases the one-ad flag so SdkInitialize.showAd can open another ad.
        SdkInitialize.windowOpened = false;
        super.onDestroy();
    }
}
