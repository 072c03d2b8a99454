/*
 * Feeds a BannerLayout. Each page is a full-size, center-cropped ImageView that Glide fills from
 * the URL getImage returns for its position. A subclass can swap the data source by overriding
 * getImage and getItemCount together, because the urls list is read only through those two
 * methods.
 */
package com.example.qdbwl.util.layoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.qdbwl.util.BannerLayout;

import java.util.List;

/**
 * The pages of a BannerLayout: one image each, loaded from its URL; a tap reports its position.
 */
public class WebBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<String> urls;
    /**
     * Set after construction through setOnBannerItemClickListener. Each tap calls it.
     */
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public WebBannerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener listener) {
        onBannerItemClickListener = listener;
    }

    /**
     * The hook a subclass overrides. Here it reads the URL list by position.
     */
    protected String getImage(int position) {
        return urls.get(position);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty anonymous holder is enough, because the ImageView is the whole page and is
        // reached through itemView.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Runs on every bind, so a recycled view gets the new position's image and a new click
        // listener that replaces the old one.
        Glide.with(context).load(getImage(position)).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than capturing the bound one, so it stays
                // right if items move after binding.
                onBannerItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }
}
