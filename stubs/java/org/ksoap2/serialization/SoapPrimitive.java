// Stand-in for ksoap2-android's SoapPrimitive (not served by Maven Central): a response element
// that holds text only; toString() gives the text.
package org.ksoap2.serialization;

public class SoapPrimitive {
    private final Object value;

    public SoapPrimitive(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value == null ? null : value.toString();
    }
}
