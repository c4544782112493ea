package com.norbenor.adpopup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import adserver.AdServerStub;

/**
 * The host app's part, as tests and the example play it: a plain host Activity calls the SDK's
 * start against the ad server's stand-in, and Robolectric starts what the SDK asks for.
 */
class AdFlow {

    static Activity host;

    static void reset() throws Exception {
        AdServerStub.start();
        // Statics outlive each test, so this clears the reports and the ad gate and restores URLs
        // a test changed.
        AdServerStub.statuses.clear();
        SdkInitialize.windowOpened = false;
        AppConfig.serverHost = AppConfig.server + "popup.png";
        AppConfig.adUrl = AppConfig.server + "ad.json";
        // A plain Activity takes the host's place, giving showAd a real context.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the main looper until the SDK's pool and the looper are both idle. */
    static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = AdThreadPoolHolder.getThreadPool();
        // Needs three idle checks in a row. At most 500 tries of 10 ms each, about 5 s, before it
        // gives up.
        for (int quiet = 0, tries = 0; quiet < 3 && tries < 500; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            // The pool and the looper hand work to each other, so both must be idle at the same
            // check.
            boolean idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
        }
    }

    static ShowCpActivity openScreen(int type, boolean banner) throws InterruptedException {
        SdkInitialize.insts().showAd(host, type, banner, false);
        settle();
        // showAd only records the start. Robolectric does not launch it, so the screen is built
        // here from the intent.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ShowCpActivity screen = Robolectric.buildActivity(ShowCpActivity.class, intent).setup().get();
        settle();
        return screen;
    }

    static ServiceController<SuspensionWindow> openWindow(int type, boolean banner) throws InterruptedException {
        SdkInitialize.insts().showAd(host, type, banner, true);
        settle();
        // The service is likewise only recorded, then created and started by hand below.
        Intent intent = shadowOf(host).getNextStartedService();
        ServiceController<SuspensionWindow> window = Robolectric.buildService(SuspensionWindow.class, intent).create().startCommand(0, 1);
        settle();
        return window;
    }

    /** The status reports that reached the stand-in since the last call, sorted: the pool sends them at once. */
    static List<String> statuses() {
        List<String> reports = new ArrayList<String>();
        AdServerStub.statuses.drainTo(reports);
        Collections.sort(reports);
        return reports;
    }
}
