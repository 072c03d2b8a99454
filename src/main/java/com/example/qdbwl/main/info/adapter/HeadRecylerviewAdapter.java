/*
 * Shows each item's thumbnail from a list of ItemBean.DataBean through Glide, and opens
 * ItemDetailsActivitys for the tapped item. The click listener is attached once per holder in its
 * constructor and reads getAdapterPosition at click time, so it follows whatever item the recycled
 * holder currently shows.
 */
package com.example.qdbwl.main.info.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.qdbwl.R;
import com.example.qdbwl.main.info.activity.ItemDetailsActivitys;
import com.example.qdbwl.main.info.bean.ItemBean;

import java.util.List;

public class HeadRecylerviewAdapter extends RecyclerView.Adapter<HeadRecylerviewAdapter.MyViewHodler> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference, so the item count and click lookups always read the list's current
     * contents.
     */
    private List<ItemBean.DataBean> item;
    public HeadRecylerviewAdapter(Context context, List<ItemBean.DataBean> item) {
        this.context=context;
        this.item=item;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHodler(inflater.inflate(R.layout.a_item_recylerview_image, parent, false));
    }
        @Override
        public void onBindViewHolder(MyViewHodler holder, int position) {
            Glide.with(context).load(item.get(position).getThumb()).into(holder.imageView);
        }
        @Override
        public int getItemCount() {
            return item.size();
        }
        class MyViewHodler extends RecyclerView.ViewHolder {
            private ImageView imageView;
            public MyViewHodler(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.image1);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(context,ItemDetailsActivitys.class);
                        // The position extra is the adapter position plus 8, e.g. the third
                        // thumbnail (position 2) sends 10; the url extra is that item's own URL.
                        it.putExtra("position",getAdapterPosition()+8);
                        it.putExtra("url",item.get(getAdapterPosition()).getUrl());
                        context.startActivity(it);
                    }
                });
            }
        }
    }
