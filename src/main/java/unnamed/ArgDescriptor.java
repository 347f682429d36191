/*
 * A MessageDetails field annotation made in code: new ArgDescriptor(tag) is what the message
 * schemas pair with MessageDetails.class and the other message annotations; tag is the field
 * number. Equal tags give equal annotations. Tag, hash and text are TagAnnotation's.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ArgDescriptor extends TagAnnotation implements MessageDetails {
    public ArgDescriptor(int tag) {
        super(tag);
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return MessageDetails.class;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof MessageDetails && ((MessageDetails) other).tag() == this.tag;
    }
}
