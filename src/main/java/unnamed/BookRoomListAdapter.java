/*
 * Reuses the parent adapter's row binding but reshapes the rows into a plain list: one view type,
 * no extra positions and no row buttons.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Booking rows for BookRoomListActivity (the bookings of one room, then the others). Rows look
 * like BookRoomAdapter's, but without the load-more footer, whose extra position would confuse
 * RoomSectionDecoration, and without the row buttons: a tap on the row picks the booking.
 */
public final class BookRoomListAdapter extends BookRoomAdapter {

    public BookRoomListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Counts only data rows, with no footer position, and null data counts as 0 rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so every position is bound as a booking row.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first and the buttons are hidden afterwards, so any visibility the
        // base sets is overridden. The holder must be a BookRoomViewHolder, or the cast fails.
        super.onBindViewHolder(holder, position);
        BookRoomItemBinding binding = ((BookRoomViewHolder) holder).binding;
        binding.btnCancel.setVisibility(View.GONE);
        binding.btnConfirm.setVisibility(View.GONE);
    }
}
