package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Need analysis (protection, wealth, retirement, child education, marriage: future-value arithmetic
 * on the inputs sent, with the rates the request carries and those in data/needs.json), the branch
 * list (all of data/branches.json, or those changed since a date) and the fitness upload (checked,
 * then kept per client and day).
 */
public class NeedsApi {

    /** clientId -> day (yyyy-MM-dd) -> the steps record kept for it. */
    private static final Map<String, Map<String, JsonObject>> STEPS = new ConcurrentHashMap<>();

    interface Calculation {
        JsonObject compute(JsonObject request, JsonObject needs);
    }

    /** A request the server refuses, with the reason it answers. */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    public static void register(HttpServer http, JsonObject data) {
        JsonObject needs = data.getAsJsonObject("needs");
        JsonArray branches = data.getAsJsonArray("branches");
        post(http, "/main/getNeedAnalysisCalDetail", needs,
                (r, n) -> r.has("radiovalue") ? protection(r, n) : wealth(r));
        post(http, "/main/getNeedAnalysisCalRetDetail", needs, NeedsApi::retirement);
        post(http, "/main/getNeedAnalysisCalChaildEducation", needs, (r, n) -> childEducation(r));
        post(http, "/main/getNeedAnalysisChildMarriage", needs, (r, n) -> marriage(r));
        post(http, "/customer-old/uploadFitnessData", needs, (r, n) -> uploadFitness(r));
        http.createContext("/main/getBranchLocatorList", ex -> {
            try {
                StubServer.json(ex, 200, success(branchesSince(branches, StubServer.params(ex.getRequestURI().getRawQuery()).get("lastModifiedDate"))));
            } catch (Refused e) {
                StubServer.json(ex, 400, refusal(e.getMessage()));
            }
        });
    }

    /** The fitness record kept for a client's day, or null. */
    public static JsonObject stepsOf(String clientId, String date) {
        Map<String, JsonObject> days = STEPS.get(clientId);
        return days == null ? null : days.get(date);
    }

    private static void post(HttpServer http, String path, JsonObject needs, Calculation calculation) {
        http.createContext(path, ex -> {
            try {
                if (!"POST".equals(ex.getRequestMethod())) {
                    throw new Refused("POST required");
                }
                JsonElement body = JsonParser.parseString(StubServer.body(ex));
                if (!body.isJsonObject()) {
                    throw new Refused("a JSON object is required");
                }
                StubServer.json(ex, 200, success(calculation.compute(body.getAsJsonObject(), needs)));
            } catch (RuntimeException e) {
                StubServer.json(ex, 400, refusal(e.getMessage()));
            }
        });
    }

    // ---- need analysis ----

    /** Cover worth the income (or the family's share of it) until retirement, discounted. */
    static JsonObject protection(JsonObject r, JsonObject needs) {
        JsonObject p = needs.getAsJsonObject("protection");
        String method = text(r, "radiovalue");
        boolean known = false;
        for (JsonElement m : p.getAsJsonArray("methods")) {
            known |= m.getAsString().equals(method);
        }
        if (!known) {
            throw new Refused("unknown calculation method: " + method);
        }
        double age = number(r, "currentAge", 1, 100);
        double income = number(r, "annualIncome", 1, 1000) * 1e5;
        double years = p.get("retirementAge").getAsDouble() - age;
        if (years <= 0) {
            throw new Refused("the age must be below " + p.get("retirementAge").getAsInt());
        }
        double share = method.startsWith("EXPENSES") ? p.get("expenseShare").getAsDouble() : 1;
        double rate = p.get("discountRate").getAsDouble() / 100;
        double cover = income * share * (1 - Math.pow(1 + rate, -years)) / rate;
        JsonObject out = new JsonObject();
        amount(out, "finalAmount", "suffix", cover);
        return out;
    }

    static JsonObject wealth(JsonObject r) {
        double cost = number(r, "currentCost", 1, 1e12);
        double saved = optional(r, "currentSavings");
        double term = number(r, "investmentTerm", 1, 50);
        double inflation = number(r, "expectedRateofInflation", 0, 100) / 100;
        double roi = number(r, "expectedReturnonInvestment", 0, 100) / 100;
        double goalAfter = number(r, "goalAfter", 1, 50);
        double futureCost = cost * Math.pow(1 + inflation, goalAfter);
        JsonObject out = new JsonObject();
        amount(out, "futureCostOutput", "futureCostSuffix", futureCost);
        investments(out, "required", futureCost - saved * Math.pow(1 + roi, goalAfter), roi, term, goalAfter);
        return out;
    }

    /** The monthly expense grown to retirement, and the corpus that pays it (growing) until the life expectancy. */
    static JsonObject retirement(JsonObject r, JsonObject needs) {
        JsonObject p = needs.getAsJsonObject("retirement");
        double age = number(r, "currentAge", 1, 100);
        double retireAge = number(r, "retireAge", 1, 100);
        double term = number(r, "investmentTerm", 1, 100);
        double expense = number(r, "monthlyExpense", 1, 1e12);
        double roi = number(r, "expectedReturnonInvestment", 0, 100) / 100;
        double inflation = number(r, "expectedRateofInflation", 0, 100) / 100;
        double saved = optional(r, "currentSavings");
        double years = retireAge - age;
        double retiredYears = p.get("lifeExpectancy").getAsDouble() - retireAge;
        if (years <= 0 || retiredYears <= 0) {
            throw new Refused("the retirement age must lie between the age and " + p.get("lifeExpectancy").getAsInt());
        }
        double monthly = expense * Math.pow(1 + inflation, years);
        double post = p.get("postRetirementReturn").getAsDouble() / 100;
        double corpus = 0;
        for (int k = 0; k < retiredYears; k++) {
            corpus += 12 * monthly * Math.pow((1 + inflation) / (1 + post), k);
        }
        JsonObject out = new JsonObject();
        amount(out, "retirementExpenditure", "retirementExpenditureSuffix", monthly);
        amount(out, "retirementCorpus", "retirementCorpusSuffix", corpus);
        investments(out, "retirementRequired", corpus - saved * Math.pow(1 + roi, years), roi, term, years);
        return out;
    }

    static JsonObject childEducation(JsonObject r) {
        text(r, "childName");
        text(r, "childAspiration");
        double years = number(r, "educationAge", 1, 50);
        double cost = number(r, "currentCost", 1, 1e12);
        double saved = optional(r, "currentSavings");
        double term = number(r, "investmentTerm", 1, 50);
        double roi = number(r, "expectedReturnonInvestment", 0, 100) / 100;
        double inflation = number(r, "expectedRateofInflation", 0, 100) / 100;
        double futureCost = cost * Math.pow(1 + inflation, years);
        JsonObject out = new JsonObject();
        amount(out, "requiredSavings", "requiredSavingsSuffix", futureCost);
        investments(out, "required", futureCost - saved * Math.pow(1 + roi, years), roi, term, years);
        return out;
    }

    /** A sum invested each period (at its start) for the term: what goes in and what it grows to. */
    static JsonObject marriage(JsonObject r) {
        double installment = number(r, "inputInvestmentAmount", 1, 1e12);
        double term = number(r, "investmentTerm", 1, 50);
        double roi = number(r, "expectedReturnonInvestment", 0, 100) / 100;
        String frequency = text(r, "radiovalue");
        int perYear;
        if (frequency.equals("Yearly")) {
            perYear = 1;
        } else if (frequency.equals("Montly") || frequency.equals("Monthly")) {
            perYear = 12;
        } else {
            throw new Refused("unknown investment frequency: " + frequency);
        }
        double periods = term * perYear;
        double rate = roi / perYear;
        JsonObject out = new JsonObject();
        amount(out, "totalInvestmentAmount", "totalInvestmentAmountSuffix", installment * periods);
        amount(out, "maturityAmount", "maturityAmountSuffix", installment * annuity(rate, periods) * (1 + rate));
        return out;
    }

    /**
     * What closes the gap by the goal: yearly or monthly sums over the term (at most the years to
     * the goal), left to grow until the goal, or one sum today.
     */
    private static void investments(JsonObject out, String prefix, double gap, double roi, double term, double years) {
        gap = Math.max(0, gap);
        double paying = Math.min(term, years);
        double growth = Math.pow(1 + roi, years - paying);
        out.addProperty(prefix + "MonthlyInvestment", String.valueOf(Math.round(gap / (annuity(roi / 12, paying * 12) * growth))));
        out.addProperty(prefix + "YearlyInvestment", String.valueOf(Math.round(gap / (annuity(roi, paying) * growth))));
        out.addProperty(prefix + "OneTimeInvestment", String.valueOf(Math.round(gap / Math.pow(1 + roi, years))));
    }

    /** The future value of 1 paid at the end of each of n periods. */
    private static double annuity(double rate, double n) {
        return rate == 0 ? n : (Math.pow(1 + rate, n) - 1) / rate;
    }

    /** An amount in crore or lakh (two decimals), or in rupees below a lakh. */
    private static void amount(JsonObject out, String key, String suffixKey, double rupees) {
        if (rupees >= 1e7) {
            out.addProperty(key, String.format(java.util.Locale.ROOT, "%.2f", rupees / 1e7));
            out.addProperty(suffixKey, "Crore");
        } else if (rupees >= 1e5) {
            out.addProperty(key, String.format(java.util.Locale.ROOT, "%.2f", rupees / 1e5));
            out.addProperty(suffixKey, "Lakh");
        } else {
            out.addProperty(key, String.valueOf(Math.round(rupees)));
            out.addProperty(suffixKey, "");
        }
    }

    private static String text(JsonObject r, String key) {
        JsonElement e = r.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().trim().isEmpty()) {
            throw new Refused(key + " is required");
        }
        return e.getAsString().trim();
    }

    private static double number(JsonObject r, String key, double min, double max) {
        double value;
        try {
            value = Double.parseDouble(text(r, key).replace(",", ""));
        } catch (NumberFormatException e) {
            throw new Refused(key + " is not a number");
        }
        if (!(value >= min && value <= max)) {
            throw new Refused(key + " must lie between " + min + " and " + max);
        }
        return value;
    }

    /** An amount the form may leave empty (nothing saved yet). */
    private static double optional(JsonObject r, String key) {
        JsonElement e = r.get(key);
        return e == null || e.isJsonNull() || e.getAsString().trim().isEmpty() ? 0 : number(r, key, 0, 1e12);
    }

    // ---- branches ----

    /** All branches for "null" or nothing, else those modified on or after the date (dd-MM-yyyy). */
    static JsonArray branchesSince(JsonArray branches, String since) {
        if (since == null || since.isEmpty() || since.equals("null")) {
            return branches;
        }
        String from;
        try {
            from = LocalDate.parse(since, DateTimeFormatter.ofPattern("dd-MM-uuuu")).toString();
        } catch (DateTimeParseException e) {
            throw new Refused("lastModifiedDate must be dd-MM-yyyy: " + since);
        }
        JsonArray changed = new JsonArray();
        for (JsonElement b : branches) {
            if (b.getAsJsonObject().get("modifiedDate").getAsString().compareTo(from) >= 0) {
                changed.add(b);
            }
        }
        return changed;
    }

    // ---- fitness ----

    static JsonObject uploadFitness(JsonObject r) {
        String clientId = text(r, "clientId");
        JsonElement list = r.get("stepsCounts");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new Refused("stepsCounts is required");
        }
        Map<String, JsonObject> checked = new TreeMap<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject day = e.getAsJsonObject();
            LocalDate date;
            try {
                date = LocalDate.parse(text(day, "stepsCountDate"));
            } catch (DateTimeParseException ex) {
                throw new Refused("stepsCountDate must be yyyy-MM-dd");
            }
            if (date.isAfter(LocalDate.now())) {
                throw new Refused("stepsCountDate lies in the future: " + date);
            }
            number(day, "stepsCount", 0, 1e6);
            number(day, "distance", 0, 1e6);
            number(day, "calories", 0, 1e5);
            checked.put(date.toString(), day);
        }
        STEPS.computeIfAbsent(clientId, k -> new ConcurrentHashMap<>()).putAll(checked);
        JsonObject out = new JsonObject();
        out.addProperty("daysKept", checked.size());
        return out;
    }

    // ---- HTTP ----

    private static JsonObject success(JsonElement body) {
        JsonObject out = new JsonObject();
        out.addProperty("respCode", "200");
        out.addProperty("respMsg", "SUCCESS");
        out.add("respBody", body);
        return out;
    }

    private static JsonObject refusal(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("respCode", "400");
        out.addProperty("respMsg", message);
        return out;
    }
}
