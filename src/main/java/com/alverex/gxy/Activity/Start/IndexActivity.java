/*
 * Splash screen that shows a countdown and then routes the user on, either after a two-second
 * delay or when the user taps the screen. initTitle queues a delayed handler message and starts
 * the countdown on indexTv. Both that message and a lifted finger call isFirst. isFirst sends a
 * first-time user to LeaderActivity and a user who is not logged in to LoginActivity. Otherwise
 * doLogin opens Main2Activity because the stored login flag is set. Pending handler messages are
 * cleared before the first two routes and in onDestroy, so a queued isFirst cannot fire after the
 * screen has moved on.
 */
package com.alverex.gxy.Activity.Start;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.Activity.Main2Activity;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.View.CountDownTimerIndex;
import com.alverex.gxy.common.BaseActivity;

public class IndexActivity extends BaseActivity {

    @BindView(R.id.index_tv)
    TextView indexTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {


        // The handler never reads the message's what value (1); any message that reaches it runs
        // isFirst.
        handler.sendEmptyMessageDelayed(1, 2000);
        // Counts down 3000 ms in 1000 ms ticks on indexTv, so the 2000 ms routing message fires
        // before the countdown ends.
        CountDownTimerIndex mCountDownTimerIndex = new CountDownTimerIndex(indexTv, 3000, 1000);
        mCountDownTimerIndex.start();

    }

    @Override
    protected void initData() {

    }

    /**
     * 第一次打开时跳转引导页
     * 已登录时进入主页
     * 其他情况进入登录页
     */
    private void isFirst() {
        // Checked in order: first launch wins over login state, and the doLogin call only runs
        // when this is not the first launch.
        if (MySharePreference.isFirst(this)) {
            handler.removeCallbacksAndMessages(null);
            ActivityUtils.startActivity(LeaderActivity.class);
            closeCurrentActivity();
        } else if (!doLogin(this)) {
            handler.removeCallbacksAndMessages(null);
            ActivityUtils.startActivity(LoginActivity.class);
            closeCurrentActivity();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A tap (finger lifted) skips the wait. Returning true marks the event as handled.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            isFirst();
        }
        // Returned for every action, so the down and move events are consumed too and the up event
        // keeps arriving.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Drops a still-pending delayed message so isFirst cannot run on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 已登录时进入主页并关闭当前页
     *
     * @param activity 当前页
     * @return 已登录为true，否则false
     */
    public static boolean doLogin(Activity activity) {
        if (MySharePreference.isLogged()) {
            ActivityUtils.startActivity(Main2Activity.class);
            ActivityUtils.finishActivity(activity, true);
        }
        return MySharePreference.isLogged();
    }


    /**
     * Created as the activity is constructed, on the main thread, so handleMessage and the isFirst
     * it calls run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isFirst();
        }
    };
}
