/*
 * Key functions, one class; the kind picks the key, and comparing two values compares their keys.
 * 18: a number match in a translation -> the number as plain text (comma decimal mark turned into
 * a point, leading zeros dropped). 19: a plate -> the left edge of its box.
 */
package unnamed;

import java.util.Comparator;

public final class Mapper implements ActionFunction, Comparator {
    public final byte kind;

    public Mapper(byte kind) {
        this.kind = kind;
    }

    public final Object map(Object element) {
        switch (kind) {
            case 18:
                return NumberNormalizer.stripLeadingZeros(((RegexMatch) element).value().replace(',', '.'));
            case 19:
                return ((Entry) element).bounds.left;
            default:
                throw new IllegalStateException("Mapper kind " + kind);
        }
    }

    @Override
    public final Object apply(Object element) {
        return map(element);
    }

    @Override
    public final int compare(Object a, Object b) {
        return ((Comparable) map(a)).compareTo(map(b));
    }
}
