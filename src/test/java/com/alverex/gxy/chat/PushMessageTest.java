/*
 * Drives the app under Robolectric through push notifications and the message centre they open,
 * checking screens and StubServer's data. messageCentre logs in a merchant, delivers and opens a
 * push, and waits for the category list. Most tests start from the index screen it returns. From
 * there, open taps a category into its list screen, and category reads a category's bean straight
 * from the index adapter. Results from the list screen back to the index are handed over by hand,
 * because the test runner does not deliver them when an activity finishes.
 */
package com.alverex.gxy.chat;

import static com.alverex.gxy.TestSupport.*;
import static com.alverex.gxy.chat.ChatTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.alverex.gxy.R;
import com.alverex.gxy.activitys.Main2Activity;
import com.alverex.gxy.activitys.WebViewActivity;
import com.alverex.gxy.activitys.dailishang.BaoDanAgentDetailActivity;
import com.alverex.gxy.activitys.message.MessageIndexActivity;
import com.alverex.gxy.activitys.message.MessageListActivity;
import com.alverex.gxy.bean.MessageBean;
import com.alverex.gxy.jpush.TestActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.jpush.android.api.JPushInterface;
import stub.StubServer;

/** Push notifications and the message centre they open. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /** Logged in, a push about a message category is delivered and tapped: the message centre opens. */
    static MessageIndexActivity messageCentre() throws Exception {
        loginAs(MERCHANT, MERCHANT_PASSWORD);
        Intent n = JPushInterface.deliverNotification(app(), null, "活动推荐", "碎屏险限时优惠", "{\"messageType\":\"活动推荐\"}");
        JPushInterface.openNotification(app(), n);
        MessageIndexActivity index = next(MessageIndexActivity.class);
        // Waiting for a category name shows that the list has loaded, not only that the screen has
        // opened.
        waitUntil("the categories", () -> texts(index).contains("订单提醒"));
        return index;
    }

    /** Taps a category and waits for its screen to show the text. */
    static MessageListActivity open(MessageIndexActivity index, String type, String shows) throws Exception {
        tap(withText(index, type));
        MessageListActivity list = next(MessageListActivity.class);
        waitUntil(shows, () -> texts(list).contains(shows));
        return list;
    }

    static MessageBean category(MessageIndexActivity index, String type) {
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) ((RecyclerView) index.findViewById(R.id.mRecyclerView)).getAdapter();
        // Matches on messageType by exact equality and returns the first match in adapter order. A
        // missing type fails the test with an AssertionError that names it.
        for (Object o : a.getData()) if (type.equals(((MessageBean) o).getMessageType())) return (MessageBean) o;
        throw new AssertionError(type);
    }

    @Test
    public void aTappedNotificationOpensTheMessageCentreOrTheNotificationScreen() throws Exception {
        messageCentre();
        // This policy push has an insureId and no messageType. For a merchant, the expected screen
        // is the generic notification screen, not the message centre.
        Intent n = JPushInterface.deliverNotification(app(), null, "保单提醒", "保单已生效", "{\"insureId\":\"88\"}");
        JPushInterface.openNotification(app(), n);
        TestActivity shown = next(TestActivity.class); // a merchant's policy notice: the notification screen
        assertTrue(texts(shown).get(0).contains("Title : 保单提醒\nContent : 保单已生效\nExtra_data : 88"));
    }

    @Test
    public void anAgentsPolicyNotificationOpensThePolicyDetail() throws Exception {
        loginAs(AGENT, AGENT_PASSWORD);
        JPushInterface.openNotification(app(), JPushInterface.deliverNotification(app(), null, "新保单", "请审核", "{\"insureId\":\"88\"}"));
        idle();
        Intent detail;
        // Started intents with no component, such as implicit ones, are skipped until the first
        // explicit one appears; that one must be the detail screen.
        do detail = shadowOf(app()).getNextStartedActivity(); while (detail.getComponent() == null);
        assertEquals(BaoDanAgentDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The push's extras JSON must reach the detail screen unchanged under the JPush extra key.
        assertEquals("{\"insureId\":\"88\"}", detail.getStringExtra("cn.jpush.android.EXTRA"));
    }

    @Test
    public void messageCentreListsCategoriesAndReadingClearsTheUnreadCount() throws Exception {
        MessageIndexActivity index = messageCentre();
        assertEquals(2, category(index, "活动推荐").getNotReadNum());
        assertTrue(texts(index).containsAll(java.util.Arrays.asList("系统通知", "版本更新", "碎屏险限时优惠", "暂无消息")));
        MessageListActivity list = open(index, "活动推荐", "本月投保碎屏险立减20元。");
        assertTrue(texts(list).contains("活动已失效"));
        int[] turns = {0};
        // The counter only advances once both read rows exist. The wait therefore lasts until that
        // condition has held on more than 30 polls, which gives the list screen time before it is
        // finished.
        waitUntil("the read reply", () -> StubServer.db().where("pushRead", "userId", 1).size() == 2 && ++turns[0] > 30);

        list.finish();
        // The index's recorded request is paired with the list's result code and intent and
        // delivered by hand. The unread count is read only after that delivery.
        ShadowActivity.IntentForResult opened = shadowOf(index).getNextStartedActivityForResult();
        shadowOf(index).receiveResult(opened.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(0, category(index, "活动推荐").getNotReadNum());
        index.finish();
        assertEquals(2, shadowOf(index).getResultIntent().getIntExtra("num", -1)); // 系统通知 still unread
    }

    @Test
    public void anEmptyCategoryShowsNoData() throws Exception {
        open(messageCentre(), "订单提醒", "没有数据");
    }

    @Test
    public void messageLinksOpenTheWebPageOrTheMainScreenAndExpiredOnesNothing() throws Exception {
        MessageListActivity list = open(messageCentre(), "活动推荐", "碎屏险限时优惠");
        tap(withText(list, "碎屏险限时优惠"));
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://api.merchant.example/weixinTest/new_file.html", web.getStringExtra("url"));
        idleFor(1100);
        tap(withText(list, "活动已结束。"));
        // Tapping an expired entry must start no activity.
        assertNull(shadowOf(list).getNextStartedActivity());

        // A non-null targetActivity means the native link resolved to an activity alias, and that
        // alias must point at the main screen.
        ResolveInfo main = app().getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("native://activity/main")), 0);
        assertEquals(Main2Activity.class.getName(), main.activityInfo.targetActivity);
    }

    @Test
    public void pullToRefreshWorksAgainAfterAFailedReply() throws Exception {
        MessageListActivity list = open(messageCentre(), "活动推荐", "碎屏险限时优惠");
        Map<String, Object> cat = StubServer.db().first("pushCategory", "messageType", "活动推荐");
        // Renaming the category in StubServer's data makes the next refresh fail with the
        // unknown-type message. It is renamed back afterwards.
        StubServer.db().update("pushCategory", cat.get("id"), Collections.singletonMap("messageType", "活动"));
        SmartRefreshLayout refresh = list.findViewById(R.id.mSmartRefreshLayout);
        assertTrue(refresh.autoRefresh());
        waitUntil("the failure", () -> "消息类型不存在".equals(toast()));
        StubServer.db().update("pushCategory", cat.get("id"), Collections.singletonMap("messageType", "活动推荐"));
        // A true return shows that a new refresh could start, so the failed reply did not leave
        // the layout stuck in its refreshing state.
        assertTrue(refresh.autoRefresh());
    }
}
