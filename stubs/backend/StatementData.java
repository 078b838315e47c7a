package backend;

import static backend.ShopBackend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the statements (对账单) of the paid intranet bills (seed "bills")
 * and of the bookkeeping bills (seed "bookkeepingOrders", written in the same form: lines of
 * catalog items and goods with their technician, clock and commission). A statement is labelled
 * (5) once every line with a technician has its commission, unlabelled (1) before; a revoked bill is
 * "other". Bookkeeping bills are made from the catalog's prices, then paid by a bookkeeping type or
 * completed; lines and remarks can be edited afterwards. A project line's commission comes from the
 * item's commission settings per bell (seed "commissionSettings": a fixed amount, or a share of the
 * price in ten-thousandths).
 */
final class StatementData {

    private final JsonArray bills;

    private final JsonArray bookkeeping;

    private final JsonArray items;

    private final JsonArray goods;

    private final JsonArray bookkeepingTypes;

    private final JsonArray commissions;

    private final JsonArray bellTypes;

    private final StatisticsData statistics;

    StatementData(JsonObject seed) {
        bills = seed.getAsJsonArray("bills");
        bookkeeping = seed.getAsJsonArray("bookkeepingOrders");
        items = seed.getAsJsonArray("items");
        goods = seed.getAsJsonArray("goods");
        bookkeepingTypes = seed.getAsJsonArray("bookkeepingTypes");
        commissions = seed.getAsJsonArray("commissionSettings");
        bellTypes = seed.getAsJsonArray("bellTypes");
        statistics = new StatisticsData(seed);
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /order/api/b/v2/shopshare/stat/statement/page", this::statementPage);
        routes.put("GET /order/api/b/v2/shopshare/stat/statement/summary", this::summary);
        routes.put("GET /intranet/api/b/v1/shopshare/statement/detail", r -> statement(order(r.query.get("orderId"))));
        routes.put("GET /order/api/b/v1/shopshare/bookkeeping/bill/list", r -> payOrder(order(r.query.get("statementId"))));
        routes.put("POST /intranet/api/b/v1/shopshare/statement/update", r -> {
            order(text(r.body, "statementId")).add("remark", r.body.get("remark"));
            return null;
        });
        routes.put("POST /intranet/api/b/v1/shopshare/statement/service/save", this::saveLine);
        routes.put("GET /club/api/ab/v1/commission/setting/detail", r -> {
            JsonArray settings = new JsonArray();
            commissions.forEach(c -> {
                if (text(c.getAsJsonObject(), "itemId").equals(r.query.get("objectId"))) {
                    settings.add(c);
                }
            });
            return ShopBackend.page(settings);
        });
        routes.put("POST /order/api/b/v1/shopshare/bookkeeping/new", this::create);
        routes.put("POST /order/api/b/v1/shopshare/bookkeeping/pay/other", r -> pay(r, 40, r.body.get("bookkeepingTypeId").getAsLong()));
        routes.put("POST /order/api/b/v1/shopshare/bookkeeping/complete", r -> pay(r, 60, 0));
    }

    // ---- the statements

    /** Paid bills on the statement and paid bookkeeping bills of startTime..endTime, newest first. */
    private List<JsonObject> statements(Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>(statistics.paidBills(query));
        String start = query.getOrDefault("startTime", ""), end = query.getOrDefault("endTime", "9");
        for (JsonElement element : bookkeeping) {
            JsonObject order = element.getAsJsonObject();
            String time = text(order, "payTime");
            if (order.get("payStatus").getAsInt() == 2 && time.compareTo(start) >= 0 && time.compareTo(end) <= 0) {
                found.add(order);
            }
        }
        found.sort((a, b) -> text(b, "payTime").compareTo(text(a, "payTime")));
        List<JsonObject> views = new ArrayList<>();
        found.forEach(o -> views.add(statement(o)));
        return views;
    }

    /** type 2 all, 1 unlabelled, 0 labelled, 3 other (revoked). */
    private JsonElement statementPage(ShopBackend.Request request) {
        String type = request.query.getOrDefault("type", "2");
        JsonArray list = new JsonArray();
        for (JsonObject statement : statements(request.query)) {
            if (type.equals("2") || type.equals(category(statement))) {
                list.add(statement);
            }
        }
        int page = Math.max(1, Integer.parseInt(request.query.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(request.query.getOrDefault("pageSize", "20")));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            records.add(list.get(i));
        }
        JsonObject result = ShopBackend.page(records);
        result.addProperty("total", list.size());
        result.addProperty("totalPages", (list.size() + size - 1) / size);
        return result;
    }

    private static String category(JsonObject statement) {
        return statement.get("revoked").getAsBoolean() ? "3" : statement.get("labelledStatus").getAsInt() == 5 ? "0" : "1";
    }

    private JsonElement summary(ShopBackend.Request request) {
        int[] counts = new int[4];
        List<JsonObject> statements = statements(request.query);
        statements.forEach(s -> counts[Integer.parseInt(category(s))]++);
        JsonObject data = new JsonObject();
        data.addProperty("statementCount", String.valueOf(statements.size()));
        data.addProperty("labelledCount", String.valueOf(counts[0]));
        data.addProperty("unlabelledCount", String.valueOf(counts[1]));
        data.addProperty("elseCount", String.valueOf(counts[3]));
        return data;
    }

    /** The bill or bookkeeping bill of this id. */
    private JsonObject order(String id) throws ShopBackend.Fail {
        for (JsonArray array : List.of(bills, bookkeeping)) {
            for (JsonElement element : array) {
                if (text(element.getAsJsonObject(), "billId").equals(id)) {
                    return element.getAsJsonObject();
                }
            }
        }
        throw new ShopBackend.Fail(40004, "账单不存在");
    }

    private boolean isBookkeeping(JsonObject order) {
        return !order.has("roomId");
    }

    /** The statement of a bill: its lines with their technicians, clocks and commissions, its label and amounts. */
    private JsonObject statement(JsonObject order) {
        JsonObject pay = statistics.payOrder(order);
        JsonObject view = new JsonObject();
        for (String name : new String[]{"payTime", "remark", "commissionAmount", "incomeAmount"}) {
            view.add(name, pay.get(name));
        }
        view.add("statementId", order.get("billId"));
        view.add("orderId", order.get("billId"));
        view.add("businessId", order.get("billId"));
        view.addProperty("orderType", isBookkeeping(order) ? "bookkeeping" : "intranet");
        view.add("payTool", order.get("payToolCode"));
        view.add("amount", pay.get("originalAmount"));
        view.add("bookkeepingTypeId", order.get("bookkeepingTypeId"));
        view.add("bookkeepingTypeName", pay.getAsJsonArray("detailList").get(0).getAsJsonObject().get("bookkeepingTypeName"));
        view.addProperty("revoked", order.has("payStatusCode"));
        boolean labelled = true;
        JsonArray lines = new JsonArray();
        List<JsonElement> source = order.getAsJsonArray("serviceList").asList();
        for (int i = 0; i < source.size(); i++) {
            JsonObject line = source.get(i).getAsJsonObject();
            labelled &= !line.has("techId") || line.has("commission");
            JsonObject row = new JsonObject();
            row.addProperty("serviceId", order.get("billId").getAsLong() * 100 + i);
            row.add("objectId", line.get("objectId"));
            row.add("name", line.get("name"));
            row.addProperty("num", line.get("num").getAsInt());
            row.addProperty("price", line.get("amount").getAsInt() / line.get("num").getAsInt());
            row.addProperty("type", line.get("isGoods").getAsBoolean() ? 2 : 1);
            row.add("techId", line.get("techId"));
            row.add("serialNo", statistics.tech(line.has("techId") ? line.get("techId").getAsLong() : 0).get("serialNo"));
            row.addProperty("bellName", line.has("bellName") ? text(line, "bellName") : "轮钟");
            for (JsonElement bell : bellTypes) {
                if (bell.getAsJsonObject().get("id").equals(line.get("bellId"))) {
                    row.add("bellName", bell.getAsJsonObject().get("name"));
                }
            }
            row.add("bellId", line.get("bellId"));
            row.addProperty("status", line.has("commission") ? 5 : 1);
            row.add("commissionAmount", line.get("commission"));
            row.add("remark", line.get("remark"));
            row.add("unitName", line.get("unitName"));
            for (JsonElement item : line.get("isGoods").getAsBoolean() ? new JsonArray() : items) {
                // A project line's price is per clock of the item, shown as its minutes (128.00元/60分钟).
                if (item.getAsJsonObject().get("itemId").equals(line.get("objectId"))) {
                    row.add("num", item.getAsJsonObject().get("minutes"));
                    row.addProperty("unitName", "分钟");
                }
            }
            row.add("createTime", order.get("createTime"));
            row.add("operator", line.has("operator") ? line.get("operator") : order.get("operator"));
            lines.add(row);
        }
        view.addProperty("labelledStatus", labelled ? 5 : 1);
        view.add("serviceList", lines);
        return view;
    }

    private JsonObject payOrder(JsonObject order) {
        JsonObject pay = statistics.payOrder(order);
        pay.addProperty("businessType", isBookkeeping(order) ? "bookkeeping" : "intranet");
        return pay;
    }

    // ---- editing: a line's technician, clock, remark and commission

    /** A line of a statement (serviceId: the statement's id * 100 + its index) changed, or a new one added. */
    private JsonElement saveLine(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject body = request.body;
        long serviceId = body.has("serviceId") && !body.get("serviceId").isJsonNull() ? body.get("serviceId").getAsLong() : 0;
        if (serviceId == 0) {
            order(text(body, "statementId")).getAsJsonArray("serviceList").add(line(body));
            return null;
        }
        JsonArray lines = order(String.valueOf(serviceId / 100)).getAsJsonArray("serviceList");
        if (serviceId % 100 >= lines.size()) {
            throw new ShopBackend.Fail(40004, "项目不存在");
        }
        JsonObject line = lines.get((int) (serviceId % 100)).getAsJsonObject();
        for (String name : new String[]{"techId", "bellId", "remark"}) {
            if (body.has(name) && !body.get(name).isJsonNull() && !body.get(name).getAsString().equals("0")) {
                line.add(name, body.get(name));
            }
        }
        if (body.has("commissionAmount") && !body.get("commissionAmount").isJsonNull()) {
            line.add("commission", body.get("commissionAmount"));
        } else {
            line.remove("commission");
        }
        return null;
    }

    /** A bill line of a request line (type 1 item, 2 goods) at the catalog's price. */
    private JsonObject line(JsonObject request) throws ShopBackend.Fail {
        boolean isGoods = request.get("type").getAsInt() == 2;
        JsonObject product = null;
        for (JsonElement element : isGoods ? goods : items) {
            if (element.getAsJsonObject().get(isGoods ? "goodsId" : "itemId").equals(request.get("objectId"))) {
                product = element.getAsJsonObject();
            }
        }
        if (product == null) {
            throw new ShopBackend.Fail(40004, isGoods ? "商品不存在" : "项目不存在");
        }
        // A project line is one clock of the item (the request's num is the clock's length).
        int num = isGoods ? request.get("num").getAsInt() : 1;
        JsonObject line = new JsonObject();
        line.add("objectId", request.get("objectId"));
        line.add("name", product.get(isGoods ? "goodsName" : "itemName"));
        line.addProperty("isGoods", isGoods);
        line.addProperty("num", num);
        line.addProperty("amount", product.get("price").getAsInt() * num);
        line.add("unitName", product.get("unitName"));
        for (String name : new String[]{"techId", "bellId", "remark"}) {
            if (request.has(name) && !request.get(name).isJsonNull() && !request.get(name).getAsString().equals("0")) {
                line.add(name, request.get(name));
            }
        }
        if (request.has("commissionAmount") && !request.get("commissionAmount").isJsonNull()) {
            line.add("commission", request.get("commissionAmount"));
        }
        return line;
    }

    // ---- bookkeeping bills

    /** A new bookkeeping bill of the request's lines, waiting for payment. */
    private JsonElement create(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonArray requested = request.body.has("serviceList") ? request.body.getAsJsonArray("serviceList") : new JsonArray();
        if (requested.isEmpty()) {
            throw new ShopBackend.Fail(40001, "请添加项目或商品");
        }
        JsonArray lines = new JsonArray();
        for (JsonElement element : requested) {
            lines.add(line(element.getAsJsonObject()));
        }
        JsonObject order = new JsonObject();
        long id = 5001;
        for (JsonElement element : bookkeeping) {
            id = Math.max(id, element.getAsJsonObject().get("billId").getAsLong() + 1);
        }
        order.addProperty("billId", id);
        order.addProperty("payStatus", 1);
        order.addProperty("consumerNum", 1);
        order.addProperty("createTime", LocalDateTime.now().format(ShopBackend.TIME));
        order.add("operator", request.staff.get("nickname"));
        order.add("remark", request.body.get("remark"));
        order.add("serviceList", lines);
        bookkeeping.add(order);
        JsonObject data = new JsonObject();
        data.addProperty("statementOrderId", id);
        return data;
    }

    /** The waiting bookkeeping bill (businessId) paid: by a bookkeeping type (40) that is switched on, or completed (60). */
    private JsonElement pay(ShopBackend.Request request, int payToolCode, long bookkeepingTypeId) throws ShopBackend.Fail {
        JsonObject order = order(text(request.body, "businessId"));
        if (!isBookkeeping(order) || order.get("payStatus").getAsInt() != 1) {
            throw new ShopBackend.Fail(40031, "账单已支付");
        }
        if (payToolCode == 40) {
            boolean enabled = false;
            for (JsonElement type : bookkeepingTypes) {
                enabled |= type.getAsJsonObject().get("id").getAsLong() == bookkeepingTypeId && type.getAsJsonObject().get("status").getAsInt() == 1;
            }
            if (!enabled) {
                throw new ShopBackend.Fail(40004, "记账类型不存在或已停用");
            }
            order.addProperty("bookkeepingTypeId", bookkeepingTypeId);
        }
        order.addProperty("payStatus", 2);
        order.addProperty("payToolCode", payToolCode);
        order.addProperty("payTime", LocalDateTime.now().format(ShopBackend.TIME));
        JsonObject data = new JsonObject();
        data.add("statementOrderId", order.get("billId"));
        return data;
    }
}
