package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: a customer's profile and pay orders, computed from the seeded
 * customers, paid bills and payments (times already resolved by HomeData).
 */
final class CustomerData {

    private static final String[] GROUP_NAMES = {"", "到店留存", "营销拓客", "点点引流"};

    private final JsonArray customers;

    private final JsonArray bills;

    private final JsonArray payments;

    CustomerData(JsonObject seed) {
        customers = seed.getAsJsonArray("customers");
        bills = seed.getAsJsonArray("bills");
        payments = seed.getAsJsonArray("payments");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /account/api/b/v1/club/consumer/detail", this::consumerDetail);
        routes.put("GET /order/api/b/v1/shopshare/order/page", this::payOrderPage);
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
        customer.add("tagList", new JsonArray());
        return customer;
    }

    /** The customer's paid bills (intranet orders) and payments, newest first, paged. */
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
            order.addProperty("payTime", ShopBackend.text(bill, "payTime"));
            orders.add(order);
        }
        for (JsonElement element : payments) {
            JsonObject payment = element.getAsJsonObject();
            if (payment.get("userId").getAsLong() == userId) {
                JsonObject order = new JsonObject();
                order.addProperty("id", payment.get("id").getAsLong());
                order.addProperty("businessType", ShopBackend.text(payment, "type"));
                order.addProperty("businessName", ShopBackend.text(payment, "type"));
                order.addProperty("payAmount", payment.get("amount").getAsLong());
                order.addProperty("payTime", ShopBackend.text(payment, "time"));
                orders.add(order);
            }
        }
        orders.sort((a, b) -> ShopBackend.text(b, "payTime").compareTo(ShopBackend.text(a, "payTime")));
        int page = Math.max(1, Integer.parseInt(request.query.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(request.query.getOrDefault("pageSize", "20")));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(orders.size(), page * size); i++) {
            records.add(orders.get(i));
        }
        JsonObject result = ShopBackend.page(records);
        result.addProperty("total", orders.size());
        result.addProperty("totalPages", (orders.size() + size - 1) / size);
        return result;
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
