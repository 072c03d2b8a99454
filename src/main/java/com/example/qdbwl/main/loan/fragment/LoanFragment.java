/*
 * Hosts a pager of loan-category pages under a fixed, fill-width tab strip whose tabs use a custom
 * text view. The starting page comes from the "position" argument, which onAttach reads. initView
 * finds the views, then builds the titles, pages, adapter and tab views in that order. One tab
 * listener highlights the chosen tab and restores the tab left behind. setTabs lets outside code
 * jump to a page once the views exist.
 */
package com.example.qdbwl.main.loan.fragment;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.qdbwl.BaseFragment;
import com.example.qdbwl.R;
import com.example.qdbwl.main.loan.adapter.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoanFragment extends BaseFragment {
    private TabLayout tab_layout;
    private ViewPager viewPager;
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentPagerAdapter mTabFragmentPagerAdapter;
    /**
     * Scratch holder shared by setTabView and the listener. It only ever points at the tab styled
     * last.
     */
    private ViewHolder holder;
    /**
     * pos stays 0 when no arguments are set. setTabs does nothing until initView has found both
     * views, so a call made earlier is dropped.
     */
    int pos = 0;public void setTabs(int pst){  if (viewPager!=null&&tab_layout!=null){
        viewPager.setCurrentItem(pst);
        tab_layout.getTabAt(pst).select();
    }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            pos = getArguments().getInt("position");
        }
    }
    @Override
    protected int getLayoutID() {
        return R.layout.fragment_loan;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tab_layout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        initFragmentViewPager();
    }

    private void initFragmentViewPager() {
        mTitleList.add("小额极速");
        mTitleList.add("大额低息");
        mTitleList.add("不上征信");
        mTitleList.add("分期贷款");
        for (int i = 0; i < 5; i++) {
            mFragmentList.add(new TypeTabFragment());
        }
        mTabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
        viewPager.setAdapter(mTabFragmentPagerAdapter);
        tab_layout.setTabMode(TabLayout.MODE_FIXED);
        tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        // setupWithViewPager creates the tabs from the adapter, so the getTabAt calls in
        // setTabView depend on this line running first.
        tab_layout.setupWithViewPager(viewPager);
        // The listener is registered inside setTabView before this select call, so selecting a
        // nonzero pos fires onTabSelected to style that tab. This replaces the static first-tab
        // styling, which is skipped when pos is not 0. Example: with pos 2, tab 0 gets the
        // unselected style and tab 2 is highlighted.
        setTabView();if (pos!= 0) {
            viewPager.setCurrentItem(pos);
            tab_layout.getTabAt(pos).select();
        }
    }

    private void setTabView() {
        holder = null;
        for (int i = 0; i < mTitleList.size(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            tab.setCustomView(R.layout.item_tab);
            holder = new ViewHolder(tab.getCustomView());
            holder.tv_tab.setText(mTitleList.get(i));
            if (pos==0&&i == 0) {//第一个tab默认显示选中样式

                holder.tv_tab.setSelected(true);
                holder.tv_tab.setTextColor(getResources().getColor(R.color.text_tab_color));
                holder.tv_tab.setBackground(getResources().getDrawable(R.drawable.shape_tab));
            }
        }

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) { //被选中
                // A fresh holder is built over the tab's custom view on each event rather than
                // cached per tab. setCurrentItem keeps the pager on the same page as the tab.
                holder = new ViewHolder(tab.getCustomView());
                holder.tv_tab.setSelected(true);
                holder.tv_tab.setTextColor(getResources().getColor(R.color.text_tab_color));
                holder.tv_tab.setBackground(getResources().getDrawable(R.drawable.shape_tab));
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {  //未被选中
                holder = new ViewHolder(tab.getCustomView());
                // Restores the plain look: white text and no background shape.
                holder.tv_tab.setTextColor(getResources().getColor(R.color.white));
                holder.tv_tab.setBackground(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {  //重新选中
            }
        });
    }


    class ViewHolder {
        private TextView tv_tab;

        public ViewHolder(View tabView) {
            tv_tab = (TextView) tabView.findViewById(R.id.tv_tab);
        }
    }
}
