/*
 * A set of context elements, each stored under its ContextKey: get finds the element under a key
 * (or null), minusKey gives the set without it, fold runs an operation over the elements from an
 * initial value, and plus adds another set's elements, an element of the other set replacing one
 * under the same key.
 */
package unnamed;

public interface ContextSet {
    <R> R fold(R initial, BinaryOperation operation);

    <E extends ContextElement> E get(ContextKey key);

    ContextSet minusKey(ContextKey key);

    default ContextSet plus(ContextSet other) {
        if (other == EmptyContext.INSTANCE) {
            return this;
        }
        return (ContextSet) other.fold(this, new MergeFunction((byte) 1));
    }
}
