package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's two servers, which can't be had: the shop API (Host api.mall-service.example,
 * handled by {@link Shop}) and the live API with its room chat (Host api.example, handled by {@link Live}).
 * The app reaches it through the setting quadelia.server (see MyApplication), which keeps the original Host.
 * Every API request must carry the sign of utils/sign/EncryptionUtils; the key is the setting
 * quadelia.sign.key (default YOUR_SIGN_KEY). Images (placeholders, QR codes) and the upgrade's apk (a placeholder
 * file under apk/) are generated at run time; a notice's page (notice/{id}, unsigned, with the token in its query) is
 * served as HTML. Settings: quadelia.server.upgrade (offer the data's upgrade), quadelia.server.idcard (the ID card
 * holder that the photo reader reads, "NAME,NUMBER").
 * All its data (server/data/*.json) is made up.
 */
public class MallServer {

    static final Gson GSON = new Gson();
    static final String MALL_HOST = "api.mall-service.example";
    static final String LIVE_HOST = "api.example";

    private final HttpServer http;
    private final java.util.concurrent.ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "mall-server");
        t.setDaemon(true);
        return t;
    });
    final String base;
    final State state;
    final Shop shop;
    final Live live;

    private MallServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        state = new State(base);
        shop = new Shop(state);
        live = new Live(state);
        shop.live = live;
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on a free loopback port. */
    public static MallServer start() {
        return start(0);
    }

    public static MallServer start(int port) {
        try {
            return new MallServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** e.g. http://127.0.0.1:PORT (the value for the quadelia.server setting) */
    public String getBaseUrl() {
        return base.substring(0, base.length() - 1);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The SMS code last sent to a phone: what the server printed to its log. */
    public String smsCode(String mobile) {
        synchronized (state) {
            return state.smsCodes.get(mobile);
        }
    }

    /** Signs in the account of a phone, as SMS login does, and returns its token. */
    public String login(String mobile) {
        synchronized (state) {
            return state.login(state.byMobile(mobile));
        }
    }

    public void stop() {
        live.chat.close();
        http.stop(0);
        pool.shutdownNow();
    }

    /** Runs the server alone: port from the argument or quadelia.server.port (default 8080). */
    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("quadelia.server.port", "8080"));
        MallServer server = start(port);
        System.out.println("[server] listening on " + server.getBaseUrl() + " (-Dquadelia.server=" + server.getBaseUrl() + ")");
    }

    /** A request: verb, path without the leading '/', Host, parameters, the user of the token. */
    static final class Req {
        String method, host, path, token;
        final Map<String, String> p = new HashMap<>();
        State.Account user;

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        State.Account need() {
            if (user == null) throw new Fail(403, "请先登录");
            return user;
        }
    }

    /** An answer other than success: HTTP status and body code are both {@code code}. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String msg) {
            this(code, msg, null);
        }

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A success body: HTTP status {@code http} (201 makes the app re-sync). */
    static final class Ok {
        final int http;
        final JsonObject body;

        Ok(int http, int code, String msg, Object data) {
            this.http = http;
            body = new JsonObject();
            body.addProperty("code", code);
            body.addProperty("msg", msg);
            body.add("data", GSON.toJsonTree(data));
        }
    }

    static Ok ok(Object data) {
        return new Ok(200, 200, "success", data);
    }

    static Ok ok(String msg, Object data) {
        return new Ok(200, 200, msg, data);
    }

    /** The same as ok, with HTTP 201 so that the app syncs the account again. */
    static Ok sync(String msg, Object data) {
        return new Ok(201, 200, msg, data);
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host == null ? "" : host.replaceAll(":\\d+$", "");
        r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        r.token = ex.getRequestHeaders().getFirst("token");
        int status;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if (r.path.startsWith("img/") || r.path.startsWith("qr/")) {
                byte[] png = image(r.path);
                if (png == null) throw new Fail(404, "not found");
                send(ex, 200, "image/png", png);
                return;
            }
            if (r.path.startsWith("apk/")) {
                send(ex, 200, "application/vnd.android.package-archive", String.join("\n", java.util.Collections.nCopies(500,
                        "placeholder of " + r.path + ", made by the stand-in server: not an installable package")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            parseQuery(ex.getRequestURI().getRawQuery(), r.p);
            if (r.path.startsWith("notice/")) {
                String page;
                synchronized (state) {
                    page = shop.noticePage(r.path.substring("notice/".length()), r.p.get("token"));
                }
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/form-data")) parseMultipart(body, ct, r.p);
            else if (body.length > 0) parseQuery(new String(body, StandardCharsets.ISO_8859_1), r.p);
            r.user = state.byToken(r.token);
            Ok ok;
            if (r.path.startsWith("im/")) {
                ok = live.chat.handle(r);
            } else {
                checkSign(r, ex.getRequestHeaders().getFirst("sign"), ex.getRequestHeaders().getFirst("timestamp"));
                synchronized (state) {
                    ok = LIVE_HOST.equals(r.host) ? live.handle(r) : shop.handle(r);
                }
            }
            status = ok.http;
            out = ok.body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Fail f) {
            status = f.code;
            out = o("code", f.code, "msg", f.getMessage(), "data", f.data).toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = o("code", 500, "msg", "服务器错误").toString().getBytes(StandardCharsets.UTF_8);
        }
        send(ex, status, type, out);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The sign of EncryptionUtils: md5 of the sorted "k=v&..." of the parameters plus domain, key, pathinfo and
     * timestamp. A path with an id (goods/{id}, address/{id}...) is signed with that id as parameter "id".
     */
    static void checkSign(Req r, String sign, String timestamp) {
        if (sign == null || timestamp == null) throw new Fail(401, "签名错误");
        String key = System.getProperty("quadelia.sign.key", "YOUR_SIGN_KEY");
        Map<String, String> m = new HashMap<>(r.p);
        if (sign.equals(sign(m, key, r, timestamp))) return;
        String[] seg = r.path.split("/");
        String id = seg[seg.length - 1].equals("edit") && seg.length > 1 ? seg[seg.length - 2] : seg[seg.length - 1];
        m.put("id", id);
        if (sign.equals(sign(m, key, r, timestamp))) return;
        throw new Fail(401, "签名错误");
    }

    private static String sign(Map<String, String> params, String key, Req r, String timestamp) {
        Map<String, String> m = new HashMap<>(params);
        m.put("domain", "https://" + r.host + "/");
        m.put("key", key);
        m.put("pathinfo", r.path);
        m.put("timestamp", timestamp);
        StringBuilder sb = new StringBuilder();
        for (String k : new TreeSet<>(m.keySet())) {
            if (sb.length() > 0) sb.append('&');
            sb.append(k).append('=').append(m.get(k));
        }
        return md5(sb.toString());
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A name without '=' stands for a null value, which the app signs as "null". */
    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "null" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Plain fields of a multipart form; file parts are noted by their field name with the file name. */
    private static void parseMultipart(byte[] body, String ct, Map<String, String> into) {
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find() || head.contains("filename=")) continue;
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            into.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    static JsonElement resource(String name) {
        InputStream in = MallServer.class.getResourceAsStream("/server/data/" + name);
        if (in == null) throw new IllegalStateException("missing resource /server/data/" + name);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** img/NAME.png: a plain placeholder coloured by the name; qr/KEY.png: a QR code of a stored text. */
    private byte[] image(String path) {
        if (state.uploads.containsKey(path)) return state.uploads.get(path);
        String name = path.substring(path.indexOf('/') + 1).replaceAll("\\.png$", "");
        if (path.startsWith("qr/")) {
            String text = state.qrTexts.get(name);
            if (text == null) return null;
            try {
                final BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
                return png(m.getWidth(), m.getHeight(), (x, y) -> m.get(x, y) ? 0x000000 : 0xffffff);
            } catch (Exception e) {
                return null;
            }
        }
        final int c = 0x808080 | (name.hashCode() & 0x7f7f7f);
        return png(200, 200, (x, y) -> (x < 8 || y < 8 || x > 191 || y > 191) ? 0xffffff : c);
    }

    interface Pixel {
        int rgb(int x, int y);
    }

    /** A plain 8-bit RGB PNG. */
    static byte[] png(int w, int h, Pixel pixel) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int c = pixel.rgb(x, y);
                        z.write(c >> 16);
                        z.write(c >> 8);
                        z.write(c);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    static String[] split(String s) {
        return s == null || s.trim().isEmpty() ? new String[0] : Arrays.stream(s.split(",")).map(String::trim).toArray(String[]::new);
    }
}
