package backend;

import static backend.ShopBackend.billAmount;
import static backend.ShopBackend.count;
import static backend.ShopBackend.each;
import static backend.ShopBackend.flag;
import static backend.ShopBackend.num;
import static backend.ShopBackend.page;
import static backend.ShopBackend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the backend stand-in: the club's rooms, technicians, projects, bills, payments,
 * reservations, customers, visitor events, activities, notices, conversations and 点点
 * appointments with their settlements and the operation logs, seeded from seed.json, and the
 * endpoints the home screens load; the page reports every screen sends are kept. Every figure is
 * counted or summed from these records on each call. A seeded time "@D+HH:mm" is HH:mm after the
 * start of the business day D days from today (the business day starts at the club's
 * settlementTime), so "today" always holds the same records.
 */
final class HomeData {

    private static final Pattern RELATIVE_TIME = Pattern.compile("@(-?\\d+)\\+(\\d{2}):(\\d{2})");

    private final LocalDateTime dayStart;

    private final JsonObject seed;

    private final JsonObject club;

    private final JsonArray techs;

    private final JsonArray bills;

    private final JsonArray payments;

    private final JsonArray reservations;

    private final JsonArray customers;

    private final JsonArray events;

    private final JsonArray conversations;

    private final JsonArray appointments;

    private final JsonArray settlements;

    /** Rows of businessType room, group (businessId: the room's or group's id), sensitive or order. */
    private final JsonArray operateRecords;

    private final JsonArray reports = new JsonArray();

    HomeData(JsonObject seed) {
        this.seed = seed;
        club = seed.getAsJsonObject("club");
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime start = now.toLocalDate().atTime(LocalTime.parse(ShopBackend.text(club, "settlementTime")));
        dayStart = now.isBefore(start) ? start.minusDays(1) : start;
        resolveTimes(seed);
        techs = seed.getAsJsonArray("techs");
        bills = seed.getAsJsonArray("bills");
        payments = seed.getAsJsonArray("payments");
        reservations = seed.getAsJsonArray("reservations");
        customers = seed.getAsJsonArray("customers");
        events = seed.getAsJsonArray("events");
        conversations = seed.getAsJsonArray("conversations");
        appointments = seed.getAsJsonArray("appointments");
        settlements = seed.getAsJsonArray("settlements");
        operateRecords = seed.getAsJsonArray("operateRecords");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /intranet/api/b/v2/shopshare/income/data", r -> incomeData());
        routes.put("GET /intranet/api/b/v1/shopshare/notice/message/page", r -> page(newestFirst(seed.getAsJsonArray("notices"), "createTime"), r));
        routes.put("GET /intranet/api/b/v1/shopshare/reserve/room/ai/totalCount", this::reserveCount);
        routes.put("GET /account/api/b/v1/account/summary", this::userStatistics);
        routes.put("GET /account/api/b/v1/account/summary/graph", this::userGraph);
        routes.put("GET /order/api/b/v2/shopshare/stat/summary", this::businessData);
        routes.put("GET /order/api/b/v2/shopshare/stat/summary/graph", this::businessGraph);
        routes.put("GET /account/api/b/v1/tag/stat/user/summary", r -> customerGroups());
        routes.put("GET /account/api/b/v1/club/appoint/setting", r -> appointSetting());
        routes.put("GET /activity/api/b/v1/info/shopshare/status/summary", r -> activityStatus());
        routes.put("GET /track/api/c/v1/visitor/detail", r -> visitData());
        routes.put("GET /club/api/b/v1/club/qrcode", r -> seed.getAsJsonObject("clubCode"));
        routes.put("GET /im/api/b/v2/shopshare/stat/consumer/count", r -> callUserCount());
        routes.put("GET /call/api/b/v2/shopshare/stat/seller/count", r -> qualifiedTechStat());
        routes.put("GET /track/api/ab/app/tab/v1/income/summary", this::chatSummary);
        routes.put("GET /call/api/b/v2/shopshare/stat/summary", this::callHomeSummary);
        routes.put("GET /call/api/b/v2/shopshare/stat/summary/graph", this::callHomeGraph);
        routes.put("GET /im/api/b/v1/conversation/message/unread-count", r -> new JsonPrimitive(unreadCount()));
        routes.put("GET /im/api/b/v1/convers/receive/waiting/count", r -> waitingCount());
        routes.put("GET /im/api/b/v1/shopshare/biz/conversation/page", this::conversationPage);
        routes.put("GET /order/api/b/v1/shopshare/settlement/summary", this::settlementSummary);
        routes.put("GET /order/api/b/v1/shopshare/settlement/page", this::settlementPage);
        routes.put("POST /track/api/ab/v1/shopshare/report/data", r -> {
            reports.add(r.body);
            return null;
        });
        routes.put("GET /intranet/api/b/v1/shopshare/room/operate/record/page", r -> operateRecords(r, "room", "roomId"));
        routes.put("GET /intranet/api/b/v1/shopshare/sensitive/record/page", r -> operateRecords(r, "sensitive", null));
        routes.put("GET /intranet/api/b/v1/group/record/page", r -> operateRecords(r, "group", "groupId"));
        routes.put("GET /intranet/api/b/v1/shopshare/order/operate/record/page", r -> operateRecords(r, "order", null));
    }

    private void resolveTimes(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                resolveTimes(item);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                Matcher matcher = value.isJsonPrimitive() ? RELATIVE_TIME.matcher(value.getAsString()) : null;
                if (matcher != null && matcher.matches()) {
                    LocalDateTime time = dayStart.plusDays(Long.parseLong(matcher.group(1)))
                            .plusHours(Long.parseLong(matcher.group(2))).plusMinutes(Long.parseLong(matcher.group(3)));
                    entry.setValue(new JsonPrimitive(time.format(ShopBackend.TIME)));
                } else {
                    resolveTimes(value);
                }
            }
        }
    }

    // ---- home: today's figures, notices, reservations

    private JsonElement incomeData() {
        Predicate<String> today = range(null);
        long itemAmount = 0, goodsAmount = 0, unpaid = 0, guests = 0, paidGuests = 0;
        Set<Long> unpaidRooms = new HashSet<>();
        for (JsonObject bill : each(bills)) {
            boolean paid = bill.get("payStatus").getAsInt() == 2;
            if (today.test(text(bill, "createTime"))) {
                guests += num(bill, "consumerNum");
            }
            if (!paid) {
                unpaid += billAmount(bill);
                unpaidRooms.add(num(bill, "roomId"));
            } else if (today.test(text(bill, "payTime"))) {
                paidGuests += num(bill, "consumerNum");
                for (JsonObject line : each(bill.getAsJsonArray("serviceList"))) {
                    if (line.get("isGoods").getAsBoolean()) {
                        goodsAmount += num(line, "amount");
                    } else {
                        itemAmount += num(line, "amount");
                    }
                }
            }
        }
        long income = itemAmount + goodsAmount;
        JsonObject data = new JsonObject();
        data.addProperty("income", income);
        data.addProperty("itemAmount", itemAmount);
        data.addProperty("goodsAmount", goodsAmount);
        data.addProperty("avgPrice", paidGuests == 0 ? 0 : income / paidGuests);
        data.addProperty("customer", guests);
        data.addProperty("customerNum", count(customers, c -> today.test(text(c, "createTime"))));
        data.addProperty("unpaidAmount", unpaid);
        data.addProperty("unpaidRoomNum", unpaidRooms.size());
        data.addProperty("todoReserveNum", count(reservations, b -> num(b, "status") == 1));
        data.addProperty("serviceTechNum", count(techs, t -> num(t, "status") == 2));
        data.addProperty("waitTechNum", count(techs, t -> num(t, "status") == 1));
        data.addProperty("appointNum", count(appointments, a -> today.test(text(a, "createTime"))));
        return data;
    }

    /** Waiting reservations: all of the club's (to handle), and those this staff member made. */
    private JsonElement reserveCount(ShopBackend.Request request) {
        long me = num(request.staff, "id");
        JsonObject data = new JsonObject();
        data.addProperty("myCount", count(reservations, b -> num(b, "status") == 1 && num(b, "createId") == me));
        data.addProperty("todoCount", count(reservations, b -> num(b, "status") == 1));
        return data;
    }

    // ---- statistics over a period (startTime, endTime)

    private JsonElement userStatistics(ShopBackend.Request request) {
        Predicate<String> in = range(request);
        String end = request.query.getOrDefault("endTime", today()[1]);
        Set<Long> arrived = new HashSet<>();
        int unknown = 0;
        for (JsonObject bill : each(bills)) {
            if (in.test(text(bill, "createTime"))) {
                if (num(bill, "userId") == 0) {
                    unknown++;
                } else {
                    arrived.add(num(bill, "userId"));
                }
            }
        }
        Set<String> visitors = new HashSet<>();
        Set<String> tourists = new HashSet<>();
        Set<Long> online = new HashSet<>();
        for (JsonObject event : each(events)) {
            if (in.test(text(event, "time"))) {
                if (text(event, "kind").startsWith("browse_")) {
                    visitors.add(text(event, "visitorId"));
                    if (num(event, "userId") == 0) {
                        tourists.add(text(event, "visitorId"));
                    }
                }
                if (num(event, "userId") != 0) {
                    online.add(num(event, "userId"));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("visitorCount", visitors.size());
        data.addProperty("browseUserCount", tourists.size());
        data.addProperty("consumerCount", count(customers, c -> text(c, "createTime").compareTo(end) <= 0));
        data.addProperty("augmentConsumerCount", count(customers, c -> in.test(text(c, "createTime"))));
        data.addProperty("arriveUserCount", arrived.size() + unknown);
        data.addProperty("unknownUserCount", unknown);
        data.addProperty("augmentClubConsumerCount", count(customers, c -> arrived.contains(num(c, "id")) && in.test(text(c, "createTime"))));
        data.addProperty("activeMemberCount", count(customers, c -> arrived.contains(num(c, "id")) && !text(c, "memberTime").isEmpty()));
        data.addProperty("augmentMemberCount", count(customers, c -> in.test(text(c, "memberTime"))));
        data.addProperty("onlineConsumerCount", online.size());
        data.addProperty("augmentOnlineConsumerCount", count(customers, c -> online.contains(num(c, "id")) && in.test(text(c, "createTime"))));
        return data;
    }

    /** Intranet revenue: the paid bills; the other kinds from the payments ledger. */
    private JsonElement businessData(ShopBackend.Request request) {
        Predicate<String> in = range(request);
        long intranet = 0;
        for (JsonObject bill : each(bills)) {
            if (bill.get("payStatus").getAsInt() == 2 && in.test(text(bill, "payTime"))) {
                intranet += billAmount(bill);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("intranetAmount", intranet);
        data.addProperty("memberRechargeAmount", paymentSum("recharge", in));
        data.addProperty("onlineIncomeAmount", paymentSum("online", in));
        data.addProperty("otherIncomeAmount", paymentSum("other", in));
        return data;
    }

    private long paymentSum(String type, Predicate<String> in) {
        long sum = 0;
        for (JsonObject payment : each(payments)) {
            if (type.equals(text(payment, "type")) && in.test(text(payment, "time"))) {
                sum += num(payment, "amount");
            }
        }
        return sum;
    }

    /** Intranet revenue in yuan per hour (a period of a day) or per day. */
    private JsonElement businessGraph(ShopBackend.Request request) throws ShopBackend.Fail {
        if (!"intranet".equals(request.query.get("businessType"))) {
            throw new ShopBackend.Fail(40001, "不支持的统计类型");
        }
        Buckets buckets = new Buckets(request);
        long[] fen = new long[buckets.labels.size()];
        for (JsonObject bill : each(bills)) {
            int i = bill.get("payStatus").getAsInt() == 2 ? buckets.index(text(bill, "payTime")) : -1;
            if (i >= 0) {
                fen[i] += billAmount(bill);
            }
        }
        int[] yuan = new int[fen.length];
        for (int i = 0; i < fen.length; i++) {
            yuan[i] = (int) (fen[i] / 100);
        }
        return buckets.chart("内网营收", "元", yuan);
    }

    /** Chart types 1 and 3: the visitor trend, distinct visitors per hour or per day; type 2: the new customers. */
    private JsonElement userGraph(ShopBackend.Request request) throws ShopBackend.Fail {
        String type = request.query.getOrDefault("chartType", "");
        if (!type.matches("[123]")) {
            throw new ShopBackend.Fail(40001, "不支持的图表类型");
        }
        Buckets buckets = new Buckets(request);
        if (type.equals("2")) {
            int[] added = new int[buckets.labels.size()];
            for (JsonObject customer : each(customers)) {
                int i = buckets.index(text(customer, "createTime"));
                if (i >= 0) {
                    added[i]++;
                }
            }
            return buckets.chart("新增客户", "人", added);
        }
        List<Set<String>> visitors = new ArrayList<>();
        for (int i = 0; i < buckets.labels.size(); i++) {
            visitors.add(new HashSet<>());
        }
        for (JsonObject event : each(events)) {
            int i = text(event, "kind").startsWith("browse_") ? buckets.index(text(event, "time")) : -1;
            if (i >= 0) {
                visitors.get(i).add(text(event, "visitorId"));
            }
        }
        int[] counts = new int[visitors.size()];
        for (int i = 0; i < counts.length; i++) {
            counts[i] = visitors.get(i).size();
        }
        return buckets.chart("访客", "人", counts);
    }

    /** Hours of a period up to a day long, else its days, counted from the period's start. */
    private final class Buckets {
        final LocalDateTime start;
        final Duration step;
        final List<String> labels = new ArrayList<>();

        Buckets(ShopBackend.Request request) {
            String[] today = today();
            start = LocalDateTime.parse(request.query.getOrDefault("startTime", today[0]), ShopBackend.TIME);
            LocalDateTime end = LocalDateTime.parse(request.query.getOrDefault("endTime", today[1]), ShopBackend.TIME);
            step = Duration.between(start, end).compareTo(Duration.ofDays(1)) < 0 ? Duration.ofHours(1) : Duration.ofDays(1);
            DateTimeFormatter label = DateTimeFormatter.ofPattern(step.toHours() == 1 ? "HH:00" : "MM-dd");
            for (LocalDateTime t = start; !t.isAfter(end); t = t.plus(step)) {
                labels.add(t.format(label));
            }
        }

        int index(String time) {
            if (time.isEmpty()) {
                return -1;
            }
            long i = Duration.between(start, LocalDateTime.parse(time, ShopBackend.TIME)).toSeconds() / step.toSeconds();
            return time.compareTo(start.format(ShopBackend.TIME)) < 0 || i >= labels.size() ? -1 : (int) i;
        }

        JsonObject chart(String name, String unit, int[] values) {
            JsonObject node = new JsonObject();
            node.addProperty("name", name);
            JsonArray sum = new JsonArray();
            for (int value : values) {
                sum.add(value);
            }
            node.add("sum", sum);
            JsonArray units = new JsonArray();
            units.add(unit);
            node.add("unit", units);
            JsonArray nodes = new JsonArray();
            nodes.add(node);
            JsonArray axis = new JsonArray();
            labels.forEach(axis::add);
            JsonObject chart = new JsonObject();
            chart.add("graphXAxis", axis);
            chart.add("node", nodes);
            return chart;
        }
    }

    // ---- marketing and customers

    /** Customers by the group they came through: 1 到店, 2 营销, 3 点点. */
    private JsonElement customerGroups() {
        JsonObject data = new JsonObject();
        data.addProperty("allCount", customers.size());
        data.addProperty("arriveCount", count(customers, c -> num(c, "businessGroup") == 1));
        data.addProperty("activityCount", count(customers, c -> num(c, "businessGroup") == 2));
        data.addProperty("callshareCount", count(customers, c -> num(c, "businessGroup") == 3));
        return data;
    }

    private JsonElement appointSetting() {
        JsonObject data = seed.getAsJsonObject("appointSetting").deepCopy();
        data.add("clubId", club.get("clubId"));
        return data;
    }

    private JsonElement activityStatus() {
        JsonArray activities = seed.getAsJsonArray("activities");
        JsonObject data = new JsonObject();
        data.addProperty("ongoingCount", count(activities, a -> "ONGOING".equals(text(a, "status"))));
        data.addProperty("offlineCount", count(activities, a -> "OFFLINE".equals(text(a, "status"))));
        data.addProperty("draftCount", count(activities, a -> "NEW".equals(text(a, "status"))));
        return data;
    }

    /** Every view of the club's page so far. */
    private JsonElement visitData() {
        JsonObject data = new JsonObject();
        data.addProperty("visitSum", String.valueOf(count(events, e -> "browse_club".equals(text(e, "kind")))));
        return data;
    }

    // ---- 点点: its users, technicians, chats and the visitors' interactions

    private JsonElement callUserCount() {
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", count(customers, c -> num(c, "businessGroup") == 3));
        return data;
    }

    private JsonElement qualifiedTechStat() {
        JsonObject data = new JsonObject();
        data.addProperty("allNum", count(techs, t -> !text(t, "callStatus").isEmpty()));
        data.addProperty("onLineTechNum", count(techs, t -> "online".equals(text(t, "callStatus"))));
        data.addProperty("offLineTechNum", count(techs, t -> "offline".equals(text(t, "callStatus"))));
        data.addProperty("exitTechNum", count(techs, t -> "exit".equals(text(t, "callStatus"))));
        return data;
    }

    private JsonElement chatSummary(ShopBackend.Request request) {
        List<JsonObject> chats = events("chat", range(request));
        List<JsonObject> forwarded = new ArrayList<>();
        for (JsonObject chat : chats) {
            if (flag(chat, "forwarded")) {
                forwarded.add(chat);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("userToTechNum", visitors(chats));
        data.addProperty("userToTechSecondNum", chats.size());
        data.addProperty("techNoResponseNum", chats.stream().filter(c -> !flag(c, "replied")).count());
        data.addProperty("repeatToServiceNum", visitors(forwarded));
        data.addProperty("repeatToServiceSecondNum", forwarded.size());
        data.addProperty("serviceNoResponseNum", forwarded.stream().filter(c -> !flag(c, "serviceReplied")).count());
        return data;
    }

    private JsonElement callHomeSummary(ShopBackend.Request request) {
        Predicate<String> in = range(request);
        String start = request.query.getOrDefault("startTime", "");
        Set<String> visitors = new HashSet<>();
        Set<String> earlier = new HashSet<>();
        for (JsonObject event : each(events)) {
            if (text(event, "kind").startsWith("browse_")) {
                if (in.test(text(event, "time"))) {
                    visitors.add(text(event, "visitorId"));
                } else if (text(event, "time").compareTo(start) < 0) {
                    earlier.add(text(event, "visitorId"));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("visitorNum", visitors.size());
        visitors.removeAll(earlier);
        data.addProperty("visitorNewNum", visitors.size());
        data.addProperty("clubBrowseNum", events("browse_club", in).size());
        data.addProperty("cardBrowseNum", events("browse_card", in).size());
        data.addProperty("momentBrowseNum", events("browse_moment", in).size());
        data.addProperty("momentNewNum", events("moment", in).size());
        data.addProperty("greetedNum", visitors(events("greet", in)));
        return data;
    }

    private JsonElement callHomeGraph(ShopBackend.Request request) {
        Predicate<String> in = range(request);
        JsonObject data = new JsonObject();
        data.addProperty("privateChatNum", visitors(events("chat", in)));
        data.addProperty("privateSessionNum", events("chat", in).size());
        data.addProperty("followNum", visitors(events("follow", in)));
        data.addProperty("followCount", events("follow", in).size());
        data.addProperty("likeNum", visitors(events("like", in)));
        data.addProperty("likeCount", events("like", in).size());
        data.addProperty("commentMomentNum", visitors(events("comment", in)));
        data.addProperty("commentMomentCount", events("comment", in).size());
        return data;
    }

    private List<JsonObject> events(String kind, Predicate<String> in) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject event : each(events)) {
            if (kind.equals(text(event, "kind")) && in.test(text(event, "time"))) {
                found.add(event);
            }
        }
        return found;
    }

    private static int visitors(List<JsonObject> list) {
        Set<String> ids = new HashSet<>();
        for (JsonObject event : list) {
            ids.add(text(event, "visitorId"));
        }
        return ids.size();
    }

    // ---- conversations (the business view; the messages themselves are the IM server's)

    private int unreadCount() {
        int unread = seed.getAsJsonObject("systemMsg").get("unreadMessageCount").getAsInt()
                + seed.getAsJsonObject("customerGroupMsg").get("unreadMessageCount").getAsInt();
        for (JsonObject conversation : each(conversations)) {
            unread += conversation.get("unreadMessageCount").getAsInt();
        }
        return unread;
    }

    private JsonElement waitingCount() {
        JsonObject data = new JsonObject();
        data.addProperty("waitingCount", count(conversations, c -> flag(c, "waiting")));
        return data;
    }

    private JsonElement conversationPage(ShopBackend.Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject conversation : each(newestFirst(conversations, "latestMessageTime"))) {
            JsonObject row = conversation.deepCopy();
            JsonObject customer = customer(num(conversation, "userId"));
            row.add("conversationName", customer.get("nickname"));
            row.add("contactPhone", customer.get("phone"));
            row.add("clubId", club.get("clubId"));
            row.remove("waiting");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("systemMsg", seed.getAsJsonObject("systemMsg"));
        data.add("customerGroupMsg", seed.getAsJsonObject("customerGroupMsg"));
        data.add("userConvers", page(list, request));
        data.addProperty("unreadCount", unreadCount());
        return data;
    }

    private JsonObject customer(long id) {
        for (JsonObject customer : each(customers)) {
            if (num(customer, "id") == id) {
                return customer;
            }
        }
        return new JsonObject();
    }

    // ---- 点点 settlements: settled appointment orders by settlement, and those still waiting

    private JsonElement settlementSummary(ShopBackend.Request request) {
        Predicate<String> in = range(request);
        long settled = 0, waiting = 0;
        for (JsonObject settlement : each(settlements)) {
            if (in.test(text(settlement, "settleTime"))) {
                settled += settledOrders(settlement)[1];
            }
        }
        for (JsonObject order : each(appointments)) {
            if (num(order, "settleMainId") == 0 && in.test(text(order, "createTime"))) {
                waiting += num(order, "orderAmount");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("settledAmount", settled);
        data.addProperty("waitingSettleAmount", waiting);
        return data;
    }

    private JsonElement settlementPage(ShopBackend.Request request) {
        Predicate<String> in = range(request);
        JsonArray list = new JsonArray();
        for (JsonObject settlement : each(newestFirst(settlements, "settleTime"))) {
            if (in.test(text(settlement, "settleTime"))) {
                long[] orders = settledOrders(settlement);
                JsonObject record = settlement.deepCopy();
                record.addProperty("settleCount", orders[0]);
                record.addProperty("settleAmount", orders[1]);
                list.add(record);
            }
        }
        return page(list, request);
    }

    /** {count, amount} of the appointment orders a settlement took. */
    private long[] settledOrders(JsonObject settlement) {
        long[] orders = new long[2];
        for (JsonObject order : each(appointments)) {
            if (num(order, "settleMainId") == num(settlement, "settleMainId")) {
                orders[0]++;
                orders[1] += num(order, "orderAmount");
            }
        }
        return orders;
    }

    // ---- operation logs

    /** One kind of log, newest first; of one room or group where the query names it. */
    private JsonElement operateRecords(ShopBackend.Request request, String kind, String idName) {
        JsonArray list = new JsonArray();
        for (JsonObject row : each(newestFirst(operateRecords, "createTime"))) {
            if (kind.equals(text(row, "businessType")) && (idName == null || text(row, "businessId").equals(request.query.get(idName)))) {
                list.add(row);
            }
        }
        return page(list, request);
    }

    /** Appends a row to one kind of log: what the operator did just now to the room, group, bill or member businessId. */
    static void log(JsonArray records, String kind, long businessId, String action, String content, JsonElement operator) {
        JsonObject row = new JsonObject();
        row.addProperty("businessType", kind);
        row.addProperty("businessId", businessId);
        row.addProperty("action", action);
        row.addProperty("content", content);
        row.add("operator", operator);
        row.addProperty("createTime", ShopBackend.now());
        records.add(row);
    }

    // ---- helpers

    /** Today's business day, as the app sends it: {start, end}. */
    private String[] today() {
        return new String[]{dayStart.format(ShopBackend.TIME), dayStart.plusDays(1).minusSeconds(1).format(ShopBackend.TIME)};
    }

    /** The request's startTime..endTime (an absent bound is open), or today without a request. */
    private Predicate<String> range(ShopBackend.Request request) {
        String[] today = today();
        String start = request == null ? today[0] : request.query.get("startTime");
        String end = request == null ? today[1] : request.query.get("endTime");
        return time -> !time.isEmpty() && (start == null || time.compareTo(start) >= 0) && (end == null || time.compareTo(end) <= 0);
    }

    private static JsonArray newestFirst(JsonArray list, String timeField) {
        List<JsonObject> sorted = each(list);
        sorted.sort((a, b) -> text(b, timeField).compareTo(text(a, timeField)));
        JsonArray result = new JsonArray();
        sorted.forEach(result::add);
        return result;
    }
}
