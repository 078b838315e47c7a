/*
 * Fills the bottom list dialog's recycler from items, with each row a TextView inflated from
 * item_bottom_list. A tap reports the row's position and item to the listener, if one is set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;

import java.util.List;

/**
 * The rows of BottomListDialog: each item's text, shown when its content is visible; a tap reports the item.
 */
public final class BottomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<? extends BottomListDialog.BottomListItem> items;
    public ItemSelectListener listener;

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous holder is enough, because binding works on itemView directly.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_list, parent, false)) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BottomListDialog.BottomListItem item = items.get(position);
        // The root of the item layout must be a TextView, or this cast fails.
        TextView text = (TextView) holder.itemView;
        text.setText(item.getListDataString());
        // A hidden row still occupies its position, so positions stay aligned with the indexes of
        // items.
        text.setVisibility(item.isContentVisibility() ? View.VISIBLE : View.GONE);
        // position is captured at bind time, so a list changed without a rebind can report a stale
        // index. listener is read at tap time, so it may be set after the rows are bound.
        text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(position, item);
            }
        });
    }
}
