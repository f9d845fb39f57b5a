package com.ixlenia.server;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlenia.app.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Part of the stand-in for the app's backend (stubs/server). Start command (README:
 * mvn test -Dtest=StartApp): runs the app in Robolectric against BackendServer started in the same
 * JVM, from SplashActivity, and prints the screen that follows the splash with the texts it shows.
 * Not named *Test, so the normal test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        System.setProperty("server.url", server.url());
        try {
            System.out.println("Backend stand-in at " + server.url());
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            System.out.println("Started " + splash.getClass().getName());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                System.out.println("The splash screen opened nothing.");
                return;
            }
            String name = next.getComponent().getClassName();
            System.out.println("Next screen: " + name);
            Activity shown = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next)
                .setup().get();
            // let the replies of the backend arrive on the main thread
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(getMainLooper()).idle();
            }
            System.out.println("Texts shown by " + shown.getClass().getSimpleName() + ":");
            printTexts(shown.getWindow().getDecorView());
        } finally {
            server.stop();
            System.clearProperty("server.url");
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
