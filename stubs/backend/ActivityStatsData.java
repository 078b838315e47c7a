package backend;

import static backend.ShopBackend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in: what happened in each marketing activity, from seed.json. A
 * participation (activityJoins) is one customer taking one prize, bought on their own (channel 1),
 * through a staff member (2) or through another customer's share (3); the coupons it issued
 * (activityCoupons) are used, voided, extended and made stackable here. Customer figures, sales
 * and verifications by day or month, staff commissions and records are all computed from these
 * rows on each call. Coupon status: 1 usable, 2 expired (usable past its valid time), 3 verified,
 * 10 voided.
 */
final class ActivityStatsData {

    private final JsonArray activities;

    private final JsonArray joins;

    private final JsonArray coupons;

    private final JsonArray customers;

    private final JsonArray staff;

    private final LocalTime dayStart;

    ActivityStatsData(JsonObject seed) {
        activities = seed.getAsJsonArray("activities");
        joins = seed.getAsJsonArray("activityJoins");
        coupons = seed.getAsJsonArray("activityCoupons");
        customers = seed.getAsJsonArray("customers");
        staff = seed.getAsJsonArray("staff");
        dayStart = LocalTime.parse(text(seed.getAsJsonObject("club"), "settlementTime"));
    }

    void register(Map<String, ShopBackend.Route> routes) {
        String base = "/activity/api/b/v1/";
        routes.put("GET " + base + "statistics/shopshare/custom/data", this::customerData);
        routes.put("GET " + base + "user/shopshare/activity/page", this::customerPage);
        routes.put("GET " + base + "delivery/shopshare/user/participation/list", this::participations);
        routes.put("GET " + base + "statistics/shopshare/activity/achievement", this::achievement);
        routes.put("GET " + base + "statistics/shopshare/activity/achievement/prize/day", r -> byDay(r, false));
        routes.put("GET " + base + "statistics/shopshare/activity/achievement/verify/day", r -> byDay(r, true));
        routes.put("GET " + base + "statistics/shopshare/activity/achievement/prize/month", r -> byMonth(r, false));
        routes.put("GET " + base + "statistics/shopshare/activity/achievement/verify/month", r -> byMonth(r, true));
        routes.put("GET " + base + "statistics/shopshare/activity/staff/commission/list", this::staffCommissions);
        routes.put("GET " + base + "delivery/shopshare/activity/staff/commission/detail", this::staffCommissionDetail);
        routes.put("GET " + base + "delivery/shopshare/activity/prize/record/list", this::prizeRecords);
        routes.put("GET " + base + "coupon-verify/shopshare/activity/record/list", this::verifyRecords);
        routes.put("GET " + base + "coupon/shopshare/activity/data/list", this::couponList);
        routes.put("GET " + base + "coupon/shopshare/list/coupon/type/count", this::couponTypeCounts);
        routes.put("GET " + base + "statistics/activity/coupon/channel/count", this::couponStatusCounts);
        routes.put("POST " + base + "coupon/shopshare/activity/data/update/stackable", r -> updateCoupons(r, "isStackable"));
        routes.put("POST " + base + "coupon/shopshare/activity/data/update/valid/time", r -> updateCoupons(r, "validTime"));
        routes.put("POST " + base + "coupon/shopshare/activity/data/update/status", r -> updateCoupons(r, "status"));
    }

    // ---- customers

    /** Customers of the activity, new ones (registered since it started), yesterday's, and per staff member. */
    private JsonElement customerData(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject activity = ActivityData.activity(activities, request.query.get("activityId"));
        String yesterday = businessDay(LocalDateTime.now().format(ShopBackend.TIME)).minusDays(1).toString();
        Set<Long> all = new LinkedHashSet<>(), fresh = new LinkedHashSet<>(), lastDay = new LinkedHashSet<>(), lastDayNew = new LinkedHashSet<>();
        Map<Long, Set<Long>> bySeller = new LinkedHashMap<>();
        for (JsonObject join : joins(activity, t -> true)) {
            long user = num(join, "userId");
            boolean isNew = isNew(activity, user);
            all.add(user);
            if (isNew) {
                fresh.add(user);
            }
            if (businessDay(text(join, "time")).toString().equals(yesterday)) {
                lastDay.add(user);
                if (isNew) {
                    lastDayNew.add(user);
                }
            }
            if (num(join, "channel") == 2) {
                bySeller.computeIfAbsent(num(join, "sellerId"), k -> new LinkedHashSet<>()).add(user);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("customerNum", all.size());
        data.addProperty("newCustomerNum", fresh.size());
        data.addProperty("yesterdayCustomerNum", lastDay.size());
        data.addProperty("yesterdayNewCustomerNum", lastDayNew.size());
        JsonArray sellers = new JsonArray();
        for (Map.Entry<Long, Set<Long>> seller : bySeller.entrySet()) {
            JsonObject row = new JsonObject();
            row.add("sellerName", find(staff, "id", seller.getKey()).get("nickname"));
            row.addProperty("customNum", seller.getValue().size());
            row.addProperty("avatarUrl", text(find(staff, "id", seller.getKey()), "avatar"));
            sellers.add(row);
        }
        data.add("sellerCustomVOList", sellers);
        return data;
    }

    /** The activity's customers, matched by phone or name, with how often each took part. */
    private JsonElement customerPage(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject activity = ActivityData.activity(activities, request.query.get("activityId"));
        String key = request.query.getOrDefault("key", "");
        Map<Long, Integer> counts = new LinkedHashMap<>();
        for (JsonObject join : joins(activity, t -> true)) {
            counts.merge(num(join, "userId"), 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, Integer> entry : counts.entrySet()) {
            JsonObject customer = find(customers, "id", entry.getKey());
            if (text(customer, "phone").contains(key) || text(customer, "nickname").contains(key)) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", entry.getKey());
                row.add("nickname", customer.get("nickname"));
                row.add("phone", customer.get("phone"));
                row.addProperty("avatarUrl", "");
                row.addProperty("participationNum", entry.getValue());
                row.addProperty("isNewCustomer", isNew(activity, entry.getKey()) ? 1 : 0);
                row.add("labelList", new JsonArray());
                list.add(row);
            }
        }
        return ShopBackend.page(list, request);
    }

    private JsonElement participations(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject activity = ActivityData.activity(activities, request.query.get("activityId"));
        JsonArray list = new JsonArray();
        for (JsonObject join : joins(activity, t -> true)) {
            if (text(join, "userId").equals(request.query.get("userId"))) {
                JsonObject row = record(activity, join);
                row.add("deliveryTime", join.get("time"));
                row.addProperty("isWin", 1);
                row.addProperty("sellerType", num(join, "channel"));
                row.add("sellerName", num(join, "channel") == 2 ? find(staff, "id", num(join, "sellerId")).get("nickname") : null);
                list.add(row);
            }
        }
        return list;
    }

    // ---- achievement and commissions

    private JsonElement achievement(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject activity = ActivityData.activity(activities, request.query.get("activityId"));
        String[] names = {"", "autonomy", "staffExpand", "customerShare"};
        long[] count = new long[4], price = new long[4];
        for (JsonObject join : joins(activity, range(request))) {
            int channel = (int) num(join, "channel");
            count[channel]++;
            count[0]++;
            price[channel] += num(join, "orderPrice");
            price[0] += num(join, "orderPrice");
        }
        JsonObject data = new JsonObject();
        data.addProperty("prizeNum", count[0]);
        data.addProperty("saleTotalPrice", price[0]);
        for (int i = 1; i < 4; i++) {
            data.addProperty(names[i] + "PrizeNum", count[i]);
            data.addProperty(names[i] + "SaleTotalPrice", price[i]);
        }
        data.addProperty("orderNum", count[0]);
        data.addProperty("orderVerifyNum", verified(activity, range(request)).size());
        return data;
    }

    /** Per business day: the sales (or, without a price, the prizes taken) or the verifications. */
    private JsonElement byDay(ShopBackend.Request request, boolean verify) throws ShopBackend.Fail {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Long> day : days(request, verify).entrySet()) {
            list.add(stat(day.getKey(), businessStart(day.getKey()), businessStart(day.getKey()).plusDays(1), day.getValue()));
        }
        return list;
    }

    private JsonElement byMonth(ShopBackend.Request request, boolean verify) throws ShopBackend.Fail {
        Map<String, JsonObject> years = new LinkedHashMap<>();
        Map<String, long[]> months = new LinkedHashMap<>();
        for (Map.Entry<String, Long> day : days(request, verify).entrySet()) {
            months.computeIfAbsent(day.getKey().substring(0, 7), k -> new long[1])[0] += day.getValue();
        }
        for (Map.Entry<String, long[]> month : months.entrySet()) {
            String year = month.getKey().substring(0, 4);
            JsonObject row = years.computeIfAbsent(year, k -> {
                JsonObject y = new JsonObject();
                y.addProperty("year", Integer.parseInt(k));
                y.add("achievementDateStatisticsList", new JsonArray());
                return y;
            });
            LocalDateTime start = businessStart(month.getKey() + "-01");
            row.getAsJsonArray("achievementDateStatisticsList").add(stat(month.getKey(), start, start.plusMonths(1), month.getValue()[0]));
        }
        JsonArray list = new JsonArray();
        years.values().forEach(list::add);
        return list;
    }

    private JsonElement staffCommissions(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject activity = ActivityData.activity(activities, request.query.get("activityId"));
        Map<Long, long[]> bySeller = new LinkedHashMap<>();
        for (JsonObject join : joins(activity, t -> true)) {
            if (num(join, "channel") == 2) {
                long[] sums = bySeller.computeIfAbsent(num(join, "sellerId"), k -> new long[3]);
                sums[0]++;
                sums[1] += num(join, "orderPrice");
                sums[2] += commission(activity, join);
            }
        }
        JsonArray list = new JsonArray();
        long achievement = 0, commission = 0;
        for (Map.Entry<Long, long[]> seller : bySeller.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("id", seller.getKey());
            row.add("nickname", find(staff, "id", seller.getKey()).get("nickname"));
            row.addProperty("prizeNum", seller.getValue()[0]);
            row.addProperty("achievement", seller.getValue()[1]);
            row.addProperty("commission", seller.getValue()[2]);
            achievement += seller.getValue()[1];
            commission += seller.getValue()[2];
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("achievement", achievement);
        data.addProperty("commission", commission);
        data.add("staffAchievementVOList", list);
        return data;
    }

    private JsonElement staffCommissionDetail(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject activity = ActivityData.activity(activities, request.query.get("activityId"));
        JsonObject member = find(staff, "id", Long.parseLong(request.query.getOrDefault("staffId", "0")));
        JsonArray list = new JsonArray();
        for (JsonObject join : joins(activity, t -> true)) {
            if (num(join, "channel") == 2 && text(join, "sellerId").equals(request.query.get("staffId"))) {
                JsonObject row = record(activity, join);
                row.addProperty("commission", commission(activity, join));
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("staffName", member.get("nickname"));
        data.add("phone", member.get("phone"));
        data.addProperty("avatarUrl", text(member, "avatar"));
        data.add("activityStaffCommissionListVOList", list);
        return data;
    }

    private JsonElement prizeRecords(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject activity = ActivityData.activity(activities, request.query.get("activityId"));
        JsonArray list = new JsonArray();
        for (JsonObject join : joins(activity, range(request))) {
            list.add(record(activity, join));
        }
        return ShopBackend.page(list, request);
    }

    private JsonElement verifyRecords(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject activity = ActivityData.activity(activities, request.query.get("activityId"));
        JsonArray list = new JsonArray();
        for (JsonObject coupon : verified(activity, range(request))) {
            JsonObject join = find(joins, "id", num(coupon, "joinId"));
            JsonObject used = couponRow(activity, coupon);
            used.add("userCouponId", coupon.get("id"));
            used.addProperty("verifyCount", text(coupon, "usedNum"));
            JsonObject row = new JsonObject();
            row.add("operatorName", coupon.get("operatorName"));
            row.add("orderPrice", join.get("orderPrice"));
            row.add("time", coupon.get("verifyTime"));
            row.add("userPrizeVerifyCouponVOList", new JsonArray());
            row.getAsJsonArray("userPrizeVerifyCouponVOList").add(used);
            list.add(row);
        }
        return ShopBackend.page(list, request);
    }

    // ---- issued coupons

    /** The activity's coupons in one status, of one type when given, whose holder matches the search. */
    private JsonElement couponList(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject activity = ActivityData.activity(activities, request.query.get("activityId"));
        String type = request.query.get("couponType");
        JsonArray list = new JsonArray();
        for (JsonObject coupon : coupons(activity, request)) {
            JsonObject row = couponRow(activity, coupon);
            if (statusOf(coupon) == num(request.query, "status") && (type == null || text(row, "couponType").equals(type))) {
                list.add(row);
            }
        }
        return list;
    }

    private JsonElement couponTypeCounts(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject activity = ActivityData.activity(activities, request.query.get("activityId"));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject coupon : coupons(activity, request)) {
            if (statusOf(coupon) == num(request.query, "status")) {
                counts.merge(text(couponRow(activity, coupon), "couponType"), 1, Integer::sum);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("couponType", Integer.parseInt(count.getKey()));
            row.addProperty("couponNum", count.getValue());
            list.add(row);
        }
        return list;
    }

    private JsonElement couponStatusCounts(ShopBackend.Request request) throws ShopBackend.Fail {
        int[] counts = new int[11];
        for (JsonObject coupon : coupons(ActivityData.activity(activities, request.query.get("activityId")), request)) {
            counts[statusOf(coupon)]++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("availableCouponNum", counts[1]);
        data.addProperty("expireCouponNum", counts[2]);
        data.addProperty("verifiedCouponNum", counts[3]);
        data.addProperty("cancelCouponNum", counts[10]);
        return data;
    }

    /**
     * Stackable sets the flag, valid time extends the coupons (an expired one becomes usable), and
     * status voids a usable coupon or restores a voided one; verified coupons are left as they are.
     */
    private JsonElement updateCoupons(ShopBackend.Request request, String field) throws ShopBackend.Fail {
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement id : request.body.getAsJsonArray("userCouponIds")) {
            JsonObject coupon = find(coupons, "id", id.getAsLong());
            if (coupon.size() == 0 || num(coupon, "status") == 3) {
                throw new ShopBackend.Fail(40020, "卡券已核销或不存在");
            }
            chosen.add(coupon);
        }
        if (field.equals("validTime") && text(request.body, "validTime").compareTo(LocalDateTime.now().format(ShopBackend.TIME)) <= 0) {
            throw new ShopBackend.Fail(40021, "到期时间需晚于当前时间");
        }
        for (JsonObject coupon : chosen) {
            if (field.equals("status")) {
                coupon.addProperty("status", num(coupon, "status") == 10 ? 1 : 10);
            } else {
                coupon.add(field, request.body.get(field));
            }
            coupon.addProperty("operationTime", LocalDateTime.now().format(ShopBackend.TIME));
            coupon.add("operatorName", request.staff.get("nickname"));
        }
        return null;
    }

    // ---- helpers

    private List<JsonObject> joins(JsonObject activity, Predicate<String> when) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : joins) {
            JsonObject join = element.getAsJsonObject();
            if (num(join, "activityId") == num(activity, "activityId") && when.test(text(join, "time"))) {
                list.add(join);
            }
        }
        return list;
    }

    /** The activity's coupons whose holder's phone or name holds the searchWord. */
    private List<JsonObject> coupons(JsonObject activity, ShopBackend.Request request) {
        String word = request.query.getOrDefault("searchWord", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : coupons) {
            JsonObject coupon = element.getAsJsonObject();
            JsonObject join = find(joins, "id", num(coupon, "joinId"));
            JsonObject customer = find(customers, "id", num(join, "userId"));
            if (num(join, "activityId") == num(activity, "activityId")
                    && (text(customer, "phone").contains(word) || text(customer, "nickname").contains(word))) {
                list.add(coupon);
            }
        }
        return list;
    }

    private List<JsonObject> verified(JsonObject activity, Predicate<String> when) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject coupon : coupons(activity, new ShopBackend.Request())) {
            if (num(coupon, "usedNum") > 0 && when.test(text(coupon, "verifyTime"))) {
                list.add(coupon);
            }
        }
        return list;
    }

    private static int statusOf(JsonObject coupon) {
        int status = (int) num(coupon, "status");
        return status == 1 && text(coupon, "validTime").compareTo(LocalDateTime.now().format(ShopBackend.TIME)) < 0 ? 2 : status;
    }

    /** A coupon as the lists show it: its config's name and type, its holder, its use and times. */
    private JsonObject couponRow(JsonObject activity, JsonObject coupon) {
        JsonObject join = find(joins, "id", num(coupon, "joinId"));
        JsonObject customer = find(customers, "id", num(join, "userId"));
        JsonObject config = new JsonObject();
        for (JsonElement prize : ActivityData.prizes(activity)) {
            for (JsonElement element : prize.getAsJsonObject().getAsJsonArray("activityCouponConfigDTOS")) {
                if (num(element.getAsJsonObject(), "id") == num(coupon, "couponConfigId")) {
                    config = element.getAsJsonObject();
                }
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", text(coupon, "id"));
        row.add("couponName", config.get("couponName"));
        row.add("couponType", config.get("couponType"));
        row.add("couponTotalUseNum", config.get("totalUseCount"));
        row.add("couponUsedNum", coupon.get("usedNum"));
        row.add("nickname", customer.get("nickname"));
        row.add("telephone", customer.get("phone"));
        row.addProperty("avatarUrl", "");
        row.add("receiveTime", join.get("time"));
        row.add("validTime", coupon.get("validTime"));
        row.add("operationTime", coupon.get("operationTime"));
        row.add("operatorName", coupon.get("operatorName"));
        row.addProperty("status", statusOf(coupon));
        return row;
    }

    /** A participation with its customer, price, prize and the coupons it issued. */
    private JsonObject record(JsonObject activity, JsonObject join) {
        JsonObject customer = find(customers, "id", num(join, "userId"));
        JsonObject row = new JsonObject();
        row.add("nickname", customer.get("nickname"));
        row.add("telephone", customer.get("phone"));
        row.addProperty("avatarUrl", "");
        row.add("orderPrice", join.get("orderPrice"));
        row.addProperty("orderStatus", 1);
        row.add("time", join.get("time"));
        row.add("prizeName", find(ActivityData.prizes(activity), "id", num(join, "prizeId")).get("name"));
        JsonArray issued = new JsonArray();
        for (JsonElement element : coupons) {
            if (num(element.getAsJsonObject(), "joinId") == num(join, "id")) {
                JsonObject coupon = couponRow(activity, element.getAsJsonObject());
                coupon.add("userCouponId", element.getAsJsonObject().get("id"));
                issued.add(coupon);
            }
        }
        row.add("userPrizeCouponVOList", issued);
        return row;
    }

    /** A fixed amount (type 1) or a share of the price in hundredths of a percent (type 2). */
    private static long commission(JsonObject activity, JsonObject join) {
        JsonObject prize = find(ActivityData.prizes(activity), "id", num(join, "prizeId"));
        long value = num(prize, "sellCommissionValue");
        return num(prize, "sellCommissionType") == 2 ? num(join, "orderPrice") * value / 10000 : value;
    }

    private Map<String, Long> days(ShopBackend.Request request, boolean verify) throws ShopBackend.Fail {
        JsonObject activity = ActivityData.activity(activities, request.query.get("activityId"));
        boolean priced = num(ActivityData.prizes(activity).get(0).getAsJsonObject(), "salePrice") > 0;
        Map<String, Long> days = new TreeMap<>();
        if (verify) {
            for (JsonObject coupon : verified(activity, range(request))) {
                days.merge(businessDay(text(coupon, "verifyTime")).toString(), num(coupon, "usedNum"), Long::sum);
            }
        } else {
            for (JsonObject join : joins(activity, range(request))) {
                days.merge(businessDay(text(join, "time")).toString(), priced ? num(join, "orderPrice") : 1, Long::sum);
            }
        }
        return days;
    }

    private JsonObject stat(String label, LocalDateTime start, LocalDateTime end, long value) {
        JsonObject row = new JsonObject();
        row.addProperty("statisticsDate", label);
        row.addProperty("detailStartDate", start.format(ShopBackend.TIME));
        row.addProperty("detailEndDate", end.minusSeconds(1).format(ShopBackend.TIME));
        row.addProperty("statisticsValue", value);
        return row;
    }

    private LocalDate businessDay(String time) {
        return LocalDateTime.parse(time, ShopBackend.TIME).minusHours(dayStart.getHour()).minusMinutes(dayStart.getMinute()).toLocalDate();
    }

    private LocalDateTime businessStart(String date) {
        return LocalDate.parse(date).atTime(dayStart);
    }

    /** The activity's customer counts as new when they registered after it started. */
    private boolean isNew(JsonObject activity, long userId) {
        return text(find(customers, "id", userId), "createTime").compareTo(text(activity, "actualStartTime")) >= 0;
    }

    private static Predicate<String> range(ShopBackend.Request request) {
        String start = request.query.getOrDefault("startTime", "").replace('/', '-');
        String end = request.query.getOrDefault("endTime", "").replace('/', '-');
        return time -> !time.isEmpty() && time.compareTo(start) >= 0 && (end.isEmpty() || time.compareTo(end) <= 0);
    }

    private static JsonObject find(JsonArray array, String field, long value) {
        for (JsonElement element : array) {
            if (num(element.getAsJsonObject(), field) == value) {
                return element.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static long num(Map<String, String> query, String name) {
        return Long.parseLong(query.getOrDefault(name, "0"));
    }

    private static long num(JsonObject object, String name) {
        return ShopBackend.num(object, name);
    }
}
