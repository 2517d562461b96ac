/*
 * Splash screen that waits briefly and then routes the user. First runs go to the guide screen, a
 * stored login goes to Main2Activity, and everything else goes to LoginActivity. Both the delayed
 * handler message and a touch call isFirst, so a tap skips the wait. Every exit path clears
 * pending messages.
 */
package com.alverex.gxy.activitys.start;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.Main2Activity;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.views.CountDownTimerIndex;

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
    // Message 1 arrives after 2000 ms and triggers isFirst. The countdown on indexTv runs 3000 ms
    // in 1000 ms steps, so the jump normally happens before it ends.
    handler.sendEmptyMessageDelayed(1, 2000);

    //倒计时
    CountDownTimerIndex downTimerIndex = new CountDownTimerIndex(indexTv, 3000, 1000);
    downTimerIndex.start();
  }

  @Override
  protected void initData() {

  }

  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      //2秒后执行的操作
      isFirst();
    }
  };

  //判断是否是第一次进入APP
  private void isFirst() {
    if (MySharePreference.isFirst(this)) {
      handler.removeCallbacksAndMessages(null);
      ActivityUtils.startActivity(LeaderActivity.class);
      closeCurrentActivity();
    } else {
      if (!doLogin(this)) {
        handler.removeCallbacksAndMessages(null);
        ActivityUtils.startActivity(LoginActivity.class);
        closeCurrentActivity();
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Only the release of a touch counts, so one tap triggers a single isFirst call.
    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
      isFirst();
    }
    return true;
  }

  @Override
  protected void onDestroy() {
    // Dropping the pending message keeps isFirst from starting another screen after this one is
    // destroyed.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  /**
   * 判断是否已经登录
   * @param activity 当前页面
   * @return true 或 false
   */
  public static boolean doLogin(Activity activity) {
    // With a stored login, this initialises the application, starts Main2Activity and finishes the
    // given activity. Callers use the result only to decide whether to open the login screen.
    // LoginActivity also uses it to skip itself.
    if (MySharePreference.isLogged()) {
      //初始化login
      MyApplication.init();
      MyApplication.initialize();
      ActivityUtils.startActivity(Main2Activity.class);
      ActivityUtils.finishActivity(activity, true);
    }
    return MySharePreference.isLogged();
  }
}
