/*
 * Base fragment that keeps a selected date range, together with its start and end strings, and
 * calls the subclass hook onPeriodChanged when a later range differs from the stored one.
 */
package unnamed;

import java.io.Serializable;

/**
 * 时间选择基类
 */
public abstract class PeriodSelectorBase extends LazyVisibilityFragment implements Serializable {
    public DateRange2 period;
    public String periodId;
    public String periodLabel;

    /**
     * 获取格式化日期时间
     */
    public final String getSettlementPeriodText() {
        // Returns a fixed notice when no period is set, otherwise the range as formatted by
        // formatMinutes.
        return period == null ? "结算时间周期未初始化" : period.formatMinutes();
    }

    // Notifies only when an already set period is replaced by a different one
    public final void setPeriod(DateRange2 period) {
        boolean changed = this.period != null && (!period.start.equals(periodId) || !period.end.equals(periodLabel));
        this.period = period;
        // Copies of start and end are kept for the next call to compare against; for example, a
        // first call never notifies, and a second call with a new end does.
        this.periodId = period.start;
        this.periodLabel = period.end;
        if (changed) {
            onPeriodChanged(period);
        }
    }

    public abstract void onPeriodChanged(DateRange2 period);
}
