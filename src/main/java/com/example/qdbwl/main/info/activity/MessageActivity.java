/*
 * Loads the member's messages with a request answered under what 1. A tap stores the row in
 * readPosition and posts the message id under what 2. A static MyHandler, holding the activity
 * weakly, handles both replies. For what 1 it replaces list in place and refreshes the adapter.
 * For what 2 with ret 200 it sets the stored row's state to "1" and redraws only that row.
 */
package com.example.qdbwl.main.info.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.qdbwl.BaseActivity;
import com.example.qdbwl.BaseData2;
import com.example.qdbwl.MyApplication;
import com.example.qdbwl.R;
import com.example.qdbwl.main.info.adapter.MessageAdapter;
import com.example.qdbwl.main.info.bean.MessageBean;
import com.example.qdbwl.net.CallUrls;
import com.example.qdbwl.net.Http;
import com.example.qdbwl.util.config.SystemParams;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 消息中心: the member's messages; a tap marks one read on the server and redraws its state.
 */
@ContentView(R.layout.activity_list)
public class MessageActivity extends BaseActivity {
    @ViewInject(R.id.list)
    private LRecyclerView recyclerView;
    /**
     * Shared with MessageAdapter and never reassigned. The handler clears and refills it in place,
     * so the adapter keeps seeing the same list.
     */
    private final List<MessageBean.DataBean.ListBean> list = new ArrayList<>();
    private MessageAdapter adapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /** The row whose read state is being sent. */
    private int readPosition;
    /**
     * Built at field init, so it exists before initView posts the first request.
     */
    private Handler handler = new MyHandler(this);

    @Override
    protected void initView() {
        initToolbar("消息中心");
        adapter = new MessageAdapter(this, list);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // Both are off because the whole list comes from the single request below.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        // "0" is sent as the member id when no "userID" is stored.
        String memberId = SystemParams.getInstance().getString("userID", "0");
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", MyApplication.getAppPackageID());
        map.put("member_id", memberId);
        // The signed string lists member_id before product_id, each as key then value, followed by
        // the service value.
        map.put("sign", Http.md5_encrypt("member_id" + memberId + "product_id" + MyApplication.getAppPackageID() + Http.getServce("User.getMsgList")));
        Http.post(this, CallUrls.GETMSGLIST, map, handler, MessageBean.class, 1);
    }

    @Override
    protected void initListener() {
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the latest tap is kept, so each what-2 reply updates whichever row was
                // tapped last.
                readPosition = position;
                String id = list.get(position).getId();
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("sign", Http.md5_encrypt("id" + id + Http.getServce("User.MsgState")));
                // Answered under what 2, parsed as BaseData2.
                Http.post(MessageActivity.this, CallUrls.MSGSTATE, map, handler, BaseData2.class, 2);
            }
        });
    }

    private static class MyHandler extends Handler {
        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MessageActivity activity = (MessageActivity) weakReference.get();
            switch (msg.what) {
                case 1:
                    // Clearing first makes a repeated reply replace rather than duplicate entries.
                    activity.list.clear();
                    activity.list.addAll(((MessageBean) msg.obj).getData().getList());
                    activity.adapter.notifyDataSetChanged();
                    break;
                case 2:
                    // Only ret 200 changes the row; any other code leaves its state as it was.
                    if (((BaseData2) msg.obj).getRet() == 200) {
                        activity.list.get(activity.readPosition).setState("1");
                        // Refreshes just that one row, passing "state" as the change payload.
                        activity.adapter.notifyItemChanged(activity.readPosition, "state");
                    }
                    break;
            }
        }
    }
}
