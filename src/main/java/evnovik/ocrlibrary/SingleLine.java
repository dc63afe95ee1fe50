/*
 * Wraps one recognised Text item and exposes its line string, corner points and components. Each
 * getter goes through the same first lookup, invoke_22(this, 2968), followed by a second lookup.
 */
package evnovik.ocrlibrary;

import android.graphics.Point;

import com.google.android.gms.vision.text.Text;

import java.util.List;

public class SingleLine {
    private Text text;

    public String getLine() {

        // The cast throws ClassCastException if the helper returns something that is not a String;
        // the same applies to Point[] and List below.
        return (String) LibApplication.invoke_22(LibApplication.invoke_22( this, 2968), 326);
    }

    public Point[] getPoints() {

        return (Point[]) LibApplication.invoke_94(LibApplication.invoke_22( this, 2968), 942);
    }

    public List getComponents() {

        return (List) LibApplication.invoke_22(LibApplication.invoke_22( this, 2968), 2832);
    }

    public SingleLine(Text text) {

        // The text passed in reaches the object only through this call; the field is not assigned
        // directly here.
        LibApplication.invoke_51( this, text, 2073);

    }
}
