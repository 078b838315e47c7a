/*
 * Serves as the one click listener for many screens. The constructor fixes a type code and a
 * target. onClick switches on the code, casts the target to the screen, fragment, dialog or popup
 * that case expects, and works on that object's public fields directly. A case either launches
 * another activity, calls a method of the target or its presenter, or sends a request through
 * HttpEngine whose callback updates the target. A type with no case makes the click do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RequestBaseOrder;
import com.garvono.shop.share.bean.coupon.CouponInfoV2;
import com.garvono.shop.share.bean.coupon.ResponseCalculationDiscountAmount;
import com.garvono.shop.share.coupon.detail.CouponDetailActivity;
import com.garvono.shop.share.coupon.share.ActivityShareActivity;
import com.garvono.shop.share.coupon.verify.SelectCouponActivity;
import com.garvono.shop.share.customer.detail.UserDetailActivity;
import com.garvono.shop.share.customer.pool.MyCustomerActivity;
import com.garvono.shop.share.customer.pool.UserPoolListActivity;
import com.garvono.shop.share.customer.tag.TagCustomActivity;
import com.garvono.shop.share.customer.tag.TagCustomEditActivity;
import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;
import com.garvono.shop.share.data.record.RevokeRefundDialog;
import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;

import java.util.ArrayList;
import java.util.HashMap;
import com.garvono.shop.share.bean.coupon.wallet.UploadWalletInfo;
import com.garvono.shop.share.coupon.wallet.UploadBankCardActivity;
import com.garvono.shop.share.coupon.wallet.UploadIDCardInfoActivity;
import com.garvono.shop.share.coupon.wallet.WalletWithdrawSettingActivity;
import com.garvono.shop.share.coupon.wallet.WithdrawWechatActivity;
import com.garvono.shop.share.employee.EmployeeManageActivity;
import com.garvono.shop.share.employee.QuitRecordActivity;
import com.garvono.shop.share.employee.add.UpdateEmployeeActivity;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.employee.TeachManageActivity;
import com.garvono.shop.share.employee.add.AddEmployeeActivity;
import com.garvono.shop.share.employee.edit.TechEditActivity;

/**
 * Shared click handler. type selects the action, and target must be the class that case casts to,
 * or the click throws ClassCastException.
 */
public final class ActionClickListener10 implements View.OnClickListener {
    /**
     * Fixed at construction. Codes without a case, such as 4 or 5, leave the click without effect.
     */
    public final int type;
    /**
     * Kept by reference for as long as the listener is attached to a view, so the target's fields
     * are read at click time, not when the listener was built.
     */
    public final Object target;

    public ActionClickListener10(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 2: {
                // The detail's SMS button: the activity sent by group SMS.
                CouponDetailActivity activity = (CouponDetailActivity) target;
                Intent intent = new Intent(activity, ActivityShareActivity.class);
                // Taken from the detail screen's own launch intent. If that extra is missing,
                // activityId 0 is passed on.
                intent.putExtra("activityId", activity.getIntent().getLongExtra("activityId", 0L));
                intent.putExtra("type", 2);
                AppUtils.startActivityAnimated(activity, intent);
                break;
            }
            case 3: {
                // The used tab of the scanned customer's coupons is queried again.
                SelectCouponActivity activity = (SelectCouponActivity) target;
                // Only the used container gets the selected background, and the other two are
                // reset.
                activity.unusedContainer.setBackgroundResource(R.drawable.state_btn_white_2dp);
                activity.usedContainer.setBackgroundResource(R.drawable.state_btn_selected_white_2dp);
                activity.expiredContainer.setBackgroundResource(R.drawable.state_btn_white_2dp);
                CouponSelectPresenter presenter = (CouponSelectPresenter) activity.presenter;
                // pageIndex 3 marks the used tab. A click on the tab already shown sends no new
                // query, while a switch re-sends the last scan type and code.
                if (presenter.pageIndex != 3) {
                    presenter.pageIndex = 3;
                    presenter.submitScanCode(presenter.scanType, presenter.scanCode);
                }
                // Runs whether or not a query was sent, so confirm stays off on this tab.
                activity.setConfirmEnabled(false);
                break;
            }
            case 1: {
                // The picks on the coupon page become the order's final choice; their discount on
                // the searched order goes back to the pay screen, which works out the amounts again.
                AvailableCouponFragment fragment = (AvailableCouponFragment) target;
                OrderCouponStore store = OrderCouponStore.getInstance();
                // expiredCoupons holds the previous confirmed set here, since it is refilled from
                // usedCoupons below, and those coupons are unmarked first.
                for (CouponInfoV2 coupon : store.expiredCoupons) {
                    coupon.setFinalSelect(false);
                }
                store.expiredCoupons.clear();
                // Each picked coupon is sent once by its verify code, e.g. three picks give three
                // entries, each with count 1.
                ArrayList<RequestBaseOrder.CouponInfo> chosen = new ArrayList<>();
                for (CouponInfoV2 coupon : store.usedCoupons) {
                    coupon.setFinalSelect(true);
                    RequestBaseOrder.CouponInfo info = new RequestBaseOrder.CouponInfo();
                    info.setVerifyCode(coupon.getVerifyCode());
                    info.setVerifyCount(1);
                    chosen.add(info);
                }
                // Marking happens after unmarking, so a coupon kept from the last confirm ends
                // with finalSelect true.
                store.expiredCoupons.addAll(store.usedCoupons);
                // The shared searchRequest is changed in place, so the new list stays on it even
                // if the call below fails.
                store.searchRequest.setCouponList(chosen);
                HttpRequest request = HttpEngine.getInstance().getService(CouponApi.class).calculateOrderCoupon(store.searchRequest);
                // On failure only a toast is shown: the page stays open while the store already
                // holds the new choice.
                HttpEngine.getInstance().request(request, new HttpObserver<ResponseCalculationDiscountAmount>(0) {
                    @Override
                    public void onSuccess(ResponseCalculationDiscountAmount data) {
                        // The calculated amounts travel under calculationAmountData. Finishing the
                        // activity delivers them to the screen that started it for a result.
                        fragment.getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("calculationAmountData", data));
                        fragment.getActivity().finish();
                    }

                    @Override
                    public void onFailure(ServerException e) {
                        ToastUtils.showToast(e.getMessage());
                    }
                });
                break;
            }
            case 12: {
                // The whole-count area lists every customer of the screen's source, with no tag.
                MyCustomerActivity activity = (MyCustomerActivity) target;
                UserPoolListActivity.launch(activity, -1L, activity.customerSource);
                break;
            }
            case 13: {
                // Tags the customer; a saved change comes back as RESULT_OK under 8989.
                UserDetailActivity activity = (UserDetailActivity) target;
                // A loaded customer's id wins, and before it loads, the id the screen was opened
                // with is used.
                long userId = activity.customer != null ? activity.customer.getId() : activity.customerId;
                Intent intent = new Intent(activity, TagCustomActivity.class);
                intent.putExtra("userId", userId);
                AppUtils.startActivityForResultCode(activity, intent, 8989);
                break;
            }
            case 14:
                // Opens the tag editor from the tag list with the animated start.
                AppUtils.startActivityWithAnim((TagCustomActivity) target, TagCustomEditActivity.class);
                break;
            case 15: {
                // Clears the picked tags; confirm then reports the empty selection.
                CustomerTagFilterPopup popup = (CustomerTagFilterPopup) target;
                // Each entry is cast to TextView, so tagViews must hold only TextViews.
                for (Object tagView : popup.tagViews) {
                    CustomerTagFilterPopup.resetTagStyle((TextView) tagView);
                }
                // Nothing here dismisses the popup.
                popup.selectedTagIds.clear();
                break;
            }
            case 16: {
                StatisticsActivity activity = (StatisticsActivity) target;
                // The dim background goes at once, while the calendar hides with its animation.
                activity.calendarBgView.setVisibility(View.GONE);
                activity.calendarView.hideWithAnimation();
                break;
            }
            case 17: {
                // The customer's copy leaves out the technicians' codes.
                PayRecordDetailActivity activity = (PayRecordDetailActivity) target;
                // Prints the order held in the screen's orderId field.
                activity.sendPrintData(activity.orderId, true);
                break;
            }
            case 18: {
                // Revoke confirm: the amount must match, a password and a remark must be given.
                RevokeRefundDialog dialog = (RevokeRefundDialog) target;
                // An empty amount gets a toast. A non-empty amount that amountValid rejects gets
                // none, and nothing else happens.
                if (TextUtils.isEmpty(dialog.amountEdit.getText().toString().trim())) {
                    ToastUtils.showToast("请输入实收金额");
                } else if (dialog.amountValid) {
                    String password = dialog.pwdInput.getFormContent();
                    String remark = dialog.markInput.getFormContent();
                    // Password, then remark, are checked in turn. If both pass but the dialog
                    // lacks its callback or order, nothing happens and the dialog stays open.
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showToast("请输入操作密码");
                    } else if (TextUtils.isEmpty(remark)) {
                        ToastUtils.showToast("请输入备注");
                    } else if (dialog.callback != null && dialog.payOrder != null) {
                        // The callback carries the bill's screen, which shows the progress and the outcome.
                        PayRecordDetailActivity activity = (PayRecordDetailActivity) ((CallbackDispatcher) dialog.callback).target;
                        // The dialog closes before the request, so progress shows on the bill
                        // screen instead.
                        dialog.dismiss();
                        activity.showDefaultLoading();
                        // The remark goes under content alongside the order id and password, and
                        // createBody turns the map into the request body.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("content", remark);
                        map.put("orderId", dialog.payOrder.getId());
                        map.put("password", password);
                        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).refund(HttpParamUtil.createBody(map));
                        HttpEngine.getInstance().request(request, new PayRecordDetailCallback(activity));
                    }
                }
                break;
            }
            // Reloads the intranet chart of the fragment.
            case 19:
                ((IntranetRevenueFragment) target).loadIntranetChart();
                break;
            case 23:
                // Opens the quit records from the employee list.
                AppUtils.startActivityWithAnim((EmployeeManageActivity) target, QuitRecordActivity.class);
                break;
            case 24: {
                // The tech form of the add-employee screen.
                TeachManageActivity activity = (TeachManageActivity) target;
                Intent intent = new Intent(activity, AddEmployeeActivity.class);
                intent.putExtra("type", "tech");
                // Started for a result, with the animated transition.
                AppUtils.startActivityForResultAnim(activity, intent);
                break;
            }
            // The tech screen's presenter opens its editor for the nickname field.
            case 28:
                ((EmployeePresenter) ((TechEditActivity) target).presenter).openEditor("nickname");
                break;
            case 26: {
                // 保存 on the one-field editor: a field whose check failed shows its tip instead.
                UpdateEmployeeActivity activity = (UpdateEmployeeActivity) target;
                // A tag of FALSE marks a failed check, while a null or TRUE tag lets the save go
                // ahead.
                if (Boolean.FALSE.equals(activity.inputField.getTag())) {
                    ToastUtils.showToast(activity.tipsView.getText().toString());
                    break;
                }
                String text = activity.inputField.getText().toString().trim();
                // As the detail's own savers do: the id, role and serial number with the one field.
                EmployeeInfo employee = new EmployeeInfo();
                employee.setEmployeeId(activity.employee.getEmployeeId());
                employee.setRoleType(activity.employee.getRoleType());
                employee.setSerialNo(activity.employee.getSerialNo());
                // editType picks the one field that is set, and any value not named below, null
                // included, saves the text as the nickname. A phone change also sends the typed
                // SMS code.
                if ("phone".equals(activity.editType)) {
                    employee.setPhone(text);
                    employee.setSmsCode(activity.smsEdit.getText().toString().trim());
                } else if ("serialNo".equals(activity.editType)) {
                    // Overrides the serial number copied above with the typed one.
                    employee.setSerialNo(text);
                } else if ("loginName".equals(activity.editType)) {
                    employee.setLoginName(text);
                } else if ("firstName".equals(activity.editType)) {
                    employee.setName(text);
                } else {
                    employee.setNickname(text);
                }
                activity.showLoading();
                HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi.class).saveEmployee(employee);
                // The screen shows loading first, and UpdateEmployeeCallback takes the reply for
                // this activity.
                HttpEngine.getInstance().request(request, new UpdateEmployeeCallback(activity));
                break;
            }
            case 6: {
                // 下一步: the typed identity goes on with the wallet info to the bank card.
                UploadIDCardInfoActivity activity = (UploadIDCardInfoActivity) target;
                // Reuses the wallet info the screen was given, so fields filled earlier carry on.
                // A fresh one is started only when there is none.
                UploadWalletInfo info = activity.walletInfo == null ? new UploadWalletInfo() : activity.walletInfo;
                info.setIdCardName(activity.infoBinding.inputName.getFormContent());
                info.setIdCardNo(activity.infoBinding.inputCardNum.getFormContent());
                info.setIdCardDate(activity.infoBinding.inputDate.getFormContent());
                info.setContactPhone(activity.infoBinding.inputPhone.getFormContent());
                Intent intent = new Intent(activity, UploadBankCardActivity.class);
                // The whole wallet info, now with the identity fields, goes to the bank card
                // screen as one extra.
                intent.putExtra("walletInfo", info);
                AppUtils.startActivityAnimated(activity, intent);
                break;
            }
            // false selects the manual method.
            case 9:
                // 手动提现 on the withdrawal settings.
                ((WalletWithdrawSettingActivity) target).selectWithdrawMethod(false);
                break;
            case 11: {
                // The WeChat row of the withdrawal screen: without a bound account it asks to bind.
                WithdrawWechatActivity activity = (WithdrawWechatActivity) target;
                // An empty or null bound name opens the unbound dialog. With a bound name, this
                // click does nothing more.
                if (TextUtils.isEmpty(activity.bindingName)) {
                    activity.showUnboundDialog();
                }
                break;
            }
        }
    }
}
