/*
 * Formats the query with Locale.US so width and height are written as ASCII digits on any device
 * locale; location is inserted as given, with no escaping.
 */
package unnamed;

import java.util.Locale;

/**
 * Address of a static map picture centred on a "lng,lat" location, with a marker there.
 */
public final class MapUrls {
    public static String staticMapUrl(int width, int height, String location) {
        return String.format(Locale.US, "https://restapi.amap.com/v3/staticmap?location=%s&zoom=16&size=%d*%d&markers=mid,,A:%s",
                location, width, height, location);
    }
}
