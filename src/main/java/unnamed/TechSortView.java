/*
 * Declares what a technician sort screen exposes to its presenter: bell types, groups, sort
 * entries, content and empty states, refresh and loading indicators, several kinds of messages,
 * the checked state and selected index, and closing the page.
 */
package unnamed;

import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.bean.sort.TechSortInfo;

import java.util.List;

public interface TechSortView extends BaseView {
    void showTitle(String title);

    void showBellTypes(List<UpperBellType> bellTypes);

    void showGroups(List<GroupInfo> groups);

    void showTechSorts(List<TechSortInfo> techs);

    void showSortError(String errMsg);

    void showSaveSuccess();

    void showWarning(String msg);

    void showHint(String msg);

    void finishPage();

    void setRefreshing(boolean refreshing);

    void showContent();

    void hideContent();

    boolean isChecked();

    void showNoData();

    void setSelectedIndex(int idx);

    void setLoading(boolean enabled);
}
