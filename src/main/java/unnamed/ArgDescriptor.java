/*
 * A MessageDetails field annotation made in code: new ArgDescriptor(tag) is what the message
 * schemas pair with MessageDetails.class and the other message annotations; tag is the field
 * number. Equal tags give equal annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ArgDescriptor implements MessageDetails {
    public final int tag;

    public ArgDescriptor(int tag) {
        this.tag = tag;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return MessageDetails.class;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof MessageDetails && ((MessageDetails) other).tag() == this.tag;
    }

    @Override
    public final int hashCode() {
        return (127 * "tag".hashCode()) ^ this.tag;
    }

    @Override
    public final String toString() {
        return "@unnamed.MessageDetails(tag=" + this.tag + ")";
    }
}
