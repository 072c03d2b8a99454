package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.github.jdsjlzx's LRecyclerViewAdapter (no registry serves it): wraps an
 * adapter and puts LRecyclerView's refresh header, the added header views, the data rows, the
 * added footer views and the load-more footer one after another. Item clicks report the
 * position in the wrapped adapter's data.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REFRESH = -1000;
    private static final int TYPE_LOAD_MORE = -1001;
    private static final int TYPE_HEADER = -2000;
    private static final int TYPE_FOOTER = -3000;

    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    View refreshHeader;
    View loadMoreFooter;
    private OnItemClickListener onItemClickListener;

    public LRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        inner = adapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + dataStart(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + dataStart(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + dataStart(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return inner;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private int dataStart() {
        return (refreshHeader != null ? 1 : 0) + headers.size();
    }

    @Override
    public int getItemCount() {
        return dataStart() + inner.getItemCount() + footers.size() + (loadMoreFooter != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (refreshHeader != null && position == 0) {
            return TYPE_REFRESH;
        }
        int header = position - (refreshHeader != null ? 1 : 0);
        if (header < headers.size()) {
            return TYPE_HEADER - header;
        }
        int data = position - dataStart();
        if (data < inner.getItemCount()) {
            return inner.getItemViewType(data);
        }
        int footer = data - inner.getItemCount();
        return footer < footers.size() ? TYPE_FOOTER - footer : TYPE_LOAD_MORE;
    }

    private View fixedView(int viewType) {
        if (viewType == TYPE_REFRESH) {
            return refreshHeader;
        } else if (viewType == TYPE_LOAD_MORE) {
            return loadMoreFooter;
        } else if (viewType <= TYPE_FOOTER) {
            return footers.get(TYPE_FOOTER - viewType);
        } else if (viewType <= TYPE_HEADER) {
            return headers.get(TYPE_HEADER - viewType);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = fixedView(viewType);
        if (view == null) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        final int data = position - dataStart();
        if (data < 0 || data >= inner.getItemCount()) {
            return;
        }
        if (payloads.isEmpty()) {
            inner.onBindViewHolder(holder, data);
        } else {
            inner.onBindViewHolder(holder, data, payloads);
        }
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition() - dataStart());
                }
            });
        }
    }

    /**
     * Headers and footers take a whole row of a grid.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only a GridLayoutManager gets full-width headers and footers here, while the library
        // also gives them the full span in a StaggeredGridLayoutManager.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int data = position - dataStart();
                    return data >= 0 && data < inner.getItemCount() ? 1 : grid.getSpanCount();
                }
            });
        }
    }
}
