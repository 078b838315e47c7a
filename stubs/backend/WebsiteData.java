package backend;

import static backend.PlatformData.byId;
import static backend.PlatformData.find;
import static backend.ShopBackend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: the club's micro-website. Its sections in their order (banners,
 * the club's address, phone and Wi-Fi, the featured activities, projects and technicians, each
 * read from the seed's website part and the shared activities, items and techs) with their
 * edits; and its visitors over the last seven business days, counted from the browse events
 * HomeData keeps (the site's home page, the technicians' cards and moments), by technician, by
 * page and by day.
 */
final class WebsiteData {

    private static final Map<String, String> PAGES = Map.of("browse_club", "门店首页", "browse_card", "技师名片", "browse_moment", "技师动态");

    private final JsonObject club;

    private final JsonArray events;

    private final JsonArray techs;

    private final JsonArray items;

    private final JsonArray activities;

    private final JsonObject website;

    private final JsonArray sections;

    private final JsonArray banners;

    WebsiteData(JsonObject seed) {
        club = seed.getAsJsonObject("club");
        events = seed.getAsJsonArray("events");
        techs = seed.getAsJsonArray("techs");
        items = seed.getAsJsonArray("items");
        activities = seed.getAsJsonArray("activities");
        website = seed.getAsJsonObject("website");
        sections = website.getAsJsonArray("sections");
        banners = website.getAsJsonArray("banners");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /track/api/c/v1/visitor/list", r -> visitors());
        routes.put("GET /club/api/b/v1/compose/home/list", r -> sections());
        routes.put("GET /club/api/b/v1/activity/shopshare/club/detail", r -> sections());
        routes.put("POST /club/api/b/v1/compose/style/update", this::updateStyle);
        routes.put("POST /club/api/b/v1/compose/hidden/update", this::updateHidden);
        routes.put("POST /club/api/b/v1/compose/sort/update", this::sortSections);
        routes.put("POST /club/api/b/v1/activity/shopshare/club/update", this::updateInfo);
        routes.put("POST /club/api/ab/v1/website/banner/new", this::addBanner);
        routes.put("POST /club/api/ab/v1/website/banner/delete", this::deleteBanner);
        routes.put("POST /club/api/b/v1/club/shopshare/sort/update", r -> sort(r.body.getAsJsonArray("sortImageList"), banners, "轮播图不存在"));
        routes.put("POST /club/api/b/v1/activity/shopshare/recommend/new", r -> recommend(r.body, true));
        routes.put("POST /club/api/b/v1/activity/shopshare/recommend/delete", r -> recommend(r.body, false));
        routes.put("POST /club/api/b/v1/activity/shopshare/batch/new", r -> feature(r.body, true));
        routes.put("POST /club/api/b/v1/activity/shopshare/relation/delete", r -> feature(r.body, false));
        routes.put("POST /club/api/b/v1/tech/shopshare/tech/sort/update", this::sortTechs);
    }

    // ---- the site's sections

    /** The sections in their order, each with the data it shows (type 1 banners, 2 the club, 3 activities, 4 projects, 5 techs). */
    private JsonElement sections() {
        JsonArray list = new JsonArray();
        for (JsonObject section : bySort(sections)) {
            JsonObject row = section.deepCopy();
            row.add("clubId", club.get("clubId"));
            if (row.has("activityStyle")) {
                row.add("templateId", section.get("id"));
            }
            JsonObject data = new JsonObject();
            int type = section.get("type").getAsInt();
            if (type == 1) {
                data.add("bannerList", bannerRows());
            } else if (type == 2) {
                JsonObject info = website.getAsJsonObject("info").deepCopy();
                for (String name : new String[]{"clubId", "clubName", "address"}) {
                    info.add(name, club.get(name));
                }
                info.add("latx", club.get("lngx"));
                info.add("laty", club.get("laty"));
                data.add("clubInfo", info);
            } else {
                String[] lists = {"activityList", "recommendItemList", "recommendTechList"};
                data.add(lists[type - 3], featured(type));
            }
            row.add("dataVO", data);
            list.add(row);
        }
        return list;
    }

    private static List<JsonObject> bySort(JsonArray rows) {
        List<JsonObject> sorted = new ArrayList<>();
        rows.forEach(row -> sorted.add(row.getAsJsonObject()));
        sorted.sort(Comparator.comparingInt(row -> row.get("sort").getAsInt()));
        return sorted;
    }

    private JsonArray bannerRows() {
        JsonArray list = new JsonArray();
        for (JsonObject banner : bySort(banners)) {
            JsonObject row = banner.deepCopy();
            row.addProperty("imageUrl", "https://img.shop.example/" + text(banner, "image"));
            list.add(row);
        }
        return list;
    }

    /** The featured activities (3), projects (4) or techs (5), in the order kept. */
    private JsonArray featured(int type) {
        JsonArray list = new JsonArray();
        JsonArray ids = website.getAsJsonArray(type == 3 ? "activityIds" : type == 4 ? "itemIds" : "techIds");
        for (int i = 0; i < ids.size(); i++) {
            JsonObject row = new JsonObject();
            if (type == 3) {
                JsonObject activity = byId(activities, "activityId", ids.get(i));
                for (String name : new String[]{"activityId", "name", "actualStartTime", "actualEndTime"}) {
                    row.add(name, activity.get(name));
                }
            } else if (type == 4) {
                JsonObject item = byId(items, "itemId", ids.get(i));
                for (String name : new String[]{"itemId", "itemName", "categoryId", "categoryName"}) {
                    row.add(name, item.get(name));
                }
                JsonObject price = new JsonObject();
                price.add("price", item.get("price"));
                price.add("unitName", item.get("unitName"));
                JsonArray prices = new JsonArray();
                prices.add(price);
                row.add("itemPriceList", prices);
            } else {
                JsonObject tech = byId(techs, "techId", ids.get(i));
                for (String name : new String[]{"techId", "serialNo", "nickname", "phone"}) {
                    row.add(name, tech.get(name));
                }
                row.add("id", tech.get("techId"));
                row.addProperty("sort", i + 1);
            }
            list.add(row);
        }
        return list;
    }

    private JsonObject section(JsonElement id) throws ShopBackend.Fail {
        return find(sections, "id", id, "板块不存在");
    }

    /** The activity plate's name and style: 1 carousel, 2 grid, 3 list. */
    private JsonElement updateStyle(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject section = section(request.body.get("id"));
        if (text(request.body, "activityName").isEmpty()) {
            throw new ShopBackend.Fail(40061, "请输入活动名称");
        }
        section.add("activityName", request.body.get("activityName"));
        section.add("activityStyle", request.body.get("activityStyle"));
        return null;
    }

    private JsonElement updateHidden(ShopBackend.Request request) throws ShopBackend.Fail {
        section(request.body.get("id")).add("isHidden", request.body.get("isHidden"));
        return null;
    }

    /** The new order must hold every section. */
    private JsonElement sortSections(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonArray order = request.body.getAsJsonArray("composeIdList");
        if (order.size() != sections.size()) {
            throw new ShopBackend.Fail(40062, "板块不完整");
        }
        for (int i = 0; i < order.size(); i++) {
            section(order.get(i)).addProperty("sort", i + 1);
        }
        return null;
    }

    /** Each row names an id and its new sort. */
    private static JsonElement sort(JsonArray order, JsonArray rows, String missing) throws ShopBackend.Fail {
        for (JsonElement element : order) {
            find(rows, "id", element.getAsJsonObject().get("id"), missing).add("sort", element.getAsJsonObject().get("sort"));
        }
        return null;
    }

    /** The phone, the Wi-Fi, the short address or the navigation address, whichever the request holds. */
    private JsonElement updateInfo(ShopBackend.Request request) {
        JsonObject info = website.getAsJsonObject("info");
        String[][] names = {{"servicePhone", "telephone"}, {"wifiName", "wifiName"}, {"wifiPwd", "wifiPwd"}, {"shortAddress", "shortAddress"}};
        for (String[] name : names) {
            if (request.body.has(name[0])) {
                info.add(name[1], request.body.get(name[0]));
            }
        }
        JsonObject geo = request.body.getAsJsonObject("clubGeoPositionEntity");
        if (geo != null) {
            for (String name : new String[]{"address", "lngx", "laty"}) {
                club.add(name, geo.get(name));
            }
        }
        return null;
    }

    private JsonElement addBanner(ShopBackend.Request request) throws ShopBackend.Fail {
        if (banners.size() >= 6) {
            throw new ShopBackend.Fail(40063, "轮播图最多6张");
        }
        JsonObject banner = new JsonObject();
        banner.addProperty("id", PlatformData.nextId(banners, "id"));
        banner.add("image", request.body.get("image"));
        banner.addProperty("sort", banners.size() + 1);
        banners.add(banner);
        return null;
    }

    private JsonElement deleteBanner(ShopBackend.Request request) throws ShopBackend.Fail {
        banners.remove(find(banners, "id", request.body.get("id"), "轮播图不存在"));
        return null;
    }

    /** Business type 1 techs, 2 projects: new replaces the featured list, delete takes ids off it. */
    private JsonElement recommend(JsonObject body, boolean replace) throws ShopBackend.Fail {
        boolean techList = body.get("businessType").getAsInt() == 1;
        JsonArray ids = body.getAsJsonArray("businessId");
        for (JsonElement id : ids) {
            find(techList ? techs : items, techList ? "techId" : "itemId", id, techList ? "技师不存在" : "项目不存在");
        }
        if (!techList && replace && ids.size() > 9) {
            throw new ShopBackend.Fail(40064, "你添加的项目数量已达到上限");
        }
        return change(techList ? "techIds" : "itemIds", ids, replace);
    }

    /** The activity plate's featured activities. */
    private JsonElement feature(JsonObject body, boolean replace) throws ShopBackend.Fail {
        if (!section(body.get("templateId")).has("activityStyle")) {
            throw new ShopBackend.Fail(40065, "该板块不能添加活动");
        }
        for (JsonElement id : body.getAsJsonArray("activityId")) {
            find(activities, "activityId", id, "活动不存在");
        }
        return change("activityIds", body.getAsJsonArray("activityId"), replace);
    }

    private JsonElement change(String key, JsonArray ids, boolean replace) {
        JsonArray kept = new JsonArray();
        for (JsonElement id : website.getAsJsonArray(key)) {
            if (!replace && !ids.contains(id)) {
                kept.add(id);
            }
        }
        website.add(key, replace ? ids : kept);
        return null;
    }

    /** The featured techs in the order of their new sorts. */
    private JsonElement sortTechs(ShopBackend.Request request) {
        JsonArray ids = new JsonArray();
        bySort(request.body.getAsJsonArray("sortRecommendInfoList")).forEach(row -> ids.add(row.get("id")));
        website.add("techIds", ids);
        return null;
    }

    // ---- visitors

    /** The business day of a time: the day starts at the club's settlement time. */
    private LocalDate day(LocalDateTime time) {
        LocalTime start = LocalTime.parse(text(club, "settlementTime"));
        return time.minusHours(start.getHour()).minusMinutes(start.getMinute()).toLocalDate();
    }

    private JsonElement visitors() {
        LocalDate today = day(LocalDateTime.now());
        Map<String, Set<String>> visitors = new LinkedHashMap<>();
        Map<String, Integer> visits = new LinkedHashMap<>();
        for (int i = 6; i >= 0; i--) {
            count(visitors, visits, "day " + today.minusDays(i), null);
        }
        for (JsonElement element : events) {
            JsonObject event = element.getAsJsonObject();
            String page = PAGES.get(text(event, "kind"));
            String key = "day " + day(LocalDateTime.parse(text(event, "time"), ShopBackend.TIME));
            if (page != null && visits.containsKey(key)) {
                String visitor = text(event, "visitorId");
                count(visitors, visits, key, visitor);
                count(visitors, visits, "all", visitor);
                count(visitors, visits, "page " + page, visitor);
                if (event.has("techId")) {
                    count(visitors, visits, "tech " + text(event, "techId"), visitor);
                }
            }
        }
        JsonObject detail = sums(visitors, visits, "all");
        JsonArray techDetails = new JsonArray(), pageDetails = new JsonArray(), axis = new JsonArray();
        JsonArray visitorsByDay = new JsonArray(), visitsByDay = new JsonArray();
        for (String key : visits.keySet()) {
            JsonObject row = sums(visitors, visits, key);
            if (key.startsWith("tech ")) {
                JsonObject tech = byId(techs, "techId", row.get("techId"));
                row.add("techNo", tech.get("serialNo"));
                techDetails.add(row);
            } else if (key.startsWith("page ")) {
                row.addProperty("pageName", key.substring(5));
                pageDetails.add(row);
            } else if (key.startsWith("day ")) {
                axis.add(key.substring(9));
                visitorsByDay.add(row.get("visitorSum"));
                visitsByDay.add(row.get("visitSum"));
            }
        }
        detail.add("techDetails", techDetails);
        detail.add("pageDetails", pageDetails);
        JsonArray nodes = new JsonArray();
        nodes.add(node("访客", "人", visitorsByDay));
        nodes.add(node("浏览", "次", visitsByDay));
        JsonObject graph = new JsonObject();
        graph.add("graphXAxis", axis);
        graph.add("node", nodes);
        detail.add("summaryGraph", graph);
        return detail;
    }

    private static void count(Map<String, Set<String>> visitors, Map<String, Integer> visits, String key, String visitor) {
        visitors.computeIfAbsent(key, k -> new HashSet<>());
        visits.merge(key, visitor == null ? 0 : 1, Integer::sum);
        if (visitor != null) {
            visitors.get(key).add(visitor);
        }
    }

    private static JsonObject sums(Map<String, Set<String>> visitors, Map<String, Integer> visits, String key) {
        JsonObject row = new JsonObject();
        if (key.startsWith("tech ")) {
            row.addProperty("techId", Long.parseLong(key.substring(5)));
        }
        row.addProperty("visitorSum", visitors.get(key).size());
        row.addProperty("visitSum", visits.get(key));
        return row;
    }

    private static JsonObject node(String name, String unitName, JsonArray sums) {
        JsonObject node = new JsonObject();
        node.addProperty("name", name);
        node.add("sum", sums);
        JsonArray unit = new JsonArray();
        unit.add(unitName);
        node.add("unit", unit);
        return node;
    }
}
