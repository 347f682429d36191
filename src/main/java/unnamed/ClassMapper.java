/*
 * A ChainedRecordType annotation made in code: new ClassMapper(tag) is what the record schemas
 * pair with ChainedRecordType.class. Two mappers with the same tag are equal, as annotations are.
 * Tag, hash and text are TagAnnotation's.
 */
package unnamed;

import java.lang.annotation.Annotation;

public class ClassMapper extends TagAnnotation implements ChainedRecordType {
    public ClassMapper(int tag) {
        super(tag);
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return ChainedRecordType.class;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ChainedRecordType && ((ChainedRecordType) other).tag() == this.tag;
    }
}
