package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Stand-in for the shop's backend server (the account, club and ots services the app reaches
 * through HttpEngine). It listens on 127.0.0.1 at a free port, keeps its state in memory, seeded
 * from stubs/backend/seed.json (one club with its settings and switches, staff accounts with
 * roles and passwords; the data behind the home screens is in HomeData), and answers in the
 * app's envelope {code, msg, data, info}.
 */
public final class ShopBackend {

    private static final Gson GSON = new Gson();

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    interface Route {
        JsonElement answer(Request request) throws Fail;
    }

    static final class Request {
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        String token;
        JsonObject staff;
    }

    static final class Fail extends Exception {
        final int code;

        String info;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer server;

    private final JsonObject club;

    private final JsonArray configs;

    private final JsonArray staff;

    private final Map<String, Route> routes = new HashMap<>();

    private final Map<String, Route> openRoutes = new HashMap<>();

    private final Map<String, JsonObject> sessions = new HashMap<>();

    private final Map<String, String> smsCodes = new HashMap<>();

    private final Map<String, Long> pushBindings = new HashMap<>();

    private final Random random = new SecureRandom();

    private final UploadData uploads = new UploadData();

    /** Starts a stand-in seeded from stubs/backend/seed.json (relative to the working directory). */
    public static ShopBackend start() throws IOException {
        return start(Paths.get("stubs", "backend", "seed.json"));
    }

    public static ShopBackend start(Path seed) throws IOException {
        return new ShopBackend(JsonParser.parseString(Files.readString(seed)).getAsJsonObject());
    }

    private ShopBackend(JsonObject seed) throws IOException {
        club = seed.getAsJsonObject("club");
        configs = seed.getAsJsonArray("configs");
        staff = seed.getAsJsonArray("staff");
        HomeData home = new HomeData(seed);

        openRoutes.put("POST /account/api/b/v1/club/shopshare/login", this::login);
        openRoutes.put("POST /account/api/b/v1/club/shopshare/sms/login", this::smsLogin);
        openRoutes.put("GET /account/api/b/v1/club/sms/send", this::sendSmsCode);
        routes.put("GET /club/api/abc/v1/sms/verify/code", this::sendSmsCode);
        routes.put("GET /account/api/b/v1/club/shopshare/init", this::clubInfo);
        routes.put("GET /club/api/b/v1/shopshare/club/config/list", r -> page(configList(null)));
        routes.put("GET /club/api/abc/v1/club/config/list", r -> configList(null));
        routes.put("GET /club/api/abc/v1/member/config/list", r -> configList(r.query.get("configKey")));
        routes.put("POST /club/api/ab/v1/club/config/update", this::updateConfig);
        routes.put("POST /ots/api/b/v1/shopshare/bind", this::bindPush);
        routes.put("POST /account/api/b/v1/club/logout", this::logout);
        routes.put("POST /account/api/b/v1/club/shopshare/avatar/update", this::updateAvatar);
        home.register(routes);
        new RoomData(seed).register(routes);
        new ServiceData(seed).register(routes);
        new MemberData(seed).register(routes);
        new TechData(seed).register(routes);
        new CustomerData(seed).register(routes);
        new BookingData(seed).register(routes);
        new WorkGroupData(seed).register(routes);
        new CatalogData(seed).register(routes);
        new PlatformData(seed).register(routes);
        new PromotionData(seed).register(routes);
        new StatisticsData(seed).register(routes);
        new StatementData(seed).register(routes);
        uploads.register(routes);
        new MassSendData(seed).register(routes);
        new ActivityData(seed).register(routes);
        new ActivityStatsData(seed).register(routes);
        new VerifyData(seed).register(routes);
        new WebsiteData(seed).register(routes);
        new WalletData(seed).register(routes);
        new EmployeeData(seed).register(routes);
        new ImData(seed, this).register(routes);
        new BillData(seed, this::sentSmsCode).register(routes);
        new WaitData(seed).register(routes);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.createContext("/qiniu", uploads::handle);
        server.createContext("/tianditu/v2/search", new MapSearchData(seed)::handle);
        server.start();
    }

    /** http://127.0.0.1:PORT, the value for HttpEngine's shop.api.base setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** 127.0.0.1:PORT/qiniu, the value for QiniuUploadUtil's qiniu.upload.host setting. */
    public String uploadHost() {
        return "127.0.0.1:" + server.getAddress().getPort() + "/qiniu";
    }

    /** The code last sent to this phone and not yet used: the phone's inbox, for tests. */
    public synchronized String sentSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            Request request = read(exchange);
            String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            Route route = openRoutes.get(key);
            if (route == null) {
                route = routes.get(key);
                if (route != null && request.staff == null) {
                    throw new Fail(401, "登录失效，请重新登录");
                }
            }
            if (route == null) {
                throw new Fail(404, "stub: no route " + key);
            }
            JsonElement data = route.answer(request);
            reply.addProperty("code", 200);
            reply.addProperty("msg", "ok");
            reply.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (Fail fail) {
            reply.addProperty("code", fail.code);
            reply.addProperty("msg", fail.getMessage());
            reply.addProperty("info", fail.info);
        } catch (RuntimeException e) {
            // A fault in a route answers as a server's would: the error envelope with its message.
            reply.addProperty("code", 500);
            reply.addProperty("msg", e.getMessage() == null ? e.toString() : e.getMessage());
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                request.query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!text.isBlank()) {
                request.body = JsonParser.parseString(text).getAsJsonObject();
            }
        }
        request.token = exchange.getRequestHeaders().getFirst("token");
        request.staff = request.token == null ? null : sessions.get(request.token);
        return request;
    }

    private JsonElement login(Request request) throws Fail {
        String loginName = text(request.body, "loginName");
        JsonObject account = account(loginName);
        if (account == null || !text(account, "password").equals(text(request.body, "password"))) {
            throw new Fail(10001, "用户名或密码错误");
        }
        return session(account);
    }

    /** The code sent to the phone is taken once. */
    private JsonElement smsLogin(Request request) throws Fail {
        String phone = text(request.body, "phone");
        JsonObject account = account(phone);
        String code = smsCodes.get(phone);
        if (account == null || code == null || !code.equals(text(request.body, "code"))) {
            throw new Fail(10002, "验证码错误");
        }
        smsCodes.remove(phone);
        return session(account);
    }

    private JsonObject account(String loginNameOrPhone) {
        for (JsonElement element : staff) {
            JsonObject candidate = element.getAsJsonObject();
            if (loginNameOrPhone.equals(text(candidate, "loginName")) || loginNameOrPhone.equals(text(candidate, "phone"))) {
                return candidate;
            }
        }
        return null;
    }

    private JsonObject session(JsonObject account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);

        JsonObject user = new JsonObject();
        user.addProperty("token", token);
        user.add("id", account.get("id"));
        user.add("loginName", account.get("loginName"));
        user.add("nickname", account.get("nickname"));
        user.addProperty("avatar", text(account, "avatar"));
        user.add("phone", account.get("phone"));
        user.add("gender", account.get("gender"));
        user.add("roles", account.get("roles").deepCopy());
        user.add("roleCodes", account.get("roleCodes"));
        user.add("serialNo", account.get("serialNo"));
        user.add("clubId", club.get("clubId"));
        user.add("chainId", club.get("chainId"));
        user.add("clubName", club.get("clubName"));
        user.addProperty("settlementTime", text(club, "settlementTime").substring(0, 2));
        user.addProperty("clubMemberSwitch", configValue("club_member_switch"));
        user.addProperty("memberCustomRechargeSwitch", configValue("member_custom_recharge_switch"));
        user.addProperty("bookkeepingTypeSwitch", configValue("bookkeeping_type_switch"));
        user.addProperty("clubModel", configValue("intranet_pattern_switch"));
        user.addProperty("techRoundSwitch", configValue("round_tech_match_set"));
        user.add("imAccountInfo", imAccount(account));
        return user;
    }

    private JsonElement clubInfo(Request request) {
        JsonObject info = club.deepCopy();
        info.addProperty("settlementTime", text(club, "settlementTime").substring(0, 2));
        info.add("imAccountInfo", imAccount(request.staff));
        return info;
    }

    private JsonObject imAccount(JsonObject account) {
        JsonObject im = new JsonObject();
        im.add("userId", account.get("id"));
        im.addProperty("userType", "staff");
        im.add("accid", account.get("imAccid"));
        im.add("name", account.get("nickname"));
        im.addProperty("avatarUrl", "");
        im.add("token", account.get("imToken"));
        return im;
    }

    private JsonArray configList(String configKey) {
        JsonArray list = new JsonArray();
        for (JsonElement element : configs) {
            JsonObject config = element.getAsJsonObject().deepCopy();
            if (configKey == null || configKey.equals(text(config, "configKey"))) {
                config.add("clubId", club.get("clubId"));
                list.add(config);
            }
        }
        return list;
    }

    private String configValue(String configKey) {
        for (JsonElement element : configs) {
            if (configKey.equals(text(element.getAsJsonObject(), "configKey"))) {
                return text(element.getAsJsonObject(), "configValue");
            }
        }
        return null;
    }

    static JsonObject page(JsonArray list) {
        JsonObject page = new JsonObject();
        page.add("records", list);
        page.add("list", list);
        page.addProperty("total", list.size());
        page.addProperty("totalPages", 1);
        return page;
    }

    /** One page of the list, by the page and pageSize query (1 and 20 when absent). */
    static JsonObject page(JsonArray all, Request request) {
        int page = Math.max(1, Integer.parseInt(request.query.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(request.query.getOrDefault("pageSize", "20")));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            records.add(all.get(i));
        }
        JsonObject result = page(records);
        result.addProperty("total", all.size());
        result.addProperty("totalPages", (all.size() + size - 1) / size);
        return result;
    }

    static List<JsonObject> each(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    static int count(JsonArray array, Predicate<JsonObject> test) {
        return (int) each(array).stream().filter(test).count();
    }

    static long num(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? 0L : value.getAsLong();
    }

    static boolean flag(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    static long billAmount(JsonObject bill) {
        long amount = 0;
        for (JsonObject line : each(bill.getAsJsonArray("serviceList"))) {
            amount += num(line, "amount");
        }
        return amount;
    }

    private JsonElement updateConfig(Request request) throws Fail {
        long id = request.body.has("id") ? request.body.get("id").getAsLong() : 0L;
        String configKey = text(request.body, "configKey");
        for (JsonElement element : configs) {
            JsonObject config = element.getAsJsonObject();
            if (id > 0 ? id == config.get("id").getAsLong() : configKey.equals(text(config, "configKey"))) {
                config.addProperty("configValue", text(request.body, "configValue"));
                config.addProperty("modifyDate", LocalDateTime.now().format(TIME));
                return null;
            }
        }
        throw new Fail(40004, "配置不存在");
    }

    private JsonElement sendSmsCode(Request request) throws Fail {
        String phone = request.query.getOrDefault("phone", "");
        if (phone.isEmpty()) {
            throw new Fail(10003, "请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        // The stub sends no text message. It prints the six-digit code to standard output and
        // keeps it in smsCodes, where sentSmsCode reads it back for tests.
        System.out.println("[ShopBackend] SMS code for " + phone + ": " + code);
        return null;
    }

    private JsonElement bindPush(Request request) {
        String clientId = text(request.body, "clientId");
        if (request.body.has("isBind") && request.body.get("isBind").getAsInt() == 1) {
            pushBindings.put(clientId, request.staff.get("id").getAsLong());
        } else {
            pushBindings.remove(clientId);
        }
        return null;
    }

    /** The avatar is a file uploaded to the Qiniu stand-in, given by its key; its address is kept. */
    private JsonElement updateAvatar(Request request) throws Fail {
        String url = uploads.url(baseUrl(), text(request.body, "avatar"));
        if (url == null) {
            throw new Fail(40004, "头像图片不存在，请重新上传");
        }
        request.staff.addProperty("avatar", url);
        return request.staff.get("avatar");
    }

    private JsonElement logout(Request request) {
        sessions.remove(request.token);
        return null;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
