/*
 * Pairs two string arrays from resources into InterestRateBean entries. It shows them in a
 * vertical list through InterestRateSelectAdapter2.
 */
package com.example.qdbwl.main.info.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.qdbwl.BaseActivity;
import com.example.qdbwl.R;
import com.example.qdbwl.main.info.adapter.InterestRateSelectAdapter2;
import com.example.qdbwl.main.info.bean.InterestRateBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 贷款基准利率
 */
@ContentView(R.layout.activity_list)
public class LendingRatesActivity extends BaseActivity {
    @ViewInject(R.id.list)
    private RecyclerView recyclerView;

    @Override
    protected void initView() {
        initToolbar("贷款利率");
        String[] titles = getResources().getStringArray(R.array.lending_rate_titles);
        String[] rates = getResources().getStringArray(R.array.lending_rate_values);
        List<InterestRateBean> list = new ArrayList<>();
        // The arrays are paired by index. rates must be at least as long as titles or rates[i]
        // throws; extra rates are ignored.
        for (int i = 0; i < titles.length; i++) {
            // The first argument joins title and rate on two lines; the rate is also passed on its
            // own.
            list.add(new InterestRateBean(titles[i] + "\n" + rates[i], rates[i]));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new InterestRateSelectAdapter2(list, this));
    }
}
