/*
 * Binds monthly verification statistics rows showing the date and value. Rows with a zero value
 * get a grey background and grey number text; other rows have no background and use the text3
 * color. A row click goes to a ClickDispatcher6 built with this adapter and the row's data.
 */
package unnamed;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.AchievementMonth;

import java.util.List;

/**
 * 月核销列表adapter
 */
public final class MonthVerifyAdapter extends BaseRecyclerAdapter {
    public final AchievementYearAdapter host;

    public MonthVerifyAdapter(AchievementYearAdapter host, List<AchievementMonth.AchievementDateStatistics> list) {
        super(R.layout.item_list_month_verify, list);
        this.host = host;
    }

    //设置每个条目的界面
    @Override
    public final void convert(ViewHolder holder, Object item) {
        AchievementMonth.AchievementDateStatistics data = (AchievementMonth.AchievementDateStatistics) item;
        // Both branches set the background and the text color, so a recycled row does not keep a
        // zero row's grey styling.
        if (data.getStatisticsValue() == 0) {
            holder.findView(R.id.month_sale_layout).setBackgroundColor(0xFFF4F5F7);
            holder.setTextColor2(R.id.item_month_number, 0xFF999999);
        } else {
            holder.findView(R.id.month_sale_layout).setBackground(null);
            holder.setTextColor2(R.id.item_month_number, DisplayUtils.getColor(context, R.color.text3));
        }
        holder.setText2(R.id.item_month_date, data.getStatisticsDate());
        holder.setText2(R.id.item_month_number, data.getStatisticsValue() + "");
        holder.itemView.setOnClickListener(new ClickDispatcher6(4, this, data));
    }
}
