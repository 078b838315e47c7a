/*
 * Fills a list where each row's title and figure come from its adapter position: positions 0, 1
 * and 2 each read their own pair of getters from the bound AchievementInfo. The owning
 * AchievementActivity's displayMode is read on every bind. A value of 1 shows that row's sale
 * total as a currency string, and any other value shows the row's prize count. A mode change
 * therefore appears only in rows that are bound again.
 */
package unnamed;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.AchievementInfo;
import com.garvono.shop.share.marketing.activities.achievement.AchievementActivity;

import java.util.ArrayList;
import java.util.Locale;

public final class AchievementAdapter extends BaseRecyclerAdapter {
    /**
     * Held only so convert can read displayMode at bind time.
     */
    public final AchievementActivity activity;
    public AchievementAdapter(AchievementActivity activity, ArrayList data) {
        super(R.layout.item_list_achievement_data, data);
        this.activity = activity;
    }
    @Override
    public void convert(ViewHolder holder, Object data) {
        AchievementInfo achievementInfo = (AchievementInfo) data;
        // Only positions 0 to 2 are handled; any later row gets neither title nor number set here.
        if (holder.getAdapterPosition() == 0) {
            holder.setText2(R.id.item_title, "自主参与");
            String itemNumber;
            if (activity.displayMode == 1) {
                // intValue() drops any fractional part before MoneyFormatter.formatPrice runs, and
                // Locale.CHINA fixes the locale that String.format uses when it prepends the
                // currency sign.
                itemNumber = String.format(Locale.CHINA, "¥%s", MoneyFormatter.formatPrice(achievementInfo.getAutonomySaleTotalPrice().intValue()));
            } else {
                // Appending to an empty string turns the count into its text form.
                itemNumber = achievementInfo.getAutonomyPrizeNum() + "";
            }
            holder.setText2(R.id.item_number, itemNumber);
        } else if (holder.getAdapterPosition() == 1) {
            holder.setText2(R.id.item_title, "员工拓客");
            String itemNumber;
            if (activity.displayMode == 1) {
                itemNumber = String.format(Locale.CHINA, "¥%s", MoneyFormatter.formatPrice(achievementInfo.getStaffExpandSaleTotalPrice().intValue()));
            } else {
                itemNumber = achievementInfo.getStaffExpandPrizeNum() + "";
            }
            holder.setText2(R.id.item_number, itemNumber);
        } else if (holder.getAdapterPosition() == 2) {
            holder.setText2(R.id.item_title, "客户分享");
            String itemNumber;
            if (activity.displayMode == 1) {
                itemNumber = String.format(Locale.CHINA, "¥%s", MoneyFormatter.formatPrice(achievementInfo.getCustomerShareSaleTotalPrice().intValue()));
            } else {
                itemNumber = achievementInfo.getCustomerSharePrizeNum() + "";
            }
            holder.setText2(R.id.item_number, itemNumber);
        }
    }
}
