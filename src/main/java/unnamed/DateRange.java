/*
 * Lists the date range filter choices, each with a Chinese display label that toString returns.
 */
package unnamed;

/**
 * 筛选时间范围
 */
public enum DateRange {
    ALL("全部"), TODAY("今天"), YESTERDAY("昨天"), MONTH("本月"), LAST_MONTH("上月"), CUSTOM("自定义");

    public final String label;

    DateRange(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }

}
