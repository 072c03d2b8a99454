package com.github.jdsjlzx.interfaces;

import android.view.View;

/**
 * Stand-in for LRecyclerView's (com.github.jdsjlzx) listener of the same name, which no
 * registry serves.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
