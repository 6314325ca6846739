// Stand-in for the app's own server (which cannot be had), for WeChat's sign-in host and for the
// time server of the rating dialog. It answers on 127.0.0.1 the calls the app sends (start-up
// config, login codes, logins, user data, account deletion, orders, behaviour logs, the pay and
// service pages, the users' avatar image) with real state kept in memory.
//
// Start/stop from a test or the driver: AppServer.start() (binds a free port and points the app at
// it: ApiConfig.setBaseUrl and the properties pdfreader.server.url, pdfreader.wechat.url and
// pdfreader.time.url), AppServer.stop(). Login codes are printed to the log instead of being sent
// by SMS or mail (lastCode reads them back). An order is paid only once the test itself calls
// markPaid.
package localserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ApiConfig;
import unnamed.ApiService;
import unnamed.ServerTime;

public class AppServer {
    public static final String SERVER_PROPERTY = ApiConfig.PROPERTY;
    public static final String WECHAT_PROPERTY = "pdfreader.wechat.url";
    public static final String TIME_PROPERTY = ServerTime.PROPERTY;
    public static final String LIFETIME = "3";

    private static AppServer running;

    /** A VIP package on sale: p_type "1" month, "2" year, "3" lifetime. */
    public static class Product {
        public final String id, name, price, pType;
        public final int days;

        Product(String id, String name, String price, String pType, int days) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.pType = pType;
            this.days = days;
        }
    }

    public static class User {
        public String uid, appUid, name, avatar, loginMethod, pType = "0";
        public String phone, email, unionid, qqId;
        public LocalDate startDate, expiry;
    }

    public static class Order {
        public String outTradeNo, uid, productId, payType;
        public boolean paid;
    }

    public final Map<String, Product> products = new HashMap<>();
    public final Map<String, User> users = new HashMap<>();
    public final Map<String, Order> orders = new HashMap<>();
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, String> exchangeCodes = new HashMap<>();
    public final Map<String, String[]> wechatTokens = new HashMap<>();
    public final Map<String, Integer> devices = new HashMap<>();
    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    /** The newest app version the update address offers. */
    public String latestVersion = "2.0.2";
    private final AtomicInteger ids = new AtomicInteger(10000);
    private final Random random = new Random();
    private final HttpServer http;

    private AppServer() throws IOException {
        products.put("1", new Product("1", "月会员", "19.9", "1", 31));
        products.put("2", new Product("2", "年会员", "98", "2", 365));
        products.put("3", new Product("3", "永久会员", "198", LIFETIME, 0));
        products.put("4", new Product("4", "特惠年会员", "68", "2", 365));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts the server (or returns the running one) and points the app at it. */
    public static synchronized AppServer start() throws IOException {
        if (running == null) {
            running = new AppServer();
            running.http.start();
            log("listening on " + running.url());
        }
        System.setProperty(SERVER_PROPERTY, running.url());
        System.setProperty(WECHAT_PROPERTY, running.url());
        System.setProperty(TIME_PROPERTY, running.url());
        ApiConfig.setBaseUrl(running.url());
        return running;
    }

    /** Stops the server. The app keeps its address, so its calls now find no server. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public static synchronized AppServer get() {
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The login code last "sent" to a phone number or e-mail address (null if none). */
    public synchronized String lastCode(String phoneOrEmail) {
        return codes.get(phoneOrEmail);
    }

    public synchronized Order order(String outTradeNo) {
        return orders.get(outTradeNo);
    }

    /** A test's own call: the order is paid, and its package is added to the buyer's membership. */
    public synchronized boolean markPaid(String outTradeNo) {
        Order order = orders.get(outTradeNo);
        User user = order == null ? null : users.get(order.uid);
        if (user == null || order.paid) {
            return false;
        }
        order.paid = true;
        credit(user, products.get(order.productId));
        log("order " + outTradeNo + " paid by the test");
        return true;
    }

    /** A test's own call: a one-time exchange code for a package, redeemed on the exchange page. */
    public synchronized String issueCode(String productId) {
        String code = "EX" + ids.incrementAndGet();
        exchangeCodes.put(code, productId);
        return code;
    }

    private void credit(User user, Product product) {
        LocalDate today = LocalDate.now();
        if (user.startDate == null || !isMember(user)) {
            user.startDate = today;
        }
        if (LIFETIME.equals(product.pType)) {
            user.pType = LIFETIME;
            user.expiry = null;
        } else if (!LIFETIME.equals(user.pType)) {
            LocalDate from = isMember(user) ? user.expiry : today;
            user.expiry = from.plusDays(product.days);
            user.pType = product.pType;
        }
    }

    private static boolean isMember(User user) {
        return LIFETIME.equals(user.pType) || (user.expiry != null && !user.expiry.isBefore(LocalDate.now()));
    }

    private static void log(String text) {
        System.out.println("[AppServer] " + text);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("/static/avatar.png".equals(path)) {
                send(exchange, 200, "image/png", avatar());
                return;
            }
            Map<String, String> p = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), p);
            if ("POST".equals(exchange.getRequestMethod())) {
                parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            }
            String reply;
            synchronized (this) {
                reply = route(path, p);
            }
            if (reply == null) {
                send(exchange, 404, "text/plain", "not found");
            } else {
                send(exchange, 200, reply.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8", reply);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // Every user's avatar: a plain solid square
    private static byte[] avatar() throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0x4A90E2));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private String route(String path, Map<String, String> p) {
        switch (path) {
            case ApiService.PATH_INIT: return init(p);
            case ApiService.PATH_USER_INFO: return userInfo(p);
            case ApiService.PATH_SMS_CODE: return sendCode(p.get("phone"), "SMS");
            case ApiService.PATH_EMAIL_CODE: return sendCode(p.get("Email"), "e-mail");
            case ApiService.PATH_LOGIN_PHONE: return codeLogin(p.get("phone"), p.get("v_code"), "phone");
            case ApiService.PATH_LOGIN_EMAIL: return codeLogin(p.get("Email"), p.get("EmailCode"), "email");
            case ApiService.PATH_LOGIN_WECHAT: return wechatLogin(p);
            case ApiService.PATH_LOGIN_QQ: return qqLogin(p);
            case ApiService.PATH_CANCEL: return cancel(p);
            case "/Index/WapAppUser/AppPay": return createOrder(p);
            case "/Index/WapAppUser/AppPaySuccess": return checkOrder(p);
            case "/logs/appClientlogs": return behaviourLog(p);
            case "/Pay/AppNewPay": return payPage("pay", "开通会员", "1", "2", "3");
            case "/Pay/UninstallAppPayV1": return payPage("salepay", "限时特惠", "4");
            case "/Index/UserLogin/CustomJump": return servicePage(p);
            case "/Index/Agreement/userAgreement": return textPage("用户协议", "使用本应用即表示您同意本协议。");
            case "/Index/Agreement/privacyPolicy": return textPage("隐私政策", "我们仅收集提供服务所需的信息。");
            case "/Index/Help/detail": return textPage(p.get("title"), "如仍有疑问，请联系客服。");
            case "/Pay/ExchangeVip": return exchangePage(p);
            case "/Pay/ExchangeVip/redeem": return redeem(p);
            case "/sns/oauth2/access_token": return wechatToken(p);
            case "/sns/userinfo": return wechatUserInfo(p);
            case "/getSysTime.do": return sysTime();
            case "/app/update": return update();
            default: return null;
        }
    }

    private static boolean missing(String value) {
        return value == null || value.isEmpty() || "null".equals(value);
    }

    private static String json(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o.toString();
    }

    private static String ok(JsonObject result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("result", result);
        return o.toString();
    }

    private static JsonObject uidResult(User user) {
        JsonObject r = new JsonObject();
        r.addProperty("u_id", user.uid);
        return r;
    }

    // Start-up config: errno 1000 and the remote settings; the device is counted by m_id.
    private String init(Map<String, String> p) {
        for (String key : new String[]{"m_id", "package_name", "version_information", "install"}) {
            if (missing(p.get(key))) {
                JsonObject o = new JsonObject();
                o.addProperty("errno", "1001");
                o.addProperty("result_msg", "参数缺失: " + key);
                return o.toString();
            }
        }
        devices.merge(p.get("m_id"), 1, Integer::sum);
        JsonObject res = new JsonObject();
        res.addProperty("UpdateMemo", "");
        res.addProperty("LoadUrl", "update:" + url() + "/app/update;gad:0;logpost:1;dologin:1;qqgroup:100000001;qqgroup_android_key:localgroupkey;Trialtimes:3");
        JsonObject o = new JsonObject();
        o.addProperty("errno", "1000");
        o.add("res", res);
        return o.toString();
    }

    private String userInfo(Map<String, String> p) {
        User user = users.get(p.get("u_id"));
        if (user == null) {
            return json(404, "用户不存在");
        }
        boolean member = isMember(user);
        boolean lifetime = LIFETIME.equals(user.pType);
        JsonObject r = new JsonObject();
        r.addProperty("app_u_id", user.appUid);
        r.addProperty("u_id", user.uid);
        r.addProperty("u_name", user.name);
        r.addProperty("head_portrait", user.avatar);
        r.addProperty("permissions", member ? "1" : "0");
        r.addProperty("permissions_describe", member ? (lifetime ? "永久会员" : "会员") : "普通用户");
        r.addProperty("p_type", member ? user.pType : "0");
        r.addProperty("days_left", lifetime ? "-1" : member ? String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), user.expiry)) : "0");
        r.addProperty("login_method", user.loginMethod);
        r.addProperty("start_date", user.startDate == null ? "" : user.startDate.toString());
        r.addProperty("package_validity", lifetime ? "永久" : user.expiry == null ? "" : user.expiry.toString());
        r.addProperty("member_type", member ? user.pType : "0");
        // 0 never a member, 1 member, 2 membership ended
        r.addProperty("member_status", member ? "1" : user.startDate == null ? "0" : "2");
        return ok(r);
    }

    private String sendCode(String to, String channel) {
        if (missing(to)) {
            return json(400, "请输入手机号或邮箱");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(to, code);
        log(channel + " code for " + to + ": " + code);
        return json(200, "发送成功");
    }

    private User newUser(String method, String name) {
        User user = new User();
        user.uid = String.valueOf(ids.incrementAndGet());
        user.appUid = "A" + user.uid;
        user.loginMethod = method;
        user.name = name;
        user.avatar = url() + "/static/avatar.png";
        users.put(user.uid, user);
        log("new user " + user.uid + " (" + method + ")");
        return user;
    }

    private User findUser(java.util.function.Predicate<User> match) {
        for (User user : users.values()) {
            if (match.test(user)) {
                return user;
            }
        }
        return null;
    }

    // Phone or e-mail login: the code must be the one last sent there; it is used up.
    private String codeLogin(String to, String code, String method) {
        if (missing(to) || missing(code) || !code.equals(codes.get(to))) {
            return json(401, "验证码错误");
        }
        codes.remove(to);
        boolean phone = "phone".equals(method);
        User user = findUser(u -> to.equals(phone ? u.phone : u.email));
        if (user == null) {
            user = newUser(method, phone ? "用户" + to.substring(Math.max(0, to.length() - 4)) : to);
            if (phone) {
                user.phone = to;
            } else {
                user.email = to;
            }
        }
        return ok(uidResult(user));
    }

    private String wechatLogin(Map<String, String> p) {
        String unionid = p.get("unionid");
        if (missing(unionid)) {
            return json(400, "缺少unionid");
        }
        User user = findUser(u -> unionid.equals(u.unionid));
        if (user == null) {
            user = newUser("wechat", p.get("u_name"));
            user.unionid = unionid;
        }
        if (!missing(p.get("u_name"))) {
            user.name = p.get("u_name");
        }
        if (!missing(p.get("head_portrait"))) {
            user.avatar = p.get("head_portrait");
        }
        return ok(uidResult(user));
    }

    private String qqLogin(Map<String, String> p) {
        String id = missing(p.get("qq_unionid")) ? p.get("qq_openid") : p.get("qq_unionid");
        if (missing(id)) {
            return json(400, "缺少openid");
        }
        User user = findUser(u -> id.equals(u.qqId));
        if (user == null) {
            user = newUser("qq", "QQ用户");
            user.qqId = id;
        }
        // The app URL-encodes these two itself before sending.
        if (!missing(p.get("nickname"))) {
            user.name = decode(p.get("nickname"));
        }
        if (!missing(p.get("figureurl_qq_2"))) {
            user.avatar = decode(p.get("figureurl_qq_2"));
        }
        return ok(uidResult(user));
    }

    private String cancel(Map<String, String> p) {
        User user = users.get(p.get("u_id"));
        if (user == null || !user.appUid.equals(p.get("app_u_id"))) {
            return json(404, "用户不存在");
        }
        users.remove(user.uid);
        log("user " + user.uid + " deleted");
        return json(200, "注销成功");
    }

    // ---- orders ----

    private String createOrder(Map<String, String> p) {
        User user = users.get(p.get("u_id"));
        if (user == null) {
            return json(401, "请先登录");
        }
        Product product = products.get(p.get("p_id"));
        if (product == null) {
            return json(400, "套餐不存在");
        }
        String payType = p.get("pt_id");
        if (!"51".equals(payType) && !"53".equals(payType)) {
            return json(400, "不支持的支付方式");
        }
        Order order = new Order();
        order.outTradeNo = "LO" + System.currentTimeMillis() + ids.incrementAndGet();
        order.uid = user.uid;
        order.productId = product.id;
        order.payType = payType;
        orders.put(order.outTradeNo, order);
        log("order " + order.outTradeNo + ": " + product.name + " for user " + user.uid);
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        if ("51".equals(payType)) {
            // WeChat Pay: the fields of the app's PayReq
            JsonObject r = new JsonObject();
            r.addProperty("appid", String.valueOf(p.get("appid")));
            r.addProperty("partnerid", "1900000001");
            r.addProperty("prepayid", "wx" + order.outTradeNo);
            r.addProperty("noncestr", Long.toHexString(random.nextLong()));
            r.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            r.addProperty("package", "Sign=WXPay");
            r.addProperty("out_trade_no", order.outTradeNo);
            // WeChat Pay signs the sorted key=value pairs of these fields together with the
            // merchant key. Here the sign is instead the uppercase MD5 hex of the JSON text built
            // so far.
            r.addProperty("sign", md5(r.toString()));
            o.add("result", r);
        } else {
            // Alipay: an order string whose biz_content carries out_trade_no
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", order.outTradeNo);
            biz.addProperty("total_amount", product.price);
            biz.addProperty("subject", product.name);
            String orderInfo = "app_id=" + enc("2021000000000000") + "&biz_content=" + enc(biz.toString())
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + enc(LocalDate.now().toString());
            // Alipay signs the order string with RSA or RSA2, names the scheme in sign_type and
            // puts date and time in timestamp. Here the sign is the MD5 hex of the unsigned
            // string, sign_type is absent and timestamp holds only the date.
            o.addProperty("result", orderInfo + "&sign=" + md5(orderInfo));
        }
        return o.toString();
    }

    private String checkOrder(Map<String, String> p) {
        Order order = orders.get(p.get("o_id"));
        if (order == null) {
            return json(404, "订单不存在");
        }
        if (!order.paid) {
            return json(202, "订单未支付");
        }
        JsonObject r = new JsonObject();
        r.addProperty("o_id", order.outTradeNo);
        r.addProperty("p_id", order.productId);
        return ok(r);
    }

    private String behaviourLog(Map<String, String> p) {
        if (missing(p.get("data"))) {
            return json(400, "缺少data");
        }
        logs.add(p.get("data"));
        return json(200, "ok");
    }

    // ---- pages ----

    private String payPage(String bridge, String title, String... productIds) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h2>").append(title).append("</h2>");
        for (String id : productIds) {
            Product product = products.get(id);
            for (String[] pay : new String[][]{{"51", "微信支付"}, {"53", "支付宝"}}) {
                String arg = "{\"p_id\":\"" + id + "\",\"price\":\"" + product.price + "\",\"p_package\":\"" + product.name
                        + "\",\"pt_id\":\"" + pay[0] + "\",\"is_auto\":\"0\"}";
                html.append("<p><button onclick='window.").append(bridge).append(".dubPay(").append(jsString(arg)).append(")'>")
                        .append(product.name).append(" ¥").append(product.price).append(" ").append(pay[1]).append("</button></p>");
            }
        }
        html.append("<p><button onclick='window.").append(bridge).append(".dubLogin()'>登录</button></p></body></html>");
        return html.toString();
    }

    private String servicePage(Map<String, String> p) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>客服</title></head><body><h2>联系客服</h2>"
                + "<p>用户: " + escape(p.get("u_id")) + " (" + escape(p.get("vip")) + ")</p>"
                + "<p>来源: " + escape(p.get("frompos")) + "</p><p>请描述您的问题，客服将尽快回复。</p></body></html>";
    }

    private static String textPage(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h2>"
                + escape(title) + "</h2><p>" + escape(text) + "</p></body></html>";
    }

    // Exchange codes: only those a test issued (issueCode) are taken, once each.
    private String redeem(Map<String, String> p) {
        User user = users.get(p.get("u_id"));
        String productId = user == null ? null : exchangeCodes.remove(String.valueOf(p.get("code")));
        if (productId == null) {
            log("exchange code " + p.get("code") + " refused");
            return textPage("会员兑换", "兑换码无效");
        }
        credit(user, products.get(productId));
        log("exchange code " + p.get("code") + " redeemed by user " + user.uid);
        return textPage("会员兑换", "兑换成功：" + products.get(productId).name);
    }

    private String exchangePage(Map<String, String> p) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>会员兑换</title></head><body><h2>会员兑换</h2>"
                + "<form method=\"post\" action=\"/Pay/ExchangeVip/redeem\"><input type=\"hidden\" name=\"u_id\" value=\""
                + escape(p.get("u_id")) + "\"><input name=\"code\" placeholder=\"兑换码\"><button>兑换</button></form></body></html>";
    }

    // ---- WeChat sign-in stand-in: a code becomes a stable test identity ----

    private String wechatToken(Map<String, String> p) {
        // WeChat's own access_token endpoint also requires appid, secret and grant_type and checks
        // them; this stub reads only code.
        String code = p.get("code");
        JsonObject o = new JsonObject();
        if (missing(code)) {
            o.addProperty("errcode", 40029);
            o.addProperty("errmsg", "invalid code");
            return o.toString();
        }
        // On WeChat a code can be exchanged once and then fails. Here the same code may be
        // exchanged again and again. It always maps to the same openid and unionid, since both
        // come from the MD5 of the code, while the access token differs on each call because of
        // the random salt.
        String id = md5(code).substring(0, 16).toLowerCase();
        String token = md5(code + random.nextLong()).toLowerCase();
        // Tokens stay valid for as long as the server runs. The 7200-second expires_in is only
        // reported and never enforced, unlike WeChat, where an access token lapses after that
        // time.
        wechatTokens.put(token, new String[]{"o" + id, "u" + id, "微信用户" + id.substring(0, 4)});
        o.addProperty("access_token", token);
        o.addProperty("expires_in", 7200);
        // The refresh token is handed out, but route has no path that accepts it, so a token
        // cannot be renewed the way WeChat's refresh_token endpoint allows.
        o.addProperty("refresh_token", md5(token).toLowerCase());
        o.addProperty("openid", "o" + id);
        o.addProperty("scope", "snsapi_userinfo");
        o.addProperty("unionid", "u" + id);
        return o.toString();
    }

    private String wechatUserInfo(Map<String, String> p) {
        String[] who = wechatTokens.get(p.get("access_token"));
        JsonObject o = new JsonObject();
        if (who == null || !who[0].equals(p.get("openid"))) {
            o.addProperty("errcode", 40001);
            o.addProperty("errmsg", "invalid credential, access_token is invalid");
            return o.toString();
        }
        // WeChat's userinfo reply also carries province, city, country and privilege; this stub
        // sends only these five fields.
        o.addProperty("openid", who[0]);
        o.addProperty("nickname", who[2]);
        o.addProperty("sex", 0);
        o.addProperty("headimgurl", url() + "/static/avatar.png");
        o.addProperty("unionid", who[1]);
        return o.toString();
    }

    private String update() {
        JsonObject o = new JsonObject();
        o.addProperty("versionName", latestVersion);
        o.addProperty("content", "修复已知问题，提升稳定性");
        o.addProperty("url", url() + "/app/download/" + latestVersion);
        return o.toString();
    }

    // Time server stand-in: the current time in Beijing
    private static String sysTime() {
        java.time.LocalDateTime now = java.time.LocalDateTime.now(java.time.ZoneId.of("GMT+08:00"));
        JsonObject o = new JsonObject();
        o.addProperty("sysTime1", now.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        o.addProperty("sysTime2", now.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return o.toString();
    }

    // ---- helpers ----

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String jsString(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
