/*
 * Countdown that writes the remaining whole seconds and a skip label into a TextView, which may be
 * null.
 */
package com.alverex.gxy.views;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 启动页倒计时: shows the seconds left of the start screen.
 */
public class CountDownTimerIndex extends CountDownTimer {
    private final TextView mTextView;

    public CountDownTimerIndex(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Adding 999 rounds up: 4001 ms shows 5s and 4000 ms shows 4s, so no tick shows 0 before
        // onFinish.
        if (mTextView != null) mTextView.setText((millisUntilFinished + 999) / 1000 + "s 跳过");
    }

    @Override
    public void onFinish() {
        if (mTextView != null) mTextView.setText("0s 跳过");
    }
}
