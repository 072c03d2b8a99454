/*
 * Binds loan products of one category to rows of the item_loan layout. Each row shows the product
 * logo, name, how many people have applied, the amount, the lending time and the rate. The holder
 * looks up its views once, and onBindViewHolder only sets their content.
 */
package com.example.qdbwl.main.loan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.qdbwl.R;
import com.example.qdbwl.main.loan.bean.ClassListBean;

import java.util.List;

public class TypeTabAdapter extends RecyclerView.Adapter<TypeTabAdapter.TypeTabViewHolder> {
    private Context context;
    private List<ClassListBean.DataBean.ListBean> list;

    /**
     * Takes a raw List and stores the reference as given, so items added to it by the caller
     * appear after a notify call.
     */
    public TypeTabAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TypeTabAdapter.TypeTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved.
        return new TypeTabAdapter.TypeTabViewHolder(LayoutInflater.from(context).inflate(R.layout.item_loan, parent, false));
    }

    @Override
    public void onBindViewHolder(TypeTabAdapter.TypeTabViewHolder holder, int position) {
        Glide.with(context).load(list.get(position).getLogo()).into(holder.img_pro);
        holder.tv_pro.setText(list.get(position).getName());
        // The count is followed by a fixed Chinese suffix meaning "people have applied".
        holder.tv_apply.setText(list.get(position).getApp_amount() + "人已申请");
        // Shows the part after the first "-", for example "5000" from "1000-5000". A money_str
        // with no "-" is shown whole.
        holder.tv_num.setText(list.get(position).getMoney_str().substring(list.get(position).getMoney_str().indexOf("-") + 1));
        holder.tv_time.setText(list.get(position).getLending_time());
        holder.tv_rate.setText(list.get(position).getRate());
    }

    @Override
    public int getItemCount() {
        // The row count follows the size of the stored list at each call.
        return list.size();
    }

    /**
     * Looks up the six row views once, so rebinding a recycled holder only sets their content.
     */
    class TypeTabViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_pro;
        private TextView tv_pro;
        private TextView tv_apply;
        private TextView tv_num;
        private TextView tv_time;
        private TextView tv_rate;
        public TypeTabViewHolder(View itemView) {
            super(itemView);
            img_pro = (ImageView) itemView.findViewById(R.id.img_pro);
            tv_pro = (TextView) itemView.findViewById(R.id.tv_pro);
            tv_apply = (TextView) itemView.findViewById(R.id.tv_apply);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_rate = (TextView) itemView.findViewById(R.id.tv_rate);
        }
    }
}
