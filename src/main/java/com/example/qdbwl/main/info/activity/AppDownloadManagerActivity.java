/*
 * Hosts a two-tab pager of download lists, in-progress on tab 0 and finished on tab 1, whose pages
 * TablayoutAdapters builds. Intent extras choose the starting tab and whether the edit button
 * shows, and supply name, url and img_url, which both fragments receive as arguments. The edit
 * button toggles edit mode in the current tab's adapter, and each tab keeps its own flag. When the
 * user leaves by the toolbar or Back, a stored splash flag can reopen MainActivity, and
 * changeState copies the download fragment's position state into SystemParams.
 */
package com.example.qdbwl.main.info.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.qdbwl.BaseActivity;
import com.example.qdbwl.BaseFragment;
import com.example.qdbwl.MainActivity;
import com.example.qdbwl.R;
import com.example.qdbwl.main.info.fragment.CompleteDownloadFragment;
import com.example.qdbwl.main.info.fragment.DownloadFragment;
import com.example.qdbwl.util.config.SystemParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_download_manager)
public class AppDownloadManagerActivity extends BaseActivity {
    @ViewInject(R.id.tab_layout)
    private TabLayout tabLayout;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.mViewPager)
    private ViewPager viewPager;
    /**  * 右上角编辑  */
    @ViewInject(R.id.tv_bj)
    public TextView mBj;
    /**
     * Both fragment fields are set by instantiateItem, including for fragments the manager
     * restored; they stay null until the pager creates its pages.
     */
    private CompleteDownloadFragment completeDownloadFragment;
    private DownloadFragment downloadFragment;
    private String name;
    private String url;
    private String img_url;
    /**
     * True while tab 0 is the edit target; it decides which tab's adapter the edit button toggles.
     */
    private boolean onSelectDownFragment = true;
    /**
     * Per-tab edit-mode flags flipped by the edit button, so each tab keeps its own state when the
     * user switches tabs.
     */
    private boolean onSelectCompete = false;
    private boolean onSelectDownLoad = false;
    @Override
    protected void initView() {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.re_go);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a stored splash value of "1" reopens MainActivity; the value then becomes
                // "3", so later exits skip this step.
                SharedPreferences sharedPreferences= getSharedPreferences("splashTo", MODE_PRIVATE);
                if(sharedPreferences.getString("splash","").equals("1")){
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("splash", "3");
                    editor.commit();
                    startActivity(new Intent(AppDownloadManagerActivity.this,MainActivity.class));
                }
                // changeState runs before finish, so every toolbar exit saves the download
                // fragment's state.
                changeState();
                finish();
            }
        });
        if (getIntent() != null) {
            name = getIntent().getStringExtra("name");
            url = getIntent().getStringExtra("url");
            img_url = getIntent().getStringExtra("img_url");
        }
        // A bj extra of "1" shows the edit button and points it at tab 1; with no extras at all,
        // tab 0 stays the edit target.
        if(getIntent().getExtras() != null){
            if(getIntent().getExtras().getString("bj") != null){
                if("1".equals(getIntent().getExtras().getString("bj"))){
                    mBj.setVisibility(View.VISIBLE);
                    onSelectDownFragment = false;
                }
            }
        }else{
            onSelectDownFragment = true;
        }

        viewPager.setAdapter(new TablayoutAdapters(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // The default of true keeps tab 0; only an explicit false for position opens tab 1 at
        // start.
        if (!getIntent().getBooleanExtra("position", true)) {
            viewPager.setCurrentItem(1);
            tabLayout.getTabAt(1).select();
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab 0 hides the edit button. Tab 1 shows it and sends message 1 to the
                // finished-list fragment's handler, whose field is already set because the pager's
                // default offscreen limit of one instantiates both pages.
                if(position == 0){
                    onSelectDownFragment = true;
                    mBj.setVisibility(View.INVISIBLE);
                }else{
                    mBj.setVisibility(View.VISIBLE);
                    completeDownloadFragment.handler.sendEmptyMessage(1);
                    onSelectDownFragment = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();

        mBj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press flips the current tab's flag and passes the new value to UpdateImg:
                // the first press sends true, the next false, and so on.
                if(onSelectDownFragment){
                    if(!onSelectDownLoad){
                        downloadFragment.downloadAppAdapter.UpdateImg(true);
                        onSelectDownLoad = true;
                    }else{
                        downloadFragment.downloadAppAdapter.UpdateImg(false);
                        onSelectDownLoad = false;
                    }
                }else{
                    if(!onSelectCompete){
                        completeDownloadFragment.downloadAppAdapter.UpdateImg(true);
                        onSelectCompete = true;
                    }else{
                        completeDownloadFragment.downloadAppAdapter.UpdateImg(false);
                        onSelectCompete = false;
                    }
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // As on the toolbar path, a stored splash value of "1" is changed to "3" and MainActivity
        // is started; here the value is read from the "Shpash" preferences file.
        SharedPreferences sharedPreferences= getSharedPreferences("Shpash", MODE_PRIVATE);
        if(sharedPreferences.getString("splash","").equals("1")){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("splash", "3");
            editor.commit();
            startActivity(new Intent(this,MainActivity.class));
        }
        changeState();
        finish();
    }

    /**
     * Writes isPosition from downloadFragment.isPosition(). A true result also sets isTab to true,
     * while a false result leaves isTab as stored. Nothing is written if the download page was
     * never created.
     */
    private void changeState() {
        if(downloadFragment!=null){
            if(downloadFragment.isPosition()){
                SystemParams.getInstance().setBoolean("isPosition", true);
                SystemParams.getInstance().setBoolean("isTab", true);
            }else{
                SystemParams.getInstance().setBoolean("isPosition", false);
            }
        }
    }
    /**
     * Supplies the two pages and their tab titles; setupWithViewPager reads the titles from
     * getPageTitle.
     */
    class TablayoutAdapters extends FragmentPagerAdapter {

        public TablayoutAdapters(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem runs only for pages the fragment manager does not already hold; positions
            // other than 0 and 1 would return null, which a getCount of 2 rules out.
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = initDownloadFragment();
                    break;
                case 1:
                    fragment = initCompeteDownloadFragment();
                    break;
                default:
                    break;
            }
            return fragment;
        }

        /**
         * Also keeps the pages that the fragment manager restored after the activity was
         * recreated, for which getItem is not called.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Any position other than 0 is cast to the finished-list fragment, which holds because
            // getCount is 2.
            Object fragment = super.instantiateItem(container, position);
            if (position == 0) {
                downloadFragment = (DownloadFragment) fragment;
            } else {
                completeDownloadFragment = (CompleteDownloadFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";
            switch (position) {
                case 0:
                    title = "下载中";
                    break;
                case 1:
                    title = "已下载";
                    break;
                default:
                    break;
            }
            return title;
        }

        /**
         * Reuses the download fragment if the field is already set, otherwise creates one, then
         * passes the intent's name, url and img_url as arguments; each is null when the intent did
         * not carry it.
         */
        private DownloadFragment initDownloadFragment() {
            notifyDataSetChanged();
            if (downloadFragment == null)
                downloadFragment = new DownloadFragment();
            Bundle bd = new Bundle();
            bd.putString("name", name);
            bd.putString("url", url);
            bd.putString("img_url", img_url);
            downloadFragment.setArguments(bd);
            return downloadFragment;
        }
        /**
         * Works like initDownloadFragment, but for the finished-list page.
         */
        private CompleteDownloadFragment initCompeteDownloadFragment() {
            notifyDataSetChanged();
            if (completeDownloadFragment == null)
                completeDownloadFragment = new CompleteDownloadFragment();
            Bundle bd = new Bundle();
            bd.putString("name", name);
            bd.putString("url", url);
            bd.putString("img_url", img_url);
            completeDownloadFragment.setArguments(bd);
            return completeDownloadFragment;
        }
    }
}
