package backend;

import static backend.ShopBackend.count;
import static backend.ShopBackend.each;
import static backend.ShopBackend.flag;
import static backend.ShopBackend.num;
import static backend.ShopBackend.page;
import static backend.ShopBackend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in: 点点. The business conversations with the customers, kept up to
 * date from the messages the IM stand-in carries (it copies each one here); reception of waiting
 * customers; the staff's quick replies; chat records between two IM accounts; the 点点
 * technicians and users; the customers' 点点 appointments. IM accounts are a customer's id, a
 * tech's "tech_" + techId and a staff member's imAccid. Starting the backend starts a new IM run
 * with these accounts' profiles and the seeded imMessages.
 */
final class ImData {

    private static final long WAIT_MINUTES = 30;

    private static final long HISTORY_DAYS = 30;

    private final Object lock;

    private final JsonArray customers;

    private final JsonArray techs;

    private final JsonArray staff;

    private final JsonArray conversations;

    private final JsonArray appointments;

    private final JsonArray replies;

    private final JsonArray events;

    private long nextReplyId = 100;

    /** The lock is the backend's, which every request holds. */
    ImData(JsonObject seed, Object lock) {
        this.lock = lock;
        customers = seed.getAsJsonArray("customers");
        techs = seed.getAsJsonArray("techs");
        staff = seed.getAsJsonArray("staff");
        conversations = seed.getAsJsonArray("conversations");
        appointments = seed.getAsJsonArray("appointments");
        replies = seed.getAsJsonArray("quickReplies");
        events = seed.getAsJsonArray("events");
        NIMClient.reset();
        MsgService.copyTo = null;
        UserService users = NIMClient.getService(UserService.class);
        for (JsonObject customer : each(customers)) {
            users.putProfile(text(customer, "id"), text(customer, "nickname"), Map.of("userId", num(customer, "id")));
        }
        for (JsonObject tech : each(techs)) {
            users.putProfile("tech_" + num(tech, "techId"), text(tech, "nickname"), Map.of("techId", num(tech, "techId")));
        }
        for (JsonObject account : each(staff)) {
            users.putProfile(text(account, "imAccid"), text(account, "nickname"), Map.of("staffId", num(account, "id")));
        }
        for (JsonObject message : each(seed.getAsJsonArray("imMessages"))) {
            NIMClient.getService(MsgService.class).carry(text(message, "from"), text(message, "to"), text(message, "text"), millis(text(message, "time")));
        }
        MsgService.copyTo = this::copied;
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /im/api/b/v1/convers/receive/waiting/summary", this::waitingSummary);
        routes.put("GET /im/api/b/v1/convers/receive/waiting/page", r -> page(waiting(), r));
        routes.put("POST /im/api/b/v1/shopshare/biz/consumer/receive/apply", this::receive);
        routes.put("GET /im/api/b/v1/convers/receive/consumer/current/list", r -> page(sellerTechs(customer(r.query.get("userAccid"))), r));
        routes.put("GET /call/api/b/v1/blacklist/shopshare/detail", this::blacklistDetail);
        routes.put("POST /im/api/b/v1/nim/msg/read", this::markRead);
        routes.put("GET /im/api/b/v1/conversation/msg/start/time", this::msgStartTime);
        routes.put("GET /im/api/b/v1/nim/account/user/detail", r -> {
            JsonObject customer = customer(r.query.get("accid"));
            if (customer == null) {
                throw new ShopBackend.Fail(40004, "用户不存在");
            }
            JsonObject user = new JsonObject();
            user.addProperty("accid", text(customer, "id"));
            user.add("userId", customer.get("id"));
            user.add("name", customer.get("nickname"));
            user.add("phone", customer.get("phone"));
            return user;
        });
        routes.put("GET /im/api/b/v1/reply/tech/list", this::replyList);
        routes.put("POST /im/api/b/v1/reply/save", this::saveReply);
        routes.put("POST /im/api/b/v1/reply/update", this::updateReply);
        routes.put("POST /im/api/b/v1/reply/delete", r -> {
            replies.remove(ownReply(r.staff, text(r.body, "id")));
            return null;
        });
        routes.put("POST /im/api/b/v1/reply/update/sort", this::sortReplies);
        routes.put("POST /im/api/b/v1/cloud-msg/list", this::cloudMessages);
        routes.put("GET /call/api/b/v2/shopshare/stat/seller/page", this::sellerPage);
        routes.put("POST /call/api/b/v1/shopshare/biz/tech/exitline/activate", this::activateTech);
        routes.put("GET /im/api/b/v2/shopshare/stat/consumer/page", this::callUserPage);
        routes.put("GET /order/api/b/v1/shopshare/appoint/summary", this::appointSummary);
        routes.put("GET /order/api/b/v1/shopshare/appoint/page", this::appointPage);
        // The platform's pending orders (PlatformData, registered before) share this path: their ids answer there.
        ShopBackend.Route orders = routes.get("POST /order/api/b/v1/shopshare/appoint/status/update");
        routes.put("POST /order/api/b/v1/shopshare/appoint/status/update", r -> orders != null
                && account(appointments, "appointmentOrderId", text(r.body, "businessId")) == null ? orders.answer(r) : updateAppoint(r));
    }

    // ---- conversations, fed by the IM stand-in

    /** A message between a customer and a staff member: the conversation takes it; the customer's own wait for a reply. */
    private void copied(String to, IMMessage message) {
        String from = message.getFromAccount();
        boolean fromCustomer = account(staff, "imAccid", to) != null && customer(from) != null;
        if (!fromCustomer && (account(staff, "imAccid", from) == null || customer(to) == null)) {
            return;
        }
        synchronized (lock) {
            JsonObject conversation = conversation(fromCustomer ? from : to);
            if (conversation == null) {
                conversation = new JsonObject();
                conversation.addProperty("accid", fromCustomer ? from : to);
                conversation.addProperty("userId", Long.parseLong(fromCustomer ? from : to));
                conversation.addProperty("imageUrl", "");
                conversation.addProperty("unreadMessageCount", 0);
                conversation.addProperty("consumerOrderStatus", 0);
                conversations.add(conversation);
            }
            conversation.addProperty("messagePreview", message.getContent());
            conversation.addProperty("latestMessageTime", time(message.getTime()));
            if (fromCustomer) {
                conversation.addProperty("unreadMessageCount", num(conversation, "unreadMessageCount") + 1);
                conversation.addProperty("waiting", !conversation.has("receiverId"));
            }
        }
    }

    private JsonObject conversation(String accid) {
        return account(conversations, "accid", accid);
    }

    /** A customer waits for reception until WAIT_MINUTES after their last message; after that they are lost. */
    private String waitEnd(JsonObject conversation) {
        return LocalDateTime.parse(text(conversation, "latestMessageTime"), ShopBackend.TIME).plusMinutes(WAIT_MINUTES).format(ShopBackend.TIME);
    }

    private boolean lost(JsonObject conversation) {
        return waitEnd(conversation).compareTo(LocalDateTime.now().format(ShopBackend.TIME)) < 0;
    }

    private List<JsonObject> waitingConversations() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject conversation : each(conversations)) {
            if (flag(conversation, "waiting")) {
                list.add(conversation);
            }
        }
        list.sort((a, b) -> text(b, "latestMessageTime").compareTo(text(a, "latestMessageTime")));
        return list;
    }

    private JsonArray waiting() {
        JsonArray list = new JsonArray();
        for (JsonObject conversation : waitingConversations()) {
            JsonObject customer = customer(text(conversation, "accid"));
            JsonObject row = new JsonObject();
            row.add("userId", conversation.get("userId"));
            row.add("accid", conversation.get("accid"));
            row.addProperty("avatarUrl", "");
            row.add("receiverName", customer.get("nickname"));
            row.add("msgTime", conversation.get("latestMessageTime"));
            row.addProperty("waitEndTime", waitEnd(conversation));
            List<String> names = new ArrayList<>();
            sellerTechs(customer).forEach(t -> names.add(text(t.getAsJsonObject(), "sellerName")));
            row.addProperty("techNames", String.join("、", names));
            row.addProperty("status", lost(conversation) ? 3 : 0);
            list.add(row);
        }
        return list;
    }

    private JsonElement waitingSummary(ShopBackend.Request request) {
        JsonObject data = new JsonObject();
        data.addProperty("todayCount", waitingConversations().stream().filter(c -> !lost(c)).count());
        data.addProperty("todayLossCount", waitingConversations().stream().filter(this::lost).count());
        data.addProperty("todayMyReceiveCount", count(conversations, c -> num(c, "receiverId") == num(request.staff, "id")));
        data.add("consumerInfoList", waiting());
        return data;
    }

    /** The first to apply receives a waiting customer; later ones are told who did, and a lost customer can't be received. */
    private JsonElement receive(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject conversation = conversation(text(request.body, "id"));
        if (conversation == null) {
            throw new ShopBackend.Fail(404, "会话不存在");
        }
        JsonObject status = new JsonObject();
        status.add("tid", conversation.get("userId"));
        if (conversation.has("receiverId")) {
            status.addProperty("status", 2);
            status.add("receiveSellerName", account(staff, "id", text(conversation, "receiverId")).get("nickname"));
        } else if (lost(conversation)) {
            status.addProperty("status", 3);
        } else {
            conversation.add("receiverId", request.staff.get("id"));
            conversation.addProperty("waiting", false);
            status.addProperty("status", 1);
        }
        return status;
    }

    /** The techs the customer has booked, each once. */
    private JsonArray sellerTechs(JsonObject customer) {
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonObject appointment : each(appointments)) {
            if (customer != null && num(appointment, "userId") == num(customer, "id")) {
                ids.add(num(appointment, "techId"));
            }
        }
        JsonArray list = new JsonArray();
        for (long id : ids) {
            JsonObject seller = new JsonObject();
            seller.add("sellerName", account(techs, "techId", String.valueOf(id)).get("nickname"));
            seller.addProperty("sellerAvatarUrl", "");
            list.add(seller);
        }
        return list;
    }

    private JsonElement blacklistDetail(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject conversation = conversation(request.query.getOrDefault("userId", ""));
        if (conversation == null) {
            throw new ShopBackend.Fail(404, "用户不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("blackStatus", flag(conversation, "blacklisted"));
        data.add("userLastLoginTime", conversation.get("latestMessageTime"));
        data.addProperty("city", "");
        return data;
    }

    private JsonElement markRead(ShopBackend.Request request) {
        JsonObject conversation = conversation(text(request.body, "chatUserAccid"));
        if (conversation != null) {
            conversation.addProperty("unreadMessageCount", 0);
        }
        return null;
    }

    /** The IM server keeps HISTORY_DAYS of history. */
    private JsonElement msgStartTime(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject customer = customer(request.query.getOrDefault("toUserAccid", ""));
        if (customer == null) {
            throw new ShopBackend.Fail(404, "用户不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("msgStartTime", LocalDateTime.now().minusDays(HISTORY_DAYS).format(ShopBackend.TIME));
        data.add("userId", customer.get("id"));
        return data;
    }

    /** The IM server's messages between from and to, sent within [begintime, endtime], newest first when reverse is 1. */
    private JsonElement cloudMessages(ShopBackend.Request request) {
        long begin = request.body.get("begintime").getAsLong();
        long end = request.body.get("endtime").getAsLong();
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage message : NIMClient.getService(MsgService.class).between(text(request.body, "from"), text(request.body, "to"))) {
            if (message.getTime() >= begin && message.getTime() <= end) {
                found.add(message);
            }
        }
        if (request.body.get("reverse").getAsInt() == 1) {
            Collections.reverse(found);
        }
        JsonArray msgs = new JsonArray();
        for (IMMessage message : found.subList(0, Math.min(found.size(), request.body.get("limit").getAsInt()))) {
            JsonObject body = new JsonObject();
            body.addProperty("msg", message.getContent());
            JsonObject record = new JsonObject();
            record.add("body", body);
            record.addProperty("type", 0);
            record.addProperty("from", message.getFromAccount());
            record.addProperty("msgidclient", message.getUuid());
            record.addProperty("sendtime", message.getTime());
            msgs.add(record);
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", 200);
        data.addProperty("size", msgs.size());
        data.add("msgs", msgs);
        return data;
    }

    // ---- quick replies: each staff member's own phrases, in their sort order

    private JsonElement replyList(ShopBackend.Request request) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject reply : each(replies)) {
            if (num(reply, "staffId") == num(request.staff, "id")) {
                own.add(reply);
            }
        }
        own.sort((a, b) -> Long.compare(num(a, "sort"), num(b, "sort")));
        JsonArray list = new JsonArray();
        own.forEach(list::add);
        return list;
    }

    private JsonElement saveReply(ShopBackend.Request request) {
        JsonObject reply = new JsonObject();
        reply.addProperty("id", ++nextReplyId);
        reply.add("staffId", request.staff.get("id"));
        reply.add("content", request.body.get("content"));
        reply.addProperty("sort", replyList(request).getAsJsonArray().size() + 1);
        replies.add(reply);
        return null;
    }

    private JsonObject ownReply(JsonObject staffMember, String id) throws ShopBackend.Fail {
        JsonObject reply = account(replies, "id", id);
        if (reply == null || num(reply, "staffId") != num(staffMember, "id")) {
            throw new ShopBackend.Fail(404, "快捷回复不存在");
        }
        return reply;
    }

    private JsonElement updateReply(ShopBackend.Request request) throws ShopBackend.Fail {
        ownReply(request.staff, text(request.body, "id")).add("content", request.body.get("content"));
        return null;
    }

    private JsonElement sortReplies(ShopBackend.Request request) throws ShopBackend.Fail {
        for (JsonObject row : each(request.body.getAsJsonArray("userReplyMsgList"))) {
            ownReply(request.staff, text(row, "id")).add("sort", row.get("sort"));
        }
        return null;
    }

    // ---- 点点 technicians (status 3 online, 4 offline, 7 exited) and users (customers who came through 点点)

    private static int callStatus(JsonObject tech) {
        switch (text(tech, "callStatus")) {
            case "online":
                return 3;
            case "offline":
                return 4;
            case "exit":
                return 7;
            default:
                return 0;
        }
    }

    private JsonElement sellerPage(ShopBackend.Request request) {
        int status = Integer.parseInt(request.query.getOrDefault("status", "0"));
        JsonArray list = new JsonArray();
        for (JsonObject tech : each(techs)) {
            if (callStatus(tech) != 0 && (status == 0 || callStatus(tech) == status)) {
                long id = num(tech, "techId");
                JsonObject row = new JsonObject();
                row.addProperty("techId", id);
                row.add("techName", tech.get("nickname"));
                row.add("techNo", tech.get("serialNo"));
                row.addProperty("avatarUrl", "");
                row.addProperty("status", callStatus(tech));
                row.addProperty("techCount", visitors(e -> "chat".equals(text(e, "kind")) && num(e, "techId") == id));
                row.addProperty("followCount", visitors(e -> "follow".equals(text(e, "kind")) && num(e, "techId") == id));
                row.addProperty("momentCount", count(events, e -> "moment".equals(text(e, "kind")) && num(e, "techId") == id));
                list.add(row);
            }
        }
        return page(list, request);
    }

    private int visitors(Predicate<JsonObject> test) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject event : each(events)) {
            if (test.test(event)) {
                ids.add(text(event, "visitorId"));
            }
        }
        return ids.size();
    }

    /** An exited tech comes back to the 点点 line, offline until they go online. */
    private JsonElement activateTech(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject tech = account(techs, "techId", text(request.body, "techId"));
        if (tech == null || callStatus(tech) != 7) {
            throw new ShopBackend.Fail(40001, "该技师未退出，无需激活");
        }
        tech.addProperty("callStatus", "offline");
        return null;
    }

    private JsonElement callUserPage(ShopBackend.Request request) {
        String search = request.query.getOrDefault("search", "");
        JsonArray list = new JsonArray();
        for (JsonObject customer : each(customers)) {
            if (num(customer, "businessGroup") == 3 && (text(customer, "nickname").contains(search) || text(customer, "phone").contains(search))) {
                long id = num(customer, "id");
                JsonObject row = new JsonObject();
                row.addProperty("userId", id);
                row.add("nickname", customer.get("nickname"));
                row.add("phone", customer.get("phone"));
                row.addProperty("avatarUrl", "");
                row.addProperty("followedCount", count(events, e -> "follow".equals(text(e, "kind")) && num(e, "userId") == id));
                row.addProperty("relatedSellerCount", sellerTechs(customer).size());
                JsonObject last = null;
                for (JsonObject appointment : each(appointments)) {
                    if (num(appointment, "userId") == id && (last == null || text(appointment, "createTime").compareTo(text(last, "createTime")) > 0)) {
                        last = appointment;
                    }
                }
                if (last != null) {
                    JsonObject tech = account(techs, "techId", text(last, "techId"));
                    row.add("sellerId", tech.get("techId"));
                    row.add("sellerNickname", tech.get("nickname"));
                    row.add("sellerSerialNo", tech.get("serialNo"));
                }
                list.add(row);
            }
        }
        return page(list, request);
    }

    // ---- 点点 appointments: 1 waiting to be taken, 2 taken, 3 done, 4 cancelled, 5 expired, 6 refused

    private List<JsonObject> appointmentsIn(ShopBackend.Request request) {
        String start = request.query.getOrDefault("startTime", "");
        String end = request.query.getOrDefault("endTime", "9");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject appointment : each(appointments)) {
            String time = text(appointment, "createTime");
            if (time.compareTo(start) >= 0 && time.compareTo(end) <= 0) {
                list.add(appointment);
            }
        }
        list.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
        return list;
    }

    private JsonElement appointSummary(ShopBackend.Request request) {
        int[] counts = new int[8];
        List<JsonObject> list = appointmentsIn(request);
        list.forEach(a -> counts[(int) num(a, "status")]++);
        JsonObject data = new JsonObject();
        data.addProperty("allCount", list.size());
        data.addProperty("waitingCount", counts[1]);
        data.addProperty("confirmCount", counts[2]);
        data.addProperty("waitingConfirmCount", counts[1] + counts[2]);
        data.addProperty("finishedCount", counts[3]);
        data.addProperty("cancelCount", counts[4]);
        data.addProperty("expireCount", counts[5]);
        data.addProperty("rejectCount", counts[6]);
        return data;
    }

    /** Status 12 asks for both waiting states. */
    private JsonElement appointPage(ShopBackend.Request request) {
        String status = request.query.get("status");
        JsonArray list = new JsonArray();
        for (JsonObject appointment : appointmentsIn(request)) {
            long code = num(appointment, "status");
            if (status == null || String.valueOf(code).equals(status) || ("12".equals(status) && code <= 2)) {
                JsonObject customer = customer(text(appointment, "userId"));
                JsonObject row = appointment.deepCopy();
                row.add("businessId", appointment.get("appointmentOrderId"));
                row.add("orderId", appointment.get("appointmentOrderId"));
                row.add("consumerUserId", appointment.get("userId"));
                row.add("consumerNickname", customer.get("nickname"));
                row.add("phoneNumber", customer.get("phone"));
                row.add("techNickname", account(techs, "techId", text(appointment, "techId")).get("nickname"));
                row.add("payTime", appointment.get("createTime"));
                list.add(row);
            }
        }
        return page(list, request);
    }

    /** Status 1 takes a waiting appointment, any other refuses it; one already handled can't change. */
    private JsonElement updateAppoint(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject appointment = account(appointments, "appointmentOrderId", text(request.body, "businessId"));
        if (appointment == null || num(appointment, "status") != 1) {
            throw new ShopBackend.Fail(40001, "该预约已处理");
        }
        String now = LocalDateTime.now().format(ShopBackend.TIME);
        boolean take = request.body.get("status").getAsInt() == 1;
        appointment.addProperty("status", take ? 2 : 6);
        appointment.addProperty(take ? "modifyTime" : "refundTime", now);
        appointment.add("operatorName", request.staff.get("nickname"));
        return null;
    }

    // ---- helpers

    /** The customer whose IM account (their id) this is, or null. */
    private JsonObject customer(String accid) {
        return account(customers, "id", accid);
    }

    private static JsonObject account(JsonArray array, String field, String value) {
        for (JsonObject object : each(array)) {
            if (text(object, field).equals(value)) {
                return object;
            }
        }
        return null;
    }

    private static long millis(String time) {
        return LocalDateTime.parse(time, ShopBackend.TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String time(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(ShopBackend.TIME);
    }
}
