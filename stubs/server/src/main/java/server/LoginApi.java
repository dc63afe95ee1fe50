package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static server.PolicyApi.str;

/**
 * The login SOAP service (customerlogin/api/*Task): password login, the e-mail/mobile lookup and OTP of
 * the OTP login, and the PIN set, check and delete. Every argN arrives Blowfish-encrypted. Replies are
 * the text the app parses, "anyType{key=value; ...; }"; statuses are the app's R.string texts.
 * State (PINs per client and device, OTPs) lives in memory.
 */
public class LoginApi {

    public static final String PATH = "/soap/authenticate";
    static final long OTP_LIFETIME_MS = 10 * 60 * 1000L;

    private static JsonArray customers = new JsonArray();
    private static final Map<String, String> pins = new ConcurrentHashMap<>();       // clientId|device -> PIN
    private static final Map<String, String> lastDevice = new ConcurrentHashMap<>(); // clientId -> device
    private static final Map<String, String> otps = new ConcurrentHashMap<>();       // clientId -> OTP|expiry
    private static final SecureRandom random = new SecureRandom();

    public static void register(HttpServer http, JsonObject data) {
        customers = data.getAsJsonArray("customers");
        StubServer.context(http, PATH, ex -> {
            StubServer.SoapCall call = StubServer.parseSoap(StubServer.body(ex));
            String[] a = new String[7];
            for (int i = 0; i < a.length; i++) {
                a[i] = StubServer.decrypt(call.arg(i));
            }
            String reply;
            switch (call.method) {
                case "userAuthenticationWs": reply = login(a[0], a[1], a[3], a[4]); break;
                case "setUserPinWs": reply = setPin(a[0], a[1], a[2], a[3], a[4], a[5]); break;
                case "userPinAuthenticationWs": reply = checkPin(a[0], a[2], a[3], a[4], a[5]); break;
                case "deleteUserPinWs": reply = deletePin(a[0], a[1]); break;
                case "getUserDetailsByEmailAndMobile": reply = userDetails(a[0]); break;
                case "generateOtpForTablet": reply = generateOtp(a[0], a[1], a[2], a[3], a[4]); break;
                case "setPinForLoginViaOtpCustomer": reply = setOtpPin(a[0], a[1], a[2], a[3], a[4], a[5], a[6]); break;
                case "authenticatePinForLoginViaOtpCustomer": reply = checkOtpPin(a[0], a[1], a[2], a[3], a[4], a[5], a[6]); break;
                default:
                    StubServer.soapFault(ex, "Unknown method " + call.method);
                    return;
            }
            StubServer.soapReply(ex, call, reply);
        });
    }

    // userAuthenticationWs: arg0 user id, arg1 password, arg2 device, arg3 role, arg4 dob
    static String login(String userId, String password, String role, String dob) {
        String error = loginError(userId, password, role, dob);
        if (error != null) {
            return error;
        }
        JsonObject c = find(userId, dob).get(0);
        return "anyType{custClientId=" + str(c, "clientId") + "; errorCode=0; loggedin_user_emailid=" + str(c, "email")
                + "; loggedin_user_mobilenum=" + str(c, "mobile") + "; role=" + str(c, "role") + "; status="
                + status("login_successful", "Login Successful") + "; token=" + token() + "; username=" + str(c, "name") + "; }";
    }

    /** The failure reply of a password check, or null when the id (and dob) name one client with that password. */
    private static String loginError(String userId, String password, String role, String dob) {
        if (userId.isEmpty() || !"Customer".equalsIgnoreCase(role)) {
            return fail("101", "Role or user id missing", status("invalid_login_request", "Invalid Login Request"));
        }
        List<JsonObject> found = find(userId, dob);
        if (found == null) {
            return fail("102", "Date of birth does not match", status("invalid_dob", "Invalid Date of Birth"));
        }
        if (found.size() > 1) {
            return fail("103", "Several clients share this id", status("multiple_clients_found", "Multiple Clients Found"));
        }
        if (found.isEmpty() || !str(found.get(0), "password").equals(password)) {
            return fail("104", "Wrong user id or password", status("invalid_username_password", "Invalid Username or Password"));
        }
        return null;
    }

    // setUserPinWs: arg0 user id, arg1 password, arg2 device, arg3 role, arg4 pin, arg5 dob
    static String setPin(String userId, String password, String device, String role, String pin, String dob) {
        String error = loginError(userId, password, role, dob);
        if (error != null) {
            return error;
        }
        return storePin(find(userId, dob).get(0), device, pin, status("pin_successful", "PIN Set Successfully"));
    }

    // userPinAuthenticationWs: arg0 user id, arg1 password (not checked: the PIN is the credential), arg2 device,
    // arg3 role, arg4 pin, arg5 dob
    static String checkPin(String userId, String device, String role, String pin, String dob) {
        List<JsonObject> found = find(userId, dob);
        if (!"Customer".equalsIgnoreCase(role) || found == null || found.isEmpty()) {
            return fail("104", "Unknown user", status("invalid_username_password", "Invalid Username or Password"));
        }
        if (found.size() > 1) {
            return fail("103", "Several clients share this id", status("multiple_records_found", "Multiple Records Found"));
        }
        return matchPin(found.get(0), device, pin);
    }

    // deleteUserPinWs: arg0 user id, arg1 role
    static String deletePin(String userId, String role) {
        List<JsonObject> found = find(userId, "");
        if (!"Customer".equalsIgnoreCase(role) || found == null || found.isEmpty()) {
            return fail("104", "Unknown user", status("invalid_username_password", "Invalid Username or Password"));
        }
        for (JsonObject c : found) {
            pins.keySet().removeIf(k -> k.startsWith(str(c, "clientId") + "|"));
            lastDevice.remove(str(c, "clientId"));
        }
        return "anyType{errorCode=0; reason=PIN deleted; status=PIN Deleted Successfully; }";
    }

    // getUserDetailsByEmailAndMobile: arg0 the e-mail or mobile (upper-cased by the app)
    static String userDetails(String emailOrMobile) {
        StringBuilder list = new StringBuilder();
        for (JsonElement e : customers) {
            JsonObject c = e.getAsJsonObject();
            if (!emailOrMobile.isEmpty() && (emailOrMobile.equalsIgnoreCase(str(c, "email")) || emailOrMobile.equals(str(c, "mobile")))) {
                list.append("ipruUserDataList=anyType{custClientId=").append(str(c, "clientId"))
                        .append("; dateOfBirth=").append(str(c, "dateOfBirth"))
                        .append("; loggedin_user_emailid=").append(str(c, "email"))
                        .append("; loggedin_user_mobilenum=").append(str(c, "mobile"))
                        .append("; role=").append(str(c, "role")).append("; }; ");
            }
        }
        return list.length() == 0 ? "anyType{reason=No customer with this e-mail or mobile; status=Failure; }"
                : "anyType{" + list + "}";
    }

    // generateOtpForTablet: arg0 e-mail, arg1 date of birth, arg2 mobile, arg3 client id, arg4 role
    static String generateOtp(String email, String dob, String mobile, String clientId, String role) {
        JsonObject c = PolicyApi.customer(clientId);
        if (c == null || !"Customer".equalsIgnoreCase(role) || !mobile.equals(str(c, "mobile"))
                || !(email.isEmpty() || email.equalsIgnoreCase(str(c, "email"))) || !sameDate(c, dob)) {
            return "anyType{reason=Client details do not match; status=Failure; }";
        }
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(clientId, otp + "|" + (System.currentTimeMillis() + OTP_LIFETIME_MS));
        return "anyType{generatedOTP=" + otp + "; otpEmail=" + str(c, "email") + "; otpMobileNo=" + str(c, "mobile")
                + "; reason=OTP sent to the registered e-mail and mobile; status=Success; }";
    }

    /** The OTP last issued to a client while it is valid, else null. */
    public static String liveOtp(String clientId) {
        String entry = otps.get(clientId);
        if (entry == null || Long.parseLong(entry.substring(entry.indexOf('|') + 1)) < System.currentTimeMillis()) {
            return null;
        }
        return entry.substring(0, entry.indexOf('|'));
    }

    // setPinForLoginViaOtpCustomer: arg0 login id, arg1 e-mail, arg2 mobile, arg3 dob, arg4 pin, arg5 device, arg6 client id
    static String setOtpPin(String loginId, String email, String mobile, String dob, String pin, String device, String clientId) {
        JsonObject c = otpClient(loginId, email, mobile, dob, clientId);
        if (c == null) {
            return fail("104", "Client details do not match", status("invalid_username_password", "Invalid Username or Password"));
        }
        if (liveOtp(clientId) == null) {
            return fail("105", "No valid OTP for this client", "OTP Expired");
        }
        otps.remove(clientId);
        return storePin(c, device, pin, status("pin_successful_new", "PIN Created Successfully"));
    }

    // authenticatePinForLoginViaOtpCustomer: the same arguments as setPinForLoginViaOtpCustomer
    static String checkOtpPin(String loginId, String email, String mobile, String dob, String pin, String device, String clientId) {
        JsonObject c = otpClient(loginId, email, mobile, dob, clientId);
        if (c == null) {
            return fail("104", "Client details do not match", status("invalid_username_password", "Invalid Username or Password"));
        }
        return matchPin(c, device, pin);
    }

    private static String storePin(JsonObject c, String device, String pin, String okStatus) {
        if (!pin.matches("\\d{4}")) {
            return fail("106", "A PIN has 4 digits", "Invalid PIN");
        }
        pins.put(str(c, "clientId") + "|" + device, pin);
        lastDevice.put(str(c, "clientId"), device);
        return "anyType{errorCode=0; reason=PIN set; status=" + okStatus + "; token=" + token() + "; }";
    }

    private static String matchPin(JsonObject c, String device, String pin) {
        String clientId = str(c, "clientId");
        String stored = pins.get(clientId + "|" + device);
        if (stored == null) {
            return fail("107", "No PIN set on this device", status("user_different_device", "User Registered On Different Device"));
        }
        if (!stored.equals(pin)) {
            return fail("108", "Wrong PIN", status("pin_unmatch_error", "PIN Does Not Match"));
        }
        String reason = device.equals(lastDevice.put(clientId, device)) ? "Valid PIN"
                : status("user_logged_from_other_device", "User Logged In From Other Device");
        return "anyType{errorCode=0; reason=" + reason + "; status=" + status("pin_matched", "PIN Matched")
                + "; token=" + token() + "; }";
    }

    // ---- customers ----

    /** Clients whose user id, e-mail or mobile is id, narrowed by dob when given; null when dob matches none. */
    static List<JsonObject> find(String id, String dob) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : customers) {
            JsonObject c = e.getAsJsonObject();
            if (identifies(c, id)) {
                found.add(c);
            }
        }
        if (dob.isEmpty() || found.isEmpty()) {
            return found;
        }
        found.removeIf(c -> !sameDate(c, dob));
        return found.isEmpty() ? null : found;
    }

    private static boolean identifies(JsonObject c, String id) {
        return !id.isEmpty() && (id.equalsIgnoreCase(str(c, "userId")) || id.equalsIgnoreCase(str(c, "email")) || id.equals(str(c, "mobile")));
    }

    /** The client of an OTP login, when every detail given (all but the client id may be empty) is its own. */
    private static JsonObject otpClient(String loginId, String email, String mobile, String dob, String clientId) {
        JsonObject c = PolicyApi.customer(clientId);
        boolean ok = c != null && (loginId.isEmpty() || identifies(c, loginId))
                && (email.isEmpty() || email.equalsIgnoreCase(str(c, "email")))
                && (mobile.isEmpty() || mobile.equals(str(c, "mobile"))) && (dob.isEmpty() || sameDate(c, dob));
        return ok ? c : null;
    }

    /** dob as yyyy-MM-dd or dd/MM/yyyy against the client's yyyy-MM-dd. */
    private static boolean sameDate(JsonObject c, String dob) {
        String iso = dob.matches("\\d{2}/\\d{2}/\\d{4}") ? dob.substring(6) + "-" + dob.substring(3, 5) + "-" + dob.substring(0, 2) : dob;
        return iso.equals(str(c, "dateOfBirth"));
    }

    private static String token() {
        return String.format("%032x", new java.math.BigInteger(128, random));
    }

    private static String fail(String errorCode, String reason, String status) {
        return "anyType{errorCode=" + errorCode + "; reason=" + reason + "; status=" + status + "; }";
    }

    private static String status(String name, String fallback) {
        return StubServer.resString(name, fallback);
    }
}
