/*
 * Fails on the first null among an array's first size entries, naming its index.
 */
package unnamed;

public abstract class NullElementChecker {
    public static void checkNoNullElements(int size, Object[] array) {
        for (int i = 0; i < size; i++) {
            if (array[i] == null) {
                Checks3.failWith(SchemaBuilder.describeIndex(i, "at index "));
                break;
            }
        }
    }
}
