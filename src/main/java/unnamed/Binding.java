/*
 * A key bound to a value (a cursor set mapper's starting entries).
 */
package unnamed;

public final class Binding {
    public final Object key;
    public final Object value;

    public Binding(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
