/*
 * An EncodedField annotation made in code: new FieldNumber(n) is what FieldInjector's schema
 * pairs with EncodedField.class. Equal numbers give equal annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class FieldNumber implements EncodedField {
    public final int number;

    public FieldNumber(int number) {
        this.number = number;
    }

    @Override
    public final int number() {
        return this.number;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return EncodedField.class;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof EncodedField && ((EncodedField) other).number() == this.number;
    }

    @Override
    public final int hashCode() {
        return (127 * "number".hashCode()) ^ this.number;
    }

    @Override
    public final String toString() {
        return "@unnamed.EncodedField(number=" + this.number + ")";
    }
}
