// Stand-in for ksoap2-android's SoapFault (org.ksoap2), which Maven Central does not serve:
// a SOAP Fault that a server answered with.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public String faultcode;
    public String faultstring;

    public SoapFault(String faultcode, String faultstring) {
        super(faultstring);
        this.faultcode = faultcode;
        this.faultstring = faultstring;
    }
}
