/*
 * Drives a bookkeeping statement screen. It either starts from an empty StatementItemInfo or loads
 * an existing order, lets the user add, edit or delete service entries through editor screens, and
 * submits the statement for payment. onStart reads payTool, orderId and orderType from the
 * launching intent, and loadOrder and result handling reuse those values. submitStatement either
 * hands the request to the combination-pay screen or posts it with addStatement; on success it
 * branches into the other-pay, code, POS, member or complete path. Across these requests, the
 * reduce, non-discount and pay amounts are read from the view's getLoadState, getCount and
 * getPageSize.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RequestBaseOrder;
import com.garvono.shop.share.bean.order.PayOrderInfo;
import com.garvono.shop.share.bean.order.RqOtherPay;
import com.garvono.shop.share.bean.statement.BookkeepingType;
import com.garvono.shop.share.bean.statement.RqStatement;
import com.garvono.shop.share.bean.statement.StatementItemInfo;
import com.garvono.shop.share.bean.statement.StatementOrderInfo;
import com.garvono.shop.share.bean.statement.StatementServiceItemInfo;
import com.garvono.shop.share.member.MemberInfoActivity;
import com.garvono.shop.share.room.pay.CombinationPayActivity;
import com.garvono.shop.share.room.pay.PayOrderActivity;
import com.garvono.shop.share.statement.goods.AccountingAddGoodsActivity;
import com.garvono.shop.share.statement.project.AccountingAddProjectActivity;

public final class BookkeepingPresenter extends BasePresenter4<StatementView, Object> {
    /**
     * The working statement, created in onStart. Results from the editor screens add, update and
     * delete service entries on it.
     */
    public StatementItemInfo statementItem;
    public PayOrderInfo payOrder;
    public BookkeepingType bookkeepingType;
    public int payTool;
    public long orderId;
    public String orderType;
    public RqStatement statementRequest;
    /**
     * Set when a 8989 result arrives; onResume then clears the shared coupon selection.
     */
    public boolean statementAdded = false;

    public BookkeepingPresenter(Context context) {
        super(context);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 8989 is the request code submitStatement uses to start MemberInfoActivity. A zero or
        // missing orderId in the reply closes the screen; otherwise the order is reloaded with the
        // current payTool. Any exception while reading the extras, for example from a null intent,
        // also closes the screen.
        if (requestCode == 8989 && resultCode == Activity.RESULT_OK) {
            this.statementAdded = true;
            EventBus.getInstance().post("event_statement_added");
            try {
                long returnedOrderId = intent.getLongExtra("orderId", 0);
                String returnedOrderType = intent.getStringExtra("orderType");
                if (returnedOrderId == 0) {
                    this.view.exitWithAnimation();
                } else {
                    loadOrder(this.payTool, returnedOrderId, returnedOrderType);
                }
            } catch (Exception e) {
                this.view.exitWithAnimation();
            }
        }
        // 10004 is the code openServiceEditor uses for a saved statement. Its 9898 result reloads
        // the whole order from the server instead of patching the local entry list.
        if (requestCode == 10004 && resultCode == 9898) {
            loadOrder(this.payTool, this.orderId, this.orderType);
        }
        // 10005 adds a new local entry, stamped with a millisecond timestamp as its service id,
        // the logged-in user's nickname and the current time. A null entry is skipped, but the
        // detail is still redrawn.
        if (requestCode == 10005 && resultCode == 9898) {
            StatementServiceItemInfo statementServiceItemInfo = (StatementServiceItemInfo) intent.getParcelableExtra("serviceData");
            if (statementServiceItemInfo != null) {
                statementServiceItemInfo.setServiceId(System.currentTimeMillis());
                statementServiceItemInfo.setOperator(LoginUserManager.getInstance().user.getNickname());
                statementServiceItemInfo.setCreateTime(DateFormatUtil.formatNow("yyyy-MM-dd HH:mm:ss"));
                this.statementItem.addService(statementServiceItemInfo);
            }
            this.view.showItemDetail(this.statementItem, this.payOrder, false);
        }
        // 10006 with 9898 restamps the operator and time, then replaces the edited entry; 10006
        // with 10007 removes the returned entry instead.
        if (requestCode == 10006 && resultCode == 9898) {
            StatementServiceItemInfo statementServiceItemInfo2 = (StatementServiceItemInfo) intent.getParcelableExtra("serviceData");
            statementServiceItemInfo2.setOperator(LoginUserManager.getInstance().user.getNickname());
            statementServiceItemInfo2.setCreateTime(DateFormatUtil.formatNow("yyyy-MM-dd HH:mm:ss"));
            this.statementItem.updateService(statementServiceItemInfo2);
            this.view.showItemDetail(this.statementItem, this.payOrder, false);
        }
        if (requestCode == 10006 && resultCode == 10007) {
            this.statementItem.deleteService((StatementServiceItemInfo) intent.getParcelableExtra("serviceData"));
            this.view.showItemDetail(this.statementItem, this.payOrder, false);
        }
    }

    @Override
    public final void onStart() {
        // A missing extra gives 0 for payTool and orderId and null for orderType.
        this.payTool = getIntent().getIntExtra("payTool", 0);
        this.orderId = getIntent().getLongExtra("orderId", 0);
        this.orderType = getIntent().getStringExtra("orderType");
        getIntent().getIntExtra("labelledStatus", 0);
        this.payOrder = new PayOrderInfo();
        this.statementItem = new StatementItemInfo();
        this.statementRequest = new RqStatement();
        // Coupon choices live in the CouponSelection singleton. They are cleared unless
        // fromActivity is selectCoupon, so a screen launched from coupon selection keeps them.
        if (!"selectCoupon".equals(getIntent().getStringExtra("fromActivity"))) {
            CouponSelection couponSelection = CouponSelection.getInstance();
            if (couponSelection.selectedCoupon != null) {
                couponSelection.selectedCoupon = null;
            }
            if (CouponSelection.getInstance().selectedList != null) {
                CouponSelection.getInstance().selectedList.clear();
            }
        }
        // A nonzero orderId loads that order and leaves the loading state for its callback to end.
        // With 0, a fresh statement of order type bookkeeping is shown and loading is dismissed at
        // once.
        if (this.orderId != 0) {
            loadOrder(this.payTool, this.orderId, this.orderType);
            return;
        }
        this.statementItem.setOrderType("bookkeeping");
        this.view.showItemDetail(this.statementItem, this.payOrder, false);
        this.view.dismissLoading();
    }

    @Override
    public final void onResume() {
        // After a member-payment result, coupon choices are dropped again each time the screen
        // resumes.
        if (this.statementAdded) {
            CouponSelection couponSelection = CouponSelection.getInstance();
            if (couponSelection.selectedCoupon != null) {
                couponSelection.selectedCoupon = null;
            }
            if (CouponSelection.getInstance().selectedList != null) {
                CouponSelection.getInstance().selectedList.clear();
            }
        }
    }

    /**
     * Shows loading and requests the statement detail for order j of type str with pay tool i; the
     * callback also receives the order id.
     */
    public final void loadOrder(int i, long j, String str) {
        this.view.showLoading();
        HttpRequest service = HttpEngine.getInstance().getService(ShopApi.class).getStatementDetail(j, str, i);
        HttpEngine.getInstance().request(service, new StatementDetailCallback(this, j));
    }

    public final void submitStatement(boolean isOtherPay, PaymentType paymentType) {
        // A null paymentType does nothing. Otherwise the request copies statementItem, takes its
        // channel from paymentType.code, and takes the three amounts from the view and the coupon
        // list from the cached selection.
        if (paymentType != null) {
            RqStatement statementRequest = new RqStatement(this.statementItem);
            statementRequest.setPayChannel(paymentType.code);
            statementRequest.setReduceAmount(this.view.getLoadState());
            statementRequest.setNonDiscountAmount(this.view.getCount());
            statementRequest.setPayAmount(this.view.getPageSize());
            statementRequest.setVerifyParamList(CouponSelection.getInstance().cachedList);
            HttpRequest service;
            // Combination payment skips addStatement: the unsent request goes to
            // CombinationPayActivity as the bookkeepingOrder extra, and the method returns.
            if (PaymentType.COMBINATION.equals(paymentType)) {
                Context context = getContext();
                Intent intent = new Intent(context, CombinationPayActivity.class);
                intent.putExtra("bookkeepingOrder", statementRequest);
                AppUtils.startActivityAnimated(context, intent);
                return;
            }
            this.view.showLoading();
            service = HttpEngine.getInstance().getService(BillService.class).addStatement(statementRequest);
            HttpEngine.getInstance().request(service, new HttpObserver(0) {
                @Override
                public final void onSubscribeDirect(Disposable handle) {
                    BookkeepingPresenter.this.addDisposable(handle);
                }

                @Override
                public final void onFailure(ServerException serverException) {
                    // On failure, loading is dismissed, the server message is logged under the
                    // presenter's tag and then shown as a toast.
                    StatementView statementView = BookkeepingPresenter.this.view;
                    statementView.dismissLoading();
                    String message = serverException.getMessage();
                    Logger2.log(Log.INFO, BookkeepingPresenter.this.tag, message);
                    statementView = BookkeepingPresenter.this.view;
                    statementView.showToast(serverException.getMessage());
                }

                @Override
                public final void onSuccess2(Object obj) {
                    StatementOrderInfo statementOrderInfo = (StatementOrderInfo) obj;
                    StatementView statementView = BookkeepingPresenter.this.view;
                    statementView.dismissLoading();
                    // When isOtherPay is true, payment goes through payOther for the new statement. The
                    // bookkeeping type id is set only if a type was chosen.
                    if (isOtherPay) {
                        long statementOrderId = statementOrderInfo.getStatementOrderId();
                        RqOtherPay rqOtherPay = new RqOtherPay();
                        rqOtherPay.setBusinessId(statementOrderId);
                        if (bookkeepingType != null) {
                            rqOtherPay.setBookkeepingTypeId(bookkeepingType.getId());
                        }
                        rqOtherPay.setCouponList(CouponSelection.getInstance().cachedList);
                        rqOtherPay.setOriginalAmount(statementItem.getAmount());
                        rqOtherPay.setReduceAmount(BookkeepingPresenter.this.view.getLoadState());
                        rqOtherPay.setNonDiscountAmount(BookkeepingPresenter.this.view.getCount());
                        rqOtherPay.setPayAmount(BookkeepingPresenter.this.view.getPageSize());
                        // Loading is shown again because the first dismissLoading already ran,
                        // before this second request.
                        BookkeepingPresenter.this.view.showLoading();
                        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).payOther(rqOtherPay);
                        HttpEngine.getInstance().request(request, new StatementOrderCallback(BookkeepingPresenter.this));
                    } else if (!PaymentType.CODE.equals(paymentType)) {
                        if (PaymentType.POS.equals(paymentType)) {
                            // POS opens the pay screen with false and no base order, passing the
                            // new statement order id and the view's pay amount.
                            PayOrderActivity.startBookkeepingOrder(BookkeepingPresenter.this.getContext(), false, paymentType, statementOrderInfo.getStatementOrderId(), BookkeepingPresenter.this.view.getPageSize(), null);
                            return;
                        }
                        if (PaymentType.MEMBER.equals(paymentType)) {
                            // The context is cast to Activity, so this presenter must have been
                            // built with an Activity context for the member path.
                            Activity activity = (Activity) BookkeepingPresenter.this.getContext();
                            int amount = statementItem.getAmount();
                            int count = BookkeepingPresenter.this.view.getCount();
                            int loadState = BookkeepingPresenter.this.view.getLoadState();
                            int pageSize = BookkeepingPresenter.this.view.getPageSize();
                            long statementOrderId = statementOrderInfo.getStatementOrderId();
                            int flag = MemberInfoActivity.DEFAULT_INT;
                            Intent intent = new Intent(activity, MemberInfoActivity.class);
                            intent.putExtra("originalAmount", amount);
                            intent.putExtra("nonDiscountAmount", count);
                            intent.putExtra("reduceAmount", loadState);
                            intent.putExtra("payAmount", pageSize);
                            intent.putExtra("intranetOrderId", statementOrderId);
                            intent.putExtra("orderType", "bookkeeping");
                            // onActivityResult watches for 8989 to reload the order or close the
                            // screen after member payment.
                            AppUtils.startActivityForResultCode(activity, intent, 8989);
                            return;
                        } else if (PaymentType.COMPLETE.equals(paymentType)) {
                            // COMPLETE posts completeOrder with the same amounts and coupon list
                            // as the other paths; StatementAddCallback receives the reply.
                            long statementOrderId2 = statementOrderInfo.getStatementOrderId();
                            RequestBaseOrder requestBaseOrder = new RequestBaseOrder();
                            requestBaseOrder.setOriginalAmount(statementItem.getAmount());
                            requestBaseOrder.setNonDiscountAmount(BookkeepingPresenter.this.view.getCount());
                            requestBaseOrder.setReduceAmount(BookkeepingPresenter.this.view.getLoadState());
                            requestBaseOrder.setPayAmount(BookkeepingPresenter.this.view.getPageSize());
                            requestBaseOrder.setBusinessId(statementOrderId2);
                            requestBaseOrder.setCouponList(CouponSelection.getInstance().cachedList);
                            BookkeepingPresenter.this.view.showLoading();
                            HttpRequest httpRequest = HttpEngine.getInstance().getService(BillService.class).completeOrder(requestBaseOrder);
                            HttpEngine.getInstance().request(httpRequest, new StatementAddCallback(BookkeepingPresenter.this));
                            return;
                        } else {
                            return;
                        }
                    } else {
                        // CODE builds the same kind of base order without sending it and passes it
                        // to PayOrderActivity with true, unlike the POS path.
                        RequestBaseOrder requestBaseOrder2 = new RequestBaseOrder();
                        requestBaseOrder2.setOriginalAmount(statementItem.getAmount());
                        requestBaseOrder2.setNonDiscountAmount(BookkeepingPresenter.this.view.getCount());
                        requestBaseOrder2.setReduceAmount(BookkeepingPresenter.this.view.getLoadState());
                        requestBaseOrder2.setPayAmount(BookkeepingPresenter.this.view.getPageSize());
                        requestBaseOrder2.setBusinessId(statementOrderInfo.getStatementOrderId());
                        requestBaseOrder2.setCouponList(CouponSelection.getInstance().cachedList);
                        PayOrderActivity.startBookkeepingOrder(BookkeepingPresenter.this.getContext(), true, paymentType, statementOrderInfo.getStatementOrderId(), BookkeepingPresenter.this.view.getPageSize(), requestBaseOrder2);
                    }
                }
            });
        }
    }

    public final void openServiceEditor(StatementServiceItemInfo statementServiceItemInfo, int i) {
        Class cls;
        // An i of 1 opens the project editor, and any other value opens the goods editor. i is
        // then reused to hold the request code.
        if (i == 1) {
            cls = AccountingAddProjectActivity.class;
        } else {
            cls = AccountingAddGoodsActivity.class;
        }
        Intent intent = new Intent(getContext(), cls);
        if (!(statementServiceItemInfo == null)) {
            intent.putExtra("serviceData", statementServiceItemInfo);
        }
        // A saved statement (positive id) passes statementId and uses 10004, whose result reloads
        // from the server. Otherwise 10005 adds an entry when none was given and 10006 edits the
        // given one. Example: an unsaved statement with an entry passed in starts the editor with
        // 10006.
        if (this.statementItem.getStatementId() > 0) {
            intent.putExtra("statementId", this.statementItem.getStatementId());
            i = 10004;
        } else {
            i = statementServiceItemInfo == null ? 10005 : 10006;
        }
        // orderType is passed on only when the statement has a non-empty one.
        if (!TextUtils.isEmpty(this.statementItem.getOrderType())) {
            intent.putExtra("orderType", this.statementItem.getOrderType());
        }
        // getContext must be an Activity, since the editor is started for a result.
        AppUtils.startActivityForResultCode((Activity) getContext(), intent, i);
    }
}
