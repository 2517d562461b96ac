/*
 * Shows the user's IM conversation list from JMessageClient and keeps it, and the unread badge on
 * the host activity, in step with IM, EventBus and connectivity events. onCreate registers for
 * JMessage events. onCreateView registers for EventBus, builds the list, then either loads
 * conversations or logs in first, and finally registers a network receiver. These registrations
 * are undone in onDestroyView and onDestroy. initData rebuilds the list: it sorts conversations,
 * hides feedback and chatroom ones, and moves those with a non-empty extra to the front. A header
 * view shows when logged out or offline, and the title bar's left text opens a chat with an online
 * service user fetched from the server.
 */
package com.alverex.gxy.fragment.chat.chat_fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.Main2Activity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.fragment.chat.activity.ChatActivity;
import com.alverex.gxy.fragment.chat.adapter.ChatListAdapter;
import com.alverex.gxy.fragment.chat.bean.Event;
import com.alverex.gxy.fragment.chat.bean.EventType;
import com.alverex.gxy.fragment.chat.utils.DialogCreator;
import com.alverex.gxy.fragment.chat.utils.SharePreferenceManager;
import com.alverex.gxy.fragment.chat.utils.SortConvList;
import com.alverex.gxy.fragment.chat.utils.SortTopConvList;
import com.alverex.gxy.fragment.chat.utils.keyboard.utils.FileHelper;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.view.NoDataOrNetError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatListFragment extends Fragment {
    /**
     * The conversation list loaded by initData and then reordered in place; pinned items are moved
     * to the front and hidden ones are removed.
     */
    private List<Conversation> mDatas;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private ChatListAdapter adapter;
    private Dialog mDialog;
    private LinearLayout conv_list_head_view;
    private TextView check_network_hit;
    private NetworkReceiver mReceiver;
    /**
     * Both fields hold the host activity; the cast to Main2Activity means this fragment can only
     * run inside that activity, or onCreate throws ClassCastException.
     */
    private FragmentActivity mContext;
    private Main2Activity activity;
    /**
     * Pinned conversations, meaning those with a non-empty extra, in SortTopConvList order;
     * initData rebuilds this on every call.
     */
    private List<Conversation> topConv = new ArrayList<Conversation>();
    /**
     * Scratch list that collects pinned conversations during the scan in initData before they are
     * copied into topConv.
     */
    private List<Conversation> forCurrent = new ArrayList<Conversation>();
    /**
     * Conversations kept out of the list: those whose target id is "feedback_Android" and any
     * chatroom.
     */
    private List<Conversation> delFeedBack = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        activity = (Main2Activity) getActivity();
        // Pairs with unRegisterEventReceiver in onDestroy, so IM events arrive for the fragment's
        // whole life, not only while a view exists.
        JMessageClient.registerEventReceiver(this);//注册事件
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made by initReceiver in onCreateView, so each view creation
        // registers the receiver once and unregisters it once.
        mContext.unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber is registered twice, and onCreateView can run
        // again after onDestroyView, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = inflater.inflate(R.layout.fragment_chat_list, container, false);
        initView(view);
        // With an IM user already logged in, the list loads at once; otherwise login runs first
        // and initData is called from its callback.
        if (JMessageClient.getMyInfo() != null) {
            initData();
        } else {
            toUseNameLogin(MyApplication.mUser.getUserName());
        }
        // Runs after initView because the receiver writes to check_network_hit and
        // conv_list_head_view, which initView looks up.
        initReceiver();
        return view;
    }

    /**
     * 登录成功后打开在线客服，失败时可请求接口重新注册后再登录
     *
     * @param username
     */
    private void afreshUseNameLogin(String username) {
        // On success this opens the service chat instead of reloading the list. On failure an
        // error view is shown; tapping it asks the server to register an IM account and retries
        // with the returned username, as often as the user taps.
        JMessageClient.login(username, "JMESSAGE_PASSWORD_PLACEHOLDER", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // The code treats response code 0 as success; any other code takes the error
                // branch.
                if (i == 0) {
                    conv_list_head_view.setVisibility(View.GONE);
                    getService();
                } else {
                    conv_list_head_view.setVisibility(View.GONE);
                    adapter.setEmptyView(NoDataOrNetError.netUserError(mRecyclerView, mContext, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new DoNet() {
                                @Override
                                public void doWhat(String o, int id) {
                                    // A reply that fails jsonSuccess_msg is dropped and the error
                                    // view stays; otherwise result.username from the JSON drives
                                    // the retry.
                                    if (!JsonUtil.jsonSuccess_msg(o)) {
                                        return;
                                    }
                                    JSONObject obj = JSON.parseObject(o).getJSONObject("result");
                                    String username = obj.getString("username");
                                    afreshUseNameLogin(username);

                                }
                            }.doGet("https://japi.merchant.example/MerchantApi/api/service/jmessage/jMessage/" +
                                    "register.service", mContext, true);
                        }
                    }));
                    // Pull-to-refresh is turned off while no session exists, so it cannot call
                    // initData, which would only show the header.
                    mSmartRefreshLayout.setEnableRefresh(false);
                }
            }
        });
    }

    /**
     * 登录IM，失败时可请求接口重新注册后再登录
     *
     * @param username
     */
    private void toUseNameLogin(String username) {
        JMessageClient.login(username, "JMESSAGE_PASSWORD_PLACEHOLDER", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    // The list loads one second after login, while the badge, header and refresh
                    // switch update right away.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initData();
                        }
                    }, 1000);
                    // The unread total is a long and is narrowed to int for the badge.
                    activity.getSmsNotReadNumText().setBadgeNumber((int) JMessageClient.getAllUnReadMsgCount());
                    conv_list_head_view.setVisibility(View.GONE);
                    // Turns refresh back on, since a failed login earlier in this method disables
                    // it.
                    mSmartRefreshLayout.setEnableRefresh(true);
                } else {
                    conv_list_head_view.setVisibility(View.GONE);
                    adapter.setEmptyView(NoDataOrNetError.netUserError(mRecyclerView, mContext, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new DoNet() {
                                @Override
                                public void doWhat(String o, int id) {
                                    if (!JsonUtil.jsonSuccess_msg(o)) {
                                        return;
                                    }
                                    JSONObject obj = JSON.parseObject(o).getJSONObject("result");
                                    String username = obj.getString("username");
                                    // Retries through this same method, so a successful retry also
                                    // loads the list after the delay.
                                    toUseNameLogin(username);
                                }
                            }.doGet("https://japi.merchant.example/MerchantApi/api/service/jmessage/jMessage/" +
                                    "register.service", mContext, true);
                        }
                    }));
                    mSmartRefreshLayout.setEnableRefresh(false);
                }
            }
        });
    }


    private void initData() {
        // Without an IM user only the header is shown; the adapter keeps whatever it showed
        // before.
        if (JMessageClient.getMyInfo() != null) {
            activity.getSmsNotReadNumText().setBadgeNumber((int) JMessageClient.getAllUnReadMsgCount());
            // These lists are fields reused on every refresh; without clearing, each
            // pull-to-refresh would add the pinned items again and duplicate them.
            forCurrent.clear();
            topConv.clear();
            delFeedBack.clear();
            mDatas = JMessageClient.getConversationList();
            if (mDatas != null && mDatas.size() > 0) {
                SortConvList sort = new SortConvList();
                // Sorting before the split means the unpinned rest keeps SortConvList order after
                // the pinned ones are taken out.
                Collections.sort(mDatas, sort);
                for (Conversation item : mDatas) {
                    if (item.getTargetId().equals("feedback_Android") || item.getType().equals(ConversationType.chatroom)) {
                        delFeedBack.add(item);
                    }
                    // A non-empty extra marks a pinned conversation; the long-press dialog uses
                    // the same test to choose between pinning and unpinning.
                    if (!TextUtils.isEmpty(item.getExtra())) {
                        forCurrent.add(item);
                    }
                }
                topConv.addAll(forCurrent);
                mDatas.removeAll(forCurrent);
                mDatas.removeAll(delFeedBack);
            }
            // Example: sorted mDatas [A, P1, B, P2] with P1 and P2 pinned becomes [A, B]; if
            // SortTopConvList orders them [P2, P1], inserting at indexes 0 and 1 gives [P2, P1, A,
            // B].
            if (topConv != null && topConv.size() > 0) {
                SortTopConvList sort = new SortTopConvList();
                Collections.sort(topConv, sort);
                int i = 0;
                for (Conversation item : topConv) {
                    mDatas.add(i, item);
                    i++;
                }
            }
            // An empty result shows the no-data view instead of an empty adapter.
            if (mDatas != null && mDatas.size() != 0) {
                adapter.setNewData(mDatas);
            } else {
                adapter.setEmptyView(NoDataOrNetError.noData(mRecyclerView, mContext, "暂时没有会话"));
            }
            // Ends the refresh animation in both branches, so a pull always finishes.
            mSmartRefreshLayout.finishRefresh(true);
        } else {
            conv_list_head_view.setVisibility(View.VISIBLE);
        }
    }

    private void initView(View view) {
        mSmartRefreshLayout = view.findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        conv_list_head_view = view.findViewById(R.id.conv_list_head_view);
        // This text view sits inside the header view; it carries both the kicked-offline relogin
        // link and the no-network text.
        check_network_hit = conv_list_head_view.findViewById(R.id.check_network_hit);
        check_network_hit = conv_list_head_view.findViewById(R.id.check_network_hit);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChatListAdapter(R.layout.item_conv_list);
        mRecyclerView.setAdapter(adapter);

        // Pull-to-refresh reloads from JMessageClient's local conversation store through initData.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        // The title bar belongs to the host activity's layout, so it is looked up on the activity,
        // not on this fragment's view.
        CommonTitleBar titleBar = activity.findViewById(R.id.titleBar);
        titleBar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no session, afreshUseNameLogin logs in and opens the service chat on
                // success; otherwise the service chat opens directly.
                if (JMessageClient.getMyInfo() == null) {//会话已结束  需要重新登录
                    afreshUseNameLogin(MyApplication.mUser.getUserName());
                } else {//会话可用
                    getService();
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int i) {
                // Taps do nothing while logged out, and any conversation whose target is not a
                // UserInfo, such as a group, is ignored, so only single chats open.
                if (JMessageClient.getMyInfo() == null) {
                    return;
                }
                Conversation conv = adapter.getData().get(i);
                if (!(conv.getTargetInfo() instanceof UserInfo)) {
                    return;
                }
                String targetId = ((UserInfo) conv.getTargetInfo()).getUserName();
                Intent intent = new Intent();
                intent.putExtra("targetId", targetId);
                intent.putExtra("targetAppKey", conv.getTargetAppKey());
                // Passes the unsent draft kept by the adapter under the conversation id, so
                // ChatActivity can restore it.
                intent.putExtra("draft", adapter.getDraft(conv.getId()));
                intent.putExtra("conv_title", conv.getTitle());
                intent.setClass(mContext, ChatActivity.class);
                mContext.startActivity(intent);
            }
        });
        adapter.setOnItemLongClick(new ChatListAdapter.OnItemLongClick() {
            @Override
            public void onLongClick(Conversation conv) {
                final Conversation item = conv;
                if (null != item) {
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.jmui_delete_conv_ll:
                                    // Deletes locally by group id for groups; every other type is
                                    // treated as a single chat and deleted by username.
                                    if (item.getType() == ConversationType.group) {
                                        JMessageClient.deleteGroupConversation(((GroupInfo) item.getTargetInfo()).getGroupID());
                                    } else {
                                        JMessageClient.deleteSingleConversation(((UserInfo) item.getTargetInfo()).getUserName());
                                    }
                                    // The conversation is removed from JMessage first, then from
                                    // the adapter's data, and the rows are redrawn.
                                    adapter.getData().remove(item);
                                    int length = mDatas.size();
                                    adapter.notifyDataSetChanged();
                                    mDialog.dismiss();
                                    break;
                                case R.id.jmui_top_conv_ll:
                                    // Toggles pinning: a non-empty extra means the item is pinned,
                                    // so the option unpins it, and otherwise it pins it.
                                    if (!TextUtils.isEmpty(item.getExtra())) {
                                        adapter.setCancelConvTop(item);
                                    } else {
                                        adapter.setConvTop(item);
                                    }
                                    mDialog.dismiss();
                                    break;
                            }
                        }
                    };
                    // The last argument is true for an unpinned conversation, so the dialog can
                    // label its pin option to match.
                    mDialog = DialogCreator.createDelConversationDialog(mContext, listener, TextUtils.isEmpty(item.getExtra()));
                    mDialog.show();
                    // Fixes the dialog at 600 px wide with wrapped height, after show() has
                    // created its window.
                    mDialog.getWindow().setLayout(600, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        });
        // The spans below cover the two characters after the last full-width comma: that comma is
        // at index 16, so each span runs from 17 to 19, end exclusive, and clicking it logs in
        // again.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0812BB"));
        SpannableString spannableString = new SpannableString("您的账号在其他地方登录，您已下线，点击重新登录");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
               toUseNameLogin(MyApplication.mUser.getUserName());
            }
        }, spannableString.toString().lastIndexOf("，") + 1, spannableString.toString().lastIndexOf("，") + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan, spannableString.toString().lastIndexOf("，") + 1, spannableString.toString().lastIndexOf("，") + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), spannableString.toString().lastIndexOf("，") + 1, spannableString.toString().lastIndexOf("，") + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        check_network_hit.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, and
        // the relogin link would not respond.
        check_network_hit.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 获取在线客服并打开与其的会话
     */
    private void getService() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String o, int id) {
                // A failed reply is ignored silently, so the tap has no visible effect.
                if (!JsonUtil.jsonSuccess_msg(o)) {
                    return;
                }
                JSONObject object = JSON.parseObject(o);
                object = object.getJSONObject("result");
                String username = object.getString("username");
                // Looks up the returned username in IM, because opening the chat needs its app key
                // and display names.
                JMessageClient.getUserInfo(username, new GetUserInfoCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                        if (responseCode != 0 || userInfo == null) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(mContext, ChatActivity.class);
                        intent.putExtra("targetId", userInfo.getUserName());
                        intent.putExtra("targetAppKey", userInfo.getAppKey());
                        // Title fallback: note name if set, else nickname, else username; with no
                        // note name and a nickname set, the nickname is shown.
                        String titleName = userInfo.getNotename();
                        if (TextUtils.isEmpty(titleName)) {
                            titleName = userInfo.getNickname();
                            if (TextUtils.isEmpty(titleName)) {
                                titleName = userInfo.getUserName();
                            }
                        }
                        intent.putExtra("conv_title", titleName);
                        // If no local conversation exists yet, one is created and a
                        // createConversation event is posted, so onEvent(Event) below adds a row
                        // before the chat opens.
                        if (JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey()) == null) {
                            Conversation conv = Conversation.createSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                            EventBus.getDefault().post(new Event.Builder().setType
                                    (EventType.createConversation).setConversation(conv).build());
                        }
                        startActivity(intent);
                    }
                });
            }
        };
        // Network errors are swallowed; nothing is shown to the user.
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {

            }
        });
        doNet.doGet("https://japi.merchant.example/MerchantApi/api/service/system/customer/online/" +
                "getList.service", mContext, true);
    }

    /**
     * 本地IM用户登录状态改变事件：有用户信息时缓存用户名和头像路径并登出
     *
     * @param event 事件
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        LoginStateChangeEvent.Reason reason = event.getReason();
        UserInfo myInfo = event.getMyInfo();

        // Any login state change that carries a user caches the username and avatar path,
        // preferring an existing avatar file and falling back to FileHelper's path, then logs out.
        if (myInfo != null) {
            File avatarFile = myInfo.getAvatarFile();
            String filePath;
            if (avatarFile != null && avatarFile.exists()) {
                filePath = avatarFile.getAbsolutePath();
            } else {
                filePath = FileHelper.getUserAvatarPath(myInfo.getUserName());
            }
            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            SharePreferenceManager.setCachedAvatarPath(filePath);
            JMessageClient.logout();
        }
        // Only user_logout shows the header; other reasons change nothing in the view.
        switch (reason) {
            case user_logout:
                conv_list_head_view.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * JMessage delivers onEvent off the main thread, so the view work below is posted with
     * runOnUiThread.
     */
    public void onEvent(MessageEvent event) {
        Message msg = event.getMessage();
        final Conversation conv;
        // The conversation is found by group id for group messages and by username and app key for
        // single ones.
        if (msg.getTargetInfo() instanceof GroupInfo) {
            conv = JMessageClient.getGroupConversation(((GroupInfo) msg.getTargetInfo()).getGroupID());
        } else {
            UserInfo userInfo = (UserInfo) msg.getTargetInfo();
            conv = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo
                    .getAppKey());
        }
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Moves the conversation that got a message to the top of the list and refreshes
                // the badge total.
                adapter.setToTop(conv);
                activity.getSmsNotReadNumText().setBadgeNumber((int) JMessageClient.getAllUnReadMsgCount());
            }
        });
    }

    /**
     * A retracted message changes the conversation's last message and its unread state, so it is
     * handled like a new message.
     */
    public void onEvent(MessageRetractEvent event) {
        final Conversation conversation = event.getConversation();
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setToTop(conversation);
                activity.getSmsNotReadNumText().setBadgeNumber((int) JMessageClient.getAllUnReadMsgCount());
            }
        });
    }

    /**
     * Read receipts change unread markers, so every row is redrawn along with the badge; nothing
     * happens without a session.
     */
    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        if (JMessageClient.getMyInfo() != null) {
            adapter.notifyDataSetChanged();
            activity.getSmsNotReadNumText().setBadgeNumber((int) JMessageClient.getAllUnReadMsgCount());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen refreshes the badge, or shows the header if the session has
        // ended meanwhile.
        if (JMessageClient.getMyInfo() != null) {
            activity.getSmsNotReadNumText().setBadgeNumber((int) JMessageClient.getAllUnReadMsgCount());
        } else {
            conv_list_head_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 收到离线消息后更新会话排序和未读数
     *
     * @param event 离线消息事件
     */
    public void onEvent(OfflineMessageEvent event) {
        //获取此次离线消息所属的会话，并刷新该会话
        final Conversation conv = event.getConversation();
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the same filter as initData, so feedback and chatroom conversations are not
                // moved into view by offline messages.
                if (!conv.getTargetId().equals("feedback_Android") && conv.getType() != ConversationType.chatroom) {
                    adapter.setToTop(conv);
                }
                activity.getSmsNotReadNumText().setBadgeNumber((int) JMessageClient.getAllUnReadMsgCount());
            }
        });
    }

    /**
     * Handles list changes posted by other screens and by getService; ThreadMode.MAIN lets it
     * touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.getType()) {
            case createConversation:
                Conversation conv = event.getConversation();
                if (conv != null) {
                    adapter.addNewConversation(conv);
                }
                break;
            case deleteConversation:
                conv = event.getConversation();
                if (conv != null) {
                    adapter.deleteConversation(conv);
                }
                break;
            case draft:
                conv = event.getConversation();
                String draft = event.getDraft();
                // A non-empty draft is stored and its conversation moved to the top; an empty
                // draft removes the stored one.
                if (!TextUtils.isEmpty(draft)) {
                    adapter.putDraftToMap(conv, draft);
                    adapter.setToTop(conv);
                } else {
                    adapter.delDraftFromMap(conv);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化NetworkReceiver
     */
    private void initReceiver() {
        // Listens for connectivity broadcasts to show or hide the offline header.
        mReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(mReceiver, filter);
    }

    private class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent is null-checked before its action is compared with the connectivity
            // action.
            if (intent != null && intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // No active network replaces the header text with the disconnected hint,
                // overwriting the relogin text set in initView, and shows the header.
                if (networkInfo == null) {
                    check_network_hit.setText(mContext.getResources().getString(R.string.network_disconnected_hint));
                    conv_list_head_view.setVisibility(View.VISIBLE);
                } else {
                    // Any active network hides the header, whatever had made it visible.
                    conv_list_head_view.setVisibility(View.GONE);
                }
            }
        }
    }
}
