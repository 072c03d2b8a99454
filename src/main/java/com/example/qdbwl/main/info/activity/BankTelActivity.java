/*
 * Lists bank customer-service phone numbers, parsed with Gson from a JSON string constant, in an
 * LRecyclerView with a footer and with pull-to-refresh turned off. Tapping a row opens a
 * confirmation dialog. Confirming places a call to that row's number when the CALL_PHONE
 * permission is held, and shows a toast otherwise.
 */
package com.example.qdbwl.main.info.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.example.qdbwl.BaseActivity;
import com.example.qdbwl.R;
import com.example.qdbwl.main.info.adapter.BankTelAdapter;
import com.example.qdbwl.main.info.bean.BankTelBean;
import com.example.qdbwl.main.info.bean.Json;
import com.example.qdbwl.util.SampleFooter;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.a_activity_bank_tel)
public class BankTelActivity extends BaseActivity {

    @ViewInject(R.id.recyclerView)
    private LRecyclerView lRecyclerView;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    private TextView toolTitle;
    private BankTelAdapter bankTelAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    @Override
    protected void initView() {
        //toolbar初始化
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.fh);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolTitle = (TextView) findViewById(R.id.toolbar_title);
        // The footer is appended to the list once the adapter is set.
        SampleFooter sampleFooter = new SampleFooter(this);
        toolTitle.setText("银行客服");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Gson gson = new Gson();
        // The list data is local: it is parsed from Json.BankTelJson rather than fetched, so it
        // changes only when that constant changes.
        BankTelBean bean = gson.fromJson(Json.BankTelJson, BankTelBean.class);
        bankTelAdapter = new BankTelAdapter(this, bean.getList());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(bankTelAdapter);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.addFooterView(sampleFooter);
        // Pull-to-refresh is off and load-more is on, with the footer shown below the rows.
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setLoadMoreEnabled(true);
    }

    @Override
    protected void initListener() {
        // Uses lRecyclerViewAdapter, which is created in initView, so initView must run before
        // this method.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes the adapter's list directly to pick that bank's
                // number.
                initDialog(bankTelAdapter.getlist().get(position).getTel());
            }
        });
    }
    /**
     * Builds and shows the call confirmation for one number; tel is final so the click listener
     * can capture it.
     */
    private void initDialog(final String tel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("银行客服电话");
        builder.setMessage("是否确定拨打" + tel + "客服电话");
        // A null listener lets the dialog close without any other action.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // ACTION_CALL dials at once instead of opening the dialer, which is why the
                // permission check below is needed.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));

                // Only place the call if the CALL_PHONE permission is granted
                if (ActivityCompat.checkSelfPermission(BankTelActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Without the permission the call is skipped and no permission request is
                    // made; the user sees only this message.
                    Toast("需要授予拨打电话的权限");
                    return;
                } else {
                    startActivity(intent);
                }
            }

        });

        builder.show();
    }
}
