package backend;

import static backend.ShopBackend.billAmount;
import static backend.ShopBackend.each;
import static backend.ShopBackend.flag;
import static backend.ShopBackend.num;
import static backend.ShopBackend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the statistics over the seed's paid bills (内网订单, each with its
 * pay tool) and payments (支付流水), and the technicians' commissions on the bill lines (a line's
 * "commission"). The store's statements of these: each row can be moved to the deleted list
 * ("riskStatus" 2), restored, or removed for good, every such operation kept in the data-operation
 * log (seed key "riskRecords"). The intranet bills of a period with each bill's detail and receipt;
 * the figures of a period (takings by channel, clocks, commissions, item and goods rankings), all
 * counted from the bills still on the statement and not revoked.
 */
final class StatisticsData {

    private static final Map<Integer, String> PAY_TOOLS = Map.of(10, "微信", 11, "支付宝", 12, "银联", 20, "现金", 30, "会员", 40, "记账", 50, "其他", 60, "抵扣", 70, "组合支付");

    private static final Map<String, String> PAYMENT_NAMES = Map.of("recharge", "会员充值", "online", "网上收入", "other", "其他收入");

    private final JsonArray bills;

    private final JsonArray payments;

    private final JsonArray techs;

    private final JsonArray riskRecords;

    private final JsonArray customers;

    private final JsonArray bookkeepingTypes;

    private final int settlementHour;

    StatisticsData(JsonObject seed) {
        bills = seed.getAsJsonArray("bills");
        payments = seed.getAsJsonArray("payments");
        techs = seed.getAsJsonArray("techs");
        riskRecords = seed.getAsJsonArray("riskRecords");
        customers = seed.getAsJsonArray("customers");
        bookkeepingTypes = seed.getAsJsonArray("bookkeepingTypes");
        settlementHour = Integer.parseInt(text(seed.getAsJsonObject("club"), "settlementTime").substring(0, 2));
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /order/api/b/v1/risk/order/summary", r -> summary(orders(r.query, orderType(r.query.get("orderType")))));
        routes.put("GET /order/api/b/v1/risk/order/page", r -> page(orders(r.query, orderType(r.query.get("orderType"))), r));
        routes.put("POST /order/api/b/v1/risk/order/update", r -> operate(r, selected(orders(r.body, orderType(text(r.body, "orderType"))), r.body, "orderId")));
        routes.put("POST /order/api/b/v1/risk/order/all/delete", r -> operate(r, orders(r.body, orderType(text(r.body, "orderType")))));
        routes.put("POST /order/api/b/v1/risk/order/delete", this::clear);
        routes.put("GET /order/api/b/v1/risk/record/page", r -> ShopBackend.page(newestFirst(riskRecords), r));
        routes.put("GET /intranet/api/b/v1/shopshare/statement/order/summary", r -> summary(commissions(r.query)));
        routes.put("GET /intranet/api/b/v1/shopshare/statement/order/page", r -> page(commissions(r.query), r));
        routes.put("POST /intranet/api/b/v1/shopshare/statement/order/delete", r -> operate(r, selected(commissions(r.body), r.body, null)));
        routes.put("POST /intranet/api/b/v1/shopshare/statement/order/all/delete", r -> operate(r, commissions(r.body)));
        routes.put("GET /order/api/b/v2/shopshare/stat/trade/page", this::tradePage);
        routes.put("GET /order/api/b/v2/shopshare/stat/tool/trade/page", this::tradePage);
        routes.put("GET /order/api/b/v1/shopshare/order/detail", r -> payOrder(bill(r.query.get("orderId"))));
        routes.put("GET /intranet/api/b/v1/shopshare/order/bill/detail", r -> billDetail(bill(r.query.get("intranetOrderId"))));
        routes.put("GET /order/api/b/v2/shopshare/biz/print", this::print);
        routes.put("GET /intranet/api/b/v1/shopshare/stat/income/detail", r -> incomeDetail(revenueBills(r.query)));
        routes.put("GET /order/api/b/v2/shopshare/stat/intranet/income/summary", r -> intranetIncome(revenueBills(r.query)));
        routes.put("GET /order/api/b/v2/shopshare/stat/income/summary", r -> deals(revenueBills(r.query), orders(r.query, 1)));
        routes.put("GET /intranet/api/b/v1/shopshare/tech/commission/data", r -> ShopBackend.page(ranking(r.query, true, "techId", "totalCommissionAmount"), r));
        routes.put("GET /intranet/api/b/v1/shopshare/statistics/tech/bell/data", r -> ShopBackend.page(ranking(r.query, false, "techId", "totalNum"), r));
        routes.put("GET /intranet/api/b/v1/shopshare/statistics/service/goods/data", r -> ShopBackend.page(ranking(r.query, true, "goodsId", "num"), r));
        routes.put("GET /intranet/api/b/v1/shopshare/statistics/service/item/data", r -> ShopBackend.page(ranking(r.query, false, "itemId", "itemNum"), r));
        routes.put("GET /intranet/api/b/v1/shopshare/stat/item-tech/hot/rank", this::hotRank);
    }

    // ---- the order statements and the commissions, each row {view, source, list}

    /** A row as the screens show it, the seed object it stands for, and the array that holds it. */
    private static final class Row {
        final JsonObject view;
        final JsonObject source;
        final JsonArray holder;
        final String module;

        Row(JsonObject view, JsonObject source, JsonArray holder, String module) {
            this.view = view;
            this.source = source;
            this.holder = holder;
            this.module = module;
        }

        boolean deleted() {
            return num(source, module.equals("内网提成") ? "commissionStatus" : "riskStatus") == 2;
        }

        void setStatus(int status) {
            source.addProperty(module.equals("内网提成") ? "commissionStatus" : "riskStatus", status);
        }

        void remove() {
            if (module.equals("内网提成")) {
                source.remove("commission");
                source.remove("commissionStatus");
            } else {
                holder.remove(source);
            }
        }
    }

    /** 1 支付流水 (payments), 2 内网订单 (paid bills), none both. */
    private static int orderType(String value) {
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** The statement's orders in the filter's time and amount range, newest first. */
    private List<Row> orders(Map<String, String> filter, int type) {
        List<Row> rows = new ArrayList<>();
        if (type != 1) {
            for (JsonObject bill : each(bills)) {
                if (num(bill, "payStatus") == 2) {
                    JsonObject view = new JsonObject();
                    view.add("orderId", bill.get("billId"));
                    view.addProperty("payAmount", billAmount(bill));
                    view.add("payTime", bill.get("payTime"));
                    view.addProperty("businessType", "intranet");
                    view.addProperty("businessTypeName", text(bill, "roomName") + "房内网订单");
                    rows.add(new Row(view, bill, bills, "内网订单"));
                }
            }
        }
        if (type != 2) {
            for (JsonObject payment : each(payments)) {
                JsonObject view = new JsonObject();
                view.add("orderId", payment.get("id"));
                view.add("payAmount", payment.get("amount"));
                view.add("payTime", payment.get("time"));
                view.add("businessType", payment.get("type"));
                view.addProperty("businessTypeName", PAYMENT_NAMES.get(text(payment, "type")));
                rows.add(new Row(view, payment, payments, "支付流水"));
            }
        }
        return filtered(rows, filter, "payAmount");
    }

    /** The commissions booked on paid bill lines, each named by its bill and line: billId * 100 + line. */
    private List<Row> commissions(Map<String, String> filter) {
        List<Row> rows = new ArrayList<>();
        for (JsonObject bill : each(bills)) {
            List<JsonObject> lines = each(bill.getAsJsonArray("serviceList"));
            for (int i = 0; i < lines.size(); i++) {
                JsonObject line = lines.get(i);
                if (num(bill, "payStatus") == 2 && line.has("commission")) {
                    JsonObject tech = tech(num(line, "techId"));
                    JsonObject view = new JsonObject();
                    view.addProperty("id", num(bill, "billId") * 100 + i);
                    view.add("techId", line.get("techId"));
                    view.add("commissionAmount", line.get("commission"));
                    view.add("payTime", bill.get("payTime"));
                    view.add("nickName", tech.get("nickname"));
                    view.add("serialNo", tech.get("serialNo"));
                    rows.add(new Row(view, line, null, "内网提成"));
                }
            }
        }
        return filtered(rows, filter, "commissionAmount");
    }

    JsonObject tech(long techId) {
        for (JsonObject tech : each(techs)) {
            if (num(tech, "techId") == techId) {
                return tech;
            }
        }
        return new JsonObject();
    }

    /** Rows in startTime..endTime and minPayAmount..maxPayAmount, of isNormalOrder (1 normal, 2 deleted) where given. */
    private static List<Row> filtered(List<Row> rows, Map<String, String> filter, String amountField) {
        String start = filter.get("startTime");
        String end = filter.get("endTime");
        String min = filter.get("minPayAmount");
        String max = filter.get("maxPayAmount");
        String normal = filter.get("isNormalOrder");
        List<Row> found = new ArrayList<>();
        for (Row row : rows) {
            String time = text(row.view, "payTime");
            long amount = num(row.view, amountField);
            if ((start == null || time.compareTo(start) >= 0) && (end == null || time.compareTo(end) <= 0)
                    && (min == null || amount >= Long.parseLong(min)) && (max == null || amount <= Long.parseLong(max))
                    && (normal == null || row.deleted() == normal.equals("2"))) {
                found.add(row);
            }
        }
        found.sort((a, b) -> text(b.view, "payTime").compareTo(text(a.view, "payTime")));
        return found;
    }

    private static Map<String, String> filter(JsonObject body) {
        Map<String, String> filter = new java.util.HashMap<>();
        for (String name : new String[]{"startTime", "endTime", "minPayAmount", "maxPayAmount", "isNormalOrder"}) {
            if (body.has(name) && !body.get(name).isJsonNull()) {
                filter.put(name, body.get(name).getAsString());
            }
        }
        return filter;
    }

    private List<Row> orders(JsonObject body, int type) {
        return orders(filter(body), type);
    }

    private List<Row> commissions(JsonObject body) {
        return commissions(filter(body));
    }

    private static JsonObject summary(List<Row> rows) {
        JsonObject data = new JsonObject();
        data.addProperty("count", rows.size());
        data.addProperty("normalCount", rows.stream().filter(r -> !r.deleted()).count());
        data.addProperty("deleteCount", rows.stream().filter(Row::deleted).count());
        return data;
    }

    /** The rows the body's orderList names (orders by orderId and businessType, commissions by id). */
    private static List<Row> selected(List<Row> rows, JsonObject body, String idName) {
        List<Row> found = new ArrayList<>();
        for (JsonElement element : body.getAsJsonArray("orderList")) {
            for (Row row : rows) {
                boolean same = idName == null ? row.view.get("id").equals(element)
                        : row.view.get(idName).equals(element.getAsJsonObject().get(idName))
                        && text(row.view, "businessType").equals(text(element.getAsJsonObject(), "businessType"));
                if (same) {
                    found.add(row);
                }
            }
        }
        return found;
    }

    /** operatorType 1 restores, 2 moves to the deleted list, 3 removes for good; logged. */
    private JsonElement operate(ShopBackend.Request request, List<Row> rows) throws ShopBackend.Fail {
        if (rows.isEmpty()) {
            throw new ShopBackend.Fail(40004, "没有可操作的数据");
        }
        int type = request.body.get("operatorType").getAsInt();
        for (Row row : rows) {
            if (type == 3) {
                row.remove();
            } else {
                row.setStatus(type == 1 ? 1 : 2);
            }
        }
        log(request, type, rows);
        return null;
    }

    /** Clears the range: of each kind switched on, its rows go to the deleted list (2) or for good (3). */
    private JsonElement clear(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject body = request.body;
        if (text(body, "startTime").isEmpty() || text(body, "endTime").isEmpty()) {
            throw new ShopBackend.Fail(40001, "请选择清除数据的时间范围");
        }
        Map<String, String> filter = filter(body);
        filter.remove("isNormalOrder");
        List<Row> rows = new ArrayList<>();
        if (flag(body, "isSwitchPay")) {
            rows.addAll(orders(filter, 1));
        }
        if (flag(body, "isSwitchIntranet")) {
            rows.addAll(orders(filter, 2));
        }
        if (flag(body, "isSwitchCommission")) {
            rows.addAll(commissions(filter));
        }
        int type = body.get("operatorType").getAsInt();
        if (type == 2) {
            rows.removeIf(Row::deleted);
        }
        for (Row row : rows) {
            if (type == 3) {
                row.remove();
            } else {
                row.setStatus(2);
            }
        }
        log(request, type, rows);
        return null;
    }

    private void log(ShopBackend.Request request, int type, List<Row> rows) {
        JsonObject record = new JsonObject();
        record.addProperty("id", riskRecords.size() + 1);
        record.add("operatorName", request.staff.get("nickname"));
        record.addProperty("modeType", type);
        record.addProperty("findStartTime", text(request.body, "startTime"));
        record.addProperty("findEndTime", text(request.body, "endTime"));
        record.addProperty("operatorTime", LocalDateTime.now().format(ShopBackend.TIME));
        String[] counts = {"payOrderCount", "intranetOrderCount", "commissionCount"};
        String[] modules = {"支付流水", "内网订单", "内网提成"};
        for (int i = 0; i < counts.length; i++) {
            String module = modules[i];
            record.addProperty(counts[i], rows.stream().filter(r -> r.module.equals(module)).count());
        }
        riskRecords.add(record);
    }

    // ---- 内网账单: the paid bills of a period, each bill's detail, its receipt

    /** Paid bills still on the statement (not deleted) in startTime..endTime, newest first. */
    List<JsonObject> paidBills(Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>();
        for (Row row : orders(query, 2)) {
            if (!row.deleted()) {
                found.add(row.source);
            }
        }
        return found;
    }

    /** Of the pay tool (payToolCode) and the bookkeeping type (bookkeepingTypeId) where given. */
    private JsonElement tradePage(ShopBackend.Request request) {
        String tool = request.query.get("payToolCode");
        String type = request.query.get("bookkeepingTypeId");
        JsonArray list = new JsonArray();
        for (JsonObject bill : paidBills(request.query)) {
            if ((tool == null || tool.equals(text(bill, "payToolCode"))) && (type == null || type.equals(text(bill, "bookkeepingTypeId")))) {
                JsonObject order = payOrder(bill);
                JsonObject record = new JsonObject();
                for (String name : new String[]{"id", "orderId", "userId", "nickname", "payTime", "originalAmount", "payAmount", "incomeAmount", "commissionAmount", "remark"}) {
                    record.add(name, order.get(name));
                }
                record.add("phone", order.get("telephone"));
                record.add("payTool", order.get("payToolCode"));
                record.add("roomName", bill.get("roomName"));
                record.add("serialNo", order.getAsJsonObject("intranetOrderInfo").get("serialNo"));
                JsonObject status = new JsonObject();
                status.add("code", order.get("payStatusCode"));
                record.add("payStatus", status);
                list.add(record);
            }
        }
        return ShopBackend.page(list, request);
    }

    private JsonObject bill(String billId) throws ShopBackend.Fail {
        for (JsonObject bill : each(bills)) {
            if (text(bill, "billId").equals(billId) && num(bill, "payStatus") == 2) {
                return bill;
            }
        }
        throw new ShopBackend.Fail(40004, "账单不存在");
    }

    /** The bill as a pay order: its amounts, its payment (pay tool, member), its status (2 paid, 5 revoked, 21 refunded). */
    JsonObject payOrder(JsonObject bill) {
        JsonObject customer = new JsonObject();
        for (JsonObject c : each(customers)) {
            if (num(c, "id") == num(bill, "userId")) {
                customer = c;
            }
        }
        long amount = billAmount(bill), commission = 0;
        StringBuilder serials = new StringBuilder();
        for (JsonObject line : each(bill.getAsJsonArray("serviceList"))) {
            commission += num(line, "commission");
            if (line.has("techId")) {
                serials.append(serials.length() == 0 ? "" : ",").append(text(tech(num(line, "techId")), "serialNo"));
            }
        }
        int code = (int) num(bill, "payToolCode");
        int status = bill.has("payStatusCode") ? (int) num(bill, "payStatusCode") : 2;
        JsonObject order = new JsonObject();
        order.add("id", bill.get("billId"));
        order.add("orderId", bill.get("billId"));
        order.add("businessId", bill.get("billId"));
        order.addProperty("businessType", "intranet");
        order.add("userId", bill.get("userId"));
        order.addProperty("nickname", customer.has("nickname") ? text(customer, "nickname") : "散客");
        order.add("telephone", customer.get("phone"));
        order.add("payTime", bill.get("payTime"));
        order.addProperty("originalAmount", amount);
        order.addProperty("discountAmount", 0);
        order.addProperty("payAmount", amount);
        order.addProperty("commissionAmount", commission);
        order.addProperty("incomeAmount", amount - commission);
        order.addProperty("payToolCode", code);
        order.addProperty("payTool", PAY_TOOLS.get(code));
        order.addProperty("payStatusCode", status);
        order.addProperty("payStatus", status == 5 ? "已撤销" : status == 21 ? "已全额退款" : "已支付");
        order.addProperty("remark", text(bill, "remark"));
        JsonObject detail = new JsonObject();
        detail.addProperty("paymentId", num(bill, "billId"));
        detail.addProperty("payToolCode", code);
        detail.addProperty("payTool", PAY_TOOLS.get(code));
        detail.addProperty("amount", amount);
        detail.add("bookkeepingTypeId", bill.get("bookkeepingTypeId"));
        for (JsonObject type : each(bookkeepingTypes)) {
            if (num(type, "id") == num(bill, "bookkeepingTypeId")) {
                detail.add("bookkeepingTypeName", type.get("name"));
            }
        }
        detail.add("nickname", order.get("nickname"));
        detail.add("telephone", customer.get("phone"));
        JsonArray details = new JsonArray();
        details.add(detail);
        order.add("detailList", details);
        JsonObject intranet = new JsonObject();
        intranet.add("roomName", bill.get("roomName"));
        intranet.addProperty("serialNo", serials.toString());
        intranet.addProperty("remark", text(bill, "remark"));
        order.add("intranetOrderInfo", intranet);
        return order;
    }

    /** The bill's room with its lines (name, count, amount, technician). */
    private JsonElement billDetail(JsonObject bill) {
        JsonArray lines = new JsonArray();
        for (JsonObject line : each(bill.getAsJsonArray("serviceList"))) {
            JsonObject row = line.deepCopy();
            row.add("serialNo", tech(num(line, "techId")).get("serialNo"));
            lines.add(row);
        }
        JsonObject user = new JsonObject();
        user.add("billId", bill.get("billId"));
        user.add("roomId", bill.get("roomId"));
        user.addProperty("roomName", text(bill, "roomName") + "房");
        user.addProperty("number", text(bill, "consumerNum") + "位客人");
        user.addProperty("totalAmount", billAmount(bill));
        user.add("payTime", bill.get("payTime"));
        user.add("serviceList", lines);
        JsonArray list = new JsonArray();
        list.add(user);
        return ShopBackend.page(list);
    }

    /** The receipt goes to the club's printer (a device: here the log); the customer's copy (isForClub true) leaves the technicians' codes out. */
    private JsonElement print(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject bill = bill(request.query.get("orderId"));
        boolean hideTechs = "true".equals(request.query.get("isForClub"));
        StringBuilder receipt = new StringBuilder(text(bill, "roomName") + "房 " + text(bill, "payTime"));
        for (JsonObject line : each(bill.getAsJsonArray("serviceList"))) {
            receipt.append("\n").append(text(line, "name")).append(" x").append(text(line, "num")).append(" ").append(num(line, "amount") / 100.0);
            if (!hideTechs && line.has("techId")) {
                receipt.append(" ").append(text(tech(num(line, "techId")), "serialNo")).append("号");
            }
        }
        System.out.println("[ShopBackend] printer: " + receipt);
        return null;
    }

    // ---- the period's figures over its paid bills (revoked ones left out) and payments

    private List<JsonObject> revenueBills(Map<String, String> query) {
        List<JsonObject> found = paidBills(query);
        found.removeIf(b -> b.has("payStatusCode"));
        return found;
    }

    /** Per business day (from the settlement hour): guests and income; the period's clocks, commissions, item and goods sales. */
    private JsonElement incomeDetail(List<JsonObject> bills) {
        long bells = 0, commission = 0, items = 0, goods = 0;
        Map<String, long[]> days = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        for (JsonObject bill : bills) {
            long[] day = days.computeIfAbsent(LocalDateTime.parse(text(bill, "payTime"), ShopBackend.TIME).minusHours(settlementHour).toLocalDate().toString(), d -> new long[2]);
            day[0] += num(bill, "consumerNum");
            day[1] += billAmount(bill);
            for (JsonObject line : each(bill.getAsJsonArray("serviceList"))) {
                boolean isGoods = line.get("isGoods").getAsBoolean();
                bells += isGoods ? 0 : num(line, "num");
                commission += num(line, "commission");
                items += isGoods ? 0 : num(line, "amount");
                goods += isGoods ? num(line, "amount") : 0;
            }
        }
        JsonArray list = new JsonArray();
        days.forEach((day, sums) -> {
            JsonObject row = new JsonObject();
            row.addProperty("settleTime", day);
            row.addProperty("count", sums[0]);
            row.addProperty("amount", sums[1]);
            list.add(row);
        });
        JsonObject data = new JsonObject();
        data.addProperty("bellNum", bells);
        data.addProperty("commissionAmount", commission);
        data.addProperty("itemAmount", items);
        data.addProperty("goodsAmount", goods);
        data.add("incomeDetailList", list);
        return data;
    }

    /** The bills' deals: the other (bookkeeping) types, and the money channels (a card, 会员, among them) with the payments. */
    private JsonObject deals(List<JsonObject> bills, List<Row> payments) {
        Map<String, long[]> general = new java.util.LinkedHashMap<>(), other = new java.util.LinkedHashMap<>();
        long[] member = new long[2];
        for (JsonObject bill : bills) {
            int tool = (int) num(bill, "payToolCode");
            long[] sums = tool == 40 ? other.computeIfAbsent(text(payOrder(bill).getAsJsonArray("detailList").get(0).getAsJsonObject(), "bookkeepingTypeName"), k -> new long[2])
                    : general.computeIfAbsent(PAY_TOOLS.get(tool), k -> new long[2]);
            sums[0]++;
            sums[1] += billAmount(bill);
            if (tool == 30) {
                member[0]++;
                member[1] += billAmount(bill);
            }
        }
        for (Row payment : payments) {
            if (!payment.deleted()) {
                long[] sums = general.computeIfAbsent(text(payment.view, "businessTypeName"), k -> new long[2]);
                sums[0]++;
                sums[1] += num(payment.view, "payAmount");
            }
        }
        JsonObject data = new JsonObject();
        long[] totals = new long[2];
        for (Object[] kind : new Object[][]{{"general", general}, {"other", other}}) {
            @SuppressWarnings("unchecked") Map<String, long[]> groups = (Map<String, long[]>) kind[1];
            JsonArray list = new JsonArray();
            long[] sum = new long[2];
            groups.forEach((name, sums) -> {
                JsonObject deal = new JsonObject();
                deal.addProperty("name", name);
                deal.addProperty("count", sums[0]);
                deal.addProperty("amount", sums[1]);
                list.add(deal);
                sum[0] += sums[0];
                sum[1] += sums[1];
            });
            data.add(kind[0] + "DealList", list);
            data.addProperty(kind[0] + "DealCount", sum[0]);
            data.addProperty(kind[0] + "DealSum", sum[1]);
            totals[0] += sum[0];
            totals[1] += sum[1];
        }
        data.addProperty("memberDealCount", member[0]);
        data.addProperty("memberDealSum", member[1]);
        data.addProperty("totalCount", totals[0]);
        data.addProperty("totalSum", totals[1]);
        return data;
    }

    /** The intranet bills' deals with their amounts (no discounts are booked), item and goods sales and guests. */
    private JsonElement intranetIncome(List<JsonObject> bills) {
        JsonObject data = deals(bills, List.of());
        JsonObject detail = (JsonObject) incomeDetail(bills);
        long guests = 0;
        for (JsonObject bill : bills) {
            guests += num(bill, "consumerNum");
        }
        data.add("originalAmountSum", data.get("totalSum"));
        data.add("payAmountSum", data.get("totalSum"));
        for (String name : new String[]{"reduceAmountSum", "discountAmountSum", "totalDiscountSum"}) {
            data.addProperty(name, 0);
        }
        data.add("itemSaleSum", detail.get("itemAmount"));
        data.add("goodsSaleSum", detail.get("goodsAmount"));
        data.addProperty("arriveUserCount", guests);
        return data;
    }

    /**
     * The period's sales lines grouped by technician (with their clocks and commissions), goods or
     * item, ranked by the given figure: goods lines only or item lines only, or for commissions both.
     */
    private JsonArray ranking(Map<String, String> query, boolean goods, String key, String rankBy) {
        Map<Long, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonObject bill : revenueBills(query)) {
            for (JsonObject line : each(bill.getAsJsonArray("serviceList"))) {
                boolean isGoods = line.get("isGoods").getAsBoolean();
                boolean byTech = key.equals("techId");
                if (byTech ? !line.has("techId") || (goods ? !line.has("commission") : isGoods) : isGoods != goods) {
                    continue;
                }
                long id = num(line, byTech ? "techId" : "objectId");
                JsonObject row = groups.computeIfAbsent(id, k -> new JsonObject());
                row.addProperty(key, id);
                if (byTech) {
                    JsonObject tech = tech(id);
                    row.add("serialNo", tech.get("serialNo"));
                    row.addProperty("avatarUrl", "");
                    add(row, isGoods ? "goodsCommissionAmount" : "itemCommissionAmount", num(line, "commission"));
                    add(row, "totalCommissionAmount", num(line, "commission"));
                    add(row, "totalNum", num(line, "num"));
                    JsonObject bell = new JsonObject();
                    bell.addProperty("bellName", line.has("bellName") ? text(line, "bellName") : "轮钟");
                    bell.addProperty("code", line.has("bellCode") ? text(line, "bellCode") : "round");
                    bell.add("num", line.get("num"));
                    bell.addProperty("commissionAmount", num(line, "commission"));
                    if (!row.has("bellList")) {
                        row.add("bellList", new JsonArray());
                    }
                    row.getAsJsonArray("bellList").add(bell);
                } else {
                    row.add(goods ? "goodsName" : "itemName", line.get("name"));
                    add(row, rankBy, num(line, "num"));
                    add(row, "amount", num(line, "amount"));
                    add(row, "commissionAmount", num(line, "commission"));
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>(groups.values());
        rows.sort((a, b) -> Long.compare(num(b, rankBy), num(a, rankBy)));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    private static void add(JsonObject row, String name, long value) {
        row.addProperty(name, num(row, name) + value);
    }

    /** The most sold items and the technicians with the most clocks, with their counts. */
    private JsonElement hotRank(ShopBackend.Request request) {
        JsonArray items = new JsonArray(), techs = new JsonArray();
        for (JsonElement row : ranking(request.query, false, "itemId", "itemNum")) {
            JsonObject item = row.getAsJsonObject().deepCopy();
            item.add("totalNum", item.get("itemNum"));
            items.add(item);
        }
        for (JsonElement row : ranking(request.query, false, "techId", "totalNum")) {
            techs.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("itemRankList", items);
        data.add("techRankList", techs);
        return data;
    }

    // ---- helpers

    private static JsonArray newestFirst(JsonArray list) {
        List<JsonObject> sorted = each(list);
        sorted.sort((a, b) -> text(b, "operatorTime").compareTo(text(a, "operatorTime")));
        JsonArray result = new JsonArray();
        sorted.forEach(result::add);
        return result;
    }

    private static JsonObject page(List<Row> rows, ShopBackend.Request request) {
        JsonArray all = new JsonArray();
        rows.forEach(r -> all.add(r.view));
        return ShopBackend.page(all, request);
    }
}
