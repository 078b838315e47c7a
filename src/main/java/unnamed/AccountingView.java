/*
 * Lets a presenter toggle the title-bar loading state and hand the screen the service item with
 * its type.
 */
package unnamed;

import com.garvono.shop.share.bean.statement.StatementServiceItemInfo;

/**
 * View contract of the screen that adds or edits one goods line of a statement.
 */
public interface AccountingView extends BaseView {
    void showTitleLoading();

    void hideTitleLoading();

    void bindServiceInfo(StatementServiceItemInfo statementServiceItem, String type);
}
