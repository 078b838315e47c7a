package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the backend stand-in: the club's catalog from seed.json, its service items (with their
 * head-clock and add-clock prices) and goods (with their stock) grouped by category, and the
 * bookkeeping types of the order service with the ones the club has enabled.
 */
final class CatalogData {

    private final JsonArray items;

    private final JsonArray goods;

    private final JsonArray bookkeepingTypes;

    CatalogData(JsonObject seed) {
        items = seed.getAsJsonArray("items");
        goods = seed.getAsJsonArray("goods");
        bookkeepingTypes = seed.getAsJsonArray("bookkeepingTypes");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /club/api/b/v1/shopshare/item/list", r -> ShopBackend.page(itemCategories()));
        routes.put("GET /club/api/b/v1/shopshare/category/list", r -> ShopBackend.page(categories(r.query.getOrDefault("type", ""))));
        routes.put("GET /order/api/b/v2/shopshare/biz/bookkeeping-type/detail", r -> bookkeepingType());
    }

    /** The service items by category, each with its prices: 1 头钟, 2 加钟; first 全部 (-1), every item, where the pickers read what is chosen. */
    private JsonArray itemCategories() {
        Map<Long, JsonObject> categories = new LinkedHashMap<>();
        JsonObject all = new JsonObject();
        all.addProperty("categoryId", -1);
        all.addProperty("categoryName", "全部");
        JsonArray everything = category(categories, all, "list");
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject project = new JsonObject();
            project.add("itemId", item.get("itemId"));
            project.add("itemName", item.get("itemName"));
            project.add("categoryId", item.get("categoryId"));
            JsonArray prices = new JsonArray();
            prices.add(price(item, 1, "price"));
            prices.add(price(item, 2, "addPrice"));
            project.add("priceDetail", prices);
            category(categories, item, "list").add(project);
            everything.add(project);
        }
        JsonArray list = new JsonArray();
        categories.values().forEach(list::add);
        return list;
    }

    private static JsonObject price(JsonObject item, int type, String field) {
        JsonObject price = new JsonObject();
        price.addProperty("id", item.get("itemId").getAsLong() * 10 + type);
        price.add("itemId", item.get("itemId"));
        price.addProperty("name", type == 1 ? "头钟" : "加钟");
        price.addProperty("type", type);
        price.add("price", item.get(field));
        price.add("num", item.get("minutes"));
        price.addProperty("unitName", "分钟");
        return price;
    }

    /**
     * Type 3: goods by category with their stock status (1 when five or fewer are left, 2 when none);
     * type 4: service items by category; any other type: the item categories alone.
     */
    private JsonArray categories(String type) {
        Map<Long, JsonObject> categories = new LinkedHashMap<>();
        if ("3".equals(type)) {
            for (JsonElement element : goods) {
                JsonObject row = element.getAsJsonObject().deepCopy();
                long stock = row.get("stock").getAsLong();
                row.addProperty("goodsStockStatus", stock == 0 ? 2 : stock <= 5 ? 1 : 0);
                category(categories, row, "goodsList").add(row);
            }
        } else {
            for (JsonElement element : items) {
                JsonObject item = element.getAsJsonObject();
                JsonArray list = category(categories, item, "serviceItemTechList");
                if ("4".equals(type)) {
                    JsonObject row = item.deepCopy();
                    row.add("num", item.get("minutes"));
                    list.add(row);
                }
            }
        }
        JsonArray list = new JsonArray();
        categories.values().forEach(list::add);
        return list;
    }

    private static JsonArray category(Map<Long, JsonObject> categories, JsonObject row, String listName) {
        return categories.computeIfAbsent(row.get("categoryId").getAsLong(), id -> {
            JsonObject category = new JsonObject();
            category.addProperty("categoryId", id);
            category.add("categoryName", row.get("categoryName"));
            category.add(listName, new JsonArray());
            return category;
        }).getAsJsonArray(listName);
    }

    /** The club's bookkeeping types; enableList holds those switched on (status 1). */
    private JsonObject bookkeepingType() {
        JsonObject detail = new JsonObject();
        JsonArray enabled = new JsonArray();
        for (JsonElement element : bookkeepingTypes) {
            if (element.getAsJsonObject().get("status").getAsInt() == 1) {
                enabled.add(element);
            }
        }
        detail.addProperty("id", 1);
        detail.addProperty("name", "记账方式");
        detail.addProperty("status", enabled.size() > 0 ? 1 : 0);
        detail.add("enableList", enabled);
        return detail;
    }
}
