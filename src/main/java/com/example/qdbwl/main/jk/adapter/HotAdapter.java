/*
 * Binds a nested list of hot loan products inside a home-screen row. It reads only the first
 * element of the given list and creates one item view for each entry in that element's inner list.
 * Each view loads its image with Glide and fills in its text fields. Tapping an item opens the
 * product detail screen with that entry's id.
 */
package com.example.qdbwl.main.jk.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.qdbwl.R;
import com.example.qdbwl.main.jk.bean.NewHomeBean;
import com.example.qdbwl.main.loan.activity.ProductDetailActivity;

import java.util.List;

/**
 * 热门贷款
 */

public class HotAdapter extends RecyclerView.Adapter<HotAdapter.HotViewHolder> {
    private Context context;
    private List<NewHomeBean.DataBean.ClassListBean.ListBeanXXX> list;

    /**
     * The raw list is stored by reference and its elements are treated as ListBeanXXX; it needs at
     * least one element, since every bind and getItemCount read index 0.
     */
    public HotAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public HotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jk_hot_inner, parent, false));
    }

    @Override
    public void onBindViewHolder(HotViewHolder holder, final int position) {
        // Each row reads from list.get(0), so position indexes that element's inner list, not the
        // outer list.
        Glide.with(context).load(list.get(0).getList().get(position).getProductImage()).into(holder.img_pro);
        holder.tv_pro.setText(list.get(0).getList().get(position).getTitle());
        holder.tv_apply.setText(list.get(0).getList().get(position).getSubTitle());
        holder.tv_num.setText(list.get(0).getList().get(position).getMoney());
        holder.tv_time.setText(list.get(0).getList().get(position).getTime());
        // Shows the second piece of the passing text after splitting on 率; for example, 通过率90%
        // yields 90%.
        holder.tv_rate.setText(list.get(0).getList().get(position).getPassing().split("率")[1]);
        holder.ll_hot_loan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);

                // position is final, so the click opens the entry bound at that position.
                intent.putExtra("id", list.get(0).getList().get(position).getId());

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of the first element's inner list; other outer elements are not shown.
        return list.get(0).getList().size();
    }

    class HotViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_pro;
        private TextView tv_pro, tv_apply, tv_num, tv_time, tv_rate;
        private LinearLayout ll_hot_loan;

        public HotViewHolder(View itemView) {
            super(itemView);
            img_pro = (ImageView) itemView.findViewById(R.id.img_pro);
            tv_pro = (TextView) itemView.findViewById(R.id.tv_pro);
            tv_apply = (TextView) itemView.findViewById(R.id.tv_apply);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_rate = (TextView) itemView.findViewById(R.id.tv_rate);
            ll_hot_loan = (LinearLayout) itemView.findViewById(R.id.ll_hot_loan);
        }
    }
}
