package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the club's SMS balance and templates, SMS and 点点 mass sends with
 * their records (seed smsAccount, smsTemplates, smsRecords, massMessages). An SMS send costs the
 * template's amount per customer and is refused when the balance is short; a 点点 send reaches
 * each chosen 点点 user once a day, as an IM message from the staff member's account to the
 * customer's (user_ID) through the NetEase IM stand-in.
 */
final class MassSendData {

    private final JsonObject account;

    private final JsonArray templates;

    private final JsonArray smsRecords;

    private final JsonArray massMessages;

    private final CustomerData customers;

    MassSendData(JsonObject seed) {
        account = seed.getAsJsonObject("smsAccount");
        templates = seed.getAsJsonArray("smsTemplates");
        smsRecords = seed.getAsJsonArray("smsRecords");
        massMessages = seed.getAsJsonArray("massMessages");
        customers = new CustomerData(seed);
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /club/api/b/v1/sms/balance/detail", r -> account);
        routes.put("GET /push/api/b/v2/template/page", r -> ShopBackend.page(templates, r));
        routes.put("POST /push/api/b/v2/sms/push/send/mass", this::sendSms);
        routes.put("GET /push/api/b/v2/sms/push/page", r -> records(smsRecords, "sendNum", "successNum", r));
        routes.put("GET /push/api/b/v2/sms/push/details", r -> recipients(smsRecords, "recordId", r));
        routes.put("POST /account/api/b/v1/tag/stat/callshare/mass/send", this::sendCall);
        routes.put("GET /im/api/b/v2/shopshare/stat/mass-msg/main/page", r -> records(massMessages, "selectCount", "successCount", r));
        routes.put("GET /im/api/b/v2/shopshare/stat/mass-msg/detail/page", r -> recipients(massMessages, "mainId", r));
    }

    private JsonElement sendSms(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject template = null;
        for (JsonElement element : templates) {
            if (element.getAsJsonObject().get("id").getAsLong() == request.body.get("internalId").getAsLong()) {
                template = element.getAsJsonObject();
            }
        }
        if (template == null) {
            throw new ShopBackend.Fail(404, "短信模板不存在");
        }
        JsonArray users = request.body.has("userList") ? request.body.getAsJsonArray("userList") : new JsonArray();
        List<Long> userIds = new ArrayList<>();
        users.forEach(user -> userIds.add(user.getAsJsonObject().get("userId").getAsLong()));
        List<JsonObject> chosen = customers.chosen(request.body, userIds, "tagList", "phone");
        long cost = (long) template.get("amount").getAsInt() * chosen.size();
        if (account.get("amount").getAsLong() < cost) {
            throw new ShopBackend.Fail(40005, "短信余额不足");
        }
        account.addProperty("amount", account.get("amount").getAsLong() - cost);
        String content = ShopBackend.text(template, "content");
        JsonObject params = request.body.has("params") ? request.body.getAsJsonObject("params") : new JsonObject();
        for (int i = 1; content.contains("{$var}"); i++) {
            content = content.replaceFirst("\\{\\$var\\}", params.has(String.valueOf(i)) ? params.get(String.valueOf(i)).getAsString() : "");
        }
        JsonObject record = record(smsRecords, template.get("templateName").getAsString(), content, "createTime", request);
        record.add("userIds", ids(chosen));
        return null;
    }

    private JsonElement sendCall(ShopBackend.Request request) {
        List<JsonObject> chosen = customers.chosen(request.body, CustomerData.ids(request.body.get("userIds")), "tagList", "callshare");
        String today = LocalDateTime.now().format(ShopBackend.TIME).substring(0, 10);
        List<JsonObject> reached = new ArrayList<>();
        for (JsonObject customer : chosen) {
            boolean sentToday = false;
            for (JsonElement element : massMessages) {
                sentToday |= ShopBackend.text(element.getAsJsonObject(), "sendTime").startsWith(today)
                        && CustomerData.ids(element.getAsJsonObject().get("successIds")).contains(customer.get("id").getAsLong());
            }
            if (!sentToday) {
                reached.add(customer);
                NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(String.valueOf(customer.get("id").getAsLong()),
                        SessionTypeEnum.P2P, ShopBackend.text(request.body, "content")), false);
            }
        }
        JsonObject record = record(massMessages, "点点群发", ShopBackend.text(request.body, "content"), "sendTime", request);
        record.add("userIds", ids(chosen));
        record.add("successIds", ids(reached));
        return null;
    }

    private static JsonObject record(JsonArray records, String title, String content, String timeName, ShopBackend.Request request) {
        JsonObject record = new JsonObject();
        record.addProperty("id", records.size() == 0 ? 1 : records.get(records.size() - 1).getAsJsonObject().get("id").getAsLong() + 1);
        record.addProperty("title", title);
        record.addProperty("content", content);
        record.addProperty(timeName, LocalDateTime.now().format(ShopBackend.TIME));
        record.add("operatorName", request.staff.get("nickname"));
        records.add(record);
        return record;
    }

    /** The records newest first, each with its count of customers chosen and reached. */
    private static JsonElement records(JsonArray records, String countName, String successName, ShopBackend.Request request) {
        JsonArray list = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject record = records.get(i).getAsJsonObject().deepCopy();
            int count = record.getAsJsonArray("userIds").size();
            record.addProperty(countName, count);
            record.addProperty(successName, record.has("successIds") ? record.getAsJsonArray("successIds").size() : count);
            list.add(record);
        }
        return ShopBackend.page(list, request);
    }

    /** The customers a record was sent to (SmsUserInfo). */
    private JsonElement recipients(JsonArray records, String idName, ShopBackend.Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement element : records) {
            if (element.getAsJsonObject().get("id").getAsString().equals(request.query.get(idName))) {
                for (Long userId : CustomerData.ids(element.getAsJsonObject().get("userIds"))) {
                    JsonObject customer = customers.customer(userId);
                    JsonObject user = new JsonObject();
                    user.addProperty("userId", userId);
                    user.add("name", customer.get("nickname"));
                    user.add("phone", customer.get("phone"));
                    user.addProperty("avatar", "");
                    list.add(user);
                }
            }
        }
        return ShopBackend.page(list, request);
    }

    private static JsonArray ids(List<JsonObject> customers) {
        JsonArray ids = new JsonArray();
        customers.forEach(customer -> ids.add(customer.get("id")));
        return ids;
    }
}
