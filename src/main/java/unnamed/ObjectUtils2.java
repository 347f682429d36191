/*
 * Null-tolerant equality and varargs hashing, both delegated directly to java.util.Objects.
 */
package unnamed;

import java.util.Objects;

public abstract class ObjectUtils2 {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hashOf(Object... values) {
        return Objects.hash(values);
    }
}
