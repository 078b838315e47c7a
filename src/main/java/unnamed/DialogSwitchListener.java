/*
 * Handles the confirm tap of a tip dialog. Every kind reaches the default branch, which works on
 * an UpdateEmployeeActivity. The branch shows loading and posts the found tech's techId as a
 * request body. On reply it hides loading, and on success it also resets the screen's
 * serial-number state.
 */
package unnamed;

import android.view.View;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.employee.add.UpdateEmployeeActivity;

import java.util.HashMap;

/**
 * The confirm button of a tip dialog; kind picks the branch and the target must be the class that
 * branch casts to.
 */
public final class DialogSwitchListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogSwitchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            default:
                // 离职原技师: the tech holding the typed serial number leaves, which frees the
                // number for this employee.
                UpdateEmployeeActivity activity = (UpdateEmployeeActivity) target;
                // When no tech was found for the serial number, the tap is ignored.
                if (activity.techUserBySerial == null) {
                    return;
                }
                // The request body has the single key techId.
                HashMap<String, Object> map = new HashMap<>();
                map.put("techId", activity.techUserBySerial.getTechId());
                activity.showLoading();
                HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi.class)
                        .createDimission(HttpParamUtil.createBody(map));
                HttpEngine.getInstance().request(request, new HttpObserver(0) {
                    @Override
                    public final void onFailure(ServerException e) {
                        activity.hideLoading();
                        activity.showToast(e.getMessage());
                    }

                    @Override
                    public final void onSuccess2(Object data) {
                        activity.hideLoading();
                        activity.showToast("离职成功");
                        // Clearing techUserBySerial turns a second tap into a no-op, through the
                        // null check above.
                        activity.techUserBySerial = null;
                        activity.quitTechView.setVisibility(View.GONE);
                        activity.tipsView.setVisibility(View.GONE);
                        // The true tag is set only on success; a failure leaves the field's tag
                        // unchanged.
                        activity.inputField.setTag(true);
                    }
                });
                return;
        }
    }
}
