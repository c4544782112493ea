/*
 * Robolectric tests for the floating-window form of the ad: AdFlow.openWindow starts the
 * SuspensionWindow service for an ad type and banner flag and returns its ServiceController. The
 * tests check that the views are attached through the window manager, that destroying the service
 * detaches them and clears SdkInitialize.windowOpened, that the exit ad shows a dialog, and which
 * reports and intents follow a close.
 */
package com.norbenor.adpopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SuspensionWindowTest {

    @Before
    public void setUp() throws Exception {
        // Tests here write static fields such as AppConfig.adUrl, so each one starts from the
        // state AdFlow.reset() sets up.
        AdFlow.reset();
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void popupIsAddedThroughTheWindowManagerWithItsCloseButtonOnItsSideAndBlinkingIcon() throws Exception {
        int[] closeRules = {RelativeLayout.ALIGN_LEFT, RelativeLayout.ALIGN_RIGHT};
        int[] types = {0, 3};
        for (int i = 0; i < types.length; i++) {
            // Type 0 must put the close button on the left edge of view 80, type 3 on the right.
            ServiceController<SuspensionWindow> controller = AdFlow.openWindow(types[i], false);
            SuspensionWindow window = controller.get();
            // A non-null parent shows allView is attached; view sits as the first child of
            // allView's first child.
            assertNotNull(window.allView.getParent());
            assertSame(window.view, ((RelativeLayout) window.allView.getChildAt(0)).getChildAt(0));
            assertNotNull(((ImageView) ((RelativeLayout) window.view.findViewById(80)).getChildAt(0)).getDrawable());
            RelativeLayout.LayoutParams close = (RelativeLayout.LayoutParams) window.close.getLayoutParams();
            assertEquals(80, close.getRules()[closeRules[i]]);
            assertEquals(30, close.width);
            assertEquals(37, window.gif.getLayoutParams().width);
            assertEquals(Arrays.asList("status=0&appId=1001"), AdFlow.statuses());
            Bitmap on = ((BitmapDrawable) window.gif.getBackground()).getBitmap();
            // Half the blink delay on the main looper must replace the icon's background bitmap
            // with another one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(window.delaytime / 2));
            assertNotSame(on, ((BitmapDrawable) window.gif.getBackground()).getBitmap());
            // Destroying the service must detach allView and clear the window flag, so this loop
            // needs no manual reset before the next type.
            controller.destroy();
            assertNull(window.allView.getParent());
            assertFalse(SdkInitialize.windowOpened);
        }
    }

    @Test
    public void bannerIsFullWidthAt480To100() throws Exception {
        SuspensionWindow window = AdFlow.openWindow(0, true).get();
        Bitmap banner = ((BitmapDrawable) ((ImageView) window.view.getChildAt(0)).getDrawable()).getBitmap();
        int width = (int) (SdkInitialize.screen_width * SdkInitialize.density);
        assertEquals(width, banner.getWidth());
        assertEquals(width * 100 / 480, banner.getHeight());
        assertNotNull(window.allView.getParent());
    }

    @Test
    public void exitAdShowsADialogOnTheHostWhoseCancelStopsTheService() throws Exception {
        // Type 6 is the exit ad: it shows an AlertDialog on the host instead of attaching the
        // close button, and uses a SuspensionDismissListener for clicks.
        SuspensionWindow window = AdFlow.openWindow(6, false).get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertSame(window.exitDialog, dialog);
        assertTrue(window.clickListener instanceof SuspensionDismissListener);
        assertNull(window.close.getParent());
        // The negative button must close the dialog and make the service stop itself once
        // background work settles.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AdFlow.settle();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(window).isStoppedBySelf());
    }

    @Test
    public void closeClicksThroughToTheBrowserWhenTheCloseActionIs1() throws Exception {
        // ad-browser.json names no icon: the ad shows without it
        AppConfig.adUrl = AppConfig.server + "ad-browser.json";
        // With this ad description and type 3, close acts as a click-through rather than a plain
        // close.
        SuspensionWindow window = AdFlow.openWindow(3, false).get();
        AdFlow.statuses();
        window.close.performClick();
        AdFlow.settle();
        // The stop request for SuspensionWindow goes through the host's application, then statuses
        // 1 and 2 are reported and the browser opens.
        assertEquals(SuspensionWindow.class.getName(), shadowOf(AdFlow.host.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(Arrays.asList("status=1&appId=1001", "status=2&appId=1001"), AdFlow.statuses());
        Intent browser = shadowOf(AdFlow.host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(AppConfig.server, browser.getDataString());
    }

    @Test
    public void closeStopsTheService() throws Exception {
        SuspensionWindow window = AdFlow.openWindow(0, false).get();
        window.close.performClick();
        AdFlow.settle();
        assertEquals(SuspensionWindow.class.getName(), shadowOf(AdFlow.host.getApplication()).getNextStoppedService().getComponent().getClassName());
        // A plain close stops the service, starts no activity and sends no report beyond the one
        // from opening.
        assertNull(shadowOf(AdFlow.host).getNextStartedActivity());
        assertEquals(Arrays.asList("status=0&appId=1001"), AdFlow.statuses());
    }
}
