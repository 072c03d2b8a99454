/*
 * Binds a list of InterestRateBean items to rows that show a two-digit row number, the item title
 * and a check image. Rows 0 to 6 get a fixed title width from a dimension resource; later rows
 * keep the width their layout params already hold. Tapping a row adds its position to the shared
 * checked set and shows its image. The set is read again on every bind, so a recycled row shows
 * the image only for a position that was tapped.
 */
package com.example.qdbwl.main.info.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.qdbwl.R;
import com.example.qdbwl.main.info.bean.InterestRateBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InterestRateSelectAdapter2 extends RecyclerView.Adapter<InterestRateSelectAdapter2.MyViewHodler> {
    private List<InterestRateBean> list;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Adapter positions that have been tapped; the click listener adds to it and the bind reads
     * it.
     */
    private Set<Integer> checked = new HashSet<>();

    public InterestRateSelectAdapter2(List<InterestRateBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHodler(inflater.inflate(R.layout.a_item_interest_rate2, parent, false));
    }


    @Override
    public void onBindViewHolder(final MyViewHodler holder, int position) {
        holder.name.setText(list.get(position).getTitle());
        // Pads to two digits: position 0 shows "01" and position 8 shows "09", while position 9
        // shows "10" with no padding.
        if (position < 9) {
            holder.position.setText("0" + String.valueOf(position + 1));
        } else {
            holder.position.setText(String.valueOf(position + 1));
        }

        // Only positions 0 to 6 get a width below; for position 7 and later these params are left
        // as they are.
        ViewGroup.LayoutParams params = holder.name.getLayoutParams();
        if (position==0)
        {
            params.width=context.getResources().getDimensionPixelOffset(R.dimen.one);//设置宽

            // Calling setLayoutParams after changing the width makes the view lay itself out again
            // with the new width.
            holder.name.setLayoutParams(params);
        }
        if (position==1)
        {
            params.width=context.getResources().getDimensionPixelOffset(R.dimen.two);//设置宽
            holder.name.setLayoutParams(params);
        }
        if (position==2)
        {
            params.width=context.getResources().getDimensionPixelOffset(R.dimen.three);//设置宽
            holder.name.setLayoutParams(params);
        }
        if (position==3)
        {
            params.width=context.getResources().getDimensionPixelOffset(R.dimen.fore);//设置宽
            holder.name.setLayoutParams(params);
        }
        if (position==4)
        {
            params.width=context.getResources().getDimensionPixelOffset(R.dimen.five);//设置宽
            holder.name.setLayoutParams(params);
        }
        if (position==5)
        {
            params.width=context.getResources().getDimensionPixelOffset(R.dimen.six);//设置宽
            holder.name.setLayoutParams(params);
        }
        if (position==6)
        {
            params.width=context.getResources().getDimensionPixelOffset(R.dimen.seven);//设置宽
            holder.name.setLayoutParams(params);
        }
        // The click only ever shows the check image; nothing here hides it again. A recycled row
        // shows it only if its own position was tapped.
        holder.image.setVisibility(checked.contains(position) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the position value captured when this row was bound, not a position read
                // at click time.
                checked.add(position);
                holder.image.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Holds the three child views found once per inflated row, so each bind reuses them without
     * looking them up again.
     */
    class MyViewHodler extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name;
        private TextView position;

        public MyViewHodler(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.image);
            position = itemView.findViewById(R.id.position);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list passed to the constructor; the reference is kept,
        // so changes to that list need a notify call before they show.
        return list.size();
    }
}
