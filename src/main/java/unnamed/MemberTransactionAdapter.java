/*
 * Binds a member's transaction records to a RecyclerView with a trailing load-more footer. The
 * item count is the list size plus one. The last position gets view type 1122 and is created and
 * bound by the FooterLoadMoreAdapter helpers; every other position is a TransactionHolder filled
 * from the MemberTransaction at the same index. Binding formats the trade time, highlights a
 * status word for refund or revoke states, and picks amount label, text and pay icon by trade
 * type.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.member.MemberTransaction;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class MemberTransactionAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * A null list gives zero items and no footer; a set but empty list still shows the footer
     * alone.
     */
    public List<MemberTransaction> transactions;
    public ItemSelectListener<MemberTransaction> selectionHolder;
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;

    public MemberTransactionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onLoadMore() {
        // Copies the field to a local before the null check; with no listener set, load-more
        // requests are dropped.
        AutoLoadMoreView.OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        if (loadMoreListener == null) return;
        loadMoreListener.onLoadMore();
    }

    @Override
    public int getItemCount() {
        // Example: 5 transactions give 6 items, with positions 0 to 4 as rows and position 5 as
        // the footer.
        return transactions == null ? 0 : 1 + transactions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position gets 1122, which onCreateViewHolder matches to build the footer;
        // all others get 0.
        return position + 1 == getItemCount() ? 1122
                : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        // The footer is recognised by holder class. Its position equals the list size, so
        // transactions.get is only called for real rows.
        if (rawHolder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) rawHolder);
        } else {
            TransactionHolder holder = (TransactionHolder) rawHolder;
            MemberTransaction item = transactions.get(position);
            String headUrl = item.getHeadImgUrl();
            ImageLoader2.getInstance().display(holder.avatar, headUrl, R.mipmap.mine_default_avatar_icon);
            // Shows the remark name, falling back to the nickname when the remark is null or
            // empty.
            String remarkName = TextUtils.isEmpty(item.getRemarkName()) ? item.getNickname() : item.getRemarkName();
            holder.nameText.setText(remarkName);
            // Formatting with "%s" turns a null phone into the text "null"; an empty or null phone
            // is hidden anyway.
            holder.phoneText.setVisibility(TextUtils.isEmpty(item.getPhone()) ? View.GONE : View.VISIBLE);
            holder.phoneText.setText(String.format("%s", item.getPhone()));
            //开卡会所
            String openCardClubName = item.getOpenCardClubName();
            holder.clubText.setText(openCardClubName);
            //时间：交易状态
            String tradeTime = item.getTradeTime();
            String strDate = tradeTime;
            // Parses the full "yyyy-MM-dd HH:mm:ss" time and re-formats it as month, day and time
            // without the year. If parsing fails, including a null time, the raw tradeTime string
            // is shown unchanged.
            SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date dt = fm.parse(strDate);
                fm.applyPattern("MM-dd HH:mm:ss");
                strDate = fm.format(dt);
            } catch (Exception e) {
                // ignore
            }
            String payTimeString = null;
            SpannableString payTimeSpannableString = null;
            int tradeType = item.getTradeType();
            // Status words are added only for trade types 0, 1 and 3; types 2 and 4 always show
            // the plain time.
            if (tradeType == 1 || tradeType == 0
                    || tradeType == 3) {
                // Status 2 with pay tool code 10 or 11 shows "已全额退款" in onlineYBg. Status 2
                // otherwise shows "已撤销" in colorPrimary, and status 3 shows "退款中" in text3.
                // Example: time "05-01 10:00:00" becomes "05-01 10:00:00 退款中", and only the
                // appended word is colored.
                if ((item.getPayToolCode() == 10 || item.getPayToolCode() == 11) && item.getStatus() == 2) {
                    payTimeString = "已全额退款";
                    strDate = String.format(Locale.CHINA, "%s %s", strDate, "已全额退款");
                    payTimeSpannableString = new SpannableString(strDate);
                    DisplayUtils.highlightKeywords(payTimeSpannableString, strDate, DisplayUtils.getColor(context, R.color.onlineYBg), new String[]{"已全额退款"});
                } else if (item.getStatus() == 2) {
                    payTimeString = "已撤销";
                    strDate = String.format(Locale.CHINA, "%s %s", strDate, "已撤销");
                    payTimeSpannableString = new SpannableString(strDate);
                    DisplayUtils.highlightKeywords(payTimeSpannableString, strDate, DisplayUtils.getColor(context, R.color.colorPrimary), new String[]{"已撤销"});
                } else if (item.getStatus() == 3) {
                    payTimeString = "退款中";
                    strDate = String.format(Locale.CHINA, "%s %s", strDate, "退款中");
                    payTimeSpannableString = new SpannableString(strDate);
                    DisplayUtils.highlightKeywords(payTimeSpannableString, strDate, DisplayUtils.getColor(context, R.color.text3), new String[]{"退款中"});
                }
            }
            // payTimeString is set only when a status word was appended, so its emptiness chooses
            // between the plain time and the colored span.
            holder.payTimeText.setText(TextUtils.isEmpty(payTimeString) ? strDate : payTimeSpannableString);
            //金额
            TextView amountLabel = holder.amountLabel;
            TextView amountText = holder.amountText;
            ImageView payToolIcon = holder.payToolIcon;
            // Each trade-type branch sets the pay icon visibility explicitly because holders are
            // reused; only recharge (type 1) shows it.
            if (tradeType == 0) {//消费
                amountLabel.setText("消费金额：");
                int consumeNormal = item.getConsumeAmount();
                int consumeGift = item.getConsumeGiftAmount();
                // Consumption shows the normal and gift amounts added together before formatting.
                int consumeAmount = consumeNormal + consumeGift;
                String consumeStr = MoneyFormatter.formatAmount(consumeAmount);
                amountText.setText("¥" + consumeStr);
                payToolIcon.setVisibility(View.GONE);
            } else if (tradeType == 1) {//充值
                amountLabel.setText("充值金额：");
                int rechargeNormal = item.getRechargeAmount();
                int rechargeGift = item.getRechargeGiftAmount();

                // Builds "充" + normal + "送" + gift, followed by the seller serial in 【】 when one
                // exists, e.g. amounts 10000 and 2000 with serial S1 give "充{10000
                // formatted}送{2000 formatted}【S1】".
                String rechargeStr = MoneyFormatter.formatAmount(rechargeNormal)
                        + "送"
                        + MoneyFormatter.formatAmount(rechargeGift);
                rechargeStr += TextUtils.isEmpty(item.getSellerSerialNo()) ? "" : String.format(
                        "【%s】", item.getSellerSerialNo()
                );
                amountText.setText("充" + rechargeStr);

                //支付图标
                payToolIcon.setImageResource(item.getPayToolImageResource());
                payToolIcon.setVisibility(View.VISIBLE);
            } else if (tradeType == 2) {//消费退款
                amountLabel.setText("消费退款：");
                int refundAmount1 = item.getRefundAmount();
                int refundAmount2 = item.getRefundGiftAmount();
                String amountRefundStr = MoneyFormatter.formatAmount(refundAmount1 + refundAmount2);
                amountText.setText("¥" + amountRefundStr);
                payToolIcon.setVisibility(View.GONE);
            } else if (tradeType == 4) {//充值退款
                amountLabel.setText("充值退款：");
                int refundAmount1 = item.getRefundAmount();
                int refundAmount2 = item.getRefundGiftAmount();
                String amountRefundStr = MoneyFormatter.formatAmount(refundAmount1 + refundAmount2);
                // A recharge refund is shown with a leading minus ("-¥"), while a consumption
                // refund (type 2) is not.
                amountText.setText("-¥" + amountRefundStr);
                payToolIcon.setVisibility(View.GONE);
            } else if (tradeType == 3) {//赠送
                amountLabel.setText("赠送金额：");
                int rechargeGift = item.getRechargeGiftAmount();
                amountText.setText("¥" + MoneyFormatter.formatAmount(rechargeGift));
                payToolIcon.setVisibility(View.GONE);
            }
            //余额
            String balance = String.format("¥%s", MoneyFormatter.formatAmount(item.getMainBalance() + item.getGiftBalance()));
            holder.balanceText.setText(balance);
            //操作人、操作来源
            String operatorName = item.getOperatorName();
            holder.operatorText.setText(operatorName);

            String orderSource = item.getOrderSource();
            holder.sourceText.setText(orderSource);

            // A new listener is attached on every bind so the click carries this row's current
            // position and item, plus the fixed code 9.
            holder.itemView.setOnClickListener(new ItemClickListener(this, position, item, 9));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must stay equal to the value getItemViewType returns for the last position.
        if (viewType == 1122) {
            return createFooter(parent);
        }
        // Inflates against the parent for layout params but does not attach, since RecyclerView
        // attaches the view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.item_member_transaction, parent, false);
        return new TransactionHolder(root);
    }

    /**
     * Looks up every row view once when the holder is created, so binding only sets values.
     */
    public final class TransactionHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final CircleImageView avatar;
        public final TextView phoneText;
        public final TextView clubText;
        //时间及交易状态
        public final TextView payTimeText;
        //交易金额
        public final TextView amountLabel;
        public final TextView amountText;
        //支付方式
        public final ImageView payToolIcon;
        //余额
        public final TextView balanceText;
        //操作人员
        public final TextView operatorText;
        //操作来源
        public final TextView sourceText;

        public TransactionHolder(View root) {
            super(root);
            avatar = root.findViewById(R.id.img_avatar);
            nameText = root.findViewById(R.id.tv_name);
            phoneText = root.findViewById(R.id.tv_phone_num);
            clubText = root.findViewById(R.id.tv_open_club);
            payTimeText = root.findViewById(R.id.tv_pay_time);
            amountLabel = root.findViewById(R.id.tv_label_transaction_amount);
            amountText = root.findViewById(R.id.tv_transaction_amount);
            payToolIcon = root.findViewById(R.id.iv_pay_tool);
            balanceText = root.findViewById(R.id.tv_amount);
            operatorText = root.findViewById(R.id.tv_label_operator_name);
            sourceText = root.findViewById(R.id.tv_label_operator_source);
        }
    }
}
