/*
 * The calls a presenter makes to fill the data tab: the revenue period, business and user figures,
 * and two charts. Each chart takes its data together with a status code.
 */
package unnamed;

import com.garvono.shop.share.bean.ChartsData;
import com.garvono.shop.share.bean.statistics.BusinessData;
import com.garvono.shop.share.bean.statistics.UserDataStatistics;

/**
 * The data tab as its presenter sees it. A chart status of 2 is a failed load, 3 no data, 4 data.
 */
public interface DataView extends BaseView {
    void showRevenue(String period);

    void showBusinessData(BusinessData businessData);

    void showUserStatistics(UserDataStatistics userStatistics);

    void showIntranetChart(ChartsData chartsData, int status);

    void showUserChart(ChartsData chartsData, int status);
}
