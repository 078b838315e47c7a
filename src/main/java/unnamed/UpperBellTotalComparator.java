/*
 * Orders UpperBellStatistics by total count, highest first, so sorting totals 5, 9, 7 gives 9, 7,
 * 5. Objects of any other type make the casts throw ClassCastException.
 */
package unnamed;

import com.garvono.shop.share.bean.statistics.UpperBellStatistics;

import java.util.Comparator;

public final class UpperBellTotalComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        UpperBellStatistics statistics1 = (UpperBellStatistics) o1;
        UpperBellStatistics statistics2 = (UpperBellStatistics) o2;
        // descending by total, equal totals compare as equal
        if (statistics1.getTotalNum() > statistics2.getTotalNum()) {
            return -1;
        }
        return statistics1.getTotalNum() < statistics2.getTotalNum() ? 1 : 0;
    }
}
