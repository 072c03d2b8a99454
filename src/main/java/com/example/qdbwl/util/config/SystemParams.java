/*
 * A single shared instance reads and writes one private SharedPreferences file, fetched from the
 * application again on every call. Writes use apply, so they reach memory at once and disk later.
 * Login state is just the stored userID: setUserInfo saves it together with the phone, and
 * isLoginiIn checks that it is non-empty.
 */
package com.example.qdbwl.util.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.qdbwl.MyApplication;

/**
 * The app's settings and login state, kept in SharedPreferences.
 */
public class SystemParams {
    private static final SystemParams INSTANCE = new SystemParams();

    public static SystemParams getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return MyApplication.getInstance().getSharedPreferences("system_params", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key yields an empty string rather than null, which lets isLoginiIn call
        // isEmpty directly.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void setString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public void setUserInfo(String memberId, String phone) {
        preferences().edit().putString("userID", memberId).putString("phoneNum", phone).apply();
    }

    public boolean isLoginiIn() {
        return !getString("userID").isEmpty();
    }
}
