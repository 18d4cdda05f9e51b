/*
 * Answers the app's HTTP requests in tests from in-memory JSON state. MockWebServer hands each
 * request to handle, which records its path and form fields, then sends GET paths to get and POST
 * paths under /api/ to login, system/info, the station lists, file upload or api by name. Every
 * /api/ route except login, system/info and stub/list* needs a token header that sessions maps to
 * a user. A Fail becomes its status code and any other RuntimeException becomes a 500, each
 * answered as a JSON message. Charging runs charge/check, which stores a pending order, then
 * charge/start, which moves it into charges, then charge/stop, which prices the time elapsed on
 * the shifted clock and debits the balance. A recharge order credits its destination account once,
 * on the first recharge/update that sets status 9.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.logging.Level;
import java.util.regex.Pattern;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/**
 * Stand-in for the app's server (it commands charging piles): a plain stand-in on 127.0.0.1 that
 * keeps its state in memory, seeded from stubs/seed.json, and answers each request from the request
 * and that state (users and sessions, stations, piles, addresses, pay passwords, SMS codes, charge
 * sessions, ratings, uploaded files, recharge orders). Protocol: the app's AppService; POST form bodies
 * under /api/, header "token"; errors are HTTP 400/401/404 with {"message": "..."}.
 * Not sent anywhere: SMS codes are only recorded, payments are only orders.
 */
public class AppServer {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /** An HTTP error answer: code and message. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Random random = new Random();
    private final JsonObject system;
    private final JsonArray stations;
    private final JsonArray piles;
    private JsonObject version;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();      // id -> user
    private final Map<String, String> sessions = new LinkedHashMap<>();       // token -> user id
    private final Map<String, String> smsCodes = new LinkedHashMap<>();       // phone -> last code
    private final List<JsonObject> addresses = new ArrayList<>();             // each has userId
    private final Map<String, JsonObject> checks = new LinkedHashMap<>();     // chargeId -> pending check
    private final Map<String, JsonObject> charges = new LinkedHashMap<>();    // chargeId -> session
    private final List<JsonObject> ratings = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();          // file id -> bytes
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();     // order id -> order
    private final List<String> paths = new ArrayList<>();
    private volatile boolean down;
    private long clockOffset;
    private int seq;
    private String lastPath;
    private Map<String, String> lastForm = new LinkedHashMap<>();

    private AppServer(JsonObject seed) {
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.put(s(u.getAsJsonObject(), "id"), u.getAsJsonObject());
        }
        system = seed.getAsJsonObject("system");
        stations = seed.getAsJsonArray("stations");
        piles = seed.getAsJsonArray("piles");
        version = seed.getAsJsonObject("version");
    }

    /** Loads the seed (a fresh copy each time) and starts on 127.0.0.1, a free port. */
    public static AppServer start() {
        try (Reader r = new InputStreamReader(AppServer.class.getResourceAsStream("/stubs/seed.json"),
                StandardCharsets.UTF_8)) {
            final AppServer app = new AppServer(new JsonParser().parse(r).getAsJsonObject());
            Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
            app.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return app.handle(request);
                }

                @Override
                public MockResponse peek() {
                    return new MockResponse().setSocketPolicy(
                            app.down ? SocketPolicy.DISCONNECT_AT_START : SocketPolicy.KEEP_OPEN);
                }
            });
            app.server.start(InetAddress.getByName("127.0.0.1"), 0);
            return app;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** Points the app at this server (system properties read by base.Constants). */
    public void useForApp() {
        System.setProperty("hncdz.server", url());
        System.setProperty("hncdz.update", url() + "appVersionJson.json");
    }

    // ---------------------------------------------------------------- accessors for tests

    /** True: every request gets a closed connection (an IO error in the app). */
    public void setDown(boolean down) {
        this.down = down;
    }

    public synchronized void setVersionJson(String minimum, String maximum, int updateEnabled) {
        version = obj("minimum", minimum, "maximum", maximum);
        version.addProperty("updateEnabled", updateEnabled);
    }

    /** Moves the server's clock on (charging power and cost grow with elapsed time). */
    public synchronized void advanceMinutes(int minutes) {
        clockOffset += minutes * 60000L;
    }

    /** A copy of the stored user (with password and payPassword md5), or null. */
    public synchronized JsonObject user(String account) {
        JsonObject u = byAccount(account);
        return u == null ? null : u.deepCopy();
    }

    public synchronized String balance(String account) {
        return s(byAccount(account), "totalAmount");
    }

    public synchronized void setBalance(String account, String amount) {
        byAccount(account).addProperty("totalAmount", money(new BigDecimal(amount)));
    }

    /** Opens a session for the account as login would; returns its token. */
    public synchronized String newSession(String account) {
        if (byAccount(account) == null) {
            throw new IllegalArgumentException("no user " + account);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, s(byAccount(account), "id"));
        return token;
    }

    /** The tokens of the account's open sessions. */
    public synchronized List<String> sessions(String account) {
        List<String> out = new ArrayList<>();
        String id = s(byAccount(account), "id");
        for (Map.Entry<String, String> e : sessions.entrySet()) {
            if (e.getValue().equals(id)) {
                out.add(e.getKey());
            }
        }
        return out;
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Copies of the account's addresses (AddressBean fields plus userId). */
    public synchronized List<JsonObject> addresses(String account) {
        return copies(ofUser(addresses, s(byAccount(account), "id")));
    }

    /** Copies of the account's charge sessions (status 1 running, 2 stopped). */
    public synchronized List<JsonObject> charges(String account) {
        return copies(ofUser(charges.values(), s(byAccount(account), "id")));
    }

    /** Recorded ratings: chargeId, userId, score, info, imgUuids (array). */
    public synchronized List<JsonObject> ratings() {
        return copies(ratings);
    }

    public synchronized List<String> fileIds() {
        return new ArrayList<>(files.keySet());
    }

    /** Copies of the recharge orders (id, tradeNo, price, payType, destiAccount, status, credited). */
    public synchronized List<JsonObject> orders() {
        return copies(new ArrayList<>(orders.values()));
    }

    /** Path of the last request, without query, e.g. "/api/user/login". */
    public synchronized String lastPath() {
        return lastPath;
    }

    /** Decoded form (or query) fields of the last request. */
    public synchronized Map<String, String> lastForm() {
        return new LinkedHashMap<>(lastForm);
    }

    /** Paths of every request so far, in order. */
    public synchronized List<String> paths() {
        return new ArrayList<>(paths);
    }

    // ---------------------------------------------------------------- dispatch

    synchronized MockResponse handle(RecordedRequest req) {
        String full = req.getPath();
        if (full == null) {
            // MockWebServer's own note of a connection closed at start (server down): no request
            return new MockResponse();
        }
        int q = full.indexOf('?');
        String path = q < 0 ? full : full.substring(0, q);
        Map<String, String> form = new LinkedHashMap<>();
        if (q >= 0) {
            parseForm(full.substring(q + 1), form);
        }
        String type = req.getHeader("Content-Type");
        byte[] body = req.getBody().readByteArray();
        boolean multipart = type != null && type.startsWith("multipart/");
        if (!multipart) {
            parseForm(new String(body, StandardCharsets.UTF_8), form);
        }
        lastPath = path;
        lastForm = form;
        paths.add(path);
        if (down) {
            return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
        }
        try {
            if ("GET".equals(req.getMethod())) {
                return get(path);
            }
            if (!path.startsWith("/api/")) {
                throw new Fail(404, "接口不存在");
            }
            String api = path.substring(5);
            if (api.equals("user/login")) {
                return ok(login(form));
            }
            if (api.equals("system/info")) {
                return ok(system);
            }
            if (api.startsWith("stub/list")) { // station lists need no login
                return ok(stubs(api.substring(5), form));
            }
            String token = req.getHeader("token");
            JsonObject user = token == null ? null : users.get(sessions.get(token));
            if (user == null) {
                throw new Fail(401, "请先登录");
            }
            if (api.equals("file/upload")) {
                return ok(upload(type, body));
            }
            return ok(api(api, form, user, token));
        } catch (RuntimeException e) {
            return json(e instanceof Fail ? ((Fail) e).code : 500,
                    obj("message", e instanceof Fail ? e.getMessage() : "服务器错误: " + e));
        }
    }

    private MockResponse get(String path) {
        if (path.equals("/appVersionJson.json")) {
            JsonObject o = new JsonObject();
            o.add("androidStarcharge", version);
            return ok(o);
        }
        if (path.startsWith("/h5/")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h1>"
                            + path + "</h1></body></html>");
        }
        if (path.startsWith("/img/")) {
            byte[] stored = files.get(path.substring(5));
            return new MockResponse().setHeader("Content-Type", "image/png")
                    .setBody(new Buffer().write(stored != null ? stored : PNG));
        }
        throw new Fail(404, "页面不存在");
    }

    private JsonElement api(String api, Map<String, String> f, JsonObject user, String token) {
        String uid = s(user, "id");
        switch (api) {
            case "user/info":
                if (!uid.equals(f(f, "userId"))) {
                    throw new Fail(404, "用户不存在");
                }
                return userInfo(user, token);
            case "user/modify":
                return modify(f, user, token);
            case "address/list":
                return arr(ofUser(addresses, uid)); // AddressBean fields (plus userId)
            case "address/save":
            case "address/update":
                return saveAddress(api.equals("address/save"), f, uid);
            case "address/delete": {
                JsonObject a = address(uid, f(f, "addressId"));
                addresses.remove(a);
                List<JsonObject> left = ofUser(addresses, uid);
                if (i(a, "isDefault") == 1 && !left.isEmpty()) {
                    left.get(0).addProperty("isDefault", 1);
                }
                return OK;
            }
            case "address/setDefault":
                makeDefault(uid, address(uid, f(f, "addressId")));
                return OK;
            case "pay/validatePassword":
                return new JsonPrimitive(hasPayPwd(user) && s(user, "payPassword").equalsIgnoreCase(f(f, "payPassword")) ? 1 : 0);
            case "pay/setPassword":
                if (f(f, "code").isEmpty() || !f(f, "code").equals(smsCodes.get(s(user, "phone")))) {
                    throw new Fail(400, "验证码错误");
                }
                return setPayPwd(user, f);
            case "pay/modifyPassword":
                if (!hasPayPwd(user) || !s(user, "payPassword").equalsIgnoreCase(f(f, "oldPayPassword"))) {
                    throw new Fail(400, "原密码错误");
                }
                return setPayPwd(user, f);
            case "sms/code": {
                String phone = f(f, "phone");
                if (!phone.matches("1\\d{10}")) {
                    throw new Fail(400, "请输入正确的手机号");
                }
                smsCodes.put(phone, String.format(Locale.US, "%06d", random.nextInt(1000000)));
                return OK;
            }
            case "charge/preCheck":
                preCheck(user);
                return OK;
            case "charge/codeExchange":
                return codeExchange(f(f, "inputCode"));
            case "charge/check":
                return check(f(f, "hlhtUri"), uid);
            case "charge/start":
                return startCharge(f, user);
            case "charge/list": {
                JsonArray out = new JsonArray();
                for (JsonObject c : ofUser(charges.values(), uid)) {
                    JsonObject b = chargeBean(c, now());
                    b.addProperty("connectorName", s(c, "connectorName"));
                    b.addProperty("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                            .format(new Date(c.get("startMillis").getAsLong())));
                    if (i(c, "status") == 1) {
                        out.add(b);
                    }
                }
                return out;
            }
            case "charge/stop":
                return stopCharge(f(f, "chargeId"), user);
            case "charge/score":
                return score(f, uid);
            case "recharge/order":
                return rechargeOrder(f, uid);
            case "recharge/update":
                return rechargeUpdate(f);
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    private static final JsonPrimitive OK = new JsonPrimitive("ok");

    // ---------------------------------------------------------------- user

    private JsonElement login(Map<String, String> f) {
        String account = f(f, "account");
        String password = f(f, "password");
        if (account.isEmpty() || password.isEmpty()) {
            throw new Fail(400, "请输入账号和密码");
        }
        JsonObject u = byAccount(account);
        // the stored password, sent plain or as its md5
        if (u == null || !(s(u, "password").equals(password) || md5(s(u, "password")).equalsIgnoreCase(password))) {
            throw new Fail(400, "账号或密码错误");
        }
        return userInfo(u, newSession(account));
    }

    private JsonObject userInfo(JsonObject u, String token) {
        JsonObject b = pick(u, "id", "account", "nickName", "headImgUrl", "birthday", "phone", "totalAmount");
        b.addProperty("verify", token);
        b.addProperty("hasPayPwd", hasPayPwd(u) ? 1 : 0);
        return b;
    }

    private JsonElement modify(Map<String, String> f, JsonObject user, String token) {
        if (!s(user, "id").equals(f(f, "id"))) {
            throw new Fail(404, "用户不存在");
        }
        String head = f(f, "headImg");
        if (!head.isEmpty() && !files.containsKey(head) && !head.startsWith("http")) {
            throw new Fail(400, "头像文件不存在");
        }
        String[] fieldToKey = {"name", "nickName", "headImg", "headImgUrl", "birthday", "birthday"};
        for (int k = 0; k < fieldToKey.length; k += 2) {
            if (!f(f, fieldToKey[k]).isEmpty()) {
                user.addProperty(fieldToKey[k + 1], f(f, fieldToKey[k]));
            }
        }
        return userInfo(user, token);
    }

    private JsonElement upload(String type, byte[] body) {
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            throw new Fail(400, "请选择文件");
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JsonArray ids = new JsonArray();
        for (String part : text.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).contains("filename=")) {
                continue;
            }
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String id = UUID.randomUUID().toString().replace("-", "");
            files.put(id, content.getBytes(StandardCharsets.ISO_8859_1));
            ids.add(id);
        }
        if (ids.size() == 0) {
            throw new Fail(400, "请选择文件");
        }
        JsonObject o = new JsonObject();
        o.add("fileIdList", ids);
        return o;
    }

    // ---------------------------------------------------------------- stations

    private JsonElement stubs(final String kind, Map<String, String> f) {
        String city = f(f, "city");
        String keywords = f(f, "keywords");
        List<String> ops = Arrays.asList(f(f, "operatorId").replace(" ", "").split(","));
        double lat = d(f, "lat", 0);
        double lng = d(f, "lng", 0);
        boolean bd09 = "bd09".equalsIgnoreCase(f(f, "gisType"));
        double low = d(f, "powerLow", Double.NEGATIVE_INFINITY);
        double high = d(f, "powerHigh", Double.POSITIVE_INFINITY);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : stations) {
            JsonObject s = e.getAsJsonObject();
            double power = s.get("power").getAsDouble();
            boolean inBand = kind.equals("listLow") ? power <= high
                    : kind.equals("list") ? low < power && power < high
                    : !kind.equals("listHigh") || power >= low;
            if (!inBand
                    || (!city.isEmpty() && !city.equals(s(s, "city")))
                    || (!keywords.isEmpty() && !s(s, "name").contains(keywords) && !s(s, "address").contains(keywords))
                    || (d(f, "hasGun", 0) == 1 && i(s, "hasGun") <= 0)
                    || (d(f, "parkingFree", 0) == 1 && i(s, "parkingFree") != 1)
                    || (d(f, "serviceAllTime", 0) == 1 && i(s, "serviceAllTime") != 1)
                    || (!f(f, "operatorId").isEmpty() && !ops.contains(s(s, "operatorId")))) {
                continue;
            }
            JsonObject c = s.deepCopy();
            double distance = lat == 0 || lng == 0 ? 0 : haversine(lat, lng,
                    s.get(bd09 ? "gisBd09Lat" : "gisGcj02Lat").getAsDouble(),
                    s.get(bd09 ? "gisBd09Lng" : "gisGcj02Lng").getAsDouble());
            c.addProperty("distance", Math.round(distance * 100) / 100.0);
            out.add(c);
        }
        final String key = d(f, "orderType", 0) == 1 ? "price" : "distance";
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(a.get(key).getAsDouble(), b.get(key).getAsDouble());
            }
        });
        return arr(out);
    }

    private static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------- addresses

    private static List<JsonObject> ofUser(Iterable<JsonObject> all, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            if (s(o, "userId").equals(uid)) {
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject address(String uid, String id) {
        for (JsonObject a : ofUser(addresses, uid)) {
            if (s(a, "id").equals(id)) {
                return a;
            }
        }
        throw new Fail(404, "地址不存在");
    }

    private JsonElement saveAddress(boolean isNew, Map<String, String> f, String uid) {
        JsonObject a = isNew ? new JsonObject() : address(uid, f(f, "id"));
        String[] keys = {"province", "city", "area", "address", "name", "phone"};
        for (String k : keys) {
            if (f(f, k).isEmpty()) {
                throw new Fail(400, "请填写完整地址信息");
            }
        }
        for (String k : keys) {
            a.addProperty(k, f(f, k));
        }
        boolean wasDefault = i(a, "isDefault") == 1;
        if (isNew) {
            a.addProperty("id", "A" + (++seq));
            a.addProperty("userId", uid);
            a.addProperty("isDefault", 0);
            addresses.add(a);
        }
        List<JsonObject> mine = ofUser(addresses, uid);
        if ("1".equals(f(f, "isDefault")) || mine.size() == 1) {
            makeDefault(uid, a);
        } else if (wasDefault) {
            // the default was taken off: the first other address becomes the default
            a.addProperty("isDefault", 0);
            makeDefault(uid, mine.get(0) != a ? mine.get(0) : mine.get(1));
        }
        return OK;
    }

    private void makeDefault(String uid, JsonObject target) {
        for (JsonObject a : ofUser(addresses, uid)) {
            a.addProperty("isDefault", a == target ? 1 : 0);
        }
    }

    // ---------------------------------------------------------------- pay password

    private static boolean hasPayPwd(JsonObject u) {
        return !s(u, "payPassword").isEmpty();
    }

    private JsonElement setPayPwd(JsonObject user, Map<String, String> f) {
        if (!f(f, "payPassword").matches("[0-9a-fA-F]{32}")) {
            throw new Fail(400, "请输入支付密码");
        }
        user.addProperty("payPassword", f(f, "payPassword").toLowerCase(Locale.US));
        return OK;
    }

    // ---------------------------------------------------------------- charging

    private void preCheck(JsonObject user) {
        if (!hasPayPwd(user)) {
            throw new Fail(400, "请先设置支付密码");
        }
        if (new BigDecimal(s(user, "totalAmount")).signum() <= 0) {
            throw new Fail(400, "余额不足");
        }
    }

    private JsonObject pile(String hlhtUri) {
        for (JsonElement e : piles) {
            if (s(e.getAsJsonObject(), "hlhtUri").equals(hlhtUri)) {
                return pileInfo(e.getAsJsonObject());
            }
        }
        throw new Fail(404, "未找到该充电桩");
    }

    /** The pile with its station's name, operator, price and power. */
    private JsonObject pileInfo(JsonObject p) {
        JsonObject o = p.deepCopy();
        for (JsonElement e : stations) {
            JsonObject s = e.getAsJsonObject();
            if (s(s, "id").equals(s(p, "stationId"))) {
                o.addProperty("stationName", s(s, "name"));
                o.addProperty("operatorName", s(s, "operatorName"));
                o.addProperty("price", money(s.get("price").getAsBigDecimal()));
                o.addProperty("power", s.get("power").getAsDouble());
            }
        }
        return o;
    }

    private JsonElement codeExchange(String code) {
        JsonArray out = new JsonArray();
        for (JsonElement e : piles) {
            if (s(e.getAsJsonObject(), "code").equals(code)) {
                out.add(pick(pileInfo(e.getAsJsonObject()), "stationName", "operatorName", "connectorName", "hlhtUri"));
            }
        }
        if (out.size() == 0) {
            throw new Fail(404, "未找到该充电桩");
        }
        return out;
    }

    private JsonElement check(String hlhtUri, String uid) {
        JsonObject p = pile(hlhtUri);
        JsonObject c = pick(p, "hlhtUri", "stationName", "connectorName", "operatorName", "price");
        c.addProperty("chargeId", "C" + System.currentTimeMillis() + (++seq));
        c.addProperty("rechargeId", "R" + System.currentTimeMillis() + (++seq));
        JsonObject pending = c.deepCopy();
        pending.addProperty("userId", uid);
        pending.addProperty("power", p.get("power").getAsDouble());
        checks.put(s(c, "chargeId"), pending);
        return c;
    }

    private JsonElement startCharge(Map<String, String> f, JsonObject user) {
        String uid = s(user, "id");
        String hlhtUri = f(f, "hlhtUri");
        pile(hlhtUri);
        JsonObject c = checks.get(f(f, "chargeId"));
        if (c == null || !s(c, "userId").equals(uid) || !s(c, "hlhtUri").equals(hlhtUri)
                || !s(c, "rechargeId").equals(f(f, "rechargeId"))) {
            throw new Fail(400, "充电订单无效，请重新扫码");
        }
        preCheck(user);
        for (JsonObject running : charges.values()) {
            if (i(running, "status") == 1 && s(running, "hlhtUri").equals(hlhtUri)) {
                throw new Fail(400, "该充电桩正在使用中");
            }
        }
        checks.remove(s(c, "chargeId"));
        c.addProperty("status", 1);
        c.addProperty("startMillis", now());
        charges.put(s(c, "chargeId"), c);
        return chargeBean(c, now());
    }

    /** StartChargeBean fields for a session: power (kWh) and cost up to {@code until}. */
    private JsonObject chargeBean(JsonObject c, long until) {
        BigDecimal hours = BigDecimal.valueOf(Math.max(0, until - c.get("startMillis").getAsLong()))
                .divide(BigDecimal.valueOf(3600000L), 6, RoundingMode.HALF_UP);
        BigDecimal kwh = hours.multiply(c.get("power").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
        JsonObject b = pick(c, "chargeId", "stationName");
        b.addProperty("power", money(kwh));
        b.addProperty("cost", money(kwh.multiply(new BigDecimal(s(c, "price")))));
        b.addProperty("status", i(c, "status"));
        return b;
    }

    private JsonElement stopCharge(String chargeId, JsonObject user) {
        JsonObject c = charges.get(chargeId);
        if (c == null || !s(c, "userId").equals(s(user, "id")) || i(c, "status") != 1) {
            throw new Fail(404, "未找到充电中的订单");
        }
        JsonObject b = chargeBean(c, now());
        BigDecimal balance = new BigDecimal(s(user, "totalAmount"));
        // at least 0.01, at most what the balance holds (the pile stops when the money is gone)
        BigDecimal cost = new BigDecimal(s(b, "cost")).max(new BigDecimal("0.01")).min(balance.max(new BigDecimal("0.01")));
        user.addProperty("totalAmount", money(balance.subtract(cost)));
        c.addProperty("status", 2);
        c.addProperty("stopMillis", now());
        c.addProperty("kwh", s(b, "power"));
        c.addProperty("cost", money(cost));
        b.addProperty("cost", money(cost));
        b.addProperty("status", 2);
        return b;
    }

    private JsonElement score(Map<String, String> f, String uid) {
        String chargeId = f(f, "chargeId");
        JsonObject c = charges.get(chargeId);
        if (c == null || !s(c, "userId").equals(uid) || i(c, "status") != 2) {
            throw new Fail(404, "未找到充电记录");
        }
        for (JsonObject r : ratings) {
            if (s(r, "chargeId").equals(chargeId)) {
                throw new Fail(400, "该订单已评价");
            }
        }
        int score = (int) d(f, "chargeScore", 0);
        if (score < 1 || score > 5) {
            throw new Fail(400, "请选择评分");
        }
        JsonArray imgs = new JsonArray();
        for (String id : f(f, "chargeScoreImgUuid").split(",")) {
            if (!id.trim().isEmpty()) {
                if (!files.containsKey(id.trim())) {
                    throw new Fail(400, "图片不存在");
                }
                imgs.add(id.trim());
            }
        }
        JsonObject r = obj("chargeId", chargeId, "userId", uid, "info", f(f, "chargeScoreInfo"));
        r.addProperty("score", score);
        r.add("imgUuids", imgs);
        ratings.add(r);
        return OK;
    }

    // ---------------------------------------------------------------- recharge

    private JsonElement rechargeOrder(Map<String, String> f, String uid) {
        BigDecimal price = BigDecimal.valueOf(d(f, "price", 0));
        if (price.signum() <= 0) {
            throw new Fail(400, "请选择充值金额");
        }
        String payType = f(f, "payType");
        if (!Arrays.asList(s(system, "payType").split(",")).contains(payType)) {
            throw new Fail(400, "不支持的支付方式");
        }
        if (byAccount(f(f, "destiAccount")) == null) {
            throw new Fail(400, "充值账户不存在");
        }
        String id = "O" + System.currentTimeMillis() + (++seq);
        String tradeNo = "T" + System.currentTimeMillis() + (++seq);
        JsonObject o = obj("id", id, "tradeNo", tradeNo, "price", money(price), "payType", payType,
                "destiAccount", f(f, "destiAccount"), "userId", uid, "useType", f(f, "useType"), "status", "0");
        o.addProperty("credited", false);
        orders.put(id, o);

        // The ali value is a bare, unsigned query string, unlike the signed order string, carrying
        // app_id, biz_content and sign, that Alipay's app payment takes.
        JsonObject b = obj("id", id, "tradeNo", tradeNo,
                "ali", "out_trade_no=" + tradeNo + "&total_amount=" + money(price) + "&subject=账户充值");
        String wx = "";
        if (payType.equals("3")) {
            JsonObject w = obj("appid", "wx0000000000stub", "partnerid", "1900000109", "prepayid", "wx" + tradeNo,
                    "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // paySign is the upper-case md5 of this object's JSON text, not WeChat Pay's signature
            // over the key=value pairs sorted by key with the merchant key appended.
            w.addProperty("paySign", md5(w.toString()).toUpperCase(Locale.US));
            JsonArray arr = new JsonArray();
            arr.add(w);
            wx = arr.toString();
        }
        b.addProperty("weixinParam", wx);
        b.addProperty("payed", false);
        return b;
    }

    private JsonElement rechargeUpdate(Map<String, String> f) {
        JsonObject o = orders.get(f(f, "orderId"));
        if (o == null) {
            throw new Fail(404, "订单不存在");
        }
        if (!s(o, "tradeNo").equals(f(f, "tradeNo"))) {
            throw new Fail(400, "订单信息不符");
        }
        String status = f(f, "status");
        o.addProperty("status", status);
        if (status.equals("9") && !o.get("credited").getAsBoolean()) {
            JsonObject dest = byAccount(s(o, "destiAccount"));
            dest.addProperty("totalAmount", money(new BigDecimal(s(dest, "totalAmount")).add(new BigDecimal(s(o, "price")))));
            o.addProperty("credited", true);
        }
        return OK;
    }

    // ---------------------------------------------------------------- helpers

    private static MockResponse ok(JsonElement e) {
        return json(200, e);
    }

    private static MockResponse json(int code, JsonElement e) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(e.toString());
    }

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    private JsonObject byAccount(String account) {
        for (JsonObject u : users.values()) {
            if (s(u, "account").equals(account)) {
                return u;
            }
        }
        return null;
    }

    /** A JsonObject of string properties: key, value, key, value... */
    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            o.addProperty(kv[k], kv[k + 1]);
        }
        return o;
    }

    /** The named properties of {@code src}, as strings. */
    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, s(src, k));
        }
        return o;
    }

    private static JsonArray arr(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            out.add(o.deepCopy());
        }
        return out;
    }

    private static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException ignored) {
            }
        }
    }

    /** A form field, trimmed; "" when absent. */
    private static String f(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v.trim();
    }

    private static double d(Map<String, String> f, String key, double absent) {
        try {
            return f(f, key).isEmpty() ? absent : Double.parseDouble(f(f, key));
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数错误: " + key);
        }
    }

    private static String s(JsonObject o, String key) {
        return o == null || o.get(key) == null || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int i(JsonObject o, String key) {
        return o.get(key) == null ? 0 : o.get(key).getAsInt();
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
