/*
 * Text watcher that copies an edited prize value into its ActivityPrizeConfigDTOBean on every
 * change. The trigger code on the adapter's activity decides the field: the paid-with-gifts
 * trigger writes thresholdAmount, and every other trigger writes winPercent. Empty text sets that
 * same field to null instead of a number.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;
import com.garvono.shop.share.marketing.activities.set.PrizeAwardAdapter;

public final class PrizeValueWatcher implements TextWatcher {
    public final PrizeAwardAdapter owner;
    public final ActivityPrizeConfigDTOBean configDTOBean;

    public PrizeValueWatcher(PrizeAwardAdapter prizeAwardAdapter, ActivityPrizeConfigDTOBean prizeConfig) {
        owner = prizeAwardAdapter;
        configDTOBean = prizeConfig;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String valueStr = String.valueOf(s);
        if (!TextUtils.isEmpty(valueStr)) {
            if (owner.activity.detailInfo.triggerCode.equals("PayDoneHaveGifts::HaveGifts")) {
                configDTOBean.thresholdAmount = MoneyFormatter.toDecimal(valueStr);
            } else {
                configDTOBean.winPercent = MoneyFormatter.toDecimal(valueStr);
            }
        } else {
            // The same trigger check is repeated here so the field that is cleared is the one that
            // would otherwise have been set.
            if (owner.activity.detailInfo.triggerCode.equals("PayDoneHaveGifts::HaveGifts")) {
                configDTOBean.thresholdAmount = null;
            } else {
                configDTOBean.winPercent = null;
            }

        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
