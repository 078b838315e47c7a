/*
 * Shows intranet revenue statistics for the period held by PeriodSelectorBase: a summary panel,
 * four amount tiles with a detail list, and two trend charts. onViewCreated binds and styles the
 * views and attaches click, retry and refresh listeners. lazyLoad and onPeriodChanged then fire
 * four independent HttpEngine requests, and each response writes only its own views. All loaders
 * read the inherited period field and do nothing while it is null. Only loadIncome drives the
 * swipe-refresh spinner, so it stays on until the summary request finishes.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ChartsData;
import com.garvono.shop.share.bean.statistics.IntranetRevenueDetail;
import com.garvono.shop.share.bean.statistics.IntranetRevenueIncome;
import com.garvono.shop.share.widget.view.ChartsView;
import com.garvono.shop.share.widget.view.StatisticsAmountView;
import com.garvono.shop.share.widget.view.StatisticsRevenueDetailList;

import java.util.Locale;

public final class IntranetRevenueFragment extends PeriodSelectorBase {
    public static final int DEFAULT_VALUE;
    public StatisticsAmountView internetAmountView;
    public StatisticsAmountView memberAmountView;
    public StatisticsAmountView onlineAmountView;
    public StatisticsAmountView otherAmountView;
    public ChartsView intranetChartView;
    public ChartsView userChartView;
    public StatisticsRevenueDetailList detailList;
    public SwipeRefreshLayout refreshLayout;
    public TextView amountText;
    public TextView customerText;
    public TextView memberPayText;
    public TextView incomeAmountText;
    /**
     * Period most recently sent by loadIncome; it is set before the request, so it holds the
     * attempted range even if the request fails.
     */
    public DateRange2 requestParams;
    /**
     * Last successful summary; left unchanged when a response is null or the request fails.
     */
    public IntranetRevenueIncome intranetIncome;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_intranet_revenue, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        amountText = (TextView) view.findViewById(R.id.tv_intranet_amount);
        customerText = (TextView) view.findViewById(R.id.tv_customer);
        memberPayText = (TextView) view.findViewById(R.id.tv_member_pay);
        incomeAmountText = (TextView) view.findViewById(R.id.tv_income_amount);
        internetAmountView = (StatisticsAmountView) view.findViewById(R.id.internet_amount);
        memberAmountView = (StatisticsAmountView) view.findViewById(R.id.member_amount);
        onlineAmountView = (StatisticsAmountView) view.findViewById(R.id.online_amount);
        otherAmountView = (StatisticsAmountView) view.findViewById(R.id.other_amount);
        intranetChartView = (ChartsView) view.findViewById(R.id.chart_view_intranet);
        userChartView = (ChartsView) view.findViewById(R.id.chart_view_user);
        detailList = (StatisticsRevenueDetailList) view.findViewById(R.id.list_item);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        internetAmountView.setValueColor(R.color.colorPrimary);
        internetAmountView.setTitleColor(R.color.text3);
        // This tile shows a plain count, so its unit label is hidden, and loadDetail fills it with
        // setText rather than setValue.
        internetAmountView.unitView.setVisibility(View.GONE);
        internetAmountView.titleView.setText("上钟统计");
        // Each listener is built with this fragment and a distinct number; PanelClickListener gets
        // 2 here and 0, 3 and 1 for the other panels below.
        internetAmountView.setOnClickListener(new PanelClickListener(this, 2));

        memberAmountView.setValueColor(R.color.colorPrimary);
        memberAmountView.setTitleColor(R.color.text3);
        memberAmountView.titleView.setText("提成统计");
        memberAmountView.setOnClickListener(new ActivityClickListener(21, this));

        onlineAmountView.setValueColor(R.color.colorPrimary);
        onlineAmountView.setTitleColor(R.color.text3);
        onlineAmountView.titleView.setText("项目统计");
        onlineAmountView.setOnClickListener(new PanelClickListener(this, 0));

        otherAmountView.setValueColor(R.color.colorPrimary);
        otherAmountView.setTitleColor(R.color.text3);
        otherAmountView.titleView.setText("商品统计");
        otherAmountView.setOnClickListener(new ClickHandler4(20, this));

        userChartView.titleView.setText("客流趋势图");
        userChartView.setTitleVisible(true);
        userChartView.setDetailVisible(false);
        intranetChartView.titleView.setText("内网营收趋势图");
        intranetChartView.setTitleVisible(true);
        intranetChartView.setDetailVisible(false);
        userChartView.setRetryListener(new OffLineFilterClickListener(26, this));
        intranetChartView.setRetryListener(new ActionClickListener10(19, this));
        detailList.titleView.setOnClickListener(new PanelClickListener(this, 3));
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(12, this));
        incomeAmountText.setOnClickListener(new PanelClickListener(this, 1));
    }

    /**
     * The first load fires all four requests at once, and their responses can arrive in any order.
     */
    @Override
    public final void lazyLoad() {
        loadUserChart();
        loadIntranetChart();
        loadDetail();
        loadIncome();
    }

    /**
     * Reloads every section; like the other loaders it reads the period field rather than
     * newPeriod.
     */
    @Override
    public final void onPeriodChanged(DateRange2 newPeriod) {
        loadUserChart();
        loadIntranetChart();
        loadDetail();
        loadIncome();
    }

    public final void loadIntranetChart() {
        // A null period returns without any request, so the views keep their previous content.
        DateRange2 params = period;
        if (params == null) {
            return;
        }
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getSummaryGraph(params.start, params.end, "intranet");
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException e) {
                // On failure the chart gets status 2 and its data is cleared, then the message is
                // logged at INFO and shown as a toast.
                intranetChartView.setStatus(2);
                intranetChartView.setChartData(null);
                Logger2.log(Log.INFO, simpleName, e.getMessage());
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess2(Object data) {
                ChartsData chartsData = (ChartsData) data;
                // Non-null, non-empty data gives status 4 and is drawn. Null or empty data gives
                // status 3 and skips setChartData, so whatever chart data was set before stays in
                // place.
                int status = (chartsData != null && !chartsData.isEmpty()) ? 4 : 3;
                intranetChartView.setStatus(status);
                if (status != 3) {
                    intranetChartView.setChartData(chartsData);
                }
            }
        });
    }

    public final void loadDetail() {
        DateRange2 params = period;
        if (params == null) {
            return;
        }
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getIntranetIncomeDetail(params.start, params.end);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException e) {
                detailList.showState(2);
                Logger2.log(Log.INFO, simpleName, e.getMessage());
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess2(Object data) {
                IntranetRevenueDetail detail = (IntranetRevenueDetail) data;
                // A null body sets list state 3 and leaves the four tiles with their previous
                // values.
                if (detail == null) {
                    detailList.showState(3);
                    return;
                }
                // The bell count is rendered with String.valueOf, while the three money tiles go
                // through setValue.
                internetAmountView.valueView.setText(String.valueOf(detail.getBellNum()));
                memberAmountView.setValue(detail.getCommissionAmount());
                onlineAmountView.setValue(detail.getItemAmount());
                otherAmountView.setValue(detail.getGoodsAmount());
                detailList.setData(detail);
            }
        });
    }

    public final void loadUserChart() {
        DateRange2 params = period;
        if (params == null) {
            return;
        }
        // Same pattern as loadIntranetChart, but against getAccountSummaryGraph with the fixed
        // argument 3.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getAccountSummaryGraph(params.start, params.end, 3);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException e) {
                userChartView.setStatus(2);
                userChartView.setChartData(null);
                Logger2.log(Log.INFO, simpleName, e.getMessage());
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess2(Object data) {
                ChartsData chartsData = (ChartsData) data;
                int status = (chartsData != null && !chartsData.isEmpty()) ? 4 : 3;
                userChartView.setStatus(status);
                if (status != 3) {
                    userChartView.setChartData(chartsData);
                }
            }
        });
    }

    public final void loadIncome() {
        DateRange2 params = period;
        if (params == null) {
            return;
        }
        requestParams = params;
        // The spinner turns on before the request and both callbacks turn it off; a null period
        // returns before this line, so the spinner never starts in that case.
        refreshLayout.setRefreshing(true);
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getIntranetIncomeSummary(params.start, params.end);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException e) {
                refreshLayout.setRefreshing(false);
                Logger2.log(Log.INFO, simpleName, e.getMessage());
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess2(Object data) {
                IntranetRevenueIncome income = (IntranetRevenueIncome) data;
                refreshLayout.setRefreshing(false);
                if (income != null) {
                    // Each money value passes through MoneyFormatter.formatAmount before display.
                    amountText.setText(MoneyFormatter.formatAmount(income.getOriginalAmountSum()));
                    customerText.setText(String.valueOf(income.getArriveUserCount()));
                    String memberAmount = MoneyFormatter.formatAmount(income.getMemberDealSum());
                    String discountAmount = MoneyFormatter.formatAmount(income.getTotalDiscountSum());
                    memberPayText.setText(String.format(Locale.CHINA, "会员：\u00A5%s  优惠：\u00A5%s", memberAmount, discountAmount));
                    String payAmount = MoneyFormatter.formatAmount(income.getPayAmountSum());
                    incomeAmountText.setText(String.format(Locale.CHINA, "实收金额：\u00A5%s", payAmount));
                    // Stored only after the views are filled, and only for a non-null response.
                    intranetIncome = income;
                }
            }
        });
    }
}
