package unnamed;

import android.view.View;

public final class IndoorBuildingTask implements Runnable {
    public final SolidColorView progressView;
    public final GestureOwner mapView;

    public IndoorBuildingTask(GestureOwner mapView, SolidColorView progressView) {
        this.mapView = mapView;
        this.progressView = progressView;
    }

    @Override
    public void run() {
        GestureOwner mapView = this.mapView;
        // Does nothing once the map view is released. Otherwise errors from applying the indoor
        // building are printed, and the progress view is still hidden.
        if (!mapView.released) {
            try {
                if (mapView.indoorBuilding != null) {
					mapView.setIndoorBuildingInfo(mapView.indoorBuilding);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            progressView.setVisibility(View.GONE);
        }
    }
}
