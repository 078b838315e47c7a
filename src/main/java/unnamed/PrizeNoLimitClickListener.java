/*
 * Restyles the two toggle labels, hides the count container and writes the flag into the prize
 * config, all through the views and bean given at construction for one prize row.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;
import com.garvono.shop.share.marketing.activities.set.PrizeAwardAdapter;

/**
 * Selects the first choice ("no limit") of the prize-count toggle: firstText gets the selected
 * background, the count input is hidden and isPrizeLimit becomes 0. The opposite of
 * PrizeColorClickListener.
 */
public final class PrizeNoLimitClickListener implements View.OnClickListener {
    public final PrizeAwardAdapter owner;
    public final TextView firstText;
    public final TextView secondText;
    public final ConstraintLayout container;
    public final ActivityPrizeConfigDTOBean prizeConfig;

    public PrizeNoLimitClickListener(PrizeAwardAdapter owner, TextView firstText, TextView secondText, ConstraintLayout container, ActivityPrizeConfigDTOBean prizeConfig) {
        this.owner = owner;
        this.firstText = firstText;
        this.secondText = secondText;
        this.container = container;
        this.prizeConfig = prizeConfig;
    }

    @Override
    public void onClick(View v) {
        // Colors are resolved against owner.activity: the selected label turns white and the other
        // takes the primary color.
        firstText.setTextColor(DisplayUtils.getColor(owner.activity, R.color.colorWhite));
        secondText.setTextColor(DisplayUtils.getColor(owner.activity, R.color.colorPrimary));
        firstText.setBackgroundResource(R.drawable.bg_calendar_selected);
        // Resource 0 clears the second label's background entirely rather than setting a different
        // one.
        secondText.setBackgroundResource(0);
        // GONE rather than INVISIBLE, so the hidden count input takes up no space in the row.
        container.setVisibility(View.GONE);
        prizeConfig.isPrizeLimit = Integer.valueOf(0);
    }
}
