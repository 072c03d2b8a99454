/*
 * Builds the loan home screen as a vertical stack of section rows, all read from one data object:
 * the first element of dataList. Each position gets its own view type, position + 1. Position 0 is
 * the banner, 1 the scrolling info text, 2 and 3 the category rows and 4 the hot loans. Position
 * 5, and any type above 9, is the information carousel, and positions 6 to 8 are empty
 * placeholders. Each section checks an is_start flag in its part of the data and hides or skips
 * its content when the flag is not 1. Clicks either start another activity or tell the hosting
 * MainActivity to switch fragments.
 */
package com.example.qdbwl.main.jk.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.qdbwl.MainActivity;
import com.example.qdbwl.R;
import com.example.qdbwl.main.jk.activity.HotLoanActivity;
import com.example.qdbwl.main.jk.bean.NewHomeBean;
import com.example.qdbwl.main.loan.activity.ProWebViewActivity;
import com.example.qdbwl.main.loan.activity.ProductDetailActivity;
import com.example.qdbwl.main.loan.activity.WebViewActivity2;
import com.example.qdbwl.util.BannerLayout;
import com.example.qdbwl.util.GlideImageLoader;
import com.example.qdbwl.util.RandomValue;
import com.example.qdbwl.util.layoutmanager.WebBannerAdapter;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class JKAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<NewHomeBean.DataBean> dataList;//此处接收的数据为一个列表，列表只有一个项，即数据
    /**
     * Cached dataList.get(0), refreshed at the start of every bind and read later by the click
     * listeners created during binding.
     */
    private NewHomeBean.DataBean list;
    /**
     * The view types, one per section row.
     */
    private final int BANNER = 1;
    private final int LOAN_INFO = 2;
    private final int LOAN_TYPE = 3;
    private final int LOAN_NUM = 4;
    private final int HOT_LOAN = 5;
    /**
     * Has no branch in onCreateViewHolder, so this row falls through to the information carousel
     * holder.
     */
    private final int HOT_ACTIVITY = 6;
    /**
     * This and the next two types share the empty placeholder layout.
     */
    private final int HOT_PRODUCT = 7;
    private final int STRATEGY = 8;
    private final int EXTEND = 9;


    public JKAdapter(Context context, List<NewHomeBean.DataBean> list) {
        this.context = context;
        this.dataList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // One type per position, so holders are never shared between sections; for example,
        // position 4 gives HOT_LOAN.
        return position + 1;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BANNER) {
            return new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jk_banner, parent, false));
        } else if (viewType == LOAN_INFO) {
            return new LoanInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jk_loaninfo, parent, false));
        } else if (viewType == LOAN_TYPE) {
            return new TypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jk_type, parent, false));
        } else if (viewType == LOAN_NUM) {
            return new NumViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jk_loannum, parent, false));
        } else if (viewType == HOT_LOAN) {
            return new HotViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jk_hotclass, parent, false));
        } else if (viewType == HOT_PRODUCT || viewType == STRATEGY || viewType == EXTEND) {
            return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false));

        }
        // Reached for HOT_ACTIVITY and for any type above EXTEND, which appears only when
        // getItemCount exceeds nine.
        return new ATViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jk_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemCount returns 0 for an empty dataList, so binding only happens once the data
        // object is present.
        if (dataList.size() != 0) {
            list = dataList.get(0);
        }
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            // The banner shows bundled drawables, not server images. One drawable is used per
            // server entry, taken in turn from the three below. A click still reads the server
            // entry at the same position.
            if (list.getBanner().getIs_start() == 1) {
                List<Integer> bannerList = new ArrayList<>();
                List<Integer> bannerList2 = new ArrayList<>();
                bannerList2.add(R.mipmap.banner1);
                bannerList2.add(R.mipmap.banner2);
                bannerList2.add(R.mipmap.banner3);
                for (int i = 0; i < list.getBanner().getList().size(); i++) {
                    // Example: with five server entries the images are banner1, banner2, banner3,
                    // banner1, banner2.
                    bannerList.add(bannerList2.get(i % bannerList2.size()));
                }
                bannerViewHolder.banner.setVisibility(View.VISIBLE);
                bannerViewHolder.banner.setImages(bannerList);
                bannerViewHolder.banner.start();
                bannerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Intent intent = new Intent();
                        // A linkState of "0" treats linkUrl as a web address for
                        // ProWebViewActivity; any other value passes the same field as a product
                        // id.
                        if (list.getBanner().getList().get(position).getLinkState().equals("0")) {
                            intent.putExtra("url", list.getBanner().getList().get(position).getLinkUrl());
                            intent.setClass(context, ProWebViewActivity.class);
                        } else {
                            intent.setClass(context, ProductDetailActivity.class);
                            intent.putExtra("id", list.getBanner().getList().get(position).getLinkUrl());

                        }
                        context.startActivity(intent);
                    }
                });
            } else {
                // This section hides only the Banner view with GONE, rather than resizing the row
                // as the others do.
                bannerViewHolder.banner.setVisibility(View.GONE);
            }


        } else if (holder instanceof LoanInfoViewHolder) {
            LoanInfoViewHolder loanInfoViewHolder = (LoanInfoViewHolder) holder;
            List<String> info = new ArrayList<>();
            // The marquee gets 100 lines, each a new string from RandomValue.getRandomInfo2; none
            // of it comes from the server data.
            for (int i = 0; i < 100; i++) {
                RandomValue.getRandomInfo();
                info.add(RandomValue.getRandomInfo2());
            }
            loanInfoViewHolder.marqueeview.startWithList(info);

        } else if (holder instanceof TypeViewHolder) {
            TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
            // The cast throws ClassCastException unless the adapter was given a MainActivity as
            // context.
            final MainActivity mainActivity = (MainActivity) context;
            if (list.getProd_class().getIs_start() == 1) {
                // Layout params are set in both branches so that a rebind with the flag on undoes
                // an earlier zero size.
                typeViewHolder.ll_type.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                typeViewHolder.ll_xejs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each of the four tiles calls initFragments(1, n) with its own n from 0
                        // to 3, then setImageAndTextColor(1).
                        mainActivity.initFragments(1, 0);
                        mainActivity.setImageAndTextColor(1);
                    }
                });
                typeViewHolder.ll_dedx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainActivity.initFragments(1, 1);
                        mainActivity.setImageAndTextColor(1);
                    }
                });
                typeViewHolder.ll_bszx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainActivity.initFragments(1, 2);
                        mainActivity.setImageAndTextColor(1);
                    }
                });
                typeViewHolder.ll_fqdk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainActivity.initFragments(1, 3);
                        mainActivity.setImageAndTextColor(1);
                    }
                });
            } else {
                // A 0 by 0 size collapses the row in place, because the row count from
                // getItemCount does not shrink when a section is off.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
                typeViewHolder.ll_type.setLayoutParams(layoutParams);
            }
        } else if (holder instanceof NumViewHolder) {
            NumViewHolder numViewHolder = (NumViewHolder) holder;
            final MainActivity mainActivity = (MainActivity) context;
            // Uses the same prod_class flag as the type row, so both category rows show or hide
            // together; its four text views pass the same arguments as the four tiles.
            if (list.getProd_class().getIs_start() == 1) {
                numViewHolder.ll_num.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                numViewHolder.tv_num1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainActivity.initFragments(1, 0);
                        mainActivity.setImageAndTextColor(1);
                    }
                });
                numViewHolder.tv_num2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainActivity.initFragments(1, 1);
                        mainActivity.setImageAndTextColor(1);
                    }
                });
                numViewHolder.tv_num3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainActivity.initFragments(1, 2);
                        mainActivity.setImageAndTextColor(1);
                    }
                });
                numViewHolder.tv_num4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainActivity.initFragments(1, 3);
                        mainActivity.setImageAndTextColor(1);
                    }
                });
            } else {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
                numViewHolder.ll_num.setLayoutParams(layoutParams);
            }

        } else if (holder instanceof HotViewHolder) {
            HotViewHolder hotViewHolder = (HotViewHolder) holder;
            if (list.getClassList().getIs_start() == 1) {
                hotViewHolder.ll_hot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // A new HotAdapter is built on every bind, and it shows only the first element of
                // classList's list.
                HotAdapter hotAdapter = new HotAdapter(context, list.getClassList().getList());
                hotViewHolder.recyclerview.setAdapter(hotAdapter);
                hotViewHolder.ll_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full paged hot loan list.
                        Intent hotIntent = new Intent(context, HotLoanActivity.class);
                        context.startActivity(hotIntent);
                    }
                });
            } else {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
                hotViewHolder.ll_hot.setLayoutParams(layoutParams);
            }


        } else if (holder instanceof ATViewHolder) {
            ATViewHolder atViewHolder = (ATViewHolder) holder;
            //信息列表
            if (list.getInformation().getIs_start() == 1) {
                List<String> img_list = new ArrayList<>();
                for (NewHomeBean.DataBean.InformationBean.ListBeanXXXXX bannerList : list.getInformation().getList()) {
                    // Only image URLs go to WebBannerAdapter; the click maps position back to the
                    // same list to read linkUrl.
                    img_list.add(bannerList.getImage());
                }
                WebBannerAdapter webBannerAdapter = new WebBannerAdapter(context, img_list);
                atViewHolder.recycler.setAdapter(webBannerAdapter);
                webBannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(context, WebViewActivity2.class);
                        intent.putExtra("url", list.getInformation().getList().get(position).getLinkUrl());
                        intent.putExtra("title", "内容详情");
                        context.startActivity(intent);
                    }
                });
                final MainActivity mainActivity = (MainActivity) context;
                atViewHolder.ll_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainActivity.initFragments(2, 1);
                        mainActivity.setImageAndTextColor(2);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count comes from reflection on the number of fields DataBean declares, so adding or
        // removing a field in that bean changes how many sections appear; nine fields give
        // positions 0 to 8, one per view type.
        return dataList.size() != 0 ? dataList.get(0).getClass().getDeclaredFields().length : 0;

    }

    /**
     * Holder for the information carousel, also used for HOT_ACTIVITY and any unmapped type.
     */
    class ATViewHolder extends RecyclerView.ViewHolder {
        private BannerLayout recycler;
        private LinearLayout ll_more;

        public ATViewHolder(View itemView) {
            super(itemView);
            ll_more = (LinearLayout) itemView.findViewById(R.id.ll_more);
            recycler = (BannerLayout) itemView.findViewById(R.id.recycler);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        private Banner banner;

        /**
         * Styling is applied once per holder, so each bind only sets the images and the click
         * listener.
         */
        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = (Banner) itemView.findViewById(R.id.banner);
            banner.setBannerStyle(1);//设置指示器样式
            banner.setBannerAnimation(Transformer.Default);//设置轮播方式
            banner.setImageLoader(new GlideImageLoader());//设置图片加载器
            banner.isAutoPlay(true);//设置自动轮播
            banner.setDelayTime(2000);//设置轮播时间
            banner.setIndicatorGravity(6);//设置指示点位置

        }

    }

    class LoanInfoViewHolder extends RecyclerView.ViewHolder {
        private MarqueeView marqueeview;

        public LoanInfoViewHolder(View itemView) {
            super(itemView);
            marqueeview = (MarqueeView) itemView.findViewById(R.id.marqueeview);
        }
    }

    /**
     * ll_type's layout params show or collapse the section; the other four are the clickable
     * tiles.
     */
    class TypeViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_type;
        private LinearLayout ll_xejs;
        private LinearLayout ll_dedx;
        private LinearLayout ll_bszx;
        private LinearLayout ll_fqdk;

        public TypeViewHolder(View itemView) {
            super(itemView);
            ll_xejs = (LinearLayout) itemView.findViewById(R.id.ll_xejs);
            ll_dedx = (LinearLayout) itemView.findViewById(R.id.ll_dedx);
            ll_bszx = (LinearLayout) itemView.findViewById(R.id.ll_bszx);
            ll_fqdk = (LinearLayout) itemView.findViewById(R.id.ll_fqdk);
            ll_type = (LinearLayout) itemView.findViewById(R.id.ll_type);


        }
    }

    class NumViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_num1, tv_num2, tv_num3, tv_num4;
        /**
         * ll_num's layout params show or collapse this row.
         */
        private LinearLayout ll_num;

        public NumViewHolder(View itemView) {
            super(itemView);

            tv_num1 = (TextView) itemView.findViewById(R.id.tv_num1);
            tv_num2 = (TextView) itemView.findViewById(R.id.tv_num2);
            tv_num3 = (TextView) itemView.findViewById(R.id.tv_num3);
            tv_num4 = (TextView) itemView.findViewById(R.id.tv_num4);
            ll_num = (LinearLayout) itemView.findViewById(R.id.ll_num);
        }
    }

    class HotViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_more;
        private RecyclerView recyclerview;
        private LinearLayout ll_hot;

        public HotViewHolder(View itemView) {
            super(itemView);
            ll_more = (LinearLayout) itemView.findViewById(R.id.ll_more);
            recyclerview = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            ll_hot = (LinearLayout) itemView.findViewById(R.id.ll_hot);

            // The layout manager is attached once here, while the inner adapter is replaced on
            // every bind.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerview.setLayoutManager(manager);

        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        //什么都不做
        public EmptyViewHolder(View itemView) {
            super(itemView);

        }
    }

}
