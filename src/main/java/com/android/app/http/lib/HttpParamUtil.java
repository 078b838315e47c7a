/*
 * Builds JSON request bodies with one shared Gson and turns Gson's generic map items back into
 * typed objects.
 */
package com.android.app.http.lib;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request bodies as JSON, and untyped (LinkedTreeMap) lists turned into beans.
 */
public final class HttpParamUtil {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static final Gson GSON = new Gson();

    public static RequestBody createBody(Map<String, ?> map) {
        return createBody(GSON.toJson(map));
    }

    public static RequestBody createBody(String json) {
        // RequestBody.create(String, MediaType) encodes the text in the media type's charset,
        // which is UTF-8 here.
        return RequestBody.create(json, JSON);
    }

    public static <T> List<T> linkedTreeToList(Class<T> cls, List<?> list) {
        List<T> result = new ArrayList<>();
        for (Object item : list) {
            // Each item is written to a JSON tree and read back as cls, so fields match by JSON
            // name. An item that does not fit cls makes Gson throw, which stops the whole
            // conversion.
            result.add(GSON.fromJson(GSON.toJsonTree(item), cls));
        }
        return result;
    }
}
