/*
 * Serves two screens through one object. target is cast to StatementFragment when a header tag
 * arrives and to AccountingActivity when a bookkeeping type arrives, so each target must be paired
 * with the callback that will fire for it. The tag callback maps a header code to the presenter's
 * firstPage value and then requests page 1. The type callback stores the chosen type on the
 * presenter before submitStatement runs with the bookkeeping payment type.
 */
package unnamed;

import com.garvono.shop.share.bean.statement.BookkeepingType;
import com.garvono.shop.share.statement.StatementFragment;
import com.garvono.shop.share.statement.accounting.AccountingActivity;

/**
 * Kind 0: a statement category picked in the summary header, and the list reloads for it from the
 * first page. Any other kind: a bookkeeping type picked for paying the statement.
 */
public final class CategorySelectListener implements ItemSelectListener<String>, OperationDialog.OperationDialogListener {
    public final Object target;
    public final int kind;

    public CategorySelectListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(int position, String tag) {
        StatementListPresenter2 presenter = (StatementListPresenter2) ((StatementFragment) target).presenter;
        // The same codes the header highlights its buttons by.
        switch (tag) {
            case "all":
                presenter.firstPage = 2;
                break;
            case "unlabelled":
                presenter.firstPage = 1;
                break;
            case "labelled":
                presenter.firstPage = 0;
                break;
            case "other":
                presenter.firstPage = 3;
                break;
            default:
                // An unknown tag returns before any loading, so firstPage and the list stay
                // unchanged.
                return;
        }
        presenter.loadStatementPage(1);
    }

    @Override
    public final void onTypeSelected(BookkeepingType bookkeepingType) {
        BookkeepingPresenter presenter = (BookkeepingPresenter) ((AccountingActivity) target).presenter;
        presenter.bookkeepingType = bookkeepingType;
        presenter.submitStatement(true, PaymentType.BOOKKEEPING);
    }
}
