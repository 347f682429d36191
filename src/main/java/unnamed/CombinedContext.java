/*
 * A context set of two or more elements, kept as a left-leaning chain: the set on the left plus
 * one element. Lookup walks from the newest element to the oldest; removal rebuilds only the part
 * of the chain that changes; fold visits the elements oldest first.
 */
package unnamed;

public final class CombinedContext implements ContextSet {
    public final ContextSet left;
    public final ContextElement element;

    public CombinedContext(ContextSet left, ContextElement element) {
        this.left = left;
        this.element = element;
    }

    public final ContextElement get(ContextKey key) {
        key.getClass();
        CombinedContext current = this;
        while (true) {
            ContextElement found = (ContextElement) current.element.get(key);
            if (found != null) {
                return found;
            }
            ContextSet next = current.left;
            if (next instanceof CombinedContext) {
                current = (CombinedContext) next;
            } else {
                return (ContextElement) next.get(key);
            }
        }
    }

    public final Object fold(Object initial, BinaryOperation operation) {
        operation.getClass();
        return operation.apply(left.fold(initial, operation), element);
    }

    public final ContextSet minusKey(ContextKey key) {
        key.getClass();
        if (element.get(key) != null) {
            return left;
        }
        ContextSet newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        if (newLeft == EmptyContext.INSTANCE) {
            return element;
        }
        return new CombinedContext(newLeft, element);
    }

    public final ContextSet plus(ContextSet other) {
        other.getClass();
        if (other == EmptyContext.INSTANCE) {
            return this;
        }
        return (ContextSet) other.fold(this, new MergeFunction((byte) 1));
    }

    private int size() {
        int size = 2;
        CombinedContext current = this;
        while (current.left instanceof CombinedContext) {
            current = (CombinedContext) current.left;
            size++;
        }
        return size;
    }

    // Same elements, whatever the order they were added in.
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CombinedContext) || ((CombinedContext) other).size() != size()) {
            return false;
        }
        CombinedContext that = (CombinedContext) other;
        CombinedContext current = this;
        while (true) {
            ContextElement mine = current.element;
            if (!mine.equals(that.get(mine.getKey()))) {
                return false;
            }
            ContextSet next = current.left;
            if (next instanceof CombinedContext) {
                current = (CombinedContext) next;
            } else {
                ContextElement last = (ContextElement) next;
                return last.equals(that.get(last.getKey()));
            }
        }
    }

    @Override
    public final int hashCode() {
        return left.hashCode() + element.hashCode();
    }

    // For example "[A, B]", built by MergeFunction kind 0.
    @Override
    public final String toString() {
        return "[" + fold("", new MergeFunction((byte) 0)) + "]";
    }
}
