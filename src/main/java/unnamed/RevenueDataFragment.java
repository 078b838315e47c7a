/*
 * Shows trade statistics for the selected period. On first load, on a period change or on
 * pull-to-refresh, it requests a trade summary from period.start to period.end and rebuilds the
 * list. Each row shows a name, a count and an amount, plus an optional nested list of child nodes.
 * After every response the refresh spinner stops, and only one of the empty view and the list
 * container is visible.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.statistics.RevenueDataStatistics;
import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.widget.TitleView;

/**
 * 交易统计
 */

public final class RevenueDataFragment extends PeriodSelectorBase {
    public static final int DEFAULT_TYPE;
    public SwipeRefreshLayout refreshLayout;
    public ViewGroup listContainer;
    public View emptyView;

    static {
        DEFAULT_TYPE = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_revenue_data, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.refresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh goes through the same loader as the first load and period-driven loads.
        refreshLayout.setOnRefreshListener(() -> loadRevenueData(true));
        emptyView = view.findViewById(R.id.view_no_content);
        listContainer = view.findViewById(R.id.ly_container_list);
        // 初始化 TitleView
        initTitleView();
    }

    private void initTitleView() {
        FragmentActivity ctx = getActivity();
        // The title's right menu is set only when the host is StatisticsActivity; any other host
        // leaves the title untouched.
        if (ctx instanceof StatisticsActivity) {
            TitleView titleView = ((StatisticsActivity) ctx).titleView;
            titleView.setRightMenuText("交易统计");
            titleView.setRightMenuListener(v -> {
            });
        }
    }

    @Override
    public void lazyLoad() {
        Logger2.log(Log.INFO, simpleName, "页面加载数据: " + getSettlementPeriodText());
        // Relies on onViewCreated having assigned refreshLayout before lazyLoad runs.
        refreshLayout.setRefreshing(true);
        loadRevenueData(true);
    }

    @Override
    public void onPeriodChanged(DateRange2 period) {
        Logger2.log(Log.INFO, simpleName, "更改筛选时间: " + period.formatMinutes());
        // The period can change before the view exists. In that case no request is sent, and a
        // toast asks the user to reopen the page.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
            loadRevenueData(true);
        } else {
            showToast("页面异常，请重新进入");
        }
    }

    /**
     * 加载统计数据
     */
    public void loadRevenueData(boolean useCache) {
        // Without a period there is nothing to query, so no request is made.
        if (period == null) {
            return;
        }
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getTradeSummary(period.start, period.end);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {

            @Override
            public void onFailure(ServerException e) {
                emptyView.setVisibility(View.VISIBLE);
                listContainer.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                showToast(e.getMessage());
                Logger2.log(Log.INFO, simpleName, e.getMessage());
            }

            @Override
            public void onSuccess2(Object o) {
                RevenueDataStatistics result = (RevenueDataStatistics) o;
                refreshLayout.setRefreshing(false);

                // A null result, a null list and an empty list all count as no data.
                if (result == null || result.getList() == null || result.getList().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    listContainer.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    listContainer.setVisibility(View.VISIBLE);
                    // Old rows are removed first, so a refresh replaces the list rather than
                    // appending to it.
                    listContainer.removeAllViews();
                    for (RevenueDataStatistics.RevenueData data : result.getList()) {
                        View view = LayoutInflater.from(context).inflate(R.layout.fragment_revenue_data_item, null);
                        TextView tvBusinessType;
                        TextView tvPayCount;
                        TextView tvPayAmount;
                        ViewGroup lyNodeList;
                        listContainer.addView(view);

                        tvBusinessType = view.findViewById(R.id.tv_label_business_type);
                        tvPayCount = view.findViewById(R.id.tv_label_pay_count);
                        tvPayAmount = view.findViewById(R.id.tv_label_pay_amount);
                        lyNodeList = view.findViewById(R.id.ly_container_node_list);

                        // 填充数据
                        tvBusinessType.setText(data.getName());
                        // For example, a count of 12 shows "共12笔", and the pay amount is shown as
                        // "￥" followed by MoneyFormatter's formatting.
                        tvPayCount.setText("共" + data.getCount() + "笔");
                        tvPayAmount.setText("￥" + MoneyFormatter.formatMoney(data.getPayAmount()));

                        // Codes 1 and 2 get a click listener on the name. Every other code passes
                        // 0 to DisplayUtils.setDrawable for the name and has its listener cleared.
                        if (data.getCode() == 1 || data.getCode() == 2) {
                            tvBusinessType.setOnClickListener(v -> {
                            });
                        } else {
                            DisplayUtils.setDrawable(0, tvBusinessType, false);
                            tvBusinessType.setOnClickListener(null);
                        }

                        // 判断是否有子节点
                        if (data.getChildNode() == null || data.getChildNode().size() <= 0) {
                            lyNodeList.setVisibility(View.GONE);
                        } else {
                            lyNodeList.removeAllViews();
                            for (RevenueDataStatistics.RevenueData node : data.getChildNode()) {
                                View item = LayoutInflater.from(context).inflate(R.layout.fragment_revenue_data_node, null);
                                ImageView icon;
                                TextView tvType;
                                TextView tvCount;
                                TextView tvAmount;
                                lyNodeList.addView(item);

                                icon = item.findViewById(com.igexin.hwp.R.id.icon);
                                tvType = item.findViewById(R.id.tv_label_pay_type);
                                tvCount = item.findViewById(R.id.tv_label_count);
                                tvAmount = item.findViewById(R.id.tv_label_pay_amount);
                                // 设置数据
                                ImageLoader2.getInstance().load(icon, node.getIcon(), R.mipmap.icon_default_item_cover);
                                tvType.setText(node.getName());
                                // Codes 1 and 5 show only the order amount. Other codes put the
                                // child's count first: a count of 3 gives "共3笔 | 订单金额￥" followed
                                // by the amount.
                                if (data.getCode() == 1 || data.getCode() == 5)
                                    tvCount.setText("订单金额￥" + MoneyFormatter.formatMoney(node.getOriginalAmount()));
                                else
                                    tvCount.setText("共" + node.getCount() + "笔 | 订单金额￥" + MoneyFormatter.formatMoney(node.getOriginalAmount()));

                                tvAmount.setText("￥" + MoneyFormatter.formatMoney(node.getPayAmount()));

                                // Only children of code-1 rows get an item listener. The rest pass
                                // 0 to DisplayUtils.setDrawable for the amount label and have
                                // their item listener cleared.
                                if (data.getCode() == 1) {
                                    item.setOnClickListener(v -> {
                                    });
                                } else {
                                    DisplayUtils.setDrawable(0, tvAmount, false);
                                    item.setOnClickListener(null);
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}
