package server;

import server.Store.Order;
import server.Store.User;
import server.StubServer.ApiException;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static server.StubServer.obj;
import static server.StubServer.ok;

/** Earnings worked out from the orders kept: per account (all, one Taobao nick, one adzone), per period and per month. */
final class ProfitHandler {
    private final StubServer server;
    private final Store store;

    ProfitHandler(StubServer server) { this.server = server; this.store = server.store; }

    void register() {
        server.route("/api/order/myAccountPID.do", this::account);
        server.route("/api/order/accountByMonthPID.do", this::month);
        server.route("/api/order/list.do", this::orders);   // from the order list page
        // Stand-in for the affiliate platforms' order feed: records or updates an order.
        server.route("/stub/order.do", this::recordOrder);
    }

    /** Which of the user's orders the query names: all=1, taobao_nick=..., or adid=... */
    private Predicate<Order> selector(Call c, User u) {
        if ("1".equals(c.param("all"))) return o -> true;
        String nick = c.param("taobao_nick");
        if (nick != null && !nick.isEmpty()) {
            if (u.taobao.stream().noneMatch(a -> a.nick.equals(nick))) throw new ApiException("淘宝账户不存在");
            return o -> nick.equals(o.taobaoNick);
        }
        String adid = c.param("adid");
        if (adid != null && !adid.isEmpty()) {
            if (u.pids.stream().noneMatch(p -> String.valueOf(p.id).equals(adid))) throw new ApiException("推广位不存在");
            return o -> String.valueOf(o.adzoneId).equals(adid);
        }
        throw new ApiException("请选择账户");
    }

    /** Order count, own commission and the share from invitees' orders, in fen, for days from..to. */
    static Map<String, Object> figures(Store store, User u, Predicate<Order> which, LocalDate from, LocalDate to, boolean withShare) {
        int count = 0, prefee = 0, share = 0;
        for (Order o : store.orders) {
            if (o.status.equals("refunded") || o.date.isBefore(from) || o.date.isAfter(to)) continue;
            if (o.userId == u.id && which.test(o)) { count++; prefee += o.commission; }
            if (withShare && invitedBy(store, o.userId, u)) share += shareOf(store, o);
        }
        return obj("ordernum", count, "prefee", prefee, "shareFee", share);
    }

    private static boolean invitedBy(Store store, long userId, User inviter) {
        User buyer = store.users.get(userId);
        return buyer != null && buyer.inviterId != null && buyer.inviterId == inviter.id;
    }

    private static int shareOf(Store store, Order o) { return o.commission * store.config("shareRate") / 100; }

    /** Settled earnings so far (own plus share), in fen. */
    static int income(Store store, User u) {
        int sum = 0;
        for (Order o : store.orders) {
            if (!o.status.equals("settled")) continue;
            if (o.userId == u.id) sum += o.commission;
            if (invitedBy(store, o.userId, u)) sum += shareOf(store, o);
        }
        return sum;
    }

    static int balance(Store store, User u) { return income(store, u) - u.withdrawn; }

    private Map<String, Object> totals(User u) {
        int income = income(store, u), balance = income - u.withdrawn;
        return obj("income", income, "balance", balance, "withdraw_balance", balance);
    }

    private Object account(Call c) {
        User u = c.requireUser();
        Predicate<Order> which = selector(c, u);
        boolean share = "1".equals(c.param("all"));
        LocalDate today = LocalDate.now();
        Map<String, Object> data = totals(u);
        data.put("today", figures(store, u, which, today, today, share));
        data.put("yestoday", figures(store, u, which, today.minusDays(1), today.minusDays(1), share));
        data.put("7days", figures(store, u, which, today.minusDays(6), today, share));
        data.put("month", figures(store, u, which, today.withDayOfMonth(1), today, share));
        return ok("", data);
    }

    private Object month(Call c) {
        User u = c.requireUser();
        Predicate<Order> which = selector(c, u);
        YearMonth m;
        try { m = YearMonth.parse(c.required("month", "请选择月份"), DateTimeFormatter.ofPattern("yyyyMM")); }
        catch (DateTimeParseException e) { throw new ApiException("月份格式应为yyyyMM"); }
        Map<String, Object> data = totals(u);
        data.put("month", figures(store, u, which, m.atDay(1), m.atEndOfMonth(), "1".equals(c.param("all"))));
        return ok("", data);
    }

    private Object orders(Call c) {
        User u = c.requireUser();
        String type = c.param("type", ""), account = c.param("account", "");
        List<Object> list = new ArrayList<>();
        for (int n = store.orders.size() - 1; n >= 0; n--) {
            Order o = store.orders.get(n);
            if (o.userId != u.id) continue;
            if (type.equals("taobao") && !account.equals(o.taobaoNick)) continue;
            if (type.equals("pid") && !account.equals(String.valueOf(o.adzoneId))) continue;
            Store.Item i = store.item(o.itemId);
            list.add(obj("id", o.id, "itemId", o.itemId, "title", i == null ? o.itemId : i.title, "count", o.count,
                    "commission", o.commission, "status", o.status, "date", o.date.toString()));
        }
        return ok("", obj("list", GoodsHandler.page(c, list)));
    }

    private Object recordOrder(Call c) {
        if (c.param("orderId") != null) {
            long id = Long.parseLong(c.param("orderId"));
            Order o = store.orders.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new ApiException("订单不存在"));
            o.status = status(c.required("status", "缺少状态"));
            return ok("", obj("id", o.id, "status", o.status));
        }
        User u = c.param("userId") != null ? store.userById(c.param("userId")) : store.byMobile.get(c.param("mobile", ""));
        if (u == null) throw new ApiException("用户不存在");
        Store.Item i = store.item(c.required("itemId", "缺少商品"));
        if (i == null) throw new ApiException("商品不存在");
        Order o = new Order();
        o.id = store.nextOrderId++;
        o.userId = u.id;
        o.itemId = i.unionItemId;
        o.count = Math.max(1, c.intParam("count", 1));
        o.status = status(c.param("status", "paid"));
        o.date = LocalDate.now().minusDays(Math.max(0, c.intParam("daysAgo", 0)));
        o.commission = (int) Math.round(i.salePrice * o.count * i.commissionRate);   // fen: yuan * rate% * 100
        if (i.sourceId == 1) {
            String adid = c.param("adid");
            Store.Pid pid = u.pids.stream().filter(p -> adid == null || String.valueOf(p.id).equals(adid)).findFirst()
                    .orElseThrow(() -> new ApiException("用户没有该淘宝推广位"));
            o.adzoneId = pid.id;
            o.taobaoNick = pid.taobaoNick;
        }
        store.orders.add(o);
        store.message(u, 3, "新订单", i.title + " ×" + o.count + "，预估收益 " + GoodsHandler.money(o.commission / 100.0) + " 元", "/action/order/list.html");
        return ok("", obj("id", o.id, "commission", o.commission, "adzone_id", o.adzoneId, "date", o.date.toString()));
    }

    private static String status(String s) {
        if (!List.of("paid", "settled", "refunded").contains(s)) throw new ApiException("状态应为 paid, settled 或 refunded");
        return s;
    }
}
