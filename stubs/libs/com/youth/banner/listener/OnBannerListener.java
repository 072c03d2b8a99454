package com.youth.banner.listener;

/**
 * Stand-in for com.youth.banner's click listener (no registry serves the library).
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
