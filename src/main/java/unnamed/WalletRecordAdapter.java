/*
 * Lists wallet balance records in a RecyclerView: a header with the balance and a withdraw-now
 * action, one row per withdraw record, and a last position typed as a footer. The caller sets
 * summary for the header and the base adapter's data for the rows. onCreateHolder builds view
 * bindings by looking up each required child view and failing with the missing view's resource
 * name, and onBindHolder fills them. Row text, sign and colors are chosen from the record's
 * business type, status and balance change type.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.wallet.WalletSummary;
import com.garvono.shop.share.bean.coupon.wallet.WalletWithdrawRecord;

public final class WalletRecordAdapter extends BaseContextAdapter<WalletWithdrawRecord> {
    /**
     * Balance summary for the header; while it is null, the header is left unbound.
     */
    public WalletSummary summary;

    public WalletRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives a single position, the header, with no footer; three records
        // give 5: header, three rows, footer.
        if (data == null || data.isEmpty()) return 1;
        return 2 + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1133 marks the header at position 0, 1122 the last position when rows exist, and 0 every
        // record row.
        if (position == 0) {
            return 1133;
        } else if (position + 1 == getItemCount()) {
            return 1122;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        // Only 1133 is handled as the header here; any other type, 1122 included, inflates a
        // record row.
        if (viewType == 1133) {
            View headerView = LayoutInflater.from(context).inflate(R.layout.item_header_my_wallet, parent, false);
            // id always holds the view being looked up next, so when a lookup returns null the
            // exception below names that view's resource.
            int id = R.id.cly_container_wallet;
            ConstraintLayout containerWalletLayout = (ConstraintLayout) MoneyFormatter.findViewOrNull(R.id.cly_container_wallet, headerView);
            if (containerWalletLayout != null) {
                id = R.id.guide;
                Guideline guideLine = (Guideline) MoneyFormatter.findViewOrNull(R.id.guide, headerView);
                if (guideLine != null) {
                    id = R.id.tv_account_amount;
                    TextView accountAmountView = (TextView) MoneyFormatter.findViewOrNull(R.id.tv_account_amount, headerView);
                    if (accountAmountView != null) {
                        id = R.id.tv_label_balance;
                        TextView labelBalanceView = (TextView) MoneyFormatter.findViewOrNull(R.id.tv_label_balance, headerView);
                        if (labelBalanceView != null) {
                            id = R.id.tv_label_tips;
                            TextView labelTipsView = (TextView) MoneyFormatter.findViewOrNull(R.id.tv_label_tips, headerView);
                            if (labelTipsView != null) {
                                id = R.id.tv_setting;
                                TextView settingView = (TextView) MoneyFormatter.findViewOrNull(R.id.tv_setting, headerView);
                                if (settingView != null) {
                                    id = R.id.view_bg;
                                    View view_bg = MoneyFormatter.findViewOrNull(R.id.view_bg, headerView);
                                    if (view_bg != null) {
                                        // The inflated header root is itself cast to
                                        // ConstraintLayout and used as the binding's root.
                                        ItemHeaderMyWalletBinding binding = new ItemHeaderMyWalletBinding((ConstraintLayout) headerView, guideLine, accountAmountView, labelBalanceView, labelTipsView, settingView, view_bg);
                                        return new HeaderViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = headerView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_content_my_wallet, parent, false);
        // Same pattern for the record row: each required child is checked in turn, and the first
        // missing one is named in the exception.
        int id = com.igexin.hwp.R.id.divider;
        View divider = MoneyFormatter.findViewOrNull(com.igexin.hwp.R.id.divider, view);
        if (divider != null) {
            ViewHelper.bind(divider);
            id = R.id.img_label_tips;
            ImageView labelTipsImgView = (ImageView) MoneyFormatter.findViewOrNull(R.id.img_label_tips, view);
            if (labelTipsImgView != null) {
                id = R.id.tv_account;
                TextView accountView = (TextView) MoneyFormatter.findViewOrNull(R.id.tv_account, view);
                if (accountView != null) {
                    id = R.id.tv_amount;
                    TextView amountView = (TextView) MoneyFormatter.findViewOrNull(R.id.tv_amount, view);
                    if (amountView != null) {
                        id = R.id.tv_status;
                        TextView statusView = (TextView) MoneyFormatter.findViewOrNull(R.id.tv_status, view);
                        if (statusView != null) {
                            id = R.id.tv_time;
                            TextView timeView = (TextView) MoneyFormatter.findViewOrNull(R.id.tv_time, view);
                            if (timeView != null) {
                                id = R.id.tv_tips;
                                TextView tipsView = (TextView) MoneyFormatter.findViewOrNull(R.id.tv_tips, view);
                                if (tipsView != null) {
                                    ImageTextHolder binding = new ImageTextHolder(labelTipsImgView, accountView, amountView, statusView, timeView, tipsView, (ConstraintLayout) view);
                                    return new RecordViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            ItemHeaderMyWalletBinding binding = headerHolder.binding;
            // With a summary present, shows the formatted balance and turns the action into a
            // white-text withdraw-now button with a tinted background, with clicks going to
            // ClickHandler4.
            if (summary != null) {
                binding.amountView.setText(MoneyFormatter.formatMoney(summary.getBalance()));
                TextView actionView = binding.settingView;
                actionView.setText("立即提现");
                actionView.setTextColor(Color.parseColor("#FFFFFF"));
                actionView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F54346")));
                actionView.setOnClickListener(new ClickHandler4(5, this));
            }
        } else {
            RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
            ImageTextHolder binding = recordViewHolder.binding;

            // Position 0 is the header, so position n reads record n-1.
            WalletWithdrawRecord record = data.get(position - 1);
            int type = record.getBusinessType();
            int status = record.getStatus();


            TextView titleView = (TextView) binding.titleView;
            titleView.setText(record.getTitle());

            TextView timeView = (TextView) binding.contentView;
            timeView.setText(record.getCreateTime());

            String balance = MoneyFormatter.formatMoney(record.getCurrentBalance());
            String accountTip = String.format("账户余额：%s", balance);
            binding.leftView.setText(accountTip);

            // Balance change type 1 gets a plus sign and every other value a minus sign, placed
            // before the formatted amount.
            String changeAmount = String.format("%s%s",
                    record.getBalanceChangeType() == 1 ? "+" : "-",
                    MoneyFormatter.formatMoney(record.getBalanceChangeAmount()));
            TextView changeAmountView = binding.rightView;
            changeAmountView.setText(changeAmount);

            int colorRes;
            // The green check runs first, so any type 1 or 2 record or any incoming change is
            // green; red applies only to a type 3 record with status 3 that is not incoming.
            if (type == 1 || type == 2 || record.getBalanceChangeType() == 1) {
                colorRes = R.color.textGreen;
            } else if (type == 3 && status == 3) {
                colorRes = R.color.colorRed;
            } else {
                colorRes = R.color.text3;
            }
            changeAmountView.setTextColor(DisplayUtils.getColor(context, colorRes));

            TextView statusView = binding.actionView;
            // The status label appears only for type 3 records.
            statusView.setVisibility(type == 3 ? View.VISIBLE : View.GONE);

            String statusStr;
            // Status 1 reads as applying, 2 as success, and every other value, 4 included, as
            // failure.
            if (status == 1) {
                statusStr = "（申请中）";
            } else if (status == 2) {
                statusStr = "（成功）";
            } else {
                statusStr = "（失败）";
            }
            statusView.setText(statusStr);
            // Status colors: 1 uses color_4B65A8, 3 and 4 use red, and 2 or any other value uses
            // text3.
            if (status == 1) {
                colorRes = R.color.color_4B65A8;
            } else if (status == 3 || status == 4) {
                colorRes = R.color.colorRed;
            } else {
                colorRes = R.color.text3;
            }
            statusView.setTextColor(DisplayUtils.getColor(context, colorRes));

            ImageView reasonView = (ImageView) binding.icon;
            // The reason icon shows only for type 3 records with status 3 or 4; its click listener
            // is set in every case and carries the data index and the record.
            boolean visible = type == 3 && (status == 3 || status == 4);
            reasonView.setVisibility(visible ? View.VISIBLE : View.GONE);

            reasonView.setOnClickListener(new RecyclerItemClickListener(this, position - 1, record, 2));
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final ItemHeaderMyWalletBinding binding;

        public HeaderViewHolder(ItemHeaderMyWalletBinding binding) {
            // Each holder keeps its binding so that onBindHolder can reach the child views.
            super(binding.root);
            this.binding = binding;
        }
    }

    public final class RecordViewHolder extends RecyclerView.ViewHolder {
        public final ImageTextHolder binding;

        public RecordViewHolder(ImageTextHolder binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
