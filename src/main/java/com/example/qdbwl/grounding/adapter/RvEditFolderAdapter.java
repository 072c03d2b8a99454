/*
 * RecyclerView adapter over a folder list that callers fill and change through getFolders. Each
 * bound row shows the folder's name and note count, tints its mark by the folder's selected flag
 * and shows the rename button only when editable. Taps on a row or its button report the holder's
 * current adapter position to one listener.
 */
package com.example.qdbwl.grounding.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.qdbwl.R;
import com.example.qdbwl.grounding.bean.Folder;
import com.example.qdbwl.grounding.widget.MyDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of folders, each with its note count, a selection mark and a rename button.
 */
public class RvEditFolderAdapter extends RecyclerView.Adapter<RvEditFolderAdapter.ViewHolder> {
    /**
     * getFolders returns this list itself, so callers edit the very list the adapter draws from;
     * the adapter sees a change only once it is notified.
     */
    private final List<Folder> folders = new ArrayList<>();
    private OnFolderClickListener listener;
    private boolean editable = true;

    public interface OnFolderClickListener {
        void onItemClick(int position);

        void onEditClick(int position);
    }

    public List<Folder> getFolders() {
        return folders;
    }

    /** Whether the rows offer their rename button. */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setOnFolderClickListener(OnFolderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Folder folder = folders.get(position);
        holder.name.setText(folder.name);
        holder.count.setText(String.valueOf(folder.noteCount));
        // Selected folders get the blue mark rgb(63, 127, 230), all others light grey.
        holder.mark.setImageDrawable(MyDrawable.getIcFolderSelectedDrawable(folder.selected ? Color.rgb(63, 127, 230) : Color.LTGRAY));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time rather than taken from the bound
                // position, so the right row is reported after inserts or removals. The listener
                // must be set before any tap, since it is called without a null check.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
        // Visibility is set on every bind, so a recycled row never keeps the state of the folder
        // it showed before.
        holder.edit.setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEditClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mark;
        final TextView name;
        final TextView count;
        final View edit;

        ViewHolder(View itemView) {
            super(itemView);
            mark = (ImageView) itemView.findViewById(R.id.iv_folder_mark);
            name = (TextView) itemView.findViewById(R.id.tv_folder_name);
            count = (TextView) itemView.findViewById(R.id.tv_folder_count);
            edit = itemView.findViewById(R.id.tv_folder_edit);
        }
    }
}
