/*
 * An account management screen. It lists the saved accounts under a titled header with a
 * right-hand menu, and reacts to the outcome of a request. On an error it shows the message and
 * opens login prefilled with the current user's phone. On success it restarts the main screen in a
 * fresh task with no transition.
 */
package com.garvono.shop.share.mine;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.login.LoginActivity;
import com.garvono.shop.share.main.MainActivity;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import unnamed.AccountClickListener;
import unnamed.BaseClubActivity;
import unnamed.Interpolation;
import unnamed.LoginUserManager;
import unnamed.ToastUtils;

public class AccountManagerActivity extends BaseClubActivity implements AccountListAdapter.AccountSelectListener {
    public static final int DEFAULT_FLAG = 0;

    public TitleView titleView;
    public AutoLoadMoreView recyclerView;

    public AccountListAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_account_manager;
    }

    @Override
    public final void setupTabListener() {
        titleView.setRightMenuListener(new AccountClickListener(1));
        // Relies on initViews having already created the adapter. If this ran first, the adapter
        // would still be null.
        adapter.listener = AccountManagerActivity.this;
    }

    @Override
    public final void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitleText("账号管理");
        recyclerView = (AutoLoadMoreView) findViewById(R.id.recycler);
        adapter = new AccountListAdapter(AccountManagerActivity.this);
        recyclerView.setHasFixedSize(true);
        Interpolation.apply(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(AccountManagerActivity.this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onRequestError(ServerException serviceException) {
        hideLoading();
        ToastUtils.showToast(serviceException.getMessage());
        // The current user's phone is passed so the login screen starts filled in for the same
        // account.
        LoginActivity.startWithPhone(AccountManagerActivity.this, LoginUserManager.getInstance().user.getPhone());
    }

    @Override
    public final void refreshData() {
        hideLoading();
        Intent mainActivity = new Intent(AccountManagerActivity.this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, this one included,
        // so the main screen starts from a clean stack.
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainActivity);
        // Passing zero for both animations suppresses the switch animation.
        overridePendingTransition(0, 0);
    }
}
