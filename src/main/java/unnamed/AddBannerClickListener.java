/*
 * Reports a click on a BannerAdapter's add tile to the adapter's listener, passing the tile's
 * position.
 */
package unnamed;

import android.view.View;

/**
 * The "add" tile of a BannerAdapter grid: reported to the adapter's listener as a null banner.
 */
public final class AddBannerClickListener implements View.OnClickListener {
    public final BannerAdapter adapter;
    public final int position;

    public AddBannerClickListener(BannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so a listener set after the tile was bound still
        // receives the click.
        if (adapter.listener != null) {
            // The null item tells the listener this is the add tile, not an existing banner.
            adapter.listener.onItemSelected(position, null);
        }
    }
}
