/*
 * Shows one paged list of loan products fetched from the server, with pull-to-refresh, load-more
 * and tap-to-open-detail. The "position" argument picks the category sent as classify_id. Every
 * request goes through requestData, and its reply arrives on MyHandler. The handler shares the
 * list, pageNum and pageCount fields with the listeners. A reply for page 1 replaces the list,
 * later pages are appended, and the total from the reply bounds how far load-more may go.
 */
package com.example.qdbwl.main.loan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.qdbwl.BaseFragment;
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

public class TypeTabFragment extends BaseFragment {
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private LRecyclerView lrecyclerview;
    private TypeTabAdapter adapter;
    /**
     * Backing rows shared with TypeTabAdapter. The handler changes them and then notifies the
     * adapter.
     */
    private List<ClassListBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Overwritten with the reply's total on every reply. Load-more stops once pageNum reaches it.
     */
    private int pageCount = 1;
    private Handler handler = new MyHandler(this);
    private MKLoader mkloader_image;
    private int position;
    /**
     * Starts at 1, so the first request from onViewCreated sends page "1". Refresh resets it to 1.
     */
    private int pageNum = 1;
@Override
protected int getLayoutID() {
        return R.layout.fragment_loan_type;
        }
@Override
public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mkloader_image.setVisibility(View.VISIBLE);

        // Requires an arguments bundle containing "position". Without one, getArguments() returns
        // null and this line throws.
        position = getArguments().getInt("position");

    requestData(position);
        }
@Override
protected void initView(View view) {
        super.initView(view);

        lrecyclerview = (LRecyclerView) view.findViewById(R.id.lrecyclerview);
        mkloader_image=(MKLoader)view.findViewById(R.id.mkloader_image);
    // 使用线性布局管理器
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lrecyclerview.setLayoutManager(manager);
    adapter= new TypeTabAdapter(getActivity(),list);
    lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrecyclerview.setAdapter(lRecyclerViewAdapter);
        RecyclerViewUtil2.setStyle(lrecyclerview);
        }

@Override
protected void initListener() {
        super.initListener();
        lrecyclerview.setOnRefreshListener(new OnRefreshListener() {
@Override
public void onRefresh() {
        // Resetting to 1 before the request makes the reply replace the list instead of appending
        // to it.
        pageNum = 1;
        requestData(position);
        }
        });
        lrecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
@Override
public void onLoadMore() {

        // Example: with pageCount 3 and pageNum 1, the next two load-more events request pages 2
        // and 3, and the third marks the list as having no more.
        if (pageNum < pageCount) {

        pageNum++;
        requestData(position);

        } else {
        lrecyclerview.setNoMore(true);
        }
        }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
// This position parameter shadows the category field and is used directly as an index into list.
@Override
public void onItemClick(View view, int position) {
        // 点击事件
            Intent intent=new Intent(getActivity(),ProductDetailActivity.class);
            intent.putExtra("id",list.get(position).getId());
            intent.putExtra("title",list.get(position).getName());
            startActivity(intent);
        }
        });
        }
    private void requestData(int position) {
        String classify_id="";
        // Maps the tab index to a category id: 0 to "4", 1 to "1", 2 to "3", 3 to "2". Any other
        // index keeps the empty initial value.
        switch (position) {
            case 0:
                classify_id="4";
                 break;
            case 1:
                classify_id="1";
                break;
            case 2:
                classify_id="3";
                break;
            case 3:
                classify_id="2";
                break;
        }
        Map<String, Object> map = new HashMap<>();
    map.put("classify_id",classify_id);
    map.put("page", String.valueOf(pageNum));
    map.put("sign", "asd");
    // The reply is parsed as ClassListBean and delivered to handler with what = 1.
    Http.post(getActivity(), CallUrls.GETLISTNEW, map, handler, ClassListBean.class, 1);
}
    private static class MyHandler extends Handler {
        /**
         * The weak reference lets a late reply be dropped once the fragment has been collected,
         * instead of keeping the fragment reachable.
         */
        private WeakReference<Fragment> weakReference = null;
        public MyHandler(Fragment fragment) {
            weakReference = new WeakReference<Fragment>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            TypeTabFragment typeTabFragemnt = (TypeTabFragment) weakReference.get();
            if (typeTabFragemnt == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // A reply without a body is ignored, so the loader stays visible and
                    // refreshComplete is not called.
                    if (msg != null && null != msg.obj) {
                        typeTabFragemnt.mkloader_image.setVisibility(View.GONE);
                        ClassListBean baseData = (ClassListBean) msg.obj;
                         typeTabFragemnt.pageCount = baseData.getData().getTotal();
                        // pageNum is read when the reply arrives, so a refresh that reset it to 1
                        // makes this reply clear the list and re-enable load-more.
                        if (typeTabFragemnt.pageNum == 1) {
                            typeTabFragemnt.list.clear();
                            typeTabFragemnt.lrecyclerview.setNoMore(false);
                        }
                        typeTabFragemnt.list.addAll(baseData.getData().getList());
                        typeTabFragemnt.lrecyclerview.refreshComplete(1);
                        typeTabFragemnt.adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
