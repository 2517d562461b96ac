/*
 * Splash screen that decides where the app goes next, either after a 2-second delayed handler
 * message or when the user lifts a finger. A first launch goes to the guide screen. Otherwise, a
 * logged-in user goes to the main screen after app initialization, and everyone else goes to
 * login.
 */
package com.alverex.gxy.activitys.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alverex.gxy.R;
import com.alverex.gxy.activitys.Main2Activity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.views.CountDownTimerIndex;

public class IndexActivity2 extends AppCompatActivity {

  @BindView(R.id.index_tv)
  TextView indexTv;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_index);
    ButterKnife.bind(this);

    // The delayed message starts routing; a touch release may run isFirst sooner.
    handler.sendEmptyMessageDelayed(1, 2000);

    //倒计时
    CountDownTimerIndex downTimerIndex = new CountDownTimerIndex(indexTv, 3000, 1000);
    downTimerIndex.start();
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
      // Pending messages are cleared so the delayed routing cannot run a second time after a touch
      // has already routed.
      handler.removeCallbacksAndMessages(null);
      startActivity(new Intent(this, LeaderActivity.class));
      closeCurrentActivity();
    } else {
      // doLogin opens the main screen itself when logged in, so only the false case is handled
      // here.
      if (!doLogin(this)) {
        handler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, LoginActivity2.class));
        closeCurrentActivity();
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
      isFirst();
    }
    // Returning true consumes every touch event.
    return true;
  }

  @Override
  protected void onDestroy() {
    // Keeps the delayed message from reaching a destroyed activity.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  /**
   * 判断是否已经登录
   * @param activity 当前页面
   * @return true 或 false
   */
  public boolean doLogin(Activity activity) {
    if (MySharePreference.isLogged()) {
      //初始化login
      MyApplication.init();
      MyApplication.initialize();
      startActivity(new Intent(this, Main2Activity.class));
      finish();
    }
    return MySharePreference.isLogged();
  }

  public void closeCurrentActivity() {
    finish();
  }
}
