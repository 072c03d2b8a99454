package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the Umeng push SDK's PushAgent (the served SDK reports to an outside host as soon
 * as getInstance runs, so it can't run here). Registration hands back a device token made once on
 * the device and kept.
 */
public class PushAgent {
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    /**
     * Ignored: the SDK hands each message to this service, but here none arrives.
     */
    public void setPushIntentServiceClass(Class<? extends UmengMessageService> serviceClass) {
    }

    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences preferences = context.getSharedPreferences("umeng_push", 0);
        String kept = preferences.getString("device_token", null);
        if (kept == null) {
            kept = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_token", kept).apply();
        }
        final String token = kept;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token);
            }
        });
    }
}
