/*
 * Opens a Flutter description page for the tapped row of the host ActCreateActivity's list. It
 * reads the row's bean from createBeans by position and puts the bean's id and trigger code into a
 * parameter map. It then picks the page name by an exact, case-sensitive match on the trigger
 * code. A trigger code outside the fifteen matched strings opens no page.
 */
package unnamed;

import com.garvono.shop.share.marketing.activities.ActCreateActivity;

import java.util.HashMap;

public final class ActivityItemClickListener3 implements BaseRecyclerAdapter.OnItemClickListener {
    public final ActCreateActivity activity;

    public ActivityItemClickListener3(ActCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        ActCreateActivity activity = this.activity;
        // The code is read once here for matching. A null trigger code makes the first equals call
        // below throw NullPointerException before any page opens.
        String triggerCode = activity.createBeans.get(position).getTriggerCode();
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Every branch passes this same map, so each description page receives the keys
        // "entranceId" and "triggerCode" with the row bean's values.
        params.put("entranceId", activity.createBeans.get(position).getId());
        params.put("triggerCode", activity.createBeans.get(position).getTriggerCode());
        // Example: a row whose trigger code is "ScratchOff::LotteryActivity" fails the first two
        // tests and matches the third, so it opens "funnyCraveUpDesc" with that row's id and code.
        if (triggerCode.equals("SmashGoldenEggs::LotteryActivity")) {
            FlutterRouter.openPageSafely("breakEggsDesc", params);
        } else if (triggerCode.equals("LargeTurntable::LotteryActivity")) {
            FlutterRouter.openPageSafely("luckyPickDesc", params);
        } else if (triggerCode.equals("ScratchOff::LotteryActivity")) {
            FlutterRouter.openPageSafely("funnyCraveUpDesc", params);
        } else if (triggerCode.equals("PackageTicket::PackageTicket")) {
            FlutterRouter.openPageSafely("couponPackageDesc", params);
        } else if (triggerCode.equals("ServicePackageCard::ServicePackageCard")) {
            FlutterRouter.openPageSafely("cardOfTimesDesc", params);
        } else if (triggerCode.equals("MixedPackage::MixedPackage")) {
            FlutterRouter.openPageSafely("mixturePackageDesc", params);
        } else if (triggerCode.equals("FlashSaleItem::FlashSaleItem")) {
            FlutterRouter.openPageSafely("timeLimitBuyDesc", params);
        } else if (triggerCode.equals("CashCoupon::CashCoupon")) {
            FlutterRouter.openPageSafely("cashReplaceDesc", params);
        } else if (triggerCode.equals("MonthlyCard::TimeEffectiveCard")) {
            FlutterRouter.openPageSafely("monthLimitUseCardDesc", params);
        } else if (triggerCode.equals("QuarterlyCard::TimeEffectiveCard")) {
            FlutterRouter.openPageSafely("quarterLimitUseCardDesc", params);
        } else if (triggerCode.equals("AnnualCard::TimeEffectiveCard")) {
            FlutterRouter.openPageSafely("yearLimitUseCardDesc", params);
        } else if (triggerCode.equals("CustomizeCard::TimeEffectiveCard")) {
            FlutterRouter.openPageSafely("timeLimitUseCardDesc", params);
        } else if (triggerCode.equals("FreeCoupon::FreeCoupon")) {
            FlutterRouter.openPageSafely("freeCounponDesc", params);
        } else if (triggerCode.equals("PayDoneHaveGifts::HaveGifts")) {
            FlutterRouter.openPageSafely("payWithGiftDesc", params);
        } else if (triggerCode.equals("SubscriptionHaveGifts::HaveGifts")) {
            FlutterRouter.openPageSafely("followWithGiftDesc", params);
        }
    }
}
