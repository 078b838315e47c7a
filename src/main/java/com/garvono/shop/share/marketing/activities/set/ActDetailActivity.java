/*
 * Shows a read-only summary of a marketing activity taken from the intent under "key_1", then
 * sends it to the server as a new or updated activity. initViews fills the name, the start and end
 * times cut to minute precision, and one of three limit panels chosen by triggerCode. It also
 * shows the prize configs in a one-column list. submitActivity clears name and platform fields
 * from every coupon config, logs the JSON, and sends a create request when activityId is null or
 * an update request otherwise. Both requests show loading through the ItemHandler presenter.
 * onNextStep opens the draft list or the activity list depending on the step type.
 */
package com.garvono.shop.share.marketing.activities.set;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.activity.ActivityDetailInfo;
import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;
import com.garvono.shop.share.bean.activity.GoodsBusinessRelationDTOBean;
import com.garvono.shop.share.bean.activity.ItemBusinessRelationDTOBean;
import com.garvono.shop.share.marketing.activities.list.ActListActivity;
import com.garvono.shop.share.marketing.activities.list.DraftListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ActPrizeAdapter;
import unnamed.ActivityAddCallback;
import unnamed.ActivityDetailCallback;
import unnamed.BaseMvpActivity;
import unnamed.BasePresenter4;
import unnamed.ClickHandler3;
import unnamed.DateFormatUtil;
import unnamed.HttpRequest;
import unnamed.IntentUtils;
import unnamed.ItemHandler;
import unnamed.ItemViewer;
import unnamed.JsonBase;
import unnamed.Logger;
import unnamed.ShopShareApi;
import unnamed.ShopShareApi2;
import unnamed.ToastUtils;
import unnamed.ActionClickListener7;

public class ActDetailActivity extends BaseMvpActivity implements ItemViewer {

    /**
     * Starts empty and is replaced by the intent's prize list only when that list is non-empty,
     * which is also the only case where the recycler gets an adapter.
     */
    public List<ActivityPrizeConfigDTOBean> prizeConfigs = new ArrayList<>();
    public ConstraintLayout lotteryLimitLayout;
    public ConstraintLayout actLimitLayout;
    public ConstraintLayout takePartLimitLayout;
    public TextView activityDraft,activityPublish;
    public TextView actName,actStartTime,actEndTime,actLimitText;
    public TextView totalDraw,actDayDraw,totalWinning,dayWinning,dayCount,totalCount;
    public RecyclerView prizeRecycler;
    /**
     * Copied from the intent's detail and used as the switch key that picks which limit panel is
     * visible.
     */
    public String triggerCode;
    public ActivityDetailInfo activityDetailInfo;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_act_detail;
    }

    @Override
    public final void bindListeners() {
        activityDraft.setOnClickListener(new ActionClickListener7(13, this));
        activityPublish.setOnClickListener(new ClickHandler3(18, this));
    }

    @Override
    public final void initViews() {
        actName=findViewById(R.id.act_name);
        actStartTime=findViewById(R.id.act_start_time);
        actEndTime=findViewById(R.id.act_end_time);
        actLimitLayout=findViewById(R.id.act_limit_layout);
        actLimitText=findViewById(R.id.act_limit_text);
        lotteryLimitLayout=findViewById(R.id.lottery_limit_layout);
        totalDraw=findViewById(R.id.tv_totalDraw);
        actDayDraw=findViewById(R.id.tv_dayDraw);
        totalWinning=findViewById(R.id.tv_totalWinning);
        dayWinning=findViewById(R.id.tv_dayWinning);
        takePartLimitLayout=findViewById(R.id.take_part_limit_layout);
        dayCount=findViewById(R.id.tv_DayCount);
        totalCount=findViewById(R.id.tv_totalCount);
        LinearLayout llPublishLayout=findViewById(R.id.save_layout);
        activityDraft=findViewById(R.id.draft_bt);
        activityPublish=findViewById(R.id.online_bt);
        prizeRecycler=findViewById(R.id.act_prize_recycler);
        // When this extra is absent, no text or panel is set and triggerCode stays null.
        activityDetailInfo = (ActivityDetailInfo)getIntent().getSerializableExtra("key_1");
        if (activityDetailInfo!=null){
            triggerCode= activityDetailInfo.triggerCode;
            actName.setText(activityDetailInfo.name);
            // The server time carries seconds and the display drops them, so "yyyy-MM-dd HH:mm:ss"
            // input is shown as "yyyy-MM-dd HH:mm" after the "开始时间：" label.
            actStartTime.setText(String.format(Locale.CHINA,"开始时间：%s",
                    DateFormatUtil.reformatDate(activityDetailInfo.actualStartTime,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm")));
            actEndTime.setText(String.format(Locale.CHINA,"结束时间：%s",
                    DateFormatUtil.reformatDate(activityDetailInfo.actualEndTime,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm")));
            // Exactly one of the three limit layouts is made visible in each branch, and the other
            // two are set to GONE.
            switch (triggerCode){
                case "SmashGoldenEggs::LotteryActivity":
                case "LargeTurntable::LotteryActivity":
                case "ScratchOff::LotteryActivity":
                    // The three lottery trigger codes show four counters: total and daily draws,
                    // and total and daily wins.
                    totalDraw.setText(String.format(Locale.CHINA,"总抽奖机会：%d",activityDetailInfo.totalLotteryLimit));
                    actDayDraw.setText(String.format(Locale.CHINA,"每日抽奖机会：%d",activityDetailInfo.dailyLotteryLimit));
                    totalWinning.setText(String.format(Locale.CHINA,"总中奖次数：%d",activityDetailInfo.totalWinLimit));
                    dayWinning.setText(String.format(Locale.CHINA,"每日中奖次数：%d",activityDetailInfo.dailyWinLimit));
                    lotteryLimitLayout.setVisibility(View.VISIBLE);
                    actLimitLayout.setVisibility(View.GONE);
                    takePartLimitLayout.setVisibility(View.GONE);
                    break;
                case "PayDoneHaveGifts::HaveGifts":
                case "FreeCoupon::FreeCoupon":
                    // These participation limits reuse dailyLotteryLimit and totalLotteryLimit,
                    // the same fields CountLimitActivity edits.
                    dayCount.setText(String.format(Locale.CHINA,"每天参与次数限制：%d", activityDetailInfo.dailyLotteryLimit));
                    totalCount.setText(String.format(Locale.CHINA,"活动总参与次数：%d", activityDetailInfo.totalLotteryLimit));
                    takePartLimitLayout.setVisibility(View.VISIBLE);
                    lotteryLimitLayout.setVisibility(View.GONE);
                    actLimitLayout.setVisibility(View.GONE);
                    break;
                    // Any other trigger code shows the per-person delivery limit of the first
                    // prize config. A missing or empty activityPrizeConfigDTO shows no limit.
                    default:
                        actLimitLayout.setVisibility(View.VISIBLE);
                        lotteryLimitLayout.setVisibility(View.GONE);
                        takePartLimitLayout.setVisibility(View.GONE);
                        if (activityDetailInfo.activityPrizeConfigDTO!=null&&!activityDetailInfo.activityPrizeConfigDTO.isEmpty()
                                &&activityDetailInfo.activityPrizeConfigDTO.get(0).deliveryLimitDTO!=null){
                            Integer period = activityDetailInfo.activityPrizeConfigDTO.get(0).deliveryLimitDTO.period;
                            Integer maxCount = activityDetailInfo.activityPrizeConfigDTO.get(0).deliveryLimitDTO.maxCount;
                            // With period 7 and maxCount 2 this reads "活动限制：限制（每人7天2份)".
                            actLimitText.setText(String.format(Locale.CHINA,"活动限制：限制（每人%d天%d份)",period,maxCount));
                        }else {
                            actLimitText.setText("活动限制：无限制");
                        }
                        break;
            }

            // A non-null activityId marks an existing activity, so the buttons are relabelled;
            // submitActivity uses the same test to choose update over create.
            if (activityDetailInfo.activityId != null){
                activityDraft.setText("保存");
                activityPublish.setText("发布");
            }

            if (activityDetailInfo.activityPrizeConfigDTO!=null&&!activityDetailInfo.activityPrizeConfigDTO.isEmpty()){
                prizeConfigs = activityDetailInfo.activityPrizeConfigDTO;
                // A grid with a span count of 1 lays the prizes out in a single column.
                prizeRecycler.setLayoutManager(new GridLayoutManager(this,1));
                ActPrizeAdapter adapter = new ActPrizeAdapter(this, prizeConfigs);
                prizeRecycler.setAdapter(adapter);
            }
        }
    }

    @Override
    public final BasePresenter4 createPresenter() {
        // submitActivity casts the presenter back to ItemHandler, so this must keep returning that
        // type.
        return new ItemHandler(this);
    }

    /**
     * Iterates activityPrizeConfigDTO and each activityCouponConfigDTOS with no null check, so
     * both must be non-null; the item and goods relation lists may be null. It changes the passed
     * info in place.
     */
    public final void submitActivity(ActivityDetailInfo info){
        List<ActivityPrizeConfigDTOBean> list = info.activityPrizeConfigDTO;
        for (ActivityPrizeConfigDTOBean bean:list){
            List<ActivityCouponConfigDTOSBean> couponList = bean.activityCouponConfigDTOS;
            for (ActivityCouponConfigDTOSBean item:couponList){
                // Clearing these fields on the beans themselves means the JSON logged below and
                // the request body both carry them as null.
                item.disablePlatformList = null;
                item.activityPlatformLimitDTO = null;
                item.couponItemName = null;
                List<ItemBusinessRelationDTOBean> itemList = item.itemBusinessRelationDTO;
                if (itemList!=null){
                    for (ItemBusinessRelationDTOBean itemBean :itemList){
                        itemBean.itemName = null;
                    }
                }
                List<GoodsBusinessRelationDTOBean> goodsList = item.goodsBusinessRelationDTO;
                if (goodsList!=null){
                    for (GoodsBusinessRelationDTOBean goodsBean :goodsList){
                        goodsBean.itemName = null;
                    }
                }
            }
        }
        Logger.log(Log.INFO, "activityDetailInfo", JsonBase.toJsonString(info));
        // A null activityId goes to createActivityInfo with ActivityAddCallback; any other value
        // goes to updateActivityInfo with ActivityDetailCallback. The presenter's view shows
        // loading before each request is queued.
        if (info.activityId==null){
            ItemHandler presenter = (ItemHandler) this.presenter;
            presenter.view.showLoading();
            HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).createActivityInfo(info);
            HttpEngine.getInstance().request(request, new ActivityAddCallback(presenter, info));
        }else {
            ItemHandler presenter = (ItemHandler) this.presenter;
            presenter.view.showLoading();
            HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).updateActivityInfo(info);
            HttpEngine.getInstance().request(request, new ActivityDetailCallback(presenter, info));
        }
    }

    /**
     * Type 1 opens the draft list and shows "保存成功", type 2 opens the activity list, and any other
     * type does nothing.
     */
    @Override
    public final void onNextStep(int type) {
        if (type==1){
            IntentUtils.startActivityWithAnim(this,DraftListActivity.class);
            ToastUtils.showToast("保存成功");
        }else if (type==2){
            IntentUtils.startActivityWithAnim(this,ActListActivity.class);
        }
    }
}
