/*
 * Builds text parameters for AMap route search requests: a blank check, a coordinate pair and a
 * show_fields list taken from a bit mask.
 */
package unnamed;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearchV2;

import java.util.Locale;

/**
 * Text helpers of the search requests.
 */
public final class CoordinateUtils {

    /**
     * Whitespace counts as empty: "  " trims to length 0 and gives true, as null does.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** "longitude,latitude" with six decimals. */
    public static String formatPoint(LatLonPoint point) {
        // Locale.US keeps the decimal separator a dot on every device; longitude 116.4 and
        // latitude 39.9 give "116.400000,39.900000".
        return String.format(Locale.US, "%.6f,%.6f", point.getLongitude(), point.getLatitude());
    }

    /** The show_fields list for the flags of RouteSearchV2.ShowFields, comma-separated. */
    public static String encodeFields(int showFields) {
        int[] flags = {RouteSearchV2.ShowFields.COST, RouteSearchV2.ShowFields.TMCS, RouteSearchV2.ShowFields.NAVI,
                RouteSearchV2.ShowFields.CITIES, RouteSearchV2.ShowFields.POLINE,
                RouteSearchV2.ShowFields.ELEC_COSUME_INFO, RouteSearchV2.ShowFields.CHARGE_STATION_INFO};
        // names[i] is the field for flags[i], so the two arrays must keep the same order and
        // length.
        String[] names = {"cost", "tmcs", "navi", "cities", "polyline", "elec_consume_info", "charge_station_info"};
        StringBuilder fields = new StringBuilder();
        for (int i = 0; i < flags.length; i++) {
            // Each set flag adds its name, with commas only between names: COST and NAVI set give
            // "cost,navi", and no flag gives "".
            if ((showFields & flags[i]) != 0) {
                if (fields.length() > 0) {
                    fields.append(',');
                }
                fields.append(names[i]);
            }
        }
        return fields.toString();
    }
}
