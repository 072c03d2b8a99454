/*
 * Only routes clicks to DeveloperPresenter. Three link rows share one tap and long-tap setup
 * chosen by index, the e-mail row copies, and one menu item starts the Alipay action. The activity
 * is also the view, returning itself from getActivity.
 */
package com.example.qdbwl.grounding.module.setting.developer;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.example.qdbwl.R;
import com.example.qdbwl.grounding.module.base.BaseActivity;

/**
 * 关于开发者：a tap opens a link, a long tap copies it; the e-mail row copies the address.
 */
public class DeveloperActivity extends BaseActivity<IDeveloperView, DeveloperPresenter> implements IDeveloperView {
    /**
     * Menu.FIRST is the first id free for app items; onOptionsItemSelected compares against it.
     */
    static final int MENU_ALIPAY = Menu.FIRST;
    LinearLayout mLlToGitHub;
    LinearLayout mLlToBlog;
    LinearLayout mLlToJianShu;
    LinearLayout mLlEmail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_developer;
    }

    @Override
    protected DeveloperPresenter createPresenter() {
        return new DeveloperPresenter();
    }

    @Override
    protected void initViews() {
        // The array order sets the index the listeners branch on: 0 GitHub, 1 blog, 2 JianShu.
        // Reordering it swaps what each row does.
        final LinearLayout[] links = {mLlToGitHub, mLlToBlog, mLlToJianShu};
        for (int i = 0; i < links.length; i++) {
            // A final copy, since the anonymous listeners can't capture the changing loop counter
            // i.
            final int link = i;
            links[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (link == 0) mPresenter.openGithub();
                    else if (link == 1) mPresenter.openBlog();
                    else mPresenter.openJianShu();
                }
            });
            links[i].setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (link == 0) mPresenter.copyGithub();
                    else if (link == 1) mPresenter.copyBlog();
                    else mPresenter.copyJianShu();
                    // Returning true consumes the long press, so lifting the finger does not also
                    // fire the tap and open the link.
                    return true;
                }
            });
        }
        mLlEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.copyEmail();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_ALIPAY, Menu.NONE, "支付宝打赏");
        // Returning true makes the menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ALIPAY) {
            mPresenter.toAlipay();
            return true;
        }
        // Other items, such as the toolbar's home arrow, are left to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Activity getActivity() {
        // Lets the presenter reach an Activity for intents, toasts and services.
        return this;
    }
}
