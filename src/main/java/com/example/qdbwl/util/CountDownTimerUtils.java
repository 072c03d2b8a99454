/*
 * Runs the verification-code resend button as a countdown. While it runs, the TextView is not
 * clickable and shows the whole seconds left on a highlighted background. When time runs out, it
 * becomes clickable again with its resend text and normal colours.
 */
package com.example.qdbwl.util;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.example.qdbwl.R;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private Context context;
    private boolean is;

    /**
     * @param textView          传入的控件
     * @param millisInFuture    总的时间
     * @param countDownInterval 间隔时间
     */
    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false); //设置不可点击
        // Integer division truncates, so 59500 ms left shows "59s".
        mTextView.setText(millisUntilFinished / 1000 + "s");
        mTextView.setTextColor(context.getResources().getColor(R.color.white));
        mTextView.setBackgroundResource(R.drawable.edittext_bg_g);
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
        // This colours the first two characters, which are the digits for "59s" and the whole text
        // for "5s".
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }


    @Override
    public void onFinish() {
        // Restores the clickable state that every tick removed.
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);//重新获得点击
        mTextView.setBackgroundResource(R.drawable.edittext_bg);
        mTextView.setTextColor(context.getResources().getColor(R.color.detail_num));
    }
}
