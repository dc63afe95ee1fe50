package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static server.PolicyApi.str;

/**
 * The logged-in home's calls: the customer's policy numbers, the NBO offer banner, the WhatsApp
 * opt-in status and opt-in, the customer profile, the single sign-on data of the servicing pages,
 * and the push-notification device registration. Customers come from customers.json; profiles,
 * offers and who is on WhatsApp from dashboard.json. Opt-ins are kept in memory.
 */
public class DashboardApi {

    private static JsonArray customers = new JsonArray();
    private static JsonObject profiles = new JsonObject();
    private static JsonObject offers = new JsonObject();
    static final Set<String> optedIn = ConcurrentHashMap.newKeySet();              // clientIds

    public static void register(HttpServer http, JsonObject data) {
        customers = data.getAsJsonArray("customers");
        profiles = data.getAsJsonObject("profiles");
        offers = data.getAsJsonObject("nboOffers");
        for (JsonElement id : data.getAsJsonArray("whatsAppOptIn")) {
            optedIn.add(id.getAsString());
        }
        StubServer.context(http, "/customer/getPolicyNos", ex -> policyNos(ex, request(ex)));
        StubServer.context(http, "/customer/getCusBannerDetails", ex -> nboBanner(ex, request(ex)));
        StubServer.context(http, "/customer/getOPTInStatus", ex -> optInStatus(ex, request(ex)));
        StubServer.context(http, "/optin/whatsAppOptIn", ex -> optIn(ex, request(ex)));
        StubServer.context(http, "/optin/whatsAppOptInProd", ex -> optIn(ex, request(ex)));
        StubServer.context(http, "/customer/getCustomerProfile", ex -> profile(ex, request(ex)));
        StubServer.context(http, "/customer/getAdvisorProfile", ex -> advisorProfile(ex, request(ex)));
        StubServer.context(http, "/customer/getSSOToken", ex -> ssoToken(ex, request(ex)));
        StubServer.context(http, "/fcm/registerDevice", ex -> registerDevice(ex, request(ex)));
    }

    private static JsonObject request(HttpExchange ex) throws Exception {
        return JsonParser.parseString(StubServer.body(ex)).getAsJsonObject();
    }

    /** The customer with this login user id (any case), or null. */
    static JsonObject byUserId(String userId) {
        for (JsonElement c : customers) {
            if (!userId.isEmpty() && str(c.getAsJsonObject(), "userId").equalsIgnoreCase(userId)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** The reply wrapper of the REST helpers: respMsg SUCCESS with respBody, or the refusal text. */
    static JsonObject envelope(String respMsg, JsonElement body) {
        JsonObject reply = new JsonObject();
        reply.addProperty("respCode", body != null ? "200" : "400");
        reply.addProperty("respMsg", respMsg);
        if (body != null) {
            JsonArray list = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
            if (!body.isJsonArray()) {
                list.add(body);
            }
            reply.add("respBody", list);
        }
        return reply;
    }

    // {clientId, role}: the customer's policies as the app's PolicyList
    static void policyNos(HttpExchange ex, JsonObject req) throws Exception {
        JsonObject customer = PolicyApi.customer(str(req, "clientId"));
        if (customer == null || !"CUSTOMER".equalsIgnoreCase(str(req, "role"))) {
            StubServer.json(ex, 200, envelope("No policies found for this customer", null));
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonElement p : customer.getAsJsonArray("policies")) {
            JsonObject policy = p.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("policyNumber", str(policy, "policyNumber"));
            item.addProperty("policyName", str(policy, "productName"));
            item.addProperty("productCode", str(policy, "productCode"));
            item.addProperty("productType", PolicyApi.productType(policy));
            item.addProperty("premiumAmount", str(policy, "premium"));
            item.addProperty("paymentFrequency", str(policy, "frequency"));
            item.addProperty("nextDueDate", PolicyApi.dueDate(policy).format(PolicyApi.DMMMY));
            item.addProperty("policyIssuanceDate", PolicyApi.issuanceDate(policy).format(PolicyApi.DMMMY));
            item.addProperty("policyStatus", str(policy, "status"));
            item.addProperty("lifeAssuredDetails", str(customer, "name"));
            list.add(item);
        }
        StubServer.json(ex, 200, envelope("SUCCESS", list));
    }

    /** The data holds customers only: a known user is told that no advisor is linked, an unknown one is refused. */
    static void advisorProfile(HttpExchange ex, JsonObject req) throws Exception {
        String user = str(req, "clientId");
        StubServer.json(ex, 200, envelope(byUserId(user) != null || PolicyApi.customer(user) != null
                ? "No advisor found" : "Unknown user", null));
    }

    static int age(String dateOfBirth) {
        return Period.between(LocalDate.parse(dateOfBirth), LocalDate.now()).getYears();
    }

    // {sessionId, request}: request is the client id, encrypted; sessionId the login user id
    static void nboBanner(HttpExchange ex, JsonObject req) throws Exception {
        JsonObject customer = PolicyApi.customer(StubServer.decrypt(str(req, "request")));
        JsonObject reply = new JsonObject();
        if (customer == null || !str(customer, "userId").equalsIgnoreCase(str(req, "sessionId"))) {
            reply.addProperty("responseStatus", "FAILURE");
            reply.addProperty("responseMessage", "Session does not match the customer");
            StubServer.json(ex, 200, reply);
            return;
        }
        JsonObject offer = offers.getAsJsonObject(str(customer, "clientId"));
        int age = age(str(customer, "dateOfBirth"));
        int term = offer == null ? 0 : Integer.parseInt(str(offer, "maturityAge")) - age;
        if (offer == null || term < 5) {
            reply.addProperty("responseStatus", "FAILURE");
            reply.addProperty("responseMessage", "No offer for this customer");
            StubServer.json(ex, 200, reply);
            return;
        }
        JsonObject o = offer.deepCopy();
        o.remove("maturityAge");
        o.addProperty("customerDob", LocalDate.parse(str(customer, "dateOfBirth")).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        o.addProperty("clientNumber", str(customer, "clientId"));
        o.addProperty("customerGender", str(customer, "gender"));
        o.addProperty("customerFirstName", str(customer, "firstName"));
        o.addProperty("customerLastName", str(customer, "lastName"));
        o.addProperty("age", String.valueOf(age));
        o.addProperty("mobile", str(customer, "mobile"));
        o.addProperty("email", str(customer, "email"));
        o.addProperty("term", String.valueOf(term));
        o.addProperty("premiumPaymentTerm", String.valueOf(term));
        o.addProperty("premiumAmount", String.valueOf(premium(offer, age)));
        reply.addProperty("responseStatus", "SUCCESS");
        reply.add("responseObject", o);
        StubServer.json(ex, 200, reply);
    }

    /**
     * Term premium for the offered cover: a rate per thousand of cover growing with age (half again
     * for tobacco users, plus the accidental-death rider), scaled to the payment mode, in rupees.
     */
    static long premium(JsonObject offer, int age) {
        double rate = 0.6 + 0.05 * Math.max(0, age - 25);
        if ("1".equals(str(offer, "tobacco"))) {
            rate *= 1.5;
        }
        if ("Yes".equalsIgnoreCase(str(offer, "adhb"))) {
            rate += 0.1;
        }
        double annual = Double.parseDouble(str(offer, "product1SumAssured")) / 1000 * rate;
        switch (str(offer, "modeOfPayment").toLowerCase(Locale.ROOT)) {
            case "monthly": return Math.round(annual * 0.0875);
            case "half-yearly": return Math.round(annual * 0.51);
            default: return Math.round(annual);
        }
    }

    // {customerId}
    static void optInStatus(HttpExchange ex, JsonObject req) throws Exception {
        JsonObject customer = PolicyApi.customer(str(req, "customerId"));
        if (customer == null) {
            StubServer.json(ex, 404, envelope("Customer not found", null));
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("optInOut", optedIn.contains(str(customer, "clientId")) ? "Y" : "N");
        reply.addProperty("cwdFlag", "N");
        StubServer.json(ex, 200, reply);
    }

    // {customerId, mobileNo, emailId, firstName, middleName, lastName, panNumber, policyNoList}
    static void optIn(HttpExchange ex, JsonObject req) throws Exception {
        JsonObject customer = PolicyApi.customer(str(req, "customerId"));
        String refusal = null;
        if (customer == null) {
            refusal = "Customer not found";
        } else if (!str(customer, "mobile").equals(str(req, "mobileNo"))) {
            refusal = "Mobile number does not match the customer";
        } else if (req.has("policyNoList") && req.get("policyNoList").isJsonArray()) {
            for (JsonElement no : req.getAsJsonArray("policyNoList")) {
                if (!ownsPolicy(customer, no.getAsString())) {
                    refusal = "Policy " + no.getAsString() + " is not the customer's";
                }
            }
        }
        if (refusal != null) {
            StubServer.json(ex, 400, envelope(refusal, null));
            return;
        }
        optedIn.add(str(customer, "clientId"));
        StubServer.json(ex, 200, envelope("SUCCESS", new JsonArray()));
    }

    static boolean ownsPolicy(JsonObject customer, String policyNo) {
        for (JsonElement p : customer.getAsJsonArray("policies")) {
            if (str(p.getAsJsonObject(), "policyNumber").equals(policyNo)) {
                return true;
            }
        }
        return false;
    }

    // {clientId}: the profile as MyProfileCusResponse reads it
    static void profile(HttpExchange ex, JsonObject req) throws Exception {
        JsonObject customer = PolicyApi.customer(str(req, "clientId"));
        if (customer == null) {
            StubServer.json(ex, 200, envelope("Customer not found", null));
            return;
        }
        JsonObject extra = profiles.getAsJsonObject(str(customer, "clientId"));
        JsonObject p = extra == null ? new JsonObject() : extra.deepCopy();
        p.addProperty("firstName", str(customer, "firstName"));
        p.addProperty("lastName", str(customer, "lastName"));
        p.addProperty("birthday", LocalDate.parse(str(customer, "dateOfBirth")).format(PolicyApi.DMMMY));
        p.addProperty("gender", str(customer, "gender").isEmpty() ? "" : str(customer, "gender").substring(0, 1));
        p.addProperty("mobileNumber", str(customer, "mobile"));
        p.addProperty("personalEmail", str(customer, "email"));
        StubServer.json(ex, 200, envelope("SUCCESS", p));
    }

    // {encryptedThirdPartyBean: {clientId, pageName} encrypted, autherization: login user id encrypted}
    static void ssoToken(HttpExchange ex, JsonObject req) throws Exception {
        String beanText = StubServer.decrypt(str(req, "encryptedThirdPartyBean"));
        JsonObject customer = byUserId(StubServer.decrypt(str(req, "autherization")));
        JsonObject bean = beanText.startsWith("{") ? JsonParser.parseString(beanText).getAsJsonObject() : new JsonObject();
        if (customer == null || !str(customer, "clientId").equals(str(bean, "clientId")) || str(bean, "pageName").isEmpty()) {
            StubServer.json(ex, 200, envelope("Not authorised for this page", null));
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", str(customer, "clientId"));
        claims.addProperty("page", str(bean, "pageName"));
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 900);
        JsonObject body = new JsonObject();
        body.addProperty("thirdPartyEncryptedBean", StubServer.encryptWithoutEncode(claims.toString()));
        body.addProperty("encJwt", jwt(claims));
        StubServer.json(ex, 200, envelope("SUCCESS", body));
    }

    /** An HS256 JWT of the claims, signed with the shared key. */
    static String jwt(JsonObject claims) throws Exception {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(StubServer.resString("ENCRYPTION_KEY", "").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
    }

    // {mediumType, endpoint, clientId (the login id: user id, e-mail or mobile), mobileNo, role, status, uniqueId}
    static void registerDevice(HttpExchange ex, JsonObject req) throws Exception {
        JsonObject customer = LoginApi.find(str(req, "clientId"), "").stream()
                .filter(c -> str(c, "mobile").equals(str(req, "mobileNo"))).findFirst().orElse(null);
        if (customer == null || str(req, "endpoint").isEmpty()) {
            StubServer.json(ex, 400, envelope("Device not registered: unknown customer, mobile or token", null));
            return;
        }
        StubServer.json(ex, 200, envelope("SUCCESS", new JsonArray()));
    }
}
