/*
 * Shows one loan product's details and starts the apply flow for it. initView reads the product
 * "id" extra and posts a signed detail request. MyHandler turns the reply on code 1 into setValue,
 * which fills the toolbar and text views and keeps the name and logo in title and img_url. The
 * apply button sends a logged-out user to LoginActivity. Otherwise it posts a signed apply
 * request, and the reply on code 2 opens ProWebViewActivity with the returned URL plus the stored
 * title and img_url. Both requests build their sign the same way and differ only in the suffix.
 */
package com.example.qdbwl.main.loan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.qdbwl.BaseActivity;
import com.example.qdbwl.BaseData;
import com.example.qdbwl.MyApplication;
import com.example.qdbwl.R;
import com.example.qdbwl.main.loan.bean.ItemDetailsBean;
import com.example.qdbwl.main.me.activity.LoginActivity;
import com.example.qdbwl.net.CallUrls;
import com.example.qdbwl.net.Http;
import com.example.qdbwl.util.config.SystemParams;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_product_detail)
public class ProductDetailActivity extends BaseActivity {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbar_title;
    @ViewInject(R.id.img_pro)
    private ImageView img_pro;
    @ViewInject(R.id.tv_pro)
    private TextView tv_pro;
    @ViewInject(R.id.tv_num)
    private TextView tv_num;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_apply)
    private TextView tv_apply;

    @ViewInject(R.id.tv_rate)
    private TextView tv_rate;
    @ViewInject(R.id.tv_daytoday)
    private TextView tv_daytoday;
    @ViewInject(R.id.tv_condition)
    private TextView tv_condition;
    @ViewInject(R.id.tv_info)
    private TextView tv_info;
    @ViewInject(R.id.tv_way)
    private TextView tv_way;

    /**
     * Receives code 1 for product details and code 2 for the apply result.
     */
    private Handler handler = new MyHandler(this);
    private Intent intent;
    private String id;
    /**
     * These stay "" until setValue runs, and they are forwarded to the web view on code 2.
     */
    String title = "";
    String img_url = "";
    @Override
    protected void initView() {
        intent = getIntent();
        if(intent != null){
            // With no intent, id stays null; it is then put into the map as null and written into
            // the signed string as "null".
            id = intent.getStringExtra("id");
        }
        requestData();
    }


    private void setValue(ItemDetailsBean baseData) {
        toolbar_title.setText("产品详情");
        // This activity sets the title, colour and back navigation only here, so they appear once
        // the details have arrived.
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.icon_return2));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = baseData.getData().getName();
        img_url = baseData.getData().getLogo();
        Glide.with(this).load(baseData.getData().getLogo()).into(img_pro);
        tv_pro.setText(baseData.getData().getName());
        // Keeps the part before the first "-", for example "1000" from "1000-5000". A string
        // without "-" is shown whole.
        tv_num.setText(baseData.getData().getMoney_str().split("-")[0]);
        tv_rate.setText(baseData.getData().getRate());
        tv_daytoday.setText(baseData.getData().getDeadline());

        // one entry per line, no line break after the last one
        int index = 0;
        // append adds to whatever text the view already holds, so calling setValue a second time
        // would repeat every line.
        for(String info : baseData.getData().getApplication()){
            if(index == baseData.getData().getApplication().size() - 1){
                tv_condition.append(info);
            }else{
                tv_condition.append(info + "\n");
            }
            index ++;
        }

        int index1 = 0;
        for(String info : baseData.getData().getRequired()){
            if(index1 == baseData.getData().getRequired().size() - 1){
                Log.e("-----","1");
                tv_info.append(info);
            }else{
                Log.e("-----","2");
                tv_info.append(info + "\n");
            }
            index1 ++;
        }
        // The required list above is joined the same way as the conditions. The repayment type is
        // then set with setText, so unlike those two views it is replaced, not appended.
        tv_way.setText(baseData.getData().getRepay_type());
    }

    @Override
    protected void initListener() {
        super.initListener();
        tv_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the login flag is checked here; a logged-in user goes straight to the
                // signed request.
                if(!SystemParams.getInstance().isLoginiIn()){
                    Intent it = new Intent(ProductDetailActivity.this, LoginActivity.class);
                    startActivity(it);
                }else{
                    Map<String, Object> map = new HashMap<>();
                    map.put("product_id", MyApplication.getAppPackageID());
                    map.put("channel_id", MyApplication.getChannelID());
                    // The signed string lists each key followed by its value, with keys in
                    // alphabetical order, then a fixed suffix for this call. It uses the same four
                    // values the map sends, so a change to one must be made in both.
                    String md5 = "channel_id" + MyApplication.getChannelID() + "id" + id + "member_id" + SystemParams.getInstance().getString("userID", "0") + "product_id" + MyApplication.getAppPackageID() + "serviceProd.clickApplyYOUR_SIGN_SECRET";
                    String sign = Http.md5_encrypt(md5);
                    map.put("sign", sign);
                    map.put("id", id);
                    // Falls back to "0" when no userID is stored, the same default used in the
                    // signed string.
                    map.put("member_id", SystemParams.getInstance().getString("userID", "0"));
                    // The result comes back on code 2, and its data field is used as the page URL.
                    Http.post(ProductDetailActivity.this, CallUrls.CLICKAPPLY, map, handler, BaseData.class, 2);
                }
            }
        });
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", MyApplication.getAppPackageID());
        map.put("channel_id", MyApplication.getChannelID());
        map.put("id", id);
        map.put("member_id", SystemParams.getInstance().getString("userID", "0"));
        // Built the same way as the apply signature: key-value pairs in alphabetical key order,
        // then this call's own suffix.
        String md5 = "channel_id" + MyApplication.getChannelID() + "id" + id + "member_id" + SystemParams.getInstance().getString("userID", "0") + "product_id" + MyApplication.getAppPackageID() + "serviceProd.getProdInfoYOUR_SIGN_SECRET";
        String sign = Http.md5_encrypt(md5);
        map.put("sign", sign);

        // The parsed ItemDetailsBean comes back on code 1 and is passed to setValue.
        Http.post(this, CallUrls.PRODINFO, map, handler, ItemDetailsBean.class, 1);
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Null or destroyed once the screen is gone; the answer is then dropped.
            ProductDetailActivity activity = (ProductDetailActivity) weakReference.get();
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // A null detail is skipped, so the views keep their layout defaults.
                    ItemDetailsBean detail = (ItemDetailsBean) msg.obj;
                    if(detail != null){
                        activity.setValue(detail);
                    }
                    break;
                case 2:
                    if(msg != null && msg.obj != null){
                        BaseData data = (BaseData) msg.obj;
                        // If the apply reply arrives before the details, title and img_url are
                        // still "".
                        Intent it = new Intent(activity,ProWebViewActivity.class);
                        it.putExtra("url",data.getData());
                        it.putExtra("title",activity.title);
                        it.putExtra("img_url",activity.img_url);
                        activity.startActivity(it);
                    }
                    break;
            }
        }
    }
}
