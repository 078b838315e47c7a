/*
 * The presenter drives the screen through these calls: the list and stat data, the empty-state
 * toggle, the refresh and load-more indicators, and re-activation of one tech. getPageSize is the
 * only method that returns a value, so the page size comes from the view.
 */
package unnamed;

import com.garvono.shop.share.bean.call.QualifiedTechInfo;
import com.garvono.shop.share.bean.call.QualifiedTechStat;

import java.util.List;

/**
 * Screen of the 点点 technicians: counts, the paged list with its load-more footer, re-activation.
 */
public interface QualifiedTechView extends BaseView {
    void showTechList(List<QualifiedTechInfo> techs, boolean firstPage);

    void showStat(QualifiedTechStat stat);

    void setNoContentVisible(boolean show);

    void showRefreshing();

    void onLoadFinished();

    void showLoadMoreStart();

    void showLoadMoreEnd();

    void showLoadMoreError();

    void activateTech(QualifiedTechInfo tech);

    int getPageSize();
}
