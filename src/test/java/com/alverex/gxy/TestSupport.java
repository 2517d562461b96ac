package com.alverex.gxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alverex.gxy.activitys.Main2Activity;
import com.alverex.gxy.activitys.start.LoginActivity;
import com.alverex.gxy.bean.HomeMenu;
import com.alverex.gxy.utils.MySharePreference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnolin.lib_common.base.BaseApplication;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.bean.StoreSelf;
import com.telnolin.lib_common.bean.User;
import com.blankj.utilcode.util.ActivityUtils;
import com.telnolin.lib_common.utils.LoginUtil;
import com.facebook.soloader.SoLoader;

import butterknife.internal.DebouncingOnClickListener;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

/** What the tests share: the stand-in backend, the launcher, following screens, the UI login. */
public final class TestSupport {

    public static final String MERCHANT = "13800000001";
    public static final String MERCHANT_PASSWORD = "shop1234";
    public static final String AGENT = "13900000002";
    public static final String AGENT_PASSWORD = "agent1234";

    private TestSupport() {
    }

    /** Starts the stand-in backend (once per JVM) with its data back at the seed. */
    public static void backend() {
        StubServer.start();
        StubServer.reset();
        // Fresco's native loader has no library dir under Robolectric
        SoLoader.setInTestMode();
        fresh();
    }

    /** Clears what libraries keep in statics from an earlier test of the same JVM. */
    private static void fresh() {
        // a new process starts with no user or store in memory
        BaseApplication.mUser = new User();
        BaseApplication.mStore = new StoreSelf();
        // utilcode keeps the screens and the application of an earlier test
        ActivityUtils.finishAllActivities();
        try {
            Field utilsApp = com.blankj.utilcode.util.Utils.class.getDeclaredField("sApp");
            utilsApp.setAccessible(true);
            utilsApp.set(null, null);
            com.blankj.utilcode.util.Utils.init(app());
            // ButterKnife ignores clicks until its main-thread handler enables them again; a test that ended
            // right after a click left them disabled for the next one
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // LoginUtil and BaseDoNet's re-login refuse a login within a second of their last one until their
            // handler lets them again; a test that ended within that second left them refusing
            for (Class<?> c : new Class<?>[]{LoginUtil.class, BaseDoNet.class}) {
                Field loginAllowed = c.getDeclaredField("flag");
                loginAllowed.setAccessible(true);
                loginAllowed.setBoolean(null, true);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * Runs the main looper until the condition holds: replies come back on other threads, and the clock moves
     * on 10 ms a turn so that what the app posts with a delay comes due too.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idleFor(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lays the list out tall enough to show every row and the load-more row, as scrolling to its end does. */
    public static void layOutTall(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
    }

    /** Starts the manifest's launcher activity, as Android does. */
    public static Activity launch() throws ClassNotFoundException {
        fresh();
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("no launcher in the manifest", launch);
        return start(launch);
    }

    /** Builds and shows the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Waits until the app starts an activity of the given class, then builds and shows it. */
    public static <T extends Activity> T next(Class<T> type) throws ClassNotFoundException {
        final Intent[] found = new Intent[1];
        waitUntil("start of " + type.getSimpleName(), () -> {
            Intent i;
            while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return start(found[0]);
    }

    /** Texts of every shown TextView (buttons, titles, list rows included). */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The shown TextView whose text is exactly the given one. */
    public static TextView withText(Activity activity, String text) {
        TextView v = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows \"" + text + "\" in " + texts(activity), v);
        return v;
    }

    private static TextView find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks a view and lets the main looper run what the click posted (ButterKnife drops a second click in the same frame). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The newest dialog on screen that holds the given view, or null. */
    public static Dialog dialogWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Taps the photo, takes "拍照" in the picker and hands back a photo where the camera was told to write it. */
    public static void photo(Activity activity, int id) throws Exception {
        ImageView view = activity.findViewById(id);
        Drawable before = view.getDrawable();
        click(view);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(0), 0, 0);
        idle();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream os = new FileOutputStream(out.getPath())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitUntil("the uploaded photo shown", () -> view.getDrawable() != before);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The login screen as a returning user reaches it from the launcher, with the privacy terms agreed. */
    public static LoginActivity loginScreen() throws ClassNotFoundException {
        backend();
        MySharePreference.setNotFirst(app());
        launch();
        idleFor(2000);
        LoginActivity login = next(LoginActivity.class);
        Dialog privacy = dialogWith(R.id.tvPopPrivacy);
        if (privacy != null) {
            click(privacy.findViewById(R.id.tvPopPrivacy)); // 同意 the privacy terms
        }
        View agree = login.findViewById(R.id.imgVersionName);
        if (!agree.isSelected()) {
            click(agree);
        }
        return login;
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    public static Main2Activity loginAs(String user, String password) throws ClassNotFoundException {
        LoginActivity login = loginScreen();
        type(login, R.id.login_user_name, user);
        type(login, R.id.login_user_password, password);
        click(login.findViewById(R.id.login_button));
        Main2Activity main = next(Main2Activity.class);
        assertEquals(MySharePreference.getUserName(), user);
        return main;
    }

    /**
     * Taps the workbench card named menuName, or the grouped card holding it and then that card in the
     * screen the group opens (MenuItemActivity), and returns the screen the tap opens.
     */
    public static Activity openMenu(Main2Activity main, String menuName) throws ClassNotFoundException {
        RecyclerView cards = main.findViewById(R.id.fragmentHome_swipeRefreshLayout).findViewById(R.id.mRecyclerView);
        waitUntil("workbench menus", () -> !menus(cards).isEmpty()); // the loaded list replaces the adapter's
        List<HomeMenu> menus = menus(cards);
        for (int i = 0; i < menus.size(); i++) {
            if (menuName.equals(menus.get(i).getMenuName())) {
                tap(cards, i);
                return nextScreen();
            }
        }
        for (int i = 0; i < menus.size(); i++) {
            List<HomeMenu> group = menus.get(i).getChildrens();
            for (int j = 0; group != null && j < group.size(); j++) {
                if (menuName.equals(group.get(j).getMenuName())) {
                    tap(cards, i);
                    Activity groupScreen = nextScreen();
                    tap(groupScreen.findViewById(R.id.mRecyclerView), j);
                    return nextScreen();
                }
            }
        }
        throw new AssertionError("no workbench card \"" + menuName + "\"");
    }

    @SuppressWarnings("unchecked")
    private static List<HomeMenu> menus(RecyclerView cards) {
        return ((BaseQuickAdapter<HomeMenu, ?>) cards.getAdapter()).getData();
    }

    /** Scrolls the card at data index i into view and clicks it. */
    private static void tap(RecyclerView cards, int i) {
        int position = i + ((BaseQuickAdapter<?, ?>) cards.getAdapter()).getHeaderLayoutCount();
        cards.scrollToPosition(position);
        waitUntil("card " + position, () -> cards.findViewHolderForAdapterPosition(position) != null);
        click(cards.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The next screen the app starts, whatever its class. */
    @SuppressWarnings("unchecked")
    private static Activity nextScreen() throws ClassNotFoundException {
        waitUntil("a screen to start", () -> shadowOf(app()).peekNextStartedActivity() != null);
        String name = shadowOf(app()).peekNextStartedActivity().getComponent().getClassName();
        return next((Class<Activity>) Class.forName(name));
    }
}
