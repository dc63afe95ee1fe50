package xbiz.digiMatch;

/**
 * A ratio between two strings, from 0 to 100.
 */
public interface Ratio {

    int apply(String s1, String s2);

    /**
     * Both strings go through stringFunction before they are compared.
     */
    int apply(String s1, String s2, ToStringFunction<String> stringFunction);
}
