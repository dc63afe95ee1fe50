package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the insurer's back end: one JDK HttpServer on 127.0.0.1 answering the app's REST and
 * SOAP calls from the JSON files in the data folder. Each area class registers its own contexts.
 * The JVM system property ipru.server.url is the one registry shared by every class loader.
 */
public class StubServer {

    public static final String URL_PROPERTY = "ipru.server.url";

    /** Every area's register(HttpServer, JsonObject): add one line per area. */
    static void registerAreas(HttpServer http, JsonObject data) {
        LoginApi.register(http, data);
        MapsApi.register(http, data);
        PelsazoApi.register(http, data);
        VkycApi.register(http, data);
        PolicyApi.register(http, data);
        StatementsApi.register(http, data);
        EDocApi.register(http, data);
        DashboardApi.register(http, data);
        NeedsApi.register(http, data);
    }

    /** Returns the base URL of the running server, starting one (once per JVM) if none answers. */
    public static String ensureStarted() {
        synchronized (URL_PROPERTY) { // an interned literal: the same lock in every class loader
            String url = System.getProperty(URL_PROPERTY);
            if (url != null && answers(url)) {
                return url;
            }
            // started from a daemon thread, so that the server's own threads do not keep the JVM alive
            ExecutorService starter = Executors.newSingleThreadExecutor(DAEMON);
            try {
                url = "http://localhost:" + starter.submit(() -> start(Integer.getInteger("ipru.server.port", 0))).get();
            } catch (Exception e) {
                throw new IllegalStateException("stub server did not start", e);
            } finally {
                starter.shutdown();
            }
            System.setProperty(URL_PROPERTY, url);
            return url;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.setProperty(URL_PROPERTY, "http://localhost:" + port);
        System.out.println("stub server on http://localhost:" + port);
        Thread.currentThread().join();
    }

    private static final ThreadFactory DAEMON = r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    };

    static int start(int port) throws IOException {
        JsonObject data = loadData(new File(System.getProperty("ipru.server.data", "stubs/server/data")));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // the HTTPS services listen one port above (api.API derives their address so): when any port
        // will do, one is taken whose neighbour is free
        while (port == 0 && !isFree(http.getAddress().getPort() + 1)) {
            http.stop(0);
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        }
        registerAreas(http, data);
        http.setExecutor(Executors.newCachedThreadPool(DAEMON));
        http.start();
        return http.getAddress().getPort();
    }

    private static boolean isFree(int port) {
        try (ServerSocket socket = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"))) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean answers(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url + "/").openConnection();
            c.setConnectTimeout(1000);
            c.setReadTimeout(3000);
            c.getResponseCode();
            c.disconnect();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The top-level members of every *.json in dir, in file-name order (a later file wins a clash). */
    static JsonObject loadData(File dir) throws IOException {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new FileNotFoundException(dir.getAbsolutePath());
        }
        Arrays.sort(files);
        JsonObject data = new JsonObject();
        for (File f : files) {
            String text = new String(Files.readAllBytes(f.toPath()), UTF_8);
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                data.add(e.getKey(), e.getValue());
            }
        }
        return data;
    }

    // ---- the app's resources: the shared key and the server's status texts ----

    private static Map<String, String> strings;

    /** A string of src/main/res/values/*.xml (relative to the working directory), or fallback. */
    public static synchronized String resString(String name, String fallback) {
        if (strings == null) {
            strings = new HashMap<>();
            File[] files = new File("src/main/res/values").listFiles((d, n) -> n.endsWith(".xml"));
            for (File f : files == null ? new File[0] : files) {
                try {
                    NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f)
                            .getElementsByTagName("string");
                    for (int i = 0; i < list.getLength(); i++) {
                        Element e = (Element) list.item(i);
                        strings.put(e.getAttribute("name"), e.getTextContent());
                    }
                } catch (Exception e) {
                    System.err.println("StubServer: " + f + ": " + e);
                }
            }
        }
        return strings.getOrDefault(name, fallback);
    }

    // ---- Blowfish as utils.EncryptionBlowfish: ECB, PKCS5 padding, Base64, URL-encoded or not ----

    private static Cipher cipher(int mode) throws Exception {
        String key = resString("ENCRYPTION_KEY", null);
        if (key == null) {
            throw new IllegalStateException("ENCRYPTION_KEY not found in src/main/res/values");
        }
        Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(UTF_8), "Blowfish"));
        return cipher;
    }

    /** The plain text of a value the app encrypted (URL-encoded or not); "" for empty or undecodable. */
    public static String decrypt(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "";
        }
        try {
            String base64 = value.indexOf('%') >= 0 ? URLDecoder.decode(value, "UTF-8") : value;
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(base64.trim())), UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    public static String encryptWithoutEncode(String value) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(value.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP ----

    public interface Handler {
        void handle(HttpExchange ex) throws Exception;
    }

    /** Creates a context whose failures are logged and answered with a 500. */
    public static void context(HttpServer http, String path, Handler handler) {
        http.createContext(path, ex -> {
            try {
                handler.handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    reply(ex, 500, "text/plain", String.valueOf(e));
                } catch (IOException ignored) {
                    // headers already sent
                }
            } finally {
                ex.close();
            }
        });
    }

    public static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), UTF_8);
    }

    /** The query string's (or a form body's) name=value pairs, URL-decoded. */
    public static Map<String, String> params(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return map;
    }

    public static void reply(HttpExchange ex, int code, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void json(HttpExchange ex, int code, JsonElement json) throws IOException {
        reply(ex, code, "application/json", json.toString());
    }

    public static void text(HttpExchange ex, int code, String text) throws IOException {
        reply(ex, code, "text/plain", text);
    }

    public static void xml(HttpExchange ex, int code, String xml) throws IOException {
        reply(ex, code, "text/xml", xml);
    }

    // ---- SOAP 1.1 ----

    /** A SOAP call: the method element's local name and namespace and its child values (null if nil). */
    public static final class SoapCall {
        public final String method;
        public final String namespace;
        public final Map<String, String> args = new HashMap<>();

        SoapCall(String method, String namespace) {
            this.method = method;
            this.namespace = namespace;
        }

        public String arg(int n) {
            return args.get("arg" + n);
        }
    }

    public static SoapCall parseSoap(String envelope) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(envelope)));
        Element body = null;
        for (Element e = firstElement(doc.getDocumentElement().getFirstChild()); e != null; e = firstElement(e.getNextSibling())) {
            if ("Body".equals(e.getLocalName())) {
                body = e;
            }
        }
        Element method = body == null ? null : firstElement(body.getFirstChild());
        if (method == null) {
            throw new IllegalArgumentException("no SOAP body element");
        }
        SoapCall call = new SoapCall(method.getLocalName(), method.getNamespaceURI());
        for (Element arg = firstElement(method.getFirstChild()); arg != null; arg = firstElement(arg.getNextSibling())) {
            boolean nil = "true".equals(attribute(arg, "nil")) || "true".equals(attribute(arg, "null"));
            call.args.put(arg.getLocalName(), nil ? null : arg.getTextContent());
        }
        return call;
    }

    private static Element firstElement(Node n) {
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static String attribute(Element e, String localName) {
        for (int i = 0; i < e.getAttributes().getLength(); i++) {
            Node a = e.getAttributes().item(i);
            if (localName.equals(a.getLocalName())) {
                return a.getNodeValue();
            }
        }
        return null;
    }

    /** Answers a call with a methodResponse element whose first child return holds text. */
    public static void soapReply(HttpExchange ex, SoapCall call, String text) throws IOException {
        String ns = call.namespace == null ? "" : escape(call.namespace);
        xml(ex, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body>"
                + "<ns2:" + call.method + "Response xmlns:ns2=\"" + ns + "\"><return>" + escape(text) + "</return>"
                + "</ns2:" + call.method + "Response></S:Body></S:Envelope>");
    }

    public static void soapFault(HttpExchange ex, String message) throws IOException {
        xml(ex, 500, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body><S:Fault>"
                + "<faultcode>S:Client</faultcode><faultstring>" + escape(message) + "</faultstring>"
                + "</S:Fault></S:Body></S:Envelope>");
    }

    public static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
