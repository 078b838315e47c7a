/*
 * Shows one marketing activity's details, read-only. initViews binds the views, reads the activity
 * id from the "key_1" extra, and sends a detail request through HttpEngine whose
 * ActListDetailCallback is built around the presenter. It then sets up a one-column prize list.
 * showListDetail fills the name and time range, picks one of three limit panels by trigger code,
 * shows a status label and refills the shared prizeList that the adapter reads. showCouponDetail
 * shows a prize coupon in a dialog that is created once and then reused.
 */
package com.garvono.shop.share.marketing.activities.list;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActCouponDetail;
import com.garvono.shop.share.bean.activity.ActListDetail;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.ActDataDetailPresenter;
import unnamed.ActListDetailCallback;
import unnamed.ActivityDetailCallback2;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.CouponDetailDialog;
import unnamed.DateFormatUtil;
import unnamed.HttpRequest;
import unnamed.JsonBase;
import unnamed.Logger2;
import unnamed.PrizeAdapter;
import unnamed.ShopShareApi2;

/**
 * 描述：活动详情页面
 */
public class ActDataDetailActivity extends BaseActivity4 implements ActivityDetailCallback2 {
    public static final int DEFAULT_STATE = 0;
    public TitleView titleView;
    public TextView nameText;
    public TextView startTimeText;
    public TextView endTimeText;
    public TextView draftStatusText;
    public TextView onlineStatusText;
    public TextView offlineStatusText;
    public ConstraintLayout limitLayout;
    public TextView limitText;
    public ConstraintLayout lotteryLimitLayout;
    public TextView totalDrawText;
    public TextView dayDrawText;
    public TextView totalWinningText;
    public TextView dayWinningText;
    public ConstraintLayout takePartLimitLayout;
    public TextView dayCountText;
    public TextView totalCountText;
    public RecyclerView prizeRecycler;

    /**
     * Trigger code of the last detail shown; it decides which limit panel showListDetail makes
     * visible.
     */
    public String triggerCode;
    /**
     * Backing list handed to PrizeAdapter in initViews. showListDetail clears and refills this
     * same instance, so the adapter keeps its reference and only needs notifyDataSetChanged.
     */
    public final ArrayList prizeList = new ArrayList<>();
    public PrizeAdapter prizeAdapter;
    /**
     * Created on the first showCouponDetail and reused after that, so repeated prize taps share
     * one dialog instance.
     */
    public CouponDetailDialog prizeDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_act_data_detail;
    }

    @Override
    public final void initViews() {
        titleView = findViewById(R.id.act_detail_title);
        nameText = findViewById(R.id.act_name);
        startTimeText = findViewById(R.id.act_start_time);
        endTimeText = findViewById(R.id.act_end_time);
        draftStatusText = findViewById(R.id.act_draft_status);
        onlineStatusText = findViewById(R.id.act_online_status);
        offlineStatusText = findViewById(R.id.act_offline_status);
        limitLayout = findViewById(R.id.act_limit_layout);
        limitText = findViewById(R.id.act_limit_text);
        lotteryLimitLayout = findViewById(R.id.lottery_limit_layout);
        totalDrawText = findViewById(R.id.tv_totalDraw);
        dayDrawText = findViewById(R.id.tv_dayDraw);
        totalWinningText = findViewById(R.id.tv_totalWinning);
        dayWinningText = findViewById(R.id.tv_dayWinning);
        takePartLimitLayout = findViewById(R.id.take_part_limit_layout);
        dayCountText=findViewById(R.id.tv_DayCount);
        totalCountText=findViewById(R.id.tv_totalCount);
        prizeRecycler = findViewById(R.id.act_prize_recycler);

        // A missing extra yields 0, and the request below is still sent with that id.
        Long actId = getIntent().getLongExtra("key_1", 0L);
        ActDataDetailPresenter detailPresenter = (ActDataDetailPresenter) presenter;
        detailPresenter.view.hideLoading();
        // Builds the detail request from the ShopShareApi2 service and runs it; the response goes
        // to ActListDetailCallback, which is given the presenter rather than the activity.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getActListDetail(actId);
        HttpEngine.getInstance().request(request, new ActListDetailCallback(detailPresenter));

        // A one-column GridLayoutManager lays the prizes out as a single vertical list.
        prizeRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        prizeAdapter = new PrizeAdapter(this, prizeList);
        prizeRecycler.setAdapter(prizeAdapter);

    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new ActDataDetailPresenter(this);
    }

    @Override
    public final void bindListeners() {
    }

    @Override
    public final void showLoading() {
        titleView.clearIconBackground();
    }

    @Override
    public final void hideLoading() {
        titleView.setIconBackground();
    }

    /**
     * Fills the whole detail screen from one response; it can be called again and each call
     * overwrites the previous content.
     */
    @Override
    public final void showListDetail(ActListDetail detail) {
        triggerCode = detail.getTriggerCode();
        nameText.setText(detail.getName());
        // Start and end times arrive with seconds and are reformatted to keep only date, hour and
        // minute, each behind its own label.
        startTimeText.setText(String.format(Locale.CHINA, "开始时间：%s", DateFormatUtil.reformatDate(detail.getActualStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")));
        endTimeText.setText(String.format(Locale.CHINA, "结束时间：%s", DateFormatUtil.reformatDate(detail.getActualEndTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")));

        // triggerCode must be non-null here, because a switch on a null String throws
        // NullPointerException. Each branch leaves exactly one of the three limit layouts visible
        // and hides the other two.
        switch (triggerCode) {
            // Gift and free-coupon triggers show daily and total participation counts read from
            // getActivityExtVO(), so that object must be present for these codes.
            case "PayDoneHaveGifts::HaveGifts":
            case "FreeCoupon::FreeCoupon":
                dayCountText.setText(String.format(Locale.CHINA, "每天参与次数限制：%d", detail.getActivityExtVO().getDailyLotteryLimit()));
                totalCountText.setText(String.format(Locale.CHINA, "活动总参与次数：%d", detail.getActivityExtVO().getTotalLotteryLimit()));
                takePartLimitLayout.setVisibility(View.VISIBLE);
                lotteryLimitLayout.setVisibility(View.GONE);
                limitLayout.setVisibility(View.GONE);
                break;
            // 抽奖类活动
            case "SmashGoldenEggs::LotteryActivity":
            case "LargeTurntable::LotteryActivity":
            case "ScratchOff::LotteryActivity":
                // The lottery triggers show four numbers from the ext object: total and daily draw
                // chances, and total and daily win caps.
                totalDrawText.setText(String.format(Locale.CHINA, "总抽奖机会：%d", detail.getActivityExtVO().getTotalLotteryLimit()));
                dayDrawText.setText(String.format(Locale.CHINA, "每日抽奖机会：%d", detail.getActivityExtVO().getDailyLotteryLimit()));
                totalWinningText.setText(String.format(Locale.CHINA, "总中奖次数：%d", detail.getActivityExtVO().getTotalWinLimit()));
                dayWinningText.setText(String.format(Locale.CHINA, "每日中奖次数：%d", detail.getActivityExtVO().getDailyWinLimit()));
                lotteryLimitLayout.setVisibility(View.VISIBLE);
                limitLayout.setVisibility(View.GONE);
                takePartLimitLayout.setVisibility(View.GONE);
                break;
            // Any trigger code not listed above falls back to the delivery-limit text. A null
            // limit shows the "no limit" wording instead of printing null.
            default:
                limitLayout.setVisibility(View.VISIBLE);
                lotteryLimitLayout.setVisibility(View.GONE);
                takePartLimitLayout.setVisibility(View.GONE);
                if (detail.getDeliveryLimit() != null) {
                    limitText.setText(String.format(Locale.CHINA, "活动限制：%s", detail.getDeliveryLimit()));
                } else {
                    limitText.setText("活动限制：无限制");
                }
                break;
        }


        // Status 1 shows only the draft label, 2 and 3 share the online label, and 4 shows only
        // the offline label. Any other value leaves all three labels as they were.
        switch (detail.getStatus()) {
            case 1:
                draftStatusText.setVisibility(View.VISIBLE);
                onlineStatusText.setVisibility(View.GONE);
                offlineStatusText.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                onlineStatusText.setVisibility(View.VISIBLE);
                draftStatusText.setVisibility(View.GONE);
                offlineStatusText.setVisibility(View.GONE);
                break;
            case 4:
                offlineStatusText.setVisibility(View.VISIBLE);
                draftStatusText.setVisibility(View.GONE);
                onlineStatusText.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Replaces rather than appends, so a repeat call lists only the latest prize configs;
        // ArrayList.addAll throws if getPrizeConfigVOS() returns null.
        prizeList.clear();
        prizeList.addAll(detail.getPrizeConfigVOS());
        prizeAdapter.notifyDataSetChanged();

    }

    /**
     * The coupon is stored on the dialog before show(), so the dialog displays the current coupon;
     * the JSON dump is only written to the info log.
     */
    @Override
    public final void showCouponDetail(ActCouponDetail coupon) {
        if (prizeDialog == null) {
            prizeDialog = new CouponDetailDialog(this);
        }
        prizeDialog.coupon = coupon;
        Logger2.log(Log.INFO, "ActivityPrize", JsonBase.toJsonString(coupon));
        prizeDialog.show();
    }
}
