/*
 * Orders TechCommissionStatistics by total commission, largest first. Comparing 500 with 300
 * returns -1, so 500 sorts ahead; equal totals return 0.
 */
package unnamed;

import com.garvono.shop.share.bean.statistics.TechCommissionStatistics;

import java.util.Comparator;

/**
 * Raw Comparator: any element that is not TechCommissionStatistics throws ClassCastException.
 */
public final class TechCommissionComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        TechCommissionStatistics left = (TechCommissionStatistics) o1;
        TechCommissionStatistics right = (TechCommissionStatistics) o2;
        if (left.getTotalCommissionAmount() > right.getTotalCommissionAmount()) {
            return -1;
        }
        return left.getTotalCommissionAmount() < right.getTotalCommissionAmount() ? 1 : 0;
    }
}
