/*
 * Base of a cloud map request. Subclasses supply the URL, parameters, cache key and reply parsing,
 * while the static helpers turn one JSON item into a CloudItemDetail. parseItemDetail builds the
 * detail from id, location, name and address. fillDetailFields then adds the times and every field
 * not starting with '_' as a custom field, so the two are called in that order on the same JSON
 * object.
 */
package unnamed;

import android.content.Context;

import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A cloud-map request and the reading of the items it returns. An item's system fields start with
 * '_'; all other fields are custom.
 */
public abstract class CloudRequest {
    public final Context context;
    /**
     * Typed as Object; each subclass decides what it holds.
     */
    public final Object query;

    public CloudRequest(Context context, Object query) {
        this.context = context;
        this.query = query;
    }

    public abstract Object parseDetail(String response) throws AMapException;

    public abstract Map<String, String> getParams();

    public abstract String getURL();

    public abstract String getCacheKey();

    /** Reads id, "lng,lat" location, name and address. */
    public static CloudItemDetail parseItemDetail(JSONObject json) throws JSONException {
        LatLonPoint point = null;
        String location = json.optString("_location");
        // Anything other than exactly two comma-separated parts, such as a missing or malformed
        // location, leaves point null.
        String[] parts = location.split(",");
        if (parts.length == 2) {
            // The text is longitude first, so parts[1] is the latitude: "116.4,39.9" gives
            // LatLonPoint(39.9, 116.4). A non-numeric part throws NumberFormatException.
            point = new LatLonPoint(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim()));
        }
        // getString throws JSONException when _id is absent, while name and address fall back to
        // optString defaults.
        return new CloudItemDetail(json.getString("_id"), point, json.optString("_name"), json.optString("_address"));
    }

    /** Reads the times and the custom fields. */
    public static void fillDetailFields(CloudItemDetail detail, JSONObject json) {
        detail.setCreatetime(json.optString("_createtime"));
        detail.setUpdatetime(json.optString("_updatetime"));
        HashMap<String, String> custom = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Keys starting with '_' are system fields such as _name. The rest, e.g. "price", go
            // into the custom map as strings, and a custom key present twice keeps one value.
            if (!key.startsWith("_")) {
                custom.put(key, json.optString(key));
            }
        }
        detail.setCustomfield(custom);
    }
}
