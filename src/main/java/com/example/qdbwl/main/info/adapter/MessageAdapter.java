/*
 * Renders message rows: an image loaded with Glide that falls back to the launcher icon on error,
 * the title, the creation time, fixed description text, and a state view that is hidden when the
 * item's state is "1". The payload-aware bind sends empty payloads to the superclass, which calls
 * the two-argument full bind below. A non-empty payload only toggles the state view, so marking a
 * message read does not reload its image.
 */
package com.example.qdbwl.main.info.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.qdbwl.R;
import com.example.qdbwl.main.info.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHodler> {
    private List<MessageBean.DataBean.ListBean> list;
    private LayoutInflater inflater;
    private Context context;



    public MessageAdapter(Context context, List<MessageBean.DataBean.ListBean> list) {
        this.list = list;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHodler(inflater.inflate(R.layout.item_message_activity, parent, false));
    }

    /**
     * Without payloads this is the full bind; with payloads it refreshes just the state view and
     * skips the image load and texts.
     */
    @Override
    public void onBindViewHolder(ViewHodler holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            // RecyclerView.Adapter's default payload bind calls onBindViewHolder(holder,
            // position), so this line runs the full bind.
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // getState() must not be null, because equals is called on it.
        if (list.get(position).getState().equals("1"))
        {
            holder.state.setVisibility(View.GONE);
        }
        else
        {
            holder.state.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        // If the image fails to load, the launcher icon is shown instead.
        Glide.with(context).load(list.get(position).getImages()).error(R.mipmap.ic_launcher).into(holder.image);
        holder.title.setText(list.get(position).getTitle());
        holder.time.setText(list.get(position).getCreate_time());
        // Every row gets this same fixed text, whatever the item holds.
        holder.describe.setText("暂时未加字段");
        // Only the exact string "1" hides the state view; any other value, such as "0" or "",
        // shows it.
        if (list.get(position).getState().equals("1"))
        {
            holder.state.setVisibility(View.GONE);
        }
        else
        {
            holder.state.setVisibility(View.VISIBLE);
        }
        Log.d("onBindViewHolder",":::");

    }

    class ViewHodler extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView title;
        private TextView time;
        private TextView state;
        private TextView describe;

        public ViewHodler(View itemView) {
            super(itemView);
            image= itemView.findViewById(R.id.image);
            title=itemView.findViewById(R.id.title);
            time=itemView.findViewById(R.id.time);
            state= itemView.findViewById(R.id.state);
            describe=itemView.findViewById(R.id.describe);


        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
