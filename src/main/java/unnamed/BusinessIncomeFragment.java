/*
 * Shows a shop's income for the selected settlement period: a total, a sum for ordinary merchant
 * deals and a sum for other payment channels, each sum with a list of rows per pay type.
 * onViewCreated binds the views and sets up pull-to-refresh. lazyLoad and onPeriodChanged both
 * switch the spinner on and call requestStatistics, whose callback switches it off, writes the
 * three sums and then rebuilds or empties the two lists. The period read by requestStatistics and
 * the view fields assigned in bindView are shared by all of these steps.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.statistics.BusinessIncomeStatistics;
import com.garvono.shop.share.bean.statistics.DealListBean;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

public final class BusinessIncomeFragment extends PeriodSelectorBase {
    public static final int DEFAULT_FLAG;

    // 下拉刷新
    public SwipeRefreshLayout refreshLayout;
    // 收入总金额
    public TextView totalAmountText;
    // 普通商家金额合计
    public TextView generalDealText;
    // 其他支付通道金额合计
    public TextView otherDealText;
    // 普通商家交易数据容器
    public LinearLayout generalDealContainer;
    // 普通商家交易无数据
    public ViewNoContent generalNoContent;
    // 其他支付通道交易数据容器
    public LinearLayout otherDealContainer;
    // 其他支付通道无数据
    public ViewNoContent otherNoContent;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_business_income, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // bindView must run first, because initView reads the no-content views and the refresh
        // layout that bindView assigns.
        bindView(view);
        initView();
    }

    private void bindView(View view) {
        refreshLayout = view.findViewById(R.id.refresh);
        totalAmountText = view.findViewById(R.id.tv_total_amount);
        generalDealText = view.findViewById(R.id.tv_general_deal);
        otherDealText = view.findViewById(R.id.tv_other_deal);
        generalDealContainer = view.findViewById(R.id.ly_container_general_deal_list);
        generalNoContent = view.findViewById(R.id.view_no_content);
        otherDealContainer = view.findViewById(R.id.ly_container_other_deal_list);
        otherNoContent = view.findViewById(R.id.view_no_content1);
    }

    private void initView() {
        // 无数据图标尺寸
        int width = DensityUtil.dp2px(context, 108.0F);
        int height = DensityUtil.dp2px(context, 56.0F);
        // Both no-content icons get the same size, computed once from 108 by 56 dp and written
        // through each icon's own layout params.
        ViewGroup.LayoutParams generalParams = generalNoContent.iconView.getLayoutParams();
        generalParams.width = width;
        generalParams.height = height;
        generalNoContent.iconView.setLayoutParams(generalParams);
        ViewGroup.LayoutParams otherParams = otherNoContent.iconView.getLayoutParams();
        otherParams.width = width;
        otherParams.height = height;
        otherNoContent.iconView.setLayoutParams(otherParams);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(new SwitchListener(10, this));
    }

    @Override
    public final void lazyLoad() {
        Logger2.log(Log.INFO, simpleName, "页面加载数据: " + getSettlementPeriodText());
        // The spinner is switched on here and is switched off only in the request callback, on
        // success or on failure.
        refreshLayout.setRefreshing(true);
        requestStatistics(true);
    }

    @Override
    public final void onPeriodChanged(DateRange2 selectedRange) {
        Logger2.log(Log.INFO, simpleName, "更改筛选时间: " + selectedRange.formatMinutes());
        // A period change reloads with the same steps as lazyLoad, so the sums and lists are
        // fetched again for the newly selected range.
        refreshLayout.setRefreshing(true);
        requestStatistics(true);
    }

    /**
     * 填充交易列表
     */
    public final void fillDealList(LinearLayout container, List<DealListBean> beans) {
        // 清除除了标题行以外的全部子项
        if (container.getChildCount() > 1) {
            // Child 0 is kept as the header row. For example, a header with 3 old rows gives a
            // count of 4, so removeViews(1, 3) leaves only the header before the new rows are
            // added.
            container.removeViews(1, container.getChildCount() - 1);
        }
        // One row is inflated per bean, in list order, showing name, count and formatted amount.
        // Inflating with the container as parent but attach set to false keeps its layout params,
        // and addView does the attaching. Callers pass only non-empty lists.
        for (DealListBean bean : beans) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_statistics_business_income,
                    container, false);
            TextView payTypeText = view.findViewById(R.id.tv_pay_type);
            TextView countText = view.findViewById(R.id.tv_count);
            TextView amountText = view.findViewById(R.id.tv_amount);
            payTypeText.setText(bean.getName());
            countText.setText(String.valueOf(bean.getCount()));
            amountText.setText(MoneyFormatter.formatAmount(bean.getAmount()));
            container.addView(view);
        }
    }

    // 请求收入统计信息
    public final void requestStatistics(boolean refresh) {
        DateRange2 period = this.period;
        // With no selected period no request is sent and the views stay as they are.
        if (period == null) {
            return;
        }

        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class)
                .getBusinessIncomeSummary(period.start, period.end);

        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object result) {
                BusinessIncomeStatistics statistics = (BusinessIncomeStatistics) result;
                refreshLayout.setRefreshing(false);

                // A null result is replaced by a new, empty statistics object, so the same display
                // steps run instead of failing on a null reference.
                if (statistics == null) {
                    statistics = new BusinessIncomeStatistics();
                }

                totalAmountText.setText(MoneyFormatter.formatAmount(statistics.getTotalSum()));
                generalDealText.setText(MoneyFormatter.formatAmount(statistics.getGeneralDealSum()));
                otherDealText.setText(MoneyFormatter.formatAmount(statistics.getOtherDealSum()));

                List<DealListBean> generalBeans = statistics.getGeneralDealList();
                // A null or empty list shows the no-content view and strips every row but the
                // header, so rows from an earlier period don't stay on screen. Otherwise the
                // no-content view is hidden and the list is rebuilt.
                if (generalBeans == null || generalBeans.isEmpty()) {
                    generalNoContent.setVisibility(View.VISIBLE);
                    if (generalDealContainer.getChildCount() > 1) {
                        generalDealContainer.removeViews(1, generalDealContainer.getChildCount() - 1);
                    }
                } else {
                    generalNoContent.setVisibility(View.GONE);
                    fillDealList(generalDealContainer, generalBeans);
                }

                List<DealListBean> otherBeans = statistics.getOtherDealList();
                // The other-channel list follows the same rule, using its own container and
                // no-content view.
                if (otherBeans == null || otherBeans.isEmpty()) {
                    otherNoContent.setVisibility(View.VISIBLE);
                    if (otherDealContainer.getChildCount() > 1) {
                        otherDealContainer.removeViews(1, otherDealContainer.getChildCount() - 1);
                    }
                } else {
                    otherNoContent.setVisibility(View.GONE);
                    fillDealList(otherDealContainer, otherBeans);
                }
            }

            @Override
            public final void onFailure(ServerException exception) {
                // A failure also ends the spinner, and the server message is both shown as a toast
                // and logged.
                refreshLayout.setRefreshing(false);
                showToast(exception.getMessage());
                Logger2.log(Log.INFO, simpleName, exception.getMessage());
            }
        });
    }
}
