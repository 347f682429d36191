/*
 * Small shared helpers: string joining, and the descriptor chains that the encoder setup classes
 * build at class load (a type linked with its numbered steps, checked by verify).
 */
package unnamed;

public final class Utils {
    private Utils() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Links a type to the descriptor built so far. */
    public static ValuePair link(Class type, Object inner) {
        return new ValuePair(type, inner);
    }

    /** Numbers the next step of a descriptor chain. */
    public static ValuePair next(Object inner, int step) {
        return new ValuePair(inner, step);
    }

    public static ValuePair chain(Class type, Object inner) {
        return link(type, inner);
    }

    public static ValuePair step(Object inner, int step) {
        return next(inner, step);
    }

    /** Checks that every link of a chain is present and returns the chain. */
    public static Object verify(Object chain) {
        Object node = chain;
        while (node instanceof ValuePair) {
            ValuePair pair = (ValuePair) node;
            if (pair.first == null || pair.second == null) {
                throw new IllegalStateException("incomplete descriptor chain");
            }
            node = pair.second;
        }
        return chain;
    }
}
