/*
 * Keeps prizeConfig.totalCount in step with the count field by parsing on every text change; the
 * before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;

/**
 * Writes the typed prize count into totalCount; an empty or unreadable field stores null.
 */
public final class PrizeCountWatcher implements TextWatcher {
    public final ActivityPrizeConfigDTOBean prizeConfig;

    public PrizeCountWatcher(ActivityPrizeConfigDTOBean prizeConfig) {
        this.prizeConfig = prizeConfig;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Surrounding spaces are trimmed, so " 12 " stores 12.
        String text = String.valueOf(s).trim();
        if (TextUtils.isEmpty(text)) {
            prizeConfig.totalCount = null;
            return;
        }
        try {
            // A sign is accepted, so -3 is stored as is; text like 12a or a number beyond the int
            // range throws and becomes null.
            prizeConfig.totalCount = Integer.valueOf(text);
        } catch (NumberFormatException e) {
            prizeConfig.totalCount = null;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
