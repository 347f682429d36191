/*
 * Field annotation of FieldInjector's schema: number is the field number. FieldNumber is the
 * instance the schema is built from.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedField {
    int number();
}
