/*
 * Turns an incoming push payload into a local notification. onMessage parses the "body" extra as
 * JSON, reads six strings from its "extra" object, and uses the numeric "type" to pick the
 * activity a tap should open and the extras it gets. It then reports the message as read to the
 * server through updateMsgState, calls UTrack's click tracking, and passes the prepared intent to
 * showNotification, which wraps it in a PendingIntent and posts it. Any parse failure is caught
 * and logged, and no notification is shown.
 */
package com.example.qdbwl.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import com.example.qdbwl.BaseData2;
import com.example.qdbwl.EmptyActivity;
import com.example.qdbwl.MyApplication;
import com.example.qdbwl.R;
import com.example.qdbwl.main.loan.activity.ProWebViewActivity;
import com.example.qdbwl.main.loan.activity.ProductDetailActivity;
import com.example.qdbwl.net.CallUrls;
import com.example.qdbwl.net.Http;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {
    private static final String TAG = MyPushIntentService.class.getName();

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            String message = intent.getStringExtra("body");
            Intent it = new Intent();
            // NEW_TASK is needed because the activity is launched from a service context, outside
            // any activity task.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            JSONObject json = new JSONObject(message);
            UMessage msg = new UMessage(new JSONObject(message));
            // getJSONObject and each getString throw JSONException when a key is absent, so a
            // payload missing any of these fields ends in the catch below.
            JSONObject extra = json.getJSONObject("extra");
            String type = extra.getString("type");
            String data = extra.getString("data");
            String title = extra.getString("title");
            String content = extra.getString("content");
            String msgid = extra.getString("msg_id");
            String web_title = extra.getString("web_title");
            // type arrives as a string, and a non-numeric value throws NumberFormatException,
            // which is also caught below. Values other than 1 to 3 leave the intent without a
            // target class.
            switch (Integer.valueOf(type)) {
                case 1:
                    //产品详情
                    it.setClass(context, ProductDetailActivity.class);
                    // For type 1, data carries the id passed to ProductDetailActivity.
                    it.putExtra("id", data);
                    break;
                case 2:
                    //打开页面
                    it.setClass(context, ProWebViewActivity.class);
                    // For type 2, data is the URL to load, and web_title becomes the page title.
                    it.putExtra("url", data);
                    it.putExtra("title", web_title);
                    break;
                case 3:
                    //打开app
                    if (!MyApplication.isStop()) {
                        it.setClass(context, EmptyActivity.class);
                    }
                    break;
            }
            boolean isClickOrDismissed = true;
            if (isClickOrDismissed) {
                // The message is marked read on the server by its msg_id before the notification
                // is posted.
                updateMsgState(msgid);
                UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
            } else {
                //自定义消息的忽略统计
                UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
            }
            // The notification text comes from title and content inside "extra", not from the
            // UMessage fields.
            showNotification(this, title, content, it);
        } catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }
    }


    /**
     * 更新消息已读
     **/
    private void updateMsgState(String id) {
        Map<String, Object> map = new HashMap<>();
        // The sign is the MD5 of the parameter name and value, the service name matching
        // CallUrls.MSGSTATE, and then a fixed string. For id "42" the hashed input starts
        // "id42serviceUser.MsgState".
        String encrypt = "id" + id + "serviceUser.MsgState" + "YOUR_APP_SECRET";
        String sign = Http.md5_encrypt(encrypt);
        map.put("id", id);
        map.put("sign", sign);
        Http.post(this, CallUrls.MSGSTATE, map, null, BaseData2.class, 2);
    }

    public void showNotification(final Context context, String title, String content, Intent intent) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setAutoCancel(true);
        // Request code 0 with FLAG_UPDATE_CURRENT means that when an existing PendingIntent
        // matches this intent (extras are not compared), its extras are replaced by these.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //设置通知使用的属性
        Notification mNotification = builder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(MyApplication.getApplicationName(context) + title)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .build();
        //设置通知铃声、振动
        mNotification.defaults |= Notification.DEFAULT_SOUND;//系统默认铃声
        mNotification.defaults |= Notification.DEFAULT_VIBRATE;//系统默认振动
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        mNotification.contentIntent = contentIntent;
        // The fixed id makes each new push replace the previous notification rather than add
        // another.
        mNotificationManager.notify(0x67, mNotification);
    }
}
