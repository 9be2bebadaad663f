package server;

import server.Store.Item;
import server.Store.User;
import server.StubServer.ApiException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static server.StubServer.obj;
import static server.StubServer.ok;

/** The catalogue: categories, banners, activities, lists, search with filters, suggestions, marks, sharing, articles, home and analysis. */
final class GoodsHandler {
    private final StubServer server;
    private final Store store;
    /** Highest score first, then by key: hot words, analysis categories and tags, suggestions. */
    private static final Comparator<Map.Entry<String, Integer>> BY_SCORE = Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey());

    GoodsHandler(StubServer server) { this.server = server; this.store = server.store; }

    void register() {
        server.route("/api/category/getHomeCategory.do", this::categories);
        server.route("/api/home/getBanner.do", c -> banners(c, store.cat.homeBanners));
        server.route("/api/item/getBanner.do", c -> banners(c, store.cat.itemBanners));
        server.route("/api/activity/getActivityList.do", this::activities);
        server.route("/api/search/getHotWords.do", this::hotWords);
        server.route("/api/home/getHomeInfoV3.do", this::homeInfo);
        server.route("/api/item/getSuggestPromotionsV4.do", this::suggested);
        server.route("/api/item/famousItems.do", c -> list(c, all(c), Comparator.comparingInt((Item i) -> -i.volume)));
        server.route("/api/item/highRateItems.do", c -> list(c, all(c).filter(i -> i.commissionRate >= store.config("highRateMin")),
                Comparator.comparingDouble((Item i) -> -i.commissionRate)));
        server.route("/api/item/search.do", this::search);
        server.route("/api/item/similarItems.do", this::similar);
        server.route("/api/item/getCategoryItems.do", this::categoryItems);
        server.route("/api/item/getMarkItems.do", this::marks);
        server.route("/api/item/deleteMark.do", this::deleteMarks);
        server.route("/api/item/addMark.do", this::addMark);   // from the product page
        server.route("/api/item/getShareInfo.do", this::shareInfo);
        server.route("/api/article/getHomeArticles.do", this::articles);
        server.route("/api/home/analysisV2.do", this::analysis);
        server.route("/sug", this::suggest);   // the Taobao suggestion host's path
    }

    // ---- JSON shapes the entities read ----
    Map<String, Object> goods(Call c, Item i, User u) {
        return obj("id", i.id, "sourceId", i.sourceId, "userType", i.userType, "unionItemId", i.unionItemId, "title", i.title,
                "nick", i.nick, "pictUrl", c.abs(picture(i, 0)), "sourceIcon", c.abs(sourceIcon(i.sourceId)),
                "salePrice", money(i.salePrice), "zkFinalPrice", money(i.zkFinalPrice), "couponAmount", i.couponAmount,
                "expectIncome", money(i.income()), "commissionRate", money(i.commissionRate), "volume", String.valueOf(i.volume),
                "freeShipment", i.freeShipment, "videoCount", i.videoCount, "isMarked", u != null && u.marks.contains(i.unionItemId));
    }

    static Map<String, Object> indexGoods(Call c, Item i) {
        return obj("unionItemId", i.unionItemId, "title", i.title, "pictUrl", c.abs(picture(i, 0)), "sourceIcon", c.abs(sourceIcon(i.sourceId)),
                "salePrice", money(i.salePrice), "expectIncome", money(i.income()), "videoCount", i.videoCount, "authorCount", i.authorCount);
    }

    static String picture(Item i, int n) { return "/img/goods/" + i.id + (n == 0 ? "" : "-" + n) + ".png"; }

    static String sourceIcon(int sourceId) { return "/img/source/" + sourceId + ".png"; }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    // ---- lists with filters, order and paging ----
    private Stream<Item> all(Call c) {
        int source = c.intParam("sourceId", 0);
        return store.cat.items.stream().filter(i -> source == 0 || i.sourceId == source);
    }

    /** Applies the filter view's parameters, its order (or the list's own), and the page asked for. */
    private Object list(Call c, Stream<Item> items, Comparator<Item> defaultOrder) {
        Double start = c.doubleParam("startPrice"), end = c.doubleParam("endPrice"), rate = c.doubleParam("startRate");
        boolean audit = "1".equals(c.param("audit")), coupon = "1".equals(c.param("hasCoupon"));
        List<Item> out = items
                .filter(i -> start == null || i.salePrice >= start)
                .filter(i -> end == null || i.salePrice <= end)
                .filter(i -> rate == null || i.commissionRate >= rate)
                .filter(i -> !audit || i.userType == 1)     // audited (brand / Tmall / self-run) shops only
                .filter(i -> !coupon || i.couponAmount > 0)
                .sorted(order(c.param("orderBy"), defaultOrder))
                .collect(Collectors.toList());
        return ok("", obj("list", page(c, out).stream().map(i -> goods(c, i, c.user())).collect(Collectors.toList()), "total", out.size()));
    }

    private static Comparator<Item> order(String orderBy, Comparator<Item> def) {
        if (orderBy == null || orderBy.isBlank()) return def;
        return switch (orderBy) {
            case "price_asc" -> Comparator.comparingDouble((Item i) -> i.salePrice).thenComparing(def);
            case "price_des" -> Comparator.comparingDouble((Item i) -> -i.salePrice).thenComparing(def);
            case "tk_rate_asc" -> Comparator.comparingDouble((Item i) -> i.commissionRate).thenComparing(def);
            case "tk_rate_des" -> Comparator.comparingDouble((Item i) -> -i.commissionRate).thenComparing(def);
            default -> throw new ApiException("不支持的排序: " + orderBy);
        };
    }

    static <T> List<T> page(Call c, List<T> all) {
        int page = Math.max(1, c.intParam("pageIndex", 1)), size = Math.max(1, Math.min(100, c.intParam("pageSize", 20)));
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** Every word of the query must appear in the title, shop, tags or category name. */
    private boolean matches(Item i, String[] words) {
        Store.Category top = store.topCategory(i.category);
        String text = (i.title + " " + i.nick + " " + String.join(" ", i.tags) + " " + (top == null ? "" : top.name)).toLowerCase(Locale.ROOT);
        for (String w : words) if (!text.contains(w)) return false;
        return true;
    }

    private static String[] words(String q) { return q.toLowerCase(Locale.ROOT).trim().split("\\s+"); }

    private Object search(Call c) {
        String q = c.param("query", "").trim();
        User u = c.user();
        if (!q.isEmpty() && c.intParam("pageIndex", 1) == 1) {
            store.searchCounts.merge(q, 1, Integer::sum);
            if (u != null) { u.queries.add(q); if (u.queries.size() > 20) u.queries.remove(0); }
        }
        String[] words = words(q);
        // Default order: items whose title has the words first, then by sales.
        Comparator<Item> relevance = Comparator.comparingInt((Item i) -> -titleHits(i, words)).thenComparingInt(i -> -i.volume);
        return list(c, all(c).filter(i -> q.isEmpty() || matches(i, words)), relevance);
    }

    private static int titleHits(Item i, String[] words) {
        int n = 0;
        for (String w : words) if (i.title.toLowerCase(Locale.ROOT).contains(w)) n++;
        return n;
    }

    private Object similar(Call c) {
        Map<String, Integer> interest = interest(c.user());
        return list(c, all(c), Comparator.comparingInt((Item i) -> -interest.getOrDefault(topValue(i), 0)).thenComparingInt(i -> -i.volume));
    }

    private Object categoryItems(Call c) {
        String value = c.required("categoryValue", "缺少分类");
        Set<String> values = store.categoryValues(value, c.intParam("sourceId", 0));
        if (values.isEmpty()) throw new ApiException("分类不存在");
        return list(c, all(c).filter(i -> values.contains(i.category)), Comparator.comparingInt((Item i) -> -i.volume));
    }

    // ---- marks ----
    private Object marks(Call c) {
        User u = c.requireUser();
        List<String> ids = new ArrayList<>(u.marks);
        java.util.Collections.reverse(ids);   // newest first
        List<Object> list = new ArrayList<>();
        for (String id : ids) list.add(goods(c, store.item(id), u));
        return ok("", obj("list", list));
    }

    private Object deleteMarks(Call c) {
        User u = c.requireUser();
        int removed = 0;
        for (String id : c.required("itemId", "请选择商品").split(",")) if (u.marks.remove(id.trim())) removed++;
        if (removed == 0) throw new ApiException("收藏不存在");
        return ok("取消收藏成功", obj("count", removed));
    }

    private Object addMark(Call c) {
        User u = c.requireUser();
        Item i = store.item(c.required("itemId", "请选择商品"));
        if (i == null) throw new ApiException("商品不存在");
        u.marks.remove(i.unionItemId);
        u.marks.add(i.unionItemId);
        return ok("收藏成功", null);
    }

    // ---- sharing ----
    private Object shareInfo(Call c) {
        User sharer = store.userById(c.required("userId", "缺少用户"));
        if (sharer == null) throw new ApiException("用户不存在");
        User caller = c.user();
        if (caller != null && caller != sharer) throw new ApiException("只能分享自己的推广链接");
        Item i = store.item(c.required("itemId", "缺少商品"));
        if (i == null) throw new ApiException("商品不存在");
        String key = shareKey(sharer, i);
        String shareUrl = c.abs("/s/" + key);
        List<String> images = new ArrayList<>();
        for (int n = 0; n < 3; n++) images.add(c.abs(picture(i, n)));
        List<Object> videos = new ArrayList<>();
        for (int n = 1; n <= Math.min(3, i.videoCount); n++)
            videos.add(obj("aweme_id", i.id + "0" + n, "aweme_cover", c.abs("/img/video/" + i.id + "-" + n + ".png"),
                    "aweme_url", c.abs("/share/video/" + i.id + "-" + n)));
        String text = i.title + "\n【在售价】" + money(i.zkFinalPrice) + "元\n【券后价】" + money(i.salePrice) + "元\n【下单链接】" + shareUrl;
        return ok("", obj("tb_key", "￥" + key + "￥", "share_content", text, "video_type", videos.isEmpty() ? 0 : 1, "video_list", videos,
                "detail", obj("title", i.title, "salePrice", money(i.salePrice), "zkFinalPrice", money(i.zkFinalPrice),
                        "couponAmount", String.valueOf(i.couponAmount), "sourceIcon", c.abs(sourceIcon(i.sourceId)), "sourceId", i.sourceId,
                        "clickUrl", c.abs("/t/" + key), "shareUrl", shareUrl, "smallImages", images)));
    }

    /** One stable key per sharer and item; /t/KEY and /s/KEY resolve it. */
    private String shareKey(User u, Item i) {
        String value = u.id + ":" + i.unionItemId;
        for (Map.Entry<String, String> e : store.shareKeys.entrySet()) if (e.getValue().equals(value)) return e.getKey();
        String key;
        do { key = store.randomText("ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789", 11); } while (store.shareKeys.containsKey(key));
        store.shareKeys.put(key, value);
        return key;
    }

    // ---- home ----
    private Object categories(Call c) {
        return ok("", obj("list", store.cat.categories.stream().map(cat -> category(c, cat)).collect(Collectors.toList())));
    }

    private Map<String, Object> category(Call c, Store.Category cat) {
        return obj("id", cat.id, "sourceId", cat.sourceId, "name", cat.name, "image", c.abs("/img/category/" + cat.categoryValue + ".png"),
                "categoryValue", cat.categoryValue, "hasOrderBy", cat.hasOrderBy,
                "childCategoryList", cat.children.stream().map(ch -> category(c, ch)).collect(Collectors.toList()));
    }

    private Object banners(Call c, List<Store.Banner> banners) {
        List<Object> list = new ArrayList<>();
        for (Store.Banner b : banners) list.add(obj("id", b.id, "bannerImage", c.abs(b.image), "articleUrl", c.abs(b.url)));
        return ok("", obj("list", list));
    }

    private Object activities(Call c) {
        return ok("", obj("list", store.cat.activities.stream().map(a -> activity(c, a)).collect(Collectors.toList())));
    }

    private Map<String, Object> activity(Call c, Store.Activity a) {
        User u = c.user();
        return obj("title", a.title, "bgColor", a.bgColor, "contentUrl", c.abs(a.contentUrl), "showType", a.showType,
                "coverImage", a.coverImage == null ? "" : c.abs(a.coverImage),
                "childActivityList", a.children == null ? null : a.children.stream().map(ch -> activity(c, ch)).collect(Collectors.toList()),
                "itemList", a.items == null ? null : a.items.stream().map(store::item).map(i -> goods(c, i, u)).collect(Collectors.toList()));
    }

    private Object hotWords(Call c) {
        List<String> words = store.searchCounts.entrySet().stream()
                .sorted(BY_SCORE)
                .limit(10).map(Map.Entry::getKey).collect(Collectors.toList());
        return ok("", obj("list", words));
    }

    /** The items in the user's order of interest; the cursor picks the current batch. */
    private List<Item> batch(User u, boolean change) {
        Map<String, Integer> interest = interest(u);
        List<Item> ranked = store.cat.items.stream()
                .sorted(Comparator.comparingInt((Item i) -> -interest.getOrDefault(topValue(i), 0)).thenComparingInt(i -> -i.volume))
                .collect(Collectors.toList());
        int size = store.config("suggestBatch");
        int cursor = u == null ? store.anonymousCursor : u.suggestCursor;
        if (change) cursor = (cursor + size) % ranked.size();
        if (u == null) store.anonymousCursor = cursor; else u.suggestCursor = cursor;
        List<Item> out = new ArrayList<>();
        for (int n = 0; n < Math.min(size, ranked.size()); n++) out.add(ranked.get((cursor + n) % ranked.size()));
        return out;
    }

    private Object suggested(Call c) {
        List<Item> items = batch(c.user(), c.intParam("isChange", 0) == 1);
        return ok("", obj("list", items.stream().map(i -> indexGoods(c, i)).collect(Collectors.toList())));
    }

    private Object homeInfo(Call c) {
        User u = c.user();
        Map<String, Object> data = obj("suggest_promotions", batch(u, false).stream().map(i -> indexGoods(c, i)).collect(Collectors.toList()),
                "juliang_url", store.configText("juliangUrl"), "juliang_banner", c.abs(store.configText("juliangBanner")));
        if (u != null) {
            data.put("has_unread_msg", u.messages.stream().anyMatch(m -> m.status == 0));
            java.time.LocalDate y = java.time.LocalDate.now().minusDays(1);
            data.put("yesterday", ProfitHandler.figures(store, u, o -> true, y, y, true));
            data.put("user_task", obj("task_list", List.of(
                    task(c, "授权淘宝", !u.taobao.isEmpty(), "/action/setting/auth.html?platform=taobao"),
                    task(c, "绑定抖音", u.douyin != null, "/action/setting/auth.html?platform=douyin"),
                    task(c, "绑定快手", u.kuaishou != null, "/action/setting/auth.html?platform=kuaishou"),
                    task(c, "设置粉丝兴趣", (u.douyin != null && !u.douyin.hobbies.isEmpty()) || (u.kuaishou != null && !u.kuaishou.hobbies.isEmpty()),
                            "/action/setting/fans.html?platform=" + (u.douyin != null ? 2 : 1)),
                    task(c, "绑定银行卡", u.bank != null && u.bank.status == 1, "/action/order/cashOut.html"))));
        }
        return ok("", data);
    }

    private static Object task(Call c, String name, boolean done, String action) {
        return obj("icon", c.abs("/img/task/" + Math.abs(name.hashCode()) + ".png"), "name", name, "action", c.abs(action),
                "is_complete", done ? 1 : 0, "action_complete", "已完成", "action_uncomplete", "去完成");
    }

    private Object articles(Call c) {
        List<Store.Article> all = store.cat.articles.stream().sorted(Comparator.comparing((Store.Article a) -> a.createTime).reversed()).collect(Collectors.toList());
        List<Object> list = new ArrayList<>();
        for (Store.Article a : page(c, all))
            list.add(obj("title", a.title, "coverImage", c.abs(a.cover), "accessNum", a.accessNum, "createTime", a.createTime,
                    "detailUrl", c.abs("/action/article/" + a.id + ".html"), "tagList", a.tags.stream().map(t -> obj("name", t)).collect(Collectors.toList())));
        return ok("", obj("list", list, "total", all.size()));
    }

    // ---- interest: what the user marks, orders, searches for and says their fans like ----
    private String topValue(Item i) {
        Store.Category top = store.topCategory(i.category);
        return top == null ? i.category : top.categoryValue;
    }

    Map<String, Integer> interest(User u) {
        Map<String, Integer> score = new HashMap<>();
        if (u == null) return score;
        for (Store.Third t : new Store.Third[]{u.douyin, u.kuaishou}) {
            if (t == null) continue;
            for (Store.Hobby h : store.cat.hobbies)
                if (t.hobbies.contains(h.id))
                    for (String v : h.categories) { Store.Category top = store.topCategory(v); if (top != null) score.merge(top.categoryValue, 5, Integer::sum); }
        }
        for (String id : u.marks) { Item i = store.item(id); if (i != null) score.merge(topValue(i), 3, Integer::sum); }
        for (Store.Order o : store.orders) if (o.userId == u.id) { Item i = store.item(o.itemId); if (i != null) score.merge(topValue(i), 4, Integer::sum); }
        for (String q : u.queries) {
            Set<String> hit = new LinkedHashSet<>();
            for (Item i : store.cat.items) if (matches(i, words(q))) hit.add(topValue(i));
            for (String v : hit) score.merge(v, 1, Integer::sum);
        }
        return score;
    }

    private Object analysis(Call c) {
        User u = c.requireUser();
        Map<String, Integer> byValue = interest(u);
        Map<String, Integer> category = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : byValue.entrySet()) {
            Store.Category top = store.topCategory(e.getKey());
            category.merge(top == null ? e.getKey() : top.name, e.getValue(), Integer::sum);
        }
        Map<String, Integer> tagCount = new HashMap<>();
        for (String id : u.marks) { Item i = store.item(id); if (i != null) i.tags.forEach(t -> tagCount.merge(t, 1, Integer::sum)); }
        for (Store.Order o : store.orders) if (o.userId == u.id) { Item i = store.item(o.itemId); if (i != null) i.tags.forEach(t -> tagCount.merge(t, 2, Integer::sum)); }
        List<String> tags = tagCount.entrySet().stream().sorted(BY_SCORE)
                .limit(5).map(Map.Entry::getKey).collect(Collectors.toList());
        // The app draws one of five charts by the count, so only the five highest categories go out.
        Map<String, Integer> highest = new LinkedHashMap<>();
        category.entrySet().stream().sorted(BY_SCORE).limit(5).forEach(e -> highest.put(e.getKey(), e.getValue()));
        if (category.isEmpty()) return ok("暂无分析结果", obj("isEmpty", 1));
        return ok("", obj("isEmpty", 0, "result", obj("category", highest, "tags", tags)));
    }

    /** Suggestions for the search box in the Taobao host's shape: {"result":[[phrase, count], ...]}. */
    private Object suggest(Call c) throws java.io.IOException {
        // Unlike the Taobao suggestion host this imitates, the phrases here come only from this
        // server's catalogue tags, weighted by item volume, and from searches made against this
        // server.
        String q = c.param("q", "").trim().toLowerCase(Locale.ROOT);
        Map<String, Integer> phrases = new HashMap<>();
        if (!q.isEmpty()) {
            for (Item i : store.cat.items) {
                if (!matches(i, words(q))) continue;
                String head = i.tags.stream().filter(t -> t.toLowerCase(Locale.ROOT).contains(q)).findFirst().orElse(q);
                for (String t : i.tags) {
                    String p = t.toLowerCase(Locale.ROOT).contains(q) ? t : head + " " + t;
                    phrases.merge(p, i.volume, Integer::sum);
                }
            }
            store.searchCounts.forEach((w, n) -> { if (w.toLowerCase(Locale.ROOT).contains(q)) phrases.merge(w, n, Integer::sum); });
        }
        List<List<String>> result = phrases.entrySet().stream()
                .sorted(BY_SCORE)
                .limit(10).map(e -> List.of(e.getKey(), String.valueOf(e.getValue()))).collect(Collectors.toList());
        c.sendJson(obj("result", result));
        return null;
    }
}
