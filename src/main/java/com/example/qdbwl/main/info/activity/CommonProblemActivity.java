/*
 * Posts the product id and a signature to the problem endpoint on start. A static MyHandler,
 * holding the activity weakly, receives the ProblemBean under what 1. It rebuilds the problems
 * container with one question and answer row per item.
 */
package com.example.qdbwl.main.info.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.qdbwl.BaseActivity;
import com.example.qdbwl.MyApplication;
import com.example.qdbwl.R;
import com.example.qdbwl.main.info.bean.ProblemBean;
import com.example.qdbwl.net.CallUrls;
import com.example.qdbwl.net.Http;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 常见问题：each question with its answer, from the server.
 */
@ContentView(R.layout.activity_problem)
public class CommonProblemActivity extends BaseActivity {
    @ViewInject(R.id.problems)
    private LinearLayout problems;
    private Handler handler = new MyHandler(this);

    @Override
    protected void initView() {
        initToolbar("常见问题");
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", MyApplication.getAppPackageID());
        // The signature is the MD5 of the key name, its value and the
        // Http.getServce("Product.problem") value, joined in that order.
        map.put("sign", Http.md5_encrypt("product_id" + MyApplication.getAppPackageID() + Http.getServce("Product.problem")));
        // The handler only acts on what 1, the same number passed here.
        Http.post(this, CallUrls.PROBLEM, map, handler, ProblemBean.class, 1);
    }

    /**
     * Static so the handler keeps no implicit reference to the activity; the WeakReference lets
     * the activity be collected.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CommonProblemActivity activity = (CommonProblemActivity) weakReference.get();
            switch (msg.what) {
                case 1:
                    ProblemBean bean = (ProblemBean) msg.obj;
                    // Clears old rows so a repeated response replaces the list instead of
                    // appending to it.
                    activity.problems.removeAllViews();
                    for (ProblemBean.DataBean item : bean.getData()) {
                        // Passing the parent with false gives the row the container's layout
                        // params without attaching it; addView attaches it.
                        View row = activity.getLayoutInflater().inflate(R.layout.item_problem, activity.problems, false);
                        ((TextView) row.findViewById(R.id.question)).setText(item.getQuestion());
                        ((TextView) row.findViewById(R.id.answer)).setText(item.getAnswer());
                        activity.problems.addView(row);
                    }
                    break;
            }
        }
    }
}
