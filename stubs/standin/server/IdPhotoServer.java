// Stand-in for the ID-photo API server (the app's "id_photo" domain; the real server can't be had).
// A small working replacement on the JDK's HTTP server, on 127.0.0.1 at a port chosen at start:
// tests and the start run it and point the app at it with
//     RetrofitUrlManager.getInstance().putDomain("id_photo", server.baseUrl());
// It answers the app's Retrofit paths (POST api/<area>/<method>, form fields) that the jobs use,
// in the JSON the app's beans read ({status, msg, data}, status 1 = success), and does the work
// on what it gets: sizes, colours and goods come from idphoto-data.json beside this file; photos
// are cut to the size's pixels and their near-uniform background is replaced by the chosen colour;
// uploads (POST upload/<objectKey>, from the OSS stand-in) are kept in memory and served at
// files/<objectKey>. Sign-in and payment are plain stand-ins: the SMS code is issued here and read
// by tests (issuedSmsCode); every order stays unpaid (pay_status 1) until a test calls markPaid.
// A made photo is handed out for saving (process_version v5) only when a paid order or a VIP covers
// it, or under one of today's free uses (account_nums), which the hand-out counts. It also answers
// the customer-service calls of the app's "tx_token" domain (POST api/tx/...) and serves the
// customer-service page (kf/).
// One device talks to it, so the signed-in user is the server's own state.
// Where a call site passes its values in another meaning than the field's name, the server reads
// them by position as the call sites pass them (noted at each handler).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

public class IdPhotoServer {

    /** One API call: its form fields in the order sent, answered with a whole envelope. */
    interface Api {
        JsonObject call(Map<String, String> form) throws Exception;
    }

    /** A photo the server made or changed; its id is both pic_id and photo_order_id. */
    static final class Photo {
        String id;
        String title;
        JsonObject size;
        BufferedImage image;
        boolean[] background;
        long created = now();
        final Map<String, String> colorUrls = new LinkedHashMap<>();
        String lastUrl;
        String lastColor = "";
        String clothesKey = "";
        String clothesUrl;
        boolean freeSaved;
    }

    static final class Order {
        String id;
        String sn;
        String market;
        JsonObject goods;
        List<String> values;
        Photo photo;
        JsonObject user;
        long created = now();
        int payStatus = 1;
        int refundStatus;
        String uploadUrl = "";
    }

    private static final Gson GSON = new Gson();
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern TWO_NUMBERS = Pattern.compile("(\\d+)\\D+(\\d+)");

    private final JsonObject data;
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Photo> photos = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> repairTasks = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, JsonArray> txTalks = new HashMap<>();
    private final JsonArray accountNums;
    private final Random random = new Random();
    private JsonObject user;
    private int nextId = 100000;
    private HttpServer http;
    private ExecutorService pool;
    private String baseUrl;

    public IdPhotoServer() {
        data = loadData();
        accountNums = data.getAsJsonArray("account_nums").deepCopy();
        // config and content
        on("config/getCommonList", f -> ok(withBase(data.get("common_config"))));
        on("config/getSoftUpdate", f -> ok(obj("status", 0, "remark", "")));
        // customer-service config: data {"customer_service": "<CustomerServiceBean JSON>"}
        on("config/requestStatus", f -> ok(obj("customer_service", data.get("customer_service").getAsString())));
        on("ad/getAds", f -> ok(withBase(filter(data.getAsJsonArray("ads"), "position", first(f)))));
        on("ad/getAdTimePeriodConfigs", f -> ok(new JsonArray()));
        on("ad/getAdTypeRate", f -> ok(new JsonObject()));
        on("user/getAccount", f -> ok(data.get("account")));
        on("goods/getMarketingResult", f -> ok(obj("is_praise", 0)));
        on("goods/goodsDetailMarketing", f -> ok(new JsonObject()));
        on("feedback/getHelpListPage", f -> ok(page(data.getAsJsonArray("help"), f.get("pageNum"), f.get("pageSize"))));
        on("order/getRandomComment", f -> ok(obj("content", pick(data.getAsJsonArray("comments")).getAsString())));
        on("config/getLayout", f -> ok(withBase(data.get("layout"))));
        on("config/getLayoutData", f -> ok(data.get("layout_data")));
        on("oss/getStsAccount", f -> ok(sts()));
        on("oss/getStsAccountByKey", f -> ok(sts()));
        on("oss/getStsAccountByToken", f -> ok(sts()));
        // sizes and colours
        on("photo/getSizeClassifications", f -> ok(data.get("size_classifications")));
        on("photo/getPhotoSizesById", f -> ok(filter(sizes(), "cate_id", first(f))));
        on("photo/getPhotoSizesByType", f -> ok(filter(sizes(), "cate_id", first(f))));
        on("photo/getPhotoSizesByCode", f -> ok(search(first(f))));
        // search: the call sites pass (keyword, page, page size)
        on("photo/getPhotoSizes", f -> ok(page(search(first(f)), f.get("width"), f.get("color"))));
        on("photo/getAllPhotoSizes", f -> ok(sizes()));
        on("photo/getPhotoColors", f -> ok(data.get("colors")));
        on("config/getFnResources", f -> ok(data.get("fn_resources")));
        on("handleimg/getReloadingTypes", f -> ok(data.get("reloading_types")));
        on("handleimg/checkStandard", f -> ok(checkStandard(first(f))));
        // photo work
        on("handleimg/getIdPhotoV2", f -> makeIdPhoto(f, false));
        on("handleimg/getIdPhotoV2ByKey", f -> makeIdPhoto(f, false));
        on("handleimg/getIdPhotoV5", f -> makeIdPhoto(f, true));
        on("handleimg/getIdPhotoV5WithSize", f -> makeIdPhoto(f, true));
        // change background: taskId is an uploaded photo's URL or a made photo's id, color a colour id
        on("handleimg/getPhotoResult", f -> changeBackground(f.get("taskId"), f.get("color")));
        // result download for saving: the call sites pass (photo id, clothes key, ...)
        on("handleimg/getPhotoResultWithParams", f -> result(f.get("taskId"), f.get("width")));
        // change DPI and file size: the call sites pass (photo URL, dpi, min KB, max KB)
        on("handleimg/getPhotoResultBySize", f -> changeFileSize(f.get("taskId"), f.get("js"), f.get("gd"), f.get("cp")));
        // outfit change: the call site passes (photo id, colour id, clothes code)
        on("handleimg/inchPhotoProcessClothes", f -> changeClothes(f.get("clothesType"), f.get("photoSize"), f.get("imagePath")));
        // AI repair: submit (repair type, uploaded URL), then poll the task
        on("config/getBaiduAndNwdn", f -> submitRepair(f));
        on("handleimg/getNwdnTask", f -> pollRepair(first(f)));
        // orders and pay
        on("goods/getGoodList", f -> ok(goodList(first(f))));
        for (String path : Arrays.asList("makeOrder", "makeOrderWithDetails", "makeOrderWithAddress",
                "makeOrderBrief", "makeGoodsOrder", "makeOrderByIds")) {
            on("order/" + path, this::makeOrder);
        }
        on("order/getCallbackOrderDetail", f -> payStatus(first(f)));
        on("order/getCallbackOrderDetailById", f -> payStatus(first(f)));
        on("order/getCallbackOrderDetailByParams", f -> payStatus(first(f)));
        on("order/getIdcOrderList", f -> ok(idcOrders()));
        on("order/getIdcOrderHistory", f -> ok(idcOrders()));
        on("order/getIdcOrderDetail", f -> idcOrderDetail(first(f)));
        on("order/getIdcOrderDetailById", f -> idcOrderDetail(first(f)));
        on("order/getPrintOrderList", f -> ok(orderList("9", false)));
        on("order/getPrintOrderDetail", f -> orderDetail(first(f), "9"));
        on("order/getRepairOrders", f -> ok(orderList("10", false)));
        on("order/getRepairOrderDetail", f -> orderDetail(first(f), "10"));
        on("order/cancelOrder", f -> cancel(first(f)));
        on("order/cancelById", f -> remove(first(f)));
        on("order/removeById", f -> remove(first(f)));
        on("order/deleteRecord", f -> remove(first(f)));
        on("order/submitRefund", f -> refund(first(f)));
        on("order/getUserRefundNums", f -> ok(refunds()));
        // check a made photo before saving / set its background: (photo id, colour id, ...)
        on("config/reportUsage", f -> selectColor(first(f), second(f), true));
        on("user/updateProfile", f -> selectColor(first(f), second(f), false));
        // a retouch order's photo: (photo_artificial_id, uploaded URL)
        on("config/saveSettings", f -> bindRetouchPhoto(first(f), second(f)));
        // users
        on("user/verifyCode", f -> sendSmsCode(first(f)));
        on("user/login", this::smsLogin);
        on("user/loginByPhone", this::accountLogin);
        on("user/getUserDetail", f -> user == null ? fail(-10022, "登录已失效，请重新登录") : ok(userDetail(user)));
        on("user/logout", f -> {
            user = null;
            return ok(null);
        });
        on("user/updateStatus", f -> deleteAccount());
        on("user/getUserAccountNums", f -> ok(accountNums));
        on("user/addUserAppNum", f -> msg(ok(new JsonObject()), "领取成功"));
        on("user/addUserAppNum1", f -> ok(useAppNum(first(f))));
        on("feedback/sendNotice", f -> submitFeedback(first(f)));
        on("feedback/getUserFeedbackList", f -> ok(feedbackList()));
        on("feedback/getUnreadFeedbackCount", f -> ok(obj("user_unread_feedback_count", unreadFeedback())));
        // customer service ("tx_token" domain): a token for the sign of tx_yzf_url, then its messages
        on("tx/getTxToken", f -> txToken(f.get("sign"), f.get("userid")));
        on("tx/getTxTalkList", f -> txTalks.containsKey(first(f)) ? ok(obj("msgs", txTalks.get(first(f)))) : fail(0, "token 无效"));
    }

    // ---- public API for tests and the start ----

    /** Listens on 127.0.0.1 at a free port. */
    public synchronized IdPhotoServer start() throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::exchange);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        files.put("static/banner.png", png(solid(750, 300, 0xD6E8FA)));
        return this;
    }

    /** The URL to put under the app's "id_photo" domain, ending in "/". */
    public String baseUrl() {
        return baseUrl;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    /** The SMS code last issued to this phone number and not yet used, or null. */
    public synchronized String issuedSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Marks an order (by id or order_sn) paid: pay_status 2; a VIP order makes its user a VIP. */
    public synchronized boolean markPaid(String orderId) {
        Order o = order(orderId);
        if (o == null) return false;
        o.payStatus = 2;
        JsonObject vip = o.goods.get("vip_days") == null ? null : o.user;
        if (vip != null) {
            long from = Math.max(now(), vip.get("vip_end_time").getAsLong());
            vip.addProperty("vip_type", 1);
            vip.addProperty("vip_end_time", from + o.goods.get("vip_days").getAsLong() * 86400L);
        }
        return true;
    }

    /** The bytes stored under an object key or served at a files/ URL, or null. */
    public byte[] file(String urlOrKey) {
        return files.get(key(urlOrKey));
    }

    // ---- HTTP ----

    private void on(String path, Api api) {
        apis.put(path, api);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = readAll(ex.getRequestBody());
            boolean post = "POST".equals(ex.getRequestMethod());
            if (post && path.startsWith("upload/")) {
                files.put(path.substring("upload/".length()), body);
                send(ex, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
                byte[] bytes = files.get(path.substring(6));
                send(ex, 200, bytes.length > 1 && bytes[1] == 'P' ? "image/png" : "image/jpeg", bytes);
            } else if (path.startsWith("pay/") || path.startsWith("kf/")) {
                String page = path.startsWith("kf/") ? "<html><body><p>在线客服（替身）：请留言，客服会在工作时间回复。</p></body></html>"
                        : "<html><body><p>订单 " + path.substring(4) + " 待支付（支付为替身，未接入）</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (post && path.startsWith("api/") && apis.containsKey(path.substring(4))) {
                JsonObject answer;
                synchronized (this) {
                    try {
                        answer = apis.get(path.substring(4)).call(form(new String(body, StandardCharsets.UTF_8)));
                    } catch (Exception e) {
                        answer = fail(0, "处理失败：" + e.getMessage());
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Form fields, or the fields of a JSON object body. */
    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                form.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            }
            return form;
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    // ---- envelopes and JSON ----

    static JsonObject ok(Object payload) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        r.addProperty("msg", "success");
        if (payload != null) r.add("data", payload instanceof JsonElement ? (JsonElement) payload : GSON.toJsonTree(payload));
        return r;
    }

    static JsonObject fail(int status, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        return r;
    }

    static JsonObject msg(JsonObject envelope, String msg) {
        envelope.addProperty("msg", msg);
        return envelope;
    }

    /** obj("a", 1, "b", "x") builds {"a":1,"b":"x"}; null values are left out. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v != null) o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static String first(Map<String, String> f) {
        return f.isEmpty() ? "" : f.values().iterator().next();
    }

    private static String second(Map<String, String> f) {
        List<String> v = new ArrayList<>(f.values());
        return v.size() > 1 ? v.get(1) : "";
    }

    private static JsonArray filter(JsonArray list, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) out.add(e);
        }
        return out;
    }

    /** Page pageNum (from 1) of pageSize items; missing or bad numbers give the whole list. */
    private static JsonArray page(JsonArray list, String pageNum, String pageSize) {
        int num = toInt(pageNum, 1), size = toInt(pageSize, 0);
        if (size <= 0 || num <= 0) return list;
        JsonArray out = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(list.size(), num * size); i++) out.add(list.get(i));
        return out;
    }

    private JsonElement pick(JsonArray list) {
        return list.get(random.nextInt(list.size()));
    }

    private JsonElement withBase(JsonElement e) {
        return JsonParser.parseString(e.toString().replace("{base}", baseUrl));
    }

    static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private synchronized String newId() {
        return String.valueOf(++nextId);
    }

    // ---- config, sizes, colours, goods ----

    private static JsonObject loadData() {
        try (InputStream in = open()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("idphoto-data.json not readable", e);
        }
    }

    /** From the class path, else from stubs/ under the project base dir (Maven's basedir or the working dir). */
    private static InputStream open() throws IOException {
        InputStream in = IdPhotoServer.class.getResourceAsStream("idphoto-data.json");
        if (in != null) return in;
        String base = System.getProperty("basedir", System.getProperty("user.dir"));
        return new FileInputStream(new File(base, "stubs/standin/server/idphoto-data.json"));
    }

    private JsonObject sts() {
        return obj("endpoint", baseUrl, "accesskey", "standin", "accesskeysecret", "standin",
                "securitytoken", UUID.randomUUID().toString(), "bucketname", "idphoto",
                "file_dir", "idphoto/", "res_base_url", baseUrl + "files/");
    }

    private JsonArray sizes() {
        return data.getAsJsonArray("sizes");
    }

    private JsonObject size(String codeId) {
        JsonArray found = filter(sizes(), "code_id", codeId == null ? "" : codeId.trim());
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** Sizes whose title holds the keyword or whose code or category is it; all for an empty one. */
    private JsonArray search(String keyword) {
        String k = keyword == null ? "" : keyword.trim();
        JsonArray out = new JsonArray();
        for (JsonElement e : sizes()) {
            JsonObject s = e.getAsJsonObject();
            if (k.isEmpty() || s.get("title").getAsString().contains(k) || s.get("code_id").getAsString().equals(k)
                    || s.get("cate_id").getAsString().equals(k)) {
                out.add(s);
            }
        }
        return out;
    }

    private JsonObject checkStandard(String sizeOrImage) {
        JsonObject r = data.getAsJsonObject("check_standard").deepCopy();
        r.add("specification", size(sizeOrImage));
        return r;
    }

    private int colorRgb(String colorId) {
        for (JsonElement e : data.getAsJsonArray("colors")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsString().equals(colorId == null ? "" : colorId.trim())) {
                return Integer.parseInt(c.get("color").getAsString().substring(1), 16);
            }
        }
        throw new IllegalArgumentException("背景色不存在：" + colorId);
    }

    private static String hex(int rgb) {
        return String.format("#%06X", rgb & 0xFFFFFF);
    }

    private JsonObject goodList(String market) {
        JsonArray goods = data.getAsJsonObject("goods").getAsJsonArray(market);
        JsonArray describe = new JsonArray();
        for (JsonElement t : data.getAsJsonArray("goods_describe")) describe.add(obj("title", t));
        return obj("goods_price_array", goods == null ? new JsonArray() : goods,
                "goods_describe_array", obj("describe_array", describe));
    }

    /** The market (goods list id) and the goods item of a goods id, or null. */
    private Object[] goods(String goodsId) {
        for (Map.Entry<String, JsonElement> market : data.getAsJsonObject("goods").entrySet()) {
            for (JsonElement g : market.getValue().getAsJsonArray()) {
                if (g.getAsJsonObject().get("goods_id").getAsString().equals(goodsId)) {
                    return new Object[]{market.getKey(), g.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    // ---- images ----

    private static String key(String urlOrKey) {
        int i = urlOrKey == null ? -1 : urlOrKey.indexOf("/files/");
        return i < 0 ? urlOrKey : urlOrKey.substring(i + "/files/".length());
    }

    private String store(String key, byte[] bytes) {
        files.put(key, bytes);
        return baseUrl + "files/" + key;
    }

    /** The bytes of an uploaded or served file URL, of a made photo's current result, or of base64 text. */
    private byte[] bytesOf(String ref) {
        if (ref == null || ref.trim().isEmpty()) return null;
        if (ref.startsWith("http")) return files.get(key(ref));
        Photo p = photos.get(ref.trim());
        if (p != null) return files.get(key(p.lastUrl));
        if (ref.length() < 100) return null;
        String b64 = ref.contains(",") ? ref.substring(ref.indexOf(',') + 1) : ref;
        return Base64.getMimeDecoder().decode(b64);
    }

    private BufferedImage image(String ref) throws IOException {
        byte[] bytes = bytesOf(ref);
        BufferedImage img = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        if (img == null) throw new IllegalArgumentException("图片无法识别");
        BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        g.drawImage(img, 0, 0, Color.WHITE, null);
        g.dispose();
        return rgb;
    }

    /** Cuts the middle (a little above centre) to the w:h ratio and scales it to w x h. */
    static BufferedImage fit(BufferedImage src, int w, int h) {
        int sw = src.getWidth(), sh = src.getHeight(), cw = sw, ch = sh, x = 0, y = 0;
        if ((double) sw / sh > (double) w / h) {
            cw = (int) Math.round((double) sh * w / h);
            x = (sw - cw) / 2;
        } else {
            ch = (int) Math.round((double) sw * h / w);
            y = (sh - ch) / 3;
        }
        return scaled(src.getSubimage(x, y, cw, ch), w, h);
    }

    static BufferedImage scaled(BufferedImage src, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    /**
     * The background: pixels close to the border's median colour (top edge and the upper two thirds
     * of the sides, where the background shows) that connect to the border through such pixels.
     */
    static boolean[] background(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        List<Integer> seeds = new ArrayList<>();
        for (int x = 0; x < w; x++) seeds.add(x);
        for (int y = 0; y < h * 2 / 3; y++) {
            seeds.add(y * w);
            seeds.add(y * w + w - 1);
        }
        int[][] ch = new int[3][seeds.size()];
        for (int i = 0; i < seeds.size(); i++) {
            int c = px[seeds.get(i)];
            ch[0][i] = c >> 16 & 255;
            ch[1][i] = c >> 8 & 255;
            ch[2][i] = c & 255;
        }
        for (int[] a : ch) Arrays.sort(a);
        int m = seeds.size() / 2;
        int ref = ch[0][m] << 16 | ch[1][m] << 8 | ch[2][m];
        boolean[] bg = new boolean[w * h];
        int[] queue = new int[w * h];
        int head = 0, tail = 0;
        for (int s : seeds) {
            if (!bg[s] && distance(px[s], ref) < 60) {
                bg[s] = true;
                queue[tail++] = s;
            }
        }
        while (head < tail) {
            int i = queue[head++], x = i % w, y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int n : next) {
                if (n >= 0 && !bg[n] && distance(px[n], ref) < 60) {
                    bg[n] = true;
                    queue[tail++] = n;
                }
            }
        }
        return bg;
    }

    static double distance(int a, int b) {
        int dr = (a >> 16 & 255) - (b >> 16 & 255), dg = (a >> 8 & 255) - (b >> 8 & 255), db = (a & 255) - (b & 255);
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }

    /** The background painted in rgb; foreground pixels touching it are blended half way. */
    static BufferedImage recolor(BufferedImage img, boolean[] bg, int rgb) {
        int w = img.getWidth(), h = img.getHeight();
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        for (int i = 0; i < px.length; i++) {
            int x = i % w;
            if (bg[i]) {
                px[i] = rgb;
            } else if ((x > 0 && bg[i - 1]) || (x < w - 1 && bg[i + 1]) || (i >= w && bg[i - w]) || (i + w < px.length && bg[i + w])) {
                int c = px[i];
                px[i] = ((c >> 16 & 255) + (rgb >> 16 & 255)) / 2 << 16 | ((c >> 8 & 255) + (rgb >> 8 & 255)) / 2 << 8 | ((c & 255) + (rgb & 255)) / 2;
            }
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        out.setRGB(0, 0, w, h, px, 0, w);
        return out;
    }

    /** A jacket of colour rgb over the lower part, open at the neck over a white shirt. */
    static void dress(BufferedImage img, int rgb) {
        int w = img.getWidth(), h = img.getHeight();
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fill(new Polygon(new int[]{w * 30 / 100, w * 70 / 100, w / 2}, new int[]{h * 70 / 100, h * 70 / 100, h * 92 / 100}, 3));
        g.setColor(new Color(rgb));
        g.fill(new Polygon(new int[]{0, w * 30 / 100, w * 42 / 100, w / 2, w * 58 / 100, w * 70 / 100, w, w, 0},
                new int[]{h * 80 / 100, h * 70 / 100, h * 70 / 100, h * 92 / 100, h * 70 / 100, h * 70 / 100, h * 80 / 100, h, h}, 9));
        g.dispose();
    }

    static BufferedImage solid(int w, int h, int rgb) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, w, h);
        g.dispose();
        return img;
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A JPEG at this quality whose JFIF header gives dpi (when dpi > 0). */
    static byte[] jpeg(BufferedImage img, int dpi, float quality) throws IOException {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(quality);
        IIOMetadata meta = writer.getDefaultImageMetadata(new ImageTypeSpecifier(img), param);
        if (dpi > 0) {
            String format = "javax_imageio_jpeg_image_1.0";
            IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(format);
            IIOMetadataNode jfif = (IIOMetadataNode) root.getElementsByTagName("app0JFIF").item(0);
            jfif.setAttribute("resUnits", "1");
            jfif.setAttribute("Xdensity", String.valueOf(dpi));
            jfif.setAttribute("Ydensity", String.valueOf(dpi));
            meta.setFromTree(format, root);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(ios);
            writer.write(null, new IIOImage(img, null, meta), param);
        } finally {
            writer.dispose();
        }
        return out.toByteArray();
    }

    /** Grows a JPEG to at least min bytes with comment segments right after its start marker. */
    static byte[] pad(byte[] jpeg, int min) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(jpeg, 0, 2);
        for (int missing = min - jpeg.length; missing > 0; missing -= 65537) {
            int len = Math.min(65535, Math.max(2, missing - 2));
            out.write(0xFF);
            out.write(0xFE);
            out.write(len >> 8);
            out.write(len & 255);
            out.write(new byte[len - 2], 0, len - 2);
        }
        out.write(jpeg, 2, jpeg.length - 2);
        return out.toByteArray();
    }

    private static int[] pixels(JsonObject size) {
        Matcher m = TWO_NUMBERS.matcher(size.get("pixel_size").getAsString());
        if (!m.find()) throw new IllegalArgumentException("bad pixel_size");
        return new int[]{Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))};
    }

    private static int dpi(JsonObject size) {
        return size == null ? 300 : toInt(size.get("resolution").getAsString().replaceAll("\\D", ""), 300);
    }

    // ---- photo work ----

    private Photo newPhoto(String title, JsonObject size, BufferedImage img) {
        Photo p = new Photo();
        p.id = newId();
        p.title = title;
        p.size = size;
        p.image = img;
        p.background = background(img);
        photos.put(p.id, p);
        return p;
    }

    /** The photo in this colour (made once per colour), which becomes its current result. */
    private String colored(Photo p, String colorId) throws IOException {
        String url = p.colorUrls.get(colorId);
        if (url == null) {
            byte[] jpg = jpeg(recolor(p.image, p.background, colorRgb(colorId)), dpi(p.size), 0.92f);
            url = store("result/" + p.id + "_" + colorId + ".jpg", jpg);
            p.colorUrls.put(colorId, url);
        }
        p.lastUrl = url;
        p.lastColor = colorId;
        return url;
    }

    /**
     * Make an ID photo: one value names the size (its code_id), another the photo (an uploaded
     * URL or base64 text), in whatever order the call site passes them. Answers IdPhotoV2Bean, in
     * the V5 envelope ({code 200, data {list}}) for the V5 paths. A made photo's id as the first
     * value fetches that photo for saving instead (handOut).
     */
    private JsonObject makeIdPhoto(Map<String, String> f, boolean v5) throws IOException {
        Photo made = photos.get(first(f).trim());
        if (made != null) return handOut(made) ? ok(idPhoto(made, savedColor(made))) : fail(0, "今日免费次数已用完，请支付后保存");
        JsonObject size = null;
        String photoRef = null;
        for (String v : f.values()) {
            if (size == null && size(v) != null) size = size(v);
            else if (photoRef == null && (v.startsWith("http") || v.length() >= 100)) photoRef = v;
        }
        if (size == null || photoRef == null) return fail(0, size == null ? "尺寸不存在" : "缺少照片");
        int[] wh = pixels(size);
        Photo p = newPhoto(size.get("title").getAsString(), size, fit(image(photoRef), wh[0], wh[1]));
        String[] colorIds = size.get("bg_color").getAsString().split(",");
        for (String colorId : colorIds) colored(p, colorId.trim());
        colored(p, colorIds[0].trim());
        JsonObject bean = idPhoto(p, p.lastColor);
        if (!v5) return ok(bean);
        JsonObject r = obj("code", 200, "msg", "success", "data", obj("list", bean));
        return r;
    }

    /** IdPhotoV2Bean of a made photo, its colours with this one first. */
    private JsonObject idPhoto(Photo p, String firstColor) {
        JsonArray urls = new JsonArray();
        for (String c : colorsFrom(p, firstColor)) {
            urls.add(obj("bg_color_id", toInt(c, 0), "color", hex(colorRgb(c)), "url", p.colorUrls.get(c)));
        }
        return obj("pic_id", Long.parseLong(p.id), "photo_order_id", p.id, "process_version", "v5", "photo_url", urls);
    }

    /** The colour to save: the one the paying order chose (makeOrderWithDetails' 7th value), else the photo's current one. */
    private String savedColor(Photo p) {
        Order o = orderFor(p.id, true);
        return o != null && o.payStatus == 2 && o.values.size() > 6 && p.colorUrls.containsKey(o.values.get(6)) ? o.values.get(6) : p.lastColor;
    }

    /**
     * Whether a made photo may be handed out for saving: paid for, saved under a free use before, or
     * the user is a VIP; else one of today's free uses is counted for it, while any is left.
     */
    private boolean handOut(Photo p) {
        if (paid(p) || p.freeSaved || (user != null && userDetail(user).get("vip_type").getAsInt() == 1)) return true;
        for (JsonElement e : accountNums) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("today_use").getAsInt() < n.get("today_max").getAsInt()) {
                useAppNum(n.get("type").getAsString());
                return p.freeSaved = true;
            }
        }
        return false;
    }

    private JsonObject photoResult(Photo p) {
        return obj("url", p.lastUrl, "pic_id", p.id, "photo_order_id", p.id,
                "color_id", p.lastColor, "clothes_key", p.clothesKey, "process_version", "v3");
    }

    /** A made photo in another colour, or an uploaded photo (kept at its own size) on a new background. */
    private JsonObject changeBackground(String photoRef, String colorId) throws IOException {
        Photo p = photos.get(photoRef == null ? "" : photoRef.trim());
        if (p == null) p = newPhoto("换底色", null, image(photoRef));
        colored(p, colorId);
        return ok(photoResult(p));
    }

    /** The result to save: the outfit result when its clothes key is asked for, else the current one. */
    private JsonObject result(String photoId, String clothesKey) {
        Photo p = photos.get(photoId == null ? "" : photoId.trim());
        if (p == null) return fail(0, "照片不存在");
        if (!handOut(p)) return fail(0, "今日免费次数已用完，请支付后保存");
        JsonObject r = photoResult(p);
        if (clothesKey != null && !clothesKey.isEmpty() && clothesKey.equals(p.clothesKey)) {
            r.addProperty("url", p.clothesUrl);
        }
        return ok(r);
    }

    /** The photo at dpi, its JPEG between minKb and maxKb (quality first, then scale). */
    private JsonObject changeFileSize(String photoRef, String dpiText, String minKb, String maxKb) throws IOException {
        BufferedImage img = image(photoRef);
        int dpi = toInt(dpiText, 300), min = toInt(minKb, 0) * 1024, max = toInt(maxKb, 0) * 1024;
        byte[] best = null;
        for (BufferedImage s = img; best == null; s = scaled(s, s.getWidth() * 4 / 5, s.getHeight() * 4 / 5)) {
            byte[] top = jpeg(s, dpi, 0.95f);
            if (max <= 0 || top.length <= max) {
                best = top;
            } else {
                float lo = 0.05f, hi = 0.95f;
                for (int i = 0; i < 7; i++) {
                    float q = (lo + hi) / 2;
                    byte[] b = jpeg(s, dpi, q);
                    if (b.length <= max) {
                        best = b;
                        lo = q;
                    } else {
                        hi = q;
                    }
                }
                if (best == null && s.getWidth() < 40) best = jpeg(s, dpi, 0.05f);
            }
            img = s;
        }
        if (best.length < min) best = pad(best, min);
        Photo p = newPhoto("改尺寸", null, img);
        p.lastUrl = store("result/" + p.id + ".jpg", best);
        return ok(photoResult(p));
    }

    /** A made photo on this background, dressed in the clothes of this reloading code. */
    private JsonObject changeClothes(String photoId, String colorId, String clothesCode) throws IOException {
        Photo p = photos.get(photoId == null ? "" : photoId.trim());
        if (p == null) return fail(0, "照片不存在");
        Integer clothes = null;
        for (JsonElement type : data.getAsJsonArray("reloading_types")) {
            for (JsonElement c : filter(type.getAsJsonObject().getAsJsonArray("list"), "code_id", clothesCode)) {
                clothes = Integer.parseInt(c.getAsJsonObject().get("color").getAsString().substring(1), 16);
            }
        }
        if (clothes == null) return fail(0, "服装不存在");
        String color = colorId == null || colorId.isEmpty() ? p.lastColor : colorId;
        BufferedImage img = recolor(p.image, p.background, colorRgb(color));
        dress(img, clothes);
        p.clothesKey = clothesCode;
        p.lastColor = color;
        p.lastUrl = p.clothesUrl = store("result/" + p.id + "_c.jpg", jpeg(img, dpi(p.size), 0.92f));
        return ok(photoResult(p));
    }

    /** AI repair stand-in: the task's result is the image it got (the value that is a URL). */
    private JsonObject submitRepair(Map<String, String> f) {
        for (String v : f.values()) {
            if (v.startsWith("http") && bytesOf(v) != null) {
                String task = newId();
                repairTasks.put(task, store("repair/" + task + ".jpg", bytesOf(v)));
                return ok(obj("handle_platform", "nwdn", "taskid", task));
            }
        }
        return fail(0, "缺少照片");
    }

    private JsonObject pollRepair(String taskId) {
        String url = repairTasks.get(taskId);
        return url == null ? fail(0, "任务不存在") : ok(obj("img_url", url));
    }

    // ---- orders ----

    private Order order(String ref) {
        String r = ref == null ? "" : ref.trim();
        for (Order o : orders.values()) {
            if (o.id.equals(r) || o.sn.equals(r)) return o;
        }
        return null;
    }

    /** The order itself, or the latest order of this photo (paid ones first). */
    private Order orderFor(String ref) {
        return orderFor(ref, false);
    }

    /** As orderFor(ref); with idPhoto, of the photo's own ID-photo orders only, its print (9) and retouch (10) orders aside. */
    private Order orderFor(String ref, boolean idPhoto) {
        Order o = order(ref), found = null;
        if (o != null) return o;
        for (Order each : orders.values()) {
            if (idPhoto && ("9".equals(each.market) || "10".equals(each.market))) continue;
            if (each.photo != null && each.photo.id.equals(ref) && (found == null || each.payStatus >= found.payStatus)) found = each;
        }
        return found;
    }

    private boolean paid(Photo p) {
        Order o = orderFor(p.id);
        return o != null && o.payStatus == 2;
    }

    /**
     * Every order path: the first value is the goods id (as all call sites pass it), the goods
     * tell the kind (its goods list: 1 VIP, 3/8 ID photo, 9 print, 10 retouch); a value that is a
     * made photo's id ties the order to that photo. makeOrderByIds repeats an earlier order.
     */
    private JsonObject makeOrder(Map<String, String> f) {
        List<String> values = new ArrayList<>(f.values());
        Order earlier = f.containsKey("deviceInformation") && f.containsKey("orderId") ? order(f.get("orderId")) : null;
        Object[] g = earlier != null ? new Object[]{earlier.market, earlier.goods} : goods(values.isEmpty() ? "" : values.get(0));
        if (g == null) return fail(0, "商品不存在");
        Order o = new Order();
        o.id = newId();
        o.sn = "SN" + o.id;
        o.market = (String) g[0];
        o.goods = (JsonObject) g[1];
        o.values = earlier != null ? earlier.values : values;
        o.photo = earlier != null ? earlier.photo : null;
        for (int i = 1; o.photo == null && i < values.size(); i++) o.photo = photos.get(values.get(i));
        o.user = user;
        orders.put(o.id, o);
        // pay type is the second value at every call site; WeChat app pay (1) gets its request's pairs,
        // the package pay (7) a form and the quick pay (11) a SandPay order, each for this order
        String payType = earlier == null && values.size() > 1 ? values.get(1) : "";
        String payPage = baseUrl + "pay/" + o.sn;
        String url = "1".equals(payType) ? wxPayRequest(o) : payPage;
        JsonObject answer = obj("order_sn", o.sn, "url", url, "referer", baseUrl,
                "photo_artificial_id", "10".equals(o.market) ? o.id : null);
        if ("7".equals(payType)) answer.addProperty("form", "<form action=\"" + payPage
                + "\" method=\"post\"><input type=\"hidden\" name=\"order_amt\" value=\"" + amount(o)
                + "\"><input type=\"submit\" value=\"去支付\"></form><script>document.forms[0].submit();</script>");
        if ("11".equals(payType)) answer.add("shandepay", sandPayOrder(o, payPage));
        return ok(answer);
    }

    /**
     * The order's amount as its screen shows it: the goods price, plus the add-on that the third
     * value chose ("2": urgent express for a print, the full background set for a retouch).
     */
    private String amount(Order o) {
        String price = o.goods.get("goods_true_price").getAsString();
        String addOn = "9".equals(o.market) ? "express_urgent_price" : "10".equals(o.market) ? "extra_price" : null;
        if (addOn == null || !o.goods.has(addOn) || o.values.size() < 3 || !"2".equals(o.values.get(2))) return price;
        return String.valueOf(Float.valueOf(price) + Float.valueOf(o.goods.get(addOn).getAsString()));
    }

    /** A SandPay order for the order, with the stand-in's merchant and key; the app signs it. */
    private JsonObject sandPayOrder(Order o, String payPage) {
        return obj("version", "10", "mer_no", "6888800000001", "mer_key", "standin", "sign_key", "standin",
                "sign_type", "MD5", "mer_order_no", o.sn,
                "create_time", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.created * 1000)),
                "order_amt", amount(o), "notify_url", payPage, "return_url", payPage,
                "create_ip", "127_0_0_1", "goods_name", o.goods.get("goods_name").getAsString(),
                "pay_extra", obj("gh_ori_id", "gh_standin"));
    }

    /** A WeChat app pay request for the order, as key=value pairs joined by '&', signed (MD5) with the stand-in's key. */
    private String wxPayRequest(Order o) {
        String pairs = "appid=wxstandin&noncestr=" + UUID.randomUUID().toString().replace("-", "")
                + "&package=Sign=WXPay&partnerid=1900000109&prepayid=wx" + o.sn + "&timestamp=" + now();
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((pairs + "&key=standin").getBytes(StandardCharsets.UTF_8));
            return pairs + "&sign=" + String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject payStatus(String ref) {
        Order o = orderFor(ref);
        return o == null ? fail(0, "订单不存在") : ok(obj("pay_status", o.payStatus));
    }

    /** The photo's colour ids in making order, this one first. */
    private static List<String> colorsFrom(Photo p, String first) {
        List<String> ids = new ArrayList<>(p.colorUrls.keySet());
        if (ids.remove(first)) ids.add(0, first);
        return ids;
    }

    /** The photo's colours, the one it is saved in (savedColor) first. */
    private JsonArray photoUrls(Photo p) {
        JsonArray urls = new JsonArray();
        for (String c : colorsFrom(p, savedColor(p))) {
            urls.add(obj("color", hex(colorRgb(c)), "color_id", toInt(c, 0), "url", p.colorUrls.get(c)));
        }
        if (urls.size() == 0 && p.lastUrl != null) urls.add(obj("url", p.lastUrl));
        return urls;
    }

    /** The made photos that are paid for or saved under a free use are the ID-photo orders (newest first). */
    private JsonArray idcOrders() {
        JsonArray list = new JsonArray();
        for (Photo p : photos.values()) {
            if (paid(p) || p.freeSaved) list.add(idcOrder(p, false));
        }
        JsonArray newest = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) newest.add(list.get(i));
        return newest;
    }

    private JsonObject idcOrder(Photo p, boolean detail) {
        Order o = orderFor(p.id, true);
        int w = p.image.getWidth(), h = p.image.getHeight(), dpi = dpi(p.size);
        JsonArray urls = photoUrls(p);
        JsonObject r = obj("id", p.id, "title", p.title,
                "order_money", o != null && o.payStatus == 2 ? amount(o) : "0",
                "create_time", p.created, "order_type", 1, "pay_status", paid(p) ? 2 : 1, "process_status", 2,
                "is_expire", 2, "bg_type", 1,
                "pixel_size", p.size != null ? p.size.get("pixel_size").getAsString() : w + "*" + h + "px",
                "print_size", p.size != null ? p.size.get("print_size").getAsString()
                        : Math.round(w * 25.4 / dpi) + "*" + Math.round(h * 25.4 / dpi) + "mm",
                "final_photo_url_single", urls.size() > 0 ? urls.get(0).getAsJsonObject().get("url") : null, "photo_url", urls);
        if (detail) {
            r.addProperty("user_type", 1);
            r.addProperty("file_size", p.size != null ? p.size.get("file_size").getAsString() : "");
            r.addProperty("resolution", dpi + "dpi");
        }
        return r;
    }

    private JsonObject idcOrderDetail(String ref) {
        Photo p = photos.get(ref == null ? "" : ref.trim());
        if (p == null && order(ref) != null) p = order(ref).photo;
        return p == null ? fail(0, "订单不存在") : ok(idcOrder(p, true));
    }

    private JsonArray orderList(String market, boolean detail) {
        JsonArray list = new JsonArray();
        List<Order> all = new ArrayList<>(orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).market.equals(market)) list.add(market.equals("9") ? printOrder(all.get(i), detail) : repairOrder(all.get(i), detail));
        }
        return list;
    }

    private JsonObject orderDetail(String ref, String market) {
        Order o = order(ref);
        return o == null || !o.market.equals(market) ? fail(0, "订单不存在")
                : ok(market.equals("9") ? printOrder(o, true) : repairOrder(o, true));
    }

    /**
     * A print order. Its address comes in the values as the print screens pass it: the phone
     * number is the value that is one, the address the longest value in Chinese, the name the
     * other value in Chinese.
     */
    private JsonObject printOrder(Order o, boolean detail) {
        Photo p = o.photo;
        JsonObject r = obj("id", toInt(o.id, 0), "title", p != null ? p.title : o.goods.get("goods_name").getAsString(),
                "goods_name", o.goods.get("goods_name").getAsString(),
                "order_money", amount(o), "create_time", o.created,
                "express_status", o.payStatus == 2 ? 1 : 0,
                "print_size", p != null ? idcOrder(p, false).get("print_size").getAsString() : "",
                "final_photo_url_single", p != null ? p.lastUrl : null, "photo_url", p != null ? photoUrls(p) : new JsonArray());
        if (detail) {
            String phone = "", name = "", address = "";
            for (String v : o.values) {
                if (phone.isEmpty() && PHONE.matcher(v).matches()) phone = v;
                else if (!v.equals(v.replaceAll("[^\\x00-\\x7F]", "")) && v.length() > address.length()) address = v;
            }
            for (String v : o.values) {
                if (name.isEmpty() && !v.equals(address) && !v.equals(v.replaceAll("[^\\x00-\\x7F]", ""))) name = v;
            }
            r.addProperty("order_sn", o.sn);
            r.addProperty("receipt_time", 0);
            r.addProperty("express_company", "");
            r.addProperty("express_sn", "");
            r.addProperty("order_reason", "");
            r.addProperty("contact_name", name);
            r.addProperty("contact_phone", phone);
            r.addProperty("contact_address", address);
        }
        return r;
    }

    /**
     * A retouch order; its values are (goods, pay type, "2" for all backgrounds, colour id, size id,
     * function id, remark) as the retouch screen passes them. The stand-in's retouch hands back the
     * photo the user uploaded.
     */
    private JsonObject repairOrder(Order o, boolean detail) {
        List<String> v = o.values;
        JsonObject size = v.size() > 4 ? size(v.get(4)) : null;
        String done = o.payStatus == 2 ? o.uploadUrl : "";
        JsonObject r = obj("id", toInt(o.id, 0), "goods_name", o.goods.get("goods_name").getAsString(),
                "order_money", amount(o), "create_time", o.created,
                "user_status", o.payStatus, "is_all_bg", v.size() > 2 && "2".equals(v.get(2)) ? 1 : 0,
                "user_upload_image_url", o.uploadUrl, "final_single_image_url", done,
                "photo_specification_artificial_desc", o.goods.get("goods_name").getAsString(),
                "photo_specification_pixel_size", size != null ? size.get("pixel_size").getAsString() : "",
                "photo_specification_print_title", size != null ? size.get("title").getAsString() : "");
        if (detail) {
            JsonArray all = new JsonArray();
            if (!done.isEmpty()) all.add(done);
            r.addProperty("order_sn", o.sn);
            r.addProperty("expire_time", o.created + 7 * 86400L);
            r.addProperty("select_bg_color", v.size() > 3 ? toInt(v.get(3), 0) : 0);
            r.addProperty("user_remark", v.size() > 6 ? v.get(6) : "");
            r.add("final_all_image_url", all);
            r.addProperty("photo_specification_artificial_image_url", done);
        }
        return r;
    }

    private JsonObject cancel(String ref) {
        Order o = order(ref);
        if (o != null && o.payStatus == 2) return fail(0, "订单已支付，请申请退款");
        return remove(ref);
    }

    /** Removes an order, or a made photo with the orders tied to it. */
    private JsonObject remove(String ref) {
        Order o = order(ref);
        if (o != null) {
            orders.remove(o.id);
            return ok(null);
        }
        Photo p = photos.remove(ref == null ? "" : ref.trim());
        if (p == null) return fail(0, "订单不存在");
        orders.values().removeIf(each -> each.photo == p);
        return ok(null);
    }

    private JsonObject refund(String ref) {
        Order o = orderFor(ref);
        if (o == null) return fail(0, "订单不存在");
        if (o.payStatus != 2) return fail(0, "订单未支付");
        o.refundStatus = 1;
        return msg(ok(null), "退款申请已提交");
    }

    private JsonArray refunds() {
        JsonArray list = new JsonArray();
        for (Order o : orders.values()) {
            if (o.refundStatus > 0) list.add(obj("status", o.refundStatus));
        }
        return list;
    }

    /** A made photo's background chosen for saving (made if missing); for another first value only an answer. */
    private JsonObject selectColor(String photoId, String colorId, boolean photoRequired) throws IOException {
        Photo p = photos.get(photoId == null ? "" : photoId.trim());
        if (p == null) return photoRequired ? fail(0, "照片不存在") : ok(null);
        if (colorId != null && !colorId.trim().isEmpty()) colored(p, colorId.trim());
        return ok(photoResult(p));
    }

    private JsonObject bindRetouchPhoto(String artificialId, String photo) {
        Order o = order(artificialId);
        if (o == null || !"10".equals(o.market)) return ok(null);
        o.uploadUrl = photo.startsWith("http") || bytesOf(photo) == null ? photo : store("retouch/" + o.id + ".jpg", bytesOf(photo));
        return ok(null);
    }

    // ---- users ----

    private JsonObject sendSmsCode(String phone) {
        if (phone == null || !PHONE.matcher(phone.trim()).matches()) return fail(0, "请输入正确的手机号码");
        smsCodes.put(phone.trim(), String.format("%04d", random.nextInt(10000)));
        return msg(ok(null), "验证码已发送");
    }

    /** SMS login: the phone number is the value that is one, the code the last value (as the login screen passes them). */
    private JsonObject smsLogin(Map<String, String> f) {
        List<String> values = new ArrayList<>(f.values());
        String phone = null;
        for (String v : values) {
            if (phone == null && PHONE.matcher(v).matches()) phone = v;
        }
        if (phone == null) return fail(0, "请输入正确的手机号码");
        String code = values.get(values.size() - 1);
        if (!code.equals(smsCodes.get(phone))) return fail(0, "验证码错误");
        smsCodes.remove(phone);
        return signIn("phone:" + phone, phone.substring(0, 3) + "****" + phone.substring(7), "");
    }

    /**
     * The login the app sends as (type, nickname, gender, icon, province, city, openid, unionid):
     * the app's own account (its openid and unionid in the data file's "accounts") signs in; a
     * WeChat/QQ identity can't be checked here, so it answers not logged in.
     */
    private JsonObject accountLogin(Map<String, String> f) {
        String openid = f.getOrDefault("mac", ""), unionid = f.getOrDefault("cid", "");
        for (JsonElement a : data.getAsJsonArray("accounts")) {
            JsonObject account = a.getAsJsonObject();
            if (account.get("openid").getAsString().equals(openid) && account.get("unionid").getAsString().equals(unionid)) {
                return signIn("openid:" + openid, f.getOrDefault("driver", ""), f.getOrDefault("km", ""));
            }
        }
        return fail(0, "未登录：第三方登录不可用，请使用手机号登录");
    }

    private JsonObject signIn(String key, String nickname, String icon) {
        user = users.get(key);
        if (user == null) {
            user = obj("user_id", newId(), "nickname", nickname, "iocn_url", icon,
                    "auth_code", String.format("%06d", random.nextInt(1000000)), "vip_type", 0, "vip_end_time", 0,
                    "key", key);
            users.put(key, user);
        }
        user.addProperty("token", UUID.randomUUID().toString());
        return ok(obj("user_id", user.get("user_id"), "token", user.get("token")));
    }

    private static JsonObject userDetail(JsonObject u) {
        JsonObject r = u.deepCopy();
        r.remove("key");
        r.remove("token");
        if (r.get("vip_end_time").getAsLong() < now()) r.addProperty("vip_type", 0);
        return r;
    }

    private JsonObject deleteAccount() {
        if (user == null) return fail(-10022, "登录已失效，请重新登录");
        users.remove(user.get("key").getAsString());
        user = null;
        return msg(ok(null), "账号已注销");
    }

    private JsonObject useAppNum(String type) {
        for (JsonElement e : accountNums) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("type").getAsString().equals(type)) {
                n.addProperty("today_use", n.get("today_use").getAsInt() + 1);
                n.addProperty("currentmonth_use", n.get("currentmonth_use").getAsInt() + 1);
                return n;
            }
        }
        return obj("today_max", 0, "today_use", 0, "currentmonth_max", 0, "currentmonth_use", 0);
    }

    private JsonObject submitFeedback(String content) {
        if (content == null || content.trim().isEmpty()) return fail(0, "请输入反馈内容");
        feedback.add(0, obj("content", content.trim(), "reply", "", "status", 0, "create_time", now(), "update_time", now()));
        return msg(ok(null), "反馈已提交");
    }

    private JsonArray feedbackList() {
        JsonArray list = new JsonArray();
        for (JsonObject item : feedback) list.add(item);
        return list;
    }

    private int unreadFeedback() {
        int n = 0;
        for (JsonObject item : feedback) {
            if (!item.get("reply").getAsString().isEmpty() && item.get("status").getAsInt() == 1) n++;
        }
        return n;
    }

    /** A customer-service token for the sign that tx_yzf_url carries (the text after its first '='). */
    private JsonObject txToken(String sign, String userId) {
        String url = "";
        for (JsonElement e : filter(data.getAsJsonArray("common_config"), "config_key", "tx_yzf_url")) {
            url = e.getAsJsonObject().get("config_value").getAsString();
        }
        if (url.isEmpty() || !url.substring(url.indexOf('=') + 1).equals(sign)) return fail(0, "sign 无效");
        String token = UUID.randomUUID().toString();
        txTalks.put(token, new JsonArray());
        return ok(obj("token", token, "userid", userId));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
