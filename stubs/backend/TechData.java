/*
 * Serves the technician routes from the seed arrays held in memory; the update routes change the
 * shared tech objects in place, so later list, page and detail calls see the new status, stay and
 * overtime, while rows and services are built from deep copies.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the backend stand-in: the technician board, the club's techs from seed.json with the
 * type and status filters counted from them on each call, each with the waiting bookings that name
 * them; their status, stay (留牌) and overtime, which the tech screens change; the techs as a
 * paged pick list and as employees; the services of open bills they serve.
 */
final class TechData {

    private final JsonArray techs;

    private final JsonArray statuses;

    private final JsonArray reservations;

    private final JsonArray bills;

    private final JsonArray bellTypes;

    TechData(JsonObject seed) {
        techs = seed.getAsJsonArray("techs");
        statuses = seed.getAsJsonArray("techStatuses");
        reservations = seed.getAsJsonArray("reservations");
        bills = seed.getAsJsonArray("bills");
        bellTypes = seed.getAsJsonArray("bellTypes");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /club/api/b/v1/shopshare/tech/status/list", r -> statusList("Y".equals(r.query.get("isFilter"))));
        routes.put("GET /club/api/b/v1/shopshare/tech/page", this::techPage);
        routes.put("GET /club/api/b/v1/employee/shopshare/detail", r -> row(tech(Long.parseLong(r.query.get("employeeId")))));
        routes.put("GET /intranet/api/b/v2/shopshare/tech/service/detail", r -> services(Long.parseLong(r.query.get("techId"))));
        routes.put("POST /club/api/b/v1/shopshare/tech/status/update", this::updateStatus);
        routes.put("POST /club/api/b/v1/tech/shopshare/overtime/update", r -> set(r, "overtimeStatus", r.body.get("overtime")));
        routes.put("POST /club/api/b/v1/tech/shopshare/stay/status/update", this::updateStay);
    }

    /** A tech in service keeps status 2 until the service ends. */
    private JsonElement updateStatus(ShopBackend.Request request) throws ShopBackend.Fail {
        if (tech(request.body.get("techId").getAsLong()).get("status").getAsInt() == 2) {
            throw new ShopBackend.Fail(40011, "技师忙碌中，暂不支持修改状态");
        }
        return set(request, "status", request.body.get("status"));
    }

    /** Stay in position (留牌), for stayTime minutes when given. */
    private JsonElement updateStay(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject tech = tech(request.body.get("techId").getAsLong());
        tech.remove("stayEndTime");
        if (request.body.has("stayTime") && request.body.get("stayStatus").getAsInt() == 1) {
            tech.addProperty("stayEndTime", LocalDateTime.now().plusMinutes(request.body.get("stayTime").getAsLong()).format(ShopBackend.TIME));
        }
        return set(request, "stayStatus", request.body.get("stayStatus"));
    }

    private JsonElement set(ShopBackend.Request request, String field, JsonElement value) throws ShopBackend.Fail {
        tech(request.body.get("techId").getAsLong()).add(field, value);
        return null;
    }

    private JsonObject tech(long techId) throws ShopBackend.Fail {
        for (JsonElement element : techs) {
            if (element.getAsJsonObject().get("techId").getAsLong() == techId) {
                return element.getAsJsonObject();
            }
        }
        throw new ShopBackend.Fail(40010, "技师不存在");
    }

    /** The tech with its status name and the waiting bookings that name it. */
    private JsonObject row(JsonObject tech) {
        JsonObject row = tech.deepCopy();
        row.add("id", tech.get("techId"));
        row.add("employeeId", tech.get("techId"));
        row.addProperty("shiftName", statusName(tech.get("status").getAsInt()));
        JsonArray booked = new JsonArray();
        for (JsonElement b : reservations) {
            JsonObject booking = b.getAsJsonObject();
            if (booking.get("status").getAsInt() == 1
                    && Arrays.asList(ShopBackend.text(booking, "techId").split(",")).contains(tech.get("techId").getAsString())) {
                booked.add(booking);
            }
        }
        row.add("reserveRooms", booked);
        return row;
    }

    /** Techs whose number or nickname holds the search text, one page of them. */
    private JsonElement techPage(ShopBackend.Request request) {
        String search = request.query.getOrDefault("search", "");
        JsonArray all = new JsonArray();
        for (JsonElement element : techs) {
            JsonObject tech = element.getAsJsonObject();
            if ((ShopBackend.text(tech, "serialNo") + " " + ShopBackend.text(tech, "nickname")).contains(search)) {
                all.add(row(tech));
            }
        }
        int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
        int size = Integer.parseInt(request.query.getOrDefault("pageSize", "20"));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            records.add(all.get(i));
        }
        JsonObject result = ShopBackend.page(records);
        result.addProperty("total", all.size());
        result.addProperty("totalPages", (all.size() + size - 1) / size);
        return result;
    }

    /**
     * The open bills with a service by this tech: the room, and the tech's services in it. A service
     * waiting for the tech is planned (isPlan 1) once the tech is free.
     */
    private JsonElement services(long techId) throws ShopBackend.Fail {
        JsonArray list = new JsonArray();
        boolean free = tech(techId).get("status").getAsInt() == 1;
        for (JsonElement b : bills) {
            JsonObject bill = b.getAsJsonObject();
            JsonArray mine = new JsonArray();
            for (JsonElement line : bill.getAsJsonArray("serviceList")) {
                if (line.getAsJsonObject().has("techId") && line.getAsJsonObject().get("techId").getAsLong() == techId) {
                    JsonObject service = line.getAsJsonObject().deepCopy();
                    service.add("billId", bill.get("billId"));
                    service.add("snId", bill.get("billId"));
                    service.add("serialNo", tech(techId).get("serialNo"));
                    service.addProperty("isPlan", free && service.has("status") && service.get("status").getAsInt() == 6 ? 1 : 0);
                    for (JsonElement bell : bellTypes) {
                        if (bell.getAsJsonObject().get("id").equals(service.get("bellId"))) {
                            service.add("bellCode", bell.getAsJsonObject().get("code"));
                        }
                    }
                    mine.add(service);
                }
            }
            if (bill.get("payStatus").getAsInt() != 2 && mine.size() > 0) {
                JsonObject user = new JsonObject();
                user.add("billId", bill.get("billId"));
                user.add("roomId", bill.get("roomId"));
                user.add("roomName", bill.get("roomName"));
                user.addProperty("serviceStatus", mine.get(0).getAsJsonObject().has("status") ? mine.get(0).getAsJsonObject().get("status").getAsInt() : 2);
                user.add("serviceTechList", mine);
                list.add(user);
            }
        }
        return ShopBackend.page(list);
    }

    private JsonElement statusList(boolean inService) {
        Map<Long, JsonObject> categories = new LinkedHashMap<>();
        JsonArray list = new JsonArray();
        for (JsonElement element : techs) {
            JsonObject tech = element.getAsJsonObject();
            if (inService && tech.get("status").getAsInt() != 2) {
                continue;
            }
            list.add(row(tech));
            JsonObject category = categories.computeIfAbsent(tech.get("categoryId").getAsLong(), id -> {
                JsonObject c = new JsonObject();
                c.addProperty("categoryId", id);
                c.add("categoryName", tech.get("categoryName"));
                c.addProperty("count", 0);
                return c;
            });
            category.addProperty("count", category.get("count").getAsInt() + 1);
        }
        JsonArray categoryList = new JsonArray();
        categories.values().forEach(categoryList::add);
        JsonArray statusList = new JsonArray();
        for (JsonElement element : statuses) {
            JsonObject status = element.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonElement tech : techs) {
                if (tech.getAsJsonObject().get("status").getAsInt() == status.get("status").getAsInt()) {
                    count++;
                }
            }
            status.addProperty("count", count);
            statusList.add(status);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("categoryList", categoryList);
        data.add("statusList", statusList);
        return data;
    }

    private String statusName(int status) {
        for (JsonElement element : statuses) {
            if (element.getAsJsonObject().get("status").getAsInt() == status) {
                return ShopBackend.text(element.getAsJsonObject(), "name");
            }
        }
        return "";
    }
}
