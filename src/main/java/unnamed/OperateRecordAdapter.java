/*
 * Shows room operation records followed by one load-more footer row. getItemCount counts the
 * footer after the records, and getItemViewType tags the last position 1122. onCreateViewHolder
 * branches on that tag and onBindViewHolder on the holder class, with the footer built and bound
 * by createFooter and bindFooter. The caller-set viewType field chooses how record text is laid
 * out, and onLoadMore forwards to loadMoreListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.OperateRecord;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

/**
 * 房间操作记录列表
 */
public final class OperateRecordAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;
    /**
     * Null shows no items, not even the footer; an empty list shows only the footer.
     */
    public List<OperateRecord> records;
    /**
     * A display mode, separate from the RecyclerView view type argument: 3 puts the operator in
     * the name line and hides operatorView, while any other value shows the action plus a separate
     * operator.
     */
    public int viewType;
    public final Context context;

    public ItemSelectListener<OperateRecord> itemClickListener;

    public OperateRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onLoadMore() {
        // Without a listener the load request is dropped.
        if (loadMoreListener == null) {
            return;
        }
        loadMoreListener.onLoadMore();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, e.g. 5 records give 6 items with the footer at position
        // 5.
        return records == null ? 0 : records.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer; with null records the count is 0, so no position
        // reaches this check.
        if (position + 1 == getItemCount()) {
            // footer
            return 1122;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class picks the branch here, so it must stay consistent with the 1122 check
        // in onCreateViewHolder.
        if (holder instanceof FooterLoadMoreAdapter.FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        } else {
            RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
            OperateRecord record = records.get(position);

            // position and record are captured when the row is bound, and the click reports those
            // values.
            recordViewHolder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(position, record);
                }
            });

            if (viewType == 3) {
                recordViewHolder.nameView.setText(String.format("操作人：%s", record.getOperator()));
                recordViewHolder.contentView.setText(record.getContent());
                recordViewHolder.timeView.setText(record.getCreateTime());
                // In mode 3 the operator already appears in nameView, so the separate field is
                // hidden.
                recordViewHolder.operatorView.setVisibility(View.GONE);
            } else {
                recordViewHolder.nameView.setText(record.getAction());
                recordViewHolder.contentView.setText(record.getContent());
                recordViewHolder.timeView.setText(record.getCreateTime());
                recordViewHolder.operatorView.setText(record.getOperator());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1122 is the footer tag returned by getItemViewType.
        if (viewType == 1122) {
            return createFooter(parent);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_room_operate_record, parent, false);
            return new RecordViewHolder(view);
        }
    }

    /**
     * Holds the four text views, looked up once per inflated row.
     */
    public final class RecordViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView timeView;
        public final TextView contentView;
        public final TextView operatorView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            contentView = itemView.findViewById(R.id.tv_content);
            operatorView = itemView.findViewById(R.id.tv_operator);
        }
    }
}
