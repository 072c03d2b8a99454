/*
 * Signs a user in with a phone number and an SMS code. Tapping the code button shows four random
 * digits in the pin boxes, creates a 60-second countdown on that button and posts a signed SMS
 * request. Tapping send posts a signed login request. Both replies come back to one handler, keyed
 * by what. For 1 it starts the countdown and applies the SMS result two seconds later. For 2 it
 * stores the returned member data in SystemParams, replays any pending start or home statistics
 * and finishes with result code 9.
 */
package com.example.qdbwl.main.me.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.qdbwl.BaseActivity;
import com.example.qdbwl.BaseData2;
import com.example.qdbwl.MyApplication;
import com.example.qdbwl.R;
import com.example.qdbwl.main.me.bean.LoginBean;
import com.example.qdbwl.net.CallUrls;
import com.example.qdbwl.net.Http;
import com.example.qdbwl.util.CountDownTimerUtils;
import com.example.qdbwl.util.config.SystemParams;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {


    /**
     * These fields are filled by xUtils view injection against the ContentView layout, not by
     * findViewById.
     */
    @ViewInject(R.id.yzm)
    private TextView yzm;
    @ViewInject(R.id.user_phone)
    private EditText edit_phone;
    @ViewInject(R.id.user_code)
    private EditText edit_code;
    @ViewInject(R.id.tv_pin_num1)
    private TextView tv_pin_num1;
    @ViewInject(R.id.tv_pin_num2)
    private TextView tv_pin_num2;
    @ViewInject(R.id.tv_pin_num3)
    private TextView tv_pin_num3;
    @ViewInject(R.id.send)
    private LinearLayout send;
    @ViewInject(R.id.tv_pin_num4)
    private TextView tv_pin_num4;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbar_title;
    /**
     * Row holding the four pin digit views. The SMS reply either hides it or slides it in.
     */
    @ViewInject(R.id.pin_code)
    private LinearLayout pin_code;
    // 验证码按钮的倒计时
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Handles both request replies: what = 1 for the SMS reply, what = 2 for the login reply.
     */
    private Handler handler = new MyHandler(LoginActivity.this);

    @Override
    protected void initView() {
        super.initView();
        toolbar_title.setText("登录");
        toolbar.setTitle("");
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.mipmap.icon_return2);

        setSupportActionBar(toolbar);
        //给左上角图标的左边加上一个返回的图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //左上角图标的监听
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
        edit_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Only switches the send button background between the empty-code and
                // non-empty-code drawables. Alpha is set to 1 when text appears and is never
                // lowered in this class.
                String s = edit_code.getText().toString();
                if (s.length() == 0) {
                    send.setBackgroundResource(R.drawable.login_send_bg);
                } else {
                    send.setBackgroundResource(R.drawable.login_normal_bg);
                    send.setAlpha(1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


                if (editable.length() == 11) {
                    edit_code.requestFocus();
                }

            }
        });
        edit_phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String s1 = edit_phone.getText().toString();
                // The length is checked after every edit. Once the phone field holds exactly 11
                // characters, focus moves to the code field.
                if (s1.length() == 11) {
                    edit_phone.clearFocus();
                    edit_code.requestFocus();

                }

            }
        });
        yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 验证获取验证码
                String phone_value = edit_phone.getText().toString().trim();
                // Only emptiness is checked here. No length or digit check is made before sending.
                if (TextUtils.isEmpty(phone_value)) {
                    Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_LONG).show();
                } else {
                    // The pin digits are set and the timer is created before the request goes out,
                    // but the timer only runs once a reply arrives.
                    setPin_code();
                    mCountDownTimerUtils = new CountDownTimerUtils(LoginActivity.this, yzm, 60000, 1000);


                    Map<String, Object> map = new HashMap<>();
                    map.put("product_id", MyApplication.getAppPackageID());
                    map.put("channel_id", MyApplication.getChannelID());
                    map.put("phone",phone_value);
                    map.put("device_id", MyApplication.getDeviceToken());
                    // The sign is the Http.md5_encrypt result over each key followed by its value,
                    // with keys in alphabetical order (channel_id, device_id, phone, product_id),
                    // then the Http.getServce("Sms.sendSms") value appended. Adding or renaming a
                    // parameter means changing this string too.
                    map.put("sign",Http.md5_encrypt("channel_id"+MyApplication.getChannelID()+"device_id"+MyApplication.getDeviceToken()+"phone"+phone_value+"product_id"+MyApplication.getAppPackageID()+Http.getServce("Sms.sendSms")));
                    Http.post(LoginActivity.this, CallUrls.SMS, map, handler, BaseData2.class, 1);

                }
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone_value = edit_phone.getText().toString().trim();
                String code_value = edit_code.getText().toString().trim();
                if (TextUtils.isEmpty(phone_value)) {
                    Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(code_value)) {
                    Toast.makeText(getApplicationContext(), "请输入验证码", Toast.LENGTH_LONG).show();
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("product_id", MyApplication.getAppPackageID());
                    map.put("channel_id", MyApplication.getChannelID());
                    map.put("phone",phone_value);
                    map.put("device_id", MyApplication.getDeviceToken());
                    // Same scheme as the SMS request, with "code" and its value inserted in
                    // alphabetical position and getServce("User.login") at the end. The code is
                    // put into the map after the sign is built; the sign already includes it.
                    map.put("sign",Http.md5_encrypt("channel_id"+MyApplication.getChannelID()+"code"+code_value+"device_id"+MyApplication.getDeviceToken()+"phone"+phone_value+"product_id"+MyApplication.getAppPackageID()+Http.getServce("User.login")));
                    map.put("code", code_value);
                    // The reply is parsed as LoginBean and delivered to the handler with what = 2.
                    Http.post(LoginActivity.this, CallUrls.LOGIN, map, handler, LoginBean.class, 2);

                }
            }
        });
    }

    /**
     * Draws digits 0 to 9 into a set until it holds four distinct ones, so a repeated draw is
     * discarded and drawn again. The result is always four characters, in the set's iteration
     * order.
     */
    public String randomNum() {
        Random random = new Random();
        // 去掉重复的随机数
        Set<Integer> set = new HashSet<>();
        while (set.size() < 4) {
            int randomInt = random.nextInt(10);
            set.add(randomInt);
        }
        // 输出生成的无重复4位随机数
        StringBuffer sb = new StringBuffer();
        for (Integer i : set) {
            sb.append("" + i);
        }
        return sb.toString();
    }

    public void setPin_code() {
        // The substring calls rely on randomNum returning exactly four single-digit characters.
        String num = randomNum().trim();
        tv_pin_num1.setText(num.substring(0, 1));
        tv_pin_num2.setText(num.substring(1, 2));
        tv_pin_num3.setText(num.substring(2, 3));
        tv_pin_num4.setText(num.substring(3, 4));
    }

    private static class MyHandler extends Handler {
        /**
         * Holds the activity weakly, so a reply arriving after the activity is collected is
         * dropped.
         */
        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            final LoginActivity loginActivity = (LoginActivity) weakReference.get();
            if (loginActivity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    if (msg != null && null != msg.obj) {
                        final BaseData2 baseData = (BaseData2) msg.obj;
                        // The countdown starts for any reply with a body, whatever its ret value.
                        loginActivity.mCountDownTimerUtils.start();
                        // The result is applied after 2000 ms. ret 200 hides the pin boxes; any
                        // other ret slides them in from one own height above. The toast tells
                        // which it was.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (baseData.getRet()==200){
                                    loginActivity.pin_code.setVisibility(View.GONE);
                                }else {
                                    Animation mShowAction = new TranslateAnimation(
                                            Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                                            Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_PARENT, 0);
                                    mShowAction.setDuration(500);
                                    loginActivity.pin_code.startAnimation(mShowAction);
                                    loginActivity.pin_code.setVisibility(View.VISIBLE);

                                }
                                Toast.makeText(loginActivity.getApplicationContext(), baseData.getRet()==200 ? "短信发送成功" : "短信发送失败", Toast.LENGTH_LONG).show();
                            }
                        }, 2000);
                    }
                    break;
                case 2:
                    if (msg != null && null != msg.obj) {
                        LoginBean baseData = (LoginBean) msg.obj;
                        // Member id and phone are saved through setUserInfo. "isID" and "isMsg"
                        // store the picture and basic-info submission flags from the reply.
                        SystemParams.getInstance().setUserInfo(baseData.getData().getMember_id(), baseData.getData().getPhone());
                        SystemParams.getInstance().setString("isID", baseData.getData().getIs_sub_pic());
                        SystemParams.getInstance().setString("isMsg", baseData.getData().getIs_sub_basic());
                        // The statistics replay runs only if "state" is non-empty and "start_num"
                        // is not "0", even when state is "home". Example: state "home", start_num
                        // "2" and home_num "3" send three "home" events. With start_num "0", no
                        // events are sent.
                        if (!TextUtils.isEmpty(SystemParams.getInstance().getString("state",""))&&!SystemParams.getInstance().getString("start_num","0").equals("0")){

                            if (SystemParams.getInstance().getString("state","").equals("start")){
                                // parseInt throws if the stored count is not a whole number.
                                int count=Integer.parseInt(SystemParams.getInstance().getString("start_num","0"));

                                for (int i=0;i<count;i++){
                                    ((MyApplication)loginActivity.getApplication()).sendStatistics("start",SystemParams.getInstance().getString("start_id",""));
                                }
                            } else if (SystemParams.getInstance().getString("state","").equals("home")){
                                int count=Integer.parseInt(SystemParams.getInstance().getString("home_num","0"));
                                for (int i=0;i<count;i++){
                                    ((MyApplication)loginActivity.getApplication()).sendStatistics("home",SystemParams.getInstance().getString("home_id",""));
                                }

                            }

                        }
                        // Result code 9 tells the activity that started this one for a result that
                        // login completed.
                        loginActivity.setResult(9);
                        loginActivity.finish();
                    }
                    break;
            }
        }
    }

}
