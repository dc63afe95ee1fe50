// Stand-in for ksoap2-android's org.ksoap2.SoapEnvelope (not served by Maven Central): the outgoing
// and incoming bodies. Callers pass VER11, the only version written, so the version is not kept.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
    }
}
