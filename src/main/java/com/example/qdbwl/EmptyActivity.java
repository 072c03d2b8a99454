/*
 * Activity that finishes itself as soon as initView runs, showing nothing.
 */
package com.example.qdbwl;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.empty)
public class EmptyActivity extends BaseActivity {
    @Override
    protected void initView() {
        finish();
    }
}
