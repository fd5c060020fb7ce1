/* Stand-in for the app's back end, for tests and the start on this machine; not the real server. */
package au.com.symevel.torvonex.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Qiniu's upload host and the bucket's CDN, as the app's Qiniu SDK meets them (the host setting torvonex.qiniu).
 * POST /qiniu: a form upload (multipart token, key, file); the token must be the one the app makes from common/imageToken
 * (ak:urlsafe_base64(hmac_sha1(sk, policy)):policy, scope the bucket, deadline not passed), else 401 {"error":...}.
 * The file is kept in {@link State#files} under its key and answered {"key","hash"}. GET /cdn/{key} serves it.
 */
final class QiniuArea {
    static void upload(State st, HttpExchange ex) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String boundary = type.contains("boundary=") ? type.substring(type.indexOf("boundary=") + 9).replace("\"", "") : null;
        for (String part : boundary == null ? new String[0] : body.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        int code = 200;
        Map<String, Object> out;
        synchronized (st) {
            String error = check(st, text(parts.get("token")));
            byte[] file = parts.get("file");
            if (error == null && file == null) error = "file is empty";
            if (error != null) {
                code = error.equals("file is empty") ? 400 : 401;
                out = StubServer.m("error", error);
            } else {
                String hash = etag(file), key = parts.containsKey("key") ? text(parts.get("key")) : hash;
                // An existing file under the key is always replaced, whereas Qiniu refuses
                // different content under a key already taken when the scope names only the
                // bucket.
                st.files.put(key, file);
                // The answer is always key and hash: the policy's returnBody, which Qiniu would
                // use to shape the answer, is never read.
                out = StubServer.m("key", key, "hash", hash);
            }
        }
        send(ex, code, "application/json", StubServer.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    static void cdn(State st, HttpExchange ex) throws IOException {
        String key = URLDecoder.decode(ex.getRequestURI().getRawPath().substring("/cdn/".length()), StandardCharsets.UTF_8);
        byte[] file;
        synchronized (st) { file = st.files.get(key); }
        if (file == null) send(ex, 404, "application/json", "{\"error\":\"Document not found\"}".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, String.valueOf(URLConnection.guessContentTypeFromName(key)), file);
    }

    /** Why the upload token is refused, or null. */
    private static String check(State st, String token) {
        try {
            String[] t = token.split(":");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(st.qiniuSk.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String sign = Base64.getUrlEncoder().encodeToString(mac.doFinal(t[2].getBytes(StandardCharsets.UTF_8)));
            if (t.length != 3 || !t[0].equals(st.qiniuAk) || !t[1].equals(sign)) return "bad token";
            JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            // Only the bucket before any colon is compared, so a scope of bucket:key does not
            // limit the upload to that key, as Qiniu does.
            if (!st.qiniuBucket.equals(State.str(policy, "scope").split(":")[0])) return "incorrect bucket";
            return policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000 ? "expired token" : null;
        } catch (Exception e) {
            return "bad token";
        }
    }

    /** Qiniu's hash of a file of one block (up to 4 MB): urlsafe_base64(0x16 + sha1). */
    private static String etag(byte[] file) {
        // The 0x16 single-block form is used for files of every size, whereas Qiniu hashes files
        // over 4 MB block by block under a different prefix.
        byte[] hash = new byte[21];
        hash[0] = 0x16;
        try {
            System.arraycopy(MessageDigest.getInstance("SHA-1").digest(file), 0, hash, 1, 20);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getUrlEncoder().encodeToString(hash);
    }

    /** A 64x64 PNG of one colour. */
    static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 64, 64);
        return png(img);
    }

    /** The image as PNG bytes. */
    static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String text(byte[] b) { return b == null ? "" : new String(b, StandardCharsets.UTF_8); }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}
