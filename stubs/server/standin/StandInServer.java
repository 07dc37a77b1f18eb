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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the trip service's HTTP server, which can't be had here. It keeps accounts,
 * banners and the current app version in memory, seeded from stubs/data/seed.json, and answers
 * the app's form posts on a free localhost port; GET serves the files under stubs/data (banner
 * images, the APK) and the images the app uploads. SMS codes are made per request;
 * {@link #sentCode} tells the last one sent. Every money movement leaves a bill line.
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
                JsonObject answer = result(banners.size() == 0 ? 2 : 1, null);
                JsonArray data = new JsonArray();
                for (JsonElement banner : banners) {
                    JsonObject item = new JsonObject();
                    item.add("advert", banner);
                    data.add(item);
                }
                answer.add("data", data);
                return answer;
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
                JsonObject answer = result(list.size() == 0 ? 2 : 1, null);
                answer.add("bank", list);
                return answer;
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
                JsonObject answer = result(list.size() == 0 ? 2 : 1, null);
                answer.add("dealdetails", list);
                return answer;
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
                JsonObject answer = result(data.size() == 0 ? 2 : 1, null);
                answer.add("data", data);
                return answer;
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
