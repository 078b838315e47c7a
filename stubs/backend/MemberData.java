package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in: the club's member cards (seed.json "members"), their types, the
 * recharge packages with their gifts, and the member trades (0 consume, 1 recharge, 2 consume
 * refund, 3 gift, 4 recharge refund; status 1 booked, 2 revoked) with the gift records of each
 * recharge. A card's totals, its opening time and the member statistics are computed from the
 * trades; a recharge (in cash, by bookkeeping, or through the pay channel once it reports the
 * recharge paid) opens the card when the phone has none, a revoke books the reverse trade (a
 * revoked bill paid by card books its refund). Balances live on the "members" rows, so other areas (member pay) can lower them.
 */
final class MemberData {

    private final JsonObject club;

    private final JsonArray members;

    private final JsonArray types;

    private final JsonArray packages;

    private final JsonArray trades;

    private final JsonArray gifts;

    private final JsonArray bookkeepingTypes;

    private final JsonArray techs;

    private final JsonArray bills;

    private final JsonArray operateRecords;

    private final LocalDateTime dayStart;

    MemberData(JsonObject seed) {
        club = seed.getAsJsonObject("club");
        members = seed.getAsJsonArray("members");
        types = seed.getAsJsonArray("memberTypes");
        packages = seed.getAsJsonArray("memberPackages");
        trades = seed.getAsJsonArray("memberTrades");
        gifts = seed.getAsJsonArray("memberGifts");
        bookkeepingTypes = seed.getAsJsonArray("bookkeepingTypes");
        techs = seed.getAsJsonArray("techs");
        bills = seed.getAsJsonArray("bills");
        operateRecords = seed.getAsJsonArray("operateRecords");
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime start = now.toLocalDate().atTime(LocalTime.parse(ShopBackend.text(club, "settlementTime")));
        dayStart = now.isBefore(start) ? start.minusDays(1) : start;
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /order/api/b/v1/shopshare/member/page", this::memberPage);
        routes.put("GET /order/api/b/v1/shopshare/member/statistics", r -> statistics());
        routes.put("GET /order/api/b/v1/shopshare/member/phone", r -> found(m -> ShopBackend.text(m, "phone").equals(r.query.getOrDefault("phone", ""))));
        routes.put("GET /order/api/b/v1/shopshare/member/qrcode", r -> found(m -> ShopBackend.text(m, "cardNo").equals(r.query.getOrDefault("qrCode", ""))));
        routes.put("POST /order/api/b/v1/shopshare/member/remark/update", this::updateRemark);
        routes.put("GET /order/api/b/v1/shopshare/member/type/list", r -> types);
        routes.put("GET /order/api/b/v1/shopshare/member/package/list", r -> select(packages, p -> ShopBackend.text(p, "memberTypeId").equals(r.query.get("memberTypeId"))));
        routes.put("POST /order/api/b/v1/shopshare/member/recharge/auth-pay", r -> BillData.channelOrder("recharge", r, () -> recharge(r, 10, "微信")));
        routes.put("POST /order/api/b/v1/shopshare/member/recharge/cash", r -> recharge(r, 20, "现金"));
        routes.put("POST /order/api/b/v1/shopshare/member/recharge/bookkeeping", r -> recharge(r, 40, bookkeepingName(r.body.get("bookkeepingTypeId").getAsLong())));
        routes.put("GET /order/api/b/v1/shopshare/member/trade/page", this::tradePage);
        routes.put("GET /order/api/b/v1/shopshare/member/trade/gift/page", r -> ShopBackend.page(select(gifts, g -> ShopBackend.text(g, "tradeRecordId").equals(r.query.get("tradeRecordId")))));
        routes.put("POST /order/api/b/v1/shopshare/order/refund", this::revoke);
    }

    /** Members whose phone, card number, nickname or remark name holds the key, paged. */
    private JsonElement memberPage(ShopBackend.Request request) {
        String key = request.query.getOrDefault("key", "").trim();
        JsonArray found = new JsonArray();
        for (JsonElement element : members) {
            JsonObject member = element.getAsJsonObject();
            if (key.isEmpty() || ShopBackend.text(member, "phone").contains(key) || ShopBackend.text(member, "cardNo").contains(key)
                    || ShopBackend.text(member, "nickname").contains(key) || ShopBackend.text(member, "remarkName").contains(key)) {
                found.add(card(member));
            }
        }
        return ShopBackend.page(found, request);
    }

    /** The card with its balance, its opening (first trade) and its recharge and consume totals. */
    private JsonObject card(JsonObject member) {
        JsonObject card = member.deepCopy();
        card.addProperty("totalBalance", member.get("mainBalance").getAsInt() + member.get("giftBalance").getAsInt());
        card.addProperty("activateStatus", 1);
        card.add("openCardClubName", club.get("clubName"));
        int[] sums = new int[5];
        for (JsonObject trade : tradesOf(member)) {
            if (card.get("activateTime") == null) {
                card.add("activateTime", trade.get("tradeTime"));
            }
            int type = trade.get("tradeType").getAsInt();
            int amount = trade.get("amount").getAsInt();
            if (type > 1 || trade.get("status").getAsInt() != 1) {
                continue;
            }
            String kind = type == 1 ? "Recharge" : "Consume";
            sums[type * 2] += type == 1 ? amount : amount + trade.get("giftAmount").getAsInt();
            sums[type * 2 + 1]++;
            sums[4] += type == 1 ? trade.get("giftAmount").getAsInt() : 0;
            card.add("latest" + kind + "Time", trade.get("tradeTime"));
            card.add("latest" + kind + "Amount", trade.get("amount"));
            if (amount >= (card.has("tallest" + kind + "Amount") ? card.get("tallest" + kind + "Amount").getAsInt() : 0)) {
                card.add("tallest" + kind + "Time", trade.get("tradeTime"));
                card.add("tallest" + kind + "Amount", trade.get("amount"));
            }
        }
        card.addProperty("totalConsumeBalance", sums[0]);
        card.addProperty("totalConsumeCount", sums[1]);
        card.addProperty("totalRechargeAmount", sums[2]);
        card.addProperty("totalRechargeCount", sums[3]);
        card.addProperty("totalGiftAmount", sums[4]);
        return card;
    }

    private List<JsonObject> tradesOf(JsonObject member) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : trades) {
            if (element.getAsJsonObject().get("memberId").equals(member.get("id"))) {
                list.add(element.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparing(t -> ShopBackend.text(t, "tradeTime")));
        return list;
    }

    /** Code 70000 when no card matches: the app then offers to open one. */
    private JsonElement found(Predicate<JsonObject> test) throws ShopBackend.Fail {
        JsonArray cards = new JsonArray();
        for (JsonElement element : select(members, test)) {
            cards.add(card(element.getAsJsonObject()));
        }
        if (cards.isEmpty()) {
            throw new ShopBackend.Fail(70000, "该会员不存在");
        }
        return ShopBackend.page(cards);
    }

    private static JsonArray select(JsonArray rows, Predicate<JsonObject> test) {
        JsonArray found = new JsonArray();
        for (JsonElement element : rows) {
            if (test.test(element.getAsJsonObject())) {
                found.add(element);
            }
        }
        return found;
    }

    private JsonObject member(long id) throws ShopBackend.Fail {
        for (JsonElement element : members) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        throw new ShopBackend.Fail(70000, "该会员不存在");
    }

    private JsonElement updateRemark(ShopBackend.Request request) throws ShopBackend.Fail {
        member(request.body.get("id").getAsLong()).addProperty("remarkName", ShopBackend.text(request.body, "remarkName"));
        return null;
    }

    /** Head count, cards opened today and yesterday (business days), and the booked trade sums. */
    private JsonElement statistics() {
        JsonObject data = new JsonObject();
        String today = dayStart.format(ShopBackend.TIME);
        String yesterday = dayStart.minusDays(1).format(ShopBackend.TIME);
        int todayCount = 0;
        int yesterdayCount = 0;
        for (JsonElement element : members) {
            String opened = ShopBackend.text(card(element.getAsJsonObject()), "activateTime");
            todayCount += opened.compareTo(today) >= 0 ? 1 : 0;
            yesterdayCount += opened.compareTo(yesterday) >= 0 && opened.compareTo(today) < 0 ? 1 : 0;
        }
        int[] sums = new int[4];
        for (JsonElement element : select(trades, t -> t.get("status").getAsInt() == 1)) {
            JsonObject trade = element.getAsJsonObject();
            int type = trade.get("tradeType").getAsInt();
            if (type < 2) {
                sums[type * 2] += trade.get("amount").getAsInt();
                sums[type * 2 + 1] += trade.get("giftAmount").getAsInt();
            }
        }
        data.addProperty("headCount", members.size());
        data.addProperty("todayCount", todayCount);
        data.addProperty("yesterdayCount", yesterdayCount);
        data.addProperty("totalRechargeAmount", sums[2]);
        data.addProperty("totalGiftAmount", sums[3]);
        data.addProperty("totalConsumeAmount", sums[0] + sums[1]);
        data.addProperty("confirmedAmount", sums[0]);
        return data;
    }

    private String bookkeepingName(long id) throws ShopBackend.Fail {
        for (JsonElement element : bookkeepingTypes) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return ShopBackend.text(element.getAsJsonObject(), "name");
            }
        }
        throw new ShopBackend.Fail(40004, "记账类型不存在");
    }

    /**
     * Books a package or a custom amount (with its gift and commission amounts and its seller) on
     * the card, opening the card (with the package's or the first member type) when the request
     * names no account.
     */
    private JsonElement recharge(ShopBackend.Request request, int payToolCode, String payToolName) throws ShopBackend.Fail {
        JsonObject body = request.body;
        JsonObject pack = body.has("packageId") ? select(packages, p -> p.get("id").equals(body.get("packageId"))).get(0).getAsJsonObject() : null;
        int amount = pack != null ? pack.get("rechargeAmount").getAsInt() : body.get("payAmount").getAsInt();
        int gift = pack != null ? pack.get("rechargeGiftAmount").getAsInt() : body.get("giftAmount").getAsInt();
        JsonObject member;
        if (body.get("accountId").getAsLong() > 0) {
            member = member(body.get("accountId").getAsLong());
        } else {
            String phone = ShopBackend.text(body, "phone");
            if (!select(members, m -> ShopBackend.text(m, "phone").equals(phone)).isEmpty()) {
                throw new ShopBackend.Fail(70001, "该手机号已开通会员");
            }
            JsonObject type = pack != null ? select(types, t -> t.get("id").equals(pack.get("memberTypeId"))).get(0).getAsJsonObject()
                    : types.get(0).getAsJsonObject();
            member = new JsonObject();
            member.addProperty("id", members.get(members.size() - 1).getAsJsonObject().get("id").getAsLong() + 1);
            member.addProperty("phone", phone);
            member.add("nickname", body.get("nickname"));
            member.addProperty("remarkName", "");
            member.addProperty("cardNo", String.format("VIP%04d", members.size() + 1));
            member.add("memberTypeId", type.get("id"));
            member.add("memberTypeName", type.get("name"));
            member.add("consumeVerifyType", body.get("consumeVerifyType"));
            member.add("password", body.get("consumePassword"));
            member.addProperty("mainBalance", 0);
            member.addProperty("giftBalance", 0);
            members.add(member);
        }
        JsonObject trade = book(request, member, 1, amount, gift);
        trade.addProperty("payToolCode", payToolCode);
        trade.addProperty("payToolName", payToolName);
        trade.add("commissionAmount", body.get("commissionAmount"));
        for (JsonElement seller : select(techs, t -> t.get("techId").equals(body.get("sellerId")))) {
            trade.add("sellerSerialNo", seller.getAsJsonObject().get("serialNo"));
        }
        if (pack != null) {
            for (JsonElement element : pack.getAsJsonArray("giftVOList")) {
                JsonObject record = new JsonObject();
                record.addProperty("id", gifts.size() + 5001);
                record.add("tradeRecordId", trade.get("id"));
                record.add("name", element.getAsJsonObject().get("itemName"));
                record.add("giftType", element.getAsJsonObject().get("giftType"));
                record.addProperty("verifyStatus", 1);
                record.addProperty("totalCount", 1);
                record.addProperty("usedCount", 0);
                gifts.add(record);
            }
        }
        return null;
    }

    /** Adds the signed amounts to the card's balances and records the trade with the balances after it. */
    private JsonObject book(ShopBackend.Request request, JsonObject member, int type, int amount, int gift) {
        int sign = type == 1 || type == 2 ? 1 : -1;
        int balance = member.get("mainBalance").getAsInt() + member.get("giftBalance").getAsInt();
        HomeData.log(operateRecords, "sensitive", member.get("id").getAsLong(), "修改会员余额", String.format("会员%s余额由%.2f改为%.2f",
                ShopBackend.text(member, "nickname"), balance / 100.0, (balance + sign * (amount + gift)) / 100.0), request.staff.get("nickname"));
        member.addProperty("mainBalance", member.get("mainBalance").getAsInt() + sign * amount);
        member.addProperty("giftBalance", member.get("giftBalance").getAsInt() + sign * gift);
        JsonObject trade = new JsonObject();
        long id = trades.get(trades.size() - 1).getAsJsonObject().get("id").getAsLong() + 1;
        trade.addProperty("id", id);
        trade.addProperty("orderId", id - 1000);
        trade.addProperty("paymentId", id - 3000);
        trade.add("memberId", member.get("id"));
        trade.addProperty("tradeType", type);
        trade.addProperty("tradeTime", LocalDateTime.now().format(ShopBackend.TIME));
        trade.addProperty("amount", amount);
        trade.addProperty("giftAmount", gift);
        trade.add("mainBalance", member.get("mainBalance"));
        trade.add("giftBalance", member.get("giftBalance"));
        trade.addProperty("status", 1);
        trade.add("operatorName", request.staff.get("nickname"));
        trade.addProperty("orderSource", "店长端");
        trades.add(trade);
        return trade;
    }

    /** The trades of the period (and of the member key and trade type, when given), newest first, paged. */
    private JsonElement tradePage(ShopBackend.Request request) throws ShopBackend.Fail {
        String start = request.query.getOrDefault("startTime", "");
        String end = request.query.getOrDefault("endTime", "9");
        String key = request.query.getOrDefault("key", "");
        String tradeType = request.query.getOrDefault("tradeType", "-1");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : trades) {
            JsonObject trade = element.getAsJsonObject();
            JsonObject member = member(trade.get("memberId").getAsLong());
            String time = ShopBackend.text(trade, "tradeTime");
            if (time.compareTo(start) >= 0 && time.compareTo(end) <= 0 && ShopBackend.text(member, "phone").contains(key)
                    && ("-1".equals(tradeType) || ShopBackend.text(trade, "tradeType").equals(tradeType))) {
                rows.add(transaction(trade, member));
            }
        }
        rows.sort(Comparator.comparing((JsonObject t) -> ShopBackend.text(t, "tradeTime")).reversed());
        JsonArray found = new JsonArray();
        rows.forEach(found::add);
        return ShopBackend.page(found, request);
    }

    private JsonObject transaction(JsonObject trade, JsonObject member) {
        JsonObject row = trade.deepCopy();
        String kind = new String[]{"consume", "recharge", "refund", "recharge", "refund"}[trade.get("tradeType").getAsInt()];
        row.add(kind + "Amount", trade.get("amount"));
        row.add(kind + "GiftAmount", trade.get("giftAmount"));
        row.add("tradeRecordId", trade.get("id"));
        row.add("receivedTime", trade.get("tradeTime"));
        row.add("phone", member.get("phone"));
        row.add("nickname", member.get("nickname"));
        row.add("remarkName", member.get("remarkName"));
        row.add("openCardClubName", club.get("clubName"));
        row.add("tradeClubName", club.get("clubName"));
        JsonObject detail = new JsonObject();
        detail.add("operatorName", trade.get("operatorName"));
        detail.add("orderSource", trade.get("orderSource"));
        detail.add("cardNo", member.get("cardNo"));
        detail.add("memberTypeName", member.get("memberTypeName"));
        detail.add("refundedTypeName", trade.get("payToolName"));
        detail.add("amount", trade.get("amount"));
        detail.add("giftAmount", trade.get("giftAmount"));
        detail.addProperty("isGiftSuccess", true);
        detail.addProperty("accountBalance", trade.get("mainBalance").getAsInt() + trade.get("giftBalance").getAsInt());
        row.add("memberTradeRecordDetailVo", detail);
        return row;
    }

    /**
     * Revokes the booked consume or recharge of the order, with the operator's password: the
     * reverse trade goes back to (or out of) the card, the recharge's gifts are voided. A recharge
     * whose amounts the card no longer holds can't be revoked.
     */
    private JsonElement revoke(ShopBackend.Request request) throws ShopBackend.Fail {
        if (!ShopBackend.text(request.staff, "password").equals(ShopBackend.text(request.body, "password"))) {
            throw new ShopBackend.Fail(10004, "操作密码错误");
        }
        JsonArray bill = select(bills, b -> b.get("billId").equals(request.body.get("orderId")) && b.get("payStatus").getAsInt() == 2 && !b.has("payStatusCode"));
        if (!bill.isEmpty()) {
            return revokeBill(request, bill.get(0).getAsJsonObject());
        }
        JsonArray found = select(trades, t -> t.get("orderId").equals(request.body.get("orderId")) && t.get("status").getAsInt() == 1
                && t.get("tradeType").getAsInt() < 2);
        if (found.isEmpty()) {
            throw new ShopBackend.Fail(40004, "交易不存在或已撤销");
        }
        JsonObject trade = found.get(0).getAsJsonObject();
        JsonObject member = member(trade.get("memberId").getAsLong());
        int type = trade.get("tradeType").getAsInt();
        int amount = trade.get("amount").getAsInt();
        int gift = trade.get("giftAmount").getAsInt();
        if (type == 1 && (member.get("mainBalance").getAsInt() < amount || member.get("giftBalance").getAsInt() < gift)) {
            throw new ShopBackend.Fail(70002, "会员余额不足，无法撤销");
        }
        trade.addProperty("status", 2);
        JsonObject reverse = book(request, member, type == 1 ? 4 : 2, amount, gift);
        reverse.add("payToolCode", trade.get("payToolCode"));
        reverse.add("payToolName", trade.get("payToolName"));
        reverse.addProperty("status", 2);
        for (JsonElement element : select(gifts, g -> g.get("tradeRecordId").equals(trade.get("id")))) {
            element.getAsJsonObject().addProperty("verifyStatus", 4);
        }
        return null;
    }

    /** A paid bill is revoked (5); paid by WeChat, Alipay or a card, also refunded (21), a card's amount back on the card. */
    private JsonElement revokeBill(ShopBackend.Request request, JsonObject bill) throws ShopBackend.Fail {
        String tool = ShopBackend.text(bill, "payToolCode");
        if (tool.equals("30")) {
            int amount = 0;
            for (JsonElement line : bill.getAsJsonArray("serviceList")) {
                amount += line.getAsJsonObject().get("amount").getAsInt();
            }
            book(request, member(bill.get("memberId").getAsLong()), 2, amount, 0);
        }
        bill.addProperty("payStatusCode", tool.matches("10|11|30") ? 21 : 5);
        bill.add("revokeRemark", request.body.get("content"));
        HomeData.log(operateRecords, "order", bill.get("billId").getAsLong(), "撤销账单", String.format("撤销%s房账单，金额%.2f%s", ShopBackend.text(bill, "roomName"),
                ShopBackend.billAmount(bill) / 100.0, tool.matches("10|11|30") ? "，已全额退款" : ""), request.staff.get("nickname"));
        return null;
    }
}
