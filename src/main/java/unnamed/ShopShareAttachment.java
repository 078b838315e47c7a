/*
 * Carries a custom instant-messaging attachment for the NetEase NIM SDK as a flat JSON object.
 * parseFromJson fills the fields from received JSON through helpers that print the error and fall
 * back to an empty array, empty object, empty string or 0 instead of throwing. toJson serializes
 * the fields back, together with the subType fixed at construction.
 */
package unnamed;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopShareAttachment implements MsgAttachment {
    public final int subType;

    public Long userId;

    public Long clubId;

    public Long businessId;

    public String title;

    public String imageUrl;

    public ArrayList content;

    public ShopShareAttachment(int subType) {
        this.subType = subType;
    }

    public static JSONArray getContentArray(JSONObject data) {
        JSONArray contentArray;
        try {
            contentArray = data.getJSONArray("content");
        } catch (JSONException e) {
            e.printStackTrace();
            contentArray = new JSONArray();
        }
        return contentArray;
    }

    public static JSONObject getJsonObjectAt(JSONArray jsonArray, int index) {
        JSONObject jsonObject;
        try {
            jsonObject = jsonArray.getJSONObject(index);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    public static String getStringOrDefault(String key, JSONObject jsonObject) {
        String value;
        try {
            value = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            value = "";
        }
        return value;
    }

    public static long getLongOrDefault(String key, JSONObject jsonObject) {
        long value;
        try {
            value = jsonObject.getLong(key);
        } catch (JSONException e) {
            e.printStackTrace();
            value = 0;
        }
        return value;
    }

    /**
     * Absent ids become 0 and absent text becomes an empty string, so after parsing these fields
     * are never null. subType is not read from the data.
     */
    public void parseFromJson(JSONObject data){
        clubId = getLongOrDefault("clubId", data);
        userId = getLongOrDefault("userId", data);
        businessId = getLongOrDefault("businessId", data);
        title = getStringOrDefault("title", data);
        imageUrl = getStringOrDefault("imageUrl", data);

        JSONArray contentArray = getContentArray(data);
        // content is created only when the array has entries. For an empty or missing array the
        // loop does not run and content keeps its previous value.
        if (contentArray != null && contentArray.length() > 0) {
            content = new ArrayList();
        }

        for (int i = 0; i < contentArray.length(); i++) {
            JSONObject contentObj = getJsonObjectAt(contentArray, i);
            String row = getStringOrDefault("row", contentObj);

            EmptySerializable serializable = new EmptySerializable();
            content.add(serializable);
        }
    }

    /**
     * The flag argument does not change the output.
     */
    @Override
    public final String toJson(boolean b) {
        return toJsonObject().toString();
    }

    public JSONObject toJsonObject(){
        JSONObject data = new JSONObject();

        // org.json's put with a null value removes the key, so fields that are still null are left
        // out rather than written as JSON null. subType is always written.
        try {
            data.put("clubId", clubId);
            data.put("userId", userId);
            data.put("businessId", businessId);
            data.put("title", title);
            data.put("imageUrl", imageUrl);

            data.put("subType", subType);

            if (content != null && content.size() > 0) {
                data.put("content", content);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }


}
