package com.example.qdbwl.addfunction;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts the seconds down on a skip view; at the end the view is clicked, as if skipped.
 */
public class CountDownTimerUtils2 extends CountDownTimer {
    private final TextView mTextView;

    public CountDownTimerUtils2(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds: 2,400 ms left shows 3s and 2,000 ms shows 2s.
        mTextView.setText("跳过 " + (millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        // Clicking the view runs its listener, so timing out and tapping take the same path.
        mTextView.performClick();
    }
}
