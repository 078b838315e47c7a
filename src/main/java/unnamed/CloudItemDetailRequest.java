/*
 * Builds a signed request that fetches one cloud item, by layer id and item id, from the AMap REST
 * cloud search and parses the reply. getParams supplies the query, getURL the endpoint and
 * parseDetail the result. Responses are not cached because getCacheKey returns null.
 */
package unnamed;

import android.content.Context;

import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceSettings;

import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CloudItemDetailRequest extends CloudRequest {
    public CloudItemDetailRequest(Context context, CloudItemQuery query) {
        super(context, query);
    }

    @Override
    public final Object parseDetail(String str) throws AMapException {
        CloudItemDetail cloudItemDetail = null;
        // An empty response skips parsing and returns null.
        if (!str.equals("")) {
            try {
                JSONArray array;
                JSONObject object = new JSONObject(str).optJSONObject("data");
                if (object != null) {
                    array = object.optJSONArray("list");
                } else {
                    array = null;
                }
                // Only the first element of data.list is parsed. A missing data object, a missing
                // list or an empty list all return null.
                if (array != null && array.length() > 0) {
                    object = array.getJSONObject(0);
                    CloudItemDetail parsedDetail = CloudRequest.parseItemDetail(object);
                    CloudRequest.fillDetailFields(parsedDetail, object);
                    cloudItemDetail = parsedDetail;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cloudItemDetail;
    }

    @Override
    public final Map<String, String> getParams() {
        // Hashtable rejects null values, so a null key, layerId or id makes put throw
        // NullPointerException.
        Hashtable hashtable = new Hashtable(16);
        hashtable.put("key", ApiKeyProvider.getKey(this.context));
        hashtable.put("layerId", ((CloudItemQuery) this.query).layerId);
        hashtable.put("output", "json");
        hashtable.put("id", ((CloudItemQuery) this.query).id);
        String timestamp = RequestSigner.timestamp();
        // The signature covers only the four parameters added so far, so ts and scode are added
        // after it and are not part of the signed string.
        String signature = RequestSigner.sign(this.context, timestamp, LogTags.toQueryString(hashtable));
        hashtable.put("ts", timestamp);
        hashtable.put("scode", signature);
        return hashtable;
    }

    @Override
    public final String getURL() {
        String str;
        // A protocol value of 1 selects plain http. Any other value uses https.
        if (ServiceSettings.getInstance().getProtocol() == 1) {
            str = "http://restsdk.amap.com/rest/me/cpoint";
        } else {
            str = "https://restsdk.amap.com/rest/me/cpoint";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append("/datasearch/id");
        return stringBuilder.toString();
    }

    @Override
    public final String getCacheKey() {
        return null;
    }
}
