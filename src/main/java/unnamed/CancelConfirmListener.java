/*
 * Runs the confirm action of several dialogs, chosen by type. The target must be the class that
 * type's case casts to, or onClick throws a ClassCastException. Some cases send a request and
 * react to its result; others only navigate or call into the target.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.coupon.detail.CouponDetailActivity;
import com.garvono.shop.share.bean.room.RoomDetailMenuInfo;
import com.garvono.shop.share.customer.tag.TagCustomEditActivity;
import com.garvono.shop.share.room.bell.UpdateTechActivity;
import com.garvono.shop.share.room.list.WaitListActivity;
import com.garvono.shop.share.room.pay.PayOrderActivity;
import com.garvono.shop.share.statement.project.AccountingAddProjectActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Confirm button of a ConfirmDialog. type selects the action, and target must be the class that
 * case casts to. 0: takes a platform activity offline; 7 and 8: "重新选择" after the server
 * refused a tech change (room detail, wait list) reopens the tech choice; 9: confirms cancelling
 * the order on the pay screen.
 */
public final class CancelConfirmListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public CancelConfirmListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                // Takes the shown activity offline (status 4), then shows it again.
                CouponDetailActivity activity = (CouponDetailActivity) target;
                MarketingDetailPresenter presenter = (MarketingDetailPresenter) activity.presenter;
                HashMap<String, Object> params = new HashMap<>();
                params.put("activityId", presenter.activityId);
                params.put("status", 4);
                HttpRequest request = HttpEngine.getInstance().getService(AccountService.class)
                        .updateActivityStatus(HttpParamUtil.createBody(params));
                HttpEngine.getInstance().request(request, new HttpObserver(0) {
                    @Override
                    public final void onSuccess2(Object data) {
                        presenter.loadDetail();
                    }

                    @Override
                    public final void onFailure(ServerException e) {
                        activity.showToast(e.getMessage());
                    }
                });
                break;
            }
            case 1: {
                // Deletes the ticked tags; the list reloads when the server has done it.
                TagCustomEditActivity activity = (TagCustomEditActivity) target;
                HashMap<String, Object> params = new HashMap<>();
                // The selected ids are copied into a new list, so the request body is a snapshot
                // of the selection at the moment of confirming.
                params.put("ids", new ArrayList<>(activity.selectedTagIds));
                activity.showLoading();
                HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class)
                        .deleteDefinedTag(HttpParamUtil.createBody(params));
                HttpEngine.getInstance().request(request, new TagDeleteCallback(activity));
                break;
            }
            case 7: {
                // Reopens the tech choice for the presenter's current service, using its bell
                // code, object id and sn id.
                RoomDetailPresenter presenter = (RoomDetailPresenter) target;
                UpdateTechActivity.startForResult(presenter.getContext(), presenter.serviceList.getBellCode(),
                        presenter.serviceList.getObjectId(), presenter.serviceList.getSnId());
                break;
            }
            case 8: {
                WaitListActivity activity = (WaitListActivity) target;
                // Builds the same menu entry as picking 修改技师 from the menu, so the usual menu
                // handling runs.
                activity.handleMenuItem(new RoomDetailMenuInfo("修改技师", "updateTech"));
                break;
            }
            case 9: {
                PayOrderActivity activity = (PayOrderActivity) target;
                ((PayOrderPresenter) activity.presenter).cancelOrder();
                break;
            }
            case 10:
                // Leaving the project line without saving the edits.
                ((AccountingAddProjectActivity) target).finishPage();
                break;
            // Types without a case, such as 2 to 6, do nothing.
            default:
                break;
        }
    }
}
