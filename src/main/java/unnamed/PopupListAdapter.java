/*
 * Binds each BaseListItem.ListDataItem in items to a row that shows its text, with the selected
 * state following isSelect, and forwards taps to listener with the row's current adapter position.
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
 * Rows of a BaseListItem popup. The selected row is shown selected; a tap goes to listener.
 */
public final class PopupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items;
    public ItemSelectListener listener;

    @Override
    public final int getItemCount() {
        // A null list shows no rows, but onBindViewHolder expects every element to be a
        // ListDataItem.
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BaseListItem.ListDataItem item = (BaseListItem.ListDataItem) items.get(position);
        TextView contentView = holder.itemView.findViewById(R.id.tv_content);
        contentView.setText(item.getListDataString());
        contentView.setSelected(item.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so it reflects moves since binding; it
                    // is RecyclerView.NO_POSITION (-1) if the row has left the adapter.
                    listener.onItemSelected(holder.getAdapterPosition(), item);
                }
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_list_filter, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is enough to hold the row.
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
