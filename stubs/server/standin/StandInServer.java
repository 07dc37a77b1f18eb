package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the trip service's HTTP server, which can't be had here. It keeps accounts,
 * banners and the current app version in memory, seeded from stubs/data/seed.json, and answers
 * the app's form posts on a free localhost port; GET serves the files under stubs/data (banner
 * images, the APK), the images the app uploads and the bank's payment pages. It also keeps the
 * published trips and the orders drivers took on them. SMS codes are made per request;
 * {@link #sentCode} tells the last one sent, which registering, resetting the password and
 * changing the phone must carry. Every money movement leaves a bill line.
 */
public class StandInServer {
    public static final File DATA = new File("stubs/data");

    private final HttpServer http;
    private final Random random = new Random();
    private final List<JsonObject> accounts = new ArrayList<>();
    private final JsonArray banners;
    /** Provinces, each with its cities (dmz, dmsm) and a city's plate prefixes. */
    private final JsonArray provinces;
    public final JsonObject app;
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Bill lines: userid, style (1 income, 0 expense), ddprice, content, jointime. */
    public final List<JsonObject> deals = new ArrayList<>();
    /** Feedback sent from the app: userid, ctype, relation, content, jointime. */
    public final List<JsonObject> feedbacks = new ArrayList<>();
    /** Withdrawal accounts: bankid, bankname, bankcard, username, style (1 Alipay, 3 bank), userid once linked. */
    public final List<JsonObject> banks = new ArrayList<>();
    private int lastBankId;
    /** Cars for sale, as the app reads them (UsedCar.DataBean, with its ware); the newest last. */
    public final List<JsonObject> usedCars = new ArrayList<>();
    private int requests;
    private int lastId;
    /** Published trips: the detail rows (wdid, price, col1..col12) with their ware, by wdid. */
    public final Map<Integer, JsonObject> wares = new LinkedHashMap<>();
    /** The trips' daily schedule items; markid is the trip's wdid. */
    private final List<JsonObject> schedules = new ArrayList<>();
    /** Orders by oid: a driver took the trip wdid; state 1 awaits payment, 2 paid, 16 finished. */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Bank payments opened, by trade number: userid and fee. */
    private final Map<String, JsonObject> bankTrades = new HashMap<>();
    /** Messages to users: mid, userid, title, content, createdate. */
    public final List<JsonObject> messages = new ArrayList<>();
    /** The deposit a driver pays to take a trip, by style code (dmz, dmsm = the amount). */
    private final JsonArray pledges;
    /** The style code the app asks the deposit of. */
    private static final String DEPOSIT_STYLE = "7772";
    private int lastWid;
    private int lastWdid;
    private long lastOid;

    public StandInServer() throws IOException {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(new File(DATA, "seed.json").toPath())) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement account : seed.getAsJsonArray("accounts")) {
            accounts.add(account.getAsJsonObject());
            lastId = Math.max(lastId, account.getAsJsonObject().get("id").getAsInt());
        }
        banners = seed.getAsJsonArray("banners");
        app = seed.getAsJsonObject("app");
        provinces = seed.getAsJsonArray("provinces");
        pledges = seed.getAsJsonArray("pledges");
        for (JsonElement ware : seed.getAsJsonArray("wares")) {
            JsonObject detail = ware.getAsJsonObject();
            wares.put(detail.get("wdid").getAsInt(), detail);
            lastWdid = Math.max(lastWdid, detail.get("wdid").getAsInt());
            lastWid = Math.max(lastWid, detail.get("wid").getAsInt());
        }
        for (JsonElement item : seed.getAsJsonArray("schedules")) {
            schedules.add(item.getAsJsonObject());
        }
        for (JsonElement order : seed.getAsJsonArray("orders")) {
            orders.put(order.getAsJsonObject().get("oid").getAsString(), order.getAsJsonObject());
            lastOid = Math.max(lastOid, order.getAsJsonObject().get("oid").getAsLong());
        }
        for (JsonElement message : seed.getAsJsonArray("messages")) {
            messages.add(message.getAsJsonObject());
        }
        for (JsonElement car : seed.getAsJsonArray("usedCars")) {
            usedCars.add(car.getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Form posts answered so far. */
    public synchronized int requests() {
        return requests;
    }

    /** The last SMS code sent to that phone, or null. */
    public synchronized String sentCode(String phone) {
        return sentCodes.get(phone);
    }

    /** The account of that phone and type (1 driver, 0 ordinary user), or null. */
    public synchronized JsonObject account(String phone, int type) {
        for (JsonObject account : accounts) {
            if (account.get("phone").getAsString().equals(phone)
                    && account.get("type").getAsInt() == type) {
                return account;
            }
        }
        return null;
    }

    private JsonObject accountById(String id) {
        for (JsonObject account : accounts) {
            if (account.get("id").getAsString().equals(id)) {
                return account;
            }
        }
        return null;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("GET")) {
            if (path.startsWith("/platform/")) {
                send(exchange, 200, bankPage(path, exchange.getRequestURI().getQuery())
                        .getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                return;
            }
            File file = new File(DATA, path);
            if (uploads.containsKey(path)) {
                send(exchange, 200, uploads.get(path), "image/jpeg");
            } else if (!(path.startsWith("/img/") || path.endsWith(".apk")) || path.contains("..")
                    || !file.isFile()) {
                send(exchange, 404, new byte[0], "text/plain");
            } else {
                send(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
            }
            return;
        }
        requests++;
        Map<String, String> params = form(exchange.getRequestBody());
        JsonObject answer = answer(path, params, exchange.getRequestHeaders().getFirst("Host"));
        if (answer == null) {
            send(exchange, 404, new byte[0], "text/plain");
        } else {
            send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=utf-8");
        }
    }

    private JsonObject answer(String path, Map<String, String> params, String host) {
        String phone = params.get("phone");
        int type = params.containsKey("type") ? Integer.parseInt(params.get("type")) : 1;
        switch (path) {
            case "/app/version": {
                JsonObject answer = result(1, null);
                answer.addProperty("version", app.get("version").getAsInt());
                answer.addProperty("name", app.get("name").getAsString());
                answer.addProperty("description", app.get("description").getAsString());
                answer.addProperty("url", "http://" + host + "/" + app.get("apk").getAsString());
                return answer;
            }
            case "/advert/list": {
                JsonArray data = new JsonArray();
                for (JsonElement banner : banners) {
                    JsonObject item = new JsonObject();
                    item.add("advert", banner);
                    data.add(item);
                }
                return list("data", data);
            }
            case "/driver/login": {
                JsonObject account = account(phone, type);
                if (account == null
                        || !account.get("password").getAsString().equals(params.get("password"))) {
                    return result(2, "手机号或密码错误");
                }
                JsonObject answer = result(1, null);
                if (type == 1) {
                    answer.add("driver", driver(account));
                } else {
                    answer.add("vipuser", vipuser(account));
                }
                return answer;
            }
            case "/driver/query": {
                JsonObject account = accountById(params.get("did"));
                if (account == null || account.get("type").getAsInt() != 1) {
                    return result(2, "司机不存在");
                }
                JsonObject answer = result(1, null);
                answer.add("driver", driver(account));
                return answer;
            }
            case "/driver/registrationId": {
                JsonObject account = accountById(params.get("did"));
                if (account == null) {
                    return result(2, "用户不存在");
                }
                account.addProperty("registrationID", params.get("registrationid"));
                account.addProperty("devicetype", params.get("devicetype"));
                return result(1, null);
            }
            case "/driver/sendCode": {
                boolean registered = account(phone, type) != null;
                if (params.get("status").equals("0") && registered) {
                    return result(2, "该手机号已注册");
                }
                if (params.get("status").equals("1") && !registered) {
                    return result(2, "该手机号未注册");
                }
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                sentCodes.put(phone, code);
                JsonObject answer = result(1, null);
                answer.addProperty("validateCode", code);
                return answer;
            }
            case "/driver/register": {
                if (account(phone, type) != null) {
                    return result(2, "该手机号已注册");
                }
                if (!codeSent(phone, params)) {
                    return result(2, "验证码错误");
                }
                JsonObject account = new JsonObject();
                account.addProperty("type", type);
                account.addProperty("id", String.valueOf(++lastId));
                account.addProperty("phone", phone);
                account.addProperty("password", params.get("password"));
                account.addProperty("name", "");
                // a new driver is not yet certified
                account.addProperty("state", type == 1 ? 3 : 1);
                account.addProperty("balance", 0);
                account.addProperty("img", "");
                account.addProperty("dmz", 0);
                account.addProperty("cityname", "");
                accounts.add(account);
                return result(1, null);
            }
            case "/driver/forgetPassword": {
                JsonObject account = account(phone, type);
                if (account == null) {
                    return result(2, "该手机号未注册");
                }
                if (!codeSent(phone, params)) {
                    return result(2, "验证码错误");
                }
                account.addProperty("password", params.get("password"));
                return result(1, null);
            }
            // settings and profile: avatar, name and phone, password, feedback
            case "/driver/avatar": {
                JsonObject account = accountById(params.get("did"));
                if (account == null) {
                    return result(2, "用户不存在");
                }
                account.addProperty("img", storeImage(params.get("img")));
                return result(1, null);
            }
            case "/driver/modify": {
                // the rest state from My account; the name or phone from the profile
                JsonObject account = accountById(params.get("did"));
                if (account == null) {
                    return result(2, "司机不存在");
                }
                if (phone != null && !codeSent(phone, params)) {
                    return result(2, "验证码错误");
                }
                if (params.containsKey("state")) {
                    if (account.get("type").getAsInt() != 1) {
                        return result(2, "司机不存在");
                    }
                    if (account.get("state").getAsInt() == 4) {
                        return result(2, "出团中不能切换休息状态");
                    }
                    account.addProperty("state", Integer.parseInt(params.get("state")));
                }
                if (params.containsKey("drivername")) {
                    account.addProperty("name", params.get("drivername"));
                }
                if (phone != null) {
                    account.addProperty("phone", phone);
                }
                return result(1, null);
            }
            case "/driver/modifyPassword": {
                JsonObject account = accountById(params.get("did"));
                if (account == null) {
                    return result(3, "用户不存在");
                }
                if (!account.get("password").getAsString().equals(params.get("oldpassword"))) {
                    return result(2, "旧密码错误");
                }
                account.addProperty("password", params.get("password"));
                return result(1, null);
            }
            case "/feedback/add": {
                JsonObject feedback = new JsonObject();
                for (String key : new String[] {"userid", "ctype", "relation", "content"}) {
                    feedback.addProperty(key, params.get(key));
                }
                feedback.addProperty("jointime", now());
                feedbacks.add(feedback);
                return result(1, null);
            }
            // wallet: balance, withdrawal accounts, withdraw, bills
            case "/driver/money": {
                JsonObject account = accountById(params.get("did"));
                if (account == null) {
                    return result(2, "用户不存在");
                }
                JsonObject answer = result(1, null);
                answer.addProperty("money", account.get("balance").getAsDouble());
                return answer;
            }
            case "/bank/add": {
                for (JsonObject bank : banks) {
                    if (bank.get("bankcard").getAsString().equals(params.get("bankcard"))) {
                        return result(2, "账户已存在");
                    }
                }
                JsonObject answer = result(1, null);
                answer.add("bank", addBank(params.getOrDefault("bankname", ""), params.get("bankcard"),
                        params.get("username"), Integer.parseInt(params.get("style"))));
                return answer;
            }
            case "/bank/link": {
                JsonObject bank = bank(params.get("bankid"), null);
                if (bank == null || accountById(params.get("userid")) == null) {
                    return result(2, "账户不存在");
                }
                bank.addProperty("userid", params.get("userid"));
                return result(1, null);
            }
            case "/bank/list": {
                JsonArray list = new JsonArray();
                for (JsonObject bank : banks) {
                    if (bank.has("userid") && bank.get("userid").getAsString().equals(params.get("userid"))) {
                        list.add(bank);
                    }
                }
                return list("bank", list);
            }
            case "/bank/delete": {
                JsonObject bank = bank(params.get("bankid"), params.get("userid"));
                if (bank == null) {
                    return result(2, "账户不存在");
                }
                banks.remove(bank);
                return result(1, null);
            }
            case "/driver/withdraw": {
                JsonObject account = accountById(params.get("userid"));
                JsonObject bank = bank(params.get("bankid"), params.get("userid"));
                if (account == null || bank == null) {
                    return result(2, "账户不存在");
                }
                double money;
                try {
                    money = Double.parseDouble(params.get("money"));
                } catch (NumberFormatException | NullPointerException e) {
                    return result(0, "金额有误");
                }
                double balance = account.get("balance").getAsDouble();
                if (money <= 0 || money > balance) {
                    return result(2, "余额不足");
                }
                account.addProperty("balance", Math.round((balance - money) * 100) / 100.0);
                addDeal(params.get("userid"), 0, money, "提现至"
                        + (bank.get("style").getAsInt() == 1 ? "支付宝" : bank.get("bankname").getAsString()));
                return result(1, null);
            }
            case "/deal/list": {
                JsonArray list = new JsonArray();
                for (int i = deals.size() - 1; i >= 0; i--) { // newest first
                    JsonObject deal = deals.get(i);
                    if (deal.get("userid").getAsString().equals(params.get("userid"))
                            && deal.get("style").getAsString().equals(params.get("style"))) {
                        list.add(deal);
                    }
                }
                return list("dealdetails", list);
            }
            // my account and becoming a driver
            case "/syscode/province":
                return codes(provinces);
            case "/syscode/city": {
                JsonObject province = code(provinces, params.get("dmlx"));
                return province == null ? result(2, "没有该省份") : codes(province.getAsJsonArray("cities"));
            }
            case "/syscode/carLicense": {
                JsonObject city = city(params.get("cityid"));
                if (city == null) {
                    return result(2, "该城市没有车牌代码");
                }
                JsonArray plates = new JsonArray();
                for (JsonElement plate : city.getAsJsonArray("plates")) {
                    JsonObject item = new JsonObject();
                    item.add("dmsm", plate);
                    plates.add(item);
                }
                JsonObject answer = result(1, null);
                answer.add("syscode", plates);
                return answer;
            }
            case "/car/add": {
                JsonObject account = accountById(params.get("did"));
                if (account == null || city(params.get("cid")) == null) {
                    return result(2, "司机或城市不存在");
                }
                JsonObject car = new JsonObject();
                for (String key : new String[] {"carnumber", "cid", "seating", "style"}) {
                    car.addProperty(key, params.get(key));
                }
                account.add("vehicle", car);
                return result(1, null);
            }
            case "/driver/apply": {
                JsonObject account = accountById(params.get("did"));
                JsonObject city = city(params.get("dmz"));
                if (account == null || city == null) {
                    return result(2, "司机或城市不存在");
                }
                account.addProperty("realname", params.get("realname"));
                account.addProperty("cardnumber", params.get("cardnumber"));
                account.addProperty("telphone", phone);
                if (account.get("name").getAsString().isEmpty()) {
                    account.addProperty("name", params.get("realname"));
                }
                account.addProperty("dmz", Integer.parseInt(params.get("dmz")));
                account.add("cityname", city.get("dmsm"));
                for (String key : IMAGES) {
                    account.addProperty(key, storeImage(params.get(key)));
                }
                // under review
                account.addProperty("state", 0);
                return result(1, null);
            }
            // publishing trips, my published trips, paying an order
            case "/ware/add": {
                if (accountById(params.get("wauthor")) == null) {
                    return result(2, "用户不存在");
                }
                JsonObject data = new JsonObject();
                try {
                    data.addProperty("wdid", publish(params).get("wdid").getAsInt());
                } catch (NumberFormatException e) {
                    return result(2, "行程信息有误");
                }
                JsonObject answer = result(1, null);
                answer.add("data", data);
                return answer;
            }
            case "/scheduling/add": {
                JsonArray list = JsonParser.parseString(params.get("list")).getAsJsonArray();
                for (JsonElement item : list) {
                    if (!wares.containsKey(item.getAsJsonObject().get("markid").getAsInt())) {
                        return result(2, "订单不存在");
                    }
                }
                for (JsonElement item : list) {
                    schedules.add(item.getAsJsonObject());
                }
                return result(1, "行程已提交");
            }
            case "/scheduling/query": {
                JsonArray data = new JsonArray();
                for (JsonObject item : schedules) {
                    if (item.get("markid").getAsString().equals(params.get("markid"))) {
                        data.add(item);
                    }
                }
                return list("data", data);
            }
            case "/ware/byAuthor": {
                JsonArray data = new JsonArray();
                for (JsonObject detail : wares.values()) {
                    if (detail.getAsJsonObject("ware").get("wauthor").getAsString()
                            .equals(params.get("wauthor")) && orderOf(detail) == null) {
                        data.add(detail);
                    }
                }
                return list("data", data);
            }
            case "/ware/delete": {
                for (JsonObject detail : wares.values()) {
                    if (detail.get("wid").getAsString().equals(params.get("wid"))) {
                        if (orderOf(detail) != null) {
                            return result(2, "订单已被接,不能取消");
                        }
                        wares.remove(detail.get("wdid").getAsInt());
                        schedules.removeIf(item -> item.get("markid").getAsString()
                                .equals(detail.get("wdid").getAsString()));
                        return result(1, null);
                    }
                }
                return result(2, "订单不存在");
            }
            case "/order/byUserAndState": {
                // state 17: the orders of the user's published trips, whatever their state
                String user = params.get("userid");
                JsonArray data = new JsonArray();
                for (JsonObject order : orders.values()) {
                    JsonObject detail = wares.get(order.get("wdid").getAsInt());
                    boolean mine = params.get("state").equals("17")
                            ? detail.getAsJsonObject("ware").get("wauthor").getAsString().equals(user)
                            : order.get("userid").getAsString().equals(user)
                                    && order.get("state").getAsString().equals(params.get("state"))
                                    && !order.has("deleted"); // a driver deleted it from his list
                    if (mine) {
                        JsonObject row = order.deepCopy();
                        row.add("wdetails", detail.deepCopy());
                        data.add(row);
                    }
                }
                return list("data", data);
            }
            case "/order/finish": {
                JsonObject order = orders.get(params.get("oid"));
                if (order == null || order.get("state").getAsInt() != 2) {
                    return result(2, "订单不在进行中");
                }
                order.addProperty("state", 16);
                return result(1, null);
            }
            case "/order/payByBalance": {
                JsonObject order = orders.get(params.get("oid"));
                JsonObject payer = accountById(params.get("userid"));
                if (order == null || payer == null || order.get("state").getAsInt() != 1
                        || !publisher(order).equals(params.get("userid"))) {
                    return result(2, "订单无需支付");
                }
                double price = price(order);
                if (payer.get("balance").getAsDouble() < price) {
                    return result(2, "余额不足");
                }
                payer.addProperty("balance", payer.get("balance").getAsDouble() - price);
                orderPaid(order, params.get("userid"), "余额");
                return result(1, null);
            }
            case "/bank/openUrl": {
                String trade = params.get("oid");
                JsonObject session = new JsonObject();
                session.addProperty("userid", params.get("userid"));
                JsonObject order = tradeOrder(trade, params.get("userid"));
                session.addProperty("fee", params.containsKey("fee") ? params.get("fee")
                        : order != null ? String.valueOf(price(order))
                        : deposit(trade) ? code(pledges, DEPOSIT_STYLE).get("dmsm").getAsString() : "");
                bankTrades.put(trade, session);
                JsonObject answer = result(1, null);
                answer.addProperty("openurl", "http://" + host + "/platform/union1.jsp?oid=" + trade);
                return answer;
            }
            // a driver's orders: cancel an awaiting one, delete a completed one from the list
            case "/order/cancel": {
                // the paid amount goes back from the driver to the publisher; the trip is open again
                JsonObject order = orders.get(params.get("oid"));
                if (order == null || order.get("state").getAsInt() != 2) {
                    return result(2, "订单不能取消");
                }
                double price = price(order);
                String driver = order.get("userid").getAsString();
                String payer = publisher(order);
                for (String id : new String[] {driver, payer}) {
                    JsonObject account = accountById(id);
                    account.addProperty("balance", account.get("balance").getAsDouble()
                            + (id.equals(driver) ? -price : price));
                }
                addDeal(driver, 0, price, "取消订单退还行程金额");
                addDeal(payer, 1, price, "行程金额退款（司机取消订单）");
                orders.remove(params.get("oid"));
                return result(1, null);
            }
            case "/order/delete": {
                JsonObject order = orders.get(params.get("oid"));
                if (order == null || order.get("state").getAsInt() != 16) {
                    return result(2, "订单未完成");
                }
                order.addProperty("deleted", true);
                return result(1, null);
            }
            // messages
            case "/message/byUser": {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject message : messages) {
                    if (message.get("userid").getAsString().equals(params.get("userid"))) {
                        mine.add(message);
                    }
                }
                // newest first
                mine.sort((one, other) -> other.get("createdate").getAsString()
                        .compareTo(one.get("createdate").getAsString()));
                JsonArray data = new JsonArray();
                mine.forEach(data::add);
                return list("data", data);
            }
            // drivers receive orders: open trips by kind, the deposit, pay it by balance
            case "/ware/open": {
                JsonArray data = new JsonArray();
                for (JsonObject detail : wares.values()) {
                    if (detail.getAsJsonObject("ware").get("wsubclass").getAsString()
                            .equals(params.get("wsubclass")) && orderOf(detail) == null) {
                        data.add(detail);
                    }
                }
                return list("data", data);
            }
            case "/pledge/byStyle": {
                JsonObject pledge = code(pledges, params.get("style"));
                if (pledge == null) {
                    return result(2, "无此定金设置");
                }
                JsonObject answer = result(1, null);
                answer.add("syscode", pledge);
                return answer;
            }
            case "/pledge/payByBalance": {
                // the deposit takes the trip: an order of this driver awaiting the publisher's payment
                JsonObject account = accountById(params.get("userid"));
                if (account == null || account.get("type").getAsInt() != 1) {
                    return result(0, "司机不存在");
                }
                JsonObject detail = wares.get(Integer.parseInt(params.get("id")));
                if (detail == null || orderOf(detail) != null) {
                    return result(2, "该订单已被接");
                }
                double deposit = code(pledges, DEPOSIT_STYLE).get("dmsm").getAsDouble();
                double balance = account.get("balance").getAsDouble();
                if (balance < deposit) {
                    return result(3, "余额不足");
                }
                account.addProperty("balance", Math.round((balance - deposit) * 100) / 100.0);
                addDeal(params.get("userid"), 0, deposit, "接单定金（余额）");
                take(detail.get("wdid").getAsInt(), params.get("userid"));
                return result(1, null);
            }
            // used cars: publish a car for sale, the cars for sale
            case "/usedcar/add": {
                JsonObject account = accountById(params.get("wauthor"));
                if (account == null || city(params.get("city")) == null) {
                    return result(2, "用户或城市不存在");
                }
                int price;
                try {
                    price = Integer.parseInt(params.get("cardprice"));
                } catch (NumberFormatException e) {
                    return result(2, "价格有误");
                }
                int id = usedCars.size() + 1;
                JsonObject ware = new JsonObject();
                ware.addProperty("wid", id);
                ware.addProperty("wname", params.get("wname"));
                ware.addProperty("briefing", params.get("briefing"));
                ware.addProperty("img", storeImage(params.get("img")));
                ware.addProperty("wdate", now());
                ware.addProperty("wauthor", account.get("id").getAsInt());
                JsonObject car = new JsonObject();
                car.addProperty("wdid", id);
                car.addProperty("wid", id);
                car.addProperty("wdprice", price);
                car.addProperty("col1", params.get("city"));
                car.addProperty("col8", params.get("platenumber"));
                for (String key : new String[] {"col2", "col3", "col4", "col6", "col7"}) {
                    car.addProperty(key, params.get(key));
                }
                for (String key : new String[] {"col9", "col10", "col11", "col12"}) {
                    car.addProperty(key, storeImage(params.get(key)));
                }
                car.add("ware", ware);
                usedCars.add(car);
                return result(1, null);
            }
            case "/usedcar/list": {
                JsonArray data = new JsonArray();
                for (int i = usedCars.size() - 1; i >= 0; i--) { // newest first
                    data.add(usedCars.get(i));
                }
                return list("data", data);
            }
            default:
                return null;
        }
    }

    /** Adds a withdrawal account, not yet linked to a user: style 1 Alipay, 3 bank card. */
    public synchronized JsonObject addBank(String bankname, String bankcard, String username, int style) {
        JsonObject bank = new JsonObject();
        bank.addProperty("bankid", ++lastBankId);
        bank.addProperty("bankname", bankname);
        bank.addProperty("bankcard", bankcard);
        bank.addProperty("username", username);
        bank.addProperty("state", 1);
        bank.addProperty("style", style);
        banks.add(bank);
        return bank;
    }

    /** The withdrawal account of that id linked to that user (null: not linked yet), or null. */
    private JsonObject bank(String bankid, String userid) {
        for (JsonObject bank : banks) {
            String owner = bank.has("userid") ? bank.get("userid").getAsString() : null;
            if (bank.get("bankid").getAsString().equals(bankid)
                    && (owner == null ? userid == null : owner.equals(userid))) {
                return bank;
            }
        }
        return null;
    }

    /** A {result, syscode: [{dmz, dmsm}]} answer of these codes. */
    private static JsonObject codes(JsonArray list) {
        JsonArray syscode = new JsonArray();
        for (JsonElement element : list) {
            JsonObject item = new JsonObject();
            item.add("dmz", element.getAsJsonObject().get("dmz"));
            item.add("dmsm", element.getAsJsonObject().get("dmsm"));
            syscode.add(item);
        }
        JsonObject answer = result(1, null);
        answer.add("syscode", syscode);
        return answer;
    }

    /** The code of that dmz in the list, or null. */
    private static JsonObject code(JsonArray list, String dmz) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get("dmz").getAsString().equals(dmz)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The city of that dmz, in any province, or null. */
    private JsonObject city(String dmz) {
        for (JsonElement province : provinces) {
            JsonObject city = code(province.getAsJsonObject().getAsJsonArray("cities"), dmz);
            if (city != null) {
                return city;
            }
        }
        return null;
    }

    /** Adds a published trip from the form's (lower-cased) fields; returns its detail row. */
    public synchronized JsonObject publish(Map<String, String> params) {
        JsonObject ware = new JsonObject();
        ware.addProperty("wid", lastWid + 1);
        ware.addProperty("wsubclass", params.get("wsubclass"));
        ware.addProperty("wauthor", Integer.parseInt(params.get("wauthor")));
        ware.addProperty("briefing", params.getOrDefault("briefing", ""));
        ware.addProperty("wdate", now());
        JsonObject detail = new JsonObject();
        detail.addProperty("wdid", lastWdid + 1);
        detail.addProperty("wid", lastWid + 1);
        Double.parseDouble(params.get("wdprice")); // a number, or NumberFormatException
        detail.addProperty("wdprice", params.get("wdprice"));
        detail.addProperty("wdgpeople", Integer.parseInt(params.get("wdgpeople")));
        for (int i = 1; i <= 12; i++) {
            String value = params.getOrDefault("col" + i, "");
            if (i == 3 || i >= 9) {
                detail.addProperty("col" + i, Integer.parseInt(value));
            } else {
                detail.addProperty("col" + i, value);
            }
        }
        detail.add("ware", ware);
        wares.put(++lastWdid, detail);
        lastWid++;
        return detail;
    }

    /** A driver takes an open trip: a new order awaiting the publisher's payment, or null. */
    public synchronized JsonObject take(int wdid, String driverId) {
        if (!wares.containsKey(wdid) || orderOf(wares.get(wdid)) != null) {
            return null;
        }
        JsonObject order = new JsonObject();
        order.addProperty("oid", String.valueOf(++lastOid));
        order.addProperty("wdid", wdid);
        order.addProperty("userid", Integer.parseInt(driverId));
        order.addProperty("state", 1);
        order.addProperty("odate", now());
        order.add("comment", new JsonArray());
        orders.put(order.get("oid").getAsString(), order);
        return order;
    }

    private JsonObject orderOf(JsonObject detail) {
        for (JsonObject order : orders.values()) {
            if (order.get("wdid").getAsInt() == detail.get("wdid").getAsInt()) {
                return order;
            }
        }
        return null;
    }

    /** The order an order's bank trade pays ("3" or "4", the payer's id, "x", the oid), or null. */
    private JsonObject tradeOrder(String trade, String payer) {
        return orders.get(trade.substring(2 + payer.length()));
    }

    /** A deposit's bank trade: "2" (a driver) or "0", the payer's id, then the time. */
    private static boolean deposit(String trade) {
        return trade.startsWith("2") || trade.startsWith("0");
    }

    /** The id of the user who published the order's trip. */
    private String publisher(JsonObject order) {
        return wares.get(order.get("wdid").getAsInt()).getAsJsonObject("ware").get("wauthor")
                .getAsString();
    }

    private double price(JsonObject order) {
        return wares.get(order.get("wdid").getAsInt()).get("wdprice").getAsDouble();
    }

    /** The order is paid (by balance, bank...): it moves on, the driver is credited. */
    private void orderPaid(JsonObject order, String payer, String how) {
        double price = price(order);
        String driver = order.get("userid").getAsString();
        JsonObject account = accountById(driver);
        if (account != null) {
            account.addProperty("balance", account.get("balance").getAsDouble() + price);
        }
        order.addProperty("state", 2);
        addDeal(payer, 0, price, "支付行程金额（" + how + "）");
        addDeal(driver, 1, price, "行程金额收入");
    }

    /**
     * The bank's pages: union1.jsp shows the payment and does not go on by itself; received.html
     * is where the bank returns once paid, and completes the trade. An order's trade number is
     * "3" or "4", the payer's id, "x", then the oid; a deposit's is "2" or "0", the id, then the time.
     */
    private String bankPage(String path, String query) {
        String trade = query == null ? "" : query.replaceFirst("^oid=", "");
        JsonObject session = bankTrades.get(trade);
        if (session == null) {
            return "<html><body><p>交易不存在</p></body></html>";
        }
        String userid = session.get("userid").getAsString();
        if (path.equals("/platform/received.html") && !session.has("paid")) {
            session.addProperty("paid", now());
            JsonObject order = tradeOrder(trade, userid);
            if ((trade.startsWith("3") || trade.startsWith("4")) && order != null
                    && order.get("state").getAsInt() == 1) {
                orderPaid(order, userid, "银联");
            }
            JsonObject account = accountById(userid);
            if (deposit(trade) && account != null) {
                // a deposit paid at the bank goes into the balance, which then pays it
                double fee = session.get("fee").getAsDouble();
                account.addProperty("balance", account.get("balance").getAsDouble() + fee);
                addDeal(userid, 1, fee, "定金充值（银联）");
            }
        }
        return "<html><body><h3>银联支付</h3><p>交易号 " + trade + "</p><p>金额 "
                + session.get("fee").getAsString() + " 元</p><p>"
                + (session.has("paid") ? "已支付" : "未支付") + "</p></body></html>";
    }

    /** Keeps an uploaded base64 image and returns the path it is served at. */
    private String storeImage(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return "";
        }
        String data = base64.replaceFirst("^data:[^,]*,", "").replaceAll("\\s", "");
        String path = "/upload/" + (uploads.size() + 1) + ".jpg";
        uploads.put(path, Base64.getDecoder().decode(data));
        return path;
    }

    /** The bytes of an uploaded image, or null. */
    public synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    /** Adds a bill line for the user: style 1 income, 0 expense. */
    public synchronized void addDeal(String userid, int style, double price, String content) {
        JsonObject deal = new JsonObject();
        deal.addProperty("ddid", deals.size() + 1);
        deal.addProperty("userid", Integer.parseInt(userid));
        deal.addProperty("style", String.valueOf(style));
        deal.addProperty("ddprice", price);
        deal.addProperty("content", content);
        deal.addProperty("jointime", now());
        deals.add(deal);
    }

    /** The time as the app reads it: yyyy-MM-dd HH:mm:ss. */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** The photos of a driver application, as the app names them. */
    private static final String[] IMAGES =
            {"drive", "operatrion", "drivecar", "car", "insure", "col1", "col2"};

    private static JsonObject driver(JsonObject account) {
        JsonObject driver = new JsonObject();
        driver.addProperty("did", account.get("id").getAsString());
        driver.addProperty("drivername", account.get("name").getAsString());
        driver.addProperty("phone", account.get("phone").getAsString());
        driver.addProperty("state", account.get("state").getAsInt());
        driver.addProperty("balance", account.get("balance").getAsDouble());
        driver.addProperty("img", account.get("img").getAsString());
        driver.addProperty("dmz", account.get("dmz").getAsInt());
        driver.addProperty("cityname", account.get("cityname").getAsString());
        // what a driver application stored, with the paths its photos are served at
        for (String key : new String[] {"realname", "cardnumber", "telphone"}) {
            if (account.has(key)) {
                driver.add(key, account.get(key));
            }
        }
        for (String key : IMAGES) {
            if (account.has(key)) {
                driver.add(key, account.get(key));
            }
        }
        return driver;
    }

    private static JsonObject vipuser(JsonObject account) {
        JsonObject vipuser = new JsonObject();
        vipuser.addProperty("vipid", account.get("id").getAsString());
        vipuser.addProperty("username", account.get("phone").getAsString());
        vipuser.addProperty("state", account.get("state").getAsInt());
        vipuser.addProperty("balance", account.get("balance").getAsString());
        vipuser.addProperty("img", account.get("img").getAsString());
        return vipuser;
    }

    /** A list answer under that key: result 1, or 2 when there is nothing. */
    private static JsonObject list(String key, JsonArray items) {
        JsonObject answer = result(items.size() == 0 ? 2 : 1, null);
        answer.add(key, items);
        return answer;
    }

    /** Whether the request carries the SMS code last sent to that phone. */
    private boolean codeSent(String phone, Map<String, String> params) {
        String code = sentCodes.get(phone);
        return code != null && code.equals(params.get("validatecode"));
    }

    private static JsonObject result(int result, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        if (msg != null) {
            answer.addProperty("msg", msg);
        }
        return answer;
    }

    /** The posted form, with names in lower case: the app's names differ in case. */
    private static Map<String, String> form(InputStream body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        body.transferTo(bytes);
        Map<String, String> params = new HashMap<>();
        for (String pair : bytes.toString(StandardCharsets.UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8)
                                .toLowerCase(Locale.ROOT),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String contentType)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
