package backend;

import static backend.ShopBackend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Map;

/**
 * Part of the backend stand-in: the services waiting to be served, from the open bills' service
 * lines in seed.json: those whose tech is on the way (status 1) and those waiting for a tech
 * (status 6), with how long the wait is (until the tech, or the first of the group's techs, ends a
 * service) or the group's free tech who can be planned now. The actions on a row are the service
 * routes of ServiceData.
 */
final class WaitData {

    private final JsonArray bills;

    private final JsonArray techs;

    private final JsonArray items;

    private final JsonArray bellTypes;

    private final JsonArray groups;

    private final JsonArray customers;

    WaitData(JsonObject seed) {
        bills = seed.getAsJsonArray("bills");
        techs = seed.getAsJsonArray("techs");
        items = seed.getAsJsonArray("items");
        bellTypes = seed.getAsJsonArray("bellTypes");
        groups = seed.getAsJsonObject("workSort").getAsJsonArray("groups");
        customers = seed.getAsJsonArray("customers");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /intranet/api/b/v1/shopshare/room/wait/list", r -> ShopBackend.page(waitList()));
    }

    private JsonArray waitList() throws ShopBackend.Fail {
        JsonArray list = new JsonArray();
        for (JsonElement b : bills) {
            JsonObject bill = b.getAsJsonObject();
            if (bill.get("payStatus").getAsInt() == 2) {
                continue;
            }
            for (JsonElement l : bill.getAsJsonArray("serviceList")) {
                JsonObject line = l.getAsJsonObject();
                int status = line.has("status") ? line.get("status").getAsInt() : 0;
                if (!line.get("isGoods").getAsBoolean() && (status == 1 || status == 6)) {
                    list.add(row(bill, line, status));
                }
            }
        }
        return list;
    }

    private JsonObject row(JsonObject bill, JsonObject line, int status) throws ShopBackend.Fail {
        JsonObject bell = RoomData.find(bellTypes, "id", line.get("bellId").getAsLong(), "钟型不存在");
        long userId = bill.get("userId").getAsLong();
        long techId = line.get("techId").getAsLong();
        long wait = 0;
        if (status == 6) {
            // The picked tech, or the group's first free one, can be planned now; otherwise the wait
            // is until the first of them ends a service.
            wait = Long.MAX_VALUE;
            JsonArray candidates = new JsonArray();
            candidates.add(techId);
            if (techId == 0) {
                candidates = RoomData.find(groups, "id", line.get("techGroupId").getAsLong(), "缺少分组排钟规则").getAsJsonArray("techIds");
            }
            for (JsonElement id : candidates) {
                long minutes = minutesLeft(id.getAsLong());
                if (minutes < wait) {
                    wait = minutes;
                    techId = minutes == 0 ? id.getAsLong() : techId;
                }
            }
        }
        JsonObject row = new JsonObject();
        row.add("billId", bill.get("billId"));
        row.add("snId", bill.get("billId"));
        row.add("sn", bill.get("sn"));
        row.add("roomId", bill.get("roomId"));
        row.add("roomName", bill.get("roomName"));
        row.addProperty("userId", userId);
        row.addProperty("userNickName", userId == 0 ? "" : text(RoomData.find(customers, "id", userId, "客户不存在"), "nickname"));
        row.add("serviceId", line.get("serviceId"));
        row.add("objectId", line.get("objectId"));
        row.addProperty("objectType", 1);
        row.add("itemName", line.get("name"));
        row.add("amount", line.get("amount"));
        row.add("num", RoomData.find(items, "itemId", line.get("objectId").getAsLong(), "项目不存在").get("minutes"));
        row.addProperty("unitName", "分钟");
        row.add("bellName", bell.get("name"));
        row.add("bellCode", bell.get("code"));
        row.add("techGroupId", line.get("techGroupId"));
        row.addProperty("techId", techId);
        row.addProperty("serialNo", techId == 0 ? "" : text(RoomData.find(techs, "techId", techId, "技师不存在"), "serialNo"));
        row.add("startTime", line.get("createTime"));
        row.addProperty("waitNum", wait == Long.MAX_VALUE ? 0 : wait);
        row.addProperty("isPlan", status == 6 && wait == 0 ? 1 : 0);
        return row;
    }

    /** 0 when the tech is free; the minutes until the tech's service in progress ends; MAX_VALUE when off work. */
    private long minutesLeft(long techId) throws ShopBackend.Fail {
        int status = RoomData.find(techs, "techId", techId, "技师不存在").get("status").getAsInt();
        if (status == 1) {
            return 0;
        }
        for (JsonElement b : bills) {
            for (JsonElement l : b.getAsJsonObject().getAsJsonArray("serviceList")) {
                JsonObject line = l.getAsJsonObject();
                if (status == 2 && line.has("techId") && line.get("techId").getAsLong() == techId && line.has("status")
                        && line.get("status").getAsInt() == 2) {
                    LocalDateTime end = LocalDateTime.parse(text(line, "endTime"), ShopBackend.TIME);
                    return Math.max(1, Duration.between(LocalDateTime.now(), end).toMinutes());
                }
            }
        }
        return Long.MAX_VALUE;
    }
}
