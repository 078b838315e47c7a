/*
 * Opens Flutter pages from native code by page id. openPage builds a route map with a title, a
 * push type, a "data" object and a "requestHeader" object. The data object holds page-specific
 * values taken from the caller's map. The header object holds the HTTP engine's common headers
 * plus a base URL. A page request built from this map is then handed to AppUtils.openPage.
 * openPageSafely replaces a null map with an empty one and swallows JSON errors. Only the page ids
 * listed in the switch open anything.
 */
package unnamed;

import android.text.TextUtils;

import com.android.app.http.lib.HttpEngine;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlutterRouter {
    public static FlutterRouter instance;

    /**
     * Lazily creates the single router under a lock on the class. The second null check stops two
     * threads that both passed the first check from creating two instances.
     */
    public static FlutterRouter getInstance() {
        if (instance == null) {
            synchronized (FlutterRouter.class) {
                if (instance == null) {
                    instance = new FlutterRouter();
                }
            }
        }
        return instance;
    }

    /**
     * A JSONException is printed and not passed on, so callers get no sign that the page failed to
     * open.
     */
    public static void openPageSafely(String pageId, HashMap pageData) {
        try {
            openPage(pageId, pageData == null ? new HashMap<>() : pageData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void openPage(String pageId, Map pageData) throws JSONException {
        // A null or empty id returns here, before the string switch, which would throw on null.
        if (!TextUtils.isEmpty(pageId)) {
            HashMap<String, Object> routeData = new HashMap<>();
            JSONObject data = new JSONObject();
            JSONObject requestHeader = new JSONObject();
            PageRequest.Builder builder = new PageRequest.Builder();
            switch (pageId) {
                case "freeCounponDesc":
                case "luckyPickDesc":
                case "quarterLimitUseCardDesc":
                case "timeLimitUseCardDesc":
                case "followWithGiftDesc":
                case "monthLimitUseCardDesc":
                case "breakEggsDesc":
                case "yearLimitUseCardDesc":
                case "timeLimitBuyDesc":
                case "cashReplaceDesc":
                case "couponPackageDesc":
                case "mixturePackageDesc":
                case "cardOfTimesDesc":
                case "funnyCraveUpDesc":
                case "payWithGiftDesc":
                    // Activity description page
                    routeData.put("navTitle", "活动说明");
                    routeData.put("pushType", "NativeToFlutter");

                    // String.valueOf turns a missing key into the text "null", so a map without
                    // entranceId sends "null" rather than leaving the field out.
                    data.put("entranceId", String.valueOf(pageData.get("entranceId")));
                    data.put("triggerCode", String.valueOf(pageData.get("triggerCode")));
                    break;
                // The blacklist page takes no values from the caller, so its data object stays
                // empty.
                case "callBlacklistPage":
                    // blacklist
                    routeData.put("navTitle", "黑名单");
                    routeData.put("pushType", "NativeToFlutter");
                    break;
                case "techNoReplyListPage":
                    // Technician not replying
                    routeData.put("navTitle", "技师未回复");
                    routeData.put("pushType", "NativeToFlutter");

                    data.put("startTime", String.valueOf(pageData.get("startTime")));
                    data.put("endTime", String.valueOf(pageData.get("endTime")));
                    // The backdoor setting is sent as "1" when open and "0" otherwise.
                    data.put("isBackdoorOpen", AppConfig.getInstance().backdoorOpen ? "1" : "0");
                    break;
                case "marketingDataBoard":
                    // Campaign data
                    routeData.put("navTitle", "活动数据");
                    routeData.put("pushType", "NativeToFlutter");

                    data.put("activityId", String.valueOf(pageData.get("activityId")));
                    data.put("triggerCode", String.valueOf(pageData.get("triggerCode")));
                    break;
                case "callUserDetailPage":
                    // user details
                    routeData.put("navTitle", "用户详情");
                    routeData.put("pushType", "NativeToFlutter");

                    data.put("userId", String.valueOf(pageData.get("userId")));
                    break;
                case "callApplyListPage":
                    // receiving list
                    routeData.put("navTitle", "接待列表");
                    routeData.put("pushType", "NativeToFlutter");

                    data.put("startTime", String.valueOf(pageData.get("startTime")));
                    data.put("endTime", String.valueOf(pageData.get("endTime")));
                    data.put("isBackdoorOpen", AppConfig.getInstance().backdoorOpen ? "1" : "0");
                    break;
            }

            // An unknown page id leaves the route data empty, so nothing is opened
            if (routeData.isEmpty()) {
                return;
            }

            // The data object is added even when empty, so every opened page gets a "data" key.
            routeData.put("data", data);

            // Top-level parameters
            Map<String, String> headers = HttpEngine.getInstance().getCommonHeader();
            // Each common header becomes a string entry. The base URL is put afterwards, so it
            // replaces any common header with the same name.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestHeader.put(entry.getKey(), entry.getValue());
            }
            requestHeader.put("baseUrl", "https://api.shop.example");

            routeData.put("requestHeader", requestHeader);

            builder.arguments = routeData;
            // The page id itself is used as the Flutter page name.
            builder.pageName = pageId;

            PageRequest request = new PageRequest(builder);

            // Calling getClass makes a null router fail with NullPointerException before the page
            // is opened.
            PushDispatcher.Holder.INSTANCE.getParamProvider().router.getClass();

            AppUtils.openPage(request);
        }
    }
}
