/*
 * An ErrorDetails field annotation made in code: new ConstantFactory(code) is what the schemas
 * pair with ErrorDetails.class, MessageType.class and WireRecordType.class (the same field number
 * and integer encoding under three names). The encoding is DEFAULT. Equal codes give equal
 * annotations, as annotations compare.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ConstantFactory implements ErrorDetails, MessageType, WireRecordType {
    public final int code;

    public ConstantFactory(int code) {
        this.code = code;
    }

    @Override
    public final int code() {
        return this.code;
    }

    @Override
    public final NumberEncoding category() {
        return NumberEncoding.DEFAULT;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return ErrorDetails.class;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ErrorDetails) {
            ErrorDetails details = (ErrorDetails) other;
            return details.code() == this.code && details.category() == NumberEncoding.DEFAULT;
        }
        if (other instanceof MessageType) {
            MessageType type = (MessageType) other;
            return type.code() == this.code && type.category() == NumberEncoding.DEFAULT;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash an annotation has: for each member, 127 times its name's hash xor the value's.
        return ((127 * "code".hashCode()) ^ this.code) + ((127 * "category".hashCode()) ^ NumberEncoding.DEFAULT.hashCode());
    }

    @Override
    public final String toString() {
        return "@unnamed.ErrorDetails(code=" + this.code + ", category=DEFAULT)";
    }
}
