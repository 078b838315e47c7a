/*
 * Binds each HandInfo's number, room and selected state to a row. The click handler changes the
 * shared HandInfo objects in place, redraws the whole list, then calls listener with the row's
 * position and hand. Selection lives in the HandInfo objects, so anything else holding the same
 * list sees the change.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.HandInfo;

import java.util.List;

/**
 * Hand-number list of HandListActivity. A tap flips the hand's selected flag and reports the hand
 * to listener. With flagType 2 (single choice) selecting one hand clears the flag of every other
 * hand shown.
 */
public final class HandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final int flagType;
    public List<HandInfo> hands;
    public ItemSelectListener listener;

    public HandAdapter(Context context, int flagType) {
        this.context = context;
        this.flagType = flagType;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows; onBindViewHolder assumes a list whenever the count is above
        // zero.
        return hands == null ? 0 : hands.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HandHolder(LayoutInflater.from(context).inflate(R.layout.item_hand, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final HandInfo hand = hands.get(position);
        HandHolder holder = (HandHolder) viewHolder;
        holder.numberView.setText(hand.getNumber());
        holder.roomView.setText(hand.getRoomName());
        holder.selectView.setImageResource(hand.isSelected() ? R.mipmap.icon_check_box : R.mipmap.icon_unselected_box);
        // Position as of this bind; the whole-list redraw after each tap rebinds the rows.
        final int index = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = !hand.isSelected();
                // Only selecting clears the others; deselecting touches just this hand. For
                // example, with A selected and flagType 2, tapping B sets A to false and B to
                // true.
                if (select && flagType == 2) {
                    for (HandInfo other : hands) {
                        other.setSelected(false);
                    }
                }
                hand.setSelected(select);
                // A full refresh is needed because other rows' check boxes may have changed too.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemSelected(index, hand);
                }
            }
        });
    }

    public static final class HandHolder extends RecyclerView.ViewHolder {
        public final TextView numberView;
        public final TextView roomView;
        public final ImageView selectView;

        public HandHolder(View view) {
            super(view);
            numberView = view.findViewById(R.id.tv_number);
            roomView = view.findViewById(R.id.tv_room);
            selectView = view.findViewById(R.id.img_select);
        }
    }
}
