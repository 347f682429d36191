/*
 * A ChainedRecordType annotation made in code: new ClassMapper(tag) is what the record schemas
 * pair with ChainedRecordType.class. Two mappers with the same tag are equal, as annotations are.
 */
package unnamed;

import java.lang.annotation.Annotation;

public class ClassMapper implements ChainedRecordType {
    public final int tag;

    public ClassMapper(int tag) {
        this.tag = tag;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return ChainedRecordType.class;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ChainedRecordType && ((ChainedRecordType) other).tag() == this.tag;
    }

    @Override
    public final int hashCode() {
        // The hash an annotation of this type has: member name hash times 127, xor the value's.
        return (127 * "tag".hashCode()) ^ this.tag;
    }

    @Override
    public final String toString() {
        return "@unnamed.ChainedRecordType(tag=" + this.tag + ")";
    }
}
