package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The maps service the SDK com.weldazo calls, answering from the places in data/maps.json:
 * the OAuth token (client credentials), autosuggest, text search, nearby (paged) and the vector key
 * (bearer token), and geocoding, reverse geocoding, eLoc and distance (REST key in the path).
 * The beacon's device calls need a beacon account token; none is accepted here.
 */
public class MapsApi {

    private static final long TOKEN_LIFE_MS = 24 * 3600 * 1000L;
    private static final double EARTH_RADIUS_M = 6371008.8;
    /** Token -> expiry time (epoch ms). */
    private static final Map<String, Long> TOKENS = new ConcurrentHashMap<>();

    interface Handler {
        void handle(HttpExchange ex, Map<String, String> query) throws IOException;
    }

    public static void register(HttpServer http, JsonObject data) {
        JsonObject maps = data.getAsJsonObject("maps");
        JsonArray places = maps.getAsJsonArray("places");
        http.createContext("/api/security/oauth/token", ex -> serve(ex, (e, q) -> token(e, maps)));
        http.createContext("/api/places/search/json", ex -> serve(ex, bearer((e, q) -> search(e, places, q, true))));
        http.createContext("/api/places/textsearch/json", ex -> serve(ex, bearer((e, q) -> search(e, places, q, false))));
        http.createContext("/api/places/nearby/json", ex -> serve(ex, bearer((e, q) -> nearby(e, places, q))));
        http.createContext("/api/vectorMaps/key/json", ex -> serve(ex, bearer((e, q) -> vectorKey(e, maps))));
        http.createContext("/advancedmaps/v1/", ex -> serve(ex, (e, q) -> rest(e, maps, places, q)));
        http.createContext("/beacon/", ex -> serve(ex, (e, q) -> reply(e, 401, error("beacon account token refused"))));
    }

    // ---- OAuth ----

    private static void token(HttpExchange ex, JsonObject maps) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            reply(ex, 405, error("POST required"));
            return;
        }
        Map<String, String> form = StubServer.params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (!"client_credentials".equals(form.get("grant_type"))) {
            reply(ex, 400, error("unsupported_grant_type"));
            return;
        }
        for (JsonElement c : maps.getAsJsonArray("clients")) {
            JsonObject client = c.getAsJsonObject();
            if (client.get("clientId").getAsString().equals(form.get("client_id"))
                    && client.get("clientSecret").getAsString().equals(form.get("client_secret"))) {
                String token = UUID.randomUUID().toString();
                TOKENS.put(token, System.currentTimeMillis() + TOKEN_LIFE_MS);
                JsonObject answer = new JsonObject();
                answer.addProperty("access_token", token);
                answer.addProperty("token_type", "bearer");
                answer.addProperty("expires_in", TOKEN_LIFE_MS / 1000);
                reply(ex, 200, answer);
                return;
            }
        }
        reply(ex, 401, error("invalid_client"));
    }

    /** Lets the call through only with "Authorization: bearer T" for a token T issued and not expired. */
    private static Handler bearer(Handler next) {
        return (ex, q) -> {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.toLowerCase(Locale.ROOT).startsWith("bearer ") ? auth.substring(7).trim() : null;
            Long expiry = token == null ? null : TOKENS.get(token);
            if (expiry == null || expiry < System.currentTimeMillis()) {
                reply(ex, 401, error("invalid_token"));
                return;
            }
            next.handle(ex, q);
        };
    }

    private static void vectorKey(HttpExchange ex, JsonObject maps) throws IOException {
        if (!maps.get("mapSdkKey").getAsString().equals(ex.getRequestHeaders().getFirst("VectorToken"))) {
            reply(ex, 403, error("invalid map SDK key"));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("publicKey", UUID.randomUUID().toString().replace("-", ""));
        answer.addProperty("expiresAt", System.currentTimeMillis() + TOKEN_LIFE_MS);
        reply(ex, 200, answer);
    }

    // ---- place search ----

    /**
     * Autosuggest: every word of the query starts a word of the place's name or address. Text
     * search: every word occurs in its name, address, type or keywords. Nearest first from the
     * reference location when one is given, else by name.
     */
    private static void search(HttpExchange ex, JsonArray places, Map<String, String> q, boolean autosuggest) throws IOException {
        List<String> words = words(q.get("query"));
        if (words.isEmpty()) {
            reply(ex, 400, error("query required"));
            return;
        }
        double[] ref = latLng(q.get(autosuggest ? "refLocation" : "location"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement p : places) {
            JsonObject place = p.getAsJsonObject();
            String text = text(place, !autosuggest);
            List<String> placeWords = words(text);
            boolean all = true;
            for (String w : words) {
                all &= autosuggest ? placeWords.stream().anyMatch(pw -> pw.startsWith(w)) : text.contains(w);
            }
            if (all) found.add(result(place, ref));
        }
        sort(found, ref);
        JsonObject answer = new JsonObject();
        answer.add("results", array(found));
        reply(ex, 200, answer);
    }

    /** Places whose type or keywords name one of the keywords, nearest first, itemCount a page. */
    private static void nearby(HttpExchange ex, JsonArray places, Map<String, String> q) throws IOException {
        double[] ref = latLng(q.get("refLocation"));
        List<String> keywords = words(q.get("keywords"));
        int itemCount = Integer.parseInt(q.getOrDefault("itemCount", "20"));
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        if (ref == null || keywords.isEmpty() || itemCount < 1 || itemCount > 100 || page < 1) {
            reply(ex, 400, error("keywords, refLocation and itemCount 1..100 required"));
            return;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement p : places) {
            JsonObject place = p.getAsJsonObject();
            List<String> tags = words(place.get("type").getAsString() + " " + place.get("keywords").toString());
            if (keywords.stream().anyMatch(tags::contains)) found.add(result(place, ref));
        }
        sort(found, ref);
        int from = Math.min((page - 1) * itemCount, found.size());
        int to = Math.min(from + itemCount, found.size());
        JsonObject answer = new JsonObject();
        answer.add("results", array(found.subList(from, to)));
        if (to < found.size()) {
            StringBuilder next = new StringBuilder("http://" + ex.getRequestHeaders().getFirst("Host") + "/api/places/nearby/json/?");
            q.put("page", String.valueOf(page + 1));
            for (Map.Entry<String, String> e : q.entrySet()) {
                next.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8)).append('&');
            }
            answer.addProperty("nextPage", next.substring(0, next.length() - 1));
        }
        reply(ex, 200, answer);
    }

    // ---- REST-key calls: /advancedmaps/v1/{key}/{call} ----

    private static void rest(HttpExchange ex, JsonObject maps, JsonArray places, Map<String, String> q) throws IOException {
        String[] parts = ex.getRequestURI().getPath().substring("/advancedmaps/v1/".length()).split("/");
        if (parts.length != 2) {
            reply(ex, 404, error("unknown call"));
            return;
        }
        if (!maps.get("restApiKey").getAsString().equals(parts[0])) {
            reply(ex, 401, error("invalid rest API key"));
            return;
        }
        List<JsonObject> found = new ArrayList<>();
        switch (parts[1]) {
            case "geo_code": {
                List<String> words = words(q.get("addr"));
                if (words.isEmpty()) throw new IllegalArgumentException("addr required");
                Map<JsonObject, Integer> scores = new LinkedHashMap<>();
                for (JsonElement p : places) {
                    String text = text(p.getAsJsonObject(), false);
                    int score = (int) words.stream().filter(text::contains).count();
                    if (score > 0) scores.put(result(p.getAsJsonObject(), null), score);
                }
                found.addAll(scores.keySet());
                found.sort(Comparator.comparing((JsonObject r) -> -scores.get(r)));
                break;
            }
            case "rev_geocode": {
                double[] at = {Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lng"))};
                if (Math.abs(at[0]) > 90 || Math.abs(at[1]) > 180) throw new IllegalArgumentException("lat/lng out of range");
                for (JsonElement p : places) found.add(result(p.getAsJsonObject(), at));
                sort(found, at);
                found = found.isEmpty() ? found : found.subList(0, 1);
                break;
            }
            case "eloc":
                for (JsonElement p : places) {
                    if (p.getAsJsonObject().get("eLoc").getAsString().equalsIgnoreCase(q.getOrDefault("eloc", ""))) {
                        found.add(result(p.getAsJsonObject(), null));
                    }
                }
                break;
            case "distance":
                distance(ex, q);
                return;
            default:
                reply(ex, 404, error("unknown call"));
                return;
        }
        if (found.isEmpty()) {
            reply(ex, 204, null);
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", 200);
        answer.add("results", array(found));
        reply(ex, 200, answer);
    }

    /**
     * Great-circle (haversine) distance from the start (center, or else the first point) to each
     * other point; duration at 40 km/h, 25 km/h with traffic.
     */
    private static void distance(HttpExchange ex, Map<String, String> q) throws IOException {
        List<double[]> points = new ArrayList<>();
        if (q.containsKey("center")) points.add(latLng(q.get("center")));
        for (String pt : q.getOrDefault("pts", "").split("\\|")) {
            if (!pt.isEmpty()) points.add(latLng(pt));
        }
        int rtype = Integer.parseInt(q.getOrDefault("rtype", "0"));
        int vtype = Integer.parseInt(q.getOrDefault("vtype", "0"));
        if (points.size() < 2 || points.size() > 11 || points.contains(null) || rtype < 0 || rtype > 1 || vtype < 0 || vtype > 1) {
            reply(ex, 400, error("2 to 11 valid coordinates, rtype 0/1 and vtype 0/1 required"));
            return;
        }
        double speed = (Boolean.parseBoolean(q.get("with_traffic")) ? 25 : 40) / 3.6;
        JsonArray results = new JsonArray();
        for (int i = 1; i < points.size(); i++) {
            long metres = Math.round(haversine(points.get(0), points.get(i)));
            JsonObject r = new JsonObject();
            r.addProperty("rank", i);
            r.addProperty("distance", metres);
            r.addProperty("duration", Math.round(metres / speed));
            results.add(r);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", 200);
        answer.add("results", results);
        reply(ex, 200, answer);
    }

    // ---- helpers ----

    static double haversine(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }

    /** "lat,lng" as two numbers; null when absent, malformed or 0,0 (the SDK's "not set"). */
    private static double[] latLng(String value) {
        if (value == null) return null;
        String[] parts = value.split(",");
        try {
            double[] p = {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
            return (p[0] == 0 && p[1] == 0) || Math.abs(p[0]) > 90 || Math.abs(p[1]) > 180 ? null : p;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonObject place, boolean withTags) {
        String text = place.get("placeName").getAsString() + " " + place.get("placeAddress").getAsString();
        if (withTags) text += " " + place.get("type").getAsString() + " " + place.get("keywords").toString();
        return text.toLowerCase(Locale.ROOT);
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        if (text == null) return words;
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!w.isEmpty()) words.add(w);
        }
        return words;
    }

    /** The place as the SDK reads it (NearbyAtlasResult), with its distance from ref in metres. */
    private static JsonObject result(JsonObject place, double[] ref) {
        JsonObject r = place.deepCopy();
        if (ref != null) {
            double[] at = {place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble()};
            r.addProperty("distance", Math.round(haversine(ref, at)));
        }
        return r;
    }

    private static void sort(List<JsonObject> results, double[] ref) {
        results.sort(ref != null ? Comparator.comparingLong((JsonObject r) -> r.get("distance").getAsLong())
                : Comparator.comparing((JsonObject r) -> r.get("placeName").getAsString()));
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static JsonObject error(String message) {
        JsonObject e = new JsonObject();
        e.addProperty("error", message);
        return e;
    }

    private static void serve(HttpExchange ex, Handler handler) throws IOException {
        try {
            handler.handle(ex, StubServer.params(ex.getRequestURI().getRawQuery()));
        } catch (IllegalArgumentException | NullPointerException e) {
            reply(ex, 400, error("bad request: " + e.getMessage()));
        } catch (RuntimeException e) {
            reply(ex, 500, error(e.toString()));
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
