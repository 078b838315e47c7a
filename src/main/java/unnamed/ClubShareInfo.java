/*
 * Share payload describing a club, serialized to and from JSON for a shop share attachment.
 * toJsonObject writes the inherited ShopInfo fields plus discernCode, clubName and the two
 * coordinates, and parseFromJson reads them back through the ShopShareAttachment helpers. subType
 * is written but not read back, so a parsed object keeps the subType given to its constructor.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ClubShareInfo extends ShopInfo {
    public String discernCode;
    public String clubName;

    public ClubShareInfo(int subType) {
        super(subType);
    }

    @Override
    public final JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("clubId", clubId);
            object.put("businessId", businessId);
            object.put("title", title);
            object.put("imageUrl", imageUrl);
            object.put("subType", subType);
            object.put("address", address);
            object.put("discernCode", discernCode);
            object.put("clubName", clubName);
            object.put("laty", laty);
            object.put("lngx", lngx);

            // Content is written only when non-empty, so a missing key on parse stands for no
            // content.
            if (content != null && content.size() > 0) {
                object.put("content", content);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public final void parseFromJson(JSONObject object) {
        clubId = ShopShareAttachment.getLongOrDefault("clubId", object);
        businessId = ShopShareAttachment.getLongOrDefault("businessId", object);
        title = ShopShareAttachment.getStringOrDefault("title", object);
        imageUrl = ShopShareAttachment.getStringOrDefault("imageUrl", object);
        address = ShopShareAttachment.getStringOrDefault("address", object);
        discernCode = ShopShareAttachment.getStringOrDefault("discernCode", object);
        clubName = ShopShareAttachment.getStringOrDefault("clubName", object);

        // A missing or non-numeric coordinate is logged and falls back to 0.
        double d;
        try {
            d = object.getDouble("laty");
        } catch (JSONException e) {
            e.printStackTrace();
            d = 0;
        }
        laty = d;
        try {
            d = object.getDouble("lngx");
        } catch (JSONException e) {
            e.printStackTrace();
            d = 0;
        }

        lngx = d;
        JSONArray array = ShopShareAttachment.getContentArray(object);
        // content keeps its previous value when the array is absent or empty; otherwise it is
        // replaced by a new list with one EmptySerializable per array element, e.g. three elements
        // give three entries.
        if (array != null && array.length() > 0) {
            content = new ArrayList<EmptySerializable>();
        }

        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject obj = ShopShareAttachment.getJsonObjectAt(array, i);
            String row = ShopShareAttachment.getStringOrDefault("row", obj);
            EmptySerializable ins = new EmptySerializable();
            content.add(ins);
        }

    }
}
