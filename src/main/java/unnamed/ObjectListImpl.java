/*
 * The frozen empty list a new message's repeated field starts with (FieldArrayList.EMPTY).
 */
package unnamed;

public final class ObjectListImpl {
    public static final ProtoList EMPTY = (ProtoList) FieldArrayList.EMPTY;

    private ObjectListImpl() {
    }
}
