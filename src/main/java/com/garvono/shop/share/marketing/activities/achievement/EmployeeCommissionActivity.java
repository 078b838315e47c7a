/*
 * Lists one staff member's commission records under a header row, with the total achievement and
 * commission shown above the list. initViews reads the id, sends the request through HttpEngine
 * with a StaffCommissionCallback that wraps the ProductPresenter, and sets up the adapter and its
 * header. Results arrive in showCommission, which fills the totals and refills the shared
 * commissionList in place. Tapping a row opens EmployeeDetailActivity.
 */
package com.garvono.shop.share.marketing.activities.achievement;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.StaffCommissionBean;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;

import unnamed.HttpRequest;
import unnamed.BasePresenter4;
import unnamed.BaseActivity4;
import unnamed.MoneyFormatter;
import unnamed.ProductPresenter;
import unnamed.ProductView;
import unnamed.ShopShareApi2;
import unnamed.StaffCommissionAdapter;
import unnamed.StaffCommissionCallback;

// 拉取数据并展示员工提成列表
public class EmployeeCommissionActivity extends BaseActivity4 implements ProductView {
    public TitleView titleView;

    public LinearLayout emptyBlock;

    public RecyclerView commissionRecycler;
    public StaffCommissionAdapter commissionAdapter;
    public TextView tvAchievement;
    public TextView tvCommission;
    public long staffId;
    public final ArrayList<StaffCommissionBean.StaffAchievementVOListBean> commissionList = new ArrayList<>();
    public StaffCommissionBean commissionBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_commission;
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.achievement_title);
        emptyBlock = findViewById(R.id.empty_block);
        commissionRecycler = findViewById(R.id.commission_recycler);
        tvAchievement = (TextView) findViewById(R.id.tv_achievement);
        tvCommission = (TextView) findViewById(R.id.tv_commission);
        // Defaults to 0 when the extra is absent, and that value is sent to the request as is.
        staffId = getIntent().getLongExtra("key_1", 0);

        ProductPresenter productPresenter = (ProductPresenter) presenter;
        productPresenter.view.hideLoading();
        // The call comes from the ShopShareApi2 service; the callback receives the presenter
        // rather than this activity.
        HttpRequest call = HttpEngine.getInstance().getService(ShopShareApi2.class).getStaffCommissionList(staffId);
        HttpEngine.getInstance().request(call, new StaffCommissionCallback(productPresenter));

        commissionRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        // Inflated with a null parent, so the root's own layout params are not applied; the header
        // container below supplies full width.
        View headView = getLayoutInflater().inflate(R.layout.item_commission_head, null);
        commissionAdapter = new StaffCommissionAdapter(this, commissionList);
        commissionRecycler.setAdapter(commissionAdapter);
        // 添加列表头部
        if (commissionAdapter.headerLayout == null) {
            commissionAdapter.headerLayout = new LinearLayout(headView.getContext());
            commissionAdapter.headerLayout.setOrientation(LinearLayout.VERTICAL);
            commissionAdapter.headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int childCount = commissionAdapter.headerLayout.getChildCount();
        commissionAdapter.headerLayout.addView(headView, childCount);
        if (commissionAdapter.headerLayout.getChildCount() == 1) {
            commissionAdapter.notifyItemInserted(0);
        }
        // A row opens the detail screen with staffId under key_1 and the row's id under key_2.
        commissionAdapter.onItemClickListener = position -> {
            StaffCommissionBean.StaffAchievementVOListBean info = commissionList.get(position);
            Intent intent = new Intent(EmployeeCommissionActivity.this, EmployeeDetailActivity.class);
            intent.putExtra("key_1", staffId);
            intent.putExtra("key_2", info.getId());
            startActivity(intent);
        };
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public BasePresenter4 createPresenter() {
        return new ProductPresenter(this);
    }

    @Override
    public void showLoading() {
        titleView.clearIconBackground();
    }

    @Override
    public void hideLoading() {
        titleView.setIconBackground();
    }

    /**
     * Null is ignored. Totals are truncated to int before formatting, so 12.9 is formatted as 12.
     * A null or empty nested list shows the empty block and returns.
     */
    @Override
    public void showCommission(StaffCommissionBean commission) {
        if (commission == null) {
            return;
        }
        commissionBean = commission;
        tvAchievement.setText(MoneyFormatter.formatMoney(commissionBean.getAchievement().intValue()));
        tvCommission.setText(MoneyFormatter.formatMoney(commissionBean.getCommission().intValue()));

        commissionList.clear();
        if (commissionBean.getStaffAchievementVOList() == null || commissionBean.getStaffAchievementVOList().size() == 0) {
            emptyBlock.setVisibility(View.VISIBLE);
            return;
        }
        emptyBlock.setVisibility(View.GONE);
        commissionList.addAll(commissionBean.getStaffAchievementVOList());
        commissionAdapter.notifyDataSetChanged();
    }
}
