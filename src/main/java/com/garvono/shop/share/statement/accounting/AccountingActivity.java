/*
 * Runs a bookkeeping screen that lists a statement's services and goods and, for an entry with no
 * order id yet, lets the user adjust the amount and confirm it. The presenter built in
 * createPresenter feeds data back through showItemDetail. That method picks either the editable
 * money view or the read-only order amount view, rebuilds one row per service, and enables the
 * buttons according to the amount. The money view is given this activity as its MoneyInterface,
 * and onAmountChanged reads the pay amount back through getPageSize to relabel the confirm button.
 * On back press, the presenter's current statement is compared with its stored request to decide
 * whether to ask before closing.
 */
package com.garvono.shop.share.statement.accounting;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.RqSearchOrderCoupon;
import com.garvono.shop.share.bean.coupon.ServiceCommodityVerifyInfo;
import com.garvono.shop.share.bean.order.PayOrderInfo;
import com.garvono.shop.share.bean.statement.RqStatement;
import com.garvono.shop.share.bean.statement.StatementItemInfo;
import com.garvono.shop.share.bean.statement.StatementServiceItemInfo;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.common.CalculationMoneyView;
import com.garvono.shop.share.widget.view.OrderAmountInfoView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountingClickListener;
import unnamed.PayChannelDialog;
import unnamed.ActionClickListener;
import unnamed.ActionClickListener5;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.BookkeepingPresenter;
import unnamed.CallbackDispatcher2;
import unnamed.CategorySelectListener;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler5;
import unnamed.ConfirmDialog;
import unnamed.DateFormatUtil;
import unnamed.DensityUtil;
import unnamed.DialogClickListener;
import unnamed.DisplayUtils;
import unnamed.ImageLoader2;
import unnamed.Interpolation;
import unnamed.LoginUserManager;
import unnamed.Logger2;
import unnamed.MoneyFormatter;
import unnamed.MoneyInputDialog;
import unnamed.MoneyInterface;
import unnamed.OperationDialog;
import unnamed.RemarkDialog2;
import unnamed.StatementView;
import unnamed.TitleBackListener;
import unnamed.ViewActionListener;

/**
 * 记账/开单页面
 */
public class AccountingActivity extends BaseActivity4 implements StatementView, MoneyInterface {

    /**
     * A pay amount equal to this value makes onAmountChanged show the plain completion text
     * instead of an amount-specific receipt label.
     */
    public static final int INITIAL_VALUE = 0;
    // 标题栏
    public TitleView titleView;
    // 项目
    public ConstraintLayout addProjectLayout;
    // 商品
    public ConstraintLayout addGoodsLayout;
    // 订单信息
    public OrderAmountInfoView orderAmountView;
    // 记账金额
    public CalculationMoneyView moneyView;
    // 底部按钮
    public Group bottomButtonGroup;
    // 退出时弹框
    public ConfirmDialog closeDialog;
    // 项目/商品容器
    public LinearLayout serviceContainer;
    // 访问描述
    public ConstraintLayout accessContainer;
    public LinearLayout accessDescriptionLayout;
    public TextView accessDescriptionText;

    //  描述
    public TextView descriptionText;
    public LinearLayout descriptionLayout;
    //  描述编辑
    public RemarkDialog2 remarkEditor;
    public Button btnOther;
    public Button btnConfirm;
    public View emptyView;
    public MoneyInputDialog helper;
    //Popup
    public OperationDialog selectPopup;
    public PayChannelDialog holder;

    @Override
    public final int getLayoutId() {
        prepareLayout();
        return R.layout.activity_accounting;
    }

    @Override
    public final void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        accessContainer = (ConstraintLayout) findViewById(R.id.cl_access);
        addProjectLayout = (ConstraintLayout) findViewById(R.id.cl_add_project_btn);
        addGoodsLayout = (ConstraintLayout) findViewById(R.id.cl_add_goods_btn);
        // The money view gets this activity as its MoneyInterface, so the amount getters below are
        // reachable from it.
        moneyView = findViewById(R.id.calculation_money);
        moneyView.setMoneyInterface(this);
        orderAmountView = findViewById(R.id.cl_order_detail);
        // Modification records are hidden in the order amount view on this screen.
        orderAmountView.setDisplayModifyRecord(false);
        serviceContainer = (LinearLayout) findViewById(R.id.ll_service_container);
        accessDescriptionLayout = findViewById(R.id.ll_description_access);
        accessDescriptionText = findViewById(R.id.tv_description_access);
        descriptionText = findViewById(R.id.tv_description);
        descriptionLayout = findViewById(R.id.ll_description);
        bottomButtonGroup = findViewById(R.id.group_bottom_btn);
        btnOther = findViewById(R.id.btn_other);
        btnConfirm = findViewById(R.id.btn_confirm);
        emptyView = findViewById(R.id.v_empty);
        // The selection popup is built once here and keeps its category listener for the
        // activity's lifetime.
        selectPopup = new OperationDialog(this);
        selectPopup.listener = new CategorySelectListener(this, 1);
    }

    @Override
    public final void initListeners() {
        // Every listener below dereferences a view field, so initViews must already have run or
        // these calls throw NullPointerException.
        titleView.setBackListener(new ClickDispatcher(21, this));
        // 引入项目
        addProjectLayout.setOnClickListener(new ViewActionListener(22, this));
        // 引入商品
        addGoodsLayout.setOnClickListener(new AccountingClickListener(this, 0));
        //描述
        accessDescriptionLayout.setOnClickListener(new ActionClickListener5(5, this));
        //其他
        btnOther.setOnClickListener(new TitleBackListener(this, 0));
        // 记账下单
        btnConfirm.setOnClickListener(new ClickHandler5(29, this));
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new BookkeepingPresenter(this);
    }

    @Override
    public final void onBackPressed() {
        showCloseConfirmDialog();
    }

    /**
     * 弹框提示退出
     */
    public final void showCloseConfirmDialog() {
        // This cast relies on the presenter being the BookkeepingPresenter that createPresenter
        // returns.
        BookkeepingPresenter presenter = (BookkeepingPresenter) this.presenter;
        // A fresh request is built from the presenter's live statement item so it can be compared
        // with the snapshot in statementRequest.
        RqStatement statement = new RqStatement(presenter.statementItem);
        // Only prompts when the current statement differs from the snapshot in statementRequest;
        // an unchanged page closes at once without a dialog.
        if (presenter.statementRequest.isDiff(statement)) {
            // The dialog is created lazily once and reused; its title, content and confirm
            // listener are reassigned on every showing.
            if (closeDialog == null) {
                closeDialog = new ConfirmDialog(this);
            }
            closeDialog.titleText.setText("关闭页面");
            closeDialog.contentText.setText("关闭后，编辑信息将丢失");
            closeDialog.confirmListener = new DialogClickListener(7, this);
            closeDialog.show();
        } else {
            closeActivity();
        }
    }

    /**
     * 修改支付按钮显示
     */
    @Override
    public final void onAmountChanged() {
        final String format = "支付金额:";
        // getPageSize returns the money view's pay amount, so this is the amount still to collect.
        int mPayAmount = getPageSize();
        Logger2.log(Log.ERROR, tag, Interpolation.format(format, mPayAmount));
        // For example, a pay amount of 0 sets the text to 完成收款, while 1500 hands 1500 to
        // DisplayUtils.setReceiptButton.
        if (mPayAmount == INITIAL_VALUE) {
            btnConfirm.setText("完成收款");
        } else {
            DisplayUtils.setReceiptButton(btnConfirm, mPayAmount, true);
        }
    }

    @Override
    public final void showItemDetail(StatementItemInfo itemInfo, PayOrderInfo payOrderInfo, boolean load) {
        // An order id of zero selects the editable branch: bottom buttons shown, the other button
        // gated by the user's switch, and the original amount made clickable.
        if (itemInfo.getOrderId() == 0) {
            bottomButtonGroup.setVisibility(View.VISIBLE);
            String order = LoginUserManager.getInstance().user.getBookkeepingTypeSwitch();
            // The other button shows only for the exact string Y; any other value, including null,
            // hides it.
            if ("Y".equals(order)) {
                btnOther.setVisibility(View.VISIBLE);
            } else {
                btnOther.setVisibility(View.GONE);
            }
            moneyView.setOriginalAmountClick(new AccountingClickListener(this, 1));
            // When load is false, the total is recomputed from the service list and the voucher
            // list is rebuilt; when true, the item's existing amount is used and the voucher list
            // is left alone.
            if (!load) {
                ArrayList<ServiceCommodityVerifyInfo> selectedCommodityInfoList = new ArrayList<>();
                if (itemInfo.getServiceList() != null && itemInfo.getServiceList().size() > 0) {
                    int count = 0;
                    for (StatementServiceItemInfo service : itemInfo.getServiceList()) {
                        ServiceCommodityVerifyInfo info = new ServiceCommodityVerifyInfo();
                        info.setObjectId(service.getObjectId());
                        // Worked example: a regular type 1 service priced 8800 adds 8800, keeping
                        // its unit price and num. A type 1 with bell code add priced 3000 on
                        // renewal adds 3000, but its info is zeroed. A type 2 at 500 times 3 adds
                        // 1500 with info price 1500. The total is 13300.
                        if (service.getType() == 1) {
                            if ("add".equals(service.getBellCode()) || "add_item".equals(service.getBellCode())) {
                                //判断是否是加钟或者加项
                                count += service.getRenewPrice();
                                info.setObjectId(0);
                                info.setNum(0);
                                info.setPrice(0);
                            } else {
                                count += service.getPrice();
                                info.setPrice(service.getPrice());
                                info.setNum(service.getNum());
                            }
                        } else if (service.getType() == 2) {
                            //为商品的目前算项目单价*数量
                            count += service.getPrice() * service.getNum();
                            info.setNum(service.getNum());
                            info.setPrice(service.getPrice() * service.getNum());
                        }
                        // Each service adds one info entry, even one whose type is neither 1 nor
                        // 2; such an entry carries only its object id and adds nothing to the
                        // count.
                        selectedCommodityInfoList.add(info);
                    }
                    // The amount is overwritten only for a non-empty list; an empty or null list
                    // keeps the existing amount but still passes an empty voucher list.
                    itemInfo.setAmount(count);
                }
                moneyView.setVoucherList(selectedCommodityInfoList);
            }
            // A zero amount disables both buttons and dims their backgrounds to alpha 155 of 255;
            // any non-zero amount, even a negative one, restores full opacity.
            if (itemInfo.getAmount() != 0) {
                btnOther.setEnabled(true);
                btnOther.getBackground().setAlpha(255);
                btnConfirm.setEnabled(true);
                btnConfirm.getBackground().setAlpha(255);
            } else {
                btnOther.setEnabled(false);
                btnOther.getBackground().setAlpha(155);
                btnConfirm.setEnabled(false);
                btnConfirm.getBackground().setAlpha(155);
            }
        } else {
            // An existing order shows its type in the title. Its buttons are then hidden below,
            // because the money view branch requires an order id of zero.
            titleView.setTitleText("记账（" + itemInfo.getOrderTypeDisPlay() + "）");
        }
        // intranet 订单隐藏访问描述
        if ("intranet".equals(itemInfo.getOrderType())) {
            // This only ever hides the container; nothing here makes it visible again for a later
            // item of another type.
            accessContainer.setVisibility(View.GONE);
        }
        // 判断订单类型
        if ("bookkeeping".equals(itemInfo.getOrderType()) && itemInfo.getOrderId() == 0L) {
            moneyView.setVisibility(View.VISIBLE);
            orderAmountView.setVisibility(View.GONE);
            // The original amount is set after any recomputation above, so it reflects the summed
            // service prices when load is false.
            moneyView.setOriginalAmount(itemInfo.getAmount());
        } else {
            // In this read-only case, payment details come from payOrderInfo rather than the money
            // view.
            bottomButtonGroup.setVisibility(View.GONE);
            btnOther.setVisibility(View.GONE);
            moneyView.setVisibility(View.GONE);
            orderAmountView.setVisibility(View.VISIBLE);
            orderAmountView.setOrderInfo(payOrderInfo);
        }
        // 动态加载项目/商品
        serviceContainer.removeAllViews();
        if (itemInfo.getServiceList() != null && itemInfo.getServiceList().size() > 0) {
            for (StatementServiceItemInfo service : itemInfo.getServiceList()) {
                // 从xml生成视图
                View view = LayoutInflater.from(this).inflate(R.layout.item_statement_consume_detail,
                        serviceContainer, false);
                // 数据视图绑定处理
                ImageView ivLabelledStatus = view.findViewById(R.id.img_labelled_status);
                // Each row is inflated with the container as parent but not attached, so layout
                // params apply and addView attaches it later.
                ImageView ivLabelledCover = view.findViewById(R.id.img_cover);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvTech = view.findViewById(R.id.tv_tech);
                TextView tvCreateTime = view.findViewById(R.id.tv_create_time);
                TextView tvUpperBell = view.findViewById(R.id.tv_upper_bell);
                TextView tvCommissionTitle = view.findViewById(R.id.tv_commission_name);
                TextView tvCommission = view.findViewById(R.id.tv_commission);
                TextView tvDescription = view.findViewById(R.id.tv_description);
                // 贴标状态(5：已贴标，其他：未贴标)
                ivLabelledStatus.setImageResource(service.getStatus() == 5 ?
                        R.mipmap.icon_statement_labelled : R.mipmap.icon_statement_unlabelled);
                // 图片
                ImageLoader2.getInstance().display(DensityUtil.dpToPx(this, 4.0F),
                        R.mipmap.icon_default_item_cover, ivLabelledCover, service.getHeadImageUrl());
                // 名称、单价、数量
                String numPrice;
                // Type 1 rows show price, then 元/, the num and the unit name; other types show
                // only the unit price, and their quantity appears in the bell line instead.
                if (service.getType() == 1) {
                    numPrice = MoneyFormatter.format(service.getPrice()) + "元"
                            + "/" + service.getNum() + service.getUnitName();
                } else {
                    numPrice = "单价：" + MoneyFormatter.format(service.getPrice()) + "元";
                }
                tvTitle.setText(service.getName() + "(" + numPrice + ")");
                // 技师/人员
                String serialNo = service.getTechId() == 0 ? "无" : service.getSerialNo();
                // The label depends on type: technician for type 1 services, marketing staff for
                // all other types.
                tvTech.setText((service.getType() == 1 ? "服务技师：" : "营销人员：") + serialNo);
                // 下单人员
                tvCreateTime.setText(TextUtils.isEmpty(service.getCreateTime()) ? "下单人员：无" :
                        String.format("下单人员：%s (%s)", DateFormatUtil.reformatDate(service.getCreateTime(),
                                "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm:ss"), service.getOperator()));
                // 上钟类型
                tvUpperBell.setText(service.getType() == 1 ? "上钟类型：" + service.getBellName() : "商品数量：" + service.getNum());
                // 提成名称
                tvCommissionTitle.setText(
                        service.getType() == 1 ? "项目提成" : "商品提成"
                );
                // 提成金额(因为是未贴标显示未设，所以此判断为已贴标，显示提成。)
                if (service.getStatus() == 5) {
                    // Commission is shown in bold primary color only for status 5; every other
                    // status shows 未设 in normal weight.
                    tvCommission.setText("+￥" + MoneyFormatter.format(service.getCommissionAmount()));
                    tvCommission.setTextColor(getColor(R.color.colorPrimary));
                    tvCommission.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tvCommission.setText("未设");
                    tvCommission.setTextColor(getColor(R.color.text9));
                    tvCommission.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                // 上钟备注
                String remark = TextUtils.isEmpty(service.getRemark()) ? "暂无" : service.getRemark();
                // An empty or null remark shows 暂无.
                tvDescription.setText((service.getType() == 1 ? "项目备注：" : "商品备注：") + remark);
                // 条目点击
                view.setOnClickListener(new ActionClickListener(18, this, service));
                // Each row carries its own service object in its click listener, so a tap acts on
                // that row's service.
                serviceContainer.addView(view);
            }

        } else {
            // With no services, a single placeholder row is added instead.
            View view = LayoutInflater.from(this).inflate(R.layout.empty_statement_consume,
                    serviceContainer, false);
            serviceContainer.addView(view);
        }
        //是否显示描述
        if (TextUtils.isEmpty(itemInfo.getRemark())) {
            // With no remark, the description block is hidden and the access label reads 添加; the
            // remark editor is not created or touched in this case.
            descriptionLayout.setVisibility(View.GONE);
            accessDescriptionText.setText("添加");
        } else {
            descriptionLayout.setVisibility(View.VISIBLE);
            accessDescriptionText.setText("编辑");
            descriptionText.setText(itemInfo.getRemark());
            // The editor is created lazily once, and its input is refreshed with the current
            // remark on every call.
            if (remarkEditor == null) {
                remarkEditor = new RemarkDialog2(this);
                remarkEditor.listener = new CallbackDispatcher2(27, this);
            }
            remarkEditor.input.setText(itemInfo.getRemark());
        }
    }

    @Override
    public final int getPageSize() {
        // Payable amount from the money view; onAmountChanged reads it through this method.
        return moneyView.getPayAmount();
    }

    @Override
    public final int getCount() {
        // Amount before any discount, read directly from the money view.
        return moneyView.getNonDiscountAmount();
    }

    @Override
    public final int getLoadState() {
        // Amount reduced in the money view, passed through unchanged.
        return moneyView.getReduceAmount();
    }

    public final void showEmptyView() {
        // The title icon background changes together with the empty view so both stay in step.
        titleView.setIconBackground();
        emptyView.setVisibility(View.VISIBLE);
    }

    public final void hideEmptyView() {
        titleView.clearIconBackground();
        // INVISIBLE keeps the empty view's layout space rather than collapsing it as GONE would.
        emptyView.setVisibility(View.INVISIBLE);
    }

    public final List<RqSearchOrderCoupon.CouponOrderInfo> getCouponOrders() {
        return null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10010 with RESULT_OK triggers recalculation; other results pass
        // through after the superclass call.
        if (requestCode == 10010 && resultCode == RESULT_OK) {
            // The null check covers a result that arrives before initViews has assigned the money
            // view.
            if (moneyView == null) {
                return;
            } else {
                moneyView.recalculateAmounts();
            }
        }
    }
}
