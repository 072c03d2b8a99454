/*
 * Shows a banner header over a two-column grid of articles, both loaded from CallUrls.CONSULT, one
 * page of 8 items at a time. The handler treats what 1 as the banner reply and what 0 as the list
 * reply, matching the last argument each request passes to Http.post. Refresh resets page to 1 and
 * requests both; load-more increments page and requests only the list. Tapping a banner or a grid
 * item opens WebViewActivity with that item's url.
 */
package com.example.qdbwl.main.info.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.example.qdbwl.BaseFragment;
import com.example.qdbwl.R;
import com.example.qdbwl.main.WebViewActivity;
import com.example.qdbwl.main.info.adapter.InformationAdapter;
import com.example.qdbwl.main.info.adapter.WebBannerAdapter;
import com.example.qdbwl.main.info.bean.ItemsBean;
import com.example.qdbwl.net.CallUrls;
import com.example.qdbwl.net.Http;
import com.example.qdbwl.util.BannerLayout;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoFragment extends BaseFragment {
   LRecyclerView recyclerView;
   BannerLayout recyclerBanner;
   private InformationAdapter adapter;
   private LRecyclerViewAdapter lRecyclerViewAdapter;

   WebBannerAdapter webBannerAdapter;
   /**
    * Banner items shared with webBannerAdapter; each banner reply with ret 200 replaces them.
    */
   private List<ItemsBean.DataBean.ListBean> item = new ArrayList<>();
   /**
    * Grid items shared with InformationAdapter; page 1 replaces them and later pages append to
    * them.
    */
   private List<ItemsBean.DataBean.ListBean> list = new ArrayList<>();

   /**
    * 1-based page number, sent as a string with both requests.
    */
   private int page = 1;

   private static class MyHandler extends Handler {
      /**
       * A queued reply holds the fragment only weakly; the null check below drops replies that
       * arrive after it is collected.
       */
      private WeakReference<Fragment> weakReference = null;

      public MyHandler(Fragment fragment) {
         weakReference = new WeakReference<>
                 (fragment);

      }

      @Override
      public void handleMessage(Message msg) {
         super.handleMessage(msg);
         InfoFragment fragment = (InfoFragment) weakReference.get();
         if (fragment == null) {
            return;
         }
         switch (msg.what) {
            case 0:
               ItemsBean itemsBean = (ItemsBean) msg.obj;
               // Any reply ends the refresh or load-more spinner; only a ret of 200 is applied.
               fragment.recyclerView.refreshComplete(1);
               if (itemsBean.getRet() == 200) {
                  // Only page 1 clears the list: after two load-mores page is 3, so that reply is
                  // appended to the rows already shown.
                  if (fragment.page == 1) {
                     fragment.list.clear();
                  }
                  // A null page list leaves the data as it is.
                  if (itemsBean.getData().getList() != null) {
                     fragment.list.addAll(itemsBean.getData().getList());
                     fragment.adapter.notifyDataSetChanged();
                  }
               }
               break;
            case 1:
               ItemsBean bannerBean = (ItemsBean) msg.obj;
               if (bannerBean.getRet() == 200) {
                  fragment.item.clear();
                  fragment.item.addAll(bannerBean.getData().getList());
                  fragment.adapter.notifyDataSetChanged();
                  // The banner reply also ends the refresh spinner, but only when its ret is 200.
                  fragment.recyclerView.refreshComplete(1);
                  fragment.webBannerAdapter.notifyDataSetChanged();
               }
               break;
         }
      }
   }

   private Handler handler = new MyHandler(this);

   @Override
   protected int getLayoutID() {
      return R.layout.fragment_info;
   }


   @Override
   protected void initView(View view) {
      super.initView(view);
      recyclerView = view.findViewById(R.id.recycler);
      adapter = new InformationAdapter(getActivity(), list);
      webBannerAdapter = new WebBannerAdapter(getActivity(), item);
      webBannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
         @Override
         public void onItemClick(int position) {
            Intent it = new Intent(getActivity(), WebViewActivity.class);
            it.putExtra("url", item.get(position).getUrl());
            startActivity(it);
         }
      });
      lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);


      recyclerView = view.findViewById(R.id.recycler);
      // The header is inflated with no parent and given to LRecyclerViewAdapter as a header view
      // above the grid.
      View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_info_head, null);
      recyclerBanner = v.findViewById(R.id.bl_recycler);
      recyclerBanner.setAdapter(webBannerAdapter);
      lRecyclerViewAdapter.addHeaderView(v);
      recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
      recyclerView.setHasFixedSize(true);
      recyclerView.setAdapter(lRecyclerViewAdapter);
      rquestListData();
   }

   private void rquestListData() {
      Map<String, Object> map = new HashMap<>();
      // The sign is computed by Http helpers from the service name, so each request type signs a
      // different name.
      map.put("sign", Http.md5_encrypt(Http.getServce("Raiders.getList")));
      map.put("class", "1");
      map.put("type", "1");
      map.put("page", String.valueOf(page));
      // Each page asks for 8 items.
      map.put("pagesize", "8");
      Http.post(getActivity(), CallUrls.CONSULT, map, handler, ItemsBean.class, 1);
      // The banner request is sent first, then the list request, both with the current page value.
      rquestListDataZx();
   }

   private void rquestListDataZx() {
      Map<String, Object> map = new HashMap<>();
      map.put("sign", Http.md5_encrypt(Http.getServce("Consult.getList")));
      map.put("class", "0");
      map.put("type", "2");
      map.put("page", String.valueOf(page));
      map.put("pagesize", "8");
      Http.post(getActivity(), CallUrls.CONSULT, map, handler, ItemsBean.class, 0);
   }

   @Override
   protected void initListener() {
      super.initListener();
      recyclerView.setOnRefreshListener(new OnRefreshListener() {
         @Override
         public void onRefresh() {
            // page is reset before the requests are sent, so the reply handled under what 0 clears
            // the list instead of appending to it.
            page = 1;
            rquestListData();
         }
      });
      recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
         @Override
         public void onLoadMore() {
            page++;
            // Marks the list as having no more pages right away, before this page's reply arrives.
            recyclerView.setNoMore(true);
            rquestListDataZx();
         }
      });

      lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public void onItemClick(View view, int position) {
            Intent it = new Intent(getActivity(), WebViewActivity.class);
            // The click position is used directly as an index into list.
            it.putExtra("url", list.get(position).getUrl());
            it.putExtra("title", "内容详情");
            startActivity(it);
         }
      });

   }


}
