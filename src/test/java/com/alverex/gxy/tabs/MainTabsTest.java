/*
 * These Robolectric tests log in as the merchant and drive the main screen's workbench cards,
 * information tab and services tab. They check which screen opens, which URL a WebView loaded, or
 * which list text is shown. The static helpers act like a finger: tap climbs to the nearest
 * clickable ancestor, and pull sends a drag and then calls the refresh listener itself. webView
 * and loadedUrl find the first WebView and read the last URL it loaded. Two tests hold the lock on
 * StubServer.db() while they cancel calls or destroy the screen, so that replies wait until those
 * steps are done.
 */
package com.alverex.gxy.tabs;

import static com.alverex.gxy.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alverex.gxy.R;
import com.alverex.gxy.activitys.Main2Activity;
import com.alverex.gxy.activitys.WebViewActivity;
import com.alverex.gxy.activitys.shanghu.policy.PolicyCenterActivity;
import com.alverex.gxy.erp.view.activitys.RestockingActivity;
import com.alverex.gxy.fragment.news.study.StudyModuleActivity;
import com.telnolin.lib_common.utils.MyFileUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.plugins.RxJavaPlugins;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

/** The workbench (cards, grouped cards, web cards), the information tab (college, categories, publicity) and the services tab. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /** Taps the view as a finger does: the nearest one that takes clicks (a list row, a tab) gets it. */
    static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The climb stops at the first ancestor with a click listener. If no view has one, it runs
        // past the root and fails with an exception.
        click(v);
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /**
     * Null when the screen has no WebView or its WebView has not loaded anything yet.
     */
    static String loadedUrl(Activity a) {
        WebView w = webView(a.getWindow().getDecorView());
        return w == null ? null : shadowOf(w).getLastLoadedUrl();
    }

    @Test
    public void workbenchCardOpensItsScreen() throws Exception {
        Main2Activity main = loginAs(MERCHANT, MERCHANT_PASSWORD);
        assertTrue(openMenu(main, "开始做单") instanceof PolicyCenterActivity);
    }

    @Test
    public void cardOfAGroupedCardOpensItsScreen() throws Exception {
        Main2Activity main = loginAs(MERCHANT, MERCHANT_PASSWORD);
        assertTrue(openMenu(main, "进货退货") instanceof RestockingActivity); // only inside 进销存

    }

    @Test
    public void webCardOpensItsPage() throws Exception {
        Main2Activity main = loginAs(MERCHANT, MERCHANT_PASSWORD);
        Activity page = openMenu(main, "商户学院");
        // Loading happens after the screen opens, so the test waits for a URL before comparing it.
        waitUntil("the page", () -> loadedUrl(page) != null);
        assertEquals("https://api.merchant.example/weixinTest/new_file.html", loadedUrl(page));
    }

    @Test
    public void studyListNewestFirstAndACategoryShowsOnlyItsArticles() throws Exception {
        Main2Activity main = loginAs(MERCHANT, MERCHANT_PASSWORD);
        tap(withText(main, "汇机资讯"));
        waitUntil("the college list", () -> texts(main).contains("操作流程：如何申请发票"));
        // The read count is shown next to the newest article in the college list.
        assertTrue(texts(main).contains("210人阅读"));
        click(main.findViewById(R.id.tvGd));
        StudyModuleActivity module = next(StudyModuleActivity.class);
        waitUntil("the category list", () -> texts(module).contains("公司活动：新品发布会回顾"));
        assertTrue(texts(module).contains("公司活动：春季门店联盟大会"));
        // The category screen lists only its own articles, so the college article is absent.
        assertFalse(texts(module).contains("操作流程：如何申请发票"));
    }

    @Test
    public void publicityShowsThePostsOfItsType() throws Exception {
        Main2Activity main = loginAs(MERCHANT, MERCHANT_PASSWORD);
        tap(withText(main, "汇机资讯"));
        tap(withText(main, "宣传"));
        waitUntil("the posts", () -> texts(main).contains("暑期换机季，延保一年只需一杯奶茶钱。"));
        // Switching the publicity sub-tab reloads the list with the daily posts.
        tap(withText(main, "每日一签"));
        waitUntil("the daily posts", () -> texts(main).contains("今天也要用心服务每一位顾客。"));
    }

    @Test
    @Config(qualifiers = "h2400dp") // both posts on screen
    public void publicityPulledAgainAfterAFailedPullShowsACommentAddedSince() throws Exception {
        Main2Activity main = loginAs(MERCHANT, MERCHANT_PASSWORD);
        tap(withText(main, "汇机资讯"));
        tap(withText(main, "宣传"));
        waitUntil("the posts", () -> texts(main).contains("暑期海报") && texts(main).contains("开业海报"));
        // The refresh layout that holds the post list, found by climbing from one post.
        SwipeRefreshLayout posts = refreshOf(withText(main, "开业海报"));
        // The OkHttpUtils client's dispatcher, used here to count running calls and cancel them.
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        synchronized (StubServer.db()) { // the reply is held back until the connection drops
            pull(posts);
            waitUntil("the request sent", () -> calls.runningCallsCount() > 0);
            // Cancelling while the reply is blocked makes this pull fail. The lock is released
            // only after that.
            calls.cancelAll();
        }
        waitUntil("the spinner stopped", () -> !posts.isRefreshing());
        Object summer = StubServer.db().first("infoCommunity", "comment", "暑期海报").get("id");
        // Blanks the summer post's comment in the db. The next pull must drop it, which shows that
        // refreshing still works after the failed pull.
        StubServer.db().update("infoCommunity", summer, Map.of("comment", ""));
        pull(posts);
        waitUntil("the post without its comment", () -> !texts(main).contains("暑期海报"));
        // Restores the comment; a third pull must bring back both posts.
        StubServer.db().update("infoCommunity", summer, Map.of("comment", "暑期海报"));
        pull(posts);
        waitUntil("both comments", () -> texts(main).contains("暑期海报") && texts(main).contains("开业海报"));
    }

    @Test
    @Config(qualifiers = "h2400dp") // the post with two images on screen
    public void leavingWhileAPostsImagesDownloadForSharingDoesNotCrash() throws Exception {
        Main2Activity main = loginAs(MERCHANT, MERCHANT_PASSWORD);
        for (String image : new String[]{"community/1.png", "community/2.png"}) {
            // Two uploaded images, so downloading the post's images for sharing finds both files.
            StubServer.db().insert("upload", Map.of("key", image, "contentType", "image/png", "bytes", new byte[]{1}));
        }
        tap(withText(main, "汇机资讯"));
        tap(withText(main, "宣传"));
        waitUntil("the posts", () -> texts(main).contains("开业海报"));
        View post = withText(main, "开业海报");
        while (!(post.getParent() instanceof RecyclerView)) post = (View) post.getParent();
        List<Throwable> crashes = new ArrayList<>(); // RxJava hands what its observers throw to the thread, ending the app
        // Collects errors instead of letting them end the test run.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            synchronized (StubServer.db()) { // the images are answered only after the screen is gone
                // Tapping share on the post starts the image downloads, which wait on the held db
                // lock.
                click(post.findViewById(R.id.tvShareNum));
                Instrumentation leave = InstrumentationRegistry.getInstrumentation();
                // The screen is paused, stopped and destroyed in lifecycle order while the
                // downloads are still blocked.
                leave.callActivityOnPause(main);
                leave.callActivityOnStop(main);
                leave.callActivityOnDestroy(main);
            }
            // The second image's file showing up at its local address marks both downloads as
            // finished.
            waitUntil("the images downloaded", () -> new File(MyFileUtils.getAddress("汇机保/2.png")).exists());
            // Polls for up to 3000 ms, idling the main looper every 10 ms, and stops early at the
            // first collected error.
            for (long end = System.currentTimeMillis() + 3000; crashes.isEmpty() && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
                idle();
            }
        } finally {
            // Runs in finally, so the error handler does not carry over into other tests.
            RxJavaPlugins.reset();
        }
        // Comparing with an empty list puts any collected throwables into the failure message.
        assertEquals(List.of(), crashes);
    }

    /**
     * Climbs to the enclosing SwipeRefreshLayout; a view with none ends the climb in an exception.
     */
    static SwipeRefreshLayout refreshOf(View v) {
        while (!(v instanceof SwipeRefreshLayout)) v = (View) v.getParent();
        return (SwipeRefreshLayout) v;
    }

    /**
     * Pulls the list down as a finger does, far enough to refresh it. The layout tells its listener when the
     * spinner's animation ends, which takes drawing that does not happen here, so the listener is told here.
     */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // All events share the down time t, and each event time grows with y.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The down is at y=10, followed by 20 moves from y=30 to y=410 in steps of 20, and the up
        // at 410: a 400-pixel drag.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 410; y += 20) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 410, 0));
        // The drag must have put the layout into its refreshing state; otherwise the pull was too
        // short.
        assertTrue(layout.isRefreshing());
        // Reads the private mListener field by reflection; if that field does not exist, this
        // throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        idle();
    }

    @Test
    public void serviceOpensItsLinkedPage() throws Exception {
        Main2Activity main = loginAs(MERCHANT, MERCHANT_PASSWORD);
        tap(withText(main, "服务"));
        waitUntil("the services menu", () -> texts(main).contains("手机回收"));
        // The services menu must have loaded before its entry can be tapped.
        tap(withText(main, "手机回收"));
        WebViewActivity page = next(WebViewActivity.class);
        waitUntil("the page", () -> loadedUrl(page) != null);
        // The recycle service opens WebViewActivity on its linked page.
        assertEquals("https://api.merchant.example/weixinTest/#/recycle", loadedUrl(page));
    }

    @Test
    public void lockedServiceShowsItsMessageAndUnbuiltOneItsPlaceholder() throws Exception {
        Main2Activity main = loginAs(MERCHANT, MERCHANT_PASSWORD);
        tap(withText(main, "服务"));
        waitUntil("the services menu", () -> texts(main).contains("信用卡办理"));
        tap(withText(main, "信用卡办理"));
        // A locked service opens no screen; it shows a dialog with the closed-service message.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该服务暂未向您的门店开放"));
        tap(withText(main, "分期购机"));
        WebViewActivity page = next(WebViewActivity.class);
        // A service with no page shows the ivHint placeholder and loads no URL.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivHint).getVisibility());
        assertNull(loadedUrl(page));
    }
}
