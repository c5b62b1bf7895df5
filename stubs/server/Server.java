// Stand-in for the app's back end, whose real server can't be had: a small working replacement on
// 127.0.0.1. It answers the paths of net/NewAccountService, NewStationService, NBillService,
// ChargingService and DiscountService from in-memory state (members, sessions, SMS codes, wallet,
// recharges, cd-keys, coupons, invoices, orders) and the stations of a data file, and DES-encrypts
// every reply the way net/Base/RetroUtil decrypts it.
package server;

import com.brireria.evcharing.net.Base.Des;
import com.brireria.evcharing.net.Base.ServerMethod;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Server {

    private static final String KEY = "YOUR_DES_KEY";
    private static final Gson GSON = new Gson();
    // Reply codes the screens check
    private static final int OK = 0, BAD = 10001, NO_ORDER = 10002, NO_PILE = 10020, LOW_BALANCE = 10026,
            OFFLINE = 10038, FINISHED = 10042, REFUSED = 10053, NOT_REGISTERED = 200200, WRONG_PASSWORD = 200201,
            REGISTERED = 200202, BAD_CODE = 200203, NOT_LOGGED_IN = 200231, NO_KEY = 200241, KEY_USED = 200243,
            NO_CITY = 200246;

    private final HttpServer http;
    private final JsonObject data;
    private final Random random = new Random();
    private long offset;
    private int seq;
    private final Map<String, Member> members = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();        // phone -> {code, type, time}
    private final Map<String, String[]> codeSessions = new HashMap<>(); // code_session -> {phone, type}
    private final Map<Integer, Station> stations = new LinkedHashMap<>();
    private final Map<String, Pile> piles = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Recharge> recharges = new LinkedHashMap<>();
    private final Map<String, JsonObject> keys = new HashMap<>();
    private final Set<String> usedKeys = new HashSet<>();
    private final List<Map<String, Object>> applies = new ArrayList<>();
    private final Map<String, Function<Req, Object>> api = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    static class Member {
        String phone, password, nickname = "", carType = "", plate = "";
        int companyId, money, gift;
        Member inviter;
        List<Coupon> coupons = new ArrayList<>();
        LinkedList<Map<String, Object>> messages = new LinkedList<>();
        List<Map<String, Object>> cityApps = new ArrayList<>();

        int balance() {
            return money + gift;
        }
    }

    static class Session {
        Member m;
        String phone;
    }

    static class Coupon {
        int id, amount, limitation;
        String name;
        long end;
        boolean used;
    }

    /** A station of the data file; Gson fills the snake_case fields. */
    static class Station {
        int id, city_id, price, service_fee, type;
        String name, address, parking_fee_info, ext_info;
        double lat, lng;
        boolean parking_coupon;
        List<Pile> piles;
    }

    /** A pile of the data file (state free, busy for some minutes, or offline) and its live state. */
    static class Pile {
        String id, state;
        int sort, minutes, lockId;
        double power;
        boolean lock, lockDown;
        long busyFrom, busyUntil;
        Station st;
        Order order;

        boolean offline() {
            return "offline".equals(state);
        }
    }

    static class Order {
        int id, startPct, status, total, coupon;
        String orderId, plate, carType;
        Member m;
        Pile p;
        long start, end;
        double energy;
        boolean charging = true, couponUsed, parkingSent;
    }

    static class Recharge {
        String id, name = "";
        Member m;
        int money, gift, payment, status;
        long created, paid;
        JsonObject pkg;
        Map<String, Object> invoice;
    }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        Member m;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int d) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return d;
            }
        }

        boolean has(String k) {
            return p.containsKey(k);
        }
    }

    /**
     * Starts a server on 127.0.0.1 (port 0 = a free port) with the data file named by the system
     * property "evserver.data" (default stubs/server/data.json).
     */
    public static Server start(int port) throws IOException {
        return new Server(port, System.getProperty("evserver.data", "stubs/server/data.json"));
    }

    public static void main(String[] args) throws IOException {
        Server s = start(Integer.parseInt(System.getProperty("evserver.port", "8080")));
        System.out.println("[evserver] listening on " + s.url());
    }

    private Server(int port, String dataFile) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(dataFile), UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        long t = now();
        for (Station s : GSON.fromJson(data.get("stations"), Station[].class)) {
            for (Pile p : s.piles) {
                p.st = s;
                if ("busy".equals(p.state)) {
                    p.busyFrom = t;
                    p.busyUntil = t + p.minutes * 60L;
                }
                if (p.lock) p.lockId = ++seq;
                piles.put(p.id, p);
            }
            stations.put(s.id, s);
        }
        for (JsonElement e : data.getAsJsonArray("cd_keys")) {
            keys.put(e.getAsJsonObject().get("code").getAsString(), e.getAsJsonObject());
        }
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---------------------------------------------------------------- test-facing calls

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to assign to common/Url.HOST. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code "sent" to phone (also after it was used), or null. */
    public synchronized String lastCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    /**
     * The payment stand-in's report: marks a recharge (recharge_id) or a finished order (order_id)
     * paid outside the wallet; payment 0 is WeChat, 1 Alipay. False if there is nothing to pay.
     */
    public synchronized boolean paid(String id, int payment) {
        // A test calls this directly to report a payment. A live payment service never calls it,
        // so a recharge or order stays unpaid until a test does.
        Recharge x = recharges.get(id);
        if (x != null && x.status == 0) {
            x.status = 1;
            x.payment = payment;
            x.paid = now();
            x.m.money += x.money;
            x.m.gift += x.gift;
            if (x.pkg != null && x.pkg.has("coupons")) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement e : x.pkg.getAsJsonArray("coupons")) list.add(couponItem(give(x.m, e.getAsJsonObject())));
                x.m.messages.add(m("title", x.name, "list", list));
            }
            return true;
        }
        tick();
        Order o = order(id);
        if (o == null || o.charging || o.status == 1) return false;
        o.status = 1;
        sendParking(o);
        return true;
    }

    /** Moves the server's clock on, so charges advance without waiting. */
    public synchronized void advance(long seconds) {
        offset += seconds;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private long now() {
        return System.currentTimeMillis() / 1000 + offset;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        byte[] body;
        String type = "text/plain; charset=utf-8";
        synchronized (this) {
            Req r = new Req();
            form(ex.getRequestURI().getRawQuery(), r.p);
            form(new String(ex.getRequestBody().readAllBytes(), UTF_8), r.p);
            if (r.has("desData")) {
                // StationModel sends some parameters as {k:v,k:v} in one query field
                for (String kv : r.s("desData").replaceAll("[{}]", "").split(",")) {
                    String[] a = kv.split(":", 2);
                    if (a.length == 2) r.p.put(a[0].trim(), a[1].trim());
                }
            }
            tick();
            Function<Req, Object> h = api.get(path);
            if (h != null) {
                r.m = auth(ex.getRequestHeaders(), r);
                Object reply = r.m == null && !open.contains(path)
                        ? err(path.equals("Index/index") ? 503 : NOT_LOGGED_IN, "请先登录") : h.apply(r);
                String json = GSON.toJson(reply);
                System.out.println("[evserver] " + path + " -> " + json.substring(0, Math.min(json.length(), 160)));
                body = Des.encryptDES(json, KEY).getBytes(UTF_8);
            } else {
                body = file(path);
                type = path.endsWith(".html") ? "text/html; charset=utf-8"
                        : path.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive";
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (body != null) os.write(body);
        }
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            String[] a = kv.split("=", 2);
            p.put(URLDecoder.decode(a[0], UTF_8), a.length > 1 ? URLDecoder.decode(a[1], UTF_8) : "");
        }
    }

    /** The member of the 66-session/66-phone headers (or the session/phone fields of Index/index). */
    private Member auth(Headers h, Req r) {
        String token = h.getFirst("66-session"), phone = h.getFirst("66-phone");
        if (token == null || token.isEmpty()) token = r.s("session");
        if (phone == null || phone.isEmpty()) phone = r.s("phone");
        Session s = sessions.get(token);
        return s != null && (phone.equals(s.phone) || phone.equals(s.m.phone)) ? s.m : null;
    }

    /** Files the server's replies link to: the update package and the activity pages. */
    private byte[] file(String path) throws IOException {
        if (path.equals("download/evcharging-" + data.get("version").getAsString() + ".apk")) {
            return ("EV charging update package " + data.get("version").getAsString()).getBytes(UTF_8);
        }
        Matcher mt = Pattern.compile("activity/(\\d+)\\.(html|png)").matcher(path);
        JsonObject a = mt.matches() ? activity(Integer.parseInt(mt.group(1)), null) : null;
        if (a == null) return null;
        if (mt.group(2).equals("html")) {
            return ("<html><head><meta charset=\"utf-8\"><title>" + a.get("title").getAsString() + "</title></head><body><h1>"
                    + a.get("title").getAsString() + "</h1><p>" + a.get("text").getAsString() + "</p></body></html>").getBytes(UTF_8);
        }
        BufferedImage img = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, new Color(0x1E88E5), 0, 800, new Color(a.get("title").getAsString().hashCode() | 0x404040)));
        g.fillRect(0, 0, 600, 800);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static Map<String, Object> ok(Object data) {
        return m("code", OK, "msg", "成功", "data", data);
    }

    private static Map<String, Object> err(int code, String msg) {
        return m("code", code, "msg", msg);
    }

    private static <T> List<T> page(List<T> all, Req r, Map<String, Object> pagination) {
        int size = Math.max(1, r.i("page_size", 20)), page = Math.max(1, r.i("page", 1));
        pagination.put("last_page", String.valueOf(Math.max(1, (all.size() + size - 1) / size)));
        pagination.put("total", all.size());
        return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
    }

    private Map<String, Object> pageOf(String key, List<?> all, Req r) {
        Map<String, Object> pagination = new LinkedHashMap<>();
        return m(key, page(all, r, pagination), "pagination", pagination);
    }

    private void routes() {
        open.addAll(List.of("customer/v1/member/login", "customer/v1/member/login_code", "customer/v1/member/create",
                "customer/v1/member/rest_pwd", "customer/v1/member/check_phone", "system/v1/version/info",
                "system/v1/company/lists", "system/v1/message_code/send", "system/v1/message_code/check",
                "system/v1/package/info", "system/v1/discount/info", "system/v1/activity/info",
                "station/v1/city/activated_city_list", "station/v1/station/lists", "parkinglocks", "station/v1/pile/info",
                "station/v1/parking_lock/parking_lock_list", "station/v1/station/near", "station/v1/discount/price_list",
                "order/stations/parking-lot-config"));
        // accounts
        api.put("customer/v1/member/check_phone", r -> ok(m("status", members.containsKey(r.s("phone")) ? 1 : 0)));
        api.put("system/v1/message_code/send", this::sendCode);
        api.put("system/v1/message_code/check", this::checkCode);
        api.put("customer/v1/member/login", this::login);
        api.put("customer/v1/member/login_code", this::loginByCode);
        api.put("customer/v1/member/create", this::register);
        api.put("customer/v1/member/rest_pwd", this::resetPassword);
        api.put("customer/v1/member/change_pwd", this::changePassword);
        api.put("customer/v1/member/update_phone", this::changePhone);
        api.put("customer/v1/member/update_info", this::updateInfo);
        api.put("customer/v2/member/info", r -> ok(info(r.m)));
        api.put("system/v1/company/lists", r -> ok(cities(false)));
        api.put("customer/v1/change_company_apply/lists", r -> ok(m("lists", r.m.cityApps)));
        api.put("customer/v1/change_company_apply/create", this::changeCity);
        api.put("customer/v1/push/get_message", r -> {
            Map<String, Object> msg = r.m.messages.poll();
            return ok(m("status", msg == null ? 0 : 1, "data", m("type", 1, "data", msg != null ? msg : m("title", "", "list", List.of()))));
        });
        api.put("customer/v1/invitation/count", r -> ok(m("count", invited(r.m), "money", invited(r.m) * data.get("invite_reward").getAsInt())));
        api.put("customer/v1/invitation/money", r -> ok(m("money", invited(r.m) * data.get("invite_reward").getAsInt())));
        api.put("system/v1/apply/create", this::applyPile);
        api.put("system/v1/version/info", r -> ok(m("version", data.get("version").getAsString(),
                "link", url() + "download/evcharging-" + data.get("version").getAsString() + ".apk")));
        api.put("system/v1/activity/info", r -> {
            JsonObject a = activity(0, r.s("city_name"));
            return ok(a == null ? null : m("picture", url() + "activity/" + a.get("id").getAsInt() + ".png",
                    "link", url() + "activity/" + a.get("id").getAsInt() + ".html"));
        });
        // wallet, recharges, cd-keys, coupons, invoices
        api.put("system/v1/package/info", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("packages")) list.add(pkg(e.getAsJsonObject()));
            return ok(m("data", list));
        });
        api.put("customer/v1/recharge/create", this::createRecharge);
        api.put("customer/v1/recharge/info", this::rechargeList);
        api.put("customer/v1/recharge/pay_order", this::payOrder);
        api.put("customer/v1/recharge_bill/create", this::invoice);
        api.put("customer/v1/member/cd_key", this::cdKey);
        api.put("customer/v1/member/scan_qr_code", this::scan);
        api.put("customer/v1/coupon/info", r -> ok(pageOf("list", coupons(r.m), r)));
        // stations and piles
        api.put("station/v1/city/activated_city_list", r -> ok(m("list", cities(true))));
        api.put("system/v1/discount/info", r -> {
            Station s = stations.get(r.i("station_id", 0));
            return s == null ? err(BAD, "电站不存在") : ok(m("electric_price", cost(s), "time_price",
                    List.of(m("timestart", 0, "duration", 24, "cur_price", String.valueOf(cost(s)), "discount", "1", "type", 1))));
        });
        api.put("station/v1/station/lists", this::stationList);
        api.put("station/v1/station/near", this::near);
        api.put("station/v1/pile/info", r -> {
            Station s = stations.get(r.i("station_id", 0));
            return s == null ? err(BAD, "电站不存在") : ok(m("list", s.piles.stream().map(this::pile).collect(Collectors.toList())));
        });
        api.put("station/v1/discount/price_list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Integer id : ids(r.s("station_ids"))) {
                Station s = stations.get(id);
                if (s != null) list.add(m("station_id", s.id, "money", cost(s), "final_price", cost(s)));
            }
            return ok(page(list, r, new HashMap<>()));
        });
        api.put("parkinglocks", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Integer id : ids(r.s("station_ids"))) {
                Station s = stations.get(id);
                if (s != null) list.add(m("station_id", id, "has_lock", s.piles.stream().anyMatch(p -> p.lockId > 0)));
            }
            for (String id : r.s("pile_ids").split(",")) {
                Pile p = piles.get(id.trim());
                if (p != null) list.add(m("pile_id", p.id, "has_lock", p.lockId > 0));
            }
            return ok(list);
        });
        api.put("station/v1/parking_lock/parking_lock_list", r -> {
            Station s = stations.get(r.i("station_id", 0));
            if (s == null) return err(BAD, "电站不存在");
            return ok(m("list", s.piles.stream().filter(p -> p.lockId > 0 && (!r.has("sort") || p.sort == r.i("sort", 0)))
                    .map(p -> m("id", p.lockId, "sort", p.sort, "status", p.lockDown ? 1 : 0)).collect(Collectors.toList())));
        });
        api.put("station/v1/parking_lock/parking_lock_unlock", r -> {
            Pile p = piles.values().stream().filter(x -> x.lockId > 0 && x.lockId == r.i("id", 0)).findFirst().orElse(null);
            if (p == null) return err(BAD, "地锁不存在");
            // The lock hardware is a stand-in: it lowers unless the pile is offline or taken
            boolean moves = !p.offline() && p.order == null && now() >= p.busyUntil;
            if (moves) p.lockDown = true;
            return ok(m("code", moves ? 0 : 1, "msg", moves ? "地锁已降下" : "车位不可用"));
        });
        api.put("order/stations/parking-lot-config", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Integer id : ids(r.s("station_ids"))) {
                Station s = stations.get(id);
                if (s != null) list.add(m("station_id", id, "parking_coupon", s.parking_coupon ? 1 : 0, "info", s.parking_fee_info));
            }
            return ok(list);
        });
        // charging and orders
        api.put("order/v1/charging/start_charging", this::startCharging);
        api.put("order/v1/charging/get_charging_status", this::chargingStatus);
        api.put("order/v1/charging/finish_charging", this::stopCharging);
        api.put("order/v1/order/order_list", r -> {
            // A page past the last answers the last page's items, as BillContract.handleData expects.
            List<Map<String, Object>> all = mine(r).stream().map(this::item).collect(Collectors.toList());
            int size = Math.max(1, r.i("page_size", 20));
            r.p.put("page", String.valueOf(Math.min(r.i("page", 1), Math.max(1, (all.size() + size - 1) / size))));
            return ok(pageOf("items", all, r));
        });
        api.put("order/order/list", r -> ok(m("items", page(mine(r), r, new HashMap<>()).stream().map(o -> m("id", o.id,
                "order_id", o.orderId, "pile_id", o.p.id, "station_name", o.p.st.name, "money", String.valueOf(o.total),
                "charge_time", String.valueOf((o.charging ? now() : o.end) - o.start),
                "end_elec", String.format(Locale.ROOT, "%.2f", (double) pct(o)))).collect(Collectors.toList()))));
        api.put("order/v1/order/order_detail", this::orderDetail);
        api.put("order/v1/order/order_update_plate_num", r -> {
            Order o = order(r.s("order_id"));
            if (o == null || o.m != r.m) return err(NO_ORDER, "订单不存在");
            o.plate = r.s("plate_num");
            return ok(m("order_id", o.orderId, "plate_num", o.plate));
        });
        api.put("order/v1/order/count", this::monthCount);
        api.put("order/v1/order/parking_fee_log", r -> {
            Order o = order(r.s("order_id"));
            return o == null || o.m != r.m ? err(NO_ORDER, "订单不存在") : ok(parkingInfo(o));
        });
        api.put("order/v1/order/parking_fee_send", r -> {
            Order o = order(r.s("order_id"));
            if (o == null || o.m != r.m) return err(NO_ORDER, "订单不存在");
            if (o.status == 1) sendParking(o);
            return ok(m("success", o.parkingSent ? 1 : 0));
        });
        api.put("order/plate-num-history", r -> ok(orders.stream().filter(o -> o.m == r.m && !o.plate.isEmpty())
                .map(o -> o.plate).distinct().map(p -> m("plate_num", p)).collect(Collectors.toList())));
        api.put("Index/index", this::index);
    }

    // ---------------------------------------------------------------- accounts

    private Object sendCode(Req r) {
        String phone = r.s("phone"), type = r.s("type");
        if (!phone.matches("1\\d{10}")) return err(BAD, "手机号格式有误");
        boolean known = members.containsKey(phone);
        // 1 registers and 5 changes to a new phone: the phone must be free; 2 (password) and 3 (login) need an account
        if ((type.equals("1") || type.equals("5")) && known) return err(REGISTERED, "该手机号已注册");
        if ((type.equals("2") || type.equals("3")) && !known) return err(NOT_REGISTERED, "该手机号未注册");
        // No SMS or voice call goes out. The code is only printed and kept in codes, so a test
        // reads it through lastCode.
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        codes.put(phone, new String[]{code, type, String.valueOf(now())});
        System.out.println("[evserver] SMS " + ("1".equals(r.s("voice")) ? "(voice) " : "") + "code for " + phone + ": " + code);
        return m("code", OK, "msg", "发送成功");
    }

    private Object checkCode(Req r) {
        String[] c = codes.get(r.s("phone"));
        if (c == null || !c[0].equals(r.s("code")) || now() - Long.parseLong(c[2]) > 600) return err(BAD_CODE, "验证码错误或已过期");
        c[2] = "0"; // used: it expires, lastCode still shows it
        String token = UUID.randomUUID().toString();
        codeSessions.put(token, new String[]{r.s("phone"), c[1]});
        return ok(m("code_session", token));
    }

    /** True once for a code_session that was issued to phone for a code of the given send type. */
    private boolean codeSession(Req r, String phone, String type) {
        String[] c = codeSessions.get(r.s("code_session"));
        if (c == null || !c[0].equals(phone) || !c[1].equals(type)) return false;
        codeSessions.remove(r.s("code_session"));
        return true;
    }

    private Map<String, Object> session(Member mb) {
        Session s = new Session();
        s.m = mb;
        s.phone = mb.phone;
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, s);
        return ok(m("phone", mb.phone, "session", token, "nickname", mb.nickname, "car_type", mb.carType,
                "plate_num", mb.plate, "company_id", mb.companyId, "money", mb.money));
    }

    private Object login(Req r) {
        Member mb = members.get(r.s("phone"));
        if (mb == null) return err(NOT_REGISTERED, "该手机号未注册");
        return mb.password.equals(r.s("password")) ? session(mb) : err(WRONG_PASSWORD, "密码错误");
    }

    private Object loginByCode(Req r) {
        Member mb = members.get(r.s("phone"));
        if (mb == null) return err(NOT_REGISTERED, "该手机号未注册");
        return codeSession(r, mb.phone, "3") ? session(mb) : err(BAD_CODE, "验证码无效，请重新获取");
    }

    private Object register(Req r) {
        String phone = r.s("phone");
        if (members.containsKey(phone)) return err(REGISTERED, "该手机号已注册");
        if (r.s("password").isEmpty()) return err(BAD, "请设置密码");
        if (!codeSession(r, phone, "1")) return err(BAD_CODE, "验证码无效，请重新获取");
        Member mb = new Member();
        mb.phone = phone;
        mb.password = r.s("password");
        mb.inviter = members.get(r.s("invitation_code"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("new_member_coupons")) list.add(couponItem(give(mb, e.getAsJsonObject())));
        mb.messages.add(m("title", "新用户礼包", "list", list));
        members.put(phone, mb);
        return session(mb);
    }

    private Object resetPassword(Req r) {
        Member mb = members.get(r.s("phone"));
        if (mb == null) return err(NOT_REGISTERED, "该手机号未注册");
        if (r.s("password").isEmpty()) return err(BAD, "请设置密码");
        if (!codeSession(r, mb.phone, "2")) return err(BAD_CODE, "验证码无效，请重新获取");
        mb.password = r.s("password");
        sessions.values().removeIf(s -> s.m == mb);
        return session(mb);
    }

    private Object changePassword(Req r) {
        if (!r.m.password.equals(r.s("password"))) return err(WRONG_PASSWORD, "原密码错误");
        if (r.s("new_password").isEmpty()) return err(BAD, "请输入新密码");
        r.m.password = r.s("new_password");
        sessions.values().removeIf(s -> s.m == r.m);
        return m("code", OK, "msg", "修改成功");
    }

    private Object changePhone(Req r) {
        String phone = r.s("phone");
        if (members.containsKey(phone)) return err(REGISTERED, "该手机号已注册");
        if (!codeSession(r, phone, "5")) return err(BAD_CODE, "验证码无效，请重新获取");
        members.remove(r.m.phone);
        r.m.phone = phone;
        members.put(phone, r.m);
        return ok(m("phone", phone));
    }

    private Object updateInfo(Req r) {
        // A field left empty keeps its value (the plate screen always sends an empty nickname)
        if (!r.s("nickname").isEmpty()) r.m.nickname = r.s("nickname");
        if (!r.s("car_type").isEmpty()) r.m.carType = r.s("car_type");
        if (!r.s("plate_num").isEmpty()) r.m.plate = r.s("plate_num");
        return ok(m("nickname", r.m.nickname, "car_type", r.m.carType, "plate_num", r.m.plate));
    }

    private Map<String, Object> info(Member mb) {
        JsonObject c = city(mb.companyId);
        return m("phone", mb.phone, "plate_num", mb.plate, "company_id", mb.companyId,
                "company_info", c == null ? null : m("city_name", c.get("name").getAsString()),
                "money", mb.money, "gift_money", mb.gift, "totalMoney", mb.balance());
    }

    private JsonObject city(int id) {
        for (JsonElement e : data.getAsJsonArray("cities")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Every city (the operators one may live under), or only those with stations as {name, city_id}. */
    private List<Map<String, Object>> cities(boolean withStations) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("cities")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            String name = e.getAsJsonObject().get("name").getAsString();
            if (!withStations) list.add(m("status", 0, "city_name", name, "id", id));
            else if (stations.values().stream().anyMatch(s -> s.city_id == id)) list.add(m("name", name, "city_id", id));
        }
        return list;
    }

    private Object changeCity(Req r) {
        int to = r.i("company_id_to", 0);
        JsonObject c = city(to);
        if (c == null) return err(BAD, "城市不存在");
        if (to == r.m.companyId) return err(BAD, "已是当前常驻城市");
        if (r.m.cityApps.stream().anyMatch(a -> (int) a.get("status") == 0)) return err(BAD, "已有申请在审核中");
        // The first choice applies at once; a later change waits for the operator
        boolean first = r.m.companyId == 0;
        if (first) r.m.companyId = to;
        Map<String, Object> a = m("id", ++seq, "company_id_to", to, "city_name", c.get("name").getAsString(),
                "status", first ? 1 : 0, "create_time", now());
        r.m.cityApps.add(a);
        return ok(a);
    }

    private int invited(Member mb) {
        return (int) members.values().stream().filter(x -> x.inviter == mb).count();
    }

    private Object applyPile(Req r) {
        if (r.s("name").isEmpty() || !r.s("phone").matches("1\\d{10}") || r.s("address").isEmpty()) return err(BAD, "请填写完整的申请信息");
        Map<String, Object> a = m("id", ++seq, "member", r.m.phone, "name", r.s("name"), "phone", r.s("phone"),
                "province_id", r.s("province_id"), "city_id", r.s("city_id"), "area_id", r.s("area_id"),
                "address", r.s("address"), "create_time", now());
        applies.add(a);
        return m("code", OK, "msg", "申请成功", "data", a);
    }

    private JsonObject activity(int id, String cityName) {
        for (JsonElement e : data.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (cityName == null ? a.get("id").getAsInt() == id : sameCity(a.get("city").getAsString(), cityName)) return a;
        }
        return null;
    }

    private static boolean sameCity(String a, String b) {
        return a.replace("市", "").equals(b.replace("市", ""));
    }

    // ---------------------------------------------------------------- wallet

    private Map<String, Object> pkg(JsonObject p) {
        int all = 0;
        if (p.has("coupons")) for (JsonElement e : p.getAsJsonArray("coupons")) all += e.getAsJsonObject().get("amount").getAsInt();
        return m("id", p.get("id").getAsInt(), "name", p.get("name").getAsString(), "money", p.get("money").getAsInt(),
                "type", p.get("type").getAsInt(), "gift_money", p.has("gift_money") ? p.get("gift_money").getAsInt() : 0, "all_amount", all);
    }

    private Object createRecharge(Req r) {
        if (r.m.companyId == 0) return err(NO_CITY, "请先选择常驻城市");
        int money = r.i("money", 0);
        JsonObject pkg = null;
        for (JsonElement e : data.getAsJsonArray("packages")) {
            if (r.has("package_id") && e.getAsJsonObject().get("id").getAsInt() == r.i("package_id", 0)) pkg = e.getAsJsonObject();
        }
        if (r.has("package_id") && (pkg == null || pkg.get("money").getAsInt() != money)) return err(BAD, "充值套餐不存在");
        if (money <= 0) return err(BAD, "充值金额有误");
        Recharge x = recharge(r.m);
        x.money = money;
        x.pkg = pkg;
        if (pkg != null) {
            x.name = pkg.get("name").getAsString();
            x.gift = pkg.has("gift_money") ? pkg.get("gift_money").getAsInt() : 0;
        }
        return ok(m("recharge_id", x.id, "money", x.money));
    }

    private Recharge recharge(Member mb) {
        Recharge x = new Recharge();
        x.m = mb;
        x.id = "R" + now() + String.format(Locale.ROOT, "%04d", ++seq);
        x.created = now();
        recharges.put(x.id, x);
        return x;
    }

    private Object rechargeList(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Recharge x : recharges.values()) {
            if (x.m != r.m || r.has("status") && x.status != r.i("status", 1)) continue;
            // Only paid, paid-for (WeChat, Alipay) recharges take part in invoices
            if (r.has("is_invoiced") && (x.status != 1 || x.payment > 1 || (x.invoice != null) != (r.i("is_invoiced", 0) == 1))) continue;
            list.add(0, m("recharge_id", x.id, "create_time", x.created, "pay_time", x.paid, "status", x.status,
                    "payment", x.payment, "money", x.money, "package_name", x.name, "package_money", x.pkg == null ? 0 : x.money,
                    "gift_money", x.gift, "invoice_info", x.invoice));
        }
        return ok(pageOf("list", list, r));
    }

    private Object invoice(Req r) {
        List<Recharge> list = new ArrayList<>();
        int money = 0;
        for (String id : r.s("recharge_ids").split(",")) {
            Recharge x = recharges.get(id.trim());
            if (x == null || x.m != r.m || x.status != 1 || x.payment > 1 || x.invoice != null) return err(BAD, "充值记录不可开票");
            list.add(x);
            money += x.money;
        }
        if (r.s("name").isEmpty() || r.s("address").isEmpty()) return err(BAD, "请填写完整的开票信息");
        Map<String, Object> inv = m("name", r.s("name"), "bill_name", r.s("bill_name"), "taxpayer_id", r.s("taxpayer_id"),
                "phone", r.s("phone"), "address", r.s("address"), "money", money, "create_time", now(), "status", 0);
        for (Recharge x : list) x.invoice = inv;
        return m("code", OK, "msg", "提交成功", "data", inv);
    }

    private Object payOrder(Req r) {
        Order o = order(r.s("order_id"));
        if (o == null || o.m != r.m) return err(NO_ORDER, "订单不存在");
        if (o.charging) return err(REFUSED, "订单正在充电");
        if (o.status == 1) return err(BAD, "订单已支付");
        int due = o.total - o.coupon;
        if (r.m.balance() < due) return err(510, "余额不足，请先充值");
        int fromGift = Math.min(r.m.gift, due);
        r.m.gift -= fromGift;
        r.m.money -= due - fromGift;
        o.status = 1;
        sendParking(o);
        return m("code", OK, "msg", "支付成功", "data", m("order_id", o.orderId, "balance", r.m.balance()));
    }

    private Object cdKey(Req r) {
        JsonObject k = keys.get(r.s("code"));
        if (k == null) return err(NO_KEY, "兑换码不存在");
        if (usedKeys.contains(r.s("code"))) return err(KEY_USED, "兑换码已使用");
        if (r.m.companyId == 0) return err(NO_CITY, "请先选择常驻城市");
        usedKeys.add(r.s("code"));
        if (k.has("coupon")) return ok(couponItem(give(r.m, k.getAsJsonObject("coupon"))));
        // A recharge code adds gift money and shows as a recharge of payment 3 ("兑换码赠送")
        Recharge x = recharge(r.m);
        x.gift = k.get("money").getAsInt();
        x.payment = 3;
        x.status = 1;
        x.paid = now();
        r.m.gift += x.gift;
        return ok(m("recharge_id", x.id, "gift_money", x.gift));
    }

    private Coupon give(Member mb, JsonObject def) {
        Coupon c = new Coupon();
        c.id = ++seq;
        c.name = def.get("name").getAsString();
        c.amount = def.get("amount").getAsInt();
        c.limitation = def.get("limitation").getAsInt();
        c.end = now() + def.get("days").getAsLong() * 86400;
        mb.coupons.add(c);
        return c;
    }

    private Map<String, Object> couponItem(Coupon c) {
        return m("id", c.id, "name", c.name, "amount", c.amount, "limitation", c.limitation, "end_time", c.end, "type", 0,
                "station_names", "", "status", c.used ? 1 : c.end < now() ? 2 : 0);
    }

    private List<Map<String, Object>> coupons(Member mb) {
        return mb.coupons.stream().map(this::couponItem).collect(Collectors.toList());
    }

    /** A pile QR code (…?data=<pile id>) or a card code (…?card=<cd-key>, or the bare cd-key). */
    private Object scan(Req r) {
        String c = r.s("code");
        int i = c.indexOf("data=");
        if (i >= 0) {
            Pile p = piles.get(c.substring(i + 5).split("&")[0]);
            if (p == null) return err(NO_PILE, "无效的电桩二维码");
            if (r.m.companyId == 0) return err(NO_CITY, "请先选择常驻城市");
            if (r.m.balance() <= 0) return err(LOW_BALANCE, "余额不足，请先充值");
            // The pile hardware is a stand-in: a free pile reports its gun connected (1), a taken one 3, offline 2
            int status = p.offline() ? 2 : p.order != null || now() < p.busyUntil ? 3 : 1;
            return ok(m("type", 0, "data", m("pile_id", p.id, "status", status, "station_id", p.st.id, "sort", p.sort,
                    "station_name", p.st.name)));
        }
        i = c.indexOf("card=");
        JsonObject k = keys.get(i >= 0 ? c.substring(i + 5).split("&")[0] : c);
        if (k == null) return err(NO_KEY, "无效的二维码");
        return ok(m("type", k.has("coupon") ? 2 : 1, "data", m("code", k.get("code").getAsString())));
    }

    // ---------------------------------------------------------------- stations

    /** Price per kWh in cents: electricity plus service fee. */
    private static int cost(Station s) {
        return s.price + s.service_fee;
    }

    private static List<Integer> ids(String s) {
        List<Integer> list = new ArrayList<>();
        Matcher mt = Pattern.compile("\\d+").matcher(s);
        while (mt.find()) list.add(Integer.parseInt(mt.group()));
        return list;
    }

    /** Metres from the lat/lng sent, 0 when none was sent. */
    private static int distance(Station s, Req r) {
        try {
            double lat = Math.toRadians(Double.parseDouble(r.s("lat"))), lng = Math.toRadians(Double.parseDouble(r.s("lng")));
            double dLat = Math.toRadians(s.lat) - lat, dLng = Math.toRadians(s.lng) - lng;
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat) * Math.cos(Math.toRadians(s.lat)) * Math.pow(Math.sin(dLng / 2), 2);
            return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int pileStatus(Pile p) {
        return p.offline() ? 3 : p.order != null || now() < p.busyUntil ? 2 : 0;
    }

    private Map<String, Object> pile(Pile p) {
        Order o = p.order;
        boolean busy = o == null && now() < p.busyUntil;
        int pct = o != null ? pct(o) : busy ? (int) (100 * (now() - p.busyFrom) / (p.busyUntil - p.busyFrom)) : 0;
        int remaining = o != null ? remaining(o) : busy ? (int) ((p.busyUntil - now() + 59) / 60) : 0;
        return m("pile_id", p.id, "sort", p.sort, "status", pileStatus(p), "malfunction", p.offline() ? 1 : 0,
                "battery_percent", pct, "remaining_time", remaining, "power", p.power);
    }

    private Map<String, Object> site(Station s, Req r) {
        return m("station_id", s.id, "name", s.name, "address", s.address, "lat", String.valueOf(s.lat),
                "lng", String.valueOf(s.lng), "distance", distance(s, r), "money", cost(s), "final_price", cost(s),
                "parking_fee_info", s.parking_fee_info, "normal_num", s.piles.stream().filter(p -> pileStatus(p) == 0).count(),
                "num", s.piles.size(), "icon_url", "", "type", s.type, "ext_info", s.ext_info);
    }

    private Object stationList(Req r) {
        String keyword = r.s("keyword").toLowerCase();
        List<Station> list = stations.values().stream()
                .filter(s -> r.s("city_name").isEmpty() || sameCity(city(s.city_id).get("name").getAsString(), r.s("city_name")))
                .filter(s -> !r.has("city_id") || s.city_id == r.i("city_id", 0))
                .filter(s -> !r.has("station_id") || s.id == r.i("station_id", 0))
                .filter(s -> !r.has("keyword") || !keyword.isEmpty()
                        && (s.name.toLowerCase().contains(keyword) || s.address.toLowerCase().contains(keyword)))
                .sorted(Comparator.comparingInt(s -> distance(s, r))).collect(Collectors.toList());
        return ok(m("data", page(list, r, new HashMap<>()).stream().map(s -> site(s, r)).collect(Collectors.toList())));
    }

    /** The station asked for, or the nearest one, with its piles. */
    private Object near(Req r) {
        Station s = r.has("station_id") ? stations.get(r.i("station_id", 0))
                : stations.values().stream().min(Comparator.comparingInt(x -> distance(x, r))).orElse(null);
        if (s == null) return err(BAD, "电站不存在");
        return ok(m("station_info", m("station_id", s.id, "name", s.name, "address", s.address, "parking_fee_info", s.parking_fee_info,
                "lat", String.valueOf(s.lat), "lng", String.valueOf(s.lng), "distance", distance(s, r), "parking_lot_url", "",
                "ext_info", s.ext_info), "list", s.piles.stream().map(this::pile).collect(Collectors.toList())));
    }

    // ---------------------------------------------------------------- charging and orders

    private double battery() {
        return data.getAsJsonObject("car").get("battery_kwh").getAsDouble();
    }

    private int pct(Order o) {
        return (int) Math.min(100, o.startPct + o.energy * 100 / battery());
    }

    private int remaining(Order o) {
        return o.charging ? (int) Math.ceil((battery() * (100 - pct(o)) / 100) / o.p.power * 60) : 0;
    }

    /** Advances running charges to now: energy = power × hours, ending on a full battery or an empty wallet. */
    private void tick() {
        long t = now();
        for (Order o : orders) {
            if (!o.charging) continue;
            double cap = Math.min(battery() * (100 - o.startPct) / 100, o.m.balance() / (double) cost(o.p.st));
            double energy = o.p.power * (t - o.start) / 3600;
            if (energy >= cap) finish(o, Math.min(t, o.start + (long) Math.ceil(cap / o.p.power * 3600)), Math.max(0, cap));
            else setEnergy(o, energy);
        }
    }

    private void setEnergy(Order o, double energy) {
        o.energy = energy;
        o.total = (int) Math.round(energy * cost(o.p.st));
    }

    /** Ends a charge: the bill is energy × (price + service fee), less the best coupon that fits. */
    private void finish(Order o, long end, double energy) {
        setEnergy(o, energy);
        o.charging = false;
        o.end = end;
        o.p.order = null;
        o.p.lockDown = false;
        Coupon best = null;
        for (Coupon c : o.m.coupons) {
            if (!c.used && c.end >= end && c.limitation <= o.total && (best == null || c.amount > best.amount)) best = c;
        }
        if (best != null && o.total > 0) {
            best.used = true;
            o.couponUsed = true;
            o.coupon = Math.min(best.amount, o.total);
        }
        if (o.total - o.coupon == 0) {
            o.status = 1;
            sendParking(o);
        }
    }

    private void sendParking(Order o) {
        if (o.p.st.parking_coupon && o.total > 0) o.parkingSent = true;
    }

    private Order order(String orderId) {
        return orders.stream().filter(o -> o.orderId.equals(orderId)).findFirst().orElse(null);
    }

    private Object startCharging(Req r) {
        Pile p = piles.get(r.s("pile_id"));
        if (p == null) return err(NO_PILE, "电桩不存在");
        if (r.m.companyId == 0) return err(NO_CITY, "请先选择常驻城市");
        if (p.offline()) return err(OFFLINE, "电桩离线");
        if (pileStatus(p) != 0) return err(REFUSED, "该电桩正在使用中");
        for (Order o : orders) {
            if (o.m == r.m && o.charging) return err(REFUSED, "您有正在进行的充电");
            if (o.m == r.m && o.status == 0) return err(REFUSED, "请先支付未支付订单");
        }
        if (r.m.balance() <= 0) return err(REFUSED, "余额不足，请先充值");
        Order o = new Order();
        o.id = ++seq;
        o.orderId = "EV" + now() + String.format(Locale.ROOT, "%04d", o.id);
        o.m = r.m;
        o.p = p;
        o.plate = r.m.plate;
        o.carType = r.m.carType;
        o.start = now();
        o.startPct = data.getAsJsonObject("car").get("start_percent").getAsInt();
        p.order = o;
        orders.add(0, o);
        return ok(m("id", o.id, "order_id", o.orderId));
    }

    /** The order named by order_id, the charge id or the pile_id (its running charge). */
    private Order find(Req r) {
        Pile p = piles.get(r.s("pile_id"));
        Order o = r.has("order_id") ? order(r.s("order_id")) : p != null ? p.order
                : orders.stream().filter(x -> x.id == r.i("id", -1)).findFirst().orElse(null);
        return o != null && o.m == r.m ? o : null;
    }

    private Object chargingStatus(Req r) {
        Order o = find(r);
        if (o == null) return err(NO_ORDER, "订单不存在");
        if (!o.charging) return err(FINISHED, "充电已结束");
        return ok(m("money", o.total, "battery_percent", String.valueOf(pct(o)),
                "charge_num", String.valueOf(Math.round(o.energy * 100)), "charge_time", String.valueOf(now() - o.start),
                "time_remaining", String.valueOf(remaining(o)), "balance", o.m.balance(), "plate_num", o.plate));
    }

    private Object stopCharging(Req r) {
        Order o = find(r);
        if (o == null) return err(NO_ORDER, "订单不存在");
        if (!o.charging) return err(FINISHED, "充电已结束");
        finish(o, now(), o.energy);
        return ok(m("order", m("order_id", o.orderId, "status", o.status, "money", String.valueOf(o.total))));
    }

    /** Filter of the order lists: status 0 unpaid / 1 paid; deleted 1 marks a running charge (0 when only status is sent). */
    private List<Order> mine(Req r) {
        return orders.stream().filter(o -> o.m == r.m && (!r.has("status") || o.status == r.i("status", 0))
                && (r.has("deleted") ? (o.charging ? 1 : 0) == r.i("deleted", 0) : !r.has("status") || !o.charging))
                .collect(Collectors.toList());
    }

    private Map<String, Object> item(Order o) {
        return m("id", o.id, "order_id", o.orderId, "pile_id", o.p.id, "station_name", o.p.st.name, "sort", o.p.sort,
                "status", o.status, "deleted", o.charging ? 1 : 0, "create_time", o.start, "money", o.total,
                "total_money", o.total, "coupon_amount", o.coupon, "out_of_pocket", o.total - o.coupon);
    }

    private Map<String, Object> parkingInfo(Order o) {
        return m("status", o.p.st.parking_coupon ? 1 : 0, "send_status", o.parkingSent ? 2 : 0, "again_send", 0);
    }

    private Object orderDetail(Req r) {
        Order o = order(r.s("order_id"));
        if (o == null || o.m != r.m) return err(NO_ORDER, "订单不存在");
        long end = o.charging ? now() : o.end;
        int minutes = (int) ((end - o.start) / 60);
        Map<String, Object> info = item(o);
        info.putAll(m("plate_num", o.plate, "car_type", o.carType, "start_time", o.start, "end_time", end,
                "start_elec", o.startPct, "end_elec", pct(o), "charge_time", minutes, "isInvoiced", 0,
                "discount_money", 0, "coupon_used", o.couponUsed ? 1 : 0));
        return ok(m("order_info", info, "parking_info", parkingInfo(o), "time_info",
                List.of(m("time", 1, "charge_num", String.valueOf(Math.round(o.energy * 100)), "charge_time", String.valueOf(minutes)))));
    }

    private Object monthCount(Req r) {
        int n = 0, degree = 0, money = 0;
        for (Order o : orders) {
            ZonedDateTime t = ZonedDateTime.ofInstant(Instant.ofEpochSecond(o.start), ZoneId.systemDefault());
            if (o.m != r.m || o.charging || t.getYear() != r.i("year", 0) || t.getMonthValue() != r.i("month", 0)) continue;
            n++;
            degree += Math.round(o.energy * 100);
            money += o.total;
        }
        return ok(m("recharge_cycles", String.valueOf(n), "recharge_degree", degree, "recharge_money", money,
                "avg_degree", String.format(Locale.ROOT, "%.2f", n == 0 ? 0.0 : degree / (double) n),
                "avg_money", String.format(Locale.ROOT, "%.2f", n == 0 ? 0.0 : money / (double) n)));
    }

    /** The old one-path API of DiscountService, ChargingService and NBillService: HttpResult, code 200. */
    private Object index(Req r) {
        String a = r.s("action");
        Object reply;
        if (a.equals(ServerMethod.CURRENT_USER_INFO)) {
            Map<String, Object> user = ok(m("phone", r.m.phone, "session", r.s("session"), "nickname", r.m.nickname,
                    "car_type", r.m.carType, "plate_num", r.m.plate, "company_id", r.m.companyId, "money", r.m.money));
            return m("code", 200, "msg", "成功", "data", user);
        } else if (a.equals(ServerMethod.UPDATE_USER_INFO)) {
            reply = updateInfo(r);
        } else if (a.equals(ServerMethod.START_CHARGING)) {
            if (r.m.balance() <= 0) return err(510, "余额不足，请先充值");
            reply = startCharging(r);
        } else if (a.equals(ServerMethod.FINISH_CHARGING)) {
            Object stop = stopCharging(r);
            Map<?, ?> d = (Map<?, ?>) ((Map<?, ?>) stop).get("data");
            reply = d == null ? stop : ok(d.get("order"));
        } else if (a.equals(ServerMethod.FIRST_REGISTER_REWARD)) {
            return m("code", 200, "msg", "成功", "data", ok(pageOf("list", coupons(r.m), r)));
        } else if (a.equals(ServerMethod.MY_COUPON_LIST) || a.equals(ServerMethod.SYSTEM_DISCOUNT_LIST)
                || a.equals(ServerMethod.NEW_USER_REWARD_LIST)) {
            return m("code", 200, "msg", "成功", "data", List.of(ok(pageOf("list", coupons(r.m), r))));
        } else {
            return err(404, "未知的action: " + a);
        }
        Map<?, ?> in = (Map<?, ?>) reply;
        return (int) in.get("code") == OK ? m("code", 200, "msg", in.get("msg"), "data", in.get("data")) : in;
    }
}
