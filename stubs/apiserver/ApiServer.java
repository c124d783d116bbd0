package apiserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Stream;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stands in for the app's API server. Listens on 127.0.0.1 and answers the acts RequestFactory posts to
 * /api ({"version":1,"act":N,"prmIn":{...}}) over the catalogue next to this class (regions, products with
 * levels, technicians, deposits, gift cards, new users' coupons) and what the requests build up (users,
 * addresses, coupons, orders, comments, redeemed cards). Every reply carries act, version and rtnCode
 * (0 = done); a failure carries a non-zero rtnCode (the constants below) with err and msg telling why.
 * Another path or an unknown act answers HTTP 404, a body that is not a JSON object HTTP 400.
 * Times are "yyyy-MM-dd HH:mm"; slots are half hours from 10:00 (slot "1") to 22:00 (slot "25") on four
 * days ("1" = today), 1 free and 0 taken or past.
 */
public final class ApiServer {

    /** rtnCode values: field missing, unknown user, unknown id, wrong value, taken or done already, balance too low. */
    public static final int MISSING = 1, NO_USER = 2, NO_ID = 3, BAD_VALUE = 4, CONFLICT = 5, NO_BALANCE = 21;

    private static final int DAYS = 4, SLOTS = 25;
    private static final double NEAR_KM = 30;
    private static final int[] STARS = {5, 3, 1};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter TIME_IN = DateTimeFormatter.ofPattern("yyyy-M-d H:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private static final Map<Integer, Function<JSONObject, JSONObject>> ACTS = Map.ofEntries(
            Map.entry(2, ApiServer::verifyPhone), Map.entry(3, ApiServer::products),
            Map.entry(5, ApiServer::createOrder), Map.entry(6, ApiServer::technicians),
            Map.entry(7, ApiServer::orders), Map.entry(10, ApiServer::coupons),
            Map.entry(12, ApiServer::deposits), Map.entry(13, ApiServer::createCardOrder),
            Map.entry(14, ApiServer::addresses), Map.entry(15, ApiServer::updateAddress),
            Map.entry(20, ApiServer::comment), Map.entry(22, ApiServer::healthRecords),
            Map.entry(24, ApiServer::addAddress), Map.entry(26, ApiServer::technicianSlots),
            Map.entry(27, ApiServer::redeemCard), Map.entry(28, ApiServer::account),
            Map.entry(41, ApiServer::projectSlots));

    private static HttpServer server;
    private static JSONObject catalogue;
    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final List<Order> orders = new ArrayList<>();
    private static final Set<String> redeemedCards = new HashSet<>();
    private static int lastId;

    private static final class User {
        String userId, phone, defaultAddressId;
        final Map<String, JSONObject> addresses = new LinkedHashMap<>();
        final List<JSONObject> coupons = new ArrayList<>();
        int cardCredit;
    }

    private static final class Order {
        String orderId, userId;
        JSONObject product, level, address, technician;
        LocalDateTime start;
        int count, minutes, total, payType;
        boolean unpaid;
        Integer commentType;
        String comment, commentTime;
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String err) {
            super(err);
            this.code = code;
        }
    }

    /** Starts the server on this port once per process (daemon threads); later calls do nothing. */
    public static synchronized void start(int port) {
        if (callHostCopy("start", port) || server != null) {
            return;
        }
        try {
            HttpServer created = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            created.createContext("/", ApiServer::handle);
            // the dispatcher thread takes the daemon flag of the thread that starts it
            Thread starter = new Thread(created::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = created;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        reset();
    }

    /** Back to the fresh state: no users, addresses or orders, the catalogue read again. */
    public static synchronized void reset() {
        if (callHostCopy("reset")) {
            return;
        }
        try (InputStream in = ApiServer.class.getResourceAsStream("catalogue.json")) {
            catalogue = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        users.clear();
        orders.clear();
        redeemedCards.clear();
        lastId = 1000;
    }

    // Robolectric loads this class anew in each sandbox: every copy hands over to the one the host's class
    // loader holds, so the server and its state exist once per process.
    private static boolean callHostCopy(String method, Object... args) {
        ClassLoader host = ClassLoader.getSystemClassLoader();
        if (ApiServer.class.getClassLoader() == host) {
            return false;
        }
        try {
            Class<?> copy = Class.forName(ApiServer.class.getName(), true, host);
            Class<?>[] types = args.length == 0 ? new Class<?>[0] : new Class<?>[] {int.class};
            copy.getMethod(method, types).invoke(null, args);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            int status = 200;
            byte[] body = new byte[0];
            if (!exchange.getRequestURI().getPath().equals("/api")) {
                status = 404;
            } else if (!exchange.getRequestMethod().equals("POST")) {
                status = 405;
            } else {
                JSONObject request = null;
                try {
                    byte[] bytes = exchange.getRequestBody().readAllBytes();
                    request = JSON.parseObject(new String(bytes, StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    // not JSON, or not an object
                }
                JSONObject reply = request == null ? null : answer(request);
                if (request == null) {
                    status = 400;
                } else if (reply == null) {
                    status = 404;
                } else {
                    body = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private static synchronized JSONObject answer(JSONObject request) {
        Object act = request.get("act");
        Function<JSONObject, JSONObject> handler = act instanceof Integer ? ACTS.get(act) : null;
        if (handler == null) {
            return null;
        }
        JSONObject reply = new JSONObject(true);
        reply.put("act", act);
        reply.put("version", request.get("version"));
        try {
            JSONObject in = request.getJSONObject("prmIn");
            if (in == null) {
                throw new Fail(MISSING, "缺少参数: prmIn");
            }
            JSONObject out = handler.apply(in);
            reply.put("rtnCode", 0);
            reply.putAll(out);
        } catch (Fail e) {
            reply.put("rtnCode", e.code);
            reply.put("err", e.getMessage());
            reply.put("msg", e.getMessage());
        } catch (JSONException | NumberFormatException e) {
            reply.put("rtnCode", BAD_VALUE);
            reply.put("err", "参数格式不正确");
            reply.put("msg", "参数格式不正确");
        }
        return reply;
    }

    // act 2: the phone's user (made on first use, with the new user's coupons)
    private static JSONObject verifyPhone(JSONObject in) {
        String phone = need(in, "phoneNo");
        need(in, "verifyCode");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(BAD_VALUE, "手机号码格式不正确");
        }
        User user = users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
        if (user == null) {
            user = new User();
            user.userId = nextId();
            user.phone = phone;
            LocalDate today = LocalDate.now();
            for (JSONObject template : items("newUserCoupons").toList()) {
                JSONObject coupon = pick(template, "couponName", "couponPrice", "remark");
                coupon.put("couponId", nextId());
                coupon.put("createDate", today.format(DAY));
                coupon.put("expirationDate", today.plusDays(template.getIntValue("days")).format(DAY));
                user.coupons.add(coupon);
            }
            users.put(user.userId, user);
        }
        JSONObject out = new JSONObject();
        out.put("userId", user.userId);
        return reply(out, "验证成功");
    }

    // act 3: the products of the region
    private static JSONObject products(JSONObject in) {
        JSONObject region = find("regions", "region", need(in, "region"), "地区");
        List<JSONObject> data = new ArrayList<>();
        for (Object projectId : region.getJSONArray("products")) {
            data.add(product((String) projectId));
        }
        return reply(list(data), null);
    }

    // act 6: the region's technicians by distance, or those the user has booked
    private static JSONObject technicians(JSONObject in) {
        JSONObject region = find("regions", "region", need(in, "region"), "地区");
        double[] point = point(in, region);
        String projectId = in.getString("projectId"), isUsed = in.getString("isUsed");
        List<JSONObject> found = new ArrayList<>();
        if ("1".equals(isUsed) || blank(isUsed) && !blank(in.getString("userId"))) {
            User user = user(in);
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order order = orders.get(i);
                if (order.userId.equals(user.userId) && !found.contains(order.technician)) {
                    found.add(order.technician);
                }
            }
        } else {
            items("technicians").filter(t -> t.getString("region").equals(region.getString("region")))
                    .sorted(Comparator.comparingDouble(t -> km(point, t))).forEach(found::add);
        }
        List<JSONObject> data = new ArrayList<>();
        for (JSONObject technician : found) {
            if (blank(projectId) || offers(technician, projectId.trim())) {
                data.add(technicianInfo(technician, point));
            }
        }
        return reply(list(data), null);
    }

    // act 5: books a project at a level for the user's address; pay on the spot (3) or by card balance (0)
    // books at once, the other pay types (1 alipay, 2 wx) give a charge and the order waits unpaid
    private static JSONObject createOrder(JSONObject in) {
        User user = user(in);
        JSONObject product = find("products", "projectId", need(in, "projectId"), "项目");
        String levelId = need(in, "levelId");
        JSONObject level = items(product.getJSONArray("levels")).filter(l -> l.getString("levelId").equals(levelId))
                .findFirst().orElseThrow(() -> new Fail(NO_ID, "等级不存在: " + levelId));
        JSONObject address = user.addresses.get(need(in, "addressId"));
        if (address == null) {
            throw new Fail(NO_ID, "地址不存在");
        }
        int count = Integer.parseInt(need(in, "count"));
        if (count < product.getIntValue("count")) {
            throw new Fail(BAD_VALUE, "人数不能少于" + product.getIntValue("count") + "人");
        }
        LocalDateTime start = startTime(need(in, "startTime"));
        int minutes = count * product.getIntValue("time");
        int payType = Integer.parseInt(need(in, "payType"));
        if (payType < 0 || payType > 3) {
            throw new Fail(BAD_VALUE, "不支持的支付方式: " + payType);
        }
        String technicianId = in.getString("technicianId");
        JSONObject technician;
        if (blank(technicianId)) {
            technician = nearby(product, point(address, null)).stream().filter(t -> free(t, start, minutes))
                    .findFirst().orElseThrow(() -> new Fail(CONFLICT, "该时段附近没有空闲的技师"));
        } else {
            technician = technician(technicianId.trim(), product);
            if (!free(technician, start, minutes)) {
                throw new Fail(CONFLICT, "技师该时段已有预约");
            }
        }
        int total = count * level.getIntValue("price");
        String couponId = in.getString("couponId");
        JSONObject coupon = null;
        if (!blank(couponId)) {
            coupon = user.coupons.stream().filter(c -> c.getString("couponId").equals(couponId.trim())).findFirst()
                    .orElseThrow(() -> new Fail(NO_ID, "优惠券不存在或已使用"));
            if (LocalDate.parse(coupon.getString("expirationDate")).isBefore(LocalDate.now())) {
                throw new Fail(BAD_VALUE, "优惠券已过期");
            }
            total = Math.max(0, total - coupon.getIntValue("couponPrice"));
        }
        if (payType == 0 && balance(user) < total) {
            throw new Fail(NO_BALANCE, "会员卡余额不足，请先充值");
        }
        user.coupons.remove(coupon);
        Order order = new Order();
        order.orderId = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + nextId();
        order.userId = user.userId;
        order.product = product;
        order.level = level;
        order.address = address.clone();
        order.technician = technician;
        order.start = start;
        order.count = count;
        order.minutes = minutes;
        order.total = total;
        order.payType = payType;
        order.unpaid = payType == 1 || payType == 2;
        orders.add(order);
        JSONObject out = new JSONObject();
        out.put("orderId", order.orderId);
        if (order.unpaid) {
            String channel = payType == 1 ? "alipay" : "wx";
            out.put("charge", charge(order.orderId, total, channel, product.getString("projectName")));
            return reply(out, "订单已提交，请完成支付");
        }
        return reply(out, "预约成功");
    }

    // act 7: the user's orders, newest first; status "1" in progress, "2" done and not commented,
    // "3" commented, empty all
    private static JSONObject orders(JSONObject in) {
        User user = user(in);
        String status = in.getString("status");
        Set<String> wanted = blank(status) ? null : switch (status.trim()) {
            case "1" -> Set.of("0", "1", "2", "3");
            case "2" -> Set.of("4");
            case "3" -> Set.of("5");
            default -> throw new Fail(BAD_VALUE, "未知的订单状态: " + status);
        };
        List<JSONObject> data = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (order.userId.equals(user.userId) && (wanted == null || wanted.contains(status(order)))) {
                data.add(orderInfo(order));
            }
        }
        return reply(list(data), null);
    }

    // act 10: the user's coupons not used and not expired
    private static JSONObject coupons(JSONObject in) {
        User user = user(in);
        LocalDate today = LocalDate.now();
        List<JSONObject> data = user.coupons.stream()
                .filter(c -> !LocalDate.parse(c.getString("expirationDate")).isBefore(today)).toList();
        return reply(list(data), null);
    }

    // act 12: the deposits of a card type (empty: all) with the user's balance
    private static JSONObject deposits(JSONObject in) {
        User user = user(in);
        String type = in.getString("cardsType");
        JSONObject out = list(items("deposits").filter(d -> blank(type) || d.getString("cardsType").equals(type.trim()))
                .map(d -> pick(d, "depositId", "depositAmount", "giveAmount")).toList());
        out.put("balance", String.valueOf(balance(user)));
        return reply(out, null);
    }

    // act 13: orders a card of a deposit; it is paid through the charge
    private static JSONObject createCardOrder(JSONObject in) {
        user(in);
        JSONObject deposit = find("deposits", "depositId", need(in, "depositId"), "储值项目");
        need(in, "contacts");
        need(in, "mobile");
        need(in, "addr");
        String technicianNo = in.getString("technicianNo");
        if (!blank(technicianNo)) {
            find("technicians", "technicianNo", technicianNo.trim(), "技师工号");
        }
        JSONObject out = new JSONObject();
        out.put("orderId", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + nextId());
        out.put("charge", charge(out.getString("orderId"), deposit.getIntValue("depositAmount"),
                "1".equals(in.getString("payType")) ? "alipay" : "wx", "储值卡"));
        return reply(out, "订单已提交，请完成支付");
    }

    // act 14: isDefault 0 gives the default address only, 1 every address (the default first)
    private static JSONObject addresses(JSONObject in) {
        User user = user(in);
        int isDefault = in.getIntValue("isDefault");
        if (isDefault != 0 && isDefault != 1) {
            throw new Fail(BAD_VALUE, "isDefault 只能是 0 或 1");
        }
        List<JSONObject> data = new ArrayList<>();
        JSONObject defaultAddress = user.addresses.get(user.defaultAddressId);
        if (defaultAddress != null) {
            data.add(defaultAddress);
        }
        if (isDefault == 1) {
            user.addresses.values().stream().filter(a -> a != defaultAddress).forEach(data::add);
        }
        return reply(list(data), null);
    }

    // act 15: operate "1" (or empty with no address, contacts and mobile) deletes; "0" edits; "2" (or empty
    // with fields) edits and makes it the default
    private static JSONObject updateAddress(JSONObject in) {
        String addressId = need(in, "addressId");
        User user = users.values().stream().filter(u -> u.addresses.containsKey(addressId)).findFirst()
                .orElseThrow(() -> new Fail(NO_ID, "地址不存在"));
        String operate = Objects.toString(in.getString("operate"), "").trim();
        boolean fields = Stream.of("address", "contacts", "mobile").anyMatch(key -> !blank(in.getString(key)));
        if (operate.equals("1") || operate.isEmpty() && !fields) {
            user.addresses.remove(addressId);
            if (addressId.equals(user.defaultAddressId)) {
                user.defaultAddressId = user.addresses.keySet().stream().findFirst().orElse(null);
            }
            return reply(list(List.of()), "地址已删除");
        }
        if (!operate.isEmpty() && !operate.equals("0") && !operate.equals("2")) {
            throw new Fail(BAD_VALUE, "未知的操作: " + operate);
        }
        if (!blank(in.getString("longitude")) || !blank(in.getString("latitude"))) {
            point(in, null);
        }
        JSONObject address = user.addresses.get(addressId);
        for (String key : List.of("address", "contacts", "mobile", "longitude", "latitude")) {
            if (!blank(in.getString(key))) {
                address.put(key, in.getString(key).trim());
            }
        }
        if (in.containsKey("number")) {
            address.put("number", in.getString("number").trim());
        }
        if (!operate.equals("0") || "1".equals(in.getString("isDefault"))) {
            user.defaultAddressId = addressId;
        }
        return reply(list(List.of(address)), "地址已保存");
    }

    // act 24: a new address; the user's first one becomes the default
    private static JSONObject addAddress(JSONObject in) {
        User user = user(in);
        JSONObject address = new JSONObject(true);
        for (String key : List.of("contacts", "mobile", "address")) {
            address.put(key, need(in, key));
        }
        point(in, null);
        address.put("addressId", nextId());
        address.put("number", Objects.toString(in.getString("number"), "").trim());
        address.put("longitude", in.getString("longitude").trim());
        address.put("latitude", in.getString("latitude").trim());
        user.addresses.put(address.getString("addressId"), address);
        if (user.defaultAddressId == null || "1".equals(in.getString("isDefault"))) {
            user.defaultAddressId = address.getString("addressId");
        }
        return reply(list(List.of(address)), "地址已添加");
    }

    // act 20: comments a booked order once (commentType 0 good, 1 fair, 2 poor; empty 0); the comment
    // goes to the technician
    private static JSONObject comment(JSONObject in) {
        User user = user(in);
        String orderId = need(in, "orderId");
        Order order = orders.stream().filter(o -> o.orderId.equals(orderId) && o.userId.equals(user.userId))
                .findFirst().orElseThrow(() -> new Fail(NO_ID, "订单不存在: " + orderId));
        String content = need(in, "content");
        String type = Objects.toString(in.getString("commentType"), "").trim();
        if (!type.matches("[012]?")) {
            throw new Fail(BAD_VALUE, "未知的评价类型: " + type);
        }
        if (order.unpaid) {
            throw new Fail(CONFLICT, "订单尚未支付");
        }
        if (order.commentType != null) {
            throw new Fail(CONFLICT, "订单已评价");
        }
        order.commentType = type.isEmpty() ? 0 : Integer.parseInt(type);
        order.comment = content;
        order.commentTime = LocalDateTime.now().format(TIME);
        JSONObject comment = new JSONObject(true);
        comment.put("username", user.phone.substring(0, 3) + "****" + user.phone.substring(7));
        comment.put("phoneNo", user.phone);
        comment.put("content", content);
        comment.put("commentTime", order.commentTime);
        comment.put("commentType", order.commentType);
        order.technician.getJSONArray("comments").add(0, comment);
        return reply(list(List.of(orderInfo(order))), "评价成功");
    }

    // act 22: one record per commented order, newest first; state is the stars of the comment
    private static JSONObject healthRecords(JSONObject in) {
        User user = user(in);
        List<JSONObject> data = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (order.userId.equals(user.userId) && order.commentType != null) {
                JSONObject record = new JSONObject(true);
                record.put("technicianName", order.technician.getString("technicianName"));
                record.put("projectName", order.product.getString("projectName"));
                record.put("content", order.comment);
                record.put("createTime", order.commentTime);
                record.put("state", STARS[order.commentType]);
                data.add(record);
            }
        }
        return reply(list(data), null);
    }

    // act 26: one technician's free slots (and whether it is free at startTime); with no technician, the
    // nearest one offering the project who is free at startTime
    private static JSONObject technicianSlots(JSONObject in) {
        JSONObject product = find("products", "projectId", need(in, "projectId"), "项目");
        String technicianId = in.getString("technicianId"), startTime = in.getString("startTime");
        LocalDateTime start = blank(startTime) ? null : startTime(startTime);
        JSONObject technician;
        if (!blank(technicianId)) {
            technician = technician(technicianId.trim(), product);
            if (start != null && !free(technician, start, 30)) {
                throw new Fail(CONFLICT, "技师该时段已有预约");
            }
        } else if (start == null) {
            throw new Fail(MISSING, "缺少参数: technicianId 或 startTime");
        } else {
            technician = nearby(product, point(in, null)).stream().filter(t -> free(t, start, 30)).findFirst()
                    .orElseThrow(() -> new Fail(CONFLICT, "该时段附近没有空闲的技师"));
        }
        JSONObject out = new JSONObject(true);
        out.put("technicianId", technician.getString("technicianId"));
        out.put("technicianName", technician.getString("technicianName"));
        out.put("startTime", start == null ? "" : start.format(TIME));
        out.put("data", slots(List.of(technician)));
        return reply(out, null);
    }

    // act 41: a slot is free when a technician offering the project near the point is free then
    private static JSONObject projectSlots(JSONObject in) {
        JSONObject product = find("products", "projectId", need(in, "projectId"), "项目");
        JSONObject out = new JSONObject();
        out.put("data", slots(nearby(product, point(in, null))));
        return reply(out, null);
    }

    // act 27: redeems a gift card into the user's card balance, once
    private static JSONObject redeemCard(JSONObject in) {
        User user = user(in);
        String cardNo = need(in, "cardNo");
        JSONObject card = find("cards", "cardNo", cardNo, "卡号");
        if (!redeemedCards.add(cardNo)) {
            throw new Fail(CONFLICT, "该卡已被使用");
        }
        user.cardCredit += card.getIntValue("amount");
        return reply(null, "充值成功，已存入会员卡余额");
    }

    // act 28: the phone, the card balance and the points (one per yuan of the booked orders)
    private static JSONObject account(JSONObject in) {
        User user = user(in);
        int points = orders.stream().filter(o -> o.userId.equals(user.userId) && !o.unpaid)
                .mapToInt(o -> o.total).sum();
        JSONObject out = new JSONObject(true);
        out.put("phoneNo", user.phone);
        out.put("balance", String.valueOf(balance(user)));
        out.put("integral", String.valueOf(points));
        return reply(out, null);
    }

    private static int balance(User user) {
        return user.cardCredit - orders.stream().filter(o -> o.userId.equals(user.userId) && o.payType == 0)
                .mapToInt(o -> o.total).sum();
    }

    // 0 unpaid, 1 booked, 2 within the hour before the start, 3 in service, 4 done, 5 commented
    private static String status(Order order) {
        LocalDateTime now = LocalDateTime.now();
        if (order.commentType != null) {
            return "5";
        }
        if (order.unpaid) {
            return "0";
        }
        if (!now.isBefore(order.start.plusMinutes(order.minutes))) {
            return "4";
        }
        if (!now.isBefore(order.start)) {
            return "3";
        }
        return now.isBefore(order.start.minusHours(1)) ? "1" : "2";
    }

    private static JSONObject orderInfo(Order order) {
        JSONObject info = pick(order.address, "contacts", "mobile", "address", "number");
        info.put("orderId", order.orderId);
        info.put("orderStatus", status(order));
        info.put("projectName", order.product.getString("projectName"));
        info.put("levelName", order.level.getString("levelName"));
        info.put("levelType", order.product.getJSONArray("levels").indexOf(order.level) + 1);
        info.put("price", order.level.getString("price"));
        info.put("count", String.valueOf(order.count));
        info.put("startTime", order.start.format(TIME));
        info.put("name", order.technician.getString("technicianName"));
        return info;
    }

    private static JSONObject technicianInfo(JSONObject technician, double[] point) {
        JSONObject info = technician.clone();
        info.keySet().removeAll(List.of("region", "latitude", "longitude"));
        List<JSONObject> projects = new ArrayList<>();
        for (Object projectId : technician.getJSONArray("projects")) {
            projects.add(product((String) projectId));
        }
        info.put("projects", projects);
        long served = orders.stream().filter(o -> o.technician == technician && !o.unpaid).count();
        info.put("orderNum", technician.getIntValue("orderNum") + served);
        info.put("distance", String.format(Locale.US, "%.1f", km(point, technician)));
        List<JSONObject> comments = items(technician.getJSONArray("comments")).toList();
        long good = comments.stream().filter(c -> c.getIntValue("commentType") == 0).count();
        info.put("praiseRate", comments.isEmpty() ? "" : good * 100 / comments.size() + "%");
        return info;
    }

    private static JSONObject product(String projectId) {
        JSONObject product = find("products", "projectId", projectId, "项目").clone();
        int price = items(product.getJSONArray("levels")).mapToInt(l -> l.getIntValue("price")).min().orElse(0);
        product.put("price", String.valueOf(price));
        return product;
    }

    private static JSONObject technician(String technicianId, JSONObject product) {
        JSONObject technician = find("technicians", "technicianId", technicianId, "技师");
        if (!offers(technician, product.getString("projectId"))) {
            throw new Fail(BAD_VALUE, "该技师不提供此项目");
        }
        return technician;
    }

    private static boolean offers(JSONObject technician, String projectId) {
        return technician.getJSONArray("projects").contains(projectId);
    }

    // technicians offering the product within NEAR_KM of the point, nearest first
    private static List<JSONObject> nearby(JSONObject product, double[] point) {
        return items("technicians").filter(t -> offers(t, product.getString("projectId")) && km(point, t) <= NEAR_KM)
                .sorted(Comparator.comparingDouble(t -> km(point, t))).toList();
    }

    private static boolean free(JSONObject technician, LocalDateTime start, int minutes) {
        return orders.stream().noneMatch(o -> o.technician == technician
                && o.start.isBefore(start.plusMinutes(minutes)) && start.isBefore(o.start.plusMinutes(o.minutes)));
    }

    // day "1" (today) to "4", slot "1" (10:00) to "25" (22:00): 1 when one of the technicians is free then
    private static JSONObject slots(List<JSONObject> technicians) {
        LocalDateTime now = LocalDateTime.now();
        JSONObject days = new JSONObject(true);
        for (int day = 1; day <= DAYS; day++) {
            JSONObject slots = new JSONObject(true);
            for (int slot = 1; slot <= SLOTS; slot++) {
                LocalDateTime start = now.toLocalDate().plusDays(day - 1).atTime(10, 0).plusMinutes(30L * (slot - 1));
                boolean open = start.isAfter(now) && technicians.stream().anyMatch(t -> free(t, start, 30));
                slots.put(String.valueOf(slot), open ? 1 : 0);
            }
            days.put(String.valueOf(day), slots);
        }
        return days;
    }

    // a slot start within the four days that has not begun yet
    private static LocalDateTime startTime(String text) {
        LocalDateTime start;
        try {
            start = LocalDateTime.parse(text.trim(), TIME_IN);
        } catch (DateTimeParseException e) {
            throw new Fail(BAD_VALUE, "预约时间格式不正确: " + text);
        }
        long day = ChronoUnit.DAYS.between(LocalDate.now(), start.toLocalDate());
        int minute = start.getHour() * 60 + start.getMinute() - 600;
        if (day < 0 || day >= DAYS || minute < 0 || minute % 30 != 0 || minute / 30 >= SLOTS
                || !start.isAfter(LocalDateTime.now())) {
            throw new Fail(BAD_VALUE, "该时间不可预约: " + text);
        }
        return start;
    }

    private static String charge(String orderId, int yuan, String channel, String subject) {
        JSONObject charge = new JSONObject(true);
        charge.put("id", "ch_" + orderId);
        charge.put("object", "charge");
        charge.put("orderNo", orderId);
        charge.put("amount", yuan * 100);
        charge.put("currency", "cny");
        charge.put("channel", channel);
        charge.put("subject", subject);
        charge.put("paid", false);
        return charge.toJSONString();
    }

    // the point of latitude and longitude in the request, else the fallback's (a region or an address)
    private static double[] point(JSONObject in, JSONObject fallback) {
        String latitude = in.getString("latitude"), longitude = in.getString("longitude");
        if (blank(latitude) || blank(longitude)) {
            if (fallback == null) {
                throw new Fail(MISSING, "缺少参数: longitude/latitude");
            }
            latitude = fallback.getString("latitude");
            longitude = fallback.getString("longitude");
        }
        try {
            return new double[] {Double.parseDouble(latitude.trim()), Double.parseDouble(longitude.trim())};
        } catch (NumberFormatException e) {
            throw new Fail(BAD_VALUE, "坐标不正确");
        }
    }

    private static double km(double[] point, JSONObject place) {
        double lat1 = Math.toRadians(point[0]), lat2 = Math.toRadians(place.getDoubleValue("latitude"));
        double dLat = lat2 - lat1, dLon = Math.toRadians(place.getDoubleValue("longitude") - point[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static User user(JSONObject in) {
        User user = users.get(need(in, "userId"));
        if (user == null) {
            throw new Fail(NO_USER, "用户不存在");
        }
        return user;
    }

    private static String need(JSONObject in, String key) {
        String value = in.getString(key);
        if (blank(value)) {
            throw new Fail(MISSING, "缺少参数: " + key);
        }
        return value.trim();
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static JSONObject find(String list, String key, String value, String what) {
        return items(list).filter(item -> value.equals(item.getString(key))).findFirst()
                .orElseThrow(() -> new Fail(NO_ID, what + "不存在: " + value));
    }

    private static Stream<JSONObject> items(String list) {
        return items(catalogue.getJSONArray(list));
    }

    private static Stream<JSONObject> items(JSONArray array) {
        return array.stream().map(JSONObject.class::cast);
    }

    private static JSONObject pick(JSONObject source, String... keys) {
        JSONObject copy = new JSONObject(true);
        for (String key : keys) {
            copy.put(key, source.get(key));
        }
        return copy;
    }

    private static JSONObject list(List<?> data) {
        JSONObject out = new JSONObject(true);
        out.put("data", data);
        return out;
    }

    private static JSONObject reply(Object prmOut, String message) {
        JSONObject out = new JSONObject(true);
        out.put("prmOut", prmOut);
        out.put("err", message);
        return out;
    }

    private static String nextId() {
        return String.valueOf(++lastId);
    }
}
