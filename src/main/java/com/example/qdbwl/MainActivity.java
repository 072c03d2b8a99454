/*
 * Hosts four tab fragments over a bottom bar, creating each one on its first selection and then
 * hiding and showing the same instances. initView opens tab 0, and each bar item's click shows its
 * fragment and recolours the bar. Only the loan tab receives a sub-tab position: as an argument
 * when it is first created, and through setTabs afterwards. isNotFastClick is a static one-second
 * click throttle shared by every caller.
 */
package com.example.qdbwl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.qdbwl.main.info.fragment.InfoFragment;
import com.example.qdbwl.main.jk.fragment.JKFragment;
import com.example.qdbwl.main.loan.fragment.LoanFragment;
import com.example.qdbwl.main.me.fragment.MyFragment;

import org.xutils.view.annotation.ContentView;

/**
 * The loan app's four tabs: home, loan, news and me, over a bottom bar.
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity {
    /**
     * Bar item ids in tab order; a tab's index here is also its index in fragments and the value
     * passed to initFragments.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_loan, R.id.tab_info, R.id.tab_me};
    private static long lastClickTime;
    private final Fragment[] fragments = new Fragment[4];

    @Override
    protected void initView() {
        initFragments(0, 0);
        setImageAndTextColor(0);
    }

    @Override
    protected void initListener() {
        for (int i = 0; i < TABS.length; i++) {
            final int index = i;
            findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initFragments(index, 0);
                    setImageAndTextColor(index);
                }
            });
        }
    }

    /**
     * Shows tab index; the loan tab opens on its sub-tab position.
     */
    public void initFragments(int index, int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every existing fragment is hidden first, so only the chosen one ends up visible.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            // Index 0 gives JKFragment, 1 LoanFragment, 2 InfoFragment, and any other value
            // MyFragment.
            fragments[index] = index == 0 ? new JKFragment() : index == 1 ? new LoanFragment() : index == 2 ? new InfoFragment() : new MyFragment();
            if (index == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                fragments[index].setArguments(bundle);
            }
            transaction.add(R.id.fl_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
            // An existing loan fragment gets the position through setTabs, because the Bundle is
            // only attached when the fragment is first created.
            if (index == 1) {
                ((LoanFragment) fragments[1]).setTabs(position);
            }
        }
        // commitAllowingStateLoss lets the switch run even after the activity's state was saved,
        // at the cost of the change being lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Marks bottom item index and unmarks the others.
     */
    public void setImageAndTextColor(int index) {
        for (int i = 0; i < TABS.length; i++) {
            ViewGroup tab = (ViewGroup) findViewById(TABS[i]);
            tab.setSelected(i == index);
            ((ImageView) tab.getChildAt(0)).setImageResource(i == index ? R.mipmap.tab_on : R.mipmap.tab_off);
            ((TextView) tab.getChildAt(1)).setTextColor(getResources().getColor(i == index ? R.color.colorPrimary : R.color.titleText));
        }
    }

    /**
     * False for a second click within a second of the one before.
     */
    public static boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        // Example: a click at 5000 ms after one recorded at 4500 ms gives 500 < 1000, so it
        // returns false and lastClickTime stays 4500; a rejected click never extends the wait.
        boolean notFast = now - lastClickTime >= 1000;
        if (notFast) {
            lastClickTime = now;
        }
        return notFast;
    }
}
