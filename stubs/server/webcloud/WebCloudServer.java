// Stand-in for the app's web service (/xly/webcloud/...): in-memory, run in-process by the start and tests; not the maker's server.
package webcloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solneto.xbqcore.net.common.vo.LocationHistory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WebCloudServer {

    private static final String PREFIX = "/xly/webcloud/";
    private static final int PAGE_SIZE = 20;

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Timestamp.class, new TypeAdapter<Timestamp>() {
                @Override
                public void write(JsonWriter out, Timestamp value) throws IOException {
                    if (value == null) {
                        out.nullValue();
                    } else {
                        out.value(value.getTime());
                    }
                }

                @Override
                public Timestamp read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    return new Timestamp(in.nextLong());
                }
            })
            .create();

    private static class User {
        String password;
        Timestamp createTime = now();
        Timestamp lastLoginTime;
        final Set<String> features = new LinkedHashSet<>();
        // friend name -> friendship as seen by this user
        final Map<String, Friend> friends = new LinkedHashMap<>();
    }

    private static class Friend {
        String remark;
        Timestamp since;
    }

    private static class Request {
        long id;
        String from;
        String to;
        String remark;
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        Fail(String message) {
            this(1, message);
        }
    }

    private interface Call {
        JsonElement run(String me, JsonObject body);
    }

    private final int port;
    private boolean needSmsCode;
    private final Set<String> freeCities = new HashSet<>();
    private boolean printSmsCodes;

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Long, Request> requests = new LinkedHashMap<>();
    private final Map<String, LocationHistory> locations = new HashMap<>();
    private final Map<String, List<String>> outbox = new HashMap<>();
    private long nextRequestId = 1;
    private long nextLocationId = 1;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Call> userCalls = new HashMap<>();
    private final Map<String, Call> openCalls = new HashMap<>();

    private HttpServer server;
    private ExecutorService executor;

    public WebCloudServer(int port) {
        this.port = port;
        openCalls.put("user/login", (me, b) -> login(b));
        openCalls.put("user/register", (me, b) -> register(b));
        openCalls.put("user/register_by_sms_code", (me, b) -> registerBySmsCode(b));
        openCalls.put("user/send_sms_code", (me, b) -> sendSmsCode(b));
        openCalls.put("config/configs", (me, b) -> configs());
        openCalls.put("user/new_device_user", (me, b) -> null);
        openCalls.put("location/is_city_free", (me, b) -> new JsonPrimitive(freeCities.contains(str(b, "city"))));
        userCalls.put("user/delete_user_by_self", this::deleteUserBySelf);
        userCalls.put("friend/friend_list", this::friendList);
        userCalls.put("friend/request_list", this::requestList);
        userCalls.put("friend/request_friend", this::requestFriend);
        userCalls.put("friend/is_not_friend", (me, b) -> {
            checkMayAdd(me, str(b, "otherUserName"));
            return null;
        });
        userCalls.put("friend/process_request", this::processRequest);
        userCalls.put("friend/delete_friend", this::deleteFriend);
        userCalls.put("friend/update_friend_remark", this::updateFriendRemark);
        userCalls.put("location/ask_for_friend_location", this::askForFriendLocation);
        userCalls.put("location/reply_ask_for_friend_location", this::replyAskForFriendLocation);
        userCalls.put("location/add_location", this::addLocation);
        userCalls.put("location/update_location_time", this::updateLocationTime);
        userCalls.put("location/last_location", this::lastLocation);
    }

    public synchronized WebCloudServer needSmsCode(boolean need) {
        this.needSmsCode = need;
        return this;
    }

    public synchronized WebCloudServer freeCities(String... cities) {
        freeCities.addAll(Arrays.asList(cities));
        return this;
    }

    public WebCloudServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "webcloud-" + port);
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public synchronized String smsCodeOf(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized void grantFeature(String userName, String feature) {
        user(userName).features.add(feature);
    }

    public synchronized List<String> takeOutbox(String alias) {
        List<String> messages = outbox.remove(alias);
        return messages == null ? new ArrayList<>() : messages;
    }

    public synchronized void addUser(String userName, String password) {
        User user = users.get(userName);
        if (user == null) {
            user = new User();
            users.put(userName, user);
        }
        user.password = password;
    }

    public synchronized void makeFriends(String a, String b) {
        user(a);
        user(b);
        befriend(a, b, "");
        befriend(b, a, "");
    }

    public synchronized boolean areFriends(String a, String b) {
        User user = users.get(a);
        return user != null && user.friends.containsKey(b);
    }

    public synchronized LocationHistory lastLocationOf(String userName) {
        LocationHistory last = locations.get(userName);
        return last == null ? null : copy(last);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : null;
            boolean open = name != null && openCalls.containsKey(name);
            if (name == null || !open && !userCalls.containsKey(name)) {
                send(exchange, 404, "{\"code\":404,\"message\":\"Not Found\"}");
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"code\":405,\"message\":\"Method Not Allowed\"}");
                return;
            }
            JsonObject body;
            try {
                JsonElement parsed = JsonParser.parseString(read(exchange.getRequestBody()));
                body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            } catch (JsonParseException e) {
                send(exchange, 400, "{\"code\":400,\"message\":\"Bad Request\"}");
                return;
            }
            JsonObject answer = new JsonObject();
            synchronized (this) {
                try {
                    String me = null;
                    if (!open) {
                        String token = exchange.getRequestHeaders().getFirst("token");
                        me = token == null ? null : tokens.get(token);
                        if (me == null) {
                            throw new Fail(401, "请先登录");
                        }
                    }
                    JsonElement data = (open ? openCalls : userCalls).get(name).run(me, body);
                    answer.addProperty("code", 0);
                    answer.addProperty("message", "ok");
                    if (data != null) {
                        answer.add("data", data);
                    }
                } catch (Fail f) {
                    answer.addProperty("code", f.code);
                    answer.addProperty("message", f.getMessage());
                }
            }
            send(exchange, 200, GSON.toJson(answer));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "{\"code\":500,\"message\":\"Internal Server Error\"}");
        } finally {
            exchange.close();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- calls ----

    private JsonElement login(JsonObject b) {
        String userName = str(b, "userName");
        User user = users.get(userName);
        if (user == null || !user.password.equals(str(b, "password"))) {
            throw new Fail("用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userName);
        user.lastLoginTime = now();
        JsonObject vo = new JsonObject();
        vo.addProperty("token", token);
        vo.addProperty("userName", userName);
        JsonArray features = new JsonArray();
        for (String feature : user.features) {
            features.add(feature);
        }
        vo.add("features", features);
        return vo;
    }

    private JsonElement register(JsonObject b) {
        String userName = str(b, "userName");
        if (users.containsKey(userName)) {
            throw new Fail("用户已存在");
        }
        addUser(userName, str(b, "password"));
        return null;
    }

    private JsonElement registerBySmsCode(JsonObject b) {
        String phone = str(b, "phone");
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(str(b, "smsCode"))) {
            throw new Fail("验证码错误");
        }
        register(b);
        smsCodes.remove(phone);
        return null;
    }

    private JsonElement sendSmsCode(JsonObject b) {
        String phone = str(b, "phone");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        if (printSmsCodes) {
            System.out.println("SMS code for " + phone + ": " + code);
        }
        return null;
    }

    private JsonElement configs() {
        JsonObject map = new JsonObject();
        map.addProperty("need_sms_verification_code", String.valueOf(needSmsCode));
        return map;
    }

    private JsonElement deleteUserBySelf(String me, JsonObject b) {
        if (!user(me).password.equals(str(b, "password"))) {
            throw new Fail("密码错误");
        }
        for (String friend : users.remove(me).friends.keySet()) {
            users.get(friend).friends.remove(me);
        }
        tokens.values().removeIf(me::equals);
        requests.values().removeIf(r -> r.from.equals(me) || r.to.equals(me));
        locations.remove(me);
        outbox.remove(me);
        return null;
    }

    private JsonElement friendList(String me, JsonObject b) {
        List<JsonElement> content = new ArrayList<>();
        for (Map.Entry<String, Friend> e : user(me).friends.entrySet()) {
            JsonObject vo = new JsonObject();
            vo.addProperty("userName", e.getKey());
            vo.addProperty("phone", e.getKey());
            vo.addProperty("friendRemark", e.getValue().remark);
            Timestamp lastLogin = users.get(e.getKey()).lastLoginTime;
            if (lastLogin != null) {
                vo.addProperty("lastLoginTime", lastLogin.getTime());
            }
            vo.addProperty("createTime", e.getValue().since.getTime());
            content.add(vo);
        }
        return page(content, b);
    }

    private JsonElement requestList(String me, JsonObject b) {
        List<JsonElement> content = new ArrayList<>();
        for (Request r : requests.values()) {
            if (r.to.equals(me)) {
                content.add(jPushBean(r));
            }
        }
        return page(content, b);
    }

    private JsonElement requestFriend(String me, JsonObject b) {
        String other = str(b, "otherUserName");
        checkMayAdd(me, other);
        Request r = new Request();
        r.id = nextRequestId++;
        r.from = me;
        r.to = other;
        r.remark = str(b, "friendRemark");
        requests.put(r.id, r);
        push(other, "friend_request", jPushBean(r));
        return null;
    }

    private JsonElement processRequest(String me, JsonObject b) {
        long id = b.has("requestId") ? b.get("requestId").getAsLong() : 0;
        Request r = requests.get(id);
        if (r == null || !r.to.equals(me)) {
            throw new Fail("好友请求不存在");
        }
        requests.remove(id);
        if (b.has("accept") && b.get("accept").getAsBoolean()) {
            befriend(r.from, r.to, r.remark == null ? "" : r.remark);
            befriend(r.to, r.from, "");
        }
        return null;
    }

    private JsonElement deleteFriend(String me, JsonObject b) {
        String other = str(b, "otherUserName");
        checkFriend(me, other);
        users.get(me).friends.remove(other);
        users.get(other).friends.remove(me);
        return null;
    }

    private JsonElement updateFriendRemark(String me, JsonObject b) {
        String other = str(b, "otherUserName");
        checkFriend(me, other);
        users.get(me).friends.get(other).remark = str(b, "friendRemark");
        return null;
    }

    private JsonElement askForFriendLocation(String me, JsonObject b) {
        String friend = str(b, "friendUserName");
        checkFriend(me, friend);
        JsonObject msg = new JsonObject();
        msg.addProperty("friendUserName", me);
        msg.addProperty("requestCode", b.has("requestCode") ? b.get("requestCode").getAsInt() : 0);
        push(friend, "ask_location", msg);
        return null;
    }

    private JsonElement replyAskForFriendLocation(String me, JsonObject b) {
        String asker = str(b, "friendUserName");
        checkFriend(me, asker);
        JsonObject msg = new JsonObject();
        msg.addProperty("friendUserName", me);
        msg.addProperty("requestCode", b.has("requestCode") ? b.get("requestCode").getAsInt() : 0);
        msg.addProperty("agreement", b.has("agreement") && b.get("agreement").getAsBoolean());
        push(asker, "reply_location", msg);
        return null;
    }

    private JsonElement addLocation(String me, JsonObject b) {
        LocationHistory location = new LocationHistory()
                .setId(nextLocationId++)
                .setUserName(me)
                .setLatituide(b.has("latituide") ? b.get("latituide").getAsDouble() : 0)
                .setLogituide(b.has("logituide") ? b.get("logituide").getAsDouble() : 0)
                .setAddress(str(b, "address"))
                .setNetName(str(b, "netName"))
                .setLocationTime(now());
        locations.put(me, location);
        return null;
    }

    private JsonElement updateLocationTime(String me, JsonObject b) {
        LocationHistory last = locations.get(me);
        if (last == null) {
            throw new Fail("暂无位置信息");
        }
        last.setLocationTime(now());
        return null;
    }

    private JsonElement lastLocation(String me, JsonObject b) {
        String userName = str(b, "userName");
        if (userName == null) {
            userName = me;
        }
        String remark = null;
        if (!userName.equals(me)) {
            checkFriend(me, userName);
            remark = users.get(me).friends.get(userName).remark;
        }
        LocationHistory last = locations.get(userName);
        if (last == null) {
            throw new Fail("暂无位置信息");
        }
        return GSON.toJsonTree(copy(last).setFriendRemark(remark));
    }

    // ---- helpers ----

    private User user(String userName) {
        User user = users.get(userName);
        if (user == null) {
            throw new Fail("该用户不存在");
        }
        return user;
    }

    private void checkMayAdd(String me, String other) {
        if (other == null || !users.containsKey(other)) {
            throw new Fail("该用户不存在");
        }
        if (other.equals(me)) {
            throw new Fail("不能添加自己");
        }
        if (areFriends(me, other)) {
            throw new Fail("对方已经是您的好友");
        }
    }

    private void checkFriend(String me, String other) {
        if (other == null || !areFriends(me, other)) {
            throw new Fail("对方不是您的好友");
        }
    }

    private void befriend(String a, String b, String remark) {
        Friend friend = new Friend();
        friend.remark = remark;
        friend.since = now();
        user(a).friends.put(b, friend);
    }

    private void push(String alias, String type, JsonObject data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", type);
        msg.add("data", data);
        outbox.computeIfAbsent(alias, k -> new ArrayList<>()).add(GSON.toJson(msg));
    }

    private static JsonObject jPushBean(Request r) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", r.id);
        bean.addProperty("userName", r.from);
        return bean;
    }

    private static JsonObject page(List<JsonElement> all, JsonObject b) {
        int index = b.has("pageIndex") ? b.get("pageIndex").getAsInt() : 0;
        JsonArray content = new JsonArray();
        for (int i = index * PAGE_SIZE; i >= 0 && i < all.size() && i < (index + 1) * PAGE_SIZE; i++) {
            content.add(all.get(i));
        }
        JsonObject paged = new JsonObject();
        paged.add("content", content);
        return paged;
    }

    private static String str(JsonObject b, String name) {
        JsonElement e = b.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static LocationHistory copy(LocationHistory l) {
        return new LocationHistory().setId(l.getId()).setUserName(l.getUserName())
                .setLatituide(l.getLatituide()).setLogituide(l.getLogituide())
                .setAddress(l.getAddress()).setNetName(l.getNetName())
                .setLocationTime(l.getLocationTime()).setFriendRemark(l.getFriendRemark());
    }

    private static Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }

    public static void main(String[] args) throws IOException {
        int port = 8080;
        boolean sms = false;
        List<String> cities = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[++i]);
            } else if ("--sms".equals(args[i])) {
                sms = true;
            } else if ("--free-city".equals(args[i])) {
                cities.add(args[++i]);
            } else {
                System.err.println("usage: WebCloudServer [--port N] [--sms] [--free-city NAME]...");
                System.exit(2);
            }
        }
        WebCloudServer server = new WebCloudServer(port).needSmsCode(sms).freeCities(cities.toArray(new String[0]));
        server.printSmsCodes = true;
        server.start();
        System.out.println("WebCloudServer (stand-in web service) listening on http://127.0.0.1:" + port + "/");
    }
}
