/*
 * calculateZoomAndCenter projects a bounds box into P20 pixel space through toP20, picks the zoom
 * at which the box fits the padded view, and shifts the centre to balance uneven padding.
 * isInPolygon tests a point against a lat/lng polygon. The path helpers build directories under
 * the app's files directory.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.MapConfig;

import java.util.List;

/**
 * Camera and storage helpers of the map. P20 coordinates are Web Mercator pixels at zoom 20 with
 * 256-pixel tiles.
 */
public final class MapCameraUtils {

    /**
     * The zoom and P20 centre at which bounds fill the view minus its padding, or null when
     * neither fits.
     */
    public static Pair<Float, IPoint> calculateZoomAndCenter(MapConfig config, int left, int right, int top, int bottom,
            LatLngBounds bounds, int width, int height) {
        // The padding is taken off both axes; e.g. a 1080x1920 view with 40 px on every side
        // leaves 1000x1840.
        int availableWidth = width - left - right;
        int availableHeight = height - top - bottom;
        if (bounds == null || availableWidth <= 0 || availableHeight <= 0) {
            return null;
        }
        IPoint southwest = toP20(bounds.southwest);
        IPoint northeast = toP20(bounds.northeast);
        // scale is P20 pixels per screen pixel on the tighter axis, so the box fits in both
        // directions.
        double scale = Math.max(Math.abs(northeast.x - southwest.x) / (double) availableWidth,
                Math.abs(northeast.y - southwest.y) / (double) availableHeight);
        // Each zoom step halves the P20 pixels per screen pixel, so a scale of 8 gives zoom 20 - 3
        // = 17. The 1e-6 floor keeps a zero-size box from taking the log of zero.
        float zoom = (float) (20 - Math.log(Math.max(scale, 1e-6)) / Math.log(2));
        float minZoom = config == null ? 3f : config.minZoomLevel;
        float maxZoom = config == null ? 20f : config.maxZoomLevel;
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        // unit is P20 pixels per screen pixel at the clamped zoom and turns the padding difference
        // into a centre shift; zoom 17 gives 8.
        double unit = Math.pow(2, 20 - zoom);
        // More padding on the right than on the left moves the centre east by half the difference
        // times unit; equal padding keeps the box midpoint.
        int x = (int) ((southwest.x + (double) northeast.x) / 2 + (right - left) / 2.0 * unit);
        int y = (int) ((southwest.y + (double) northeast.y) / 2 + (bottom - top) / 2.0 * unit);
        return new Pair<>(zoom, new IPoint(x, y));
    }

    private static IPoint toP20(LatLng point) {
        // The world is 256 * 2^20 pixels wide at zoom 20. x grows eastward from longitude -180,
        // and y grows southward from the top edge of the Mercator square.
        double size = 256.0 * (1 << 20);
        double sin = Math.sin(Math.toRadians(point.latitude));
        double x = (point.longitude + 180.0) / 360.0 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new IPoint((int) x, (int) y);
    }

    /** Whether the point lies inside the polygon (ray casting). */
    public static boolean isInPolygon(List<LatLng> polygon, LatLng point) {
        boolean inside = false;
        // j trails i by one vertex, starting at the last one, so every edge, the closing edge
        // included, is tested once. An empty polygon gives false.
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            LatLng a = polygon.get(i);
            LatLng b = polygon.get(j);
            // The first test keeps only edges that span the point's latitude, so the division
            // never sees equal latitudes. Each crossing east of the point flips inside, and an odd
            // count means inside.
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    public static String getMapPath(Context context) {
        return context.getFilesDir().getPath() + "/amap/";
    }

    public static String getDataPath(Context context) {
        return getMapPath(context) + "data/";
    }

    public static String getDownloadPath(Context context) {
        return getMapPath(context) + "download/";
    }
}
