/*
 * Holds two values with value-based equality and hashing, and also passes both values to the Duo
 * constructor.
 */
package unnamed;

import java.io.Serializable;

public class Pair<A, B> extends Duo implements Serializable {
    public final A first;

    public final B second;

    public Pair(A first, B second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any Pair with equal components compares equal, including an instance of a subclass.
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair other = (Pair) o;
        if (!Equality.areEqual(first, other.first)) {
            return false;
        }
        if (!Equality.areEqual(second, other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object first = this.first;
        // Null components hash as 0; for example, component hashes 1 and 2 give 1 * 31 + 2 = 33.
        int result = (first == null ? 0 : first.hashCode()) * 31;
        Object second = this.second;
        return result + (second != null ? second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Nulls print as the word null, as in (a, null).
        return "(" + first + ", " + second + ")";
    }
}
