/*
 * The shared frozen empty lists that generated messages start their repeated fields (and their
 * unknown fields) with; the three names are the one empty list.
 */
package unnamed;

public final class ProtoDefaults2 {
    public static final ProtoFieldList EMPTY = (ProtoFieldList) FieldArrayList.EMPTY;
    public static final ProtoFieldList EMPTY_LIST = EMPTY;
    public static final ProtoFieldList INSTANCE = EMPTY;

    private ProtoDefaults2() {
    }
}
