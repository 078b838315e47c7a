/*
 * Lists items from a settable list with a trailing footer from FooterLoadMoreAdapter, which passes
 * load-more requests to an optional listener. A null or empty list shows nothing at all, not even
 * the footer. Rows look their text views up again on every bind, because their holders cache
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.NotificationInfo;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

/**
 * Service notices, followed by a load-more footer. A row tap reports the notice.
 */
public final class NotificationAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<NotificationInfo> dataList;
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;
    public ItemSelectListener<Object> itemClickListener;

    public NotificationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // Null or empty gives 0 rows, so the footer appears only with at least one item; 2 items
        // give 3 rows.
        return dataList == null || dataList.isEmpty() ? 0 : dataList.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // The last position is the footer: with 2 items, that is position 2.
        return position + 1 == getItemCount() ? 1122 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return createFooter(parent);
        }
        // ViewHolder is abstract, so an empty anonymous subclass is made; it caches no views,
        // hence the lookups in onBindViewHolder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_notification, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
            return;
        }
        // Positions other than the footer are below dataList.size(), so the get stays in range.
        NotificationInfo info = dataList.get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.tv_title)).setText(info.getTitle());
        ((TextView) item.findViewById(R.id.tv_content)).setText(info.getContent());
        ((TextView) item.findViewById(R.id.tv_time)).setText(info.getCreateTime());
        // The lambda captures this bind's position and item; if the listener is null at click
        // time, the tap does nothing.
        item.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemSelected(position, info);
            }
        });
    }

    @Override
    public final void onLoadMore() {
        // With no listener set, the request is ignored.
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }
}
