/*
 * Fills the short message activity's screen once the server returns an ActShortMessage, storing it
 * on the activity and then setting the name, a type label, the description, the send button text,
 * the date range and the per-message price. The type label comes from the activity's extraKey, not
 * from the response. A failure is only logged and leaves the screen as it was.
 */
package unnamed;

import android.util.Log;
import android.widget.TextView;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.ActShortMessage;
import com.garvono.shop.share.marketing.activities.list.ActShortMessageActivity;

public final class ShortMessageCallback extends HttpObserver {
    public final ActShortMessageActivity activity;

    public ShortMessageCallback(ActShortMessageActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object result) {
        ActShortMessage actShortMessage = (ActShortMessage) result;
        // A null result is skipped entirely, so the screen does not change and the activity's
        // message field keeps its earlier value.
        if (actShortMessage != null) {
            Logger2.log(Log.INFO, "ActShortMessage", JsonBase.toJsonString(actShortMessage));
            this.activity.message = actShortMessage;
            this.activity.nameText.setText(actShortMessage.getActivityName());
            TextView textView = this.activity.actTypeText;
            String extraKey = this.activity.extraKey;
            // Keys must match exactly, in the form of two names joined by a double colon, and an
            // unmatched key leaves the label empty; extraKey must not be null, because a string
            // switch on null throws NullPointerException.
            String type = "";
            switch (extraKey) {
                case "PayDoneHaveGifts::HaveGifts":
                    type = "买单有礼";
                    break;
                case "FlashSaleItem::FlashSaleItem":
                    type = "限时抢购";
                    break;
                case "QuarterlyCard::TimeEffectiveCard":
                    type = "季卡";
                    break;
                case "AnnualCard::TimeEffectiveCard":
                    type = "年卡";
                    break;
                case "FreeCoupon::FreeCoupon":
                    type = "免费领券";
                    break;
                case "SubscriptionHaveGifts::HaveGifts":
                    type = "关注有礼";
                    break;
                case "ServicePackageCard::ServicePackageCard":
                    type = "次卡";
                    break;
                case "ScratchOff::LotteryActivity":
                    type = "刮刮乐";
                    break;
                case "LargeTurntable::LotteryActivity":
                    type = "大转盘";
                    break;
                case "CashCoupon::CashCoupon":
                    type = "代金券";
                    break;
                case "SmashGoldenEggs::LotteryActivity":
                    type = "砸金蛋";
                    break;
                case "MonthlyCard::TimeEffectiveCard":
                    type = "月卡";
                    break;
                case "CustomizeCard::TimeEffectiveCard":
                    type = "时效卡";
                    break;
                case "MixedPackage::MixedPackage":
                    type = "混合套餐";
                    break;
                case "PackageTicket::PackageTicket":
                    type = "套票";
                    break;
            }
            textView.setText(type);
            this.activity.descriptionText.setText(actShortMessage.getActivityPosterPrizeText());
            this.activity.shareText.setText("立即发送");
            // The start and end times are parsed as full date-times and shown as year-month-day,
            // with the time of day dropped.
            String reformatActMsg = DateFormatUtil.reformatDate(actShortMessage.getActualStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            String reformatActMsgEnd = DateFormatUtil.reformatDate(actShortMessage.getActualEndTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            this.activity.timeText.setText(String.format("活动时间：%s 至 %s", reformatActMsg, reformatActMsgEnd));
            // The amount is passed to formatMoney as an int, and the result is shown with a
            // per-message price suffix.
            this.activity.smsAmountText.setText(String.format("%s元/条", MoneyFormatter.formatMoney(actShortMessage.getMessageAmount().intValue())));
        }
    }

    @Override
    public final void onFailure(ServerException serverException) {
        // Only logs the failure at info level under the activity's tag; no toast is shown and the
        // screen does not change.
        Logger3.logError(serverException, Log.INFO, this.activity.tag);
    }
}
