/*
 * Drives the product detail and login screens under Robolectric against the StubServer, which is
 * started once for the class. The tests check that the detail views fill from the server's answer
 * and that the apply tap goes to login or to a server-given page, depending on the SystemParams
 * login state. They also check that the SMS login flow saves the user. Screens are built with
 * setup() and then polled with Ui.until, because the server's answers arrive asynchronously and
 * must be handled before anything is asserted.
 */
package com.example.qdbwl.main;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.qdbwl.MyApplication;
import com.example.qdbwl.R;
import com.example.qdbwl.Ui;
import com.example.qdbwl.main.loan.activity.ProWebViewActivity;
import com.example.qdbwl.main.loan.activity.ProductDetailActivity;
import com.example.qdbwl.main.me.activity.LoginActivity;
import com.example.qdbwl.util.config.SystemParams;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import stub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductAndLoginTest {
    /**
     * Used as the login phone, as the key StubServer.smsCode looks up the sent code by, and as the
     * phoneNum expected in SystemParams after login.
     */
    private static final String PHONE = "13800000000";

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before any test in the class, and every test below sends real requests to it.
        StubServer.start();
    }

    /**
     * Opens the detail screen with the id as the "id" extra and returns only when the product name
     * view is non-empty, so callers can assert on server-filled fields without waiting themselves.
     */
    private static ProductDetailActivity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("id", id);
        final ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        Ui.until(() -> text(activity, R.id.tv_pro).length() > 0);
        return activity;
    }

    /**
     * Reads the current text of a view by id; the cast fails if that id is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailFillsFromServer() {
        // a screen left before its answer arrives (the next screen's answer comes later)
        StubServer.gate = new CountDownLatch(1);
        // The first screen is torn down while the gate still holds its answer, and the gate opens
        // only afterwards, so that late answer can land while the id 2 screen is loading; the
        // asserts show the id 2 values still win.
        Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra("id", "1")).setup().pause().stop().destroy();
        StubServer.gate.countDown();
        ProductDetailActivity activity = detail("2");
        assertEquals("极速贷", text(activity, R.id.tv_pro));
        assertEquals("1000", text(activity, R.id.tv_num));
        assertEquals("年满18周岁\n有身份证", text(activity, R.id.tv_condition));
        assertEquals("每月还款", text(activity, R.id.tv_way));
    }

    @Test
    public void applyAsksForLoginFirst() {
        // This test sets no user info, so the apply tap is expected to start LoginActivity at
        // once, with no waiting.
        ProductDetailActivity activity = detail("1");
        activity.findViewById(R.id.tv_apply).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyWhenLoggedInOpensServersPage() {
        // Member 1001 is stored as logged in, so the apply tap goes to the server's page instead
        // of to login.
        SystemParams.getInstance().setUserInfo("1001", PHONE);
        final ProductDetailActivity activity = detail("3");
        activity.findViewById(R.id.tv_apply).performClick();
        final Intent[] started = new Intent[1];
        // The one-element array lets the lambda store the intent, since lambdas can only capture
        // effectively final locals; polling is needed because the page starts only after an
        // asynchronous answer.
        Ui.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ProWebViewActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("http://api.example:8081/apply/3", started[0].getStringExtra("url"));
        assertEquals("安心花", started[0].getStringExtra("title"));
    }

    /**
     * Fills phone and code, taps send and returns at once; callers that expect a server round trip
     * must wait themselves.
     */
    private static LoginActivity login(String phone, String code) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.user_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.user_code)).setText(code);
        activity.findViewById(R.id.send).performClick();
        return activity;
    }

    @Test
    public void loginWithServersSmsCodeSavesUser() {
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.user_phone)).setText(PHONE);
        final TextView yzm = (TextView) activity.findViewById(R.id.yzm);
        yzm.performClick();
        // A countdown text such as "59s" on the code button marks that the SMS request was
        // answered.
        Ui.until(() -> yzm.getText().toString().matches("\\d+s"));
        // Advances the main looper's clock two seconds, so delayed main-thread work runs before
        // the latest toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());

        // the SMS the phone receives
        ((EditText) activity.findViewById(R.id.user_code)).setText(StubServer.smsCode(PHONE));
        activity.findViewById(R.id.send).performClick();
        // A successful login finishes the activity, so polling isFinishing waits for the answer to
        // be handled.
        Ui.until(activity::isFinishing);
        // The login request must carry MyApplication's device token as device_id.
        assertEquals(MyApplication.getDeviceToken(), StubServer.lastRequest("User.login").get("device_id"));
        // 9 is the result code the screen must set on a successful login.
        assertEquals(9, shadowOf(activity).getResultCode());
        assertTrue(SystemParams.getInstance().isLoginiIn());
        assertEquals(PHONE, SystemParams.getInstance().getString("phoneNum"));
    }

    @Test
    public void wrongCodeOrMissingFieldsLeaveUserLoggedOut() {
        // Cleared so that lastRequest below can only see this test's login request.
        StubServer.requests.clear();
        LoginActivity activity = login("13900000000", "0000x");
        // Waits until the wrong code has at least reached the server before the later request is
        // sent.
        Ui.until(() -> StubServer.lastRequest("User.login") != null);
        // a later request's answer arrives: the code button counts down
        final TextView yzm = (TextView) activity.findViewById(R.id.yzm);
        yzm.performClick();
        Ui.until(() -> yzm.getText().toString().matches("\\d+s"));
        assertFalse(activity.isFinishing());
        assertFalse(SystemParams.getInstance().isLoginiIn());

        // Empty fields are rejected with a toast before any request, so the toast can be checked
        // without waiting.
        login("", "1234");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login(PHONE, "");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageLoadsUrlUnderTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "http://api.example:8081/apply/1").putExtra("title", "内容详情");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The title extra goes to the toolbar, and the url extra must be what the WebView last
        // loaded, as its shadow reports.
        assertEquals("内容详情", text(activity, R.id.toolbar_title));
        assertEquals("http://api.example:8081/apply/1", shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
