package backend;

import static backend.ShopBackend.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the customers and their tags (seed customerTags: type 1 user type,
 * 2 consumption, 3 the club's own), the customer pool and visitor pages filtered by key, tags and
 * source, a customer's profile and pay orders, and the 点点 orders a settlement took, computed
 * from the seeded customers, visitor events, paid bills, payments and appointments (times already
 * resolved by HomeData).
 */
final class CustomerData {

    private static final String[] GROUP_NAMES = {"", "到店留存", "营销拓客", "点点引流"};

    private static final String[] TAG_TYPE_NAMES = {"", "用户类型标签", "消费能力标签", "自定义标签"};

    /** The business name of a payment of the ledger, by its type. */
    private static final Map<String, String> PAYMENT_NAMES = Map.of("recharge", "会员充值", "online", "网上收入", "other", "其他收入");

    private final JsonArray customers;

    private final JsonArray bills;

    private final JsonArray payments;

    private final JsonArray members;

    private final JsonArray trades;

    private final JsonArray tags;

    private final JsonArray events;

    private final JsonArray appointments;

    private final JsonArray techs;

    CustomerData(JsonObject seed) {
        customers = seed.getAsJsonArray("customers");
        bills = seed.getAsJsonArray("bills");
        payments = seed.getAsJsonArray("payments");
        members = seed.getAsJsonArray("members");
        trades = seed.getAsJsonArray("memberTrades");
        tags = seed.getAsJsonArray("customerTags");
        events = seed.getAsJsonArray("events");
        appointments = seed.getAsJsonArray("appointments");
        techs = seed.getAsJsonArray("techs");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /account/api/b/v1/club/consumer/detail", this::consumerDetail);
        routes.put("GET /order/api/b/v1/shopshare/order/page", this::payOrderPage);
        routes.put("GET /account/api/b/v1/club/consumer/page", r -> page(rows(match(r.query.get("key"), queryIds(r, "tagList"),
                Integer.parseInt(r.query.getOrDefault("businessGroup", "0")), null)), r));
        routes.put("GET /account/api/b/v1/club/consumer/callshare/page", r -> page(rows(match(r.query.get("key"), queryIds(r, "tagList"), 0, "callshare")), r));
        routes.put("GET /account/api/b/v1/club/message/consumer/page", r -> page(rows(match(r.query.get("key"), queryIds(r, "tagList"), 0,
                "1".equals(r.query.get("messageType")) ? "phone" : "callshare")), r));
        routes.put("POST /account/api/b/v1/tag/consumer/tag/count", this::tagCount);
        routes.put("POST /account/api/b/v1/visitor/page", this::visitorPage);
        routes.put("GET /account/api/b/v1/tag/list", r -> tagList());
        routes.put("GET /account/api/b/v1/tag/stat/group/summary", this::groupSummary);
        routes.put("GET /account/api/b/v1/tag/defined/list", this::definedTags);
        routes.put("POST /account/api/b/v1/tag/defined/new", this::createTag);
        routes.put("POST /account/api/b/v1/tag/defined/update", this::updateTag);
        routes.put("POST /account/api/b/v1/tag/defined/delete", this::deleteTags);
        routes.put("POST /account/api/b/v1/tag/consumer/defined/update", this::tagCustomer);
        routes.put("POST /account/api/b/v1/tag/consumer/defined/batch", this::tagCustomers);
        routes.put("GET /order/api/b/v1/shopshare/settlement/detail/page", this::settlementDetails);
    }

    // ---- the pool: customers by key (name or phone), tags (all of them), source and tag code

    /** The customers that match; a businessGroup of 0 and a null code or key take all. */
    List<JsonObject> match(String key, List<Long> tagIds, int businessGroup, String code) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : customers) {
            JsonObject customer = element.getAsJsonObject();
            List<Long> own = ids(customer.get("tagIds"));
            boolean keyed = key == null || ShopBackend.text(customer, "nickname").contains(key) || ShopBackend.text(customer, "phone").contains(key);
            if (keyed && own.containsAll(tagIds) && (businessGroup == 0 || customer.get("businessGroup").getAsInt() == businessGroup)
                    && (code == null || own.contains(tagId(code)))) {
                list.add(customer);
            }
        }
        return list;
    }

    /** The customers a write names: the matches of its filters when all are selected, else those of the ids. */
    List<JsonObject> chosen(JsonObject body, List<Long> userIds, String tagsName, String code) {
        boolean all = body.has("selectAll") ? body.get("selectAll").getAsInt() == 1 : body.has("checkAll") && body.get("checkAll").getAsBoolean();
        if (all) {
            return match(body.has("key") ? body.get("key").getAsString() : null, ids(body.get(tagsName)),
                    body.has("businessGroup") ? body.get("businessGroup").getAsInt() : 0, code);
        }
        List<JsonObject> list = match(null, List.of(), 0, code);
        list.removeIf(customer -> !userIds.contains(customer.get("id").getAsLong()));
        return list;
    }

    /** The pool rows as the app reads them (CustomerInfo), each with its tags. */
    private JsonArray rows(List<JsonObject> list) {
        JsonArray rows = new JsonArray();
        for (JsonObject customer : list) {
            JsonObject row = customer.deepCopy();
            row.add("userId", customer.get("id"));
            row.addProperty("businessGroupName", GROUP_NAMES[customer.get("businessGroup").getAsInt()]);
            row.add("tagList", tagsOf(customer));
            rows.add(row);
        }
        return rows;
    }

    private JsonElement tagCount(ShopBackend.Request request) {
        List<JsonObject> list = chosen(request.body, List.of(), "tagList", null);
        JsonObject count = new JsonObject();
        count.addProperty("allCount", list.size());
        count.addProperty("callshareCount", list.stream().filter(c -> ids(c.get("tagIds")).contains(tagId("callshare"))).count());
        count.addProperty("phoneCount", list.stream().filter(c -> ids(c.get("tagIds")).contains(tagId("phone"))).count());
        return count;
    }

    /** Customers who came to the club's pages, last visit first; anonymous visitors are left out. */
    private JsonElement visitorPage(ShopBackend.Request request) {
        JsonObject body = request.body;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject customer : match(body.has("queryKey") ? body.get("queryKey").getAsString() : null, ids(body.get("tagIds")), 0, null)) {
            String last = "";
            for (JsonElement event : events) {
                String time = ShopBackend.text(event.getAsJsonObject(), "time");
                if (customer.get("id").getAsString().equals(ShopBackend.text(event.getAsJsonObject(), "userId")) && time.compareTo(last) > 0) {
                    last = time;
                }
            }
            if (!last.isEmpty()) {
                JsonObject row = rows(List.of(customer)).get(0).getAsJsonObject();
                row.addProperty("modifyTime", last);
                row.addProperty("modifyTimeMess", last.substring(5, 16));
                list.add(row);
            }
        }
        list.sort((a, b) -> ShopBackend.text(b, "modifyTime").compareTo(ShopBackend.text(a, "modifyTime")));
        JsonArray records = new JsonArray();
        list.forEach(records::add);
        request.query.put("page", String.valueOf(body.get("page").getAsInt()));
        request.query.put("pageSize", String.valueOf(body.get("pageSize").getAsInt()));
        return page(records, request);
    }

    // ---- tags

    /** The tags in groups by type (TagFilter). */
    private JsonElement tagList() {
        JsonArray groups = new JsonArray();
        for (int type = 1; type < TAG_TYPE_NAMES.length; type++) {
            JsonObject group = new JsonObject();
            group.addProperty("type", type);
            group.addProperty("typeName", TAG_TYPE_NAMES[type]);
            group.add("tagList", tagsOfType(type, 0));
            groups.add(group);
        }
        return ShopBackend.page(groups);
    }

    private JsonElement groupSummary(ShopBackend.Request request) {
        int group = Integer.parseInt(request.query.getOrDefault("businessGroup", "0"));
        JsonObject summary = new JsonObject();
        summary.add("typeTagList", tagsOfType(1, group));
        summary.add("consumeTagList", tagsOfType(2, group));
        summary.add("customTagList", tagsOfType(3, group));
        return summary;
    }

    /** The club's own tags; with a userId, each says whether that customer has it. */
    private JsonElement definedTags(ShopBackend.Request request) {
        JsonArray list = tagsOfType(3, 0);
        String userId = request.query.get("userId");
        for (JsonElement tag : list) {
            boolean has = userId != null && ids(customer(Long.parseLong(userId)).get("tagIds")).contains(tag.getAsJsonObject().get("id").getAsLong());
            tag.getAsJsonObject().addProperty("includedLabel", has);
        }
        return ShopBackend.page(list);
    }

    private JsonElement createTag(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject tag = new JsonObject();
        long id = 0;
        for (JsonElement element : tags) {
            id = Math.max(id, element.getAsJsonObject().get("id").getAsLong());
        }
        tag.addProperty("id", id + 1);
        tag.addProperty("type", 3);
        tag.addProperty("code", "defined");
        tag.addProperty("name", freeName(request.body, 0));
        tag.addProperty("description", ShopBackend.text(request.body, "description"));
        tags.add(tag);
        return tag;
    }

    private JsonElement updateTag(ShopBackend.Request request) throws ShopBackend.Fail {
        long id = request.body.get("id").getAsLong();
        for (JsonElement element : tags) {
            JsonObject tag = element.getAsJsonObject();
            if (tag.get("id").getAsLong() == id && tag.get("type").getAsInt() == 3) {
                tag.addProperty("name", freeName(request.body, id));
                tag.addProperty("description", ShopBackend.text(request.body, "description"));
                return tag;
            }
        }
        throw new ShopBackend.Fail(404, "标签不存在");
    }

    /** The tags go, and with them every customer's mark. */
    private JsonElement deleteTags(ShopBackend.Request request) {
        List<Long> ids = ids(request.body.get("ids"));
        for (int i = tags.size() - 1; i >= 0; i--) {
            JsonObject tag = tags.get(i).getAsJsonObject();
            if (tag.get("type").getAsInt() == 3 && ids.contains(tag.get("id").getAsLong())) {
                tags.remove(i);
            }
        }
        for (JsonElement element : customers) {
            setDefinedTags(element.getAsJsonObject(), ids(element.getAsJsonObject().get("tagIds")));
        }
        return null;
    }

    private JsonElement tagCustomer(ShopBackend.Request request) {
        setDefinedTags(customer(request.body.get("userId").getAsLong()), ids(request.body.get("tagIds")));
        return null;
    }

    private JsonElement tagCustomers(ShopBackend.Request request) {
        for (JsonObject customer : chosen(request.body, ids(request.body.get("userIds")), "tagIds", null)) {
            setDefinedTags(customer, ids(request.body.get("updateToTagIds")));
        }
        return null;
    }

    /** The name, trimmed; empty or another tag's name is refused. */
    private String freeName(JsonObject body, long ownId) throws ShopBackend.Fail {
        String name = ShopBackend.text(body, "name").trim();
        if (name.isEmpty()) {
            throw new ShopBackend.Fail(40001, "请输入标签名称");
        }
        for (JsonElement element : tags) {
            JsonObject tag = element.getAsJsonObject();
            if (name.equals(ShopBackend.text(tag, "name")) && tag.get("id").getAsLong() != ownId) {
                throw new ShopBackend.Fail(40002, "标签名称已存在");
            }
        }
        return name;
    }

    /** Keeps the customer's tags of the other types and gives it those of the club's own that are still there. */
    private void setDefinedTags(JsonObject customer, List<Long> defined) {
        JsonArray kept = new JsonArray();
        for (JsonElement element : tags) {
            long id = element.getAsJsonObject().get("id").getAsLong();
            if (element.getAsJsonObject().get("type").getAsInt() == 3 ? defined.contains(id) : ids(customer.get("tagIds")).contains(id)) {
                kept.add(id);
            }
        }
        customer.add("tagIds", kept);
    }

    /** The tags of a type, each with its count of customers (of the source, 0 for all). */
    private JsonArray tagsOfType(int type, int businessGroup) {
        JsonArray list = new JsonArray();
        for (JsonElement element : tags) {
            JsonObject tag = element.getAsJsonObject().deepCopy();
            if (tag.get("type").getAsInt() == type) {
                tag.addProperty("userCount", match(null, List.of(tag.get("id").getAsLong()), businessGroup, null).size());
                list.add(tag);
            }
        }
        return list;
    }

    private JsonArray tagsOf(JsonObject customer) {
        JsonArray list = new JsonArray();
        for (JsonElement element : tags) {
            if (ids(customer.get("tagIds")).contains(element.getAsJsonObject().get("id").getAsLong())) {
                list.add(element.deepCopy());
            }
        }
        return list;
    }

    private long tagId(String code) {
        for (JsonElement element : tags) {
            if (code.equals(ShopBackend.text(element.getAsJsonObject(), "code"))) {
                return element.getAsJsonObject().get("id").getAsLong();
            }
        }
        return -1;
    }

    JsonObject customer(long id) {
        for (JsonElement element : customers) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    static List<Long> ids(JsonElement array) {
        List<Long> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            array.getAsJsonArray().forEach(id -> list.add(id.getAsLong()));
        }
        return list;
    }

    /** The ids of a list query; the stand-in's query map holds one value a name (the last of tagList=1&tagList=2). */
    private static List<Long> queryIds(ShopBackend.Request request, String name) {
        String id = request.query.get(name);
        return id == null ? List.of() : List.of(Long.parseLong(id));
    }

    // ---- the 点点 orders a settlement took

    private JsonElement settlementDetails(ShopBackend.Request request) {
        long settleMainId = Long.parseLong(request.query.getOrDefault("settleMainId", "0"));
        JsonArray list = new JsonArray();
        for (JsonElement element : appointments) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("settleMainId").getAsLong() == settleMainId) {
                JsonObject detail = new JsonObject();
                detail.add("appointmentOrderId", order.get("appointmentOrderId"));
                detail.add("consumerNickname", customer(order.get("userId").getAsLong()).get("nickname"));
                detail.add("createTime", order.get("createTime"));
                detail.add("orderAmount", order.get("orderAmount"));
                for (JsonElement tech : techs) {
                    if (tech.getAsJsonObject().get("techId").getAsLong() == order.get("techId").getAsLong()) {
                        detail.add("techNickname", tech.getAsJsonObject().get("nickname"));
                    }
                }
                list.add(detail);
            }
        }
        return page(list, request);
    }

    /** The customer with totals over their paid bills; the item is the last project they had. */
    private JsonElement consumerDetail(ShopBackend.Request request) throws ShopBackend.Fail {
        long id = Long.parseLong(request.query.getOrDefault("id", "0"));
        JsonObject customer = null;
        for (JsonElement element : customers) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                customer = element.getAsJsonObject().deepCopy();
            }
        }
        if (customer == null) {
            throw new ShopBackend.Fail(404, "客户不存在");
        }
        long total = 0;
        long max = 0;
        int count = 0;
        String lastTime = "";
        for (JsonObject bill : paidBills(id)) {
            long amount = billAmount(bill);
            total += amount;
            max = Math.max(max, amount);
            count++;
            if (ShopBackend.text(bill, "payTime").compareTo(lastTime) > 0) {
                lastTime = ShopBackend.text(bill, "payTime");
                for (JsonElement line : bill.getAsJsonArray("serviceList")) {
                    if (!line.getAsJsonObject().get("isGoods").getAsBoolean()) {
                        customer.addProperty("itemName", ShopBackend.text(line.getAsJsonObject(), "name"));
                        break;
                    }
                }
            }
        }
        customer.addProperty("userId", id);
        customer.addProperty("totalConsumeAmount", total);
        customer.addProperty("maxConsumeAmount", max);
        customer.addProperty("totalConsumeCount", count);
        customer.addProperty("businessGroupName", GROUP_NAMES[customer.get("businessGroup").getAsInt()]);
        customer.add("tagList", tagsOf(customer));
        return customer;
    }

    /**
     * The customer's paid bills (intranet orders) and payments, newest first, paged; each with the
     * pay tool of the bill, or of the recharge trade its member card booked at the payment's time.
     */
    private JsonElement payOrderPage(ShopBackend.Request request) {
        long userId = Long.parseLong(request.query.getOrDefault("userId", "0"));
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject bill : paidBills(userId)) {
            JsonObject order = new JsonObject();
            order.addProperty("id", bill.get("billId").getAsLong());
            order.addProperty("businessId", bill.get("billId").getAsLong());
            order.addProperty("businessType", "intranet");
            order.addProperty("businessName", "房间" + ShopBackend.text(bill, "roomName"));
            order.addProperty("payAmount", billAmount(bill));
            order.add("payToolCode", bill.get("payToolCode"));
            order.addProperty("payTime", ShopBackend.text(bill, "payTime"));
            orders.add(order);
        }
        for (JsonElement element : payments) {
            JsonObject payment = element.getAsJsonObject();
            if (payment.get("userId").getAsLong() == userId) {
                JsonObject order = new JsonObject();
                order.addProperty("id", payment.get("id").getAsLong());
                order.addProperty("businessType", ShopBackend.text(payment, "type"));
                order.addProperty("businessName", PAYMENT_NAMES.get(ShopBackend.text(payment, "type")));
                for (JsonElement booked : trades) {
                    JsonObject trade = booked.getAsJsonObject();
                    for (JsonElement member : members) {
                        if (ShopBackend.text(member.getAsJsonObject(), "userId").equals(String.valueOf(userId)) && trade.get("memberId").equals(member.getAsJsonObject().get("id"))
                                && trade.get("tradeType").getAsInt() == 1 && ShopBackend.text(trade, "tradeTime").equals(ShopBackend.text(payment, "time"))) {
                            order.add("payToolCode", trade.get("payToolCode"));
                        }
                    }
                }
                order.addProperty("payAmount", payment.get("amount").getAsLong());
                order.addProperty("payTime", ShopBackend.text(payment, "time"));
                orders.add(order);
            }
        }
        orders.sort((a, b) -> ShopBackend.text(b, "payTime").compareTo(ShopBackend.text(a, "payTime")));
        JsonArray all = new JsonArray();
        orders.forEach(all::add);
        return page(all, request);
    }

    private List<JsonObject> paidBills(long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : bills) {
            JsonObject bill = element.getAsJsonObject();
            if (bill.get("userId").getAsLong() == userId && bill.get("payStatus").getAsInt() == 2) {
                list.add(bill);
            }
        }
        return list;
    }

    private static long billAmount(JsonObject bill) {
        long amount = 0;
        for (JsonElement line : bill.getAsJsonArray("serviceList")) {
            amount += line.getAsJsonObject().get("amount").getAsLong();
        }
        return amount;
    }
}
