/*
 * The shared body of the field annotations made in code with an int tag (ArgDescriptor for
 * MessageDetails, ClassMapper for ChainedRecordType): the tag, and the hash and text an
 * annotation of the subclass's type with that tag has. Each subclass says when another object is
 * the same annotation.
 */
package unnamed;

import java.lang.annotation.Annotation;

public abstract class TagAnnotation implements Annotation {
    public final int tag;

    protected TagAnnotation(int tag) {
        this.tag = tag;
    }

    public final int tag() {
        return this.tag;
    }

    @Override
    public final int hashCode() {
        // The hash an annotation of this type has: member name hash times 127, xor the value's.
        return (127 * "tag".hashCode()) ^ this.tag;
    }

    @Override
    public final String toString() {
        return "@" + annotationType().getName() + "(tag=" + this.tag + ")";
    }
}
