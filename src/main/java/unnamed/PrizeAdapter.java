/*
 * Binds each prize configuration of an activity to a list row, choosing which of four sections to
 * fill and show by the activity's trigger code, then filling a nested list with that prize's
 * coupons. The row layout and the prize list are handed to the base adapter; convert casts each
 * item back to a prize bean and reads the trigger code from the stored activity.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActListDetail;
import com.garvono.shop.share.marketing.activities.list.ActDataDetailActivity;

import java.util.ArrayList;

public final class PrizeAdapter extends BaseRecyclerAdapter {
    public final ActDataDetailActivity activity;

    public PrizeAdapter(ActDataDetailActivity actDataDetailActivity,
            ArrayList<ActListDetail.PrizeConfigVOSBean> arrayList) {
        super(R.layout.item_list_act_deteil_prize, arrayList);
        this.activity = actDataDetailActivity;
    }

    @Override
    public void convert(ViewHolder viewHolder, Object item) {
        ActListDetail.PrizeConfigVOSBean prizeConfigVOS = (ActListDetail.PrizeConfigVOSBean) item;
        ActDataDetailActivity activity = this.activity;
        // Lottery games (egg smashing, wheel, scratch card) show the win percentage and the
        // remaining prize count; triggerCode must be non-null because equals is called on it.
        if (activity.triggerCode.equals("SmashGoldenEggs::LotteryActivity") || activity.triggerCode.equals(
                "LargeTurntable::LotteryActivity") || activity.triggerCode.equals("ScratchOff::LotteryActivity")) {
            viewHolder.setText2(R.id.tv_prize, prizeConfigVOS.getName());
            // The label reads "winning probability:", followed by the formatted percent and a
            // percent sign.
            StringBuilder probabilityText = new StringBuilder("中奖概率：");
            probabilityText.append(MoneyFormatter.formatNumber(prizeConfigVOS.getWinPercent()));
            probabilityText.append("%");
            viewHolder.setText2(R.id.winning_probability, probabilityText.toString());
            StringBuilder remainPrizeText = new StringBuilder("剩余奖项：");
            remainPrizeText.append(prizeConfigVOS.getRemainCount());
            viewHolder.setText2(R.id.surplus_prize, remainPrizeText.toString());
            // Every branch sets all four sections, showing one and hiding the rest, because a
            // reused row holder can still show the section of the item it held before.
            viewHolder.findView(R.id.lottery_layout).setVisibility(View.VISIBLE);
            viewHolder.findView(R.id.sale_layout).setVisibility(View.GONE);
            viewHolder.findView(R.id.pay_layout).setVisibility(View.GONE);
            viewHolder.findView(R.id.surplus_amount).setVisibility(View.GONE);
        } else if (activity.triggerCode.equals("PayDoneHaveGifts::HaveGifts")) {
            viewHolder.setText2(R.id.tv_prize, prizeConfigVOS.getName());
            StringBuilder payAmountText = new StringBuilder("买单金额：¥");
            payAmountText.append(MoneyFormatter.formatNumber(prizeConfigVOS.getThresholdAmount()));
            viewHolder.setText2(R.id.pay_amount, payAmountText.toString());
            StringBuilder balancePrizeText = new StringBuilder("剩余奖项：");
            balancePrizeText.append(prizeConfigVOS.getRemainCount());
            viewHolder.setText2(R.id.balance_prize, balancePrizeText.toString());
            viewHolder.findView(R.id.pay_layout).setVisibility(View.VISIBLE);
            viewHolder.findView(R.id.lottery_layout).setVisibility(View.GONE);
            viewHolder.findView(R.id.sale_layout).setVisibility(View.GONE);
            viewHolder.findView(R.id.surplus_amount).setVisibility(View.GONE);
        } else if (activity.triggerCode.equals("SubscriptionHaveGifts::HaveGifts") || activity.triggerCode.equals(
                "FreeCoupon::FreeCoupon")) {
            viewHolder.setText2(R.id.tv_prize, prizeConfigVOS.getName());
            StringBuilder surplusText = new StringBuilder("剩余数量：");
            surplusText.append(prizeConfigVOS.getRemainCount());
            viewHolder.setText2(R.id.surplus_amount, surplusText.toString());
            viewHolder.findView(R.id.surplus_amount).setVisibility(View.VISIBLE);
            viewHolder.findView(R.id.pay_layout).setVisibility(View.GONE);
            viewHolder.findView(R.id.lottery_layout).setVisibility(View.GONE);
            viewHolder.findView(R.id.sale_layout).setVisibility(View.GONE);
        } else {
            viewHolder.setText2(R.id.tv_prize, prizeConfigVOS.getName());
            StringBuilder salePriceText = new StringBuilder("售卖价格：¥");
            salePriceText.append(MoneyFormatter.formatNumber(prizeConfigVOS.getSalePrice()));
            viewHolder.setText2(R.id.sale_price, salePriceText.toString());
            StringBuilder commissionText = new StringBuilder("售卖提成：");
            // Commission type 1 is a fixed amount shown after a yuan sign; any other type is a
            // percentage, so a value of 15 gets a % suffix rather than a ¥ prefix. intValue drops
            // any fractional part before formatting.
            if (prizeConfigVOS.getSellCommissionType().intValue() == 1) {
                commissionText.append("¥");
                commissionText.append(MoneyFormatter.formatNumber(prizeConfigVOS.getSellCommissionValue().intValue()));
            } else {
                commissionText.append(MoneyFormatter.formatNumber(prizeConfigVOS.getSellCommissionValue().intValue()));
                commissionText.append("%");
            }
            viewHolder.setText2(R.id.sale_reward, commissionText.toString());
            StringBuilder balanceText = new StringBuilder("剩余数量：");
            balanceText.append(prizeConfigVOS.getRemainCount());
            viewHolder.setText2(R.id.balance_amount, balanceText.toString());
            viewHolder.findView(R.id.sale_layout).setVisibility(View.VISIBLE);
            viewHolder.findView(R.id.surplus_amount).setVisibility(View.GONE);
            viewHolder.findView(R.id.pay_layout).setVisibility(View.GONE);
            viewHolder.findView(R.id.lottery_layout).setVisibility(View.GONE);
        }
        // Each bind gives the nested list a fresh single-column grid and a new coupon adapter
        // holding this adapter and the prize's coupon list, so coupons from the previous item are
        // replaced.
        View itemListPrize = viewHolder.findView(R.id.item_list_prize_award);
        RecyclerView recyclerView = (RecyclerView) itemListPrize;
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerView.setAdapter(
                new PrizeCouponAdapter2(this, prizeConfigVOS.getActivityCouponConfigVOS()));
    }
}
