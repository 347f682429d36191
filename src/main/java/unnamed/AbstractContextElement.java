/*
 * Context element that is itself a one-entry ContextSet, keyed by a ContextKey fixed at
 * construction. Lookup and removal compare a given key with this key through uj.a, and plus merges
 * another set into this one by folding it with MergeFunction.
 */
package unnamed;

public abstract class AbstractContextElement
implements ContextElement {
    private final ContextKey key;

    public AbstractContextElement(ContextKey contextKey) {
        this.key = contextKey;
    }

    @Override
    public <R> R fold(R object, BinaryOperation binaryOperation) {
        // Calling getClass() here only forces a NullPointerException on a null argument before any
        // work is done.
        binaryOperation.getClass();
        return (R) binaryOperation.apply(object, this);
    }

    @Override
    public <E extends ContextElement> E get(ContextKey contextKey) {
        contextKey.getClass();
        if (uj.a(this.getKey(), contextKey)) {
            return (E) this;
        }
        return null;
    }

    @Override
    public ContextKey getKey() {
        return this.key;
    }

    @Override
    public ContextSet minusKey(ContextKey object) {
        object.getClass();
        // Removing its own key leaves EmptyContext.INSTANCE, and any other key leaves this element
        // unchanged.
        return uj.a(this.getKey(), object) ? (ContextSet)((Object)EmptyContext.INSTANCE) : this;
    }

    public ContextSet plus(ContextSet contextSet) {
        contextSet.getClass();
        // Adding the empty context changes nothing, so the fold is skipped.
        if (contextSet == EmptyContext.INSTANCE) {
            return this;
        }
        return (ContextSet)contextSet.fold(this, new MergeFunction((byte)1));
    }
}
