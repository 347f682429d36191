/*
 * A single shared state value: any EmptyState equals any other, and all share the class's hash
 * code.
 */
package unnamed;

public final class EmptyState extends StateBase {
    public static final EmptyState INSTANCE = new EmptyState();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof EmptyState;
    }

    @Override
    public final int hashCode() {
        return EmptyState.class.hashCode();
    }
}
