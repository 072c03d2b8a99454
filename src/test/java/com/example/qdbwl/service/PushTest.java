/*
 * Feeds push message bodies to MyPushIntentService, built as a Robolectric service, and checks the
 * notification it posts: its title and the intent its content PendingIntent opens. Type 1 opens
 * ProductDetailActivity, type 2 opens ProWebViewActivity and type 3 opens EmptyActivity. For types
 * 1 and 3 the tests also expect the message to be marked read on StubServer under the inner
 * msg_id. A body that is not JSON must post nothing.
 */
package com.example.qdbwl.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.example.qdbwl.EmptyActivity;
import com.example.qdbwl.Ui;
import com.example.qdbwl.main.info.activity.SettingActivity;
import com.example.qdbwl.main.loan.activity.ProWebViewActivity;
import com.example.qdbwl.main.loan.activity.ProductDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Delivers a message as the push SDK does, and gives the intent its notification opens. */
    private static Intent deliver(String type, String data, String msgId) {
        // The extra object carries type, data, title, content, an inner msg_id and web_title; the
        // outer msg_id is the inner one with a "u" prefix, and read state is checked under the
        // inner id.
        String body = "{\"msg_id\":\"u" + msgId + "\",\"extra\":{\"type\":\"" + type + "\",\"data\":\"" + data
                + "\",\"title\":\"新消息\",\"content\":\"内容\",\"msg_id\":\"" + msgId + "\",\"web_title\":\"活动\"}}";
        // Every call, including repeated ones within a test, expects exactly one notification, so
        // each delivery replaces the previous one instead of adding another.
        Robolectric.buildService(MyPushIntentService.class, new Intent().putExtra("body", body)).create().startCommand(0, 1);
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("新消息", shadowOf(notification).getContentTitle().toString());
        // Returns the intent saved inside the notification's PendingIntent, so callers can check
        // which screen it opens.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void eachTypeOpensItsScreenAndIsMarkedRead() {
        // Type 1 with data "5" must open the product detail for id 5, and delivering it marks
        // message 1 read.
        Intent product = deliver("1", "5", "1");
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("5", product.getStringExtra("id"));
        Ui.until(() -> "1".equals(StubServer.messageState("1")));

        // Type 2 takes data as the page url and web_title as its title.
        Intent page = deliver("2", "http://api.example:8081/news/1", "1");
        assertEquals(ProWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://api.example:8081/news/1", page.getStringExtra("url"));
        assertEquals("活动", page.getStringExtra("title"));

        // the app in the background: its activity is stopped, not destroyed
        Robolectric.buildActivity(SettingActivity.class).setup().pause().stop();
        // Type 3 has empty data here and must still open EmptyActivity and mark message 4 read.
        Intent app = deliver("3", "", "4");
        assertEquals(EmptyActivity.class.getName(), app.getComponent().getClassName());
        Ui.until(() -> "1".equals(StubServer.messageState("4")));
    }

    @Test
    public void bodyThatIsNotJsonPostsNothing() {
        // A body that cannot be parsed must leave no notification at all.
        Robolectric.buildService(MyPushIntentService.class, new Intent().putExtra("body", "not json")).create().startCommand(0, 1);
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void emptyActivityClosesAtOnce() {
        // EmptyActivity must already be finishing by the time setup() returns.
        assertTrue(Robolectric.buildActivity(EmptyActivity.class).setup().get().isFinishing());
    }
}
