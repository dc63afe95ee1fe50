package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * My Policies, fund value and performance, and pay premium: the policy details with their
 * functionalities, a policy's funds and bonus, the products and their funds, the premium policy
 * lists (by login, or by policy or mobile number with the date of birth), the SI and revival
 * checks, payment modes and banks, the payment request and the payment gateway. (The SSO data the
 * policy tabs ask for, /customer/getSSOToken, is DashboardApi's: the same request as the profile's.)
 * Everything is computed from customers.json (the customers' policies) and policies.json; the
 * premiums due follow from each policy's due date, frequency and today's date. The gateway answers
 * unpaid unless a test calls {@link #setGatewayPays}; a paid transaction moves the policies' due dates.
 */
public class PolicyApi {

    /**
     * Only tests set this (through setGatewayPays): the gateway then reports payments as made. Kept
     * among the system properties, so it reaches the running server whichever class loader started
     * it, but as a Boolean object, which no -D setting on a command line can give.
     */
    static final String GATEWAY_PAYS = "ipru.server.gatewayPays";

    public static void setGatewayPays(boolean pays) {
        System.getProperties().put(GATEWAY_PAYS, pays);
    }

    static final String PGI_PATH = "/pgi/pay";
    static final String PGI_RESPONSE_PATH = "/pgi/getPgiResponse";

    private static JsonObject data = new JsonObject();
    private static final Map<String, Integer> paidInstalments = new ConcurrentHashMap<>();
    private static final Map<Integer, JsonObject> transactions = new ConcurrentHashMap<>();
    private static final AtomicInteger nextTransaction = new AtomicInteger(700001);
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter DMMMY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", java.util.Locale.ENGLISH);

    public static void register(HttpServer http, JsonObject all) {
        data = all;
        post(http, "/customer/getPolicyDetails", PolicyApi::policyDetails);
        post(http, "/customer/getFundDetailsByPolicyNo", PolicyApi::fundDetails);
        post(http, "/customer/getViewBonus", PolicyApi::viewBonus);
        post(http, "/customer/getFundsByProduct", PolicyApi::fundsByProduct);
        post(http, "/generic/getProducts", PolicyApi::products);
        post(http, "/main/getPayPremPolicyResponseForLoggedIn", PolicyApi::premiumPoliciesLoggedIn);
        post(http, "/main/getPayPremPolicyResponseForNonLoggedIn", PolicyApi::premiumPoliciesNonLoggedIn);
        post(http, "/main/getSICheckData", PolicyApi::siCheck);
        post(http, "/main/getPaymentModeDetailsCustomer", PolicyApi::paymentModes);
        post(http, "/main/getPayModeBankData", PolicyApi::banks);
        post(http, "/main/getPayPremRequest", PolicyApi::paymentRequest);
        StubServer.context(http, "/main/getPDRData", ex -> {
            JsonObject req = JsonParser.parseString(StubServer.body(ex)).getAsJsonObject();
            JsonObject policy = ownedPolicy(str(req, "clientId"), str(req, "policyKey"));
            if (policy == null) {
                StubServer.text(ex, 404, "Policy not found for this customer");
                return;
            }
            JsonObject element = new JsonObject();
            element.addProperty("FLAG", needsHealthDeclaration(policy) ? "Y" : "N");
            JsonObject response = new JsonObject();
            response.add("PDREVIVAL_V2ResponseElement", element);
            JsonObject body = new JsonObject();
            body.add("PDREVIVAL_V2Response", response);
            JsonObject envelope = new JsonObject();
            envelope.add("Body", body);
            JsonObject reply = new JsonObject();
            reply.add("Envelope", envelope);
            StubServer.json(ex, 200, reply);
        });
        StubServer.context(http, PGI_PATH, PolicyApi::gateway);
        StubServer.context(http, PGI_RESPONSE_PATH, PolicyApi::gatewayResult);
    }

    interface JsonHandler {
        JsonObject handle(JsonObject request) throws Exception;
    }

    private static void post(HttpServer http, String path, JsonHandler handler) {
        StubServer.context(http, path, ex -> {
            JsonElement body = JsonParser.parseString(StubServer.body(ex));
            StubServer.json(ex, 200, handler.handle(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject()));
        });
    }

    static JsonObject ok(JsonElement body) {
        JsonObject reply = new JsonObject();
        reply.addProperty("respCode", "0");
        reply.addProperty("respMsg", "SUCCESS");
        reply.add("respBody", body);
        return reply;
    }

    static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("respCode", "1");
        reply.addProperty("respMsg", message);
        reply.add("respBody", new JsonArray());
        return reply;
    }

    // ---- My Policies ----

    /** encryptedThirdPartyBean: {clientId, policyNumber (empty for all)}. */
    static JsonObject policyDetails(JsonObject req) {
        JsonObject bean = bean(req);
        JsonObject customer = bean == null ? null : customer(str(bean, "clientId"));
        if (customer == null) {
            return fail("Invalid customer");
        }
        String wanted = str(bean, "policyNumber");
        JsonArray details = new JsonArray();
        for (JsonElement e : customer.getAsJsonArray("policies")) {
            JsonObject policy = e.getAsJsonObject();
            if (wanted.isEmpty() || wanted.equalsIgnoreCase(str(policy, "policyNumber"))) {
                JsonObject detail = new JsonObject();
                detail.addProperty("productLinkURL", "");
                detail.add("policyObj", policyObj(customer, policy));
                detail.addProperty("showMaturityAmt", !"ulip".equals(productType(policy)));
                details.add(detail);
            }
        }
        if (details.size() == 0) {
            return fail("Policy not found for this customer");
        }
        JsonObject response = new JsonObject();
        response.add("policyDetailList", details);
        response.add("isolutionPolicyList", new JsonArray());
        JsonArray body = new JsonArray();
        body.add(response);
        return ok(body);
    }

    static JsonObject policyObj(JsonObject customer, JsonObject policy) {
        JsonObject x = extras(policy);
        JsonObject o = new JsonObject();
        String type = productType(policy);
        o.addProperty("policyNumber", str(policy, "policyNumber"));
        o.addProperty("policyName", str(policy, "productName"));
        o.addProperty("productCode", str(policy, "productCode"));
        o.addProperty("productType", type);
        o.addProperty("isMasked", false);
        o.addProperty("policyBillingChannel", "Direct");
        o.addProperty("lifeCover", str(policy, "sumAssured"));
        o.addProperty("lifeAssuredTitle", "Life Assured");
        o.addProperty("lifeAssuredDetails", str(customer, "name"));
        o.addProperty("policyStatus", str(policy, "status"));
        o.addProperty("policyStatusWS", statusCode(policy));
        o.addProperty("premiumStatusWS", premiumStatusCode(policy));
        o.addProperty("premiumStatus", instalmentsDue(policy) > 0 ? "Premium Due" : "Paid");
        o.addProperty("premiumAmount", plain(money(policy, "premium")));
        o.addProperty("annualPremium", plain(money(policy, "premium").multiply(BigDecimal.valueOf(12 / months(policy)))));
        o.addProperty("nextDueDate", dueDate(policy).format(DMMMY));
        o.addProperty("paymentMode", str(x, "paymentMode"));
        o.addProperty("paymentFrequency", str(policy, "frequency"));
        o.addProperty("premiumTerm", str(x, "premiumTerm"));
        o.addProperty("policyTerm", str(x, "policyTerm"));
        LocalDate issued = issuanceDate(policy);
        o.addProperty("policyIssuanceDate", issued.format(DMMMY));
        o.addProperty("riskcomdate", issued.format(DMMMY));
        o.addProperty("maturityDate", issued.plusYears(Long.parseLong(amount(x, "policyTerm"))).format(DMMMY));
        o.addProperty("suspenseAmount", amount(x, "suspenseAmount"));
        o.addProperty("standingInstruction", str(x, "standingInstruction"));
        o.addProperty("automatedPayment", "Y".equals(str(x, "standingInstruction")) ? "Yes" : "No");
        o.addProperty("isMwpaPolicy", "N");
        JsonArray nominees = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (JsonElement e : array(x, "nominees")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("policyNo", str(policy, "policyNumber"));
            nominees.add(n);
            names.append(names.length() > 0 ? ", " : "").append(str(n, "nomineeName"));
        }
        o.add("nomineeList", nominees);
        o.addProperty("nomineeDetails", names.toString());
        o.add("riderDetails", array(x, "riders"));
        o.add("functionalityPO", functionalities());
        return o;
    }

    /** The functionality catalogue as the app reads it: the entries and, per group, their names. */
    static JsonObject functionalities() {
        JsonArray entries = new JsonArray();
        JsonObject map = new JsonObject();
        for (String group : new String[]{"policyDetail", "chart", "actionOnPolicy", "finTrans", "profilePage", "statementsWidget", "others", "policySnapShot"}) {
            map.add(group, new JsonArray());
        }
        for (JsonElement e : array(data, "policyFunctionalities")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject vo = new JsonObject();
            vo.addProperty("functionality", str(f, "functionality"));
            vo.addProperty("displayText", str(f, "displayText"));
            vo.addProperty("sequenceId", f.get("sequenceId").getAsInt());
            vo.addProperty("displayImage", str(f, "functionality"));
            vo.addProperty("actionLink", "");
            vo.addProperty("isEditable", false);
            vo.addProperty("extraInfo", f.has("ulip") ? "{\"ULIP\":\"" + str(f, "ulip") + "\"}" : "NA");
            entries.add(vo);
            map.getAsJsonArray(str(f, "group")).add(str(f, "functionality"));
        }
        JsonObject po = new JsonObject();
        po.add("orderedFuncMap", map);
        po.add("funcDisplayVO", entries);
        return po;
    }

    /** {role, clientId, policyNumber}: the funds of a ULIP policy with their returns. */
    static JsonObject fundDetails(JsonObject req) {
        JsonObject policy = ownedPolicy(str(req, "clientId"), str(req, "policyNumber"));
        if (policy == null) {
            return fail("Policy not found for this customer");
        }
        if (!"ulip".equals(productType(policy))) {
            return fail("Fund details are available for unit linked policies only");
        }
        JsonObject x = extras(policy);
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : array(policy, "funds")) {
            total = total.add(fundValue(e.getAsJsonObject()));
        }
        BigDecimal premium = money(policy, "premium");
        long paid = ChronoUnit.MONTHS.between(issuanceDate(policy), dueDate(policy)) / months(policy);
        JsonArray list = new JsonArray();
        for (JsonElement e : array(policy, "funds")) {
            JsonObject fund = e.getAsJsonObject();
            BigDecimal value = fundValue(fund);
            JsonObject f = new JsonObject();
            f.addProperty("policyNo", str(policy, "policyNumber"));
            f.addProperty("productName", str(policy, "productName"));
            f.addProperty("fundName", str(fund, "fundName"));
            f.addProperty("unit", str(fund, "units"));
            f.addProperty("nav", str(fund, "nav"));
            f.addProperty("navdate", LocalDate.now().format(DMMMY));
            f.addProperty("fundValue", plain(value));
            f.addProperty("fundAllocPercentage", total.signum() == 0 ? "0" : plain(value.multiply(BigDecimal.valueOf(100)).divide(total, 2, RoundingMode.HALF_UP)));
            f.addProperty("totalPremium", plain(premium.multiply(BigDecimal.valueOf(paid))));
            f.addProperty("annualPremium", plain(premium.multiply(BigDecimal.valueOf(12 / months(policy)))));
            f.addProperty("topUpAmnt", amount(x, "topUpAmount"));
            f.addProperty("partialWithdrawl", amount(x, "partialWithdrawal"));
            f.addProperty("lifeCover", str(policy, "sumAssured"));
            f.addProperty("policystatus", str(policy, "status"));
            JsonObject catalogue = fundInCatalogue(str(fund, "fundName"));
            JsonObject po = new JsonObject();
            if (catalogue != null) {
                f.addProperty("sfinNumber", str(catalogue, "sfin"));
                po.addProperty("firstYear", performance(catalogue, "1Y"));
                po.addProperty("thirdYear", performance(catalogue, "3Y"));
                po.addProperty("fifthYear", performance(catalogue, "5Y"));
                po.addProperty("inception", performance(catalogue, "inception"));
            }
            f.add("fundDetailsPO", po);
            list.add(f);
        }
        return ok(list);
    }

    /** {clientId, policyNo, productCode}: bonus accrued year by year at the product's rates. */
    static JsonObject viewBonus(JsonObject req) {
        JsonObject policy = ownedPolicy(str(req, "clientId"), str(req, "policyNo"));
        if (policy == null || !str(policy, "productCode").equalsIgnoreCase(str(req, "productCode"))) {
            return fail("Policy not found for this customer");
        }
        JsonObject type = new JsonObject();
        JsonObject product = product(str(policy, "productCode"));
        JsonArray rates = product == null ? new JsonArray() : array(product, "bonusRates");
        if (rates.size() == 0) {
            type.addProperty("responseType", "nobonus");
            type.add("bonusResponse", JsonNull.INSTANCE);
            return ok(type);
        }
        BigDecimal sumAssured = money(policy, "sumAssured");
        LocalDate issued = issuanceDate(policy);
        long years = ChronoUnit.YEARS.between(issued, LocalDate.now());
        BigDecimal total = BigDecimal.ZERO;
        JsonArray yearly = new JsonArray();
        for (int y = 0; y < years; y++) {
            int rate = rates.get(Math.min(y, rates.size() - 1)).getAsInt();
            BigDecimal bonus = sumAssured.multiply(BigDecimal.valueOf(rate)).divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP);
            total = total.add(bonus);
            JsonObject row = new JsonObject();
            int from = issued.getYear() + y;
            row.addProperty("strAccYear", from + "-" + String.valueOf(from + 1).substring(2));
            row.addProperty("strAccBonus", plain(bonus));
            row.addProperty("gaRate", String.valueOf(rate));
            yearly.add(row);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("policystatus", str(policy, "status"));
        detail.addProperty("productCode", str(policy, "productCode"));
        detail.addProperty("productName", str(policy, "productName"));
        detail.addProperty("sumAssured", str(policy, "sumAssured"));
        detail.addProperty("premiumAmount", str(policy, "premium"));
        detail.addProperty("revisionaryBonus", plain(total));
        detail.addProperty("guaranteedBonus", "0");
        detail.addProperty("oneTimeBonus", "0");
        detail.addProperty("terminalBonus", "0");
        detail.addProperty("totalBonus", plain(total));
        detail.addProperty("totAccBonus", plain(total));
        detail.addProperty("gotGesponseFromWs", true);
        detail.add("viewBonus", yearly);
        type.addProperty("responseType", "accruedbonus");
        type.add("bonusResponse", detail);
        return ok(type);
    }

    // ---- Fund performance ----

    /** The generic stored-procedure call; only the product-name procedure is known here. */
    static JsonObject products(JsonObject req) {
        if (!"PROC_MOBLTY_GET_PRDCT_NAMES".equals(str(req, "inputRequest")) || !"TYP_MOBILITY_MOB_PRODUCT".equals(str(req, "procOutput"))) {
            return fail("Unknown procedure");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : array(data, "policyProducts")) {
            JsonObject p = e.getAsJsonObject();
            if (array(p, "funds").size() > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("PROD_CODE", str(p, "PROD_CODE"));
                row.addProperty("PROD_NAME", str(p, "PROD_NAME"));
                list.add(row);
            }
        }
        return ok(list);
    }

    /** {productCode or KEY_NULL for all funds, startDate, endDate}: the funds with their returns. */
    static JsonObject fundsByProduct(JsonObject req) {
        String code = str(req, "productCode");
        JsonArray names = null;
        if (!"KEY_NULL".equals(code)) {
            JsonObject product = product(code);
            if (product == null || array(product, "funds").size() == 0) {
                return fail("No funds found for the product");
            }
            names = array(product, "funds");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : array(data, "policyFunds")) {
            JsonObject f = e.getAsJsonObject();
            if (names != null && !names.contains(f.get("fund"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("fund", str(f, "fund"));
            row.addProperty("sfin", str(f, "sfin"));
            row.addProperty("lafundCode", str(f, "sfin").substring(0, 8));
            row.addProperty("assetClass", str(f, "assetClass"));
            JsonObject nav = f.getAsJsonObject("nav");
            row.addProperty("navlatest", nav.get("latest").getAsString());
            row.addProperty("navpreviousDay", nav.get("1D").getAsString());
            row.addProperty("navlatestDate", LocalDate.now().format(DMMMY));
            row.addProperty("inceptionDate", str(f, "inceptionDate"));
            row.addProperty("crteDate", LocalDate.now().format(DMMMY));
            for (String[] p : new String[][]{{"perf1Day", "1D"}, {"perf1Month", "1M"}, {"perf6Month", "6M"}, {"perf1Year", "1Y"}, {"perf2Year", "2Y"},
                    {"perf3Year", "3Y"}, {"perf4Year", "4Y"}, {"perf5Year", "5Y"}, {"perfInception", "inception"}}) {
                row.addProperty(p[0], performance(f, p[1]));
            }
            list.add(row);
        }
        return ok(list);
    }

    /** The growth of the fund's NAV since the given point, in percent, e.g. "11.58". */
    static String performance(JsonObject fund, String since) {
        JsonObject nav = fund.getAsJsonObject("nav");
        BigDecimal then = nav.get(since).getAsBigDecimal();
        return plain(nav.get("latest").getAsBigDecimal().subtract(then).multiply(BigDecimal.valueOf(100)).divide(then, 2, RoundingMode.HALF_UP));
    }

    // ---- Pay premium: policy lists and checks ----

    /** {clientId, role}: every policy of the logged-in customer. */
    static JsonObject premiumPoliciesLoggedIn(JsonObject req) {
        JsonObject customer = customer(str(req, "clientId"));
        if (customer == null) {
            return fail("Invalid customer");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : customer.getAsJsonArray("policies")) {
            list.add(premiumRow(customer, e.getAsJsonObject()));
        }
        return ok(list);
    }

    /**
     * {dob (dd-MM-yyyy), policyNumber or mobileNum}: the policies of the customers found by that
     * policy or mobile number whose date of birth matches.
     */
    static JsonObject premiumPoliciesNonLoggedIn(JsonObject req) {
        LocalDate dob;
        try {
            dob = LocalDate.parse(str(req, "dob"), DMY);
        } catch (RuntimeException e) {
            return fail("Invalid date of birth");
        }
        String policyNo = str(req, "policyNumber");
        String mobile = str(req, "mobileNum");
        JsonArray list = new JsonArray();
        for (JsonElement c : array(data, "customers")) {
            JsonObject customer = c.getAsJsonObject();
            boolean found = !mobile.isEmpty() && mobile.equals(str(customer, "mobile"));
            for (JsonElement p : customer.getAsJsonArray("policies")) {
                found |= !policyNo.isEmpty() && policyNo.equals(str(p.getAsJsonObject(), "policyNumber"));
            }
            if (found && dob.toString().equals(str(customer, "dateOfBirth"))) {
                for (JsonElement p : customer.getAsJsonArray("policies")) {
                    list.add(premiumRow(customer, p.getAsJsonObject()));
                }
            }
        }
        return list.size() == 0 ? fail("Invalid date of birth or policy number.") : ok(list);
    }

    static JsonObject premiumRow(JsonObject customer, JsonObject policy) {
        JsonObject x = extras(policy);
        JsonObject row = new JsonObject();
        row.addProperty("strPolicyNo", str(policy, "policyNumber"));
        row.addProperty("strClientID", str(customer, "clientId"));
        row.addProperty("strPolicyStatus", statusCode(policy));
        row.addProperty("strPolicyPremiumStatus", premiumStatusCode(policy));
        row.addProperty("strOriginalPremiumAmount", plain(money(policy, "premium")));
        row.addProperty("strProductName", str(policy, "productName"));
        row.addProperty("strPolicyPaymentMode", frequencyCode(policy));
        row.addProperty("objPaidtoDate", dueDate(policy).toString());
        row.addProperty("objProposerDOB", LocalDate.parse(str(customer, "dateOfBirth")).format(DMY));
        row.addProperty("strPolicyPremiumAmount", plain(outstanding(policy)));
        row.addProperty("strReInstatementFee", amount(x, "reinstatementFee"));
        row.addProperty("strSuspenseAmount", amount(x, "suspenseAmount"));
        row.addProperty("waiverAmt", amount(x, "waiverAmt"));
        row.addProperty("dishonourCharges", amount(x, "dishonourCharges"));
        row.addProperty("numOfInstallments", String.valueOf(instalmentsDue(policy)));
        row.addProperty("strProposerEmailId", str(customer, "email"));
        row.addProperty("strProposerMobileNo", str(customer, "mobile"));
        return row;
    }

    /** Standing instruction (auto debit) can be set up on the customer's monthly policies without one. */
    static JsonObject siCheck(JsonObject req) {
        JsonObject policy = ownedPolicy(str(req, "clientId"), str(req, "policyNumber"));
        if (policy == null) {
            return fail("Policy not found for this customer");
        }
        if (months(policy) != 1 || "Y".equals(str(extras(policy), "standingInstruction"))) {
            return fail("Standing instruction is not available for this policy");
        }
        JsonObject row = new JsonObject();
        row.addProperty("policyNumber", str(policy, "policyNumber"));
        row.addProperty("siEligible", "Y");
        JsonArray body = new JsonArray();
        body.add(row);
        return ok(body);
    }

    /** A lapsed policy whose premium is overdue six months or more needs a health declaration. */
    static boolean needsHealthDeclaration(JsonObject policy) {
        String status = statusCode(policy);
        return ("LA".equals(status) || "PD".equals(status)) && !dueDate(policy).plusMonths(6).isAfter(LocalDate.now());
    }

    // ---- Pay premium: modes, banks, payment request, gateway ----

    /** {clientId, siFlag, paymentAmount}: the modes (only those offering SI when SI is opted). */
    static JsonObject paymentModes(JsonObject req) {
        if (customer(str(req, "clientId")) == null) {
            return fail("Invalid customer");
        }
        BigDecimal amount = parseAmount(str(req, "paymentAmount"));
        if (amount == null || amount.signum() <= 0) {
            return fail("Invalid payment amount");
        }
        boolean si = str(req, "siFlag").contains("Y");
        JsonArray list = new JsonArray();
        for (JsonElement e : array(data, "payModes")) {
            JsonObject mode = e.getAsJsonObject();
            if (!si || mode.get("si").getAsBoolean()) {
                JsonObject row = mode.deepCopy();
                row.remove("si");
                list.add(row);
            }
        }
        return ok(list);
    }

    /** {modeOfPayment, issuerOrCardType (KEY_NULL: any), siFlag, clientId, dcOpted}: the banks. */
    static JsonObject banks(JsonObject req) {
        if (customer(str(req, "clientId")) == null) {
            return fail("Invalid customer");
        }
        String mode = str(req, "modeOfPayment");
        if (payMode(mode) == null) {
            return fail("Invalid mode of payment");
        }
        String card = str(req, "issuerOrCardType");
        JsonArray list = new JsonArray();
        for (JsonElement e : array(data, "payBanks")) {
            JsonObject bank = e.getAsJsonObject();
            if (offers(bank, mode, card)) {
                JsonObject row = new JsonObject();
                row.addProperty("bankCode", str(bank, "bankCode"));
                row.addProperty("bankName", str(bank, "bankName"));
                row.addProperty("bankImage", str(bank, "bankImage"));
                row.addProperty("modeOfPayment", mode);
                list.add(row);
            }
        }
        return ok(list);
    }

    static boolean offers(JsonObject bank, String mode, String card) {
        return array(bank, "modes").contains(new com.google.gson.JsonPrimitive(mode))
                && ("KEY_NULL".equals(card) || card.isEmpty() || array(bank, "cards").contains(new com.google.gson.JsonPrimitive(card)));
    }

    /**
     * The payment request: the policies must be the customer's, the amount their premiums due
     * (plus dishonour charges when opted) and the bank one that offers the mode. Answers the
     * encrypted request the app posts to the gateway, and keeps the transaction pending.
     */
    static JsonObject paymentRequest(JsonObject req) {
        String clientId = str(req, "clientId");
        JsonObject customer = customer(clientId);
        if (customer == null) {
            return fail("Invalid customer");
        }
        String mode = str(req, "modeOfPaymnet");
        String bankCode = str(req, "bankCode");
        String card = str(req, "strCardType");
        JsonObject bankObj = null;
        if (payMode(mode) == null) {
            return fail("Invalid mode of payment");
        } else if ("UPI".equals(mode) ? !"NA".equals(bankCode) : "AMZPAY".equals(mode) ? !"AMZ".equals(bankCode) : (bankObj = bank(bankCode)) == null || !offers(bankObj, mode, card)) {
            return fail("Invalid bank for the mode of payment");
        }
        if (!"RENW".equals(str(req, "paymentType")) && !"CLSI".equals(str(req, "paymentType"))) {
            return fail("Invalid payment type");
        }
        BigDecimal due = BigDecimal.ZERO;
        JsonArray policies = new JsonArray();
        for (String policyNo : str(req, "policyNumber").split(",")) {
            JsonObject policy = ownedPolicy(clientId, policyNo.trim());
            if (policy == null) {
                return fail("Policy not found for this customer");
            }
            due = due.add(outstanding(policy));
            if ("Y".equals(str(req, "dcOpted"))) {
                due = due.add(new BigDecimal(amount(extras(policy), "dishonourCharges")));
            }
            policies.add(str(policy, "policyNumber"));
        }
        BigDecimal amount = parseAmount(str(req, "paymentAmount"));
        if (amount == null || amount.signum() <= 0 || amount.compareTo(due) != 0) {
            return fail("The payment amount does not match the premium due");
        }
        int id = nextTransaction.getAndIncrement();
        JsonObject txn = new JsonObject();
        txn.addProperty("transactionId", id);
        txn.addProperty("clientId", clientId);
        txn.add("policies", policies);
        txn.addProperty("amount", plain(amount));
        txn.addProperty("modeOfPayment", mode);
        txn.addProperty("cardORBankName", bankObj == null ? mode : str(bankObj, "bankName"));
        txn.addProperty("cardType", card);
        txn.addProperty("paymentType", str(req, "paymentType"));
        txn.addProperty("customerFirstName", str(customer, "firstName"));
        txn.addProperty("customerLastName", str(customer, "lastName"));
        String request = txn.toString();
        txn.addProperty("state", "PENDING");
        transactions.put(id, txn);
        JsonObject reply = new JsonObject();
        reply.addProperty("respCode", "0");
        reply.addProperty("respMsg", "SUCCESS");
        reply.addProperty("respBody", StubServer.encryptWithoutEncode(request));
        return reply;
    }

    /**
     * The gateway's entry: a form post of pgiRequest (the encrypted request). A known pending
     * transaction is settled (paid only when a test called setGatewayPays) and the browser is sent on to
     * the result page; anything else gets a result page with the failure.
     */
    static void gateway(HttpExchange ex) throws Exception {
        String request = StubServer.params(StubServer.body(ex)).getOrDefault("pgiRequest", "");
        JsonObject txn = null;
        String plain = StubServer.decrypt(request);
        if (!plain.isEmpty()) {
            JsonObject sent = JsonParser.parseString(plain).getAsJsonObject();
            JsonObject kept = transactions.get(sent.get("transactionId").getAsInt());
            if (kept != null && "PENDING".equals(str(kept, "state")) && sent.get("amount").equals(kept.get("amount"))) {
                txn = kept;
            }
        }
        if (txn == null) {
            resultPage(ex, "{\"respMsg\":\"Failure\",\"exceptionBody\":\"Invalid payment request\"}");
            return;
        }
        boolean paid = Boolean.TRUE.equals(System.getProperties().get(GATEWAY_PAYS));
        txn.addProperty("state", paid ? "Success" : "Failure");
        txn.addProperty("txnEndTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")));
        if (paid) {
            for (JsonElement p : txn.getAsJsonArray("policies")) {
                JsonObject policy = ownedPolicy(str(txn, "clientId"), p.getAsString());
                paidInstalments.merge(p.getAsString(), instalmentsDue(policy), Integer::sum);
            }
        }
        ex.getResponseHeaders().set("Location", PGI_RESPONSE_PATH + "?txn=" + str(txn, "transactionId"));
        ex.sendResponseHeaders(303, -1);
    }

    /** The result page the app reads: the JSON of the settled transaction in the page's HTML. */
    static void gatewayResult(HttpExchange ex) throws Exception {
        String id = StubServer.params(ex.getRequestURI().getRawQuery()).getOrDefault("txn", "");
        JsonObject txn = id.matches("\\d+") ? transactions.get(Integer.parseInt(id)) : null;
        if (txn == null || "PENDING".equals(str(txn, "state"))) {
            resultPage(ex, "{\"respMsg\":\"Failure\",\"exceptionBody\":\"Unknown transaction\"}");
            return;
        }
        boolean paid = "Success".equals(str(txn, "state"));
        JsonObject body = new JsonObject();
        body.addProperty("transactionId", txn.get("transactionId").getAsInt());
        body.addProperty("transactionStatus", str(txn, "state"));
        body.addProperty("errorDescription", paid ? "" : "The payment was not completed");
        body.addProperty("premiumAmount", new BigDecimal(str(txn, "amount")).floatValue());
        for (String key : new String[]{"modeOfPayment", "cardORBankName", "cardType", "paymentType", "customerFirstName", "customerLastName", "txnEndTime"}) {
            body.addProperty(key, str(txn, key));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("respMsg", "Success");
        reply.add("respBody", body);
        resultPage(ex, reply.toString());
    }

    private static void resultPage(HttpExchange ex, String json) throws Exception {
        StubServer.reply(ex, 200, "text/html", "<html><head><title>Payment</title></head><body>" + json + "</body></html>");
    }

    // ---- the data ----

    static JsonObject customer(String clientId) {
        for (JsonElement c : array(data, "customers")) {
            if (!clientId.isEmpty() && clientId.equals(str(c.getAsJsonObject(), "clientId"))) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** The customer's policy of that number, or null. */
    static JsonObject ownedPolicy(String clientId, String policyNo) {
        JsonObject customer = customer(clientId);
        if (customer != null) {
            for (JsonElement p : customer.getAsJsonArray("policies")) {
                if (policyNo.equals(str(p.getAsJsonObject(), "policyNumber"))) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The decrypted encryptedThirdPartyBean of a request, or null. */
    static JsonObject bean(JsonObject req) {
        String plain = StubServer.decrypt(str(req, "encryptedThirdPartyBean"));
        try {
            return plain.isEmpty() ? null : JsonParser.parseString(plain).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static JsonObject extras(JsonObject policy) {
        JsonObject all = data.getAsJsonObject("policyExtras");
        JsonElement x = all == null ? null : all.get(str(policy, "policyNumber"));
        return x != null && x.isJsonObject() ? x.getAsJsonObject() : new JsonObject();
    }

    static JsonObject product(String code) {
        for (JsonElement e : array(data, "policyProducts")) {
            if (code.equals(str(e.getAsJsonObject(), "PROD_CODE"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String productType(JsonObject policy) {
        JsonObject product = product(str(policy, "productCode"));
        return product == null ? "traditional" : str(product, "productType");
    }

    static JsonObject fundInCatalogue(String name) {
        for (JsonElement e : array(data, "policyFunds")) {
            if (name.equals(str(e.getAsJsonObject(), "fund"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject payMode(String mode) {
        for (JsonElement e : array(data, "payModes")) {
            if (mode.equals(str(e.getAsJsonObject(), "modeOfPayment"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject bank(String code) {
        for (JsonElement e : array(data, "payBanks")) {
            if (code.equals(str(e.getAsJsonObject(), "bankCode"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String statusCode(JsonObject policy) {
        String code = str(extras(policy), "statusCode");
        if (!code.isEmpty()) {
            return code;
        }
        switch (str(policy, "status")) {
            case "Lapsed": return "LA";
            case "Paid Up": return "PU";
            default: return "IF";
        }
    }

    static String premiumStatusCode(JsonObject policy) {
        String code = str(extras(policy), "premiumStatusCode");
        return code.isEmpty() ? "PP" : code;
    }

    /** Months between instalments: 12, 6, 3 or 1. */
    static int months(JsonObject policy) {
        switch (str(policy, "frequency")) {
            case "Monthly": return 1;
            case "Quarterly": return 3;
            case "Half-Yearly": return 6;
            default: return 12;
        }
    }

    static String frequencyCode(JsonObject policy) {
        switch (months(policy)) {
            case 1: return "12";
            case 6: return "02";
            case 3: return "04";
            default: return "01";
        }
    }

    static LocalDate issuanceDate(JsonObject policy) {
        String issued = str(extras(policy), "issuanceDate");
        return issued.isEmpty() ? LocalDate.parse(str(policy, "dueDate")).minusYears(1) : LocalDate.parse(issued);
    }

    /** The first unpaid due date: the data's, moved on by the instalments paid here. */
    static LocalDate dueDate(JsonObject policy) {
        return LocalDate.parse(str(policy, "dueDate")).plusMonths((long) months(policy) * paidInstalments.getOrDefault(str(policy, "policyNumber"), 0));
    }

    /** Instalments paid that fell due from..to (to excluded): those from issue up to the paid-to date. */
    static int instalmentsPaid(JsonObject policy, LocalDate from, LocalDate to) {
        int n = 0;
        for (LocalDate d = issuanceDate(policy); d.isBefore(dueDate(policy)); d = d.plusMonths(months(policy))) {
            n += d.isBefore(from) || !d.isBefore(to) ? 0 : 1;
        }
        return n;
    }

    /** Instalments due by today, counting one falling due within the next 30 days. */
    static int instalmentsDue(JsonObject policy) {
        LocalDate limit = LocalDate.now().plusDays(30);
        int n = 0;
        for (LocalDate d = dueDate(policy); !d.isAfter(limit); d = d.plusMonths(months(policy))) {
            n++;
        }
        return n;
    }

    /** Premium times instalments due, less suspense, plus reinstatement fee less its waiver. */
    static BigDecimal outstanding(JsonObject policy) {
        int n = instalmentsDue(policy);
        if (n == 0) {
            return BigDecimal.ZERO;
        }
        JsonObject x = extras(policy);
        return money(policy, "premium").multiply(BigDecimal.valueOf(n)).subtract(new BigDecimal(amount(x, "suspenseAmount")))
                .add(new BigDecimal(amount(x, "reinstatementFee"))).subtract(new BigDecimal(amount(x, "waiverAmt"))).max(BigDecimal.ZERO);
    }

    static BigDecimal fundValue(JsonObject fund) {
        return new BigDecimal(str(fund, "units")).multiply(new BigDecimal(str(fund, "nav"))).setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal money(JsonObject o, String key) {
        BigDecimal v = parseAmount(str(o, key));
        return v == null ? BigDecimal.ZERO : v;
    }

    static BigDecimal parseAmount(String s) {
        try {
            return new BigDecimal(s.replace(",", "").trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String amount(JsonObject o, String key) {
        return str(o, key).isEmpty() ? "0" : str(o, key);
    }

    static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
