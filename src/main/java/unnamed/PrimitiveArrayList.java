/*
 * The frozen empty list a new message's repeated field starts with (FieldArrayList.EMPTY).
 */
package unnamed;

public final class PrimitiveArrayList {
    public static final PrimitiveList EMPTY = (PrimitiveList) FieldArrayList.EMPTY;

    private PrimitiveArrayList() {
    }
}
