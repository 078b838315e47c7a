/*
 * Click handler for one location row: records the row's adapter position and its geo entry on the
 * adapter's activity, logs that entry as JSON and refreshes the whole list.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.garvono.shop.share.bean.activity.ClubFunction;

public final class LocationItemClickListener implements View.OnClickListener {
    public final LocationAdapter adapter;
    public final ViewHolder holder;
    public final ClubFunction.ClubGeoPositionEntityBean geoPosition;

    public LocationItemClickListener(LocationAdapter adapter, ViewHolder holder, ClubFunction.ClubGeoPositionEntityBean geoPosition) {
        super();

        this.adapter = adapter;
        this.holder = holder;
        this.geoPosition = geoPosition;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time from the holder, not captured at bind time.
        adapter.activity.selectedIndex = holder.getPosition();
        adapter.activity.selectedPosition = geoPosition;

        Logger.log(Log.INFO, "locationItem", JsonBase.toJsonString(adapter.activity.selectedPosition));

        adapter.notifyDataSetChanged();
    }
}
