package backend;

import static backend.ShopBackend.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in: room bookings (seed array reservations) with their life cycle
 * (1 waiting, 2 arrived, 3 cancelled, 5 completed), the bills opened for them (bills with a
 * reserveId), the staff member's own bookings and totals over a period, and the customers a
 * booking is made for (seed array customers). Commission per completed booking: seed bookingRule.
 * A booking made as an invitation (type 1) goes to the customer's IM account through the IM stand-in.
 */
final class BookingData {

    private static final DateTimeFormatter LENIENT = DateTimeFormatter.ofPattern("yyyy-MM-dd H:m:s");

    private final JsonArray reservations;

    private final JsonArray customers;

    private final JsonArray bills;

    private final long commission;

    BookingData(JsonObject seed) {
        reservations = seed.getAsJsonArray("reservations");
        customers = seed.getAsJsonArray("customers");
        bills = seed.getAsJsonArray("bills");
        commission = seed.getAsJsonObject("bookingRule").get("commission").getAsLong();
    }

    void register(Map<String, ShopBackend.Route> routes) {
        String ai = "POST /intranet/api/b/v1/shopshare/reserve/room/ai/";
        routes.put(ai + "save", r -> save(r, new JsonObject()));
        routes.put(ai + "update", r -> save(r, waiting(find(r.body.get("id").getAsLong()))));
        routes.put(ai + "detail", r -> view(find(r.body.get("id").getAsLong())));
        routes.put(ai + "todoPage", r -> page(r, b -> status(b) <= 2
                && (ShopBackend.text(b, "phone") + ShopBackend.text(b, "nickName")).contains(ShopBackend.text(r.body, "query"))));
        routes.put(ai + "myRoomPage", r -> page(r, b -> mine(r, b)
                && (!r.body.has("status") || status(b) == r.body.get("status").getAsInt())));
        routes.put(ai + "totalData", this::totals);
        routes.put(ai + "getReserveRoomList", r -> list(b -> status(b) <= 2 && rooms(b).contains(text(r.body, "roomId"))));
        routes.put(ai + "otherRoomList", r -> list(b -> status(b) == 1 && !rooms(b).contains(text(r.body, "roomId"))));
        routes.put(ai + "finish", this::finish);
        routes.put("GET /intranet/api/b/v1/shopshare/reserve/room/ai/cancel", this::cancel);
        routes.put("POST /account/api/b/v1/client/user/page", this::customerPage);
        routes.put("POST /account/api/b/v1/client/user/queryByPhone", r -> customer(ShopBackend.text(r.body, "phone")));
        routes.put("POST /account/api/b/v1/client/user/createUser", this::createCustomer);
    }

    /** A new booking, or the waiting one being edited, from the form; it waits for the guest. */
    private JsonElement save(ShopBackend.Request request, JsonObject booking) throws ShopBackend.Fail {
        String time = ShopBackend.text(request.body, "reserveTime");
        if (time.isEmpty()) {
            throw new ShopBackend.Fail(40001, "请选择到店时间");
        }
        for (String key : new String[]{"userId", "nickName", "phone", "gender", "headImage", "number", "discernCode",
                "remark", "type", "roomId", "roomName", "techId", "serialNo", "objectId", "objectName"}) {
            if (request.body.has(key)) {
                booking.add(key, request.body.get(key) instanceof JsonPrimitive && request.body.get(key).getAsJsonPrimitive().isString()
                        ? new JsonPrimitive(request.body.get(key).getAsString().replaceAll(",$", "")) : request.body.get(key));
            }
        }
        booking.addProperty("reserveTime", LocalDateTime.parse(time, LENIENT).format(ShopBackend.TIME));
        booking.addProperty("modifyTime", now());
        if (!booking.has("id")) {
            long id = 0;
            for (JsonElement b : reservations) {
                id = Math.max(id, b.getAsJsonObject().get("id").getAsLong());
            }
            booking.addProperty("id", id + 1);
            booking.addProperty("status", 1);
            booking.add("createId", request.staff.get("id"));
            booking.add("creator", request.staff.get("nickname"));
            booking.addProperty("createTime", now());
            reservations.add(booking);
            if (text(booking, "type").equals("1")) {
                NIMClient.getService(MsgService.class).carry(ShopBackend.text(request.staff, "imAccid"), text(booking, "userId"),
                        String.format("订房邀请：%s到店，%s人", text(booking, "reserveTime").substring(0, 16), text(booking, "number")), System.currentTimeMillis());
            }
        }
        return view(booking);
    }

    private JsonElement cancel(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject booking = find(Long.parseLong(request.query.getOrDefault("id", "0")));
        if (status(booking) > 2) {
            throw new ShopBackend.Fail(40002, "订房已" + (status(booking) == 3 ? "取消" : "完成"));
        }
        booking.addProperty("status", 3);
        booking.addProperty("cancelReason", request.query.getOrDefault("remark", ""));
        booking.addProperty("cancelTime", now());
        booking.add("operator", request.staff.get("nickname"));
        return null;
    }

    /** Only a guest who has arrived completes the booking. */
    private JsonElement finish(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject booking = find(request.body.get("id").getAsLong());
        if (status(booking) != 2) {
            throw new ShopBackend.Fail(40003, "顾客未到店，不能完成订房");
        }
        booking.addProperty("status", 5);
        booking.add("operator", request.staff.get("nickname"));
        return null;
    }

    /** The staff member's completed bookings in the period and their commission (in fen). */
    private JsonElement totals(ShopBackend.Request request) {
        int closed = 0;
        for (JsonElement b : reservations) {
            if (mine(request, b.getAsJsonObject()) && status(b.getAsJsonObject()) == 5) {
                closed++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("closedCount", closed);
        data.addProperty("reserveRoomCommission", closed * commission);
        return data;
    }

    private boolean mine(ShopBackend.Request request, JsonObject booking) {
        String created = ShopBackend.text(booking, "createTime");
        return booking.get("createId").getAsLong() == request.staff.get("id").getAsLong()
                && created.compareTo(ShopBackend.text(request.body, "startTime")) >= 0
                && (!request.body.has("endTime") || created.compareTo(ShopBackend.text(request.body, "endTime")) <= 0);
    }

    /** Bookings by arrival time, one page of them (page and pageSize of the body). */
    private JsonElement page(ShopBackend.Request request, Predicate<JsonObject> test) {
        JsonArray all = list(test);
        int page = request.body.has("page") ? request.body.get("page").getAsInt() : 1;
        int size = request.body.has("pageSize") ? request.body.get("pageSize").getAsInt() : 20;
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            records.add(all.get(i));
        }
        JsonObject result = ShopBackend.page(records);
        result.addProperty("total", all.size());
        result.addProperty("totalPages", (all.size() + size - 1) / size);
        return result;
    }

    private JsonArray list(Predicate<JsonObject> test) {
        JsonArray list = new JsonArray();
        reservations.forEach(b -> {
            if (test.test(b.getAsJsonObject())) {
                list.add(view(b.getAsJsonObject()));
            }
        });
        JsonArray sorted = new JsonArray();
        list.asList().stream().sorted((a, b) -> ShopBackend.text(a.getAsJsonObject(), "reserveTime")
                .compareTo(ShopBackend.text(b.getAsJsonObject(), "reserveTime"))).forEach(sorted::add);
        return sorted;
    }

    /** The booking with whoever took it and the bills opened for it (status 5 paid, 3 to pay). */
    private JsonObject view(JsonObject booking) {
        JsonObject row = booking.deepCopy();
        row.add("reserveUserName", booking.get("creator"));
        JsonArray opened = new JsonArray();
        for (JsonElement element : bills) {
            JsonObject bill = element.getAsJsonObject();
            if (bill.has("reserveId") && bill.get("reserveId").getAsLong() == booking.get("id").getAsLong()) {
                JsonObject vo = new JsonObject();
                vo.add("billId", bill.get("billId"));
                vo.add("reserveId", booking.get("id"));
                vo.add("roomId", bill.get("roomId"));
                vo.add("roomName", bill.get("roomName"));
                vo.add("createTime", bill.get("createTime"));
                vo.addProperty("status", bill.get("payStatus").getAsInt() == 2 ? 5 : 3);
                long amount = 0;
                for (JsonElement line : bill.getAsJsonArray("serviceList")) {
                    amount += line.getAsJsonObject().get("amount").getAsLong();
                }
                vo.addProperty("amount", amount);
                opened.add(vo);
            }
        }
        row.add("bills", opened);
        return row;
    }

    private JsonObject find(long id) throws ShopBackend.Fail {
        for (JsonElement b : reservations) {
            if (b.getAsJsonObject().get("id").getAsLong() == id) {
                return b.getAsJsonObject();
            }
        }
        throw new ShopBackend.Fail(40004, "订房不存在");
    }

    private static JsonObject waiting(JsonObject booking) throws ShopBackend.Fail {
        if (status(booking) != 1) {
            throw new ShopBackend.Fail(40005, "订房已处理，不能修改");
        }
        return booking;
    }

    private static int status(JsonObject booking) {
        return booking.get("status").getAsInt();
    }

    private static java.util.List<String> rooms(JsonObject booking) {
        return Arrays.asList(ShopBackend.text(booking, "roomId").split(","));
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) ? body.get(name).getAsString() : "";
    }

    // ---- the customers a booking is made for

    private JsonElement customerPage(ShopBackend.Request request) {
        String query = ShopBackend.text(request.body, "query");
        JsonArray all = new JsonArray();
        for (JsonElement c : customers) {
            JsonObject customer = c.getAsJsonObject();
            if ((ShopBackend.text(customer, "phone") + ShopBackend.text(customer, "nickname")).contains(query)) {
                all.add(myCustomer(customer));
            }
        }
        int page = request.body.has("page") ? request.body.get("page").getAsInt() : 1;
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(all.size(), page * 20); i++) {
            records.add(all.get(i));
        }
        JsonObject result = ShopBackend.page(records);
        result.addProperty("total", all.size());
        result.addProperty("totalPages", (all.size() + 19) / 20);
        return result;
    }

    /** The registered customer with this phone, or null when there is none. */
    private JsonElement customer(String phone) {
        for (JsonElement c : customers) {
            if (phone.equals(ShopBackend.text(c.getAsJsonObject(), "phone"))) {
                return myCustomer(c.getAsJsonObject());
            }
        }
        return null;
    }

    private JsonElement createCustomer(ShopBackend.Request request) {
        String phone = ShopBackend.text(request.body, "phone");
        JsonElement known = customer(phone);
        if (known != null) {
            return known;
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("id", customers.size() + 1);
        customer.addProperty("nickname", ShopBackend.text(request.body, "nickNameRemark"));
        customer.addProperty("phone", phone);
        customer.addProperty("businessGroup", 1);
        customer.addProperty("channel", "到店");
        customer.addProperty("createTime", now());
        customer.add("createBy", request.staff.get("nickname"));
        customers.add(customer);
        return myCustomer(customer);
    }

    private static JsonObject myCustomer(JsonObject customer) {
        JsonObject row = new JsonObject();
        row.add("id", customer.get("id"));
        row.add("userId", customer.get("id"));
        row.add("nickName", customer.get("nickname"));
        row.add("nickname", customer.get("nickname"));
        row.add("phone", customer.get("phone"));
        row.add("recentTime", customer.get("createTime"));
        row.add("createByName", customer.get("createBy"));
        return row;
    }
}
