/*
 * An item keyed by a name (the key a reference map files it under).
 */
package unnamed;

public final class PriorityItem {
    public final String key;
    public final Object value;

    public PriorityItem(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
