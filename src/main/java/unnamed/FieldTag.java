/*
 * A field number as the encoder schemas carry it beside an annotation class: new FieldTag(tag)
 * for SchemaRecord and TaggedMessageType fields, and the base of the other per-annotation tag
 * classes. FieldTag.class is itself a schema key. Two tags of one class and number are equal.
 */
package unnamed;

public class FieldTag {
    public final int tag;

    public FieldTag(int tag) {
        this.tag = tag;
    }

    public final int tag() {
        return this.tag;
    }

    @Override
    public final boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((FieldTag) other).tag == this.tag;
    }

    @Override
    public final int hashCode() {
        return getClass().hashCode() * 31 + this.tag;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(tag=" + this.tag + ")";
    }
}
