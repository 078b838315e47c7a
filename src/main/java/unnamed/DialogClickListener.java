/*
 * Runs the positive button action of confirmation dialogs on several screens, picking the action
 * by the type given at construction and casting target to the screen or presenter it needs. Types
 * 1 and 2 send an employee role update through HttpEngine, with the reply handled by a separate
 * callback class; the others change local state, start a permission request, trigger order
 * deletion or close a screen. The button index passed to onClick is never read.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.coupon.wallet.UploadWalletInfo;
import com.garvono.shop.share.coupon.wallet.UploadBankCardActivity;
import com.garvono.shop.share.employee.add.AddEmployeeActivity;
import com.garvono.shop.share.employee.detail.EmployeeDetailActivity;
import com.garvono.shop.share.mine.MineActivity;
import com.garvono.shop.share.mine.control.OrderOperateActivity;
import com.garvono.shop.share.room.bell.TechSelectActivity;
import com.garvono.shop.share.statement.accounting.AccountingActivity;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 按 type 分发的对话框按钮点击监听
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 7 have their own branches; any other value runs the default, which needs a
     * GoodsEditPresenter as target.
     */
    public final int type;
    public final Object target;

    public DialogClickListener(int caseId, Object targetObject) {
        type = caseId;
        target = targetObject;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            // Clears the bank card number and front image from the wallet info, if any, switches
            // the avatar area back to its label group and turns the next button off.
            case 0: {
                UploadBankCardActivity activity = (UploadBankCardActivity) target;
                UploadWalletInfo info = activity.walletInfo;
                if (info != null) {
                    info.setBankCardNo(null);
                    activity.walletInfo.setBankCardFront(null);
                }
                activity.binding.groupBtnAvatarLabel.setVisibility(View.VISIBLE);
                activity.binding.groupBtnAvatar.setVisibility(View.GONE);
                activity.nextEnabled = false;
                activity.refreshNextButton();
                return;
            }
            // Sends the role of the stored serial tech user to the server; without one the button
            // does nothing. Loading is shown before the request, and SerialTechCallback handles
            // the reply.
            case 1: {
                AddEmployeeActivity activity = (AddEmployeeActivity) target;
                if (activity.serialTechUser != null) {
                    activity.showLoadingDialog();
                    HashMap params = new HashMap<>();
                    params.put("employeeId", activity.serialTechUser.getTechId());
                    params.put("roleType", activity.serialTechUser.getRoleType());
                    RequestBody body = HttpParamUtil.createBody(params);
                    HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi.class).updateEmployeeInfo(body);
                    HttpEngine.getInstance().request(request, new SerialTechCallback(activity));
                }
                return;
            }
            case 2: {
                EmployeeDetailActivity activity = (EmployeeDetailActivity) target;
                EmployeeEditPresenter presenter = (EmployeeEditPresenter) activity.presenter;
                // Both an employee id other than 0 and a non-empty type are needed; otherwise
                // nothing is sent and no loading appears.
                if (presenter.employeeId != 0L && !TextUtils.isEmpty(presenter.employeeType)) {
                    presenter.view.showLoadingDialog();
                    HashMap params = new HashMap<>();
                    params.put("employeeId", presenter.employeeId);
                    params.put("roleType", presenter.employeeType);
                    RequestBody body = HttpParamUtil.createBody(params);
                    HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi.class).updateEmployeeInfo(body);
                    HttpEngine.getInstance().request(request, new EmployeeDetailRoleCallback(presenter));
                }
                return;
            }
            // Leaves the recharge owner screen as if back had been pressed.
            case 3:
                ((RechargeCashSuccessCallback) target).owner.handleBackPressed();
                return;
            // Asks for the call phone permission: the request is prepared first, then issued with
            // MinePermissionListener to receive the result.
            case 4: {
                MineActivity activity = (MineActivity) target;
                MineActivity.PermissionRequest permission = activity.callPhoneRequest;
                activity.preparePermissions(permission);
                activity.requestPermissions(permission, true, new MinePermissionListener(activity));
                return;
            }
            // Confirms order deletion opened by ActionClickListener action 9: with select mode on
            // it works on the chosen orders, otherwise by the current filter, both with operation
            // 3 after showing loading.
            case 5: {
                OrderOperateActivity activity = (OrderOperateActivity) target;
                activity.showDefaultLoading();
                if (activity.selectMode) {
                    activity.operateSelected(3);
                } else {
                    activity.operateByFilter(3);
                }
                return;
            }
            case 6: {
                TechSelectActivity activity = (TechSelectActivity) target;
                RoomTechSelectPresenter presenter = (RoomTechSelectPresenter) activity.presenter;
                // The tech list is reloaded, then the selected tech is set to null, then the
                // selection is cleared.
                presenter.loadTechList();
                presenter.onTechSelected(null, false);
                presenter.clearSelection();
                return;
            }
            // Leaves the accounting screen with its exit animation.
            case 7:
                ((AccountingActivity) target).exitWithAnimation();
                return;
            default:
                ((GoodsEditPresenter) target).finishWithResult();
                return;
        }
    }
}
