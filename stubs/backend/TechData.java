package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the backend stand-in: the technician board, the club's techs from seed.json with the
 * type and status filters counted from them on each call.
 */
final class TechData {

    private final JsonArray techs;

    private final JsonArray statuses;

    TechData(JsonObject seed) {
        techs = seed.getAsJsonArray("techs");
        statuses = seed.getAsJsonArray("techStatuses");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /club/api/b/v1/shopshare/tech/status/list", r -> statusList());
    }

    private JsonElement statusList() {
        Map<Long, JsonObject> categories = new LinkedHashMap<>();
        JsonArray list = new JsonArray();
        for (JsonElement element : techs) {
            JsonObject tech = element.getAsJsonObject();
            JsonObject row = tech.deepCopy();
            row.addProperty("shiftName", statusName(tech.get("status").getAsInt()));
            list.add(row);
            JsonObject category = categories.computeIfAbsent(tech.get("categoryId").getAsLong(), id -> {
                JsonObject c = new JsonObject();
                c.addProperty("categoryId", id);
                c.add("categoryName", tech.get("categoryName"));
                c.addProperty("count", 0);
                return c;
            });
            category.addProperty("count", category.get("count").getAsInt() + 1);
        }
        JsonArray categoryList = new JsonArray();
        categories.values().forEach(categoryList::add);
        JsonArray statusList = new JsonArray();
        for (JsonElement element : statuses) {
            JsonObject status = element.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonElement tech : techs) {
                if (tech.getAsJsonObject().get("status").getAsInt() == status.get("status").getAsInt()) {
                    count++;
                }
            }
            status.addProperty("count", count);
            statusList.add(status);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("categoryList", categoryList);
        data.add("statusList", statusList);
        return data;
    }

    private String statusName(int status) {
        for (JsonElement element : statuses) {
            if (element.getAsJsonObject().get("status").getAsInt() == status) {
                return ShopBackend.text(element.getAsJsonObject(), "name");
            }
        }
        return "";
    }
}
