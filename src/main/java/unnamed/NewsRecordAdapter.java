/*
 * Shows records from a settable list with a footer row after them; the footer comes from
 * FooterLoadMoreAdapter, and its load-more requests pass to an optional listener. Row count, view
 * type and binding all assume the footer is the final position. Each bound row gets a click
 * listener that carries its record and position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.customer.NewsRecord;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;
import java.util.Locale;

/**
 * SMS mass-send records, one row each, plus the load-more footer as the last row.
 */
public final class NewsRecordAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<NewsRecord> data;
    public ItemSelectListener<NewsRecord> itemClickListener;
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;

    public NewsRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final void onLoadMore() {
        // Without a listener, the footer's request is dropped silently.
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public final int getItemCount() {
        // A null list gives no rows; any list, even an empty one, gives its size plus the footer,
        // so an empty list shows only the footer.
        return data == null ? 0 : data.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the last position is the footer type: with 3 records the count is 4, and position 3
        // gets 1122.
        return position + 1 == getItemCount() ? 1122 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return createFooter(parent);
        }
        return new RecordHolder(LayoutInflater.from(context).inflate(R.layout.item_mass_send_record, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds footer holders; every other position is below data.size(), so
        // data.get stays in range.
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
            return;
        }
        RecordHolder recordHolder = (RecordHolder) holder;
        NewsRecord record = data.get(position);
        recordHolder.titleView.setText(record.getTitle());
        recordHolder.contentView.setText(record.getContent());
        // The two numbers fill the template in order, send count then success count; Locale.CHINA
        // fixes how the digits are formatted.
        recordHolder.countView.setText(String.format(Locale.CHINA, "发送%d人，成功%d人", record.getSendNum(), record.getSuccessNum()));
        recordHolder.timeView.setText(record.getCreateTime());
        // The position is captured at bind time; if rows move without a rebind, the listener
        // reports the old position.
        recordHolder.itemView.setOnClickListener(new ItemClickListener2(this, record, position, 2));
    }

    public final class RecordHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView contentView;
        public final TextView countView;
        public final TextView timeView;

        /**
         * The four text views are looked up once per holder, not once per bind.
         */
        public RecordHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            countView = itemView.findViewById(R.id.tv_count);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }
}
