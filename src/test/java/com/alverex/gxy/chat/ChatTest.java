/*
 * Tests the merchant's messages tab against the JMessageClient stub and StubServer. chatTab resets
 * the IM client, registers the merchant on it beforehand when asked (using the first imConfig
 * row's password), then logs in and switches to the 消息 tab. Messages are injected with
 * deliverMessage. The tests then check the conversation list, the unread badge, the chat screen
 * and the IM client's own conversation state. find, tap and row locate a text and climb to the
 * view that takes the click.
 */
package com.alverex.gxy.chat;

import static com.alverex.gxy.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.activitys.Main2Activity;
import com.alverex.gxy.fragment.chat.activity.ChatActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import stub.StubServer;

/** The messages tab: IM registration, conversation list (unread, open and send, delete, top), customer service. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** Logs in (the IM already holding the merchant's account when registered) and opens the messages tab. */
    static Main2Activity chatTab(boolean registered) throws Exception {
        JMessageClient.reset();
        if (registered) {
            backend();
            // The merchant's IM password is the one held in the first imConfig row, read after
            // backend() and before login.
            JMessageClient.register(MERCHANT, (String) StubServer.db().all("imConfig").get(0).get("password"), null);
        }
        Main2Activity main = loginAs(MERCHANT, MERCHANT_PASSWORD);
        tap(find(main.findViewById(R.id.magic_indicator1), "消息"));
        // Idling 1500 ms gives the tab's delayed work time to run before the caller inspects it.
        idleFor(1500);
        return main;
    }

    static TextView find(View v, String text) {
        // contentEquals compares the TextView's CharSequence as is, so styled text still matches a
        // plain string.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the view as a finger does: the nearest one that takes clicks (a list row, a tab) gets it. */
    static void tap(View v) {
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        click(v);
    }

    @Test
    public void registersOnTheImThroughTheBackendThenShowsNoConversations() throws Exception {
        Main2Activity main = chatTab(false);
        // Without prior registration the tab shows a retry text. Tapping it must register the
        // merchant through the backend, leaving an imAccount row and the IM user name set.
        tap(withText(main, "获取用户信息失败，点击重试"));
        waitUntil("the empty list", () -> texts(main).contains("暂时没有会话"));
        assertNotNull(StubServer.db().first("imAccount", "username", MERCHANT));
        assertEquals(MERCHANT, JMessageClient.getMyInfo().getUserName());
    }

    /** A message from kefu01 arrives while the tab shows. */
    static Main2Activity withMessage() throws Exception {
        Main2Activity main = chatTab(true);
        JMessageClient.deliverMessage("kefu01", "您的报修单已审核");
        waitUntil("the conversation", () -> texts(main).contains("您的报修单已审核"));
        return main;
    }

    @Test
    public void listShowsAConversationWithItsUnreadCount() throws Exception {
        Main2Activity main = withMessage();
        // The row shows the sender and an unread count of 1. The bottom badge must agree, with 1.
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("kefu01", "1")));
        assertEquals(1, main.getSmsNotReadNumText().getBadgeNumber());
    }

    @Test
    public void openingAConversationShowsItAndSendsText() throws Exception {
        Main2Activity main = withMessage();
        tap(withText(main, "kefu01"));
        ChatActivity chat = next(ChatActivity.class);
        assertTrue(texts(chat).contains("您的报修单已审核"));
        type(chat, R.id.et_chat_input, "好的，谢谢");
        click(chat.findViewById(R.id.btn_chat_send));
        assertTrue(texts(chat).contains("好的，谢谢"));
        assertEquals("好的，谢谢", ((TextContent) JMessageClient.getSingleConversation("kefu01")
                .getLatestMessage().getContent()).getText());
        // Opening the chat and sending marks the conversation read, so the total unread count
        // falls to 0.
        assertEquals(0, JMessageClient.getAllUnReadMsgCount());
        chat.finish();
        // After the chat closes, the list's preview must switch to the sent text.
        waitUntil("the sent text in the list", () -> texts(main).contains("好的，谢谢"));
    }

    @Test
    public void longPressDeletesOrTopsAConversation() throws Exception {
        Main2Activity main = chatTab(true);
        JMessageClient.deliverMessage("kefu01", "第一条");
        JMessageClient.deliverMessage("kefu02", "第二条");
        waitUntil("both", () -> texts(main).contains("第二条") && texts(main).contains("第一条"));
        row(main, "kefu01").performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.jmui_top_conv_ll));
        // After topping, kefu01 must be laid out above kefu02.
        assertTrue(texts(main).indexOf("kefu01") < texts(main).indexOf("kefu02"));

        row(main, "kefu02").performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.jmui_delete_conv_ll));
        assertFalse(texts(main).contains("kefu02"));
        // Deleting removes the row and also the conversation inside the IM client.
        assertNull(JMessageClient.getSingleConversation("kefu02"));
    }

    /**
     * Returns the RecyclerView's direct child holding the text, so the long press lands on the
     * whole row.
     */
    static View row(Main2Activity main, String text) {
        View v = withText(main, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void customerServiceOpensAChatWithTheOnlineAgent() throws Exception {
        Main2Activity main = chatTab(true);
        // The title bar's left text opens a chat with the customer service agent who is online.
        // Its title must carry that agent's name, 客服小林.
        click(((CommonTitleBar) main.findViewById(R.id.titleBar)).getLeftTextView());
        ChatActivity chat = next(ChatActivity.class);
        assertEquals("客服小林", ((CommonTitleBar) chat.findViewById(R.id.titleBar)).getCenterTextView().getText().toString());
        chat.finish();
        waitUntil("the new conversation", () -> texts(main).contains("客服小林"));
    }

    @Test
    public void noOnlineCustomerServiceSaysSo() throws Exception {
        Main2Activity main = chatTab(true);
        // With kefu01 set offline, the tap must answer with the 暂无在线客服 toast instead of opening a
        // chat.
        StubServer.db().update("customerService", StubServer.db().first("customerService", "username", "kefu01").get("id"),
                java.util.Collections.singletonMap("online", 0));
        click(((CommonTitleBar) main.findViewById(R.id.titleBar)).getLeftTextView());
        waitUntil("the reply", () -> "暂无在线客服".equals(toast()));
    }
}
