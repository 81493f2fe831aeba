// Stands in for the app's backend: its HTTP API and its CDN, on a free loopback port, JDK only.
// The app reaches it through DomainConfig's custom host (index 4, "domain_custom_save").
//
// Wire format (what net.config.HttpClient sends and HttpResponseCallback reads):
//  - request: GET with the parameters in the query string, or POST with them as a form body;
//    a logged-in user is named by the parameters uid and token.
//  - answer: HTTP 200, {"result":1,"code":0,"msg":"","data":<content>}; a refusal (wrong
//    password, taken phone number, ...) is HTTP 200 {"result":0,"code":<n>,"msg":"<reason>"};
//    a path with no data is the same error shape with HTTP 404.
//
// Data folder: api/<path>.json holds the data content of a path (api/<path>.page<N>.json a
// further page; without one a further page is the same content with its lists empty);
// accounts.json seeds the accounts; cdn/ is served under /cdn/. "${host}" in these files
// becomes the server's base URL. Accounts, profile edits, follows, positions, uploads and the
// other writes kept below live in memory. Rooms (a room's id is its host's uid): see room().
// Paths under /standin/ are the server's own: other accounts send IM messages and join RTC
// channels there, and the IM and RTC stand-ins fetch them (README).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer implements HttpHandler {
    /** Paths that act for the logged-in user (plus every /account/update_* but update_choice). */
    private static final Set<String> MINE = new HashSet<>(Arrays.asList(
            "/passport/checkPwd", "/account/edit_password", "/passport/bind_phone", "/passport/update",
            "/photo/uploadAppface", "/account/userinfo", "/v1-1/user/space", "/live/fans/follow",
            "/live/fans/cancel_follow", "/live/fans/follow_list", "/live/fans/fans_list", "/passport/location"));
    /** Never shown to another user; password is never sent at all. */
    private static final Set<String> PRIVATE = new HashSet<>(Arrays.asList(
            "password", "token", "netease_token", "phone", "area_code", "buvid", "auth"));
    /** Parameters that a profile edit never writes. */
    private static final Set<String> NOT_EDITABLE = new HashSet<>(Arrays.asList(
            "uid", "token", "_imtoken", "password", "phone", "area_code", "buvid", "auth"));
    private static final int PAGE_SIZE = 20;

    private final File dir;
    private final String host;
    private final List<Map<String, Object>> users = new ArrayList<>();
    private final Set<String> follows = new HashSet<>(); // "fromUid>toUid"
    private final Map<String, String> codes = new HashMap<>(); // phone -> SMS code sent
    private final Map<String, Integer> sent = new HashMap<>(); // phone -> SMS codes sent to it
    private final Map<String, byte[]> uploads = new HashMap<>(); // path under /cdn/ -> bytes
    private final Map<Object, Long> worn = new HashMap<>(); // uid -> id of the goods worn
    private final Map<String, Map<String, Object>> notices = new HashMap<>(); // roomid -> its notice
    private final Map<String, Set<String>> locks = new HashMap<>(); // roomid -> its locked seat numbers
    private final Set<String> bans = new HashSet<>(); // "roomid>uid" banned from the room's chat
    private final Map<String, List<Object>> admins = new HashMap<>(); // roomid -> its managers' uids, once read or changed
    private final Map<String, List<Object>> inbox = new HashMap<>(); // IM account -> messages and kicks not yet pulled
    private final Map<String, List<Object>> roomLog = new HashMap<>(); // chat room -> its messages
    private final Map<String, Integer> roomRead = new HashMap<>(); // "account@room" -> room messages pulled
    private final Map<String, Set<String>> channels = new HashMap<>(); // RTC channel -> uids joined here
    private final Map<String, String> remarks = new HashMap<>(); // "fromUid>toUid" -> remark name
    private final Map<String, String> prices = new HashMap<>(); // "uid/type" -> chosen price_id
    private final Map<String, String> livePush = new HashMap<>(); // "uid>roomid" -> live push status
    private final Map<String, List<Object>> greetings = new HashMap<>(); // uid -> own greetings
    private final List<Map<String, Object>> posted = new ArrayList<>(); // dynamics posted here, newest first
    private final Set<String> deletedDynamics = new HashSet<>();
    private final Map<String, String> choices = new HashMap<>(); // "uid/choice type" -> chosen keys
    private final Set<String> leaving = new HashSet<>(); // uids whose account deletion is pending
    private final Random random = new Random();

    private StandInServer(File dir, String host) throws IOException {
        this.dir = dir;
        this.host = host;
        File seed = new File(dir, "accounts.json");
        if (seed.isFile()) {
            for (Object o : (List<?>) Json.parse(read(seed))) {
                Map<String, Object> u = map(o);
                Object seedFollows = u.remove("follows");
                if (seedFollows instanceof List) {
                    for (Object to : (List<?>) seedFollows) follows.add(u.get("uid") + ">" + to);
                }
                users.add(u);
            }
        }
    }

    /** Starts a server with its own state on a free loopback port and returns the port. */
    public static int start(File dataDir) throws IOException {
        return start(dataDir, 0);
    }

    private static int start(File dataDir, int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        int bound = http.getAddress().getPort();
        http.createContext("/", new StandInServer(dataDir, "http://" + loopback.getHostAddress() + ":" + bound));
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return bound;
    }

    /** Arguments: [data folder (default stubs/server/data)] [port (default 0 = any free one)]. */
    public static void main(String[] args) throws IOException {
        File data = new File(args.length > 0 ? args[0] : "stubs/server/data");
        int port = start(data, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("stand-in server: http://" + InetAddress.getLoopbackAddress().getHostAddress()
                + ":" + port + " data " + data.getAbsolutePath());
        System.out.println("port " + port);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            synchronized (this) {
                answer(ex);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", err(500, "Stand-in server error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.contains("..")) {
            reply(ex, 404, err(404, "No data for " + path));
            return;
        }
        if (path.startsWith("/cdn/")) {
            File f = new File(dir, path.substring(1));
            byte[] bytes = uploads.containsKey(path) ? uploads.get(path) : f.isFile() ? Files.readAllBytes(f.toPath()) : null;
            if (bytes == null) reply(ex, 404, err(404, "No file " + path));
            else send(ex, 200, contentType(path), bytes);
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            String up = upload(body, type);
            // a face-check clip is answered with the check's outcome, as the verifying service does
            if (path.equals("/v1-1/user/realPersonVerify") && up.contains("\"result\":1")) up = fromData(path, null);
            if (path.equals("/live/anchor/change_roombg") && up.contains("\"result\":1")) up = cover(up, body);
            reply(ex, 200, up);
            return;
        }
        Map<String, String> p = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        if (type.startsWith("application/x-www-form-urlencoded")) decode(new String(body, StandardCharsets.UTF_8), p);
        String json = account(path, p, ex.getRequestHeaders().getFirst("buvid"));
        json = enrolment(path, p, json);
        if (json == null) json = social(path, p);
        if (json == null && path.startsWith("/standin/")) json = standIn(path, p);
        if (json == null) json = hosting(path, p);
        if (json == null) json = kept(path, p);
        if (json == null) json = userLists(path, p);
        if (json == null) json = purse(path, p);
        if (json == null && (path.startsWith("/magic-mall/Honour/") || path.equals("/points-mall/Integral/pay"))) json = goods(path, p);
        if (json == null && path.contains("RoomNotice")) json = notice(path, p);
        if (json == null && path.startsWith("/live/wheelsurf/")) json = wheel(path, p);
        if (json == null && (path.equals("/photo/server_photo") || path.equals("/photo/get_photo"))) json = photos(path, p);
        if (json == null && SEATS.contains(path)) json = seats(path, p);
        if (json == null && path.startsWith("/live/")) json = room(path, p);
        if (json == null) json = fromData(path, p.get("page"));
        if (json == null) reply(ex, 404, err(404, "No data for " + path));
        else reply(ex, 200, json);
    }

    // ---- accounts ----

    private String account(String path, Map<String, String> p, String buvid) throws IOException {
        String phone = p.get("phone");
        switch (path) {
            case "/passport/buvid":
                return ok(obj("buvid", "bv" + Long.toHexString(random.nextLong())));
            case "/passport/phone_code": {
                Map<String, Object> me = me(p);
                String to = phone != null ? phone : me != null ? (String) me.get("phone") : null;
                if (to == null || to.isEmpty()) return err(400, "Enter your phone number");
                // printed as the phone would show it; the n-th code sent to a phone is the same on every start
                String code = String.format("%04d", new Random(to.hashCode() * 31L + sent.merge(to, 1, Integer::sum)).nextInt(10000));
                codes.put(to, code);
                System.out.println("stand-in server: SMS code for " + to + " is " + code);
                return ok(obj());
            }
            case "/passport/phone_login": {
                Map<String, Object> u = find("phone", phone);
                if (u == null) return err(404, "No account with this phone number");
                if (!String.valueOf(p.get("password")).equals(u.get("password"))) return err(401, "Wrong password");
                return login(u, "login");
            }
            case "/passport/new_phone_reg": {
                if (phone == null || phone.isEmpty()) return err(400, "Enter your phone number");
                if (find("phone", phone) != null) return err(409, "This phone number is already registered");
                if (empty(p.get("password"))) return err(400, "Enter a password");
                if (!codeOk(phone, p.get("msg_code"))) return err(403, "Wrong verification code");
                Map<String, Object> u = newUser();
                u.put("phone", phone);
                u.put("area_code", p.get("area_code"));
                u.put("password", p.get("password"));
                return login(u, "reg");
            }
            case "/passport/guest_login":
            case "/passport/auth": {
                // A guest is known again by its device id, a sign-in by its provider and code.
                boolean guest = path.equals("/passport/guest_login");
                String key = guest ? "buvid" : "auth";
                String id = guest ? buvid : p.get("driver") + ":" + p.get("code");
                Map<String, Object> u = id == null ? null : find(key, id);
                if (u != null) return login(u, "login");
                u = newUser();
                if (id != null) u.put(key, id);
                return login(u, "reg");
            }
            case "/passport/find_password": {
                Map<String, Object> u = find("phone", phone);
                if (u == null) return err(404, "No account with this phone number");
                if (empty(p.get("password1")) || !p.get("password1").equals(p.get("password2"))) {
                    return err(400, "The passwords don't match");
                }
                if (!codeOk(phone, p.get("msg_code"))) return err(403, "Wrong verification code");
                u.put("password", p.get("password1"));
                return ok(obj());
            }
            default:
                break;
        }
        if (!MINE.contains(path) && (!path.startsWith("/account/update_") || path.equals("/account/update_choice"))) return null;
        Map<String, Object> me = me(p);
        if (me == null) return err(401, "Please log in again");
        String uid = String.valueOf(me.get("uid"));
        switch (path) {
            case "/passport/checkPwd":
                // the account's phone comes back in msg: the deletion screen sends its code there
                return String.valueOf(p.get("password")).equals(me.get("password"))
                        ? Json.write(obj("result", 1L, "code", 0L, "msg", String.valueOf(me.get("phone")), "data", obj()))
                        : err(401, "Wrong password");
            case "/account/edit_password":
                if (!String.valueOf(p.get("old_password")).equals(me.get("password"))) return err(401, "Wrong password");
                if (empty(p.get("new_password1")) || !p.get("new_password1").equals(p.get("new_password2"))) {
                    return err(400, "The passwords don't match");
                }
                me.put("password", p.get("new_password1"));
                return ok(obj());
            case "/passport/bind_phone": {
                Map<String, Object> owner = find("phone", phone);
                if (empty(phone) || owner != null && owner != me) return err(409, "This phone number is already registered");
                if (!codeOk(phone, p.get("code"))) return err(403, "Wrong verification code");
                me.put("phone", phone);
                me.put("area_code", p.get("area_code"));
                me.put("password", p.get("password"));
                me.put("bindphone", 1L);
                return ok(scalars(me, true));
            }
            case "/passport/update":
                edit(me, p);
                me.put("is_complete_info", 1L);
                return ok(scalars(me, true));
            case "/photo/uploadAppface":
                if (empty(p.get("key"))) return err(400, "No picture");
                me.put("appface", p.get("key"));
                return ok(obj("photo", new ArrayList<>(List.of(obj("img_url", p.get("key"), "key", p.get("key"))))));
            case "/account/userinfo":
                return ok(profile(me, me));
            case "/v1-1/user/space": {
                Map<String, Object> u = p.get("touid") == null ? me : find("uid", p.get("touid"));
                return u == null ? err(404, "No such user") : ok(profile(u, me));
            }
            case "/live/fans/follow":
            case "/live/fans/cancel_follow": {
                Map<String, Object> u = find("uid", p.get("follow_uid"));
                if (u == null) return err(404, "No such user");
                if (u == me) return err(400, "You can't follow yourself");
                String edge = uid + ">" + u.get("uid");
                if (path.endsWith("/follow")) follows.add(edge);
                else follows.remove(edge);
                return ok(obj("isFollow", follows.contains(edge) ? 1L : 0L));
            }
            case "/live/fans/follow_list":
            case "/live/fans/fans_list": {
                boolean following = path.endsWith("/follow_list");
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> u : users) {
                    String other = String.valueOf(u.get("uid"));
                    if (follows.contains(following ? uid + ">" + other : other + ">" + uid)) {
                        Map<String, Object> row = scalars(u, false);
                        row.put("follow", follows.contains(uid + ">" + other) ? 1L : 0L);
                        row.put("isfans", follows.contains(other + ">" + uid) ? 1L : 0L);
                        list.add(row);
                    }
                }
                int page = Math.max(1, toInt(p.get("page"), 1));
                int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
                List<Object> rows = new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
                return ok(obj(following ? "follow_list" : "fans_list", rows));
            }
            case "/passport/location": // the device's position, kept on the account
                me.put("lat", p.get("lat"));
                me.put("lng", p.get("lng"));
                return ok(obj());
            case "/account/update_location": // the residence screen reads the answer as a list of areas
                edit(me, p);
                return ok(new ArrayList<>());
            default: // /account/update_<field>
                edit(me, p);
                return ok(scalars(me, true));
        }
    }

    /** The user whose uid and token the request carries, or null. */
    private Map<String, Object> me(Map<String, String> p) {
        Map<String, Object> u = find("uid", p.get("uid"));
        return u != null && p.get("token") != null && p.get("token").equals(u.get("token")) ? u : null;
    }

    private Map<String, Object> find(String key, String value) {
        if (value == null) return null;
        for (Map<String, Object> u : users) {
            Object v = u.get(key); // a list: any of its values (an account's sign-ins)
            if (v instanceof List ? ((List<?>) v).contains(value) : value.equals(String.valueOf(v))) return u;
        }
        return null;
    }

    private Map<String, Object> newUser() {
        long uid = 10000;
        for (Map<String, Object> u : users) uid = Math.max(uid, toInt(String.valueOf(u.get("uid")), 0));
        Map<String, Object> u = obj("uid", uid + 1, "nickname", "", "sex", 0L, "is_complete_info", 0L);
        users.add(u);
        return u;
    }

    /** A code must match when one was sent to the phone; it is used up by a match. */
    private boolean codeOk(String phone, String code) {
        String sent = codes.get(phone);
        if (sent == null) return true;
        if (!sent.equals(code)) return false;
        codes.remove(phone);
        return true;
    }

    private String login(Map<String, Object> u, String type) {
        u.putIfAbsent("token", Long.toHexString(random.nextLong()));
        u.putIfAbsent("netease_token", Long.toHexString(random.nextLong()));
        Map<String, Object> data = scalars(u, true);
        data.put("type", type);
        return ok(data);
    }

    /**
     * Writes each parameter naming a profile field (one the user's record or the profile defaults
     * in api/account/userinfo.json has) in that field's JSON type; an object field takes the
     * value as its "id".
     */
    private void edit(Map<String, Object> me, Map<String, String> p) throws IOException {
        Map<String, Object> defaults = profileDefaults();
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey();
            if (NOT_EDITABLE.contains(k) || !me.containsKey(k) && !defaults.containsKey(k)) continue;
            Object old = me.containsKey(k) ? me.get(k) : defaults.get(k);
            String v = e.getValue();
            Object value = v;
            if (old instanceof Map) {
                Map<String, Object> m = new LinkedHashMap<>(map(old));
                m.put("id", v);
                value = m;
            } else if (old instanceof Number) {
                try {
                    value = v.matches("-?\\d+") ? (Object) Long.valueOf(v) : (Object) Double.valueOf(v);
                } catch (NumberFormatException ignored) {
                    // kept as text
                }
            }
            me.put(k, value);
        }
    }

    /** The profile defaults with the user's fields over them, as the viewer may see it. */
    private Map<String, Object> profile(Map<String, Object> u, Map<String, Object> viewer) throws IOException {
        Map<String, Object> out = profileDefaults();
        for (Map.Entry<String, Object> e : u.entrySet()) {
            if (!e.getKey().equals("password") && (u == viewer || !PRIVATE.contains(e.getKey()))) out.put(e.getKey(), e.getValue());
        }
        String uid = String.valueOf(u.get("uid"));
        String me = String.valueOf(viewer.get("uid"));
        long fans = 0;
        long following = 0;
        for (String f : follows) {
            if (f.endsWith(">" + uid)) fans++;
            if (f.startsWith(uid + ">")) following++;
        }
        out.put("fansCount", fans);
        out.put("followCount", following);
        out.put("isFollow", follows.contains(me + ">" + uid) ? 1L : 0L);
        out.put("remark_name", remarks.getOrDefault(me + ">" + uid, ""));
        return out;
    }

    private Map<String, Object> profileDefaults() throws IOException {
        File f = new File(dir, "api/account/userinfo.json");
        return f.isFile() ? map(Json.parse(read(f))) : new LinkedHashMap<>();
    }

    /** The user's plain (non-object, non-list) fields, for answers that carry a user. */
    private static Map<String, Object> scalars(Map<String, Object> u, boolean own) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : u.entrySet()) {
            Object v = e.getValue();
            if (!(v instanceof Map) && !(v instanceof List) && !e.getKey().equals("password")
                    && (own || !PRIVATE.contains(e.getKey()))) {
                out.put(e.getKey(), v);
            }
        }
        return out;
    }

    // ---- shop ----

    /**
     * Buying: the sku's price (price_des in api/magic-mall/Honour/Honours.json) comes off the
     * buyer's coins (points for /points-mall); too few coins answer -5, too few points -52 with where
     * to earn them. Wearing: the worn goods show status 7 in the user's
     * own goods (api/magic-mall/Honour/users.json) until taken off.
     */
    private String goods(String path, Map<String, String> p) throws IOException {
        Map<String, Object> me = me(p);
        if (path.endsWith("/users") && me != null && worn.containsKey(me.get("uid")) && toInt(p.get("page"), 1) == 1) {
            Map<String, Object> data = dataOf(path);
            for (Object g : (List<?>) data.get("list")) {
                if (map(g).get("id").equals(worn.get(me.get("uid")))) map(map(g).get("buy_entity")).put("status", 7L);
            }
            return ok(data);
        }
        if (!path.endsWith("/pay") && !path.endsWith("/setHonour") && !path.endsWith("/removeHonour")) return null;
        if (me == null) return err(401, "Please log in again");
        if (path.endsWith("/setHonour")) worn.put(me.get("uid"), (long) toInt(p.get("honour_id"), 0));
        if (path.endsWith("/removeHonour")) worn.remove(me.get("uid"));
        if (!path.endsWith("/pay")) return fromData(path, null);
        long price = -1;
        Map<String, Object> item = null;
        Map<String, Object> bought = null;
        for (Object goods : (List<?>) dataOf("/magic-mall/Honour/Honours").get("list")) {
            for (Object sku : (List<?>) map(goods).get("sku")) {
                if (String.valueOf(map(sku).get("id")).equals(p.get("sku_id"))) {
                    price = toInt(String.valueOf(map(sku).get("price_des")), -1);
                    item = map(goods);
                    bought = map(sku);
                }
            }
        }
        if (price < 0) return err(404, "No such goods");
        String purse = path.startsWith("/points-mall") ? "points" : "coin";
        long coin = me.get(purse) instanceof Number ? ((Number) me.get(purse)).longValue() : 0;
        if (coin < price && purse.equals("coin")) return tooFewCoins();
        if (coin < price) return Json.write(obj("result", -52L, "code", 0L, "msg", "Not enough points",
                "data", obj("title", "Not enough points", "buy_entity", obj("uri_type", "task", "uri_param", ""))));
        if (purse.equals("coin")) change(me, -price, "Shop");
        else me.put(purse, coin - price);
        Map<String, Object> data = dataOf("/magic-mall/Honour/pay"); // what was bought, for whom
        data.putAll(obj("description", item.get("des"), "user_avatar", me.get("appface"), "user_nickname", me.get("nickname"),
                "product_name", item.get("name"), "preview", item.get("preview"), "preview_new", item.get("preview_new"),
                "sku_name", bought.get("name"), "bubble_text", item.get("bubble_text"), "category_id", item.get("category_id")));
        return ok(data);
    }

    // ---- room notices ----

    /** The notice a room manager saves is the one the room reads back; before that, the data file's. */
    private String notice(String path, Map<String, String> p) {
        String room = String.valueOf(p.get("roomid"));
        if (path.equals("/live/party/getNewestRoomNotice")) return notices.containsKey(room) ? ok(notices.get(room)) : null;
        if (!path.equals("/live/chat/sendRoomNoticeMsg")) return null;
        if (empty(p.get("title")) || empty(p.get("content"))) return err(400, "Enter a title and a notice");
        notices.put(room, obj("title", p.get("title"), "content", p.get("content")));
        return ok(obj());
    }

    /**
     * The wheel shows the logged-in user's coins; each spin takes price x num of them (num 1, 10
     * or 100), or answers -5 when they are too few. A spin's prizes are num draws from the wheel's
     * own list (get.json's); run.json gives the rest of its answer.
     */
    private String wheel(String path, Map<String, String> p) throws IOException {
        Map<String, Object> me = me(p);
        if (me == null) return null;
        Map<String, Object> data = dataOf(path);
        long coin = coins(me);
        long cost = ((Number) data.get("price")).longValue() * toInt(p.get("num"), 1);
        if (path.endsWith("/run") && coin < cost) return tooFewCoins();
        if (path.endsWith("/run")) {
            coin = change(me, -cost, "Wheel");
            List<?> wheel = (List<?>) dataOf("/live/wheelsurf/get").get("list");
            List<Object> prizes = new ArrayList<>();
            for (int i = 0; i < toInt(p.get("num"), 1); i++) prizes.add(wheel.get(random.nextInt(wheel.size())));
            data.put("list", prizes);
        }
        data.put("coin", coin);
        return ok(data);
    }

    // ---- profile photos ----

    /**
     * The photos a user saves (keys: the kept photos' keys or uploaded URLs, comma-separated) are
     * the ones listed for them from then on, and their profile's; before that, the data file's.
     */
    private String photos(String path, Map<String, String> p) throws IOException {
        Map<String, Object> me = me(p);
        if (me == null) return null;
        Object kept = me.get("photo");
        List<?> old = kept instanceof List ? (List<?>) kept : (List<?>) dataOf("/photo/get_photo").get("photo");
        if (path.equals("/photo/get_photo")) return kept instanceof List ? ok(obj("maxCount", 8L, "photo", kept)) : null;
        List<Object> list = new ArrayList<>();
        for (String key : String.valueOf(p.get("keys")).split(",")) {
            Object photo = obj("img_url", key, "key", key, "pid", list.size() + 1L, "timeline", "");
            for (Object o : old) if (key.equals(map(o).get("key"))) photo = o;
            if (!key.isEmpty() && !key.equals("null")) list.add(photo);
        }
        me.put("photo", list);
        return ok(obj("maxCount", 8L, "photo", list));
    }

    // ---- rooms ----

    /**
     * A room's id is its host's uid. Its info is api/live/room/user_chatroom_info.json (what every
     * room shares) with the room's own api/live/room/user_chatroom_info/ROOMID.json over it (without
     * its broadcasters, the host alone sits on seat 99), named after the host's account, with the viewer's coins.
     * Seats the host or a manager locks come back in the room's online list (lock_wheat); chat bans
     * are listed by /live/chat/getList; the fans rank of a period (date_type) ranks the uid/score
     * rows of that period in api/live/room/fans_rank/ROOMID.json. A user's card (user_tips) is the
     * account asked for (tuid), with whether the viewer follows them and whether they manage the room.
     */
    private String room(String path, Map<String, String> p) throws IOException {
        String room = String.valueOf(p.get("roomid"));
        Map<String, Object> host = find("uid", room);
        Map<String, Object> me = me(p);
        switch (path) {
            case "/live/room/user_chatroom_info": {
                if (host == null) return err(404, "No such room");
                Map<String, Object> info = roomInfo(room, host);
                if (me != null) info.put("coin", coins(me));
                return ok(info);
            }
            case "/live/room/onlinelist": {
                String json = fromData(path, p.get("page"));
                if (json == null || !locks.containsKey(room)) return json;
                Map<String, Object> answer = map(Json.parse(json));
                map(answer.get("data")).put("lock_wheat", String.join(",", locks.get(room)));
                return Json.write(answer);
            }
            case "/live/party/setLockWheat":
            case "/live/chat/banChat":
            case "/live/chat/unbanChat": {
                if (host == null) return err(404, "No such room");
                if (me == null) return err(401, "Please log in again");
                if (me != host && !manages(room, host, me)) {
                    return err(403, "Only the room's host and managers can do this");
                }
                if (path.endsWith("/setLockWheat")) {
                    if (empty(p.get("seat_number"))) return err(400, "No seat");
                    Set<String> seats = locks.computeIfAbsent(room, k -> new TreeSet<>());
                    if ("1".equals(p.get("status"))) seats.add(p.get("seat_number"));
                    else seats.remove(p.get("seat_number"));
                } else if (find("uid", p.get("tuid")) == null) {
                    return err(404, "No such user");
                } else if (path.endsWith("/banChat")) {
                    bans.add(room + ">" + p.get("tuid"));
                } else {
                    bans.remove(room + ">" + p.get("tuid"));
                }
                return ok(obj());
            }
            case "/live/admin/set":
            case "/live/admin/remove": {
                if (host == null) return err(404, "No such room");
                if (me != host) return err(403, "Only the room's host can do this");
                if (find("uid", p.get("target_uid")) == null) return err(404, "No such user");
                List<Object> managers = admins(room, host);
                managers.remove(p.get("target_uid"));
                if (path.endsWith("/set")) managers.add(p.get("target_uid"));
                return ok(obj());
            }
            case "/live/admin/get": {
                if (host == null) return err(404, "No such room");
                List<Object> list = new ArrayList<>();
                for (Object uid : admins(room, host)) {
                    Map<String, Object> u = find("uid", String.valueOf(uid));
                    if (u != null) list.add(scalars(u, false));
                }
                return ok(obj("list", list, "used", (long) list.size(), "max", dataOf(path).get("max")));
            }
            case "/live/room/user_tips": { // the asked user (tuid); follow: the viewer follows them; is_admin: they manage the room
                Map<String, Object> u = find("uid", p.get("tuid"));
                if (u == null) return err(404, "No such user");
                Map<String, Object> info = scalars(u, false);
                long admin = host != null && manages(room, host, u) ? 1L : 0L;
                info.putAll(obj("follow", me != null && follows.contains(me.get("uid") + ">" + u.get("uid")) ? 1L : 0L, "is_admin", admin));
                return ok(obj("userinfo", info, "is_admin", admin));
            }
            case "/live/chat/getList": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> u : users) {
                    if (bans.contains(room + ">" + u.get("uid"))) list.add(scalars(u, false));
                }
                return ok(obj("list", list));
            }
            case "/live/room/fans_rank": {
                if (host == null) return err(404, "No such room");
                File f = new File(dir, "api/live/room/fans_rank/" + room + ".json");
                Object period = f.isFile() ? map(Json.parse(read(f))).get(p.get("date_type")) : null;
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Object r : period instanceof List ? (List<?>) period : new ArrayList<>()) {
                    Map<String, Object> u = find("uid", String.valueOf(map(r).get("uid")));
                    if (u == null) continue;
                    Map<String, Object> row = scalars(u, false);
                    row.put("score", map(r).get("score"));
                    rows.add(row);
                }
                rows.sort((a, b) -> Long.compare(((Number) b.get("score")).longValue(), ((Number) a.get("score")).longValue()));
                List<Object> ranked = new ArrayList<>();
                for (Map<String, Object> row : rows) {
                    row.put("rank", ranked.size() + 1L);
                    row.put("score_format", String.valueOf(row.get("score")));
                    ranked.add(obj("type", 0L, "user_info", row));
                }
                return ok(obj("date_type", p.get("date_type"), "list", ranked));
            }
            default:
                return null;
        }
    }

    // ---- seats ----

    private static final Set<String> SEATS = new HashSet<>(Arrays.asList("/live/room/onlinelist", "/live/party/broadcastList",
            "/live/party/invite", "/live/party/accept", "/live/party/refuse", "/live/party/setAudio", "/live/party/setVideo",
            "/live/party/setRealtime", "/live/party/setLiveState", "/live/party/off", "/live/party/removeBroadcast", "/live/party/kick"));
    private final Map<String, List<Object>> seats = new HashMap<>(); // roomid -> who sits where (its info's broadcast_users)
    private final Map<String, Map<String, Object>> seatAsks = new HashMap<>(); // "roomid>uid" -> the seat asked for or offered to uid
    private final Set<String> kicked = new HashSet<>(); // "roomid>uid" kicked out of the room

    /**
     * A room's seats are its info's broadcast_users (setter: the seat, 1 to 8; 99 the host's), kept
     * as these requests change them; the online list carries them (tops_broadcaster) and leaves out
     * whom the host or a manager kicked. /live/party/invite: a viewer asks the host for a seat
     * (tuid: the host), or the host or a manager offers one to tuid; seat_number -1 is the first
     * free one, a locked or taken seat is refused. The other side hears it as the app's system tip
     * 32 from 911, a refusal (/refuse, tuid: the other side) as tip 33. /accept seats the invited
     * user, or (host or manager) the user who asked. Mic, camera and invite switches (status, of
     * tuid), away and back (setLiveState, the sender's own seat), leaving (/off), being taken off
     * (/removeBroadcast) or kicked (/kick, also out of the chat room) are kept on the seats and told
     * to the room's chat room as the app's messages 34 (seat taken), 38 (seat left), 223 (a switch)
     * and 46 (the seats).
     */
    private String seats(String path, Map<String, String> p) throws IOException {
        String room = String.valueOf(p.get("roomid"));
        Map<String, Object> host = find("uid", room);
        if (host == null) return path.endsWith("/onlinelist") ? null : err(404, "No such room");
        List<Object> seated = seated(room, host);
        if (path.equals("/live/room/onlinelist")) {
            String json = room(path, p);
            Object data = json == null ? null : map(Json.parse(json)).get("data");
            if (!(data instanceof Map)) return json;
            Object tops = map(data).get("tops");
            if (tops instanceof List) ((List<?>) tops).removeIf(u -> kicked.contains(room + ">" + map(u).get("uid")));
            map(data).put("tops_broadcaster", seated);
            return ok(data);
        }
        if (path.equals("/live/party/broadcastList")) { // who sits on the seats, the host first
            List<Object> list = new ArrayList<>();
            for (Object s : seated) {
                Map<String, Object> u = find("uid", String.valueOf(map(s).get("uid")));
                if (u != null) list.add(scalars(u, false));
            }
            return ok(obj("list", list, "used", (long) list.size(), "max", dataOf(path).get("max")));
        }
        Map<String, Object> me = me(p);
        if (me == null) return err(401, "Please log in again");
        String uid = String.valueOf(me.get("uid"));
        String tuid = String.valueOf(p.get("tuid"));
        Map<String, Object> other = find("uid", tuid);
        boolean runs = me == host || manages(room, host, me);
        long status = toInt(p.get("status"), 0);
        switch (path) {
            case "/live/party/invite": {
                if (other == null) return err(404, "No such user");
                boolean asks = other == host && me != host;
                if (!asks && !runs) return err(403, "Only the room's host and managers can invite");
                Map<String, Object> taker = asks ? me : other;
                if (seatOf(seated, taker.get("uid")) != null) return err(400, taker.get("nickname") + " is already on a seat");
                int seat = freeSeat(room, seated, p.get("seat_number"));
                if (seat < 0) return err(400, "This seat is not free");
                seatAsks.put(room + ">" + taker.get("uid"), obj("seat", String.valueOf(seat), "from", uid, "asks", asks,
                        "audio", p.get("realtimeMuted"), "video", p.get("videoMuted")));
                tip(asks ? room : tuid, 32, obj("uid", uid, "roomid", room, "nickname", me.get("nickname"), "appface", me.get("appface"),
                        "sex", me.get("sex"), "age", me.get("age"), "level", me.getOrDefault("level", 0L), "timeout", 15L, "invite_auth", 1L));
                return saying(asks ? "Your request was sent to " + host.get("nickname") : "Invited " + other.get("nickname"));
            }
            case "/live/party/accept":
            case "/live/party/refuse": {
                Map<String, Object> offered = seatAsks.get(room + ">" + uid);
                Map<String, Object> asked = seatAsks.get(room + ">" + tuid);
                boolean invited = offered != null && !(Boolean) offered.get("asks");
                if (!invited && !(runs && asked != null && (Boolean) asked.get("asks"))) return err(404, "No request to answer");
                Map<String, Object> ask = invited ? offered : asked;
                Map<String, Object> taker = invited ? me : other;
                seatAsks.remove(room + ">" + taker.get("uid"));
                if (path.endsWith("/refuse")) {
                    tip(invited ? ask.get("from") : tuid, 33, obj("uid", uid, "roomid", room, "msg", me.get("nickname") + " declined"));
                    return ok(obj());
                }
                int seat = freeSeat(room, seated, String.valueOf(ask.get("seat")));
                if (seat < 0) seat = freeSeat(room, seated, "-1"); // taken meanwhile: the first free one
                if (seat < 0) return err(400, "No free seat");
                if (seatOf(seated, taker.get("uid")) != null) return err(400, taker.get("nickname") + " is already on a seat");
                seated.add(obj("uid", String.valueOf(taker.get("uid")), "nickname", taker.get("nickname"), "appface", taker.get("appface"),
                        "sex", taker.get("sex"), "setter", (long) seat, "score_format", "0", "status", 1L, "livestate", 0L,
                        "audioMuted", (long) toInt(String.valueOf(invited ? p.get("realtimeMuted") : ask.get("audio")), 1),
                        "videoMuted", (long) toInt(String.valueOf(invited ? p.get("videoMuted") : ask.get("video")), 0)));
                tell(room, host, uid, 34, obj("adduid", String.valueOf(taker.get("uid")), "roomid", room, "nickname", taker.get("nickname"),
                        "content", taker.get("nickname") + " is on seat " + seat, "broadcaster", seated));
                return ok(obj());
            }
            case "/live/party/setAudio":
            case "/live/party/setVideo":
            case "/live/party/setRealtime": {
                Map<String, Object> s = seatOf(seated, tuid);
                if (s == null) return err(404, "Not on a seat");
                if (!tuid.equals(uid) && !runs) return err(403, "Only the room's host and managers can do this");
                String what = path.substring(path.lastIndexOf("/set") + 4).toLowerCase();
                s.put(what.equals("realtime") ? "realtimeMuted" : what + "Muted", status);
                tell(room, host, uid, 223, obj("uid", tuid, "type", what, "status", status));
                return what.equals("video") ? saying(status > 0 ? "Camera on" : "Camera off") : ok(obj());
            }
            case "/live/party/setLiveState": {
                Map<String, Object> s = seatOf(seated, uid);
                if (s == null) return err(404, "Not on a seat");
                s.put("livestate", status);
                tell(room, host, uid, 46, obj("broadcaster", seated));
                return ok(obj());
            }
            case "/live/party/off":
            case "/live/party/removeBroadcast":
            case "/live/party/kick": {
                String gone = path.endsWith("/off") ? uid : tuid;
                if (!gone.equals(uid) && !runs) return err(403, "Only the room's host and managers can do this");
                if (gone.equals(room)) return err(400, "The host stays on the host's seat");
                Map<String, Object> s = seatOf(seated, gone);
                if (path.endsWith("/kick")) {
                    if (other == null) return err(404, "No such user");
                    kicked.add(room + ">" + gone);
                    seatAsks.remove(room + ">" + gone);
                    inbox.computeIfAbsent(gone, k -> new ArrayList<>()).add(obj("kick", roomInfo(room, host).get("chatRoomid")));
                } else if (s == null) {
                    return err(404, "Not on a seat");
                }
                if (s != null) {
                    seated.remove(s);
                    tell(room, host, uid, 38, obj("adduid", gone, "roomid", room, "broadcaster", seated));
                }
                return ok(obj());
            }
            default:
                return null;
        }
    }

    /** The room's seats, first as its info holds them. */
    private List<Object> seated(String room, Map<String, Object> host) throws IOException {
        if (!seats.containsKey(room)) roomInfo(room, host);
        return seats.get(room);
    }

    private static Map<String, Object> seatOf(List<Object> seated, Object uid) {
        for (Object s : seated) if (String.valueOf(map(s).get("uid")).equals(String.valueOf(uid))) return map(s);
        return null;
    }

    /** The seat asked for (1 to 8) if it is free and not locked; for -1, the first such seat; else -1. */
    private int freeSeat(String room, List<Object> seated, String asked) {
        int want = toInt(asked, -1);
        for (int n = want < 0 ? 1 : want; n <= 8 && n >= 1; n++) {
            boolean taken = locks.getOrDefault(room, new TreeSet<>()).contains(String.valueOf(n));
            for (Object s : seated) taken |= toInt(String.valueOf(map(s).get("setter")), 0) == n;
            if (!taken) return n;
            if (want > 0) break;
        }
        return -1;
    }

    /** A system tip from 911 to an account, as the app's attachment parser reads it. */
    private void tip(Object to, long type, Map<String, Object> data) {
        inbox.computeIfAbsent(String.valueOf(to), k -> new ArrayList<>())
                .add(obj("from", "911", "to", String.valueOf(to), "time", System.currentTimeMillis(), "attach", obj("type", type, "data", data)));
    }

    /**
     * A message to the room's chat room, its extension's data as the app reads it: a switch (223)
     * as JSON, the seat messages as zlib-deflated JSON, URL-encoded (ChatRoomHelper.decodeUrl).
     */
    private void tell(String room, Map<String, Object> host, String from, long type, Map<String, Object> data) throws IOException {
        String chat = String.valueOf(roomInfo(room, host).get("chatRoomid"));
        Object body = Json.parse(Json.write(data));
        if (type != 223) {
            byte[] json = Json.write(data).getBytes(StandardCharsets.UTF_8);
            java.util.zip.Deflater deflater = new java.util.zip.Deflater();
            deflater.setInput(json);
            deflater.finish();
            byte[] packed = new byte[json.length + 64];
            packed = Arrays.copyOf(packed, deflater.deflate(packed));
            deflater.end();
            body = java.net.URLEncoder.encode(new String(packed, StandardCharsets.ISO_8859_1), StandardCharsets.ISO_8859_1);
        }
        roomLog.computeIfAbsent(chat, k -> new ArrayList<>()).add(obj("from", from, "room", chat, "time", System.currentTimeMillis(),
                "ext", obj("type", type, "data", body)));
    }

    /** Success with a message the caller shows. */
    private static String saying(String msg) {
        return Json.write(obj("result", 1L, "code", 0L, "msg", msg, "data", obj()));
    }

    // ---- what users write, read back ----

    /** Answers that follow what was written: null for other paths, and for requests naming no logged-in user. */
    @SuppressWarnings("unchecked")
    private String kept(String path, Map<String, String> p) throws IOException {
        if (path.equals("/user/search")) { // numid is a user's ID; type 1 answers a user
            Map<String, Object> u = find("uid", p.get("numid"));
            if (u == null) return err(404, "No user with this ID");
            Map<String, Object> found = scalars(u, false);
            found.putAll(obj("type", 1L, "skill", u.getOrDefault("skills", new ArrayList<>())));
            return ok(found);
        }
        Map<String, Object> me = me(p);
        boolean wallet = path.equals("/user/wallet") || path.equals("/social/im/chat_room");
        if (me == null) return wallet ? err(401, "Please log in again") : null;
        String uid = String.valueOf(me.get("uid"));
        switch (path) {
            case "/user/wallet":
            case "/social/im/chat_room": { // the data file's other fields, the account's coins and beans
                Map<String, Object> data = dataOf(path);
                data.put("coin", coins(me));
                data.put("bean", held(me, "bean"));
                return ok(data);
            }
            case "/live/gift/sendGift":
            case "/social/gift/send":
                return gift(path, p, me);
            case "/social/im/askforrealtime": { // the call's channel is named after both sides; a minute's price is needed
                Map<String, Object> data = dataOf(path);
                if (coins(me) < toInt(String.valueOf(data.get("price")), 0)) return tooFewCoins();
                data.putAll(obj("rt_id", "room-" + uid + "-" + p.get("touid"), "_mycoin", coins(me)));
                return ok(data);
            }
            case "/v1-1/im/realtime_spend": { // a minute of a call, at the price /social/im/askforrealtime names
                long price = "1".equals(p.get("nochatting")) ? 0 : toInt(String.valueOf(dataOf("/social/im/askforrealtime").get("price")), 0);
                if (coins(me) < price) return tooFewCoins();
                return ok(obj("_mycoin", change(me, -price, "Call")));
            }
            case "/social/friend/remark": // shown by /v1-1/user/space as remark_name
                remarks.put(uid + ">" + p.get("tuid"), String.valueOf(p.getOrDefault("remarkname", "")));
                return ok(obj());
            case "/v1-1/im/sprice":
                prices.put(uid + "/" + p.get("type"), p.get("price"));
                return ok(priceConfig(uid));
            case "/social/price/getpriceconfig":
                return ok(priceConfig(uid));
            case "/pushsetting/setLivePush":
                livePush.put(uid + ">" + p.get("roomid"), String.valueOf(p.get("status")));
                return ok(obj());
            case "/pushsetting/livePushList": {
                Map<String, Object> data = dataOf(path);
                for (Object host : (List<?>) data.get("list")) {
                    String status = livePush.get(uid + ">" + map(host).get("uid"));
                    if (status != null) map(host).put("status", (long) toInt(status, 0));
                }
                return ok(data);
            }
            case "/social/autoreply/add":
            case "/social/autoreply/del":
            case "/social/autoreply/get":
            case "/social/autoreply/getgreet":
                return greeting(path, p, uid);
            case "/feed/dynamic/add":
            case "/feed/dynamic/delete":
            case "/feed/dynamic/detail":
            case "/feed/dynamic/flist":
            case "/feed/dynamic/fuserlist":
            case "/feed/dynamic/recommend":
                return dynamics(path, p, me);
            case "/account/get_choice": // one options file a choice type, the user's picks selected
            case "/account/update_choice":
                return choice(path, p, me);
            case "/u/skill/set": { // the skills of /u/skill/cfg whose sid was picked
                List<Object> skills = new ArrayList<>();
                List<String> picked = Arrays.asList(String.valueOf(p.get("skills")).split(","));
                for (Object skill : (List<?>) Json.parse(read(new File(dir, "api/u/skill/cfg.json")))) {
                    if (picked.contains(String.valueOf(map(skill).get("sid")))) skills.add(skill);
                }
                if (skills.isEmpty()) return err(400, "Choose at least one");
                me.put("skills", skills);
                return ok(obj());
            }
            default:
                return null;
        }
    }

    private Map<String, Object> roomInfo(String room, Map<String, Object> host) throws IOException {
        Map<String, Object> info = dataOf("/live/room/user_chatroom_info");
        File own = new File(dir, "api/live/room/user_chatroom_info/" + room + ".json");
        if (own.isFile()) info.putAll(map(Json.parse(read(own))));
        info.putIfAbsent("broadcast_users", new ArrayList<>(List.of(obj("uid", room, "nickname", host.get("nickname"),
                "appface", host.get("appface"), "sex", host.get("sex"), "setter", 99L))));
        info.put("broadcast_users", seats.computeIfAbsent(room, k -> new ArrayList<Object>((List<?>) info.get("broadcast_users"))));
        if (admins.containsKey(room)) info.put("admins", admins.get(room));
        info.put("roomid", room);
        info.putIfAbsent("chatRoomid", "cr" + room);
        info.putIfAbsent("roomname", host.get("nickname"));
        info.put("nickname", host.get("nickname"));
        info.put("masterName", host.get("nickname"));
        info.put("masterIcon", host.get("appface"));
        return info;
    }

    /** Whether the user is one of the room's managers. */
    private boolean manages(String room, Map<String, Object> host, Map<String, Object> u) throws IOException {
        return admins(room, host).contains(String.valueOf(u.get("uid")));
    }

    /** The room's managers' uids: its info's admins, as the host set or removed them since. */
    private List<Object> admins(String room, Map<String, Object> host) throws IOException {
        if (!admins.containsKey(room)) admins.put(room, new ArrayList<>((List<?>) roomInfo(room, host).getOrDefault("admins", new ArrayList<>())));
        return admins.get(room);
    }

    private Map<String, Object> dataOf(String path) throws IOException {
        return map(Json.parse(read(new File(dir, "api" + path + ".json"))));
    }

    private static long coins(Map<String, Object> u) {
        return u.get("coin") instanceof Number ? ((Number) u.get("coin")).longValue() : 0;
    }

    /** The app's "too few coins" refusal. */
    private static String tooFewCoins() {
        return Json.write(obj("result", -5L, "code", 0L, "msg", "Not enough coins"));
    }

    /**
     * A gift takes its coin price (from the gift lists of the data folder) times giftNum off the
     * sender, for each receiver of a room gift (tuid "1,2,3"), or answers -5 when the coins are too
     * few; a gift from the bag takes none.
     */
    private String gift(String path, Map<String, String> p, Map<String, Object> me) throws IOException {
        boolean room = path.startsWith("/live/");
        String id = p.get("giftId");
        long each = -1;
        for (String list : room ? new String[]{"live/gift/gift_list_v1", "live/gift/treasure_gift_list", "live/gift/funnyGiftList", "live/gift/luckGiftList"}
                : new String[]{"social/gift/gift_list_v1"}) {
            File f = new File(dir, "api/" + list + ".json");
            if (each < 0 && f.isFile()) each = giftPrice(Json.parse(read(f)), id);
        }
        if (each < 0) return err(404, "No such gift");
        long num = Math.max(1, toInt(p.get("giftNum"), 1));
        String[] to = String.valueOf(p.get("tuid")).split(",");
        long cost = "bag".equals(p.get("from")) ? 0 : each * num * (room ? to.length : 1);
        long coin = coins(me);
        if (coin < cost) return tooFewCoins();
        coin = change(me, -cost, "Gift");
        Map<String, Object> data = dataOf(path);
        if (room) {
            data.putAll(obj("nickname", me.get("nickname"), "tuid", p.get("tuid"), "giftId", (long) toInt(id, 0), "giftNum", num,
                    "num", num, "coin", coin, "score", each * num * to.length, "seat_scores", new HashMap<String, Object>()));
            for (String t : to) map(data.get("seat_scores")).put(t, each * num);
        } else {
            data.putAll(obj("giftID", id, "_mycoin", coin, "_price", obj("coin", each * num, "bean", 0L)));
        }
        return ok(data);
    }

    /** The coins of the gift whose giftid (or giftId) is id, anywhere in a gift list; -1 if none. */
    private static long giftPrice(Object node, String id) {
        Map<String, Object> gift = giftNode(node, id);
        return gift == null ? -1 : ((Number) gift.get("coin")).longValue();
    }

    /** The gift with a price in coins whose giftid (or giftId) is id, anywhere in a gift list; null if none. */
    private static Map<String, Object> giftNode(Object node, String id) {
        if (node instanceof Map) {
            Map<String, Object> m = map(node);
            Object gid = m.containsKey("giftid") ? m.get("giftid") : m.get("giftId");
            if (gid != null && String.valueOf(gid).equals(id) && m.get("coin") instanceof Number) return m;
        }
        for (Object child : node instanceof Map ? map(node).values() : node instanceof List ? (List<?>) node : new ArrayList<>()) {
            Map<String, Object> gift = giftNode(child, id);
            if (gift != null) return gift;
        }
        return null;
    }

    /** The price table of api/social/price/getpriceconfig.json with the user's picks (type 1 text, 3 voice, 4 video) selected. */
    private Map<String, Object> priceConfig(String uid) throws IOException {
        Map<String, Object> data = dataOf("/social/price/getpriceconfig");
        String[][] kinds = {{"1", "text"}, {"3", "voice"}, {"4", "video"}};
        for (String[] kind : kinds) {
            String picked = prices.get(uid + "/" + kind[0]);
            for (Object item : picked == null ? new ArrayList<>() : (List<?>) data.get(kind[1] + "_items")) {
                boolean on = picked.equals(String.valueOf(map(item).get("price_id")));
                map(item).put("selected", on ? 1L : 0L);
                if (on) data.put(kind[1] + "_price", map(item).get("title"));
            }
        }
        return data;
    }

    /** A user's greetings start as api/social/autoreply/get.json's; add appends one, del removes one by id. */
    @SuppressWarnings("unchecked")
    private String greeting(String path, Map<String, String> p, String uid) throws IOException {
        List<Object> mine = greetings.get(uid);
        if (mine == null) greetings.put(uid, mine = (List<Object>) Json.parse(read(new File(dir, "api/social/autoreply/get.json"))));
        if (path.endsWith("/add")) {
            if (empty(p.get("msg"))) return err(400, "Enter a greeting");
            long id = 0;
            for (Object g : mine) id = Math.max(id, toInt(String.valueOf(map(g).get("id")), 0));
            mine.add(obj("id", String.valueOf(id + 1), "msg", p.get("msg"), "state", "0"));
            return ok(obj());
        }
        if (path.endsWith("/del")) {
            mine.removeIf(g -> String.valueOf(map(g).get("id")).equals(p.get("id")));
            return ok(obj());
        }
        if (path.endsWith("/get")) return ok(mine);
        Map<String, Object> data = dataOf(path); // getgreet: the recommended ones are the data file's
        List<Object> own = new ArrayList<>();
        for (Object g : mine) own.add(obj("type", "1", "id", map(g).get("id"), "msg", map(g).get("msg")));
        data.put("userlist", own);
        return ok(data);
    }

    /**
     * Dynamics posted here come first in the lists (a user's list: only theirs; the moments list:
     * not on its close-friends page, type 0); deleted ones are left out, their detail refused.
     */
    @SuppressWarnings("unchecked")
    private String dynamics(String path, Map<String, String> p, Map<String, Object> me) throws IOException {
        String id = p.get("dynamic_id");
        if (path.endsWith("/add")) {
            List<Object> imgs = new ArrayList<>();
            for (String url : empty(p.get("imgs")) ? new String[0] : p.get("imgs").split("\\|")) {
                imgs.add(obj("url", url, "url2", url, "width", 16L, "height", 16L));
            }
            Map<String, Object> d = obj("dynamic_id", String.valueOf(1001 + posted.size()), "uid", String.valueOf(me.get("uid")),
                    "uname", me.get("nickname"), "sex", me.get("sex"), "age", me.get("age"), "appface", me.get("appface"),
                    "content", String.valueOf(p.getOrDefault("content", "")), "time", "Just now", "type", p.get("type"), "imgs", imgs,
                    "zannum", 0L, "zanflg", 0L, "commentnum", 0L, "giftnum", 0L, "visible", (long) toInt(p.get("visible"), 2),
                    "paring", 0L, "noticeflg", 0L, "comments", new ArrayList<>());
            if (!empty(p.get("video"))) d.put("video", obj("url", p.get("video"), "url2", p.get("video"), "width", 16L, "height", 16L));
            posted.add(0, d);
            return ok(d);
        }
        if (path.endsWith("/delete")) {
            deletedDynamics.add(id);
            return ok(obj());
        }
        if (deletedDynamics.contains(id)) return err(404, "This moment was deleted");
        for (Map<String, Object> d : posted) {
            if (path.endsWith("/detail") && d.get("dynamic_id").equals(id)) return ok(liked(d, me));
        }
        Map<String, Object> asked = path.endsWith("/detail") ? dataPost(id) : null;
        if (path.endsWith("/detail")) return asked == null ? err(404, "No such moment") : ok(liked(asked, me));
        String json = fromData(path, p.get("page"));
        if (json == null) return null;
        Map<String, Object> data = map(map(Json.parse(json)).get("data"));
        List<Object> list = (List<Object>) data.get("list");
        list.removeIf(d -> deletedDynamics.contains(String.valueOf(map(d).get("dynamic_id"))));
        if (toInt(p.get("page"), 1) > 1 || path.endsWith("/flist") && "0".equals(p.get("type"))) return ok(seen(path, data, me));
        List<Object> mine = new ArrayList<>();
        for (Map<String, Object> d : posted) {
            if (!deletedDynamics.contains(d.get("dynamic_id")) && (!path.endsWith("/fuserlist") || d.get("uid").equals(p.get("tuid")))) mine.add(d);
        }
        list.addAll(0, mine);
        return ok(seen(path, data, me));
    }

    /**
     * Choices: api/account/get_choice/<type>.json lists a type's options; update_choice keeps the
     * picked keys and writes them into the profile field that type fills (10017 trade, 10011
     * speak_lang, 10013 skills, 10014 to 10016 the tag group class_id).
     */
    private String choice(String path, Map<String, String> p, Map<String, Object> me) throws IOException {
        String type = String.valueOf(p.get("type"));
        File f = new File(dir, "api/account/get_choice/" + type + ".json");
        if (!f.isFile()) return err(404, "No choices of type " + type);
        List<?> options = (List<?>) Json.parse(read(f));
        String key = me.get("uid") + "/" + type;
        if (path.endsWith("/get_choice")) {
            List<String> picked = Arrays.asList(choices.getOrDefault(key, "").split(","));
            for (Object o : options) map(o).put("select", picked.contains(String.valueOf(map(o).get("key"))));
            return ok(options);
        }
        List<String> keys = Arrays.asList(String.valueOf(p.get("keys")).split(","));
        List<Object> chosen = new ArrayList<>();
        for (Object o : options) {
            Object k = map(o).get("key");
            Object v = map(o).get("value");
            if (!keys.contains(String.valueOf(k))) continue;
            chosen.add(type.equals("10013") ? obj("sid", (long) toInt(String.valueOf(k), 0), "name", v)
                    : type.equals("10011") ? obj("key", k, "value", v) : obj("id", k, "name", v));
        }
        if (chosen.isEmpty()) return err(400, "Choose at least one");
        choices.put(key, String.join(",", keys));
        if (type.equals("10017")) {
            me.put("trade", obj("trade_id", (long) toInt(String.valueOf(map(chosen.get(0)).get("id")), 0), "name", map(chosen.get(0)).get("name")));
        } else if (type.equals("10011") || type.equals("10013")) {
            me.put(type.equals("10011") ? "speak_lang" : "skills", chosen);
        } else {
            List<Object> tags = new ArrayList<>();
            long group = toInt(p.get("class_id"), 0);
            for (Object t : me.get("tag") instanceof List ? (List<?>) me.get("tag") : new ArrayList<>()) {
                if (((Number) map(t).get("id")).longValue() != group) tags.add(t);
            }
            tags.add(obj("id", group, "tags", chosen));
            me.put("tag", tags);
        }
        return ok(obj());
    }

    /** A new live cover is the sender's (uid and token among the form's fields), under review (bg_statue 1). */
    private String cover(String up, byte[] body) {
        Map<String, String> form = new HashMap<>();
        Matcher field = Pattern.compile("name=\"(uid|token)\"\r\n\r\n([^\r]*)").matcher(new String(body, StandardCharsets.UTF_8));
        while (field.find()) form.put(field.group(1), field.group(2));
        Map<String, Object> me = me(form);
        if (me == null) return err(401, "Please log in again");
        me.put("cover", map(Json.parse(up)).get("data"));
        me.put("bg_statue", 1L);
        return ok(obj("cover", me.get("cover"), "bg_statue", 1L));
    }

    // ---- the user's lists (blocked, not pushed, posts hidden), likes, missions, language and residence ----

    private final Map<String, List<String>> lists = new HashMap<>(); // "uid/black", "uid/nopush", "uid/feed" -> the uids put on it, newest first
    private final Map<String, Set<String>> likes = new HashMap<>(); // dynamic_id -> uids that liked it here

    /**
     * The logged-in user's black list (/user/add_black, remove_black, list_black), no-push list
     * (/user/add_nopush, remove_nopush, which answer it; friendlist/v2's nopush) and the authors
     * whose posts the feeds hide (/feed/users/black, blackrm), each read back by /social/im/setting
     * with the follows and the chat's translation and pin-to-top switches (see social); likes
     * (/feed/social/zan, unzan: see liked); a mission by id (missions.json, with its asker's name,
     * face, sex and age); the language (/user/set_lang, /cfg/initCfg's lang)
     * and the residence (/account/setlocation, one of /u/country/getArea's; /account/getlocation).
     * Null for other paths.
     */
    private String userLists(String path, Map<String, String> p) throws IOException {
        if (!path.matches("/user/(add|remove|list)_(black|nopush)|/feed/users/black(rm)?|/social/im/setting|/social/friend/friendlist/v2"
                + "|/feed/social/(un)?zan|/social/mission/get|/user/set_lang|/cfg/initCfg|/account/(set|get)location")) return null;
        Map<String, Object> me = me(p);
        if (me == null) return path.equals("/cfg/initCfg") ? null : err(401, "Please log in again");
        String uid = String.valueOf(me.get("uid"));
        String tuid = p.containsKey("touid") ? p.get("touid") : p.get("tuid");
        switch (path) {
            case "/user/list_black": {
                List<Object> rows = new ArrayList<>();
                for (String other : listOf(uid, "black")) rows.add(scalars(find("uid", other), false));
                return ok(obj("blacklist", rows));
            }
            case "/social/im/setting":
                return ok(obj("isnopush", listOf(uid, "nopush").contains(tuid) ? 1L : 0L, "isfeed", listOf(uid, "feed").contains(tuid) ? 1L : 0L,
                        "isfollow", follows.contains(uid + ">" + tuid) ? 1L : 0L, "isblack", listOf(uid, "black").contains(tuid) ? 1L : 0L,
                        "istranslate", translating.contains(uid + ">" + tuid) ? 1L : 0L, "isup", upChats.contains(uid + ">" + tuid) ? 1L : 0L));
            case "/social/friend/friendlist/v2": {
                Map<String, Object> data = dataOf(path);
                data.put("nopush", new ArrayList<>(listOf(uid, "nopush")));
                return ok(data);
            }
            case "/feed/social/zan":
            case "/feed/social/unzan": {
                Set<String> likers = likes.computeIfAbsent(String.valueOf(p.get("dynamic_id")), k -> new HashSet<>());
                if (path.endsWith("/zan")) likers.add(uid);
                else likers.remove(uid);
                return ok(obj());
            }
            case "/social/mission/get":
                for (Object m : (List<?>) Json.parse(read(new File(dir, "missions.json")))) {
                    if (!String.valueOf(map(m).get("id")).equals(p.get("id"))) continue;
                    Map<String, Object> asker = find("uid", String.valueOf(map(m).get("uid")));
                    Map<String, Object> card = new LinkedHashMap<>(map(m));
                    for (String k : asker == null ? new String[0] : new String[]{"nickname", "appface", "sex", "age"}) card.put(k, asker.get(k));
                    return ok(card);
                }
                return err(404, "No such mission");
            case "/user/set_lang":
                if (empty(p.get("lang_set"))) return err(400, "Choose a language");
                me.put("lang", p.get("lang_set"));
                return ok(obj());
            case "/cfg/initCfg": { // the data file's config, the language the user set
                Map<String, Object> data = dataOf(path);
                if (me.containsKey("lang")) data.put("lang", me.get("lang"));
                return ok(data);
            }
            case "/account/setlocation":
                for (Object area : (List<?>) Json.parse(read(new File(dir, "api/u/country/getArea.json")))) {
                    if (!String.valueOf(map(area).get("key")).equals(p.get("location"))) continue;
                    me.putAll(obj("default_location", map(area).get("key"), "default_location_name", map(area).get("value")));
                    return ok(obj());
                }
                return err(404, "No such area");
            case "/account/getlocation": { // the data file's, the residence set over it
                Map<String, Object> data = dataOf(path);
                if (me.containsKey("default_location")) data.putAll(obj("location", me.get("default_location"), "location_name", me.get("default_location_name")));
                return ok(data);
            }
            default: { // on or off one of the user's lists
                String kind = path.startsWith("/feed/") ? "feed" : path.substring(path.indexOf('_') + 1);
                if (empty(tuid) || !kind.equals("feed") && find("uid", tuid) == null) return err(404, "No such user");
                List<String> list = listOf(uid, kind);
                list.remove(tuid);
                if (path.contains("/add_") || path.endsWith("/black")) list.add(0, tuid);
                return ok(kind.equals("nopush") ? obj("list", new ArrayList<>(list)) : obj());
            }
        }
    }

    private List<String> listOf(String uid, String kind) {
        return lists.computeIfAbsent(uid + "/" + kind, k -> new ArrayList<>());
    }

    /** A list of posts as the user sees it: the feeds (not a user's own list) without the authors hidden, each post as liked() gives it. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> seen(String path, Map<String, Object> data, Map<String, Object> me) {
        List<Object> list = (List<Object>) data.get("list");
        if (!path.endsWith("/fuserlist")) list.removeIf(d -> listOf(String.valueOf(me.get("uid")), "feed").contains(String.valueOf(map(d).get("uid"))));
        list.replaceAll(d -> liked(map(d), me));
        return data;
    }

    /**
     * A copy of the post counting the likes given here, zanflg 1 if the user is among them, and the
     * gifts and comments sent to it here: one more comment each (a gift one more gift too, as the
     * app counts a send), their lines after the comments in the order sent.
     */
    private Map<String, Object> liked(Map<String, Object> d, Map<String, Object> me) {
        Set<String> likers = likes.getOrDefault(String.valueOf(d.get("dynamic_id")), new HashSet<>());
        Map<String, Object> out = new LinkedHashMap<>(d);
        out.put("zannum", toInt(String.valueOf(d.get("zannum")), 0) + (long) likers.size());
        if (likers.contains(String.valueOf(me.get("uid")))) out.put("zanflg", 1L);
        List<Object> sent = postLines.getOrDefault(String.valueOf(d.get("dynamic_id")), new ArrayList<>());
        List<Object> comments = new ArrayList<>(d.get("comments") instanceof List ? (List<?>) d.get("comments") : new ArrayList<>());
        out.put("comments", comments); // every post carries its comments list, empty where it has none
        if (sent.isEmpty()) return out;
        comments.addAll(sent);
        long gifts = sent.stream().filter(l -> "gift".equals(map(l).get("type"))).count();
        out.putAll(obj("giftnum", held(d, "giftnum") + gifts, "commentnum", held(d, "commentnum") + sent.size()));
        return out;
    }

    // ---- registration, account deletion and checks ----

    /**
     * /u/skill/girls: the women among the accounts (not the user, not yet followed) with one of the
     * user's skills (any, while the user has none); /user/packages takes a logged-in user's apps;
     * /v1-1/user/verify: the account's real-person state; /social/im/illegal: a call's snapshot is
     * an upload kept here, from a call (rt_id room-CALLER-CALLEE) the user is in. /passport/cancer_submit,
     * with the code last sent to the account's phone, puts the user's deletion pending until
     * /passport/cancer_quit (the account's uid and token);
     * meanwhile a login to it (the answer account() gave) answers 400010 with its uid and token.
     */
    private String enrolment(String path, Map<String, String> p, String json) throws IOException {
        if (json != null && (path.equals("/passport/phone_login") || path.equals("/passport/auth") || path.equals("/passport/guest_login"))) {
            Map<String, Object> data = map(map(Json.parse(json)).get("data"));
            if (data == null || !"login".equals(data.get("type")) || !leaving.contains(String.valueOf(data.get("uid")))) return json;
            return Json.write(obj("result", 400010L, "code", 0L, "msg", "This account is being deleted.\nRevoke the deletion to use it again.",
                    "data", obj("uid", data.get("uid"), "token", data.get("token"))));
        }
        if (json != null || !Arrays.asList("/u/skill/girls", "/user/packages", "/v1-1/user/verify", "/social/im/illegal",
                "/passport/cancer_submit", "/passport/cancer_quit").contains(path)) return json;
        Map<String, Object> me = me(p);
        if (me == null) return err(401, "Please log in again");
        String uid = String.valueOf(me.get("uid"));
        switch (path) {
            case "/u/skill/girls": {
                Set<Object> mine = new HashSet<>();
                for (Object s : me.get("skills") instanceof List ? (List<?>) me.get("skills") : new ArrayList<>()) mine.add(map(s).get("sid"));
                List<Object> girls = new ArrayList<>();
                for (Map<String, Object> u : users) {
                    if (u == me || !Long.valueOf(2).equals(u.get("sex")) || follows.contains(uid + ">" + u.get("uid"))) continue;
                    List<String> names = new ArrayList<>();
                    boolean shared = mine.isEmpty();
                    for (Object s : u.get("skills") instanceof List ? (List<?>) u.get("skills") : new ArrayList<>()) {
                        names.add(String.valueOf(map(s).get("name")));
                        shared |= mine.contains(map(s).get("sid"));
                    }
                    if (shared) girls.add(obj("uid", u.get("uid"), "nickname", u.get("nickname"), "appface", u.get("appface"),
                            "sex", u.get("sex"), "age", u.get("age"), "skill", String.join(", ", names)));
                }
                return ok(girls);
            }
            case "/user/packages": // the apps beside this one: nothing here reads them
                return ok(obj());
            case "/v1-1/user/verify":
                return ok(obj("realpersonverify", me.getOrDefault("realpersonverify", 0L), "realpersoncomplete", me.getOrDefault("realpersoncomplete", 0L)));
            case "/social/im/illegal": {
                String key = String.valueOf(p.get("file_key"));
                if (!key.startsWith(host + "/cdn/upload/") || !uploads.containsKey(key.substring(host.length()))) return err(404, "No such snapshot");
                String[] call = String.valueOf(p.get("rt_id")).split("-");
                if (call.length < 3 || !call[1].equals(uid) && !call[2].equals(uid)) return err(403, "Not a call of yours");
                return ok(obj()); // the stand-in finds nothing illegal in a snapshot (result 4 would hang the call up)
            }
            case "/passport/cancer_submit": // only with the code /passport/phone_code sent to the account's phone
                if (!codes.containsKey(String.valueOf(me.get("phone"))) || !codeOk(String.valueOf(me.get("phone")), p.get("msg_code"))) {
                    return err(403, "Wrong verification code");
                }
                leaving.add(uid);
                return ok(obj());
            default: // /passport/cancer_quit
                if (!leaving.remove(uid)) return err(400, "This account is not being deleted");
                return Json.write(obj("result", 1L, "code", 0L, "msg", "The deletion was revoked. Log in again.", "data", obj()));
        }
    }

    // ---- coins: what the logged-in account pays and gets, and the wallet's records of it ----

    private final Map<String, List<Object>> ledger = new HashMap<>(); // uid -> its coin changes, newest first
    private int orders; // /pay/create's order numbers

    /** Every change of an account's coins: adds delta (a spend is negative), keeps it for the wallet's records under what, and returns the new balance. */
    private long change(Map<String, Object> u, long delta, String what) {
        long coin = coins(u) + delta;
        u.put("coin", coin);
        if (delta != 0) {
            ledger.computeIfAbsent(String.valueOf(u.get("uid")), k -> new ArrayList<>()).add(0, obj("coin", delta, "paymethod", what,
                    "timeline", String.format("%1$tY-%1$tm-%1$td %1$tH:%1$tM", System.currentTimeMillis())));
        }
        return coin;
    }

    private static long held(Map<String, Object> u, String purse) {
        return u.get(purse) instanceof Number ? ((Number) u.get(purse)).longValue() : 0;
    }

    /**
     * The paths below act on the logged-in account's coins (refused without a login; null for
     * other paths); too few coins answer the app's -5:
     * /NumGame/bet: the picked numbers (num) at the multiplier (rate), each costing its weight (the
     * ways three digits 0-9 add up to it, as the game's keyboard counts) times rate;
     * /wallet/exchange: bean beans at the rate /user/wallet's word names ("N beans ... M coin");
     * /social/im/accept_realtime: answering touid's call on room-TOUID-UID wants a minute's price,
     * /social/im/askforrealtime's; /social/trueordare/apply: its price (apply.json's);
     * /live/chat/sendMsg: a room line at sendMsg.json's price, answered with the sender's fields;
     * /v1-1/im/chat_spend: the peer's (touid) text price as /v1-1/im/sprice set it, answered with the
     * sender's levels; one with a post's dynamic_id is a comment (msg) kept on the post (see liked);
     * /pay/create: an order for a product of the store's catalogue (billing.json), never paid here;
     * /account/paydata_list: the account's kept changes and the data file's records that name it (uid), of the tab's type
     * (all; get: coins in; cost: coins out; else a record's own type), newest first.
     */
    private String purse(String path, Map<String, String> p) throws IOException {
        if (!Arrays.asList("/NumGame/bet", "/wallet/exchange", "/social/im/accept_realtime", "/social/trueordare/apply", "/live/chat/sendMsg",
                "/v1-1/im/chat_spend", "/pay/create", "/account/paydata_list").contains(path)) return null;
        Map<String, Object> me = me(p);
        if (me == null) return err(401, "Please log in again");
        switch (path) {
            case "/NumGame/bet": {
                List<Object> nums = new ArrayList<>();
                long cost = 0;
                double rate = p.get("rate") == null || !p.get("rate").matches("\\d+(\\.\\d+)?") ? 0 : Double.parseDouble(p.get("rate"));
                for (Matcher n = Pattern.compile("\\d+").matcher(String.valueOf(p.get("num"))); n.find(); ) {
                    int sum = Integer.parseInt(n.group());
                    int ways = 0;
                    for (int a = 0; a <= 9; a++) for (int b = 0; b <= 9; b++) if (sum - a - b >= 0 && sum - a - b <= 9) ways++;
                    nums.add((long) sum);
                    cost += (long) (ways * rate);
                }
                if (cost <= 0) return err(400, "Pick numbers from 0 to 27");
                if (coins(me) < cost) return tooFewCoins();
                return ok(obj("coin", change(me, -cost, "Lucky number"), "bout", (long) toInt(p.get("bout"), 0), "lv", (long) toInt(p.get("lv"), 0),
                        "levelVal", rate, "status", 0L, "lucky_num", nums, "from", (long) toInt(p.get("from"), 0), "data_id", p.get("data_id")));
            }
            case "/wallet/exchange": {
                Matcher rate = Pattern.compile("(\\d+)\\D+(\\d+)").matcher(String.valueOf(dataOf("/user/wallet").get("word")));
                if (!rate.find()) return err(500, "The wallet names no exchange rate");
                long per = Long.parseLong(rate.group(1));
                long beans = toInt(p.get("bean"), 0);
                if (beans <= 0 || beans % per != 0) return err(400, "Exchange a multiple of " + per + " beans");
                if (held(me, "bean") < beans) return err(400, "Not enough beans");
                me.put("bean", held(me, "bean") - beans);
                return ok(obj("_mycoin", change(me, beans / per * Long.parseLong(rate.group(2)), "Exchange"), "_mybean", held(me, "bean")));
            }
            case "/social/im/accept_realtime": {
                Map<String, Object> data = dataOf("/social/im/askforrealtime");
                if (coins(me) < toInt(String.valueOf(data.get("price")), 0)) return tooFewCoins();
                data.putAll(obj("rt_id", "room-" + p.get("touid") + "-" + me.get("uid"), "_mycoin", coins(me)));
                return ok(data);
            }
            case "/social/trueordare/apply":
            case "/live/chat/sendMsg": {
                boolean truth = path.endsWith("/apply");
                if (!truth && empty(p.get("msg"))) return err(400, "Enter a message");
                long price = held(dataOf(path), "price");
                if (coins(me) < price) return tooFewCoins();
                long coin = change(me, -price, truth ? "Truth or dare" : "Room message");
                if (truth) return ok(obj("_mycoin", coin));
                Map<String, Object> line = scalars(me, false);
                line.put("price", price);
                return ok(line);
            }
            case "/v1-1/im/chat_spend": {
                long price = 0; // a peer who chose none: the table's selected one
                for (Object item : (List<?>) priceConfig(p.get("touid")).get("text_items")) {
                    if (held(map(item), "selected") == 1) price = toInt(String.valueOf(map(item).get("title")).replaceAll("\\D", ""), 0);
                }
                if (coins(me) < price) return tooFewCoins();
                long coin = change(me, -price, "Message");
                if (postExists(p.get("dynamic_id"))) keepLine(p.get("dynamic_id"), me, "type", "comment", "content", p.get("msg"));
                Map<String, Object> profile = profile(me, me);
                return ok(obj("_mycoin", coin, "_mybean", held(me, "bean"), "_mygold", held(me, "gold"), "price", price, "_price", obj("coin", price, "bean", 0L),
                        "wealthLevel", profile.getOrDefault("wealthLevel", 1L), "charmLevel", profile.getOrDefault("charmLevel", 1L)));
            }
            case "/pay/create":
                for (Object product : (List<?>) Json.parse(read(new File(dir, "billing.json")))) {
                    if (String.valueOf(map(product).get("id")).equals(p.get("product_id"))) {
                        return ok(obj("charge_no", "CH" + me.get("uid") + "-" + ++orders, "meta", obj("platform", p.get("platform"), "product_id", p.get("product_id"))));
                    }
                }
                return err(404, "No such product");
            default: { // /account/paydata_list
                String type = p.getOrDefault("type", "all");
                List<Object> all = new ArrayList<>(ledger.getOrDefault(String.valueOf(me.get("uid")), new ArrayList<>()));
                for (Object o : (List<?>) dataOf(path).get("list")) if (String.valueOf(map(o).get("uid")).equals(String.valueOf(me.get("uid")))) all.add(o);
                List<Object> list = new ArrayList<>();
                for (Object o : all) {
                    long coin = held(map(o), "coin");
                    if (type.equals("all") || type.equals(map(o).get("type")) || type.equals("get") && coin > 0 || type.equals("cost") && coin < 0) list.add(o);
                }
                list.sort((a, b) -> String.valueOf(map(b).get("timeline")).compareTo(String.valueOf(map(a).get("timeline"))));
                int from = Math.min(list.size(), (Math.max(1, toInt(p.get("page"), 1)) - 1) * PAGE_SIZE);
                return ok(obj("list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)))));
            }
        }
    }

    // ---- secret friends, truth or dare, translation, gifts on posts, bag unlocks ----

    private final Map<String, List<String>> pinned = new HashMap<>(); // uid -> the secret friends they pinned, newest first
    private final Map<String, String[]> truthAsks = new HashMap<>(); // truth-or-dare request id -> {from, to}, until agreed to
    private final Map<String, Integer> truthRounds = new HashMap<>(); // "from>to" -> questions asked
    private final Map<String, String> truthQuestions = new HashMap<>(); // "uid/question_id" asked of uid -> who asked, until answered
    private final Set<String> translating = new HashSet<>(); // "uid>tuid": texts tuid sends reach uid with their translation
    private final Set<String> upChats = new HashSet<>(); // "uid>tuid": uid pinned the chat with tuid to the top
    private final Map<String, List<Object>> postLines = new HashMap<>(); // dynamic_id -> the gift and comment lines sent to the post here
    private final Set<String> unlocked = new HashSet<>(); // "uid/bag entry id" unlocked

    /**
     * Secret friends are the pairs of api/social/sweet/friends.json (uids, score, since, active); a
     * pair's level is the highest of api/social/sweet/levels.json whose score it has reached (not a
     * pair: level 0). Lists put the pinned friends first (newest pin first), then by score, or by
     * last activity (sort=activetime). A truth-or-dare request another account sends (attach type
     * 4, through /standin/im/send) is agreed to with a choice (answer_id) naming the kind of the
     * questions in api/social/trueordare/questions.json: the next one of that kind comes from the
     * requester (type 5), and its answer goes back to the requester's chat. Translations come word
     * by word from translations.json; a chat whose receiver turned translation on
     * (/social/friend/translate) shows each text sent to it with its translation; that switch and a
     * chat's pin to the top (/social/friend/up) are kept per chat. A gift on a post is paid as a
     * chat gift and kept on the post (see liked); a locked gift of the bag (api/u/bag/get.json) is
     * unlocked for its coins.
     */
    private String social(String path, Map<String, String> p) throws IOException {
        if (path.equals("/standin/im/send")) { // noted here; /standin/im/send itself delivers it
            Object attach = empty(p.get("attach")) ? null : Json.parse(p.get("attach"));
            if (attach instanceof Map && Long.valueOf(4).equals(map(attach).get("type")) && !empty(p.get("to"))) {
                truthAsks.put(String.valueOf(map(map(attach).get("data")).get("question_id")), new String[]{p.get("from"), p.get("to")});
            }
            if (!empty(p.get("text")) && translating.contains(p.get("to") + ">" + p.get("from"))) {
                p.put("text", p.get("text") + "\n" + translated(p.get("text")));
            }
            return null;
        }
        if (!Arrays.asList("/social/sweet/lists", "/social/sweet/top", "/social/sweet/untop", "/social/sweet/detail", "/social/sweet/space",
                "/social/friend/level", "/social/trueordare/agree", "/social/trueordare/answer", "/v1-1/im/msg_trans",
                "/social/friend/translate", "/social/friend/up", "/feed/social/sendgift", "/u/bag/unlock", "/u/bag/get").contains(path)) return null;
        Map<String, Object> me = me(p);
        if (me == null) return err(401, "Please log in again");
        String uid = String.valueOf(me.get("uid"));
        String tuid = p.containsKey("touid") ? p.get("touid") : p.get("tuid");
        switch (path) {
            case "/social/sweet/lists": {
                List<String> pins = pinned.getOrDefault(uid, new ArrayList<>());
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> pair : sweetPairs(uid)) {
                    Map<String, Object> u = find("uid", String.valueOf(pair.get("uid")));
                    Map<String, Object> level = sweetLevel(pair);
                    if (u != null) rows.add(obj("uid", String.valueOf(u.get("uid")), "title", u.get("nickname"), "appface", u.get("appface"),
                            "level", level.get("level"), "subcontent", level.get("title"), "is_top", pins.contains(String.valueOf(u.get("uid"))) ? 1L : 0L,
                            "score", pair.get("score"), "active", pair.get("active")));
                }
                boolean active = "activetime".equals(p.get("sort"));
                rows.sort((a, b) -> {
                    int pa = pins.indexOf(a.get("uid")), pb = pins.indexOf(b.get("uid"));
                    if (pa != pb) return pa < 0 ? 1 : pb < 0 ? -1 : pa - pb;
                    return active ? String.valueOf(b.get("active")).compareTo(String.valueOf(a.get("active")))
                            : Long.compare(((Number) b.get("score")).longValue(), ((Number) a.get("score")).longValue());
                });
                int from = Math.min(rows.size(), (Math.max(1, toInt(p.get("page"), 1)) - 1) * PAGE_SIZE);
                return ok(obj("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)))));
            }
            case "/social/sweet/top":
            case "/social/sweet/untop": {
                if (sweetPair(uid, tuid) == null) return err(404, "Not one of your secret friends");
                List<String> pins = pinned.computeIfAbsent(uid, k -> new ArrayList<>());
                pins.remove(tuid);
                if (path.endsWith("/top")) pins.add(0, tuid);
                return ok(obj());
            }
            case "/social/sweet/detail":
            case "/social/friend/level": {
                Map<String, Object> u = find("uid", tuid);
                if (u == null) return err(404, "No such user");
                Map<String, Object> pair = sweetPair(uid, tuid);
                Map<String, Object> level = sweetLevel(pair);
                long score = pair == null ? 0 : ((Number) pair.get("score")).longValue();
                Map<String, Object> next = null;
                for (Object l : sweetLevels()) if (next == null && ((Number) map(l).get("score")).longValue() > score) next = map(l);
                String nextText = next == null ? "" : "Lv." + next.get("level");
                if (path.endsWith("/level")) {
                    Map<String, Object> theirs = priceConfig(tuid), mine = priceConfig(uid);
                    return ok(obj("level", level.get("level"), "score", score, "nextscore", next == null ? score : next.get("score"), "nextlevel", nextText,
                            "title", "Lv." + level.get("level") + " " + level.get("title"), "subtitle", level.get("content"), "sweetPopFlg", 0L,
                            "price", obj("live_txt", theirs.get("video_price"), "voice_txt", theirs.get("voice_price")),
                            "bean", obj("live_txt", mine.get("video_price"), "voice_txt", mine.get("voice_price"))));
                }
                List<Object> describe = new ArrayList<>();
                for (Object l : sweetLevels()) describe.add(obj("title", "Lv." + map(l).get("level"), "content", map(l).get("content"), "img", map(l).get("img")));
                String days = pair == null ? "0" : String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(
                        java.time.LocalDate.parse(String.valueOf(pair.get("since"))), java.time.LocalDate.now()));
                return ok(obj("currentlevel", level.get("level"), "leveltitle", level.get("title"), "levelsubtitle", level.get("content"), "frienddays", days,
                        "fnick", me.get("nickname"), "fappface", me.get("appface"), "tnick", u.get("nickname"), "tappface", u.get("appface"), "describe", describe,
                        "detaillist", List.of(obj("title", "Intimacy", "content", score + " points"), obj("title", "Friends for", "content", days + " days"),
                                obj("title", "Next level", "content", next == null ? "Top level reached" : nextText + " at " + next.get("score") + " points"))));
            }
            case "/social/sweet/space": { // a web page: the levels, and the viewer's secret friends
                StringBuilder html = new StringBuilder("<html><body><h3>Secret space</h3><p>Chat, call and send gifts to raise your intimacy.</p><ul>");
                for (Object l : sweetLevels()) html.append("<li>Lv.").append(map(l).get("level")).append(' ').append(escaped(map(l).get("title")))
                        .append(" (").append(map(l).get("score")).append(" points): ").append(escaped(map(l).get("content"))).append("</li>");
                html.append("</ul><h4>Your secret friends</h4><ul>");
                for (Map<String, Object> pair : sweetPairs(uid)) {
                    Map<String, Object> u = find("uid", String.valueOf(pair.get("uid")));
                    if (u != null) html.append("<li>").append(escaped(u.get("nickname"))).append(": Lv.").append(sweetLevel(pair).get("level")).append("</li>");
                }
                return html.append("</ul></body></html>").toString();
            }
            case "/social/trueordare/agree": {
                String[] ask = truthAsks.get(p.get("agree_id"));
                if (ask == null || !ask[1].equals(uid)) return err(404, "No such truth-or-dare request");
                List<Object> kind = new ArrayList<>();
                for (Object q : (List<?>) Json.parse(read(new File(dir, "api/social/trueordare/questions.json")))) {
                    if (String.valueOf(map(q).get("kind")).equals(p.get("answer_id"))) kind.add(q);
                }
                if (kind.isEmpty()) return err(400, "No such choice");
                truthAsks.remove(p.get("agree_id"));
                Map<String, Object> q = map(kind.get((truthRounds.merge(ask[0] + ">" + uid, 1, Integer::sum) - 1) % kind.size()));
                truthQuestions.put(uid + "/" + q.get("question_id"), ask[0]);
                standIn("/standin/im/send", Map.of("from", ask[0], "to", uid, "attach", Json.write(obj("type", 5L, "data",
                        obj("question_id", q.get("question_id"), "question", q.get("question"), "answers", q.get("answers"))))));
                return ok(obj("_mycoin", coins(me)));
            }
            case "/social/trueordare/answer": {
                String asker = truthQuestions.get(uid + "/" + p.get("question_id"));
                Object text = null;
                for (Object q : (List<?>) Json.parse(read(new File(dir, "api/social/trueordare/questions.json")))) {
                    if (!String.valueOf(map(q).get("question_id")).equals(p.get("question_id"))) continue;
                    for (Object a : (List<?>) map(q).get("answers")) {
                        if (String.valueOf(map(a).get("answer_id")).equals(p.get("answer_id"))) text = map(q).get("question") + "\n" + map(a).get("content");
                    }
                }
                if (asker == null || text == null) return err(404, "No such question");
                truthQuestions.remove(uid + "/" + p.get("question_id"));
                standIn("/standin/im/send", Map.of("from", uid, "to", asker, "text", String.valueOf(text)));
                return ok(obj("_mycoin", coins(me)));
            }
            case "/v1-1/im/msg_trans":
                return empty(p.get("input")) ? err(400, "Nothing to translate") : ok(obj("output", translated(p.get("input"))));
            case "/social/friend/translate": // type 1: texts tuid sends to this chat come with their translation
            case "/social/friend/up": { // type 1: the chat with tuid is pinned to the top
                Set<String> on = path.endsWith("/up") ? upChats : translating;
                if ("1".equals(p.get("type"))) on.add(uid + ">" + tuid);
                else on.remove(uid + ">" + tuid);
                return ok(obj());
            }
            case "/feed/social/sendgift": { // paid as a chat gift, kept on the post as a gift line
                if (!postExists(p.get("dynamic_id"))) return err(404, "This moment was deleted");
                Map<String, String> gift = new HashMap<>(p);
                gift.put("giftId", p.get("giftid"));
                gift.put("giftNum", p.get("giftnum"));
                String out = gift("/social/gift/send", gift, me);
                if (!Long.valueOf(1).equals(map(Json.parse(out)).get("result"))) return out;
                Map<String, Object> kind = giftNode(Json.parse(read(new File(dir, "api/social/gift/gift_list_v1.json"))), p.get("giftid"));
                keepLine(p.get("dynamic_id"), me, "type", "gift", "giftid", p.get("giftid"), "giftname", kind.get("name"),
                        "giftnum", String.valueOf(Math.max(1, toInt(p.get("giftnum"), 1))));
                return out;
            }
            case "/u/bag/unlock": {
                Map<String, Object> item = null;
                for (Object g : (List<?>) Json.parse(read(new File(dir, "api/u/bag/get.json")))) {
                    if (String.valueOf(map(g).get("id")).equals(p.get("giftId"))) item = map(g);
                }
                if (item == null) return err(404, "No such gift in your bag");
                if (!Long.valueOf(1).equals(item.get("lock")) || unlocked.contains(uid + "/" + item.get("id"))) return err(400, "This gift is unlocked");
                long price = item.get("coin") instanceof Number ? ((Number) item.get("coin")).longValue() : 0;
                if (coins(me) < price) return tooFewCoins();
                change(me, -price, "Unlock");
                unlocked.add(uid + "/" + item.get("id"));
                return ok(obj("list", List.of(obj("id", item.get("id"), "title", item.get("name"), "icon", item.get("pic"), "select", true))));
            }
            default: { // /u/bag/get: the data file's bag, with what this account unlocked
                List<?> bag = (List<?>) Json.parse(read(new File(dir, "api/u/bag/get.json")));
                for (Object g : bag) if (unlocked.contains(uid + "/" + map(g).get("id"))) map(g).put("lock", 0L);
                return ok(bag);
            }
        }
    }

    /** The pairs of api/social/sweet/friends.json that hold uid, each as the other's uid with the pair's fields. */
    private List<Map<String, Object>> sweetPairs(String uid) throws IOException {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : (List<?>) Json.parse(read(new File(dir, "api/social/sweet/friends.json")))) {
            List<?> uids = (List<?>) map(o).get("uids");
            if (!uids.contains(uid)) continue;
            Map<String, Object> pair = new LinkedHashMap<>(map(o));
            pair.put("uid", uids.get(uids.indexOf(uid) == 0 ? 1 : 0));
            out.add(pair);
        }
        return out;
    }

    private Map<String, Object> sweetPair(String uid, String other) throws IOException {
        for (Map<String, Object> pair : sweetPairs(uid)) if (pair.get("uid").equals(other)) return pair;
        return null;
    }

    private List<?> sweetLevels() throws IOException {
        return (List<?>) Json.parse(read(new File(dir, "api/social/sweet/levels.json")));
    }

    /** The highest level whose score the pair has reached; level 0 for no pair. */
    private Map<String, Object> sweetLevel(Map<String, Object> pair) throws IOException {
        Map<String, Object> level = obj("level", 0L, "title", "", "content", "");
        for (Object l : sweetLevels()) {
            if (pair != null && ((Number) map(l).get("score")).longValue() <= ((Number) pair.get("score")).longValue()) level = map(l);
        }
        return level;
    }

    /** The text with each word that the table of data/translations.json has replaced; with none of them, the text itself, marked. */
    private String translated(String text) throws IOException {
        Map<String, Object> words = map(Json.parse(read(new File(dir, "translations.json"))));
        Matcher m = Pattern.compile("\\p{L}+").matcher(text);
        StringBuffer out = new StringBuffer();
        boolean any = false;
        while (m.find()) {
            Object t = words.get(m.group().toLowerCase());
            any |= t != null;
            String w = t == null ? m.group() : Character.isUpperCase(m.group().charAt(0)) ? Character.toUpperCase(((String) t).charAt(0)) + ((String) t).substring(1) : (String) t;
            m.appendReplacement(out, Matcher.quoteReplacement(w));
        }
        m.appendTail(out);
        return any ? out.toString() : "[untranslated] " + text;
    }

    /** Keeps a line (these fields and the sender's, as the app's DynamicComment reads them) on the post id. */
    private void keepLine(String id, Map<String, Object> me, Object... fields) throws IOException {
        long level = ((Number) profile(me, me).getOrDefault(count(me, "sex") == 1 ? "wealthLevel" : "charmLevel", 1L)).longValue();
        Map<String, Object> line = obj(fields);
        line.putAll(obj("uid", String.valueOf(me.get("uid")), "uname", me.get("nickname"), "appface", me.get("appface"), "sex", count(me, "sex"),
                "level", level, "ctime", "Just now"));
        postLines.computeIfAbsent(id, k -> new ArrayList<>()).add(line);
    }

    /** Whether the post was posted here or is in the data folder, and not deleted. */
    private boolean postExists(String id) throws IOException {
        if (id == null || deletedDynamics.contains(id)) return false;
        for (Map<String, Object> d : posted) if (d.get("dynamic_id").equals(id)) return true;
        return dataPost(id) != null;
    }

    /** The data folder's post with this id: the detail file's (with its comments), else a list's; null if none. */
    private Map<String, Object> dataPost(String id) throws IOException {
        Map<String, Object> detail = dataOf("/feed/dynamic/detail");
        if (String.valueOf(detail.get("dynamic_id")).equals(id)) return detail;
        for (String list : new String[]{"recommend", "flist", "fuserlist"}) {
            for (Object d : (List<?>) dataOf("/feed/dynamic/" + list).get("list")) if (String.valueOf(map(d).get("dynamic_id")).equals(id)) return map(d);
        }
        return null;
    }

    private static String escaped(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- other accounts: IM messages and RTC channels (paths of the stand-in server's own) ----

    /**
     * What other accounts do, and what the IM and RTC stand-ins fetch (see README):
     * /standin/im/send from, to (an account) or room (a chat room), text, or attach (a custom
     * attachment's JSON as the app's parser reads it), ext (the remote extension's JSON); the
     * message carries the sender account's nickname and appface;
     * /standin/im/kick room, account; /standin/im/pull account, rooms (what was sent to the account,
     * and to the rooms it is in, since its last pull); /standin/rtc/join and /standin/rtc/leave
     * channel, uid; /standin/rtc/members channel.
     */
    private String standIn(String path, Map<String, String> p) {
        String room = p.get("room");
        switch (path) {
            case "/standin/im/send": {
                if (empty(p.get("from")) || empty(p.get("to")) == empty(room)) return err(400, "Give from, and to or room");
                if (empty(p.get("text")) && empty(p.get("attach")) && empty(p.get("ext"))) return err(400, "Give text, attach or ext");
                Map<String, Object> m = obj("from", p.get("from"), "time", System.currentTimeMillis());
                for (String k : new String[]{"to", "room", "text"}) if (!empty(p.get(k))) m.put(k, p.get(k));
                for (String k : new String[]{"attach", "ext"}) if (!empty(p.get(k))) m.put(k, Json.parse(p.get(k)));
                Map<String, Object> sender = find("uid", p.get("from")); // the IM service hands on the sender's name and face
                if (sender != null) m.putAll(obj("nickname", sender.get("nickname"), "appface", sender.get("appface")));
                (empty(room) ? inbox.computeIfAbsent(p.get("to"), k -> new ArrayList<>())
                        : roomLog.computeIfAbsent(room, k -> new ArrayList<>())).add(m);
                return ok(m);
            }
            case "/standin/im/kick":
                if (empty(room) || empty(p.get("account"))) return err(400, "Give room and account");
                inbox.computeIfAbsent(p.get("account"), k -> new ArrayList<>()).add(obj("kick", room));
                return ok(obj());
            case "/standin/im/pull": {
                String account = String.valueOf(p.get("account"));
                List<Object> out = new ArrayList<>(inbox.getOrDefault(account, new ArrayList<>()));
                inbox.remove(account);
                for (String r : empty(p.get("rooms")) ? new String[0] : p.get("rooms").split(",")) {
                    List<Object> log = roomLog.getOrDefault(r, new ArrayList<>());
                    out.addAll(log.subList(roomRead.getOrDefault(account + "@" + r, 0), log.size()));
                    roomRead.put(account + "@" + r, log.size());
                }
                return ok(out);
            }
            case "/standin/rtc/join":
            case "/standin/rtc/leave": {
                if (empty(p.get("channel")) || empty(p.get("uid"))) return err(400, "Give channel and uid");
                Set<String> in = channels.computeIfAbsent(p.get("channel"), k -> new HashSet<>());
                if (path.endsWith("/join")) in.add(p.get("uid"));
                else in.remove(p.get("uid"));
                return ok(new ArrayList<>(in));
            }
            case "/standin/rtc/members":
                return ok(new ArrayList<>(channels.getOrDefault(String.valueOf(p.get("channel")), new HashSet<>())));
            default:
                return err(404, "No such stand-in path " + path);
        }
    }

    // ---- hosting: going live, room names and closes, swiping between rooms, room chat actions ----

    /** A room's live, from /live/anchor/start_live (or its host opening it) to /live/room/on_wheat. */
    private static final class OnAir {
        final long since = System.currentTimeMillis();
        final long beans; // the host's beans when it went live
        final Set<String> viewers = new HashSet<>(); // accounts that opened the room's info since
        long coins; // of the gifts sent in the room since

        OnAir(long beans) {
            this.beans = beans;
        }
    }

    private final Map<String, OnAir> onAir = new HashMap<>(); // roomid -> its live
    private final Set<String> hosted = new HashSet<>(); // rooms that went live here (besides the data folder's)
    private final Map<String, String> roomNames = new HashMap<>(); // roomid -> the name its host gave it
    private final Set<String> closedRooms = new HashSet<>();
    private final Set<String> liked = new HashSet<>(); // "roomid>uid": liked the room
    private final Map<String, String> filters = new HashMap<>(); // "uid/cfg path/group" -> chosen sid
    private final Map<String, Long> matching = new HashMap<>(); // uid -> when its video match went live

    /**
     * Rooms are the data folder's (api/live/room/user_chatroom_info/ROOMID.json) and those that
     * went live here. A room goes live by /live/anchor/start_live (its name, when sent, kept) or
     * when its host opens it; /live/room/on_wheat answers the time since, the accounts that opened
     * it since, the coins of the gifts sent in it since, the beans its host gained since and the
     * host's fans, and ends the live when the host asks. change_roomname names the host's room,
     * before_live answers it (name, cover) to its host;
     * setRoomClosed (the host or a manager; status 1 closes, 0 opens) leaves it out of the hall
     * list and the swiping, marks it in myRooms (static 0) and its info (islive 0) and refuses it
     * to others; going live opens it again. myRooms lists the user's own room and the rooms whose
     * managers name them; swiping goes to the next (last) room by id, around, past the user's own.
     * Emoticons (api/live/emoticon/getList), first likes and barrages (at the price of
     * api/live/gift/sendBarrage.json) reach the room's chat room as the app's parser reads them.
     * The filters of setCfg keep each user's choices among the options of the matching getCfg file.
     */
    private String hosting(String path, Map<String, String> p) throws IOException {
        String room = String.valueOf(p.get("roomid"));
        Map<String, Object> host = find("uid", room);
        Map<String, Object> me = me(p);
        String uid = me == null ? null : String.valueOf(me.get("uid"));
        switch (path) {
            case "/live/room/user_chatroom_info": {
                if (host == null) return null;
                if (closedRooms.contains(room) && !runs(room, host, me)) {
                    return Json.write(obj("result", -54L, "code", 0L, "msg", "This room is closed"));
                }
                String out = room(path, p);
                if (me == host) {
                    hosted.add(room);
                    onAir.computeIfAbsent(room, k -> new OnAir(count(host, "bean")));
                } else if (me != null && onAir.containsKey(room)) {
                    onAir.get(room).viewers.add(uid);
                }
                Map<String, Object> answer = map(Json.parse(out));
                Map<String, Object> info = map(answer.get("data"));
                info.put("roomname", roomName(room, info));
                if (closedRooms.contains(room)) info.put("islive", 0L);
                if (liked.contains(room + ">" + uid)) info.put("likeFlag", 1L);
                return Json.write(answer);
            }
            case "/live/room/get_next_chatroom_info":
            case "/live/room/get_last_chatroom_info": { // the next (last) open room by id, around
                List<String> open = new ArrayList<>();
                for (String r : roomIds()) if (!closedRooms.contains(r) && !r.equals(room) && !r.equals(uid)) open.add(r);
                if (open.isEmpty()) return err(404, "No other room");
                boolean next = path.contains("next");
                String to = null;
                for (String r : open) {
                    long id = Long.parseLong(r);
                    if (next ? id > toInt(room, 0) && to == null : id < toInt(room, 0)) to = r;
                }
                if (to == null) to = open.get(next ? 0 : open.size() - 1);
                Map<String, String> q = new HashMap<>(p);
                q.put("roomid", to);
                return hosting("/live/room/user_chatroom_info", q);
            }
            case "/live/anchor/before_live": { // the host's own room: its name, its cover (one sent by change_roombg is under review)
                if (me == null) return err(401, "Please log in again");
                Map<String, Object> data = dataOf(path);
                Map<String, Object> info = roomInfo(uid, me);
                data.putAll(obj("roomname", roomName(uid, info), "cover", me.getOrDefault("cover", info.getOrDefault("roombg", me.get("appface"))),
                        "bg_statue", me.getOrDefault("bg_statue", 0L)));
                return ok(data);
            }
            case "/live/gift/sendGift": { // counted for the room's live
                String out = kept(path, p);
                Map<String, Object> answer = out == null ? null : map(Json.parse(out));
                if (answer != null && Long.valueOf(1).equals(answer.get("result")) && onAir.containsKey(room)) {
                    onAir.get(room).coins += ((Number) map(answer.get("data")).get("score")).longValue();
                }
                return out;
            }
            case "/live/Home/recommend_list_by_page": { // without closed rooms, with the names given
                String out = fromData(path, p.get("page"));
                if (out == null) return null;
                Map<String, Object> answer = map(Json.parse(out));
                ((List<?>) map(answer.get("data")).get("list")).removeIf(e -> {
                    Object m = map(e).get("masterData");
                    String r = m instanceof Map ? String.valueOf(map(m).get("roomid")) : "";
                    if (roomNames.containsKey(r)) map(m).put("roomname", roomNames.get(r));
                    return closedRooms.contains(r);
                });
                return Json.write(answer);
            }
            case "/live/Room/getSimpleRoomInfo": {
                if (host == null) return err(404, "No such room");
                Map<String, Object> info = roomInfo(room, host);
                return ok(obj("roomid", (long) toInt(room, 0), "chatRoomid", info.get("chatRoomid"), "roomname", roomName(room, info),
                        "live_type", String.valueOf(info.get("live_type")), "password", String.valueOf(info.getOrDefault("password", "")),
                        "lock_wheat", String.join(",", locks.getOrDefault(room, new TreeSet<>())),
                        "invite_auth", info.getOrDefault("invite_auth", 0L), "jzid", info.getOrDefault("jzid", 0L)));
            }
            default:
                break;
        }
        if (!path.startsWith("/live/") && !path.equals("/v1-1/match/setCfg")) return null;
        switch (path) {
            case "/live/anchor/start_live":
            case "/live/anchor/change_roomname":
            case "/live/room/myRooms":
            case "/live/videopa/start_live":
            case "/live/videopa/on_wheat":
            case "/live/videopa/getCfg":
            case "/live/videopa/setCfg":
            case "/v1-1/match/setCfg":
                if (me == null) return err(401, "Please log in again");
                break;
            case "/live/room/on_wheat":
            case "/live/room/setRoomClosed":
            case "/live/bulletin/closeBulletin":
            case "/live/pk/stopRandomPk":
            case "/live/emoticon/send":
            case "/live/gift/sendLike":
            case "/live/gift/sendBarrage":
                if (host == null) return err(404, "No such room");
                if (me == null) return err(401, "Please log in again");
                break;
            default:
                return null;
        }
        Map<String, Object> talk = obj("uid", uid, "nickname", me.get("nickname"), "appface", me.get("appface"),
                "sex", count(me, "sex"), "level", ((Number) profile(me, me).getOrDefault("wealthLevel", 1L)).longValue());
        String chat = host == null ? null : String.valueOf(roomInfo(room, host).get("chatRoomid"));
        switch (path) {
            case "/live/anchor/start_live": {
                if (!empty(p.get("roomname"))) roomNames.put(uid, p.get("roomname"));
                closedRooms.remove(uid);
                hosted.add(uid);
                onAir.put(uid, new OnAir(count(me, "bean")));
                return ok(obj("live_type", (long) toInt(p.get("live_type"), 2), "roomid", uid, "rtmp", "",
                        "appface", me.get("appface"), "nickname", me.get("nickname"),
                        "chatRoom", obj("chatRoomid", roomInfo(uid, me).get("chatRoomid"))));
            }
            case "/live/anchor/change_roomname":
                if (empty(p.get("roomname")) || p.get("roomname").trim().isEmpty()) return err(400, "Enter a title");
                roomNames.put(uid, p.get("roomname").trim());
                return ok(obj());
            case "/live/room/on_wheat": {
                OnAir live = me == host ? onAir.remove(room) : onAir.get(room);
                long fans = 0;
                for (String f : follows) if (f.endsWith(">" + room)) fans++;
                return ok(obj("live_time", String.valueOf(live == null ? 0 : (System.currentTimeMillis() - live.since) / 1000),
                        "cash_num", String.valueOf(live == null ? 0 : count(host, "bean") - live.beans),
                        "gold_num", String.valueOf(live == null ? 0 : live.coins), "fans_num", String.valueOf(fans),
                        "view_num", String.valueOf(live == null ? 0 : live.viewers.size())));
            }
            case "/live/room/myRooms": {
                List<Object> own = new ArrayList<>();
                List<Object> managed = new ArrayList<>();
                for (String r : roomIds()) {
                    Map<String, Object> h = find("uid", r);
                    if (h == null || !r.equals(uid) && !manages(r, h, me)) continue;
                    Map<String, Object> info = roomInfo(r, h);
                    (r.equals(uid) ? own : managed).add(obj("cover_uri", info.getOrDefault("roombg", h.get("appface")), "password", "",
                            "roomid", r, "roomname", roomName(r, info), "static", closedRooms.contains(r) ? 0L : 1L,
                            "user_info", obj("nickname", h.get("nickname"), "appface", h.get("appface"),
                                    "sex", String.valueOf(h.get("sex")), "age", h.get("age"))));
                }
                return ok(obj("my_rooms", own, "admin_rooms", managed));
            }
            case "/live/room/setRoomClosed":
                if (!runs(room, host, me)) return err(403, "Only the room's host and managers can do this");
                if (!"1".equals(p.get("status"))) {
                    closedRooms.remove(room);
                    return ok(obj());
                }
                closedRooms.add(room);
                onAir.remove(room);
                return ok(obj());
            case "/live/bulletin/closeBulletin":
            case "/live/pk/stopRandomPk":
                return runs(room, host, me) ? ok(obj()) : err(403, "Only the room's host and managers can do this");
            case "/live/emoticon/send": {
                for (Object e : (List<?>) Json.parse(read(new File(dir, "api/live/emoticon/getList.json")))) {
                    if (!String.valueOf(map(e).get("giftid")).equals(p.get("giftId"))) continue;
                    talk.putAll(obj("type", 279L, "giftId", map(e).get("giftid"), "giftNum", 1L, "emoticon_img_url", map(e).get("imgurl")));
                    say(chat, "911", null, "{\"type\":279,\"data\":{}}", talk); // the room's own message: the sender sees it too
                    return ok(obj());
                }
                return err(404, "No such emoticon");
            }
            case "/live/gift/sendLike": {
                boolean first = liked.add(room + ">" + uid);
                talk.put("realLike", first ? 1L : 0L);
                if (first) say(chat, uid, null, "{\"type\":3,\"data\":{}}", obj("type", 3L, "realLike", 1L, "nickname", talk.get("nickname"),
                        "sex", talk.get("sex"), "level", talk.get("level")));
                return ok(talk);
            }
            case "/live/gift/sendBarrage": {
                if (empty(p.get("msg"))) return err(400, "Enter a message");
                if (bans.contains(room + ">" + uid)) return err(403, "You may not chat in this room");
                Map<String, Object> data = dataOf(path);
                long price = ((Number) data.get("price")).longValue();
                if (coins(me) < price) return tooFewCoins();
                change(me, -price, "Barrage");
                say(chat, uid, p.get("msg"), null, obj("type", 5L, "nickname", talk.get("nickname"), "appface", talk.get("appface"),
                        "sex", talk.get("sex"), "level", talk.get("level")));
                data.putAll(talk);
                data.put("coin", coins(me));
                return ok(data);
            }
            case "/live/videopa/start_live":
                matching.put(uid, System.currentTimeMillis());
                return ok(obj("state", 1L, "rtmp", this.host.replaceFirst("^http", "rtmp").replaceFirst(":\\d+$", "") + "/live/" + uid));
            case "/live/videopa/on_wheat": {
                Long since = matching.remove(uid);
                return ok(obj("live_time", String.valueOf(since == null ? 0 : (System.currentTimeMillis() - since) / 1000)));
            }
            default: // the filters: getCfg's options, each group's choice kept (setCfg: sex, area, age)
                return filter(path.replace("setCfg", "getCfg"), path.endsWith("/setCfg") ? p : null, uid);
        }
    }

    /** The options of cfg (api/<cfg>.json) with the user's choices selected, after keeping those of set (each a sid of its group). */
    private String filter(String cfg, Map<String, String> set, String uid) throws IOException {
        Map<String, Object> options = dataOf(cfg);
        Map<String, String> chosen = new HashMap<>();
        for (String group : set == null ? new HashSet<String>() : options.keySet()) {
            String sid = set.get(group);
            if (sid == null) continue;
            boolean known = false;
            for (Object item : (List<?>) map(options.get(group)).get("list")) known |= sid.equals(String.valueOf(map(item).get("sid")));
            if (!known) return err(400, "No such choice");
            chosen.put(uid + cfg + "/" + group, sid);
        }
        filters.putAll(chosen);
        for (String group : options.keySet()) {
            String sid = filters.get(uid + cfg + "/" + group);
            if (sid != null) map(options.get(group)).put("selected", sid);
        }
        return ok(options);
    }

    /** A message in a chat room, as /standin/im/send takes it. */
    private void say(String chatRoom, String from, String text, String attach, Map<String, Object> ext) {
        Map<String, String> m = new HashMap<>();
        m.put("room", chatRoom);
        m.put("from", from);
        if (text != null) m.put("text", text);
        if (attach != null) m.put("attach", attach);
        m.put("ext", Json.write(ext));
        standIn("/standin/im/send", m);
    }

    /** The data folder's rooms and those that went live here, by id. */
    private List<String> roomIds() {
        Set<Long> ids = new TreeSet<>();
        String[] files = new File(dir, "api/live/room/user_chatroom_info").list();
        for (String f : files == null ? new String[0] : files) if (f.matches("\\d+\\.json")) ids.add(Long.parseLong(f.replace(".json", "")));
        for (String r : hosted) ids.add(Long.parseLong(r));
        List<String> out = new ArrayList<>();
        for (Long id : ids) out.add(String.valueOf(id));
        return out;
    }

    /** Whether the user is the room's host or one of its managers. */
    private boolean runs(String room, Map<String, Object> host, Map<String, Object> me) throws IOException {
        return host != null && me != null && (me == host || manages(room, host, me));
    }

    private String roomName(String room, Map<String, Object> info) {
        return roomNames.getOrDefault(room, String.valueOf(info.get("roomname")));
    }

    /** A whole-number field of the user (0 without one). */
    private static long count(Map<String, Object> u, String field) {
        return u.get(field) instanceof Number ? ((Number) u.get(field)).longValue() : 0;
    }

    // ---- data files and uploads ----

    private String fromData(String path, String page) throws IOException {
        File f = new File(dir, "api" + path + ".json");
        if (page != null && !page.equals("1")) {
            File pf = new File(dir, "api" + path + ".page" + page + ".json");
            if (pf.isFile()) return wrap(read(pf));
            if (f.isFile()) return ok(emptied(Json.parse(read(f))));
        }
        return f.isFile() ? wrap(read(f)) : null;
    }

    /** The content with its lists (itself, or its top-level fields) empty: a page past the end. */
    private static Object emptied(Object data) {
        if (data instanceof List) return new ArrayList<>();
        if (data instanceof Map) {
            for (Map.Entry<String, Object> e : map(data).entrySet()) {
                if (e.getValue() instanceof List) e.setValue(new ArrayList<>());
            }
        }
        return data;
    }

    /** Keeps the first file of a multipart body; the answer's data is its URL under /cdn/upload/. */
    private String upload(byte[] body, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        int name = text.indexOf("filename=\"");
        if (type.indexOf("boundary=") < 0 || name < 0) return err(400, "No file");
        int start = text.indexOf("\r\n\r\n", name) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        if (start < 4 || end < 0) return err(400, "No file");
        String file = text.substring(name + 10, text.indexOf('"', name + 10)).replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/cdn/upload/" + uploads.size() + "_" + file;
        uploads.put(path, Arrays.copyOfRange(body, start, end));
        return ok(host + path);
    }

    // ---- helpers ----

    private String wrap(String dataJson) {
        return "{\"result\":1,\"code\":0,\"msg\":\"\",\"data\":" + dataJson.trim() + "}";
    }

    private static String ok(Object data) {
        return Json.write(obj("result", 1L, "code", 0L, "msg", "", "data", data));
    }

    private static String err(int code, String msg) {
        return Json.write(obj("result", 0L, "code", (long) code, "msg", msg));
    }

    private String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("${host}", host);
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, json.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "webp": return "image/webp";
            case "gif": return "image/gif";
            case "json": return "application/json";
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            default: return "application/octet-stream";
        }
    }

    private static void decode(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
