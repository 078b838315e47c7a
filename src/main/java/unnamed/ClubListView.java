/*
 * Callbacks a view implements to show a ClubDetail list, an empty state, an error message or
 * request success.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.ClubDetail;

import java.util.List;

public interface ClubListView extends BaseView {
    void showClubDetails(List<ClubDetail> list);

    void showEmpty();

    void showErrorMessage(String message);

    void onRequestSuccess();
}
