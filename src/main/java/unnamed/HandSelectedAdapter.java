/*
 * Shows only each selected hand's number. The list is assigned straight to items and read on every
 * bind, so after changing it the owner has to notify the adapter itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.HandInfo;

import java.util.List;

/**
 * The hands picked so far on HandListActivity, in one row. A tap reports the hand to listener,
 * which removes it from the selection.
 */
public final class HandSelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public List<HandInfo> items;
    public ItemSelectListener listener;

    public HandSelectedAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hand_selected, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; the number
        // view is looked up again on every bind instead of being cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HandInfo hand = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_number)).setText(hand.getNumber());
        // Position as of this bind, passed to listener together with the hand.
        final int index = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(index, hand);
                }
            }
        });
    }
}
