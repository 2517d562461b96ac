/*
 * Checks the start chain: launcher, splash, first-run guide and login. A first-run flag kept in
 * MySharePreference decides whether the guide is shown, so the test that expects login straight
 * away clears it first with setNotFirst.
 */
package com.alverex.gxy.start;

import static com.alverex.gxy.TestSupport.app;
import static com.alverex.gxy.TestSupport.click;
import static com.alverex.gxy.TestSupport.idleFor;
import static com.alverex.gxy.TestSupport.launch;
import static com.alverex.gxy.TestSupport.next;
import static com.alverex.gxy.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.alverex.gxy.R;
import com.alverex.gxy.activitys.start.IndexActivity2;
import com.alverex.gxy.activitys.start.LeaderActivity;
import com.alverex.gxy.activitys.start.LoginActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.MySharePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void firstRunGoesFromLauncherThroughGuideToLogin() throws Exception {
        assertTrue(app() instanceof MyApplication);
        launch();
        // Lets 2000 ms pass before expecting the guide to have opened.
        idleFor(2000);
        LeaderActivity leader = next(LeaderActivity.class);
        click(leader.findViewById(R.id.leader_start));
        // The start button clears the first-run flag before login opens.
        assertFalse(MySharePreference.isFirst(app()));
        next(LoginActivity.class);
    }

    @Test
    public void tappingTheSplashOpensTheGuideOnce() throws Exception {
        IndexActivity2 splash = Robolectric.buildActivity(IndexActivity2.class).setup().get();
        // A down and an up at the same point 50 ms apart form a single tap.
        splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        splash.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(LeaderActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // No second start is queued, so one tap opens the guide exactly once.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void loginWithEmptyUserNameShowsMessage() throws Exception {
        MySharePreference.setNotFirst(app());
        launch();
        idleFor(2000);
        LoginActivity login = next(LoginActivity.class);
        click(login.findViewById(R.id.login_button));
        // The empty-name check shows its toast without waiting, so it is read straight after the
        // click.
        assertEquals("用户名不可为空", toast());
    }
}
