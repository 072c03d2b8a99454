/*
 * Builds the screen inflated from fragment_me. initView looks up its rows and the login label,
 * initListener gives each one a click handler that starts another activity, and onResume rewrites
 * the label from the login state kept in SystemParams. initListener dereferences the fields set in
 * initView, so initView must run first. The message row and the login label send a logged-out user
 * to LoginActivity instead.
 */
package com.example.qdbwl.main.me.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.qdbwl.BaseFragment;
import com.example.qdbwl.MainActivity;
import com.example.qdbwl.R;
import com.example.qdbwl.main.info.activity.AppDownloadManagerActivity;
import com.example.qdbwl.main.info.activity.BankTelActivity;
import com.example.qdbwl.main.info.activity.CommonProblemActivity;
import com.example.qdbwl.main.info.activity.CooperationActivity;
import com.example.qdbwl.main.info.activity.CreditCardActivity;
import com.example.qdbwl.main.info.activity.LendingRatesActivity;
import com.example.qdbwl.main.info.activity.MessageActivity;
import com.example.qdbwl.main.info.activity.PurchaseActivity;
import com.example.qdbwl.main.info.activity.SettingActivity;
import com.example.qdbwl.main.me.activity.LoginActivity;
import com.example.qdbwl.util.config.SystemParams;

public class MyFragment extends BaseFragment {
    private RelativeLayout mLlMessage;
    private RelativeLayout mLlLoad;
    private RelativeLayout mLlCjquestion;
    private RelativeLayout mLlHezuo;
    private RelativeLayout mLlSystemSz;
    /**
     * Shows either the stored phone number or the login prompt, and its text is set only in
     * onResume.
     */
    private TextView login;
    private LinearLayout banktel;
    private LinearLayout lendingrates;
    private LinearLayout creditcard;
    private LinearLayout purchase;

    @Override
    protected int getLayoutID() {
        // This is the layout initView searches. An id missing from it leaves its field null, and
        // initListener then throws on setOnClickListener.
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Each lookup is cast to the view class the layout must declare for that id, and a
        // different class makes the cast throw ClassCastException.
        mLlMessage = (RelativeLayout) view.findViewById(R.id.rl_message);
        mLlLoad = (RelativeLayout) view.findViewById(R.id.rl_load);
        mLlCjquestion = (RelativeLayout) view.findViewById(R.id.rl_cjwenti);
        mLlHezuo = (RelativeLayout) view.findViewById(R.id.rl_hezuo);
        mLlSystemSz = (RelativeLayout) view.findViewById(R.id.rl_xtshezhi);
        login = (TextView) view.findViewById(R.id.login);
        banktel = (LinearLayout) view.findViewById(R.id.banktel);
        purchase = (LinearLayout) view.findViewById(R.id.purchase);
        creditcard = (LinearLayout) view.findViewById(R.id.creditcard);
        lendingrates = (LinearLayout) view.findViewById(R.id.lendingrates);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mLlMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored unless MainActivity.isNotFastClick() returns true, and the
                // same gate wraps the other four RelativeLayout rows.
                if (MainActivity.isNotFastClick()) {
                    // Messages need a logged-in user, so a logged-out tap opens LoginActivity
                    // instead.
                    if (SystemParams.getInstance().isLoginiIn()) {
                        Intent it = new Intent(getActivity(), MessageActivity.class);
                        // Only this launch carries an extra, and both its key and its value are
                        // "activity".
                        it.putExtra("activity", "activity");
                        startActivity(it);

                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }

            }
        });
        mLlLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.isNotFastClick()) {
                    startActivity(new Intent(getActivity(), AppDownloadManagerActivity.class));
                }

            }
        });
        mLlCjquestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.isNotFastClick()) {
                    startActivity(new Intent(getActivity(), CommonProblemActivity.class));
                }
            }
        });
        mLlHezuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.isNotFastClick()) {
                    startActivity(new Intent(getActivity(), CooperationActivity.class));
                }
            }
        });
        mLlSystemSz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.isNotFastClick()) {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                }
            }
        });
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a user is logged in, the label shows the phone number and tapping it does
                // nothing.
                if (!SystemParams.getInstance().isLoginiIn()) {
                    Intent it = new Intent(getActivity(), LoginActivity.class);
                    startActivity(it);
                }
            }
        });
        // The four shortcuts below start their activity on every tap, with no fast-click or login
        // check.
        banktel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), BankTelActivity.class));
            }
        });
        lendingrates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), LendingRatesActivity.class));
            }
        });
        creditcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CreditCardActivity.class));
            }
        });
        purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PurchaseActivity.class));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from LoginActivity switches the label to the
        // value SystemParams holds under "phoneNum".
        if (SystemParams.getInstance().isLoginiIn()) {
            String phoneNum = SystemParams.getInstance().getString("phoneNum");
            login.setText(phoneNum);
        } else {
            // This text is shown while logged out, and tapping it then opens LoginActivity.
            login.setText("请登录");
        }
    }

}
