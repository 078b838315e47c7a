/*
 * Shows one payment record: a list of payment detail lines loaded by intranetOrderId and the order
 * summary loaded by orderId, both requested from initViews and skipped when their id is 0. A
 * manager can tap a detail line to change how it was paid, either through a member-card screen
 * whose result returns in onActivityResult or through an OperationDialog preset with a bookkeeping
 * type. The order's pay tool and status decide which revoke action the title menu offers, and the
 * menu is tagged with whether that action refunds. Edited remarks also arrive in onActivityResult,
 * and sendPrintData requests a print of an order.
 */
package com.garvono.shop.share.data.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.order.DetailListBean;
import com.garvono.shop.share.bean.order.PayOrderInfo;
import com.garvono.shop.share.member.MemberInfoActivityImpCombination;
import com.garvono.shop.share.widget.TitleView;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import unnamed.ActionClickListener10;
import unnamed.ActionClickListener6;
import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.BillService;
import unnamed.BookkeepingTypeListener;
import unnamed.CallbackDispatcher2;
import unnamed.CommonHelper;
import unnamed.DetailAdapter;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.Logger3;
import unnamed.LoginUserManager;
import unnamed.OffLineFilterClickListener;
import unnamed.OperationDialog;
import unnamed.PayRecordCallback;
import unnamed.PayRecordUpdateCallback;
import unnamed.ShopApi;
import unnamed.ShopShareService;
import unnamed.ToastUtils;
import unnamed.TypedCallback;

public class PayRecordDetailActivity extends BaseActivity5 implements TypedCallback {


    public TitleView titleView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public Button printCustomerButton;
    public Button printClubButton;
    public Group bottomButtonGroup;
    public DetailAdapter adapter;

    /**
     * Ids come from the launching intent; 0 means absent and skips the matching load, and an
     * intranetOrderId of 0 also stops remark updates.
     */
    public long orderId;
    public long intranetOrderId;
    public RevokeRefundDialog recordHelper;
    public PayOrderInfo orderInfo;

    public OperationDialog payDialog;
    /**
     * fromType value passed by start(); the value 1 hides the bottom print buttons.
     */
    public static final int DEFAULT_FROM_TYPE = 0x00;
    public int refundedFlag;

    /**
     * Launches the detail screen with both ids and the default fromType, so the bottom buttons
     * stay visible.
     */
    public static void start(Context context, long orderId, long intranetOrderId) {
        Intent intent = new Intent(context, PayRecordDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("intranetOrderId", intranetOrderId);
        intent.putExtra("fromType", DEFAULT_FROM_TYPE);
        AppUtils.startActivityAnimated(context, intent);
    }

    /**
     * Detail line chosen in onItemSelected; onActivityResult needs it to know which payment the
     * returned member card applies to.
     */
    public DetailListBean selectedDetail;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10008 returns a chosen member; its card number and the selected line's paymentId
        // go to submitPayment. If no line is selected, an error toast asks for a refresh and
        // nothing is sent.
        if (requestCode == 10008) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) return;
                MemberInfo memberInfo = data.getParcelableExtra("memberInfo");
                if (selectedDetail == null) {
                    ToastUtils.showToast("订单信息异常，请刷新后重新操作");
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("cardNo", memberInfo.getCardNo());
                params.put("paymentId", selectedDetail.getPaymentId());
                submitPayment(params);
            }
        } else if (requestCode == 4673) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }
                String remark = data.getStringExtra("remark");
                if (intranetOrderId != 0L) {
                    showDefaultLoading();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("orderId", intranetOrderId);
                    params.put("remark", remark);
                    HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).updateOrderRemark(HttpParamUtil.createBody(params));
                    HttpEngine.getInstance().request(request, new PayRecordCallback(this));
                }
            }
        }
    }

    /**
     * 提交付款
     *
     * @param params 参数
     */
    public final void submitPayment(HashMap<String, Object> params) {
        // The loading indicator is shown before the request; the response is handled by a
        // PayRecordUpdateCallback built around this activity.
        showDefaultLoading();
        RequestBody body = HttpParamUtil.createBody(params);
        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).updatePaymentCard(body);
        HttpEngine.getInstance().request(request, new PayRecordUpdateCallback(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pay_record_detail;
    }

    @Override
    public final void onItemSelected(int position, Object object) {
        DetailListBean detail = ((DetailListBean) object);
        // Only users with the manager role may change a payment; anyone else gets a permission
        // toast, and no selection is stored.
        if (!LoginUserManager.getInstance().hasManagerRole()) {
            ToastUtils.showToast("权限不足，请联系经理操作");
            return;
        }
        // Stored before branching so that the member-card path can read it back when its result
        // arrives.
        this.selectedDetail = detail;
        // Pay tool 30 goes through member selection with the line's amount instead of through the
        // dialog.
        if (detail.getPayToolCode() == 30) {
            MemberInfoActivityImpCombination.start(this, detail.getAmount(), 2);
            return;
        }
        long bookkeepingTypeId;
        long paymentId = detail.getPaymentId();
        bookkeepingTypeId = detail.getBookkeepingTypeId();
        int tool = detail.getPayToolCode();
        // The dialog is created once and reused, but its listener is replaced on every tap so it
        // carries this line's paymentId.
        if (payDialog == null) {
            payDialog = new OperationDialog(this, 0);
        }
        payDialog.listener = new BookkeepingTypeListener(this, paymentId);
        // Tools 40 and 41 ignore the line's own bookkeeping type and use fixed ids instead.
        if (tool == 40) {
            bookkeepingTypeId = 111333L;
        } else if (tool == 41) {
            bookkeepingTypeId = 111222L;
        }
        payDialog.setBookkeepingTypeId(bookkeepingTypeId);
        payDialog.show();

    }

    @Override
    public final void bindListeners() {
        refreshLayout.setOnRefreshListener(new CallbackDispatcher2(13, this));
        printClubButton.setOnClickListener(new OffLineFilterClickListener(24, this));
        printCustomerButton.setOnClickListener(new ActionClickListener10(17, this));
        titleView.setRightMenuListener(new ActionClickListener6(20, this));
    }


    @Override
    public final void initViews() {
        titleView = findViewById(R.id.title);
        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recycler);
        printCustomerButton = findViewById(R.id.btn_print_customer);
        printClubButton = findViewById(R.id.btn_print_club);
        bottomButtonGroup = findViewById(R.id.group_bottom_btn);

        adapter = new DetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // The ids are read before the loads below, which return early when their id is 0.
        orderId = getIntent().getLongExtra("orderId", 0);
        intranetOrderId = getIntent().getLongExtra("intranetOrderId", 0);
        int fromType = getIntent().getIntExtra("fromType", DEFAULT_FROM_TYPE);
        if (fromType == 1) {
            bottomButtonGroup.setVisibility(View.GONE);
        }
        titleView.setMenuTextVisibility(false);
        // Registers this activity as the adapter's TypedCallback, whose onItemSelected handles a
        // chosen detail line.
        adapter.callback = this;
        loadDetailList();
        loadOrderInfo();
    }

    public final void loadDetailList() {
        if (intranetOrderId == 0) {
            return;
        }
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getIntranetBillDetail(intranetOrderId);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object object) {
                RpBasePage listBeanRpBasePage = (RpBasePage) object;
                // Both outcomes stop the pull-to-refresh spinner; on success the adapter's list is
                // replaced entirely by the page's list.
                refreshLayout.setRefreshing(false);
                adapter.detailList = listBeanRpBasePage.getList();
                adapter.notifyDataSetChanged();
            }

            @Override
            public final void onFailure(ServerException exception) {
                refreshLayout.setRefreshing(false);
                Logger3.log(Log.ERROR, PayRecordDetailActivity.this.tag, exception.getMessage(), exception);
            }
        });
    }

    public final void loadOrderInfo() {
        if (orderId == 0) {
            return;
        }
        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).getPayOrderInfo(orderId, false, true);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object object) {
                PayOrderInfo orderInfo = (PayOrderInfo) object;
                if (orderInfo != null) {
                    // Status codes 5 and 21 set refundedFlag, which hides the title menu below.
                    if (orderInfo.getPayStatusCode() == 5 || orderInfo.getPayStatusCode() == 21) {
                        refundedFlag = 1;
                    }
                }
                PayRecordDetailActivity.this.orderInfo = orderInfo;
                if (orderInfo == null || refundedFlag == 1) {
                    // 退款之后不可以再操作了
                    titleView.setMenuTextVisibility(false);
                } else {
                    // The menu tag records whether the revoke also refunds: TRUE with the
                    // revoke-and-refund label for tools 10, 11 and 30, FALSE with the revoke-bill
                    // label for 40, 41, 50 and 60; any other tool hides the menu.
                    switch (orderInfo.getPayToolCode()) {
                        case 10:
                        case 11:
                            titleView.setMenuTextVisibility(true);
                            titleView.setRightMenuText("撤销并退款");
                            titleView.getRightMenu().setTag(Boolean.TRUE);
                            break;
                        case 30:
                            titleView.setMenuTextVisibility(true);
                            titleView.setRightMenuText("撤销并退款");
                            titleView.getRightMenu().setTag(Boolean.TRUE);
                            break;
                        case 40:
                        case 41:
                        case 50:
                        case 60:
                            titleView.setMenuTextVisibility(true);
                            titleView.setRightMenuText("撤销账单");
                            titleView.getRightMenu().setTag(Boolean.FALSE);
                            break;
                        // Tool 70 mixes tools: if any detail line uses 10, 11 or 30, the refund
                        // form is offered. Example: lines with tools 40 and 11 give vipCount 1, so
                        // revoke-and-refund with tag TRUE; lines with 40 and 50 give 0, so
                        // revoke-bill with tag FALSE. A null detail list hides the menu.
                        case 70:
                            List<DetailListBean> detailLists = orderInfo.getDetailList();
                            if (detailLists == null) {
                                titleView.setMenuTextVisibility(false);
                                break;
                            }
                            int vipCount = 0;
                            for (DetailListBean detailListBean : detailLists) {
                                switch (detailListBean.getPayToolCode()) {
                                    case 10:
                                    case 11:
                                    case 30:
                                        vipCount++;
                                        break;
                                    default:
                                }
                            }
                            if (vipCount > 0) {
                                titleView.setMenuTextVisibility(true);
                                titleView.setRightMenuText("撤销并退款");
                                titleView.getRightMenu().setTag(Boolean.TRUE);
                            } else {
                                titleView.setMenuTextVisibility(true);
                                titleView.setRightMenuText("撤销账单");
                                titleView.getRightMenu().setTag(Boolean.FALSE);
                            }
                            break;
                        default:
                            titleView.setMenuTextVisibility(false);
                            break;
                    }
                }
                // Only position 0 is rebound after orderInfo is handed over, and orderInfo may be
                // null here.
                adapter.orderInfo = orderInfo;
                adapter.notifyItemChanged(0);
            }

            @Override
            public final void onFailure(ServerException exception) {
                // A failure is only logged, leaving the title menu as it was, which after
                // initViews is hidden.
                Logger3.logException(exception, Log.ERROR, PayRecordDetailActivity.this.tag);
            }
        });
    }


    /**
     * Requests a print of the given order, passing isHideTechCode to the server; the loading
     * indicator is dismissed on both outcomes, and success shows a toast.
     */
    public final void sendPrintData(long orderId, boolean isHideTechCode) {
        showDefaultLoading();
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getPrintOrder(orderId, isHideTechCode);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object responseBody) {
                dismissLoading();
                ToastUtils.showToast("成功发送打印数据");
            }

            @Override
            public final void onFailure(ServerException exception) {
                dismissLoading();
                Logger3.log(Log.ERROR, PayRecordDetailActivity.this.tag, exception.getMessage(), exception);
            }
        });
    }
}
