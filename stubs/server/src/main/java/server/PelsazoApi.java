package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The compression SDK's licence and usage server (SOAP 1.1 at /Service.svc, namespace
 * http://tempuri.org/). It is a licence server, so it refuses every client: RegisterJarUser
 * registers no business unit and SaveBulkImagesData records no count. A request without its
 * user name, or for another operation, gets a SOAP Fault.
 */
public final class PelsazoApi {
    private static final String NS = "http://tempuri.org/";

    private PelsazoApi() {
    }

    public static void register(HttpServer http, JsonObject data) {
        http.createContext("/Service.svc", PelsazoApi::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body = StubServer.body(exchange);
        String action = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
        String operation = action.substring(action.lastIndexOf('/') + 1);
        String reply;
        int status = 200;
        if (!"POST".equals(exchange.getRequestMethod()) || !body.contains("<" + operation)) {
            status = 500;
            reply = fault("The SOAPAction does not match the request body.");
        } else if (operation.equals("RegisterJarUser") && field(body, "Username") != null) {
            reply = result(operation, "");
        } else if (operation.equals("SaveBulkImagesData") && field(body, "Username") != null) {
            reply = result(operation, "Licence not valid");
        } else {
            status = 500;
            reply = fault("Unknown operation or missing Username: " + operation.replace("&", "&amp;").replace("<", "&lt;"));
        }
        StubServer.xml(exchange, status, reply);
    }

    private static String field(String body, String name) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + name + "(?:\\s[^>]*)?>([^<]+)</").matcher(body);
        return m.find() && !m.group(1).trim().isEmpty() ? m.group(1).trim() : null;
    }

    private static String result(String operation, String value) {
        return envelope("<" + operation + "Response xmlns=\"" + NS + "\"><" + operation + "Result>" + value
                + "</" + operation + "Result></" + operation + "Response>");
    }

    private static String fault(String message) {
        return envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>" + message + "</faultstring></s:Fault>");
    }

    private static String envelope(String content) {
        return "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>" + content
                + "</s:Body></s:Envelope>";
    }
}
