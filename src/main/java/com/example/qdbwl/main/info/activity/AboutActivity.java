/*
 * Shows an about screen that first displays description text from resources. requstData then posts
 * a signed request, and MyHandler handles message 1: when ret is 200 it loads the logo, sets the
 * product name and rewrites the description line by line. The handler holds the activity only
 * weakly and drops results once the activity is gone or destroyed.
 */
package com.example.qdbwl.main.info.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.qdbwl.BaseActivity;
import com.example.qdbwl.MyApplication;
import com.example.qdbwl.R;
import com.example.qdbwl.main.info.bean.AboutBean;
import com.example.qdbwl.net.CallUrls;
import com.example.qdbwl.net.Http;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_about1)
public class AboutActivity extends BaseActivity {
    @ViewInject(R.id.about_content)
    private TextView about_content;
    @ViewInject(R.id.logo)
    private ImageView logo;
    @ViewInject(R.id.appname)
    private TextView app_name;
    private TextView toolTile;
    /**
     * Created along with the activity, so the handler exists before requstData hands it to
     * Http.post.
     */
    private Handler handler = new MyHandler(this);
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses requests on the application-context Glide manager; the logo load itself goes
        // through Glide.with(aboutActivity).
        Glide.with(getApplicationContext()).pauseRequests();
    }

    @Override
    protected void initView() {
        //toolbar初始化
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.fh);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolTile = (TextView) findViewById(R.id.toolbar_title);
        toolTile.setText("关于我们");
        // Default description from resources; it stays in place if the request fails or ret is not
        // 200, because the handler only overwrites it on success.
        about_content.setText(getResources().getString(R.string.btn_text3));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // The fetch starts last, after every view the handler updates is bound.
        requstData();
    }

    private void requstData() {

        Map<String,Object> map = new HashMap<String, Object>();
        map.put("product_id", MyApplication.getAppPackageID());

        // The signature input joins the key name, the package ID, a method name and a fixed suffix
        // with no separators; its MD5 is sent as the sign parameter alongside product_id.
        String content = "product_id"+MyApplication.getAppPackageID()+"serviceProduct.getProductInfoYOUR_SIGN_KEY";
        String sign = Http.md5_encrypt(content);
        map.put("sign", sign);
        // The trailing 1 is the message code that MyHandler's switch matches, and MyHandler casts
        // msg.obj to the AboutBean class passed here.
        Http.post(this,CallUrls.ABOUT,map,handler, AboutBean.class,1);
    }

    private static class MyHandler extends Handler {
        /**
         * Weak, so a pending message does not keep a finished activity alive.
         */
        private WeakReference<Activity> weakReference = null;
        public MyHandler(Activity activity) {
            weakReference = new WeakReference<Activity>(activity);
        }
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AboutActivity aboutActivity = (AboutActivity) weakReference.get();
            // Drops the result if the activity has been collected or destroyed, so no views of a
            // dead screen are touched.
            if (aboutActivity == null || aboutActivity.isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    if(msg!=null&&msg.obj!=null){
                        AboutBean baseData = (AboutBean) msg.obj;
                        // Only ret 200 updates the views; any other ret leaves them as they were.
                        if(baseData.getRet()==200){
                            Glide.with(aboutActivity).load(baseData.getData().getLogo()).into(aboutActivity.logo);
                            aboutActivity.app_name.setText(baseData.getData().getProduct_name());
                            // Clears the text first, then appends each description entry followed
                            // by a newline; entries A and B give "A", newline, "B", newline.
                            aboutActivity.about_content.setText("");
                            for(String value:baseData.getData().getDescription()){
                                aboutActivity.about_content.append(value+"\n");
                            }
                        }
                    }
                    break;
            }
        }
    }

}
