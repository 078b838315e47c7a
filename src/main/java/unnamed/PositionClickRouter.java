/*
 * One listener class serves two adapters: kind picks which adapter type it casts to and which call
 * it makes, and both paths expect the adapter's listener to be the WebsiteEditActivity.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.marketing.officialwebsite.edit.ActivityEditAdapter;
import com.garvono.shop.share.marketing.officialwebsite.edit.BannerEditAdapter;
import com.garvono.shop.share.marketing.officialwebsite.edit.WebsiteEditActivity;

/**
 * Add tiles of the micro-site editor's lists: kind 1 adds an activity, kind 2 a banner picture.
 */
public final class PositionClickRouter implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int kind;

    public PositionClickRouter(RecyclerView.Adapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Any kind other than 1 takes the banner path, so adapter must then be a BannerEditAdapter
        // or the cast throws.
        if (kind == 1) {
            ActivityEditAdapter.ItemActionListener listener = ((ActivityEditAdapter) adapter).listener;
            // Passes null rather than an existing activity item, and does nothing while no
            // listener is set.
            if (listener != null) {
                ((WebsiteEditActivity) listener).onEditActivityClick(null);
            }
        } else {
            BannerEditAdapter.ItemActionListener listener = ((BannerEditAdapter) adapter).listener;
            if (listener != null) {
                ((WebsiteEditActivity) listener).pickBannerImage();
            }
        }
    }
}
