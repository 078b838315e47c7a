/*
 * Adds a combined-payment section to the bill details screen, in which the payable amount can be
 * split across picked members, server-loaded bookkeeping rows and two built-in types. bindViews
 * inserts the section's layout into the parent screen, finds its views and requests the
 * bookkeeping types. Those types are drawn as clickable rows by showBookkeepingTypes, and members
 * picked on another screen arrive through onActivityResult. Any change to the members or to the
 * bookkeeping amounts should be followed by refreshRemainingAmount, which keeps remainingAmount
 * and the confirm button text current. submitCombination then copies the split into a PayPresenter
 * and creates the order.
 */
package com.garvono.shop.share.room.pay;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.order.RqCreateIntranetOrder;
import com.garvono.shop.share.bean.statement.BookkeepingType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.DensityUtil;
import unnamed.ActionClickListener5;
import unnamed.ActionClickListener9;
import unnamed.ActivityItemClickListener2;
import unnamed.BillService;
import unnamed.BookkeepingTypeCallback;
import unnamed.BookkeepingView;
import unnamed.ClickHandler5;
import unnamed.ClickListener;
import unnamed.ColorResources;
import unnamed.CombinationPayObserver;
import unnamed.DisplayUtils;
import unnamed.HttpRequest;
import unnamed.ImageLoader2;
import unnamed.Logger2;
import unnamed.MoneyFormatter;
import unnamed.MoneyInputDialog;
import unnamed.OrderCouponStore;
import unnamed.PayPresenter;
import unnamed.PaymentAmountCallback;
import unnamed.PaymentHelper;
import unnamed.PaymentType;
import unnamed.RoomBillPresenter;
import unnamed.ShopApi;
import unnamed.ToastUtils;
import unnamed.ViewClickDispatcher;

public class CombinationPayActivity1 extends BillDetailsActivity implements BookkeepingView {

    public static final int initialValue = 0;
    public LinearLayout memberContainer;
    public TextView addMemberButton;
    public LinearLayout bookkeepingContainer;
    public LinearLayout xmdContainer;
    public TextView xmdPayed;
    public LinearLayout cashContainer;
    public TextView cashView;
    /**
     * Built-in bookkeeping type created in bindViews with a fixed id and name, so it exists
     * without the server list; cashType below is built the same way.
     */
    public BookkeepingType receivedType;
    public BookkeepingType cashType; //现金对象
    public PaymentHelper paymentHelper;

    /**
     * Bookkeeping amounts keyed by String; each value is read as an Integer and subtracted in
     * refreshRemainingAmount. The same map is returned by getExtraParams and copied into the
     * PayPresenter on submit.
     */
    public final HashMap bookkeepingAmounts = new HashMap<>();
    /**
     * Members picked for payment, as MemberInfo; duplicates are refused in onActivityResult
     * through contains, so MemberInfo equality decides what counts as the same member.
     */
    public final ArrayList selectedMembers = new ArrayList<>();
    /**
     * Pay amount left after member and bookkeeping amounts; it is only recomputed by
     * refreshRemainingAmount and can go below zero.
     */
    public int remainingAmount;
    /**
     * Created on first use in showBookkeepingDialog and then reused for every row.
     */
    public MoneyInputDialog inputDialog;

    /**
     * Recomputes from scratch rather than adjusting the old value, so calling it repeatedly is
     * harmless. Example: pay amount 10000, one member paying 3000 and bookkeeping values 1500 and
     * 500 leave 5000, and the button shows that amount.
     */
    public final void refreshRemainingAmount() {

        this.remainingAmount = getPayAmount();


        // A member's own pay amount counts against the total whatever its size.
        if (this.selectedMembers.size() > 0) {
            for (MemberInfo memberInfo : (ArrayList<MemberInfo>) this.selectedMembers) {
                int amount = memberInfo.getPayAmount();
                this.remainingAmount = this.remainingAmount - amount;
            }
        }

        if (this.bookkeepingAmounts.size() > 0) {
            Iterator iterator = this.bookkeepingAmounts.values().iterator();

            while (iterator.hasNext()) {
                int amount = ((Integer) iterator.next()).intValue();
                this.remainingAmount = this.remainingAmount - amount;
            }
        }

        // Zero or an overpayment both switch the button to the finishing label instead of showing
        // an amount.
        if (this.remainingAmount <= 0) {
            this.confirmButton.setText("完成收款");
        } else {
            BillDetailsActivity.setPayButtonText(this.confirmButton,  this.remainingAmount);
        }

    }

    /**
     * Called when the bill's amounts change: the remaining amount is recomputed before the log
     * line reads the new pay amount.
     */
    @Override
    public final void notifyAmountChanged() {
        this.refreshRemainingAmount();
        String format = "onCompleteCalculation ==>> 账单详情的应付金额：" + this.getPayAmount();
        Logger2.log(Log.INFO, tag, format);
    }

    /**
     * Returns the value from the last refreshRemainingAmount call, not a fresh calculation.
     */
    @Override
    public final int getDefaultDiscount() {
        return this.remainingAmount;
    }

    /**
     * Runs the parent's bindings first, then wires this section's views.
     */
    @Override
    public final void bindListeners() {
        super.bindListeners();
        addMemberButton.setOnClickListener(new ActionClickListener9(3, this));
        // showBookkeepingDialog reads a view's tag as an Integer, so every amount view is given a
        // starting tag of 0 before any click can open the dialog.
        xmdPayed.setTag(Integer.valueOf(0));

        xmdContainer.setOnClickListener(new ActionClickListener5(0, this));

        cashView.setTag(Integer.valueOf(0));

        cashContainer.setOnClickListener(new ViewClickDispatcher(23, this));

        confirmButton.setOnClickListener(new ClickHandler5(22, this));


    }


    /**
     * The order matters here: the merged layout has to be in the tree before the findViewById
     * calls below can find its views, and the bookkeeping request goes out only after all fields
     * are set.
     */
    @Override
    public final void bindViews() {
        ViewGroup container = findViewById(R.id.ly_container);
        View view = LayoutInflater.from(this).inflate(R.layout.merge_combination_pay, container, false);
        // The section is inserted at index 2, so ly_container must already hold at least two
        // children or addView throws.
        container.addView(view, 2);
        super.bindViews();

        this.memberContainer = findViewById(R.id.ly_container_member);
        this.addMemberButton = findViewById(R.id.tv_add_member_pay);
        this.bookkeepingContainer = findViewById(R.id.ly_container_bookkeeping);
        this.xmdContainer = findViewById(R.id.ly_container_xmd);
        this.xmdPayed = findViewById(R.id.tv_xmd_payed);
        this.cashContainer = findViewById(R.id.ly_container_cash);
        this.cashView = findViewById(R.id.tv_cash);
        // These two types are built locally with fixed ids and status 1 instead of coming from the
        // bookkeeping request.
        this.receivedType = new BookkeepingType();
        this.receivedType.setId(111222L);
        this.receivedType.setName("小摩豆已收款");
        this.receivedType.setStatus(1);
        this.cashType = new BookkeepingType();
        this.cashType.setId(111333L);
        this.cashType.setName("现金");  //现金类型
        this.cashType.setStatus(1);

        // The reply is handled by BookkeepingTypeCallback, which receives this activity.
        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopApi.class).getBookkeepingType();
        HttpEngine.getInstance().request(httpRequest, new BookkeepingTypeCallback(this));

    }

    /**
     * Rebuilds the bookkeeping rows. A null or empty list changes nothing, so any rows already
     * shown stay. Each row gets a name, an amount view tagged 0 and a click listener bound to that
     * view and its type.
     */
    public static void fillBookkeepingViews(CombinationPayActivity1 activity, List bookkeepingTypes) {
        if (bookkeepingTypes != null && !bookkeepingTypes.isEmpty()) {
            int containerSize = activity.bookkeepingContainer.getChildCount();
            // Keeps the first three children and the last one and removes the rows between them.
            // Example: 10 children remove 6 views starting at index 3, leaving indices 0–2 and the
            // final child; new rows are then appended after it.
            if (containerSize > 4) {
                activity.bookkeepingContainer.removeViews(3, containerSize - 4);
            }

            int rowHeight = DensityUtil.dpToPx(activity, 52.0F);
            int dividerHeight = DensityUtil.dpToPx(activity, 0.5F);
            int padding = DensityUtil.dpToPx(activity, 15.0F);
            Iterator iterator = bookkeepingTypes.iterator();

            while (iterator.hasNext()) {
                BookkeepingType type = (BookkeepingType) iterator.next();
                LinearLayout bookkeepingLayout = new LinearLayout(activity.bookkeepingContainer.getContext());
                bookkeepingLayout.setBackgroundResource(R.drawable.state_btn_general);
                bookkeepingLayout.setOrientation(LinearLayout.HORIZONTAL);
                bookkeepingLayout.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams bookkeepingLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                bookkeepingLayoutParams.height = rowHeight;
                TextView textView = new TextView(activity.bookkeepingContainer.getContext());
                textView.setText(type.getName());

                textView.setTextColor(ColorResources.ColorResolver.resolve(activity, R.color.text3));
                textView.setTextSize(15.0F);
                textView.setPadding(padding, 0, 0, 0);
                bookkeepingLayout.addView(textView);
                TextView amountView = new TextView(activity.bookkeepingContainer.getContext());
                // A tag of 0 marks that no amount has been entered yet; showBookkeepingDialog adds
                // this tag to the remaining amount.
                amountView.setTag(Integer.valueOf(0));
                amountView.setPadding(0, 0, padding, 0);
                amountView.setTextSize(15.0F);
                amountView.setHintTextColor(ColorResources.ColorResolver.resolve(activity, R.color.text9));
                amountView.setTextColor(ColorResources.ColorResolver.resolve(activity, R.color.text3));
                amountView.setHint("¥0.00");
                amountView.setCompoundDrawablePadding(20);
                amountView.setGravity(Gravity.END);
                DisplayUtils.setDrawable(R.mipmap.mine_next_icon, amountView, false);
                LinearLayout.LayoutParams amountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                amountParams.weight = 1.0F;
                bookkeepingLayout.addView(amountView, amountParams);
                bookkeepingLayout.setOnClickListener(new ActivityItemClickListener2(activity, amountView, type, 3));
                activity.bookkeepingContainer.addView(bookkeepingLayout, bookkeepingLayoutParams);
                // The divider is decided from indexOf, so it depends on the first matching
                // position of the type in the list, not on the loop position.
                if (bookkeepingTypes.indexOf(type) != bookkeepingTypes.size() - 1) {
                    View divider = new View(activity.bookkeepingContainer.getContext());
                    divider.setBackgroundColor(ColorResources.ColorResolver.resolve(activity, R.color.divider));
                    LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dividerParams.height = dividerHeight;
                    dividerParams.leftMargin = padding;
                    dividerParams.rightMargin = padding;
                    activity.bookkeepingContainer.addView(divider, dividerParams);
                }
            }

        }
    }

    /**
     * Clears every member row but keeps the container's last child. New rows are added at index 0,
     * so the last member in the list ends up on top. A null or empty list only clears the rows and
     * leaves the add button's visibility as it was.
     */
    public final void refreshMemberViews(ArrayList memberInfos) {
        int removeCount = this.memberContainer.getChildCount();
        if (removeCount > 1) {
            this.memberContainer.removeViews(0, removeCount - 1);
        }

        if (memberInfos != null && !memberInfos.isEmpty()) {
            // The add button hides once four members are selected.
            addMemberButton.setVisibility(memberInfos.size() >= 4 ? View.GONE : View.VISIBLE);
            int rowHeight = DensityUtil.dpToPx(this, 52.0F);
            int divHeight = DensityUtil.dpToPx(this, 0.5F);
            int padding = DensityUtil.dpToPx(this, 15.0F);
            int avatarSize = DensityUtil.dpToPx(this, 26.0F);

            // Trace for two members A and B: A goes in at 0 with a divider at 1, then B goes in at
            // 0 and its divider at 1, giving B, divider, A, divider, then the kept child.
            for (int i = 0; i < memberInfos.size(); ++i) {
                MemberInfo info = (MemberInfo) memberInfos.get(i);
                LinearLayout memberLayout = new LinearLayout(this);
                memberLayout.setOrientation(LinearLayout.HORIZONTAL);
                memberLayout.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.height = rowHeight;
                CircleImageView avatarImg = new CircleImageView(this);
                // The avatar border reuses the 0.5dp divider height.
                avatarImg.setBorderWidth(divHeight);
                avatarImg.setBorderColor(ColorResources.ColorResolver.resolve(this, R.color.colorPrimary));
                avatarImg.setBorderOverlay(true);
                ImageLoader2.getInstance()
                        .display(avatarImg, info.getAvatarUrl(), R.mipmap.mine_default_avatar_icon);
                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imgParams.width = avatarSize;
                imgParams.height = avatarSize;
                imgParams.leftMargin = padding;
                memberLayout.addView(avatarImg, imgParams);
                TextView nicknameView = new TextView(this);
                nicknameView.setText(info.getNickname());
                nicknameView.setTextSize(15.0F);

                nicknameView.setTextColor(ColorResources.ColorResolver.resolve(this, R.color.text3));
                nicknameView.setPadding(20, 0, 10, 0);
                memberLayout.addView(nicknameView);
                TextView phoneView = new TextView(this);
                phoneView.setText(info.getPhone());
                phoneView.setTextSize(12.0F);

                phoneView.setTextColor(ColorResources.ColorResolver.resolve(this, R.color.text9));
                phoneView.setPadding(12, 2, 12, 2);
                phoneView.setBackgroundResource(R.drawable.shape_bg_5dp);
                memberLayout.addView(phoneView);
                TextView amountView = new TextView(this);

                amountView.setTextColor(ColorResources.ColorResolver.resolve(this, R.color.text3));
                amountView.setTextSize(15.0F);
                amountView.setText("¥" + MoneyFormatter.formatMoney(info.getPayAmount()));
                amountView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams amountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                amountParams.weight = 1.0F;
                memberLayout.addView(amountView, amountParams);
                ImageView deleteView = new ImageView(this);
                deleteView.setImageResource(R.mipmap.checkout_icon_delete);
                LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                deleteParams.rightMargin = padding;
                deleteParams.leftMargin = padding / 2;
                // The delete icon is square: the 15dp padding in pixels plus 5 pixels.
                deleteParams.height = deleteParams.width = padding + 5;
                deleteView.setOnClickListener(new ClickListener(20, this, info));
                memberLayout.addView(deleteView, deleteParams);
                this.memberContainer.addView(memberLayout, 0, params);
                // The loop stops right after the row for index 3, so at most four rows are drawn
                // and that fourth row gets no divider.
                if (i > 2) {
                    break;
                }

                View divider = new View(this);
                divider.setBackgroundColor(ColorResources.ColorResolver.resolve(this, R.color.divider));
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dividerParams.height = divHeight;
                dividerParams.leftMargin = padding;
                dividerParams.rightMargin = padding;
                this.memberContainer.addView(divider, 1, dividerParams);
            }

        }
    }

    /**
     * Opens the amount dialog for one bookkeeping row. The subtitle shows what this row may take:
     * its current amount plus the unassigned remainder.
     */
    public final void showBookkeepingDialog(TextView view, BookkeepingType type) {
        if (this.inputDialog == null) {
            this.inputDialog = new MoneyInputDialog(this);
        }

        // Example: the row already holds 2000 and 3000 is still unassigned, so the subtitle offers
        // 5000. Counting the row's own amount lets it be re-entered without first clearing it.
        int currentAmount = ((Integer) view.getTag()).intValue();
        currentAmount = currentAmount + this.remainingAmount;
        String subtitle = String.format("剩余应付金额：¥%s", MoneyFormatter.formatMoney(currentAmount));
        MoneyInputDialog dialog = this.inputDialog;
        dialog.moneyInput.setHint("请输入金额");
        dialog.titleView.setText(type.getName());
        TextView subtitleView = dialog.subTitleView;
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(View.VISIBLE);
        // The listener is replaced on every open so the shared dialog reports to the row and type
        // just clicked.
        dialog.listener = new PaymentAmountCallback(this, view, type);
        // Input is cleared on every open because the dialog instance is shared between rows.
        inputDialog.clearInput();
        inputDialog.show();
    }

    /**
     * Returns the live list, not a copy, so changes made by callers show up here.
     */
    @Override
    public final List<MemberInfo> getMemberList() {
        return this.selectedMembers;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request or result codes are ignored here.
        if (requestCode == 10008) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }

                // A null extra is not checked for here.
                MemberInfo memberInfo = (MemberInfo) data.getParcelableExtra("memberInfo");
                // A member already in the list is refused with a toast, and nothing is redrawn or
                // recomputed.
                if (this.selectedMembers.contains(memberInfo)) {
                    ToastUtils.showToast("该会员已经存在，请删除后在添加");
                    return;
                }

                this.selectedMembers.add(memberInfo);
                this.refreshMemberViews(this.selectedMembers);
                this.refreshRemainingAmount();
            }

        }
    }

    /**
     * Creates the bill's order with the amounts shown; CombinationPayObserver then pays it through a
     * PayPresenter that holds the picked members and bookkeeping amounts.
     */
    public final void submitCombination(PaymentType type) {
        // The presenter must be a RoomBillPresenter; it supplies the bill ids, room and total.
        RoomBillPresenter bill = (RoomBillPresenter) presenter;
        PayPresenter pay = new PayPresenter(this);
        pay.attachView(this);
        pay.amounts = new RqCreateIntranetOrder();
        pay.amounts.setBills(bill.billIds);
        pay.amounts.setRoomId(bill.roomStatus.getRoomId());
        pay.amounts.setPayChannel(type.code);
        pay.amounts.setTotalAmount(bill.totalAmount);
        pay.amounts.setReduceAmount(getReduceAmount());
        pay.amounts.setNonDiscountAmount(getNonDiscountAmount());
        pay.amounts.setPayAmount(getPayAmount());
        pay.amounts.setRemark(getRemark());
        // Only the coupons that OrderCouponStore holds as usable at this moment are sent with the
        // order.
        pay.amounts.setVerifyParamList(OrderCouponStore.getInstance().usableCoupons);
        pay.memberInfos.addAll(selectedMembers);
        pay.bookkeepingInfo.putAll(bookkeepingAmounts);
        // The presenter's orderType field receives the remaining amount as it stands now.
        pay.orderType = remainingAmount;
        pay.roomStatus = bill.roomStatus;
        // Progress is shown before the request goes out; the order reply goes to
        // CombinationPayObserver together with the presenter and payment type.
        showProgress("生成订单中...");
        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).createIntranetOrder(pay.amounts);
        HttpEngine.getInstance().request(request, new CombinationPayObserver(pay, type));
    }

    @Override
    public final void showBookkeepingTypes(List<BookkeepingType> bookkeepingTypes) {
        fillBookkeepingViews(this, bookkeepingTypes);
    }

    @Override
    public final void showCategories(ArrayList memberInfos) {
        refreshMemberViews(memberInfos);
    }

    /**
     * The amount argument is ignored; the title is taken from getPayAmount.
     */
    @Override
    public final void showTitle(String amount) {
        setPayAmountText(getPayAmount());
    }

    /**
     * The argument is ignored; the button text comes from recomputing the remaining amount.
     */
    @Override
    public final void showPayButtonText(String amount) {
        refreshRemainingAmount();
    }

    /**
     * Returns the live bookkeeping map itself.
     */
    @Override
    public final Map<String, Integer> getExtraParams() {
        return this.bookkeepingAmounts;
    }

}
