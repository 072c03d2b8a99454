package com.umeng.message.entity;

import org.json.JSONObject;

/**
 * Stand-in for the Umeng push SDK's UMessage (the served SDK can't run here): a push message made
 * from its JSON.
 */
public class UMessage {
    /**
     * The JSON is dropped, where the SDK's class reads fields from it.
     */
    public UMessage(JSONObject json) {
    }
}
