package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Map;

/**
 * Part of the backend stand-in: the services of the rooms' guests (the lines of the open bills in
 * seed.json), ordering service items and goods for a room or by hand tags, the service lifecycle
 * (start, add clock, end, cancel, next tech, change tech, item or bell), the bell types and the
 * tech groups an order is placed in, with the techs each group can send. Ordering or starting a
 * service puts its tech on the clock (tech status 2 in seed.techs, which the tech board reads);
 * ending or cancelling it frees the tech.
 */
final class ServiceData {

    private final JsonArray rooms;

    private final JsonArray bills;

    private final JsonArray techs;

    private final JsonArray items;

    private final JsonArray goods;

    private final JsonArray customers;

    private final JsonArray bellTypes;

    private final JsonArray groups;

    private final JsonArray hands;

    private final JsonArray reservations;

    private long nextBillId;

    private long nextServiceId;

    ServiceData(JsonObject seed) {
        rooms = seed.getAsJsonArray("rooms");
        bills = seed.getAsJsonArray("bills");
        techs = seed.getAsJsonArray("techs");
        items = seed.getAsJsonArray("items");
        goods = seed.getAsJsonArray("goods");
        customers = seed.getAsJsonArray("customers");
        bellTypes = seed.getAsJsonArray("bellTypes");
        groups = seed.getAsJsonObject("workSort").getAsJsonArray("groups");
        hands = seed.getAsJsonArray("hands");
        reservations = seed.getAsJsonArray("reservations");
        for (JsonElement b : bills) {
            JsonObject bill = b.getAsJsonObject();
            nextBillId = Math.max(nextBillId, bill.get("billId").getAsLong() + 1);
            int i = 0;
            for (JsonElement l : bill.getAsJsonArray("serviceList")) {
                if (!l.getAsJsonObject().has("serviceId")) {
                    l.getAsJsonObject().addProperty("serviceId", bill.get("billId").getAsLong() * 10 + i);
                }
                nextServiceId = Math.max(nextServiceId, l.getAsJsonObject().get("serviceId").getAsLong() + 1);
                i++;
            }
        }
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /intranet/api/b/v2/shopshare/room/bill/detail", r -> ShopBackend.page(guests(RoomData.num(r.query.get("roomId")))));
        routes.put("GET /intranet/api/b/v1/shopshare/hand/bill/detail", r -> guests(RoomData.num(r.query.get("roomId"))));
        routes.put("POST /intranet/api/b/v1/shopshare/service/new", this::order);
        routes.put("POST /intranet/api/b/v1/shopshare/service/batch/new", this::handOrder);
        routes.put("POST /intranet/api/b/v1/shopshare/service/operate", this::operate);
        routes.put("POST /intranet/api/b/v1/shopshare/service/tech/next", this::nextTech);
        routes.put("POST /intranet/api/b/v1/shopshare/service/tech/update", this::changeTech);
        routes.put("POST /intranet/api/b/v1/shopshare/service/item/update", r -> {
            JsonObject line = line(r.body.get("serviceId").getAsLong());
            JsonObject item = item(r.body.get("itemId").getAsLong());
            line.addProperty("amount", line.get("amount").getAsLong() - price(line) + item.get("price").getAsLong());
            line.add("objectId", item.get("itemId"));
            line.add("name", item.get("itemName"));
            return null;
        });
        routes.put("POST /intranet/api/b/v1/shopshare/service/add/item/new", r -> {
            JsonObject line = line(r.body.get("serviceId").getAsLong());
            JsonObject added = service(item(r.body.get("itemId").getAsLong()), line.get("techId").getAsLong(), line.get("bellId").getAsLong(),
                    line.get("techGroupId").getAsLong(), r);
            added.addProperty("status", 1);
            bill(line).getAsJsonArray("serviceList").add(added);
            return null;
        });
        routes.put("POST /intranet/api/b/v1/shopshare/service/bell/update", r -> {
            line(r.body.get("serviceId").getAsLong()).add("bellId", bell(r.body.get("bellId").getAsLong()).get("id"));
            return null;
        });
        routes.put("POST /intranet/api/b/v1/shopshare/service/goods/update", r -> {
            JsonObject line = line(r.body.get("serviceId").getAsLong());
            JsonArray sellers = r.body.getAsJsonArray("techIds");
            line.addProperty("amount", line.get("amount").getAsLong() / line.get("num").getAsLong() * r.body.get("num").getAsLong());
            line.add("num", r.body.get("num"));
            line.addProperty("techId", sellers == null || sellers.size() == 0 ? 0 : sellers.get(0).getAsLong());
            return null;
        });
        routes.put("POST /intranet/api/b/v1/shopshare/service/wait/plan", r -> {
            JsonObject line = line(r.body.get("serviceId").getAsLong());
            JsonObject tech = tech(r.body.get("techId").getAsLong());
            if (tech.get("status").getAsInt() != 1) {
                throw new ShopBackend.Fail(80032, "技师状态已变更");
            }
            line.add("techId", tech.get("techId"));
            line.addProperty("status", 1);
            tech.addProperty("status", 2);
            return null;
        });
        routes.put("POST /intranet/api/b/v1/shopshare/service/off-work/cancel", r -> {
            for (JsonElement l : RoomData.find(bills, "billId", r.body.get("billId").getAsLong(), "账单不存在").getAsJsonArray("serviceList")) {
                JsonObject line = l.getAsJsonObject();
                if (line.has("techId") && line.get("techId").getAsLong() == r.body.get("techId").getAsLong() && line.get("status").getAsInt() == 3) {
                    line.addProperty("status", 2);
                    tech(line.get("techId").getAsLong()).addProperty("status", 2);
                }
            }
            return null;
        });
        routes.put("GET /intranet/api/b/v1/shopshare/place/order/ticket/push", r -> {
            System.out.println("[ShopBackend] goods ticket for bill " + r.query.get("billId") + ": "
                    + RoomData.find(bills, "billId", RoomData.num(r.query.get("billId")), "账单不存在").get("serviceList"));
            return null;
        });
        routes.put("GET /intranet/api/b/v1/shopshare/bell/list", r -> ShopBackend.page(bellTypes));
        routes.put("GET /intranet/api/b/v1/group/order/list", r -> {
            JsonObject data = new JsonObject();
            data.add("bellDoList", bellTypes);
            data.add("groupDoList", groups);
            return data;
        });
        routes.put("GET /intranet/api/b/v1/group/operate-pop-type", r -> {
            JsonObject group = RoomData.find(groups, "id", line(RoomData.num(r.query.get("serviceId"))).get("techGroupId").getAsLong(), "缺少分组排钟规则");
            JsonObject option = new JsonObject();
            option.add("code", group.get("popType"));
            return option;
        });
        routes.put("GET /club/api/b/v1/shopshare/bell/tech/list", this::bellTechs);
        routes.put("GET /intranet/api/b/v1/shopshare/hand/list", r -> hands);
    }

    private JsonObject tech(long techId) throws ShopBackend.Fail {
        return RoomData.find(techs, "techId", techId, "技师不存在");
    }

    private JsonObject item(long itemId) throws ShopBackend.Fail {
        return RoomData.find(items, "itemId", itemId, "项目不存在");
    }

    private JsonObject bell(long bellId) throws ShopBackend.Fail {
        return RoomData.find(bellTypes, "id", bellId, "钟型不存在");
    }

    private JsonObject line(long serviceId) throws ShopBackend.Fail {
        for (JsonElement b : bills) {
            for (JsonElement l : b.getAsJsonObject().getAsJsonArray("serviceList")) {
                if (l.getAsJsonObject().get("serviceId").getAsLong() == serviceId) {
                    return l.getAsJsonObject();
                }
            }
        }
        throw new ShopBackend.Fail(40004, "服务不存在");
    }

    private JsonObject bill(JsonObject line) {
        for (JsonElement b : bills) {
            if (b.getAsJsonObject().getAsJsonArray("serviceList").contains(line)) {
                return b.getAsJsonObject();
            }
        }
        return null;
    }

    /** The item's head-clock price: the line's amount without its added clocks. */
    private static long price(JsonObject line) {
        long price = line.get("amount").getAsLong();
        if (line.has("adds")) {
            for (JsonElement add : line.getAsJsonArray("adds")) {
                price -= add.getAsJsonObject().get("amount").getAsLong();
            }
        }
        return price;
    }

    private static String plusMinutes(String time, long minutes) {
        return LocalDateTime.parse(time, ShopBackend.TIME).plusMinutes(minutes).format(ShopBackend.TIME);
    }

    /** A new service line: the item by this tech (0: the group sends one later), waiting while the tech is busy. */
    private JsonObject service(JsonObject item, long techId, long bellId, long groupId, ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject line = new JsonObject();
        line.addProperty("serviceId", nextServiceId++);
        line.add("objectId", item.get("itemId"));
        line.add("name", item.get("itemName"));
        line.addProperty("isGoods", false);
        line.addProperty("techId", techId);
        line.addProperty("num", 1);
        line.add("amount", item.get("price"));
        line.addProperty("bellId", bell(bellId).get("id").getAsLong());
        line.addProperty("techGroupId", groupId);
        line.addProperty("createTime", ShopBackend.now());
        line.addProperty("operator", ShopBackend.text(request.staff, "nickname"));
        if (techId != 0 && tech(techId).get("status").getAsInt() == 1) {
            line.addProperty("status", 1);
            tech(techId).addProperty("status", 2);
        } else {
            line.addProperty("status", 6);
        }
        return line;
    }

    /**
     * The guest's open bill, or a new one (a new guest, numbered in the room) when billId is absent;
     * a new bill for a booking (reserveId) is the booked guest's arrival.
     */
    private JsonObject openBill(JsonObject room, JsonElement billId, long userId, ShopBackend.Request request) throws ShopBackend.Fail {
        if (billId != null && !billId.isJsonNull()) {
            return RoomData.find(bills, "billId", billId.getAsLong(), "账单不存在");
        }
        if (room.get("roomStatus").getAsInt() == 6) {
            throw new ShopBackend.Fail(40012, "当前房间已禁用，请重新选择其它房间");
        }
        int guests = RoomData.openBills(bills, room.get("roomId").getAsLong()).size();
        JsonObject bill = new JsonObject();
        bill.addProperty("billId", nextBillId++);
        bill.add("roomId", room.get("roomId"));
        bill.add("roomName", room.get("roomName"));
        bill.addProperty("userId", userId);
        bill.addProperty("sn", room.get("roomName").getAsString() + "-" + (guests + 1));
        bill.addProperty("consumerNum", 1);
        bill.addProperty("payStatus", 1);
        bill.addProperty("createTime", ShopBackend.now());
        bill.add("serviceList", new JsonArray());
        if (request.body.has("reserveId")) {
            JsonObject booking = RoomData.find(reservations, "id", request.body.get("reserveId").getAsLong(), "订房不存在");
            bill.add("reserveId", booking.get("id"));
            if (booking.get("status").getAsInt() == 1) {
                booking.addProperty("status", 2);
                booking.addProperty("realityTime", ShopBackend.now());
                booking.add("realityNumber", bill.get("consumerNum"));
            }
        }
        bills.add(bill);
        if (room.get("roomStatus").getAsInt() != 3) {
            RoomData.setStatus(room, 3, request);
        }
        return bill;
    }

    /** Type 1: service items, each by its tech; type 2: goods, taken from stock, sold by the picked sellers. */
    private JsonElement order(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject body = request.body;
        JsonObject room = RoomData.room(rooms, body.get("roomId").getAsLong());
        long userId = body.has("userId") ? body.get("userId").getAsLong() : 0;
        if (body.get("type").getAsInt() == 2) {
            JsonArray list = body.getAsJsonArray("goodsServiceList");
            for (JsonElement e : list) {
                JsonObject row = RoomData.find(goods, "goodsId", e.getAsJsonObject().get("goodsId").getAsLong(), "商品不存在");
                if (row.get("stock").getAsLong() < e.getAsJsonObject().get("num").getAsLong()) {
                    throw new ShopBackend.Fail(40020, row.get("goodsName").getAsString() + "库存不足");
                }
            }
            JsonObject bill = openBill(room, body.get("billId"), userId, request);
            for (JsonElement e : list) {
                JsonObject picked = e.getAsJsonObject();
                JsonObject row = RoomData.find(goods, "goodsId", picked.get("goodsId").getAsLong(), "商品不存在");
                long num = picked.get("num").getAsLong();
                row.addProperty("stock", row.get("stock").getAsLong() - num);
                JsonArray sellers = picked.getAsJsonArray("techIds");
                JsonObject line = new JsonObject();
                line.addProperty("serviceId", nextServiceId++);
                line.add("objectId", row.get("goodsId"));
                line.add("name", row.get("goodsName"));
                line.addProperty("isGoods", true);
                line.addProperty("techId", sellers == null || sellers.size() == 0 ? 0 : sellers.get(0).getAsLong());
                line.addProperty("num", num);
                line.addProperty("amount", row.get("price").getAsLong() * num);
                line.addProperty("createTime", ShopBackend.now());
                line.addProperty("operator", ShopBackend.text(request.staff, "nickname"));
                bill.getAsJsonArray("serviceList").add(line);
            }
            return null;
        }
        JsonArray list = body.getAsJsonArray("itemServiceList");
        if (list == null || list.size() == 0) {
            throw new ShopBackend.Fail(40021, "请选择技师或等位人数需大于零");
        }
        JsonObject bill = openBill(room, body.get("billId"), userId, request);
        for (JsonElement e : list) {
            JsonObject wanted = e.getAsJsonObject();
            bill.getAsJsonArray("serviceList").add(service(item(wanted.get("itemId").getAsLong()), wanted.get("techId").getAsLong(),
                    wanted.get("bellId").getAsLong(), wanted.get("techGroupId").getAsLong(), request));
        }
        return null;
    }

    /** Hand-tag clubs: each picked hand is a guest with the project, by its tech. */
    private JsonElement handOrder(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject room = RoomData.room(rooms, request.body.get("roomId").getAsLong());
        JsonObject item = item(request.body.get("objectId").getAsLong());
        for (JsonElement e : request.body.getAsJsonArray("items")) {
            JsonObject wanted = e.getAsJsonObject();
            JsonObject hand = RoomData.find(hands, "id", wanted.get("handId").getAsLong(), "手牌不存在");
            JsonObject bill = null;
            if (hand.has("billId") && hand.get("billId").getAsLong() != 0) {
                bill = RoomData.find(bills, "billId", hand.get("billId").getAsLong(), "账单不存在");
            }
            if (bill == null || bill.get("payStatus").getAsInt() == 2) {
                bill = openBill(room, null, 0, request);
                bill.add("number", hand.get("number"));
                bill.add("handId", hand.get("id"));
                hand.add("billId", bill.get("billId"));
                hand.add("roomId", room.get("roomId"));
                hand.add("roomName", room.get("roomName"));
                hand.addProperty("status", 2);
            }
            long techId = wanted.has("techId") ? wanted.get("techId").getAsLong() : 0;
            long groupId = wanted.has("techGroupId") ? wanted.get("techGroupId").getAsLong() : 0;
            bill.getAsJsonArray("serviceList").add(service(item, techId, wanted.get("bellId").getAsLong(), groupId, request));
        }
        return null;
    }

    /** 1 add a clock, 2 start (上钟), 3 end (下钟), 4 cancel the service. */
    private JsonElement operate(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject line = line(request.body.get("serviceId").getAsLong());
        int status = line.has("status") ? line.get("status").getAsInt() : 0;
        long techId = line.get("techId").getAsLong();
        switch (request.body.get("type").getAsInt()) {
            case 1: {
                if (status == 6 || status == 3) {
                    throw new ShopBackend.Fail(40022, "服务未上钟，不能加钟");
                }
                JsonObject item = item(line.get("objectId").getAsLong());
                JsonObject add = new JsonObject();
                add.add("num", item.get("minutes"));
                add.add("amount", item.get("addPrice"));
                add.addProperty("unitName", "分钟");
                add.addProperty("extendTime", ShopBackend.now());
                add.addProperty("operator", ShopBackend.text(request.staff, "nickname"));
                if (!line.has("adds")) {
                    line.add("adds", new JsonArray());
                }
                line.getAsJsonArray("adds").add(add);
                line.addProperty("amount", line.get("amount").getAsLong() + item.get("addPrice").getAsLong());
                if (line.has("endTime")) {
                    line.addProperty("endTime", plusMinutes(line.get("endTime").getAsString(), item.get("minutes").getAsLong()));
                }
                return null;
            }
            case 2:
                if (status != 1) {
                    throw new ShopBackend.Fail(40023, "技师未到位，不能上钟");
                }
                line.addProperty("status", 2);
                line.addProperty("startTime", ShopBackend.now());
                line.addProperty("endTime", plusMinutes(ShopBackend.now(), minutes(line)));
                tech(techId).addProperty("status", 2);
                return null;
            case 3:
                if (status != 2) {
                    throw new ShopBackend.Fail(40024, "技师未上钟，不能下钟");
                }
                line.addProperty("status", 3);
                line.addProperty("endTime", ShopBackend.now());
                tech(techId).addProperty("status", 1);
                return null;
            default: {
                if (status == 1 || status == 2) {
                    tech(techId).addProperty("status", 1);
                }
                bill(line).getAsJsonArray("serviceList").remove(line);
                return null;
            }
        }
    }

    private long minutes(JsonObject line) throws ShopBackend.Fail {
        long minutes = item(line.get("objectId").getAsLong()).get("minutes").getAsLong();
        if (line.has("adds")) {
            for (JsonElement add : line.getAsJsonArray("adds")) {
                minutes += add.getAsJsonObject().get("num").getAsLong();
            }
        }
        return minutes;
    }

    /** The tech's service ends and the group's next free tech takes the same item (waiting when none is free). */
    private JsonElement nextTech(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject line = line(request.body.get("serviceId").getAsLong());
        long groupId = line.get("techGroupId").getAsLong();
        long next = 0;
        for (JsonElement id : RoomData.find(groups, "id", groupId, "缺少分组排钟规则").getAsJsonArray("techIds")) {
            if (next == 0 && tech(id.getAsLong()).get("status").getAsInt() == 1) {
                next = id.getAsLong();
            }
        }
        if (line.get("status").getAsInt() == 1 || line.get("status").getAsInt() == 2) {
            tech(line.get("techId").getAsLong()).addProperty("status", 1);
        }
        line.addProperty("status", 3);
        line.addProperty("endTime", ShopBackend.now());
        bill(line).getAsJsonArray("serviceList").add(service(item(line.get("objectId").getAsLong()), next, line.get("bellId").getAsLong(), groupId, request));
        return null;
    }

    /**
     * The service goes to the picked tech (or waits for one the group sends), in the picked bell and
     * group. A tech whose status is no longer the one picked is refused; a busy one is asked about
     * (80020) until the order is placed anyway, and the service then waits for that tech.
     */
    private JsonElement changeTech(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject body = request.body;
        JsonObject line = line(body.get("serviceId").getAsLong());
        long techId = body.has("techId") ? body.get("techId").getAsLong() : 0;
        int techStatus = techId == 0 ? 1 : tech(techId).get("status").getAsInt();
        if (techStatus != 1 && techStatus != 2 || body.has("status") && body.get("status").getAsInt() != techStatus) {
            throw new ShopBackend.Fail(80032, "选择的技师状态已变更，请重新修改技师");
        }
        if (techStatus == 2 && !(body.has("forcePlaceOrder") && body.get("forcePlaceOrder").getAsBoolean())) {
            ShopBackend.Fail busy = new ShopBackend.Fail(80020, "技师正在上钟");
            busy.info = "当前" + ShopBackend.text(tech(techId), "serialNo") + "号技师正在上钟，继续下单需要等位";
            throw busy;
        }
        int status = line.get("status").getAsInt();
        if (status == 1 || status == 2) {
            tech(line.get("techId").getAsLong()).addProperty("status", 1);
        }
        line.addProperty("techId", techId);
        line.add("bellId", bell(body.get("bellId").getAsLong()).get("id"));
        if (body.has("techGroupId")) {
            line.add("techGroupId", body.get("techGroupId"));
        }
        if (techId == 0 || techStatus == 2) {
            line.addProperty("status", 6);
        } else {
            line.addProperty("status", status == 2 ? 2 : 1);
            tech(techId).addProperty("status", 2);
        }
        return null;
    }

    /** Techs of the group with the bell asked for: a round bell sends only free techs, the others list every tech at work. */
    private JsonElement bellTechs(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject group = RoomData.find(groups, "id", RoomData.num(request.query.get("groupId")), "分组不存在");
        boolean round = "round".equals(request.query.get("bellType"));
        JsonArray list = new JsonArray();
        for (JsonElement id : group.getAsJsonArray("techIds")) {
            JsonObject tech = tech(id.getAsLong());
            int status = tech.get("status").getAsInt();
            if (status == 1 || !round && status == 2) {
                JsonObject row = new JsonObject();
                row.add("id", tech.get("techId"));
                row.add("techId", tech.get("techId"));
                row.add("serialNo", tech.get("serialNo"));
                row.add("nickname", tech.get("nickname"));
                row.add("status", tech.get("status"));
                row.add("categoryName", tech.get("categoryName"));
                row.add("techGroupId", group.get("id"));
                row.addProperty("isEnable", true);
                list.add(row);
            }
        }
        return ShopBackend.page(list);
    }

    /** The room's guests: each open bill with its services by tech and its goods. */
    private JsonArray guests(long roomId) throws ShopBackend.Fail {
        JsonArray list = new JsonArray();
        for (JsonElement b : RoomData.openBills(bills, roomId)) {
            JsonObject bill = b.getAsJsonObject();
            JsonObject guest = new JsonObject();
            JsonArray services = new JsonArray(), goodsList = new JsonArray();
            long total = 0;
            int state = 3;
            for (JsonElement l : bill.getAsJsonArray("serviceList")) {
                JsonObject line = l.getAsJsonObject();
                total += line.get("amount").getAsLong();
                JsonObject row = new JsonObject();
                row.add("serviceId", line.get("serviceId"));
                row.add("billId", bill.get("billId"));
                row.add("objectId", line.get("objectId"));
                row.add("name", line.get("name"));
                row.add("techId", line.get("techId"));
                long techId = line.get("techId").getAsLong();
                row.addProperty("serialNo", techId == 0 ? "" : ShopBackend.text(tech(techId), "serialNo"));
                row.add("createTime", line.get("createTime"));
                row.add("operator", line.get("operator"));
                if (line.get("isGoods").getAsBoolean()) {
                    row.add("num", line.get("num"));
                    row.addProperty("amount", line.get("amount").getAsLong() / line.get("num").getAsLong());
                    row.addProperty("objectType", 2);
                    goodsList.add(row);
                    continue;
                }
                JsonObject item = item(line.get("objectId").getAsLong());
                JsonObject bell = bell(line.get("bellId").getAsLong());
                int status = line.get("status").getAsInt();
                state = state == 2 || status == 2 ? 2 : status == 3 ? state : 1;
                row.add("status", line.get("status"));
                row.add("bellId", bell.get("id"));
                row.add("bellName", bell.get("name"));
                row.add("bellCode", bell.get("code"));
                row.add("techGroupId", line.get("techGroupId"));
                row.addProperty("objectType", 1);
                row.addProperty("amount", price(line));
                row.add("num", item.get("minutes"));
                row.addProperty("unitName", "分钟");
                row.add("addAmount", item.get("addPrice"));
                row.add("addNum", item.get("minutes"));
                row.addProperty("addUnitName", "分钟");
                row.add("startTime", line.get("startTime"));
                row.add("endTime", line.get("endTime"));
                row.addProperty("serviceTime", ShopBackend.text(line, status == 2 ? "endTime" : "createTime"));
                JsonArray adds = new JsonArray();
                if (line.has("adds")) {
                    line.getAsJsonArray("adds").forEach(a -> adds.add(a.getAsJsonObject().deepCopy()));
                }
                row.add("serviceExtList", adds);
                if (line.has("startTime")) {
                    JsonObject time = new JsonObject();
                    time.add("startTime", line.get("startTime"));
                    time.add("endTime", line.get("endTime"));
                    time.add("techId", line.get("techId"));
                    time.add("billId", bill.get("billId"));
                    JsonArray times = new JsonArray();
                    times.add(time);
                    row.add("serviceTimeList", times);
                }
                JsonObject sub = row.deepCopy();
                JsonArray subs = new JsonArray();
                subs.add(sub);
                row.add("serviceList", subs);
                services.add(row);
            }
            guest.add("billId", bill.get("billId"));
            guest.add("snId", bill.get("billId"));
            guest.add("sn", bill.get("sn"));
            guest.add("number", bill.get("number"));
            guest.add("handId", bill.get("handId"));
            long userId = bill.get("userId").getAsLong();
            guest.addProperty("userNickName", userId == 0 ? "" : ShopBackend.text(RoomData.find(customers, "id", userId, "客户不存在"), "nickname"));
            guest.addProperty("status", state);
            guest.addProperty("serviceStatus", state);
            guest.addProperty("payStatus", 0);
            guest.addProperty("totalAmount", total);
            guest.add("roomId", bill.get("roomId"));
            guest.add("roomName", bill.get("roomName"));
            guest.add("createTime", bill.get("createTime"));
            guest.add("serviceTechList", services);
            guest.add("serviceNoTechList", goodsList);
            list.add(guest);
        }
        return list;
    }
}
