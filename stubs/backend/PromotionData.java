package backend;

import static backend.PlatformData.byId;
import static backend.PlatformData.find;
import static backend.PlatformData.nextId;
import static backend.PlatformData.page;
import static backend.ShopBackend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the club's activities on the online platform (item promotions,
 * flash sales, group buys and the older coupon marketing), their detail, creation, review states
 * and sharing, and the coupons customers bought or received from them: pay and verify records,
 * their counts, the coupons of a scanned code and their verification.
 */
final class PromotionData {

    /** statusCode of an activity: 1 not yet online, 3 online, 4 offline, 7 under review. */
    private static final Map<Integer, String> STATUS = Map.of(1, "待上线", 3, "已上线", 4, "已下线", 7, "审核中");

    /** The codes each list tab asks for: the promotion tabs by code, the marketing tabs by name. */
    private static final Map<String, List<Integer>> TABS = Map.of("1", List.of(3), "7", List.of(7), "4", List.of(4),
            "ONGOING", List.of(3), "NOTONLINE", List.of(1, 7), "OFFLINE", List.of(4));

    private static final Map<String, String> FORMS = Map.of("ItemPromotionalActivity::ItemPromotional", "优惠减免",
            "FlashSaleItemActivity::FlashSaleItem", "限时抢", "GrouponItemActivity::GrouponItem", "拼团",
            "FreePriceBreakCoupon::PriceBreakCoupon", "免费领券", "ServiceItemCard::ServiceItemCard", "次卡");

    /** statusCode of a coupon: 1 not used, 2 expired, 3 used. */
    private static final String[] COUPON_STATUS = {"", "未使用", "已过期", "已使用"};

    private static final String[] DAYS = {"", "一", "二", "三", "四", "五", "六", "日"};

    private final JsonArray activities;

    private final JsonArray coupons;

    private final JsonArray shareMethods;

    private final JsonArray items;

    PromotionData(JsonObject seed) {
        activities = seed.getAsJsonArray("platformActivities");
        coupons = seed.getAsJsonArray("couponRecords");
        shareMethods = seed.getAsJsonArray("shareMethods");
        items = seed.getAsJsonArray("items");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /account/api/b/v1/club/activity/page", this::activityPage);
        routes.put("GET /account/api/b/v1/club/activity/detail", r -> detail(activity(r.query.get("activityId"))));
        routes.put("POST /account/api/b/v1/club/activity/new", this::create);
        routes.put("POST /account/api/b/v1/club/activity/status/update", this::takeOffline);
        routes.put("POST /account/api/b/v1/club/activity/verify/limit/format", r -> new JsonPrimitive(limitText(r.body)));
        routes.put("GET /account/api/b/v1/club/activity/record/page", this::verifyRecords);
        routes.put("GET /activity/api/b/v1/coupon/shopshare/pay/record/page", this::payRecords);
        routes.put("GET /activity/api/b/v1/coupon/shopshare/pay/record/count", r -> counts(couponsOf("activityId", r.query.get("activityId"))));
        routes.put("GET /activity/api/b/v1/coupon/shopshare/share/list", this::shareList);
        routes.put("GET /activity/api/b/v1/coupon/shopshare/share/info", this::shareInfo);
        routes.put("GET /activity/api/b/v1/coupon/shopshare/scan", r -> counts(scanned(r.query.get("content"))));
        routes.put("GET /activity/api/b/v1/coupon/shopshare/scan/page", this::scanPage);
        routes.put("POST /activity/api/b/v1/coupon/biz/shopshare/verify", this::verify);
    }

    // ---- activities

    private JsonObject activity(String id) throws ShopBackend.Fail {
        return find(activities, "id", id == null ? null : new JsonPrimitive(id), "活动不存在");
    }

    private JsonObject row(JsonObject activity) {
        JsonObject row = activity.deepCopy();
        row.addProperty("status", STATUS.get(activity.get("statusCode").getAsInt()));
        JsonObject trigger = new JsonObject();
        trigger.addProperty("formName", FORMS.getOrDefault(text(activity, "triggerCode"), "活动"));
        trigger.add("triggerCode", activity.get("triggerCode"));
        JsonArray triggers = new JsonArray();
        triggers.add(trigger);
        row.add("triggerDTOS", triggers);
        row.addProperty("activityMethodCount", shareMethods.size());
        return row;
    }

    private JsonElement activityPage(ShopBackend.Request request) {
        List<Integer> codes = TABS.getOrDefault(request.query.getOrDefault("status", ""), List.of(1, 3, 4, 7));
        JsonArray list = new JsonArray();
        for (int i = activities.size() - 1; i >= 0; i--) {
            JsonObject activity = activities.get(i).getAsJsonObject();
            if (codes.contains(activity.get("statusCode").getAsInt())) {
                list.add(row(activity));
            }
        }
        return page(list, request);
    }

    /** The detail with its figures as the screen shows them, and the counts of its coupons. */
    private JsonElement detail(JsonObject activity) {
        JsonObject detail = row(activity);
        JsonArray own = couponsOf("activityId", text(activity, "id"));
        int used = 0;
        for (JsonElement coupon : own) {
            used += coupon.getAsJsonObject().get("statusCode").getAsInt() == 3 ? 1 : 0;
        }
        detail.addProperty("deliveryCount", own.size());
        detail.addProperty("verifyCount", used);
        detail.addProperty("salePrice", yuan(activity.get("salePrice").getAsInt()) + "元");
        detail.addProperty("thresholdAmount", yuan(activity.has("thresholdAmount") ? activity.get("thresholdAmount").getAsInt() : 0) + "元");
        detail.addProperty("totalCount", text(activity, "totalCount") + "份");
        detail.addProperty("totalUseCount", text(activity, "totalUseCount") + "次");
        detail.addProperty("validDay", text(activity, "validDay").isEmpty() ? "--" : text(activity, "validDay") + "天");
        detail.add("couponContent", activity.get("businessName"));
        return detail;
    }

    /** A new promotion goes to review (7); the name must be new. */
    private JsonElement create(ShopBackend.Request request) throws ShopBackend.Fail {
        String name = text(request.body, "name");
        for (JsonElement activity : activities) {
            if (name.equals(text(activity.getAsJsonObject(), "name"))) {
                throw new ShopBackend.Fail(40041, "活动名称" + name + "已存在");
            }
        }
        JsonObject config = request.body.getAsJsonObject("couponConfig");
        JsonObject item = find(items, "itemId", config.get("businessId"), "项目不存在");
        JsonObject activity = new JsonObject();
        activity.addProperty("id", nextId(activities, "id"));
        activity.addProperty("name", name);
        activity.add("triggerCode", request.body.get("triggerCode"));
        activity.addProperty("statusCode", 7);
        activity.add("businessType", config.get("businessType"));
        activity.add("businessId", item.get("itemId"));
        activity.add("businessName", item.get("itemName"));
        activity.addProperty("couponName", text(item, "itemName") + "券");
        for (String key : new String[]{"salePrice", "totalCount", "totalUseCount", "description"}) {
            activity.add(key, config.get(key));
        }
        activity.add("validDay", config.get("validityPeriod"));
        activity.addProperty("useDescription", config.has("verifyLimitList") ? "不可用时段已设置" : "不限时段");
        activity.addProperty("createTime", LocalDateTime.now().format(ShopBackend.TIME));
        activity.add("startTime", request.body.has("startTime") ? request.body.get("startTime") : config.get("validityStartTime"));
        activity.add("endTime", request.body.has("endTime") ? request.body.get("endTime") : config.get("validityEndTime"));
        activities.add(activity);
        return activity.get("id");
    }

    /** Only an online activity goes offline (4). */
    private JsonElement takeOffline(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject activity = find(activities, "id", request.body.get("activityId"), "活动不存在");
        if (activity.get("statusCode").getAsInt() != 3) {
            throw new ShopBackend.Fail(40042, "活动" + STATUS.get(activity.get("statusCode").getAsInt()) + "，不能下线");
        }
        activity.add("statusCode", request.body.get("status"));
        return null;
    }

    /** The description of an unavailable period: the days (type 40, 41, 10 weekly, 42 dates) and the hours. */
    private static String limitText(JsonObject limit) {
        int type = limit.get("type").getAsInt();
        StringBuilder text = new StringBuilder(type == 40 ? "法定节假日" : type == 41 ? "法定工作日" : type == 10 ? "每周" : "");
        if (type == 10) {
            for (JsonElement day : limit.getAsJsonArray("daySet")) {
                text.append(text.length() > 2 ? "、" : "").append(DAYS[day.getAsInt()]);
            }
        } else if (type == 42) {
            text.append(text(limit, "startDate")).append("至").append(text(limit, "endDate"));
        }
        int start = limit.get("startHour").getAsInt(), end = limit.get("endHour").getAsInt();
        text.append(start == 0 && end == 0 ? " 全天" : String.format(" %02d:00-%02d:00", start, end));
        return text.append("不可用").toString();
    }

    // ---- coupons of the activities

    private JsonObject coupon(JsonObject record) {
        JsonObject activity = byId(activities, "id", record.get("activityId"));
        JsonObject row = record.deepCopy();
        int status = record.get("statusCode").getAsInt();
        row.addProperty("status", COUPON_STATUS[status]);
        row.addProperty("statusDesc", COUPON_STATUS[status]);
        row.add("businessName", activity.get("businessName"));
        row.add("couponName", activity.get("couponName"));
        row.addProperty("description", text(activity, "name"));
        row.addProperty("avatarUrl", "");
        row.add("totalCount", activity.get("totalUseCount"));
        row.addProperty("usedCount", status == 3 ? 1 : 0);
        row.addProperty("surplusCount", status == 1 ? 1 : 0);
        row.addProperty("availableCount", status == 1 ? 1 : 0);
        row.addProperty("deliveryChannelName", "平台购买");
        row.add("businessType", activity.get("businessType"));
        boolean item = "service_item_coupon".equals(text(activity, "businessType"));
        row.add("discountAmount", activity.has("discountAmount") ? activity.get("discountAmount") : activity.get("salePrice"));
        row.addProperty("discountDescription", activity.has("thresholdAmount") ? "满" + yuan(activity.get("thresholdAmount").getAsInt()) + "元可用" : text(activity, "businessName"));
        JsonObject detail = new JsonObject();
        detail.add("itemId", activity.get("businessId"));
        detail.add("serviceItemName", activity.get("businessName"));
        JsonObject catalog = byId(items, "itemId", activity.get("businessId"));
        detail.add("oldAmount", catalog == null ? activity.get("salePrice") : catalog.get("price"));
        detail.add("payAmount", activity.get("salePrice"));
        detail.add("validEndTime", record.get("expireTime"));
        row.add(item ? "serviceItemCouponDetail" : "priceBreakCouponDetail", detail);
        return row;
    }

    private JsonArray couponsOf(String key, String value) {
        JsonArray list = new JsonArray();
        for (JsonElement record : coupons) {
            if (value == null || value.isEmpty() || value.equals(text(record.getAsJsonObject(), key))) {
                list.add(coupon(record.getAsJsonObject()));
            }
        }
        return list;
    }

    /** deliveryCount all, useCount still usable, usedCount used, expireCount expired. */
    private static JsonElement counts(JsonArray list) {
        int[] counts = new int[4];
        for (JsonElement coupon : list) {
            counts[coupon.getAsJsonObject().get("statusCode").getAsInt()]++;
        }
        JsonObject count = new JsonObject();
        count.addProperty("deliveryCount", String.valueOf(list.size()));
        count.addProperty("useCount", String.valueOf(counts[1]));
        count.addProperty("usedCount", String.valueOf(counts[3]));
        count.addProperty("expireCount", String.valueOf(counts[2]));
        return count;
    }

    /** Key "" every coupon of the batch, else the coupons in that state (1, 2, 3). */
    private JsonElement payRecords(ShopBackend.Request request) {
        String key = request.query.getOrDefault("key", "");
        JsonArray list = new JsonArray();
        for (JsonElement coupon : couponsOf("activityId", request.query.get("batchId"))) {
            if (key.isEmpty() || key.equals(text(coupon.getAsJsonObject(), "statusCode"))) {
                list.add(coupon);
            }
        }
        return page(list, request);
    }

    /** The used coupons, newest first, of one activity or all; a code or phone narrows them. */
    private JsonElement verifyRecords(ShopBackend.Request request) {
        String search = request.query.getOrDefault("verifyCode", "");
        JsonArray list = new JsonArray();
        for (JsonElement element : couponsOf("activityId", request.query.get("activityId"))) {
            JsonObject coupon = element.getAsJsonObject();
            if (coupon.get("statusCode").getAsInt() == 3 && (text(coupon, "verifyCode").contains(search) || text(coupon, "telephone").contains(search))) {
                list.add(coupon);
            }
        }
        List<JsonElement> sorted = new ArrayList<>();
        list.forEach(sorted::add);
        sorted.sort((a, b) -> text(b.getAsJsonObject(), "verifyTime").compareTo(text(a.getAsJsonObject(), "verifyTime")));
        JsonArray newest = new JsonArray();
        sorted.forEach(newest::add);
        return page(newest, request);
    }

    /** The coupons of the customer whose coupon code (or phone) was scanned; none is an error. */
    private JsonArray scanned(String content) throws ShopBackend.Fail {
        for (JsonElement record : coupons) {
            JsonObject coupon = record.getAsJsonObject();
            if (text(coupon, "verifyCode").equals(content) || text(coupon, "telephone").equals(content)) {
                return couponsOf("userId", text(coupon, "userId"));
            }
        }
        throw new ShopBackend.Fail(40043, "未查询到券码" + content);
    }

    /** The scanned customer's coupons in the state asked for (page 1, 2, 3): vouchers of items, and coupons. */
    private JsonElement scanPage(ShopBackend.Request request) throws ShopBackend.Fail {
        String status = request.query.getOrDefault("page", "1");
        JsonObject groups = new JsonObject();
        for (JsonElement element : scanned(request.query.get("content"))) {
            JsonObject coupon = element.getAsJsonObject();
            if (status.equals(text(coupon, "statusCode"))) {
                String name = "service_item_coupon".equals(text(coupon, "businessType")) ? "voucherGroup" : "defaultGroup";
                if (!groups.has(name)) {
                    JsonObject group = new JsonObject();
                    group.add("list", new JsonArray());
                    groups.add(name, group);
                }
                groups.getAsJsonObject(name).getAsJsonArray("list").add(coupon);
            }
        }
        return groups;
    }

    /** Each code (verifyList of the platform screens, couponList of the 核销 screen) must be a coupon still usable; all of them are then used by the staff member. */
    private JsonElement verify(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonArray list = request.body.getAsJsonArray(request.body.has("verifyList") ? "verifyList" : "couponList");
        JsonObject[] found = new JsonObject[list.size()];
        for (int i = 0; i < list.size(); i++) {
            String code = text(list.get(i).getAsJsonObject(), "verifyCode");
            for (JsonElement record : coupons) {
                if (code.equals(text(record.getAsJsonObject(), "verifyCode"))) {
                    found[i] = record.getAsJsonObject();
                }
            }
            if (found[i] == null || found[i].get("statusCode").getAsInt() != 1) {
                throw new ShopBackend.Fail(40044, "券码" + code + (found[i] == null ? "不存在" : COUPON_STATUS[found[i].get("statusCode").getAsInt()]));
            }
        }
        for (JsonObject coupon : found) {
            use(coupon, request.staff);
        }
        return null;
    }

    /** The coupon is used now by the staff member. */
    static void use(JsonObject coupon, JsonObject staff) {
        coupon.addProperty("statusCode", 3);
        coupon.addProperty("verifyTime", LocalDateTime.now().format(ShopBackend.TIME));
        coupon.add("operatorName", staff.get("nickname"));
    }

    // ---- sharing

    /** Only an online activity is shared; one row per way of sharing. */
    private JsonElement shareList(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject activity = activity(request.query.get("activityId"));
        if (activity.get("statusCode").getAsInt() != 3) {
            throw new ShopBackend.Fail(40045, "活动" + STATUS.get(activity.get("statusCode").getAsInt()) + "，不能分享");
        }
        JsonArray list = new JsonArray();
        for (JsonElement method : shareMethods) {
            JsonObject row = method.getAsJsonObject().deepCopy();
            row.add("activityId", activity.get("id"));
            row.add("activityName", activity.get("name"));
            for (String key : new String[]{"triggerCode", "businessName", "couponName", "startTime", "endTime"}) {
                row.add(key, activity.get(key));
            }
            JsonObject params = new JsonObject();
            params.add("1", activity.get("name"));
            row.add("messageTemplateParam", params);
            list.add(row);
        }
        return list;
    }

    private JsonElement shareInfo(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject activity = activity(request.query.get("activityId"));
        JsonObject item = byId(items, "itemId", activity.get("businessId"));
        JsonObject info = new JsonObject();
        info.addProperty("shareLink", "https://m.shop.example/coupon/" + text(activity, "id") + "?method=" + request.query.get("methodId"));
        for (String key : new String[]{"salePrice", "couponName", "businessName", "businessId", "totalUseCount", "discountAmount", "thresholdAmount"}) {
            info.add(key, activity.get(key));
        }
        info.add("originalAmount", activity.has("thresholdAmount") ? activity.get("thresholdAmount") : item.get("price"));
        info.add("businessSalePrice", item == null ? activity.get("salePrice") : item.get("price"));
        return info;
    }

    private static String yuan(int cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }
}
