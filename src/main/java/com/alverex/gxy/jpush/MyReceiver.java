/*
 * Reacts only to the JPush "notification opened" broadcast and returns at once for any other
 * action. It parses the notification's extra JSON, picks a screen from its keys and the logged-in
 * user's type, and starts that screen with all the original extras copied over.
 */
package com.alverex.gxy.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.activitys.dailishang.BaoDanAgentDetailActivity;
import com.alverex.gxy.activitys.message.MessageIndexActivity;
import com.telnolin.lib_common.base.BaseApplication;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的广播接收器：用户点开通知时按附加字段（cn.jpush.android.EXTRA）打开对应界面。
 * 代理商收到带 insureId 的通知 → 保单详情（BaoDanAgentDetailActivity 自己读取附加字段），messageType → 消息中心，
 * 其余 → TestActivity（显示标题、内容和 insureId）。
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        Bundle bundle = intent.getExtras();
        String extras = bundle == null ? null : bundle.getString(JPushInterface.EXTRA_EXTRA);
        JSONObject json = null;
        if (!TextUtils.isEmpty(extras)) {
            try {
                // Unparseable extras count as no extras, so the tap falls through to TestActivity.
                json = JSONObject.parseObject(extras);
            } catch (Exception e) {
                json = null;
            }
        }
        Intent i = new Intent();
        // insureId leads to the detail screen only for user type 2; for any other user, such a
        // notification moves on to the messageType check.
        if (json != null && json.containsKey("insureId") && BaseApplication.mUser != null
                && BaseApplication.mUser.getUserType() == 2) {
            i.setClass(context, BaoDanAgentDetailActivity.class);
        } else if (json != null && json.containsKey("messageType")) {
            i.setClass(context, MessageIndexActivity.class);
        } else {
            i.setClass(context, TestActivity.class);
        }
        if (bundle != null) {
            i.putExtras(bundle);
        }
        // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TOP finishes
        // the screens above an instance that is already open.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }
}
