package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;
import static server.PolicyApi.DMY;
import static server.PolicyApi.str;

/**
 * Statements (OTP before login, statement choices, PDFs built from the policy data, the product
 * value statement), the servicing inbox, meet-an-advisor, and the small web pages of those screens
 * (SSO landing, feedback, chatbot, buy now, application tracker). Customers come from
 * customers.json, the rest from statements.json.
 */
public class StatementsApi {

    /** The OTPs "sent by SMS", by mobile number: what a test reads as the customer's phone. */
    public static final Map<String, String> SMS_OUTBOX = new ConcurrentHashMap<>();
    /** The advisor leads saved, newest last. */
    public static final List<JsonObject> LEADS = Collections.synchronizedList(new ArrayList<>());

    private static final Map<String, Otp> OTPS = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter INBOX_DATE = DateTimeFormatter.ofPattern("dd-MMM-yy", Locale.ENGLISH);

    private static final class Otp {
        final String code;
        final JsonObject customer;
        final long expires = System.currentTimeMillis() + 10 * 60 * 1000;
        int attempts;

        Otp(String code, JsonObject customer) {
            this.code = code;
            this.customer = customer;
        }
    }

    private static JsonObject data;

    public static void register(HttpServer http, JsonObject serverData) {
        data = serverData;
        StubServer.context(http, "/customer/getStatementOTP", StatementsApi::generateOtp);
        StubServer.context(http, "/customer/validateStatementOTP", StatementsApi::validateOtp);
        StubServer.context(http, "/customer/getStatements", StatementsApi::statements);
        StubServer.context(http, "/customer/downloadStatement/", StatementsApi::downloadStatement);
        StubServer.context(http, "/customer/getOtherStatementPDF", StatementsApi::otherStatement);
        StubServer.context(http, "/customer/getProductValueStatement", StatementsApi::productValue);
        StubServer.context(http, "/customer/serviceInbox", StatementsApi::serviceInbox);
        StubServer.context(http, "/customer/getCitiesForMeetAdvisor", StatementsApi::cities);
        StubServer.context(http, "/customer/saveMeetAdvisor", StatementsApi::saveLead);
        StubServer.context(http, "/solbol/tabletLogin.htm", StatementsApi::tabletLogin);
        StubServer.context(http, "/solbol/ssoLanding.htm", StatementsApi::ssoLanding);
        StubServer.context(http, "/web/feedback", StatementsApi::feedback);
        StubServer.context(http, "/web/chatbot", StatementsApi::chatbot);
        StubServer.context(http, "/web/buyNow", StatementsApi::buyNow);
        StubServer.context(http, "/web/appTracker", StatementsApi::appTracker);
    }

    // ---- statements before login: OTP ----

    private static void generateOtp(HttpExchange ex) throws Exception {
        JsonObject req = parse(StubServer.decrypt(StubServer.body(ex).trim()));
        JsonObject customer = req == null ? null : findByIdentifier(req);
        if (customer == null) {
            StubServer.reply(ex, 404, "text/plain", "No customer with these details");
            return;
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        OTPS.put(otpKey(req), new Otp(code, customer));
        String mobile = customer.get("mobile").getAsString();
        SMS_OUTBOX.put(mobile, code);
        JsonObject resp = new JsonObject();
        resp.addProperty("otpRequestTransactionId", RANDOM.nextInt(900000) + 100000);
        resp.addProperty("otpReqOtpno", "OTP sent to XXXXXX" + mobile.substring(mobile.length() - 4));
        resp.addProperty("otpReqStatus", "SENT");
        resp.addProperty("otpReqFunctionality", "STATEMENT");
        resp.addProperty("otpReqAttempts", 0);
        resp.addProperty("otpReqCreatedTime", System.currentTimeMillis());
        resp.addProperty("otpReqExpiryTimeInMin", 10);
        resp.addProperty("smsSentFlag", "Y");
        resp.addProperty("mailSentFlag", "N");
        resp.addProperty("message", "OTP sent");
        resp.addProperty("generateNewOTP", true);
        send(ex, resp);
    }

    private static void validateOtp(HttpExchange ex) throws Exception {
        JsonObject req = parse(StubServer.body(ex));
        String key = req == null ? "" : otpKey(req);
        Otp otp = OTPS.get(key);
        String entered = req == null ? "" : str(req, "otpEntered");
        if (otp == null || otp.expires < System.currentTimeMillis()) {
            OTPS.remove(key);
            send(ex, failure("OTP expired. Please request a new OTP."));
        } else if (!otp.code.equals(entered)) {
            if (++otp.attempts >= 3) {
                OTPS.remove(key);
            }
            send(ex, failure("Invalid OTP"));
        } else {
            OTPS.remove(key);
            JsonObject resp = obj("msg", "OTP verified");
            resp.addProperty("clientId", str(otp.customer, "clientId"));
            resp.addProperty("mobileNum", str(otp.customer, "mobile"));
            resp.addProperty("emailId", str(otp.customer, "email"));
            send(ex, resp);
        }
    }

    private static String otpKey(JsonObject req) {
        String id = req.has("policyNumber") ? "P" + str(req, "policyNumber") : "M" + str(req, "mobileNum");
        return id.toUpperCase(Locale.ROOT) + "|" + str(req, "dob");
    }

    /** The customer whose policy number or mobile number and date of birth (dd-MM-yyyy) match. */
    private static JsonObject findByIdentifier(JsonObject req) {
        LocalDate dob;
        try {
            dob = LocalDate.parse(str(req, "dob"), DMY);
        } catch (Exception e) {
            return null;
        }
        for (JsonObject c : customers()) {
            boolean idMatches = req.has("policyNumber")
                    ? policy(c, str(req, "policyNumber")) != null
                    : str(c, "mobile").equals(str(req, "mobileNum"));
            if (idMatches && LocalDate.parse(str(c, "dateOfBirth")).equals(dob)) {
                return c;
            }
        }
        return null;
    }

    // ---- statements: the choices of each document ----

    private static void statements(HttpExchange ex) throws Exception {
        JsonObject req = parse(StubServer.body(ex));
        JsonObject c = req == null ? null : customer(str(req, "userId"));
        if (c == null) {
            send(ex, failure("Customer not found"));
            return;
        }
        String name = str(req, "statementName");
        List<JsonObject> policies = policies(c);
        JsonArray all = new JsonArray();
        JsonArray linked = new JsonArray();
        JsonArray lapsed = new JsonArray();
        for (JsonObject p : policies) {
            all.add(str(p, "policyNumber"));
            if (p.getAsJsonArray("funds").size() > 0) {
                linked.add(str(p, "policyNumber"));
            }
            if (str(p, "status").equalsIgnoreCase("Lapsed")) {
                lapsed.add(str(p, "policyNumber"));
            }
        }
        JsonObject block = obj("title", name);
        switch (name) {
            case "PremiumPaidCertificate":
                block.add("finencialYear", financialYears());
                block.add("PolicyList", all);
                break;
            case "UnitStatement":
                JsonArray duration = new JsonArray();
                duration.add("For the Month");
                duration.add("For the Half Year");
                duration.add("For the Year");
                block.add("duration", duration);
                JsonArray list = new JsonArray();
                for (JsonElement no : linked) {
                    JsonObject s = obj("policyNo", no.getAsString());
                    s.add("financialYears", financialYears());
                    list.add(s);
                }
                block.add("StatementList", list);
                break;
            case "PremiumReceipt":
            case "PremiumNotice":
                boolean receipt = name.equals("PremiumReceipt");
                JsonArray dated = new JsonArray();
                for (JsonObject p : policies) {
                    JsonObject d = obj("policyNo", str(p, "policyNumber"));
                    d.add(receipt ? "prePaidDates" : "dueDates", receipt ? paidDates(p) : single(LocalDate.parse(str(p, "dueDate")).format(DMY)));
                    dated.add(d);
                }
                block.add("PolicyList", dated);
                break;
            case "WelcomeKit":
                block.add("PolicyList", all);
                break;
            case "PortfolioStatement":
                block.add("PolicyList", linked);
                break;
            case "Lapsedletter":
                block.add("lapsedPolicyList", lapsed);
                break;
            case "ProductValue":
                block.addProperty("fromDate", LocalDate.now().minusYears(1).format(DMY));
                block.add("lapsedPolicyList", linked);
                break;
            case "TdsCertificateName":
                break;
            default:
                send(ex, failure("Statement not available"));
                return;
        }
        JsonObject resp = new JsonObject();
        resp.add(name, block);
        send(ex, resp);
    }

    /** The last three financial years (April to March), as "start-end", newest first. */
    private static JsonArray financialYears() {
        LocalDate now = LocalDate.now();
        int start = now.getMonthValue() >= 4 ? now.getYear() : now.getYear() - 1;
        JsonArray years = new JsonArray();
        for (int y = start; y > start - 3; y--) {
            years.add(y + "-" + (y + 1));
        }
        return years;
    }

    /** The installments paid in the year before the next due date. */
    private static JsonArray paidDates(JsonObject p) {
        int months = PolicyApi.months(p);
        LocalDate due = LocalDate.parse(str(p, "dueDate"));
        JsonArray dates = new JsonArray();
        for (int i = 1; i <= 12 / months; i++) {
            dates.add(due.minusMonths((long) months * i).format(DMY));
        }
        return dates;
    }

    // ---- statements: PDFs ----

    /** Premium paid certificate (action getPPCWithCilent) and unit statement (getUnitStatement). */
    private static void downloadStatement(HttpExchange ex) throws Exception {
        String action = ex.getRequestURI().getPath().substring("/customer/downloadStatement/".length());
        JsonObject req = payload(StubServer.body(ex));
        String status;
        byte[] pdf = null;
        if (req == null) {
            status = "Invalid request";
        } else {
            boolean ppc = action.equals("getPPCWithCilent");
            String policyNo = str(req, ppc ? "policyNo" : "POLICY_NO");
            JsonObject c = owner(policyNo);
            if (!ppc && !action.equals("getUnitStatement")) {
                status = "Unknown action " + action;
            } else if (c == null || !str(c, "mobile").equals(str(req, "mobileNumber"))) {
                status = "Policy details do not match";
            } else {
                JsonObject p = policy(c, policyNo);
                pdf = ppc ? premiumPaidCertificate(c, p, req) : unitStatement(c, p, req);
                status = pdf == null ? "No unit statement for a policy without funds" : "Success";
            }
        }
        JsonObject inner = obj("responseStatus", status);
        if (pdf != null) {
            StringBuilder bytes = new StringBuilder("[");
            for (int i = 0; i < pdf.length; i++) {
                bytes.append(i > 0 ? "," : "").append(pdf[i]);
            }
            JsonArray payload = new JsonArray();
            payload.add(bytes.append(']').toString());
            inner.addProperty("responsePayload", payload.toString());
        }
        send(ex, obj("response", inner.toString()));
    }

    private static byte[] premiumPaidCertificate(JsonObject c, JsonObject p, JsonObject req) {
        int n = PolicyApi.instalmentsPaid(p, LocalDate.of(Integer.parseInt(str(req, "fromDate")), 4, 1),
                LocalDate.of(Integer.parseInt(str(req, "toDate")), 4, 1));
        double paid = Double.parseDouble(str(p, "premium")) * n;
        return pdf(("A".equals(str(req, "policymode")) ? "Premium Paid Certificate (Conversion)" : "Premium Paid Certificate"),
                "Policy number: " + str(p, "policyNumber"), "Policy holder: " + str(c, "name"),
                "Product: " + str(p, "productName"),
                "Financial year: " + str(req, "fromDate") + "-" + str(req, "toDate"),
                "Premium paid: Rs. " + String.format(Locale.ROOT, "%.2f", paid) + " (" + n + " x " + str(p, "premium") + ")");
    }

    private static byte[] unitStatement(JsonObject c, JsonObject p, JsonObject req) {
        JsonArray funds = p.getAsJsonArray("funds");
        if (funds.size() == 0) {
            return null;
        }
        String months = str(req, "unitStatementDuration");
        List<String> lines = new ArrayList<>(List.of("Policy number: " + str(p, "policyNumber"),
                "Policy holder: " + str(c, "name"),
                "Period: " + (str(req, "fromDate").isEmpty() ? "last " + months + " month(s)" : str(req, "fromDate") + "-" + str(req, "toDate"))));
        lines.addAll(fundLines(p));
        return pdf("Unit Statement", lines.toArray(new String[0]));
    }

    private static List<String> fundLines(JsonObject p) {
        List<String> lines = new ArrayList<>();
        for (JsonElement f : p.getAsJsonArray("funds")) {
            JsonObject fund = f.getAsJsonObject();
            lines.add(str(fund, "fundName") + ": " + str(fund, "units") + " units x NAV " + str(fund, "nav") + " = Rs. " + str(fund, "value"));
        }
        lines.add("Total fund value: Rs. " + str(p, "fundValue"));
        return lines;
    }

    /** Portfolio (PFS), lapse letter (LAPSE), welcome kit (T642), premium receipt (B522). */
    private static void otherStatement(HttpExchange ex) throws Exception {
        JsonObject req = parse(StubServer.body(ex));
        JsonObject c = req == null ? null : customer(str(req, "clientId"));
        JsonObject p = c == null ? null : policy(c, str(req, "policyNo"));
        byte[] pdf = null;
        String error = "Policy not found for this customer";
        if (p != null) {
            String head = "Policy number: " + str(p, "policyNumber");
            String holder = "Policy holder: " + str(c, "name");
            switch (str(req, "templateId")) {
                case "PFS":
                    error = "No portfolio statement for a policy without funds";
                    if (p.getAsJsonArray("funds").size() > 0) {
                        List<String> lines = new ArrayList<>(List.of(head, holder));
                        lines.addAll(fundLines(p));
                        pdf = pdf("Portfolio Statement", lines.toArray(new String[0]));
                    }
                    break;
                case "LAPSE":
                    error = "The policy has not lapsed";
                    if (str(p, "status").equalsIgnoreCase("Lapsed")) {
                        pdf = pdf("Lapse Letter", head, holder, "Your policy has lapsed. Pay the premium due of Rs. "
                                + str(p, "premium") + " to revive it.");
                    }
                    break;
                case "T642":
                    pdf = pdf("Welcome Kit", head, holder, "Product: " + str(p, "productName"),
                            "Sum assured: Rs. " + str(p, "sumAssured"),
                            "Premium: Rs. " + str(p, "premium") + " " + str(p, "frequency"), "Status: " + str(p, "status"));
                    break;
                case "B522":
                    JsonArray paid = paidDates(p);
                    pdf = pdf("Premium Receipt", head, holder, "Premium received: Rs. " + str(p, "premium"),
                            "Paid on: " + paid.get(0).getAsString());
                    break;
                default:
                    error = "Unknown template " + str(req, "templateId");
            }
        }
        JsonObject resp = obj("respMsg", pdf == null ? "Failure" : "Success");
        if (pdf == null) {
            resp.addProperty("exceptionBody", error);
        } else {
            resp.addProperty("respBody", Base64.getEncoder().encodeToString(pdf));
        }
        send(ex, resp);
    }

    private static void productValue(HttpExchange ex) throws Exception {
        JsonObject req = payload(StubServer.body(ex));
        String policyNo = req == null ? "" : str(req, "POLICY_NO");
        JsonObject c = owner(policyNo);
        JsonObject inner;
        if (req == null || c == null || !str(c, "mobile").equals(str(req, "mobileNumber"))) {
            inner = obj("responseStatus", "Policy details do not match");
        } else {
            JsonObject p = policy(c, policyNo);
            JsonObject s = obj("policyHolderID", str(c, "clientId"));
            s.addProperty("polHolderName", str(c, "name"));
            s.addProperty("productName", str(p, "productName"));
            s.addProperty("periodFromDate", LocalDate.now().minusYears(1).format(DMY));
            s.addProperty("periodToDate", LocalDate.now().format(DMY));
            s.addProperty("SUMINS", str(p, "sumAssured"));
            s.addProperty("premPaidSinceInception", String.format(Locale.ROOT, "%.2f",
                    Double.parseDouble(str(p, "premium")) * PolicyApi.instalmentsPaid(p, LocalDate.MIN, LocalDate.MAX)));
            s.addProperty("totalFundValue", str(p, "fundValue"));
            JsonArray funds = new JsonArray();
            for (JsonElement f : p.getAsJsonArray("funds")) {
                JsonObject fund = f.getAsJsonObject();
                JsonObject d = obj("fundName", str(fund, "fundName"));
                d.addProperty("unitsAsPerIMS", str(fund, "units"));
                d.addProperty("currentNAV", str(fund, "nav"));
                d.addProperty("fundValue", str(fund, "value"));
                funds.add(d);
            }
            s.add("prdFundDetails", funds);
            JsonArray records = new JsonArray();
            records.add(s);
            inner = obj("responseStatus", "Success");
            inner.addProperty("responseObject", records.toString());
        }
        send(ex, obj("response", inner.toString()));
    }

    // ---- servicing inbox ----

    private static void serviceInbox(HttpExchange ex) throws Exception {
        JsonObject req = parse(StubServer.body(ex));
        JsonObject c = req == null ? null : customer(str(req, "clientId"));
        int page;
        try {
            page = Integer.parseInt(str(req, "pageNo"));
        } catch (Exception e) {
            page = 0;
        }
        if (c == null || page < 1) {
            send(ex, failure(c == null ? "Customer not found" : "Invalid page"));
            return;
        }
        String policyNo = str(req, "policyNumber");
        List<JsonObject> calls = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("serviceRequests")) {
            JsonObject call = e.getAsJsonObject();
            String no = str(call, "policyNumber");
            if (policy(c, no) != null && (policyNo.isEmpty() || policyNo.equalsIgnoreCase(no))) {
                calls.add(call);
            }
        }
        calls.sort((a, b) -> LocalDate.parse(str(b, "recvdDateTime"), INBOX_DATE).compareTo(LocalDate.parse(str(a, "recvdDateTime"), INBOX_DATE)));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(calls.size(), page * PAGE_SIZE); i++) {
            JsonObject row = calls.get(i).deepCopy();
            row.addProperty("custId", str(c, "clientId"));
            rows.add(row);
        }
        send(ex, envelope(rows));
    }

    // ---- meet an advisor ----

    private static void cities(HttpExchange ex) throws Exception {
        JsonArray cities = new JsonArray();
        for (JsonElement city : data.getAsJsonArray("advisorCities")) {
            cities.add(obj("cityName", city.getAsString()));
        }
        send(ex, envelope(cities));
    }

    private static void saveLead(HttpExchange ex) throws Exception {
        JsonObject req = parse(StubServer.body(ex));
        String error = null;
        if (req == null || !str(req, "name").trim().matches("[a-zA-Z ]{1,30}")) {
            error = "Enter a valid name";
        } else if (!str(req, "mobNo").matches("[6-9][0-9]{9}")) {
            error = "Enter a valid mobile number";
        } else if (!str(req, "emailId").isEmpty() && !str(req, "emailId").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            error = "Enter a valid e-mail id";
        } else if (!data.getAsJsonArray("advisorCities").contains(req.get("city"))) {
            error = "Advisors are not available in this city";
        }
        if (error != null) {
            send(ex, failure(error));
            return;
        }
        JsonObject lead = req.deepCopy();
        synchronized (LEADS) {
            lead.addProperty("leadId", String.format("MA%06d", LEADS.size() + 1));
            LEADS.add(lead);
        }
        JsonArray body = new JsonArray();
        body.add(obj("leadId", str(lead, "leadId")));
        send(ex, envelope(body));
    }

    // ---- web pages ----

    /** The SSO page: the app calls mobilitySSO(encrypted data, token) once it has loaded. */
    private static void tabletLogin(HttpExchange ex) throws Exception {
        page(ex, 200, "Please wait", "<p>Signing you in…</p>"
                + "<form id=\"sso\" method=\"post\" action=\"ssoLanding.htm\"><input type=\"hidden\" name=\"enc\"><input type=\"hidden\" name=\"token\"></form>"
                + "<script>function mobilitySSO(enc,token){var f=document.getElementById('sso');f.enc.value=enc;f.token.value=token;f.submit();}</script>");
    }

    private static void ssoLanding(HttpExchange ex) throws Exception {
        Map<String, String> form = StubServer.params(StubServer.body(ex));
        boolean ok = !form.getOrDefault("enc", "").isEmpty() && !form.getOrDefault("token", "").isEmpty();
        page(ex, ok ? 200 : 401, ok ? "Service request" : "Session expired",
                ok ? "<p>You are signed in. Choose your request below.</p>" : "<p>Your session has expired. Please open the service again from the app.</p>");
    }

    private static void feedback(HttpExchange ex) throws Exception {
        if (!"POST".equals(ex.getRequestMethod())) {
            page(ex, 200, "Feedback", "<form method=\"post\"><p>Rating (1-5) <input name=\"rating\" type=\"number\" min=\"1\" max=\"5\"></p>"
                    + "<p><textarea name=\"comments\" maxlength=\"500\"></textarea></p><button type=\"submit\">Send</button></form>");
            return;
        }
        Map<String, String> form = StubServer.params(StubServer.body(ex));
        String rating = form.getOrDefault("rating", "");
        String comments = form.getOrDefault("comments", "");
        boolean ok = rating.matches("[1-5]") && comments.length() <= 500;
        page(ex, ok ? 200 : 400, "Feedback", ok ? "<p>Thank you for your feedback.</p>" : "<p>Give a rating from 1 to 5 and at most 500 characters.</p>");
    }

    private static void chatbot(HttpExchange ex) throws Exception {
        String question = "POST".equals(ex.getRequestMethod()) ? StubServer.params(StubServer.body(ex)).getOrDefault("q", "") : "";
        String answer = "";
        if (!question.isEmpty()) {
            answer = data.get("chatbotFallback").getAsString();
            for (JsonElement e : data.getAsJsonArray("chatbotAnswers")) {
                for (JsonElement k : e.getAsJsonObject().getAsJsonArray("keywords")) {
                    if (question.toLowerCase(Locale.ROOT).contains(k.getAsString()) && answer.equals(data.get("chatbotFallback").getAsString())) {
                        answer = str(e.getAsJsonObject(), "answer");
                    }
                }
            }
            answer = "<p><b>You:</b> " + StubServer.escape(question) + "</p><p><b>Assistant:</b> " + StubServer.escape(answer) + "</p>";
        }
        page(ex, 200, "Chat with us", answer + "<form method=\"post\"><input name=\"q\"><button type=\"submit\">Ask</button></form>");
    }

    private static void buyNow(HttpExchange ex) throws Exception {
        StringBuilder list = new StringBuilder("<ul>");
        for (JsonElement e : data.getAsJsonArray("plans")) {
            list.append("<li>").append(StubServer.escape(str(e.getAsJsonObject(), "name"))).append(" – ")
                    .append(StubServer.escape(str(e.getAsJsonObject(), "type"))).append("</li>");
        }
        page(ex, 200, "Buy a plan", list.append("</ul>").toString());
    }

    private static void appTracker(HttpExchange ex) throws Exception {
        Map<String, String> q = StubServer.params(ex.getRequestURI().getRawQuery());
        String result = "";
        if (q.containsKey("appNumber")) {
            result = "<p>No application found for these details.</p>";
            for (JsonElement e : data.getAsJsonArray("applications")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "appNumber").equalsIgnoreCase(q.get("appNumber")) && str(a, "dob").equals(q.getOrDefault("dob", ""))) {
                    result = "<p>Application " + StubServer.escape(str(a, "appNumber")) + ": " + StubServer.escape(str(a, "status")) + "</p>";
                }
            }
        }
        page(ex, 200, "Track your application", result + "<form><input name=\"appNumber\" placeholder=\"Application number\">"
                + "<input name=\"dob\" placeholder=\"dd-mm-yyyy\"><button type=\"submit\">Track</button></form>");
    }

    // ---- a one-page PDF of text lines ----

    static byte[] pdf(String title, String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 790 Td (").append(pdfText(title)).append(") Tj /F1 11 Tf");
        for (String line : lines) {
            text.append(" 0 -22 Td (").append(pdfText(line)).append(") Tj");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static String pdfText(String s) {
        return s.replaceAll("[^\\x20-\\x7E]", "-").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    // ---- customers and policies ----

    private static List<JsonObject> customers() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("customers")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** By client id (before login, from the OTP check) or user id (after login). */
    private static JsonObject customer(String id) {
        for (JsonObject c : customers()) {
            if (str(c, "clientId").equals(id) || str(c, "userId").equalsIgnoreCase(id)) {
                return c;
            }
        }
        return null;
    }

    private static List<JsonObject> policies(JsonObject c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("policies")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject policy(JsonObject c, String policyNo) {
        for (JsonObject p : policies(c)) {
            if (str(p, "policyNumber").equalsIgnoreCase(policyNo)) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject owner(String policyNo) {
        for (JsonObject c : customers()) {
            if (policy(c, policyNo) != null) {
                return c;
            }
        }
        return null;
    }

    // ---- the app's ciphers ----

    /** The JSON in {"requestPayload":[AppUtils.encrypt(json, str_encrytion_key)]} (3DES/ECB/PKCS5, Base64). */
    private static JsonObject payload(String body) {
        try {
            String enc = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("requestPayload").get(0).getAsString();
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(StubServer.resString("str_encrytion_key", null).getBytes(UTF_8), "DESede"));
            return parse(new String(cipher.doFinal(Base64.getMimeDecoder().decode(enc)), UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    // ---- HTTP and JSON ----

    private static JsonObject parse(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonArray single(String value) {
        JsonArray a = new JsonArray();
        a.add(value);
        return a;
    }

    private static JsonObject envelope(JsonArray body) {
        JsonObject o = obj("respCode", "200");
        o.addProperty("respMsg", "SUCCESS");
        o.add("respBody", body);
        return o;
    }

    private static JsonObject failure(String message) {
        JsonObject o = obj("respCode", "400");
        o.addProperty("respMsg", message);
        return o;
    }

    private static void send(HttpExchange ex, JsonObject json) throws IOException {
        StubServer.json(ex, 200, json);
    }

    private static void page(HttpExchange ex, int code, String title, String content) throws IOException {
        StubServer.reply(ex, code, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + content + "</body></html>");
    }
}
