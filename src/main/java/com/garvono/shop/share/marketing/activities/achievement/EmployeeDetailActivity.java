/*
 * Shows one staff member's commission details: avatar, name, phone and a list of commission
 * entries. initViews reads activityId from key_1 and staffId from key_2 and asks
 * CommissionDetailPresenter for the detail. Pull-to-refresh repeats the same request, and
 * showRefreshing lets the presenter drive the spinner. showDetail fills the header fields and
 * refills detailList in place.
 */
package com.garvono.shop.share.marketing.activities.achievement;

import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.StaffCommissionDetail;

import java.util.ArrayList;

import unnamed.BasePresenter4;
import unnamed.BaseActivity4;
import unnamed.CommissionDetailPresenter;
import unnamed.CommissionView;
import unnamed.EmployeeCommissionAdapter;
import unnamed.ImageLoader2;

// 员工提成详情
public class EmployeeDetailActivity extends BaseActivity4 implements CommissionView {

    public RecyclerView detailRecycler;
    public EmployeeCommissionAdapter detailAdapter;
    /**
     * Shared with the adapter by reference, so showDetail clears and refills it rather than
     * replacing it.
     */
    public final ArrayList<StaffCommissionDetail.ActivityStaffCommissionListVOList> detailList = new ArrayList<>();
    public StaffCommissionDetail detailBean;

    public CircleImageView avatarView;
    public TextView tvName;
    public TextView tvPhone;

    public long activityId;
    public long staffId;

    public SwipeRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_commission_detail;
    }

    @Override
    public void bindListeners() {
        // Refresh reuses the ids read in initViews, so it always refetches the same staff member.
        refreshLayout.setOnRefreshListener(() -> ((CommissionDetailPresenter) presenter).loadCommissionDetail(activityId, staffId));
    }

    @Override
    public void initViews() {
        avatarView = findViewById(R.id.avatar);
        tvName = findViewById(R.id.tv_name);
        tvPhone = findViewById(R.id.tv_phone_num);
        detailRecycler = findViewById(R.id.employee_detail_recycle);
        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        Group emptyBlock = findViewById(R.id.view_no_content);

        // Both ids default to 0 when their extra is missing.
        activityId = getIntent().getLongExtra("key_1", 0);
        staffId = getIntent().getLongExtra("key_2", 0);

        ((CommissionDetailPresenter) presenter).loadCommissionDetail(activityId, staffId);
        // One column, so the grid manager lays rows out like a vertical list.
        detailRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        detailAdapter = new EmployeeCommissionAdapter(this, detailList);
        detailRecycler.setAdapter(detailAdapter);
    }

    @Override
    public BasePresenter4 createPresenter() {
        return new CommissionDetailPresenter(this);
    }

    /**
     * Lets the presenter start and stop the pull-to-refresh spinner.
     */
    @Override
    public void showRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showDetail(StaffCommissionDetail detail) {
        // A null detail is ignored, and the avatar, name and phone keep their previous values.
        if (detail == null) {
            return;
        }
        detailBean = detail;

        ImageLoader2.getInstance().loadAvatar(avatarView, detailBean.getAvatarUrl());
        tvName.setText(detailBean.getStaffName());
        tvPhone.setText(detailBean.getPhone());

        detailList.clear();
        // A null entry list still clears the list and notifies the adapter, so rows from an
        // earlier load disappear.
        if (detailBean.getActivityStaffCommissionListVOList() == null) {
            detailAdapter.notifyDataSetChanged();
            return;
        }
        detailList.addAll(detailBean.getActivityStaffCommissionListVOList());
        detailAdapter.notifyDataSetChanged();
    }
}
