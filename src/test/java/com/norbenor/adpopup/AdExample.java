package com.norbenor.adpopup;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's example, run by Robolectric as the Android host and left out of the plain test run:
 * mvn test -Dtest=AdExample -Dtype=0 -Dbanner=false -Dfloating=false
 * It plays the host app (AdFlow): the ad server's stand-in, a plain host Activity that calls the
 * SDK's start, and Robolectric starting what the SDK asks for; then it prints what the ad shows
 * and the status reports that reached the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdExample {

    @Test
    public void showAd() throws Exception {
        // System properties from the mvn command. The defaults are type 0, not a banner and not
        // floating.
        int type = Integer.getInteger("type", 0);
        boolean banner = Boolean.getBoolean("banner");
        boolean floating = Boolean.getBoolean("floating");
        AdFlow.reset();
        System.out.println("showAd(type " + type + ", banner " + banner + ", floating " + floating + ")");
        if (floating) {
            SuspensionWindow window = AdFlow.openWindow(type, banner).get();
            // Advances the main looper 100 ms, which is before the first blink at 500 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            System.out.println("floating window:");
            print(window.allView, "  ");
            // Set only by AdExit; ads that are not exit ads leave it null.
            if (window.exitDialog != null) {
                System.out.println("exit dialog on the host:");
                print(window.exitDialog.getWindow().getDecorView(), "  ");
            }
        } else {
            ShowCpActivity screen = AdFlow.openScreen(type, banner);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            System.out.println("ad screen:");
            print(screen.mainView, "  ");
        }
        // Only reports that reached AdServerStub during this run are printed.
        System.out.println("status reports: " + AdFlow.statuses());
    }

    private static void print(View view, String indent) {
        // Prints each view's class, laid-out size, and any text, image size or background, depth
        // first.
        String shows = "";
        if (view instanceof TextView) {
            shows = " text \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            Drawable image = ((ImageView) view).getDrawable();
            // Intrinsic size is the bitmap size after scaling and rounding.
            shows = " image " + image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight();
        }
        if (view.getBackground() != null) {
            shows += " background";
        }
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + shows);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
