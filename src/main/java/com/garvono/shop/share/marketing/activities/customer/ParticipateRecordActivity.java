/*
 * Shows one customer's profile and that customer's participation records within an activity.
 * initView reads the customer and the activity id from the intent, fills the header, and asks the
 * presenter from createPresenter to load records for the activity and the customer's user id.
 * Pulling to refresh repeats the same load. The presenter answers through
 * showParticipationRecords, which refills recordList (the list the adapter shares), and through
 * setLoading, which drives the refresh spinner. Without a customer extra, nothing is loaded and no
 * adapter is set.
 */
package com.garvono.shop.share.marketing.activities.customer;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.CustomerDetail;
import com.garvono.shop.share.bean.activity.ParticipationRecord;
import com.garvono.shop.share.marketing.activities.flow.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePresenter4;
import unnamed.BaseMvpActivity;
import unnamed.FlowLabelAdapter;
import unnamed.ImageLoader2;
import unnamed.ParticipateRecordAdapter;
import unnamed.ParticipateRecordPresenter;
import unnamed.ParticipationView;
import unnamed.ClickHandler2;

public class ParticipateRecordActivity extends BaseMvpActivity implements ParticipationView {


    public CircleImageView avatarView;
    public TextView newCustomerText;
    public TextView nameText;
    public TextView phoneText;
    public FlowLayout labelLayout;
    public ConstraintLayout customerLayout;
    public SwipeRefreshLayout refreshLayout;

    public CustomerDetail customerDetail;
    public long activityId;
    public RecyclerView participateRecycler;
    public ParticipateRecordAdapter adapter;
    /**
     * Owned here and handed to the adapter, so it is changed in place and each change is followed
     * by notifyDataSetChanged.
     */
    public final ArrayList recordList = new ArrayList();
    public Group noContentGroup;

    public ParticipateRecordActivity() {
        new ArrayList<>();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_participate_record;
    }

    
    @Override
    public final void initView() {
        avatarView = this.findViewById(R.id.avatar);
        newCustomerText = this.findViewById(R.id.tv_new_customer);
        nameText = this.findViewById(R.id.tv_name);
        phoneText = this.findViewById(R.id.tv_phone_num);
        labelLayout = this.findViewById(R.id.flow_layout);
        participateRecycler = this.findViewById(R.id.participate_recycle);
        customerLayout = this.findViewById(R.id.customer_layout);
        refreshLayout = this.findViewById(R.id.refresh);
        // Tints the refresh spinner with the primary color.
        refreshLayout.setColorSchemeResources(new int[] { R.color.colorPrimary });
        noContentGroup = this.findViewById(R.id.view_no_content);


        customerDetail = (CustomerDetail) getIntent().getSerializableExtra("key_1");
        activityId = getIntent().getLongExtra("key_2", 0L);
        // Everything that needs the customer, including the adapter, is set up only when the extra
        // is present.
        if ( customerDetail != null ) {
            ImageLoader2.getInstance().loadImage(avatarView, customerDetail.getAvatarUrl(), R.mipmap.icon_avatar_default);
            // The new-customer badge shows only when the flag equals 1; any other value hides it.
            newCustomerText.setVisibility(customerDetail.getIsNewCustomer() == 1 ? View.VISIBLE : View.GONE);
            nameText.setText(customerDetail.getNickname());
            phoneText.setText(customerDetail.getPhone());
            //label
            FlowLabelAdapter labelAdapter = new FlowLabelAdapter(customerDetail.getLabelList());
            labelLayout.setAdapter(labelAdapter);

            ParticipateRecordPresenter presenter = (ParticipateRecordPresenter) this.presenter;
            // The cast relies on createPresenter having built a ParticipateRecordPresenter.
            presenter.loadRecords(activityId, customerDetail.getUserId());

            GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
            participateRecycler.setLayoutManager(layoutManager);
            adapter = new ParticipateRecordAdapter(this, recordList);
            participateRecycler.setAdapter(adapter);
        }
    }

    @Override
    public final void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Covers the case where no customer was passed, so pulling down then loads
                // nothing.
                if ( customerDetail != null ) {
                    ((ParticipateRecordPresenter) presenter).loadRecords(activityId, customerDetail.getUserId());
                }
            }
        });
        customerLayout.setOnClickListener(new ClickHandler2(12, this));
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new ParticipateRecordPresenter(this);
    }

    @Override
    public final void showParticipationRecords(List<ParticipationRecord> records) {
        recordList.clear();
        // The list is cleared first in both branches, so a null or empty result removes old rows
        // and shows the no-content view.
        if ( records == null || records.size() == 0) {
            noContentGroup.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }else {
            noContentGroup.setVisibility(View.GONE);
            recordList.addAll(records);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setLoading(boolean loading) {
        // Called with true or false to start or stop the pull-to-refresh spinner.
        refreshLayout.setRefreshing(loading);
    }
}
