/*
 * Pins down the splash screen's one-second delay and where it leads, by stepping the main looper's
 * clock by hand. On a first run it opens the guide and finishes. Once the first-login flag is
 * false, it opens the main screen instead and leaves the flag false.
 */
package com.ixlenia.app.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixlenia.app.JobTestBase;

import org.junit.Test;

import java.time.Duration;

public class SplashActivityTest extends JobTestBase {

    @Test
    public void firstRunOpensTheGuideAfterASecond() {
        SplashActivity splash = open(SplashActivity.class);
        // At 900 ms nothing has started yet; another 200 ms takes the clock to 1100 ms, past the
        // delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(GuideActivity.class.getName(),
            shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunsOpenTheMainScreen() {
        // Clearing the first-login flag before opening is what switches the target from the guide
        // to the main screen.
        prefs.KEY_FIRST_LOGIN().set(false);
        SplashActivity splash = open(SplashActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(MainActivity.class.getName(),
            shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs.KEY_FIRST_LOGIN().get());
    }
}
