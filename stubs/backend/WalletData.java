package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Map;

/**
 * Part of the backend stand-in: each staff member's wallet from seed.json (balance in fen, the
 * bound WeChat account, the withdrawal setting with its bank cards) and the wallet's records;
 * a withdrawal to WeChat lowers the balance and adds an applying record, more than the balance
 * is refused. Identity-card and bank-card photos are kept under their upload keys; no OCR runs,
 * so the fields on them are typed in by the user.
 */
final class WalletData {

    private final JsonArray wallets;

    private final JsonArray records;

    WalletData(JsonObject seed) {
        wallets = seed.getAsJsonArray("wallets");
        records = seed.getAsJsonArray("walletRecords");
    }

    void register(Map<String, ShopBackend.Route> routes) {
        String base = "/account/api/b/v1/wallet/";
        routes.put("GET " + base + "summary", this::summary);
        routes.put("GET " + base + "withdraw/page", this::recordPage);
        routes.put("GET " + base + "withdraw/repay", this::repay);
        routes.put("POST " + base + "withdraw", this::withdraw);
        routes.put("POST " + base + "wechat/bind", this::bind);
        routes.put("GET " + base + "wechat/bind/info", r -> {
            JsonObject info = new JsonObject();
            info.add("bindingName", wallet(r).get("bindingName"));
            return info;
        });
        routes.put("GET " + base + "withdraw/setting", this::setting);
        routes.put("POST " + base + "withdraw/setting/update", this::updateSetting);
        routes.put("POST " + base + "idcard/upload", r -> photo(r, "1".equals(r.query.get("side")) ? "idCardBack" : "idCardFront"));
        routes.put("POST " + base + "bankcard/upload", r -> photo(r, "bankCardFront"));
        routes.put("POST " + base + "info/upload", this::uploadInfo);
    }

    private JsonObject wallet(ShopBackend.Request request) throws ShopBackend.Fail {
        for (JsonElement element : wallets) {
            if (element.getAsJsonObject().get("staffId").getAsLong() == request.staff.get("id").getAsLong()) {
                return element.getAsJsonObject();
            }
        }
        throw new ShopBackend.Fail(40401, "钱包未开通");
    }

    private JsonElement summary(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject wallet = wallet(request);
        JsonObject summary = new JsonObject();
        summary.add("balance", wallet.get("balance"));
        summary.add("withdrawableAmount", wallet.get("balance"));
        summary.add("bindingName", wallet.get("bindingName"));
        summary.add("withdrawalMethod", wallet.get("withdrawalMethod"));
        return summary;
    }

    /** The staff member's records, newest first, a page of pageSize from page 1. */
    private JsonElement recordPage(ShopBackend.Request request) throws ShopBackend.Fail {
        long staffId = request.staff.get("id").getAsLong();
        JsonArray mine = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).getAsJsonObject().get("staffId").getAsLong() == staffId) {
                mine.add(records.get(i));
            }
        }
        int size = Integer.parseInt(request.query.getOrDefault("pageSize", "20"));
        int page = Math.max(1, Integer.parseInt(request.query.getOrDefault("page", "1")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            list.add(mine.get(i));
        }
        JsonObject result = ShopBackend.page(list);
        result.addProperty("total", mine.size());
        result.addProperty("totalPages", Math.max(1, (mine.size() + size - 1) / size));
        return result;
    }

    /** Paying a failed withdrawal again fails here too (no pay channel): its reason is answered. */
    private JsonElement repay(ShopBackend.Request request) throws ShopBackend.Fail {
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("id").getAsString().equals(request.query.get("id")) && record.has("desc")) {
                JsonObject reason = new JsonObject();
                reason.add("desc", record.get("desc"));
                return reason;
            }
        }
        throw new ShopBackend.Fail(40402, "记录不存在");
    }

    private JsonElement withdraw(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject wallet = wallet(request);
        int amount = request.body.has("amount") ? request.body.get("amount").getAsInt() : 0;
        int balance = wallet.get("balance").getAsInt();
        if (ShopBackend.text(wallet, "bindingName").isEmpty()) {
            throw new ShopBackend.Fail(40403, "请先绑定微信账号");
        }
        if (amount <= 0 || amount > balance) {
            throw new ShopBackend.Fail(40404, "提现金额超出账户余额");
        }
        wallet.addProperty("balance", balance - amount);
        JsonObject record = new JsonObject();
        record.addProperty("id", records.size() + 1);
        record.add("staffId", wallet.get("staffId"));
        record.addProperty("title", "提现到微信");
        record.addProperty("businessType", 3);
        record.addProperty("balanceChangeType", 2);
        record.addProperty("balanceChangeAmount", amount);
        record.addProperty("currentBalance", balance - amount);
        record.addProperty("status", 1);
        record.addProperty("createTime", LocalDateTime.now().format(ShopBackend.TIME));
        records.add(record);
        return null;
    }

    /** The code WeChat handed the app stands for the signed-in staff member's own account. */
    private JsonElement bind(ShopBackend.Request request) throws ShopBackend.Fail {
        if (ShopBackend.text(request.body, "code").isEmpty()) {
            throw new ShopBackend.Fail(40405, "微信授权失败");
        }
        JsonObject wallet = wallet(request);
        wallet.add("bindingName", request.staff.get("nickname"));
        return wallet.get("bindingName");
    }

    private JsonElement setting(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject wallet = wallet(request);
        JsonObject setting = new JsonObject();
        setting.add("withdrawalMethod", wallet.get("withdrawalMethod"));
        setting.add("paymentCodeUrl", wallet.get("paymentCodeUrl"));
        setting.add("bankCardList", wallet.get("bankCards"));
        return setting;
    }

    /** The card whose accountIn is given becomes the active one. */
    private JsonElement updateSetting(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject wallet = wallet(request);
        wallet.add("withdrawalMethod", request.body.get("withdrawalMethod"));
        wallet.addProperty("paymentCodeUrl", ShopBackend.text(request.body, "paymentCodeUrl"));
        for (JsonElement card : wallet.getAsJsonArray("bankCards")) {
            boolean active = ShopBackend.text(card.getAsJsonObject(), "accountIn").equals(ShopBackend.text(request.body, "accountIn"));
            card.getAsJsonObject().addProperty("activate", active ? 1 : 0);
        }
        return null;
    }

    private JsonElement photo(ShopBackend.Request request, String side) throws ShopBackend.Fail {
        String key = request.query.getOrDefault("key", "");
        if (key.isEmpty()) {
            throw new ShopBackend.Fail(40406, "请上传照片");
        }
        JsonObject wallet = wallet(request);
        wallet.addProperty(side, key);
        JsonObject answer = new JsonObject();
        answer.addProperty(side, key);
        return answer;
    }

    /** The identity and the bank card together add a card to the withdrawal setting. */
    private JsonElement uploadInfo(ShopBackend.Request request) throws ShopBackend.Fail {
        JsonObject wallet = wallet(request);
        JsonObject info = request.body;
        for (String side : new String[]{"idCardFront", "idCardBack", "bankCardFront"}) {
            if (ShopBackend.text(info, side).isEmpty() && ShopBackend.text(wallet, side).isEmpty()) {
                throw new ShopBackend.Fail(40407, "请先上传身份证和银行卡照片");
            }
        }
        JsonArray cards = wallet.getAsJsonArray("bankCards");
        JsonObject card = new JsonObject();
        card.addProperty("businessId", cards.size() + 1);
        card.add("accountIn", info.get("bankCardNo"));
        card.add("bankAccountNo", info.get("bankCardNo"));
        card.add("bankBranchName", info.get("bankBranchName"));
        card.addProperty("activate", cards.size() == 0 ? 1 : 0);
        card.addProperty("status", 1);
        cards.add(card);
        wallet.add("identity", info);
        return null;
    }
}
