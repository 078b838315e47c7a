/*
 * Runs the member-balance checkout for a room's bills. initViews reads the room, bills and order
 * id from the launching intent and sums the original amount. showMemberInfo creates an intranet
 * order when there is no order id yet; otherwise loadDiscountWay fetches the discount config and
 * loadOrderCalculation asks the presenter for the order's payment info. showItems then renders the
 * consumption details, builds the bottom button bar once, and passes the amounts to the
 * calculation view, whose changes reach notifyAmountChanged. The password dialog leads to
 * submitMemberPay. The shared OrderCouponStore singleton is cleared on init, before a coupon
 * re-search and on destroy.
 */
package com.garvono.shop.share.member;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.google.gson.internal.LinkedTreeMap;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ClubSwitch;
import com.garvono.shop.share.bean.coupon.ResponseCalculationDiscountAmount;
import com.garvono.shop.share.bean.coupon.RqSearchOrderCoupon;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.member.RqMemberPay;
import com.garvono.shop.share.bean.order.ConsumerDetail;
import com.garvono.shop.share.bean.order.ConsumerServiceDetail;
import com.garvono.shop.share.bean.order.PayOrderInfo;
import com.garvono.shop.share.bean.order.RqCreateIntranetOrder;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.room.pay.ConsumerDetailView;
import com.garvono.shop.share.widget.common.CalculationMoneyView1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import unnamed.HttpRequest;
import unnamed.BillService;
import unnamed.ClickHandler2;
import unnamed.ColorResources;
import unnamed.ConfirmDialog;
import unnamed.DensityUtil;
import unnamed.HttpObserver;
import unnamed.Logger2;
import unnamed.MemberApi;
import unnamed.MemberOrderCallback;
import unnamed.MemberPayCallback;
import unnamed.MemberPayCallback3;
import unnamed.MemberPayPasswordDialog;
import unnamed.MemberPayPresenter;
import unnamed.MoneyFormatter;
import unnamed.OrderCouponStore;
import unnamed.OrderDataSource;
import unnamed.PasswordCallback;
import unnamed.ShopApi;
import unnamed.SwitchClickListener;
import unnamed.ToastUtils;
import unnamed.ActionClickListener3;

/**
 * The activity is its own OrderDataSource: getOrderBaseList turns the loaded consumption details
 * into the coupon-search item list for the calculation view.
 */
public class MemberPayActivity extends MemberInfoActivity implements OrderDataSource {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Filled from the intent in initViews, then replaced in showItems when the server returns
     * member detail maps.
     */
    public ArrayList<ConsumerDetail> consumerDetails; //消费详情
    /**
     * Rebuilt from scratch on every getOrderBaseList call.
     */
    public ArrayList<RqSearchOrderCoupon.CouponOrderInfo> couponOrderInfos;
    /**
     * Summed from getTotalAmount in initViews, but from getAmount in showItems when member details
     * arrive.
     */
    public int originalAmount; //总金额(原价)
    /**
     * Stays 0 unless showItems loads member details; 0 or a value equal to originalAmount means no
     * separate member price is shown.
     */
    public int memberAmount; //会员价

    public CalculationMoneyView1 calculationMoneyView;
    public Button payButton;
    public ConstraintLayout containerLayout;
    public View billDetailsView;
    public TextView originalAmountView;
    public Group addPayGroup;
    public MemberInfo memberInfo;
    public MemberPayPasswordDialog remarkDialog;
    /**
     * Raw list of bill ids taken from consumerDetails; it is sent as the bills of a newly created
     * order.
     */
    public ArrayList billIds;
    public RpRoomStatus roomStatus;
    /**
     * 0 means no order exists yet; showMemberInfo and onBackPressed branch on this.
     */
    public long orderId;
    /**
     * Config value from loadDiscountWay; while it is still null, loadOrderCalculation treats it as
     * not "0" and sends the member type.
     */
    public String discountWayValue;
    public ConstraintLayout descriptionAccessLayout;
    public TextView descriptionText;
    public Group remarkGroup;
    public TextView descriptionAccessText;
    public ConfirmDialog pendingRequest;

    //查询订单收款详情，折扣方式不为0时带上会员类型
    public static void loadOrderCalculation(MemberPayActivity activity, long orderId) {
        // Without a presenter or member info no query is made, so the payment details never load.
        if (activity.presenter != null && activity.memberInfo != null) {
            // Example: discountWayValue "0" sends null; "2" or null sends the member's type id, so
            // the server prices with member discounts.
            Long memberTypeId = !"0".equals(activity.discountWayValue) ? Long.valueOf(activity.memberInfo.getMemberTypeId()) : null;
            ((MemberPayPresenter) activity.presenter).queryPayInfo(orderId, "intranet", memberTypeId);
        }
    }

    //提交会员支付
    public static void submitMemberPay(MemberPayActivity activity, String password, String cardNo, String smsCode) {
        // The request takes its amounts from calculationMoneyView; a null view gives 0 for the
        // non-discount amount, the reduce amount and the pay amount (getPayAmount also returns 0).
        activity.showDefaultLoading();
        RqMemberPay pay = new RqMemberPay();
        pay.setBusinessId(activity.orderId);
        CalculationMoneyView1 moneyView = activity.calculationMoneyView;
        pay.setNonDiscountAmount(moneyView == null ? 0 : moneyView.getNonDiscountAmount());
        pay.setOriginalAmount(activity.originalAmount);
        CalculationMoneyView1 moneyView1 = activity.calculationMoneyView;
        pay.setReduceAmount(moneyView1 != null ? moneyView1.getReduceAmount() : 0);
        pay.setPayAmount(activity.getPayAmount());
        // Coupons come from the shared store, so whatever the calculation view left there is what
        // gets charged against.
        pay.setCouponList(OrderCouponStore.getInstance().usableCoupons);
        pay.setCardNo(cardNo);
        pay.setConsumePassword(password);
        pay.setSmsCode(smsCode);
        pay.setMemberAmount(activity.memberAmount);
        // The first argument is an empty string; the response is handled by MemberPayCallback,
        // which holds the activity.
        HttpRequest call = HttpEngine.getInstance().getService(MemberApi.class).consume("", pay);
        HttpEngine.getInstance().request(call, new MemberPayCallback(activity));
    }

    @Override
    public final void initViews() {
        //清空已选优惠券
        OrderCouponStore.getInstance().clear();

        //清除上一次view残留
        LinearLayout container = findViewById(R.id.ly_container_member);
        // Child 0 is kept and only the view at index 1 is removed, so calling initViews again does
        // not stack a second bill-details layout.
        if (container.getChildCount() > 1) {
            container.removeViewAt(1);
        }
        // With attachToRoot true, inflate returns the container itself, so billDetailsView is the
        // whole container and hiding it hides everything in it.
        billDetailsView = LayoutInflater.from(this).inflate(R.layout.merge_bill_details, container, true);
        billDetailsView.setVisibility(View.GONE);
        containerLayout = findViewById(R.id.cly_container);
        originalAmountView = findViewById(R.id.tv_original_amount);

        calculationMoneyView = findViewById(R.id.calculation_money);
        descriptionAccessLayout = findViewById(R.id.ll_description_access);
        descriptionText = findViewById(R.id.tv_description);
        remarkGroup = findViewById(R.id.group_remark);
        descriptionAccessText = findViewById(R.id.tv_description_access);

        super.initViews();

        //收款界面传入：房间数据（房间名、备注）、账单详情数据、订单id
        Intent intent = getIntent();
        roomStatus = intent.getParcelableExtra("roomData");
        consumerDetails = intent.getParcelableArrayListExtra("billData");
        orderId = intent.getLongExtra("orderId", 0);
        // Reused across calls and cleared, so ids from a previous initViews do not pile up.
        if (billIds == null) {
            billIds = new ArrayList<>();
        }
        billIds.clear();
        if (consumerDetails == null) {
            // With no bill data the method stops here: originalAmount keeps its old value and no
            // remark is shown.
            return;
        }
        originalAmount = 0;
        // Example: bills with totals 1200 and 800 give originalAmount 2000 and two ids in billIds.
        for (ConsumerDetail c : consumerDetails) {
            originalAmount += c.getTotalAmount();
            billIds.add(c.getBillId());
        }
        //设置备注信息
        if (roomStatus != null && !TextUtils.isEmpty(roomStatus.getRemark())) {
            // Produces text such as "[A3]no ice", the room name in brackets followed by the
            // remark.
            String text = String.format("[%s]%s", roomStatus.getRoomName(), roomStatus.getRemark());
            descriptionText.setText(text);
            refreshRemarkView();
        }
    }

    @Override
    public final void initListeners() {
        super.initListeners();
        titleView.setBackListener(new SwitchClickListener(25, this));
        // The remark row uses a ClickHandler2 with code 23, the same as the recharge button built
        // in showItems.
        descriptionAccessLayout.setOnClickListener(new ClickHandler2(23, this));
    }

    @Override
    public final void showMemberInfo(MemberInfo info) {
        // Kept before branching; showItems needs it to build the bottom bar and
        // notifyAmountChanged needs it for the balance check.
        memberInfo = info;
        //创建订单
        if (orderId == 0) {
            // The new order starts with the full original amount as the pay amount and no
            // reductions; discounts are worked out later by the calculation view.
            RqCreateIntranetOrder order = new RqCreateIntranetOrder();
            order.setBills(billIds);
            order.setRoomId(roomStatus.getRoomId());
            order.setPayChannel(3);
            order.setTotalAmount(originalAmount);
            order.setReduceAmount(0);
            order.setNonDiscountAmount(0);
            order.setPayAmount(originalAmount);
            // The remark is whatever is shown in the description line, trimmed.
            order.setRemark(descriptionText.getText().toString().trim());
            order.setVerifyParamList(null);
            showDefaultLoading();
            HttpRequest call = HttpEngine.getInstance().getService(BillService.class).createIntranetOrder(order);
            // MemberOrderCallback handles the created order.
            HttpEngine.getInstance().request(call,new MemberOrderCallback(this));
        } else {
            // An order already exists, so this goes straight to the discount config and then the
            // payment query.
            loadDiscountWay();
        }
    }

    @Override
    public final void showItems(List<Object> list) {
        dismissLoading();
        // An empty or null list leaves nothing to pay for, so the screen is reset and the user is
        // asked to start the payment again.
        if (list == null || list.isEmpty()) {
            showAlert("消费详情为空，请重新发起收款");
            resetViews();
            return ;
        }
        billDetailsView.setVisibility(View.VISIBLE);
        //底部按钮栏
        if (memberInfo != null) {
            // The superclass's member display runs only when this data arrives, not when
            // showMemberInfo is first called.
            super.showMemberInfo(memberInfo);
            // The bar is built only once; later calls just show the existing group again.
            if (addPayGroup == null) {
                ConstraintLayout layout = containerLayout;
                View bgView = new View(this);
                Object lock = ColorResources.lock;
                bgView.setBackgroundColor(ColorResources.Compat.getColor(this,R.color.colorWhite));
                bgView.setClickable(true);
                bgView.setId(R.id.view_bg1);
                // A 50dp white strip pinned to the bottom of the layout; setClickable(true) keeps
                // taps on it from reaching views underneath.
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.height = DensityUtil.dpToPx(this, 50);
                params.bottomToBottom = layout.getId();
                layout.addView(bgView, params);
                View dividerView = new View(this);
                dividerView.setBackgroundColor(ColorResources.Compat.getColor(this,R.color.divider));
                dividerView.setId(R.id.divider4);
                params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.height = DensityUtil.dpToPx(this, 0.5f);
                // The 0.5dp divider sits directly on top of the white strip.
                params.bottomToTop = bgView.getId();
                layout.addView(dividerView, params);
                Button btnRecharge = new Button(this);
                btnRecharge.setId(R.id.tab_btn_recharge);
                btnRecharge.setBackgroundResource(R.drawable.state_btn_white_4dp_stroke);
                btnRecharge.setStateListAnimator(null);
                btnRecharge.setText("去充值");
                btnRecharge.setGravity(Gravity.CENTER);
                btnRecharge.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                btnRecharge.setAllCaps(false);
                btnRecharge.setTextColor(ColorResources.Compat.getColor(this,R.color.text3));
                btnRecharge.setTextSize(18);
                btnRecharge.setPadding(0, 0, 0, 0);
                btnRecharge.setOnClickListener(new ClickHandler2(23, this));
                // A width of 0 with constraints to both sides fills the space between them; the
                // recharge and pay buttons point at each other, so they form a horizontal chain
                // that shares the bar's width.
                params = new ConstraintLayout.LayoutParams(0,
                        DensityUtil.dpToPx(this, 40));
                params.leftMargin = DensityUtil.dpToPx(this, 15);
                params.rightMargin = DensityUtil.dpToPx(this, 10);
                params.bottomMargin = DensityUtil.dpToPx(this, 4);
                params.bottomToBottom = layout.getId();
                params.leftToLeft = layout.getId();
                params.rightToLeft = R.id.btn_service_add;
                layout.addView(btnRecharge, params);

                payButton = new Button(this);
                // This resource id is referenced by the recharge button's rightToLeft constraint,
                // so the id has to match.
                payButton.setId(R.id.btn_service_add);
                payButton.setBackgroundResource(R.drawable.state_btn_primary_4dp);
                payButton.setStateListAnimator(null);
                payButton.setText("添加收款");
                payButton.setGravity(Gravity.CENTER);
                payButton.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                payButton.setAllCaps(false);
                payButton.setTextColor(ColorResources.Compat.getColor(this,R.color.colorWhite));
                payButton.setTextSize(18);
                payButton.setPadding(0, 0, 0, 0);
                // The label set here is later rewritten by notifyAmountChanged to match the
                // balance and the amount due.
                payButton.setOnClickListener(new ActionClickListener3(3, this));
                params = new ConstraintLayout.LayoutParams(0,
                        DensityUtil.dpToPx(this, 40));
                params.rightMargin = DensityUtil.dpToPx(this, 15);
                params.bottomMargin = DensityUtil.dpToPx(this, 4);
                params.bottomToBottom = layout.getId();
                params.leftToRight = R.id.tab_btn_recharge;
                params.rightToRight = layout.getId();
                layout.addView(payButton, params);

                addPayGroup = new Group(this);
                // Every view is given a resource id above so that this Group can reference them
                // and switch all four on or off together.
                addPayGroup.setReferencedIds(new int[]{
                        bgView.getId(),
                        dividerView.getId(),
                        btnRecharge.getId(),
                        payButton.getId()
                });
                layout.addView(addPayGroup);
            }
            if (addPayGroup != null) {
                addPayGroup.setVisibility(View.VISIBLE);
            }
        }
        //消费详情
        payDetailContainer.setVisibility(View.VISIBLE);
        // Cleared so that repeated calls show one detail view, not several.
        payDetailLayout.removeAllViews();
        ConsumerDetailView itemView = new ConsumerDetailView(this, null);
        Object o = list.get(0);
        // Gson left the items as untyped maps; the first item decides how the whole list is read,
        // and if it is not a map the detail view is added empty.
        if (o instanceof LinkedTreeMap) {
            LinkedTreeMap map = (LinkedTreeMap) o;
            //会员的
            if (map.get("sn") != null) {
                Class cls = ConsumerDetail.class;
                List<ConsumerDetail> loadedDetails = (List<ConsumerDetail>) HttpParamUtil.linkedTreeToList(cls, list);
                if (consumerDetails == null) {
                    consumerDetails = new ArrayList<>();
                }
                consumerDetails.clear();
                consumerDetails.addAll(loadedDetails);
                itemView.setMemberConsumeDetail(loadedDetails);
                memberAmount = 0;
                originalAmount = 0;
                // Example: details with amounts 1000 and 500 and member amounts 900 and 450 give
                // originalAmount 1500 and memberAmount 1350.
                for (ConsumerDetail c : loadedDetails) {
                    memberAmount += c.getMemberAmount();
                    originalAmount += c.getAmount();
                }
            } else {
                // For statement data both totals keep their earlier values.
                itemView.setStatementData(HttpParamUtil.linkedTreeToList(ConsumerServiceDetail.class, list));
            }
        }
        payDetailLayout.addView(itemView);
        String format = String.format("¥%s", MoneyFormatter.formatAmount(originalAmount));
        // Example: original 1500 and member 1350 shows 1500 struck through and 1350 as the amount;
        // member 0 shows only 1500.
        if (memberAmount == originalAmount || memberAmount <= 0) {
            originalAmountView.setVisibility(View.GONE);
            detailOperateText.setText(format);
        } else {
            originalAmountView.setVisibility(View.VISIBLE);
            originalAmountView.setText(format);
            originalAmountView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            String memberAmountText = String.format("¥%s", MoneyFormatter.formatAmount(memberAmount));
            detailOperateText.setText(memberAmountText);
        }
        //收款明细
        CalculationMoneyView1 calculationMoneyView1 = this.calculationMoneyView;
        int amount = originalAmount;
        int memberAmonut = this.memberAmount;
        // The member amount is set on the view before setOriginalAmount, so the view already has
        // it when the original amount arrives.
        calculationMoneyView1.memberAmount = memberAmonut;
        if (memberAmonut > 0) {
            calculationMoneyView1.memberGroup.setVisibility(View.VISIBLE);
            calculationMoneyView1.memberPriceText.setText(String.format("¥%s", MoneyFormatter.formatAmountPlain(memberAmonut)));
        } else {
            calculationMoneyView1.memberGroup.setVisibility(View.GONE);
        }
        calculationMoneyView1.setOriginalAmount(amount);
        String accessText = getInputText();
        // Text already in the search input is applied again against the new amounts, after
        // clearing the coupons from the old calculation.
        if (!TextUtils.isEmpty(accessText)) {
            OrderCouponStore.getInstance().clear();
            calculationMoneyView.setSearchContentMsg(accessText);
            calculationMoneyView.searchCoupon(accessText);
        }
    }

    @Override
    public final List<RqSearchOrderCoupon.CouponOrderInfo> getOrderBaseList() {
        if (consumerDetails == null) {
            // With no details the caller gets an empty list, so the coupon search gets no items.
            ToastUtils.showToast("客人消费详情数据异常，请重新发起收款");
            return new ArrayList<>();
        }
        couponOrderInfos = new ArrayList<>();
        for (ConsumerDetail c : consumerDetails) {
            List<ConsumerServiceDetail> consumerServiceDetails = c.getConsumerServiceList();
            // Bills without service lines add nothing to the list.
            if (consumerServiceDetails == null)
                continue;
            for (ConsumerServiceDetail serviceDetail : consumerServiceDetails) {
                RqSearchOrderCoupon.CouponOrderInfo couponOrderInfo = new RqSearchOrderCoupon.CouponOrderInfo();
                couponOrderInfo.setId(serviceDetail.getObjectId());
                couponOrderInfo.setName(serviceDetail.getName());
                couponOrderInfo.setType(serviceDetail.getType());
                int memberPrice = serviceDetail.getMemberPrice();
                // The member price falls back to the list price: member price 0 and price 300
                // gives an amount of 300.
                if (memberPrice <= 0) {
                    memberPrice = serviceDetail.getPrice();
                }
                couponOrderInfo.setAmount(memberPrice);
                couponOrderInfo.setCount(serviceDetail.getNum());
                couponOrderInfo.setCategoryName(null);
                couponOrderInfo.setBellCode(serviceDetail.getBellCode());
                couponOrderInfos.add(couponOrderInfo);
            }
        }
        return couponOrderInfos;
    }

    @Override
    public final void resetViews() {
        super.resetViews();
        // Hides the bill details and the bottom bar along with whatever the superclass resets.
        billDetailsView.setVisibility(View.GONE);
        if (addPayGroup != null) {
            addPayGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setSubmitEnabled(boolean enabled) {
        // The argument is ignored, so the submit control always stays enabled. Blocking on low
        // balance is left to notifyAmountChanged.
        super.setSubmitEnabled(true);
    }

    public final int getPayAmount() {
        // Returns 0 when the calculation view is missing, which notifyAmountChanged shows as
        // "完成收款".
        if (calculationMoneyView == null) {
            return 0;
        }
        return calculationMoneyView.getPayAmount();
    }

    @Override
    public final void notifyAmountChanged() {
        int amount = getPayAmount();
        // Example: balance 500 and amount 800 disables the button with "余额不足"; amount 0 gives
        // "完成收款", any other amount within the balance gives "添加收款". Without member info there is
        // no balance check.
        if (memberInfo != null && memberInfo.getTotalBalance() < amount) {
            // payButton exists only after showItems has built the bar, so this relies on that
            // having run first.
            payButton.setText("余额不足");
            payButton.setEnabled(false);
        } else {
            payButton.setEnabled(true);
            payButton.setText(amount == 0 ? "完成收款" : "添加收款");
        }
    }

    public final void showRemarkDialog(String type, int memoneyInt, String moneyViewText, boolean defaultInt) {
        // One dialog is created lazily and reused; its fields are reset on each call.
        if (remarkDialog == null) {
            remarkDialog = new MemberPayPasswordDialog(this);
        }
        // defaultInt chooses SMS mode on the dialog.
        remarkDialog.setSmsMode(defaultInt);
        //清空上次输入
        remarkDialog.passwordInput.codeEdit.setText("");
        remarkDialog.smsInput.setText("");
        remarkDialog.amountText.setText(MoneyFormatter.formatAmount(memoneyInt));
        // The moneyViewText argument is stored as the dialog's phone number.
        remarkDialog.phoneNumber = moneyViewText;
        // One callback, which carries the given type, serves both password completion and the
        // dialog's input listener.
        PasswordCallback callback = new PasswordCallback(this, type);
        remarkDialog.passwordInput.completeListener = callback;
        remarkDialog.inputListener = callback;
        remarkDialog.show();
    }

    @Override
    public final void onSubmitSuccess() {
        // Goes through this class's hideLoading, so after a successful submit the bottom bar and
        // bill details are hidden too.
        hideLoading();
    }

    public final void cancelOrder(long orderId) {
        showProgress("取消订单中...");
        // The order is identified by businessId with order type "intranet", the same type
        // loadOrderCalculation queries.
        HashMap<String, Object> map = new HashMap<>();
        //支付订单
        map.put("businessId",orderId);
        map.put("orderType","intranet");
        RequestBody createBody = HttpParamUtil.createBody(map);
        HttpRequest call = HttpEngine.getInstance().getService(BillService.class).cancelOrder(createBody);
        HttpEngine.getInstance().request(call,new HttpObserver<PayOrderInfo>(0) {
            @Override
            public final void onFailure(ServerException e) {
                // A failed cancel is only logged at INFO, and the screen closes anyway, so leaving
                // never waits on a successful cancel.
                dismissLoading();
                String message = e.getMessage();
                Logger2.log(Log.INFO,MemberPayActivity.this.tag,message);
                exitWithAnimation();
            }

            @Override
            public final void onSuccess2(PayOrderInfo data) {
                dismissLoading();
                exitWithAnimation();
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10010 brings a discount calculation result, which is handed to the calculation view; an
        // empty intent or a missing view stops here.
        if (requestCode == 10010 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            ResponseCalculationDiscountAmount responseCalculationDiscountAmount = data.getParcelableExtra("calculationAmountData");
            if (calculationMoneyView == null) {
                return;
            }
            calculationMoneyView.bindDiscountAmount(responseCalculationDiscountAmount);
        } else if (requestCode == 8989 && resultCode == RESULT_OK) {
            // Any OK result for 8989 closes this screen.
            exitWithAnimation();
        } else if (requestCode == 4673 && resultCode == RESULT_OK) {
            //修改备注返回，已有订单时同步备注
            if (data == null) {
                return;
            }
            String remark = data.getStringExtra("remark");
            // With no order yet the new remark is not sent; it still reaches the server through
            // descriptionText when showMemberInfo creates the order.
            if (orderId != 0) {
                showDefaultLoading();
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderId",orderId);
                map.put("remark",remark);
                RequestBody createBody = HttpParamUtil.createBody(map);
                HttpRequest call =
                        HttpEngine.getInstance().getService(ShopApi.class).updateOrderRemark(createBody);
                // MemberPayCallback3 gets the new remark along with the activity.
                HttpEngine.getInstance().request(call,new MemberPayCallback3(this,remark));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        long orderId = this.orderId;
        // With no order there is nothing to cancel and normal back handling runs.
        if (orderId == 0) {
            super.onBackPressed();
            return;
        }
        //已创建订单，退出前取消
        cancelOrder(orderId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MemberPayPresenter) presenter).attachView(this);
        titleView.setTitleText("会员支付");
        // Registers this activity as both the coupon callback and the order data source; onDestroy
        // clears both references.
        calculationMoneyView.couponCallback = this;
        calculationMoneyView.dataSource = this;
        refreshRemarkView();
    }

    public final void refreshRemarkView() {
        // Empty remark text hides the remark group and labels the action "添加"; otherwise the group
        // shows and the label is "编辑".
        if (TextUtils.isEmpty(descriptionText.getText().toString())) {
            remarkGroup.setVisibility(View.GONE);
            descriptionAccessText.setText("添加");
        } else {
            remarkGroup.setVisibility(View.VISIBLE);
            descriptionAccessText.setText("编辑");
        }
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
        // Hides the bottom bar and bill details whenever loading is hidden through this method,
        // not only on reset.
        if (addPayGroup != null) {
            addPayGroup.setVisibility(View.GONE);
        }
        if (billDetailsView != null) {
            billDetailsView.setVisibility(View.GONE);
        }
    }

    public final void loadDiscountWay() {
        // The config list is looked up by the key "member_pay_discount_way", and the same key is
        // matched in the result.
        HttpRequest call = HttpEngine.getInstance().getService(ShopApi.class).getMemberConfigList("member_pay_discount_way");
        HttpEngine.getInstance().request(call,new HttpObserver<List<ClubSwitch>>(0) {
            @Override
            public final void onFailure(ServerException e) {
                // A failed config fetch still goes on to the payment query, with discountWayValue
                // left unchanged.
                showError(e);
                loadOrderCalculation(MemberPayActivity.this, orderId);
            }

            @Override
            public final void onSuccess2(List<ClubSwitch> data) {
                if (data != null) {
                    for (ClubSwitch clubSwitch : data) {
                        if ("member_pay_discount_way".equals(clubSwitch.getConfigKey())) {
                            discountWayValue = clubSwitch.getConfigValue();
                            // Value "2" shows the member's scale as a discount label: scale 8500
                            // gives 8500 / 1000 = 8.5, shown as "8.5折".
                            if ("2".equals(clubSwitch.getConfigValue())) {
                                if (memberInfo != null && calculationMoneyView != null) {
                                    String str = String.format("%.1f折", memberInfo.getScale() / 1000D);
                                    calculationMoneyView.setMemberDiscountInfo(str);
                                }
                            }
                            // Only the first entry with this key is used.
                            break;
                        }
                    }
                }
                // The payment query waits until discountWayValue is settled, because
                // loadOrderCalculation reads it to decide on the member type.
                loadOrderCalculation(MemberPayActivity.this, orderId);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The coupon store is a singleton, so it is cleared here to keep this order's coupons out
        // of the next screen.
        OrderCouponStore.getInstance().clear();
        if (calculationMoneyView != null) {
            // Detaches the activity so the calculation view holds no reference to it after
            // destruction.
            calculationMoneyView.couponCallback = null;
            calculationMoneyView.dataSource = null;
        }
    }
}
