package server;

import server.Store.Item;
import server.Store.User;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static server.StubServer.obj;

/** The pages the app opens in its web view (/action/...), share landing pages, images, the video page and file, and the geocoder host. */
final class PageHandler {
    /** The page side of the app's WebViewJavascriptBridge, plus calls to this server with the session the bridge's "signature" handler gives. */
    private static final String BRIDGE_JS = """
            function setupWebViewJavascriptBridge(callback) {
              if (window.WebViewJavascriptBridge) { return callback(WebViewJavascriptBridge); }
              if (window.WVJBCallbacks) { return window.WVJBCallbacks.push(callback); }
              window.WVJBCallbacks = [callback];
              document.addEventListener('WebViewJavascriptBridgeReady', function () {
                var cbs = window.WVJBCallbacks || []; window.WVJBCallbacks = null;
                cbs.forEach(function (cb) { cb(WebViewJavascriptBridge); });
              }, false);
              var f = document.createElement('iframe'); f.style.display = 'none'; f.src = 'wvjbscheme://__BRIDGE_LOADED__';
              document.documentElement.appendChild(f);
              setTimeout(function () { document.documentElement.removeChild(f); }, 0);
            }
            function bridge(name, data, cb) {
              setupWebViewJavascriptBridge(function (b) { b.callHandler(name, data, cb || function () {}); });
            }
            function withSession(cb) {
              var t = new URLSearchParams(location.search).get('token');
              if (t) return cb({'x-hongren-http-key': t});
              bridge('signature', {url: location.href}, function (h) {
                if (typeof h === 'string') { try { h = JSON.parse(h); } catch (e) { h = {}; } }
                cb(h || {});
              });
            }
            function api(path, form, cb) {
              withSession(function (h) {
                var opt = {headers: h};
                if (form) { opt.method = 'POST'; h['Content-Type'] = 'application/x-www-form-urlencoded'; opt.body = new URLSearchParams(form).toString(); }
                fetch(path, opt).then(function (r) { return r.json(); }).then(cb);
              });
            }
            function note(text) { document.getElementById('note').textContent = text || ''; }
            function yuan(fen) { return (fen / 100).toFixed(2); }
            function esc(s) { var d = document.createElement('div'); d.textContent = s == null ? '' : String(s); return d.innerHTML; }
            """;

    private final StubServer server;
    private final Store store;
    private final Map<String, byte[]> images = new java.util.concurrent.ConcurrentHashMap<>();

    PageHandler(StubServer server) { this.server = server; this.store = server.store; }

    void register() {
        server.prefix("/action/", this::page);
        server.prefix("/img/", this::image);
        server.prefix("/share/video/", this::videoPage);
        server.prefix("/media/", this::media);
        server.prefix("/s/", this::shareLanding);
        server.prefix("/t/", this::shareClick);
        server.route("/geocoder/v2/", this::geocode);   // the geocoder host's path
        server.route("/geocoder/v2", this::geocode);
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String body, String script) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px}button{margin:4px 4px 4px 0;padding:8px 12px}"
                + "img{max-width:100%}table{border-collapse:collapse}td,th{border:1px solid #ddd;padding:4px}</style></head><body><h2>" + esc(title)
                + "</h2>" + body + "<p id=\"note\"></p><script>" + BRIDGE_JS + script + "</script></body></html>";
    }

    private Object page(Call c) throws IOException {
        String name = c.path.substring("/action/".length()).replaceAll("\\.html$", "");
        String html = switch (name) {
            case "shop/product" -> product(c);
            case "shop/recommend" -> html("为你推荐", "<div id=\"list\"></div><button onclick=\"load(1)\">换一批</button>", """
                    function load(change) {
                      api('/api/item/getSuggestPromotionsV4.do?isChange=' + change, null, function (r) {
                        if (r.state !== 'ok') return note(r.reason);
                        document.getElementById('list').innerHTML = r.data.list.map(function (g) {
                          return '<p><a href="/action/shop/product.html?id=' + g.unionItemId + '">' + esc(g.title) + '</a> 券后¥' + g.salePrice + ' 赚¥' + g.expectIncome + '</p>';
                        }).join('');
                      });
                    }
                    load(0);""");
            case "setting/auth" -> auth(c.param("platform", "taobao"));
            case "setting/fans" -> fans(c);
            case "order/list" -> html("订单明细", "<table id=\"list\"></table>", """
                    var q = new URLSearchParams(location.search);
                    api('/api/order/list.do?type=' + encodeURIComponent(q.get('type') || '') + '&account=' + encodeURIComponent(q.get('account') || '') + '&pageSize=100', null, function (r) {
                      if (r.state !== 'ok') return note(r.reason);
                      document.getElementById('list').innerHTML = '<tr><th>日期</th><th>商品</th><th>数量</th><th>佣金</th><th>状态</th></tr>' + r.data.list.map(function (o) {
                        return '<tr><td>' + o.date + '</td><td>' + esc(o.title) + '</td><td>' + o.count + '</td><td>' + yuan(o.commission) + '</td><td>' + o.status + '</td></tr>';
                      }).join('');
                      if (!r.data.list.length) note('暂无订单');
                    });""");
            case "order/money" -> html("收益明细", "<div id=\"sum\"></div>", """
                    api('/api/order/myAccountPID.do?all=1', null, function (r) {
                      if (r.state !== 'ok') return note(r.reason);
                      var d = r.data, row = function (n, p) { return '<tr><td>' + n + '</td><td>' + p.ordernum + '</td><td>' + yuan(p.prefee) + '</td><td>' + yuan(p.shareFee) + '</td></tr>'; };
                      document.getElementById('sum').innerHTML = '<p>累计收入 ¥' + yuan(d.income) + '，余额 ¥' + yuan(d.balance) + '</p><table><tr><th></th><th>订单</th><th>预估佣金</th><th>分享奖励</th></tr>'
                        + row('今日', d.today) + row('昨日', d.yestoday) + row('近7天', d['7days']) + row('本月', d.month) + '</table>';
                    });""");
            case "order/salesRanking" -> ranking();
            case "order/cashOut" -> html("提现", "<div id=\"info\"></div><input id=\"amount\" type=\"number\" placeholder=\"提现金额(元)\"><button onclick=\"cash()\">提现</button>", """
                    function load() {
                      api('/api/pay/readyWithdraw.do', null, function (b) {
                        api('/api/order/myAccountPID.do?all=1', null, function (r) {
                          if (r.state !== 'ok') return note(r.reason);
                          document.getElementById('info').innerHTML = '<p>可提现余额 ¥' + yuan(r.data.balance) + '</p><p>银行卡：'
                            + (b.data && b.data.bank_number ? esc(b.data.bank_name) + ' 尾号' + b.data.bank_number.slice(-4) + (b.data.bank_status === 1 ? '' : '（审核中或未通过）') : '未绑定') + '</p>';
                        });
                      });
                    }
                    function cash() {
                      var fen = Math.round(parseFloat(document.getElementById('amount').value || '0') * 100);
                      api('/api/pay/withdraw.do', {amount: fen}, function (r) { note(r.reason); load(); });
                    }
                    load();""");
            case "order/autsResult" -> html("审核结果", "<div id=\"info\"></div><button onclick=\"again()\">重新提交</button>", """
                    api('/api/pay/readyWithdraw.do', null, function (r) {
                      var s = r.data ? r.data.bank_status : -1;
                      document.getElementById('info').textContent = s === 10 ? '审核未通过：' + (r.reason || '') : s === 0 ? '审核中' : s === 1 ? '审核已通过' : '尚未提交';
                    });
                    function again() { bridge('browser', {url: 'hongren://app-host.example/profile/bindbank', close: true}); }""");
            case "invite" -> invite(c.param("code", ""));
            default -> textPage(name);
        };
        if (html == null) c.sendHtml(404, html("页面不存在", "<p>" + esc(c.path) + "</p>", ""));
        else c.sendHtml(200, html);
        return null;
    }

    private String textPage(String name) {
        if (name.startsWith("article/") && name.substring(8).matches("\\d+")) {
            int id = Integer.parseInt(name.substring(8));
            for (Store.Article a : store.cat.articles)
                if (a.id == id) {
                    a.accessNum++;
                    return html(a.title, "<p>" + esc(a.createTime) + " · " + a.accessNum + "人已了解</p>" + paragraphs(a.body), "");
                }
            return null;
        }
        Store.Page p = store.cat.pages.get(name);
        return p == null ? null : html(p.title, paragraphs(p.body), "");
    }

    private static String paragraphs(List<String> lines) {
        StringBuilder sb = new StringBuilder();
        for (String l : lines) sb.append("<p>").append(esc(l)).append("</p>");
        return sb.toString();
    }

    /** The product page: buy (openAliPage for Taobao, openJdPage for JD), share (createShare) and collect. */
    private String product(Call c) {
        Item i = store.item(c.param("id"));
        if (i == null) return null;
        String buyUrl = buyUrl(i);
        String item = StubServer.GSON.toJson(obj("id", i.unionItemId, "sourceId", i.sourceId, "url", buyUrl, "pid", store.configText("jdPositionId")));
        String body = "<img src=\"" + esc(GoodsHandler.picture(i, 0)) + "\"><p>" + esc(i.title) + "</p><p>" + esc(i.nick) + "</p><p>券后 ¥"
                + GoodsHandler.money(i.salePrice) + " 原价 ¥" + GoodsHandler.money(i.zkFinalPrice) + (i.couponAmount > 0 ? " 券 " + i.couponAmount + " 元" : "")
                + " 月销 " + i.volume + "</p><p>分享预估赚 ¥" + GoodsHandler.money(i.income()) + "</p>"
                + (i.sourceId == 1 ? "<button onclick=\"bridge('openAliPage', {url: item.url})\">去淘宝购买</button>"
                        : "<button onclick=\"bridge('openJdPage', {url: item.url, pid: item.pid})\">去京东购买</button>")
                + "<button onclick=\"share()\">分享赚</button><button onclick=\"mark()\">收藏</button>";
        return html("商品详情", body, "var item = " + item + ";\n" + """
                function share() {
                  api('/api/my/detail.do', null, function (r) {
                    if (r.state !== 'ok') return note(r.reason);
                    bridge('createShare', {userId: String(r.data.user_id), itemId: item.id});
                  });
                }
                function mark() { api('/api/item/addMark.do', {itemId: item.id}, function (r) { note(r.reason); }); }""");
    }

    static String buyUrl(Item i) {
        return i.sourceId == 1 ? "https://item.taobao.com/item.htm?id=" + i.unionItemId : "https://item.jd.com/" + i.unionItemId + ".html";
    }

    private String auth(String platform) {
        return switch (platform) {
            case "taobao" -> html("淘宝授权", "<div id=\"list\"></div><input id=\"nick\" placeholder=\"淘宝账号\"><button onclick=\"bind()\">授权</button>", """
                    function load() {
                      api('/api/my/detail.do', null, function (r) {
                        if (r.state !== 'ok') return note(r.reason);
                        document.getElementById('list').innerHTML = r.data.taobao.account_list.map(function (a) {
                          return '<p>' + esc(a.nick) + (a.token_status ? ' 已授权，至 ' + a.expire_time : ' 授权已过期') + '</p>';
                        }).join('') || '<p>尚未授权淘宝账号</p>';
                      });
                    }
                    function bind() { api('/api/my/bindTaobao.do', {nick: document.getElementById('nick').value}, function (r) { note(r.reason); load(); }); }
                    load();""");
            case "douyin", "kuaishou" -> {
                boolean dy = platform.equals("douyin");
                yield html(dy ? "抖音授权" : "快手授权", "<div id=\"acc\"></div><button onclick=\"auth()\">" + (dy ? "授权抖音" : "绑定快手") + "</button>",
                        "var key = '" + (dy ? "dy_account" : "ks_account") + "', handler = '" + (dy ? "douyinAuthV2" : "kuaishouAuth") + "';\n" + """
                        function load() {
                          api('/api/my/detail.do', null, function (r) {
                            if (r.state !== 'ok') return note(r.reason);
                            var a = r.data[key];
                            document.getElementById('acc').textContent = a ? '已绑定：' + a.account : '尚未绑定';
                          });
                        }
                        function auth() { bridge(handler, {}, function () { load(); }); }
                        load();""");
            }
            default -> null;
        };
    }

    private String fans(Call c) {
        int platform = c.intParam("platform", 2);
        StringBuilder boxes = new StringBuilder();
        for (Store.Hobby h : store.cat.hobbies)
            boxes.append("<label><input type=\"checkbox\" value=\"").append(h.id).append("\"> ").append(esc(h.name)).append("</label><br>");
        return html("粉丝兴趣", "<p>您的粉丝喜欢：</p>" + boxes + "<button onclick=\"save()\">保存</button>", "var platform = " + platform + ";\n" + """
                function save() {
                  var ids = Array.prototype.slice.call(document.querySelectorAll('input:checked')).map(function (e) { return e.value; });
                  api('/api/my/setHobby.do', {platform: platform, hobbys: ids.join(',')}, function (r) {
                    if (r.state !== 'ok') return note(r.reason);
                    bridge('fansData', {platform: platform, closeAllWebView: true, tags: r.data.tags, hobbys: r.data.names});
                  });
                }""");
    }

    /** This month's estimated commission per user, best first, with masked mobiles. */
    private String ranking() {
        LocalDate today = LocalDate.now();
        List<Object[]> rows = new ArrayList<>();
        for (User u : store.users.values()) {
            int fee = (Integer) ProfitHandler.figures(store, u, o -> true, today.withDayOfMonth(1), today, false).get("prefee");
            if (fee > 0) rows.add(new Object[]{u.mobile.substring(0, 3) + "****" + u.mobile.substring(7), fee});
        }
        rows.sort(Comparator.comparingInt((Object[] r) -> -(Integer) r[1]));
        StringBuilder sb = new StringBuilder("<table><tr><th>名次</th><th>用户</th><th>本月预估佣金</th></tr>");
        for (int n = 0; n < Math.min(20, rows.size()); n++)
            sb.append("<tr><td>").append(n + 1).append("</td><td>").append(rows.get(n)[0]).append("</td><td>")
                    .append(GoodsHandler.money((Integer) rows.get(n)[1] / 100.0)).append("</td></tr>");
        return html("销售排行", rows.isEmpty() ? "<p>本月暂无数据</p>" : sb.append("</table>").toString(), "");
    }

    private String invite(String code) {
        User u = store.userByInviteCode(code);
        if (u == null) return null;
        return html("邀请你加入", "<p>" + esc(u.nick) + " 邀请你一起分享赚佣金</p><p>邀请码：<b>" + esc(u.inviteCode) + "</b></p><p>安装 App 后在注册时填写邀请码。</p>", "");
    }

    // ---- share landing and click ----
    private Object shareLanding(Call c) throws IOException {
        String key = c.path.substring(3);
        String value = store.shareKeys.get(key);
        if (value == null) { c.sendHtml(404, html("链接已失效", "", "")); return null; }
        Item i = store.item(value.substring(value.indexOf(':') + 1));
        c.sendHtml(200, html(i.title, "<img src=\"" + esc(GoodsHandler.picture(i, 0)) + "\"><p>券后 ¥" + GoodsHandler.money(i.salePrice)
                + "</p><p>复制口令 ￥" + esc(key) + "￥ 打开" + (i.sourceId == 1 ? "手机淘宝" : "京东") + "</p><p><a href=\"/t/" + esc(key) + "\">去购买</a></p>", ""));
        return null;
    }

    private Object shareClick(Call c) throws IOException {
        String value = store.shareKeys.get(c.path.substring(3));
        if (value == null) { c.send(404, "text/plain", new byte[0]); return null; }
        c.redirect(buyUrl(store.item(value.substring(value.indexOf(':') + 1))));
        return null;
    }

    // ---- video page and file ----
    private Item videoItem(String id) {
        String[] p = id.split("-");
        if (p.length != 2 || !p[1].matches("\\d+")) return null;
        for (Item i : store.cat.items) if (String.valueOf(i.id).equals(p[0]) && Integer.parseInt(p[1]) >= 1 && Integer.parseInt(p[1]) <= Math.min(3, i.videoCount)) return i;
        return null;
    }

    /** Like the video site's share page: the address of the playable file sits in the page as playAddr: "...". */
    private Object videoPage(Call c) throws IOException {
        String id = c.path.substring("/share/video/".length());
        Item i = videoItem(id);
        if (i == null) { c.sendHtml(404, html("视频不存在", "", "")); return null; }
        String play = c.abs("/media/" + id + ".mp4");
        c.sendHtml(200, html(i.title, "<video controls src=\"" + esc(play) + "\"></video>",
                "var videoData = {itemId: " + i.id + ", playAddr: \"" + play + "\", cover: \"" + c.abs("/img/video/" + id + ".png") + "\"};"));
        return null;
    }

    /** A small generated MP4 file (ftyp box, then filler), with HEAD and byte ranges for downloaders. */
    private Object media(Call c) throws IOException {
        String name = c.path.substring("/media/".length());
        Item i = name.endsWith(".mp4") ? videoItem(name.substring(0, name.length() - 4)) : null;
        if (i == null) { c.send(404, "text/plain", new byte[0]); return null; }
        byte[] data = new byte[32 * 1024];
        // The bytes hold only an ftyp header followed by random filler with no moov box, so a
        // player or parser that needs real media data cannot decode this file as it could a
        // genuine video.
        ByteBuffer.wrap(data).putInt(24).put("ftypisom".getBytes(StandardCharsets.ISO_8859_1)).putInt(512)
                .put("isomiso2avc1mp41".getBytes(StandardCharsets.ISO_8859_1)).putInt(data.length - 24).put("free".getBytes(StandardCharsets.ISO_8859_1));
        java.util.Random r = new java.util.Random(name.hashCode());
        for (int n = 32; n < data.length; n++) data[n] = (byte) r.nextInt(256);
        int from = 0, to = data.length - 1, status = 200;
        String range = c.header("Range");
        // Only a single range matches this pattern, so a multi-range header such as
        // bytes=0-9,20-29 is ignored and the whole file is sent with 200, which HTTP permits,
        // rather than a multipart/byteranges reply.
        if (range != null && range.matches("bytes=\\d*-\\d*")) {
            String[] p = range.substring(6).split("-", -1);
            if (!p[0].isEmpty()) from = Integer.parseInt(p[0]);
            if (!p[1].isEmpty()) to = Math.min(to, Integer.parseInt(p[1]));
            if (p[0].isEmpty() && !p[1].isEmpty()) { from = Math.max(0, data.length - Integer.parseInt(p[1])); to = data.length - 1; }
            if (from > to) { c.ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length); c.send(416, "text/plain", new byte[0]); return null; }
            status = 206;
            c.ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        c.ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if ("HEAD".equals(c.method)) c.ex.getResponseHeaders().set("Content-Length", String.valueOf(to - from + 1));
        c.send(status, "video/mp4", java.util.Arrays.copyOfRange(data, from, to + 1));
        return null;
    }

    // ---- images: a plain PNG whose colour follows its path ----
    private Object image(Call c) throws IOException {
        if (!c.path.endsWith(".png")) { c.send(404, "text/plain", new byte[0]); return null; }
        c.send(200, "image/png", images.computeIfAbsent(c.path, PageHandler::png));
        return null;
    }

    static byte[] png(String seed) {
        int size = 64, rgb = seed.hashCode();
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++)
            for (int x = 0; x < size; x++) {
                int o = y * (1 + size * 3) + 1 + x * 3;
                raw[o] = (byte) (rgb >> 16 | 0x40); raw[o + 1] = (byte) (rgb >> 8 | 0x40); raw[o + 2] = (byte) (rgb | 0x40);
            }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- reverse geocoder: the nearest known place within 150 km, in the geocoder host's shape ----
    private Object geocode(Call c) throws IOException {
        // Only the location parameter is read; every other query parameter is ignored, so the
        // reply is always JSON in this stub.
        String[] loc = c.param("location", "").split(",");
        Map<String, Object> reply;
        Store.Place best = null;
        double lat = 0, lng = 0, bestKm = 150;
        try {
            lat = Double.parseDouble(loc[0].trim());
            lng = Double.parseDouble(loc[1].trim());
            for (Store.Place p : store.cat.places) {
                double km = distanceKm(lat, lng, p.lat, p.lng);
                if (km < bestKm) { bestKm = km; best = p; }
            }
            reply = best == null ? obj("status", 0, "result", obj("location", obj("lng", lng, "lat", lat), "formatted_address", "",
                    "addressComponent", obj("country", "", "province", "", "city", "", "district", "")))
                    : obj("status", 0, "result", obj("location", obj("lng", lng, "lat", lat),
                    "formatted_address", best.province + (best.city.equals(best.province) ? "" : best.city) + best.district,
                    "addressComponent", obj("country", "中国", "province", best.province, "city", best.city, "district", best.district)));
        } catch (RuntimeException e) {
            reply = obj("status", 2, "message", "Request Parameter Error:location invalid");
        }
        c.sendJson(reply);
        return null;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
