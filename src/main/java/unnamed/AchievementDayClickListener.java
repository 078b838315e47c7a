/*
 * Opens the verify-record screen for a tapped row of the achievement screen's day list. It passes
 * that day's detail start and end dates, the activity id and the trigger code as launch arguments.
 */
package unnamed;

import com.garvono.shop.share.marketing.activities.achievement.AchievementActivity;
import com.garvono.shop.share.marketing.activities.achievement.VerifyRecordActivity;

public final class AchievementDayClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final AchievementActivity activity;
    @Override
    public final void onItemClick(int pos) {
        final Class<VerifyRecordActivity> klass = VerifyRecordActivity.class;
        final AchievementActivity activity = this.activity;
        // pos must be a valid index into dayVerifyList, and the launched screen receives the
        // values in this order: start date, end date, activity id, trigger code.
        Object[] args = new Object[]{activity.dayVerifyList.get(pos).getDetailStartDate(), activity.dayVerifyList.get(pos).getDetailEndDate(), activity.activityId, activity.triggerCode};
        IntentUtils.startActivityWithArgs(activity, klass, args);
    }

    public AchievementDayClickListener(final AchievementActivity activity) {
        this.activity = activity;
    }

}
