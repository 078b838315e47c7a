/*
 * Converts a shared-shop attachment to and from org.json. toJsonObject writes the ids, title,
 * image URL, subtype, address and coordinates, and adds content only when it is non-empty; a
 * JSONException is printed and the partly filled object is still returned. parseFromJson reads
 * those keys except subType through the inherited getLongOrDefault and getStringOrDefault helpers.
 * It sets a coordinate to 0 when its key is missing or not a number. Each element of the content
 * array adds one EmptySerializable to content.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopInfo extends ShopShareAttachment {
    public String address;
    public double laty;
    public double lngx;

    public ShopInfo(int subtype) {
        super(subtype);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject data = new JSONObject();
        try {
            data.put("clubId", clubId);
            data.put("businessId", businessId);
            data.put("title", title);
            data.put("imageUrl", imageUrl);
            data.put("subType", subType);
            data.put("address", address);
            data.put("laty", laty);
            data.put("lngx", lngx);
            if (content != null && content.size() > 0) {
                data.put("content", content);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void parseFromJson(JSONObject data) {
        clubId = getLongOrDefault("clubId", data);
        businessId = getLongOrDefault("businessId", data);
        title = getStringOrDefault("title", data);
        imageUrl = getStringOrDefault("imageUrl", data);
        address = getStringOrDefault("address", data);
        try {
            laty = data.getDouble("laty");
        } catch (JSONException e) {
            laty = 0;
            e.printStackTrace();
        }
        try {
            lngx = data.getDouble("lngx");
        } catch (JSONException e) {
            lngx = 0;
            e.printStackTrace();
        }
        JSONArray contentArray = getContentArray(data);
        // content is replaced only when the array has elements; with no array or an empty one the
        // earlier list is kept and the loop does not run.
        if (contentArray != null && contentArray.length() > 0) {
            content = new ArrayList<>();
        }
        for (int i = 0; contentArray != null && i < contentArray.length(); i++) {
            JSONObject item = getJsonObjectAt(contentArray, i);
            getStringOrDefault("row", item);
            EmptySerializable e = new EmptySerializable();
            content.add(e);
        }
    }
}
