/*
 * STAND-IN for the maker's sign-in and billing server (the cloud API that
 * com.example.bujoandroid.cloudBase.ApiService calls). It is not that service and holds no part of
 * it: a small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver and Gson) that answers
 * the same endpoints in the same envelope, {code, message, data} with code 0 for success, so that
 * sign-in, the token check, the device list and the purchase screens can run and be tested on
 * this machine. The tests start it; the app never does. The app is pointed at it through the
 * system property com.example.bujoandroid.cloudBase.ApiClient reads (ApiClient.BASE_URL_PROPERTY).
 *
 * What it answers:
 * - POST /authentication, action loginByWeixin: any non-blank WeChat code signs in the account of
 *   that code and issues a new token; action checkToken: the same answer for a token it issued
 *   and that has not expired. The member info is never Pro (no lifetime purchase, no trial),
 *   unless a test made an order paid (below).
 * - An unknown or expired token gets code CODE_TOKEN_INVALID, which ApiService raises as
 *   ApiException.BusinessError: the app then treats the user as signed out.
 * - GET /getUserInfo/{uid}; POST /getUserDeviceList (the devices signed in to the token's account,
 *   at most MAX_DEVICES, the oldest dropped first); POST /getWechatScanConfig.
 * - POST /payOrder: getForeverInfo (the lifetime product), payOrderApp and payOrderScan (create an
 *   unpaid order), checkOrder (answers the order's status: always "unpaid" here).
 * - POST /getTrialExpire: no live trial (trialExpireAt is null).
 *
 * Billing: nothing here ever takes a payment, and checkOrder never says "paid". Only a test can
 * change that, by subclassing this class in the test sources and overriding orderStatus(Order).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class CloudStandIn implements AutoCloseable {

    public static final int CODE_OK = 0;
    /** A token this server never issued, or one that has expired. */
    public static final int CODE_TOKEN_INVALID = 30203;
    /** A request without the fields the endpoint needs, or an unknown action. */
    public static final int CODE_BAD_REQUEST = 40001;
    /** An order number this server does not know for the token's account. */
    public static final int CODE_ORDER_NOT_FOUND = 40004;

    public static final String STATUS_UNPAID = "unpaid";
    public static final String STATUS_PAID = "paid";

    /** How long an issued token stays valid. */
    public static final long TOKEN_LIFETIME_MS = 7L * 24 * 60 * 60 * 1000;
    /** Devices signed in to one account at a time; a new one drops the oldest. */
    public static final int MAX_DEVICES = 5;

    public static final String FOREVER_PRODUCT_ID = "forever";
    public static final int FOREVER_FEE = 1990;
    public static final int ORIGINAL_PRICE = 3990;

    /** One signed-in account (one WeChat code stands for one WeChat user here). */
    public static final class Account {
        public final String uid;
        public final String nickname;
        public volatile boolean isForever;
        public volatile Long memberExpireAt;
        final List<Device> devices = new ArrayList<>();

        Account(String uid, String nickname) {
            this.uid = uid;
            this.nickname = nickname;
        }
    }

    /** A device signed in to an account. */
    public static final class Device {
        public final String deviceId;
        public volatile String brand = "";
        public volatile String model = "";
        public volatile long lastActiveDate;
        public volatile String lastActiveIp = "";

        Device(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    /** An issued token: whose it is, from which device, until when. */
    public static final class Session {
        public final String token;
        public final Account account;
        public final String deviceId;
        public volatile long expiresAt;

        Session(String token, Account account, String deviceId, long expiresAt) {
            this.token = token;
            this.account = account;
            this.deviceId = deviceId;
            this.expiresAt = expiresAt;
        }
    }

    /** An order created by payOrderApp or payOrderScan. */
    public static final class Order {
        public final String orderNo;
        public final String productId;
        public final Account account;
        public final String payType;
        public final long createdAt;

        Order(String orderNo, String productId, Account account, String payType, long createdAt) {
            this.orderNo = orderNo;
            this.productId = productId;
            this.account = account;
            this.payType = payType;
            this.createdAt = createdAt;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextUid = new AtomicInteger(10001);
    private final Map<String, Account> accountsByCode = new ConcurrentHashMap<>();
    private final Map<String, Account> accountsByUid = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    /** Starts on a free port of 127.0.0.1. */
    public CloudStandIn() throws IOException {
        this(0);
    }

    public CloudStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address to give the app, e.g. http://127.0.0.1:40123 (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- what the tests may look at or change (never a way to make an order paid) ----

    /** The session of a token it issued (expired or not), or null. */
    public Session session(String token) {
        return sessions.get(token);
    }

    public boolean isTokenValid(String token) {
        Session s = token == null ? null : sessions.get(token);
        return s != null && s.expiresAt > System.currentTimeMillis();
    }

    /** Lets a token run out, as time would. */
    public void expireToken(String token) {
        Session s = sessions.get(token);
        if (s != null) s.expiresAt = 0L;
    }

    public List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    /**
     * The status checkOrder answers for an order. The stand-in takes no payments: always
     * "unpaid". A test that needs a paid order overrides this in a subclass among the tests.
     */
    protected String orderStatus(Order order) {
        return STATUS_UNPAID;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        Object envelope;
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod().toUpperCase();
            if (method.equals("GET") && path.startsWith("/getUserInfo/")) {
                envelope = getUserInfo(path.substring("/getUserInfo/".length()));
            } else if (method.equals("POST")) {
                JsonObject body = readBody(ex);
                String ip = ex.getRemoteAddress().getAddress().getHostAddress();
                switch (path) {
                    case "/authentication": envelope = authentication(body, ip); break;
                    case "/payOrder": envelope = payOrder(body); break;
                    case "/getTrialExpire": envelope = getTrialExpire(body); break;
                    case "/getWechatScanConfig": envelope = getWechatScanConfig(); break;
                    case "/getUserDeviceList": envelope = getUserDeviceList(body); break;
                    default: send(ex, 404, "{\"code\":404,\"message\":\"Not Found\",\"data\":null}"); return;
                }
            } else {
                send(ex, 405, "{\"code\":405,\"message\":\"Method Not Allowed\",\"data\":null}");
                return;
            }
        } catch (RuntimeException e) {
            envelope = error(CODE_BAD_REQUEST, "bad request: " + e.getMessage());
        }
        send(ex, 200, gson.toJson(envelope));
    }

    private JsonObject readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (text.isBlank()) return new JsonObject();
            JsonElement el = JsonParser.parseString(text);
            return el.isJsonObject() ? el.getAsJsonObject() : new JsonObject();
        }
    }

    private void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", CODE_OK);
        m.put("message", "ok");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", null);
        return m;
    }

    private static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** The valid session of a token, or null. */
    private Session validSession(String token) {
        if (token == null || token.isBlank()) return null;
        Session s = sessions.get(token);
        if (s == null || s.expiresAt <= System.currentTimeMillis()) return null;
        return s;
    }

    private static Map<String, Object> tokenInvalid() {
        return error(CODE_TOKEN_INVALID, "token expired or invalid");
    }

    // ---- /authentication ----

    private Object authentication(JsonObject body, String ip) {
        String action = str(body, "action");
        JsonObject params = body.has("params") && body.get("params").isJsonObject()
                ? body.getAsJsonObject("params") : new JsonObject();
        String deviceId = str(body, "DEVICEID");
        switch (action) {
            case "loginByWeixin": {
                String code = str(params, "code");
                if (code.isBlank()) return error(CODE_BAD_REQUEST, "code is required");
                Account account = accountsByCode.computeIfAbsent(code, c -> {
                    String uid = String.valueOf(nextUid.getAndIncrement());
                    Account a = new Account(uid, "WeChat user " + uid);
                    accountsByUid.put(uid, a);
                    return a;
                });
                JsonObject info = body.has("deviceInfo") && body.get("deviceInfo").isJsonObject()
                        ? body.getAsJsonObject("deviceInfo") : new JsonObject();
                touchDevice(account, deviceId, str(info, "brand"), str(info, "model"), ip);
                String token = randomHex(16);
                Session s = new Session(token, account, deviceId,
                        System.currentTimeMillis() + TOKEN_LIFETIME_MS);
                sessions.put(token, s);
                return ok(loginResult(s));
            }
            case "checkToken": {
                Session s = validSession(str(params, "token"));
                if (s == null) return tokenInvalid();
                touchDevice(s.account, s.deviceId, null, null, ip);
                return ok(loginResult(s));
            }
            default:
                return error(CODE_BAD_REQUEST, "unknown action: " + action);
        }
    }

    private void touchDevice(Account account, String deviceId, String brand, String model, String ip) {
        synchronized (account.devices) {
            Device device = null;
            for (Device d : account.devices) if (d.deviceId.equals(deviceId)) device = d;
            if (device == null) {
                device = new Device(deviceId);
                account.devices.add(device);
                // The oldest device is signed out when a sixth signs in.
                while (account.devices.size() > MAX_DEVICES) {
                    Device oldest = account.devices.remove(0);
                    sessions.values().removeIf(s -> s.account == account && s.deviceId.equals(oldest.deviceId));
                }
            }
            if (brand != null && !brand.isBlank()) device.brand = brand;
            if (model != null && !model.isBlank()) device.model = model;
            device.lastActiveDate = System.currentTimeMillis();
            device.lastActiveIp = ip;
        }
    }

    private Map<String, Object> loginResult(Session s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", s.token);
        m.put("tokenExpired", s.expiresAt);
        m.put("uid", s.account.uid);
        m.put("memberInfo", memberInfo(s.account));
        return m;
    }

    /** Never a trial; lifetime only after a paid order (which only a test can bring about). */
    private static Map<String, Object> memberInfo(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isForever", a.isForever);
        m.put("memberExpireAt", a.memberExpireAt);
        m.put("trialExpireAt", null);
        m.put("trialExtendCount", 0);
        return m;
    }

    // ---- /getUserInfo/{id} ----

    private Object getUserInfo(String uid) {
        Account a = accountsByUid.get(uid);
        if (a == null) return error(CODE_BAD_REQUEST, "unknown user");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.uid);
        m.put("name", a.nickname);
        m.put("age", 0);
        return ok(m);
    }

    // ---- /getUserDeviceList ----

    private Object getUserDeviceList(JsonObject body) {
        Session s = validSession(str(body, "token"));
        if (s == null) return tokenInvalid();
        List<Map<String, Object>> devices = new ArrayList<>();
        synchronized (s.account.devices) {
            for (Device d : s.account.devices) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("brand", d.brand);
                m.put("model", d.model);
                m.put("platform", "android");
                m.put("deviceId", d.deviceId);
                m.put("lastActiveDate", d.lastActiveDate);
                m.put("lastActiveIp", d.lastActiveIp);
                m.put("isCurrentDevice", d.deviceId.equals(s.deviceId));
                m.put("uid", s.account.uid);
                m.put("nickname", s.account.nickname);
                devices.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("devices", devices);
        return ok(data);
    }

    // ---- /getWechatScanConfig ----

    private Object getWechatScanConfig() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appId", "wx0000000000standin");
        m.put("nonceStr", randomHex(8));
        m.put("timestamp", System.currentTimeMillis() / 1000);
        m.put("signature", randomHex(20));
        return ok(m);
    }

    // ---- /getTrialExpire ----

    private Object getTrialExpire(JsonObject body) {
        if (validSession(str(body, "token")) == null) return tokenInvalid();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("trialExpireAt", null);
        m.put("trialExtendCount", 0);
        return ok(m);
    }

    // ---- /payOrder ----

    private Object payOrder(JsonObject body) {
        String action = str(body, "action");
        switch (action) {
            case "getForeverInfo": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("foreverFee", FOREVER_FEE);
                m.put("foreverName", "Bujo Pro");
                m.put("originalPrice", ORIGINAL_PRICE);
                m.put("showOriginalPrice", true);
                m.put("payName", "Bujo Pro Lifetime");
                m.put("canPay", true);
                return ok(m);
            }
            case "payOrderApp":
            case "payOrderScan": {
                Session s = validSession(str(body, "token"));
                if (s == null) return tokenInvalid();
                String productId = str(body, "productId");
                if (productId.isBlank()) return error(CODE_BAD_REQUEST, "productId is required");
                boolean app = action.equals("payOrderApp");
                String orderNo = "SO" + System.currentTimeMillis() + randomHex(4);
                orders.put(orderNo, new Order(orderNo, productId, s.account, app ? "app" : "native",
                        System.currentTimeMillis()));
                if (!app) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("orderNo", orderNo);
                    m.put("codeUrl", "weixin://wxpay/bizpayurl?pr=" + randomHex(6));
                    return ok(m);
                }
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("appid", "wx0000000000standin");
                order.put("partnerid", "1900000000");
                order.put("prepayid", "wx" + randomHex(12));
                order.put("package", "Sign=WXPay");
                order.put("noncestr", randomHex(8));
                order.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                order.put("sign", randomHex(16).toUpperCase());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("errCode", 0);
                m.put("errMsg", "ok");
                m.put("order_no", orderNo);
                m.put("out_trade_no", orderNo);
                m.put("provider", "wxpay");
                m.put("provider_pay_type", "app");
                m.put("order", order);
                return ok(m);
            }
            case "checkOrder": {
                Session s = validSession(str(body, "token"));
                if (s == null) return tokenInvalid();
                Order order = orders.get(str(body, "orderNo"));
                if (order == null || order.account != s.account) {
                    return error(CODE_ORDER_NOT_FOUND, "order not found");
                }
                String status = orderStatus(order);
                if (STATUS_PAID.equals(status) && FOREVER_PRODUCT_ID.equals(order.productId)) {
                    order.account.isForever = true;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("status", status);
                m.put("paidAt", STATUS_PAID.equals(status) ? String.valueOf(System.currentTimeMillis()) : null);
                m.put("isForever", order.account.isForever);
                m.put("memberExpireAt", order.account.memberExpireAt);
                m.put("trialExpireAt", null);
                m.put("trialExtendCount", 0);
                return ok(m);
            }
            default:
                return error(CODE_BAD_REQUEST, "unknown action: " + action);
        }
    }
}
