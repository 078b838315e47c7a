package backend;

import static backend.ShopBackend.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the backend stand-in: the room-status grid, the club's rooms from seed.json with their
 * open bills' guests and amounts, the type and status filters counted from them on each call, a
 * room's status, remark and disable reason, joint rooms, moving guests to another room, the
 * room's consumption list and the tickets pushed to the club's printer (logged).
 */
final class RoomData {

    private final JsonArray rooms;

    private final JsonArray bills;

    private final JsonArray statuses;

    private final JsonArray techs;

    private final JsonArray bellTypes;

    private final JsonArray operateRecords;

    private int jointSn;

    RoomData(JsonObject seed) {
        rooms = seed.getAsJsonArray("rooms");
        bills = seed.getAsJsonArray("bills");
        statuses = seed.getAsJsonArray("roomStatuses");
        techs = seed.getAsJsonArray("techs");
        bellTypes = seed.getAsJsonArray("bellTypes");
        operateRecords = seed.getAsJsonArray("operateRecords");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /club/api/b/v1/shopshare/room/status/list", r -> statusList());
        routes.put("GET /club/api/b/v1/shopshare/room/status/detail", r -> row(room(rooms, num(r.query.get("roomId")))));
        routes.put("POST /club/api/b/v1/shopshare/room/status/update", this::updateStatus);
        routes.put("POST /club/api/b/v1/shopshare/room/remark/update", r -> {
            room(rooms, r.body.get("roomId").getAsLong()).add("remark", r.body.get("remark"));
            HomeData.log(operateRecords, "room", r.body.get("roomId").getAsLong(), "修改备注", "备注改为：" + ShopBackend.text(r.body, "remark"), r.staff.get("nickname"));
            return null;
        });
        routes.put("POST /club/api/b/v1/shopshare/room/disabled/remark/update", this::updateDisabledRemark);
        routes.put("POST /intranet/api/b/v1/shopshare/room/check-out/operate", this::checkOut);
        routes.put("POST /intranet/api/b/v1/shopshare/room/joint/save", this::saveJoint);
        routes.put("POST /intranet/api/b/v1/shopshare/room/joint/cancel", r -> {
            rooms.forEach(e -> {
                if (ShopBackend.text(e.getAsJsonObject(), "jointSn").equals(ShopBackend.text(r.body, "sn"))) {
                    e.getAsJsonObject().remove("jointSn");
                }
            });
            return null;
        });
        routes.put("GET /intranet/api/b/v1/shopshare/room/change/consumer/list", r -> ShopBackend.page(consumers(num(r.query.get("roomId")), false)));
        routes.put("POST /intranet/api/b/v1/shopshare/room/change/update", this::changeRoom);
        routes.put("GET /intranet/api/b/v1/shopshare/room/consumer/list", this::consumerList);
        routes.put("GET /intranet/api/b/v1/shopshare/room/consumer/ticket/push", r -> {
            JsonObject list = consumerList(r).getAsJsonObject();
            System.out.println("[ShopBackend] room ticket for " + ShopBackend.text(room(rooms, num(r.query.get("roomId"))), "roomName") + ": " + list);
            return null;
        });
    }

    static long num(String value) {
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }

    /** The row of the array whose id field (roomId, billId, techId...) is this id, or a 404 failure. */
    static JsonObject find(JsonArray array, String field, long id, String missing) throws ShopBackend.Fail {
        for (JsonElement element : array) {
            JsonObject row = element.getAsJsonObject();
            if (row.has(field) && row.get(field).getAsLong() == id) {
                return row;
            }
        }
        throw new ShopBackend.Fail(40004, missing);
    }

    static JsonObject room(JsonArray rooms, long roomId) throws ShopBackend.Fail {
        return find(rooms, "roomId", roomId, "房间不存在");
    }

    /** Sets the room's status with the staff member and the time of the change. */
    static void setStatus(JsonObject room, int status, ShopBackend.Request request) {
        room.addProperty("roomStatus", status);
        room.addProperty("operator", ShopBackend.text(request.staff, "nickname"));
        room.addProperty("operateTime", now());
    }

    /** The room's open (unpaid) bills. */
    static JsonArray openBills(JsonArray bills, long roomId) {
        JsonArray open = new JsonArray();
        for (JsonElement b : bills) {
            JsonObject bill = b.getAsJsonObject();
            if (bill.get("roomId").getAsLong() == roomId && bill.get("payStatus").getAsInt() != 2) {
                open.add(bill);
            }
        }
        return open;
    }

    private JsonElement statusList() throws ShopBackend.Fail {
        Map<Long, JsonObject> categories = new LinkedHashMap<>();
        JsonArray list = new JsonArray();
        for (JsonElement element : rooms) {
            JsonObject room = element.getAsJsonObject();
            list.add(row(room));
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

    /**
     * The room as the grid and the room screens read it: its guests and consumption, its services
     * (serial number, bell and status of each tech's service), the end of its last finished service
     * and the rooms joined with it.
     */
    private JsonObject row(JsonObject room) throws ShopBackend.Fail {
        JsonObject row = room.deepCopy();
        row.remove("jointSn");
        long guests = 0, amount = 0;
        boolean serving = false;
        String endTime = "";
        JsonArray services = new JsonArray();
        for (JsonElement b : openBills(bills, room.get("roomId").getAsLong())) {
            JsonObject bill = b.getAsJsonObject();
            guests += bill.get("consumerNum").getAsLong();
            for (JsonElement l : bill.getAsJsonArray("serviceList")) {
                JsonObject line = l.getAsJsonObject();
                amount += line.get("amount").getAsLong();
                if (!line.get("isGoods").getAsBoolean()) {
                    JsonObject sub = new JsonObject();
                    sub.add("serviceId", line.get("serviceId"));
                    sub.addProperty("serialNo", line.get("techId").getAsLong() == 0 ? "" : ShopBackend.text(find(techs, "techId", line.get("techId").getAsLong(), "技师不存在"), "serialNo"));
                    sub.add("consumerStatus", line.get("status"));
                    sub.addProperty("serviceTime", ShopBackend.text(line, line.get("status").getAsInt() == 2 ? "endTime" : "createTime"));
                    services.add(sub);
                    serving |= line.get("status").getAsInt() != 3;
                    if (line.get("status").getAsInt() == 3 && ShopBackend.text(line, "endTime").compareTo(endTime) > 0) {
                        endTime = ShopBackend.text(line, "endTime");
                    }
                }
            }
        }
        row.addProperty("consumerNum", guests);
        row.addProperty("consumeAmount", amount);
        row.addProperty("consumerStatus", guests > 0 && !serving ? 3 : 0);
        row.add("roomServiceList", services);
        if (!endTime.isEmpty()) {
            row.addProperty("endTime", endTime);
        }
        String sn = ShopBackend.text(room, "jointSn");
        if (!sn.isEmpty()) {
            JsonObject joint = new JsonObject();
            JsonArray joined = new JsonArray();
            for (JsonElement e : rooms) {
                if (sn.equals(ShopBackend.text(e.getAsJsonObject(), "jointSn"))) {
                    JsonObject other = new JsonObject();
                    other.add("roomId", e.getAsJsonObject().get("roomId"));
                    other.add("roomName", e.getAsJsonObject().get("roomName"));
                    joined.add(other);
                }
            }
            joint.addProperty("sn", sn);
            joint.addProperty("num", joined.size() - 1);
            joint.add("roomList", joined);
            row.add("roomJoint", joint);
        }
        return row;
    }

    /** Status 6 keeps the remark as the disable reason; a room with guests can't be freed, cleaned or disabled. */
    private JsonElement updateStatus(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject room = room(rooms, request.body.get("roomId").getAsLong());
        int status = request.body.get("roomStatus").getAsInt();
        if (status != 2 && status != 4 && openBills(bills, room.get("roomId").getAsLong()).size() > 0) {
            throw new ShopBackend.Fail(40010, "房间还有未结账的客人");
        }
        if (status == 6) {
            room.add("disabledRemark", request.body.get("remark"));
        }
        HomeData.log(operateRecords, "room", room.get("roomId").getAsLong(), status == 2 ? "开房" : "修改房态",
                status == 2 ? ShopBackend.text(room, "roomName") + "房开房" : statusChange(room, status), request.staff.get("nickname"));
        setStatus(room, status, request);
        return row(room);
    }

    /** The room's change of status in the log's words: 房态由清洁中改为空闲. */
    private String statusChange(JsonObject room, int status) throws ShopBackend.Fail {
        String from = ShopBackend.text(find(statuses, "status", room.get("roomStatus").getAsLong(), "房态不存在"), "name");
        return "房态由" + from + "改为" + ShopBackend.text(find(statuses, "status", status, "房态不存在"), "name");
    }

    private JsonElement updateDisabledRemark(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject room = room(rooms, request.body.get("roomId").getAsLong());
        if (room.get("roomStatus").getAsInt() != 6) {
            throw new ShopBackend.Fail(40011, "房间未禁用");
        }
        room.add("disabledRemark", request.body.get("remark"));
        return null;
    }

    /** 退房: the guests have all paid; the room goes to cleaning. */
    private JsonElement checkOut(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject room = room(rooms, request.body.get("roomId").getAsLong());
        if (openBills(bills, room.get("roomId").getAsLong()).size() > 0) {
            throw new ShopBackend.Fail(40010, "房间还有未结账的客人");
        }
        HomeData.log(operateRecords, "room", room.get("roomId").getAsLong(), "修改房态", statusChange(room, 5), request.staff.get("nickname"));
        setStatus(room, 5, request);
        return null;
    }

    /** Joins the listed rooms under the joint's sn (a new one when it has none); the joint's rooms not listed leave it. */
    private JsonElement saveJoint(ShopBackend.Request request) throws ShopBackend.Fail {
        String sn = ShopBackend.text(request.body, "sn");
        if (sn.isEmpty()) {
            sn = "J" + (++jointSn);
        }
        java.util.Set<Long> listed = new java.util.HashSet<>();
        for (JsonElement e : request.body.getAsJsonArray("roomList")) {
            JsonObject room = room(rooms, e.getAsJsonObject().get("roomId").getAsLong());
            if (room.get("roomStatus").getAsInt() == 6) {
                throw new ShopBackend.Fail(40012, room.get("roomName").getAsString() + "房已禁用，不能联房");
            }
            room.addProperty("jointSn", sn);
            listed.add(room.get("roomId").getAsLong());
        }
        for (JsonElement e : rooms) {
            if (sn.equals(ShopBackend.text(e.getAsJsonObject(), "jointSn")) && !listed.contains(e.getAsJsonObject().get("roomId").getAsLong())) {
                e.getAsJsonObject().remove("jointSn");
            }
        }
        return null;
    }

    /** The room's guests (open bills) or its paid bills, each with what was consumed. */
    private JsonArray consumers(long roomId, boolean paid) throws ShopBackend.Fail {
        JsonObject room = room(rooms, roomId);
        JsonArray list = new JsonArray();
        for (JsonElement b : bills) {
            JsonObject bill = b.getAsJsonObject();
            boolean billPaid = bill.get("payStatus").getAsInt() == 2;
            if (bill.get("roomId").getAsLong() != roomId || billPaid != paid
                    || paid && ShopBackend.text(bill, "payTime").compareTo(ShopBackend.text(room, "operateTime")) < 0) {
                continue;
            }
            JsonObject consumer = new JsonObject();
            long total = 0;
            JsonArray services = new JsonArray();
            for (JsonElement l : bill.getAsJsonArray("serviceList")) {
                JsonObject line = l.getAsJsonObject();
                boolean goods = line.get("isGoods").getAsBoolean();
                JsonObject service = new JsonObject();
                service.add("serviceId", line.get("serviceId"));
                service.add("objectId", line.get("objectId"));
                service.add("name", line.get("name"));
                service.addProperty("type", goods ? 2 : 1);
                service.add("num", line.get("num"));
                service.add("price", line.get("amount"));
                service.add("endPrice", line.get("amount"));
                service.add("techId", line.get("techId"));
                long techId = line.has("techId") ? line.get("techId").getAsLong() : 0;
                service.addProperty("serialNo", techId == 0 ? "" : ShopBackend.text(find(techs, "techId", techId, "技师不存在"), "serialNo"));
                service.addProperty("bellName", goods ? "" : ShopBackend.text(find(bellTypes, "id", line.get("bellId").getAsLong(), "钟型不存在"), "name"));
                services.add(service);
                total += line.get("amount").getAsLong();
            }
            consumer.add("billId", bill.get("billId"));
            consumer.add("sn", bill.get("sn"));
            consumer.add("roomName", bill.get("roomName"));
            consumer.add("payStatus", bill.get("payStatus"));
            consumer.addProperty("totalAmount", total);
            consumer.addProperty("amount", total);
            consumer.addProperty("isEnable", true);
            consumer.add("consumerServiceList", services);
            list.add(consumer);
        }
        return list;
    }

    private JsonElement consumerList(ShopBackend.Request request) throws ShopBackend.Fail {
        long roomId = num(request.query.get("roomId"));
        JsonObject data = new JsonObject();
        for (boolean paid : new boolean[]{false, true}) {
            JsonArray list = consumers(roomId, paid);
            long amount = 0;
            for (JsonElement e : list) {
                amount += e.getAsJsonObject().get("totalAmount").getAsLong();
            }
            String key = paid ? "paid" : "unPaid";
            data.add(key + "ConsumerBillList", list);
            data.addProperty(key + "Num", list.size());
            data.addProperty(key + "Amount", amount);
        }
        return data;
    }

    /** Moves the picked guests; a room left without guests goes to cleaning, the new one is in use. */
    private JsonElement changeRoom(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject from = room(rooms, request.body.get("roomId").getAsLong());
        JsonObject to = room(rooms, request.body.get("newRoomId").getAsLong());
        if (from == to) {
            throw new ShopBackend.Fail(40013, "请选择其它房间");
        }
        if (to.get("roomStatus").getAsInt() == 6) {
            throw new ShopBackend.Fail(40012, "当前房间已禁用，请重新选择其它房间");
        }
        for (JsonElement id : request.body.getAsJsonArray("billIds")) {
            JsonObject bill = find(bills, "billId", id.getAsLong(), "账单不存在");
            bill.add("roomId", to.get("roomId"));
            bill.add("roomName", to.get("roomName"));
        }
        if (openBills(bills, from.get("roomId").getAsLong()).size() == 0) {
            setStatus(from, 5, request);
        }
        setStatus(to, 3, request);
        return null;
    }
}
