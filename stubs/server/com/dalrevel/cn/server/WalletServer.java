// Stand-in for the wallet's server: answers the app's API paths on https://api.wallet.example and
// https://test.wallet.example and the PCN key check on https://api.example (:443; images on http://api.example :80), at the address of the hosts file.
package com.dalrevel.cn.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the wallet's server. {@link #start()} binds it once per JVM (each Robolectric
 * sandbox that calls it takes over the ports with its own copy); tests read what the app sent with
 * {@link #requests()} and {@link #last(String)}. SMS codes go to standard output and to
 * {@link #smsCode(String)}. One user is seeded: {@link #DEMO_MOBILE} / {@link #DEMO_PASSWORD}
 * (payment password {@link #DEMO_PAY_PASSWORD}), and a second one, {@link #OTHER_MOBILE}, to
 * transfer to.
 */
public final class WalletServer {
    public static final String DEMO_MOBILE = "13800000000";
    public static final String DEMO_PASSWORD = "123456";
    public static final String DEMO_PAY_PASSWORD = "123456";
    public static final String OTHER_MOBILE = "13900000000";

    private static final String BASE = "https://api.wallet.example";
    private static final String H5 = BASE + "/h5/";
    private static final String SHARED = "com.dalrevel.cn.server.WalletServer";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static WalletServer running;

    /** One request as the app sent it: path and form (or query) fields. */
    public static final class Request {
        public final String method, host, path;
        public final Map<String, String> fields;

        Request(String method, String host, String path, Map<String, String> fields) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.fields = Collections.unmodifiableMap(fields);
        }

        public String get(String name) {
            return fields.get(name);
        }

        @Override
        public String toString() {
            return method + " " + host + path + " " + fields;
        }
    }

    private interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** A reply decided early (a refusal), thrown out of a handler. */
    private static final class Reply extends RuntimeException {
        final Object body;

        Reply(Object body) {
            super(null, null, false, false);
            this.body = body;
        }
    }

    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private volatile State s = new State();
    private volatile String latestVersion = "1.0.0";
    private volatile int events = 2;

    /**
     * Starts the stand-in (idempotent): HTTPS on :443 and HTTP on :80 of the address that the hosts file gives api.wallet.example. The
     * listening sockets live in a system property, so a second class copy (another Robolectric
     * sandbox) takes them over instead of binding again. Waits up to two minutes while another
     * JVM holds the ports.
     */
    public static WalletServer start() {
        synchronized (System.getProperties()) {
            Object[] shared = (Object[]) System.getProperties().get(SHARED);
            if (shared == null) {
                shared = new Object[]{bind(true), bind(false), null};
                System.getProperties().put(SHARED, shared);
            }
            if (running == null) {
                running = new WalletServer();
            }
            if (shared[2] != running) {
                for (int i = 0; i < 2; i++) {
                    HttpServer server = (HttpServer) shared[i];
                    if (shared[2] != null) {
                        server.removeContext("/");
                    }
                    server.createContext("/", running::serve);
                }
                shared[2] = running;
            }
            return running;
        }
    }

    private static HttpServer bind(boolean https) {
        try {
            final HttpServer server;
            if (https) {
                KeyStore keys = KeyStore.getInstance("JKS");
                try (InputStream in = new FileInputStream(keyStoreFile())) {
                    keys.load(in, "changeit".toCharArray());
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
                kmf.init(keys, "changeit".toCharArray());
                SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
                ssl.init(kmf.getKeyManagers(), null, null);
                // Robolectric puts Conscrypt first among the providers, and Conscrypt cannot describe
                // every curve the JDK's TLS classes list when they load: load them without it.
                Provider conscrypt = Security.getProvider("Conscrypt");
                int position = Arrays.asList(Security.getProviders()).indexOf(conscrypt) + 1;
                Security.removeProvider("Conscrypt");
                try {
                    ssl.createSSLEngine();
                } finally {
                    if (conscrypt != null) {
                        Security.insertProviderAt(conscrypt, position);
                    }
                }
                HttpsServer httpsServer = HttpsServer.create();
                httpsServer.setHttpsConfigurator(new HttpsConfigurator(ssl));
                server = httpsServer;
            } else {
                server = HttpServer.create();
            }
            int port = https ? 443 : 80;
            for (int attempt = 0; ; attempt++) {
                try {
                    server.bind(new InetSocketAddress(InetAddress.getByName("api.wallet.example"), port), 50);
                    break;
                } catch (BindException e) {
                    if (attempt >= 240) {
                        throw new IllegalStateException("port " + port + " stays busy (another stand-in?)", e);
                    }
                    Thread.sleep(500);
                }
            }
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "wallet-server");
                t.setDaemon(true);
                return t;
            }));
            // Threads inherit daemon status, so the dispatcher started here never keeps the JVM up.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return server;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("wallet server stand-in did not start", e);
        }
    }

    private static File keyStoreFile() {
        String trust = System.getProperty("javax.net.ssl.trustStore");
        File beside = trust == null ? null : new File(new File(trust).getParentFile(), "keystore.jks");
        return beside != null && beside.isFile() ? beside : new File("stubs/server/keystore.jks");
    }

    /** Every request received since the start or the last {@link #reset()}, oldest first. */
    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The latest request to the path (for example "/api/User/Login"), or null. */
    public Request last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equalsIgnoreCase(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** The SMS code last sent to the mobile number, or null. */
    public String smsCode(String mobile) {
        return s.sms.get(mobile);
    }

    /** Back to the seeded users and data, with no requests kept. */
    public synchronized void reset() {
        s = new State();
        requests.clear();
        latestVersion = "1.0.0";
        events = 2;
    }

    /** The Android version that Sys/GetConfig announces (the app's own is 1.0.0). */
    public void setLatestVersion(String version) {
        latestVersion = version;
    }

    /** How many shopping events Sys/GetConfig lists. */
    public void setEvents(int count) {
        events = count;
    }

    // ---------------------------------------------------------------- state

    private static final class User {
        final String nodeid;
        String mobile, nodecode, name, pwd, payPwd, pic, maxnotpwd = "0", yg;
        boolean finger;
        final Map<Integer, String> opens = new TreeMap<>();
        final List<Purse> purses = new ArrayList<>();
        final List<Map<String, Object>> addresses = new ArrayList<>(), banks = new ArrayList<>(),
                mails = new ArrayList<>(), feedback = new ArrayList<>(), authorizes = new ArrayList<>(),
                cnvOrders = new ArrayList<>();

        User(String nodeid) {
            this.nodeid = nodeid;
        }

        Purse purse(int id) {
            for (Purse p : purses) {
                if (p.id == id) {
                    return p;
                }
            }
            return null;
        }
    }

    private static final class Purse {
        final User owner;
        final int id, typeid, type, scale;
        final String purseid, name, typename, unit, operation;
        final boolean sub;
        BigDecimal balance, freeze = BigDecimal.ZERO;
        final List<Purse> subs = new ArrayList<>();
        final List<Map<String, Object>> his = new ArrayList<>();

        Purse(User owner, Object[] t, String purseid, String name, boolean sub) {
            this.owner = owner;
            id = (Integer) t[0];
            typeid = (Integer) t[2];
            type = (Integer) t[3];
            typename = (String) t[4];
            unit = (String) t[5];
            scale = (Integer) t[6];
            operation = sub ? "3" : (String) t[9];
            this.purseid = purseid;
            this.name = name;
            this.sub = sub;
            balance = sub ? BigDecimal.ZERO : new BigDecimal((String) t[7]);
        }

        String fmt(BigDecimal v) {
            return v.setScale(scale, RoundingMode.HALF_UP).toPlainString();
        }
    }

    /** id, name, pursetypeid, pursetype, type name, unit, scale, balance, freeze, operation codes. */
    private static final Object[][] PURSES = {
            {1, "DOS", 1, 1, "积分资产", "DOS", 2, "1000", "10", "3,4"},
            {2, "UE", 1, 1, "积分资产", "UE", 2, "500", "0", "3,4"},
            {3, "CNV", 2, 1, "消费资产", "CNV", 2, "200", "0", "3,4,5,6"},
            {4, "美卡", 4, 2, "卡券资产", "张", 0, "20", "0", "1,2,4"},
            {5, "USDT", 3, 1, "数字货币", "USDT", 4, "100", "0", "7,8"},
            {6, "ETH", 3, 1, "数字货币", "ETH", 4, "1.5", "0", "7,8"}};

    /** Area id, parent id (1 for a province), name. */
    private static final Object[][] AREAS = {
            {110000, 1, "北京市"}, {110100, 110000, "北京市"}, {110101, 110100, "东城区"}, {110105, 110100, "朝阳区"},
            {310000, 1, "上海市"}, {310100, 310000, "上海市"}, {310101, 310100, "黄浦区"}, {310104, 310100, "徐汇区"},
            {440000, 1, "广东省"}, {440100, 440000, "广州市"}, {440104, 440100, "越秀区"}, {440106, 440100, "天河区"},
            {440300, 440000, "深圳市"}, {440304, 440300, "福田区"}, {440305, 440300, "南山区"}};

    private static final String[] BANKS = {"中国工商银行", "中国建设银行", "中国农业银行", "招商银行"};

    private final class State {
        final Map<String, User> users = new LinkedHashMap<>();
        final Map<String, String> sms = new ConcurrentHashMap<>();
        final Map<String, String> withdrawOrders = new HashMap<>();
        final List<byte[]> files = new ArrayList<>();
        int nextNode = 10001, seq = 1;

        State() {
            User demo = newUser(DEMO_MOBILE, b64(DEMO_PASSWORD), "演示用户");
            demo.payPwd = b64(DEMO_PAY_PASSWORD);
            demo.mails.add(mail("转账到账通知", "李四 向您转账 50.00 DOS，已到账。", 0, 1));
            demo.mails.add(mail("系统维护公告", "本周六 02:00-04:00 系统维护，期间暂停转账。", 1, 3));
            demo.addresses.add(address(1, "440106", "天河路 100 号", "张三", DEMO_MOBILE, "510000", 1));
            demo.banks.add(bank(1, 4, "6225880188888888", "演示用户", "深圳市", "招商银行深圳分行", DEMO_MOBILE));
            demo.feedback.add(m("id", seq++, "title", "转账到账慢", "message", "昨天的转账很久才到账。", "image", "",
                    "status", 1, "reply", "已为您加急处理。", "createtime", time(2)));
            newUser(OTHER_MOBILE, b64(DEMO_PASSWORD), "李四").payPwd = b64(DEMO_PAY_PASSWORD);
        }

        User newUser(String mobile, String pwd, String name) {
            User u = new User(String.valueOf(nextNode++));
            u.mobile = mobile;
            u.nodecode = mobile;
            u.name = name;
            u.pwd = pwd;
            for (Object[] t : PURSES) {
                Purse p = new Purse(u, t, u.nodeid + "0" + t[0], (String) t[1], false);
                p.freeze = new BigDecimal((String) t[8]);
                u.purses.add(p);
                if (p.balance.signum() > 0) {
                    // Two sample entries that end on the seeded balance.
                    BigDecimal in = p.balance.divide(new BigDecimal(2)), out = p.balance.divide(BigDecimal.TEN);
                    BigDecimal end = p.balance;
                    p.balance = end.add(out);
                    record(p, 1, in, "充值", null, "", 5);
                    p.balance = end;
                    record(p, 0, out, "消费", null, "", 2);
                }
            }
            Purse dos = u.purse(1);
            dos.subs.add(new Purse(u, PURSES[0], dos.purseid + "01", "零用钱", true));
            dos.subs.get(0).balance = new BigDecimal("50");
            u.mails.add(mail("欢迎使用钱包", "感谢注册，祝您使用愉快。", 0, 4));
            users.put(u.nodeid, u);
            return u;
        }

        Map<String, Object> mail(String title, String content, int status, int daysAgo) {
            return m("hisid", seq++, "typeid", 0, "title", title, "content", content, "status", status, "createtime", time(daysAgo));
        }

        User byAccount(String account) {
            for (User u : users.values()) {
                if (!account.isEmpty() && (account.equals(u.mobile) || account.equals(u.nodecode))) {
                    return u;
                }
            }
            return null;
        }

        Purse purse(String purseid) {
            for (User u : users.values()) {
                for (Purse p : u.purses) {
                    if (p.purseid.equals(purseid)) {
                        return p;
                    }
                    for (Purse sub : p.subs) {
                        if (sub.purseid.equals(purseid)) {
                            return sub;
                        }
                    }
                }
            }
            return null;
        }

        void record(Purse p, int typeid, BigDecimal amount, String title, User partner, String remarks, int daysAgo) {
            p.his.add(0, m("hisid", seq++, "title", title, "typeid", typeid, "state", 1,
                    "balance", p.fmt(amount), "balanceformat", p.fmt(amount) + " " + p.unit,
                    "balanceafter", p.fmt(p.balance), "balanceafterformat", p.fmt(p.balance) + " " + p.unit,
                    "freezeamount", p.fmt(BigDecimal.ZERO), "createtime", time(daysAgo), "remarks", remarks,
                    "nodename", partner == null ? "" : partner.name, "nodecode", partner == null ? "" : partner.nodecode));
        }

        Map<String, Object> address(int id, String regionid, String address, String name, String mobile, String postcode, int isdefault) {
            List<String> names = new ArrayList<>();
            for (Object[] a = area(regionid); a != null; a = area(String.valueOf(a[1]))) {
                names.add(0, (String) a[2]);
            }
            while (names.size() < 3) {
                names.add("");
            }
            return m("consigneeid", id, "consigneename", name, "mobileno", mobile, "regionid", Integer.parseInt(regionid),
                    "productname", names.get(0), "cityname", names.get(1), "regionname", names.get(2), "address", address,
                    "alladdress", names.get(0) + names.get(1) + names.get(2) + address, "postcode", postcode, "isdefault", isdefault);
        }

        Map<String, Object> bank(int id, int bankinfoid, String account, String name, String city, String branch, String mobile) {
            return m("bankaccoutid", id, "bankinfoid", bankinfoid, "bankname", BANKS[bankinfoid - 1],
                    "cardno", account.substring(0, 4) + " **** **** " + account.substring(account.length() - 4),
                    "accountname", name, "bankcity", city, "branchbank", branch, "mobileno", mobile,
                    "logo", img("bank" + bankinfoid), "pic", img("card" + bankinfoid));
        }
    }

    private static Object[] area(String id) {
        for (Object[] a : AREAS) {
            if (String.valueOf(a[0]).equals(id)) {
                return a;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- one call

    private final class Call {
        final Request req;
        final String base;
        final boolean en;

        Call(Request req, String base) {
            this.req = req;
            this.base = base;
            en = f("lang").toLowerCase(Locale.ROOT).startsWith("en");
        }

        String f(String key) {
            String v = req.fields.get(key);
            return v == null ? "" : v.trim();
        }

        String t(String zh, String english) {
            return en ? english : zh;
        }

        Map<String, Object> ok(Object data) {
            return ok(data, "操作成功", "Success");
        }

        Map<String, Object> ok(Object data, String zh, String english) {
            return m("result", 1, "message", t(zh, english), "data", data);
        }

        Reply fail(int code, String zh, String english) {
            return new Reply(m("result", code, "message", t(zh, english), "data", null));
        }

        User user() {
            User u = s.users.get(f("nodeid"));
            if (u == null) {
                throw fail(-1, "登录已失效，请重新登录", "Your session has expired, please log in again");
            }
            return u;
        }

        Purse purse(String key) {
            Purse p = s.purse(f(key));
            if (p == null) {
                throw fail(0, "钱包不存在", "No such purse");
            }
            return p;
        }

        BigDecimal amount(String key) {
            try {
                BigDecimal a = new BigDecimal(f(key));
                if (a.signum() > 0) {
                    return a;
                }
            } catch (NumberFormatException ignored) {
            }
            throw fail(0, "金额有误", "Invalid amount");
        }

        void payPwd(User u, String given) {
            if (u.payPwd == null) {
                throw fail(0, "请先设置支付密码", "Please set a payment password first");
            }
            if (!matches(u.payPwd, given)) {
                throw fail(0, "支付密码错误", "Wrong payment password");
            }
        }

        void code(String mobile, String given) {
            if (given.isEmpty() || !given.equals(s.sms.get(mobile))) {
                throw fail(0, "验证码错误", "Wrong verification code");
            }
        }

        void move(Purse from, Purse to, BigDecimal amount, String title, String remarks) {
            if (from.balance.compareTo(amount) < 0) {
                throw fail(0, "余额不足", "Insufficient balance");
            }
            from.balance = from.balance.subtract(amount);
            s.record(from, 0, amount, title, to == null ? null : to.owner, remarks, 0);
            if (to != null) {
                to.balance = to.balance.add(amount);
                s.record(to, 1, amount, title, from.owner, remarks, 0);
            }
        }
    }

    private static boolean matches(String storedB64, String given) {
        return !given.isEmpty() && (given.equals(storedB64) || b64(given).equals(storedB64));
    }

    // ---------------------------------------------------------------- replies

    private WalletServer() {
        // Sys
        route("/api/Sys/GetConfig", this::config);
        route("/api/Sys/SendSms", c -> {
            String mobile = c.f("Mobileno");
            if (!mobile.matches("1\\d{10}")) {
                throw c.fail(0, "手机号格式不正确", "Invalid mobile number");
            }
            String code = String.format("%06d", new Random().nextInt(1000000));
            s.sms.put(mobile, code);
            System.out.println("[wallet server stand-in] SMS to " + mobile + ": code " + code);
            return c.ok(m("mobileno", mobile), "验证码已发送", "Verification code sent");
        });
        route("/api/Sys/UploadFile", c -> {
            byte[] bytes = Base64.getMimeDecoder().decode(c.f("content").replace(' ', '+'));
            if (bytes.length == 0) {
                throw c.fail(0, "文件为空", "Empty file");
            }
            s.files.add(bytes);
            String ext = c.f("typeid").isEmpty() ? "jpg" : c.f("typeid").toLowerCase(Locale.ROOT);
            String path = "/files/" + (s.files.size() - 1) + "." + ext;
            return c.ok(m("fullurl", c.base + path, "url", path, "typeid", c.f("typeid")), "上传成功", "Uploaded");
        });
        route("/api/Sys/GetAreas", c -> {
            List<Object> list = new ArrayList<>();
            for (Object[] a : AREAS) {
                list.add(m("areaid", a[0], "pareaid", a[1], "areaname", a[2]));
            }
            return c.ok(list);
        });

        // Account
        route("/api/User/Reg", c -> {
            String mobile = c.f("mobileno");
            if (s.byAccount(mobile) != null) {
                throw c.fail(0, "该手机号已注册", "This mobile number is already registered");
            }
            c.code(mobile, c.f("smscode"));
            if (c.f("pwd").isEmpty()) {
                throw c.fail(0, "请输入密码", "Please enter a password");
            }
            User u = s.newUser(mobile, c.f("pwd"), "UE" + mobile.substring(mobile.length() - 4));
            bindOpen(c, u, c.f("opentype"), c.f("openid"));
            return c.ok(m("nodeid", Integer.parseInt(u.nodeid), "nodecode", u.nodecode, "mobileno", mobile), "注册成功", "Registered");
        });
        route("/api/User/Login", c -> {
            String account = c.f("nodecode"), type = c.f("logintype");
            User u;
            if (type.isEmpty()) { // SMS code login (BindAndLoginActivity); a new number gets an account
                c.code(account, c.f("pwd"));
                u = s.byAccount(account);
                if (u == null) {
                    u = s.newUser(account, null, "UE" + account.substring(Math.max(0, account.length() - 4)));
                }
            } else if (type.equals("0")) {
                u = s.byAccount(account);
                if (u == null || u.pwd == null || !matches(u.pwd, c.f("pwd"))) {
                    throw c.fail(-1, "账号或密码错误", "Wrong account or password");
                }
            } else { // third-party sign-in: nodecode carries the platform's user id
                u = null;
                for (User x : s.users.values()) {
                    if (!account.isEmpty() && account.equals(x.opens.get(toInt(type)))) {
                        u = x;
                    }
                }
                if (u == null) {
                    throw c.fail(-2, "该账号未绑定，请先绑定或注册", "This account is not bound yet; bind or register first");
                }
            }
            return c.ok(userJson(u), "登录成功", "Logged in");
        });
        route("/api/User/Sign", c -> {
            Map<String, Object> d = userJson(c.user());
            d.put("longitude", c.f("longitude"));
            d.put("latitude", c.f("latitude"));
            return c.ok(d, "签到成功", "Signed in");
        });
        route("/api/User/GetMy", c -> c.ok(userJson(c.user())));
        route("/api/User/GetUserInfo", c -> {
            User u = s.byAccount(c.f("nodecode"));
            if (u == null) {
                throw c.fail(0, "用户不存在", "No such user");
            }
            Map<String, Object> d = m("nodeid", Integer.parseInt(u.nodeid), "nodecode", u.nodecode, "nodename", u.name,
                    "mobileno", mask(u.mobile), "imgurl", pic(u), "transfermaxamount", 1000, "purseid", c.f("purseid"));
            return c.ok(d);
        });
        route("/api/User/ValidateMidMobileno", c -> {
            User target = s.users.get(c.f("validatenodeid"));
            String given = c.f("midmobileno");
            User me = s.users.get(c.f("nodeid"));
            boolean ok = target != null && !given.isEmpty() && (given.equals(target.mobile.substring(3, 7))
                    || given.equals(target.mobile) || given.equals(s.sms.get(target.mobile))
                    || (me != null && given.equals(s.sms.get(me.mobile))));
            if (!ok) {
                throw c.fail(0, "手机号验证失败", "The mobile number does not match");
            }
            return c.ok(null, "验证成功", "Verified");
        });
        route("/api/User/EditUserInfo", c -> {
            User u = c.user();
            String type = c.f("type"), info = c.f("info"), code = c.f("smscode");
            if (type.equals("6") && !info.matches("\\d+(\\.\\d+)?")) {
                throw c.fail(0, "额度有误", "Invalid amount");
            }
            boolean needsCode = type.equals("2") || type.equals("4") || type.equals("5")
                    || (type.equals("6") && new BigDecimal(info).signum() > 0);
            if (needsCode || !code.isEmpty()) {
                c.code(type.equals("2") ? info : u.mobile, code);
            }
            switch (type) {
                case "1": u.name = info; break;
                case "2": u.mobile = info; break;
                case "3": u.pic = info; break;
                case "4": u.payPwd = info; break;
                case "5": u.pwd = info; break;
                case "6": u.maxnotpwd = info; break;
                default: throw c.fail(0, "不支持的修改类型", "Unsupported change");
            }
            return c.ok(userJson(u), "修改成功", "Saved");
        });
        route("/api/User/EditMobileno", c -> {
            User u = c.user();
            String old = c.f("oldmobileno"), now = c.f("newmobileno");
            if (!old.isEmpty() && !old.equals(u.mobile)) {
                throw c.fail(0, "原手机号不正确", "The current mobile number does not match");
            }
            if (!now.matches("1\\d{10}") || s.byAccount(now) != null) {
                throw c.fail(0, "新手机号不可用", "The new mobile number cannot be used");
            }
            if (!c.f("oldsmscode").isEmpty()) {
                c.code(u.mobile, c.f("oldsmscode"));
            }
            c.code(now, c.f("newsmscode"));
            u.mobile = now;
            return c.ok(userJson(u), "手机号已修改", "Mobile number changed");
        });
        route("/api/User/EditLoginPwd", c -> {
            User u = s.byAccount(c.f("mobileno"));
            if (u == null) {
                throw c.fail(0, "该手机号未注册", "This mobile number is not registered");
            }
            c.code(c.f("mobileno"), c.f("smscode"));
            if (c.f("pwd").isEmpty()) {
                throw c.fail(0, "请输入密码", "Please enter a password");
            }
            u.pwd = c.f("pwd");
            return c.ok(null, "密码已修改", "Password changed");
        });

        // Third-party accounts
        route("/api/User/GetUserOpens", c -> {
            User u = c.user();
            List<Object> list = new ArrayList<>();
            for (int type = 1; type <= 5; type++) {
                list.add(m("opentype", type, "status", u.opens.containsKey(type) ? 1 : 0, "openid", u.opens.get(type)));
            }
            return c.ok(list);
        });
        route("/api/User/CreateUserOpen", c -> {
            User u = c.user();
            bindOpen(c, u, c.f("opentype"), c.f("openid"));
            return c.ok(m("opentype", c.f("opentype"), "openid", c.f("openid")), "绑定成功", "Bound");
        });
        route("/api/User/DeleteUserOpen", c -> {
            c.user().opens.remove(toInt(c.f("opentype")));
            return c.ok(null, "已解除绑定", "Unbound");
        });

        // Profile lists
        route("/api/User/GetAddress", c -> c.ok(c.user().addresses));
        route("/api/User/CreateAddress", c -> {
            User u = c.user();
            if (area(c.f("regionid")) == null || c.f("address").isEmpty() || c.f("consigneename").isEmpty()) {
                throw c.fail(0, "请填写完整的收货信息", "Please fill in the whole address");
            }
            int id = toInt(c.f("consigneeid"));
            Map<String, Object> old = find(u.addresses, "consigneeid", id);
            if (id > 0 && old == null) {
                throw c.fail(0, "地址不存在", "No such address");
            }
            boolean isDefault = c.f("isdefault").equals("1") || u.addresses.isEmpty() || u.addresses.size() == 1 && old != null;
            Map<String, Object> a = s.address(id > 0 ? id : s.seq++, c.f("regionid"), c.f("address"), c.f("consigneename"),
                    c.f("mobile"), c.f("postcode"), isDefault ? 1 : 0);
            if (isDefault) {
                for (Map<String, Object> x : u.addresses) {
                    x.put("isdefault", 0);
                }
            }
            if (old != null) {
                u.addresses.set(u.addresses.indexOf(old), a);
            } else {
                u.addresses.add(a);
            }
            return c.ok(a, "保存成功", "Saved");
        });
        route("/api/User/DeleteAddress", c -> {
            remove(c, c.user().addresses, "consigneeid", c.f("consigneeid"));
            return c.ok(null, "删除成功", "Deleted");
        });
        route("/api/User/GetBanks", c -> {
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= BANKS.length; i++) {
                list.add(m("bankinfoid", i, "id", i, "bankchinaname", BANKS[i - 1], "bankname", BANKS[i - 1], "logo", img("bank" + i)));
            }
            return c.ok(list);
        });
        route("/api/User/GetUserBanks", c -> c.ok(c.user().banks));
        route("/api/User/CreateBank", c -> {
            User u = c.user();
            int bank = toInt(c.f("bankinfoid"));
            if (bank < 1 || bank > BANKS.length || !c.f("account").matches("\\d{12,19}") || c.f("accountname").isEmpty()) {
                throw c.fail(0, "银行卡信息有误", "Invalid bank card details");
            }
            Map<String, Object> card = s.bank(s.seq++, bank, c.f("account"), c.f("accountname"), c.f("bankcity"),
                    c.f("branchbank"), c.f("mobileno"));
            u.banks.add(card);
            return c.ok(card, "绑定成功", "Card added");
        });
        route("/api/User/DeleteBank", c -> {
            remove(c, c.user().banks, "bankaccoutid", c.f("bankaccoutid"));
            return c.ok(null, "删除成功", "Deleted");
        });
        route("/api/User/CreateFeedback", c -> {
            User u = c.user();
            if (c.f("message").isEmpty()) {
                throw c.fail(0, "请填写反馈内容", "Please write your feedback");
            }
            Map<String, Object> fb = m("id", s.seq++, "title", c.f("title"), "message", c.f("message"), "image", c.f("image"),
                    "status", 0, "reply", "", "createtime", time(0));
            u.feedback.add(0, fb);
            return c.ok(fb, "提交成功，感谢您的反馈", "Thank you for your feedback");
        });
        route("/api/User/GetFeedback", c -> c.ok(c.user().feedback));
        route("/api/User/GetMails", c -> c.ok(c.user().mails));
        route("/api/User/EditMailStatus", c -> {
            // status 1 marks the mails read, 2 deletes them, 0 marks them unread
            User u = c.user();
            int status = toInt(c.f("status"));
            for (String id : c.f("hisids").split("[,|]")) {
                Map<String, Object> mail = find(u.mails, "hisid", toInt(id.trim()));
                if (mail != null && status == 2) {
                    u.mails.remove(mail);
                } else if (mail != null) {
                    mail.put("status", status);
                }
            }
            return c.ok(m("newmailnum", unread(u)));
        });
        route("/api/User/GetHomeMailInfo", c -> {
            User u = c.user();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> mail : u.mails) {
                if (Integer.valueOf(0).equals(mail.get("status")) && list.size() < 3) {
                    list.add(m("hisid", mail.get("hisid"), "title", mail.get("title"), "content", mail.get("content"),
                            "createtime", mail.get("createtime")));
                }
            }
            int n = unread(u);
            return c.ok(m("num", String.valueOf(n), "unreadmsg", c.t("您有" + n + "条未读消息", n + " unread messages"), "listmsgs", list));
        });

        // Payment settings
        route("/api/User/CreateNotPwdPay", c -> {
            User u = c.user();
            c.payPwd(u, c.f("paypwd"));
            u.finger = true;
            return c.ok(m("notpwdpaytype", "1"), "指纹支付已开通", "Fingerprint payment is on");
        });
        route("/api/User/DeleteNotPwdPay", c -> {
            c.user().finger = false;
            return c.ok(m("notpwdpaytype", "0"), "指纹支付已关闭", "Fingerprint payment is off");
        });
        route("/api/NoSecret/GetAuthorizes", c -> c.ok(c.user().authorizes));
        route("/api/NoSecret/GetOpenStatus", c -> {
            Map<String, Object> a = find(c.user().authorizes, "opentype", toInt(c.f("opentype")));
            return c.ok(m("opentype", c.f("opentype"), "status", a == null ? 0 : 1));
        });
        route("/api/NoSecret/Open", c -> {
            User u = c.user();
            c.payPwd(u, c.f("paypassword"));
            int type = toInt(c.f("opentype"));
            if (find(u.authorizes, "opentype", type) != null) {
                throw c.fail(0, "该应用已授权", "Already authorised");
            }
            Map<String, Object> a = m("opentype", type, "nodeid", c.f("opennodeid"), "nodecode", c.f("opennodecode"),
                    "name", c.t("商户", "Merchant ") + c.f("opennodecode"), "logo", img("app" + type), "createtime", time(0));
            u.authorizes.add(a);
            return c.ok(a, "开通成功", "Authorised");
        });
        route("/api/NoSecret/Close", c -> {
            remove(c, c.user().authorizes, "opentype", c.f("opentype"));
            return c.ok(null, "已关闭", "Closed");
        });

        // Purses
        route("/api/Purse/GetPurses", c -> {
            List<Object> list = new ArrayList<>();
            for (Purse p : c.user().purses) {
                if (c.f("uetypeid").isEmpty() || String.valueOf(p.type).equals(c.f("uetypeid"))) {
                    list.add(purseJson(p));
                }
            }
            return c.ok(list);
        });
        route("/api/Purse/GetPurse", c -> c.ok(purseJson(c.purse("purseid"))));
        route("/api/Purse/GetPurseHis", c -> c.ok(history(c, c.purse("purseid").his)));
        route("/api/Purse/GetSubPurseHis", c -> c.ok(history(c, c.purse("purseid").his)));
        route("/api/Purse/GetSubPurses", c -> {
            Purse p = c.purse("purseid");
            List<Object> list = new ArrayList<>();
            for (Purse sub : p.sub ? Collections.singletonList(p) : p.subs) {
                list.add(m("purseid", Long.parseLong(sub.purseid), "id", sub.id, "typeid", sub.typeid, "pursename", sub.name,
                        "pursecode", sub.purseid, "balance", sub.balance, "freeze", sub.freeze, "purseunitname", sub.unit));
            }
            return c.ok(list);
        });
        route("/api/Purse/CreateSubPurse", c -> {
            Purse p = c.purse("purseid");
            if (p.sub || c.f("pusername").isEmpty()) {
                throw c.fail(0, "请填写子钱包名称", "Please name the child purse");
            }
            Object[] t = PURSES[p.id - 1];
            Purse sub = new Purse(p.owner, t, p.purseid + String.format("%02d", p.subs.size() + 1), c.f("pusername"), true);
            p.subs.add(sub);
            return c.ok(m("purseid", sub.purseid, "pursecode", sub.purseid, "pursename", sub.name), "创建成功", "Child purse created");
        });
        route("/api/Purse/Tansfer", this::transfer);
        route("/api/Purse/Tansfer2", this::transfer);
        route("/api/Purse/SubTransfer", this::transfer);
        route("/api/Purse/SearchUser", this::otherUsers);
        route("/api/TokenShop/SearchUser", this::otherUsers);
        route("/api/Purse/PayPrepare", c -> {
            User u = c.user();
            BigDecimal amount = c.amount("amount");
            List<Object> list = new ArrayList<>();
            for (int id = 1; id <= 3; id++) {
                Map<String, Object> p = purseJson(u.purse(id));
                p.put("amount", amount.toPlainString());
                p.put("amountorig", amount.toPlainString());
                p.put("paytype", id);
                p.put("isneedpaypwd", amount.compareTo(new BigDecimal(u.maxnotpwd)) > 0);
                p.put("storename", store(c));
                p.put("storelogo", c.f("logo").isEmpty() ? img("store") : c.f("logo"));
                p.put("orderno", c.f("orderno"));
                list.add(p);
            }
            return c.ok(list);
        });
        route("/api/Purse/Pay", c -> {
            User u = c.user();
            BigDecimal amount = c.amount("amount");
            Purse p = u.purse(toInt(c.f("paytype")));
            if (p == null || p.id > 3) {
                throw c.fail(0, "不支持的支付方式", "Unsupported payment method");
            }
            boolean free = amount.compareTo(new BigDecimal(u.maxnotpwd)) <= 0 || (u.finger && c.f("fingerprint").equals("1"));
            if (!free) {
                c.payPwd(u, c.f("paypwd"));
            }
            c.move(p, null, amount, c.t("付款给", "Paid to ") + store(c), c.f("subject"));
            String orderno = c.f("orderno").isEmpty() ? "UE" + s.seq : c.f("orderno");
            return c.ok(m("orderno", orderno, "ordernoue", "UE" + String.format("%010d", s.seq++), "amount", amount.toPlainString(),
                    "paytype", p.id, "pursename", p.name, "storename", store(c), "balance", p.fmt(p.balance)), "支付成功", "Paid");
        });
        route("/api/Purse/ChargeCNV", c -> {
            User u = c.user();
            BigDecimal amount = c.amount("amount");
            String orderno = "CNV" + String.format("%010d", s.seq++);
            Map<String, Object> order = m("hisid", s.seq++, "title", c.t("CNV 充值（待支付）", "CNV top-up (unpaid)"), "typeid", 2,
                    "state", 0, "balance", amount.toPlainString(), "balanceformat", amount.toPlainString() + " RMB",
                    "balanceafter", u.purse(3).fmt(u.purse(3).balance), "balanceafterformat", u.purse(3).fmt(u.purse(3).balance),
                    "freezeamount", "0", "createtime", time(0), "remarks", orderno, "nodename", "", "nodecode", "");
            u.cnvOrders.add(0, order);
            return c.ok(m("orderno", orderno, "amount", amount.toPlainString(), "paytype", c.f("paytype"),
                    "subject", "CNV", "status", "unpaid", "noticeurl", BASE + "/h5/notice"));
        });
        route("/api/Purse/GetCNVChargeHis", c -> c.ok(history(c, c.user().cnvOrders)));
        route("/api/Stock/Stockout", c -> {
            Purse p = c.purse("purseid");
            User to = s.users.get(c.f("tonodeid"));
            if (to == null) {
                throw c.fail(0, "收货人不存在", "No such recipient");
            }
            BigDecimal amount = c.amount("amount");
            c.payPwd(p.owner, c.f("pwd"));
            c.move(p, to.purse(p.id), amount, c.t("出库", "Shipment"), "");
            return c.ok(m("purseid", p.purseid, "amount", amount.toPlainString(), "balance", p.fmt(p.balance)), "出库成功", "Shipped");
        });
        route("/api/Stock/GetStockOutHis", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> h : c.purse("purseid").his) {
                if (Integer.valueOf(0).equals(h.get("typeid"))) {
                    list.add(h);
                }
            }
            return c.ok(history(c, list));
        });

        // Sync with a YG account
        route("/api/Purse/GetSynInfo", c -> {
            User u = c.user();
            return u.yg == null ? c.ok(null, "尚未绑定有格账号", "No YG account is bound yet") : c.ok(m("nodecode", u.yg));
        });
        route("/api/Purse/SynPursePrepare", c -> {
            c.user();
            if (c.f("nodecode").isEmpty() || c.f("pwd").isEmpty()) {
                throw c.fail(0, "请输入有格账号和密码", "Please enter the YG account and password");
            }
            return c.ok(m("nodecode", c.f("nodecode"), "purseinfo", ygPurses()));
        });
        route("/api/Purse/SynPurse", c -> {
            User u = c.user();
            if (u.yg != null) {
                throw c.fail(0, "已绑定有格账号 " + u.yg, "Already bound to YG account " + u.yg);
            }
            if (c.f("nodecode").isEmpty() || c.f("pwd").isEmpty()) {
                throw c.fail(0, "请输入有格账号和密码", "Please enter the YG account and password");
            }
            u.yg = c.f("nodecode");
            for (Map<String, Object> yg : ygPurses()) {
                BigDecimal amount = new BigDecimal(String.valueOf(yg.get("balance")));
                for (Purse p : u.purses) {
                    if (amount.signum() > 0 && p.name.equals(yg.get("pursename"))) {
                        p.balance = p.balance.add(amount);
                        s.record(p, 1, amount, c.t("有格同步", "YG sync"), null, u.yg, 0);
                    }
                }
            }
            return c.ok(m("nodecode", u.yg), "同步成功", "Synced");
        });

        // Blockchain purses
        route("/api/Blockchain/GetTransPurses", c -> {
            List<Object> list = new ArrayList<>();
            for (Purse p : c.user().purses) {
                if (p.typeid == 3) {
                    boolean usdt = p.name.equals("USDT");
                    list.add(m("purseconfigid", p.id, "pursename", p.name, "purseunitname", p.unit, "balance", p.fmt(p.balance),
                            "minwithdrawnumber", usdt ? "10" : "0.05", "mindepositamount", usdt ? "1" : "0.01", "purseid", p.purseid));
                }
            }
            return c.ok(list);
        });
        route("/api/Blockchain/GetPurseAddressByPurse", c -> {
            Purse p = chainPurse(c);
            return c.ok(m("purseaddress", address(p), "purseconfigid", p.id, "pursename", p.name));
        });
        route("/api/Blockchain/GetWithdrawalInfo", c -> {
            Purse p = chainPurse(c);
            String orderid = "W" + String.format("%010d", s.seq++);
            s.withdrawOrders.put(orderid, p.purseid);
            return c.ok(m("orderid", orderid, "fee", fee(p), "purseconfigid", p.id));
        });
        route("/api/Blockchain/CashWithdrawal", c -> {
            Purse p = chainPurse(c);
            if (!p.purseid.equals(s.withdrawOrders.remove(c.f("orderid")))) {
                throw c.fail(0, "订单已失效，请重试", "The order has expired, please try again");
            }
            String to = c.f("purseaddress");
            if (!to.matches("0x[0-9a-fA-F]{40}")) {
                throw c.fail(0, "地址格式不正确", "Invalid address");
            }
            BigDecimal amount = c.amount("amount");
            if (amount.compareTo(new BigDecimal(p.name.equals("USDT") ? "10" : "0.05")) < 0) {
                throw c.fail(0, "低于最小提币数量", "Below the minimum withdrawal");
            }
            Purse target = null;
            for (User u : s.users.values()) {
                if (to.equalsIgnoreCase(address(u.purse(p.id)))) {
                    target = u.purse(p.id);
                }
            }
            if (p.balance.compareTo(amount.add(new BigDecimal(fee(p)))) < 0) {
                throw c.fail(0, "余额不足", "Insufficient balance");
            }
            p.balance = p.balance.subtract(new BigDecimal(fee(p)));
            c.move(p, target, amount, c.t("提币", "Withdrawal"), to);
            return c.ok(m("orderid", c.f("orderid"), "amount", amount.toPlainString(), "fee", fee(p), "purseaddress", to),
                    "提币申请已提交", "Withdrawal submitted");
        });

        // Shop
        route("/api/TokenShop/GetBannerList", c -> {
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                list.add(m("id", i, "type", c.f("type"), "title", c.t("活动 ", "Event ") + i, "imgurl", img("banner" + i),
                        "jumpurl", H5 + "banner" + i));
            }
            return c.ok(list);
        });
        route("/api/TokenShop/GetProductTypeList", c -> {
            String[] names = {"数码|Digital", "家电|Appliances", "服饰|Clothing", "美妆|Beauty", "食品|Food", "家居|Home", "图书|Books"};
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                String[] n = names[i].split("\\|");
                list.add(m("typeid", i + 1, "typename", c.t(n[0], n[1]), "picurl", img("type" + (i + 1)), "typelevel", c.f("typelevel")));
            }
            return c.ok(list);
        });
        route("/api/TokenShop/GetHomeProList", c -> {
            String[] groups = {"精品|Featured", "新品|New", "发现|Discover", "特价|Deals", "推荐|Recommended"};
            List<Object> list = new ArrayList<>();
            for (int g = 1; g <= groups.length; g++) {
                String[] n = groups[g - 1].split("\\|");
                List<Object> products = new ArrayList<>();
                for (int i = 1; i <= 4; i++) {
                    int id = g * 100 + i;
                    products.add(m("productid", id, "productname", c.t(n[0], n[1]) + " " + i, "picurl", img("product" + id),
                            "cnv", (10 * i) + ".00", "dos", (100 * i) + ".00"));
                }
                list.add(m("ishome", g, "typename", c.t(n[0], n[1]), "productlist", products));
            }
            return c.ok(list);
        });
        route("/api/TokenShop/GetTokenBindShopsList", c -> {
            String[] names = {"星辰百货|Star Mall", "晨光咖啡|Morning Cafe", "山海书店|Mountain Books"};
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= names.length; i++) {
                String[] n = names[i - 1].split("\\|");
                list.add(m("sid", i, "brandname", c.t(n[0], n[1]), "imgurl", img("shop" + i), "tokentypeid", toInt(c.f("tokentypeid")),
                        "item_type", 0, "shopsbindcouponlist", Collections.singletonList(m("ticketcode", "T" + i + "01",
                                "title", c.t("满100减10", "10 off 100"), "imgurl", img("coupon" + i)))));
            }
            return c.ok(list);
        });
        route("/api/TokenShop/GetCurrencyRate", c -> c.ok(m("infoid", c.f("infoid"), "dosrate", "1.00", "cnvrate", "1.00")));
        route("/api/TokenShop/GetMyOrderPageTypeNum", c -> {
            c.user();
            return c.ok(m("alreadypickupnum", 1, "shippednum", 2, "confirmreceiptnum", 0));
        });
        route("/api/TokenShop/GetUEUser", c -> {
            c.user();
            List<Object> list = new ArrayList<>();
            for (String phone : c.f("phonestring").split("[^0-9+]+")) {
                User u = s.byAccount(phone);
                if (u != null) {
                    list.add(m("phone", phone, "name", u.name, "nodeid", Integer.parseInt(u.nodeid), "nodecode", u.nodecode, "photo", pic(u)));
                }
            }
            return c.ok(list);
        });
        route("/api/TokenShop/InviteUeUser", c -> {
            c.user();
            int n = 0;
            for (String phone : c.f("phonestring").split("[^0-9+]+")) {
                n += phone.isEmpty() ? 0 : 1;
            }
            if (n == 0) {
                throw c.fail(0, "请选择要邀请的好友", "Please pick friends to invite");
            }
            return c.ok(m("count", n, "phonestring", c.f("phonestring")), "邀请已发送", "Invitations sent");
        });
    }

    private void route(String path, Handler handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    private Object config(Call c) {
        List<Object> me = new ArrayList<>();
        String[] items = {"sjtb|数据同步|Sync YG account|", "aqzx|安全中心|Security|", "xxzx|消息中心|Messages|", "separator|||",
                "shdz|收货地址|Shipping addresses|", "yhk|银行卡|Bank cards|", "yjfk|意见反馈|Feedback|",
                "bzzx|帮助中心|Help center|" + H5 + "help", "separator|||", "gy|关于我们|About us|"};
        for (int i = 0; i < items.length; i++) {
            String[] n = items[i].split("\\|", -1);
            me.add(m("funName", n[0], "chName", c.t(n[1], n[2]), "logo", img("me_" + n[0]), "url", n[3], "sort", i + 1,
                    "isDisplay", "true", "isValid", "true"));
        }
        List<Object> categories = new ArrayList<>();
        String[] cats = {"1|实物|Goods", "0|码券|Coupons", "2|充值券|Top-up vouchers"};
        for (int i = 0; i < cats.length; i++) {
            String[] n = cats[i].split("\\|");
            categories.add(m("chName", c.t(n[1], n[2]), "chVal", toInt(n[0]), "sort", i + 1, "logo", img("category" + n[0]),
                    "isDisplay", "true", "isValid", "true"));
        }
        List<Object> activities = new ArrayList<>();
        for (int i = 1; i <= events; i++) {
            activities.add(m("funName", "hd" + i, "chName", c.t("活动 ", "Event ") + i, "remarks", c.t("限时参与", "For a limited time"),
                    "isDisplay", "true", "isValid", "true", "url", H5 + "activity" + i, "bgimg", img("activity" + i), "errMsg", ""));
        }
        List<Object> ads = Collections.singletonList(m("adIsOn", true, "picUrl", img("ad"), "secs", 3, "adUrl", H5 + "ad"));
        return c.ok(m("updatetime", "2024-01-01 00:00:00", "paycode", H5 + "paycode", "authorizehelp", H5 + "authorize-help",
                "authorizpayprotocol", H5 + "authorize-protocol", "privacyprotocol", b64(H5 + "privacy"),
                "tokenallmanager", b64(GSON.toJson(categories)), "tokenmall_activityconfig", b64(GSON.toJson(activities)),
                "tokenmall_productcategory", b64(H5 + "mall/category"), "tokenmall_productdetail", b64(H5 + "mall/detail"),
                "tokenmall_productlist", b64(H5 + "mall/list"), "tokenmall_mytokengoods", b64(H5 + "mall/mine"),
                "tokenmall_searchresult", b64(H5 + "mall/search"), "receiptqrcode", b64(H5 + "receipt"),
                "scancollectioncode", b64(H5 + "collect"), "pickuprecord", b64(H5 + "pickup"),
                "deposittip", b64(c.t("充值到账需要 1-3 个区块确认。", "Deposits arrive after 1-3 block confirmations.")),
                "regprotocol1", b64(H5 + "service-agreement"), "regprotocol2", b64(H5 + "privacy"),
                "functionsconfig2", b64(GSON.toJson(me)), "startad", b64(GSON.toJson(ads)), "stockinurl", b64(H5 + "stock-in"),
                "minpicurl", b64(BASE + "/img/op"), "pagetransfer", b64(H5 + "transfer"), "pagetransfers", b64(H5 + "transfers"),
                "pagestockout", b64(H5 + "stock-out"), "notpwdprotocol", b64(H5 + "no-password-protocol"),
                "synopsis", b64(H5 + "about"), "iosurl", "", "iosversion", "", "ioscontent", "",
                "androidurl", b64(BASE + "/download/wallet.apk"), "androidversion", b64(latestVersion),
                "androidcontent", b64(c.t("修复已知问题。", "Bug fixes.")), "applog", "0"));
    }

    private Object transfer(Call c) {
        Purse from = c.purse("frompurseid");
        BigDecimal amount = c.amount("amount");
        c.payPwd(from.owner, c.f("paypwd"));
        String to = c.f("tonodecode");
        Purse target = s.purse(to);
        if (target == null && s.byAccount(to) != null) {
            target = s.byAccount(to).purse(from.id);
        }
        if (target == null) {
            throw c.fail(0, "收款账户不存在", "No such payee");
        }
        if (target == from || target.id != from.id) {
            throw c.fail(0, "不能转入该账户", "Cannot transfer to this account");
        }
        c.move(from, target, amount, c.t("转账", "Transfer"), c.f("remarks"));
        return c.ok(m("frompurseid", from.purseid, "tonodecode", to, "amount", amount.toPlainString(),
                "balance", from.fmt(from.balance)), "转账成功", "Transfer done");
    }

    private Object otherUsers(Call c) {
        User me = c.user();
        List<Object> list = new ArrayList<>();
        for (User u : s.users.values()) {
            if (u != me) {
                list.add(m("nodeid", Integer.parseInt(u.nodeid), "nodecode", u.nodecode, "nodename", u.name,
                        "mobileno", mask(u.mobile), "imgurl", pic(u)));
            }
        }
        return c.ok(list);
    }

    /** PurseListHisBean's data: entries within "days", the daily sums for the chart, frozen entries. */
    private Map<String, Object> history(Call c, List<Map<String, Object>> his) {
        int days = c.f("days").isEmpty() ? 3650 : Math.max(1, toInt(c.f("days")));
        List<Object> entries = new ArrayList<>();
        for (Map<String, Object> h : his) {
            if (ageDays(h) < days) {
                entries.add(h);
            }
        }
        List<Object> daily = new ArrayList<>();
        for (int d = Math.min(days, 7) - 1; d >= 0; d--) {
            BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
            for (Map<String, Object> h : his) {
                if (ageDays(h) == d) {
                    BigDecimal v = new BigDecimal(String.valueOf(h.get("balance")));
                    in = Integer.valueOf(1).equals(h.get("typeid")) ? in.add(v) : in;
                    out = Integer.valueOf(0).equals(h.get("typeid")) ? out.add(v) : out;
                }
            }
            daily.add(m("createtime", time(d).substring(0, 10) + " 00:00:00", "sr", in.toPlainString(), "zc", out.toPlainString(),
                    "cb", out.toPlainString(), "tx", "0", "txsxf", "0"));
        }
        List<Object> frozen = new ArrayList<>();
        Purse p = s.purse(c.f("purseid"));
        if (p != null && p.freeze.signum() > 0) {
            frozen.add(m("title", c.t("交易冻结", "Frozen for trading"), "typeid", 2, "state", 1, "freezeamount", p.fmt(p.freeze),
                    "createtime", time(1), "balanceafterformat", p.fmt(p.balance) + " " + p.unit, "balance", p.fmt(p.freeze),
                    "balanceafter", p.fmt(p.balance), "balanceformat", p.fmt(p.freeze), "remarks", "", "nodename", "", "nodecode", ""));
        }
        return m("purseid", c.f("purseid"), "pursehis", entries, "pursefreezehis", frozen, "pursedaystatis", daily);
    }

    private Map<String, Object> purseJson(Purse p) {
        String balance = p.fmt(p.balance);
        return m("id", p.id, "purseid", Long.parseLong(p.purseid), "pursename", p.name, "pursetypeid", p.typeid,
                "pursetype", p.type, "pursetypename", p.typename, "purseunit", p.id, "purseunitname", p.unit,
                "balance", balance, "freeze", p.fmt(p.freeze), "balanceformat", p.typeid == 3 ? balance : balance + " " + p.unit,
                "freezevalueformat", p.fmt(p.freeze), "transactionamount", p.fmt(BigDecimal.ZERO), "operation", p.operation,
                "pursepic", img("purse" + p.id), "pursetypepic", img("pursetype" + p.typeid), "balanceshowname", balance + " " + p.unit);
    }

    private Map<String, Object> userJson(User u) {
        return m("nodeid", Integer.parseInt(u.nodeid), "nodecode", u.nodecode, "nodename", u.name, "mobileno", u.mobile,
                "pic", pic(u), "imgurl", pic(u), "ispaypwdnull", u.payPwd == null, "maxnotpwd", u.maxnotpwd,
                "notpwdpaytype", u.finger ? "1" : "0", "newmailnum", unread(u));
    }

    private Purse chainPurse(Call c) {
        Purse p = c.user().purse(toInt(c.f("purseconfigid")));
        if (p == null || p.typeid != 3) {
            throw c.fail(0, "不支持的币种", "Unsupported currency");
        }
        return p;
    }

    private static List<Map<String, Object>> ygPurses() {
        return new ArrayList<>(Arrays.asList(m("pursename", "DOS", "balance", 120.5, "purseunit", "DOS"),
                m("pursename", "UE", "balance", 0, "purseunit", "UE"), m("pursename", "CNV", "balance", 30, "purseunit", "CNV")));
    }

    private void bindOpen(Call c, User u, String type, String openid) {
        if (type.isEmpty() || type.equals("0") || openid.isEmpty()) {
            return;
        }
        for (User x : s.users.values()) {
            if (x != u && openid.equals(x.opens.get(toInt(type)))) {
                throw c.fail(0, "该第三方账号已绑定其他用户", "That account is bound to another user");
            }
        }
        u.opens.put(toInt(type), openid);
    }

    private void remove(Call c, List<Map<String, Object>> list, String key, String id) {
        Map<String, Object> item = find(list, key, toInt(id));
        if (item == null) {
            throw c.fail(0, "记录不存在", "No such item");
        }
        list.remove(item);
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, int id) {
        for (Map<String, Object> item : list) {
            if (Integer.valueOf(id).equals(item.get(key))) {
                return item;
            }
        }
        return null;
    }

    private static int unread(User u) {
        int n = 0;
        for (Map<String, Object> mail : u.mails) {
            n += Integer.valueOf(0).equals(mail.get("status")) ? 1 : 0;
        }
        return n;
    }

    private String store(Call c) {
        String name = c.f("storename").isEmpty() ? c.f("storeName") : c.f("storename");
        return name.isEmpty() ? c.t("演示商户", "Demo store") : name;
    }

    private static String address(Purse p) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-1").digest((p.owner.nodeid + ":" + p.id).getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder("0x");
        for (byte b : d) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String fee(Purse p) {
        return p.name.equals("USDT") ? "1.0000" : "0.0050";
    }

    private static String pic(User u) {
        return u.pic != null ? u.pic : img("avatar" + u.nodeid);
    }

    private static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static String img(String name) {
        return BASE + "/img/" + name + ".png";
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String time(int daysAgo) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(new Date().getTime() - daysAgo * 86400000L));
    }

    private static long ageDays(Map<String, Object> entry) {
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            long then = day.parse(String.valueOf(entry.get("createtime")).substring(0, 10)).getTime();
            return (day.parse(day.format(new Date())).getTime() - then) / 86400000L;
        } catch (Exception e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            String base = (ex instanceof HttpsExchange ? "https://" : "http://") + host;
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", images.computeIfAbsent(path, WalletServer::png));
                return;
            }
            if (path.startsWith("/files/")) {
                int n = toInt(path.substring(7).replaceAll("\\..*", ""));
                byte[] file = n >= 0 && n < s.files.size() ? s.files.get(n) : null;
                send(ex, file == null ? 404 : 200, "image/" + path.replaceAll(".*\\.", ""), file == null ? new byte[0] : file);
                return;
            }
            if (path.startsWith("/h5/")) {
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path
                        + "</title></head><body><h1>" + path.substring(4) + "</h1><p>Wallet server stand-in page.</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/download/")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
                return;
            }
            Map<String, String> fields = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), fields);
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && body.trim().startsWith("{")) {
                Map<String, Object> json = GSON.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
                for (Map.Entry<String, Object> e : json.entrySet()) {
                    fields.put(e.getKey(), String.valueOf(e.getValue()));
                }
            } else {
                form(body, fields);
            }
            Request request = new Request(ex.getRequestMethod(), host, path, fields);
            requests.add(request);
            if (path.equalsIgnoreCase("/AppService.asmx/ThirdPartyVerify")) {
                boolean ok = !fields.getOrDefault("secretkey", "").isEmpty();
                String json = GSON.toJson(m("Success", ok ? 1 : 0, "Message", ok ? "验证通过" : "secretkey 无效",
                        "Storename", "演示商户", "Logo", "http://api.example/img/store.png"));
                send(ex, 200, "text/xml; charset=utf-8", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                        + "<string xmlns=\"http://tempuri.org/\">" + json + "</string>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler handler = routes.get(path.toLowerCase(Locale.ROOT));
            Object reply;
            if (handler == null) {
                reply = m("result", 0, "message", "unknown path " + path, "data", null);
            } else {
                synchronized (this) {
                    try {
                        reply = handler.handle(new Call(request, base));
                    } catch (Reply r) {
                        reply = r.body;
                    }
                }
            }
            send(ex, handler == null ? 404 : 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(m("result", 0, "message", String.valueOf(e), "data", null))
                    .getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void form(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!key.isEmpty()) {
                into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A plain square in a colour taken from the name, so each picture URL shows something. */
    private static byte[] png(String name) {
        try {
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f);
            for (int y = 0; y < 96; y++) {
                for (int x = 0; x < 96; x++) {
                    image.setRGB(x, y, (x / 12 + y / 12) % 2 == 0 ? color.getRGB() : color.darker().getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The update download: an archive that says it is the stand-in's, not an installable app. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Wallet server stand-in: update package for version " + latestVersion + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
