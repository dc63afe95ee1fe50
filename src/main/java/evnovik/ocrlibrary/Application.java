package evnovik.ocrlibrary;

/**
 * The library's string look-up. Its callers pass keys in place of their texts; the table that
 * held those texts is not in the project (every call passes an empty key), so a key is handed
 * back as it is. qqEehuEq and decodeString are the two names the callers use for it.
 */
public class Application {

    /**
     * Returns the key unchanged, so a null key comes back null.
     */
    public static String qqEehuEq(String key) {
        return key;
    }

    public static String decodeString(String key) {
        return key;
    }
}
