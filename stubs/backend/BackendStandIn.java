package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own backend (sign-in, billing, config and event service), which no
 * registry serves: a plain HTTP server on 127.0.0.1 that answers every /dj-tools-api/ endpoint the
 * app calls, in the shapes the app parses, and serves the pages and score page images the app
 * opens as plain placeholders. Sign-in sends a code (to its log) and accepts it back; billing
 * never makes a user VIP: user info says not VIP unless a test sets {@link #paid}.
 */
public final class BackendStandIn {
    /** Only tests set this: the orders placed are then paid, and who placed one is VIP. */
    public static volatile boolean paid;
    /** The SMS code last sent to each phone. */
    public static final Map<String, String> codes = Collections.synchronizedMap(new HashMap<>());
    /** The event reports it was sent: endpoint and body. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private static final Set<String> loggedIn = Collections.synchronizedSet(new HashSet<>());
    private static final Set<String> ordered = Collections.synchronizedSet(new HashSet<>());
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The djId given to each device id the app sent, so that one device keeps one identity. */
    private static final Map<String, String> djIds = Collections.synchronizedMap(new HashMap<>());
    private static HttpServer server;
    private static int devices;

    private BackendStandIn() {
    }

    /** Starts the server on the port of the given base URL, once per process. */
    public static synchronized void start(String baseUrl) throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(baseUrl).getPort()), 0);
        server.createContext("/", BackendStandIn::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String body = read(exchange.getRequestBody());
        JsonObject json = body.startsWith("{") ? GSON.fromJson(body, JsonObject.class) : new JsonObject();
        if (path.equals("/get_client_ip")) {
            send(exchange, "text/plain", "127.0.0.1");
        } else if (path.equals("/ip.jsp")) {
            send(exchange, "application/json", "{\"ip\":\"" + query.getOrDefault("ip", "") + "\"}");
        } else if (path.startsWith("/a_scores/")) {
            // score pages: every score has three, s_00 to s_02, each a plain placeholder sheet
            if (path.matches(".*/s_0[0-2]\\.png")) {
                send(exchange, "image/png", scorePage());
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        } else if (path.equals("/dj-tools-api/pay/order")) {
            // the carrier pay page of the start config's order URL: it cannot charge, so it reports failure
            send(exchange, "text/html", "<html><body><p>话费支付（替身）：支付未完成</p>"
                    + "<script>location.href='/dj-tools-api/pay/result?status=fail'</script></body></html>");
        } else if (path.startsWith("/dj-tools-api/")) {
            send(exchange, "application/json", GSON.toJson(answer(path.substring(14), query, json, body)));
        } else {
            send(exchange, "text/html", "<html><head><title>" + path + "</title></head><body><h1>"
                    + path + "</h1><p>Page of the backend stand-in.</p></body></html>");
        }
    }

    private static Map<String, Object> answer(String endpoint, Map<String, String> query, JsonObject json, String body) {
        String phone = json.has("phoneNumber") ? json.get("phoneNumber").getAsString() : query.getOrDefault("phone", "");
        switch (endpoint) {
            case "app/v2/config":
            case "app/v2/install":
                return ok(startConfig(query.containsKey("custom") ? query : asMap(json)));
            case "sms/sendMsg": {
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                codes.put(phone, code);
                System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
                return ok("");
            }
            case "sms/login":
                if (!json.has("code") || !json.get("code").getAsString().equals(codes.get(phone))) {
                    return response(400, "验证码错误", null);
                }
                loggedIn.add(phone);
                return ok("{\"phoneNumber\":\"" + phone + "\",\"phoneValid\":0}");
            case "sms/mobileQuery":
                return response(500, "本机号码一键登录不可用", null);
            case "vip/userInfo": {
                if (!loggedIn.contains(phone)) {
                    return response(401, "未登录", null);
                }
                Map<String, Object> user = new LinkedHashMap<>();
                boolean vip = paid && ordered.contains(query.get("djId"));
                user.put("isVip", vip ? "1" : "0");
                user.put("expiryTime", vip ? String.valueOf(System.currentTimeMillis() + 365L * 86_400_000L) : "");
                user.put("userVipId", vip ? "vip-" + phone : "");
                user.put("nickname", "");
                user.put("headImgUrl", "");
                return ok(user);
            }
            case "vip/login/status":
                return ok(Collections.singletonMap("loginStatus", loggedIn.contains(phone) ? "1" : "0"));
            case "vipShop/vipShopList": {
                // type 0: the regular products; 2: the auto-renew (sign) product; 1: the tip; 3: the after-sales entry
                Object[][] products = {{0, "月度会员", "30天", 30, 18.0}, {0, "季度会员", "90天", 90, 45.0},
                        {0, "年度会员", "365天", 365, 128.0}, {2, "连续包月", "自动续费", 30, 15.0},
                        {1, "温馨提示", "开通后立即生效", 0, 0.0}, {3, "售后服务", "如有问题请联系客服", 0, 0.0}};
                List<Map<String, Object>> members = new ArrayList<>();
                for (Object[] product : products) {
                    Map<String, Object> member = new LinkedHashMap<>();
                    member.put("id", members.size() + 1);
                    member.put("type", product[0]);
                    member.put("name", product[1]);
                    member.put("description", product[2]);
                    member.put("durationDay", product[3]);
                    member.put("currPrice", product[4]);
                    member.put("costPrice", (double) product[4] * 2);
                    members.add(member);
                }
                return ok(members);
            }
            case "order/v2/pay":
                ordered.add(json.has("djId") ? json.get("djId").getAsString() : "");
                return ok("app_id=standin&biz_content=" + body.length() + "&sign=unsigned");
            case "sign":
                return ok("alipay_user_agreement_page_sign=standin&sign=unsigned");
            case "app/v2/addWhiteList":
                return response(403, "密码错误", null);
            case "vip/commonConfig": {
                List<Map<String, Object>> config = new ArrayList<>();
                String[][] contacts = {{"vip_service_phone", "400-000-0000"}, {"vip_service_email", "service@example.com"}, {"vip_service_qq", "10000"}};
                for (String[] contact : contacts) {
                    config.add(Map.of("configKey", contact[0], "configValue", contact[1]));
                }
                return ok(config);
            }
            case "vip/issuesList": {
                List<Map<String, Object>> issues = new ArrayList<>();
                String[] names = {"无法登录", "支付问题", "其他问题"};
                for (int i = 0; i < names.length; i++) {
                    issues.add(Map.of("id", i + 1, "name", names[i]));
                }
                return ok(issues);
            }
            case "vip/afterSalesForm":
                json.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                events.add(endpoint + " " + json);
                return ok(new HashMap<>());
            case "vip/afterSalesList": {
                // the forms this device sent, as its feedback records; the stand-in deals with none
                List<Map<String, Object>> records = new ArrayList<>();
                synchronized (events) {
                    for (String event : events) {
                        JsonObject form = event.startsWith("vip/afterSalesForm ") ? GSON.fromJson(event.substring(19), JsonObject.class) : null;
                        if (form != null && form.get("djId").getAsString().equals(query.get("djId"))) {
                            records.add(Map.of("issuesId", form.get("issuesId").getAsLong(), "content", form.get("content").getAsString(),
                                    "status", "待处理", "createTime", form.get("createTime").getAsString()));
                        }
                    }
                }
                return ok(records);
            }
            case "baiduApi/getToken":
                return ok(Collections.singletonMap("access_token", Long.toHexString(RANDOM.nextLong())));
            default:
                // event reports, the sign callback: kept
                events.add(endpoint + " " + (body.isEmpty() ? query.toString() : body));
                return ok(new HashMap<>());
        }
    }

    private static Map<String, Object> startConfig(Map<String, String> request) {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("appId", "standin-app");
        String device = request.getOrDefault("deviceId", request.getOrDefault("androidId", ""));
        config.put("djId", request.containsKey("djId") ? request.get("djId")
                : device.isEmpty() ? nextDjId() : djIds.computeIfAbsent(device, d -> nextDjId()));
        config.put("custom", request.get("custom"));
        config.put("original", "0");
        config.put("currChannel", "0");
        config.put("checkFlag", "0");
        config.put("lockSwitch", "0");
        config.put("interstitialCpm", "3");
        config.put("orderInfo", "{\"orderUrl\":\"pay/order\",\"result\":\"pay/result\"}");
        return config;
    }

    private static synchronized String nextDjId() {
        return "dj" + (++devices);
    }

    private static Map<String, String> asMap(JsonObject json) {
        Map<String, String> map = new HashMap<>();
        json.entrySet().forEach(e -> map.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        return map;
    }

    private static Map<String, Object> ok(Object data) {
        return response(200, "ok", data);
    }

    private static Map<String, Object> response(int code, String msg, Object data) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", code);
        response.put("msg", msg);
        response.put("data", data);
        return response;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** A score page: a light grey sheet, one solid shape. */
    private static byte[] scorePage() throws IOException {
        BufferedImage page = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[120 * 160];
        Arrays.fill(pixels, 0xEEEEEE);
        page.setRGB(0, 0, 120, 160, pixels, 0, 120);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(page, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        send(exchange, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
