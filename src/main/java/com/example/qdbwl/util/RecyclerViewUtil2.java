/*
 * Same setup as RecyclerViewUtil except for the colours. The header's third colour is
 * viewpager_start, and the footer uses white and viewpager_end as its second and third.
 */
package com.example.qdbwl.util;

import com.example.qdbwl.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class RecyclerViewUtil2 {
    public static void setStyle(LRecyclerView lRecyclerView) {
        lRecyclerView.setRefreshProgressStyle(23);
        lRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置加载更多样式
        lRecyclerView.setLoadingMoreProgressStyle(22);
        lRecyclerView.setHeaderViewColor(R.color.colorPrimary, R.color.colorPrimary, R.color.viewpager_start);
        lRecyclerView.setFooterViewColor(R.color.colorPrimary, R.color.white, R.color.viewpager_end);
        lRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
    }
}
