package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.xml.parsers.DocumentBuilderFactory;

import static server.PolicyApi.str;

/**
 * Document upload back end: the application-number check (SOAP authenticate) and the legacy SOAP
 * document upload, both over HTTPS, and the REST calls of the OCR and upload screens (image and PDF
 * upload, data matching, video KYC result) under /customer/. Known application numbers come from
 * data/edoc.json ("edoc"); uploads are kept in memory per application.
 * <p>
 * The HTTPS listener starts one port above the HTTP one (where api.API looks for it) with the key
 * and the two-certificate chain of data/edoc-server.p12. The chain's
 * issuer is the certificate the app bundles (assets/ipru_ca.cer). As a device trusts the issuer of a
 * real server's certificate, this process's default HTTPS trust gets that issuer added to the JVM's
 * own CAs.
 */
public final class EDocApi {
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** What the server keeps of one uploaded document. */
    private static final class Upload {
        final String fileName;
        final boolean ocr;
        final boolean readable;

        Upload(String fileName, boolean ocr, boolean readable) {
            this.fileName = fileName;
            this.ocr = ocr;
            this.readable = readable;
        }
    }

    private static final Map<String, List<Upload>> UPLOADS = new ConcurrentHashMap<>();

    private EDocApi() {
    }

    public static void register(HttpServer http, JsonObject data) {
        JsonObject edoc = data.getAsJsonObject("edoc");
        StubServer.context(http, "/customer/ocrDocumentUpload", ex -> upload(ex, edoc, false));
        StubServer.context(http, "/customer/ocrDocumentUploadPdf", ex -> upload(ex, edoc, true));
        StubServer.context(http, "/customer/ocrDocumentUploadVideoKyc", ex -> videoKyc(ex, edoc));
        StubServer.context(http, "/customer/ocrDataMatching", ex -> dataMatching(ex, edoc));
        try {
            startHttps(edoc, http.getAddress().getPort() + 1);
        } catch (Exception e) {
            throw new IllegalStateException("EDocApi: HTTPS listener not started", e);
        }
    }

    // ---- HTTPS: SOAP authenticate and updateDetails ----

    private static void startHttps(JsonObject edoc, int port) throws Exception {
        File dataDir = new File(System.getProperty("ipru.server.data", "stubs/server/data"));
        char[] password = edoc.get("keyStorePassword").getAsString().toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dataDir, edoc.get("keyStore").getAsString()))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keyStore, password);
        SSLContext serverContext = SSLContext.getInstance("TLS", "SunJSSE");
        serverContext.init(kmf.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        StubServer.context(https, "/soap/appNumberVerification", ex -> soap(ex, edoc));
        StubServer.context(https, "/soap/documentUpload", ex -> soap(ex, edoc));
        https.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-https");
            t.setDaemon(true);
            return t;
        }));
        https.start();

        Certificate[] chain = keyStore.getCertificateChain(keyStore.aliases().nextElement());
        trustIssuer((X509Certificate) chain[chain.length - 1]);
    }

    private static void trustIssuer(X509Certificate issuer) throws Exception {
        TrustManagerFactory system = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        system.init((KeyStore) null);
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        int n = 0;
        for (X509Certificate ca : ((X509TrustManager) system.getTrustManagers()[0]).getAcceptedIssuers()) {
            trusted.setCertificateEntry("ca" + n++, ca);
        }
        trusted.setCertificateEntry("ipru-stand-in-ca", issuer);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        tmf.init(trusted);
        SSLContext clientContext = SSLContext.getInstance("TLS", "SunJSSE");
        clientContext.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());
    }

    /**
     * authenticate: a known application number with a date d/M/yyyy and source NEO gives E00, an
     * unknown number E01, a bad date or source E02. updateDetails: a known number with a readable
     * file of allowed size gives E00 (and is kept), else E01. Anything else is a SOAP Fault.
     */
    private static void soap(HttpExchange ex, JsonObject edoc) throws Exception {
        Element method = soapMethod(StubServer.body(ex));
        Map<String, String> args = new HashMap<>();
        for (Node n = method.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                args.putIfAbsent(n.getLocalName(), n.getTextContent());
            }
        }
        String appNo = args.get("applicationNo") != null ? args.get("applicationNo") : args.get("appNo");
        String result;
        if ("authenticate".equals(method.getLocalName()) && ex.getRequestURI().getPath().endsWith("/appNumberVerification")) {
            if (appNo == null || args.get("dateOfBirth") == null) {
                fault(ex, "applicationNo and dateOfBirth are required");
                return;
            }
            if (!isKnown(edoc, appNo)) {
                result = "E01";
            } else if (!isDate(args.get("dateOfBirth")) || !"NEO".equals(args.get("source"))) {
                result = "E02";
            } else {
                result = "E00";
            }
        } else if ("updateDetails".equals(method.getLocalName()) && ex.getRequestURI().getPath().endsWith("/documentUpload")) {
            byte[] file = decode(args.get("fileContent"));
            String fileName = args.get("filesNames");
            if (appNo == null || !isKnown(edoc, appNo) || fileName == null || file.length <= edoc.get("minUploadBytes").getAsInt()
                    || file.length >= edoc.get("maxUploadBytes").getAsInt()) {
                result = "E01";
            } else {
                keep(appNo, new Upload(fileName, false, isImage(file)));
                result = "E00";
            }
        } else {
            fault(ex, "Unknown operation " + method.getLocalName());
            return;
        }
        String ns = method.getNamespaceURI() == null ? "" : method.getNamespaceURI();
        StubServer.reply(ex, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"" + SOAP_ENV + "\"><s:Body>"
                + "<" + method.getLocalName() + "Response xmlns=\"" + StubServer.escape(ns) + "\"><" + method.getLocalName() + "Result>"
                + result + "</" + method.getLocalName() + "Result></" + method.getLocalName() + "Response></s:Body></s:Envelope>");
    }

    private static Element soapMethod(String envelope) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(envelope))).getDocumentElement();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && "Body".equals(n.getLocalName())) {
                for (Node m = n.getFirstChild(); m != null; m = m.getNextSibling()) {
                    if (m instanceof Element) {
                        return (Element) m;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no SOAP body");
    }

    private static void fault(HttpExchange ex, String message) throws IOException {
        StubServer.reply(ex, 500, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"" + SOAP_ENV + "\"><s:Body><s:Fault>"
                + "<faultcode>s:Client</faultcode><faultstring>" + StubServer.escape(message) + "</faultstring></s:Fault></s:Body></s:Envelope>");
    }

    // ---- REST ----

    /**
     * {"updateDetails": {...}}: the application must be known, the file name appNo_..._.jpg (or .pdf
     * for the PDF call), the content Base64 of an image (or PDF) of allowed size. The reply's
     * "results" holds "SUCCESS: name" or "FAILED: reason".
     */
    private static void upload(HttpExchange ex, JsonObject edoc, boolean pdf) throws IOException {
        JsonObject details = JsonParser.parseString(StubServer.body(ex))
                .getAsJsonObject().getAsJsonObject("updateDetails");
        String appNo = str(details, "appNo");
        String fileName = str(details, "filesNames");
        byte[] file = decode(str(details, "fileContent"));
        String failure = null;
        if (!isKnown(edoc, appNo)) {
            failure = "application number not found";
        } else if (!fileName.startsWith(appNo + "_") || !fileName.endsWith(pdf ? ".pdf" : ".jpg")) {
            failure = "file name does not belong to this application";
        } else if (file.length <= edoc.get("minUploadBytes").getAsInt()) {
            failure = "file too small";
        } else if (file.length >= edoc.get("maxUploadBytes").getAsInt()) {
            failure = "file too large";
        } else if (pdf ? !startsWith(file, "%PDF") : !isImage(file)) {
            failure = pdf ? "not a PDF document" : "not a JPEG or PNG picture";
        }
        JsonArray results = new JsonArray();
        if (failure == null) {
            keep(appNo, new Upload(fileName, "Y".equals(str(details, "ocrStatus")), true));
            results.add("SUCCESS: " + fileName);
        } else {
            results.add("FAILED: " + failure);
        }
        JsonObject body = new JsonObject();
        body.add("results", results);
        StubServer.reply(ex, 200, "application/json", body.toString());
    }

    /** The video KYC result of a known application: received when its status is SUCCESS with a tracking id. */
    private static void videoKyc(HttpExchange ex, JsonObject edoc) throws IOException {
        JsonObject request = JsonParser.parseString(StubServer.body(ex)).getAsJsonObject();
        String appNo = str(request, "appNo");
        if (!isKnown(edoc, appNo)) {
            StubServer.reply(ex, 404, "text/plain", "Application number not found");
            return;
        }
        JsonObject body = new JsonObject();
        boolean complete = "SUCCESS".equals(str(request, "status")) && !str(request, "trackingID").isEmpty();
        body.addProperty("status", complete ? "Video KYC received for " + appNo : "Video KYC not completed for " + appNo);
        StubServer.reply(ex, 200, "application/json", body.toString());
    }

    /**
     * ?appNo=: one row per OCR document uploaded for the application, Verified when its picture was
     * readable; a single Not Verified row when none was uploaded.
     */
    private static void dataMatching(HttpExchange ex, JsonObject edoc) throws IOException {
        String appNo = StubServer.params(ex.getRequestURI().getRawQuery()).getOrDefault("appNo", "");
        if (!isKnown(edoc, appNo)) {
            StubServer.reply(ex, 404, "text/plain", "Application number not found");
            return;
        }
        JsonArray output = new JsonArray();
        for (Upload upload : UPLOADS.getOrDefault(appNo.toUpperCase(), new ArrayList<>())) {
            if (upload.ocr) {
                output.add(row(upload.readable ? "Verified" : "Not Verified", upload.fileName, upload.readable ? "100" : "0",
                        upload.readable ? "" : "The picture could not be read"));
            }
        }
        if (output.size() == 0) {
            output.add(row("Not Verified", "Documents", "0", "No document uploaded for this application"));
        }
        JsonObject body = new JsonObject();
        body.add("output", output);
        StubServer.reply(ex, 200, "application/json", body.toString());
    }

    private static JsonObject row(String result, String dataCompared, String percentage, String msg) {
        JsonObject row = new JsonObject();
        row.addProperty("result", result);
        row.addProperty("dataCompared", dataCompared);
        row.addProperty("percentageOfMatch", percentage);
        row.addProperty("msg", msg);
        return row;
    }

    // ---- helpers ----

    private static boolean isKnown(JsonObject edoc, String appNo) {
        if (appNo != null) {
            for (JsonElement known : edoc.getAsJsonArray("applications")) {
                if (known.getAsString().equalsIgnoreCase(appNo.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void keep(String appNo, Upload upload) {
        UPLOADS.computeIfAbsent(appNo.trim().toUpperCase(), k -> new CopyOnWriteArrayList<>()).add(upload);
    }

    private static boolean isDate(String value) {
        SimpleDateFormat format = new SimpleDateFormat("d/M/yyyy");
        format.setLenient(false);
        try {
            format.parse(value);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** Base64 with or without padding and line breaks; nothing when it is not Base64. */
    private static byte[] decode(String base64) {
        try {
            return base64 == null ? new byte[0] : Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    private static boolean isImage(byte[] file) {
        return (file.length > 3 && (file[0] & 0xFF) == 0xFF && (file[1] & 0xFF) == 0xD8 && (file[2] & 0xFF) == 0xFF)
                || startsWith(file, "\u0089PNG");
    }

    private static boolean startsWith(byte[] file, String magic) {
        byte[] head = magic.getBytes(StandardCharsets.ISO_8859_1);
        if (file.length < head.length) {
            return false;
        }
        for (int i = 0; i < head.length; i++) {
            if (file[i] != head[i]) {
                return false;
            }
        }
        return true;
    }
}
