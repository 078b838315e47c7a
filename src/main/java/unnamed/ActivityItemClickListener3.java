package unnamed;

import com.garvono.shop.share.bean.activity.ActivityCreateBean;
import com.garvono.shop.share.marketing.activities.ActCreateActivity;

import java.util.HashMap;

/**
 * Opens the Flutter description page for the clicked activity template, passing its entranceId and
 * triggerCode.
 */
public final class ActivityItemClickListener3 implements BaseRecyclerAdapter.OnItemClickListener {
    public final ActCreateActivity activity;

    public ActivityItemClickListener3(ActCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        ActCreateActivity activity = this.activity;
        // position must be a valid index into activity.createBeans.
        String triggerCode = ((ActivityCreateBean) activity.createBeans.get(position)).getTriggerCode();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("entranceId", ((ActivityCreateBean) activity.createBeans.get(position)).getId());
        params.put("triggerCode", ((ActivityCreateBean) activity.createBeans.get(position)).getTriggerCode());
        // Trigger codes are matched exactly. A code with no branch below opens nothing. The four
        // TimeEffectiveCard codes differ only in their prefix, and each opens its own page.
        if (triggerCode.equals("SmashGoldenEggs::LotteryActivity")) {
            FlutterRouter.getInstance().openPage("breakEggsDesc", params);
        } else if (triggerCode.equals("LargeTurntable::LotteryActivity")) {
            FlutterRouter.getInstance().openPage("luckyPickDesc", params);
        } else if (triggerCode.equals("ScratchOff::LotteryActivity")) {
            FlutterRouter.getInstance().openPage("funnyCraveUpDesc", params);
        } else if (triggerCode.equals("PackageTicket::PackageTicket")) {
            FlutterRouter.getInstance().openPage("couponPackageDesc", params);
        } else if (triggerCode.equals("ServicePackageCard::ServicePackageCard")) {
            FlutterRouter.getInstance().openPage("cardOfTimesDesc", params);
        } else if (triggerCode.equals("MixedPackage::MixedPackage")) {
            FlutterRouter.getInstance().openPage("mixturePackageDesc", params);
        } else if (triggerCode.equals("FlashSaleItem::FlashSaleItem")) {
            FlutterRouter.getInstance().openPage("timeLimitBuyDesc", params);
        } else if (triggerCode.equals("CashCoupon::CashCoupon")) {
            FlutterRouter.getInstance().openPage("cashReplaceDesc", params);
        } else if (triggerCode.equals("MonthlyCard::TimeEffectiveCard")) {
            FlutterRouter.getInstance().openPage("monthLimitUseCardDesc", params);
        } else if (triggerCode.equals("QuarterlyCard::TimeEffectiveCard")) {
            FlutterRouter.getInstance().openPage("quarterLimitUseCardDesc", params);
        } else if (triggerCode.equals("AnnualCard::TimeEffectiveCard")) {
            FlutterRouter.getInstance().openPage("yearLimitUseCardDesc", params);
        } else if (triggerCode.equals("CustomizeCard::TimeEffectiveCard")) {
            FlutterRouter.getInstance().openPage("timeLimitUseCardDesc", params);
        } else if (triggerCode.equals("FreeCoupon::FreeCoupon")) {
            FlutterRouter.getInstance().openPage("freeCounponDesc", params);
        } else if (triggerCode.equals("PayDoneHaveGifts::HaveGifts")) {
            FlutterRouter.getInstance().openPage("payWithGiftDesc", params);
        } else if (triggerCode.equals("SubscriptionHaveGifts::HaveGifts")) {
            FlutterRouter.getInstance().openPage("followWithGiftDesc", params);
        }
    }
}
