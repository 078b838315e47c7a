package backend;

import static backend.PlatformData.byId;
import static backend.ShopBackend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: the club's micro-website. Its visitors over the last seven
 * business days, counted from the browse events HomeData keeps (the site's home page, the
 * technicians' cards and moments), by technician, by page and by day.
 */
final class WebsiteData {

    private static final Map<String, String> PAGES = Map.of("browse_club", "门店首页", "browse_card", "技师名片", "browse_moment", "技师动态");

    private final JsonObject club;

    private final JsonArray events;

    private final JsonArray techs;

    WebsiteData(JsonObject seed) {
        club = seed.getAsJsonObject("club");
        events = seed.getAsJsonArray("events");
        techs = seed.getAsJsonArray("techs");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /track/api/c/v1/visitor/list", r -> visitors());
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
