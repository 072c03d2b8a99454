/*
 * Shows the download tasks stored through DaoManager. It adds the download named by the host
 * activity's "name", "url" and "img_url" extras when no stored task has that file name.
 * updateAdapter builds beans into a set and copies them into lists, the list DownloadAppAdapter
 * holds. initView runs updateAdapter once with isUpdate false before the adapter exists, and each
 * tap on the empty view rebuilds the list and notifies the adapter. The delete button is made
 * invisible here, but the adapter's callback still sets its state.
 */
package com.example.qdbwl.main.info.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.qdbwl.BaseFragment;
import com.example.qdbwl.R;
import com.example.qdbwl.main.info.adapter.CompleteAdapter;
import com.example.qdbwl.main.info.adapter.DownloadAppAdapter;
import com.example.qdbwl.main.info.bean.DownloadManagerBean;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.yuan.library.dmanager.db.DaoManager;
import com.yuan.library.dmanager.download.TaskEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DownloadFragment extends BaseFragment {
    private LRecyclerView lRecyclerView;
    private View empty_view;
    public DownloadAppAdapter downloadAppAdapter;
    private TextView mDelete;

    /**
     * Set of beans feeding lists; each update rebuilds it.
     */
    private Set<DownloadManagerBean> appList = new HashSet<>();
    /**
     * The list passed to DownloadAppAdapter; updateAdapter mutates it in place so the adapter
     * keeps seeing the same instance.
     */
    List<DownloadManagerBean> lists = new ArrayList<>();
    String name = "";
    String url = "";
    String img_url = "";

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_download;
    }

    @Override
    protected void initView(View view) {

        empty_view = view.findViewById(R.id.empty_downloan);
        mDelete = view.findViewById(R.id.delete);
        mDelete.setVisibility(View.INVISIBLE);
        lRecyclerView = view.findViewById(R.id.recyclerView);
        lRecyclerView.setEmptyView(empty_view);
        // getStringExtra returns null for a missing extra, and TextUtils.isEmpty treats null as
        // empty, so updateAdapter then leaves out the intent entry.
        if (getActivity().getIntent() != null) {
            name = getActivity().getIntent().getStringExtra("name");
            url = getActivity().getIntent().getStringExtra("url");
            img_url = getActivity().getIntent().getStringExtra("img_url");
        }

        // Must pass false here because downloadAppAdapter is still null, and true would call
        // notifyDataSetChanged on it. lists is empty at this point, so skipping the clear adds
        // nothing twice.
        updateAdapter(false);
        lRecyclerView.setEmptyView(empty_view);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        downloadAppAdapter = new DownloadAppAdapter(getActivity(), lists, this);
        downloadAppAdapter.setIsUpdateDeleteState(new CompleteAdapter.isUpdateDeleteState() {
            @Override
            public void deleteSttate(boolean isVisble) {
                if (isVisble) {
                    mDelete.setTextColor(getResources().getColor(R.color.white));
                    mDelete.setEnabled(true);
                    mDelete.setFocusable(true);
                    mDelete.setClickable(true);
                } else {
                    mDelete.setTextColor(getResources().getColor(R.color.titleText));
                    mDelete.setEnabled(false);
                }
            }
        });

        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadAppAdapter.delete();
            }
        });


        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(downloadAppAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        //不启用下拉刷新
        lRecyclerView.setPullRefreshEnabled(false);
        //不启用上拉加载
        lRecyclerView.setLoadMoreEnabled(false);
    }

    /**
     * True when the adapter has at least one row.
     */
    public boolean isPosition() {
        if (downloadAppAdapter.getItemCount() != 0) {
            return true;
        } else {
            return false;
        }


    }

    public void updateAdapter(boolean isUpdate) {
        // Only true clears lists; a second call with false would append every bean again after the
        // existing rows.
        if (isUpdate) {
            lists.clear();
        }
        appList.clear();
        List<TaskEntity> list = DaoManager.instance().queryAll();
        boolean stored = false;
        // The intent entry is added only if both name and url are non-empty and no stored task has
        // the same file name. For example, name "a.apk" with a stored task named "a.apk" adds
        // nothing extra.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(url)) {
            for (TaskEntity t : list) {
                if (t.getFileName().equals(name)) {
                    stored = true;
                }
            }
            if (!stored) {
                appList.add(new DownloadManagerBean(name, null, "", 1, url, img_url));
            }
        }
        for (TaskEntity taskEntity : list) {
            appList.add(new DownloadManagerBean(taskEntity.getFileName(), null, "", 1, taskEntity.getUrl(), taskEntity.getImg_url()));
        }
        // The rows follow the set's iteration order, not the order of the query results.
        for (DownloadManagerBean s : appList) {
            lists.add(s);
        }
        if (isUpdate) {
            downloadAppAdapter.notifyDataSetChanged();
        }


    }

    @Override
    protected void initListener() {
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the list and notifies the adapter.
                updateAdapter(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
