/*
 * Handles the positive button for several confirmation dialogs. The constructor stores a branch
 * number and the object that owns the dialog, and onClick casts that object to the class its
 * branch expects before acting on it. Depending on the branch, it sends a network request whose
 * callback gets the presenter, resets local form state, or forwards to a method on the activity or
 * presenter. The pair given to the constructor must match, because a wrong target fails the cast
 * only when the button is pressed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.google.gson.Gson;
import com.garvono.shop.share.bean.RequestBaseOrder;
import com.garvono.shop.share.bean.coupon.CouponListInfo;
import com.garvono.shop.share.bean.coupon.ServiceItemCardDetail;
import com.garvono.shop.share.bean.coupon.wallet.UploadWalletInfo;
import com.garvono.shop.share.bean.statement.RqStatementService;
import com.garvono.shop.share.bean.statement.StatementServiceItemInfo;
import com.garvono.shop.share.coupon.verify.SelectCouponActivity;
import com.garvono.shop.share.coupon.wallet.UploadIDCardActivity;
import com.garvono.shop.share.mine.control.OrderOperateActivity;
import com.garvono.shop.share.room.bell.UpdateTechActivity;
import com.garvono.shop.share.room.goods.SelectGoodsActivity;
import com.garvono.shop.share.statement.goods.AccountingAddGoodsActivity;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionClickListener4 implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 6 each have their own case, and any other value
     * goes to the default branch, which expects a TechDetailPresenter.
     */
    public final int type;
    /**
     * Typed only as Object; its runtime class must be the one the chosen branch casts to.
     */
    public final Object target;

    public ActionClickListener4(int dialogType, Object dialogTarget) {
        this.type = dialogType;
        this.target = dialogTarget;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                SelectCouponActivity activity = (SelectCouponActivity) target;
                CouponSelectPresenter presenter = (CouponSelectPresenter) activity.presenter;
                // The selection comes from the shared CouponSelection singleton, not from the
                // activity. A null or empty selection skips the request, so the dialog just
                // closes.
                ArrayList<CouponListInfo> selected = CouponSelection.getInstance().selectedList;
                if (selected != null && !selected.isEmpty()) {
                    ArrayList<RequestBaseOrder.CouponInfo> list = new ArrayList<>();
                    for (CouponListInfo info : selected) {
                        RequestBaseOrder.CouponInfo couponInfo = new RequestBaseOrder.CouponInfo();
                        couponInfo.setVerifyCode(info.getVerifyCode());
                        // The business type decides how the count and amount are filled. A type
                        // that matches none of the three strings leaves the entry with only its
                        // verify code.
                        String businessType = info.getBusinessType();
                        if ("commodity_coupon".equals(businessType)) {
                            couponInfo.setVerifyCount(1);
                            couponInfo.setDiscountAmount(info.getCommodityCouponDetail().getCommodityAmount());
                        } else if ("service_item_coupon".equals(businessType)) {
                            couponInfo.setVerifyCount(1);
                            couponInfo.setDiscountAmount(info.getServiceItemCouponDetail().getOldAmount());
                        } else if ("service_item_card".equals(businessType)) {
                            // A card can cover several uses: with old amount 30 and select count
                            // 2, the entry carries verify count 2 and discount 60.
                            ServiceItemCardDetail cardDetail = info.getServiceItemCardDetail();
                            couponInfo.setVerifyCount(cardDetail.getSelectCount());
                            int selectCount = cardDetail.getSelectCount();
                            couponInfo.setDiscountAmount(cardDetail.getOldAmount() * selectCount);
                        }
                        list.add(couponInfo);
                    }
                    // Gson serialises the list, which is then parsed into a JSONArray so it can
                    // sit under the verifyList key. If parsing throws, the trace is printed and
                    // the body is sent without that key.
                    String json = new Gson().toJson(list);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("verifyList", new JSONArray(json));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody body = HttpParamUtil.createBody(object.toString());
                    // VerifyCouponCallback gets the presenter, so the coupon selection screen
                    // handles the response.
                    HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).verifyCoupon(body);
                    HttpEngine.getInstance().request(request, new VerifyCouponCallback(presenter));
                }
                return;
            }
            case 1: {
                UploadIDCardActivity activity = (UploadIDCardActivity) target;
                // pickTarget 1 discards the back side of the card, and any other value clears the
                // front-side fields. Either way the matching ready flag is cleared and the upload
                // label shown again before updateSubmitButton is called.
                int uploadSide = activity.pickTarget;
                UploadWalletInfo walletInfo = activity.walletInfo;
                if (uploadSide == 1) {
                    walletInfo.setIdCardBack(null);
                    walletInfo.setIdCardDate(null);
                    activity.contentBinding.groupBtnCardLabel.setVisibility(View.VISIBLE);
                    activity.contentBinding.groupBtnCard.setVisibility(View.GONE);
                    activity.backReady = false;
                } else {
                    walletInfo.setIdCardName(null);
                    walletInfo.setIdCardFront(null);
                    walletInfo.setIdCardNo(null);
                    activity.contentBinding.groupBtnAvatarLabel.setVisibility(View.VISIBLE);
                    activity.contentBinding.groupBtnAvatar.setVisibility(View.GONE);
                    activity.frontReady = false;
                }
                activity.updateSubmitButton();
                return;
            }
            case 2:
                ((ConfirmDialogHost) target).controller.onConfirm();
                return;
            case 3: {
                OrderOperateActivity activity = (OrderOperateActivity) target;
                // selectMode chooses between acting on the ticked rows and acting on the current
                // filter; both calls pass operation code 1.
                if (activity.selectMode) {
                    activity.operateSelected(1);
                } else {
                    activity.operateByFilter(1);
                }
                return;
            }
            case 4: {
                RoomDetailPresenter presenter = (RoomDetailPresenter) target;
                // Runs operation 1 on the presenter's current service id, with the three trailing
                // arguments left null.
                presenter.operateService(1, presenter.serviceList.getServiceId(), null, null, null);
                return;
            }
            case 5: {
                SelectGoodsActivity activity = (SelectGoodsActivity) target;
                ((RoomOrderPresenter) activity.presenter).submitOrder();
                return;
            }
            case 6: {
                AccountingAddGoodsActivity activity = (AccountingAddGoodsActivity) target;
                StatementServiceItemLoader presenter = activity.presenter;
                // With a positive statement id, the item is saved on the server while a loading
                // indicator is shown. With zero or a negative id, no request is made.
                if (presenter.statementId > 0L) {
                    RqStatementService body = new RqStatementService();
                    body.setServiceId(presenter.statementServiceItem.getServiceId());
                    body.setStatementId(presenter.statementId);
                    presenter.view.showLoading();
                    HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).saveStatementService(body);
                    HttpEngine.getInstance().request(request, new SaveGoodsCallback(presenter));
                } else {
                    // Without a request, the item goes back to the previous screen under the
                    // serviceData extra, using result code 10007. getContext must be an Activity
                    // for the cast to succeed.
                    Intent intent = new Intent();
                    presenter.statementServiceItem.setType(2);
                    StatementServiceItemInfo serviceItem = presenter.statementServiceItem;
                    // Status becomes 5 when the commission amount is non-zero and 1 when it is
                    // zero; for example, commission 0 gives status 1.
                    serviceItem.setStatus(serviceItem.getCommissionAmount() != 0 ? 5 : 1);
                    intent.putExtra("serviceData", presenter.statementServiceItem);
                    ((Activity) presenter.getContext()).setResult(10007, intent);
                    presenter.view.finishPage();
                }
                return;
            }
            default: {
                // Every type outside 0 to 6 lands here and starts UpdateTechActivity for result,
                // using the bell code, object id and sn id from the presenter's serviceList.
                TechDetailPresenter presenter = (TechDetailPresenter) target;
                UpdateTechActivity.startForResult(presenter.getContext(), presenter.serviceList.getBellCode(),
                        presenter.serviceList.getObjectId(), presenter.serviceList.getSnId());
            }
        }
    }
}
