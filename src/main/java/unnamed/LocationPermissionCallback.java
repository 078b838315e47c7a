/*
 * Permission result handler for LocationActivity1: when granted it sets up GPS location on the
 * activity, and when denied it only shows a toast.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.garvono.shop.share.marketing.officialwebsite.navigation.LocationActivity1;

public final class LocationPermissionCallback implements PermissionCallback {
    public final LocationActivity1 activity;

    public LocationPermissionCallback(LocationActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        int i = LocationActivity1.DEFAULT_MODE;
        activity.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location lastKnownLocation = activity.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // A cached GPS fix, if there is one, gives the map a location at once, before the first
        // update arrives.
        if (lastKnownLocation != null) {
            activity.location = lastKnownLocation;
            activity.loadMapImage();
        }
        // Asks for updates no more often than every 180000 ms (3 minutes) and at least 50 metres
        // apart, delivered to the activity's listener.
        activity.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 180000L, 50.0F, activity.locationListener);
    }

    @Override
    public final void onDenied() {
        ToastUtils.showToast("需要授权允许获取设备位置信息，否则无法正常使用该功能");
    }
}
