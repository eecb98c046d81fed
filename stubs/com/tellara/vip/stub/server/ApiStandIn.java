// Stand-in for the app's server (the xgtv.php/v1 API behind app.api.VipApiService), which can't be had: a JDK HttpServer
// serving every endpoint, the notice page, the parse API, the upgrade APK and images from seed.json; state lives in memory.
package com.tellara.vip.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ApiStandIn {
    public static final int DEFAULT_PORT = 18620;
    public static final String SEED_PROPERTY = "apistandin.seed";
    public static final String VERSION_PROPERTY = "apistandin.version";
    static final String API = "/xgtv.php/v1/";
    static final int TYPE_PAGE = 30, SEARCH_PAGE = 30, COLLECTION_PAGE = 20, HISTORY_PAGE = 20;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAJCAIAAAC0SDtlAAAAE0lEQVR42mPQsIkiCTGMahgUGgD43mrhSJWnGgAAAABJRU5ErkJggg==");
    private static final Pattern PLAY = Pattern.compile("/play/(\\d+)/(\\d+)/(\\d+)\\.html");
    private static final Pattern MEDIA = Pattern.compile("/media/(\\d+)/(\\d+)/(\\d+)\\.mp4");
    private static final Map<Integer, ApiStandIn> RUNNING = new HashMap<>();

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject seed;
    private final Map<Integer, JsonObject> videos = new LinkedHashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> activationCodes = new LinkedHashSet<>();
    private String offeredVersion = System.getProperty(VERSION_PROPERTY, "1.0.0");
    private int forceUpgrade;
    private boolean startAdvertOff, noticeOff;
    private int nextUserId = 10001, nextCollectionId = 1;
    private byte[] apk;

    /** A registered user; collections (vod_id -> collection id) and history (vod_id -> HistoryEntity) newest last. */
    static final class User {
        final String id, name, invite;
        String password;
        boolean vip;
        final LinkedHashMap<Integer, Integer> collections = new LinkedHashMap<>();
        final LinkedHashMap<Integer, JsonObject> history = new LinkedHashMap<>();
        User(String id, String name, String password) {
            this.id = id; this.name = name; this.password = password;
            this.invite = Integer.toString(Math.abs((name + id).hashCode()) % 900000 + 100000);
        }
    }

    /** Starts the server on loopback:port, or returns the one already running there (port 0 = any free port). */
    public static synchronized ApiStandIn start(int port) {
        ApiStandIn running = RUNNING.get(port);
        if (running != null) return running;
        try {
            running = new ApiStandIn(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        RUNNING.put(running.port(), running);
        return running;
    }

    public static void main(String[] args) throws InterruptedException {
        ApiStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("ApiStandIn listening on http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + s.port() + "/");
        new CountDownLatch(1).await();
    }

    private ApiStandIn(int port) throws IOException {
        seed = loadSeed();
        for (JsonElement v : seed.getAsJsonArray("videos")) videos.put(v.getAsJsonObject().get("vod_id").getAsInt(), v.getAsJsonObject());
        for (JsonElement u : seed.getAsJsonArray("users")) addUser(str(u.getAsJsonObject(), "username"), str(u.getAsJsonObject(), "password"));
        for (JsonElement c : seed.getAsJsonArray("activation_codes")) activationCodes.add(c.getAsString());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "ApiStandIn"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        Thread starter = new Thread(server::start); // a daemon starter makes the dispatcher thread a daemon too
        starter.setDaemon(true);
        starter.start();
        try { starter.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    private static JsonObject loadSeed() throws IOException {
        Path file = Path.of(System.getProperty(SEED_PROPERTY, "stubs/com/tellara/vip/stub/server/seed.json"));
        try (InputStream in = Files.exists(file) ? Files.newInputStream(file) : ApiStandIn.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed data not found: " + file.toAbsolutePath());
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        synchronized (ApiStandIn.class) { RUNNING.values().remove(this); }
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- test hooks (plain Java calls on the in-process server; nothing over HTTP grants these) ----

    /** Grants or takes away VIP for a registered user. */
    public synchronized void setVip(String username, boolean vip) {
        User u = users.get(username);
        if (u == null) throw new IllegalArgumentException("no such user: " + username);
        u.vip = vip;
    }

    /** The version /version offers; the default (system property apistandin.version, else "1.0.0") is no upgrade. */
    public synchronized void setOfferedVersion(String code, boolean force) {
        offeredVersion = code == null ? "" : code;
        forceUpgrade = force ? 1 : 0;
    }

    /** Test switch (SearchTest): search_en for this word answers only after 1 s of real time, so a newer query overtakes it. */
    public volatile String slowSearchWord;

    /** Serves (true, the default) or withholds (false) the start advert, position 1 of /advert. */
    public synchronized void setStartAdvert(boolean on) { startAdvertOff = !on; }

    /** Serves (true, the default) or withholds (false: data null) the top notice of /top_notice. */
    public synchronized void setNotice(boolean on) { noticeOff = !on; }

    /** Activation codes not used yet. */
    public synchronized List<String> unusedActivationCodes() { return new ArrayList<>(activationCodes); }

    /** Issues a new activation code (as the operator hands out codes), so tests that register don't use up the seed's. */
    public synchronized String newActivationCode() {
        String code = "TL" + UUID.randomUUID().toString().replace("-", "").substring(0, 6).toUpperCase();
        activationCodes.add(code);
        return code;
    }

    private User addUser(String name, String password) {
        User u = new User(Integer.toString(nextUserId++), name, password);
        users.put(name, u);
        return u;
    }

    // ---- HTTP ----

    private record Reply(int status, String type, byte[] body) {}

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = type.contains("json") && !text.isBlank() ? JsonParser.parseString(text).getAsJsonObject() : null;
            if (type.contains("x-www-form-urlencoded")) q.putAll(parseQuery(text));
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : InetAddress.getLoopbackAddress().getHostAddress() + ":" + port());
            if (path.endsWith("/search_en") && q.getOrDefault("wd", "").equalsIgnoreCase(slowSearchWord))
                try { Thread.sleep(1000); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            synchronized (this) {
                reply = route(path, q, body, token(ex, q, body), base);
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status(), head ? -1 : reply.body().length);
        if (!head) ex.getResponseBody().write(reply.body());
        ex.close();
    }

    private static String token(HttpExchange ex, Map<String, String> q, JsonObject body) {
        String t = ex.getRequestHeaders().getFirst("token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (isEmpty(t) && auth != null) t = auth.replaceFirst("(?i)^Bearer\\s+", "");
        if (isEmpty(t)) t = q.get("token");
        if (isEmpty(t) && body != null && body.has("token")) t = body.get("token").getAsString();
        return t;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private Reply route(String path, Map<String, String> q, JsonObject body, String token, String base) {
        if (path.startsWith(API)) return api(path.substring(API.length()), q, body, users.get(tokens.get(token)), token, base);
        if (path.equals("/")) { JsonArray hosts = new JsonArray(); hosts.add(base); return json(hosts, base); }
        if (path.startsWith("/parse")) return parse(q.getOrDefault("url", ""), base);
        if (path.startsWith("/img/") && path.endsWith(".png")) return new Reply(200, "image/png", PNG);
        if (path.startsWith("/download/") && path.endsWith(".apk")) return new Reply(200, "application/vnd.android.package-archive", apk());
        Matcher m = MEDIA.matcher(path);
        if (m.matches() && episodeExists(m)) return new Reply(200, "video/mp4", mp4(videos.get(Integer.parseInt(m.group(1)))));
        return new Reply(404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
    }

    private Reply api(String name, Map<String, String> q, JsonObject body, User user, String token, String base) {
        int pg = Math.max(1, intOf(q.get("pg"), 1));
        switch (name) {
            case "actuator_info": return ok("ok", base);
            case "index_video": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("index_video")) {
                    JsonObject src = e.getAsJsonObject(), row = pick(src, "has_more", "id", "more_req_type", "more_text", "name", "type_id");
                    JsonArray vlist = new JsonArray();
                    for (JsonElement id : src.getAsJsonArray("vod_ids"))
                        vlist.add(pick(videos.get(id.getAsInt()), "type_id", "vod_id", "vod_name", "vod_pic", "vod_remarks", "vod_time_add"));
                    row.add("vlist", vlist);
                    rows.add(row);
                }
                return ok(rows, base);
            }
            case "nav": return ok(seed.get("nav"), base);
            case "video": {
                int tid = intOf(q.get("tid"), 0);
                return page(select(v -> (tid == 0 || v.get("type_id").getAsInt() == tid)
                        && (isEmpty(q.get("class")) || Arrays.asList(str(v, "vod_class").split(",")).contains(q.get("class")))
                        && (isEmpty(q.get("area")) || q.get("area").equals(str(v, "vod_area")))
                        && (isEmpty(q.get("lang")) || q.get("lang").equals(str(v, "vod_lang")))
                        && (isEmpty(q.get("year")) || q.get("year").equals(str(v, "vod_year")))), pg, TYPE_PAGE, base, v -> {
                    JsonObject o = pick(v, "vod_id", "vod_name", "vod_pic", "vod_score", "vod_en", "vod_time_add", "vod_remarks");
                    o.addProperty("vod_type_id", v.get("type_id").getAsInt());
                    o.addProperty("vod_type_id1", v.get("type_id_1").getAsInt());
                    return o;
                });
            }
            case "search_hot": { JsonObject o = new JsonObject(); o.add("keys", seed.get("search_hot")); return ok(o, base); }
            case "search_en": case "search_key": {
                String wd = firstNonEmpty(q.get("wd"), q.get("key"), q.get("keyword")).trim().toLowerCase();
                Predicate<JsonObject> match = name.equals("search_key")
                        ? v -> str(v, "vod_name").toLowerCase().contains(wd)
                        : v -> initials(str(v, "vod_en")).startsWith(wd) || str(v, "vod_en").replace("-", "").startsWith(wd);
                return page(select(v -> !wd.isEmpty() && match.test(v)), pg, SEARCH_PAGE, base, v -> {
                    JsonObject o = pick(v, "vod_id", "vod_name", "vod_pic", "type_id", "type_id_1", "vod_en", "vod_time_add",
                            "vod_remarks", "vod_year", "vod_area", "vod_actor", "vod_director", "vod_class");
                    o.addProperty("vod_score", Float.parseFloat(str(v, "vod_score")));
                    return o;
                });
            }
            case "app_config": return ok(seed.get("app_config"), base);
            case "advert": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("adverts"))
                    if (e.getAsJsonObject().get("position").getAsInt() == intOf(q.get("position"), 0)
                            && !(startAdvertOff && e.getAsJsonObject().get("position").getAsInt() == 1))
                        list.add(pick(e.getAsJsonObject(), "content", "id", "name", "req_content", "req_type", "skip_time", "time"));
                return ok(list, base);
            }
            case "top_notice": return ok(seed.has("notice") && !noticeOff ? seed.get("notice") : JsonNull.INSTANCE, base);
            case "notice_detail_view": return noticePage(intOf(q.get("id"), 0));
            case "version": {
                JsonObject o = pick(seed.getAsJsonObject("version"), "title", "desc");
                o.addProperty("force", forceUpgrade);
                o.addProperty("code", offeredVersion);
                o.addProperty("url", base + "/download/tellara-" + offeredVersion + ".apk");
                return ok(o, base);
            }
            case "video_detail": {
                JsonObject v = videos.get(intOf(q.get("id"), 0));
                return v == null ? fail(2, "视频不存在", base) : ok(detail(v, user), base);
            }
            case "video_prefer": {
                int tid = intOf(q.get("tid"), 0), vid = intOf(q.get("vid"), 0);
                List<JsonObject> same = select(v -> v.get("type_id").getAsInt() == tid && v.get("vod_id").getAsInt() != vid);
                same.sort((a, b) -> b.get("vod_hits").getAsInt() - a.get("vod_hits").getAsInt());
                JsonArray list = new JsonArray();
                for (JsonObject v : same.subList(0, Math.min(12, same.size())))
                    list.add(pick(v, "vod_id", "vod_name", "vod_pic", "vod_score", "type_id", "vod_en", "vod_time_add", "vod_remarks"));
                return ok(list, base);
            }
            case "vod_heat_add": {
                JsonObject v = videos.get(intOf(q.get("id"), 0));
                if (v == null) return fail(2, "视频不存在", base);
                v.addProperty("vod_hits", v.get("vod_hits").getAsInt() + 1);
                return ok(String.valueOf(v.get("vod_hits").getAsInt()), base);
            }
            case "login": {
                User u = users.get(q.getOrDefault("account", ""));
                if (u == null || !u.password.equals(q.get("password"))) return fail(3, "账号或密码错误", base);
                String t = UUID.randomUUID().toString().replace("-", "");
                tokens.put(t, u.name);
                return ok(userInfo(u, t), base);
            }
            case "reg_username": {
                String account = q.getOrDefault("username", "").trim(), pwd = q.getOrDefault("password", ""), code = q.getOrDefault("active_code", "").trim();
                if (account.isEmpty() || pwd.isEmpty()) return fail(2, "请输入用户名和密码", base);
                if (users.containsKey(account)) return fail(3, "用户名已存在", base);
                boolean needCode = "1".equals(str(seed.getAsJsonObject("app_config").getAsJsonObject("reg_config"), "active_reg_status"));
                if (needCode && !activationCodes.remove(code)) return fail(3, "激活码无效或已被使用", base);
                addUser(account, pwd);
                return ok("注册成功", base);
            }
            case "logout": tokens.remove(token); return ok("退出成功", base);
            default:
        }
        if (user == null) return fail(99, "请先登录", base);
        switch (name) {
            case "user_info": return ok(userInfo(user, token), base);
            case "change_password": {
                if (!user.password.equals(q.get("old_password"))) return fail(3, "原密码错误", base);
                if (isEmpty(q.get("new_password"))) return fail(2, "请输入新密码", base);
                user.password = q.get("new_password");
                return ok("修改成功", base);
            }
            case "vod_collection_list": {
                List<Integer> ids = new ArrayList<>(user.collections.keySet());
                Collections.reverse(ids);
                return page(ids, pg, COLLECTION_PAGE, base, vid -> {
                    JsonObject o = pick(videos.get(vid), "vod_id", "vod_name", "vod_pic", "vod_area", "vod_year", "vod_remarks");
                    o.addProperty("id", user.collections.get(vid));
                    return o;
                });
            }
            case "vod_collection_save": {
                int vid = intOf(q.get("vod_id"), 0);
                if (!videos.containsKey(vid)) return fail(2, "视频不存在", base);
                if (!user.collections.containsKey(vid)) user.collections.put(vid, nextCollectionId++);
                return ok("收藏成功", base);
            }
            case "vod_collection_cancel": user.collections.remove(intOf(q.get("vod_id"), 0)); return ok("取消收藏成功", base);
            case "vod_collection_delete": {
                int cid = intOf(q.get("collection_id"), 0);
                user.collections.values().removeIf(id -> id == cid);
                return ok("删除成功", base);
            }
            case "vod_history_list": {
                List<JsonObject> list = new ArrayList<>(user.history.values());
                list.sort((a, b) -> Long.compare(b.get("last_play_time").getAsLong(), a.get("last_play_time").getAsLong()));
                return page(list, pg, Math.max(1, intOf(q.get("limit"), HISTORY_PAGE)), base, h -> h);
            }
            case "vod_history_delete": user.history.remove(intOf(q.get("id"), 0)); return ok("删除成功", base);
            case "sync_offline_history": {
                if (body != null && body.has("history_list"))
                    for (JsonElement e : body.getAsJsonArray("history_list")) {
                        JsonObject h = history(e.getAsJsonObject());
                        user.history.remove(h.get("vod_id").getAsInt());
                        user.history.put(h.get("vod_id").getAsInt(), h);
                    }
                return ok("同步成功", base);
            }
            default: return new Reply(404, "text/plain; charset=utf-8", ("unknown endpoint: " + name).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- data ----

    private JsonObject detail(JsonObject v, User user) {
        int vid = v.get("vod_id").getAsInt();
        JsonObject info = v.deepCopy();
        for (String k : new String[] {"vip", "trysee", "players", "episodes"}) info.remove(k);
        info.addProperty("vod_trysee", v.get("trysee").getAsInt());
        info.addProperty("vod_total", v.get("episodes").getAsInt());
        info.addProperty("vod_letter", initials(str(v, "vod_en")).substring(0, 1).toUpperCase());
        JsonArray lines = new JsonArray();
        List<String> from = new ArrayList<>();
        int line = 0;
        for (JsonElement code : v.getAsJsonArray("players")) {
            JsonObject p = seed.getAsJsonObject("players").getAsJsonObject(code.getAsString()).deepCopy();
            String pattern = str(p, "url_pattern");
            p.remove("url_pattern");
            line++;
            List<String> eps = new ArrayList<>();
            int n = v.get("episodes").getAsInt();
            for (int ep = 1; ep <= n; ep++)
                eps.add((n == 1 ? "正片" : "第" + ep + "集") + "$" + pattern.replace("{vod}", "" + vid).replace("{line}", "" + line).replace("{ep}", "" + ep));
            p.addProperty("url", String.join("#", eps));
            from.add(code.getAsString());
            lines.add(p);
        }
        info.addProperty("vod_play_from", String.join("$$$", from));
        info.add("vod_url_with_player", lines);

        JsonObject perm = new JsonObject();
        boolean may = !v.get("vip").getAsBoolean() || (user != null && user.vip);
        int trysee = may ? 0 : v.get("trysee").getAsInt();
        perm.addProperty("play_need_permission", may ? 0 : user == null ? 2 : 1025);
        perm.addProperty("play_permission", may ? 1 : 0);
        perm.addProperty("trysee", trysee);
        perm.addProperty("trysee_permission", trysee > 0 ? 1 : 0);

        JsonObject o = new JsonObject();
        o.addProperty("comment_count", 0);
        o.addProperty("is_collect", user != null && user.collections.containsKey(vid) ? 1 : 0);
        o.add("permission_info", perm);
        o.add("vod_history", user != null && user.history.containsKey(vid) ? user.history.get(vid) : history(new JsonObject()));
        o.add("vod_info", info);
        return o;
    }

    /** A HistoryEntity with all its fields, from what the app sent (its Room rows may say total_duration/create_time). */
    private JsonObject history(JsonObject in) {
        JsonObject h = new JsonObject();
        int vid = in.has("vod_id") ? in.get("vod_id").getAsInt() : 0;
        JsonObject v = videos.get(vid);
        h.addProperty("vod_id", vid);
        h.addProperty("vod_name", firstNonEmpty(str(in, "vod_name"), v == null ? "" : str(v, "vod_name")));
        long played = longOf(in, "last_play_time", 0);   // the app's rows leave last_play_time 0 and say when in create_time
        h.addProperty("last_play_time", played > 0 ? played : longOf(in, "create_time", vid == 0 ? 0 : System.currentTimeMillis()));
        h.addProperty("watch_time", longOf(in, "watch_time", 0));
        h.addProperty("total_time", longOf(in, "total_time", longOf(in, "total_duration", 0)));
        h.addProperty("vod_pic", firstNonEmpty(str(in, "vod_pic"), v == null ? "" : str(v, "vod_pic")));
        h.addProperty("video_section_name", str(in, "video_section_name"));
        h.addProperty("video_section_index", (int) longOf(in, "video_section_index", 0));
        h.addProperty("player_code", str(in, "player_code"));
        return h;
    }

    private JsonObject userInfo(User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("token", token);
        o.addProperty("user_name", u.name);
        o.addProperty("user_email", "");
        o.addProperty("user_nick_name", u.name);
        o.addProperty("user_points", "0");
        o.addProperty("user_end_time", u.vip ? "2099-12-31 23:59:59" : "");
        o.addProperty("user_portrait_origin", "{base}/img/avatar.png");
        o.addProperty("user_portrait", "{base}/img/avatar.png");
        o.addProperty("user_type", u.vip ? "3" : "2");
        o.addProperty("invite_code", u.invite);
        return o;
    }

    private Reply parse(String url, String base) {
        Matcher m = PLAY.matcher(url.replaceFirst("^https?://[^/]+", ""));
        JsonObject o = new JsonObject();
        if (!m.matches() || !episodeExists(m)) {
            o.addProperty("code", 404);
            o.addProperty("msg", "解析失败");
            return json(o, base);
        }
        o.addProperty("code", 200);
        o.addProperty("msg", "ok");
        o.addProperty("url", base + "/media/" + m.group(1) + "/" + m.group(2) + "/" + m.group(3) + ".mp4");
        o.addProperty("subtitle", "");
        return json(o, base);
    }

    private boolean episodeExists(Matcher m) {
        JsonObject v = videos.get(Integer.parseInt(m.group(1)));
        int line = Integer.parseInt(m.group(2)), ep = Integer.parseInt(m.group(3));
        return v != null && line >= 1 && line <= v.getAsJsonArray("players").size() && ep >= 1 && ep <= v.get("episodes").getAsInt();
    }

    private Reply noticePage(int id) {
        JsonObject n = seed.getAsJsonObject("notice");
        String html = n == null || n.get("id").getAsInt() != id
                ? "<html><body><p>公告不存在</p></body></html>"
                : "<html><head><meta charset=\"utf-8\"><title>" + str(n, "title") + "</title></head><body><h2>" + str(n, "title")
                  + "</h2><p>" + str(n, "create_time") + "</p>" + str(n, "content") + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** An MP4 head (ftyp + moov/mvhd) whose duration the player stand-in reads: 1800 s for a film, 600 s per episode. */
    private static byte[] mp4(JsonObject v) {
        // Unlike a real MP4, the moov box holds only mvhd and no track, and mdat is 1024 zero
        // bytes, so the file carries no media samples.
        ByteBuffer b = ByteBuffer.allocate(24 + 116 + 8 + 1024);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isommp42".getBytes(StandardCharsets.US_ASCII));
        b.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII)).putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII));
        b.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(v.get("episodes").getAsInt() == 1 ? 1_800_000 : 600_000);
        b.putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        for (int i = 0; i < 9; i++) b.putInt(i == 0 || i == 4 ? 0x00010000 : i == 8 ? 0x40000000 : 0); // unity matrix
        b.put(new byte[24]).putInt(2);
        b.putInt(8 + 1024).put("mdat".getBytes(StandardCharsets.US_ASCII));
        return b.array();
    }

    private synchronized byte[] apk() {
        if (apk == null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Unlike an installable APK, the archive holds a plain-text manifest, filler bytes as
            // classes.dex and no signature, so Android's package installer would not accept it.
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.setLevel(0);
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.write("<manifest package=\"com.tellara.vip\"/>\n".getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("classes.dex"));
                byte[] dex = new byte[4096];
                for (int i = 0; i < dex.length; i++) dex[i] = (byte) (i * 31);
                zip.write(dex);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            apk = bytes.toByteArray();
        }
        return apk;
    }

    // ---- helpers ----

    private List<JsonObject> select(Predicate<JsonObject> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : videos.values()) if (p.test(v)) list.add(v);
        return list;
    }

    private <T> Reply page(List<T> all, int pg, int size, String base, Function<T, JsonObject> map) {
        JsonArray list = new JsonArray();
        int from = Math.min((pg - 1) * size, all.size()), to = Math.min(from + size, all.size());
        for (T t : all.subList(from, to)) list.add(map.apply(t));
        return envelope(1, "success", to < all.size(), list, base);
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, src.has(k) ? src.get(k).deepCopy() : JsonNull.INSTANCE);
        return o;
    }

    private Reply ok(Object data, String base) { return envelope(1, "success", false, data, base); }

    private Reply fail(int code, String msg, String base) { return envelope(code, msg, false, JsonNull.INSTANCE, base); }

    private Reply envelope(int code, String msg, boolean hasMore, Object data, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("has_more", hasMore);
        o.addProperty("no_content_permission", false);
        o.add("data", data instanceof JsonElement ? ((JsonElement) data).deepCopy() : GSON.toJsonTree(data));
        return json(o, base);
    }

    private static Reply json(JsonElement e, String base) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(e).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    private static String initials(String en) {
        StringBuilder b = new StringBuilder();
        for (String part : en.split("-")) if (!part.isEmpty()) b.append(part.charAt(0));
        return b.toString();
    }

    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    private static long longOf(JsonObject o, String k, long dflt) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : dflt; }

    private static int intOf(String s, int dflt) {
        try { return s == null ? dflt : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    private static boolean isEmpty(String s) { return s == null || s.isEmpty(); }

    private static String firstNonEmpty(String... values) {
        for (String s : values) if (!isEmpty(s)) return s;
        return "";
    }
}
