package unnamed;

import android.view.View;

import com.garvono.shop.share.bean.activity.ClubFunction;
import com.garvono.shop.share.marketing.officialwebsite.navigation.LocationActivity1;

public final class LocationItemClickListener implements View.OnClickListener {
    public final LocationActivity1.LocationAdapter adapter;
    public final ViewHolder holder;
    public final ClubFunction.ClubGeoPositionEntityBean geoPosition;

    public LocationItemClickListener(LocationActivity1.LocationAdapter adapter, ViewHolder holder, ClubFunction.ClubGeoPositionEntityBean geoPosition) {
        super();

        this.adapter = adapter;
        this.holder = holder;
        this.geoPosition = geoPosition;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it reflects the row's current place.
        adapter.activity.selectedIndex = holder.getPosition();
        adapter.activity.selectedBean = geoPosition;

        Logger.log(4, "locationItem", JsonBase.toJsonString(adapter.activity.selectedBean));

        // A full refresh rebinds every row, so the previously selected row redraws as well as the
        // new one.
        adapter.notifyDataSetChanged();
    }
}
