/*
 * Robolectric tests of SdkInitialize.showAd against the local ad server. They check that a start
 * stores the ad description and starts the screen or service asked for, that a call made while an
 * ad is open does nothing, and that a failed fetch or an unparsable description frees the one-ad
 * flag and opens nothing.
 */
package com.norbenor.adpopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkInitializeTest {

    @Before
    public void setUp() throws Exception {
        // Starts the server, clears recorded statuses and the flag, resets the config addresses
        // and builds a fresh host activity before each test.
        AdFlow.reset();
    }

    @Test
    public void startStoresTheDescriptionAndOpensTheScreenAskedFor() throws Exception {
        SdkInitialize.insts().showAd(AdFlow.host, 3, true, false);
        // Waits until the pool and the main looper are idle, so the fetch and the UI-thread open
        // have both run.
        AdFlow.settle();
        // These values come from the server's ad description; the second is a JSON number, so it
        // reads back as an int.
        assertEquals("Sample App", PrefsStore.getUserString("e557"));
        assertEquals(1, PrefsStore.getIntPref("e555"));
        assertEquals(AdFlow.host, SdkInitialize.ac_main);
        assertEquals(3, SdkInitialize.adType);
        Intent screen = shadowOf(AdFlow.host).getNextStartedActivity();
        assertEquals(ShowCpActivity.class.getName(), screen.getComponent().getClassName());
        assertTrue(screen.getBooleanExtra(ShowCpActivity.EXTRA_BANNER, false));

        // Cleared by hand because the screen was only requested, never created, so no onDestroy
        // has freed the flag.
        SdkInitialize.windowOpened = false;
        SdkInitialize.insts().showAd(AdFlow.host, 0, true, true);
        AdFlow.settle();
        assertEquals(SuspensionWindow.class.getName(), shadowOf(AdFlow.host).getNextStartedService().getComponent().getClassName());
        assertTrue(SuspensionWindow.isBanner);
        // Still set, because the service was only requested and nothing has cleared the flag.
        assertTrue(SdkInitialize.windowOpened);
    }

    @Test
    public void startWhileAnAdIsOpenDoesNothing() throws Exception {
        SdkInitialize.windowOpened = true;
        SdkInitialize.adType = 0;
        SdkInitialize.insts().showAd(AdFlow.host, 3, false, false);
        AdFlow.settle();
        // An unchanged adType shows that showAd returned before recording anything.
        assertEquals(0, SdkInitialize.adType);
        assertNull(shadowOf(AdFlow.host).getNextStartedActivity());
    }

    @Test
    public void anUnreachableServerOrABadDescriptionLeavesTheWindowFree() throws Exception {
        // The closed port makes downloadBytes return null; the image address returns bytes that
        // are not JSON, so parsing fails.
        String[] addresses = {"http://localhost:1/ad.json", AppConfig.server + "popup.png"};
        for (String address : addresses) {
            AppConfig.adUrl = address;
            SdkInitialize.insts().showAd(AdFlow.host, 0, false, false);
            AdFlow.settle();
            assertFalse(SdkInitialize.windowOpened);
            assertNull(shadowOf(AdFlow.host).getNextStartedActivity());
        }
    }
}
