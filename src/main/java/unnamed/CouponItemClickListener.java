/*
 * Forwards a click on a list row to the adapter's item click listener, turning the holder's
 * adapter position into a data index.
 */
package unnamed;

import android.view.View;

public final class CouponItemClickListener implements View.OnClickListener {
    public final BaseRecyclerAdapter adapter;
    public final ViewHolder holder;

    public CouponItemClickListener(BaseRecyclerAdapter baseRecyclerAdapter, ViewHolder viewHolder) {
        this.adapter = baseRecyclerAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int adapterPosition = this.holder.getAdapterPosition();
        // A position of -1 is ignored, so no click is reported for a row without a valid position.
        if (adapterPosition != -1) {
            BaseRecyclerAdapter baseRecyclerAdapter = this.adapter;
            // Convert the adapter position to an item index by skipping header rows
            int position = adapterPosition - baseRecyclerAdapter.getHeaderCount();
            // With one header row, adapter position 3 is reported as item index 2.
            baseRecyclerAdapter.onItemClickListener.onItemClick(position);
        }
    }
}
