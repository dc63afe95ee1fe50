// Stand-in for ksoap2-android's HttpTransportSE (not served by Maven Central): POSTs the envelope
// to the service URL over HttpURLConnection with the SOAPAction header and reads the reply into
// the envelope. A SOAP 1.1 fault comes back with HTTP status 500.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {
    private static final int TIMEOUT_MS = 20000;
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        // A plain SoapEnvelope fails this cast in this stub, unlike ksoap2, which serializes any
        // SoapEnvelope.
        SoapSerializationEnvelope soap = (SoapSerializationEnvelope) envelope;
        byte[] request = soap.createRequestData();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
            // Always text/xml here, unlike ksoap2, which sends application/soap+xml for a SOAP 1.2
            // envelope.
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setFixedLengthStreamingMode(request.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            int status = connection.getResponseCode();
            InputStream in = status == HttpURLConnection.HTTP_INTERNAL_ERROR ? connection.getErrorStream()
                    : status == HttpURLConnection.HTTP_OK ? connection.getInputStream() : null;
            if (in == null) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            try (InputStream body = in) {
                soap.parseResponse(body);
            }
        } finally {
            connection.disconnect();
        }
    }
}
