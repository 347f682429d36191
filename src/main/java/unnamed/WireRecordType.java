/*
 * Field annotation that WireRegistry's schema pairs with a ConstantFactory (the field number and
 * integer encoding, as ErrorDetails carries them).
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface WireRecordType {
    int code();

    NumberEncoding category() default NumberEncoding.DEFAULT;
}
