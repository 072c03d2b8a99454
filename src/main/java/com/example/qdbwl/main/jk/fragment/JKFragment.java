/*
 * Shows a pull-to-refresh list of home-feed entries for the current app package. initView binds
 * the LRecyclerView to a JKAdapter built over the shared list, and onViewCreated then shows the
 * loader and posts the first request. MyHandler takes the parsed NewHomeBean on message code 1.
 * Each reply adds one DataBean, and because pageNum is still 1 the list is cleared first, so a
 * pull-down refresh replaces the content rather than appending. Loading more is switched off and
 * its listener is empty, so only page 1 is ever requested.
 */
package com.example.qdbwl.main.jk.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.qdbwl.BaseFragment;
import com.example.qdbwl.MyApplication;
import com.example.qdbwl.R;
import com.example.qdbwl.main.jk.adapter.JKAdapter;
import com.example.qdbwl.main.jk.bean.NewHomeBean;
import com.example.qdbwl.net.CallUrls;
import com.example.qdbwl.net.Http;
import com.example.qdbwl.util.RecyclerViewUtil;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.tuyenmonkey.mkloader.MKLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JKFragment extends BaseFragment {
    private JKAdapter adapter;
    private View footer;
    private LRecyclerViewAdapter lrecyclerViewAdapter;
    private LRecyclerView lrecyclerview;
    private MKLoader mkloader_image;
    private Handler handler = new MyHandler(this);
    /**
     * The same list object is handed to JKAdapter, and the handler clears and fills it before
     * calling notifyDataSetChanged.
     */
    private List<NewHomeBean.DataBean> list = new ArrayList<>();
    /**
     * Only ever set to 1, here and in onRefresh, since nothing advances it while load-more is off.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_jk;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads mkloader_image, so initView must already have run. The loader stays visible until
        // a reply with a non-null obj reaches MyHandler.
        mkloader_image.setVisibility(View.VISIBLE);
        requestData();
    }

    @Override
    protected void initView(final View view) {
        super.initView(view);
        lrecyclerview = view.findViewById(R.id.lrecyclerview);
        mkloader_image = view.findViewById(R.id.mkloader_image);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lrecyclerview.setLayoutManager(manager);
        adapter = new JKAdapter(getActivity(), list);
        lrecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrecyclerview.setAdapter(lrecyclerViewAdapter);
        RecyclerViewUtil.setStyle(lrecyclerview);
        // Kept off to match the empty onLoadMore listener set in initListener.
        lrecyclerview.setLoadMoreEnabled(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        lrecyclerview.setOnRefreshListener(new OnRefreshListener() {
            //下拉刷新时执行的方法
            @Override
            public void onRefresh() {
                // Going back to 1 makes the handler clear the list before adding the fresh entry.
                pageNum = 1;
                requestData();
            }
        });

        lrecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            //加载更多时执行的方法
            @Override
            public void onLoadMore() {
            }
        });
    }

    private void requestData(){
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", MyApplication.getAppPackageID());
        map.put("sign", "asd");
        // The reply comes back to handler with what = 1, the only code MyHandler handles, and the
        // parsed NewHomeBean is read from msg.obj.
        Http.post(getActivity(), CallUrls.NEWHOME, map, handler, NewHomeBean.class, 1);
    }

    private class MyHandler extends Handler {
        private WeakReference<Fragment> weakReference = null;
        public MyHandler(Fragment fragment) {
            weakReference = new WeakReference<Fragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            JKFragment jkFragment = (JKFragment) weakReference.get();
            switch (msg.what) {
                case 1:
                    if(msg != null && msg.obj != null){
                        jkFragment.mkloader_image.setVisibility(View.GONE);
                        NewHomeBean baseData = (NewHomeBean) msg.obj;
                        if(pageNum == 1){
                            jkFragment.list.clear();
                        }
                        // getData() gives a single DataBean, so each reply adds one row, and after
                        // a refresh the list holds exactly one.
                        jkFragment.list.add(baseData.getData());
                        // Ends the pull-down refresh indicator before the adapter redraws the
                        // rows.
                        jkFragment.lrecyclerview.refreshComplete(1);
                        jkFragment.adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
