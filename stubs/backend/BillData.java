package backend;

import static backend.ShopBackend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Part of the backend stand-in: paying the rooms' open bills (seed.json "bills"). A check-out makes
 * an intranet order of the picked guests' bills; it is paid in cash, as received, as complete, by a
 * bookkeeping type, by a member card, split between member cards, bookkeeping types and a rest, or
 * through the pay channel (a code the customer scans, or the POS), whose payment stays pending until
 * the channel reports it paid (channelPaid, as its callback would). Paying an order marks its bills
 * paid, uses up its coupons and frees the room once no guest is left; a member card's part lowers its
 * balances and books a consume trade (seed "memberTrades"). A paid bill keeps the pay tool of its
 * channel (BILL_TOOLS). The channel also takes the payments of a bookkeeping bill (seed
 * "bookkeepingOrders", its order's id the bill's) and of other areas (channelOrder: a member
 * recharge, the cashier's bill), whose booking is theirs. Also the coupons a customer holds for an
 * order (seed "couponRecords" of the platform activities) and the discount the chosen ones give.
 * Order states: 1 waiting for payment, 4 paid, 5 closed.
 */
public final class BillData {

    /** The pay tools a split payment names by these ids instead of a bookkeeping type. */
    private static final Map<String, String> SPLIT_TOOLS = Map.of("111222", "小摩豆已收款", "111333", "现金");

    /**
     * The pay tool a paid bill keeps (10 微信, 12 银联, 20 现金, 30 会员, 40 记账, 50 其他, 60 抵扣, 70 组合支付)
     * for the channel its order was paid by (1 the code, played as WeChat, 2 the POS, 3 a card, 4 a
     * bookkeeping type, 7 complete, 9 split, 11 cash, 12 received).
     */
    private static final Map<Integer, Integer> BILL_TOOLS = Map.of(1, 10, 2, 12, 3, 30, 4, 40, 7, 60, 9, 70, 11, 20, 12, 50);

    /** What an order of another area books once the channel has taken its payment. */
    interface Payee {
        void paid() throws ShopBackend.Fail;
    }

    private static volatile BillData current;

    private final JsonArray rooms;

    private final JsonArray bills;

    private final JsonArray bookkeeping;

    private final JsonArray techs;

    private final JsonArray bellTypes;

    private final JsonArray members;

    private final JsonArray trades;

    private final JsonArray bookkeepingTypes;

    private final JsonArray activities;

    private final JsonArray coupons;

    private final JsonArray operateRecords;

    private final Function<String, String> smsInbox;

    private final List<JsonObject> orders = new ArrayList<>();

    private final Set<Long> paidByChannel = ConcurrentHashMap.newKeySet();

    private final Map<Long, Payee> payees = new ConcurrentHashMap<>();

    BillData(JsonObject seed, Function<String, String> smsInbox) {
        rooms = seed.getAsJsonArray("rooms");
        bills = seed.getAsJsonArray("bills");
        bookkeeping = seed.getAsJsonArray("bookkeepingOrders");
        techs = seed.getAsJsonArray("techs");
        bellTypes = seed.getAsJsonArray("bellTypes");
        members = seed.getAsJsonArray("members");
        trades = seed.getAsJsonArray("memberTrades");
        bookkeepingTypes = seed.getAsJsonArray("bookkeepingTypes");
        activities = seed.getAsJsonArray("platformActivities");
        coupons = seed.getAsJsonArray("couponRecords");
        operateRecords = seed.getAsJsonArray("operateRecords");
        this.smsInbox = smsInbox;
        current = this;
    }

    /**
     * The pay channel's callback: the customer paid the code of this order, or the POS took the
     * card. The order is settled when the server next answers about it.
     */
    public static void channelPaid(long orderId) {
        current.paidByChannel.add(orderId);
    }

    /**
     * A payment of another area through the channel: a code the customer scans, pending until the
     * channel reports it paid, or the customer's pay code that the app scanned (authCode), which the
     * channel takes at once. The payee books it once paid; the paid order keeps the code's pay tool,
     * as a bill paid by the code does. The answer is the order's id and code.
     */
    static JsonElement channelOrder(String kind, ShopBackend.Request request, Payee payee) throws ShopBackend.Fail {
        BillData channel = current;
        JsonObject order = channel.newOrder(kind, 20001 + channel.orders.size(), request.body.get("payAmount").getAsLong(), request.staff.get("nickname"));
        channel.amounts(order, new JsonObject());
        order.addProperty("payToolCode", 1);
        order.addProperty("payTool", "用户扫码付款");
        channel.payees.put(order.get("id").getAsLong(), payee);
        if (!text(request.body, "authCode").isEmpty()) {
            channel.settle(order, 1, "用户扫码付款");
        }
        JsonObject code = new JsonObject();
        code.add("id", order.get("id"));
        code.addProperty("url", "pay://channel/order/" + order.get("id").getAsLong() + "?amount=" + order.get("payAmount").getAsLong());
        return code;
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /intranet/api/b/v1/shopshare/room/checkout/list", r -> checkoutList(RoomData.num(r.query.get("roomId"))));
        routes.put("POST /order/api/b/v1/shopshare/intranet/order/new", this::createOrder);
        routes.put("GET /order/api/b/v1/shopshare/order/pay/info", r -> ShopBackend.page(payInfo(order(r.query.get("businessId")))));
        routes.put("GET /order/api/b/v1/shopshare/order/pay/status", r -> status(order(r.query.get("businessId"))));
        routes.put("POST /order/api/b/v1/shopshare/order/pay", this::pay);
        routes.put("POST /order/api/b/v1/shopshare/order/submit", r -> {
            pay(r);
            JsonObject order = order(text(r.body, "businessId"));
            if (order.get("status").getAsInt() == 1) {
                order.addProperty("payToolCode", 2);
                order.addProperty("payTool", "pos机收款");
            }
            return null;
        });
        routes.put("POST /order/api/b/v1/shopshare/order/pay/cash", r -> settle(amounts(pending(r), r.body), 11, "现金"));
        routes.put("POST /order/api/b/v1/shopshare/order/pay/complete", r -> settle(amounts(pending(r), r.body), 7, "完成收款"));
        routes.put("POST /order/api/b/v1/shopshare/order/pay/xmd", r -> settle(amounts(pending(r), r.body), 12, "小摩豆已收款"));
        routes.put("POST /order/api/b/v1/shopshare/order/pay/other", r -> {
            JsonObject order = amounts(pending(r), r.body);
            order.add("bookkeepingTypeId", r.body.get("bookkeepingTypeId"));
            return settle(order, 4, bookkeepingName(text(r.body, "bookkeepingTypeId")));
        });
        routes.put("POST /order/api/b/v1/shopshare/order/cancel", r -> cancel(order(text(r.body, "businessId"))));
        routes.put("GET /order/api/b/v1/shopshare/member/order/status", r -> status(order(r.query.get("orderId"))));
        routes.put("POST /order/api/b/v1/shopshare/member/order/cancel", r -> cancel(order(text(r.body, "orderId"))));
        routes.put("POST /order/api/b/v1/shopshare/member/consume", this::memberConsume);
        routes.put("POST /order/api/b/v1/shopshare/member/card/verify", r -> {
            JsonObject member = verify(r.body, "confirmPassword");
            JsonObject card = member.deepCopy();
            card.addProperty("totalBalance", balance(member));
            card.addProperty("activateStatus", 1);
            return card;
        });
        ShopBackend.Route billOrder = routes.get("GET /order/api/b/v1/shopshare/order/detail");
        routes.put("GET /order/api/b/v1/shopshare/order/detail", r -> tradeOrder(r, billOrder));
        routes.put("POST /activity/api/b/v1/coupon/shopshare/order/search", r -> searchCoupons(r.body));
        routes.put("POST /activity/api/b/v1/coupon/shopshare/order/calculate", r -> calculate(r.body));
        routes.put("GET /account/api/b/v1/club/coupon/invalid/list", r -> invalidCoupons(r.query.getOrDefault("code", ""), r.query.get("type")));
    }

    // ---- bills and orders

    private JsonObject order(String id) throws ShopBackend.Fail {
        long orderId = RoomData.num(id);
        for (JsonObject order : orders) {
            if (order.get("id").getAsLong() == orderId) {
                if (paidByChannel.remove(orderId) && order.get("status").getAsInt() == 1) {
                    settle(order, order.get("payToolCode").getAsInt(), text(order, "payTool"));
                }
                return order;
            }
        }
        for (JsonElement bill : bookkeeping) {
            if (bill.getAsJsonObject().get("billId").getAsLong() == orderId) {
                JsonObject order = newOrder("bookkeeping", orderId, total(bill.getAsJsonObject()), bill.getAsJsonObject().get("operator"));
                order.getAsJsonArray("bills").add(orderId);
                order.addProperty("status", bill.getAsJsonObject().get("payStatus").getAsInt() == 2 ? 4 : 1);
                return amounts(order, new JsonObject());
            }
        }
        throw new ShopBackend.Fail(40004, "订单不存在");
    }

    /** A new order waiting for payment, of a kind: intranet (rows of "bills"), bookkeeping (rows of "bookkeepingOrders") or another area's. */
    private JsonObject newOrder(String kind, long id, long total, JsonElement operator) {
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("kind", kind);
        order.add("bills", new JsonArray());
        order.addProperty("totalAmount", total);
        order.addProperty("status", 1);
        order.addProperty("payToolCode", 0);
        order.addProperty("createTime", ShopBackend.now());
        order.add("operatorName", operator);
        orders.add(order);
        return order;
    }

    private JsonArray rows(JsonObject order) {
        return "bookkeeping".equals(text(order, "kind")) ? bookkeeping : bills;
    }

    /** The order the request's businessId names, while it still waits for payment. */
    private JsonObject pending(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject order = order(text(request.body, "businessId"));
        if (order.get("status").getAsInt() != 1) {
            throw new ShopBackend.Fail(40031, order.get("status").getAsInt() == 4 ? "订单已支付" : "订单已关闭，请重新发起收款");
        }
        return order;
    }

    /** The open order that holds the bill, or null. */
    private JsonObject orderOf(long billId) {
        for (JsonObject order : orders) {
            if (order.has("roomId") && order.get("status").getAsInt() == 1 && order.getAsJsonArray("bills").contains(new JsonPrimitive(billId))) {
                return order;
            }
        }
        return null;
    }

    private static long total(JsonObject bill) {
        long total = 0;
        for (JsonElement line : bill.getAsJsonArray("serviceList")) {
            total += line.getAsJsonObject().get("amount").getAsLong();
        }
        return total;
    }

    /** A guest's bill as the pay screens read it: its total, what was consumed, payStatus 1 while an order pays it. */
    private JsonObject consumer(JsonObject bill) throws ShopBackend.Fail {
        JsonObject row = new JsonObject();
        JsonArray services = new JsonArray();
        for (JsonElement l : bill.getAsJsonArray("serviceList")) {
            JsonObject line = l.getAsJsonObject();
            boolean goods = line.get("isGoods").getAsBoolean();
            long techId = line.has("techId") ? line.get("techId").getAsLong() : 0;
            JsonObject service = new JsonObject();
            service.add("serviceId", line.get("serviceId"));
            service.add("billId", bill.get("billId"));
            service.add("objectId", line.get("objectId"));
            service.add("name", line.get("name"));
            service.addProperty("type", goods ? 2 : 1);
            service.add("num", line.get("num"));
            service.add("price", line.get("amount"));
            service.add("endPrice", line.get("amount"));
            service.addProperty("techId", techId);
            service.addProperty("serialNo", techId == 0 ? "" : text(RoomData.find(techs, "techId", techId, "技师不存在"), "serialNo"));
            if (line.has("bellId")) {
                JsonObject bell = RoomData.find(bellTypes, "id", line.get("bellId").getAsLong(), "钟型不存在");
                service.add("bellName", bell.get("name"));
                service.add("bellCode", bell.get("code"));
            }
            services.add(service);
        }
        row.add("billId", bill.get("billId"));
        row.add("sn", bill.get("sn"));
        row.add("roomName", bill.get("roomName"));
        row.addProperty("payStatus", orderOf(bill.get("billId").getAsLong()) == null ? 0 : 1);
        row.addProperty("totalAmount", total(bill));
        row.addProperty("amount", total(bill));
        row.add("consumerServiceList", services);
        return row;
    }

    private JsonArray consumers(JsonObject order) throws ShopBackend.Fail {
        JsonArray list = new JsonArray();
        for (JsonElement id : order.getAsJsonArray("bills")) {
            list.add(consumer(RoomData.find(rows(order), "billId", id.getAsLong(), "账单不存在")));
        }
        return list;
    }

    /** The pay screen's detail: a check-out's guests, or a bookkeeping bill's lines. */
    private JsonArray payInfo(JsonObject order) throws ShopBackend.Fail {
        if (!"bookkeeping".equals(text(order, "kind"))) {
            return consumers(order);
        }
        JsonArray lines = new JsonArray();
        consumers(order).forEach(c -> lines.addAll(c.getAsJsonObject().getAsJsonArray("consumerServiceList")));
        return lines;
    }

    /** The room's open bills (a bill in an order being paid can't be picked) and its orders waiting for payment. */
    private JsonElement checkoutList(long roomId) throws ShopBackend.Fail {
        JsonArray billList = new JsonArray();
        for (JsonElement bill : RoomData.openBills(bills, roomId)) {
            billList.add(consumer(bill.getAsJsonObject()));
        }
        JsonArray unpaid = new JsonArray();
        for (JsonObject order : new ArrayList<>(orders)) {
            if (order.has("roomId") && order.get("roomId").getAsLong() == roomId && order(order.get("id").getAsString()).get("status").getAsInt() == 1) {
                JsonObject row = new JsonObject();
                row.add("orderId", order.get("id"));
                row.add("intranetOrderId", order.get("id"));
                row.add("payChannel", order.get("payChannel"));
                row.add("originalAmount", order.get("totalAmount"));
                row.add("reduceAmount", order.get("reduceAmount"));
                row.add("nonDiscountAmount", order.get("nonDiscountAmount"));
                row.add("amount", order.get("payAmount"));
                row.add("billIds", order.get("bills"));
                row.add("roomName", order.get("roomName"));
                row.add("consumerSn", order.get("consumerSn"));
                row.add("createTime", order.get("createTime"));
                unpaid.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("billList", billList);
        data.add("unPaidList", unpaid);
        return data;
    }

    /** An order of the picked open bills; a bill already being paid can't go into another. */
    private JsonElement createOrder(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject room = RoomData.room(rooms, request.body.get("roomId").getAsLong());
        JsonArray ids = request.body.getAsJsonArray("bills");
        if (ids == null || ids.isEmpty()) {
            throw new ShopBackend.Fail(40030, "请选择需要结账的客人");
        }
        long total = 0;
        List<String> sns = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject bill = RoomData.find(bills, "billId", id.getAsLong(), "账单不存在");
            if (bill.get("payStatus").getAsInt() == 2 || orderOf(id.getAsLong()) != null) {
                throw new ShopBackend.Fail(40032, text(bill, "sn") + "客人正在买单，请勿重复操作");
            }
            total += total(bill);
            sns.add(text(bill, "sn"));
        }
        JsonObject order = newOrder("intranet", 20001 + orders.size(), total, request.staff.get("nickname"));
        order.add("roomId", room.get("roomId"));
        order.add("roomName", room.get("roomName"));
        order.add("bills", ids);
        order.addProperty("consumerSn", String.join(",", sns));
        order.add("payChannel", request.body.get("payChannel"));
        order.addProperty("remark", text(request.body, "remark"));
        request.body.add("couponList", request.body.get("verifyParamList"));
        amounts(order, request.body);
        JsonObject created = new JsonObject();
        created.add("intranetOrderId", order.get("id"));
        return created;
    }

    /** The payment's reduction and coupons: what is left to pay is the bills' total less both. */
    private JsonObject amounts(JsonObject order, JsonObject body) throws ShopBackend.Fail {
        long reduce = body.has("reduceAmount") ? body.get("reduceAmount").getAsLong() : 0;
        JsonArray codes = new JsonArray();
        long discount = 0;
        JsonArray list = body.has("couponList") && body.get("couponList").isJsonArray() ? body.getAsJsonArray("couponList") : new JsonArray();
        for (JsonElement c : list) {
            String code = text(c.getAsJsonObject(), "verifyCode");
            discount += discount(coupon(code), consumers(order));
            codes.add(code);
        }
        long total = order.get("totalAmount").getAsLong();
        order.addProperty("reduceAmount", reduce + discount);
        order.addProperty("nonDiscountAmount", body.has("nonDiscountAmount") ? body.get("nonDiscountAmount").getAsLong() : 0);
        order.addProperty("payAmount", Math.max(0, total - reduce - discount));
        order.add("coupons", codes);
        return order;
    }

    /**
     * The order is paid: its bills (with the channel's pay tool, the card or bookkeeping type), coupons
     * and member parts are booked, another area's payee books its part; the room is free when no
     * guest is left.
     */
    private JsonElement settle(JsonObject order, int payToolCode, String payTool) throws ShopBackend.Fail {
        Payee payee = payees.remove(order.get("id").getAsLong());
        if (payee != null) {
            payee.paid();
        }
        String now = ShopBackend.now();
        order.addProperty("status", 4);
        order.addProperty("payToolCode", payToolCode);
        order.addProperty("payTool", payTool);
        order.addProperty("payTime", now);
        for (JsonElement id : order.getAsJsonArray("bills")) {
            JsonObject bill = RoomData.find(rows(order), "billId", id.getAsLong(), "账单不存在");
            bill.addProperty("payStatus", 2);
            bill.addProperty("payTime", now);
            bill.addProperty("payToolCode", BILL_TOOLS.get(payToolCode));
            for (String key : new String[]{"bookkeepingTypeId", "memberId"}) {
                if (order.has(key)) {
                    bill.add(key, order.get(key));
                }
            }
        }
        for (JsonElement code : order.getAsJsonArray("coupons")) {
            JsonObject coupon = coupon(code.getAsString());
            coupon.addProperty("statusCode", 3);
            coupon.addProperty("verifyTime", now);
            coupon.add("operatorName", order.get("operatorName"));
        }
        if (order.has("memberParts")) {
            for (JsonElement part : order.getAsJsonArray("memberParts")) {
                charge(member(text(part.getAsJsonObject(), "cardNo")), part.getAsJsonObject().get("payAmount").getAsInt(), order);
            }
        }
        if (!order.has("roomId")) {
            return null;
        }
        JsonObject room = RoomData.room(rooms, order.get("roomId").getAsLong());
        if (RoomData.openBills(bills, room.get("roomId").getAsLong()).isEmpty()) {
            room.addProperty("roomStatus", 1);
            room.add("operator", order.get("operatorName"));
            room.addProperty("operateTime", now);
        }
        return null;
    }

    /** The order's state for the pay screen's poll, with the paid order's amounts. */
    private JsonElement status(JsonObject order) {
        int status = order.get("status").getAsInt();
        JsonObject info = new JsonObject();
        info.add("id", order.get("id"));
        info.add("businessId", order.get("id"));
        info.add("businessType", order.get("kind"));
        info.add("originalAmount", order.get("totalAmount"));
        info.add("discountAmount", order.get("reduceAmount"));
        info.add("nonDiscountAmount", order.get("nonDiscountAmount"));
        info.add("payAmount", order.get("payAmount"));
        info.add("payToolCode", order.get("payToolCode"));
        info.addProperty("payTool", text(order, "payTool"));
        info.addProperty("payStatusCode", status);
        info.addProperty("payStatus", status == 4 ? "已支付" : status == 5 ? "已关闭" : "待支付");
        info.addProperty("payTime", text(order, "payTime"));
        info.add("operatorName", order.get("operatorName"));
        JsonObject data = new JsonObject();
        data.addProperty("statusCode", status);
        data.addProperty("statusDesc", text(info, "payStatus"));
        data.add("generalOrderVO", info);
        return data;
    }

    /**
     * A code (or POS) payment, alone or as the rest of a split one: the member cards', bookkeeping,
     * cash and received parts are checked now and booked when the order is paid; with nothing left
     * the order is paid at once, otherwise the answer is the code the customer scans.
     */
    private JsonElement pay(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject order = amounts(pending(request), request.body);
        long rest = order.get("payAmount").getAsLong();
        JsonArray parts = request.body.has("memberList") ? request.body.getAsJsonArray("memberList") : new JsonArray();
        for (JsonElement part : parts) {
            JsonObject member = member(text(part.getAsJsonObject(), "cardNo"));
            int amount = part.getAsJsonObject().get("payAmount").getAsInt();
            if (balance(member) < amount) {
                throw new ShopBackend.Fail(70004, text(member, "nickname") + "的会员卡余额不足");
            }
            rest -= amount;
        }
        JsonArray booked = request.body.has("bookkeepingList") ? request.body.getAsJsonArray("bookkeepingList") : new JsonArray();
        for (JsonElement part : booked) {
            bookkeepingName(text(part.getAsJsonObject(), "bookkeepingTypeId"));
            rest -= part.getAsJsonObject().get("payAmount").getAsLong();
        }
        for (String tool : new String[]{"mdpayAmount", "cashAmount"}) {
            rest -= request.body.has(tool) ? request.body.get(tool).getAsLong() : 0;
        }
        if (rest < 0) {
            throw new ShopBackend.Fail(40033, "支付金额不能超过应付金额");
        }
        order.add("memberParts", parts);
        boolean split = !parts.isEmpty() || !booked.isEmpty();
        order.addProperty("payToolCode", split ? 9 : 1);
        order.addProperty("payTool", split ? "组合支付" : "用户扫码付款");
        JsonObject code = new JsonObject();
        code.add("id", order.get("id"));
        if (rest == 0) {
            settle(order, order.get("payToolCode").getAsInt(), text(order, "payTool"));
            code.addProperty("url", "");
        } else {
            code.addProperty("url", "pay://channel/order/" + order.get("id").getAsLong() + "?amount=" + rest);
        }
        return code;
    }

    private JsonElement cancel(JsonObject order) throws ShopBackend.Fail {
        if (order.get("status").getAsInt() == 4) {
            throw new ShopBackend.Fail(40034, "订单已支付，不能取消");
        }
        order.addProperty("status", 5);
        return status(order).getAsJsonObject().get("generalOrderVO");
    }

    private String bookkeepingName(String id) throws ShopBackend.Fail {
        if (SPLIT_TOOLS.containsKey(id)) {
            return SPLIT_TOOLS.get(id);
        }
        for (JsonElement type : bookkeepingTypes) {
            if (text(type.getAsJsonObject(), "id").equals(id) && type.getAsJsonObject().get("status").getAsInt() == 1) {
                return text(type.getAsJsonObject(), "name");
            }
        }
        throw new ShopBackend.Fail(40035, "请选择记账方式");
    }

    // ---- member cards

    /**
     * The pay order of a card's trade (StatisticsData answers for a bill's id): a card's part of a
     * check-out is the intranet bill it paid, any other trade the card's own.
     */
    private JsonElement tradeOrder(ShopBackend.Request request, ShopBackend.Route billOrder) throws ShopBackend.Fail {
        String id = request.query.getOrDefault("orderId", "");
        for (JsonElement t : trades) {
            JsonObject trade = t.getAsJsonObject();
            if (!text(trade, "orderId").equals(id)) {
                continue;
            }
            for (JsonObject order : orders) {
                if (text(order, "id").equals(id) && order.has("roomId")) {
                    request.query.put("orderId", order.getAsJsonArray("bills").get(0).getAsString());
                    JsonObject info = billOrder.answer(request).getAsJsonObject();
                    JsonObject detail = info.getAsJsonArray("detailList").get(0).getAsJsonObject();
                    detail.addProperty("businessType", "intranet");
                    detail.add("businessId", info.get("id"));
                    return info;
                }
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("businessType", "member");
            detail.add("businessId", trade.get("id"));
            detail.add("payToolCode", trade.get("payToolCode"));
            detail.add("amount", trade.get("amount"));
            JsonArray details = new JsonArray();
            details.add(detail);
            JsonObject info = new JsonObject();
            info.add("id", trade.get("orderId"));
            info.add("payToolCode", trade.get("payToolCode"));
            info.add("payTool", trade.get("payToolName"));
            info.add("detailList", details);
            return info;
        }
        return billOrder.answer(request);
    }

    private JsonObject member(String cardNo) throws ShopBackend.Fail {
        for (JsonElement member : members) {
            if (text(member.getAsJsonObject(), "cardNo").equals(cardNo)) {
                return member.getAsJsonObject();
            }
        }
        throw new ShopBackend.Fail(70000, "该会员不存在");
    }

    private static int balance(JsonObject member) {
        return member.get("mainBalance").getAsInt() + member.get("giftBalance").getAsInt();
    }

    /**
     * The card with its consume check (consumeVerifyType): 1 none, 2 the consume password or an SMS
     * code, 3 the SMS code sent to the member's phone.
     */
    private JsonObject verify(JsonObject body, String passwordKey) throws ShopBackend.Fail {
        JsonObject member = member(text(body, "cardNo"));
        String type = text(member, "consumeVerifyType");
        boolean sms = "3".equals(type) || "2".equals(type) && text(body, passwordKey).isEmpty();
        if (sms && !text(body, "smsCode").equals(smsInbox.apply(text(member, "phone")))) {
            throw new ShopBackend.Fail(10002, "验证码错误");
        }
        if ("2".equals(type) && !sms && !text(body, passwordKey).equals(text(member, "password"))) {
            throw new ShopBackend.Fail(70003, "消费密码错误");
        }
        return member;
    }

    /** The card pays the whole order: too little balance is refused. */
    private JsonElement memberConsume(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject order = amounts(pending(request), request.body);
        JsonObject member = verify(request.body, "consumePassword");
        int amount = order.get("payAmount").getAsInt();
        if (balance(member) < amount) {
            throw new ShopBackend.Fail(70004, "会员卡余额不足，请先充值");
        }
        charge(member, amount, order);
        order.add("memberId", member.get("id"));
        return settle(order, 3, "会员支付");
    }

    /** Takes the amount from the main balance first, then the gift balance, and books the consume trade. */
    private void charge(JsonObject member, int amount, JsonObject order) {
        int main = Math.min(amount, member.get("mainBalance").getAsInt());
        member.addProperty("mainBalance", member.get("mainBalance").getAsInt() - main);
        member.addProperty("giftBalance", member.get("giftBalance").getAsInt() - (amount - main));
        HomeData.log(operateRecords, "sensitive", member.get("id").getAsLong(), "修改会员余额", String.format("会员%s余额由%.2f改为%.2f",
                text(member, "nickname"), (balance(member) + amount) / 100.0, balance(member) / 100.0), order.get("operatorName"));
        JsonObject trade = new JsonObject();
        long id = trades.get(trades.size() - 1).getAsJsonObject().get("id").getAsLong() + 1;
        trade.addProperty("id", id);
        trade.add("orderId", order.get("id"));
        trade.addProperty("paymentId", id - 3000);
        trade.add("memberId", member.get("id"));
        trade.addProperty("tradeType", 0);
        trade.addProperty("tradeTime", ShopBackend.now());
        trade.addProperty("payToolCode", 30);
        trade.addProperty("payToolName", "会员");
        trade.addProperty("amount", main);
        trade.addProperty("giftAmount", amount - main);
        trade.add("mainBalance", member.get("mainBalance"));
        trade.add("giftBalance", member.get("giftBalance"));
        trade.addProperty("status", 1);
        trade.add("operatorName", order.get("operatorName"));
        trade.addProperty("orderSource", "店长端");
        trades.add(trade);
    }

    // ---- coupons for an order

    private JsonObject coupon(String code) throws ShopBackend.Fail {
        for (JsonElement coupon : coupons) {
            if (text(coupon.getAsJsonObject(), "verifyCode").equals(code)) {
                return coupon.getAsJsonObject();
            }
        }
        throw new ShopBackend.Fail(40044, "券码" + code + "不存在");
    }

    private JsonObject activity(JsonObject coupon) throws ShopBackend.Fail {
        return RoomData.find(activities, "id", coupon.get("activityId").getAsLong(), "活动不存在");
    }

    /** 已使用 or 已过期, or null while the coupon can still be used. */
    private static String spent(JsonObject coupon) {
        int status = coupon.get("statusCode").getAsInt();
        return status == 3 ? "已使用" : status == 2 || text(coupon, "expireTime").compareTo(ShopBackend.now()) < 0 ? "已过期" : null;
    }

    /** A price-break coupon is a 优惠券; an item coupon or card is a 兑换券 for that item. */
    private static boolean isVoucher(JsonObject activity) {
        return !"price_break_coupon".equals(text(activity, "businessType"));
    }

    /** Why the coupon can't serve the order (the consumed lines), or null when it can. */
    private String unusable(JsonObject coupon, JsonArray lines, long orderAmount) throws ShopBackend.Fail {
        JsonObject activity = activity(coupon);
        if (spent(coupon) != null) {
            return spent(coupon);
        }
        if (!isVoucher(activity)) {
            return orderAmount >= activity.get("thresholdAmount").getAsLong() ? null
                    : String.format("订单未满%d元", activity.get("thresholdAmount").getAsLong() / 100);
        }
        return itemLine(activity, lines) == null ? "本单没有适用项目" : null;
    }

    /** The order's line of the item a voucher is for (type 1 lines, by item id), or null. */
    private static JsonObject itemLine(JsonObject activity, JsonArray lines) {
        for (JsonElement l : lines) {
            JsonObject line = l.getAsJsonObject();
            if (line.get("type").getAsInt() == 1 && line.get("id").getAsLong() == activity.get("businessId").getAsLong()) {
                return line;
            }
        }
        return null;
    }

    /** What the coupon takes off: a price break its amount, a voucher its item's price. */
    private long discount(JsonObject coupon, JsonArray consumers) throws ShopBackend.Fail {
        JsonArray lines = new JsonArray();
        long amount = 0;
        for (JsonElement c : consumers) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("consumerServiceList")) {
                JsonObject line = s.getAsJsonObject().deepCopy();
                line.add("id", line.get("objectId"));
                line.add("amount", line.get("price"));
                lines.add(line);
                amount += line.get("price").getAsLong();
            }
        }
        String reason = unusable(coupon, lines, amount);
        if (reason != null) {
            throw new ShopBackend.Fail(40045, "券码" + text(coupon, "verifyCode") + reason);
        }
        JsonObject activity = activity(coupon);
        return isVoucher(activity) ? itemLine(activity, lines).get("amount").getAsLong() : activity.get("discountAmount").getAsLong();
    }

    private JsonObject couponInfo(JsonObject coupon, JsonArray lines, String reason) throws ShopBackend.Fail {
        JsonObject activity = activity(coupon);
        boolean voucher = isVoucher(activity);
        JsonObject line = voucher ? itemLine(activity, lines) : null;
        JsonObject info = new JsonObject();
        info.add("couponId", coupon.get("id"));
        info.add("couponName", activity.get("couponName"));
        info.addProperty("couponType", voucher ? 1 : 4);
        info.addProperty("couponTypeName", voucher ? "项目券" : "满减券");
        info.add("verifyCode", coupon.get("verifyCode"));
        info.add("status", coupon.get("statusCode"));
        info.add("itemName", activity.get("businessName"));
        info.add("validStartTime", coupon.get("deliveryTime"));
        info.add("validEndTime", coupon.get("expireTime"));
        info.addProperty("discountAmount", voucher ? line == null ? 0 : line.get("amount").getAsLong() : activity.get("discountAmount").getAsLong());
        info.addProperty("useConditions", voucher ? "限" + text(activity, "businessName") + "使用"
                : String.format("满%d元可用", activity.get("thresholdAmount").getAsLong() / 100));
        info.addProperty("isStackable", voucher ? "Y" : "N");
        info.addProperty("totalCount", 1);
        info.addProperty("availableCount", coupon.get("statusCode").getAsInt() == 1 ? 1 : 0);
        info.addProperty("deliveryChannel", "线上平台");
        info.addProperty("unavailableReason", reason);
        return info;
    }

    private static boolean holds(JsonObject coupon, String word) {
        return !word.isEmpty() && (text(coupon, "telephone").equals(word) || text(coupon, "verifyCode").equals(word));
    }

    /** The customer's unused coupons (by phone or code) for the order's lines, split into the usable and the others. */
    private JsonElement searchCoupons(JsonObject body) throws ShopBackend.Fail {
        String word = text(body, "searchWord").trim();
        JsonArray lines = body.has("orderBaseList") ? body.getAsJsonArray("orderBaseList") : new JsonArray();
        long orderAmount = body.get("orderAmount").getAsLong();
        JsonObject data = new JsonObject();
        for (boolean voucher : new boolean[]{false, true}) {
            JsonArray stackable = new JsonArray(), single = new JsonArray(), unavailable = new JsonArray();
            for (JsonElement c : coupons) {
                JsonObject coupon = c.getAsJsonObject();
                if (!holds(coupon, word) || coupon.get("statusCode").getAsInt() != 1 || isVoucher(activity(coupon)) != voucher) {
                    continue;
                }
                String reason = unusable(coupon, lines, orderAmount);
                JsonObject info = couponInfo(coupon, lines, reason);
                (reason != null ? unavailable : voucher ? stackable : single).add(info);
            }
            JsonObject available = new JsonObject();
            available.addProperty("stackableCount", stackable.size());
            available.add("stackableCouponList", stackable);
            available.addProperty("notStackableCount", single.size());
            available.add("notStackableCouponList", single);
            JsonObject list = new JsonObject();
            list.addProperty("availableCount", stackable.size() + single.size());
            list.add("availableCouponListVO", available);
            list.addProperty("unavailableCount", unavailable.size());
            list.add("unavailableCouponList", unavailable);
            data.add(voucher ? "voucher" : "coupon", list);
        }
        return data;
    }

    /** The discount of the chosen coupons on the searched order: coupons and vouchers apart, and the coupons to verify. */
    private JsonElement calculate(JsonObject body) throws ShopBackend.Fail {
        JsonArray consumers = new JsonArray();
        JsonObject one = new JsonObject();
        JsonArray lines = new JsonArray();
        for (JsonElement l : body.getAsJsonArray("orderBaseList")) {
            JsonObject line = l.getAsJsonObject().deepCopy();
            line.add("objectId", line.get("id"));
            line.add("price", line.get("amount"));
            lines.add(line);
        }
        one.add("consumerServiceList", lines);
        consumers.add(one);
        long[] sums = new long[2];
        JsonArray verify = new JsonArray();
        JsonArray chosen = body.has("couponList") && body.get("couponList").isJsonArray() ? body.getAsJsonArray("couponList") : new JsonArray();
        for (JsonElement c : chosen) {
            JsonObject coupon = coupon(text(c.getAsJsonObject(), "verifyCode"));
            long discount = discount(coupon, consumers);
            sums[isVoucher(activity(coupon)) ? 1 : 0] += discount;
            JsonObject info = new JsonObject();
            info.add("verifyCode", coupon.get("verifyCode"));
            info.addProperty("verifyCount", 1);
            info.addProperty("discountAmount", discount);
            verify.add(info);
        }
        JsonObject data = new JsonObject();
        data.addProperty("couponDiscountAmount", sums[0]);
        data.addProperty("voucherDiscountAmount", sums[1]);
        data.addProperty("totalDiscountAmount", sums[0] + sums[1]);
        data.add("verifyCouponList", verify);
        return data;
    }

    /** The customer's used or expired coupons (type 1) or vouchers (type 3). */
    private JsonElement invalidCoupons(String code, String type) throws ShopBackend.Fail {
        JsonArray list = new JsonArray();
        for (JsonElement c : coupons) {
            JsonObject coupon = c.getAsJsonObject();
            if (holds(coupon, code) && spent(coupon) != null && isVoucher(activity(coupon)) == "3".equals(type)) {
                list.add(couponInfo(coupon, new JsonArray(), spent(coupon)));
            }
        }
        return list;
    }
}
