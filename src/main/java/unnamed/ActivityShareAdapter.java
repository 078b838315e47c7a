/*
 * Binds a list of activity share entries into RecyclerView rows, showing the method name, business
 * name, coupon name and an activity period whose start and end are cut down to the date part. The
 * type given to the constructor fixes the row mode: type 1 shows a share label and hides the SMS
 * price, and every other value shows a send label and a per-message price. The list and listener
 * fields are public and are assigned from outside the adapter. Each row's background click is
 * handed to an ItemClickHandler built from the adapter and the entry bound to that row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.ActivityShareInfo;

import java.util.List;

public final class ActivityShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until assigned; getItemCount then reports 0, so no row is bound against a null list.
     */
    public List<ActivityShareInfo> list;
    public ItemSelectListener<ActivityShareInfo> listener;
    /**
     * Fixed at construction: 1 selects share mode, and any other value selects send mode with an
     * SMS price.
     */
    public final int type;

    public final class ActivityShareViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivBg;
        public final TextView tvCouponType;
        public final TextView tvDescription;
        public final TextView tvName;
        public final TextView tvShare;
        public final TextView tvSmsAmount;
        public final TextView tvTime;

        /**
         * Every child view is looked up once per holder, so binding only sets text, visibility and
         * a listener.
         */
        public ActivityShareViewHolder(View view) {
            super(view);
            this.tvName = (TextView) view.findViewById(R.id.tv_name);
            this.tvCouponType = (TextView) view.findViewById(R.id.tv_coupon_type);
            this.tvDescription = (TextView) view.findViewById(R.id.tv_description);
            this.tvTime = (TextView) view.findViewById(R.id.tv_time);
            this.tvShare = (TextView) view.findViewById(R.id.tv_share);
            this.tvSmsAmount = (TextView) view.findViewById(R.id.tv_sms_amount);
            this.ivBg = (ImageView) view.findViewById(R.id.view_bg);
        }
    }

    public ActivityShareAdapter(int type) {
        this.type = type;
    }

    @Override
    public final int getItemCount() {
        List<ActivityShareInfo> items = this.list;
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only reached when getItemCount was positive, which needs a non-null list.
        ActivityShareInfo activityShareInfo = this.list.get(position);
        // The cast holds because onCreateViewHolder only creates ActivityShareViewHolder
        // instances.
        ActivityShareViewHolder activityShareViewHolder = (ActivityShareViewHolder) holder;
        activityShareViewHolder.tvName.setText(activityShareInfo.getMethodName());
        activityShareViewHolder.tvCouponType.setText(activityShareInfo.getBusinessName());
        activityShareViewHolder.tvDescription.setText(activityShareInfo.getCouponName());
        // Both times are parsed as yyyy-MM-dd HH:mm:ss and printed as yyyy-MM-dd, so the time of
        // day is dropped from the period text.
        activityShareViewHolder.tvTime.setText(String.format("活动时间：%s 至 %s",
                DateFormatUtil.reformatDate(activityShareInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"),
                DateFormatUtil.reformatDate(activityShareInfo.getEndTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")));
        // Both branches set the visibility of tvSmsAmount, so a recycled holder never keeps the
        // price state of the other mode.
        if (this.type == 1) {
            activityShareViewHolder.tvShare.setText("立即分享");
            activityShareViewHolder.tvSmsAmount.setVisibility(View.GONE);
        } else {
            activityShareViewHolder.tvShare.setText("立即发送");
            activityShareViewHolder.tvSmsAmount.setVisibility(View.VISIBLE);
            activityShareViewHolder.tvSmsAmount.setText(String.format("%s元/条", MoneyFormatter.formatAmount(activityShareInfo.getMessageAmount())));
        }
        // A new handler on each bind ties the click to the entry now at this position, not to
        // whatever entry the recycled view showed before.
        activityShareViewHolder.ivBg.setOnClickListener(new ItemClickHandler(0, this, activityShareInfo));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attach set to false because RecyclerView attaches item views itself.
        return new ActivityShareViewHolder(AppUtils2.inflateView(viewGroup, R.layout.item_activity_share, viewGroup, false));
    }
}
