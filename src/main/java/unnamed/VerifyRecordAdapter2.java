/*
 * Shows verification records followed by a single load-more footer row. getItemCount adds the
 * footer after the records, and getItemViewType marks the last position with type 1122.
 * onCreateViewHolder and onBindViewHolder use that type to build and bind either the footer or a
 * record row. onLoadMore forwards to loadMoreListener when one is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.VerifyRecord;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

public final class VerifyRecordAdapter2 extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case onLoadMore does nothing.
     */
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;
    public final Context context;
    /**
     * Assigned directly; while it is null the list shows no rows at all, not even the footer.
     */
    public List<VerifyRecord> records;
    public final boolean showBusinessName;

    public VerifyRecordAdapter2(Context context, boolean showBusinessName) {
        this.context = context;
        this.showBusinessName = showBusinessName;
    }

    @Override
    public final int getItemCount() {
        // E.g. 5 records give 6 rows, positions 0 to 4 for records and 5 for the footer; an empty
        // non-null list gives only the footer.
        return records == null ? 0 : records.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // 1122 marks the footer and must match the check in onCreateViewHolder.
        return position + 1 == getItemCount() ? 1122 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            bindFooter(footerViewHolder);
            return;
        }

        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;

        // The footer is always last, so record positions index records directly.
        VerifyRecord record = records.get(position);
        ImageLoader2.getInstance().load(recordViewHolder.avatar, record.getAvatarUrl(), R.mipmap.icon_default_item_cover);
        String nickname = record.getNickname();
        recordViewHolder.name.setText(nickname);
        // The business-name line is shown only when the adapter was built with showBusinessName
        // true.
        int status = showBusinessName ? View.VISIBLE : View.GONE;
        recordViewHolder.status.setVisibility(status);
        recordViewHolder.status.setText(record.getBusinessName());
        String detail = record.getDescription();
        recordViewHolder.detail.setText(detail);
        // The surplus count view is always hidden in this adapter.
        recordViewHolder.surplusCount.setVisibility(View.GONE);
        String operator = record.getOperatorName();
        recordViewHolder.operator.setText(operator);
        String operateTime = record.getVerifyTime();
        recordViewHolder.verifyTime.setText(operateTime);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return createFooter(parent);
        }
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_verify_record, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public final void onLoadMore() {
        if (loadMoreListener == null) {
            return;
        }

        loadMoreListener.onLoadMore();
    }

    public final class RecordViewHolder extends RecyclerView.ViewHolder {

        public final CircleImageView avatar;
        public final TextView name;
        public final TextView status;
        public final TextView detail;
        public final TextView operator;
        public final TextView verifyTime;
        public final TextView surplusCount;

        public RecordViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_avatar);
            name = itemView.findViewById(R.id.tv_name);
            status = itemView.findViewById(R.id.tv_status);
            detail = itemView.findViewById(R.id.tv_detail);
            surplusCount = itemView.findViewById(R.id.tv_surplus_count);
            operator = itemView.findViewById(R.id.tv_operator);
            verifyTime = itemView.findViewById(R.id.tv_verify_time);
        }
    }
}
