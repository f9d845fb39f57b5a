package com.ixlenia.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixlenia.app.utils.Des3;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the app's backend (m.lending-app.example and the update host): a small HTTP server
 * on a loopback port, state in memory, seeded from /seed/*. It does the work of every endpoint
 * the managers call: users and tokens, products and tenders, balance,
 * withdrawals, recharge orders, cards, coupons, red packets, messages, feedback and invites.
 * Requests are form posts (query string read too), routed by the last path segment; replies are
 * JSON whose keys are the respond classes' field names. Tests prepare and read state through the
 * public methods.
 */
public class BackendServer {

    public static final String OK = "200";
    public static final String EXPIRED = "401";
    public static final String UNAVAILABLE = "402";
    public static final String UNAUTH = "403";
    public static final String REFUSED = "500";

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final long HOUR = 3600000L;
    private static final long DAY = 24 * HOUR;
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>(); // by phone
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Product> products = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<String[]> feedback = new ArrayList<>(); // phone, contact, content
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> smsTexts = new HashMap<>();
    private final JsonNode banks;
    private final JsonNode banners;
    private final JsonNode welcome;
    private final double awardRate;
    private final String agreement;
    private String updateXml;
    private int sequence = 10000;

    // ---------------------------------------------------------------- state

    public static class User {
        public final String id;
        public final String phone;
        public final String inviteCode;
        public final long registered = System.currentTimeMillis();
        public User inviter;
        public String realname;
        public String idno;
        public boolean disabled;
        public BigDecimal available = money(0);
        public BigDecimal frozen = money(0);
        public final List<Card> cards = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<Redbag> redbags = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
        public final List<Tender> tenders = new ArrayList<>();
        public final List<Trade> trades = new ArrayList<>();   // fund log (transcationRecordPage)
        public final List<Cash> cashes = new ArrayList<>();    // recharge / withdrawal records
        public final List<Commission> commissions = new ArrayList<>();
        String salt;
        String hash;

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
            this.inviteCode = "YQ" + id;
        }

        public boolean isVerified() {
            return realname != null;
        }
    }

    public static class Product {
        public String id, eid, group, title, danbao, jixi;
        public int kind, period, isDay, award;
        public double rate;
        public long sum, min, max, start, end;
        public final List<Tender> tenders = new ArrayList<>();

        public long invested() {
            long s = 0;
            for (Tender t : tenders) {
                s += t.amount.longValue();
            }
            return s;
        }

        boolean isOpen(long now) {
            return start <= now && now <= end && invested() < sum;
        }
    }

    public static class Tender {
        public String id;
        public Product product;
        public User user; // null for seeded investors
        public String phone;
        public BigDecimal amount, interest;
        public double rate, couponRate;
        public long time, dueTime;
        public int status = 3; // 3 repaying, 4 repaid
    }

    public static class Card {
        public String bankId, cardNo;
    }

    public static class Coupon {
        public String id, name;
        public double rate;
        public long sent, validEnd, useTime;
        public boolean used;
    }

    public static class Redbag {
        public String id, name;
        public BigDecimal amount, used = money(0);
        public long sent, validEnd;

        BigDecimal left(long now) {
            return now > validEnd ? money(0) : amount.subtract(used);
        }
    }

    public static class Message {
        public String id, title, content;
        public long time;
        public boolean read;
    }

    /** One fund-log entry; code as AssetRecord.Type: 1 充值 2 取现 3 投资 4 回款本金 5 回款利息 6 红包返现. */
    public static class Trade {
        public int code;
        public BigDecimal amount;
        public long time;
    }

    /** One recharge (type 1) or withdrawal (type 2) record. */
    public static class Cash {
        public int type;
        public String label;
        public BigDecimal amount;
        public long time;
    }

    public static class Commission {
        public User friend;
        public BigDecimal amount;
        public long time;
    }

    public static class Order {
        public String no, bankId, cardNo, payType, channel, data;
        public User user;
        public BigDecimal money;
        public long time;
        public boolean paid;
    }

    /** A refusal or non-200 answer that ends a request. */
    private static class Answer extends RuntimeException {
        final int status;
        final Map<String, Object> body;

        Answer(int status, String code, String message) {
            super(message);
            this.status = status;
            this.body = reply(code, message);
        }
    }

    // ---------------------------------------------------------------- life cycle

    private BackendServer() throws IOException {
        JsonNode seed = seed("products.json");
        awardRate = seed.path("awardRate").asDouble();
        agreement = seed.path("agreement").asText();
        banks = seed("banks.json");
        banners = seed("banners.json");
        welcome = seed("messages.json");
        updateXml = new String(read(BackendServer.class.getResourceAsStream("/seed/update.xml")), StandardCharsets.UTF_8);
        long now = System.currentTimeMillis();
        for (JsonNode n : seed.path("products")) {
            Product p = new Product();
            p.id = n.path("id").asText();
            p.eid = encode(p.id);
            p.group = n.path("group").asText();
            p.kind = n.path("kind").asInt();
            p.title = n.path("title").asText();
            p.rate = n.path("rate").asDouble();
            p.period = n.path("period").asInt();
            p.isDay = n.path("isDay").asInt();
            p.sum = n.path("sum").asLong();
            p.min = n.path("min").asLong();
            p.max = n.path("max").asLong();
            p.start = now + n.path("start").asLong() * HOUR;
            p.end = now + n.path("end").asLong() * HOUR;
            p.award = n.path("award").asInt();
            p.danbao = n.path("danbao").asText();
            p.jixi = n.path("jixi").asText();
            for (JsonNode t : n.path("tenders")) {
                Tender tender = newTender(p, null, t.get(0).asText(), money(t.get(1).asLong()), 0,
                    now - t.get(2).asLong() * 60000L);
                p.tenders.add(tender);
            }
            products.add(p);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free loopback port. */
    public static BackendServer start() {
        try {
            BackendServer server = new BackendServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---------------------------------------------------------------- test preparation and reading

    /** Registers a user as mRegisterSecond.do does (welcome messages included). */
    public synchronized User addUser(String phone, String password) {
        if (users.containsKey(phone)) {
            throw new IllegalArgumentException("registered: " + phone);
        }
        User u = new User(String.valueOf(++sequence), phone);
        setPassword(u, password);
        for (JsonNode m : welcome) {
            addMessage(u, m.path("title").asText(), m.path("content").asText());
        }
        users.put(phone, u);
        return u;
    }

    public synchronized User user(String phone) {
        return users.get(phone);
    }

    /** Issues a session token as wap_logon.do does (tests may store it as the app's KEY_TOKEN). */
    public synchronized String login(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, need(phone));
        return token;
    }

    /** Whether the user holds a session token, as after a login. */
    public synchronized boolean hasToken(String phone) {
        return tokens.containsValue(need(phone));
    }

    /** Drops every token of the user, so the next call answers "401". */
    public synchronized void expireTokens(String phone) {
        tokens.values().removeIf(u -> u.phone.equals(phone));
    }

    /** A disabled user's calls answer "402" (unavailable). */
    public synchronized void setDisabled(String phone, boolean disabled) {
        need(phone).disabled = disabled;
    }

    public synchronized void setBalance(String phone, BigDecimal available) {
        need(phone).available = money(available);
    }

    public synchronized BigDecimal balance(String phone) {
        return need(phone).available;
    }

    public synchronized BigDecimal frozen(String phone) {
        return need(phone).frozen;
    }

    public synchronized void verify(String phone, String realname, String idno) {
        User u = need(phone);
        u.realname = realname;
        u.idno = idno;
    }

    /** Binds a card ("1".."28" as BankFactory maps them). */
    public synchronized Card addCard(String phone, String bankId, String cardNo) {
        bank(bankId);
        Card c = new Card();
        c.bankId = bankId;
        c.cardNo = cardNo;
        need(phone).cards.add(c);
        return c;
    }

    /** Gives an interest coupon of rate % valid for the given days; returns it (id = CouponExtra.id). */
    public synchronized Coupon addCoupon(String phone, String name, double rate, int validDays) {
        Coupon c = new Coupon();
        c.id = String.valueOf(++sequence);
        c.name = name;
        c.rate = rate;
        c.sent = System.currentTimeMillis();
        c.validEnd = c.sent + validDays * DAY;
        need(phone).coupons.add(c);
        return c;
    }

    /** Gives a red packet (cash-back money) valid for the given days. */
    public synchronized Redbag addRedbag(String phone, String name, BigDecimal amount, int validDays) {
        Redbag r = new Redbag();
        r.id = String.valueOf(++sequence);
        r.name = name;
        r.amount = money(amount);
        r.sent = System.currentTimeMillis();
        r.validEnd = r.sent + validDays * DAY;
        need(phone).redbags.add(r);
        return r;
    }

    public synchronized Message addMessage(String phone, String title, String content) {
        return addMessage(need(phone), title, content);
    }

    public synchronized List<Tender> tenders(String phone) {
        return new ArrayList<>(need(phone).tenders);
    }

    public synchronized List<Product> products() {
        return new ArrayList<>(products);
    }

    /** The seeded product with this plain id (its eid is what the app sends). */
    public synchronized Product product(String id) {
        for (Product p : products) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** Adds a product with the group and terms of a seeded one under a new id and title (more rows for paging). */
    public synchronized Product addProduct(String likeId, String id, String title) {
        Product like = product(likeId);
        Product p = new Product();
        p.id = id;
        p.eid = encode(id);
        p.title = title;
        p.group = like.group;
        p.kind = like.kind;
        p.rate = like.rate;
        p.period = like.period;
        p.isDay = like.isDay;
        p.sum = like.sum;
        p.min = like.min;
        p.max = like.max;
        p.start = like.start;
        p.end = like.end;
        p.award = like.award;
        p.danbao = like.danbao;
        p.jixi = like.jixi;
        products.add(p);
        return p;
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    /** Number of the last recharge order app_pay.do created, or null. */
    public synchronized String lastOrderNo() {
        String no = null;
        for (String k : orders.keySet()) {
            no = k;
        }
        return no;
    }

    /**
     * What a payment provider's notify does (notifyPaid): credits the order's money, writes the
     * recharge records, binds the card and pays the inviter's commission (1 %).
     */
    public synchronized void confirmRecharge(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || o.paid) {
            throw new IllegalArgumentException("no pending order " + orderNo);
        }
        o.paid = true;
        User u = o.user;
        u.available = u.available.add(o.money);
        trade(u, 1, o.money);
        cash(u, 1, "充值成功", o.money);
        if (findCard(u, o.cardNo) == null) {
            Card c = new Card();
            c.bankId = o.bankId;
            c.cardNo = o.cardNo;
            u.cards.add(c);
        }
        if (u.inviter != null) {
            Commission c = new Commission();
            c.friend = u;
            c.amount = money(o.money.multiply(new BigDecimal("0.01")));
            c.time = System.currentTimeMillis();
            u.inviter.commissions.add(c);
        }
    }

    /** Pays a tender back (principal and interest to the balance), as the due date would. */
    public synchronized void repay(String tenderId) {
        for (User u : users.values()) {
            for (Tender t : u.tenders) {
                if (t.id.equals(tenderId) && t.status == 3) {
                    t.status = 4;
                    u.available = u.available.add(t.amount).add(t.interest);
                    trade(u, 4, t.amount);
                    trade(u, 5, t.interest);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no repaying tender " + tenderId);
    }

    /** Text and code of the last SMS sent to the phone (verify codes, new passwords). */
    public synchronized String lastSms(String phone) {
        return smsTexts.get(phone);
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Feedback received: {phone, contact, content}. */
    public synchronized List<String[]> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized void setUpdateXml(String xml) {
        updateXml = xml;
    }

    public synchronized boolean checkPassword(String phone, String password) {
        User u = users.get(phone);
        return u != null && hash(u.salt, password).equals(u.hash);
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=UTF-8";
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").trim();
            String name = path.substring(path.lastIndexOf('/') + 1).trim();
            if (name.equals("update.xml")) {
                synchronized (this) {
                    out = updateXml.getBytes(StandardCharsets.UTF_8);
                }
                type = "text/xml; charset=UTF-8";
            } else {
                Map<String, String> p = params(ex);
                Object reply;
                try {
                    synchronized (this) {
                        reply = route(name, p);
                    }
                } catch (Answer a) {
                    status = a.status;
                    reply = a.body;
                }
                out = JSON.writeValueAsBytes(reply);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = JSON.writeValueAsBytes(reply(REFUSED, "服务器内部错误"));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            Iterator<Map.Entry<String, JsonNode>> it = JSON.readTree(body).fields();
            while (it.hasNext()) {
                Map.Entry<String, JsonNode> e = it.next();
                p.put(e.getKey(), e.getValue().asText());
            }
        } else {
            form(body, p);
        }
        return p;
    }

    private static void form(String text, Map<String, String> p) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!k.isEmpty()) {
                p.put(k, v);
            }
        }
    }

    private Object route(String name, Map<String, String> p) {
        switch (name) {
            // products (ProductManagerImpl)
            case "getBanner.do": return banners();
            case "wap_getPageData.do": return pageData(p);
            case "borrowInfo.do": return borrowInfo(p);
            case "getAgreement.do": return agreement(p);
            case "tenderlist.do": return tenderList(p);
            // trading (TradingManagerImpl)
            case "getAllBankInfo.do": return bankList(p);
            case "m_tender.do": return purchase(p);
            case "wap_cash.do": return withdraw(p);
            case "app_pay.do": return recharge(p);
            // user (UserManagerImpl)
            case "app_checkPhone.do": return checkPhone(p);
            case "wap_logon.do": return logon(p);
            case "checkRealname.do": return checkRealname(p);
            case "mRegisterSecond.do": return register(p);
            case "retrievepassword.do": return retrievePassword(p);
            case "retrievepasswordback.do": return changePassword(p);
            case "mRegisterFirst.do": return verifyCode(p);
            case "userInfo.do": return userInfo(p);
            case "transcationRecordPage.do": return tradeRecords(p);
            case "cashValuePage.do": return cashRecords(p);
            case "account_tender.do": return tenderRecords(p);
            case "userActivityCards.do": return coupons(p);
            case "getBank.do": return userBanks(p);
            case "getUserActivityCardList.do": return redbags(p);
            case "getUserPayment.do": return paybacks(p);
            case "getUserInviter.do": return friends(p);
            case "getUserInviterlist.do": return friendProfits(p);
            case "getFeedback.do": return feedback(p);
            case "getMessage.do": return messages(p);
            case "getUserTenderInfo.do": return tenderInfo(p);
            case "updateMessage.do": return readMessage(p);
            // the payment providers' notifications (notify_url, NotifyUrl in app_pay.do's orders)
            case "lianlian.do": return notifyPaid(p.get("no_order"), p.get("money_order"));
            case "payeco.do": return notifyPaid(p.get("MerchOrderId"), p.get("Amount"));
            default: throw new Answer(404, REFUSED, "接口不存在: " + name);
        }
    }

    // ---------------------------------------------------------------- products

    private Object banners() {
        return ok("data", banners, "is_new", 0, "width", 640, "height", 300, "config_version", 1);
    }

    /** borrow = "GROUP;size[,GROUP;size]" (query or field), total = page number. */
    private Object pageData(Map<String, String> p) {
        long now = System.currentTimeMillis();
        int page = Math.max(1, integer(p.get("total"), 1));
        Map<String, Object> result = new LinkedHashMap<>();
        for (String part : text(p.get("borrow")).split(",")) {
            String[] gs = part.trim().split(";");
            if (gs[0].isEmpty()) {
                continue;
            }
            List<Product> group = new ArrayList<>();
            for (Product pr : products) {
                if (pr.group.equals(gs[0])) {
                    group.add(pr);
                }
            }
            // on sale first, then coming, then sold out or closed
            group.sort(Comparator.comparingInt(pr -> pr.isOpen(now) ? 0 : pr.start > now ? 1 : 2));
            List<Object> rows = new ArrayList<>();
            for (Product pr : group) {
                rows.add(project(pr));
            }
            result.put(gs[0], page(rows, page, gs.length > 1 ? integer(gs[1], 10) : 10));
        }
        long total = 0;
        for (Product pr : products) {
            total += pr.invested();
        }
        return ok("serviceTime", now, "awardRate", awardRate, "totalReg", investorCount(), "totalMoney", total,
            "borrowResult", result);
    }

    private Map<String, Object> project(Product pr) {
        long now = System.currentTimeMillis();
        long invested = pr.invested();
        return map("id", pr.id, "eid", pr.eid, "borrow_title", pr.title,
            "annual_interest_rate", plain(pr.rate), "STATUS", pr.start > now ? 1 : pr.isOpen(now) ? 2 : 3,
            "borrow_time_limit", pr.period, "is_day", pr.isDay,
            "tenderProgressRate", progress(invested, pr.sum), "borrow_sum", String.valueOf(pr.sum),
            "tender_sum", String.valueOf(invested), "borrowResidue", String.valueOf(pr.sum - invested),
            "min_amount", String.valueOf(pr.min), "max_amount", String.valueOf(pr.max),
            "bid_kind", String.valueOf(pr.kind), "publish_datetime", time(pr.start),
            "allow_tender_time", time(pr.end), "tender_award", pr.award, "tender_times", pr.tenders.size());
    }

    private Object borrowInfo(Map<String, String> p) {
        Product pr = productByEid(p.get("id"));
        if (pr == null) {
            throw new Answer(404, REFUSED, "产品不存在");
        }
        long invested = pr.invested();
        Map<String, Object> r = ok("borrowId", pr.eid, "borrow_title", pr.title, "bid_kind", pr.kind,
            "borrow_time_limit", pr.period, "borrow_time_limit_withisday", pr.period, "isDay", pr.isDay,
            "annual_interest_rate", pr.rate, "mintender", pr.min, "maxtender", pr.max, "borrowSum", pr.sum,
            "tenderSum", invested, "allow_sum", pr.sum - invested, "total", pr.tenders.size(),
            "danbaoType", pr.danbao, "jixiType", pr.jixi, "publish_datetime", pr.start,
            "allowTenderTime", pr.end, "serviceTime", System.currentTimeMillis());
        User u = tokens.get(p.get("appToken"));
        r.put("activityCards", u == null ? new ArrayList<>() : usableCoupons(u)); // the user's coupons
        return r;
    }

    private Object agreement(Map<String, String> p) {
        Product pr = productByEid(p.get("borrowid"));
        if (pr == null) {
            throw new Answer(200, REFUSED, "产品不存在");
        }
        return ok("content", agreement.replace("%TITLE%", pr.title).replace("%RATE%", plain(pr.rate))
            .replace("%PERIOD%", pr.period + (pr.isDay == 1 ? "天" : "个月"))
            .replace("%JIXI%", pr.jixi).replace("%DANBAO%", pr.danbao));
    }

    /** Tenders of one product (id = eid; all products without id), newest first, offset paging. */
    private Object tenderList(Map<String, String> p) {
        List<Tender> all = new ArrayList<>();
        Product only = p.containsKey("id") ? productByEid(p.get("id")) : null;
        if (p.containsKey("id") && only == null) {
            throw new Answer(200, REFUSED, "产品不存在");
        }
        for (Product pr : products) {
            if (only == null || only == pr) {
                all.addAll(pr.tenders);
            }
        }
        all.sort((a, b) -> Long.compare(b.time, a.time));
        int start = Math.max(0, integer(p.get("pageControl"), 0));
        int size = Math.max(1, integer(p.get("pageSize"), 10));
        int end = Math.min(all.size(), start + size);
        List<Object> tenders = new ArrayList<>();
        List<Object> records = new ArrayList<>();
        for (int i = start; i < end; i++) {
            Tender t = all.get(i);
            // TenderInfo keeps total/currentControl as strings, ProductInvestRecord as numbers
            tenders.add(map("borrow_id", t.product.eid, "user_account", mask(t.phone), "tender_amount", t.amount,
                "tender_addtime", format(t.time), "total", String.valueOf(all.size()),
                "currentControl", String.valueOf(i + 1)));
            records.add(map("borrow_id", t.product.eid, "user_account", mask(t.phone), "tender_amount", t.amount,
                "tender_addtime", format(t.time), "total", all.size(), "currentControl", i + 1));
        }
        return ok("currentControl", Math.max(start, end), "tenders", tenders, "recordList", records);
    }

    // ---------------------------------------------------------------- trading

    private Object bankList(Map<String, String> p) {
        auth(p);
        return ok("AllBankList", banks);
    }

    private Object purchase(Map<String, String> p) {
        User u = auth(p);
        checkSign(p, "tenderAmount", "borrowid", "appToken", "deviceNumber");
        long now = System.currentTimeMillis();
        Product pr = productByEid(p.get("borrowid"));
        if (pr == null) {
            throw refuse("产品不存在");
        }
        if (now < pr.start) {
            throw refuse("该产品尚未开始销售");
        }
        long left = pr.sum - pr.invested();
        if (left <= 0) {
            throw refuse("该产品已售罄");
        }
        if (now > pr.end) {
            throw refuse("该产品募集已结束");
        }
        long amount = integer(p.get("tenderAmount"), -1);
        if (amount <= 0) {
            throw refuse("投资金额不正确");
        }
        if (amount < pr.min) {
            throw refuse("投资金额不能低于起投金额" + pr.min + "元");
        }
        if (pr.max > 0 && amount > pr.max) {
            throw refuse("投资金额不能超过" + pr.max + "元");
        }
        if (amount > left) {
            throw refuse("剩余可投金额不足，最多可投" + left + "元");
        }
        if (pr.kind == 11) {
            for (Tender t : u.tenders) {
                if (t.product.kind == 11) {
                    throw refuse("新手体验标每人限投一次");
                }
            }
            if (amount > 10000) {
                throw refuse("新手体验标最多可投10000元");
            }
        }
        BigDecimal value = money(amount);
        if (u.available.compareTo(value) < 0) {
            throw refuse("可用余额不足，请先充值");
        }
        Coupon coupon = null;
        String cardIds = p.get("cardIds");
        if (cardIds != null && !cardIds.isEmpty()) {
            for (Coupon c : u.coupons) {
                if (c.id.equals(cardIds) && !c.used && now <= c.validEnd) {
                    coupon = c;
                }
            }
            if (coupon == null) {
                throw refuse("加息券不可用");
            }
            coupon.used = true;
            coupon.useTime = now;
        }
        u.available = u.available.subtract(value);
        Tender t = newTender(pr, u, u.phone, value, coupon == null ? 0 : coupon.rate, now);
        pr.tenders.add(t);
        u.tenders.add(t);
        trade(u, 3, value);
        if (pr.isDay == 2 || pr.period >= 30) {
            // cash back: 1 % of the amount, taken from the red packets
            BigDecimal back = money(value.multiply(new BigDecimal("0.01")));
            for (Redbag r : u.redbags) {
                BigDecimal take = r.left(now).min(back);
                if (take.signum() > 0) {
                    r.used = r.used.add(take);
                    back = back.subtract(take);
                    u.available = u.available.add(take);
                    trade(u, 6, take);
                }
            }
        }
        return reply(OK, "投资成功");
    }

    private Object withdraw(Map<String, String> p) {
        User u = auth(p);
        checkSign(p, "money", "appToken", "deviceNumber");
        needVerified(u);
        if (u.cards.isEmpty()) {
            throw refuse("请先绑定银行卡");
        }
        BigDecimal m;
        try {
            m = money(new BigDecimal(text(p.get("money"))));
        } catch (NumberFormatException e) {
            throw refuse("提现金额不正确");
        }
        if (m.compareTo(HUNDRED) < 0) {
            throw refuse("提现金额不能小于100元");
        }
        if (m.compareTo(u.available) > 0) {
            throw refuse("可用余额不足");
        }
        u.available = u.available.subtract(m);
        u.frozen = u.frozen.add(m);
        trade(u, 2, m);
        cash(u, 2, "取现处理中", m);
        Card c = u.cards.get(0);
        Map<String, Object> acct = map("bank_id", c.bankId, "bank_name", bank(c.bankId).path("bankName").asText(),
            "bank_account", c.cardNo, "cashMoney", m);
        return reply(OK, "提现申请已提交", "bankList", Collections.singletonList(acct));
    }

    /** Creates a pending order and answers the order the payment SDK takes (see confirmRecharge). */
    private Object recharge(Map<String, String> p) {
        User u = auth(p);
        checkSign(p, "money", "allBankId", "bankaccount", "suggestPaymentType", "appToken", "deviceNumber");
        needVerified(u);
        JsonNode bank = findBank(p.get("allBankId"));
        if (bank == null) {
            throw refuse("暂不支持该银行");
        }
        String cardNo = text(p.get("bankaccount")).replace(" ", "");
        if (!cardNo.matches("\\d{12,19}")) {
            throw refuse("银行卡号不正确");
        }
        String channel = text(p.get("suggestPaymentType"));
        if (!channel.equals("111") && !channel.equals("112")) {
            throw refuse("不支持的支付方式");
        }
        long amount = integer(p.get("money"), -1);
        if (amount <= 0) {
            throw refuse("充值金额不正确");
        }
        long single = bank.path("singleLimit").asLong();
        if (single > 0 && amount > single) {
            throw refuse("超过该银行单笔限额" + single + "元");
        }
        Order o = new Order();
        long now = System.currentTimeMillis();
        String dt = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now));
        o.no = "R" + dt + (++sequence);
        o.user = u;
        o.money = money(amount);
        o.bankId = p.get("allBankId");
        o.cardNo = cardNo;
        o.payType = text(p.get("payType"));
        o.channel = channel;
        o.time = now;
        String amountText = o.money.toPlainString();
        Map<String, Object> d;
        if (channel.equals("112")) { // Lianlian: the fields LianlianPayment reads
            Map<String, Object> risk = map("frms_ware_category", "2009", "user_info_mercht_userno", u.id,
                "user_info_bind_phone", u.phone,
                "user_info_dt_register", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(u.registered)));
            d = map("oid_partner", "201500000000001", "no_order", o.no, "busi_partner", "101001",
                "sign_type", "MD5", "notify_url", url() + "/notify/lianlian.do", "acct_name", u.realname,
                "name_goods", "账户充值", "card_no", cardNo, "money_order", amountText,
                "info_order", "充值" + amountText + "元", "risk_item", risk, "valid_order", "30", "id_type", "0",
                "dt_order", dt, "user_id", u.id, "id_no", u.idno, "no_agree", "");
        } else { // Yilian / Payeco: handed unchanged to the plug-in as upPay.Req
            d = map("Version", "2.0.0", "MerchantId", "502050000001", "MerchOrderId", o.no, "OrderId", "P" + o.no,
                "Amount", amountText, "TradeTime", dt, "PayType", o.payType, "CardNo", cardNo,
                "NotifyUrl", url() + "/notify/payeco.do",
                "Sign", Integer.toHexString((o.no + amountText).hashCode()));
        }
        o.data = write(d);
        orders.put(o.no, o);
        return ok("data", o.data, "req_url", "");
    }

    /** A provider's notice that the order is paid: credits it once, for the order's own amount. */
    private Object notifyPaid(String orderNo, String amount) {
        Order o = orders.get(text(orderNo));
        try {
            if (o == null || o.paid || o.money.compareTo(new BigDecimal(text(amount))) != 0) {
                throw refuse("订单不存在或金额不符");
            }
        } catch (NumberFormatException e) {
            throw refuse("订单不存在或金额不符");
        }
        confirmRecharge(o.no);
        return ok();
    }

    // ---------------------------------------------------------------- user

    private Object checkPhone(Map<String, String> p) {
        String phone = text(p.get("phone"));
        if (!phone.matches("1\\d{10}")) {
            return reply(REFUSED, "手机号码格式不正确");
        }
        return users.containsKey(phone) ? reply("400", "该手机号已注册") : reply(OK, "该手机号可以注册");
    }

    private Object logon(Map<String, String> p) {
        User u = users.get(text(p.get("account")));
        if (u == null) {
            throw refuse("该手机号尚未注册");
        }
        if (!hash(u.salt, decode(p.get("pwd"))).equals(u.hash)) {
            throw refuse("密码错误");
        }
        if (u.disabled) {
            return reply(UNAVAILABLE, "账户已被冻结");
        }
        return reply(OK, "登录成功", "appToken", login(u.phone));
    }

    private Object checkRealname(Map<String, String> p) {
        User u = auth(p);
        String name = decode(p.get("name")).trim();
        String idno = decode(p.get("idno")).trim().toUpperCase();
        if (u.isVerified()) {
            throw refuse("您已完成实名认证");
        }
        if (name.length() < 2 || name.length() > 20) {
            throw refuse("请输入真实姓名");
        }
        if (!validIdno(idno)) {
            throw refuse("身份证号码不正确");
        }
        for (User other : users.values()) {
            if (idno.equals(other.idno)) {
                throw refuse("该身份证号码已被使用");
            }
        }
        u.realname = name;
        u.idno = idno;
        return reply(OK, "实名认证成功", "app_code", OK, "app_message", "实名认证成功");
    }

    private Object register(Map<String, String> p) {
        String phone = text(p.get("frontPhoneNo"));
        String pwd = decode(first(p, "UserPassword", "userPassword"));
        String pwd2 = decode(first(p, "UserPassword2", "userPassword2"));
        if (!phone.matches("1\\d{10}")) {
            throw refuse("手机号码格式不正确");
        }
        if (users.containsKey(phone)) {
            throw refuse("该手机号已注册");
        }
        if (!pwd.equals(pwd2)) {
            throw refuse("两次输入的密码不一致");
        }
        if (pwd.length() < 6) {
            throw refuse("密码长度不能少于6位");
        }
        String code = text(p.get("inviteUserid")).trim();
        User inviter = null;
        if (!code.isEmpty()) {
            for (User o : users.values()) {
                if (o.inviteCode.equalsIgnoreCase(code) || o.phone.equals(code)) {
                    inviter = o;
                }
            }
            if (inviter == null) {
                throw refuse("邀请码不存在");
            }
        }
        addUser(phone, pwd).inviter = inviter;
        return reply(OK, "注册成功");
    }

    /** Forgot password: a new password goes to the phone by SMS; old sessions end. */
    private Object retrievePassword(Map<String, String> p) {
        checkSign(p, "frontPhoneNo", "deviceNumber");
        User u = users.get(text(p.get("frontPhoneNo")));
        if (u == null) {
            throw refuse("该手机号尚未注册");
        }
        String pwd = String.format("%06d", random.nextInt(1000000));
        setPassword(u, pwd);
        expireTokens(u.phone);
        smsTexts.put(u.phone, "您的新密码为" + pwd + "，请登录后及时修改。");
        return reply(OK, "新密码已发送到绑定手机");
    }

    private Object changePassword(Map<String, String> p) {
        User u = auth(p);
        checkSign(p, "newPassword", "newPassword2", "oldPassword", "appToken", "deviceNumber");
        String old = decode(p.get("oldPassword"));
        String pwd = decode(p.get("newPassword"));
        if (!hash(u.salt, old).equals(u.hash)) {
            throw refuse("原密码错误");
        }
        if (!pwd.equals(decode(p.get("newPassword2")))) {
            throw refuse("两次输入的密码不一致");
        }
        if (pwd.length() < 6) {
            throw refuse("密码长度不能少于6位");
        }
        setPassword(u, pwd);
        return reply(OK, "密码修改成功");
    }

    private Object verifyCode(Map<String, String> p) {
        String phone = text(p.get("frontPhoneNo"));
        if (!phone.matches("1\\d{10}")) {
            throw refuse("手机号码格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        smsTexts.put(phone, "您的验证码为" + code + "，请勿泄露。");
        return reply(OK, "验证码已发送", "rand", encode(code), "frontPhoneNo", phone);
    }

    private Object userInfo(Map<String, String> p) {
        User u = auth(p);
        long now = System.currentTimeMillis();
        BigDecimal capital = money(0), interest = money(0), red = money(0), profit = money(0);
        Long next = null;
        for (Tender t : u.tenders) {
            if (t.status == 3) {
                capital = capital.add(t.amount);
                interest = interest.add(t.interest);
                next = next == null ? t.dueTime : Math.min(next, t.dueTime);
            }
        }
        for (Redbag r : u.redbags) {
            red = red.add(r.left(now));
        }
        for (Commission c : u.commissions) {
            profit = profit.add(c.amount);
        }
        List<Object> cards = usableCoupons(u);
        // total = available + frozen + principal and interest still to come; recent_pay_time = next payback
        return ok("allMoney", u.available.add(u.frozen).add(capital).add(interest), "availableMoney", u.available,
            "unavailable_money", u.frozen, "wait_repossessed_capital", capital, "wait_repossessed_interest", interest,
            "redmoney", red, "card_total", cards.size(), "profit", profit,
            "recent_pay_time", next == null ? null : time(next), "realname", u.realname,
            "realnameStatus", u.isVerified() ? "2" : "-2",
            "cert", u.idno == null ? null : u.idno.substring(0, 4) + "**********" + u.idno.substring(14),
            "activityCards", cards);
    }

    private Object tradeRecords(Map<String, String> p) {
        User u = auth(p);
        List<Object> rows = new ArrayList<>();
        for (Trade t : newestFirst(u.trades)) {
            rows.add(map("dealMoney", t.amount, "tradeCode", t.code, "logAddtime", time(t.time),
                "alLogAddTime", format(t.time)));
        }
        return ok("pageModel", page(rows, p));
    }

    private Object cashRecords(Map<String, String> p) {
        User u = auth(p);
        int type = integer(p.get("cxType"), 0);
        List<Object> rows = new ArrayList<>();
        for (Cash c : newestFirst(u.cashes)) {
            if (type == 0 || c.type == type) {
                rows.add(map("leixing", c.label, "cashAddtime", format(c.time), "cashTotal", c.amount));
            }
        }
        return ok("pageModel", page(rows, p));
    }

    /** Tenders by status ("3" repaying, "4" repaid); start = pageControl - 1. */
    private Object tenderRecords(Map<String, String> p) {
        User u = auth(p);
        int status = integer(p.get("status"), 0);
        List<Tender> all = new ArrayList<>();
        for (Tender t : newestFirst(u.tenders)) {
            if (status != 3 && status != 4 || t.status == status) {
                all.add(t);
            }
        }
        int start = Math.max(integer(p.get("pageControl"), 0) - 1, 0);
        int end = Math.min(all.size(), start + Math.max(1, integer(p.get("pageSize"), 10)));
        List<Object> rows = new ArrayList<>();
        for (int i = start; i < end; i++) {
            Tender t = all.get(i);
            rows.add(map("id", t.id, "tender_id", t.id, "borrow_title", t.product.title, "tender_amount", t.amount,
                "interest_amount", t.interest, "annual_interest_rate", t.rate + t.couponRate,
                "agreement_path", "/agreement/tender-" + t.id + ".html", "tender_addtime", time(t.time),
                "time", format(t.time), "status", String.valueOf(t.status), "tender_status", t.status == 4 ? 1 : 0));
        }
        return ok("currentControl", Math.max(start, end), "tenderList", rows);
    }

    /** status "2" unused, "3" used. */
    private Object coupons(Map<String, String> p) {
        User u = auth(p);
        long now = System.currentTimeMillis();
        boolean used = integer(p.get("status"), 2) == 3;
        List<Object> rows = new ArrayList<>();
        for (Coupon c : newestFirst(u.coupons)) {
            if (c.used == used) {
                rows.add(map("id", c.id, "cardName", c.name, "rate", c.rate, "cardStatus", c.used ? 3 : 2,
                    "cardStatu", c.used ? "已使用" : now > c.validEnd ? "已过期" : "未使用", "sendTime", time(c.sent),
                    "validEndTime", time(c.validEnd), "userId", u.id));
            }
        }
        return ok("resultModel", page(rows, p));
    }

    private Object userBanks(Map<String, String> p) {
        User u = auth(p);
        needVerified(u);
        List<Object> rows = new ArrayList<>();
        for (Card c : u.cards) {
            // BankAccountInfo: the bank's BankInfo keys plus the card number
            Map<String, Object> m = map("bankaccount", c.cardNo);
            bank(c.bankId).fields().forEachRemaining(f -> m.put(f.getKey(), f.getValue()));
            rows.add(m);
        }
        return ok("bank", rows);
    }

    private Object redbags(Map<String, String> p) {
        User u = auth(p);
        long now = System.currentTimeMillis();
        BigDecimal left = money(0), used = money(0);
        List<Object> rows = new ArrayList<>();
        for (Redbag b : newestFirst(u.redbags)) {
            left = left.add(b.left(now));
            used = used.add(b.used);
            rows.add(map("id", b.id, "card_name", b.name, "award_amount", b.amount, "used_amount", b.used,
                "send_time", time(b.sent), "valid_start", time(b.sent), "valid_end", time(b.validEnd)));
        }
        return ok("redbag", left, "user_amount", used, "resultModel", page(rows, p));
    }

    /** Repayment schedule: one row per tender, due at the end of its period; "3" pending, "4" paid. */
    private Object paybacks(Map<String, String> p) {
        User u = auth(p);
        int status = integer(p.get("status"), 0);
        List<Tender> list = new ArrayList<>(u.tenders);
        list.sort(Comparator.comparingLong(t -> t.dueTime));
        List<Object> rows = new ArrayList<>();
        for (Tender t : list) {
            if (status != 3 && status != 4 || t.status == status) {
                rows.add(map("id", t.id, "borrow_title", t.product.title, "prepare_amount", t.amount.add(t.interest),
                    "repossessed_capital", t.amount,
                    "prepare_datetime", time(t.dueTime), "desc", t.status == 4 ? "已回款" : "到期还本付息"));
            }
        }
        return ok("resultModel", page(rows, p));
    }

    private Map<String, Object> inviteSummary(User u) {
        int count = 0;
        BigDecimal profit = money(0);
        for (User o : users.values()) {
            count += o.inviter == u ? 1 : 0;
        }
        for (Commission c : u.commissions) {
            profit = profit.add(c.amount);
        }
        return ok("InviteCode", u.inviteCode, "friendCount", count,
            "QRCode", "http://www.invite-share.example/register?inviteCode=" + u.inviteCode, "profit", profit);
    }

    private Object friends(Map<String, String> p) {
        User u = auth(p);
        List<Object> rows = new ArrayList<>();
        List<User> invited = new ArrayList<>();
        for (User o : users.values()) {
            if (o.inviter == u) {
                invited.add(0, o);
            }
        }
        for (User o : invited) {
            BigDecimal earned = money(0);
            for (Commission c : u.commissions) {
                earned = c.friend == o ? earned.add(c.amount) : earned;
            }
            rows.add(map("id", o.id, "userAccount", mask(o.phone), "user_phone", mask(o.phone),
                "userRealname", o.realname == null ? "未认证" : maskName(o.realname),
                "user_addtime", time(o.registered), "inviteMoney", earned, "invite_userid", u.id));
        }
        Map<String, Object> r = inviteSummary(u);
        r.put("resultModel", page(rows, p));
        return r;
    }

    private Object friendProfits(Map<String, String> p) {
        User u = auth(p);
        List<Object> rows = new ArrayList<>();
        for (Commission c : newestFirst(u.commissions)) {
            rows.add(map("id", c.friend.id, "userAccount", mask(c.friend.phone), "user_phone", mask(c.friend.phone),
                "userRealname", c.friend.realname == null ? mask(c.friend.phone) : maskName(c.friend.realname),
                "recharge_money", c.amount, "recharge_addtime", time(c.time), "invite_userid", u.id));
        }
        Map<String, Object> r = inviteSummary(u);
        r.put("resultModel", page(rows, p));
        return r;
    }

    private Object feedback(Map<String, String> p) {
        User u = auth(p);
        String content = text(p.get("content")).trim();
        if (content.isEmpty()) {
            throw refuse("反馈内容不能为空");
        }
        feedback.add(new String[]{u.phone, text(p.get("frontPhoneNo")), content});
        return reply(OK, "感谢您的反馈");
    }

    /** pageNum/numPerPage "0" only asks whether anything is unread. */
    private Object messages(Map<String, String> p) {
        User u = auth(p);
        int islook = 1;
        List<Object> rows = new ArrayList<>();
        for (Message msg : newestFirst(u.messages)) {
            islook = msg.read ? islook : 0;
            rows.add(map("id", msg.id, "messageTitle", msg.title, "messageContent", msg.content,
                "messageSendDateTime", time(msg.time), "messageStatus", msg.read ? 1 : 0));
        }
        return ok("islook", islook, "resultModel", page(rows, p));
    }

    private Object tenderInfo(Map<String, String> p) {
        User u = auth(p);
        String id = decode(p.get("tender_id"));
        for (Tender t : u.tenders) {
            if (t.id.equals(id)) {
                return ok("id", t.product.eid, "borrow_title", t.product.title, "tender_addtime", t.time, "valueDate", t.time, "prepare_datetime", t.dueTime,
                    "repossessed_capital", t.amount, "interest_amount", t.interest,
                    "prepare_amount", t.amount.add(t.interest), "rate", t.rate + t.couponRate,
                    "guarantee", t.product.danbao, "paybackDesc", t.product.jixi);
            }
        }
        throw refuse("投资记录不存在");
    }

    private Object readMessage(Map<String, String> p) {
        User u = auth(p);
        for (Message m : u.messages) {
            if (m.id.equals(p.get("msg_id"))) {
                m.read = true;
                return reply(OK, "已读");
            }
        }
        throw refuse("消息不存在");
    }

    // ---------------------------------------------------------------- helpers

    private User auth(Map<String, String> p) {
        User u = tokens.get(p.get("appToken"));
        if (u == null) {
            throw new Answer(200, EXPIRED, "登录已过期，请重新登录");
        }
        if (u.disabled) {
            throw new Answer(200, UNAVAILABLE, "账户已被冻结，请联系客服");
        }
        return u;
    }

    private static void needVerified(User u) {
        if (!u.isVerified()) {
            throw new Answer(200, UNAUTH, "请先进行实名认证");
        }
    }

    /** The sign is Des3("k=v&k=v..."); every pair must match the posted field, and keys must be signed. */
    private static void checkSign(Map<String, String> p, String... required) {
        Set<String> signed = new LinkedHashSet<>();
        try {
            for (String pair : decode(p.get("sign")).split("&")) {
                int eq = pair.indexOf('=');
                String k = pair.substring(0, eq);
                String v = pair.substring(eq + 1);
                String got = p.get(k);
                if (!v.equals(got == null ? "null" : got)) {
                    throw refuse("签名校验失败");
                }
                signed.add(k);
            }
        } catch (RuntimeException e) {
            throw refuse("签名校验失败");
        }
        for (String k : required) {
            if (!signed.contains(k)) {
                throw refuse("签名校验失败");
            }
        }
    }

    private static Answer refuse(String message) {
        return new Answer(200, REFUSED, message);
    }

    /** A JSON object from key, value, key, value... in that order. */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> reply(String code, String message, Object... kv) {
        Map<String, Object> m = map("code", code, "message", message);
        m.putAll(map(kv));
        return m;
    }

    private static Map<String, Object> ok(Object... kv) {
        return reply(OK, "成功", kv);
    }

    private static Map<String, Object> page(List<Object> rows, Map<String, String> p) {
        return page(rows, integer(p.get("pageNum"), 1), integer(p.get("numPerPage"), 10));
    }

    /** Page = {list, currentPage, totalPage}; size <= 0 gives an empty list. */
    private static Map<String, Object> page(List<Object> rows, int num, int size) {
        int total = size <= 0 ? 1 : Math.max(1, (rows.size() + size - 1) / size);
        int from = size <= 0 ? rows.size() : Math.min(rows.size(), (Math.max(num, 1) - 1) * size);
        List<Object> list = new ArrayList<>(rows.subList(from, size <= 0 ? from : Math.min(rows.size(), from + size)));
        return map("list", list, "currentPage", num, "totalPage", total, "totalCount", rows.size());
    }

    private List<Object> usableCoupons(User u) {
        long now = System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        for (Coupon c : u.coupons) {
            if (!c.used && now <= c.validEnd) {
                list.add(map("id", c.id, "cardName", c.name, "percent", c.rate, "cardStatus", 2,
                    "sendTime", time(c.sent), "validStartTime", time(c.sent), "validEndTime", time(c.validEnd),
                    "userId", u.id));
            }
        }
        return list;
    }

    private Tender newTender(Product pr, User u, String phone, BigDecimal amount, double couponRate, long time) {
        Tender t = new Tender();
        t.id = String.valueOf(++sequence);
        t.product = pr;
        t.user = u;
        t.phone = phone;
        t.amount = amount;
        t.rate = pr.rate;
        t.couponRate = couponRate;
        t.time = time;
        // simple interest for the period: amount * rate% * period / (365 days | 12 months)
        t.interest = amount.multiply(BigDecimal.valueOf(pr.rate + couponRate)).multiply(BigDecimal.valueOf(pr.period))
            .divide(HUNDRED.multiply(BigDecimal.valueOf(pr.isDay == 2 ? 12 : 365)), 2, RoundingMode.DOWN);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.add(pr.isDay == 2 ? Calendar.MONTH : Calendar.DAY_OF_MONTH, pr.period);
        t.dueTime = c.getTimeInMillis();
        return t;
    }

    private Message addMessage(User u, String title, String content) {
        Message m = new Message();
        m.id = String.valueOf(++sequence);
        m.title = title;
        m.content = content;
        m.time = System.currentTimeMillis();
        u.messages.add(m);
        return m;
    }

    private static void trade(User u, int code, BigDecimal amount) {
        Trade t = new Trade();
        t.code = code;
        t.amount = amount;
        t.time = System.currentTimeMillis();
        u.trades.add(t);
    }

    private static void cash(User u, int type, String label, BigDecimal amount) {
        Cash c = new Cash();
        c.type = type;
        c.label = label;
        c.amount = amount;
        c.time = System.currentTimeMillis();
        u.cashes.add(c);
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private int investorCount() {
        Set<String> phones = new LinkedHashSet<>(users.keySet());
        for (Product pr : products) {
            for (Tender t : pr.tenders) {
                phones.add(t.phone);
            }
        }
        return phones.size();
    }

    private Product productByEid(String eid) {
        for (Product p : products) {
            if (p.eid.equals(eid) || p.id.equals(eid)) {
                return p;
            }
        }
        return null;
    }

    private JsonNode findBank(String id) {
        for (JsonNode b : banks) {
            if (b.path("id").asText().equals(id)) {
                return b;
            }
        }
        return null;
    }

    private JsonNode bank(String id) {
        JsonNode b = findBank(id);
        if (b == null) {
            throw new IllegalArgumentException("unknown bank " + id);
        }
        return b;
    }

    private static Card findCard(User u, String cardNo) {
        for (Card c : u.cards) {
            if (c.cardNo.equals(cardNo)) {
                return c;
            }
        }
        return null;
    }

    private User need(String phone) {
        User u = users.get(phone);
        if (u == null) {
            throw new IllegalArgumentException("no user " + phone);
        }
        return u;
    }

    private void setPassword(User u, String password) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        u.salt = hex(salt);
        u.hash = hash(u.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) {
            b.append(String.format("%02x", x));
        }
        return b.toString();
    }

    /** 18-digit ID card number with its ISO 7064 check character. */
    private static boolean validIdno(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private static String decode(String text) {
        try {
            String s = Des3.decode(text);
            return s == null ? "" : s;
        } catch (Exception e) {
            throw refuse("数据解密失败");
        }
    }

    private static String encode(String text) {
        try {
            return Des3.encode(text);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String first(Map<String, String> p, String a, String b) {
        return p.containsKey(a) ? p.get(a) : p.get(b);
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private static int integer(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static BigDecimal money(long v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.DOWN);
    }

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.DOWN);
    }

    private static String plain(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    /** invested / sum in %, two decimals, rounded down so that only a full product shows 100. */
    private static String progress(long invested, long sum) {
        if (sum <= 0) {
            return "0";
        }
        return BigDecimal.valueOf(invested).multiply(HUNDRED).divide(BigDecimal.valueOf(sum), 2, RoundingMode.DOWN)
            .stripTrailingZeros().toPlainString();
    }

    private static Map<String, Object> time(long millis) {
        return map("time", millis);
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String mask(String phone) {
        return phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static String maskName(String name) {
        return name.charAt(0) + (name.length() > 2 ? "*" + name.substring(name.length() - 1) : "*");
    }

    private static String write(Object o) {
        try {
            return JSON.writeValueAsString(o);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonNode seed(String name) throws IOException {
        return JSON.readTree(read(BackendServer.class.getResourceAsStream("/seed/" + name)));
    }

    private static byte[] read(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("missing seed resource");
        }
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = i.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
