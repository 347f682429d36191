/*
 * A JSON object: its members by name, in the order they were added. get and getField give the
 * member under a name, or null.
 */
package unnamed;

public final class JsonMap extends StateBase {
    public final HashTable members = new HashTable();

    public final StateBase get(String name) {
        return (StateBase) members.get(name);
    }

    public final StateBase getField(String name) {
        return get(name);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof JsonMap && ((JsonMap) o).members.equals(members));
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }
}
