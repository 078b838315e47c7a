/*
 * Feeds a RecyclerView listing settlement records under a header that shows commission and pending
 * totals. Positions run header first, then one row per record, then a final slot of type 1122;
 * with no records only the header position exists. View holders are built by looking up each
 * required child view, failing with the missing view's resource name, and records are bound by
 * offsetting the position past the header.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.call.settlement.SettlementRecord;

public final class SettlementAdapter extends BaseContextAdapter<SettlementRecord> {
    /**
     * Both amounts are shown in the header after truncation to int, e.g. 12.7 becomes 12.
     */
    public double commissionAmount = 0;
    public double pendingAmount = 0;

    public SettlementAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is checked first, so with no data the single position is the header rather
        // than type 1122.
        if (position == 0) {
            return 1133;
        }
        // With 3 records, positions 1 to 3 are records of type 0 and position 4 has type 1122.
        if (position + 1 == getItemCount()) {
            return 1122;
        }
        return 0;
    }

    @Override
    public final int getItemCount() {
        // Null or empty data gives 1 position; otherwise records plus two, e.g. 3 records give 5.
        return data != null && !data.isEmpty() ? data.size() + 2 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // Type 1133 inflates the header layout; every other type inflates the record layout.
        if (viewType == 1133) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_header_shop_settlement, parent, false);
            // Tracks the first required child view that is missing
            int missingId;
            // The labeled block looks the views up in order; any break leaves missingId holding
            // the id just searched and falls through to the exception after the block.
            bind:
            {
                missingId = R.id.cl_container_data;
                ConstraintLayout container = (ConstraintLayout) MoneyFormatter.findChildViewById(R.id.cl_container_data, view);
                if (container == null) {
                    break bind;
                }
                missingId = R.id.guide;
                Guideline guide = (Guideline) MoneyFormatter.findChildViewById(R.id.guide, view);
                if (guide == null) {
                    break bind;
                }
                missingId = R.id.tv_commission_amount;
                TextView commissionView = (TextView) MoneyFormatter.findChildViewById(R.id.tv_commission_amount, view);
                if (commissionView == null) {
                    break bind;
                }
                missingId = R.id.tv_label_book_room;
                TextView bookRoomLabel = (TextView) MoneyFormatter.findChildViewById(R.id.tv_label_book_room, view);
                if (bookRoomLabel == null) {
                    break bind;
                }
                missingId = R.id.tv_label_pay_tips;
                TextView payTipsLabel = (TextView) MoneyFormatter.findChildViewById(R.id.tv_label_pay_tips, view);
                if (payTipsLabel == null) {
                    break bind;
                }
                missingId = R.id.tv_label_settlement;
                TextView settlementLabel = (TextView) MoneyFormatter.findChildViewById(R.id.tv_label_settlement, view);
                if (settlementLabel == null) {
                    break bind;
                }
                missingId = R.id.tv_label_tips;
                TextView tipsLabel = (TextView) MoneyFormatter.findChildViewById(R.id.tv_label_tips, view);
                if (tipsLabel == null) {
                    break bind;
                }
                missingId = R.id.tv_label_way;
                TextView wayLabel = (TextView) MoneyFormatter.findChildViewById(R.id.tv_label_way, view);
                if (wayLabel == null) {
                    break bind;
                }
                missingId = R.id.tv_wait;
                TextView waitView = (TextView) MoneyFormatter.findChildViewById(R.id.tv_wait, view);
                if (waitView == null) {
                    break bind;
                }
                // Reached only when all nine child views were found.
                SettlementHeaderBinding binding = new SettlementHeaderBinding((ConstraintLayout) view, container, guide,
                        commissionView, bookRoomLabel, payTipsLabel, settlementLabel, tipsLabel, wayLabel, waitView);
                return new HeaderViewHolder(binding);
            }
            // Only the first missing view is reported, since the lookup stops at the first break.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_settlement_record, parent, false);
        // Tracks the first required child view that is missing
        int missingId;
        bind:
        {
            // The divider id comes from another library's resources; the divider view is wrapped
            // in its own binding before the remaining lookups.
            missingId = com.igexin.hwp.R.id.divider;
            View divider = MoneyFormatter.findChildViewById(com.igexin.hwp.R.id.divider, view);
            if (divider == null) {
                break bind;
            }
            DividerBinding dividerBinding = DividerBinding.bind(divider);
            missingId = R.id.img_next;
            ImageView nextIcon = (ImageView) MoneyFormatter.findChildViewById(R.id.img_next, view);
            if (nextIcon == null) {
                break bind;
            }
            missingId = R.id.tv_label_settlement;
            TextView settlementLabel = (TextView) MoneyFormatter.findChildViewById(R.id.tv_label_settlement, view);
            if (settlementLabel == null) {
                break bind;
            }
            missingId = R.id.tv_label_tips;
            TextView tipsLabel = (TextView) MoneyFormatter.findChildViewById(R.id.tv_label_tips, view);
            if (tipsLabel == null) {
                break bind;
            }
            missingId = R.id.tv_settlement_count;
            TextView countView = (TextView) MoneyFormatter.findChildViewById(R.id.tv_settlement_count, view);
            if (countView == null) {
                break bind;
            }
            missingId = R.id.tv_settlement_money;
            TextView moneyView = (TextView) MoneyFormatter.findChildViewById(R.id.tv_settlement_money, view);
            if (moneyView == null) {
                break bind;
            }
            missingId = R.id.tv_settlement_time;
            TextView settleTimeView = (TextView) MoneyFormatter.findChildViewById(R.id.tv_settlement_time, view);
            if (settleTimeView == null) {
                break bind;
            }
            missingId = R.id.tv_time;
            TextView timeView = (TextView) MoneyFormatter.findChildViewById(R.id.tv_time, view);
            if (timeView == null) {
                break bind;
            }
            // Reached only when all eight child views were found.
            RecordItemBinding binding = new RecordItemBinding((ConstraintLayout) view, dividerBinding, nextIcon,
                    settlementLabel, tipsLabel, countView, moneyView, settleTimeView, timeView, 3);
            return new RecordViewHolder(binding);
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a header is treated as a record row.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // Header values come from commissionAmount and pendingAmount, not from data.
            headerHolder.binding.commissionAmountView.setText(MoneyFormatter.formatAmount((int) commissionAmount));
            headerHolder.binding.pendingAmountView.setText(MoneyFormatter.formatAmount((int) pendingAmount));
        } else {
            RecordViewHolder recordHolder = (RecordViewHolder) holder;
            // Adapter position minus one for the header: position 1 is data index 0.
            int index = position - 1;
            recordHolder.binding.settleTimeView.setText(data.get(index).getSettleTime());
            // The amount gets a "¥" prefix and the count a "笔" suffix; the period line joins start
            // and end times as "start ~ end".
            recordHolder.binding.amountView.setText(String.format("¥%s", MoneyFormatter.formatAmount(data.get(index).getSettleAmount())));
            recordHolder.binding.countView.setText(String.format("%s笔", data.get(index).getSettleCount()));
            recordHolder.binding.periodView.setText(String.format("%s ~ %s", data.get(index).getStartTime(), data.get(index).getEndTime()));
            // The click listener receives the data index rather than the adapter position, along
            // with the record and the constant 1.
            recordHolder.itemView.setOnClickListener(new RecyclerItemClickListener(this, index, data.get(index), 1));
        }
    }

    /**
     * Holds the header binding; the view passed to super is the binding's root.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final SettlementHeaderBinding binding;

        public HeaderViewHolder(SettlementHeaderBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Holds a record row binding, with the binding's root as the item view.
     */
    public final class RecordViewHolder extends RecyclerView.ViewHolder {
        public final RecordItemBinding binding;

        public RecordViewHolder(RecordItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
