/*
 * Startup screen that asks the server which screen to open next. initView sends the request,
 * passing the handler and message code 1 to Http.ChoicePost. MyHandler later receives a ChoiceBean
 * in msg.obj. On a ret of 200 it waits two seconds, opens one of two activities and finishes this
 * one.
 */
package com.example.qdbwl;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.qdbwl.addfunction.CountDownTimerUtils2;
import com.example.qdbwl.addfunction.SplashActivity;
import com.example.qdbwl.grounding.module.notes.main.GroundingActivity;
import com.example.qdbwl.net.Http;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_choice)
public class ChoiceActivity extends BaseActivity {
    String url="http://api.example:8081/?service=Tools.start&sign=asd";
    private CountDownTimerUtils2 mCountDownTimerUtils;



    private Handler handler = new MyHandler(this);

    @Override
    protected void initView() {
        super.initView();
        requestData();
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "qdbwl");
        // The trailing 1 is the message code matched by case 1 in handleMessage, so changing one
        // means changing the other.
        Http.ChoicePost(this, url, map, handler, ChoiceBean.class, 1);
    }

    private static class MyHandler extends Handler {
        /**
         * Holds the activity weakly so that a pending message does not keep a closed activity in
         * memory, which means get() can return null.
         */
        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This can be null if the activity has been collected, and it is only checked inside
            // the delayed runnables.
            final ChoiceActivity choiceActivity = (ChoiceActivity) weakReference.get();
            switch (msg.what) {
                case 1:
                    ChoiceBean choiceBean = (ChoiceBean) msg.obj;
                    if (choiceBean != null) {
                        // Only a ret of 200 navigates, while a null bean or any other code leaves
                        // this screen open with nothing scheduled.
                        if(choiceBean.getRet()==200){
                            // start == 0 opens the notes screen, anything else the splash screen
                            if(choiceBean.getData().getStart()==0){
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // By the time the 2000 ms delay ends the activity may be
                                        // gone or already finishing, so starting a screen from it
                                        // is skipped.
                                        if (choiceActivity == null || choiceActivity.isFinishing()) {
                                            return;
                                        }
                                        choiceActivity.startActivity(new Intent(choiceActivity, GroundingActivity.class));
                                        // Finishing removes the choice screen so Back does not
                                        // return to it.
                                        choiceActivity.finish();
                                    }
                                }, 2000L);
                            }else{
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (choiceActivity == null || choiceActivity.isFinishing()) {
                                            return;
                                        }
                                        choiceActivity.startActivity(new Intent(choiceActivity, SplashActivity.class));
                                        choiceActivity.finish();
                                    }
                                }, 2000L);
                            }
                        }

                    }
                    break;
            }
        }
    }
}
