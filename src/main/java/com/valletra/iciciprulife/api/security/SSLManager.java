/*
 * Pins TLS trust to a certificate bundled in the app's assets, whose asset name comes from a
 * string resource. One shared instance keeps the Context it needs to open the assets, and each
 * call reads and parses the certificate file again. checkSSLCertificate opens a connection and
 * compares the bundled certificate with one from the server's chain. The two socket-factory
 * methods build trust stores that hold only that certificate, one for HttpsURLConnection-style
 * clients and one for Apache HTTP clients. Every failure is logged and turned into false or null
 * instead of an exception.
 */
package com.valletra.iciciprulife.api.security;

import android.content.Context;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.logger.IpruLogger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SSLManager {
    private final String TAG = getClass().getSimpleName();

    private Context context;
    /**
     * Created on the first getInstance call and kept for the life of the process, holding the
     * Context passed at that time.
     */
    private static SSLManager sslManager;

    private SSLManager(Context context) {
        this.context = context;
    }

    /**
     * Contexts passed after the first call are ignored, because the existing instance is returned
     * unchanged.
     */
    public static SSLManager getInstance(Context context) {
        if (sslManager == null) {
            sslManager = new SSLManager(context);
        }
        return sslManager;
    }

    /**
     * Returns true only when the bundled certificate equals the second certificate the server
     * presents. Any exception, such as a failed connect, a one-certificate chain or an unreadable
     * bundled file, yields false.
     */
    public boolean checkSSLCertificate(String accessUrl) {
        boolean isCertValidated = false;
        // This is null when the URL is malformed or the connection is not HTTPS; connect then
        // throws a NullPointerException, which the catch below turns into false.
        HttpsURLConnection urlConnection = getHttpsURLConnection(accessUrl);
        try {
            urlConnection.connect();
            X509Certificate localCertificate = getLocalCertificate();
            // Index 1 is the certificate after the server's own one in the presented chain, so a
            // chain with a single entry throws here.
            X509Certificate serverCertificate = (X509Certificate) urlConnection.getServerCertificates()[1];
            // Certificate equality compares the encoded forms. A null bundled certificate throws
            // here and ends in the catch.
            if (localCertificate.equals(serverCertificate)) {
                IpruLogger.Log(TAG, "HTTP Certificates are same.");
                isCertValidated = true;
            } else {
                IpruLogger.Log(TAG, "HTTP Certificate mismatch");
                isCertValidated = false;
            }
        } catch (Exception e) {
            IpruLogger.e(TAG, "checkSSLCertificate:- " + e.getMessage());
            isCertValidated = false;
        } finally{
            // The disconnect runs on every path, including after a failed connect.
            if (urlConnection != null){
                urlConnection.disconnect();
            }
        }
        return isCertValidated;
    }

    /**
     * Returns null when the bundled certificate cannot be read or any setup step throws, so
     * callers must check the result.
     */
    public SSLSocketFactory getSSLSocketFactory() {

            SSLSocketFactory sslSocketFactory = null;
        try {
            X509Certificate x509Certificate = getLocalCertificate();
            if (x509Certificate != null) {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with a null stream creates an empty store, and entries cannot be added
                // until a store has been loaded.
                keyStore.load(null, null);
                // The bundled certificate is the store's only trust anchor, so a server is trusted
                // only if its chain leads to it.
                keyStore.setCertificateEntry("ca", x509Certificate);

                String algorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(algorithm);
                tmf.init(keyStore);

                SSLContext sslContext = SSLContext.getInstance("TLS");
                // Null key managers and a null random source let the provider pick its defaults;
                // only the trust managers are customized.
                sslContext.init(null, tmf.getTrustManagers(), null);
                sslSocketFactory = sslContext.getSocketFactory();
            }
        } catch (Exception e) {
            IpruLogger.e(TAG, "getSSLSocketFactory:- " + e.getMessage());
        }

            return sslSocketFactory;
    }

    /**
     * Wraps the same single-certificate trust store for Apache HTTP clients and returns null on
     * any failure.
     */
    public org.apache.http.conn.ssl.SSLSocketFactory getApacheSSLSocketFactory() {
        org.apache.http.conn.ssl.SSLSocketFactory sslSocketFactory = null;
        try {
            X509Certificate x509Certificate = getLocalCertificate();
            if (x509Certificate != null) {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", x509Certificate);

                sslSocketFactory = new org.apache.http.conn.ssl.SSLSocketFactory(keyStore);
            }
        } catch (Exception e) {
            IpruLogger.e(TAG, "getSSLSocketFactory:- " + e.getMessage());
        }

        return sslSocketFactory;
    }

    private HttpsURLConnection getHttpsURLConnection(String accessUrl) {
        HttpsURLConnection con = null;
        try {
            URL url = new URL(accessUrl);
            con = (HttpsURLConnection) url.openConnection();
        } catch (Exception ex) {
            IpruLogger.e(TAG, "getHttpsURLConnection:- " + ex.getMessage());
        }
        return con;
    }

    /**
     * Parses one X.509 certificate from the asset named by R.string.CERTIFICATE and returns null
     * if the file is missing or cannot be parsed. The stream is closed in every case.
     */
    private final X509Certificate getLocalCertificate() {
        InputStream caInput = null;
        X509Certificate ca = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            caInput = new BufferedInputStream(context.getAssets().open(context.getString(R.string.CERTIFICATE)));
            ca = (X509Certificate) cf.generateCertificate(caInput);
            IpruLogger.Log(TAG, "Certificate:- " + ca.getSubjectDN());

        } catch (CertificateException e) {
            IpruLogger.e(TAG, "localCertificate:- " + e.getMessage());
        } catch (Exception e) {
            IpruLogger
                    .e(TAG, "localCertificate:- " + e.getMessage());
        } finally {
            if (caInput != null) {
                try {
                    caInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ca;
    }

    /**
     * Works like getLocalCertificate but reads the asset named by R.string.navigator_certificate;
     * nothing in this class calls it.
     */
    public final X509Certificate getNavigatorLocalCertificate() {
        InputStream caInput = null;
        X509Certificate ca = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            caInput = new BufferedInputStream(context.getAssets().open(context.getString(R.string.navigator_certificate)));
            ca = (X509Certificate) cf.generateCertificate(caInput);
            IpruLogger.Log(TAG, "Certificate:- " + ca.getSubjectDN());

        } catch (CertificateException e) {
            IpruLogger.e(TAG, "localCertificate:- " + e.getMessage());
        } catch (Exception e) {
            IpruLogger
                    .e(TAG, "localCertificate:- " + e.getMessage());
        } finally {
            if (caInput != null) {
                try {
                    caInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ca;
    }
}
