/*
 * Listens for GNSS status and keeps owner.satellitesUsedInFix equal to the number of satellites in
 * the latest status that were used in the position fix. Stopping resets that count to 0.
 */
package unnamed;

import android.location.GnssStatus;

public final class GnssSatelliteCallback extends GnssStatus.Callback {
    public final GpsLocationProvider owner;

    public GnssSatelliteCallback(GpsLocationProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onFirstFix(int i) {
        com.autonavi.aps.amapapi.utils.d.a();
    }

    @Override
    public final void onSatelliteStatusChanged(GnssStatus gnssStatus) {
        GpsLocationProvider owner = this.owner;
        // A null status leaves this at 0, so the owner's count is cleared rather than kept.
        int usedCount = 0;
        if (gnssStatus != null) {
            // On failure the satellites counted so far are kept
            try {
                int satelliteCount = gnssStatus.getSatelliteCount();
                int index = 0;
                // Example: 12 satellites reported, with indices 3, 5 and 9 used in the fix, gives
                // a count of 3.
                while (index < satelliteCount) {
                    if (gnssStatus.usedInFix(index)) {
                        usedCount++;
                    }
                    index++;
                }
            } catch (Throwable th) {
                com.autonavi.aps.amapapi.utils.b.a(th, "GpsLocation_Gnss", "GPS_EVENT_SATELLITE_STATUS");
            }
        }
        owner.satellitesUsedInFix = usedCount;
    }

    @Override
    public final void onStarted() {
        com.autonavi.aps.amapapi.utils.d.a();
    }

    @Override
    public final void onStopped() {
        GpsLocationProvider owner = this.owner;
        com.autonavi.aps.amapapi.utils.d.a();
        owner.satellitesUsedInFix = 0;
    }
}
