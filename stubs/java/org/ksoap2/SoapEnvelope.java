// Stand-in for ksoap2-android's SoapEnvelope (org.ksoap2), which Maven Central does not serve:
// the SOAP version of a call, the body that goes out and the body that comes back.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public int version;
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
