/*
 * Feeds a banner with the news items' images. It overrides both the image lookup and the item
 * count so that they read the items list, and it leaves the base adapter's own URL list null.
 */
package com.example.qdbwl.main.info.adapter;

import android.content.Context;

import com.example.qdbwl.main.info.bean.ItemsBean;

import java.util.List;

/**
 * The news banner's pages: the images of the news items.
 */
public class WebBannerAdapter extends com.example.qdbwl.util.layoutmanager.WebBannerAdapter {
    private final List<ItemsBean.DataBean.ListBean> items;

    public WebBannerAdapter(Context context, List<ItemsBean.DataBean.ListBean> items) {
        // Null is passed for the base URL list because both base methods that would read it are
        // overridden here.
        super(context, null);
        this.items = items;
    }

    @Override
    protected String getImage(int position) {
        return items.get(position).getImage();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
