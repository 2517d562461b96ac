/*
 * Checks the app's start path under Robolectric. On a first run the launcher leads to the guide
 * screen and then to login. Once the first-run flag is cleared, it goes straight to login, which
 * refuses an empty user name.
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
import static org.junit.Assert.assertTrue;

import com.alverex.gxy.R;
import com.alverex.gxy.activitys.start.LeaderActivity;
import com.alverex.gxy.activitys.start.LoginActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.MySharePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void firstRunGoesFromLauncherThroughGuideToLogin() throws Exception {
        // The tests rely on the app running as its own MyApplication.
        assertTrue(app() instanceof MyApplication);
        launch();
        // Lets two seconds of scheduled work run before the next screen is expected.
        idleFor(2000);
        LeaderActivity leader = next(LeaderActivity.class);
        click(leader.findViewById(R.id.leader_start));
        // Pressing start on the guide must clear the first-run flag.
        assertFalse(MySharePreference.isFirst(app()));
        next(LoginActivity.class);
    }

    @Test
    public void loginWithEmptyUserNameShowsMessage() throws Exception {
        // Clearing the first-run flag beforehand makes the launcher skip the guide.
        MySharePreference.setNotFirst(app());
        launch();
        idleFor(2000);
        LoginActivity login = next(LoginActivity.class);
        // Pressing login with nothing typed must be refused by a toast checked at once.
        click(login.findViewById(R.id.login_button));
        assertEquals("用户名不可为空", toast());
    }
}
