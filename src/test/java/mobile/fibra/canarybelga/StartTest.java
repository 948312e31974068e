/*
 * Follows the launcher intent through all three screens. SplashScreenAnimation starts
 * AdInterstitialTimer and finishes between 3.9 and 4.1 seconds after it is created, and that
 * screen starts MainActivity and finishes between 5.9 and 6.1 seconds after its own creation. Each
 * deadline is checked just before and just after it, from times noted before the screen was built.
 * Pressing back on the splash finishes it, and nothing is started for five seconds after that.
 */
package mobile.fibra.canarybelga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start job: splash, then the ad wait screen, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    private static void idleUntil(long uptime) {
        // Advances the paused main looper to an absolute uptime; Math.max gives a zero wait when
        // setup has already moved the clock past the target, since Duration.ofMillis would
        // otherwise be negative.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, uptime - SystemClock.uptimeMillis())));
    }

    @Test
    public void splashLeadsThroughTheAdWaitScreenToTheMainScreen() {
        Intent launch = launcherIntent();
        assertEquals(SplashScreenAnimation.class.getName(), launch.getComponent().getClassName());
        // Noted before building, because setup itself already advances the clock while the
        // animation starts.
        long created = SystemClock.uptimeMillis();
        SplashScreenAnimation splash = Robolectric.buildActivity(SplashScreenAnimation.class, launch).setup().get();
        ImageView logo = splash.findViewById(R.id.logo);
        assertNotNull(logo.getDrawable());
        assertEquals(View.VISIBLE, logo.getVisibility());

        // The splash animation already runs the clock on while the screen is made visible.
        idleUntil(created + 3900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent toAd = shadowOf(splash).getNextStartedActivity();
        assertEquals(AdInterstitialTimer.class.getName(), toAd.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        long adCreated = SystemClock.uptimeMillis();
        AdInterstitialTimer ad = Robolectric.buildActivity(AdInterstitialTimer.class, toAd).setup().get();
        // Within 0.1 seconds of being created the ad screen shows its progress bar, because the
        // stub interstitial never loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, ad.findViewById(R.id.progressBar).getVisibility());
        // The same window check for the ad screen: not finishing at 5.9 seconds, but the main
        // screen started by 6.1 seconds.
        idleUntil(adCreated + 5900);
        assertFalse(ad.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent toMain = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(ad.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertEquals(main.getString(R.string.textPlay), ((Button) main.findViewById(R.id.btn_play)).getText().toString());
    }

    @Test
    public void backOnTheSplashCancelsTheCountdown() {
        SplashScreenAnimation splash = Robolectric.buildActivity(SplashScreenAnimation.class, launcherIntent()).setup().get();
        // After back, five idle seconds would pass the 4-second deadline, so an empty start list
        // shows that the countdown was cancelled.
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
