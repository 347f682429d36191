/*
 * The frozen empty list a new message's repeated field starts with (FieldArrayList.EMPTY).
 */
package unnamed;

public final class OptionLists {
    public static final OptionList EMPTY_LIST = (OptionList) FieldArrayList.EMPTY;

    private OptionLists() {
    }
}
