package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Part of the backend stand-in: the technicians' rotation groups (动牌, seed key workSort). Each
 * group holds its techs in rotation order (a tech is in one group at most); those at work (not
 * resting, off work or on leave) take part in the rotation. The groups' rules take the group's own
 * value, else the rule's default. The counts are computed from the techs' status on each call.
 */
final class WorkGroupData {

    private final JsonArray techs;

    private final JsonArray groups;

    private final JsonArray rules;

    private final JsonArray operateRecords;

    WorkGroupData(JsonObject seed) {
        techs = seed.getAsJsonArray("techs");
        JsonObject workSort = seed.getAsJsonObject("workSort");
        groups = workSort.getAsJsonArray("groups");
        rules = workSort.getAsJsonArray("rules");
        operateRecords = seed.getAsJsonArray("operateRecords");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        String sort = "/club/api/ab/v1/shopshare/at-work-sort/";
        routes.put("GET " + sort + "group/list", r -> {
            JsonArray list = new JsonArray();
            groups.forEach(g -> list.add(workSort(g.getAsJsonObject())));
            return ShopBackend.page(list);
        });
        routes.put("GET " + sort + "tech/summary", r -> summary());
        routes.put("GET " + sort + "tech/group/detail", r -> workSort(group(Long.parseLong(r.query.get("groupId")))));
        routes.put("GET " + sort + "tech/group/list", r -> ShopBackend.page(members(group(Long.parseLong(r.query.get("groupId"))), null)));
        routes.put("GET " + sort + "tech/ungrouped/list", r -> outside(r.query.get("groupId")));
        routes.put("POST " + sort + "group/sort/wisely", this::sort);
        routes.put("GET /intranet/api/b/v1/group/list", r -> groupInfos());
        routes.put("GET /intranet/api/b/v1/group/config/rule/list", r -> ruleInfo(group(Long.parseLong(r.query.get("groupId")))));
        routes.put("POST /intranet/api/b/v1/group/config/rule/update", r -> {
            JsonObject group = group(r.body.get("groupId").getAsLong());
            group.getAsJsonObject("rules").add(ShopBackend.text(r.body, "configKey"), r.body.get("configValue"));
            return null;
        });
        routes.put("POST /intranet/api/b/v1/group/tech/add", this::addTechs);
        routes.put("POST /intranet/api/b/v1/group/tech/delete", r -> {
            JsonArray ids = group(r.body.get("groupId").getAsLong()).getAsJsonArray("techIds");
            r.body.getAsJsonArray("list").forEach(ids::remove);
            r.body.getAsJsonArray("list").forEach(id -> HomeData.log(operateRecords, "group", r.body.get("groupId").getAsLong(), "动牌", techName(id) + "移出轮钟组", r.staff.get("nickname")));
            return null;
        });
        routes.put("POST /intranet/api/b/v1/group/new", r -> {
            String name = named(r);
            long id = 0;
            for (JsonElement g : groups) {
                id = Math.max(id, g.getAsJsonObject().get("id").getAsLong());
            }
            JsonObject group = new JsonObject();
            group.addProperty("id", id + 1);
            group.addProperty("name", name);
            group.addProperty("defaultGroup", 0);
            group.add("techIds", new JsonArray());
            group.add("rules", new JsonObject());
            groups.add(group);
            return null;
        });
        routes.put("POST /intranet/api/b/v1/group/update", r -> {
            group(r.body.get("id").getAsLong()).addProperty("name", named(r));
            return null;
        });
        routes.put("POST /intranet/api/b/v1/group/delete", r -> {
            groups.remove(group(r.body.get("id").getAsLong()));
            return null;
        });
    }

    /** Moves the techs into the group, out of the one they were in. */
    private JsonElement addTechs(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject target = group(request.body.get("groupId").getAsLong());
        for (JsonElement id : request.body.getAsJsonArray("list")) {
            groups.forEach(g -> g.getAsJsonObject().getAsJsonArray("techIds").remove(id));
            target.getAsJsonArray("techIds").add(id);
            HomeData.log(operateRecords, "group", target.get("id").getAsLong(), "动牌", techName(id) + "加入轮钟组", request.staff.get("nickname"));
        }
        return null;
    }

    /** The moved tech goes right after newPid (the tech before it; 0 is the top of the rotation). */
    private JsonElement sort(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject group = null;
        JsonElement techId = request.body.get("techId");
        for (JsonElement g : groups) {
            if (g.getAsJsonObject().getAsJsonArray("techIds").contains(techId)) {
                group = g.getAsJsonObject();
            }
        }
        if (group == null) {
            throw new ShopBackend.Fail(40021, "技师不在排钟分组中");
        }
        JsonArray ids = group.getAsJsonArray("techIds");
        ids.remove(techId);
        long after = request.body.has("newPid") ? request.body.get("newPid").getAsLong() : 0;
        int at = 0;
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getAsLong() == after) {
                at = i + 1;
            }
        }
        JsonArray sorted = new JsonArray();
        for (int i = 0; i < ids.size(); i++) {
            if (i == at) {
                sorted.add(techId);
            }
            sorted.add(ids.get(i));
        }
        if (at == ids.size()) {
            sorted.add(techId);
        }
        group.add("techIds", sorted);
        HomeData.log(operateRecords, "group", group.get("id").getAsLong(), "动牌", techName(techId) + "移至第" + (at + 1) + "位", request.staff.get("nickname"));
        return workSort(group);
    }

    /** The tech as the group log names it: 8号小雅. */
    private String techName(JsonElement techId) {
        for (JsonElement t : techs) {
            if (t.getAsJsonObject().get("techId").equals(techId)) {
                return ShopBackend.text(t.getAsJsonObject(), "serialNo") + "号" + ShopBackend.text(t.getAsJsonObject(), "nickname");
            }
        }
        return "";
    }

    private String named(ShopBackend.Request request) throws ShopBackend.Fail {
        String name = ShopBackend.text(request.body, "name").trim();
        if (name.isEmpty()) {
            throw new ShopBackend.Fail(40022, "请输入分组名称");
        }
        for (JsonElement g : groups) {
            if (name.equals(ShopBackend.text(g.getAsJsonObject(), "name"))) {
                throw new ShopBackend.Fail(40023, "分组名称已存在");
            }
        }
        return name;
    }

    private JsonObject group(long id) throws ShopBackend.Fail {
        for (JsonElement g : groups) {
            if (g.getAsJsonObject().get("id").getAsLong() == id) {
                return g.getAsJsonObject();
            }
        }
        throw new ShopBackend.Fail(40020, "分组不存在");
    }

    private JsonArray groupInfos() {
        JsonArray list = new JsonArray();
        for (JsonElement g : groups) {
            JsonObject info = new JsonObject();
            info.add("id", g.getAsJsonObject().get("id"));
            info.add("name", g.getAsJsonObject().get("name"));
            info.add("defaultGroup", g.getAsJsonObject().get("defaultGroup"));
            list.add(info);
        }
        return list;
    }

    /** The group's techs in rotation order: those at work when atWork is true, the others when false, all when null. */
    private JsonArray members(JsonObject group, Boolean atWork) {
        JsonArray list = new JsonArray();
        for (JsonElement id : group.getAsJsonArray("techIds")) {
            for (JsonElement t : techs) {
                JsonObject tech = t.getAsJsonObject();
                if (tech.get("techId").equals(id) && (atWork == null || atWork == atWork(tech))) {
                    list.add(sortInfo(tech, group.get("id").getAsLong()));
                }
            }
        }
        return list;
    }

    /** Techs in no group, or with groupId the techs of the other groups as well. */
    private JsonArray outside(String groupId) {
        JsonArray list = new JsonArray();
        for (JsonElement t : techs) {
            long own = 0;
            for (JsonElement g : groups) {
                if (g.getAsJsonObject().getAsJsonArray("techIds").contains(t.getAsJsonObject().get("techId"))) {
                    own = g.getAsJsonObject().get("id").getAsLong();
                }
            }
            if (own == 0 || groupId != null && own != Long.parseLong(groupId)) {
                list.add(sortInfo(t.getAsJsonObject(), own));
            }
        }
        return list;
    }

    private static boolean atWork(JsonObject tech) {
        int status = tech.get("status").getAsInt();
        return status != 3 && status != 5 && status != 7;
    }

    private static JsonObject sortInfo(JsonObject tech, long groupId) {
        JsonObject row = tech.deepCopy();
        row.add("id", tech.get("techId"));
        row.addProperty("techGroupId", groupId);
        return row;
    }

    private JsonObject workSort(JsonObject group) {
        JsonObject data = counts(members(group, null));
        data.add("id", group.get("id"));
        data.add("name", group.get("name"));
        data.add("partTechList", members(group, true));
        data.add("nonpartTechList", members(group, false));
        return data;
    }

    private JsonObject summary() {
        JsonArray all = new JsonArray();
        techs.forEach(t -> all.add(t));
        JsonObject data = counts(all);
        data.addProperty("ungrouped", outside(null).size());
        return data;
    }

    private static JsonObject counts(JsonArray list) {
        int[] byStatus = new int[8];
        int stay = 0, overtime = 0;
        for (JsonElement t : list) {
            JsonObject tech = t.getAsJsonObject();
            byStatus[tech.get("status").getAsInt()]++;
            stay += tech.has("stayStatus") && tech.get("stayStatus").getAsInt() == 1 ? 1 : 0;
            overtime += tech.has("overtimeStatus") && tech.get("overtimeStatus").getAsInt() == 1 ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.addProperty("free", byStatus[1]);
        data.addProperty("busy", byStatus[2]);
        data.addProperty("rest", byStatus[3]);
        data.addProperty("stop", byStatus[4]);
        data.addProperty("getoff", byStatus[5]);
        data.addProperty("stay", stay + byStatus[6]);
        data.addProperty("leave", byStatus[7]);
        data.addProperty("overtimeNum", overtime);
        return data;
    }

    /** Every rule with the group's value, else the rule's default. */
    private JsonObject ruleInfo(JsonObject group) {
        JsonArray list = new JsonArray();
        for (JsonElement r : rules) {
            JsonObject rule = r.getAsJsonObject().deepCopy();
            JsonElement own = group.getAsJsonObject("rules").get(ShopBackend.text(rule, "configKey"));
            if (own != null) {
                rule.add("configValue", own);
            }
            list.add(rule);
        }
        JsonObject data = new JsonObject();
        data.add("groupConfigList", list);
        return data;
    }
}
