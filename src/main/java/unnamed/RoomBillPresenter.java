/*
 * Drives the room bill screen. It reads the room and its bills from the launching Intent, sums
 * their amounts for display, and in createOrder submits an intranet order whose response decides
 * the next step. For bookkeeping, complete, XMD and cash payment it sends a second request at once
 * and hands the reply to PayOrderCallback3 or PayCallback. For combination and single payment it
 * opens PayOrderActivity with a prepared request. Applied coupons come from the shared
 * OrderCouponStore, which is cleared on start and on resume.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RequestBaseOrder;
import com.garvono.shop.share.bean.coupon.RqSearchOrderCoupon;
import com.garvono.shop.share.bean.order.ConsumerDetail;
import com.garvono.shop.share.bean.order.RpCreateIntranetOrder;
import com.garvono.shop.share.bean.order.RqCombinationPay;
import com.garvono.shop.share.bean.order.RqCreateIntranetOrder;
import com.garvono.shop.share.bean.order.RqOtherPay;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.statement.BookkeepingType;
import com.garvono.shop.share.room.pay.PayOrderActivity;

import java.util.ArrayList;
import java.util.Map;

public final class RoomBillPresenter extends BasePresenter4<BillView, Object> {

    public ArrayList<ConsumerDetail> billDetails;
    public ArrayList<RqSearchOrderCoupon.CouponOrderInfo> couponOrderInfos;
    /**
     * Sum of getTotalAmount over billDetails, recomputed from zero on each onStart; it is sent as
     * the total or original amount in every request.
     */
    public int totalAmount;
    public RpRoomStatus roomStatus;
    /**
     * Bill ids in the same order as billDetails; the list is reused across onStart calls and
     * cleared before refilling, so ids never pile up.
     */
    public ArrayList billIds;
    public ArrayList bookkeepingTypes;
    /**
     * Optional; when it is null the bookkeeping request goes out without a type id.
     */
    public BookkeepingType bookkeepingType;

    public RoomBillPresenter(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
        OrderCouponStore.getInstance().clear();
        roomStatus = getIntent().getParcelableExtra("roomData");

        billDetails = getIntent().getParcelableArrayListExtra("billData");
        // The view receives the list even when it is null, before the null check returns.
        view.showConsumerDetails(billDetails);
        // With no bill data, billIds and totalAmount keep their previous values, which are null
        // and 0 on a first start.
        if (null == billDetails) {
            return;
        }
        if (null == billIds) {
            billIds = new ArrayList();
        }
        billIds.clear();
        totalAmount = 0;
        // For example, bills of 3000 and 2500 give a totalAmount of 5500, and billIds holds the
        // two ids in that order.
        for (ConsumerDetail consumerDetail : billDetails) {
            totalAmount += consumerDetail.getTotalAmount();
            billIds.add(consumerDetail.getBillId());
        }
        view.setOriginalAmount(totalAmount);
        view.setPayAmountText(totalAmount);
        // The remark line is shown as the room name in square brackets followed by the remark, and
        // only when roomStatus exists and its remark is non-empty.
        if (null != roomStatus && !TextUtils.isEmpty(roomStatus.getRemark())) {
            view.setDescription(String.format("[%s]%s", roomStatus.getRoomName(), roomStatus.getRemark()));
            view.updateRemarkState();
        }
    }

    @Override
    public void onResume() {
        // Each resume empties the coupon store, so createOrder sends only coupons added after the
        // latest resume.
        OrderCouponStore.getInstance().clear();
    }

    /**
     * Requires onStart to have set roomStatus, since its room id is read without a null check;
     * billIds may still be null.
     */
    public void createOrder(final PaymentType payType) {
        final RqCreateIntranetOrder requestBean = new RqCreateIntranetOrder();
        requestBean.setBills(billIds);
        requestBean.setRoomId(roomStatus.getRoomId());

        //设置支付方式,如果有组合支付 PaymentType 和 PayChannel的映射关系有变化
        int payChannel = payType.code;
        // Combination payments use their own channel codes: COMBINATION_USER_SCAN_PAY sends 1,
        // COMBINATION_POS_PAY sends 2, and every other type sends its own code unchanged.
        if (PaymentType.COMBINATION_USER_SCAN_PAY.equals(payType)) {
            payChannel = 1;
        } else if (PaymentType.COMBINATION_POS_PAY.equals(payType)) {
            payChannel = 2;
        }

        requestBean.setPayChannel(payChannel);
        requestBean.setTotalAmount(totalAmount);
        // Reduction, non-discount and pay amounts are read from the view at this moment; the
        // follow-up requests read them again rather than reusing these values.
        requestBean.setReduceAmount(view.getReduceAmount());
        requestBean.setNonDiscountAmount(view.getNonDiscountAmount());
        requestBean.setPayAmount(view.getPayAmount());
        requestBean.setRemark(view.getRemark());
        requestBean.setVerifyParamList(OrderCouponStore.getInstance().usableCoupons);
        // The progress indicator is hidden by dismissLoading, which both onSuccess2 and onFailure
        // call first.
        view.showProgress("生成订单中...");
        HttpRequest httpRequest =
                HttpEngine.getInstance().getService(BillService.class).createIntranetOrder(requestBean);
        HttpEngine.getInstance().request(httpRequest, new HttpObserver(0) {
            @Override
            public void onSuccess2(Object o) {
                RpCreateIntranetOrder result = (RpCreateIntranetOrder) o;
                view.dismissLoading();
                // Each branch reads the order id from the first response and uses it as the
                // business id of its follow-up request.
                if (PaymentType.BOOKKEEPING.equals(payType)) {
                    final long intranetOrderId = result.getIntranetOrderId();

                    final RqOtherPay request = new RqOtherPay();
                    request.setBusinessId(intranetOrderId);
                    if (null != bookkeepingType) {
                        request.setBookkeepingTypeId(bookkeepingType.getId());
                    }
                    request.setCouponList(OrderCouponStore.getInstance().usableCoupons);
                    request.setOriginalAmount(totalAmount);
                    request.setReduceAmount(view.getReduceAmount());
                    request.setNonDiscountAmount(view.getNonDiscountAmount());
                    request.setPayAmount(view.getPayAmount());
                    // A second loading indicator is shown for the follow-up request; its callback
                    // receives the order id, this presenter and the payment type.
                    view.showLoading();

                    HttpRequest httpRequest = HttpEngine.getInstance()
                            .getService(BillService.class).otherPay(request);
                    HttpEngine.getInstance().request(httpRequest, new PayOrderCallback3(intranetOrderId, RoomBillPresenter.this, payType));
                } else if (PaymentType.COMPLETE.equals(payType)) {
                    final long intranetOrderId = result.getIntranetOrderId();

                    RequestBaseOrder bean = new RequestBaseOrder();
                    bean.setOriginalAmount(totalAmount);
                    bean.setNonDiscountAmount(view.getNonDiscountAmount());
                    bean.setReduceAmount(view.getReduceAmount());
                    bean.setPayAmount(view.getPayAmount());
                    bean.setBusinessId(intranetOrderId);
                    bean.setCouponList(OrderCouponStore.getInstance().usableCoupons);

                    view.showLoading();
                    HttpRequest httpRequestCompletePay = HttpEngine.getInstance().getService(BillService.class).completePay(bean);
                    HttpEngine.getInstance().request(httpRequestCompletePay, new PayCallback(intranetOrderId, RoomBillPresenter.this, payType));

                } else if (PaymentType.XMD.equals(payType)) {
                    final long intranetOrderId = result.getIntranetOrderId();

                    RequestBaseOrder bean = new RequestBaseOrder();
                    bean.setBusinessId(intranetOrderId);
                    bean.setCouponList(OrderCouponStore.getInstance().usableCoupons);
                    bean.setOriginalAmount(totalAmount);
                    bean.setReduceAmount(view.getReduceAmount());
                    bean.setNonDiscountAmount(view.getNonDiscountAmount());
                    bean.setPayAmount(view.getPayAmount());

                    view.showLoading();
                    HttpRequest httpRequestXmdPay = HttpEngine.getInstance().getService(BillService.class).xmdPay(bean);
                    HttpEngine.getInstance().request(httpRequestXmdPay, new PayCallback(intranetOrderId, RoomBillPresenter.this, payType));
                } else if (PaymentType.CASH.equals(payType)) {
                    final long intranetOrderId = result.getIntranetOrderId();

                    RequestBaseOrder bean = new RequestBaseOrder();
                    bean.setBusinessId(intranetOrderId);
                    bean.setCouponList(OrderCouponStore.getInstance().usableCoupons);
                    bean.setOriginalAmount(totalAmount);
                    bean.setReduceAmount(view.getReduceAmount());
                    bean.setNonDiscountAmount(view.getNonDiscountAmount());
                    bean.setPayAmount(view.getPayAmount());

                    view.showLoading();
                    HttpRequest httpRequestCompletePay = HttpEngine.getInstance().getService(BillService.class).cashPay(bean);
                    HttpEngine.getInstance().request(httpRequestCompletePay, new PayCallback(intranetOrderId, RoomBillPresenter.this, payType));

                } else {//去支付
                    // All three combination types share one request, and only the payment type
                    // passed to PayOrderActivity differs.
                    if (PaymentType.COMBINATION.equals(payType)
                            || PaymentType.COMBINATION_USER_SCAN_PAY.equals(payType)
                            || PaymentType.COMBINATION_POS_PAY.equals(payType)){
                        final long intranetOrderId = result.getIntranetOrderId();
                        //组合支付
                        final RqCombinationPay combinationPayRq = new RqCombinationPay();
                        combinationPayRq.setOriginalAmount(totalAmount);
                        combinationPayRq.setNonDiscountAmount(view.getNonDiscountAmount());
                        combinationPayRq.setReduceAmount(view.getReduceAmount());
                        combinationPayRq.setPayAmount(view.getPayAmount());
                        combinationPayRq.setBusinessId(intranetOrderId);
                        combinationPayRq.setCouponList(OrderCouponStore.getInstance().usableCoupons);
                        final Map<String, Integer> bookkeepingListMap = view.getExtraParams();
                        // When getExtraParams returns null, no combination screen is opened and no
                        // further request is made.
                        if (bookkeepingListMap != null) {
                            // Two fixed keys pick amounts out of the extra-params map. An entry is
                            // copied into the request only when it is present and above zero, so a
                            // value of 0 or a missing key leaves that amount unset. The whole map
                            // is also sent as the bookkeeping list.
                            Integer xmdAmount = bookkeepingListMap.get(String.valueOf(111222L));
                            if (xmdAmount != null && xmdAmount > 0) {
                                combinationPayRq.setMdpayAmount(xmdAmount);
                            }
                            Integer cashAmount = bookkeepingListMap.get(String.valueOf(111333L));
                            if (cashAmount != null && cashAmount > 0) {
                                combinationPayRq.setCashAmount(cashAmount);
                            }
                            combinationPayRq.setMemberInfoList(view.getMemberList());
                            combinationPayRq.setBookkeepingInfoList(bookkeepingListMap);

                            // COMBINATION keeps its own type, while the scan and POS variants open
                            // the pay screen as PaymentType.CODE and PaymentType.POS. Each of them
                            // passes view.getDefaultDiscount() as the fifth argument.
                            if (PaymentType.COMBINATION.equals(payType)){
                                //组合支付
                                PayOrderActivity.startIntranetOrder(getContext(), true, payType, intranetOrderId, view.getDefaultDiscount(), roomStatus, null, combinationPayRq);
                            } else if (PaymentType.COMBINATION_USER_SCAN_PAY.equals(payType)){
                                //扫码支付
                                PayOrderActivity.startIntranetOrder(getContext(), true, PaymentType.CODE, intranetOrderId, view.getDefaultDiscount(), roomStatus, null, combinationPayRq);
                            } else if (PaymentType.COMBINATION_POS_PAY.equals(payType)){
                                //Pos机支付
                                PayOrderActivity.startIntranetOrder(getContext(), true, PaymentType.POS, intranetOrderId, view.getDefaultDiscount(), roomStatus, null, combinationPayRq);
                            }
                        }
                    } else {
                        //单独支付
                        RequestBaseOrder bean = new RequestBaseOrder();
                        bean.setOriginalAmount(totalAmount);
                        bean.setNonDiscountAmount(view.getNonDiscountAmount());
                        bean.setReduceAmount(view.getReduceAmount());
                        bean.setPayAmount(view.getPayAmount());
                        bean.setBusinessId(result.getIntranetOrderId());
                        bean.setCouponList(OrderCouponStore.getInstance().usableCoupons);

                        // Payment types not handled above reach this branch and open
                        // PayOrderActivity with their own type. The fifth argument here is the
                        // view's pay amount, whereas the combination branches pass the default
                        // discount.
                        PayOrderActivity.startIntranetOrder(getContext(), true, payType, result.getIntranetOrderId(), view.getPayAmount(), roomStatus, null, bean);
                    }

                }
            }

            @Override
            public void onFailure(ServerException e) {
                // If the order request fails, the progress is hidden, the message is logged at
                // INFO level under the presenter's tag and then shown as a toast.
                view.dismissLoading();
                Logger2.log(Log.INFO, RoomBillPresenter.this.tag, e.getMessage());
                view.showToast(e.getMessage());
            }
        });
    }
}
