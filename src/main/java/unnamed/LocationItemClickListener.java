package unnamed;

import android.view.View;

import com.garvono.shop.share.bean.activity.ClubFunction;

public final class LocationItemClickListener implements View.OnClickListener {
    public final LocationListAdapter adapter;
    public final LocationItemHolder holder;
    public final ClubFunction.ClubGeoPositionEntityBean geoPosition;

    public LocationItemClickListener(LocationListAdapter adapter, LocationItemHolder holder, ClubFunction.ClubGeoPositionEntityBean geoPosition) {
        super();

        this.adapter = adapter;
        this.holder = holder;
        this.geoPosition = geoPosition;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it reflects the row's current place.
        adapter.activity.selectedPosition = holder.getPosition();
        adapter.activity.selectedLocation = geoPosition;

        Logger.log(4, "locationItem", GsonUtil.toJson(adapter.activity.selectedLocation));

        // A full refresh rebinds every row, so the previously selected row redraws as well as the
        // new one.
        adapter.notifyDataSetChanged();
    }
}
