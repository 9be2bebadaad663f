package server;

import server.Store.Review;
import server.Store.User;
import server.StubServer.ApiException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.StubServer.obj;
import static server.StubServer.ok;

/** Withdrawal readiness, bank card and identity submissions with their review, ID photo upload (OSS-style signed POST), Zhima, and the card BIN lookup host. */
final class PayHandler {
    private static final long MAX_UPLOAD = 5 * 1024 * 1024;
    private final StubServer server;
    private final Store store;

    PayHandler(StubServer server) { this.server = server; this.store = server.store; }

    void register() {
        server.route("/api/pay/readyWithdraw.do", this::readyWithdraw);
        server.route("/api/pay/verifyBank.do", this::verifyBank);
        server.route("/api/pay/verifyIdcard.do", this::verifyIdcard);
        server.route("/api/pay/getIdcardSignature.do", this::signature);
        server.route("/api/pay/verifyZhima.do", this::zhima);
        server.route("/api/pay/withdraw.do", this::withdraw);   // from the cash-out page
        server.route("/oss/upload", this::upload);
        server.prefix("/oss/", this::download);
        server.route("/validateAndCacheCardInfo.json", this::cardInfo);   // the card BIN host's path
        // Stand-in for the review desk: passes or refuses a user's bank card or identity submission.
        server.route("/stub/review.do", this::review);
    }

    /** bank_status: -1 nothing submitted, 0 under review, 1 passed, 10 refused. */
    private Object readyWithdraw(Call c) {
        User u = c.requireUser();
        if (u.bank == null) return ok("", obj("bank_status", -1));
        return ok(u.bank.reason, obj("bank_status", u.bank.status, "bank_name", u.bank.fields.get("bankName"),
                "bank_number", u.bank.fields.get("bankNumber")));
    }

    private Object verifyBank(Call c) {
        User u = c.requireUser();
        if (u.bank != null && u.bank.status != 10) throw new ApiException(u.bank.status == 0 ? "银行卡正在审核中" : "已绑定银行卡");
        String name = realName(c.required("realName", "请输入姓名"));
        String number = c.required("bankNumber", "请输入银行卡号").replace(" ", "");
        Store.Bin bin = bin(number);
        if (bin == null || !luhn(number)) throw new ApiException("银行卡号无效");
        if (!bin.cardType.equals("DC")) throw new ApiException("不支持该卡片，请使用借记卡");
        String bankName = c.param("bankName", bin.name).trim();
        if (!bankName.equals(bin.name)) throw new ApiException("开户行与卡号不符");
        Map<String, String> identity = null;
        if (c.param("idcard") != null) identity = identity(c, name, "idcard", "idcardfronturl", "idcardbackurl");
        store.checkCode(u.mobile, c.required("code", "请输入验证码"));
        Review r = new Review();
        r.fields.putAll(Map.of("realName", name, "bankNumber", number, "bankName", bankName));
        u.bank = r;
        if (identity != null) { Review id = new Review(); id.fields.putAll(identity); u.identity = id; }
        store.log.accept("[review] bank card of user " + u.id + " waits: /stub/review.do?userId=" + u.id + "&kind=bank&pass=1");
        return ok("提交成功，等待审核", null);
    }

    private Object verifyIdcard(Call c) {
        User u = c.requireUser();
        if (u.identity != null && u.identity.status != 10) throw new ApiException(u.identity.status == 0 ? "实名信息正在审核中" : "已完成实名认证");
        Review r = new Review();
        r.fields.putAll(identity(c, realName(c.required("realName", "请输入姓名")), "idcardNo", "idcardFrontUrl", "idcardBackUrl"));
        u.identity = r;
        store.log.accept("[review] identity of user " + u.id + " waits: /stub/review.do?userId=" + u.id + "&kind=idcard&pass=1");
        return ok("提交成功，等待审核", null);
    }

    private Map<String, String> identity(Call c, String name, String noKey, String frontKey, String backKey) {
        String no = c.required(noKey, "请输入身份证号").toUpperCase();
        if (!idNumberValid(no)) throw new ApiException("身份证号无效");
        String front = c.required(frontKey, "请上传身份证正面照"), back = c.required(backKey, "请上传身份证反面照");
        if (!store.uploads.containsKey(front) || !store.uploads.containsKey(back)) throw new ApiException("身份证照片未上传");
        Map<String, String> m = new LinkedHashMap<>();
        m.put("realName", name);
        m.put("idcard", no);
        m.put("front", front);
        m.put("back", back);
        return m;
    }

    private static String realName(String name) {
        String n = name.trim();
        if (n.length() < 2 || n.length() > 20) throw new ApiException("姓名格式不正确");
        return n;
    }

    /** 18 characters: a valid birth date and the ISO 7064 check character. */
    static boolean idNumberValid(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        try { LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE); } catch (RuntimeException e) { return false; }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The longest BIN prefix that matches and whose card length fits. */
    private Store.Bin bin(String number) {
        if (!number.matches("\\d{12,19}")) return null;
        Store.Bin best = null;
        for (Store.Bin b : store.cat.bins)
            if (number.startsWith(b.prefix) && number.length() == b.length && (best == null || b.prefix.length() > best.prefix.length())) best = b;
        return best;
    }

    /** The card host's reply: {"cardType","bank","key","messages","validated","stat"}. */
    private Object cardInfo(Call c) throws IOException {
        String number = c.param("cardNo", "").replace(" ", "");
        Store.Bin b = bin(number);
        boolean valid = b != null && luhn(number);
        c.sendJson(valid ? obj("cardType", b.cardType, "bank", b.bank, "key", number, "messages", List.of(), "validated", true, "stat", "ok")
                : obj("key", number, "messages", List.of(obj("errorCodes", "CARD_BIN_NOT_MATCH", "name", "cardNo")), "validated", false, "stat", "ok"));
        return null;
    }

    private Object signature(Call c) {
        User u = c.requireUser();
        String prefix = "idcard/" + u.id + "/";
        String policyJson = StubServer.GSON.toJson(obj("expiration", Instant.now().plusSeconds(1800).toString(),
                "conditions", List.of(List.of("starts-with", "$key", prefix), List.of("content-length-range", 0, MAX_UPLOAD))));
        String policy = Base64.getEncoder().encodeToString(policyJson.getBytes(StandardCharsets.UTF_8));
        return ok("", obj("OSSAccessKeyId", accessId(), "policy", policy, "Signature", sign(policy),
                "requestUrl", c.abs("/oss/upload"), "key", prefix + UUID.randomUUID() + ".jpg"));
    }

    private String accessId() { return "STUB" + Base64.getUrlEncoder().withoutPadding().encodeToString(store.ossSecret).substring(0, 12); }

    private String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(store.ossSecret, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) { throw new IllegalStateException(e); }
    }

    /** The storage host's form POST: checks the signed policy, then keeps the file under its key. */
    private Object upload(Call c) throws IOException {
        if (!"POST".equals(c.method)) { c.send(405, "text/plain", new byte[0]); return null; }
        Map<String, Multipart.Part> parts = Multipart.parse(c.header("Content-Type"), c.body);
        String policy = text(parts, "policy"), key = text(parts, "key");
        Multipart.Part file = parts.get("file");
        String error = null;
        if (policy == null || key == null || file == null) error = "missing policy, key or file";
        else if (!accessId().equals(text(parts, "OSSAccessKeyId")) || !MessageDigest.isEqual(sign(policy).getBytes(), String.valueOf(text(parts, "Signature")).getBytes())) error = "signature mismatch";
        else {
            com.google.gson.JsonObject p = Call.json(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8));
            if (Instant.parse(p.get("expiration").getAsString()).isBefore(Instant.now())) error = "policy expired";
            // Only starts-with and content-length-range conditions are checked and any other kind
            // is skipped; real OSS also enforces conditions such as eq and bucket.
            for (com.google.gson.JsonElement cond : p.getAsJsonArray("conditions")) {
                com.google.gson.JsonArray a = cond.getAsJsonArray();
                String op = a.get(0).getAsString();
                if (op.equals("starts-with") && !key.startsWith(a.get(2).getAsString())) error = "key not allowed";
                // Only the policy's upper size limit is read here, and an empty file is always
                // refused; real OSS checks the policy's minimum too, so a range starting at 0
                // would let an empty file through there.
                if (op.equals("content-length-range") && (file.data().length > a.get(2).getAsLong() || file.data().length == 0)) error = "file size not allowed";
            }
        }
        if (error != null) {
            // Every refusal gets the code AccessDenied; real OSS reports a bad signature as
            // SignatureDoesNotMatch.
            c.send(403, "application/xml", ("<Error><Code>AccessDenied</Code><Message>" + error + "</Message></Error>").getBytes(StandardCharsets.UTF_8));
            return null;
        }
        store.uploads.put(key, file.data());
        store.log.accept("[oss] stored " + key + " (" + file.data().length + " bytes)");
        // Any success_action_status other than 200 gives 204 with no body; real OSS also accepts
        // 201 and then replies with an XML body.
        int status = "200".equals(text(parts, "success_action_status")) ? 200 : 204;
        c.send(status, "text/plain", new byte[0]);
        return null;
    }

    private static String text(Map<String, Multipart.Part> parts, String name) {
        Multipart.Part p = parts.get(name);
        return p == null ? null : new String(p.data(), StandardCharsets.UTF_8);
    }

    private Object download(Call c) throws IOException {
        byte[] data = store.uploads.get(c.path.substring("/oss/".length()));
        // The reply is always image/jpeg; real OSS serves the content type stored with the object.
        if (data == null) c.send(404, "text/plain", new byte[0]);
        else c.send(200, "image/jpeg", data);
        return null;
    }

    private Object zhima(Call c) {
        User u = c.requireUser();
        if (u.identity == null) throw new ApiException("请先完成实名认证");
        if (u.identity.status == 10) throw new ApiException("实名认证未通过");
        u.zhima = true;
        return ok("授权成功", null);
    }

    private Object withdraw(Call c) {
        User u = c.requireUser();
        if (u.bank == null || u.bank.status != 1) throw new ApiException("请先绑定银行卡");
        int amount = c.intParam("amount", 0);
        if (amount < 100) throw new ApiException("单次提现不少于1元");
        if (amount > ProfitHandler.balance(store, u)) throw new ApiException("余额不足");
        u.withdrawn += amount;
        store.message(u, 3, "提现申请已受理", GoodsHandler.money(amount / 100.0) + " 元将转入尾号" + tail(u.bank.fields.get("bankNumber")) + "的银行卡", "/action/order/cashOut.html");
        return ok("提现申请已提交", obj("balance", ProfitHandler.balance(store, u)));
    }

    private static String tail(String number) { return number.substring(number.length() - 4); }

    private Object review(Call c) {
        User u = c.param("userId") != null ? store.userById(c.param("userId")) : store.byMobile.get(c.param("mobile", ""));
        if (u == null) throw new ApiException("用户不存在");
        boolean bank = "bank".equals(c.param("kind", "bank"));
        Review r = bank ? u.bank : u.identity;
        if (r == null) throw new ApiException("没有待审核的提交");
        boolean pass = "1".equals(c.param("pass"));
        r.status = pass ? 1 : 10;
        r.reason = pass ? "" : c.param("reason", "资料不清晰，请重新提交");
        if (bank && u.identity != null && u.identity.status == 0) { u.identity.status = r.status; u.identity.reason = r.reason; }
        String what = bank ? "银行卡" : "实名认证";
        store.message(u, 3, what + (pass ? "审核通过" : "审核未通过"), pass ? what + "已通过审核" : r.reason,
                bank ? (pass ? "/action/order/cashOut.html" : "/action/order/autsResult.html") : "");
        return ok("", obj("status", r.status));
    }
}
