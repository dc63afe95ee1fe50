package com.weldazo.apis.utils;

import com.weldazo.util.GeoPoint;

import java.util.ArrayList;

/**
 * PolylineCodec provides an utility to decode google maps format encoding to list of GeoPoints / Polyline.
 *
 */
public final class PolylineCodec {

    /**
     * Encode signed number according to google maps standards.
     */
    private static StringBuffer encodeSigned(int number) {
        // Zigzag step: shifting left one bit frees bit 0 for the sign, and negatives are inverted.
        // For example -1 becomes 1 and 1 becomes 2.
        number = (number < 0) ? ~(number << 1) : (number << 1);
        return encodeUnsigned(number);
    }

    /**
     * Encodes unsigned number for google map format.
     */
    private static StringBuffer encodeUnsigned(int number) {
        StringBuffer sb = new StringBuffer();
        // Emits 5-bit groups, least significant first. Bit 0x20 marks that more groups follow, and
        // adding 63 keeps every character printable.
        while (number >= 0x20) {
            sb.append((char)((0x20 | (number & 0x1f)) + 63));
            number >>= 5;
        }
        sb.append((char)(number + 63));
        return sb;
    }

    /**
     * Encodes a list of GeoPoints into Google Polyline format. <br />
     * Each coordinate of a GeoPoint is divided by the given precision.
     *
     * @param points List of GeoPoints to encode.
     * @return String containing the encoded latitude and longitude coordinates.
     */
    private static String encodePoints(final ArrayList<GeoPoint> points, int precision) {
        // Each point is stored as its difference from the previous point, with the first point
        // measured from (0,0).
        StringBuffer encodedPoints = new StringBuffer();
        int lat = 0, lng = 0;

        for (GeoPoint point : points) {
            // Integer division truncates toward zero; with precision 10, a latitude in E6 units
            // becomes E5.
            int latE5 = point.getLatitudeE6() / precision;
            int lngE5 = point.getLongitudeE6() / precision;

            // Encode the differences between the points
            encodedPoints.append(encodeSigned(latE5 - lat));
            encodedPoints.append(encodeSigned(lngE5 - lng));
            lat = latE5;
            lng = lngE5;
        }
        return encodedPoints.toString();
    }



    /**
     * Decodes an encoded path string into a list of Geopoints. <br />
     *
     * @param encodedPath String with encoded coordinates.
     * @param precision Factor each decoded coordinate is multiplied with
     * @return List with decodedPoints.
     */
    private static ArrayList<GeoPoint> decodePoints(final String encodedPath, int precision,boolean isElevation) {
        int len = encodedPath.length();

        // len/3 is only a capacity guess, since each point takes at least two characters.
        final ArrayList<GeoPoint> path = new ArrayList<GeoPoint>(len / 3);
        int index = 0;
        int lat = 0;
        int lng = 0;
        int alt = 0;

        // The input must be well-formed; a truncated final group throws
        // StringIndexOutOfBoundsException from charAt.
        while (index < len) {
            int result = 0;
            int shift = 0;
            int b;
            do {
                b = encodedPath.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);

            // Undoes the zigzag: an odd value means the delta was negative.
            int dLat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dLat;

            shift = 0;
            result = 0;
            do {
                b = encodedPath.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);

            int dLng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dLng;

            // When the flag is set, each point carries a third delta-encoded value for altitude.
            if(isElevation)
            {
                shift = 0;
                result = 0;
                do {

                    b = encodedPath.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);

                int dAlt = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
                alt += dAlt;
            }
            // Altitude is divided by 100 using integer division, so any remainder is dropped.
            path.add(new GeoPoint(lat * precision, lng * precision,alt/100));
        }
        return path;
    }
}
