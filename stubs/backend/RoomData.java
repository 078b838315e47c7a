package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the backend stand-in: the room-status grid, the club's rooms from seed.json with their
 * open bills' guests and amounts, and the type and status filters counted from them on each call.
 */
final class RoomData {

    private final JsonArray rooms;

    private final JsonArray bills;

    private final JsonArray statuses;

    RoomData(JsonObject seed) {
        rooms = seed.getAsJsonArray("rooms");
        bills = seed.getAsJsonArray("bills");
        statuses = seed.getAsJsonArray("roomStatuses");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /club/api/b/v1/shopshare/room/status/list", r -> statusList());
    }

    private JsonElement statusList() {
        Map<Long, JsonObject> categories = new LinkedHashMap<>();
        JsonArray list = new JsonArray();
        for (JsonElement element : rooms) {
            JsonObject room = element.getAsJsonObject();
            JsonObject row = room.deepCopy();
            long guests = 0, amount = 0;
            for (JsonElement b : bills) {
                JsonObject bill = b.getAsJsonObject();
                if (bill.get("roomId").getAsLong() == room.get("roomId").getAsLong() && bill.get("payStatus").getAsInt() != 2) {
                    guests += bill.get("consumerNum").getAsLong();
                    for (JsonElement line : bill.getAsJsonArray("serviceList")) {
                        amount += line.getAsJsonObject().get("amount").getAsLong();
                    }
                }
            }
            row.addProperty("consumerNum", guests);
            row.addProperty("consumeAmount", amount);
            list.add(row);
            JsonObject category = categories.computeIfAbsent(room.get("categoryId").getAsLong(), id -> {
                JsonObject c = new JsonObject();
                c.addProperty("categoryId", id);
                c.add("categoryName", room.get("categoryName"));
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
            for (JsonElement room : rooms) {
                if (room.getAsJsonObject().get("roomStatus").getAsInt() == status.get("status").getAsInt()) {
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
}
