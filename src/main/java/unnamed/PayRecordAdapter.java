/*
 * Shows payment records in a RecyclerView, with one load-more footer row from
 * FooterLoadMoreAdapter after the records. getItemCount adds the footer slot, getItemViewType
 * marks the last position as type 1122, and onCreateViewHolder and onBindViewHolder branch on that
 * type or on the holder class. Each record row shows the payer, the pay time with a coloured
 * status tag for some status codes, the amount, room, serial numbers, remark, operator and a
 * pay-tool icon.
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
import com.garvono.shop.share.bean.statistics.PayRecordStatistics;
import com.garvono.shop.share.bean.statistics.PayStatus;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

public final class PayRecordAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows and to look up highlight colours.
     */
    public final Context context;

    /**
     * Null gives zero items, so even the footer is hidden.
     */
    public List<PayRecordStatistics> records;
    /**
     * Optional; load-more requests are dropped while it is null.
     */
    public AutoLoadMoreView.OnLoadMoreListener listener;

    public PayRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final void onLoadMore() {
        AutoLoadMoreView.OnLoadMoreListener loadMoreListener = listener;
        if (loadMoreListener == null) {
            return;
        }
        loadMoreListener.onLoadMore();
    }


    @Override
    public final int getItemCount() {
        List<PayRecordStatistics> w = records;
        if (w == null)
            return 0;
        return w.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the last position is the footer, which lets every other position index records
        // directly.
        if (position + 1 == getItemCount()) {
            return 1122;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterLoadMoreAdapter.FooterViewHolder) {
            FooterLoadMoreAdapter.FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            bindFooter(footerViewHolder);
        } else {

            // Footer rows are handled above, so position is always less than records.size() here.
            PayRecordViewHolder viewHolder = (PayRecordViewHolder) holder;
            PayRecordStatistics item = records.get(position);
            ImageLoader2.getInstance().loadImage(viewHolder.avatarView, item.getAvatarUrl(), R.mipmap.mine_default_avatar_icon);
            String name = item.getNickname();
            viewHolder.nameView.setText(name);
            // The phone view is hidden when the number is null or empty, and its text is still
            // set.
            int i = TextUtils.isEmpty(item.getPhone()) ? View.GONE : View.VISIBLE;
            viewHolder.phoneView.setVisibility(i);
            String mobile = item.getPhone();
            viewHolder.phoneView.setText(mobile);
            // getPayTime must not return null, or the StringBuilder constructor throws.
            StringBuilder sb = new StringBuilder(item.getPayTime());
            PayStatus payStatus = item.getPayStatus();
            Context context = this.context;
            // Status code 5 appends " 已撤销" in the primary colour and code 21 appends " 已全额退款" in
            // busyBg; a null status or any other code shows the plain time.
            if (payStatus != null && payStatus.getCode() == 5) {
                sb.append(" " + "已撤销");
                String payTimeText = sb.toString();
                SpannableString payTime = new SpannableString(payTimeText);
                DisplayUtils.highlightKeywords(payTime, payTimeText, DisplayUtils.getColor(context, R.color.colorPrimary), new String[]{"已撤销"});
                viewHolder.payTimeView.setText(payTime);
            } else if (payStatus != null && payStatus.getCode() == 21) {
                sb.append(" " + "已全额退款");
                String payTimeText = sb.toString();
                SpannableString payTime = new SpannableString(payTimeText);
                DisplayUtils.highlightKeywords(payTime, payTimeText, DisplayUtils.getColor(context, R.color.busyBg), new String[]{"已全额退款"});
                viewHolder.payTimeView.setText(payTime);
            } else {
                viewHolder.payTimeView.setText(sb.toString());
            }
            String room = item.getRoomName();
            viewHolder.roomView.setText(room);
            // A null or empty consumer serial shows as blank, and so does the serial number below.
            String customer = (TextUtils.isEmpty(item.getConsumerSn()) ? "" : item.getConsumerSn());
            viewHolder.customerView.setText(customer);
            String staff = TextUtils.isEmpty(item.getSerialNo()) ? "" : item.getSerialNo();
            viewHolder.techView.setText(staff);
            String remarksText = item.getRemark();
            viewHolder.remarkView.setText(remarksText);
            String money = MoneyFormatter.formatIncome(item.getIncomeAmount());
            viewHolder.amountView.setText(money);
            String receiver = item.getReceiver();
            viewHolder.operatorView.setText(receiver);
            // Codes 10, 11, 12, 30 and 70 have their own icons; 60 and any unknown code show the
            // cash icon.
            switch (item.getPayTool()) {
                case 10: {
                    viewHolder.payToolView.setImageResource(R.mipmap.icon_statement_pay_tool_wechat);
                    break;
                }
                case 11: {
                    viewHolder.payToolView.setImageResource(R.mipmap.icon_statement_pay_tool_alipay);
                    break;
                }
                case 12: {
                    viewHolder.payToolView.setImageResource(R.mipmap.icon_statement_pay_tool_union);
                    break;
                }
                case 30: {
                    viewHolder.payToolView.setImageResource(R.mipmap.icon_statement_pay_tool_member);
                    break;
                }
                case 70: {
                    viewHolder.payToolView.setImageResource(R.mipmap.icon_combination);
                    break;
                }
                case 60:
                default: {
                    viewHolder.payToolView.setImageResource(R.mipmap.icon_statement_pay_tool_cash);
                    break;
                }
            }
            // Each bind replaces the row's click handler, so a recycled view never keeps the
            // previous record.
            viewHolder.itemView.setOnClickListener(new ClickDispatcher6(1, this, item));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return createFooter(parent);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_statistics_pay_record1, parent, false);
        return new PayRecordViewHolder(view);
    }


    /**
     * Looks up each row's views once, when the holder is created.
     */
    public final class PayRecordViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatarView;
        public final TextView nameView;
        public final TextView phoneView;
        public final TextView payTimeView;
        public final TextView amountView;
        public final ImageView payToolView;

        public final TextView roomView;
        public final TextView customerView;
        public final TextView techView;
        public final TextView operatorView;
        public final TextView remarkView;
        public PayRecordViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.img_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            phoneView = itemView.findViewById(R.id.tv_phone_num);
            payTimeView = itemView.findViewById(R.id.tv_pay_time);
            amountView = itemView.findViewById(R.id.tv_amount);
            payToolView = itemView.findViewById(R.id.img_pay_tool);
            roomView = itemView.findViewById(R.id.tv_room);
            customerView = itemView.findViewById(R.id.tv_customer);
            techView = itemView.findViewById(R.id.tv_tech);
            operatorView = itemView.findViewById(R.id.tv_operator);
            remarkView = itemView.findViewById(R.id.tv_remark);
        }
    }
}
