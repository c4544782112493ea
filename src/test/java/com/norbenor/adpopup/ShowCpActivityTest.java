/*
 * Robolectric tests that open the ad screen through AdFlow for an ad type and a banner flag, then
 * check the drawn views, the status reports the ad server records and the intents fired on close
 * or click. Tests read those reports with AdFlow.statuses() and call AdFlow.settle() before
 * asserting on the results of background work. SdkInitialize.windowOpened is expected to stay set
 * while a screen is up, to be cleared by onDestroy, and to be left clear when no image can be
 * shown.
 */
package com.norbenor.adpopup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShowCpActivityTest {

    @Before
    public void setUp() throws Exception {
        // Tests here write static fields such as AppConfig.adUrl, AppConfig.serverHost and
        // SdkInitialize.windowOpened, so each one starts from AdFlow.reset() instead of from what
        // the previous test left.
        AdFlow.reset();
    }

    /**
     * The cast throws ClassCastException if the background is not a BitmapDrawable; the blink
     * checks compare the returned bitmaps by reference.
     */
    private static Bitmap background(ImageView view) {
        return ((BitmapDrawable) view.getBackground()).getBitmap();
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void popupShowsRoundedImageCloseButtonOnItsSideAndBlinkingIcon() throws Exception {
        // Index i pairs each ad type with where the close button must sit: type 0 aligns it with
        // the left edge of view 80, type 3 with the right edge.
        int[] closeRules = {RelativeLayout.ALIGN_LEFT, RelativeLayout.ALIGN_RIGHT};
        int[] types = {0, 3};
        for (int i = 0; i < types.length; i++) {
            ShowCpActivity screen = AdFlow.openScreen(types[i], false);
            RelativeLayout frame = screen.rootView.findViewById(80);
            Bitmap image = ((BitmapDrawable) ((ImageView) frame.getChildAt(0)).getDrawable()).getBitmap();
            // The popup image is 300 density-scaled pixels wide, truncated to int: a density of
            // 1.5 gives 450.
            assertEquals((int) (300 * SdkInitialize.density), image.getWidth());
            // Shifting an ARGB pixel right by 24 leaves its alpha, so the rounded corner must be
            // fully transparent while the centre is opaque at 255.
            assertEquals(0, image.getPixel(0, 0) >>> 24);
            assertEquals(255, image.getPixel(image.getWidth() / 2, image.getHeight() / 2) >>> 24);
            RelativeLayout.LayoutParams close = (RelativeLayout.LayoutParams) screen.closeButton.getLayoutParams();
            assertEquals(80, close.getRules()[closeRules[i]]);
            assertEquals(30, close.width);
            assertEquals(37, screen.blinkIcon.getLayoutParams().width);
            assertSame(screen.rootView, screen.closeButton.getParent());
            Bitmap on = background(screen.blinkIcon);
            // Half the blink delay on the main looper must swap in a different background bitmap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(screen.delayTime / 2));
            assertNotSame(on, background(screen.blinkIcon));
            assertEquals(Arrays.asList("status=0&appId=1001"), AdFlow.statuses());
            screen.finish();
            // finish() alone leaves the window flag set, so it is cleared by hand before the next
            // type opens.
            SdkInitialize.windowOpened = false;
        }
    }

    @Test
    public void bannerIsFullWidthAt480To100AndClosesOrClicksThrough() throws Exception {
        ShowCpActivity screen = AdFlow.openScreen(0, true);
        Bitmap banner = ((BitmapDrawable) ((ImageView) screen.rootView.getChildAt(0)).getDrawable()).getBitmap();
        int width = (int) (SdkInitialize.screen_width * SdkInitialize.density);
        assertEquals(width, banner.getWidth());
        // The banner keeps a 480:100 ratio with integer division: a 720-pixel width gives 150.
        assertEquals(width * 100 / 480, banner.getHeight());
        assertEquals(Arrays.asList("status=0&appId=1001"), AdFlow.statuses());
        screen.closeButton.performClick();
        assertTrue(screen.isFinishing());
        // The earlier statuses() call took the open report, so an empty list means close sent
        // nothing.
        assertEquals(0, AdFlow.statuses().size());
        screen.secondaryView.performClick();
        AdFlow.settle();
        assertEquals(Arrays.asList("status=1&appId=1001", "status=2&appId=1001"), AdFlow.statuses());
    }

    @Test
    public void clickThroughDownloadsTheApkAndOpensTheInstaller() throws Exception {
        ShowCpActivity screen = AdFlow.openScreen(0, false);
        // Drops the open report so the assertion below sees only those caused by the click.
        AdFlow.statuses();
        screen.rootView.findViewById(80).performClick();
        AdFlow.settle();
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("status=1&appId=1001", "status=2&appId=1001"), AdFlow.statuses());
        assertEquals(2, PrefsStore.getIntPref("e554"));
        File apk = new File(screen.getFilesDir(), "sample.apk");
        // The saved APK must match byte for byte the file the ad server serves.
        assertArrayEquals(Files.readAllBytes(new File("stubs/adserver/app.apk").toPath()), Files.readAllBytes(apk.toPath()));
        Intent installer = shadowOf(AdFlow.host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(apk.getPath(), installer.getData().getPath());
    }

    @Test
    public void closeClicksThroughToTheBrowserWhenTheCloseActionIs1() throws Exception {
        // ad-browser.json names no icon: the ad shows without it
        AppConfig.adUrl = AppConfig.server + "ad-browser.json";
        // With this ad description and type 3, close acts as a click-through: it reports statuses
        // 1 and 2 and opens the server address in a browser.
        ShowCpActivity screen = AdFlow.openScreen(3, false);
        AdFlow.statuses();
        screen.closeButton.performClick();
        AdFlow.settle();
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("status=1&appId=1001", "status=2&appId=1001"), AdFlow.statuses());
        Intent browser = shadowOf(AdFlow.host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(AppConfig.server, browser.getDataString());
    }

    @Test
    public void closeFinishesTheScreenAndFreesTheWindow() throws Exception {
        ShowCpActivity screen = AdFlow.openScreen(0, false);
        screen.closeButton.performClick();
        AdFlow.settle();
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("status=0&appId=1001"), AdFlow.statuses());
        // A plain close finishes the screen but keeps the window flag set until onDestroy runs.
        assertTrue(SdkInitialize.windowOpened);
        screen.onDestroy();
        assertFalse(SdkInitialize.windowOpened);
    }

    @Test
    public void noImageShowsNothingAndFreesTheWindow() throws Exception {
        String[] noImages = {"none.png", "ad.json"};
        for (String address : noImages) {
            // Neither address gives a displayable image, so the screen is created yet stays empty,
            // releases the window flag and reports nothing.
            AppConfig.serverHost = AppConfig.server + address;
            ShowCpActivity screen = AdFlow.openScreen(0, false);
            assertNotNull(screen);
            assertEquals(0, screen.mainView.getChildCount());
            assertFalse(SdkInitialize.windowOpened);
            assertEquals(0, AdFlow.statuses().size());
        }
    }
}
