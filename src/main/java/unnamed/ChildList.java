/*
 * A read-only list of child elements; EMPTY is the shared list with none.
 */
package unnamed;

public final class ChildList extends NameList {
    public static final ChildList EMPTY = new ChildList(new Object[0]);

    public ChildList(Object[] items) {
        super(items, items.length);
    }
}
