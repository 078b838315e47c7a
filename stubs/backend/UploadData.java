/*
 * Keeps uploaded files in memory for the life of the object and signs tokens with a random key
 * made per instance, so a token from another instance fails the check in handle.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the backend stand-in, and the stand-in for Qiniu's upload host. The upload-token routes
 * sign a put policy (bucket and deadline) the way Qiniu's tokens are made. The form upload at
 * /qiniu (multipart: token, key, file) checks the token's signature and deadline, keeps the file
 * under its key and answers {key, hash} as Qiniu does, or 401 for a bad token; GET /qiniu/KEY
 * serves a kept file. The app's QiniuUploadUtil reaches it through the setting qiniu.upload.host.
 */
final class UploadData {

    private static final Pattern FIELD_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final byte[] secretKey = new byte[20];

    private final Map<String, byte[]> files = new HashMap<>();

    UploadData() {
        new SecureRandom().nextBytes(secretKey);
    }

    void register(Map<String, ShopBackend.Route> routes) {
        routes.put("GET /account/api/b/v1/qiniu/token", r -> token("upToken", "shop-public"));
        routes.put("GET /account/api/b/v1/qiniu/private/token", r -> token("upTokenPrivate", "shop-private"));
    }

    /** The address of a kept file, or null if no such file was uploaded. */
    synchronized String url(String baseUrl, String key) {
        return files.containsKey(key) ? baseUrl + "/qiniu/" + key : null;
    }

    private JsonObject token(String name, String bucket) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject data = new JsonObject();
        data.addProperty(name, "stand-in-ak:" + sign(encoded) + ":" + encoded);
        return data;
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        byte[] reply;
        int status = 200;
        boolean get = "GET".equals(exchange.getRequestMethod());
        exchange.getResponseHeaders().set("Content-Type", get ? "application/octet-stream" : "application/json");
        if (get) {
            reply = files.get(exchange.getRequestURI().getPath().substring("/qiniu/".length()));
            if (reply == null) {
                status = 404;
                reply = new byte[0];
            }
        } else {
            Map<String, byte[]> form = form(exchange);
            String[] token = field(form, "token").split(":");
            JsonObject answer = new JsonObject();
            // Only the signature and deadline are checked here and the access-key part is ignored,
            // unlike Qiniu's host, which rejects a token with an unknown access key.
            if (token.length != 3 || !token[1].equals(sign(token[2]))
                    || JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
                status = 401;
                answer.addProperty("error", "bad token");
            } else {
                byte[] file = form.getOrDefault("file", new byte[0]);
                String hash = etag(file);
                String key = form.containsKey("key") ? field(form, "key") : hash;
                // A key already present is always overwritten here, unlike Qiniu, where a
                // bucket-only scope rejects a different file under an existing key.
                files.put(key, file);
                answer.addProperty("key", key);
                answer.addProperty("hash", hash);
            }
            reply = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The fields of a multipart/form-data body (read as ISO-8859-1, one char a byte). */
    private static Map<String, byte[]> form(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, byte[]> form = new HashMap<>();
        for (String part : body.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = FIELD_NAME.matcher(headerEnd < 0 ? "" : part.substring(0, headerEnd));
            if (name.find() && part.endsWith("\r\n")) {
                form.put(name.group(1), part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return form;
    }

    private static String field(Map<String, byte[]> form, String name) {
        return new String(form.getOrDefault(name, new byte[0]), StandardCharsets.UTF_8);
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey, "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's etag of a file under 4 MB: 0x16 and the SHA-1 of the bytes, URL-safe Base64. */
    private static String etag(byte[] file) {
        try {
            // Every size gets the single-block form here, unlike Qiniu, which for files over 4 MB
            // hashes the block SHA-1s under prefix 0x96.
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(file);
            byte[] tagged = new byte[sha1.length + 1];
            tagged[0] = 0x16;
            System.arraycopy(sha1, 0, tagged, 1, sha1.length);
            return Base64.getUrlEncoder().encodeToString(tagged);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
