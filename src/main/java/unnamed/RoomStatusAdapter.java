/*
 * Shows rooms as item_popup_list_filter rows with the text "name房  status". The owner sets data
 * and itemCallback directly, and a null list shows no rows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.RpRoomStatus;

import java.util.List;

/**
 * Rooms found by a search, one row each with the room's state; a tap goes to itemCallback.
 */
public final class RoomStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<RpRoomStatus> data;
    public ItemSelectListener<RpRoomStatus> itemCallback;

    @Override
    public final int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RpRoomStatus room = data.get(position);
        TextView textView = holder.itemView.findViewById(R.id.tv_content);
        textView.setText(String.format("%s房  %s", room.getRoomName(), room.getRoomStatusStr()));
        // The listener captures this bind's position and room, so a tap reports the values from
        // the row's most recent bind.
        holder.itemView.setOnClickListener(v -> {
            // Taps made while no callback is set do nothing.
            if (itemCallback != null) {
                itemCallback.onItemSelected(position, room);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils2.inflateView(parent, R.layout.item_popup_list_filter, parent, false);
        // A bare holder; the text view is looked up again on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
