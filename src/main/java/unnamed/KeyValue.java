/*
 * A key and its value, as given to a map builder; a pair (first = key, second = value).
 */
package unnamed;

public final class KeyValue extends ValuePair {
    public KeyValue(Object key, Object value) {
        super(key, value);
    }
}
