/*
 * View contract for a screen that shows club details and is told when loading ends.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.ClubDetail;

import java.util.List;

public interface ClubDetailListView extends BaseView {
    void showClubDetails(List<ClubDetail> details);
    void onLoadComplete();
}
