/*
 * Maps each item while a list is joined into text, one class; the kind picks the mapping.
 * 25: every item becomes the SQL placeholder "?", so an IN (...) list gets one per value.
 */
package unnamed;

public final class ItemTransform implements ActionFunction {
    public final byte kind;

    public ItemTransform(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object item) {
        switch (kind) {
            case 25:
                return "?";
            default:
                throw new IllegalStateException("ItemTransform kind " + kind);
        }
    }
}
