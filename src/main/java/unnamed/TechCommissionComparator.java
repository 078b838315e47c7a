package unnamed;

import com.garvono.shop.share.bean.statistics.TechCommissionStatistics;

import java.util.Comparator;

public final class TechCommissionComparator implements Comparator {
    @Override
    public final int compare(Object techCommissionStatistics, Object techCommissionStatistics2) {
        TechCommissionStatistics techCommissionStatistics3 = (TechCommissionStatistics) techCommissionStatistics;
        TechCommissionStatistics techCommissionStatistics4 = (TechCommissionStatistics) techCommissionStatistics2;
        // Larger total commission sorts first, giving a descending order.
        if (techCommissionStatistics3.getTotalCommissionAmount() > techCommissionStatistics4.getTotalCommissionAmount()) {
            return -1;
        }
        return techCommissionStatistics3.getTotalCommissionAmount() < techCommissionStatistics4.getTotalCommissionAmount() ? 1 : 0;
    }
}
