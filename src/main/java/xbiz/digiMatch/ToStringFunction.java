package xbiz.digiMatch;

/**
 * Turns an item into the string that a Ratio compares.
 *
 * @param <T> Type of the item.
 */
public interface ToStringFunction<T> {

    String apply(T item);
}
