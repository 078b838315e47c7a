/*
 * Binds each prize configuration of an activity into a list row and picks one of four row sections
 * from the owning activity's trigger code. The three lottery triggers show win probability and
 * remaining prizes, and the pay-done gift shows the pay threshold. Free-coupon and subscription
 * gifts show only a remaining count, and every other trigger shows sale price and sales
 * commission. Each row also gets a nested one-column list of the prize's coupon configs.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;
import com.garvono.shop.share.marketing.activities.set.ActDetailActivity;

import java.util.List;

public final class ActPrizeAdapter extends BaseRecyclerAdapter {
  /**
   * Supplies the trigger code that picks the row section, and the context for the nested list's
   * layout manager.
   */
  public final ActDetailActivity activity;

  public ActPrizeAdapter(ActDetailActivity activity, List list) {
    super(R.layout.item_list_act_deteil_prize, list);
    this.activity = activity;
  }

  @Override
  public final void convert(ViewHolder viewHolder, Object o) {
    String str;
    ActivityPrizeConfigDTOBean item = (ActivityPrizeConfigDTOBean) o;
    ActDetailActivity line = this.activity;
    // The three lottery triggers share one section; each comparison calls equals on triggerCode,
    // so it must be non-null.
    if (line.triggerCode.equals("SmashGoldenEggs::LotteryActivity") ||
            line.triggerCode.equals("LargeTurntable::LotteryActivity") ||
            line.triggerCode.equals("ScratchOff::LotteryActivity")) {
      viewHolder.setText2(R.id.tv_prize, item.name);
      viewHolder.setText2(R.id.winning_probability, "中奖概率：" + MoneyFormatter.formatMoney(item.winPercent) + "%");
      // An isPrizeLimit of 0 shows the unlimited text, and any other value shows totalCount; every
      // branch uses the same rule.
      viewHolder.setText2(
          R.id.surplus_prize,
          "剩余奖项：" + (item.isPrizeLimit.intValue() == 0 ? "不限" : item.totalCount));
      // Each branch shows its own section and hides the other three, because a recycled row would
      // otherwise keep a section that an earlier item made visible.
      viewHolder.findView(R.id.lottery_layout).setVisibility(View.VISIBLE);
      viewHolder.findView(R.id.sale_layout).setVisibility(View.GONE);
      viewHolder.findView(R.id.pay_layout).setVisibility(View.GONE);
      viewHolder.findView(R.id.surplus_amount).setVisibility(View.GONE);
    } else if (line.triggerCode.equals("PayDoneHaveGifts::HaveGifts")) {
      viewHolder.setText2(R.id.tv_prize, item.name);
      viewHolder.setText2(R.id.pay_amount, "买单金额：¥"
          + MoneyFormatter.formatMoney(item.thresholdAmount));
      viewHolder.setText2(
          R.id.balance_prize,
          "剩余奖项：" + (item.isPrizeLimit.intValue() == 0 ? "不限" : item.totalCount));
      viewHolder.findView(R.id.pay_layout).setVisibility(View.VISIBLE);
      viewHolder.findView(R.id.lottery_layout).setVisibility(View.GONE);
      viewHolder.findView(R.id.sale_layout).setVisibility(View.GONE);
      viewHolder.findView(R.id.surplus_amount).setVisibility(View.GONE);
    } else if (!line.triggerCode.equals("FreeCoupon::FreeCoupon") &&
            !line.triggerCode.equals("SubscriptionHaveGifts::HaveGifts")) {
      // Reached for any trigger other than the lottery, pay-done, free-coupon and subscription
      // ones.
      viewHolder.setText2(R.id.tv_prize, item.name);
      viewHolder.setText2(
          R.id.sale_price,
          "售卖价格：¥" + MoneyFormatter.formatMoney(item.salePrice));
      StringBuilder sb = new StringBuilder("售卖提成：");
      StringBuilder append;
      // Commission type 1 is a fixed amount, shown as "¥" and the formatted money value; any other
      // type shows the integer part of the value followed by "%".
      if (item.sellCommissionType.intValue() == 1) {
        append = new StringBuilder("¥");
        str = MoneyFormatter.formatMoney(item.sellCommissionValue);
      } else {
        append = new StringBuilder();
        append.append(MoneyFormatter.formatNumber(item.sellCommissionValue.intValue()));
        str = "%";
      }
      // Joins the label, the prefix or number, and the suffix into one string for the reward view.
      viewHolder.setText2(R.id.sale_reward, sb.append(append.append(str).toString()).toString());
      viewHolder.setText2(
          R.id.balance_amount,
          "剩余数量：" + (item.isPrizeLimit.intValue() == 0 ? "不限" : item.totalCount));
      viewHolder.findView(R.id.sale_layout).setVisibility(View.VISIBLE);
      viewHolder.findView(R.id.surplus_amount).setVisibility(View.GONE);
      viewHolder.findView(R.id.pay_layout).setVisibility(View.GONE);
      viewHolder.findView(R.id.lottery_layout).setVisibility(View.GONE);
    } else {
      // Free-coupon and subscription gifts show only the remaining count, in the surplus_amount
      // view that the other three branches hide.
      viewHolder.setText2(R.id.tv_prize, item.name);
      viewHolder.setText2(
          R.id.surplus_amount,
          "剩余数量：" + (item.isPrizeLimit.intValue() == 0 ? "不限" : item.totalCount));
      viewHolder.findView(R.id.surplus_amount).setVisibility(View.VISIBLE);
      viewHolder.findView(R.id.pay_layout).setVisibility(View.GONE);
      viewHolder.findView(R.id.lottery_layout).setVisibility(View.GONE);
      viewHolder.findView(R.id.sale_layout).setVisibility(View.GONE);
    }
    // A new layout manager and PrizeAwardAdapter are set on every bind, so the nested list always
    // shows the current item's coupon configs.
    RecyclerView recyclerView = (RecyclerView) viewHolder
            .findView(R.id.item_list_prize_award);
    recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 1));
    recyclerView.setAdapter(
        new PrizeAwardAdapter(item.activityCouponConfigDTOS));
  }
}
