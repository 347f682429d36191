/*
 * Static helpers. combine wraps one or more functions in a CompositeFunction and calls Checks.fail
 * when given none. compareNullable orders null before any value.
 */
package unnamed;

public abstract class FunctionUtils {

    public FunctionUtils() {
    }

    public static CompositeFunction combine(ActionFunction... functionArray) {
        if (functionArray.length > 0) {
            return new CompositeFunction(functionArray);
        }

        Checks.fail("Failed requirement.");
        return null;
    }

    /**
     * For example, (null, 5) gives -1, (5, null) gives 1 and (null, null) gives 0. Two non-null
     * values use left.compareTo(right).
     */
    public static int compareNullable(Comparable left, Comparable right) {
        int result;
        if (left == null) {
            result = (right == null ? 0 : -1);
        } else {
            result = (right == null ? 1 : left.compareTo(right));
        }

        return result;
    }
}
