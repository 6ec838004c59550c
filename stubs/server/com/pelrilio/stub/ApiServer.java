/*
 * Local replacement for the comic app's API server (the /v1/... JSON API the app calls on its
 * made-up hosts), for tests and the start command. It binds 127.0.0.1 only, loads its data from
 * stubs/catalogue.json (or the system property pelrilio.catalogue), keeps all state in memory and
 * computes every answer from that data and the request. Payments answer unpaid: no purchase code
 * is ever accepted unless a test calls markPaid, and refill codes are all refused unless a test
 * calls addVoucher; such a voucher adds its points once and is then used up.
 */
package com.pelrilio.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiServer {
    private static final String[] USER_KEYS = {"id", "username", "email", "display_name", "avatar", "cash", "mode"};
    private static final String[] AUTHOR_KEYS = {"id", "display_name", "info", "avatar", "background", "homepage", "website", "blog", "facebook", "twitter", "extra_link"};

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<JSONObject> authors = new ArrayList<>(), storylines = new ArrayList<>(),
            stories = new ArrayList<>(), users = new ArrayList<>(), comments = new ArrayList<>();
    // Per user id: subscribed storyline ids, bought story ids, GCM ids, ad views, story id -> last read.
    private final Map<String, Set<String>> subscribed = new HashMap<>(), bought = new HashMap<>(), gcmIds = new HashMap<>();
    private final Map<String, List<JSONObject>> adViews = new HashMap<>();
    private final Map<String, Map<String, Long>> reads = new HashMap<>();
    // Purchase code -> {user id, story id}; paid holds the codes a test has marked paid.
    private final Map<String, String[]> codes = new HashMap<>();
    private final Set<String> paid = new LinkedHashSet<>();
    // Refill voucher code -> points, as tests add them; redeeming removes the code.
    private final Map<String, Integer> vouchers = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;
    private long readClock;
    private String lastPurchaseCode;

    private static final class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private ApiServer(int port) throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(
                System.getProperty("pelrilio.catalogue", "stubs/catalogue.json"))), StandardCharsets.UTF_8));
        fill(authors, data.getJSONArray("authors"));
        fill(storylines, data.getJSONArray("storylines"));
        fill(stories, data.getJSONArray("stories"));
        fill(users, data.getJSONArray("users"));
        fill(comments, data.getJSONArray("comments"));
        for (JSONObject u : users) {
            JSONArray s = (JSONArray) u.remove("subscribed"), b = (JSONArray) u.remove("bought");
            for (int i = 0; s != null && i < s.length(); i++) set(subscribed, u).add(s.getString(i));
            for (int i = 0; b != null && i < b.length(); i++) set(bought, u).add(b.getString(i));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    public static ApiServer start(int port) throws Exception {
        ApiServer s = new ApiServer(port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- accessors for tests (no HTTP endpoint grants points or marks a code paid) ----

    /** The live stored user (a test may put "cash"), or null. */
    public synchronized JSONObject user(String email) {
        for (JSONObject u : users) if (u.optString("email").equalsIgnoreCase(email)) return u;
        return null;
    }

    public synchronized List<String> gcmIds(String email) {
        return new ArrayList<>(set(gcmIds, user(email)));
    }

    /** Recorded ad views of the user: {item_id, type, created}. */
    public synchronized List<JSONObject> adViews(String email) {
        return new ArrayList<>(adViews.computeIfAbsent(user(email).optString("id"), k -> new ArrayList<>()));
    }

    public synchronized Set<String> boughtStories(String email) {
        return new LinkedHashSet<>(set(bought, user(email)));
    }

    public synchronized Set<String> subscriptions(String email) {
        return new LinkedHashSet<>(set(subscribed, user(email)));
    }

    /** The purchase code handed out last by generate_code_story, or null. */
    public synchronized String lastPurchaseCode() {
        return lastPurchaseCode;
    }

    /** Marks a handed-out purchase code as paid, so unlock accepts it. False for an unknown code. */
    public synchronized boolean markPaid(String purchaseCode) {
        return codes.containsKey(purchaseCode) && paid.add(purchaseCode);
    }

    /** Makes a refill voucher valid once, worth the given points. */
    public synchronized void addVoucher(String code, int points) {
        vouchers.put(code, points);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            if (path.startsWith("/img/") || path.startsWith("/upload/")) {
                body = image(path);
                type = path.startsWith("/img/") ? "image/png" : "application/octet-stream";
            } else {
                Map<String, String> p = new HashMap<>();
                Map<String, byte[]> f = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), p);
                if ("POST".equals(ex.getRequestMethod())) {
                    byte[] raw = ex.getRequestBody().readAllBytes();
                    String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                    if (ct.startsWith("multipart/")) parseMultipart(raw, ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1"), p, f);
                    else parseForm(new String(raw, StandardCharsets.UTF_8), p);
                }
                JSONObject out;
                synchronized (this) {
                    out = route(ex.getRequestMethod(), path, p, f);
                }
                body = out.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail e) {
            code = e.code;
            body = ("{\"error\":" + JSONObject.quote(e.getMessage()) + "}").getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            body = ("{\"error\":" + JSONObject.quote("Server error: " + e) + "}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    // Parts with a filename go to f as bytes, the others to p as text.
    private static void parseMultipart(byte[] raw, String boundary, Map<String, String> p, Map<String, byte[]> f) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = head.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1");
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) f.put(name, bytes);
            else p.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private JSONObject route(String method, String path, Map<String, String> p, Map<String, byte[]> f) throws Exception {
        String[] s = (path.replaceAll("^/+|/+$", "") + "///").split("/", -1);
        if (!s[0].equals("v1")) throw new Fail(404, "Not found");
        boolean post = method.equals("POST");
        switch (s[1]) {
            case "story":
                if (s[2].isEmpty()) return storyList(p, null);
                if (s[3].equals("comments")) return post ? postComment(stories, "story", s[2], p) : comments(stories, "story", s[2], p);
                if (s[3].equals("unlock")) return unlock(s[2], p);
                return storyDetail(s[2], p);
            case "storyline":
                if (s[2].isEmpty()) return storylineList(p);
                if (s[3].equals("comments")) return post ? postComment(storylines, "storyline", s[2], p) : comments(storylines, "storyline", s[2], p);
                return storyline(find(storylines, s[2], "Storyline"), optUser(p), true);
            case "authors":
                return s[2].isEmpty() ? authorList(p) : authorDetail(s[2], p);
            case "sms":
                if (s[2].equals("generate_code_story")) return generateCode(p);
                break;
            case "users":
                return users(s, p, f);
        }
        throw new Fail(404, "Not found");
    }

    private JSONObject users(String[] s, Map<String, String> p, Map<String, byte[]> f) throws Exception {
        switch (s[2]) {
            case "collections":
                return collections(s[3], p);
            case "signin": {
                String email = p.getOrDefault("email", "").trim();
                if (email.isEmpty() || p.getOrDefault("google_token", "").trim().isEmpty()) throw new Fail(401, "Missing account or token");
                JSONObject u = user(email);
                if (u == null) {
                    String name = email.replaceAll("@.*", "");
                    u = newUser(name, email, p.getOrDefault("display_name", name));
                }
                return userJson(u);
            }
            case "login":
                for (JSONObject u : users) {
                    if (!u.optString("password").isEmpty() && u.optString("password").equals(p.get("password"))
                            && (u.optString("username").equals(p.get("username")) || u.optString("email").equalsIgnoreCase(p.get("username")))) {
                        return userJson(u);
                    }
                }
                throw new Fail(401, "Wrong username or password");
            case "facebook": {
                String fid = p.getOrDefault("facebook_id", "").trim();
                if (fid.isEmpty()) throw new Fail(401, "Missing Facebook account");
                for (JSONObject u : users) if (fid.equals(u.optString("facebook_id"))) return userJson(u);
                JSONObject u = user(fid + "@facebook.example");
                if (u == null) u = newUser("fb" + fid, fid + "@facebook.example", p.getOrDefault("name", "fb" + fid));
                return userJson(u.put("facebook_id", fid));
            }
            case "info":
                return userJson(needUser(p));
            case "gcm": {
                JSONObject u = needUser(p);
                String id = p.getOrDefault("reg_id", "").trim();
                if (id.isEmpty()) throw new Fail(400, "Missing registration id");
                if (s[3].equals("unregister")) set(gcmIds, u).remove(id);
                else set(gcmIds, u).add(id);
                return ok();
            }
            case "buystory":
                return buy(p);
            case "thumbsupstory": {
                needUser(p);
                JSONObject st = find(stories, p.get("item_id"), "Story");
                st.put("thumb_count", st.optInt("thumb_count") + 1);
                return ok();
            }
            case "refill": {
                JSONObject u = needUser(p);
                Integer points = vouchers.remove(p.getOrDefault("code", ""));
                if (points == null) return new JSONObject().put("status", 0).put("error", "Invalid voucher code");
                u.put("cash", String.valueOf(Integer.parseInt(u.optString("cash", "0")) + points));
                return ok().put("user", userJson(u));
            }
            case "update": {
                JSONObject u = needUser(p);
                if (f.containsKey("avatar")) {
                    String url = "/upload/avatar-" + u.getString("id") + "-" + (nextId++) + ".jpg";
                    files.put(url, f.get("avatar"));
                    u.put("avatar", url);
                }
                if (!p.getOrDefault("display_name", "").trim().isEmpty()) u.put("display_name", p.get("display_name").trim());
                return ok().put("user", userJson(u));
            }
            case "adsviewed": {
                JSONObject u = needUser(p);
                adViews.computeIfAbsent(u.getString("id"), k -> new ArrayList<>()).add(new JSONObject()
                        .put("item_id", p.getOrDefault("item_id", "")).put("type", p.getOrDefault("type", "")).put("created", now()));
                return ok().put("user", userJson(u));
            }
            default:
                if (s[3].equals("subscribestoryline") || s[3].equals("unsubscribestoryline")) {
                    JSONObject u = null;
                    for (JSONObject x : users) if (x.optString("id").equals(s[2])) u = x;
                    if (u == null) throw new Fail(401, "Unknown user, please sign in again");
                    String line = find(storylines, p.get("item_id"), "Storyline").getString("id");
                    if (s[3].startsWith("un")) set(subscribed, u).remove(line);
                    else set(subscribed, u).add(line);
                    return ok();
                }
        }
        throw new Fail(404, "Not found");
    }

    // ---- stories ----

    private JSONObject storyList(Map<String, String> p, Set<String> onlyLines) throws Exception {
        String order = p.getOrDefault("order", "newest"), kw = p.getOrDefault("keyword", "").trim().toLowerCase();
        JSONObject u = "last-read".equals(order) ? needUser(p) : optUser(p);
        Map<String, Long> read = u == null ? new HashMap<>() : reads.computeIfAbsent(u.getString("id"), k -> new HashMap<>());
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject st : stories) {
            if (onlyLines != null && !onlyLines.contains(st.getString("storyline_id"))) continue;
            if ("premium".equals(p.get("price")) && "0".equals(st.optString("price", "0"))) continue;
            if ("featured".equals(p.get("type")) && !st.optBoolean("featured")) continue;
            if (!kw.isEmpty() && !st.optString("title").toLowerCase().contains(kw)) continue;
            if ("last-read".equals(order) && !read.containsKey(st.getString("id"))) continue;
            l.add(st);
        }
        Comparator<JSONObject> c;
        if ("popular".equals(order)) c = Comparator.comparingInt(st -> -st.optInt("viewCount"));
        else if ("hot".equals(order)) c = Comparator.comparingInt(st -> -st.optInt("thumb_count"));
        else if ("last-read".equals(order)) c = Comparator.comparingLong(st -> -read.get(st.optString("id")));
        else c = Comparator.comparing((JSONObject st) -> st.optString("created")).reversed();
        l.sort(c);
        JSONArray data = new JSONArray();
        for (JSONObject st : page(l, p, 10)) data.put(story(st, u, false));
        return ok().put("data", data);
    }

    private JSONObject storyDetail(String id, Map<String, String> p) throws Exception {
        JSONObject st = find(stories, id, "Story"), u = optUser(p);
        st.put("viewCount", st.optInt("viewCount") + 1);
        if (u != null) reads.computeIfAbsent(u.getString("id"), k -> new HashMap<>()).put(id, ++readClock);
        return story(st, u, true);
    }

    private JSONObject unlock(String id, Map<String, String> p) throws Exception {
        JSONObject u = needUser(p), st = find(stories, id, "Story");
        if (set(bought, u).contains(id)) throw new Fail(417, "You already bought this story");
        String[] owner = codes.get(p.getOrDefault("purchase_code", "").trim());
        if (owner == null || !paid.contains(p.get("purchase_code").trim()) || !owner[0].equals(u.getString("id")) || !owner[1].equals(id)) {
            throw new Fail(406, "Invalid purchase code");
        }
        set(bought, u).add(id);
        return ok().put("item", story(st, u, true));
    }

    private JSONObject buy(Map<String, String> p) throws Exception {
        JSONObject u = needUser(p), st = find(stories, p.get("item_id"), "Story");
        if (set(bought, u).contains(st.getString("id"))) throw new Fail(417, "You already bought this story");
        int price = Integer.parseInt(st.optString("price", "0")), cash = Integer.parseInt(u.optString("cash", "0"));
        if (cash < price) throw new Fail(402, "Not enough points");
        u.put("cash", String.valueOf(cash - price));
        set(bought, u).add(st.getString("id"));
        return ok().put("item", story(st, u, true)).put("user", userJson(u));
    }

    private JSONObject generateCode(Map<String, String> p) throws Exception {
        JSONObject u = needUser(p), st = find(stories, p.get("item_id"), "Story");
        String sms = code(6), purchase = code(8);
        codes.put(purchase, new String[] {u.getString("id"), st.getString("id")});
        lastPurchaseCode = purchase;
        return new JSONObject().put("sms_code", sms).put("purchase_code", purchase);
    }

    private JSONObject comments(List<JSONObject> owners, String kind, String id, Map<String, String> p) throws Exception {
        find(owners, id, kind);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : comments) if (c.optString("item").equals(kind + ":" + id)) l.add(0, c);
        l.sort(Comparator.comparing((JSONObject c) -> c.optString("created")).reversed());
        Map<String, String> q = new HashMap<>(p);
        q.put("limit", "15");
        JSONArray data = new JSONArray();
        for (JSONObject c : page(l, q, 15)) data.put(commentJson(c));
        return new JSONObject().put("data", data);
    }

    private JSONObject postComment(List<JSONObject> owners, String kind, String id, Map<String, String> p) throws Exception {
        JSONObject u = needUser(p);
        find(owners, id, kind);
        String text = p.getOrDefault("content", "").trim();
        if (text.isEmpty()) throw new Fail(400, "Your comment is empty");
        JSONObject c = new JSONObject().put("id", String.valueOf(nextId++)).put("item", kind + ":" + id)
                .put("author", u.optString("display_name", u.optString("username"))).put("created", now()).put("content", text);
        comments.add(c);
        return commentJson(c);
    }

    // ---- storylines and authors ----

    private JSONObject storylineList(Map<String, String> p) throws Exception {
        String cat = p.getOrDefault("category", "").trim(), kw = p.getOrDefault("keyword", "").trim().toLowerCase();
        String sort = p.getOrDefault("sort", "created");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject line : storylines) {
            if (!cat.isEmpty() && !cat.equalsIgnoreCase("all") && !cat.equalsIgnoreCase(line.optString("category"))) continue;
            if (!kw.isEmpty() && !line.optString("title").toLowerCase().contains(kw)) continue;
            if ("1".equals(p.get("curated")) && !line.optBoolean("curated", true)) continue;
            l.add(line);
        }
        Comparator<JSONObject> c;
        if (sort.equals("title")) c = Comparator.comparing((JSONObject x) -> x.optString("title").toLowerCase());
        else if (sort.startsWith("subscri") || sort.equals("popular")) c = Comparator.comparingInt(this::subscriberCount);
        else if (sort.equals("updated") || sort.equals("last_update")) c = Comparator.comparing(this::lastUpdate);
        else c = Comparator.comparing((JSONObject x) -> x.optString("created"));
        l.sort("asc".equalsIgnoreCase(p.getOrDefault("order", sort.equals("title") ? "asc" : "desc")) ? c : c.reversed());
        JSONObject u = optUser(p);
        JSONArray data = new JSONArray();
        for (JSONObject line : page(l, p, 10)) data.put(storyline(line, u, false));
        return ok().put("data", data);
    }

    private JSONObject collections(String which, Map<String, String> p) throws Exception {
        JSONObject u = needUser(p);
        if (which.equals("subscribed")) return storyList(p, set(subscribed, u));
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject line : storylines) {
            boolean in = false;
            if (which.equals("subscribedstoryline")) in = set(subscribed, u).contains(line.getString("id"));
            else if (which.equals("purchasedstory")) for (JSONObject st : storiesOf(line)) in |= set(bought, u).contains(st.getString("id"));
            else throw new Fail(404, "Not found");
            if (in) l.add(line);
        }
        JSONArray data = new JSONArray();
        for (JSONObject line : page(l, p, 10)) data.put(storyline(line, u, false));
        return new JSONObject().put("data", data);
    }

    private JSONObject authorList(Map<String, String> p) throws Exception {
        String kw = p.getOrDefault("keyword", "").trim().toLowerCase();
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject a : authors) if (a.optString("display_name").toLowerCase().contains(kw)) l.add(a);
        l.sort(Comparator.comparing((JSONObject a) -> a.optString("display_name").toLowerCase()));
        JSONArray data = new JSONArray();
        for (JSONObject a : page(l, p, 10)) data.put(authorJson(a));
        return ok().put("data", data);
    }

    // An author, or a user (the app's "My Profile" asks for the user's own id) with no storylines.
    private JSONObject authorDetail(String id, Map<String, String> p) throws Exception {
        JSONArray lines = new JSONArray();
        for (JSONObject a : authors) {
            if (!a.optString("id").equals(id)) continue;
            for (JSONObject line : storylines) if (line.optString("author_id").equals(id)) lines.put(storyline(line, optUser(p), false));
            return authorJson(a).put("storylines", lines);
        }
        for (JSONObject u : users) {
            if (u.optString("id").equals(id)) {
                JSONObject a = new JSONObject().put("id", id).put("display_name", u.optString("display_name")).put("avatar", u.optString("avatar"));
                return authorJson(a).put("storylines", lines);
            }
        }
        throw new Fail(404, "Author not found");
    }

    // ---- JSON shapes ----

    private JSONObject story(JSONObject st, JSONObject u, boolean withContent) throws Exception {
        JSONObject line = find(storylines, st.getString("storyline_id"), "Storyline");
        JSONObject a = find(authors, line.getString("author_id"), "Author");
        boolean isBuy = u != null && set(bought, u).contains(st.getString("id"));
        JSONObject o = new JSONObject();
        for (String k : new String[] {"id", "number", "title", "price", "created", "uploader", "reading_time", "thumb_count", "viewCount", "storyline_id"}) {
            o.put(k, st.opt(k));
        }
        o.put("author", new JSONObject().put("display_name", a.optString("display_name")).put("id", a.optString("id")).put("avatar", abs(a.optString("avatar"))));
        o.put("category", line.optString("category")).put("published", st.optString("created"));
        o.put("permalink", baseUrl() + "/story/" + line.optString("id") + "-" + slug(line.optString("title")) + "/" + st.optString("number"));
        o.put("commentCount", countComments("story:" + st.getString("id")));
        o.put("is_buy", isBuy).put("is_like", false);
        o.put("storyline_info", new JSONObject().put("title", line.optString("title")).put("id", line.optString("id"))
                .put("permalink", linePermalink(line)).put("cover", abs(line.optString("cover")))
                .put("description", line.optString("description")).put("subscribed", u != null && set(subscribed, u).contains(line.optString("id")) ? 1 : 0)
                .put("subscriber_count", subscriberCount(line)));
        if (withContent) {
            // A paid chapter the user has not bought carries only its preview.
            boolean open = "0".equals(st.optString("price", "0")) || isBuy;
            o.put("shortContent", html(st.optString("shortContent")));
            o.put("content", html(open ? st.optString("content") : st.optString("shortContent")));
        }
        return o;
    }

    private JSONObject storyline(JSONObject line, JSONObject u, boolean withStories) throws Exception {
        JSONObject a = find(authors, line.getString("author_id"), "Author");
        List<JSONObject> list = storiesOf(line);
        JSONObject o = new JSONObject().put("id", line.optString("id")).put("cover", abs(line.optString("cover")))
                .put("title", line.optString("title")).put("category", line.optString("category"))
                .put("description", line.optString("description")).put("created", line.optString("created"))
                .put("url", linePermalink(line)).put("permalink", linePermalink(line)).put("story_count", list.size())
                .put("subscribed", u != null && set(subscribed, u).contains(line.optString("id")) ? 1 : 0)
                .put("subscriber_count", subscriberCount(line)).put("last_update", lastUpdate(line));
        o.put("author", new JSONObject().put("display_name", a.optString("display_name")).put("id", a.optString("id"))
                .put("avatar", abs(a.optString("avatar"))).put("role", a.optString("role", "author")));
        if (!list.isEmpty()) {
            o.put("first_story", story(list.get(0), u, false)).put("last_story", story(list.get(list.size() - 1), u, false));
        }
        if (withStories) {
            JSONArray arr = new JSONArray();
            for (JSONObject st : list) arr.put(story(st, u, false));
            o.put("stories", arr);
        }
        return o;
    }

    private JSONObject authorJson(JSONObject a) throws Exception {
        JSONObject o = new JSONObject();
        for (String k : AUTHOR_KEYS) o.put(k, a.optString(k));
        o.put("avatar", abs(a.optString("avatar")));
        if (!o.getString("background").startsWith("#")) o.put("background", abs(a.optString("background")));
        return o;
    }

    private JSONObject userJson(JSONObject u) throws Exception {
        JSONObject o = new JSONObject();
        for (String k : USER_KEYS) o.put(k, u.optString(k));
        return o.put("avatar", abs(u.optString("avatar")));
    }

    private static JSONObject commentJson(JSONObject c) throws Exception {
        return new JSONObject().put("id", c.optString("id")).put("author", c.optString("author"))
                .put("created", c.optString("created")).put("content", c.optString("content"));
    }

    // ---- helpers ----

    private JSONObject optUser(Map<String, String> p) throws Exception {
        String token = p.getOrDefault("google_token", "").trim().toLowerCase();
        for (JSONObject u : users) if (!token.isEmpty() && md5(u.optString("email")).equals(token)) return u;
        return null;
    }

    private JSONObject needUser(Map<String, String> p) throws Exception {
        JSONObject u = optUser(p);
        if (u == null) throw new Fail(401, "Unknown user, please sign in again");
        return u;
    }

    private JSONObject newUser(String username, String email, String displayName) throws Exception {
        String id = String.valueOf(nextId++);
        JSONObject u = new JSONObject().put("id", id).put("username", username).put("email", email)
                .put("display_name", displayName).put("avatar", "/img/avatar-" + id + ".png").put("cash", "0").put("mode", "new");
        users.add(u);
        return u;
    }

    private static JSONObject find(List<JSONObject> l, String id, String what) throws Fail {
        for (JSONObject o : l) if (o.optString("id").equals(id == null ? "" : id.trim())) return o;
        throw new Fail(404, what + " not found");
    }

    private List<JSONObject> storiesOf(JSONObject line) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject st : stories) if (st.optString("storyline_id").equals(line.optString("id"))) l.add(st);
        l.sort(Comparator.comparingInt(st -> Integer.parseInt(st.optString("number", "1"))));
        return l;
    }

    private String lastUpdate(JSONObject line) {
        String last = line.optString("created");
        for (JSONObject st : storiesOf(line)) if (st.optString("created").compareTo(last) > 0) last = st.optString("created");
        return last;
    }

    private int subscriberCount(JSONObject line) {
        int n = 0;
        for (Set<String> s : subscribed.values()) if (s.contains(line.optString("id"))) n++;
        return n;
    }

    private int countComments(String item) {
        int n = 0;
        for (JSONObject c : comments) if (c.optString("item").equals(item)) n++;
        return n;
    }

    private String linePermalink(JSONObject line) {
        return baseUrl() + "/story/" + line.optString("id") + "-" + slug(line.optString("title"));
    }

    private static String slug(String title) {
        return title.toLowerCase().replaceAll("[^a-z0-9]+", "-");
    }

    private String abs(String url) {
        return url.startsWith("/") ? baseUrl() + url : url;
    }

    private String html(String s) {
        return s.replace("src=\"/", "src=\"" + baseUrl() + "/");
    }

    private static <T> List<T> page(List<T> l, Map<String, String> p, int defLimit) {
        int limit = Math.max(1, num(p.get("limit"), defLimit)), from = (Math.max(1, num(p.get("page"), 1)) - 1) * limit;
        return from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(l.size(), from + limit));
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    private static Set<String> set(Map<String, Set<String>> m, JSONObject u) {
        return m.computeIfAbsent(u == null ? "" : u.optString("id"), k -> new LinkedHashSet<>());
    }

    private static void fill(List<JSONObject> l, JSONArray a) throws Exception {
        for (int i = 0; i < a.length(); i++) l.add(a.getJSONObject(i));
    }

    private static JSONObject ok() throws Exception {
        return new JSONObject().put("status", 1);
    }

    private String code(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        return codes.containsKey(sb.toString()) ? code(length) : sb.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // /img/<name>.png is a solid PNG whose colour comes from the name; /upload/... are stored uploads.
    private synchronized byte[] image(String path) throws Exception {
        byte[] b = files.get(path);
        if (b != null) return b;
        if (!path.startsWith("/img/") || !path.endsWith(".png")) throw new Fail(404, "Not found");
        String name = path.substring(5);
        boolean small = name.startsWith("avatar") || name.startsWith("author");
        BufferedImage img = new BufferedImage(small ? 96 : 240, small ? 96 : 340, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        files.put(path, out.toByteArray());
        return out.toByteArray();
    }
}
