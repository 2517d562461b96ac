/*
 * Countdown for the verification code button: every tick keeps the TextView disabled and shows the
 * seconds left, and onFinish re-enables it with a retry label; the view must not be null.
 */
package com.alverex.gxy.views;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: the send button stays off and counts down until a new code may be asked for.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        // Adding 999 rounds up, so 59001 ms shows 60 seconds.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒后可重新发送");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
