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
public class BankTelAdapter extends RecyclerView.Adapter<BankTelAdapter.ViewHolder> {
    private final Context context;
    private final List<BankTelBean.ListBean> list;

    public BankTelAdapter(Context context, List<BankTelBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public List<BankTelBean.ListBean> getlist() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bank_tel, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(list.get(position).getName());
        holder.tel.setText(list.get(position).getTel());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView tel;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            tel = (TextView) itemView.findViewById(R.id.tel);
        }
    }
}
