/*
 * Ranks the staff of one activity. initViews reads displayMode from the intent, builds a row
 * adapter over the shared staffList and sends the staff-commission request with a
 * StaffCommissionCallback bound to the ProductPresenter. showCommission, the ProductView hook,
 * refills staffList and sorts it high to low by valueOf. Rows take their rank from their adapter
 * position, so the sort order is the ranking. The title icon background serves as the loading
 * indicator.
 */
package com.garvono.shop.share.marketing.activities.achievement;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.StaffCommissionBean;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.BaseRecyclerAdapter;
import unnamed.MoneyFormatter;
import unnamed.ProductPresenter;
import unnamed.ProductView;
import unnamed.ShopShareApi2;
import unnamed.StaffCommissionCallback;
import unnamed.ViewHolder;

/**
 * Staff ranking of one activity: by sales amount (display mode 1) or by prizes received (2).
 */
public class AchievementStatRankActivity extends BaseActivity4 implements ProductView {
    public TitleView titleView;
    public RecyclerView rankRecycler;
    public final ArrayList<StaffCommissionBean.StaffAchievementVOListBean> staffList = new ArrayList<>();
    public BaseRecyclerAdapter rankAdapter;
    public int displayMode;

    /**
     * Every argument goes into an intent extra. initViews reads displayMode and activityId back
     * under these same keys.
     */
    public static void start(Context context, int displayMode, long activityId, int mode, String start, String end) {
        Intent intent = new Intent(context, AchievementStatRankActivity.class);
        intent.putExtra("displayMode", displayMode);
        intent.putExtra("activityId", activityId);
        intent.putExtra("mode", mode);
        intent.putExtra("startTime", start);
        intent.putExtra("endTime", end);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_achievement_rank;
    }

    @Override
    public BasePresenter4 createPresenter() {
        return new ProductPresenter(this);
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.title);
        rankRecycler = findViewById(R.id.rank_recycler);
        // A missing extra defaults to 1, the amount ranking. Any value other than 1 ranks by prize
        // count.
        displayMode = getIntent().getIntExtra("displayMode", 1);
        rankAdapter = new BaseRecyclerAdapter(R.layout.item_list_stat_rank, staffList) {
            @Override
            public void convert(ViewHolder holder, Object item) {
                StaffCommissionBean.StaffAchievementVOListBean staff = (StaffCommissionBean.StaffAchievementVOListBean) item;
                // The rank is the adapter position plus one, so the top row at position 0 shows 1.
                // This is only correct because showCommission sorts staffList before it notifies
                // the adapter.
                holder.setText2(R.id.tv_rank, String.valueOf(holder.getAdapterPosition() + 1));
                holder.setText2(R.id.tv_name, staff.getNickname());
                // In mode 1 the value is formatted as money with a ¥ prefix; in any other mode the
                // plain count is shown.
                holder.setText2(R.id.tv_value, displayMode == 1 ? "¥" + MoneyFormatter.format(valueOf(staff)) : String.valueOf(valueOf(staff)));
            }
        };
        rankRecycler.setLayoutManager(new LinearLayoutManager(this));
        rankRecycler.setAdapter(rankAdapter);
        // The loading state starts before the request is sent.
        showLoading();
        // A missing id falls back to 0L and is still sent.
        long activityId = getIntent().getLongExtra("activityId", 0L);
        HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi2.class).getStaffCommissionList(activityId),
                new StaffCommissionCallback((ProductPresenter) presenter));
    }

    /**
     * Both the achievement and the prize getters return Integer. A null counts as 0, so that staff
     * member sorts last instead of failing on unboxing.
     */
    public final int valueOf(StaffCommissionBean.StaffAchievementVOListBean staff) {
        Integer value = displayMode == 1 ? staff.getAchievement() : staff.getPrizeNum();
        return value == null ? 0 : value;
    }

    @Override
    public void showCommission(StaffCommissionBean commission) {
        // Clearing first means a null reply or a null list leaves an empty ranking rather than the
        // previous rows.
        staffList.clear();
        if (commission != null && commission.getStaffAchievementVOList() != null) {
            staffList.addAll(commission.getStaffAchievementVOList());
        }
        // The comparator passes b before a, so the sort runs descending: values 3, 9, 5 end up as
        // 9, 5, 3. Integer.compare cannot overflow the way subtracting the two values could.
        Collections.sort(staffList, (a, b) -> Integer.compare(valueOf(b), valueOf(a)));
        rankAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        titleView.setIconBackground();
    }

    @Override
    public void hideLoading() {
        titleView.clearIconBackground();
    }
}
