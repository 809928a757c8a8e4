// Stand-in for the app's cloud server (card contents, logs, configuration, device token, GRS, right-screen cards, OBS files) on 127.0.0.1.
package com.hihonor.cloudserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;

/**
 * Serves the endpoints the app calls from a data folder (see stubs/data/cloud): card contents per
 * channel code, feed logs, app configuration, the device login that issues tokens, GRS routes and
 * the right-screen card list and report, and the public OBS files under obs/. Every request is recorded. Requests other than login and
 * GRS must carry a live token in the JWT_TOKEN_NAME header, otherwise the answer is code 206.
 */
public final class CloudStandIn {
    public static final String TOKEN_HEADER = "JWT_TOKEN_NAME";
    private static final String PREFIX = "/honorboard/";

    /** A request as the server received it. */
    public static final class Recorded {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final String body;
        public final int status;

        Recorded(String method, String path, Map<String, String> headers, String body, int status) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
            this.status = status;
        }
    }

    private static CloudStandIn running;

    private volatile File dataDir;
    private int port;
    private HttpServer server;
    private final List<Recorded> received = new CopyOnWriteArrayList<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private CloudStandIn(File dataDir) {
        this.dataDir = dataDir;
    }

    /**
     * Starts the server once per process (later calls only switch its data folder) and points the
     * app's cloud address settings at it.
     */
    public static synchronized CloudStandIn install(File dataDir) throws IOException {
        if (running == null) running = new CloudStandIn(dataDir).start();
        running.dataDir = dataDir;
        for (String key : new String[] {"smartService.address", "servicecenter.address"}) {
            ShadowSystemProperties.override(key, running.baseUrl());
        }
        ShadowSystemProperties.override("servicerecommend.trackEvent.address", running.baseUrl() + "ha/");
        return running;
    }

    /** Starts serving, on the port it had before if it ran already. */
    public synchronized CloudStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The address the app is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + PREFIX;
    }

    /** The requests received whose path (after the base) starts with the prefix. */
    public List<Recorded> received(String pathPrefix) {
        List<Recorded> list = new ArrayList<>();
        for (Recorded r : received) {
            if (r.path.startsWith(pathPrefix)) list.add(r);
        }
        return list;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        path = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path.substring(1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
        JSONObject answer;
        try {
            answer = answer(path, exchange.getRequestURI().getRawQuery(), headers, body);
        } catch (Exception e) {
            answer = failure(String.valueOf(e.getMessage()));
        }
        received.add(new Recorded(exchange.getRequestMethod(), path, headers, body, answer == null ? 404 : 200));
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject answer(String path, String query, Map<String, String> headers, String body) throws Exception {
        if (path.equals("grs/v1/route")) return route(query(query));
        if (path.equals("auth/v1/deviceAndUserLogin")) return login(new JSONObject(body));
        if (path.startsWith("obs/")) return data(path);
        if (!tokenValid(headers.get(TOKEN_HEADER.toLowerCase()))) return result("206", null).put("cnMessage", "token expired");
        if (path.startsWith("sor/v1/card/")) return content(path.substring("sor/v1/card/".length()), new JSONObject(body));
        if (path.startsWith("info-stream/v1/user/log/")) return log(path.substring("info-stream/v1/user/log/".length()), new JSONObject(body));
        if (path.equals("sor/v1/config")) return config(new JSONObject(body));
        if (path.equals("sor/v1/rightsecondscreen/cardlist")) return cardList(new JSONObject(body));
        if (path.equals("sor/v1/rightsecondscreen/report")) return cardReport(new JSONObject(body));
        return null;
    }

    private static JSONObject failure(String message) {
        try {
            return result("0", null).put("cnMessage", message);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject result(String code, Object data) throws Exception {
        JSONObject result = new JSONObject().put("code", code).put("cnMessage", "1".equals(code) ? "success" : "fail");
        if (data != null) result.put("data", data);
        return result;
    }

    private JSONObject data(String name) throws Exception {
        File file = new File(dataDir, name);
        return file.isFile() ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : null;
    }

    /** The channel's contents: the personal selection when the user allows personal recommendations. */
    private JSONObject content(String channel, JSONObject request) throws Exception {
        JSONObject contents = data("content/" + channel + ".json");
        if (contents == null) return result("0", null).put("cnMessage", "unknown channel " + channel);
        JSONObject param = request.optJSONObject("aggBizParam");
        boolean personal = param != null && ("1".equals(param.optString("privacySwitch")) || "1".equals(param.optString("isOpen")));
        Object selected = personal && contents.has("personal") ? contents.get("personal") : contents.opt("default");
        return result("1", selected);
    }

    /** Feed logs: a click or show of at least one action. */
    private JSONObject log(String actionAndSource, JSONObject request) throws Exception {
        String action = actionAndSource.split("/")[0];
        JSONArray actions = request.optJSONArray("actions");
        boolean valid = ("click".equals(action) || "show".equals(action)) && actions != null && actions.length() > 0;
        return result(valid ? "1" : "0", new JSONObject().put("accepted", valid ? actions.length() : 0));
    }

    private JSONObject config(JSONObject request) throws Exception {
        JSONObject all = data("config.json");
        JSONArray list = all == null ? null : all.optJSONArray(request.optString("application"));
        // "{base}" in a value (an OBS file's address) stands for this server.
        return result("1", new JSONObject().put("list", list == null ? new JSONArray() : new JSONArray(list.toString().replace("{base}", baseUrl()))));
    }

    /**
     * Device login: the certificate chain must verify link by link, and the random key is encrypted
     * for the device's public key. The token lives for token.json "ttlSeconds".
     */
    private JSONObject login(JSONObject request) throws Exception {
        String chain = request.optString("cerChain");
        String pubKey = request.optString("pubKey");
        if (chain.isEmpty() || pubKey.isEmpty() || !chainVerifies(chain)) return result("0", null);
        byte[] secret = new byte[16];
        random.nextBytes(secret);
        String randomKey = hex(secret);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(pubKey)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        String encrypted = Base64.getEncoder().encodeToString(cipher.doFinal(randomKey.getBytes(StandardCharsets.UTF_8)));
        byte[] id = new byte[24];
        random.nextBytes(id);
        String token = hex(id);
        JSONObject config = data("token.json");
        long expiry = System.currentTimeMillis() + 1000L * (config == null ? 86400 : config.optLong("ttlSeconds", 86400));
        tokens.put(token, expiry);
        return result("1", new JSONObject().put("token", token).put("randomKey", encrypted).put("expireTime", String.valueOf(expiry)));
    }

    /** The number of tokens issued so far. */
    public int tokensIssued() {
        return tokens.size();
    }

    private boolean tokenValid(String token) {
        Long expiry = token == null ? null : tokens.get(token);
        return expiry != null && expiry > System.currentTimeMillis();
    }

    private static boolean chainVerifies(String chain) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            List<X509Certificate> certs = new ArrayList<>();
            for (String pem : chain.split(";")) {
                String b64 = pem.replace("-----BEGIN CERTIFICATE-----", "").replace("-----END CERTIFICATE-----", "");
                certs.add((X509Certificate) factory.generateCertificate(new ByteArrayInputStream(Base64.getMimeDecoder().decode(b64))));
            }
            for (int i = 0; i + 1 < certs.size(); i++) {
                certs.get(i).verify(certs.get(i + 1).getPublicKey());
            }
            return certs.size() > 1;
        } catch (Exception e) {
            return false;
        }
    }

    /** GRS: the address of a service root; "{base}" in grs.json stands for this server. */
    private JSONObject route(Map<String, String> query) throws Exception {
        JSONObject routes = data("grs.json");
        JSONObject service = routes == null ? null : routes.optJSONObject(query.get("serviceName"));
        String url = service == null ? "" : service.optString(query.get("root"));
        if (url.isEmpty()) return null;
        return new JSONObject().put("url", url.replace("{base}", baseUrl()));
    }

    /**
     * Right-screen card list for an attested device: the catalogue's cards open in the device's
     * city, up to maxCards, and for each card the launcher shows that is no longer listed a rule
     * replacing it with a listed card it does not show yet.
     */
    private JSONObject cardList(JSONObject request) throws Exception {
        if (request.optString("certificateChain").isEmpty()) return result("0", null);
        JSONObject catalogue = data("rightscreen/cards.json");
        String city = request.optString("cityCode");
        JSONArray cards = new JSONArray();
        List<Long> ids = new ArrayList<>();
        JSONArray all = catalogue.getJSONArray("cards");
        for (int i = 0; i < all.length() && cards.length() < catalogue.optInt("maxCards", all.length()); i++) {
            JSONObject card = new JSONObject(all.getJSONObject(i).toString());
            JSONArray cities = (JSONArray) card.remove("cities");
            if (cities != null && !cities.toString().contains("\"" + city + "\"")) continue;
            cards.put(card);
            ids.add(card.getLong("cardId"));
        }
        List<Long> current = new ArrayList<>();
        JSONArray shown = request.optJSONArray("currentCardIdList");
        for (int i = 0; shown != null && i < shown.length(); i++) current.add(Long.parseLong(shown.getString(i)));
        List<Long> fresh = new ArrayList<>(ids);
        fresh.removeAll(current);
        JSONArray rules = new JSONArray();
        for (Long old : current) {
            if (!ids.contains(old) && !fresh.isEmpty()) {
                rules.put(new JSONObject().put("sourceCardId", old).put("targetCardId", fresh.remove(0)));
            }
        }
        JSONObject layout = new JSONObject().put("cards", cards).put("halfScreen", catalogue.optBoolean("halfScreen"));
        return result("1", new JSONObject().put("cardReplaceRuleList", rules).put("layout", layout));
    }

    private final Map<String, Integer> cardReports = new HashMap<>();

    /** Right-screen report: the cards shown; every id must be a catalogue card, else code 400 (the app passes on any code but "1" as a failure). */
    private synchronized JSONObject cardReport(JSONObject request) throws Exception {
        JSONArray ids = request.optJSONArray("cardIdList");
        JSONArray all = data("rightscreen/cards.json").getJSONArray("cards");
        List<String> known = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) known.add(String.valueOf(all.getJSONObject(i).getLong("cardId")));
        if (ids == null || ids.length() == 0) return result("400", null);
        for (int i = 0; i < ids.length(); i++) {
            if (!known.contains(ids.getString(i))) return result("400", null);
        }
        for (int i = 0; i < ids.length(); i++) cardReports.merge(ids.getString(i), 1, Integer::sum);
        return result("1", null);
    }

    /** How often the card was reported as shown. */
    public synchronized int cardReports(String cardId) {
        return cardReports.getOrDefault(cardId, 0);
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
