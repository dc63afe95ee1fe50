package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The video-KYC service (com.minonix.vkyc.api.UserServices) under /vkyc/: issues a token for a known
 * application number and date of birth, then takes the session's uploads in order (application
 * answers, face photos, video, pre-submission, final submission) and checks the module's logs. The
 * sessions and their uploads are kept in memory. Applications come from data/vkyc.json.
 */
public class VkycApi {
    static class Session {
        final JsonObject application;
        final int channel;
        final String sign;
        final long expiresAt;
        final Map<Integer, String> received = new HashMap<>();
        JsonArray answers;
        JsonElement preSubmit;
        JsonElement finalSubmission;

        Session(JsonObject application, int channel, String sign, long expiresAt) {
            this.application = application;
            this.channel = channel;
            this.sign = sign;
            this.expiresAt = expiresAt;
        }

        String appNo() {
            return application.get("appNo").getAsString();
        }
    }

    final Map<String, JsonObject> applications = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final long tokenMillis;
    final SecureRandom random = new SecureRandom();

    VkycApi(JsonObject data) {
        JsonObject vkyc = data.getAsJsonObject("vkyc");
        tokenMillis = vkyc.get("tokenMinutes").getAsLong() * 60_000L;
        for (JsonElement e : vkyc.getAsJsonArray("applications")) {
            JsonObject app = e.getAsJsonObject();
            applications.put(app.get("appNo").getAsString(), app);
        }
    }

    public static void register(HttpServer http, JsonObject data) {
        VkycApi api = new VkycApi(data);
        http.createContext("/vkyc/getToken", ex -> api.handle(ex, api::getToken));
        http.createContext("/vkyc/sendData", ex -> api.handle(ex, api::sendData));
        http.createContext("/vkyc/sendPreSubmitData", ex -> api.handle(ex, api::sendPreSubmitData));
        http.createContext("/vkyc/sendLog", ex -> api.handle(ex, api::sendLog));
    }

    interface Endpoint {
        JsonObject answer(HttpExchange ex, String body);
    }

    void handle(HttpExchange ex, Endpoint endpoint) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                ex.sendResponseHeaders(405, -1);
                return;
            }
            String body = StubServer.body(ex);
            JsonObject answer;
            synchronized (this) {
                answer = endpoint.answer(ex, body);
            }
            StubServer.json(ex, 200, answer);
        } finally {
            ex.close();
        }
    }

    static JsonObject result(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    static Integer number(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    // Dates of birth compare as dd/MM/yyyy; '-' and '.' are taken as '/'.
    static String date(String text) {
        return text == null ? "" : text.trim().replace('-', '/').replace('.', '/');
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    JsonObject getToken(HttpExchange ex, String body) {
        Map<String, String> f = StubServer.params(body);
        String appNo = f.getOrDefault("appNo", "").trim();
        JsonObject app = applications.get(appNo);
        if (app == null) return result(false, "Application number not found");
        if (!date(app.get("dob").getAsString()).equals(date(f.get("dob"))))
            return result(false, "Date of birth does not match the application");
        Integer channel = number(f.getOrDefault("channel", ""));
        if (channel == null || (channel != 2 && channel != 3 && channel != 5))
            return result(false, "Channel not allowed");

        String token = hex(24);
        Session session = new Session(app, channel, hex(16), System.currentTimeMillis() + tokenMillis);
        sessions.put(token, session);

        JsonObject details = new JsonObject();
        details.addProperty("disclaimer", app.get("disclaimer").getAsString());
        List<String> video = new ArrayList<>();
        for (JsonElement q : app.getAsJsonArray("video")) video.add(q.getAsString());
        details.addProperty("video", String.join("~", video));
        details.addProperty("details", app.getAsJsonObject("details").toString());
        details.add("application", app.getAsJsonArray("application").deepCopy());

        JsonObject answer = result(true, "Token issued");
        answer.addProperty("token", token);
        answer.addProperty("sign", session.sign);
        answer.addProperty("location", app.get("location").getAsString());
        answer.addProperty("applicationDetails", details.toString());
        return answer;
    }

    // The session named by "Authorization: Bearer <token>" whose sign and application match, or null.
    Session session(HttpExchange ex, String appNo) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        Session session = sessions.get(auth.substring(7));
        if (session == null) return null;
        if (System.currentTimeMillis() > session.expiresAt) {
            sessions.remove(auth.substring(7));
            return null;
        }
        if (!session.sign.equals(ex.getRequestHeaders().getFirst("sign"))) return null;
        if (!session.appNo().equals(appNo)) return null;
        return session;
    }

    // The bytes of a data URI with the given prefix (base64, line breaks allowed), or null.
    static byte[] dataUri(String data, String prefix) {
        if (data == null || !data.startsWith(prefix)) return null;
        try {
            return Base64.getMimeDecoder().decode(data.substring(prefix.length()));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    JsonObject sendData(HttpExchange ex, String body) {
        Map<String, String> f = StubServer.params(body);
        Session s = session(ex, f.getOrDefault("appNo", ""));
        if (s == null) return result(false, "Invalid or expired token");
        if (!Integer.valueOf(1).equals(number(f.getOrDefault("requestType", ""))))
            return result(false, "Invalid request type");
        Integer step = number(f.getOrDefault("step", ""));
        String data = f.get("data");
        if (step == null) return result(false, "Invalid step");
        if (s.finalSubmission != null) return result(false, "Application already submitted");
        switch (step) {
            case 1: {
                JsonArray rows;
                try {
                    rows = JsonParser.parseString(data).getAsJsonArray();
                } catch (RuntimeException e) {
                    return result(false, "Answers are not a JSON array");
                }
                Set<String> expected = new HashSet<>();
                for (JsonElement q : s.application.getAsJsonArray("application"))
                    expected.add(q.getAsJsonObject().get("Id").getAsString());
                Set<String> seen = new HashSet<>();
                for (JsonElement row : rows) {
                    JsonObject r = row.isJsonObject() ? row.getAsJsonObject() : new JsonObject();
                    if (!r.has("Id") || !expected.contains(r.get("Id").getAsString()) || !seen.add(r.get("Id").getAsString()))
                        return result(false, "Unknown or repeated question");
                    String ans = r.has("Ans") ? r.get("Ans").getAsString() : "";
                    if (!ans.equals("YES") && !ans.equals("NO")) return result(false, "Answer must be YES or NO");
                }
                if (!seen.equals(expected)) return result(false, "Every application question needs an answer");
                s.answers = rows;
                break;
            }
            case 3:
            case 12: {
                if (s.answers == null) return result(false, "Application answers not received");
                if (step == 12 && !s.received.containsKey(3)) return result(false, "First face photo not received");
                byte[] jpeg = dataUri(data, "data:image/jpg;base64,");
                if (jpeg == null || jpeg.length < 3 || (jpeg[0] & 0xff) != 0xFF || (jpeg[1] & 0xff) != 0xD8)
                    return result(false, "Photo is not a JPEG image");
                break;
            }
            case 4: {
                if (!s.received.containsKey(12)) return result(false, "Face photos not received");
                byte[] mp4 = dataUri(data, "data:video/mp4;base64,");
                if (mp4 == null || mp4.length < 12 || !new String(mp4, 4, 4, StandardCharsets.ISO_8859_1).equals("ftyp"))
                    return result(false, "Video is not an MP4 file");
                break;
            }
            case 8: {
                if (s.preSubmit == null) return result(false, "Pre-submission not received");
                JsonElement submitted;
                try {
                    submitted = JsonParser.parseString(data);
                } catch (RuntimeException e) {
                    return result(false, "Submission is not JSON");
                }
                if (!submitted.equals(s.preSubmit)) return result(false, "Submission differs from the pre-submission");
                s.finalSubmission = submitted;
                break;
            }
            default:
                return result(false, "Invalid step");
        }
        s.received.put(step, data);
        return result(true, "Step " + step + " received");
    }

    JsonObject sendPreSubmitData(HttpExchange ex, String body) {
        Map<String, String> f = StubServer.params(body);
        Session s = session(ex, f.getOrDefault("appNo", ""));
        if (s == null) return result(false, "Invalid or expired token");
        if (!Integer.valueOf(4).equals(number(f.getOrDefault("requestType", ""))))
            return result(false, "Invalid request type");
        if (!Integer.valueOf(s.channel).equals(number(f.getOrDefault("channel", ""))))
            return result(false, "Channel differs from the token's");
        if (!s.received.containsKey(4)) return result(false, "Video not received");
        if (s.finalSubmission != null) return result(false, "Application already submitted");
        JsonObject kyc;
        try {
            kyc = JsonParser.parseString(f.get("json")).getAsJsonObject();
        } catch (RuntimeException e) {
            return result(false, "Pre-submission is not a JSON object");
        }
        if (!kyc.has("TxnNo") || !kyc.get("TxnNo").getAsString().equals(s.appNo()))
            return result(false, "TxnNo differs from the application");
        if (!kyc.has("DOB") || !date(kyc.get("DOB").getAsString()).equals(date(s.application.get("dob").getAsString())))
            return result(false, "DOB differs from the application");
        if (!kyc.has("ApplicationQuestion") || !kyc.get("ApplicationQuestion").equals(s.answers))
            return result(false, "Application answers differ from those received");
        if (!kyc.has("Video") || !kyc.get("Video").getAsString().equals("Done"))
            return result(false, "Video not marked done");
        s.preSubmit = kyc;
        return result(true, "Pre-submission received");
    }

    JsonObject sendLog(HttpExchange ex, String body) {
        JsonObject log;
        try {
            log = JsonParser.parseString(body).getAsJsonObject();
            JsonParser.parseString(log.get("kyc").getAsString()).getAsJsonObject();
        } catch (RuntimeException e) {
            return result(false, "Log is not valid JSON");
        }
        if (!log.has("browser_log") || log.get("browser_log").getAsString().isEmpty())
            return result(false, "Log message missing");
        return result(true, "Log saved");
    }
}
