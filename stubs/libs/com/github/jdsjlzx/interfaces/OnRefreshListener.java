package com.github.jdsjlzx.interfaces;

/**
 * Stand-in for LRecyclerView's (com.github.jdsjlzx) listener of the same name, which no
 * registry serves.
 */
public interface OnRefreshListener {
    void onRefresh();
}
