/*
 * Shows member-management statistics and links to card opening/recharge, the member list and
 * member transactions. initViews binds the text views and sends the statistics request, whose
 * answer goes to MemberStatisticsCallback along with this activity. bindEvents attaches click
 * handlers to views bound in initViews, so initViews must have run first. Page visibility and page
 * entry are reported under "page_member_mgr".
 */
package com.garvono.shop.share.member;

import android.content.Intent;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.member.list.MemberListActivity;

import unnamed.BaseActivity5;
import unnamed.DataTracker;
import unnamed.HttpRequest;
import unnamed.MemberApi;
import unnamed.MemberStatisticsCallback;
import unnamed.MemberTransactionFragment;

public class MemberManagerActivity extends BaseActivity5 {

    public TextView totalMemberText;
    public TextView yesterdayText;
    public TextView todayText;
    public TextView rechargeText;
    public TextView giftText;
    public TextView consumptionText;
    public TextView balanceText;

    public TextView openRechargeCardText;
    public TextView memberListText;
    public TextView memberTransactionText;


    @Override
    public final int getLayoutResId() {
        return R.layout.activity_member_manager;
    }


    @Override
    public final void bindEvents() {

        // Opens MemberInfoActivity with no extras, which is its search screen with the recharge
        // title.
        openRechargeCardText.setOnClickListener(v -> startActivity(new Intent(MemberManagerActivity.this, MemberInfoActivity.class)));
        memberListText.setOnClickListener(v -> MemberListActivity.start(MemberManagerActivity.this));
        // Member transactions open as a MemberTransactionFragment hosted by StatisticsActivity
        // under the given title.
        memberTransactionText.setOnClickListener(v -> StatisticsActivity.start(MemberManagerActivity.this, "会员交易", MemberTransactionFragment.class));
    }


    @Override
    public final void initViews() {
        totalMemberText = (TextView) findViewById(R.id.tv_total_member);
        yesterdayText = (TextView) findViewById(R.id.tv_yesterday);
        todayText = (TextView) findViewById(R.id.tv_today);
        rechargeText = (TextView) findViewById(R.id.tv_recharge);
        giftText = (TextView) findViewById(R.id.tv_gift);
        consumptionText = (TextView) findViewById(R.id.tv_consumption);
        balanceText = (TextView) findViewById(R.id.tv_balance);

        openRechargeCardText = (TextView) findViewById(R.id.tv_open_recharge_card);
        memberListText = (TextView) findViewById(R.id.tv_member_list);
        memberTransactionText = (TextView) findViewById(R.id.tv_member_transaction);


        // The request is built and sent as soon as the views are bound, and the callback is handed
        // this activity.
        HttpRequest request =  HttpEngine.getInstance().getService(MemberApi.class).buildRequest(null,null);
        HttpEngine.getInstance().request(request, new MemberStatisticsCallback(this));
    }


    @Override
    public final void trackPageVisibility(boolean isVisible) {
        // Reports visibility changes under the same page key used by the entry data point below.
        DataTracker.getInstance().trackPage("page_member_mgr", isVisible);
    }

    @DataPoint(event = DataEventType.ENTER, page = "page_member_mgr")
    @Override
    public void onResume() {
        super.onResume();
    }
}
