package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/** Everything the stand-in knows: the catalogue from the data file, and users, sessions and their records in memory. */
final class Store {
    // ---- catalogue (read from the data file) ----
    static final class Item {
        int id, sourceId, userType, couponAmount, volume, videoCount, authorCount;
        String unionItemId, category, title, nick;
        double salePrice, zkFinalPrice, commissionRate;
        boolean freeShipment;
        List<String> tags = List.of();
        /** Expected commission for one sale, in yuan. */
        double income() { return Math.round(salePrice * commissionRate) / 100.0; }
    }

    static final class Category {
        int id, sourceId, hasOrderBy;
        String name, categoryValue;
        List<Category> children = List.of();
    }

    static final class Hobby { int id; String name; List<String> categories = List.of(); }
    static final class Banner { int id; String image, url; }
    static final class Activity {
        String title, bgColor, contentUrl, coverImage;
        int showType;
        List<Activity> children;
        List<String> items;
    }
    static final class Article { int id; String title, cover, createTime; List<String> tags = List.of(); List<String> body = List.of(); int accessNum; }
    static final class Bin { String prefix, bank, name, cardType; int length; }
    static final class Place { double lat, lng; String province, city, district; }
    static final class Page { String title; List<String> body = List.of(); }

    static final class Catalogue {
        JsonObject config;
        List<Category> categories;
        List<Item> items;
        List<Hobby> hobbies;
        Map<String, Integer> hotWords;
        List<Banner> homeBanners, itemBanners;
        List<Activity> activities;
        List<Article> articles;
        List<Bin> bins;
        List<Place> places;
        Map<String, Page> pages;
    }

    // ---- people and their records (in memory) ----
    static final class Third {
        String account, avatar, pid;
        int status = 1;
        List<Integer> hobbies = new ArrayList<>();
    }
    static final class TaobaoAccount { String nick; long expires; }
    static final class Pid { long id; String name; String taobaoNick; }
    /** A submission waiting for review: status 0 reviewing, 1 passed, 10 refused. */
    static final class Review {
        Map<String, String> fields = new LinkedHashMap<>();
        int status;
        String reason = "";
    }
    static final class Message {
        String title, message, created, url = "";
        int type, status;
    }
    static final class Order {
        long id, userId, adzoneId;
        String itemId, taobaoNick, status;
        int count, commission;   // commission in fen
        LocalDate date;
    }
    static final class User {
        long id;
        String mobile, nick, inviteCode, pushToken, pushPlatform, deviceId, wxOpenId, wxNick, juliangCookies;
        Long inviterId;
        Third douyin, kuaishou;
        String douyinAuthCode;
        final List<TaobaoAccount> taobao = new ArrayList<>();
        final List<Pid> pids = new ArrayList<>();
        Review bank, identity;
        boolean zhima;
        final LinkedHashSet<String> marks = new LinkedHashSet<>();
        final List<Message> messages = new ArrayList<>();
        final List<String> queries = new ArrayList<>();
        int suggestCursor;
        int withdrawn;   // fen
        String location;
    }
    static final class SmsCode { String code; long expires; long issued; int tries; }
    /** A Douyin sign-in in progress: by SMS code, or by the user texting `content` to the channel number. */
    static final class DouyinLogin { long userId; String mobile, code, content, ticket; boolean received, verified; }

    final Catalogue cat;
    final Consumer<String> log;
    final SecureRandom random = new SecureRandom();
    final byte[] ossSecret = new byte[20];
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> byMobile = new HashMap<>();
    final Map<String, Long> sessions = new ConcurrentHashMap<>();
    final Map<String, SmsCode> codes = new HashMap<>();
    final Map<String, DouyinLogin> douyinLogins = new HashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final Map<String, Integer> searchCounts = new HashMap<>();
    /** Share keys (tb_key) -> "userId:unionItemId". */
    final Map<String, String> shareKeys = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, Item> itemsByUnionId = new LinkedHashMap<>();
    long nextUserId = 10001, nextOrderId = 1, nextAdzone = 11000001;
    int anonymousCursor;

    Store(Path dataFile, Consumer<String> log) throws IOException {
        this.log = log;
        this.cat = StubServer.GSON.fromJson(Files.readString(dataFile, StandardCharsets.UTF_8), Catalogue.class);
        for (Item i : cat.items) itemsByUnionId.put(i.unionItemId, i);
        searchCounts.putAll(cat.hotWords);
        random.nextBytes(ossSecret);
    }

    /** stubs/server/catalogue.json: from -Dstub.data, the working folder, or beside the compiled classes. */
    static Path defaultDataFile() {
        String p = System.getProperty("stub.data");
        if (p != null) return Path.of(p);
        Path local = Path.of("stubs", "server", "catalogue.json");
        if (Files.exists(local)) return local;
        try {
            Path classes = Path.of(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            Path beside = classes.resolve("../../stubs/server/catalogue.json").normalize();
            if (Files.exists(beside)) return beside;
        } catch (URISyntaxException | RuntimeException ignored) { }
        return local;
    }

    int config(String key) { return cat.config.get(key).getAsInt(); }

    String configText(String key) { return cat.config.get(key).getAsString(); }

    // ---- users ----
    User userByToken(String token) {
        if (token == null || token.isBlank()) return null;
        Long id = sessions.get(token.trim());
        return id == null ? null : users.get(id);
    }

    User userById(String id) {
        try { return users.get(Long.parseLong(id.trim())); } catch (NumberFormatException e) { return null; }
    }

    User userByInviteCode(String code) {
        for (User u : users.values()) if (u.inviteCode.equalsIgnoreCase(code.trim())) return u;
        return null;
    }

    User newUser(String mobile) {
        User u = new User();
        u.id = nextUserId++;
        u.mobile = mobile;
        u.nick = "用户" + mobile.substring(mobile.length() - 4);
        do { u.inviteCode = randomText("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 8); } while (userByInviteCode(u.inviteCode) != null);
        users.put(u.id, u);
        byMobile.put(mobile, u);
        message(u, 1, "欢迎加入", "您的邀请码是 " + u.inviteCode + "，分享给好友一起赚佣金。", "/action/article/1.html");
        return u;
    }

    String newSession(User u) {
        String token = randomText("0123456789abcdef", 32);
        sessions.put(token, u.id);
        return token;
    }

    // ---- SMS codes: one live code per mobile, written to the log instead of texted ----
    SmsCode issueCode(String mobile) {
        SmsCode old = codes.get(mobile);
        long now = System.currentTimeMillis();
        if (old != null && now - old.issued < 60_000) throw new StubServer.ApiException("验证码已发送，请" + (60 - (now - old.issued) / 1000) + "秒后再试");
        SmsCode c = new SmsCode();
        int digits = 4 + random.nextInt(3);
        c.code = randomText("0123456789", digits);
        c.issued = now;
        c.expires = now + 5 * 60_000;
        codes.put(mobile, c);
        log.accept("[sms] code for " + mobile + ": " + c.code);
        return c;
    }

    /** Checks and, when right, uses up the mobile's code. Five wrong tries void it. */
    void checkCode(String mobile, String code) {
        SmsCode c = codes.get(mobile);
        if (c == null || c.expires < System.currentTimeMillis()) throw new StubServer.ApiException("验证码已失效，请重新获取");
        if (!c.code.equals(code == null ? "" : code.trim())) {
            if (++c.tries >= 5) codes.remove(mobile);
            throw new StubServer.ApiException("验证码错误");
        }
        codes.remove(mobile);
    }

    void message(User u, int type, String title, String text, String url) {
        Message m = new Message();
        m.type = type;
        m.title = title;
        m.message = text;
        m.url = url == null ? "" : url;
        m.created = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        u.messages.add(0, m);
    }

    // ---- catalogue helpers ----
    Item item(String unionItemId) { return unionItemId == null ? null : itemsByUnionId.get(unionItemId.trim()); }

    /** A category (found among both levels) and the category values it covers. */
    Set<String> categoryValues(String value, int sourceId) {
        Set<String> out = new LinkedHashSet<>();
        for (Category c : cat.categories) {
            if (sourceId > 0 && c.sourceId != sourceId) continue;
            if (c.categoryValue.equals(value)) { out.add(c.categoryValue); for (Category ch : c.children) out.add(ch.categoryValue); }
            for (Category ch : c.children) if (ch.categoryValue.equals(value)) out.add(ch.categoryValue);
        }
        return out;
    }

    /** The top-level category an item's category belongs to. */
    Category topCategory(String value) {
        for (Category c : cat.categories) {
            if (c.categoryValue.equals(value)) return c;
            for (Category ch : c.children) if (ch.categoryValue.equals(value)) return c;
        }
        return null;
    }

    String randomText(String alphabet, int n) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }
}
