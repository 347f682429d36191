/*
 * The frozen empty list a new message's repeated field starts with (FieldArrayList.EMPTY).
 */
package unnamed;

public final class FieldLists {
    public static final FieldList DEFAULT = (FieldList) FieldArrayList.EMPTY;

    private FieldLists() {
    }
}
