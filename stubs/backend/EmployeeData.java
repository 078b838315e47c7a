package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Map;

/**
 * Part of the backend stand-in: the club's employees from seed.json (techs with the same ids as
 * on the tech board, managers, floor, cashier, bell room staff), their roles and tech categories
 * counted on each call, the techs' service items and albums, and the resignation records. Saving
 * adds or changes an employee (a phone, serial number or login already taken is refused);
 * resigning moves the employee into the resignation records.
 */
final class EmployeeData {

    private final JsonArray roles;

    private final JsonArray categories;

    private final JsonArray employees;

    private final JsonArray albums;

    private final JsonArray dimissions;

    private final JsonArray items;

    private final JsonArray staff;

    EmployeeData(JsonObject seed) {
        roles = seed.getAsJsonArray("employeeRoles");
        categories = seed.getAsJsonArray("employeeCategories");
        employees = seed.getAsJsonArray("employees");
        albums = seed.getAsJsonArray("albums");
        dimissions = seed.getAsJsonArray("dimissions");
        items = seed.getAsJsonArray("items");
        staff = seed.getAsJsonArray("staff");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        String base = "/club/api/b/v1/employee/shopshare/";
        routes.put("GET " + base + "role/count", r -> roleCount());
        routes.put("GET " + base + "page", this::employeePage);
        // TechData (registered before) answers a technician's status and bookings: an employee who is a
        // technician gets both, a technician not on the employee list gets TechData's alone.
        ShopBackend.Route tech = routes.get("GET " + base + "detail");
        routes.put("GET " + base + "detail", r -> {
            JsonObject employee = find(employees, "employeeId", r.query.get("employeeId"));
            JsonObject row = employee == null ? new JsonObject() : show(employee);
            try {
                tech.answer(r).getAsJsonObject().entrySet().forEach(e -> row.add(e.getKey(), row.has(e.getKey()) ? row.get(e.getKey()) : e.getValue()));
            } catch (ShopBackend.Fail notTech) {
                employee(r.query.get("employeeId"));
            }
            return row;
        });
        routes.put("POST " + base + "save", this::save);
        routes.put("GET " + base + "verify/name", this::verifyName);
        routes.put("GET " + base + "dimission/page", this::dimissionPage);
        routes.put("GET " + base + "dimission/detail", r -> dimission(r.query.get("id")));
        routes.put("POST " + base + "dimission/new", this::resign);
        routes.put("GET /club/api/b/v1/serial-no/verify", r -> holder("serialNo", r.query.get("serialNo"), 2));
        routes.put("GET /account/api/b/v1/club/phone/detail", r -> holder("phone", r.query.get("phone"), 1));
        routes.put("POST /account/api/b/v1/club/update", this::save);
        routes.put("POST /account/api/b/v2/club/pwd/update", r -> {
            employee(ShopBackend.text(r.body, "userId")).add("password", r.body.get("newPassword"));
            return null;
        });
        routes.put("GET /club/api/b/v1/category/shopshare/count/list", r -> categoryCounts());
        routes.put("GET /club/api/b/v1/tech/shopshare/service/list", r -> services(employee(r.query.get("techId"))));
        routes.put("POST /club/api/b/v1/tech/shopshare/service/update", r -> {
            employee(ShopBackend.text(r.body, "techId")).add("serviceItemIds", r.body.get("businessList"));
            return null;
        });
        routes.put("GET /club/api/b/v1/tech/shopshare/album/list", this::albumList);
        routes.put("POST /club/api/b/v1/tech/shopshare/album/new", r -> {
            JsonObject photo = new JsonObject();
            photo.addProperty("id", albums.size() == 0 ? 1 : albums.get(albums.size() - 1).getAsJsonObject().get("id").getAsLong() + 1);
            photo.add("techId", r.body.get("techId"));
            photo.add("image", r.body.get("image"));
            albums.add(photo);
            return null;
        });
        routes.put("POST /club/api/b/v1/tech/shopshare/album/delete", r -> {
            albums.remove(find(albums, "id", ShopBackend.text(r.body, "id")));
            return null;
        });
    }

    private static JsonObject find(JsonArray rows, String field, String value) {
        for (JsonElement element : rows) {
            if (value != null && value.equals(ShopBackend.text(element.getAsJsonObject(), field))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject employee(String employeeId) throws ShopBackend.Fail {
        JsonObject employee = find(employees, "employeeId", employeeId);
        if (employee == null) {
            throw new ShopBackend.Fail(40411, "员工不存在");
        }
        return employee;
    }

    /** A copy as the app reads it: with id, category name and album count. */
    private JsonObject show(JsonObject employee) {
        JsonObject row = employee.deepCopy();
        row.remove("password");
        row.add("id", employee.get("employeeId"));
        JsonObject category = find(categories, "categoryId", ShopBackend.text(employee, "categoryId"));
        row.add("categoryName", category == null ? JsonNull.INSTANCE : category.get("categoryName"));
        int count = 0;
        for (JsonElement photo : albums) {
            count += ShopBackend.text(photo.getAsJsonObject(), "techId").equals(ShopBackend.text(employee, "employeeId")) ? 1 : 0;
        }
        row.addProperty("albumCount", count);
        return row;
    }

    private JsonElement roleCount() {
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement element : roles) {
            JsonObject role = element.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonElement employee : employees) {
                count += ShopBackend.text(employee.getAsJsonObject(), "roleType").equals(ShopBackend.text(role, "code")) ? 1 : 0;
            }
            role.addProperty("countNum", count);
            list.add(role);
        }
        result.addProperty("sum", employees.size());
        result.add("roleGroupVOList", list);
        return result;
    }

    /** Filtered by role, category and a search over name, nickname, phone and serial number. */
    private JsonElement employeePage(ShopBackend.Request request) {
        String role = request.query.getOrDefault("roleType", "");
        String category = request.query.getOrDefault("categoryId", "");
        String search = request.query.getOrDefault("search", "");
        JsonArray list = new JsonArray();
        for (JsonElement element : employees) {
            JsonObject employee = element.getAsJsonObject();
            if ((role.isEmpty() || role.equals(ShopBackend.text(employee, "roleType")))
                    && (category.isEmpty() || category.equals(ShopBackend.text(employee, "categoryId")))
                    && matches(employee, search)) {
                list.add(show(employee));
            }
        }
        return slice(list, request);
    }

    private static boolean matches(JsonObject row, String search) {
        for (String field : new String[]{"name", "nickname", "phone", "serialNo"}) {
            if (ShopBackend.text(row, field).contains(search)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject slice(JsonArray all, ShopBackend.Request request) {
        int size = Integer.parseInt(request.query.getOrDefault("pageSize", "20"));
        int page = Math.max(1, Integer.parseInt(request.query.getOrDefault("page", "1")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject result = ShopBackend.page(list);
        result.addProperty("total", all.size());
        result.addProperty("totalPages", Math.max(1, (all.size() + size - 1) / size));
        return result;
    }

    /** Without an employeeId (or id) a new employee; with one, its given fields change. */
    private JsonElement save(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject body = request.body;
        String id = ShopBackend.text(body, body.has("employeeId") ? "employeeId" : "id");
        JsonObject employee = id.isEmpty() ? new JsonObject() : employee(id);
        for (String field : new String[]{"phone", "serialNo", "loginName"}) {
            String value = ShopBackend.text(body, field);
            JsonObject other = find(employees, field, value);
            if (!value.isEmpty() && ((other != null && other != employee) || ("loginName".equals(field) && find(staff, field, value) != null))) {
                throw new ShopBackend.Fail(40412, "phone".equals(field) ? "手机号已存在" : "serialNo".equals(field) ? "工号已被占用" : "登录账号已存在");
            }
        }
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (!entry.getKey().equals("id") && !entry.getKey().equals("smsCode") && !entry.getKey().equals("categoryName")) {
                employee.add(entry.getKey(), entry.getValue());
            }
        }
        if (id.isEmpty()) {
            long next = 0;
            for (JsonElement element : employees) {
                next = Math.max(next, element.getAsJsonObject().get("employeeId").getAsLong());
            }
            employee.addProperty("employeeId", next + 1);
            employee.addProperty("createTime", LocalDateTime.now().format(ShopBackend.TIME));
            employees.add(employee);
        }
        return null;
    }

    /** Error 31113 when an employee already goes by this name. */
    private JsonElement verifyName(ShopBackend.Request request) throws ShopBackend.Fail {
        if (find(employees, "name", request.query.get("name")) != null) {
            throw new ShopBackend.Fail(31113, "该姓名已存在，请重新输入");
        }
        return null;
    }

    /** Who holds this phone or serial number now (status 1: a club employee, 2: a working tech); null when free. */
    private JsonElement holder(String field, String value, int status) {
        JsonObject employee = find(employees, field, value);
        if (employee == null || (status == 2 && !"tech".equals(ShopBackend.text(employee, "roleType")))) {
            return null;
        }
        JsonObject user = new JsonObject();
        user.add("techId", employee.get("employeeId"));
        user.add("userId", employee.get("employeeId"));
        user.add("nickname", employee.get("nickname"));
        user.add("serialNo", employee.get("serialNo"));
        user.add("roleType", employee.get("roleType"));
        user.addProperty("status", status);
        return user;
    }

    private JsonElement dimissionPage(ShopBackend.Request request) {
        JsonArray list = new JsonArray();
        for (int i = dimissions.size() - 1; i >= 0; i--) {
            if (matches(dimissions.get(i).getAsJsonObject(), request.query.getOrDefault("search", ""))) {
                list.add(dimissions.get(i));
            }
        }
        return slice(list, request);
    }

    private JsonElement dimission(String id) throws ShopBackend.Fail {
        JsonObject record = find(dimissions, "id", id);
        if (record == null) {
            throw new ShopBackend.Fail(40413, "离职记录不存在");
        }
        return record;
    }

    private JsonElement resign(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject employee = employee(ShopBackend.text(request.body, "techId"));
        JsonObject record = show(employee);
        record.addProperty("id", dimissions.size() + 1);
        record.addProperty("dimissionTime", LocalDateTime.now().format(ShopBackend.TIME));
        employees.remove(employee);
        dimissions.add(record);
        return null;
    }

    private JsonElement categoryCounts() {
        JsonArray list = new JsonArray();
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonElement employee : employees) {
                count += ShopBackend.text(employee.getAsJsonObject(), "categoryId").equals(ShopBackend.text(category, "categoryId")) ? 1 : 0;
            }
            category.addProperty("count", count);
            list.add(category);
        }
        return list;
    }

    /** The tech's service items grouped by their category. */
    private JsonElement services(JsonObject employee) {
        JsonArray chosen = employee.has("serviceItemIds") ? employee.getAsJsonArray("serviceItemIds") : new JsonArray();
        Map<Long, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (chosen.contains(item.get("itemId"))) {
                groups.computeIfAbsent(item.get("categoryId").getAsLong(), c -> {
                    JsonObject group = new JsonObject();
                    group.add("categoryId", item.get("categoryId"));
                    group.add("categoryName", item.get("categoryName"));
                    group.add("serviceItemList", new JsonArray());
                    return group;
                }).getAsJsonArray("serviceItemList").add(item);
            }
        }
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        return list;
    }

    private JsonElement albumList(ShopBackend.Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement element : albums) {
            if (ShopBackend.text(element.getAsJsonObject(), "techId").equals(request.query.get("techId"))) {
                JsonObject photo = element.getAsJsonObject().deepCopy();
                photo.add("imageUrl", photo.get("image"));
                list.add(photo);
            }
        }
        return list;
    }
}
