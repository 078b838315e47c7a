package backend;

import static backend.PlatformData.byId;
import static backend.PlatformData.page;
import static backend.ShopBackend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the 核销 screens. A customer's coupons (the couponRecords that
 * PromotionData keeps, one set of rows) found by phone or coupon code, by state; the verified
 * ones by period; and the cashier that charges a bill discounted by a coupon through the pay
 * channel (BillData.channelOrder): a pay code shown to the customer is paid once the channel
 * reports it, a customer's pay code the app scanned at once; the coupon is used once the bill is paid.
 */
final class VerifyData {

    /** The coupon type of an activity's business type: 1 项目券, 3 次卡, 4 满减券. */
    private static final Map<String, Integer> TYPES = Map.of("service_item_coupon", 1, "service_item_card", 3, "price_break_coupon", 4);

    /** The list each status asks for and the coupon state it holds: 1 usable, 3 used, 2 expired, 10 voided. */
    private static final Map<String, Object[]> LISTS = Map.of("1", new Object[]{"availableCoupon", 1}, "2", new Object[]{"runoutCoupon", 3},
            "3", new Object[]{"expiredCoupon", 2}, "10", new Object[]{"disabledCoupon", 10});

    private final JsonArray coupons;

    private final JsonArray activities;

    private final JsonArray items;

    VerifyData(JsonObject seed) {
        coupons = seed.getAsJsonArray("couponRecords");
        activities = seed.getAsJsonArray("platformActivities");
        items = seed.getAsJsonArray("items");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /activity/api/b/v1/coupon/shopshare/stat/summary", this::summary);
        routes.put("GET /activity/api/b/v1/coupon/shopshare/list", this::groups);
        routes.put("GET /activity/api/b/v1/coupon-verify/shopshare/page", this::verified);
        routes.put("POST /account/api/b/v1/pay/auth", this::authPay);
        routes.put("POST /account/api/b/v1/pay/code/order/new", this::order);
    }

    // ---- the customer's coupons

    /** The coupons of the customer whose phone or coupon code this is; none is an error. */
    private List<JsonObject> held(String param) throws ShopBackend.Fail {
        String userId = null;
        for (JsonElement record : coupons) {
            JsonObject coupon = record.getAsJsonObject();
            if (text(coupon, "verifyCode").equals(param) || text(coupon, "telephone").equals(param)) {
                userId = text(coupon, "userId");
            }
        }
        if (userId == null) {
            throw new ShopBackend.Fail(40046, "未查询到" + param + "的卡券");
        }
        List<JsonObject> held = new ArrayList<>();
        for (JsonElement record : coupons) {
            if (userId.equals(text(record.getAsJsonObject(), "userId"))) {
                held.add(record.getAsJsonObject());
            }
        }
        return held;
    }

    private JsonElement summary(ShopBackend.Request request) throws ShopBackend.Fail {
        List<JsonObject> held = held(request.query.getOrDefault("param", ""));
        JsonObject summary = new JsonObject();
        for (Object[] list : LISTS.values()) {
            int count = 0;
            for (JsonObject coupon : held) {
                count += coupon.get("statusCode").getAsInt() == (int) list[1] ? 1 : 0;
            }
            summary.addProperty(((String) list[0]).replace("Coupon", "Count"), count);
        }
        return summary;
    }

    private JsonElement groups(ShopBackend.Request request) throws ShopBackend.Fail {
        Object[] asked = LISTS.get(request.query.getOrDefault("status", "1"));
        JsonArray list = new JsonArray();
        for (JsonObject coupon : held(request.query.getOrDefault("param", ""))) {
            if (coupon.get("statusCode").getAsInt() == (int) asked[1]) {
                list.add(info(coupon));
            }
        }
        JsonObject groups = new JsonObject();
        groups.add((String) asked[0], list);
        return groups;
    }

    /** A coupon as the 核销 screen shows it; its face value is the discount, or the price of its item. */
    private JsonObject info(JsonObject coupon) {
        JsonObject activity = byId(activities, "id", coupon.get("activityId"));
        int status = coupon.get("statusCode").getAsInt();
        int threshold = activity.has("thresholdAmount") ? activity.get("thresholdAmount").getAsInt() : 0;
        JsonObject item = byId(items, "itemId", activity.get("businessId"));
        JsonObject info = new JsonObject();
        info.add("couponId", coupon.get("id"));
        info.add("couponName", activity.get("couponName"));
        info.add("couponTypeName", activity.get("couponName"));
        info.addProperty("couponType", TYPES.get(text(activity, "businessType")));
        info.add("verifyCode", coupon.get("verifyCode"));
        info.addProperty("status", status);
        info.add("itemName", activity.get("businessName"));
        info.add("validEndTime", coupon.get("expireTime"));
        info.addProperty("originalAmount", threshold);
        info.add("discountAmount", activity.has("discountAmount") ? activity.get("discountAmount") : item == null ? activity.get("salePrice") : item.get("price"));
        info.addProperty("useConditions", String.format("满%d.%02d元可用", threshold / 100, threshold % 100));
        info.add("verifyLimit", activity.get("useDescription"));
        info.add("totalCount", activity.get("totalUseCount"));
        info.addProperty("usedCount", status == 3 ? 1 : 0);
        info.addProperty("availableCount", status == 1 ? 1 : 0);
        info.addProperty("deliveryChannel", coupon.has("deliveryChannelName") ? text(coupon, "deliveryChannelName") : "平台购买");
        info.addProperty("deliveryChannelCode", coupon.has("deliveryChannel") ? coupon.get("deliveryChannel").getAsInt() : 1);
        info.addProperty("enable", status == 1);
        return info;
    }

    /** The coupons used in the period, newest first; key narrows them to a name, phone or code. */
    private JsonElement verified(ShopBackend.Request request) {
        String key = request.query.getOrDefault("key", "");
        String code = request.query.getOrDefault("verifyCode", "");
        String start = request.query.getOrDefault("startTime", ""), end = request.query.getOrDefault("endTime", "");
        List<JsonObject> used = new ArrayList<>();
        for (JsonElement record : coupons) {
            JsonObject coupon = record.getAsJsonObject();
            String time = text(coupon, "verifyTime");
            if (coupon.get("statusCode").getAsInt() == 3 && time.compareTo(start) >= 0 && (end.isEmpty() || time.compareTo(end) <= 0)
                    && text(coupon, "verifyCode").contains(code) && (text(coupon, "nickname") + text(coupon, "telephone") + text(coupon, "verifyCode")).contains(key)) {
                used.add(coupon);
            }
        }
        used.sort((a, b) -> text(b, "verifyTime").compareTo(text(a, "verifyTime")));
        JsonArray list = new JsonArray();
        for (JsonObject coupon : used) {
            JsonObject info = info(coupon);
            JsonObject row = new JsonObject();
            for (String name : new String[]{"id", "userId", "nickname", "telephone", "verifyCode", "deliveryTime", "verifyTime", "operatorName"}) {
                row.add(name, coupon.get(name));
            }
            for (String name : new String[]{"couponName", "couponTypeName", "couponType", "itemName", "validEndTime", "discountAmount", "totalCount"}) {
                row.add(name, info.get(name));
            }
            row.add("couponAmount", info.get("discountAmount"));
            row.addProperty("nowVerifyCount", 1);
            row.add("originalCount", info.get("totalCount"));
            row.addProperty("avatarUrl", "");
            list.add(row);
        }
        return page(list, request);
    }

    // ---- the cashier

    /** The bill's one coupon must be usable, its threshold reached and its discount taken off; it is used once paid. */
    private JsonElement order(ShopBackend.Request request) throws ShopBackend.Fail {
        String code = text(request.body.getAsJsonArray("couponList").get(0).getAsJsonObject(), "verifyCode");
        JsonObject coupon = coupon(code);
        if (coupon == null || coupon.get("statusCode").getAsInt() != 1) {
            throw new ShopBackend.Fail(40044, "券码" + code + (coupon == null ? "不存在" : "不可用"));
        }
        JsonObject info = info(coupon);
        int original = request.body.get("originalAmount").getAsInt();
        if (original < info.get("originalAmount").getAsInt()) {
            throw new ShopBackend.Fail(40047, "消费金额未满足使用条件");
        }
        if (request.body.get("payAmount").getAsInt() != Math.max(0, original - info.get("discountAmount").getAsInt())) {
            throw new ShopBackend.Fail(40048, "支付金额有误");
        }
        return BillData.channelOrder("cashier", request, () -> PromotionData.use(coupon, request.staff));
    }

    private JsonObject coupon(String code) {
        for (JsonElement record : coupons) {
            if (code.equals(text(record.getAsJsonObject(), "verifyCode"))) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    /** The customer's pay code was scanned: the channel takes the payment at once. */
    private JsonElement authPay(ShopBackend.Request request) throws ShopBackend.Fail {
        if (text(request.body, "authCode").isEmpty()) {
            throw new ShopBackend.Fail(40049, "付款码无效");
        }
        return order(request);
    }
}
