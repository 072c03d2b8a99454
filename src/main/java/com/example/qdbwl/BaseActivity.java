package com.example.qdbwl;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.xutils.x;

/**
 * Base of the loan screens: xUtils sets the @ContentView layout and fills the @ViewInject fields,
 * then initView and initListener run.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come after super.onCreate and before initView, since it sets the
        // @ContentView layout and fills the @ViewInject fields that initView and initListener use.
        x.view().inject(this);
        initView();
        initListener();
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    /**
     * The shared toolbar: the title in its middle and a back arrow that closes the screen.
     */
    protected void initToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.fh);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow only closes this screen, so the previous one shows again.
                finish();
            }
        });
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
    }

    public void Toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
