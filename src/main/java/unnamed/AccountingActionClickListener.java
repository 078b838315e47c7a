/*
 * Handles clicks on two controls of the add-goods accounting screen, and the type given at
 * construction picks the action. Type 0 asks the activity to confirm leaving. Any other type saves
 * the edited service item through the activity's presenter. The save compares a fresh request,
 * built from the presenter's statementServiceItem and statementId, with
 * presenter.statementRequest, and closes the page at once when they match. When they differ, a
 * positive statementId sends the item to the server with SaveGoodsCallback. Otherwise the item
 * goes back to the calling screen as a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.statement.RqStatementService;
import com.garvono.shop.share.statement.goods.AccountingAddGoodsActivity;

public final class AccountingActionClickListener implements View.OnClickListener {
    /**
     * 0 runs the confirm-leave branch; every other value runs the save branch.
     */
    public final int type;
    public final AccountingAddGoodsActivity activity;

    public AccountingActionClickListener(AccountingAddGoodsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = type;
        AccountingAddGoodsActivity addGoodsActivity = activity;
        switch (i) {
            case 0:
            {
                int defaultValue = AccountingAddGoodsActivity.DEFAULT_VALUE;
                addGoodsActivity.confirmLeave();
            }
            break;
            default:
            {
                int defaultValue = AccountingAddGoodsActivity.DEFAULT_VALUE;
                StatementServiceItemLoader loader = addGoodsActivity.presenter;
                // Dereferences the presenter, so a null presenter fails here with
                // NullPointerException before any request is built.
                loader.getClass();

                RqStatementService rqStatementService = new RqStatementService(loader.statementServiceItem, loader.statementId);
                // With no difference from statementRequest, nothing is saved and the page just
                // closes.
                if (loader.statementRequest.isDiff(rqStatementService)) {

                    // A positive id means the statement already exists on the server, so the
                    // change goes out as a request; zero or negative keeps the edit local.
                    if (loader.statementId > 0) {
                        RqStatementService parameter = new RqStatementService(loader.statementServiceItem, loader.statementId);
                        // A service id of 0 is sent as null with type 2 rather than as 0.
                        if (parameter.getServiceId() == 0) {
                            parameter.setServiceId(null);
                            parameter.setType(2);
                        }
                        // Loading is shown before the request starts; the page is not closed here,
                        // and the response goes to SaveGoodsCallback with this presenter.
                        loader.view.showLoading();
                        HttpRequest call = HttpEngine.getInstance().getService(ShopApi.class).saveStatementService(parameter);
                        HttpEngine.getInstance().request(call, new SaveGoodsCallback(loader));
                        return;
                    }
                    Intent intent = new Intent();
                    loader.statementServiceItem.setType(2);
                    // Status is 1 when the commission amount is 0 and 5 for any other amount, for
                    // example 5 for a commission of 12.
                    loader.statementServiceItem.setStatus(loader.statementServiceItem.getCommissionAmount() == 0 ? 1 : 5);
                    intent.putExtra("serviceData", loader.statementServiceItem);
                    ((Activity) loader.getContext()).setResult(9898, intent);
                    loader.view.closePage();
                    return;
                }
                loader.view.closePage();
            }
            break;
        }
    }
}
