package server;

import server.Store.Third;
import server.Store.User;
import server.StubServer.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.StubServer.obj;
import static server.StubServer.ok;

/** Sign-in, sessions, invitations, the user's detail, platform bindings (Douyin, Kuaishou, WeChat, JuLiang, Taobao), push tokens and messages. */
final class UserHandler {
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern URL = Pattern.compile("https?://[^\\s\"'<>，。]+");
    private final StubServer server;
    private final Store store;

    UserHandler(StubServer server) { this.server = server; this.store = server.store; }

    void register() {
        server.route("/api/user/p-login.do", this::requestCode);
        server.route("/api/user/p-login-done.do", this::login);
        server.route("/api/user/secret.do", c -> { c.requireUser(); return ok("", null); });
        server.route("/api/user/getUserInfoByActivationCode.do", this::inviterByCode);
        server.route("/api/user/inviteUser.do", this::bindInviter);
        server.route("/api/my/detail.do", c -> ok("", detail(c, c.requireUser())));
        server.route("/api/message/addUserToken.do", this::pushToken);
        server.route("/api/message/getAllMessage.do", this::messages);
        server.route("/api/user/saBindKuaishou.do", this::bindKuaishou);
        server.route("/api/weixin/sso/login.do", this::bindWeixin);
        server.route("/api/juliang/addUserCookie.do", this::juliangCookies);
        server.route("/api/douyin/douyinLogin.do", this::douyinAuthCode);
        server.route("/api/douyin/bindDouyin.do", this::bindDouyin);
        server.route("/api/douyin/sms.do", this::douyinSms);
        server.route("/api/douyin/smslogin.do", this::douyinSmsLogin);
        server.route("/api/douyin/verifyTicket.do", this::douyinVerifyTicket);
        server.route("/api/douyin/ticketlogin.do", this::douyinTicketLogin);
        server.route("/api/douyin/activeUserDeviceWithLocation.do", this::location);
        // Called by the server's own pages (auth.html, fans.html), not by the app's ApiService.
        server.route("/api/my/bindTaobao.do", this::bindTaobao);
        server.route("/api/my/setHobby.do", this::setHobby);
        // Stand-in for the SMS gateway: a text the user sent to the Douyin channel number.
        server.route("/stub/sms-inbound.do", this::smsInbound);
    }

    static String mobile(Call c) {
        String m = c.required("mobile", "请输入手机号");
        if (!MOBILE.matcher(m).matches()) throw new ApiException("手机号格式不正确");
        return m;
    }

    private Object requestCode(Call c) {
        store.issueCode(mobile(c));
        return ok("验证码已发送", null);
    }

    private Object login(Call c) {
        String mobile = mobile(c);
        store.checkCode(mobile, c.required("code", "请输入验证码"));
        User u = store.byMobile.get(mobile);
        boolean isNew = u == null;
        if (isNew) u = store.newUser(mobile);
        u.deviceId = c.param("deviceId", u.deviceId);
        String token = store.newSession(u);
        store.log.accept("[login] user " + u.id + " (" + mobile + ")" + (isNew ? " new" : ""));
        StubServer.Envelope env = ok("登录成功", obj("userid", u.id, "nick", u.nick, Call.TOKEN_HEADER, token,
                "mobile", u.mobile, "header", c.abs(avatar(u))));
        env.map().put("is_new_user", isNew);
        env.map().put("need_bind", u.inviterId == null);
        return env;
    }

    static String avatar(User u) { return "/img/avatar/u" + u.id + ".png"; }

    private Object inviterByCode(Call c) {
        User inviter = store.userByInviteCode(c.required("code", "请输入邀请码"));
        if (inviter == null) throw new ApiException("邀请码不存在");
        return ok("", obj("header", c.abs(avatar(inviter)), "nick", inviter.nick, "user_id", inviter.id));
    }

    private Object bindInviter(Call c) {
        User u = c.requireUser();
        User inviter = store.userById(c.required("inviterId", "缺少邀请人"));
        if (inviter == null) throw new ApiException("邀请人不存在");
        if (u.inviterId != null) throw new ApiException("已绑定过邀请人");
        for (User up = inviter; up != null; up = up.inviterId == null ? null : store.users.get(up.inviterId))
            if (up == u) throw new ApiException("不能绑定自己或自己邀请的用户");
        u.inviterId = inviter.id;
        store.message(inviter, 1, "新成员加入", u.nick + " 通过您的邀请码加入了。", "");
        return ok("绑定成功", null);
    }

    Map<String, Object> detail(Call c, User u) {
        List<Object> tb = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Store.TaobaoAccount a : u.taobao)
            tb.add(obj("avatar", c.abs("/img/avatar/tb-" + a.nick.hashCode() + ".png"), "nick", a.nick,
                    "token_status", a.expires > now, "expire_time", new java.sql.Timestamp(a.expires).toString().substring(0, 19)));
        List<Object> pids = new ArrayList<>();
        for (Store.Pid p : u.pids) pids.add(obj("adzone_id", p.id, "owner", u.id, "adzone_name", p.name));
        boolean hobbySet = (u.douyin != null && !u.douyin.hobbies.isEmpty()) || (u.kuaishou != null && !u.kuaishou.hobbies.isEmpty());
        return obj("user_id", u.id, "header", c.abs(avatar(u)), "mobile", u.mobile, "nick", u.nick,
                "weixin_nick", u.wxNick, "dy_account", third(c, u.douyin), "ks_account", third(c, u.kuaishou),
                "is_bind_weixin", u.wxOpenId != null, "is_bind_juliang", u.juliangCookies != null,
                "is_bind_bank", u.bank != null && u.bank.status == 1,
                "taobao", obj("is_bind", !u.taobao.isEmpty(), "is_login", u.taobao.stream().anyMatch(a -> a.expires > now), "account_list", tb),
                "pids", pids, "invite_url", c.abs("/action/invite.html?code=" + u.inviteCode), "invite_code", u.inviteCode,
                "is_set_hobby", hobbySet, "is_dy_analysis", u.douyin != null && !u.douyin.hobbies.isEmpty());
    }

    private Object third(Call c, Third t) {
        if (t == null) return null;
        List<Object> hobbies = new ArrayList<>();
        for (Store.Hobby h : store.cat.hobbies) if (t.hobbies.contains(h.id)) hobbies.add(obj("id", h.id, "name", h.name));
        return obj("account", t.account, "avatar", c.abs(t.avatar), "pid", t.pid, "status", t.status, "hobby_list", hobbies);
    }

    private Object pushToken(Call c) {
        User u = c.requireUser();
        u.pushToken = c.required("token", "缺少token");
        u.pushPlatform = c.param("platform", "android");
        return ok("", null);
    }

    private Object messages(Call c) {
        User u = c.requireUser();
        int page = Math.max(1, c.intParam("pageIndex", 1)), size = Math.max(1, Math.min(100, c.intParam("pageSize", 20)));
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(u.messages.size(), page * size); i++) {
            Store.Message m = u.messages.get(i);
            list.add(obj("title", m.title, "message", m.message, "created", m.created, "image", c.abs("/img/message/" + m.type + ".png"),
                    "type", m.type, "status", m.status, "url", c.abs(m.url)));
            m.status = 1;   // delivered: read from now on
        }
        return ok("", obj("list", list, "total", u.messages.size()));
    }

    private Object bindKuaishou(Call c) {
        User u = c.requireUser();
        Matcher m = URL.matcher(c.required("url", "请粘贴快手主页链接"));
        if (!m.find()) throw new ApiException("未找到链接，请粘贴快手主页链接");
        java.net.URI uri = java.net.URI.create(m.group());
        String host = uri.getHost() == null ? "" : uri.getHost();
        if (!(host.endsWith("kuaishou.com") || host.endsWith("gifshow.com") || host.endsWith("kwai.com")))
            throw new ApiException("不是快手链接");
        String[] parts = uri.getPath() == null ? new String[0] : uri.getPath().split("/");
        String account = parts.length == 0 ? "" : parts[parts.length - 1];
        if (account.isEmpty()) throw new ApiException("链接中没有快手账号");
        for (User o : store.users.values())
            if (o != u && o.kuaishou != null && account.equals(o.kuaishou.account)) throw new ApiException("该快手账号已被其他用户绑定");
        u.kuaishou = newThird(u, account, "ks");
        store.message(u, 2, "快手绑定成功", "已绑定快手账号 " + account, "/action/setting/auth.html?platform=kuaishou");
        return ok("绑定成功", obj("bind_result", true));
    }

    private static Third newThird(User u, String account, String platform) {
        Third t = new Third();
        t.account = account;
        t.avatar = "/img/avatar/" + platform + "-" + u.id + ".png";
        t.pid = platform + "_" + u.id;
        return t;
    }

    /** The app sends the WeChat auth code; here the code stands for the WeChat account (no exchange with WeChat). */
    private Object bindWeixin(Call c) {
        User u = c.requireUser();
        String openId = "wx_" + c.required("code", "缺少微信授权码");
        for (User o : store.users.values())
            if (o != u && openId.equals(o.wxOpenId)) throw new ApiException("该微信已绑定其他账号");
        u.wxOpenId = openId;
        u.wxNick = "微信用户" + Integer.toHexString(openId.hashCode() & 0xffff);
        return ok("微信绑定成功", null);
    }

    private Object juliangCookies(Call c) {
        User u = c.requireUser();
        u.juliangCookies = c.required("cookies", "缺少cookies");
        return ok("", null);
    }

    /** Step 1 of binding Douyin from the SDK: keep the auth code for the user. */
    private Object douyinAuthCode(Call c) {
        User u = c.requireUser();
        u.douyinAuthCode = c.required("code", "缺少抖音授权码");
        return ok("", null);
    }

    /** Step 2: bind the account the kept auth code stands for. */
    private Object bindDouyin(Call c) {
        User u = c.requireUser();
        if (u.douyinAuthCode == null) {
            if (u.douyin != null) return ok("已绑定", null);
            throw new ApiException("请先授权抖音");
        }
        // Unlike a real Douyin authorisation, the kept code is never exchanged with Douyin. The
        // account name is the hex of the code's hash, so the same code always binds the same name.
        bindDouyinAccount(u, "dy" + Integer.toHexString(u.douyinAuthCode.hashCode()));
        u.douyinAuthCode = null;
        return ok("绑定成功", null);
    }

    private void bindDouyinAccount(User u, String account) {
        for (User o : store.users.values())
            if (o != u && o.douyin != null && account.equals(o.douyin.account)) throw new ApiException("该抖音账号已被其他用户绑定");
        List<Integer> hobbies = u.douyin == null ? List.of() : u.douyin.hobbies;
        u.douyin = newThird(u, account, "dy");
        u.douyin.hobbies.addAll(hobbies);
        store.message(u, 2, "抖音绑定成功", "已绑定抖音账号 " + account, "/action/setting/fans.html?platform=2");
    }

    private Object douyinSms(Call c) {
        User u = c.requireUser();
        String mobile = mobile(c);
        Store.DouyinLogin l = new Store.DouyinLogin();
        l.userId = u.id;
        l.mobile = mobile;
        l.code = store.randomText("0123456789", 6);
        l.content = "DY" + store.randomText("0123456789", 6);
        l.ticket = store.randomText("0123456789abcdef", 24);
        store.douyinLogins.put(l.ticket, l);
        // Unlike a real sign-in code, nothing is texted to the phone here: the six-digit code and
        // the message text are only written to the server log.
        store.log.accept("[sms] douyin code for " + mobile + ": " + l.code + " (or text " + l.content + " to " + store.configText("douyinChannelMobile") + ")");
        return ok("", obj("mobile", mobile, "channel_mobile", store.configText("douyinChannelMobile"), "sms_content", l.content,
                "verify_ticket", l.ticket, "error_code", 0, "captcha", "", "verify_url", ""));
    }

    private Store.DouyinLogin pending(User u, java.util.function.Predicate<Store.DouyinLogin> which) {
        for (Store.DouyinLogin l : store.douyinLogins.values()) if (l.userId == u.id && which.test(l)) return l;
        return null;
    }

    private Object douyinSmsLogin(Call c) {
        User u = c.requireUser();
        String mobile = mobile(c), code = c.required("code", "请输入验证码");
        Store.DouyinLogin l = pending(u, x -> x.mobile.equals(mobile) && x.code.equals(code));
        if (l == null) throw new ApiException("验证码错误");
        store.douyinLogins.remove(l.ticket);
        bindDouyinAccount(u, "dy" + mobile.substring(0, 3) + "****" + mobile.substring(7));
        return ok("绑定成功", null);
    }

    private Object smsInbound(Call c) {
        String from = c.required("from", "缺少from"), content = c.required("content", "缺少content");
        for (Store.DouyinLogin l : store.douyinLogins.values())
            if (l.mobile.equals(from) && content.contains(l.content)) { l.received = true; return ok("", null); }
        throw new ApiException("没有匹配的短信验证");
    }

    private Object douyinVerifyTicket(Call c) {
        User u = c.requireUser();
        String ticket = c.required("ticket", "缺少ticket");
        Store.DouyinLogin l = pending(u, x -> x.ticket.equals(ticket));
        if (l == null) throw new ApiException("验证已失效");
        if (!l.received) throw new ApiException("尚未收到短信，请发送后再试");
        l.verified = true;
        return ok("验证通过", null);
    }

    private Object douyinTicketLogin(Call c) {
        User u = c.requireUser();
        String ticket = c.required("ticket", "缺少ticket");
        Store.DouyinLogin l = pending(u, x -> x.ticket.equals(ticket));
        if (l == null || !l.verified) throw new ApiException("请先完成短信验证");
        store.douyinLogins.remove(ticket);
        bindDouyinAccount(u, "dy" + l.mobile.substring(0, 3) + "****" + l.mobile.substring(7));
        return ok("绑定成功", null);
    }

    private Object location(Call c) {
        User u = c.requireUser();
        mobile(c);
        double lat = Double.parseDouble(c.required("latitude", "缺少纬度")), lng = Double.parseDouble(c.required("longitude", "缺少经度"));
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new ApiException("位置无效");
        u.location = c.param("province", "") + c.param("city", "") + " (" + lat + "," + lng + ")";
        return ok("", null);
    }

    private Object bindTaobao(Call c) {
        User u = c.requireUser();
        String nick = c.required("nick", "请输入淘宝账号").trim();
        if (nick.length() < 2 || nick.length() > 30) throw new ApiException("淘宝账号长度不正确");
        for (User o : store.users.values())
            for (Store.TaobaoAccount a : o.taobao)
                if (a.nick.equals(nick) && o != u) throw new ApiException("该淘宝账号已被其他用户绑定");
        Store.TaobaoAccount acc = u.taobao.stream().filter(a -> a.nick.equals(nick)).findFirst().orElse(null);
        if (acc == null) {
            acc = new Store.TaobaoAccount();
            acc.nick = nick;
            u.taobao.add(acc);
            Store.Pid p = new Store.Pid();
            p.id = store.nextAdzone++;
            p.name = nick + "推广位";
            p.taobaoNick = nick;
            u.pids.add(p);
        }
        acc.expires = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;   // authorising again renews it
        return ok("授权成功", null);
    }

    private Object setHobby(Call c) {
        User u = c.requireUser();
        int platform = c.intParam("platform", 2);
        Third t = platform == 1 ? u.kuaishou : u.douyin;
        if (t == null) throw new ApiException(platform == 1 ? "请先绑定快手" : "请先绑定抖音");
        List<Integer> ids = new ArrayList<>();
        for (String s : c.required("hobbys", "请选择粉丝兴趣").split(","))
            for (Store.Hobby h : store.cat.hobbies) if (s.trim().equals(String.valueOf(h.id))) ids.add(h.id);
        if (ids.isEmpty()) throw new ApiException("请选择粉丝兴趣");
        t.hobbies.clear();
        t.hobbies.addAll(ids);
        // The fans' tags: the most sold items' tags in the chosen categories.
        java.util.Set<String> cats = new java.util.HashSet<>();
        store.cat.hobbies.stream().filter(h -> ids.contains(h.id)).forEach(h -> cats.addAll(h.categories));
        List<String> tags = store.cat.items.stream().filter(i -> cats.contains(i.category)).sorted((a, b) -> b.volume - a.volume)
                .flatMap(i -> i.tags.stream()).distinct().limit(5).collect(java.util.stream.Collectors.toList());
        List<String> names = store.cat.hobbies.stream().filter(h -> ids.contains(h.id)).map(h -> h.name).collect(java.util.stream.Collectors.toList());
        return ok("保存成功", obj("hobbys", ids, "names", names, "tags", tags));
    }
}
