/*
 * Runs the app's first-launch path as a single Robolectric test that a plain main method can
 * start. It resets the stub server, launches the launcher activity, follows the app from the
 * splash to the guide and on to login, and prints each screen's visible texts.
 */
package com.alverex.gxy;

import android.app.Activity;

import com.alverex.gxy.activitys.start.LeaderActivity;
import com.alverex.gxy.activitys.start.LoginActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the host's part only. Starts the stand-in backend, launches the manifest's
 * launcher in Robolectric and prints what each screen it reaches shows: the splash, the guide of a first run,
 * and the login screen the guide leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // Runs the test through JUnit so that the runner sets up Robolectric; failure traces go to
        // standard error, and the exit code is 0 only when the test passed.
        Result r = JUnitCore.runClasses(StartApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        TestSupport.backend();
        print(TestSupport.launch());
        // Advances the main looper's clock by 2 s so that work the splash posted with a delay can
        // run before the guide is awaited.
        TestSupport.idleFor(2000);
        Activity guide = TestSupport.next(LeaderActivity.class);
        print(guide);
        TestSupport.click(guide.findViewById(R.id.leader_start));
        print(TestSupport.next(LoginActivity.class));
    }

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getName() + " ===");
        for (String text : TestSupport.texts(activity)) {
            System.out.println(text);
        }
    }
}
