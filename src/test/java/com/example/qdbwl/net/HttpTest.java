package com.example.qdbwl.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.qdbwl.BaseData;
import com.example.qdbwl.ChoiceBean;
import com.example.qdbwl.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.StubServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    private final List<Message> received = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A copy is kept because the looper recycles msg once handleMessage returns.
            received.add(Message.obtain(msg));
        }
    };

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static Map<String, Object> form() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "qdbwl");
        return map;
    }

    @Test
    public void failedRequestOrUnreadableAnswerReachesNoScreen() {
        // the server answers HTTP 404 for a service it doesn't have
        Http.ChoicePost(RuntimeEnvironment.getApplication(), "http://api.example:8081/?service=Nothing.here", form(), handler, BaseData.class, 1);
        // an object where BaseData expects a string
        Http.ChoicePost(RuntimeEnvironment.getApplication(), "http://api.example:8081/?service=Tools.start", form(), handler, BaseData.class, 2);
        // Both failing requests reach the server before the third is sent.
        Ui.until(() -> StubServer.lastRequest("Nothing.here") != null && StubServer.lastRequest("Tools.start") != null);
        // a later request's answer arrives, alone
        Http.ChoicePost(RuntimeEnvironment.getApplication(), "http://api.example:8081/?service=Tools.start", form(), handler, ChoiceBean.class, 3);
        Ui.until(() -> !received.isEmpty());
        // Only the third answer reached the handler, so the 404 and the unreadable answer posted
        // nothing. The what value tells the answers apart.
        assertEquals(1, received.size());
        assertEquals(3, received.get(0).what);
    }
}
