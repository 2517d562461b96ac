package com.alverex.gxy.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.alverex.gxy.R;
import com.alverex.gxy.activitys.start.LeaderActivity;
import com.alverex.gxy.activitys.start.LoginActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.MySharePreference;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void firstRunGoesFromLauncherThroughGuideToLogin() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        assertTrue(app instanceof MyApplication);
        com.blankj.utilcode.util.Utils.init(app); // utilcode keeps the application of an earlier test
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Robolectric.buildActivity(launcher, launch).setup();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(LeaderActivity.class.getName(), guide.getComponent().getClassName());

        Activity leader = Robolectric.buildActivity(LeaderActivity.class, guide).setup().get();
        leader.findViewById(R.id.leader_start).performClick();
        assertFalse(MySharePreference.isFirst(app));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginWithEmptyUserNameShowsMessage() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_button).performClick();
        assertEquals("用户名不可为空", ShadowToast.getTextOfLatestToast());
    }
}
