package backend;

import static backend.ShopBackend.num;
import static backend.ShopBackend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the activity service's marketing activities from seed.json (the
 * activities HomeData counts, their prizes and coupon configs in the form the app sends them,
 * the template categories and templates), and the calls that create, list, edit, publish, take
 * offline, share (with a plain placeholder poster, stubs/backend/poster.png) and configure them.
 * The status is kept as HomeData reads it (NEW, ONGOING, OFFLINE, DELETED) and sent as the app's
 * numbers 1, 2, 4, -1.
 */
final class ActivityData {

    private static final List<String> STATUS = Arrays.asList("DELETED", "", "NEW", "ONGOING", "", "OFFLINE");

    private final JsonObject seed;

    private final JsonArray activities;

    private final JsonArray joins;

    /** The last id given to a new prize or coupon config. */
    private long nextId = 10000;

    ActivityData(JsonObject seed) {
        this.seed = seed;
        activities = seed.getAsJsonArray("activities");
        joins = seed.getAsJsonArray("activityJoins");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        String base = "/activity/api/b/v1/";
        routes.put("GET " + base + "category/shopshare/list", r -> seed.get("activityCategories"));
        routes.put("GET " + base + "entrance/shopshare/list", this::templates);
        routes.put("GET " + base + "info/shopshare/page", this::page);
        routes.put("GET " + base + "info/shopshare/data/detail", r -> detailInfo(activity(r.query.get("activityId"))));
        routes.put("GET " + base + "info/shopshare/detail", r -> listDetail(activity(r.query.get("activityId"))));
        routes.put("GET " + base + "info/prize/coupon-config/detail", r -> couponDetail(r.query.get("couponConfigId")));
        routes.put("POST " + base + "info/shopshare/new", this::create);
        routes.put("POST " + base + "info/shopshare/update", this::update);
        routes.put("POST " + base + "info/shopshare/update/status", this::updateStatus);
        routes.put("POST " + base + "share/shopshare/code/create", this::shareCode);
        routes.put("POST " + base + "prize/shopshare/commission/update", this::updateCommission);
        routes.put("POST " + base + "ext/shopshare/update", this::updateShareReward);
        routes.put("GET " + base + "info/shopshare/sms/message", this::smsMessage);
        routes.put("GET " + base + "verify/platform/list", r -> seed.get("verifyPlatforms"));
        routes.put("POST " + base + "verify/shopshare/limit/format", r -> new JsonPrimitive(verifyLimitText(r.body)));
    }

    private JsonElement templates(ShopBackend.Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement template : seed.getAsJsonArray("activityTemplates")) {
            if (request.query.getOrDefault("categoryId", "").equals(text(template.getAsJsonObject(), "categoryId"))) {
                list.add(template);
            }
        }
        return list;
    }

    /** The activities whose status number is in the comma list, newest first, one page. */
    private JsonElement page(ShopBackend.Request request) {
        List<String> wanted = Arrays.asList(request.query.getOrDefault("activityStatus", "").split(","));
        JsonArray list = new JsonArray();
        for (int i = activities.size() - 1; i >= 0; i--) {
            JsonObject activity = activities.get(i).getAsJsonObject();
            if (wanted.contains(String.valueOf(status(activity)))) {
                list.add(row(activity));
            }
        }
        return ShopBackend.page(list, request);
    }

    private JsonObject row(JsonObject activity) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"activityId", "name", "actualStartTime", "actualEndTime", "triggerCode"}) {
            row.add(key, activity.get(key));
        }
        row.addProperty("status", status(activity));
        row.addProperty("imageUrl", text(template(activity), "imageUrl"));
        row.add("totalActivityBrowseCount", activity.get("browseCount"));
        row.add("totalActivityShareCount", activity.get("shareCount"));
        row.addProperty("totalActivityParticipateCount", joinsOf(activity, 0));
        row.addProperty("deliveredCount", joinsOf(activity, 0));
        JsonObject prize = prizes(activity).get(0).getAsJsonObject();
        row.add("activityPrizeConfigId", prize.get("id"));
        for (String key : new String[]{"salePrice", "sellCommissionType", "sellCommissionValue"}) {
            row.add(key, prize.get(key));
        }
        for (Map.Entry<String, JsonElement> limit : activity.getAsJsonObject("activityExt").entrySet()) {
            row.add(limit.getKey(), limit.getValue());
        }
        row.addProperty("prizeDescription", prizeText(activity));
        return row;
    }

    /** The activity as the editor reads it back (ActivityDetailInfo). */
    private JsonObject detailInfo(JsonObject activity) {
        JsonObject info = activity.deepCopy();
        info.addProperty("status", status(activity));
        return info;
    }

    /** The activity's configuration as the detail screen shows it (ActListDetail). */
    private JsonObject listDetail(JsonObject activity) {
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"activityId", "name", "actualStartTime", "actualEndTime", "triggerCode"}) {
            detail.add(key, activity.get(key));
        }
        detail.addProperty("status", status(activity));
        JsonObject ext = activity.getAsJsonObject("activityExt").deepCopy();
        for (String key : new String[]{"dailyLotteryLimit", "totalLotteryLimit", "dailyWinLimit", "totalWinLimit"}) {
            ext.add(key, activity.get(key));
        }
        detail.add("activityExtVO", ext);
        JsonArray prizes = new JsonArray();
        for (JsonElement element : prizes(activity)) {
            JsonObject prize = element.getAsJsonObject().deepCopy();
            JsonArray coupons = new JsonArray();
            for (JsonElement coupon : prize.getAsJsonArray("activityCouponConfigDTOS")) {
                JsonObject vo = coupon.getAsJsonObject().deepCopy();
                vo.add("couponConfigId", vo.get("id"));
                vo.add("couponDetailName", vo.get("couponItemName"));
                coupons.add(vo);
            }
            prize.add("activityCouponConfigVOS", coupons);
            int delivered = joinsOf(activity, num(prize, "id"));
            prize.addProperty("deliveredCount", delivered);
            prize.addProperty("remainCount", num(prize, "isPrizeLimit") == 1 ? String.valueOf(num(prize, "totalCount") - delivered) : "不限");
            JsonObject limit = prize.getAsJsonObject("deliveryLimitDTO");
            if (limit != null) {
                detail.addProperty("deliveryLimit", "每人" + num(limit, "period") + "天" + num(limit, "maxCount") + "份");
            }
            prizes.add(prize);
        }
        detail.add("prizeConfigVOS", prizes);
        return detail;
    }

    private JsonElement couponDetail(String couponConfigId) throws ShopBackend.Fail {
        for (JsonElement activity : activities) {
            for (JsonElement prize : prizes(activity.getAsJsonObject())) {
                for (JsonElement element : prize.getAsJsonObject().getAsJsonArray("activityCouponConfigDTOS")) {
                    JsonObject coupon = element.getAsJsonObject();
                    if (text(coupon, "id").equals(couponConfigId)) {
                        JsonObject detail = new JsonObject();
                        detail.add("couponType", coupon.get("couponType"));
                        detail.add("couponName", coupon.get("couponName"));
                        detail.add("totalCount", coupon.get("totalUseCount"));
                        detail.add("appointItem", coupon.get("couponItemName"));
                        detail.addProperty("validityText", num(coupon, "validityType") == 2
                                ? text(coupon, "validityStartTime") + " 至 " + text(coupon, "validityEndTime")
                                : "领取后" + num(coupon, "validityPeriod") + "天内有效");
                        detail.addProperty("isStackable", num(coupon, "isStackable") == 1 ? "可叠加" : "不可叠加");
                        return detail;
                    }
                }
            }
        }
        throw new ShopBackend.Fail(404, "卡券不存在");
    }

    /** A new activity (draft or online) with ids given to its prizes and coupons. */
    private JsonElement create(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject activity = request.body.deepCopy();
        long id = 0;
        for (JsonElement element : activities) {
            id = Math.max(id, num(element.getAsJsonObject(), "activityId"));
        }
        activity.addProperty("activityId", id + 1);
        activity.addProperty("browseCount", 0);
        activity.addProperty("shareCount", 0);
        JsonObject ext = new JsonObject();
        for (String key : new String[]{"addLotteryLimit", "maxLotteryLimit", "activityMaxLotteryLimit"}) {
            ext.addProperty(key, 0);
        }
        activity.add("activityExt", ext);
        save(activity, request.body);
        activities.add(activity);
        return new JsonPrimitive(String.valueOf(id + 1));
    }

    private JsonElement update(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject activity = activity(text(request.body, "activityId"));
        save(activity, request.body);
        return null;
    }

    /** Takes the editor's fields; the name must be free and the time range the right way round. */
    private void save(JsonObject activity, JsonObject body) throws ShopBackend.Fail {
        for (JsonElement element : activities) {
            JsonObject other = element.getAsJsonObject();
            if (other != activity && status(other) != -1 && text(other, "name").equals(text(body, "name"))) {
                throw new ShopBackend.Fail(40010, "活动名称已存在");
            }
        }
        if (text(body, "actualEndTime").compareTo(text(body, "actualStartTime")) <= 0) {
            throw new ShopBackend.Fail(40011, "结束时间需晚于开始时间");
        }
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (!field.getKey().equals("activityId") && !field.getKey().equals("status")) {
                activity.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        for (JsonElement prize : prizes(activity)) {
            if (num(prize.getAsJsonObject(), "id") == 0) {
                prize.getAsJsonObject().addProperty("id", ++nextId);
            }
            for (JsonElement coupon : prize.getAsJsonObject().getAsJsonArray("activityCouponConfigDTOS")) {
                if (num(coupon.getAsJsonObject(), "id") == 0) {
                    coupon.getAsJsonObject().addProperty("id", ++nextId);
                }
            }
        }
        activity.addProperty("status", STATUS.get((int) num(body, "status") + 1));
    }

    private JsonElement updateStatus(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject activity = activity(text(request.body, "activityId"));
        activity.addProperty("status", STATUS.get((int) num(request.body, "status") + 1));
        return null;
    }

    /** The share text and link of an activity for the staff member sharing it; counts the share. */
    private JsonElement shareCode(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject activity = activity(text(request.body, "activityId"));
        activity.addProperty("shareCount", num(activity, "shareCount") + 1);
        JsonObject prize = prizes(activity).get(0).getAsJsonObject();
        JsonObject share = new JsonObject();
        share.add("activityName", activity.get("name"));
        share.addProperty("activityPosterPrizeText", prizeText(activity));
        share.addProperty("activityPosterUrl", Paths.get("stubs", "backend", "poster.png").toUri().toString());
        share.addProperty("activityShareShortUrl", "https://m.shop.example/a/" + num(activity, "activityId") + "?s=" + text(request.staff, "id"));
        share.add("salePrice", prize.get("salePrice"));
        return share;
    }

    private JsonElement updateCommission(ShopBackend.Request request) throws ShopBackend.Fail {
        for (JsonElement prize : prizes(activity(text(request.body, "activityId")))) {
            if (text(prize.getAsJsonObject(), "id").equals(text(request.body, "activityPrizeConfigId"))) {
                prize.getAsJsonObject().add("sellCommissionType", request.body.get("sellCommissionType"));
                prize.getAsJsonObject().add("sellCommissionValue", request.body.get("sellCommissionValue"));
                return null;
            }
        }
        throw new ShopBackend.Fail(404, "奖项不存在");
    }

    private JsonElement updateShareReward(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject ext = activity(text(request.body, "activityId")).getAsJsonObject("activityExt");
        for (String key : new String[]{"addLotteryLimit", "maxLotteryLimit", "activityMaxLotteryLimit"}) {
            ext.add(key, request.body.get(key));
        }
        return null;
    }

    /** The SMS that promotes an activity: the club's template with the activity's name, dates and link. */
    private JsonElement smsMessage(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject activity = activity(request.query.get("activityId"));
        JsonObject message = seed.getAsJsonObject("activitySms").deepCopy();
        for (String key : new String[]{"activityId", "name", "actualStartTime", "actualEndTime", "triggerCode"}) {
            message.add(key.equals("name") ? "activityName" : key, activity.get(key));
        }
        message.addProperty("activityPosterPrizeText", prizeText(activity));
        JsonObject params = new JsonObject();
        params.add("1", activity.get("name"));
        params.addProperty("2", text(activity, "actualEndTime").substring(0, 10));
        params.addProperty("3", "https://m.shop.example/a/" + num(activity, "activityId"));
        message.add("messageTemplateParam", params);
        return message;
    }

    /** A use limit in words: which weekdays or dates, and which hours. */
    private static String verifyLimitText(JsonObject limit) {
        String days = limit.has("daySet") ? "每周" + limit.get("daySet").toString().replaceAll("[\\[\\]\"]", "")
                : text(limit, "startDate") + "至" + text(limit, "endDate");
        return days + (text(limit, "startHour").isEmpty() ? "" : " " + text(limit, "startHour") + "-" + text(limit, "endHour")) + "不可用";
    }

    // ---- helpers

    private JsonObject activity(String id) throws ShopBackend.Fail {
        return activity(activities, id);
    }

    static JsonObject activity(JsonArray activities, String id) throws ShopBackend.Fail {
        for (JsonElement element : activities) {
            if (text(element.getAsJsonObject(), "activityId").equals(id) && status(element.getAsJsonObject()) != -1) {
                return element.getAsJsonObject();
            }
        }
        throw new ShopBackend.Fail(404, "活动不存在");
    }

    static int status(JsonObject activity) {
        return STATUS.indexOf(text(activity, "status")) - 1;
    }

    static JsonArray prizes(JsonObject activity) {
        return activity.getAsJsonArray("activityPrizeConfigDTO");
    }

    private JsonObject template(JsonObject activity) {
        for (JsonElement template : seed.getAsJsonArray("activityTemplates")) {
            if (text(template.getAsJsonObject(), "id").equals(text(activity, "entranceId"))) {
                return template.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** The coupons the activity gives, by name. */
    private static String prizeText(JsonObject activity) {
        StringBuilder text = new StringBuilder();
        for (JsonElement prize : prizes(activity)) {
            for (JsonElement coupon : prize.getAsJsonObject().getAsJsonArray("activityCouponConfigDTOS")) {
                text.append(text.length() == 0 ? "" : "、").append(text(coupon.getAsJsonObject(), "couponName"));
            }
        }
        return text.toString();
    }

    /** Participations in the activity, of one prize or (0) of all. */
    private int joinsOf(JsonObject activity, long prizeId) {
        int n = 0;
        for (JsonElement element : joins) {
            JsonObject join = element.getAsJsonObject();
            if (num(join, "activityId") == num(activity, "activityId") && (prizeId == 0 || num(join, "prizeId") == prizeId)) {
                n++;
            }
        }
        return n;
    }
}
