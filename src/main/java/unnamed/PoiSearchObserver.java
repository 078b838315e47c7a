/*
 * Receives a map POI search result, rebuilds LocationActivity1's geoPositions list from it and
 * then refreshes the activity's adapter. Each POI's lonlat string is split into coordinates, and
 * its name, address and region fields are copied into a ClubGeoPositionEntityBean. Stream errors
 * and exceptions raised while building the list are only logged.
 */
package unnamed;

import android.util.Log;
import com.garvono.shop.share.bean.activity.ClubFunction;
import com.garvono.shop.share.bean.activity.map.TDMapPOI;
import com.garvono.shop.share.marketing.officialwebsite.navigation.LocationActivity1;

import java.util.List;

public final class PoiSearchObserver implements Observer2 {
    public final LocationActivity1 activity;

    public PoiSearchObserver(LocationActivity1 locationActivity1) {
        this.activity = locationActivity1;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable th) {
        Logger2.log(Log.ERROR, this.activity.tag, "network onError: " + th.getMessage());
        th.printStackTrace();
    }

    @Override
    public final void onNext(Object obj) {
        TDMapPOI result = (TDMapPOI) obj;
        LocationActivity1 activity = this.activity;
        try {
            // The list is cleared first, so a null or empty pois list leaves it empty and the
            // adapter still refreshes to show no entries.
            activity.geoPositions.clear();
            List<TDMapPOI.POIData> pois = result.getPois();
            if (pois != null && !pois.isEmpty()) {
                for (TDMapPOI.POIData data : pois) {
                    // lonlat holds "longitude,latitude"
                    String[] lonLat = data.getLonlat().split(",");
                    double longitude;
                    double latitude;
                    // With fewer than two parts, as in "116.4", the coordinates become 0,0 instead
                    // of failing on the index; "116.4,39.9" gives longitude 116.4 and latitude
                    // 39.9.
                    if (lonLat.length > 1) {
                        longitude = Double.parseDouble(lonLat[0]);
                        latitude = Double.parseDouble(lonLat[1]);
                    } else {
                        longitude = 0.0;
                        latitude = 0.0;
                    }
                    ClubFunction.ClubGeoPositionEntityBean bean = new ClubFunction.ClubGeoPositionEntityBean();
                    bean.setLaty(latitude);
                    bean.setLngx(longitude);
                    bean.setShortAddress(data.getName());
                    bean.setAddress(data.getAddress());
                    bean.setProvince(data.getProvince());
                    bean.setProvinceCode(data.getProvinceCode());
                    bean.setCity(data.getCity());
                    bean.setCityCode(data.getCityCode());
                    bean.setDistrict(data.getCounty());
                    bean.setDistrictCode(data.getCountyCode());
                    // The area code is filled from the county code as well.
                    bean.setAreaCode(data.getCountyCode());
                    activity.geoPositions.add(bean);
                }
            }
            activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger2.log(Log.ERROR, activity.tag, "onNext exception: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
