package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Umeng push SDK's UMessage (the served SDK can't run here): a push message read
 * from its JSON.
 */
public class UMessage {
    public final String msg_id;
    public UMessage(JSONObject json) throws JSONException {
        msg_id = json.optString("msg_id", json.getJSONObject("extra").optString("msg_id"));
    }
}
