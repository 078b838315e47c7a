package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Part of the backend stand-in: the club's member cards, seeded from seed.json "members", and
 * the member-list endpoint. A card's totalBalance is its main plus gift balance.
 */
final class MemberData {

    private final JsonArray members;

    MemberData(JsonObject seed) {
        members = seed.getAsJsonArray("members");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /order/api/b/v1/shopshare/member/page", this::memberPage);
    }

    /** Members whose phone, card number, nickname or remark name holds the key, paged. */
    private JsonElement memberPage(ShopBackend.Request request) {
        String key = request.query.getOrDefault("key", "").trim();
        JsonArray found = new JsonArray();
        for (JsonElement element : members) {
            JsonObject member = element.getAsJsonObject();
            if (key.isEmpty() || ShopBackend.text(member, "phone").contains(key) || ShopBackend.text(member, "cardNo").contains(key)
                    || ShopBackend.text(member, "nickname").contains(key) || ShopBackend.text(member, "remarkName").contains(key)) {
                JsonObject row = member.deepCopy();
                row.addProperty("totalBalance", member.get("mainBalance").getAsInt() + member.get("giftBalance").getAsInt());
                found.add(row);
            }
        }
        int page = Math.max(1, Integer.parseInt(request.query.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(request.query.getOrDefault("pageSize", "20")));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            records.add(found.get(i));
        }
        JsonObject result = ShopBackend.page(records);
        result.addProperty("total", found.size());
        result.addProperty("totalPages", (found.size() + size - 1) / size);
        return result;
    }
}
