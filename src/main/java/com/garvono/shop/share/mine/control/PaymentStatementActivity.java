/*
 * Shows order and commission counts for a chosen date range and an optional amount range, and
 * serves three modes picked by the "selectType" intent extra. initView binds the views, starts
 * with the amount inputs disabled and the summary hidden, and sets the title and labels for the
 * mode. A calendar pick through onCalendarRange stores the range in selectedRange, startDate and
 * endDate. The two query methods read those dates and the amount bounds and send them to one of
 * two summary endpoints. Both query methods fill the same count views from the map they get back.
 */
package com.garvono.shop.share.mine.control;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.google.gson.internal.LinkedTreeMap;
import com.garvono.shop.share.R;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.data.calendar.CalendarListener;
import com.garvono.shop.share.widget.CustomMoneyEditText;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.Calendar;

import unnamed.ActionClickListener;
import unnamed.BaseActivity5;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler5;
import unnamed.DateRange2;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.LogUtil;
import unnamed.PaymentStatementClickListener;
import unnamed.ShopShareService;
import unnamed.StringUtil;
import unnamed.ViewActionListener;
import unnamed.ViewClickDispatcher;

/*
 * 内网订单、支付流水或内网提成统计
 */
public class PaymentStatementActivity extends BaseActivity5 implements CalendarListener {
    public static final int DEFAULT_MODE = 0;
    public TitleView titleView;
    /**
     * Takes the place of allOrderLayout when a summary comes back null or with a count of zero, so
     * only one of the two is visible after a query.
     */
    public ViewNoContent noContentView;
    //弹出布局相关
    public View calendarBgView;
    public CalendarView calendarView;
    //--------
    public View selectTimeView;
    public TextView timeDescText;
    public TextView allOrderText;
    public TextView orderAmountText;
    public CustomMoneyEditText minAmountEdit;
    public CustomMoneyEditText maxAmountEdit;
    public Group editAmountGroup;
    public Button queryButton;
    public ConstraintLayout allOrderLayout;
    public TextView allOrderCountText;
    public LinearLayout normalContainer;
    public TextView normalCountText;
    public LinearLayout deletedContainer;
    public TextView deletedCountText;
    public TextView normalLabelText;
    public TextView deletedLabelText;
    public DateRange2 selectedRange;//当前已选时间范围
    public String startDate;//开始时间
    public String endDate;//结束时间
    public String selectType;//当前所属查询类型: intranetOrder: 内网订单，xmdPay: 支付流水，intranetCommission: 内网提成

    /**
     * Sends the commission summary request with a loading indicator that each callback dismisses;
     * null amount bounds are passed through as they are.
     */
    public final void queryCommissionStatistics(String startDate, String endDate, Integer minAmount, Integer maxAmount) {
        showDefaultLoading();
        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopShareService.class)
                .getCommissionOrderSummary(startDate, endDate, minAmount, maxAmount);
        HttpEngine.getInstance().request(httpRequest, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object t) {
                dismissLoading();
                // A null body with the layout bound hides the summary, shows the empty view and
                // returns early.
                if (t == null) {
                    if (allOrderLayout != null) {
                        allOrderLayout.setVisibility(View.GONE);
                        noContentView.setVisibility(View.VISIBLE);
                        return;
                    }
                }

                // Gson turns untyped JSON into LinkedTreeMap, and its numbers become Double, which
                // is why the values are cast to Double and printed with %.0f.
                if (allOrderLayout != null && t instanceof LinkedTreeMap) {
                    //解析json
                    LinkedTreeMap map = (LinkedTreeMap) t;
                    Double normalCount = (Double) map.get("normalCount");
                    Double deleteCount = (Double) map.get("deleteCount");
                    Double count = (Double) map.get("count");
                    // With %.0f a count of 12.0 prints as "12", and a normalCount of 3.0 prints as
                    // "3笔".
                    allOrderCountText.setText(String.format("%.0f", count));
                    normalCountText.setText(String.format("%.0f笔", normalCount));
                    deletedCountText.setText(String.format("%.0f笔", deleteCount));

                    //设置是否显示数据
                    allOrderLayout.setVisibility(0.0 == count ? View.GONE : View.VISIBLE);
                    //设置是否显示无数据
                    noContentView.setVisibility(0.0 == count ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public final void onFailure(ServerException e) {
                dismissLoading();
                showError(e);
            }
        });
    }

    @Override
    public final void onCalendarRange(CalendarView.CalendarType type, Calendar start, Calendar end) {
        calendarBgView.setVisibility(View.GONE);
        calendarView.hideWithAnimation();
        DateRange2 dateRange = new DateRange2(start, end);
        // Only true when a range was already chosen and at least one bound differs as a string. On
        // the very first pick selectedRange is null, so nothing gets hidden.
        boolean queryNeeded = selectedRange != null &&
                (!dateRange.start.equals(startDate) || !dateRange.end.equals(endDate));
        selectedRange = dateRange;
        startDate = selectedRange.start;
        endDate = selectedRange.end;
        StringBuilder builder = new StringBuilder("更改筛选时间: ");
        String message = StringUtil.concat(selectedRange, builder);
        LogUtil.log(4, tag, message);
        // The label shows the range as formatted by formatMinutes, not the raw startDate and
        // endDate strings.
        timeDescText.setText(selectedRange.formatMinutes());

        if (queryNeeded) {
            //更换时间后隐藏底部统计信息
            allOrderLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_payment_statement;
    }

    @Override
    public final void initView() {
        titleView = (TitleView) findViewById(R.id.title);
        noContentView = (ViewNoContent) findViewById(R.id.view_no_content);
        calendarBgView = findViewById(R.id.view_calendar_bg);
        calendarView = (CalendarView) findViewById(R.id.view_calendar);
        selectTimeView = findViewById(R.id.view_select_time);
        timeDescText = (TextView) findViewById(R.id.tv_time_desc);
        allOrderText = (TextView) findViewById(R.id.tv_all_order);
        orderAmountText = (TextView) findViewById(R.id.tv_order_amount);
        minAmountEdit = (CustomMoneyEditText) findViewById(R.id.edit_min_amount);
        maxAmountEdit = (CustomMoneyEditText) findViewById(R.id.edit_max_amount);
        queryButton = (Button) findViewById(R.id.btn_query);
        editAmountGroup = (Group) findViewById(R.id.group_edit_amount);
        allOrderLayout = (ConstraintLayout) findViewById(R.id.cly_all_order);
        allOrderCountText = (TextView) findViewById(R.id.tv_all_order_count);
        normalContainer = (LinearLayout) findViewById(R.id.lly_container_normal);
        normalCountText = (TextView) findViewById(R.id.tv_normal);
        deletedContainer = (LinearLayout) findViewById(R.id.lly_container_deleted);
        deletedCountText = (TextView) findViewById(R.id.tv_deleted);
        normalLabelText = (TextView) findViewById(R.id.tv_label_normal);
        deletedLabelText = (TextView) findViewById(R.id.tv_label_deleted);

        // Both amount inputs start out disabled, and their focus text colouring is turned off.
        minAmountEdit.setEnabled(false);
        minAmountEdit.setFocusChangeTextColorNormal(false);
        maxAmountEdit.setEnabled(false);
        maxAmountEdit.setFocusChangeTextColorNormal(false);
        // The summary stays hidden until a query returns a count above zero.
        allOrderLayout.setVisibility(View.GONE);
        // The two filter labels carry Boolean tags, with allOrderText starting as true and
        // orderAmountText as false, so other code can read the state with getTag.
        allOrderText.setTag(true);
        orderAmountText.setTag(false);

        // A missing or unknown extra matches none of the branches below. The title and labels then
        // keep the layout's defaults, and onActivityResult runs no query.
        selectType = getIntent().getStringExtra("selectType");

        if ("intranetOrder".equals(selectType)) {//内网订单
            titleView.setTitleText("内网订单");
        } else if ("xmdPay".equals(selectType)) {//支付流水
            titleView.setTitleText("支付流水");
        } else if ("intranetCommission".equals(selectType)) {//内网提成
            titleView.setTitleText("内网提成");
            normalLabelText.setText("正常提成");
            deletedLabelText.setText("已删除提成");
            allOrderText.setText("全部提成");
            orderAmountText.setText("按提成金额");
        }
    }

    @Override
    public final void initListener() {
        // Each listener gets this activity plus an integer selector; the query button and the
        // calendar background share one listener class with the selectors 0 and 1.
        queryButton.setOnClickListener(new PaymentStatementClickListener(this, 0));
        normalContainer.setOnClickListener(new ActionClickListener(10, this));
        deletedContainer.setOnClickListener(new ViewClickDispatcher(0, this));
        allOrderText.setOnClickListener(new ClickHandler5(2, this));
        orderAmountText.setOnClickListener(new ClickDispatcher(1, this));
        selectTimeView.setOnClickListener(new ViewActionListener(0, this));
        calendarBgView.setOnClickListener(new PaymentStatementClickListener(this, 1));
    }

    /**
     * An empty field gives null, so the request carries no upper bound. Otherwise the value comes
     * from getMoney.
     */
    public final Integer getMaxAmount() {
        if (TextUtils.isEmpty(maxAmountEdit.getText().toString())) {
            return null;
        }
        return maxAmountEdit.getMoney();
    }

    /**
     * Same as getMaxAmount, but for the lower bound field.
     */
    public final Integer getMinAmount() {
        if (TextUtils.isEmpty(minAmountEdit.getText().toString())) {
            return null;
        }
        return minAmountEdit.getMoney();
    }

    public final void queryOrderStatistics(String startDate, String endDate, Integer minAmount,
                                           Integer maxAmount, String selectType) {
        showDefaultLoading();
        // intranetOrder -> 2, xmdPay -> 1
        Integer orderType = "intranetOrder".equals(selectType) ? 2 : "xmdPay".equals(selectType) ? 1 : null;

        // Unlike the commission query, this request also carries orderType; the response is
        // handled exactly as in queryCommissionStatistics.
        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopShareService.class).getRiskOrderSummary(startDate, endDate,
                minAmount, maxAmount, orderType);
        HttpEngine.getInstance().request(httpRequest, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object t) {
                dismissLoading();
                if (t == null) {
                    if (allOrderLayout != null) {
                        allOrderLayout.setVisibility(View.GONE);
                        noContentView.setVisibility(View.VISIBLE);
                        return;
                    }
                }

                // The parsing and visibility rules match queryCommissionStatistics. A count of 0.0
                // hides the summary and shows the empty view; any other count does the reverse.
                if (allOrderLayout != null && t instanceof LinkedTreeMap) {
                    //解析json
                    LinkedTreeMap map = (LinkedTreeMap) t;
                    Double normalCount = (Double) map.get("normalCount");
                    Double deleteCount = (Double) map.get("deleteCount");
                    Double count = (Double) map.get("count");
                    allOrderCountText.setText(String.format("%.0f", count));
                    normalCountText.setText(String.format("%.0f笔", normalCount));
                    deletedCountText.setText(String.format("%.0f笔", deleteCount));

                    //设置是否显示数据
                    allOrderLayout.setVisibility(0.0 == count ? View.GONE : View.VISIBLE);
                    //设置是否显示无数据
                    noContentView.setVisibility(0.0 == count ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public final void onFailure(ServerException e) {
                dismissLoading();
                showError(e);
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact pair of request and result codes triggers the reload; any other result
        // is passed to super and then ignored.
        if (requestCode == 8989 && resultCode == 9898) { //返回后重新查询数据
            // With no range picked yet there is nothing to query, so the reload is skipped.
            if (startDate == null || endDate == null) {
                return;
            }
            // Re-runs the query for the current mode using the stored dates and whatever the
            // amount fields hold now.
            if ("intranetCommission".equals(selectType)) { //内网提成
                queryCommissionStatistics(startDate, endDate, getMinAmount(), getMaxAmount());
            } else if ("intranetOrder".equals(selectType) || "xmdPay".equals(selectType)) { //内网订单或支付流水
                queryOrderStatistics(startDate, endDate, getMinAmount(), getMaxAmount(), selectType);
            }
        }
    }
}
