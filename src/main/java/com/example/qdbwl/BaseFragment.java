package com.example.qdbwl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the loan tabs: inflates getLayoutID(), then initView and initListener run before
 * onViewCreated.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutID();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        View view = inflater.inflate(getLayoutID(), container, false);
        // Runs each time the view is built, so it runs again after the view is rebuilt.
        initView(view);
        initListener();
        return view;
    }

    protected void initView(View view) {
    }

    protected void initListener() {
    }
}
