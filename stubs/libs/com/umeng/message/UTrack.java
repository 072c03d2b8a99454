package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for the Umeng push SDK's UTrack (the served SDK can't run here): logs the clicks and
 * dismissals it is told of.
 */
public class UTrack {
    private static final UTrack INSTANCE = new UTrack();

    public static UTrack getInstance(Context context) {
        return INSTANCE;
    }

    public void trackMsgClick(UMessage message) {
        Log.i("UTrack", "click");
    }

    public void trackMsgDismissed(UMessage message) {
        Log.i("UTrack", "dismissed");
    }
}
