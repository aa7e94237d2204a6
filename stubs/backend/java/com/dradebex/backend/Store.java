package com.dradebex.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * In-memory state of the test backend: the seed (stubs/backend/seed.json), users, calls, orders,
 * coin records and reward records. Every method that reads or changes state is synchronized on
 * the store. Money is kept in hundredths of a coin, as the app divides balances by 100.
 */
public class Store {

    /** A business error answered as {"code":code,...} with HTTP 200 (callers switch on getCode()). */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class User {
        public long id;
        public String deviceId;
        public String googleId;
        public String accessToken;
        public String rongToken;
        public String nickname;
        public String avatar = "";
        public int gender = 1;
        public String birthday = "";
        public int countryId;
        public long balance;
        public boolean registerUpdate = true;
        public String firebaseToken = "";
        public boolean enableNotify = true;
        public long dndExpire;
        public long vipExpire;
        public int vipLevel;
        public int level = 1;
        public long exp;
        public long payCoins;
        public int freeMatches;
        public long registerAt;
        public int loginTimes;
        public boolean deleted;
        public final Set<String> follows = new LinkedHashSet<>();
        public final Set<String> blocks = new LinkedHashSet<>();
        public final Set<String> followedBy = new LinkedHashSet<>();
        public final Set<String> visitors = new LinkedHashSet<>();
        public final Map<Integer, Integer> taskStatus = new HashMap<>();
        public final List<JsonObject> coinRecords = new ArrayList<>();
        public final List<JsonObject> events = new ArrayList<>();
        public final List<JsonObject> reports = new ArrayList<>();
        public String lastLevelSignDay = "";
        public int continueSignDays;
        public long freeActivityRecord;
        public long freeActivityEnd;

        public boolean isVip() {
            return vipExpire > System.currentTimeMillis();
        }
    }

    public static class Call {
        public long callId;
        public long uid;
        public String anchorId;
        public int callType;
        public int callSubType;
        public long price;
        public boolean free;
        public boolean enteredPrivate;
        public long createdAt;
        public long connectedAt;
        public long endedAt;
        public String state = "created";
        public String endReason = "";
        public boolean joinRoom;
        public boolean settled;
        public long callCoin;
        public long giftCoin;
        public boolean scored;
        public int score;
        public List<Integer> tagIds = new ArrayList<>();
        public String rtcToken;
        public int callGroupId;
    }

    public static class Order {
        public String payOrderId;
        public long uid;
        public long productId;
        public int productType;
        public String channel;
        public long payType;
        public int payStatus = 1;
        public long createdAt;
        public long price;
        public String currency;
        public long gold;
        public String path;
        public long anchorId;
        public String outOrderId = "";
    }

    /** A claimable reward (VIP check-in, free coins, weekly bonus). */
    public static class Reward {
        public long recordId;
        public long uid;
        public long coin;
        public String kind;
        public boolean drawn;
    }

    public final JsonObject seed;
    public final String base;
    private final Gson gson = new Gson();
    private final AtomicLong ids = new AtomicLong(5000);
    private final AtomicLong callIds = new AtomicLong(900000);
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    final Map<Long, Call> calls = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<Long, Reward> rewards = new HashMap<>();
    final Map<String, JsonObject> anchors = new LinkedHashMap<>();
    final Map<String, JsonObject> albumMessages = new HashMap<>();
    final List<JsonObject> aivRecords = new ArrayList<>();
    final List<JsonObject> uploads = new ArrayList<>();

    public Store(String base) {
        this.base = base;
        String text = readSeed().replace("{base}", base);
        seed = JsonParser.parseString(text).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("anchors")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("available_status", a.get("status").getAsInt());
            anchors.put(a.get("id").getAsString(), a);
        }
    }

    /** Reads seed.json: system property backend.seed, else as {@link #read}. */
    static String readSeed() {
        return new String(read("seed.json", System.getProperty("backend.seed")), StandardCharsets.UTF_8);
    }

    /** Reads a file of stubs/backend: at path when given, else stubs/backend/name above the working dir or the class files. */
    static byte[] read(String name, String path) {
        List<File> candidates = new ArrayList<>();
        if (path != null) candidates.add(new File(path));
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            candidates.add(new File(dir, "stubs/backend/" + name));
            candidates.add(new File(dir, "main/stubs/backend/" + name));
        }
        try {
            File loc = new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (File dir = loc; dir != null; dir = dir.getParentFile()) {
                candidates.add(new File(dir, "stubs/backend/" + name));
            }
        } catch (URISyntaxException | RuntimeException ignored) {
        }
        for (File f : candidates) {
            if (f.isFile()) {
                try {
                    return Files.readAllBytes(f.toPath());
                } catch (Exception e) {
                    throw new IllegalStateException("cannot read " + f, e);
                }
            }
        }
        throw new IllegalStateException("stubs/backend/" + name + " not found (-Dbackend.seed=<path> gives the seed's path)");
    }

    // ---------------------------------------------------------------- helpers

    JsonObject app() {
        return seed.getAsJsonObject("app");
    }

    JsonObject texts() {
        return seed.getAsJsonObject("texts");
    }

    JsonObject callCfg() {
        return seed.getAsJsonObject("call");
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    static String mmss(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    JsonObject country(int id) {
        for (JsonElement e : seed.getAsJsonArray("countries")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return seed.getAsJsonArray("countries").get(0).getAsJsonObject();
    }

    JsonObject gift(int id) {
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    public synchronized JsonObject anchor(String id) {
        return anchors.get(id);
    }

    public synchronized User user(long id) {
        return users.get(id);
    }

    public synchronized User userByToken(String token) {
        if (token == null) return null;
        User u = byToken.get(token);
        return u == null || u.deleted ? null : u;
    }

    public synchronized Call call(long callId) {
        return calls.get(callId);
    }

    public synchronized List<Call> calls() {
        return new ArrayList<>(calls.values());
    }

    public synchronized Order order(String payOrderId) {
        return orders.get(payOrderId);
    }

    // ---------------------------------------------------------------- users

    /** auth_type 1 guest (auth_id = device id), 4 Google (auth_token). Returns the user and whether it is new. */
    public synchronized Object[] login(int authType, String authId, String authToken, String deviceId) {
        User found = null;
        for (User u : users.values()) {
            if (u.deleted) continue;
            if (authType == 4 && authToken != null && !authToken.isEmpty() && authToken.equals(u.googleId)) found = u;
            if (authType != 4 && authId != null && authId.equals(u.deviceId)) found = u;
        }
        boolean created = false;
        if (found == null) {
            if (authType != 1 && authType != 4) throw new ApiError(400, "unsupported auth_type " + authType);
            if (authType == 1 && (authId == null || authId.isEmpty())) throw new ApiError(400, "auth_id required");
            if (authType == 4 && (authToken == null || authToken.isEmpty())) throw new ApiError(400, "auth_token required");
            JsonObject d = seed.getAsJsonObject("user_defaults");
            found = new User();
            found.id = 2000000 + users.size() + 1;
            found.deviceId = authType == 1 ? authId : deviceId;
            found.googleId = authType == 4 ? authToken : null;
            found.nickname = "User" + found.id;
            found.countryId = d.get("country_id").getAsInt();
            found.level = d.get("level").getAsInt();
            found.exp = d.get("exp").getAsLong();
            found.freeMatches = d.get("free_matches").getAsInt();
            found.registerAt = System.currentTimeMillis();
            found.rongToken = "rong-" + UUID.randomUUID();
            users.put(found.id, found);
            long reward = d.get("register_reward").getAsLong();
            if (reward > 0) changeBalance(found, reward, "register", "Register reward");
            created = true;
        }
        if (found.accessToken != null) byToken.remove(found.accessToken);
        found.accessToken = UUID.randomUUID().toString().replace("-", "");
        byToken.put(found.accessToken, found);
        found.loginTimes++;
        return new Object[]{found, created};
    }

    public synchronized User userByRongToken(String token) {
        for (User u : users.values()) {
            if (!u.deleted && token != null && token.equals(u.rongToken)) return u;
        }
        return null;
    }

    public synchronized void logout(User u) {
        byToken.remove(u.accessToken);
        u.accessToken = null;
    }

    public synchronized void delete(User u) {
        logout(u);
        u.deleted = true;
        u.rongToken = null;
        u.deviceId = null;
        u.googleId = null;
    }

    public synchronized void bindGoogle(User u, String authToken) {
        for (User o : users.values()) {
            if (o != u && !o.deleted && authToken.equals(o.googleId)) throw new ApiError(1009, "google account already bound");
        }
        u.googleId = authToken;
    }

    /** update/info: updateType 0 profile, 1 firebase token, 2 notify switch. */
    public synchronized void updateInfo(User u, JsonObject b) {
        int type = b.has("updateType") ? b.get("updateType").getAsInt() : 0;
        if (type == 1) {
            u.firebaseToken = str(b, "firebase_token", u.firebaseToken);
        } else if (type == 2) {
            if (b.has("enable_notify")) u.enableNotify = b.get("enable_notify").getAsBoolean();
        } else {
            u.nickname = str(b, "nickname", u.nickname);
            u.birthday = str(b, "birthday", u.birthday);
            u.avatar = str(b, "avatar", u.avatar);
            if (b.has("gender")) u.gender = Integer.parseInt(b.get("gender").getAsString());
            if (b.has("country_id")) u.countryId = b.get("country_id").getAsInt();
            u.registerUpdate = false;
            finishTask(u, "profile");
        }
    }

    public synchronized long updateDnd(User u, boolean on) {
        u.dndExpire = on ? System.currentTimeMillis() + 24L * 3600 * 1000 : 0;
        return u.dndExpire;
    }

    static String str(JsonObject o, String k, String def) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : def;
    }

    String showAvatar(User u) {
        if (u.avatar == null || u.avatar.isEmpty()) return "";
        if (u.avatar.startsWith("http")) return u.avatar;
        return base + "upload/" + u.avatar;
    }

    int age(User u) {
        try {
            LocalDate born = Instant.ofEpochMilli(Long.parseLong(u.birthday)).atZone(ZoneId.systemDefault()).toLocalDate();
            return Period.between(born, LocalDate.now()).getYears();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** UserData.data for a user. */
    public synchronized JsonObject userData(User u) {
        JsonObject data = new JsonObject();
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(u.id));
        user.addProperty("areaID", String.valueOf(u.countryId));
        user.addProperty("avatar", u.avatar);
        user.addProperty("showAvatar", showAvatar(u));
        user.addProperty("balance", String.valueOf(u.balance));
        user.addProperty("birthdayAt", u.birthday);
        user.addProperty("fansCount", "0");
        user.addProperty("followCount", String.valueOf(u.follows.size()));
        user.addProperty("firebase_token", u.firebaseToken);
        user.addProperty("firstNoteContent", "");
        user.addProperty("gender", String.valueOf(u.gender));
        user.addProperty("interactionsAt", "0");
        user.addProperty("isRead", "1");
        user.addProperty("loginTimes", u.loginTimes);
        user.addProperty("nickname", u.nickname);
        user.addProperty("payCoins", u.payCoins);
        user.addProperty("registerAt", String.valueOf(u.registerAt));
        user.addProperty("enable_notify", u.enableNotify);
        user.addProperty("bind_google", u.googleId != null);
        user.addProperty("avail_sign", !today().equals(u.lastLevelSignDay));
        user.addProperty("rongcloudAppID", app().get("rongcloud_app_id").getAsString());
        user.addProperty("rongcloudToken", u.rongToken);
        user.addProperty("showRelation", "0");
        user.addProperty("signature", "");
        user.addProperty("is_vip", u.isVip());
        user.addProperty("level", u.level);
        user.add("permissions", u.isVip() ? seed.getAsJsonArray("vip_privileges").deepCopy() : new JsonArray());
        JsonObject c = country(u.countryId);
        JsonObject uc = new JsonObject();
        uc.addProperty("code", c.get("code").getAsString());
        uc.addProperty("currency", c.get("currency").getAsString());
        uc.addProperty("icon", c.get("icon").getAsString());
        uc.addProperty("id", String.valueOf(c.get("id").getAsInt()));
        uc.addProperty("langKey", c.get("langKey").getAsString());
        uc.addProperty("title", c.get("title").getAsString());
        uc.addProperty("value", c.get("value").getAsString());
        user.add("userCountry", uc);
        JsonObject vip = new JsonObject();
        vip.addProperty("uid", u.id);
        vip.addProperty("expire_at", u.vipExpire);
        vip.addProperty("level", u.isVip() ? u.vipLevel : 0);
        vip.addProperty("is_vip", u.isVip());
        user.add("user_vip", vip);
        user.addProperty("discountRate", u.isVip() ? 20 : 0);
        user.addProperty("age", age(u));
        user.addProperty("register_update", u.registerUpdate ? 1 : 0);
        user.addProperty("dnd_expire", u.dndExpire);
        user.addProperty("app_id", app().get("app_id").getAsInt());
        data.add("user", user);
        data.add("recommendAnchor", null);
        data.addProperty("refresh_time", System.currentTimeMillis());
        data.addProperty("accessToken", u.accessToken);
        long ttl = app().get("token_ttl_seconds").getAsLong();
        data.addProperty("accessExpire", System.currentTimeMillis() / 1000 + ttl);
        data.addProperty("refreshAfter", System.currentTimeMillis() / 1000 + ttl / 2);
        JsonObject config = seed.getAsJsonObject("config").deepCopy();
        JsonObject agora = new JsonObject();
        agora.addProperty("appID", app().get("agora_app_id").getAsString());
        config.add("agoraConfig", agora);
        config.addProperty("match_times", u.freeMatches);
        data.add("config", config);
        return data;
    }

    // ---------------------------------------------------------------- balance

    /** Adds delta (hundredths, may be negative) and writes a coin record without a discount. Returns {before, after, recordId}. */
    public synchronized long[] changeBalance(User u, long delta, String sourceType, String text) {
        return changeBalance(u, delta, sourceType, text, 0);
    }

    /** The same with the discount that applied: the share of the full price paid (0.8 is 20% off), 0 for none. */
    public synchronized long[] changeBalance(User u, long delta, String sourceType, String text, float discount) {
        long before = u.balance;
        if (before + delta < 0) throw new ApiError(1008, "balance insufficient");
        u.balance = before + delta;
        long recordId = nextId();
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(recordId));
        r.addProperty("actionAt", String.valueOf(System.currentTimeMillis()));
        r.addProperty("coin", String.valueOf(delta));
        r.addProperty("initial_coin", String.valueOf(delta));
        r.addProperty("sourceType", sourceType);
        r.addProperty("text", text);
        r.addProperty("discount", discount);
        u.coinRecords.add(0, r);
        if (delta < 0) {
            u.exp += -delta / 100;
            updateLevel(u);
        }
        return new long[]{before, u.balance, recordId};
    }

    void updateLevel(User u) {
        for (JsonElement e : seed.getAsJsonObject("levels").getAsJsonArray("configs")) {
            JsonObject c = e.getAsJsonObject();
            if (u.exp >= c.get("begin").getAsLong() && u.exp < c.get("end").getAsLong()) u.level = c.get("level").getAsInt();
        }
    }

    // ---------------------------------------------------------------- anchors & relations

    String relation(User u, String anchorId) {
        if (u.blocks.contains(anchorId)) return "4";
        boolean f = u.follows.contains(anchorId);
        boolean fb = u.followedBy.contains(anchorId);
        return f && fb ? "3" : f ? "1" : fb ? "2" : "0";
    }

    public synchronized JsonObject anchorJson(User u, String id) {
        JsonObject a = anchors.get(id);
        if (a == null) return null;
        JsonObject o = new JsonObject();
        String avatar = a.getAsJsonArray("media").get(0).getAsJsonObject().get("url").getAsString();
        boolean vip = u != null && u.isVip();
        long price = a.get("price").getAsLong();
        long vipPrice = a.get("vip_price").getAsLong();
        o.addProperty("id", id);
        o.addProperty("nickname", a.get("nickname").getAsString());
        o.addProperty("avatar", avatar);
        o.addProperty("sex", false);
        o.addProperty("age", a.get("age").getAsInt());
        JsonObject c = country(a.get("country_id").getAsInt());
        JsonObject country = new JsonObject();
        country.addProperty("id", c.get("id").getAsInt());
        country.addProperty("code", c.get("code").getAsString());
        country.addProperty("icon", c.get("icon").getAsString());
        country.addProperty("title", c.get("title").getAsString());
        o.add("country", country);
        // Prices go out in hundredths: the bean's getters divide by 100.
        o.addProperty("videoCallPrice", (vip ? vipPrice : price) * 100);
        JsonObject level = new JsonObject();
        level.addProperty("call_price", price * 100);
        level.addProperty("discountPrice", vipPrice * 100);
        level.addProperty("discount_value", a.get("discount_value").getAsString());
        o.add("anchor_level", level);
        String rel = u == null ? "0" : relation(u, id);
        o.addProperty("showRelation", rel);
        o.addProperty("status", String.valueOf(a.get("status").getAsInt()));
        boolean recent = false;
        if (u != null) {
            for (Call call : calls.values()) {
                if (call.uid == u.id && call.anchorId.equals(id) && System.currentTimeMillis() - call.createdAt < 24L * 3600 * 1000) recent = true;
            }
        }
        o.addProperty("recent_call", recent);
        o.add("media_list", a.getAsJsonArray("media").deepCopy());
        JsonArray giftReports = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("gift_reports")) {
            JsonObject g = gift(e.getAsJsonObject().get("gift_id").getAsInt());
            if (g == null) continue;
            JsonObject r = new JsonObject();
            r.addProperty("icon", g.get("icon").getAsString());
            r.addProperty("title", g.get("showName").getAsString());
            r.addProperty("total", e.getAsJsonObject().get("total").getAsInt());
            giftReports.add(r);
        }
        o.add("anchor_gift_reports", giftReports);
        o.add("anchor_tag_reports", a.getAsJsonArray("tags").deepCopy());
        o.addProperty("selfDescription", a.get("selfDescription").getAsString());
        o.addProperty("fansCount", a.get("fansCount").getAsInt() + (u != null && u.follows.contains(id) ? 1 : 0));
        o.addProperty("show_whats_app", a.get("show_whats_app").getAsBoolean());
        o.addProperty("whats_app_id", a.get("whats_app_id").getAsString());
        o.addProperty("lock_whats_app", a.get("lock_whats_app").getAsBoolean() && !vip);
        o.addProperty("showRechargeForMeReward", "0");
        return o;
    }

    /** Anchor ids for a home page type (1 recommend, 2 new, 3 followed, 8 visitors, else all), blocked ones removed. */
    public synchronized List<String> anchorIds(User u, int type) {
        List<String> ids = new ArrayList<>();
        if (type == 3) {
            ids.addAll(u.follows);
        } else if (type == 8) {
            List<String> v = new ArrayList<>(u.visitors);
            Collections.reverse(v);
            ids.addAll(v);
        } else {
            for (JsonObject a : anchors.values()) {
                if (type == 1 && !a.get("recommend").getAsBoolean()) continue;
                if (type == 2 && !a.get("is_new").getAsBoolean()) continue;
                ids.add(a.get("id").getAsString());
            }
            ids.sort((x, y) -> Integer.compare(anchors.get(x).get("status").getAsInt(), anchors.get(y).get("status").getAsInt()));
        }
        ids.removeIf(u.blocks::contains);
        return ids;
    }

    /**
     * Pages a list by cursor = start offset; returns {pageItems, nextCursor}: the next page's start, also on the
     * last page (the app keeps or resends the cursor it got, and an empty page past the end tells it there is no more).
     */
    static <T> Object[] page(List<T> all, String cursor, int size) {
        int start = 0;
        try {
            if (cursor != null && !cursor.isEmpty()) start = Integer.parseInt(cursor);
        } catch (NumberFormatException ignored) {
        }
        if (size <= 0) size = 20;
        int end = Math.min(all.size(), start + size);
        List<T> items = start >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(start, end));
        return new Object[]{items, String.valueOf(Math.max(start, end))};
    }

    /** follow / cancel_follow / block / cancel_block. Returns the new showRelation. */
    public synchronized String relationOp(User u, String op, String anchorId) {
        if (!anchors.containsKey(anchorId)) throw new ApiError(404, "no such anchor");
        switch (op) {
            case "follow":
                u.follows.add(anchorId);
                finishTask(u, "follow");
                break;
            case "cancel_follow":
                u.follows.remove(anchorId);
                break;
            case "block":
                u.blocks.add(anchorId);
                u.follows.remove(anchorId);
                break;
            case "cancel_block":
                u.blocks.remove(anchorId);
                break;
            default:
                throw new ApiError(400, "unknown relation op " + op);
        }
        return relation(u, anchorId);
    }

    /** Ids for a relation list name. */
    public synchronized List<String> relationIds(User u, String name) {
        List<String> ids;
        switch (name) {
            case "user_follow_anchor":
                ids = new ArrayList<>(u.follows);
                break;
            case "user_block_anchor":
                return new ArrayList<>(u.blocks);
            case "anchor_follow_user":
                ids = new ArrayList<>(u.followedBy);
                break;
            case "anchor_visit_user":
                ids = new ArrayList<>(u.visitors);
                Collections.reverse(ids);
                break;
            default:
                throw new ApiError(400, "unknown relation list " + name);
        }
        ids.removeIf(u.blocks::contains);
        return ids;
    }

    /** Changes an anchor's status (1 online, 2 busy, 3 offline, 4 offline). */
    public synchronized void setAnchorStatus(String anchorId, int status) {
        JsonObject a = anchors.get(anchorId);
        if (a != null) a.addProperty("status", status);
    }

    public synchronized void setAnchorDnd(String anchorId, boolean dnd) {
        JsonObject a = anchors.get(anchorId);
        if (a != null) a.addProperty("dnd", dnd);
    }

    // ---------------------------------------------------------------- gifts

    /** Returns {before, after, recordId}. */
    public synchronized long[] sendGift(User u, int giftId, String anchorId, String callId) {
        JsonObject g = gift(giftId);
        if (g == null) throw new ApiError(404, "no such gift");
        JsonObject a = anchors.get(anchorId);
        if (a == null) throw new ApiError(404, "no such anchor");
        long cost = g.get("coin").getAsLong();
        if (u.balance < cost) throw new ApiError(1008, "balance insufficient");
        long[] r = changeBalance(u, -cost, "gift", "Gift " + g.get("showName").getAsString() + " to " + a.get("nickname").getAsString());
        boolean found = false;
        for (JsonElement e : a.getAsJsonArray("gift_reports")) {
            JsonObject rep = e.getAsJsonObject();
            if (rep.get("gift_id").getAsInt() == giftId) {
                rep.addProperty("total", rep.get("total").getAsInt() + 1);
                found = true;
            }
        }
        if (!found) {
            JsonObject rep = new JsonObject();
            rep.addProperty("gift_id", giftId);
            rep.addProperty("total", 1);
            a.getAsJsonArray("gift_reports").add(rep);
        }
        if (callId != null && !callId.isEmpty()) {
            try {
                Call call = calls.get(Long.parseLong(callId));
                if (call != null) call.giftCoin += cost;
            } catch (NumberFormatException ignored) {
            }
        }
        return r;
    }

    // ---------------------------------------------------------------- calls

    public synchronized Call createCall(User u, String anchorId, int callType, int subType) {
        JsonObject a = anchors.get(anchorId);
        if (a == null) throw new ApiError(404, "no such anchor");
        if (u.blocks.contains(anchorId)) throw new ApiError(1007, "anchor blocked");
        int status = a.get("status").getAsInt();
        if (status == 2) throw new ApiError(1004, "anchor busy");
        if (status == 3 || status == 4) throw new ApiError(1021, "anchor offline");
        if (a.get("dnd").getAsBoolean()) throw new ApiError(1012, "anchor do not disturb");
        long price = u.isVip() ? a.get("vip_price").getAsLong() : a.get("price").getAsLong();
        boolean free = callType == 2 && u.freeMatches > 0;
        if (!free && u.balance < price * 100) throw new ApiError(1008, "balance insufficient");
        if (free) u.freeMatches--;
        Call c = new Call();
        c.callId = callIds.incrementAndGet();
        c.uid = u.id;
        c.anchorId = anchorId;
        c.callType = callType;
        c.callSubType = subType;
        c.price = price;
        c.free = free;
        c.createdAt = System.currentTimeMillis();
        c.rtcToken = "rtc-" + UUID.randomUUID();
        calls.put(c.callId, c);
        a.addProperty("status", 2);
        return c;
    }

    public synchronized JsonObject callInfo(Call c) {
        JsonObject o = new JsonObject();
        JsonObject cc = callCfg();
        o.addProperty("callID", c.callId);
        o.addProperty("rtcToken", c.rtcToken);
        o.addProperty("wait_duration", cc.get("wait_duration").getAsInt());
        o.addProperty("wait_reward", !c.free);
        o.addProperty("free", c.free);
        o.addProperty("call_show_url", cc.get("call_show_url").getAsString());
        o.addProperty("join_channel_wait_time", cc.get("join_channel_wait_time").getAsInt());
        return o;
    }

    /** Marks the anchor as having joined the channel: the billed duration starts now. */
    public synchronized void connect(Call c) {
        if (c.connectedAt == 0 && c.endedAt == 0) {
            c.connectedAt = System.currentTimeMillis();
            c.state = "connected";
        }
    }

    long billableSeconds(Call c, long now) {
        if (c.connectedAt == 0) return 0;
        long s = (Math.max(now, c.connectedAt) - c.connectedAt) / 1000;
        if (c.free && !c.enteredPrivate) return 0;
        if (c.free) s = Math.max(0, s - callCfg().get("free_match_seconds").getAsLong());
        return s;
    }

    /** Ends the call (idempotent) and settles it. Returns the coin change {before, after, recordId} or null. */
    public synchronized long[] endCall(Call c, String reason) {
        if (c.endedAt != 0) return null;
        c.endedAt = System.currentTimeMillis();
        c.endReason = reason;
        c.state = "ended";
        JsonObject a = anchors.get(c.anchorId);
        if (a != null && a.get("status").getAsInt() == 2) a.addProperty("status", a.get("available_status").getAsInt() == 2 ? 1 : a.get("available_status").getAsInt());
        User u = users.get(c.uid);
        long[] change = null;
        long secs = billableSeconds(c, c.endedAt);
        if (secs > 0 && u != null) {
            long minutes = (secs + 59) / 60;
            long cost = Math.min(u.balance, minutes * c.price * 100);
            c.callCoin = cost;
            // A VIP calls at the anchor's VIP price: the discount is that price's share of the full one.
            long full = a == null ? c.price : a.get("price").getAsLong();
            if (cost > 0) change = changeBalance(u, -cost, "call", "Video call with " + (a == null ? c.anchorId : a.get("nickname").getAsString()),
                    c.price < full ? (float) c.price / full : 0);
            if (c.connectedAt > 0 && (c.endedAt - c.connectedAt) >= 60000) finishTask(u, "call");
        }
        c.settled = true;
        return change;
    }

    public synchronized JsonObject settleJson(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("settle_stat", c.settled ? 2 : 1);
        long dur = c.connectedAt == 0 ? 0 : ((c.endedAt == 0 ? System.currentTimeMillis() : c.endedAt) - c.connectedAt) / 1000;
        o.addProperty("callDuration", mmss(dur));
        o.addProperty("callCoin", String.valueOf(c.callCoin / 100));
        o.addProperty("giftCoin", String.valueOf(c.giftCoin / 100));
        return o;
    }

    /** available_time / call/private payload. */
    public synchronized JsonObject availableTime(User u, Call c) {
        JsonObject o = new JsonObject();
        long now = System.currentTimeMillis();
        long start = c.connectedAt == 0 ? now : c.connectedAt;
        long used = billableSeconds(c, now);
        long perMinute = c.price * 100;
        long affordable = perMinute <= 0 ? Long.MAX_VALUE / 4 : u.balance * 60 / perMinute;
        long freeLeft = 0;
        if (c.free && !c.enteredPrivate) {
            freeLeft = Math.max(0, callCfg().get("free_match_seconds").getAsLong() - (now - start) / 1000);
        }
        long surplus = Math.max(0, affordable - used) + freeLeft;
        o.addProperty("begin_time", String.valueOf(start));
        o.addProperty("end_time", String.valueOf(now + surplus * 1000));
        o.addProperty("is_balance_not_enough", surplus < 60);
        o.addProperty("surplus_duration", surplus);
        return o;
    }

    public synchronized JsonObject callRecordJson(Call c) {
        JsonObject a = anchors.get(c.anchorId);
        JsonObject o = new JsonObject();
        o.addProperty("anchor_id", Long.parseLong(c.anchorId));
        o.addProperty("anchorNickName", a == null ? "" : a.get("nickname").getAsString());
        o.addProperty("anchor_avatar", a == null ? "" : a.getAsJsonArray("media").get(0).getAsJsonObject().get("url").getAsString());
        o.addProperty("status", a == null ? "3" : String.valueOf(a.get("status").getAsInt()));
        o.addProperty("call_stat", c.connectedAt == 0 ? 1 : 2);
        long dur = c.connectedAt == 0 ? 0 : ((c.endedAt == 0 ? System.currentTimeMillis() : c.endedAt) - c.connectedAt) / 1000;
        o.addProperty("connectTime", mmss(dur));
        o.addProperty("endTime", c.endedAt == 0 ? c.createdAt : c.endedAt);
        o.addProperty("is_score", c.scored);
        o.addProperty("callId", String.valueOf(c.callId));
        o.addProperty("virtual", false);
        return o;
    }

    /** Match (call_type 5): an online anchor, not blocked, not in DND; null when none. */
    public synchronized JsonObject pickMatchAnchor(User u, int groupId) {
        List<String> online = new ArrayList<>();
        for (JsonObject a : anchors.values()) {
            String id = a.get("id").getAsString();
            if (a.get("status").getAsInt() == 1 && !a.get("dnd").getAsBoolean() && !u.blocks.contains(id)) online.add(id);
        }
        if (online.isEmpty()) return null;
        int idx = (int) (Math.abs((long) groupId) % online.size());
        return anchors.get(online.get(idx));
    }

    // ---------------------------------------------------------------- tasks & rewards

    public synchronized JsonArray taskList(User u) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            int id = t.get("task_id").getAsInt();
            o.addProperty("task_id", id);
            o.addProperty("task_type", t.get("task_type").getAsInt());
            o.addProperty("icon", t.get("icon").getAsString());
            o.addProperty("title", t.get("title").getAsString());
            o.addProperty("sub_title", t.get("sub_title").getAsString());
            JsonObject reward = new JsonObject();
            reward.addProperty("gold_num", t.get("gold_num").getAsInt() * 100);
            o.add("reward", reward);
            o.addProperty("task_status", u.taskStatus.getOrDefault(id, -1));
            o.addProperty("target", t.get("target").getAsString());
            o.addProperty("jump_url", t.get("jump_url").getAsString());
            list.add(o);
        }
        return list;
    }

    /** Tasks finished by this trigger (status -1 -> 1); the listener pushes remote_user_task_finish. */
    final List<Object[]> finishedTasks = new ArrayList<>();

    synchronized void finishTask(User u, String trigger) {
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            int id = t.get("task_id").getAsInt();
            if (t.get("trigger").getAsString().equals(trigger) && u.taskStatus.getOrDefault(id, -1) == -1) {
                u.taskStatus.put(id, 1);
                finishedTasks.add(new Object[]{u.id, t});
            }
        }
    }

    synchronized List<Object[]> drainFinishedTasks() {
        List<Object[]> l = new ArrayList<>(finishedTasks);
        finishedTasks.clear();
        return l;
    }

    /** Returns {goldNum(coins), before, after, recordId}. */
    public synchronized long[] drawTask(User u, int taskId) {
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("task_id").getAsInt() != taskId) continue;
            int st = u.taskStatus.getOrDefault(taskId, -1);
            if (st != 1) throw new ApiError(400, st == 2 ? "already claimed" : "task not finished");
            u.taskStatus.put(taskId, 2);
            long gold = t.get("gold_num").getAsLong();
            long[] r = changeBalance(u, gold * 100, "task", "Task reward: " + t.get("title").getAsString());
            return new long[]{gold, r[0], r[1], r[2]};
        }
        throw new ApiError(404, "no such task");
    }

    Reward reward(User u, String kind, long coin) {
        Reward r = new Reward();
        r.recordId = nextId();
        r.uid = u.id;
        r.coin = coin;
        r.kind = kind;
        rewards.put(r.recordId, r);
        return r;
    }

    final Map<String, Long> vipSignRecords = new HashMap<>();

    /** VIP check-in list: one entry per day of the current week of VIP. */
    public synchronized JsonObject vipSignList(User u) {
        JsonObject o = new JsonObject();
        JsonArray coins = seed.getAsJsonArray("vip_sign_coins");
        JsonArray list = new JsonArray();
        JsonArray defaults = new JsonArray();
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
        long dayMs = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        int todayFmt = Integer.parseInt(f.format(new Date(now)));
        for (int i = 0; i < coins.size(); i++) {
            JsonObject d = new JsonObject();
            d.addProperty("coin", coins.get(i).getAsLong());
            d.addProperty("day_num", i + 1);
            d.addProperty("pay_order_id", "");
            d.addProperty("record_id", 0);
            d.addProperty("stat", 0);
            d.addProperty("date_format", 0);
            defaults.add(d);
        }
        if (u.isVip()) {
            for (int i = 0; i < coins.size(); i++) {
                int fmt = Integer.parseInt(f.format(new Date(now + i * dayMs)));
                String key = u.id + ":" + fmt;
                Long rid = vipSignRecords.get(key);
                if (rid == null) {
                    rid = reward(u, "vip_sign", coins.get(i).getAsLong()).recordId;
                    vipSignRecords.put(key, rid);
                }
                Reward r = rewards.get(rid);
                JsonObject d = new JsonObject();
                d.addProperty("coin", r.coin);
                d.addProperty("day_num", i + 1);
                d.addProperty("pay_order_id", "");
                d.addProperty("record_id", rid);
                d.addProperty("stat", r.drawn ? 2 : fmt == todayFmt ? 1 : 0);
                d.addProperty("date_format", fmt);
                list.add(d);
            }
        }
        o.add("list", list);
        o.add("default_list", defaults);
        o.addProperty("current_date_format", todayFmt);
        return o;
    }

    /** sign/draw by record_id. Returns {before, after, recordId}. */
    public synchronized long[] drawReward(User u, long recordId) {
        Reward r = rewards.get(recordId);
        if (r == null || r.uid != u.id) throw new ApiError(404, "no such record");
        if (r.drawn) throw new ApiError(400, "already claimed");
        if (r.kind.equals("vip_sign")) {
            String key = null;
            for (Map.Entry<String, Long> e : vipSignRecords.entrySet()) if (e.getValue() == recordId) key = e.getKey();
            if (key == null || !key.endsWith(":" + today())) throw new ApiError(400, "not today");
        }
        if (r.kind.equals("free_activity") && System.currentTimeMillis() > u.freeActivityEnd) throw new ApiError(400, "expired");
        r.drawn = true;
        return changeBalance(u, r.coin, r.kind, r.kind.equals("vip_sign") ? "VIP check-in" : r.kind.equals("weekly_bonus") ? "Weekly bonus" : "Free coins");
    }

    public synchronized JsonObject activeInfo(User u) {
        JsonObject fa = seed.getAsJsonObject("free_activity");
        if (u.freeActivityRecord == 0) {
            u.freeActivityRecord = reward(u, "free_activity", fa.get("free_coin").getAsLong()).recordId;
            u.freeActivityEnd = System.currentTimeMillis() + fa.get("duration_seconds").getAsLong() * 1000;
        }
        Reward r = rewards.get(u.freeActivityRecord);
        long left = Math.max(0, (u.freeActivityEnd - System.currentTimeMillis()) / 1000);
        JsonObject o = new JsonObject();
        JsonObject f = new JsonObject();
        f.addProperty("duration", left);
        f.addProperty("free_coin", r.coin);
        f.addProperty("record_id", r.recordId);
        o.add("free_activity", f);
        o.addProperty("show", !r.drawn && left > 0);
        return o;
    }

    int levelRangeIndex(int level) {
        JsonArray ranges = seed.getAsJsonObject("levels").getAsJsonArray("level_ranges");
        for (int i = 0; i < ranges.size(); i++) {
            JsonObject r = ranges.get(i).getAsJsonObject();
            if (level >= r.get("level_start").getAsInt() && level <= r.get("level_end").getAsInt()) return i;
        }
        return 0;
    }

    final Map<String, Long> weeklyBonusRecords = new HashMap<>();

    public synchronized JsonObject levelConfigs(User u) {
        JsonObject lv = seed.getAsJsonObject("levels");
        JsonObject o = new JsonObject();
        // Index of the user's level range: the sign dialog shows ranges from here on.
        o.addProperty("levelInterval", levelRangeIndex(u.level));
        o.addProperty("exp", u.exp);
        o.addProperty("level", u.level);
        boolean signed = today().equals(u.lastLevelSignDay);
        o.addProperty("today_sign", signed);
        o.addProperty("continue_sign_days", u.continueSignDays);
        o.add("configs", lv.getAsJsonArray("configs").deepCopy());
        JsonArray ranges = lv.getAsJsonArray("level_ranges").deepCopy();
        int mine = levelRangeIndex(u.level);
        String week = new SimpleDateFormat("yyyy-ww", Locale.US).format(new Date());
        for (int i = 0; i < ranges.size(); i++) {
            JsonObject r = ranges.get(i).getAsJsonObject();
            long bonus = Long.parseLong(r.get("weekly_bonus").getAsString());
            JsonObject perm = new JsonObject();
            perm.addProperty("permission", "weekly_bonus");
            perm.addProperty("value", String.valueOf(bonus / 100));
            int stat = 0;
            long rid = 0;
            if (i == mine && bonus > 0) {
                String key = u.id + ":" + week;
                Long id = weeklyBonusRecords.get(key);
                if (id == null) {
                    id = reward(u, "weekly_bonus", bonus).recordId;
                    weeklyBonusRecords.put(key, id);
                }
                rid = id;
                stat = rewards.get(id).drawn ? 2 : 1;
            }
            perm.addProperty("stat", stat);
            perm.addProperty("record_id", rid);
            r.add("weekly_bonusPermission", perm);
            JsonArray perms = new JsonArray();
            perms.add(perm.deepCopy());
            r.add("permissions", perms);
            r.addProperty("weekly_bonus", String.valueOf(bonus / 100));
            for (JsonElement wb : r.getAsJsonArray("weekly_bonus_list")) {
                JsonObject w = wb.getAsJsonObject();
                w.addProperty("coin", w.get("coin").getAsLong() * 100);
            }
        }
        o.add("level_ranges", ranges);
        return o;
    }

    /** level/sign/draw: one per day; the coin is the current range's weekly_bonus_list entry for the streak day. */
    public synchronized long[] levelSign(User u) {
        String t = today();
        if (t.equals(u.lastLevelSignDay)) throw new ApiError(400, "already signed today");
        if (u.exp == 0) throw new ApiError(400, "level check-in unlocks after the first spending");
        String yesterday = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        u.continueSignDays = yesterday.equals(u.lastLevelSignDay) ? u.continueSignDays % 7 + 1 : 1;
        u.lastLevelSignDay = t;
        JsonArray list = seed.getAsJsonObject("levels").getAsJsonArray("level_ranges").get(levelRangeIndex(u.level)).getAsJsonObject().getAsJsonArray("weekly_bonus_list");
        long coin = list.get(Math.min(list.size(), u.continueSignDays) - 1).getAsJsonObject().get("coin").getAsLong();
        finishTask(u, "level_sign");
        return changeBalance(u, coin * 100, "level_sign", "Level check-in day " + u.continueSignDays);
    }

    // ---------------------------------------------------------------- goods & orders

    public synchronized JsonObject goods(User u, int productType, int countryId) {
        JsonObject prices = seed.getAsJsonObject("country_prices");
        JsonObject cp = prices.has(String.valueOf(countryId)) ? prices.getAsJsonObject(String.valueOf(countryId)) : prices.getAsJsonObject("1");
        double rate = cp.get("rate").getAsDouble();
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            int type = g.get("product_type").getAsInt();
            if (!listedAs(type, productType)) continue;
            if (type == 3 && (u.payCoins > 0 || System.currentTimeMillis() > u.registerAt + g.get("expire_hours").getAsLong() * 3600 * 1000)) continue;
            long price = Math.round(g.get("price").getAsLong() * rate);
            long initial = Math.round(g.get("initial_price").getAsLong() * rate);
            boolean dec = cp.get("support_decimal").getAsBoolean();
            String symbol = cp.get("symbol").getAsString();
            boolean behind = cp.get("symbol_behind").getAsBoolean();
            JsonObject o = new JsonObject();
            o.addProperty("product_id", g.get("product_id").getAsLong());
            o.addProperty("product_type", type);
            o.addProperty("sku", g.get("sku").getAsString());
            o.addProperty("title", g.get("title").getAsString());
            o.addProperty("coin", String.valueOf(g.get("coin").getAsLong()));
            o.addProperty("initial_coin", String.valueOf(g.get("initial_coin").getAsLong()));
            o.addProperty("free", String.valueOf(g.get("free").getAsLong()));
            o.addProperty("level_bonus", String.valueOf(g.get("level_bonus").getAsLong()));
            o.addProperty("price", String.valueOf(price));
            o.addProperty("initial_price", String.valueOf(initial));
            o.addProperty("show_price", showPrice(price, symbol, behind, dec));
            o.addProperty("show_initial_price", showPrice(initial, symbol, behind, dec));
            o.addProperty("symbol", symbol);
            o.addProperty("symbol_behind", behind);
            o.addProperty("currency", cp.get("currency").getAsString());
            o.addProperty("discount", g.get("discount").getAsFloat());
            o.addProperty("sort", String.valueOf(g.get("sort").getAsInt()));
            o.addProperty("support_decimal", dec);
            o.addProperty("expire", type == 3 ? u.registerAt + g.get("expire_hours").getAsLong() * 3600 * 1000 : 0);
            JsonArray channels = new JsonArray();
            for (JsonElement ce : seed.getAsJsonArray("channels")) {
                JsonObject ch = ce.getAsJsonObject();
                JsonArray only = ch.getAsJsonArray("countries");
                if (only.size() > 0 && !only.contains(new com.google.gson.JsonPrimitive(countryId))) continue;
                JsonObject c = new JsonObject();
                c.addProperty("channel", ch.get("channel").getAsString());
                c.addProperty("name", ch.get("name").getAsString());
                c.addProperty("icon", ch.get("icon").getAsString());
                c.addProperty("payType", ch.get("payType").getAsInt());
                c.addProperty("sort", ch.get("sort").getAsLong());
                c.addProperty("price", price);
                c.addProperty("usd_price", g.get("price").getAsLong());
                c.addProperty("currency", cp.get("currency").getAsString());
                c.addProperty("symbol", symbol);
                c.addProperty("symbol_behind", behind);
                c.addProperty("show_price", showPrice(price, symbol, behind, dec));
                c.addProperty("show_initial_price", showPrice(initial, symbol, behind, dec));
                channels.add(c);
            }
            o.add("channels", channels);
            out.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("goldGoods", out);
        data.add("vip_privileges", seed.getAsJsonArray("vip_privileges").deepCopy());
        JsonObject lc = new JsonObject();
        for (JsonElement e : seed.getAsJsonObject("levels").getAsJsonArray("configs")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("level").getAsInt() == u.level) {
                lc.addProperty("avatarFrame", c.get("avatarFrame").getAsString());
                lc.addProperty("begin", c.get("begin").getAsLong());
                lc.addProperty("end", c.get("end").getAsLong());
                lc.addProperty("icon", c.get("icon").getAsString());
                lc.addProperty("level", u.level);
                lc.addProperty("uid", u.id);
            }
        }
        data.add("level_config", lc);
        return data;
    }

    /**
     * Whether a good or order of this product type is listed when the app asks for productType (0 for all): the
     * first-recharge good (3) is a coin good (1), so the recharge screens and the coin purchase history show it.
     */
    static boolean listedAs(int type, int productType) {
        return productType == 0 || type == productType || (productType == 1 && type == 3);
    }

    static String showPrice(long cents, String symbol, boolean behind, boolean dec) {
        String n = dec ? String.format(Locale.US, "%.2f", cents / 100.0) : String.valueOf(cents / 100);
        return behind ? n + " " + symbol : symbol + n;
    }

    JsonObject goodSeed(long productId) {
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("product_id").getAsLong() == productId) return e.getAsJsonObject();
        }
        return null;
    }

    public synchronized Order createOrder(User u, JsonObject b) {
        long productId = b.get("product_id").getAsLong();
        JsonObject g = goodSeed(productId);
        if (g == null) throw new ApiError(404, "no such product");
        int countryId = b.has("country_id") ? b.get("country_id").getAsInt() : u.countryId;
        JsonObject prices = seed.getAsJsonObject("country_prices");
        JsonObject cp = prices.has(String.valueOf(countryId)) ? prices.getAsJsonObject(String.valueOf(countryId)) : prices.getAsJsonObject("1");
        Order o = new Order();
        o.payOrderId = "PO" + nextId();
        o.uid = u.id;
        o.productId = productId;
        o.productType = g.get("product_type").getAsInt();
        o.channel = str(b, "channel", "Google");
        o.payType = b.has("pay_type") ? b.get("pay_type").getAsLong() : 1;
        o.createdAt = System.currentTimeMillis();
        o.price = Math.round(g.get("price").getAsLong() * cp.get("rate").getAsDouble());
        o.currency = cp.get("currency").getAsString();
        o.gold = g.get("coin").getAsLong();
        o.path = str(b, "path", "");
        o.anchorId = b.has("anchor_id") ? b.get("anchor_id").getAsLong() : 0;
        orders.put(o.payOrderId, o);
        return o;
    }

    public synchronized List<Order> orders(User u, int productType) {
        List<Order> l = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.uid == u.id && listedAs(o.productType, productType)) l.add(0, o);
        }
        return l;
    }

    public synchronized JsonObject orderJson(Order o) {
        JsonObject r = new JsonObject();
        JsonObject g = goodSeed(o.productId);
        r.addProperty("createdAt", o.createdAt);
        r.addProperty("currency", o.currency);
        r.addProperty("gold", o.gold);
        r.addProperty("id", Long.parseLong(o.payOrderId.substring(2)));
        // The app shows these as they come: the price in the order's currency, as the goods show it.
        String shown = String.valueOf(o.price);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("country_prices").entrySet()) {
            JsonObject cp = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject() : null;
            if (cp != null && cp.get("currency").getAsString().equals(o.currency)) {
                shown = showPrice(o.price, cp.get("symbol").getAsString(), cp.get("symbol_behind").getAsBoolean(), cp.get("support_decimal").getAsBoolean());
            }
        }
        r.addProperty("initial_price", shown);
        r.addProperty("orderId", o.payOrderId);
        r.addProperty("outOrderId", o.outOrderId);
        r.addProperty("pay_channel", o.channel);
        r.addProperty("real_price", shown);
        r.addProperty("stat", (long) o.payStatus);
        // VIP goods are titled by their term ("Monthly"), which the app shows with " VIP".
        r.addProperty("desc", g == null ? "" : g.get("title").getAsString() + (o.productType == 2 ? " VIP" : ""));
        return r;
    }

    // ---------------------------------------------------------------- misc

    public synchronized JsonObject languagePack() {
        JsonObject l = seed.getAsJsonObject("language").deepCopy();
        l.addProperty("md5", md5(gson.toJson(seed.getAsJsonObject("language"))));
        return l;
    }

    public synchronized JsonObject resources() {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("resources")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("app_id", app().get("app_id").getAsInt());
            list.add(r);
        }
        o.add("list", list);
        o.addProperty("md5", md5(gson.toJson(list)));
        return o;
    }

    public synchronized JsonObject callTags() {
        JsonObject o = new JsonObject();
        JsonArray good = new JsonArray();
        JsonArray bad = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("call_tags")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject x = new JsonObject();
            x.addProperty("id", t.get("id").getAsInt());
            x.addProperty("title", t.get("title").getAsString());
            x.addProperty("check", false);
            (t.get("good").getAsBoolean() ? good : bad).add(x);
        }
        o.add("goodTagList", good);
        o.add("badTagList", bad);
        return o;
    }
}
