// Stand-in for ksoap2-android's PropertyInfo (not served by Maven Central): one named argument of
// a SoapObject.
package org.ksoap2.serialization;

public class PropertyInfo {
    public static final Class STRING_CLASS = String.class;

    public String name;
    /**
     * Null until set in this stub; ksoap2 starts the type at OBJECT_CLASS.
     */
    public Object type;
    public Object value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
