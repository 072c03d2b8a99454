/*
 * Binds each entry of the given list to an item_bank_tel row, showing its name and telephone text.
 * The list is kept by reference, so getlist returns that same object. Changes made to it show once
 * the adapter is notified. context is stored but only used here to get the inflater.
 */
package com.example.qdbwl.main.info.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.qdbwl.R;
import com.example.qdbwl.main.info.bean.BankTelBean;

import java.util.List;

/**
 * 银行客服：名称和电话
 */
public class BankTelAdapter extends RecyclerView.Adapter<BankTelAdapter.MyViewHodler> {
    private List<BankTelBean.ListBean> list;
    private LayoutInflater inflater;
    private Context context;

    public BankTelAdapter(Context context, List<BankTelBean.ListBean> list) {
        this.list = list;
        this.context = context;
        // The same inflater that LayoutInflater.from(context) would return.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<BankTelBean.ListBean> getlist() {
        return list;
    }

    @Override
    public MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // false because RecyclerView attaches the row itself.
        return new MyViewHodler(inflater.inflate(R.layout.item_bank_tel, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHodler holder, int position) {
        holder.name.setText(list.get(position).getName());
        holder.tel.setText(list.get(position).getTel());
    }

    /**
     * Keeps the two TextViews so binding doesn't look them up again for every row.
     */
    class MyViewHodler extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView tel;

        public MyViewHodler(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            tel = itemView.findViewById(R.id.tel);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so it must be notified after the list
        // changes.
        return list.size();
    }
}
