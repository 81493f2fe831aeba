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
// becomes the server's base URL. Accounts, profile edits, follows, positions and uploads live in memory.
// Rooms (a room's id is its host's uid): see room().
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

public final class StandInServer implements HttpHandler {
    /** Paths that act for the logged-in user (plus every /account/update_*). */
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
    private final Map<String, byte[]> uploads = new HashMap<>(); // path under /cdn/ -> bytes
    private final Map<Object, Long> worn = new HashMap<>(); // uid -> id of the goods worn
    private final Map<String, Map<String, Object>> notices = new HashMap<>(); // roomid -> its notice
    private final Map<String, Set<String>> locks = new HashMap<>(); // roomid -> its locked seat numbers
    private final Set<String> bans = new HashSet<>(); // "roomid>uid" banned from the room's chat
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
            reply(ex, 200, up);
            return;
        }
        Map<String, String> p = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        if (type.startsWith("application/x-www-form-urlencoded")) decode(new String(body, StandardCharsets.UTF_8), p);
        String json = account(path, p, ex.getRequestHeaders().getFirst("buvid"));
        if (json == null && (path.startsWith("/magic-mall/Honour/") || path.equals("/points-mall/Integral/pay"))) json = goods(path, p);
        if (json == null && path.contains("RoomNotice")) json = notice(path, p);
        if (json == null && path.startsWith("/live/wheelsurf/")) json = wheel(path, p);
        if (json == null && path.equals("/social/im/askforrealtime")) json = callAsk(p);
        if (json == null && (path.equals("/photo/server_photo") || path.equals("/photo/get_photo"))) json = photos(path, p);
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
                String code = String.format("%04d", random.nextInt(10000));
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
        if (!MINE.contains(path) && !path.startsWith("/account/update_")) return null;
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
            Map<String, Object> data = map(Json.parse(read(new File(dir, "api" + path + ".json"))));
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
        for (Object goods : (List<?>) map(Json.parse(read(new File(dir, "api/magic-mall/Honour/Honours.json")))).get("list")) {
            for (Object sku : (List<?>) map(goods).get("sku")) {
                if (String.valueOf(map(sku).get("id")).equals(p.get("sku_id"))) price = toInt(String.valueOf(map(sku).get("price_des")), -1);
            }
        }
        if (price < 0) return err(404, "No such goods");
        String purse = path.startsWith("/points-mall") ? "points" : "coin";
        long coin = me.get(purse) instanceof Number ? ((Number) me.get(purse)).longValue() : 0;
        if (coin < price && purse.equals("coin")) return Json.write(obj("result", -5L, "code", 0L, "msg", "Not enough coins"));
        if (coin < price) return Json.write(obj("result", -52L, "code", 0L, "msg", "Not enough points",
                "data", obj("title", "Not enough points", "buy_entity", obj("uri_type", "task", "uri_param", ""))));
        me.put(purse, coin - price);
        return fromData("/magic-mall/Honour/pay", null);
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
     * or 100), or answers -5 when they are too few. The prizes are those of run.json.
     */
    private String wheel(String path, Map<String, String> p) throws IOException {
        Map<String, Object> me = me(p);
        if (me == null) return null;
        Map<String, Object> data = map(Json.parse(read(new File(dir, "api" + path + ".json"))));
        long coin = me.get("coin") instanceof Number ? ((Number) me.get("coin")).longValue() : 0;
        long cost = ((Number) data.get("price")).longValue() * toInt(p.get("num"), 1);
        if (path.endsWith("/run") && coin < cost) return Json.write(obj("result", -5L, "code", 0L, "msg", "Not enough coins"));
        if (path.endsWith("/run")) me.put("coin", coin -= cost);
        data.put("coin", coin);
        return ok(data);
    }

    // ---- calls ----

    /** A call needs a minute's price (price of the data file) in the caller's coins; too few answer -5. */
    private String callAsk(Map<String, String> p) throws IOException {
        Map<String, Object> me = me(p);
        if (me == null) return null;
        Map<String, Object> data = map(Json.parse(read(new File(dir, "api/social/im/askforrealtime.json"))));
        long coin = me.get("coin") instanceof Number ? ((Number) me.get("coin")).longValue() : 0;
        if (coin < toInt(String.valueOf(data.get("price")), 0)) return Json.write(obj("result", -5L, "code", 0L, "msg", "Not enough coins"));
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
        List<?> old = kept instanceof List ? (List<?>) kept : (List<?>) map(Json.parse(read(new File(dir, "api/photo/get_photo.json")))).get("photo");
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
     * one, the host alone sits on seat 99), named after the host's account, with the viewer's coins.
     * Seats the host or a manager locks come back in the room's online list (lock_wheat); chat bans
     * are listed by /live/chat/getList; the fans rank of a period (date_type) ranks the uid/score
     * rows of that period in api/live/room/fans_rank/ROOMID.json.
     */
    private String room(String path, Map<String, String> p) throws IOException {
        String room = String.valueOf(p.get("roomid"));
        Map<String, Object> host = find("uid", room);
        Map<String, Object> me = me(p);
        switch (path) {
            case "/live/room/user_chatroom_info": {
                if (host == null) return err(404, "No such room");
                Map<String, Object> info = roomInfo(room, host);
                if (me != null) info.put("coin", me.get("coin") instanceof Number ? me.get("coin") : 0L);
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
                if (me != host && !((List<?>) roomInfo(room, host).getOrDefault("admins", new ArrayList<>())).contains(me.get("uid").toString())) {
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

    private Map<String, Object> roomInfo(String room, Map<String, Object> host) throws IOException {
        Map<String, Object> info = map(Json.parse(read(new File(dir, "api/live/room/user_chatroom_info.json"))));
        File own = new File(dir, "api/live/room/user_chatroom_info/" + room + ".json");
        if (own.isFile()) info.putAll(map(Json.parse(read(own))));
        else info.put("broadcast_users", new ArrayList<>(List.of(obj("uid", room, "nickname", host.get("nickname"),
                "appface", host.get("appface"), "sex", host.get("sex"), "setter", 99L))));
        info.put("roomid", room);
        info.putIfAbsent("chatRoomid", "cr" + room);
        info.putIfAbsent("roomname", host.get("nickname"));
        info.put("nickname", host.get("nickname"));
        info.put("masterName", host.get("nickname"));
        info.put("masterIcon", host.get("appface"));
        return info;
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
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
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
