/*
 * Stand-in for the app's cloud (its HTTP API and the Wi-Fi lights' websocket), which can't be had
 * here. HTTP listens on 127.0.0.1:18080 and the websocket on 127.0.0.1:18081/iot/<token>, the
 * addresses of the manifest's CHANNEL_HOST and CHANNEL_WEBSOCKET. Accounts, devices, groups,
 * automations, one-key scenes, e-mail codes, requests and the frames sent to Wi-Fi lights live in
 * memory; what exists before any user acts comes from CloudData. Answers are {code, message, data}:
 * code 1 success, 0 refused (601, 602, 603 for a login), 401 unknown token (checked on every path but
 * public/ and multi/ ones).
 * The lights it reaches are the BLE stand-in's StandInLight objects, by their Bluetooth MAC: a light
 * reports its Wi-Fi MAC when it is bound, and answers the frames sent to it while it is online.
 * Tests start it through CloudRule, on its own it starts with main().
 */
package com.th.standin.cloud;

import com.clj.fastble.StandInLight;
import com.clj.fastble.utils.HexUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class CloudStandIn {
    public static final int HTTP_PORT = 18080;
    public static final int SOCKET_PORT = 18081;
    public static final String HOST = "http://127.0.0.1:" + HTTP_PORT + "/";
    static final int OK = 1, REFUSED = 0, TOKEN_FAILURE = 401;

    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();
    private static final Object LOCK = new Object();
    private static final List<JsonObject> ACCOUNTS = new ArrayList<>();
    private static final Map<String, JsonObject> TOKENS = new HashMap<>();
    private static final Map<String, String> EMAIL_CODES = new HashMap<>();
    private static final Map<String, String> RESET_TICKETS = new HashMap<>();
    private static final List<JsonObject> DEVICES = new ArrayList<>();
    private static final List<JsonObject> GROUPS = new ArrayList<>();
    private static final List<JsonObject> AUTOMATIONS = new ArrayList<>();
    private static final List<JsonObject> TAP_RUNS = new ArrayList<>();
    private static final List<JsonObject> REQUESTS = new ArrayList<>();
    private static final List<JsonObject> LIGHT_FRAMES = new ArrayList<>();
    private static final List<String> SOCKET_FRAMES = new ArrayList<>();
    private static final Map<String, byte[]> FILES = new HashMap<>();
    private static long nextId = 1;
    private static HttpServer http;
    private static Socket socket;

    private CloudStandIn() {
    }

    /** Starts both servers once; later calls do nothing. */
    public static synchronized void start() throws IOException, InterruptedException {
        if (http != null) {
            return;
        }
        reset();
        socket = new Socket();
        socket.start();
        if (!socket.started.await(10, TimeUnit.SECONDS)) {
            throw new IOException("websocket stand-in did not start on port " + SOCKET_PORT);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", HTTP_PORT), 0);
        http.createContext("/", CloudStandIn::handle);
        http.start();
    }

    public static synchronized void stop() throws InterruptedException {
        if (http != null) {
            http.stop(0);
            socket.stop(1000);
            http = null;
            socket = null;
        }
    }

    /** Forgets everything users did: accounts, tokens, codes, devices, groups, scenes, logs. */
    public static void reset() {
        synchronized (LOCK) {
            for (List<?> list : List.of(ACCOUNTS, DEVICES, GROUPS, AUTOMATIONS, TAP_RUNS, REQUESTS, LIGHT_FRAMES, SOCKET_FRAMES)) {
                list.clear();
            }
            TOKENS.clear();
            EMAIL_CODES.clear();
            RESET_TICKETS.clear();
            FILES.clear();
            nextId = 1;
            FILES.put("privacy.html", String.format(CloudData.PAGE, "Privacy policy").getBytes(StandardCharsets.UTF_8));
            FILES.put("agreement.html", String.format(CloudData.PAGE, "User agreement").getBytes(StandardCharsets.UTF_8));
            FILES.put("banner.html", String.format(CloudData.PAGE, "News").getBytes(StandardCharsets.UTF_8));
            FILES.put("alexa.html", String.format(CloudData.PAGE, "Sign in with Amazon").getBytes(StandardCharsets.UTF_8));
            FILES.put("instructions/alexa.html", String.format(CloudData.PAGE, "Using the lights with Alexa").getBytes(StandardCharsets.UTF_8));
            FILES.put("instructions/google.html", String.format(CloudData.PAGE, "Using the lights with Google Home").getBytes(StandardCharsets.UTF_8));
            FILES.put("banner.png", Base64.getDecoder().decode(CloudData.BANNER_PNG));
            for (JsonElement filter : JsonParser.parseString(CloudData.FILTERS).getAsJsonArray()) {
                FILES.put("firmware/" + num(filter.getAsJsonObject(), "deviceId") + ".bin", CloudData.firmware());
            }
            if (socket != null) {
                for (WebSocket conn : socket.getConnections()) {
                    conn.close();
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("cloud stand-in: HTTP " + HOST + ", websocket ws://127.0.0.1:" + SOCKET_PORT + "/iot/<token>");
    }

    /** Accounts: userMailbox, userName, userGroup, password, alexaBingStatus, googleBingStatus. */
    public static List<JsonObject> accounts() {
        return snapshot(ACCOUNTS);
    }

    /** The last code sent to this e-mail address and not used yet, or null. */
    public static String lastEmailCode(String email) {
        synchronized (LOCK) {
            return EMAIL_CODES.get(email.trim().toLowerCase(Locale.ROOT));
        }
    }

    /** Cloud devices (CloudDeviceBean fields); deviceGroupGroup is the owner's userGroup, 0 if unbound. */
    public static List<JsonObject> devices() {
        return snapshot(DEVICES);
    }

    /** Wi-Fi groups: groupId, groupName, deviceIdList, owner (userGroup). */
    public static List<JsonObject> groups() {
        return snapshot(GROUPS);
    }

    /** Automations as the app sent them, settled (smartScenesId, owner, devices with localId). */
    public static List<JsonObject> automations() {
        return snapshot(AUTOMATIONS);
    }

    /** One-key scenes: tapToRunId, tapToRunName, tapToRunBody, owner. */
    public static List<JsonObject> tapRuns() {
        return snapshot(TAP_RUNS);
    }

    /** Every API request: path and body. */
    public static List<JsonObject> requests() {
        return snapshot(REQUESTS);
    }

    /** Every data frame sent to a Wi-Fi light: deviceName, data (hex), classify, time, from (socket or tapRun). */
    public static List<JsonObject> lightFrames() {
        return snapshot(LIGHT_FRAMES);
    }

    /** Every text frame received on the websocket, heartbeats included. */
    public static List<String> socketFrames() {
        return snapshot(SOCKET_FRAMES);
    }

    /** A copy of the list as it stands (its records are the live ones). */
    private static <T> List<T> snapshot(List<T> list) {
        synchronized (LOCK) {
            return new ArrayList<>(list);
        }
    }

    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(String message) {
            this(REFUSED, message);
        }

        /** A refusal with the cloud's own code for it (601 no account, 602 wrong password, 603 wrong code). */
        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        synchronized (LOCK) {
            if (path.startsWith("files/") || path.startsWith("instructions/")) {
                out = FILES.get(path.replaceFirst("^files/", ""));
                type = path.endsWith(".html") ? "text/html; charset=utf-8" : path.endsWith(".png") ? "image/png" : "application/octet-stream";
            } else {
                JsonObject body = parseBody(text);
                REQUESTS.add(obj("path", path, "body", body));
                JsonObject account = TOKENS.get(exchange.getRequestHeaders().getFirst("Authorization"));
                JsonObject answer;
                if (account == null && !path.startsWith("public/") && !path.contains("/multi/")) {
                    answer = obj("code", TOKEN_FAILURE, "message", "Token invalid, please log in again", "data", null);
                } else {
                    try {
                        JsonElement data = route(path, body, account, exchange.getRequestHeaders().getFirst("Authorization"));
                        answer = data == null ? null : obj("code", OK, "message", "success", "data", data);
                    } catch (Refusal refusal) {
                        answer = obj("code", refusal.code, "message", refusal.getMessage(), "data", null);
                    }
                }
                out = answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        if (out == null) {
            status = 404;
            out = "{\"code\":404,\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** The answer's data for a path (JsonNull for none), or null for a path the cloud doesn't have. */
    private static JsonElement route(String path, JsonObject body, JsonObject account, String token) {
        switch (path) {
            // accounts
            case "public/app/captcha/emailCode": {
                String email = str(body, "userEmail").trim().toLowerCase(Locale.ROOT);
                if (!email.matches("[^@\\s]+@[^@\\s]+")) {
                    throw new Refusal("Please enter a valid e-mail address");
                }
                String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
                EMAIL_CODES.put(email, code);
                // Instead of an e-mail, the six-digit code is only printed to standard output and
                // kept in EMAIL_CODES, where lastEmailCode reads it back; nothing is sent to the
                // address.
                System.out.println("cloud stand-in: e-mail code for " + email + " is " + code);
                return JsonNull.INSTANCE;
            }
            case "public/app/user/login/email": {
                String email = useCode(str(body, "account"), str(body, "code"));
                JsonObject user = account(email);
                if (user == null) {
                    user = obj("userMailbox", email, "userName", email, "userGroup", nextId++, "password", null,
                            "alexaBingStatus", 0, "googleBingStatus", 0);
                    ACCOUNTS.add(user);
                }
                return login(user);
            }
            case "public/app/user/login": {
                JsonObject user = account(str(body, "account"));
                if (user == null) {
                    throw new Refusal(601, "The account does not exist");
                }
                if (user.get("password").isJsonNull() || !str(user, "password").equals(str(body, "password"))) {
                    throw new Refusal(602, "Wrong account or password");
                }
                return login(user);
            }
            case "user/app/isEmailPassword": {
                String email = useCode(str(body, "email"), str(body, "code"));
                String uuid = UUID.randomUUID().toString();
                RESET_TICKETS.put(uuid, email);
                return obj("email", email, "uuid", uuid);
            }
            case "user/app/emailPassword": {
                String email = RESET_TICKETS.get(str(body, "uuid"));
                JsonObject user = email == null ? null : account(email);
                if (user == null || !email.equalsIgnoreCase(str(body, "email").trim())) {
                    throw new Refusal("The verification has expired, please ask for a new code");
                }
                if (str(body, "newPwd").isEmpty() || !str(body, "newPwd").equals(str(body, "confirmPwd"))) {
                    throw new Refusal("The passwords do not match");
                }
                RESET_TICKETS.remove(str(body, "uuid"));
                user.addProperty("password", str(body, "newPwd"));
                return obj("email", email, "uuid", str(body, "uuid"));
            }
            case "user/app/getAppUser":
                return obj("userGroup", owner(account), "userIcon", "", "userMailbox", str(account, "userMailbox"),
                        "userName", str(account, "userName"), "userPwd", account.get("password").isJsonNull() ? 0 : 1,
                        "userTel", "", "userWiFiName", "", "userWiFiPwd", "");
            case "user/app/out":
                TOKENS.remove(token);
                return JsonNull.INSTANCE;
            case "user/app/outUser": {
                ACCOUNTS.remove(account);
                TOKENS.values().removeIf(user -> user == account);
                for (JsonObject device : mine(DEVICES, "deviceGroupGroup", account)) {
                    unbind(device);
                }
                for (List<JsonObject> list : List.of(GROUPS, AUTOMATIONS, TAP_RUNS)) {
                    list.removeAll(mine(list, "owner", account));
                }
                return JsonNull.INSTANCE;
            }
            case "model/multi/app/getUrlLanguage":
                return obj("privacyPolicy", HOST + "files/privacy.html", "userAgreement", HOST + "files/agreement.html",
                        "language", str(body, "appLanguage").isEmpty() ? "en" : str(body, "appLanguage"));
            // devices
            case "device/app/getDevice":
                return GSON.toJsonTree(mine(DEVICES, "deviceGroupGroup", account));
            case "device/app/getDeviceMac": {
                account.addProperty("pendingMac", str(body, "deviceMac"));
                JsonObject device = find(DEVICES, "deviceMac", str(body, "deviceMac"));
                boolean bound = device != null && num(device, "deviceGroupGroup") != 0;
                boolean own = bound && num(device, "deviceGroupGroup") == owner(account);
                return obj("isBind", bound ? 1 : 0, "isOwn", own ? 1 : 0, "isType", bound ? num(device, "deviceState") : 0);
            }
            case "device/app/resetDeviceMac": {
                JsonObject device = find(mine(DEVICES, "deviceGroupGroup", account), "deviceMac", str(body, "deviceMac"));
                if (device != null) {
                    unbind(device);
                }
                return JsonNull.INSTANCE;
            }
            case "device/app/romeGroupDevice": {
                JsonObject device = find(mine(DEVICES, "deviceGroupGroup", account), "deviceGroupId", str(body, "deviceGroupId"));
                if (device == null) {
                    throw new Refusal("The device is not in your account");
                }
                unbind(device);
                return JsonNull.INSTANCE;
            }
            case "device/app/updDeviceName":
                return bind(account, str(body, "deviceName"), str(body, "deviceAndroidName"), str(body, "deviceGroupName"));
            case "device/app/getDeviceCert": {
                String name = String.format(Locale.ROOT, "light%04d", nextId++);
                // The certificate served is only a one-line text naming the device, not a real
                // device certificate; its MD5 is computed over those bytes.
                byte[] cert = ("deviceName=" + name + "\n").getBytes(StandardCharsets.UTF_8);
                FILES.put("cert/" + name + ".bin", cert);
                return obj("deviceCertUrl", HOST + "files/cert/" + name + ".bin", "deviceCertMd5", md5(cert));
            }
            case "devicemold/multi/app/getAppDevice":
                return JsonParser.parseString(CloudData.FILTERS);
            // groups
            case "group/app/groupList":
                return GSON.toJsonTree(mine(GROUPS, "owner", account));
            case "group/app/addGroup": {
                JsonObject group = find(mine(GROUPS, "owner", account), "groupId", str(body, "groupId"));
                if (group == null && num(body, "groupId") > 0) {
                    throw new Refusal("No such group");
                } else if (group == null) {
                    group = obj("groupId", nextId++, "owner", owner(account));
                    GROUPS.add(group);
                }
                JsonArray ids = new JsonArray();
                for (JsonElement id : array(body, "deviceIdList")) {
                    if (find(mine(DEVICES, "deviceGroupGroup", account), "deviceId", id.getAsString()) != null) {
                        ids.add(id.getAsString());
                    }
                }
                group.addProperty("groupName", str(body, "groupName"));
                group.add("deviceIdList", ids);
                return group.get("groupId");
            }
            case "group/app/delGroup":
                GROUPS.remove(mineById(GROUPS, "groupId", body, account));
                return GSON.toJsonTree(mine(GROUPS, "owner", account));
            // automations
            case "smart/scenes/app/list": {
                List<JsonObject> scenes = mine(AUTOMATIONS, "owner", account);
                int limit = (int) Math.max(1, num(body, "limit")), page = (int) Math.max(1, num(body, "page"));
                int from = Math.min(scenes.size(), (page - 1) * limit);
                return obj("totalCount", scenes.size(), "pageSize", limit, "totalPage", Math.max(1, (scenes.size() + limit - 1) / limit),
                        "currPage", page, "list", scenes.subList(from, Math.min(scenes.size(), from + limit)));
            }
            case "smart/scenes/app/create": {
                JsonObject scene = body.deepCopy();
                scene.addProperty("smartScenesId", nextId++);
                scene.addProperty("owner", owner(account));
                AUTOMATIONS.add(settle(scene));
                return scene.get("smartScenesId");
            }
            case "smart/scenes/app/update": {
                JsonObject scene = mineById(AUTOMATIONS, "smartScenesId", body, account);
                for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                    scene.add(entry.getKey(), entry.getValue().deepCopy());
                }
                settle(scene);
                return scene.get("smartScenesId");
            }
            case "smart/scenes/app/remove":
                AUTOMATIONS.remove(mineById(AUTOMATIONS, "smartScenesId", body, account));
                return body.get("smartScenesId");
            case "smart/scenes/app/info":
                return mineById(AUTOMATIONS, "smartScenesId", body, account);
            case "smart/scenes/app/list/enable":
                mineById(AUTOMATIONS, "smartScenesId", body, account).addProperty("smartScenesEnable", num(body, "smartScenesEnable"));
                return body.get("smartScenesId");
            // one-key scenes
            case "smart/tapRun/list":
                return GSON.toJsonTree(mine(TAP_RUNS, "owner", account));
            case "smart/tapRun/create": {
                JsonObject run = obj("tapToRunId", nextId++, "owner", owner(account));
                TAP_RUNS.add(tapRun(run, body, account));
                return obj("tapToRunId", run.get("tapToRunId"));
            }
            case "smart/tapRun/update":
                tapRun(mineById(TAP_RUNS, "tapToRunId", body, account), body, account);
                return body.get("tapToRunId");
            case "smart/tapRun/remove":
                TAP_RUNS.remove(mineById(TAP_RUNS, "tapToRunId", body, account));
                return body.get("tapToRunId");
            case "smart/tapRun/run":
                for (JsonElement part : mineById(TAP_RUNS, "tapToRunId", body, account).getAsJsonArray("tapToRunBody")) {
                    for (String action : str(part.getAsJsonObject(), "actions").split(",")) {
                        LIGHT_FRAMES.add(obj("deviceName", str(part.getAsJsonObject(), "tapToRunDeviceCode"), "data", action,
                                "classify", 0, "time", String.valueOf(System.currentTimeMillis()), "from", "tapRun"));
                    }
                }
                return body.get("tapToRunId");
            case "smart/tapRun/partByRunId":
                return obj("tapToRunBody", mineById(TAP_RUNS, "tapToRunId", body, account).get("tapToRunBody"));
            // data
            case "model/multi/app/getModelClass":
                return modelClasses(body);
            case "model/multi/app/getModelPage": {
                JsonElement modes = JsonParser.parseString(CloudData.MODEL_PAGES).getAsJsonObject().get(str(body, "modelClassId"));
                List<JsonElement> items = new ArrayList<>();
                (modes == null ? new JsonArray() : modes.getAsJsonArray()).forEach(items::add);
                int limit = (int) Math.max(1, num(body, "limit")), page = (int) Math.max(1, num(body, "page"));
                int from = Math.min(items.size(), (page - 1) * limit);
                return obj("pageIndex", page, "lastPage", from + limit >= items.size(),
                        "items", items.subList(from, Math.min(items.size(), from + limit)));
            }
            case "model/multi/app/getRhythmModel":
                return JsonParser.parseString(CloudData.RHYTHM);
            case "model/multi/app/getDiyModel":
                return JsonParser.parseString(CloudData.DIY);
            case "model/multi/app/getAppModel": {
                JsonObject model = JsonParser.parseString(CloudData.RHYTHM).getAsJsonObject();
                JsonObject pages = JsonParser.parseString(CloudData.MODEL_PAGES).getAsJsonObject();
                JsonArray classes = modelClasses(body);
                for (JsonElement modelClass : classes) {
                    modelClass.getAsJsonObject().add("modelQos", pages.get(str(modelClass.getAsJsonObject(), "modelClassId")));
                }
                model.add("modelListQoList", classes);
                model.add("diyListQoList", JsonParser.parseString(CloudData.DIY));
                model.addProperty("privacyPolicy", HOST + "files/privacy.html");
                model.addProperty("userAgreement", HOST + "files/agreement.html");
                model.addProperty("versionNumber", str(body, "versionNumber"));
                model.addProperty("modelState", 1);
                return model;
            }
            case "public/app/ota/getOTA": {
                long device = num(body, "otaDevice");
                byte[] firmware = FILES.get("firmware/" + device + ".bin");
                if (firmware == null || compareVersions(str(body, "otaNumber"), CloudData.FIRMWARE_VERSION) >= 0) {
                    return JsonNull.INSTANCE;
                }
                return obj("otaDevice", device, "otaSrc", HOST + "files/firmware/" + device + ".bin",
                        "otaNumber", CloudData.FIRMWARE_VERSION, "otaMD5", md5(firmware));
            }
            case "public/app/ota/setOtaUrl": {
                String name = str(body, "deviceName");
                if (find(DEVICES, "deviceName", name) == null) {
                    throw new Refusal("No such device");
                }
                pushOtaProgress(name);
                return JsonNull.INSTANCE;
            }
            case "public/app/update/checkUpdate":
                return obj("appName", str(body, "appName"), "appType", num(body, "appType"), "appUpdate", 0, "appUploadTime", "",
                        "appVersion", str(body, "appVersion"), "appVersionIllustrate", "", "versionBullet", 0,
                        "versionEnvironment", 1, "versionSame", 1);
            case "public/app/banner/list":
                return GSON.toJsonTree(List.of(obj("bannerSrc", HOST + "files/banner.png", "bannerUrl", HOST + "files/banner.html")));
            // third parties: Alexa and Google sign-in
            case "alexa/app/voiceBingStatus":
                return obj("alexaBingStatus", num(account, "alexaBingStatus"), "googleBingStatus", num(account, "googleBingStatus"));
            case "alexa/app/getRedirectUrl": {
                String code = UUID.randomUUID().toString();
                account.addProperty("alexaCode", code);
                return GSON.toJsonTree(HOST + "files/alexa.html?urlType=" + num(body, "urlType") + "&code=" + code);
            }
            case "alexa/app/submitCode":
                if (!account.has("alexaCode") || !str(account, "alexaCode").equals(str(body, "code"))) {
                    throw new Refusal("Linking with Alexa failed");
                }
                account.remove("alexaCode");
                account.addProperty("alexaBingStatus", 1);
                return GSON.toJsonTree("success");
            case "alexa/app/unbindSkill":
                account.addProperty("alexaBingStatus", 0);
                return GSON.toJsonTree("success");
            case "google/app/unbindAction":
                account.addProperty("googleBingStatus", 0);
                return GSON.toJsonTree("success");
            default:
                return null;
        }
    }

    private static JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, user);
        return obj("userToken", token, "userName", str(user, "userName"), "userGroup", owner(user));
    }

    /** Uses up the e-mail code sent to this address; returns the address. */
    private static String useCode(String email, String code) {
        String address = email.trim().toLowerCase(Locale.ROOT);
        if (code.isEmpty() || !code.trim().equals(EMAIL_CODES.get(address))) {
            throw new Refusal(603, "Wrong verification code");
        }
        EMAIL_CODES.remove(address);
        return address;
    }

    private static JsonObject account(String email) {
        return find(ACCOUNTS, "userMailbox", email.trim().toLowerCase(Locale.ROOT));
    }

    private static long owner(JsonObject account) {
        return num(account, "userGroup");
    }

    /**
     * A light configured with this account's group reports to the cloud under its certificate's name:
     * it is bound to the account (the BLE mac is the one the account asked about while configuring,
     * its kind the filter whose name or pid the light's name holds) and named as the app says.
     */
    private static JsonElement bind(JsonObject account, String name, String realName, String nickName) {
        if (name.isEmpty()) {
            throw new Refusal("No device name");
        }
        JsonObject device = find(DEVICES, "deviceName", name);
        if (device == null) {
            String mac = str(account, "pendingMac").toUpperCase(Locale.ROOT);
            StandInLight light = StandInLight.find(mac);
            String wlanMac = light == null || light.getWlanMac() == null ? "" : light.getWlanMac();
            device = obj("deviceId", nextId++, "deviceName", name, "deviceMac", mac, "deviceWlanMac", wlanMac,
                    "deviceType", 0, "deviceSubclass", 0, "deviceClass", "", "deviceGroupGroup", 0,
                    "deviceAlexa", 0, "deviceGoogle", 0, "deviceState", 0);
            for (JsonElement element : JsonParser.parseString(CloudData.FILTERS).getAsJsonArray()) {
                JsonObject filter = element.getAsJsonObject();
                if (realName.equals(str(filter, "deviceName")) || realName.contains(str(filter, "deviceMoldPid"))) {
                    device.addProperty("deviceType", num(filter, "deviceType"));
                    device.addProperty("deviceSubclass", num(filter, "deviceClass"));
                    device.addProperty("deviceClass", str(filter, "deviceClassName"));
                    break;
                }
            }
            DEVICES.add(device);
        }
        if (num(device, "deviceGroupGroup") != owner(account)) {
            unbind(device);
            device.addProperty("deviceGroupId", nextId++);
            device.addProperty("deviceGroupGroup", owner(account));
            device.addProperty("deviceState", 1);
        }
        device.addProperty("deviceAndroidName", realName);
        device.addProperty("deviceGroupName", nickName);
        return JsonNull.INSTANCE;
    }

    /** The device leaves its account (and that account's groups) and goes offline. */
    private static void unbind(JsonObject device) {
        for (JsonObject group : GROUPS) {
            JsonArray ids = group.getAsJsonArray("deviceIdList");
            ids.remove(new JsonPrimitive(str(device, "deviceId")));
        }
        device.addProperty("deviceGroupGroup", 0);
        device.addProperty("deviceGroupId", 0);
        device.addProperty("deviceState", 0);
    }

    /**
     * Keeps what an automation holds after the app's change marks: devices marked removed (change 3)
     * go, a time point left with none of its devices goes (unless it is the only one), kept devices
     * get a local id on their light if they have none and the cloud name of their deviceId, and every
     * mark is cleared.
     */
    private static JsonObject settle(JsonObject scene) {
        JsonArray points = scene.has("smartScenesBody") ? scene.getAsJsonArray("smartScenesBody") : new JsonArray();
        long localId = 0;
        for (JsonElement point : points) {
            for (JsonElement device : array(point.getAsJsonObject(), "devices")) {
                localId = Math.max(localId, num(device.getAsJsonObject(), "localId"));
            }
        }
        JsonArray kept = new JsonArray();
        for (JsonElement element : points) {
            JsonObject point = element.getAsJsonObject();
            JsonArray devices = new JsonArray();
            for (JsonElement device : array(point, "devices")) {
                JsonObject action = device.getAsJsonObject();
                if (action.has("actions") && action.get("actions").isJsonArray()) { // kept as the text "[cmd,cmd]" it is read back as
                    action.addProperty("actions", action.get("actions").toString().replace("\"", ""));
                }
                if (num(action, "change") == 3) {
                    continue;
                }
                if (num(action, "localId") <= 0) {
                    action.addProperty("localId", ++localId);
                }
                JsonObject known = find(DEVICES, "deviceId", str(action, "deviceId"));
                if (known != null) {
                    action.addProperty("deviceName", str(known, "deviceName"));
                }
                action.addProperty("change", 0);
                devices.add(action);
            }
            if (!devices.isEmpty() || array(point, "devices").isEmpty() || points.size() == 1) {
                point.add("devices", devices);
                kept.add(point);
            }
        }
        scene.add("smartScenesBody", kept);
        return scene;
    }

    /** Fills a one-key scene from the app's body, naming each device as the account named it. */
    private static JsonObject tapRun(JsonObject run, JsonObject body, JsonObject account) {
        JsonArray parts = new JsonArray();
        for (JsonElement element : array(body, "tapToRunBody")) {
            JsonObject part = element.getAsJsonObject().deepCopy();
            JsonObject device = find(mine(DEVICES, "deviceGroupGroup", account), "deviceName", str(part, "tapToRunDeviceCode"));
            part.addProperty("deviceNickName", device == null ? "" : str(device, "deviceGroupName"));
            parts.add(part);
        }
        run.addProperty("tapToRunName", str(body, "tapToRunName"));
        run.add("tapToRunBody", parts);
        return run;
    }

    private static JsonArray modelClasses(JsonObject body) {
        JsonArray classes = JsonParser.parseString(CloudData.MODEL_CLASSES).getAsJsonArray();
        if (!CloudData.FIREWORKS_PID.equalsIgnoreCase(str(body, "devicePid"))) {
            classes.asList().removeIf(modelClass -> num(modelClass.getAsJsonObject(), "modelClassFireworks") == 1);
        }
        return classes;
    }

    /** A light updating over Wi-Fi reports start (255), progress (100) and done (253). */
    private static void pushOtaProgress(String name) {
        Socket server = socket;
        // No light takes part in this update. After setOtaUrl the three progress reports are made
        // up here, 200 ms apart, and sent to every open websocket whatever its account. No
        // firmware is fetched, and the device is not checked for being online.
        new Thread(() -> {
            for (String progress : new String[]{"255", "100", "253"}) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
                for (WebSocket conn : server.getConnections()) {
                    conn.send(deviceMessage(name, 11, progress, "0"));
                }
            }
        }, "cloud-stand-in-ota").start();
    }

    /** The light behind an online device answers the frame (hex) relayed to it: its answer as hex, "" for none. */
    private static String lightAnswer(JsonObject device, String data) {
        StandInLight light = device == null || num(device, "deviceState") != 1 ? null : StandInLight.find(str(device, "deviceMac"));
        byte[] answer = light == null ? null : light.receiveOverWifi(HexUtil.decodeHex(data));
        return answer == null ? "" : HexUtil.encodeHexStr(answer).toUpperCase(Locale.ROOT);
    }

    private static String deviceMessage(String name, int type, String data, String time) {
        return obj("code", OK, "data", obj("deviceName", name, "desired", obj("type", type, "data", data, "time", time))).toString();
    }

    /** The websocket at /iot/<token>: subscriptions, data frames for Wi-Fi lights, heartbeats. */
    private static final class Socket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Socket() {
            super(new InetSocketAddress("127.0.0.1", SOCKET_PORT));
            setReuseAddr(true);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String path = handshake.getResourceDescriptor();
            synchronized (LOCK) {
                JsonObject account = TOKENS.get(path.substring(path.lastIndexOf('/') + 1));
                if (!path.startsWith("/iot/") || account == null) {
                    conn.send(obj("code", TOKEN_FAILURE, "message", "Token invalid, please log in again", "data", null).toString());
                    conn.close();
                    return;
                }
                conn.setAttachment(account);
            }
        }

        /**
         * Acknowledges each frame per device of its topic (same type and time), a data frame with
         * the light's answer to it; a subscribed light that is online says so.
         */
        @Override
        public void onMessage(WebSocket conn, String message) {
            synchronized (LOCK) {
                SOCKET_FRAMES.add(message);
                if (message.equals("heart")) {
                    conn.send("heart");
                    return;
                }
                JsonObject frame = JsonParser.parseString(message).getAsJsonObject();
                JsonObject account = conn.getAttachment();
                int type = (int) num(frame, "type");
                String time = String.valueOf(num(frame, "time"));
                for (String name : str(frame, "topic").split(",")) {
                    if (name.isEmpty()) {
                        continue;
                    }
                    JsonObject device = find(mine(DEVICES, "deviceGroupGroup", account), "deviceName", name);
                    String answer = "";
                    if (type == 2) {
                        LIGHT_FRAMES.add(obj("deviceName", name, "data", str(frame, "data"), "classify", num(frame, "classify"),
                                "time", time, "from", "socket"));
                        answer = lightAnswer(device, str(frame, "data"));
                    }
                    conn.send(deviceMessage(name, type, answer, time));
                    if (type == 0 && device != null && num(device, "deviceState") == 1) {
                        conn.send(deviceMessage(name, 4, "1", "0"));
                    }
                }
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            ex.printStackTrace();
        }
    }

    // JSON helpers

    private static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], pairs[i + 1] instanceof JsonElement ? (JsonElement) pairs[i + 1] : GSON.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    private static JsonObject parseBody(String text) {
        if (text.trim().startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject form = new JsonObject();
        for (String pair : text.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                form.addProperty(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static long num(JsonObject object, String key) {
        try {
            return (long) Double.parseDouble(str(object, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray array(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    /** The first record whose key holds this value (numbers compared as numbers, text ignoring case). */
    private static JsonObject find(List<JsonObject> records, String key, String value) {
        for (JsonObject record : records) {
            String held = str(record, key);
            if (!value.isEmpty() && (held.equalsIgnoreCase(value) || parse(held) == parse(value))) {
                return record;
            }
        }
        return null;
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static List<JsonObject> mine(List<JsonObject> records, String ownerKey, JsonObject account) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject record : records) {
            if (num(record, ownerKey) == owner(account)) {
                result.add(record);
            }
        }
        return result;
    }

    private static JsonObject mineById(List<JsonObject> records, String idKey, JsonObject body, JsonObject account) {
        JsonObject record = find(mine(records, "owner", account), idKey, str(body, idKey));
        if (record == null) {
            throw new Refusal("Not found");
        }
        return record;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
