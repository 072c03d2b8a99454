package com.example.qdbwl.net;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Posts form fields and hands the JSON answer, read into a bean, to a Handler as (what, bean).
 * A failed request or an answer that does not read into the bean sends nothing.
 */
public class Http {
    /**
     * 签名密钥（占位，发布时替换）
     */
    private static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    /**
     * Same as ChoicePost, with the address taken from the CallUrls value.
     */
    public static void post(Context context, CallUrls callUrls, Map<String, Object> map, Handler handler, Class<?> clazz, int what) {
        ChoicePost(context, callUrls.getUrl(), map, handler, clazz, what);
    }

    public static void ChoicePost(Context context, String url, Map<String, Object> map, final Handler handler, final Class<?> clazz, final int what) {
        // Every value is sent as text through String.valueOf, so a null value goes out as "null".
        RequestParams params = new RequestParams(url);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            params.addBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Gson gives null for an empty body, so an empty answer sends no message.
                Object bean = new Gson().fromJson(result, clazz);
                if (handler != null && bean != null) {
                    // The message runs on the handler's thread, with the bean as obj and what as
                    // the caller's code.
                    handler.obtainMessage(what, bean).sendToTarget();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 小写十六进制的MD5
     */
    public static String md5_encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes; %032x pads back to 32 characters. A digest
            // starting 0x0f gives "0f…" rather than "f…".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The tail of every sign text: "service", the method name and the secret.
     */
    public static String getServce(String service) {
        // Example: "login" gives "servicelogin" followed by the secret.
        return "service" + service + SIGN_SECRET;
    }
}
