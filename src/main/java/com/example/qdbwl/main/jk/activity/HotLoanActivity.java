/*
 * Shows a paged list of loan products fetched from the server, with pull-to-refresh, load-more and
 * a tap through to a product detail screen. initView connects the list to a TypeTabAdapter over
 * the shared list field and sends the first request. initListener must run after initView, because
 * it attaches to lrecyclerViewAdapter, which initView creates. requestData posts the current
 * pageNum, and MyHandler receives the parsed ClassListBean as message 1. On page 1 it replaces the
 * list, and on later pages it appends. pageNum and pageCount are shared by the listeners and the
 * handler, and together they decide when load-more stops.
 */
package com.example.qdbwl.main.jk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.example.qdbwl.BaseActivity;
import com.example.qdbwl.MyApplication;
import com.example.qdbwl.R;
import com.example.qdbwl.main.loan.activity.ProductDetailActivity;
import com.example.qdbwl.main.loan.adapter.TypeTabAdapter;
import com.example.qdbwl.main.loan.bean.ClassListBean;
import com.example.qdbwl.net.CallUrls;
import com.example.qdbwl.net.Http;
import com.example.qdbwl.util.RecyclerViewUtil2;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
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

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 热门贷款页面
 */
@ContentView(R.layout.activity_hot_loan)
public class HotLoanActivity extends BaseActivity {
    @ViewInject(R.id.mkloader_image)
    private MKLoader mkloader_image;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.recyclerView_hot)
    private LRecyclerView recyclerView_hot;

    /**
     * Backing list shared by reference with the adapter; the handler mutates it and then calls
     * notifyDataSetChanged, so it must not be swapped for a new list instance.
     */
    private List<ClassListBean.DataBean.ListBean> list = new ArrayList<>();
    private Handler handler = new MyHandler(this);
    /**
     * Page limit, overwritten by the server's total on each reply; starting at 1 means load-more
     * reports no more until the first reply arrives.
     */
    private int pageCount = 1;
    /**
     * Page to request; the value 1 marks a fresh load that clears the list when its reply comes
     * in.
     */
    private int pageNum = 1;
    private TypeTabAdapter adapter;
    private LRecyclerViewAdapter lrecyclerViewAdapter;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbar_title;

    @Override
    protected void initView() {
        super.initView();
        // Stays visible until the handler gets a reply carrying data.
        mkloader_image.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.mipmap.icon_return2);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_title.setText("热门贷款");
        toolbar_title.setTextColor(getResources().getColor(R.color.tv_pro));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView_hot.setLayoutManager(manager);
        adapter = new TypeTabAdapter(this, list);
        lrecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView_hot.setAdapter(lrecyclerViewAdapter);
        RecyclerViewUtil2.setStyle(recyclerView_hot);
        // First request goes out with pageNum still at 1.
        requestData();

    }


    @Override
    protected void initListener() {
        super.initListener();
        lrecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HotLoanActivity.this, ProductDetailActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("title", list.get(position).getName());
                startActivity(intent);
            }
        });
        //    设置刷新监听
        recyclerView_hot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the handler clear old rows and re-enable load-more
                // when the reply arrives.
                pageNum = 1;
                requestData();
            }
        });
//    设置加载更多监听
        recyclerView_hot.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with pageCount 3, load-more fetches pages 2 and 3; the next call finds
                // pageNum equal to pageCount and marks the list as having no more.
                if (pageNum < pageCount) {
                    pageNum++;
                    requestData();
                } else {
                    recyclerView_hot.setNoMore(true);
                }
            }
        });

    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", MyApplication.getAppPackageID());
        map.put("page", String.valueOf(pageNum));
        map.put("sign", "asd");
        // The handler expects the reply as what == 1 with a ClassListBean in obj, matching the
        // class and code passed here.
        Http.post(this, CallUrls.HOTLISTNEW, map, handler, ClassListBean.class, 1);

    }

    /**
     * Created on the main thread with the default constructor, so replies are handled there and
     * may touch views; it reaches the activity through a weak reference.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HotLoanActivity hotActivity = (HotLoanActivity) weakReference.get();
            switch (msg.what) {
                case 1:
                    if (msg != null && msg.obj != null) {
                        hotActivity.mkloader_image.setVisibility(View.GONE);
                        ClassListBean baseData = (ClassListBean) msg.obj;
                        // Whatever total the server reports becomes the limit that load-more
                        // compares pageNum against.
                        hotActivity.pageCount = baseData.getData().getTotal();
                        // Only a page-1 reply clears old rows and re-enables load-more; later
                        // pages just append.
                        if (hotActivity.pageNum == 1) {
                            hotActivity.list.clear();
                            hotActivity.recyclerView_hot.setNoMore(false);
                        }
                        hotActivity.list.addAll(baseData.getData().getList());
                        // Ends the refresh or load-more indicator for this reply.
                        hotActivity.recyclerView_hot.refreshComplete(1);
                        hotActivity.adapter.notifyDataSetChanged();
                    }

                    break;

                default:
                    break;


            }
        }

    }
}
