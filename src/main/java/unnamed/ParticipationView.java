/*
 * View contract for a participation list: a loading-state toggle plus a call that receives the
 * records to show.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.ParticipationRecord;

import java.util.List;

public interface ParticipationView extends BaseView {
    void setLoading(boolean loading);

    void showParticipationRecords(List<ParticipationRecord> records);
}
