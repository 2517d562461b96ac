/*
 * Runs a one-to-one chat on the JMessage client. onCreate finds or creates the single
 * conversation, loads its stored messages into a list adapter and registers for IM events. Online
 * messages for this peer then arrive through onEventMainThread and are appended. Sent text is
 * appended locally right after sendMessage. mConv stays null when the conversation can be neither
 * found nor created, and every use of it checks for that.
 */
package com.alverex.gxy.fragment.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.fragment.chat.bean.Event;
import com.alverex.gxy.fragment.chat.bean.EventType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * 单聊界面：显示会话消息并发送文字。
 * Extras: targetId (the other user's IM name), targetAppKey, conv_title (the title), draft (text left unsent).
 * On leaving (finish), the unsent text is posted as the conversation's draft.
 */
public class ChatActivity extends AppCompatActivity {
    private String targetId;
    private String targetAppKey;
    /**
     * Null when the conversation could not be found or created; sending, incoming-message display
     * and the draft post are then skipped.
     */
    private Conversation mConv;
    private EditText etInput;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<Message, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        targetId = getIntent().getStringExtra("targetId");
        targetAppKey = getIntent().getStringExtra("targetAppKey");
        CommonTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.getCenterTextView().setText(getIntent().getStringExtra("conv_title"));
        titleBar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etInput = findViewById(R.id.et_chat_input);
        String draft = getIntent().getStringExtra("draft");
        if (!TextUtils.isEmpty(draft)) {
            etInput.setText(draft);
        }
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<Message, BaseViewHolder>(R.layout.item_chat_msg) {
            @Override
            protected void convert(BaseViewHolder helper, Message item) {
                UserInfo from = item.getFromUser();
                // A message counts as mine when its sender's user name equals the logged-in
                // user's; with no logged-in info, every row shows the sender's title.
                boolean mine = JMessageClient.getMyInfo() != null
                        && from.getUserName().equals(JMessageClient.getMyInfo().getUserName());
                helper.setText(R.id.tv_chat_from, mine ? "我" : getTitle(from));
                // Only text content is shown as text; any other content type gets a placeholder
                // label.
                helper.setText(R.id.tv_chat_text, item.getContent() instanceof TextContent
                        ? ((TextContent) item.getContent()).getText() : "[暂不支持的消息]");
            }
        };
        mRecyclerView.setAdapter(adapter);

        // A stored conversation is reused; a newly created one is announced on EventBus so the
        // list screen can add it.
        mConv = JMessageClient.getSingleConversation(targetId, targetAppKey);
        if (mConv == null) {
            mConv = Conversation.createSingleConversation(targetId, targetAppKey);
            if (mConv != null) {
                EventBus.getDefault().post(new Event.Builder().setType(EventType.createConversation)
                        .setConversation(mConv).build());
            }
        }
        if (mConv != null) {
            // Opening the chat marks all its messages read before they are shown.
            mConv.resetUnreadCount();
            adapter.setNewData(mConv.getAllMessage());
            scrollToLast();
        }
        // After registering, the client delivers MessageEvent to onEventMainThread; onDestroy
        // undoes this.
        JMessageClient.registerEventReceiver(this);

        Button btnSend = findViewById(R.id.btn_chat_send);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendText();
            }
        });
    }

    /**
     * Picks the note name first, then the nickname, and falls back to the user name when both are
     * empty.
     */
    private String getTitle(UserInfo user) {
        if (!TextUtils.isEmpty(user.getNotename())) {
            return user.getNotename();
        }
        if (!TextUtils.isEmpty(user.getNickname())) {
            return user.getNickname();
        }
        return user.getUserName();
    }

    private void sendText() {
        String text = etInput.getText().toString();
        // Whitespace-only input is not sent, but sent text keeps its original spacing.
        if (TextUtils.isEmpty(text.trim()) || mConv == null) {
            return;
        }
        Message msg = mConv.createSendMessage(new TextContent(text));
        JMessageClient.sendMessage(msg);
        // The message is listed at once, without waiting for the send result.
        adapter.addData(msg);
        etInput.setText("");
        scrollToLast();
    }

    private void scrollToLast() {
        // Guards the empty list, where size minus one would be -1.
        if (adapter.getData().size() > 0) {
            mRecyclerView.scrollToPosition(adapter.getData().size() - 1);
        }
    }

    /**
     * 收到在线消息：属于本会话的显示出来并记为已读
     */
    public void onEventMainThread(MessageEvent event) {
        Message msg = event.getMessage();
        // Only messages whose target is a UserInfo named targetId are taken; group targets and
        // other users' chats are ignored.
        if (mConv != null && msg.getTargetInfo() instanceof UserInfo
                && ((UserInfo) msg.getTargetInfo()).getUserName().equals(targetId)) {
            adapter.addData(msg);
            // Keeps the unread count at zero while this chat is open.
            mConv.resetUnreadCount();
            scrollToLast();
        }
    }

    @Override
    public void finish() {
        if (mConv != null) {
            // Posted on every exit through finish, even with empty text, together with the
            // conversation the text belongs to.
            EventBus.getDefault().post(new Event.Builder().setType(EventType.draft)
                    .setConversation(mConv).setDraft(etInput.getText().toString()).build());
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }
}
