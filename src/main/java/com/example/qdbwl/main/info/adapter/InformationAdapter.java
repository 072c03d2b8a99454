/*
 * Binds each entry of the given list to an item_information row. Glide loads the entry's image
 * into the row's ImageView, and its title is set as text. The list is kept by reference, so
 * changes made to it show once the adapter is notified.
 */
package com.example.qdbwl.main.info.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.qdbwl.R;
import com.example.qdbwl.main.info.bean.ItemsBean;

import java.util.List;

/**
 * 资讯列表的格子：图片和标题
 */
public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.MyViewHodler> {
    private List<ItemsBean.DataBean.ListBean> list;
    private LayoutInflater inflater;
    private Context context;

    public InformationAdapter(Context context, List<ItemsBean.DataBean.ListBean> list) {
        this.list = list;
        this.context = context;
        // Equivalent to LayoutInflater.from(context); the context is also kept for Glide.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // false because RecyclerView attaches the row itself.
        return new MyViewHodler(inflater.inflate(R.layout.item_information, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHodler holder, int position) {
        // Glide ties the load to the context's lifecycle. Loading into a reused ImageView replaces
        // the earlier request, so a recycled row doesn't show an old image.
        Glide.with(context).load(list.get(position).getImage()).into(holder.image);
        holder.title.setText(list.get(position).getTitle());
    }

    /**
     * Caches the image and title views so binding avoids findViewById each time.
     */
    class MyViewHodler extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView title;

        public MyViewHodler(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size.
        return list.size();
    }
}
