package backend;

import static backend.ShopBackend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Part of the backend stand-in: the club on the online platform. Platform orders (census by
 * status, accept, refuse, refunds, a room opened for an order), the online shop's banners and
 * business hours, and the items and techs put online with their prices and links. Service items,
 * techs, rooms and bills are read from their own seed arrays.
 */
final class PlatformData {

    /** serviceStatus of a platform order: 2 to accept, 3 to serve, 4 refund asked, 5 refused, 6 refunded, 7 room opened. */
    private static final String[] ORDER_STATUS = {"", "", "待接单", "待服务", "退款中", "已拒绝", "已退款", "已开单"};

    /** What each action of the order dialog (1 accept, 2 refuse, 3 grant the refund, 4 refuse it) needs and leaves. */
    private static final int[][] ORDER_MOVES = {{}, {2, 3}, {2, 5}, {4, 6}, {4, 3}};

    private final JsonObject club;

    private final JsonArray orders;

    private final JsonArray banners;

    private final JsonObject businessTime;

    private final JsonArray onlineItems;

    private final JsonArray onlineTechs;

    private final JsonArray items;

    private final JsonArray techs;

    private final JsonArray rooms;

    private final JsonArray bills;

    PlatformData(JsonObject seed) {
        club = seed.getAsJsonObject("club");
        orders = seed.getAsJsonArray("pendingOrders");
        banners = seed.getAsJsonArray("banners");
        businessTime = seed.getAsJsonObject("businessTime");
        onlineItems = seed.getAsJsonArray("onlineItems");
        onlineTechs = seed.getAsJsonArray("onlineTechs");
        items = seed.getAsJsonArray("items");
        techs = seed.getAsJsonArray("techs");
        rooms = seed.getAsJsonArray("rooms");
        bills = seed.getAsJsonArray("bills");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /order/api/b/v1/shopshare/pending/census", r -> census());
        routes.put("GET /order/api/b/v1/shopshare/pending/page", this::orderPage);
        routes.put("POST /order/api/b/v1/shopshare/appoint/status/update", this::moveOrder);
        routes.put("POST /order/api/b/v1/shopshare/order/chosen/new", this::openRoom);
        routes.put("GET /account/api/b/v1/club/banner/list", r -> ShopBackend.page(bannerList()));
        routes.put("POST /account/api/b/v1/club/banner/new", this::addBanner);
        routes.put("POST /account/api/b/v1/club/banner/delete", this::deleteBanner);
        routes.put("GET /account/api/b/v1/club/business/time", r -> businessTime);
        routes.put("POST /account/api/b/v1/club/business/time/update", this::updateBusinessTime);
        routes.put("GET /account/api/b/v1/club/online/item/page", r -> page(rows(onlineItems, this::itemRow), r));
        routes.put("POST /account/api/b/v1/club/online/item/new", this::addItem);
        routes.put("POST /account/api/b/v1/club/online/item/update", this::updateItem);
        routes.put("POST /account/api/b/v1/club/online/item/tech/link", this::linkTechs);
        routes.put("GET /account/api/b/v1/club/online/item/category/list", r -> itemCategories());
        routes.put("GET /account/api/b/v1/club/online/tech/page", r -> page(rows(onlineTechs, this::techRow), r));
        routes.put("POST /account/api/b/v1/club/online/tech/new", this::addTech);
        routes.put("POST /account/api/b/v1/club/online/tech/update", this::updateTech);
    }

    // ---- platform orders

    private JsonElement census() {
        int[] counts = new int[ORDER_STATUS.length];
        for (JsonElement order : orders) {
            counts[order.getAsJsonObject().get("serviceStatus").getAsInt()]++;
        }
        JsonObject census = new JsonObject();
        census.addProperty("all", String.valueOf(orders.size()));
        census.addProperty("stayReceival", String.valueOf(counts[2]));
        census.addProperty("stayServer", String.valueOf(counts[3]));
        census.addProperty("refund", String.valueOf(counts[4]));
        return census;
    }

    /** Status 1 or none: every order; 2, 3, 4: the orders in that state. */
    private JsonElement orderPage(ShopBackend.Request request) {
        int status = Integer.parseInt(request.query.getOrDefault("status", "1"));
        JsonArray list = new JsonArray();
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            int serviceStatus = order.get("serviceStatus").getAsInt();
            if (status == 1 || serviceStatus == status) {
                JsonObject row = order.deepCopy();
                row.addProperty("statusName", ORDER_STATUS[serviceStatus]);
                row.addProperty("bookDate", text(order, "bookAt").substring(0, 10));
                row.addProperty("bookTime", text(order, "bookAt").substring(11, 16));
                row.add("clubId", club.get("clubId"));
                list.add(row);
            }
        }
        return page(list, request);
    }

    private JsonElement moveOrder(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject order = find(orders, "userOrderId", request.body.get("businessId"), "订单不存在");
        int[] move = ORDER_MOVES[request.body.get("status").getAsInt()];
        if (order.get("serviceStatus").getAsInt() != move[0]) {
            throw new ShopBackend.Fail(40031, "订单已是" + ORDER_STATUS[order.get("serviceStatus").getAsInt()] + "，请刷新后重试");
        }
        order.addProperty("serviceStatus", move[1]);
        return null;
    }

    /** An accepted order is served in an idle room: the room opens with the order's bill. */
    private JsonElement openRoom(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject order = find(orders, "userOrderId", request.body.get("chosenOrderId"), "订单不存在");
        JsonObject room = find(rooms, "roomId", request.body.get("roomId"), "房间不存在");
        if (order.get("serviceStatus").getAsInt() != 3) {
            throw new ShopBackend.Fail(40032, "订单" + ORDER_STATUS[order.get("serviceStatus").getAsInt()] + "，不能开单");
        }
        if (room.get("roomStatus").getAsInt() != 1) {
            throw new ShopBackend.Fail(40033, "房间" + text(room, "roomName") + "不是空闲状态");
        }
        JsonObject line = new JsonObject();
        line.add("objectId", order.get("itemId"));
        line.add("name", order.get("itemName"));
        line.addProperty("isGoods", false);
        line.add("techId", order.get("techId"));
        line.add("num", order.get("itemNum"));
        line.add("amount", order.get("itemAmount"));
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject bill = new JsonObject();
        bill.addProperty("billId", nextId(bills, "billId"));
        bill.add("roomId", room.get("roomId"));
        bill.add("roomName", room.get("roomName"));
        bill.add("userId", order.get("userId"));
        bill.addProperty("consumerNum", 1);
        bill.addProperty("payStatus", 1);
        bill.addProperty("createTime", LocalDateTime.now().format(ShopBackend.TIME));
        bill.add("serviceList", lines);
        bills.add(bill);
        room.addProperty("roomStatus", 2);
        order.addProperty("serviceStatus", 7);
        return bill.get("billId");
    }

    // ---- the online shop: banners, business hours

    private JsonArray bannerList() {
        JsonArray list = new JsonArray();
        for (JsonElement element : banners) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            row.add("imageUrl", row.get("image"));
            list.add(row);
        }
        return list;
    }

    private JsonElement addBanner(ShopBackend.Request request) throws ShopBackend.Fail {
        if (text(request.body, "image").isEmpty()) {
            throw new ShopBackend.Fail(40034, "请上传图片");
        }
        JsonObject banner = request.body.deepCopy();
        banner.addProperty("id", nextId(banners, "id"));
        banner.addProperty("sort", banners.size() + 1);
        banner.addProperty("createTime", LocalDateTime.now().format(ShopBackend.TIME));
        banners.add(banner);
        return banner.get("id");
    }

    private JsonElement deleteBanner(ShopBackend.Request request) throws ShopBackend.Fail {
        banners.remove(find(banners, "id", request.body.get("id"), "轮播图不存在"));
        return null;
    }

    private JsonElement updateBusinessTime(ShopBackend.Request request) throws ShopBackend.Fail {
        if (text(request.body, "openTime").isEmpty() || text(request.body, "endTime").isEmpty()) {
            throw new ShopBackend.Fail(40035, "请选择营业时间");
        }
        businessTime.add("openTime", request.body.get("openTime"));
        businessTime.add("endTime", request.body.get("endTime"));
        return null;
    }

    // ---- online items and techs

    private JsonObject itemRow(JsonObject online) {
        JsonObject item = catalogItem(online.get("itemId"));
        JsonObject row = online.deepCopy();
        row.add("name", item.get("itemName"));
        row.addProperty("headImage", "");
        row.add("price", item.get("price"));
        row.add("num", item.get("minutes"));
        row.addProperty("unitName", "分钟");
        row.add("clubId", club.get("clubId"));
        row.add("clubName", club.get("clubName"));
        JsonArray serialNos = new JsonArray();
        for (JsonElement techId : online.getAsJsonArray("techIdList")) {
            serialNos.add(byId(techs, "techId", techId).get("serialNo"));
        }
        row.add("serialNoList", serialNos);
        return row;
    }

    /** A catalog item goes online once; it waits for review (auditStatus 1). */
    private JsonElement addItem(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject item = find(items, "itemId", request.body.get("itemId"), "项目不存在");
        if (byId(onlineItems, "itemId", item.get("itemId")) != null) {
            throw new ShopBackend.Fail(40036, text(item, "itemName") + "已在线上项目中");
        }
        JsonObject online = new JsonObject();
        online.addProperty("id", nextId(onlineItems, "id"));
        online.add("itemId", item.get("itemId"));
        online.add("apptPrice", request.body.get("apptPrice"));
        online.add("doorFee", request.body.get("doorFee"));
        online.addProperty("auditStatus", 1);
        online.addProperty("status", 1);
        online.add("techIdList", new JsonArray());
        online.addProperty("submitTime", LocalDateTime.now().format(ShopBackend.TIME));
        onlineItems.add(online);
        return online.get("id");
    }

    /** The prices, or the status (5 taken offline). */
    private JsonElement updateItem(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject online = find(onlineItems, "id", request.body.get("id"), "线上项目不存在");
        for (String key : new String[]{"apptPrice", "doorFee", "status"}) {
            if (request.body.has(key)) {
                online.add(key, request.body.get(key));
            }
        }
        return null;
    }

    private JsonElement linkTechs(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject online = find(onlineItems, "itemId", request.body.get("itemId"), "线上项目不存在");
        JsonArray techIds = request.body.getAsJsonArray("techIdList");
        for (JsonElement techId : techIds) {
            find(techs, "techId", techId, "技师不存在");
        }
        online.add("techIdList", techIds);
        return null;
    }

    /** The online items (those not taken offline) by category, as projects and as tech plan rows. */
    private JsonElement itemCategories() {
        Map<Long, JsonObject> categories = new LinkedHashMap<>();
        for (JsonElement element : onlineItems) {
            if (element.getAsJsonObject().get("status").getAsInt() == 5) {
                continue;
            }
            JsonObject item = catalogItem(element.getAsJsonObject().get("itemId"));
            JsonObject category = categories.computeIfAbsent(item.get("categoryId").getAsLong(), id -> {
                JsonObject c = new JsonObject();
                c.addProperty("categoryId", id);
                c.add("categoryName", item.get("categoryName"));
                c.add("list", new JsonArray());
                c.add("itemRelationList", new JsonArray());
                return c;
            });
            JsonObject project = new JsonObject();
            project.add("itemId", item.get("itemId"));
            project.add("itemName", item.get("itemName"));
            project.add("categoryId", item.get("categoryId"));
            project.add("priceDetail", prices(item));
            category.getAsJsonArray("list").add(project);
            category.getAsJsonArray("itemRelationList").add(itemDetail(item));
        }
        JsonArray list = new JsonArray();
        categories.values().forEach(list::add);
        return list;
    }

    private JsonObject techRow(JsonObject online) {
        JsonObject tech = byId(techs, "techId", online.get("techId"));
        JsonObject row = online.deepCopy();
        row.add("serialNo", tech.get("serialNo"));
        row.add("nickname", tech.get("nickname"));
        row.addProperty("avatarUrl", "");
        row.add("clubId", club.get("clubId"));
        JsonArray details = new JsonArray();
        for (JsonElement itemId : online.getAsJsonArray("itemIdList")) {
            details.add(itemDetail(catalogItem(itemId)));
        }
        row.addProperty("itemRelationNum", details.size());
        row.add("itemDetailList", details);
        return row;
    }

    private JsonElement addTech(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject tech = find(techs, "techId", request.body.get("techId"), "技师不存在");
        if (byId(onlineTechs, "techId", tech.get("techId")) != null) {
            throw new ShopBackend.Fail(40037, tech.get("serialNo").getAsString() + "号技师已在线上");
        }
        JsonObject online = new JsonObject();
        online.addProperty("id", nextId(onlineTechs, "id"));
        online.add("techId", tech.get("techId"));
        online.add("serviceWay", request.body.get("serviceWay"));
        online.add("itemIdList", request.body.get("itemList"));
        onlineTechs.add(online);
        return online.get("id");
    }

    private JsonElement updateTech(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject online = find(onlineTechs, "id", request.body.get("chosenTechId"), "线上技师不存在");
        online.add("techId", find(techs, "techId", request.body.get("techId"), "技师不存在").get("techId"));
        online.add("serviceWay", request.body.get("serviceWay"));
        online.add("itemIdList", request.body.get("itemList"));
        return null;
    }

    private JsonObject catalogItem(JsonElement itemId) {
        return byId(items, "itemId", itemId);
    }

    private static JsonObject itemDetail(JsonObject item) {
        JsonObject detail = new JsonObject();
        detail.add("itemId", item.get("itemId"));
        detail.add("name", item.get("itemName"));
        detail.addProperty("headImage", "");
        detail.add("categoryId", item.get("categoryId"));
        detail.add("categoryName", item.get("categoryName"));
        detail.add("priceList", prices(item));
        return detail;
    }

    /** 1 头钟 at the item's price, 2 加钟 at its add price. */
    private static JsonArray prices(JsonObject item) {
        JsonArray prices = new JsonArray();
        for (int type = 1; type <= 2; type++) {
            JsonObject price = new JsonObject();
            price.addProperty("id", item.get("itemId").getAsLong() * 10 + type);
            price.add("itemId", item.get("itemId"));
            price.addProperty("name", type == 1 ? "头钟" : "加钟");
            price.addProperty("type", type);
            price.add("price", item.get(type == 1 ? "price" : "addPrice"));
            price.add("num", item.get("minutes"));
            price.addProperty("unitName", "分钟");
            prices.add(price);
        }
        return prices;
    }

    // ---- shared helpers of the platform areas

    static JsonArray rows(JsonArray records, Function<JsonObject, JsonObject> row) {
        JsonArray list = new JsonArray();
        for (JsonElement record : records) {
            list.add(row.apply(record.getAsJsonObject()));
        }
        return list;
    }

    /** The page the request asks for (page, pageSize), with the total and the page count. */
    static JsonObject page(JsonArray all, ShopBackend.Request request) {
        int page = Math.max(1, Integer.parseInt(request.query.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(request.query.getOrDefault("pageSize", "20")));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            records.add(all.get(i));
        }
        JsonObject result = ShopBackend.page(records);
        result.addProperty("total", all.size());
        result.addProperty("totalPages", Math.max(1, (all.size() + size - 1) / size));
        return result;
    }

    static JsonObject byId(JsonArray list, String key, JsonElement id) {
        for (JsonElement element : list) {
            if (id != null && !id.isJsonNull() && element.getAsJsonObject().get(key).getAsLong() == id.getAsLong()) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The row whose key is the id; a missing one is the error. */
    static JsonObject find(JsonArray list, String key, JsonElement id, String missing) throws ShopBackend.Fail {
        JsonObject row = byId(list, key, id);
        if (row == null) {
            throw new ShopBackend.Fail(40404, missing);
        }
        return row;
    }

    static long nextId(JsonArray list, String key) {
        long max = 0;
        for (JsonElement element : list) {
            max = Math.max(max, element.getAsJsonObject().get(key).getAsLong());
        }
        return max + 1;
    }
}
