package backend;

import static backend.ShopBackend.each;
import static backend.ShopBackend.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the map service's place search (GET api.tianditu.gov.cn/v2/search, the app's
 * ShopShareApi2.searchMapPoi), served at /tianditu/v2/search; HttpEngine sends the search here when
 * the setting map.search.base is set. It answers in the map service's own shape (count, keyWord,
 * resultType, status, pois), without the backend's envelope: the seed's mapPois whose name or
 * address holds the keyWord of the request's postStr, from its start, at most its count.
 */
final class MapSearchData {

    private final JsonArray pois;

    MapSearchData(JsonObject seed) {
        pois = seed.getAsJsonArray("mapPois");
    }

    void handle(HttpExchange exchange) throws IOException {
        JsonObject post = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        // Only the postStr parameter is read in this stub, so type and tk are ignored, unlike the
        // map service, which needs a valid tk key.
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("postStr=")) {
                post = JsonParser.parseString(URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        String keyWord = text(post, "keyWord");
        JsonArray found = new JsonArray();
        for (JsonObject poi : each(pois)) {
            if (!keyWord.isEmpty() && (text(poi, "name").contains(keyWord) || text(poi, "address").contains(keyWord))) {
                found.add(poi);
            }
        }
        int start = post.has("start") ? post.get("start").getAsInt() : 0;
        int count = post.has("count") ? post.get("count").getAsInt() : 10;
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(found.size(), start + count); i++) {
            page.add(found.get(i));
        }
        JsonObject status = new JsonObject();
        status.addProperty("infocode", 1000);
        status.addProperty("cndesc", "服务正常");
        JsonObject answer = new JsonObject();
        answer.addProperty("count", String.valueOf(found.size()));
        answer.addProperty("keyWord", keyWord);
        // This stub always answers resultType 1, a plain list of places, while the map service
        // sets it by the kind of result it returns.
        answer.addProperty("resultType", 1);
        answer.add("status", status);
        answer.add("pois", page);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
