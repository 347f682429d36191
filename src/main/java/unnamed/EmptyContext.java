/*
 * Serializable singleton context set with no elements: lookups return null, removing a key returns
 * the same instance, and folding returns the initial value untouched.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements ContextSet, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override // unnamed.ContextSet
    public final Object fold(Object obj, BinaryOperation binaryOperation) {
        return obj;
    }

    @Override // unnamed.ContextSet
    public final ContextElement get(ContextKey contextKey) {
        // A null key still fails here with NullPointerException, even though no element could
        // match.
        contextKey.getClass();
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override // unnamed.ContextSet
    public final ContextSet minusKey(ContextKey contextKey) {
        contextKey.getClass();
        return this;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
