/*
 * Click handler for a pair of text options in a PrizeAwardAdapter row. It marks the second text as
 * chosen with white text on the selected background, and resets the first to primary-colored text
 * with no background. It then reveals the container and sets the prize config's isPrizeLimit to 1.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;
import com.garvono.shop.share.marketing.activities.set.PrizeAwardAdapter;

public final class PrizeColorClickListener implements View.OnClickListener {
    public final ConstraintLayout container;
    public final TextView firstText;
    public final PrizeAwardAdapter owner;
    public final ActivityPrizeConfigDTOBean prizeConfig;
    public final TextView secondText;

    public PrizeColorClickListener(PrizeAwardAdapter owner, TextView firstText, TextView secondText, ConstraintLayout container, ActivityPrizeConfigDTOBean prizeConfig) {
        this.owner = owner;
        this.firstText = firstText;
        this.secondText = secondText;
        this.container = container;
        this.prizeConfig = prizeConfig;
    }

    @Override
    public void onClick(View v) {
        PrizeAwardAdapter owner = this.owner;
        this.firstText.setTextColor(DisplayUtils.getColor(owner.activity, R.color.colorPrimary));
        this.secondText.setTextColor(DisplayUtils.getColor(owner.activity, R.color.colorWhite));
        // A resource id of 0 removes the first text's background rather than setting a new one.
        this.firstText.setBackgroundResource(0);
        this.secondText.setBackgroundResource(R.drawable.bg_calendar_selected);
        // The container shows only after this choice.
        this.container.setVisibility(View.VISIBLE);
        // This changes the bean object passed in, so any holder of that same object sees the value
        // 1.
        this.prizeConfig.isPrizeLimit = Integer.valueOf(1);
    }
}
