/*
 * Adapter for one settlement's detail screen. Row 0 shows the summary from record, rows 1 to n
 * show the SettlementDetail items from data, and the last row is the base adapter's footer. Item
 * count, view type and binding all rely on this one-row offset. Header and detail rows share one
 * layout and holder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.call.settlement.SettlementDetail;
import com.garvono.shop.share.bean.call.settlement.SettlementRecord;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

import java.util.Locale;

/**
 * One settlement: its summary at position 0, then its appointment orders, then the load-more
 * footer.
 */
public final class SettlementDetailAdapter extends BaseRecyclerAdapter<SettlementDetail> {
    /**
     * Must be set before the list binds, or row 0 stays unfilled.
     */
    public SettlementRecord record;

    public SettlementDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getItemCount() {
        // With no details there is a single row, the summary, and no footer. Otherwise there is
        // one row per detail plus the summary and the footer. For example, 3 details give 5 rows.
        return data == null || data.isEmpty() ? 1 : data.size() + 2;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return 1133;
        }
        // Position 0 is checked first, so with empty data the only row is the summary, never the
        // footer. For example, with 3 details positions 1 to 3 get type 0 and position 4 gets
        // 1122.
        return position + 1 == getItemCount() ? 1122 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return createFooter(parent);
        }
        // Every type other than the footer, including the 1133 summary, is built from
        // item_settlement_detail.
        return new DetailHolder(LayoutInflater.from(context).inflate(R.layout.item_settlement_detail, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
            return;
        }
        DetailHolder detailHolder = (DetailHolder) holder;
        if (position == 0) {
            // With no record, the summary row keeps whatever the inflated or recycled views
            // already show.
            if (record == null) {
                return;
            }
            // The period is shown as start and end time joined by a tilde, and the amounts are
            // formatted through MoneyFormatter with a yen sign.
            detailHolder.titleView.setText(String.format(Locale.CHINA, "%s ~ %s", record.getStartTime(), record.getEndTime()));
            detailHolder.contentView.setText(String.format(Locale.CHINA, "结算%d单", record.getSettleCount()));
            detailHolder.amountView.setText(String.format(Locale.CHINA, "¥%s", MoneyFormatter.formatAmount(record.getSettleAmount())));
            detailHolder.timeView.setText(record.getSettleTime());
            return;
        }
        // The summary takes position 0, so detail rows are shifted by one. Position 1 shows
        // data.get(0).
        SettlementDetail detail = data.get(position - 1);
        detailHolder.titleView.setText(detail.getConsumerNickname());
        detailHolder.contentView.setText(detail.getTechNickname());
        detailHolder.amountView.setText(String.format(Locale.CHINA, "¥%s", MoneyFormatter.formatAmount(detail.getOrderAmount())));
        detailHolder.timeView.setText(detail.getCreateTime());
    }

    public final class DetailHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView contentView;
        public final TextView amountView;
        public final TextView timeView;

        public DetailHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            amountView = itemView.findViewById(R.id.tv_amount);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }
}
