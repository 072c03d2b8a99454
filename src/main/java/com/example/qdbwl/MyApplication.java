/*
 * Process-wide setup: initialises xUtils, registers for push messages and keeps the returned
 * device token, and counts live activities through lifecycle callbacks so isStop can report when
 * none remain. Static getters expose the fixed product and channel ids, the token and the app
 * label. sendStatistics posts a signed event to the frequency endpoint carrying those ids.
 */
package com.example.qdbwl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.example.qdbwl.net.CallUrls;
import com.example.qdbwl.net.Http;
import com.example.qdbwl.service.MyPushIntentService;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

public class MyApplication extends Application {
    private static MyApplication instance;
    /**
     * Stays empty until push registration succeeds; a failed registration leaves it empty.
     */
    private static String deviceToken = "";
    /**
     * Activities of the app that are created and not yet destroyed.
     */
    private static int aliveCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        deviceToken = "";
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setPushIntentServiceClass(MyPushIntentService.class);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String token) {
                deviceToken = token;
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
        // Created increments and destroyed decrements the count. Example: splash created (1), main
        // created (2), splash destroyed (1), so isStop is still false.
        aliveCount = 0;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                aliveCount++;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                aliveCount--;
            }
        });
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 产品id
     */
    public static String getAppPackageID() {
        return "1";
    }

    /**
     * 渠道id
     */
    public static String getChannelID() {
        return "1";
    }

    /**
     * 推送的设备号，未注册时为空
     */
    public static String getDeviceToken() {
        return deviceToken;
    }

    /**
     * True while none of the app's activities is alive (created and not yet destroyed).
     */
    public static boolean isStop() {
        return aliveCount <= 0;
    }

    public static String getApplicationName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // Uses the label the package manager shows for this app, converted to a plain string.
        return context.getPackageManager().getApplicationLabel(info).toString();
    }

    /**
     * 统计
     */
    public void sendStatistics(String type, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", getAppPackageID());
        map.put("channel_id", getChannelID());
        map.put("type", type);
        map.put("id", id);
        // The sign is the MD5 of name-value pairs in alphabetical key order (channel_id, id,
        // product_id, type), followed by what Http.getServce returns for Start.frequency. For type
        // "a" and id "7" the text begins channel_id1id7product_id1typea.
        map.put("sign", Http.md5_encrypt("channel_id" + getChannelID() + "id" + id + "product_id" + getAppPackageID() + "type" + type + Http.getServce("Start.frequency")));
        Http.post(this, CallUrls.FREQUENCY, map, null, BaseData2.class, 0);
    }
}
